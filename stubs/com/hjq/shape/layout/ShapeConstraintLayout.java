// Stand-in for ShapeView: layout.ShapeConstraintLayout, a ConstraintLayout whose background is a GradientDrawable from its shape_* attributes.
package com.hjq.shape.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.ShapeDrawables;
import com.selnolia.control.phone.R;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = ShapeDrawables.create(context, attrs, R.styleable.ShapeConstraintLayout,
                R.styleable.ShapeConstraintLayout_shape_type, R.styleable.ShapeConstraintLayout_shape_solidColor,
                R.styleable.ShapeConstraintLayout_shape_strokeColor, R.styleable.ShapeConstraintLayout_shape_strokeWidth,
                R.styleable.ShapeConstraintLayout_shape_radius);
        if (background != null) setBackground(background);
    }
}
