package org.garrotec.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, with app:snap="true", settles a scroll on the item nearest its centre.
 */
public class SnapRecyclerView extends RecyclerView {

    private LinearSnapHelper snapHelper;

    public SnapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.selnolia.control.phone.R.styleable.SnapRecyclerView);
            setSnap(a.getBoolean(com.selnolia.control.phone.R.styleable.SnapRecyclerView_snap, false));
            a.recycle();
        }
    }

    public void setSnap(boolean snap) {
        if (snap && snapHelper == null) {
            snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(this);
        } else if (!snap && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
    }
}
