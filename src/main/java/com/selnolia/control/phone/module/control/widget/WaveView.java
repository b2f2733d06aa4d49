/*
 * Shows expanding, fading circles under the finger and turns touch gestures into direction
 * callbacks. A press records the start point and starts a repeating task that adds a circle every
 * mSpeed ms; onDraw draws the live circles at the current finger position, drops expired ones and
 * keeps redrawing while any remain. A move held past 800 ms with more than 100 px of travel
 * reports a direction, while lifting stops circle creation, classifies the swipe with a 30 px
 * threshold and reports it or ok. A swipe also sends an arrow bitmap from the view centre off the
 * matching edge. onTouchEvent, mDraw and onDraw share direction state through status, bitmapX,
 * bitmapY, bitmap and isFlying.
 */
package com.selnolia.control.phone.module.control.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.selnolia.control.phone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

    private boolean mIsRunning;
    private float mInitialRadius;
    private float mMaxRadius;
    private long mDuration = 500;
    private long mLastCreateTime;
    private int mSpeed = 500;
    /**
     * Paint for the ripple circles; its alpha is overwritten for each circle on every draw.
     * mJTPaint only draws the arrow bitmap.
     */
    private Paint mPaint;
    private Paint mJTPaint;
    private OnSlidingDirectionListener onSlidingDirectionListener;
    private float mMaxRadiusRate = 0.85f;
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * Point where circles are drawn, updated on down and move; onDraw draws nothing while
     * currentX1 is 0.
     */
    public float currentX1 = 0;
    public float currentY1 = 0;
    /**
     * x1/y1 hold the down point and x2/y2 the latest point; their difference is the swipe
     * displacement.
     */
    public float x1 = 0;
    public float y1 = 0;
    public float x2 = 0;
    public float y2 = 0;
    private long moveTime;
    private long downTime;
    private Bitmap bitmap;
    /**
     * Arrow flight direction read by mDraw: 0 up, 1 down, 2 left, 3 right; 5 matches no case, so
     * mDraw does nothing.
     */
    private int status;
    private int bitmapX;
    private int bitmapY;
    /**
     * True while an mDraw chain is scheduled, so a new swipe only resets position and direction
     * instead of starting a second chain.
     */
    private boolean isFlying = false;

    /**
     * Re-posts itself every mSpeed ms until stop clears mIsRunning; the pending post then sees
     * false and ends the loop.
     */
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                WaveView.this.postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    /**
     * Moves the arrow 30 px per step toward its edge until it is 100 px past it, then clears the
     * bitmap and sets status to 5. For example, with height 800 an upward arrow starts at y 400
     * and needs 17 steps to reach -110.
     */
    private Runnable mDraw = new Runnable() {
        @Override
        public void run() {
            switch (status) {
                case 0:
                    if (bitmapY > -100) {
                        bitmapY = bitmapY - 30;
                        invalidate();
                        postDelayed(mDraw, 1);
                        isFlying = true;
                    } else {
                        status = 5;
                        bitmap = null;
                        invalidate();
                        isFlying = false;
                    }
                    break;
                case 1:
                    if (bitmapY < (getHeight() + 100)) {
                        bitmapY = bitmapY + 30;
                        invalidate();
                        postDelayed(mDraw, 1);
                        isFlying = true;
                    } else {
                        status = 5;
                        bitmap = null;
                        invalidate();
                        isFlying = false;
                    }
                    break;
                case 2:
                    if (bitmapX > -100) {
                        bitmapX = bitmapX - 30;
                        invalidate();
                        postDelayed(mDraw, 1);
                        isFlying = true;
                    } else {
                        status = 5;
                        bitmap = null;
                        invalidate();
                        isFlying = false;
                    }
                    break;
                case 3:
                    if (bitmapX < (getWidth() + 100)) {
                        bitmapX = bitmapX + 30;
                        invalidate();
                        postDelayed(mDraw, 1);
                        isFlying = true;
                    } else {
                        status = 5;
                        bitmap = null;
                        invalidate();
                        isFlying = false;
                    }
                    break;
            }
        }
    };
    private Interpolator mInterpolator = new LinearInterpolator();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mJTPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Derives the default radius from the smaller side: 1080 by 600 at rate 0.85 gives 600 *
        // 0.85 / 2 = 255. A rate set later applies only at the next size change.
        if (!mMaxRadiusSet) {
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f;
        }
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void start() {
        // Only the first start while stopped runs the task directly, so a circle can appear at
        // once on touch down.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    public void stop() {
        // Existing circles keep growing and fading until their duration ends; stopImmediately
        // clears them instead.
        mIsRunning = false;
    }

    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentX1 != 0) {
            // An explicit iterator is used so expired circles can be removed during the loop.
            Iterator<Circle> iterator = mCircleList.iterator();
            while (iterator.hasNext()) {
                Circle circle = iterator.next();
                float radius = circle.getCurrentRadius();
                long now = System.currentTimeMillis();
                // A circle lives for mDuration ms and is drawn at the touch point. The arrow is
                // drawn only while at least one circle is alive, so it vanishes once all circles
                // have expired.
                if (now - circle.mCreateTime < mDuration) {
                    mPaint.setAlpha(circle.getAlpha());
                    canvas.drawCircle(currentX1, currentY1, radius, mPaint);
                    if (bitmap != null) {
                        int bitmapHeight = bitmap.getHeight();
                        int bitmapWidth = bitmap.getWidth();
                        canvas.drawBitmap(bitmap, bitmapX - (bitmapWidth / 2), bitmapY - (bitmapHeight / 2), mJTPaint);
                    }
                } else {
                    iterator.remove();
                }
            }
            // Redraws about every 10 ms while any circle is alive; once the list empties the
            // animation loop ends.
            if (mCircleList.size() > 0) {
                postInvalidateDelayed(10);
            }
        }
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    private boolean mMaxRadiusSet;

    public void setMaxRadius(float maxRadius) {
        mMaxRadius = maxRadius;
        mMaxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Throttles by creation time, so calls closer together than mSpeed add no duplicate
        // circle.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    private class Circle {
        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // The radius fraction equals the interpolated time fraction. With the linear
            // interpolator, at half the duration the alpha is 255 - 0.5 * 255 = 127.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (255.0f - mInterpolator.getInterpolation(percent) * 255.0f);
        }

        float getCurrentRadius() {
            // Elapsed fraction of mDuration, mapped through the interpolator. With radii 0 to 255
            // and duration 500, a linear curve gives 127.5 at 250 ms.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        // A null interpolator falls back to linear, so Circle never calls through null.
        if (interpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction is compared without masking, so only these three plain single-pointer actions
        // are handled.
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN://当屏幕检测到第一个触点按下之后就会触发到这个事件。

                onSlidingDirectionListener.invisText();
                currentX1 = event.getX();
                currentY1 = event.getY();
                x1 = event.getX();
                y1 = event.getY();
                // Starts the circle loop at the press point; the down time below gates the
                // move-time callbacks.
                start();

                downTime = System.currentTimeMillis();


                break;

            case MotionEvent.ACTION_MOVE:   //它就没有正式事件上下左右的判断，这个需要我们自己去做。
                currentX1 = event.getX();
                currentY1 = event.getY();
                x2 = event.getX();
                y2 = event.getY();
                // Axis displacements; the larger one decides vertical or horizontal, and a tie
                // triggers no direction.
                float y = Math.abs(Math.abs(y1) - Math.abs(y2));
                float x = Math.abs(Math.abs(x1) - Math.abs(x2));


                if (y1 - y2 > 100 && y > x) {
                    moveTime = System.currentTimeMillis();
                    // A direction fires only after 800 ms since the press. It fires again on every
                    // later move event while the offset stays above 100 px, so a hold can report
                    // the same direction many times.
                    if (moveTime - downTime > 800) {
                        onSlidingDirectionListener.up();
                    }
                } else if (y2 - y1 > 100 && y > x) {
                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800) {
                        onSlidingDirectionListener.down();
                    }
                } else if (x1 - x2 > 100 && y < x) {
                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800) {
                        onSlidingDirectionListener.left();
                    }
                } else if (x2 - x1 > 100 && y < x) {
                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800) {
                        onSlidingDirectionListener.right();
                    }
                }

                break;

            case MotionEvent.ACTION_UP: //触点抬起，根据位移判断滑动方向，并停止检测。

                // Lift stops creating circles; the 30 px threshold here is lower than the 100 px
                // used while moving. A swipe already reported during the move is reported once
                // more here.
                stop();
                x2 = event.getX();
                y2 = event.getY();
                float y3 = Math.abs(Math.abs(y1) - Math.abs(y2));
                float x3 = Math.abs(Math.abs(x1) - Math.abs(x2));
                if (y1 - y2 > 30 && y3 > x3) {
                    status = 0;
                    // Each swipe restarts the arrow at the view centre and decodes the matching
                    // drawable again.
                    bitmapX = getWidth() / 2;
                    bitmapY = getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jt_up);
                    // If an arrow is still flying, the running chain picks up the new status and
                    // position.
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.up();
                    }
                } else if (y2 - y1 > 30 && y3 > x3) {
                    status = 1;
                    bitmapX = getWidth() / 2;
                    bitmapY = getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jt_down);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.down();
                    }
                } else if (x1 - x2 > 30 && y3 < x3) {
                    status = 2;
                    bitmapX = getWidth() / 2;
                    bitmapY = getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jt_left);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.left();
                    }
                } else if (x2 - x1 > 30 && y3 < x3) {
                    status = 3;
                    bitmapX = getWidth() / 2;
                    bitmapY = getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jt_rignt);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.right();
                    }
                } else {
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.ok();
                    }
                }


                break;
        }

        // Consumes every event so later move and up events of the gesture reach this view.
        return true;
    }

    public void setMoveListener(
            OnSlidingDirectionListener onSlidingDirectionListener) {
        this.onSlidingDirectionListener = onSlidingDirectionListener;
    }

    /**
     * Receives the gesture results; invisText is called on each press, and the direction methods
     * can fire from both move and lift.
     */
    public interface OnSlidingDirectionListener {
        void up();

        void down();

        void left();

        void right();

        void ok();

        void invisText();

        void visText();
    }

}
