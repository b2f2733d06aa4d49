package com.selnolia.control.old.phone.module.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows are wider than the screen: a horizontal swipe slides the touched row left to
 * show the buttons beyond the screen edge. One row is open at a time.
 */
public class SwipeRecycler extends RecyclerView {

    private final int touchSlop;
    private View touchView;
    private View expandedView;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean swiping;

    public SwipeRecycler(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Slides the open row back.
     */
    public void closeEx() {
        if (expandedView != null) {
            expandedView.setTranslationX(0);
            expandedView = null;
        }
    }

    private int maxOffset(View view) {
        return Math.max(0, view.getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            swiping = false;
            touchView = findChildViewUnder(downX, downY);
            if (expandedView != null && expandedView != touchView) {
                closeEx();
            }
            startOffset = touchView == null ? 0 : -touchView.getTranslationX();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(e)) {
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    private boolean isHorizontalSwipe(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        return touchView != null && maxOffset(touchView) > 0 && dx > touchSlop && dx > Math.abs(e.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swiping && e.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(e)) {
            swiping = true;
        }
        if (!swiping) {
            return super.onTouchEvent(e);
        }
        int max = maxOffset(touchView);
        float offset = Math.min(max, Math.max(0, startOffset + downX - e.getX()));
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchView.setTranslationX(-offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (offset > max / 2f) {
                    touchView.setTranslationX(-max);
                    expandedView = touchView;
                } else {
                    touchView.setTranslationX(0);
                    if (expandedView == touchView) {
                        expandedView = null;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
