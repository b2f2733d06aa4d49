/*
 * Adds fixed padding around every item of a RecyclerView, with sizes given in dp and converted to
 * pixels once in the constructor.
 */
package com.selnolia.control.phone.module.music.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int bottom;
    private int left;
    private int right;
    private int space;
    private float density;

    /**
     * Each dp value is multiplied by screen density and truncated by the int cast, e.g. 5 dp at
     * density 2.75 gives 13 px.
     */
    public SpaceItemDecoration(Context context, int top, int bottom, int left, int right) {
        density = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
    }

    public SpaceItemDecoration(Context context, int space){
        density = context.getResources().getDisplayMetrics().density;
        this.space = (int) (space * density);
        this.top = (int) (space * density);
        this.bottom = (int) (space * density);
        this.left = (int) (space * density);
        this.right = (int) (space * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
