// Stand-in for ShapeView: view.ShapeTextView, a TextView whose background is a GradientDrawable from its shape_* attributes.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.ShapeDrawables;
import com.selnolia.control.phone.R;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = ShapeDrawables.create(context, attrs, R.styleable.ShapeTextView,
                R.styleable.ShapeTextView_shape_type, R.styleable.ShapeTextView_shape_solidColor,
                R.styleable.ShapeTextView_shape_strokeColor, R.styleable.ShapeTextView_shape_strokeWidth,
                R.styleable.ShapeTextView_shape_radius);
        if (background != null) setBackground(background);
    }
}
