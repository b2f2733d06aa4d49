/*
 * Gives RecyclerView items pixel spacing according to a mode chosen by the constructor. Mode 1
 * uses one uniform spacing and mode 2 uses separate top, bottom, left and right values. In both,
 * the first adapter item gets an extra leading edge so that neighbours are separated only once.
 * Mode 3 leaves even layout positions without left spacing. The orientation value 0 matches
 * RecyclerView's HORIZONTAL constant.
 */
package com.selnolia.tidalmusic.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int top;
    private int bottom;
    private int left;
    private int right;

    private int orientation;

    /**
     * 1均匀间距
     * 2自定义间距
     * 3左下间距
     */
    private int mode;

    public SpaceItemDecoration(Context context, int spacing, int orientation) {
        // Converts dp to pixels, truncating, e.g. 10 dp at density 3 gives 30 px.
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density);
        this.mode = 1;
        this.orientation = orientation;
    }

    /**
     * Converts each edge separately and selects the custom-spacing mode.
     */
    public SpaceItemDecoration(Context context, int top, int bottom, int left, int right, int orientation) {
        float density = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
        this.mode = 2;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        switch (mode) {
            case 1:
                // When orientation is 0, every item gets left, right and bottom spacing, and only
                // adapter position 0 also gets top spacing.
                if (orientation == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = spacing;
                    }
                } else {
                    // Every item gets spacing on its right, and only the first item gets spacing
                    // on its left, so it ends up with spacing on both sides.
                    outRect.top = spacing;
                    outRect.right = spacing;
                    outRect.bottom = spacing;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = spacing;
                    }
                }
                break;
            case 2:
                // Same edge rules as mode 1, but each side uses its own value.
                if (orientation == 0) {
                    outRect.left = left;
                    outRect.right = right;
                    outRect.bottom = bottom;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = top;
                    }
                } else {
                    outRect.top = top;
                    outRect.bottom = bottom;
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = left;
                    }
                    outRect.right = right;
                }
                break;
            // Uses the layout position rather than the adapter position. Every item gets bottom
            // spacing; odd positions keep left spacing and even ones (0, 2, 4) get left 0.
            case 3:
                outRect.left = spacing;
                outRect.bottom = spacing;
                if (parent.getChildLayoutPosition(view) % 2 == 0) {//偶数
                    outRect.left = 0;
                }
                break;
            // Any other mode value leaves outRect unchanged.
            default:
                break;
        }
    }
}
