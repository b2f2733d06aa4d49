package com.selnolia.control.phone.online.rp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.garrotec.widget.old.SnapRecyclerView;

/**
 * A vertical list that keeps its own drags when it sits in a horizontally paging parent: once a
 * drag is clearly vertical and the list can still scroll that way, the parents are asked not to
 * intercept it; a horizontal drag is left to them.
 */
public class MyEventRecyclerView extends SnapRecyclerView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public MyEventRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyEventRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEventRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                if (dx > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean vertical = Math.abs(dy) > dx;
                    boolean canScroll = canScrollVertically(dy > 0 ? -1 : 1);
                    getParent().requestDisallowInterceptTouchEvent(vertical && canScroll);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
