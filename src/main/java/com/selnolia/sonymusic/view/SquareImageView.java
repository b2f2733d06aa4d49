package com.selnolia.sonymusic.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square (rounded) image view of the music service screens, under the name this module's
 * layouts use.
 */
public class SquareImageView extends com.selnolia.kkbox.view.SquareImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
