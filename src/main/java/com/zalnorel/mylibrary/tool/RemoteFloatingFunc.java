/*
 * Shows a draggable overlay view through the WindowManager and reports clicks to a registered
 * OnShowListener. show(Context, Window, View) must run first. It stores the context and view, adds
 * the view with overlay params inside a try block, and starts a self-restarting timer. onTouch
 * drags the overlay by raw pointer deltas and makes it visible on a short-travel release.
 * close(Context) detaches the view and stops the timer, while close() and show() toggle
 * visibility, and show() also reinstalls the click handler.
 */
package com.zalnorel.mylibrary.tool;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class RemoteFloatingFunc implements View.OnTouchListener {
    /**
     * Read at click time, so setListener takes effect without re-showing the view.
     */
    private OnShowListener listener;
    private ObjectAnimator mAnimation;
    private Context mContext;
    private Window mWindow;
    private float x = 0.0f;
    private float y = 0.0f;
    private float state = 0.0f;
    private float mTouchStartX = 15.0f;
    private float mTouchStartY = 250.0f;
    private WindowManager wm = null;
    /**
     * Set to true by display() on each timer tick.
     */
    public boolean isAllDisplay = true;
    /**
     * Public layout params holding the overlay's position; onTouch changes x and y in place.
     */
    public WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private int TOOL_BAR_HIGH = 0;
    private View view_obj = null;
    private int startX;
    private int startX1;
    private int startY;
    private int startY1;
    /**
     * Prevents repeated setup while shown; it turns true only after addView succeeds.
     */
    private boolean isFloatingShow = false;
    /**
     * 3 s countdown with 1 s ticks that restarts itself on finish until close(Context) cancels
     * it. Here each tick only sets isAllDisplay.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override // android.os.CountDownTimer
        public void onTick(long millisUntilFinished) {
            RemoteFloatingFunc.this.display();
        }

        @Override // android.os.CountDownTimer
        public void onFinish() {
            RemoteFloatingFunc.this.timer.start();
        }
    };

    /**
     * Callback fired by the view's click handler when a listener is set.
     */
    public interface OnShowListener {
        void click();
    }

    private static class MapUtilsHolder {
        /**
         * Created when the holder class is first initialized, per JVM class-loading rules.
         */
        static final RemoteFloatingFunc instance = new RemoteFloatingFunc();

        private MapUtilsHolder() {
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // startX/Y follow each move step, while startX1/Y1 keep the press point.
        if (action == MotionEvent.ACTION_DOWN) {
            this.startX = (int) event.getRawX();
            this.startY = (int) event.getRawY();
            this.startX1 = (int) event.getRawX();
            this.startY1 = (int) event.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            // a release close to the press point counts as a click
            int movedX = ((int) event.getRawX()) - this.startX1;
            int movedY = ((int) event.getRawY()) - this.startY1;
            // Travel under 10 px on both axes counts as a tap: 3,8 qualifies, 10,0 does not.
            if (Math.abs(movedX) < 10 && Math.abs(movedY) < 10) {
                // Because onTouch returns false, the view's own click handling may also fire on
                // the same release and call listener.click().
                show(this.mContext);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            int deltaX = x - this.startX;
            int deltaY = y - this.startY;
            // Each move adds only the step since the last event: from 200 to 215, params.y gains
            // 15.
            this.params.x += deltaX;
            this.params.y += deltaY;
            // The overlay may not rise above y 0; x stays unclamped.
            if (this.params.y < 0) {
                this.params.y = 0;
            }
            // Requires wm and view_obj from show(Context, Window, View).
            this.wm.updateViewLayout(this.view_obj, this.params);
            this.startX = x;
            this.startY = y;
        }
        return false;
    }

    public void setListener(OnShowListener listener) {
        this.listener = listener;
    }

    public void show(final Context context, Window window, View view_obj) {
        this.mContext = context;
        this.mWindow = window;
        // Any setup failure, such as addView refusing the overlay, is printed. isFloatingShow then
        // stays false, so a later call retries.
        try {
            if (!this.isFloatingShow) {
                // Clears a still-attached view left by close(), so addView below does not add it
                // twice.
                close(context);
                this.view_obj = view_obj;
                Rect outRect = new Rect();
                this.mWindow.getDecorView().getWindowVisibleDisplayFrame(outRect);
                this.TOOL_BAR_HIGH = outRect.top;
                this.wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
                // The overlay window type depends on the API level: the O and later type, the N
                // type, or the toast type below N.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    this.params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
                // Gravity is TOP|START, so x and y are offsets from the top-left.
                this.params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                this.params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                this.params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                this.params.format = PixelFormat.RGBA_8888;
                this.params.gravity = Gravity.TOP | Gravity.START;
                // Placement starts at 15,250 from the top-left on every full setup.
                this.params.x = (int) this.mTouchStartX;
                this.params.y = (int) this.mTouchStartY;
                view_obj.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        // A null listener makes clicks do nothing, though the view still counts as
                        // clickable.
                        if (RemoteFloatingFunc.this.listener != null) {
                            RemoteFloatingFunc.this.listener.click();
                        }
                    }
                });
                view_obj.setOnTouchListener(this);
                this.wm.addView(view_obj, this.params);
                // The timer starts only after addView returns, so a failed add leaves it stopped.
                this.timer.start();
                this.isFloatingShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void display() {
        // Only sets the flag; no animation is involved here.
        this.isAllDisplay = true;
    }

    private void show(Context context) {
        try {
            // Used by a tap in onTouch; it only makes the view visible again.
            this.view_obj.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the view only while it is attached, hidden or not, and stops the timer. The flag is
     * cleared either way.
     */
    public void close(Context context) {
        if (this.view_obj != null && this.view_obj.getParent() != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(this.view_obj);
        }
        // Stopping the timer ends the display() ticks until the next full setup.
        this.timer.cancel();
        this.isFloatingShow = false;
    }

    /**
     * Hiding keeps the view attached and the timer running. The next full show detaches and
     * re-adds it.
     */
    public void close() {
        if (this.view_obj != null) {
            this.view_obj.setVisibility(View.GONE);
        }
        this.isFloatingShow = false;
    }

    public void show() {
        if (this.view_obj != null) {
            this.view_obj.setVisibility(View.VISIBLE);
            // Replaces any earlier click listener with one that forwards to the current listener.
            this.view_obj.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (RemoteFloatingFunc.this.listener != null) {
                        RemoteFloatingFunc.this.listener.click();
                    }
                }
            });
        }
    }

    /**
     * Snaps the overlay back to its start point through the stored WindowManager.
     */
    private void updateViewPosition() {
        this.params.x = (int) this.mTouchStartX;
        this.params.y = (int) this.mTouchStartY;
        this.wm.updateViewLayout(this.view_obj, this.params);
    }
}
