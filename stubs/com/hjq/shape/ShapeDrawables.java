// Stand-in for ShapeView: the GradientDrawable that ShapeTextView and ShapeConstraintLayout build from their shape_* attributes.
package com.hjq.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public final class ShapeDrawables {
    private ShapeDrawables() {
    }

    /** Null when the attributes set no shape_* value (the view keeps its background). */
    public static Drawable create(Context context, AttributeSet attrs, int[] styleable, int type, int solid, int stroke,
                                  int strokeWidth, int radius) {
        if (attrs == null) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        try {
            if (!a.hasValue(type) && !a.hasValue(solid) && !a.hasValue(stroke) && !a.hasValue(radius)) return null;
            GradientDrawable d = new GradientDrawable();
            d.setShape(a.getInt(type, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            d.setColor(a.getColor(solid, Color.TRANSPARENT));
            int width = a.getDimensionPixelSize(strokeWidth, 0);
            if (width > 0) d.setStroke(width, a.getColor(stroke, Color.TRANSPARENT));
            d.setCornerRadius(a.getDimension(radius, 0f));
            return d;
        } finally {
            a.recycle();
        }
    }
}
