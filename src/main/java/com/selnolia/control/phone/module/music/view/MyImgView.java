package com.selnolia.control.phone.module.music.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen cover: a square as large as the smaller side of the space it gets.
 */
public class MyImgView extends AppCompatImageView {

    public MyImgView(Context context) {
        super(context);
    }

    public MyImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }
}
