package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around list items, in dp. With orientation 0 the first item alone gets the top space (a
 * vertical list); with any other value the first item alone gets the left space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int bottom;
    private final int left;
    private final int right;
    private final int orientation;

    /**
     * The same space on every side.
     */
    public SpaceItemDecoration(Context context, int spacing, int orientation) {
        this(context, spacing, spacing, spacing, spacing, orientation);
    }

    public SpaceItemDecoration(Context context, int top, int bottom, int left, int right, int orientation) {
        float density = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.bottom = bottom;
        outRect.right = right;
        if (orientation == 0) {
            outRect.left = left;
            outRect.top = first ? top : 0;
        } else {
            outRect.top = top;
            outRect.left = first ? left : 0;
        }
    }
}
