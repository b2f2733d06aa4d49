/*
 * A vertical seek bar that ignores a press unless it starts on the thumb, so tapping the track
 * does not move the value; moves and releases within an accepted gesture go to the base class as
 * usual.
 */
package com.selnolia.control.phone.module.dsp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public class NoClickVerticalSeekBar extends VerticalSeekBar {

    public NoClickVerticalSeekBar(Context context) {
        super(context);
    }

    public NoClickVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoClickVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The hit test uses view coordinates: the thumb's horizontal span is shifted by the padding
     * and thumb offset, while the vertical span uses the bounds' top and bottom as they are.
     */
    private boolean isTouchInThumb(MotionEvent event, Rect bounds){
        float x = event.getX();
        float y = event.getY();
        int startX = bounds.left - getThumbOffset() + getPaddingLeft();
        int endX = startX + bounds.width();
        return ((x >= startX) && (x <= endX) && (y >= bounds.top) && (y <= bounds.bottom));
    }

    // A press only starts dragging when it lands on the thumb
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN
                || isTouchInThumb(event, getThumb().getBounds())) {
            return super.onTouchEvent(event);
        }
        // Returning false on ACTION_DOWN makes Android stop sending the rest of this gesture to
        // the view, so later moves cannot drag the thumb.
        return false;
    }
}
