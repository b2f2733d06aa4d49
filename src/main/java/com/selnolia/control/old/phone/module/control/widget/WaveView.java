/*
 * A touch-driven view that draws fading, growing circles under the finger while it is held, works
 * out the swipe direction, and flies an arrow bitmap off-screen in that direction on release.
 * ACTION_DOWN starts the self-reposting mCreateCircle, which adds a Circle every mSpeed ms; onDraw
 * draws the live circles, drops expired ones and keeps redrawing every 10 ms while any remain. On
 * release a status of 0 to 3 and an arrow bitmap are chosen, and mDraw moves the bitmap 30 px per
 * post until it is 100 px past an edge. Results go to the OnSlidingDirectionListener; ACTION_DOWN
 * and ACTION_MOVE call it without a null check, so setMoveListener has to come before the first
 * touch.
 */
package com.selnolia.control.old.phone.module.control.widget;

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

import com.selnolia.control.old.phone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

    /**
     * Lifetime of each circle in ms, and the denominator of its radius progress in
     * getCurrentRadius.
     */
    private long mDuration = 500;
    private float mInitialRadius;
    /**
     * Taken from the view size in onSizeChanged unless setMaxRadius has fixed it.
     */
    private float mMaxRadius;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mIsRunning;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mJTPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mMaxRadiusSet;
    /**
     * Time of the last added circle; newCircle uses it to keep circles at least mSpeed ms apart.
     */
    private long mLastCreateTime;
    private int mSpeed = 500;
    /**
     * Fraction of the smaller view side used as the maximum diameter.
     */
    private float mMaxRadiusRate = 0.85f;
    private List<Circle> mCircleList = new ArrayList<>();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!mMaxRadiusSet) {
            // Example: a 400 x 600 view at rate 0.85 gives 400 * 0.85 / 2 = 170 px.
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f;
        }
    }

    /**
     * Only read in onSizeChanged, so a new rate takes effect at the next size change.
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
        this.mMaxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void start() {
        // The guard keeps a second press from starting another mCreateCircle chain while one runs.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    public void stop() {
        // Circles already added keep growing and expire on their own; the chain ends when its next
        // run sees the flag cleared.
        mIsRunning = false;
    }

    public void stopImmediately() {
        mIsRunning = false;
        mCircleList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a touch has moved currentX1 away from 0.
        if (currentX1 == 0) {
            return;
        }
        Circle circle;
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            circle = iterator.next();
            float radius = circle.getCurrentRadius();
            // A circle lives mDuration ms. While alive, it draws the wave circle at the touch
            // point and the arrow bitmap centred on bitmapX/bitmapY; once expired, it is removed.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                // Every circle is centred on the latest touch point, so all rings follow the
                // finger.
                canvas.drawCircle(currentX1, currentY1, radius, mPaint);
                if (bitmap != null) {
                    int bh = bitmap.getHeight();
                    int bw = bitmap.getWidth();
                    canvas.drawBitmap(bitmap, bitmapX - (bw / 2), bitmapY - (bh / 2), mJTPaint);
                }
            } else {
                iterator.remove();
            }
        }
        // Redraws every 10 ms while circles remain; once the list is empty the loop stops until
        // newCircle invalidates again.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    private OnSlidingDirectionListener onSlidingDirectionListener;

    private int bitmapY;
    private int bitmapX;
    /**
     * Direction of the arrow flight: 0 up, 1 down, 2 left, 3 right; 5 marks a finished flight and
     * matches no case in mDraw.
     */
    private int status;
    private Bitmap bitmap;
    private long downTime;
    private long moveTime;

    /**
     * Latest touch point, used as the circle centre.
     */
    public float currentX1 = 0;
    public float currentY1 = 0;
    /**
     * x1/y1 hold the press point and x2/y2 the latest or release point; their differences decide
     * the direction.
     */
    public float x1 = 0;
    public float y1 = 0;
    public float x2 = 0;
    public float y2 = 0;

    /**
     * True while mDraw is still reposting itself, so a new release does not start a second chain.
     */
    private boolean isFlying = false;

    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // Reposts only while mIsRunning, so stop() ends the chain after at most one more
                // delay.
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
    private Runnable mDraw = new Runnable() {
        @Override
        public void run() {
            switch (status) {
                case 0:
                    // Example for up from a 800 px tall view: bitmapY starts at 400 and drops 30
                    // per run, reaching -110 after 17 steps; the next run clears the bitmap.
                    if (bitmapY > -100) {
                        bitmapY -= 30;
                        invalidate();
                        postDelayed(mDraw, 1);
                        isFlying = true;
                    } else {
                        // With status 5 and the bitmap null, onDraw stops drawing the arrow and
                        // further runs change nothing.
                        status = 5;
                        bitmap = null;
                        invalidate();
                        isFlying = false;
                    }
                    break;
                case 1:

                    if (bitmapY < getHeight() + 100) {
                        bitmapY += 30;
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
                        bitmapX -= 30;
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
                    if (bitmapX < getWidth() + 100) {
                        bitmapX += 30;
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


    public void setInitialRadius(float radius) {
        this.mInitialRadius = radius;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setMaxRadius(float maxRadius) {
        // Setting the flag stops onSizeChanged from overwriting this value.
        this.mMaxRadius = maxRadius;
        this.mMaxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // If stop() and a new press happen before the old posted run fires, two chains can run at
        // once; this check still keeps circles mSpeed ms apart.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = currentTime;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        // A null interpolator falls back to linear so the Circle maths always has one.
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    /**
     * One ring, whose radius and alpha depend only on the time since it was created.
     */
    private class Circle {
        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            // Progress of the radius between initial and maximum; with the linear interpolator, a
            // ring halfway through its life has alpha 255 - 0.5 * 255 = 127.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (255 - mInterpolator.getInterpolation(percent) * 255);
        }

        float getCurrentRadius() {
            // Elapsed time as a fraction of mDuration, 0 at creation and 1 when the ring expires.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press tells the listener to hide its text before the rings start.
                onSlidingDirectionListener.invisText();


                currentX1 = event.getX();
                currentY1 = event.getY();
                x1 = event.getX();
                y1 = event.getY();

                start();
                downTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_MOVE:
                currentX1 = event.getX();
                currentY1 = event.getY();
                x2 = event.getX();
                y2 = event.getY();

                // Axis distances between press and current point; comparing them picks the
                // vertical or horizontal direction.
                float rY = Math.abs(Math.abs(y1) - Math.abs(y2));
                float rX = Math.abs(Math.abs(x1) - Math.abs(x2));

                // During a move a direction needs over 100 px and over 800 ms since the press;
                // every move event that meets this calls the listener again.
                if (y1 - y2 > 100 && rY > rX) {
                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800)
                        onSlidingDirectionListener.up();
                } else if (y2 - y1 > 100 && rY > rX) {

                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800)
                        onSlidingDirectionListener.down();
                } else if (x1 - x2 > 100 && rY < rX) {

                    moveTime = System.currentTimeMillis();
                    if (moveTime - downTime > 800)
                        onSlidingDirectionListener.left();
                } else if (x2 - x1 > 100 && rY < rX) {

                    moveTime = System.currentTimeMillis();

                    if (moveTime - downTime > 800)
                        onSlidingDirectionListener.right();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Stops adding rings; those already shown fade out on their own.
                stop();
                x2 = event.getX();
                y2 = event.getY();

                float wY = Math.abs(Math.abs(y1) - Math.abs(y2));
                float wX = Math.abs(Math.abs(x1) - Math.abs(x2));
                // On release only 30 px is needed. Example: press at (200, 500), release at (210,
                // 420) gives wY 80 and wX 10, and y1 - y2 = 80, so the arrow goes up.
                if (y1 - y2 > 30 && wY > wX) {

                    status = 0;
                    // The arrow always starts from the view centre, not the touch point.
                    bitmapX = getWidth() / 2;
                    bitmapY = this.getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.old_app_jt_up);
                    // If a flight is running, its chain simply continues with the new status,
                    // position and bitmap.
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null)
                        onSlidingDirectionListener.up();

                } else if (y2 - y1 > 30 && wY > wX) {

                    status = 1;
                    bitmapX = getWidth() / 2;
                    bitmapY = this.getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.old_app_jt_down);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null)
                        onSlidingDirectionListener.down();

                } else if (x1 - x2 > 30 && wY < wX) {

                    status = 2;
                    bitmapX = getWidth() / 2;
                    bitmapY = this.getHeight() / 2;

                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.old_app_jt_left);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null)
                        onSlidingDirectionListener.left();

                } else if (x2 - x1 > 30 && wY < wX) {

                    status = 3;
                    bitmapX = getWidth() / 2;
                    bitmapY = this.getHeight() / 2;
                    bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.old_app_jt_rignt);
                    if (!isFlying) {
                        mDraw.run();
                    }
                    if (onSlidingDirectionListener != null)
                        onSlidingDirectionListener.right();
                }else {
                    if (onSlidingDirectionListener != null) {
                        onSlidingDirectionListener.ok();
                    }
                }
                break;
        }
        // Consuming every event is what lets the view receive the later MOVE and UP events of the
        // gesture.
        return true;
    }

    public void setMoveListener(OnSlidingDirectionListener onSlidingDirectionListener) {
        this.onSlidingDirectionListener = onSlidingDirectionListener;
    }

    /**
     * Callbacks for the four directions, a tap, and hiding or showing text.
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
