package com.zalnorel.tunein.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * The scroll view of a detail page. When the inner list is scrolled up, this view scrolls first,
 * until the list reaches stayHeight + stayHeightOffset below the top (the top bar and the list's
 * own header stay over it); then the list scrolls.
 */
public class TuneinDetailNestedScrollView extends NestedScrollView {
    private int stayHeight;
    private int stayHeightOffset;

    public TuneinDetailNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public TuneinDetailNestedScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuneinDetailNestedScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStayHeight(int stayHeight) {
        this.stayHeight = stayHeight;
    }

    public void setStayHeightOffset(int stayHeightOffset) {
        this.stayHeightOffset = stayHeightOffset;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (dy > 0) {
            Rect rect = new Rect();
            target.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(target, rect);
            int room = rect.top - getScrollY() - (stayHeight + stayHeightOffset);
            int scroll = Math.min(dy, room);
            if (scroll > 0 && canScrollVertically(1)) {
                int before = getScrollY();
                scrollBy(0, scroll);
                consumed[1] = getScrollY() - before;
                return;
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
