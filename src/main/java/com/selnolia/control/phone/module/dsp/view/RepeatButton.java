/*
 * An image button that, once a long click fires, calls the listener and performs a click every
 * mInterval milliseconds for as long as it stays pressed, then makes one final listener call on
 * release. performLongClick starts the loop by recording mStart and posting mThread. A touch up,
 * or an Enter or D-pad centre key up, removes the callback and calls endRepeat if mStart is set.
 */
package com.selnolia.control.phone.module.dsp.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class RepeatButton extends AppCompatImageButton {

    /**
     * Delay in milliseconds between repeats; it defaults to 50 and changes only through the
     * two-argument setRepeatListener.
     */
    private long mInterval = 50;
    private RepeatListener mListener;
    /**
     * Elapsed realtime when repeating began; 0 means no repeat is running, which is how the
     * release handlers decide whether to make the final call.
     */
    private long mStart;
    private int mRepeatCount;

    public RepeatButton(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets focusable and long-clickable; the other two keep whatever the
     * style provides, and the repeat starts only from a long click.
     */
    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setLongClickable(true);
    }

    public RepeatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface RepeatListener {
        void onRepeat(View view, long duration, int repeatCount);
    }

    /**
     * On a tick (bGrow false), the listener gets the current count, the count is then increased,
     * and a click follows. On the final call (bGrow true), the count is reported unchanged and no
     * click runs. For example, three ticks report 0, 1 and 2, and the release reports 3.
     */
    private void doRepeat(boolean bGrow) {
        if (mListener != null) {
            mListener.onRepeat(this, SystemClock.elapsedRealtime() - mStart,
                    bGrow ? mRepeatCount : mRepeatCount++);
        }
        if (!bGrow) {
            callOnClick();
        }
    }

    private Runnable mThread = new Runnable() {
        @Override
        public void run() {
            doRepeat(false);
            // The runnable reschedules itself only while the button is pressed, so the loop also
            // stops if the pressed state clears without an up event.
            if (isPressed()) {
                postDelayed(this, mInterval);
            }
        }
    };

    private void endRepeat() {
        doRepeat(true);
        // Resetting mStart stops a later up event from making a second final call.
        mStart = 0;
    }

    public void setRepeatListener(RepeatListener l, long interval) {
        mListener = l;
        mInterval = interval;
    }

    public void setRepeatListener(RepeatListener l) {
        mListener = l;
    }

    @Override
    public boolean performLongClick() {
        mStart = SystemClock.elapsedRealtime();
        mRepeatCount = 0;
        // Posting runs the first tick on a later pass of the message loop; returning true marks
        // the long click as handled.
        post(mThread);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(mThread);
            if (mStart != 0) {
                endRepeat();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter and D-pad centre are reported as consumed whatever the base handler returns.
            super.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            removeCallbacks(mThread);
            if (mStart != 0) {
                endRepeat();
            }
            super.onKeyUp(keyCode, event);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
