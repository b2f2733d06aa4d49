/*
 * A NestedScrollView that decides interception from finger movement between successive touch
 * events. It claims gestures that move more vertically than horizontally. When already at the top
 * and dragging down, or at the bottom and dragging up, it lets the touch pass on. The last touch
 * position is kept across calls so each move is measured against the previous event.
 */
package com.selnolia.soundcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class InterceptScrollView extends NestedScrollView {

    public InterceptScrollView(@NonNull Context context) {
        super(context);
    }

    public InterceptScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Position of the previous intercept event, used to compute the movement since that event.
     */
    private int lastInterceptX, lastInterceptY;
    private boolean mIsTop, mIsBottom;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int deltaX = currentX - lastInterceptX;
                int deltaY = currentY - lastInterceptY;
                // Vertical movement wins: deltaX 3 and deltaY -10 give 3 - 10 < 0, so the gesture
                // is intercepted.
                if (Math.abs(deltaX) - Math.abs(deltaY) < 0)
                    isIntercept = true;
                else
                    isIntercept = false;
                if (getScrollY() == 0) {
                    mIsTop = true;
                    mIsBottom = false;
                } else if (getChildAt(getChildCount() - 1).getBottom() <= (getHeight() + getScrollY())) {// 判断是否滑到底部
                    mIsTop = false;
                    mIsBottom = true;
                } else {
                    mIsTop = false;
                    mIsBottom = false;
                }
                // At the top a downward drag (deltaY > 0), or at the bottom an upward one, is not
                // intercepted and returns before the position update.
                if ((mIsTop && deltaY > 0) || (mIsBottom && deltaY < 0)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsTop = false;
                mIsBottom = false;
                break;
        }
        lastInterceptX = currentX;
        lastInterceptY = currentY;
        // Called so the base class keeps its own drag tracking; its result is ignored.
        super.onInterceptTouchEvent(ev);
        return isIntercept;
    }
}
