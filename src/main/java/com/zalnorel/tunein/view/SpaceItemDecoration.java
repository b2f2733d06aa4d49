/*
 * Adds density-scaled gaps around each item of a LinearLayoutManager list and drops the trailing
 * gap after the last item. The gap is dropped on the bottom for vertical lists and on the right
 * for horizontal ones. Any other layout manager gets no offsets.
 */
package com.zalnorel.tunein.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel gaps, truncated from dp times the screen density.
     */
    private int top;
    private int bottom;
    private int left;
    private int right;

    public SpaceItemDecoration(Context context ,int top, int bottom, int left, int right) {
        float density = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if(layoutManager != null){
                int orien = layoutManager.getOrientation();
                int totalItemCount = layoutManager.getItemCount();
                int viewPosition = parent.getChildAdapterPosition(view);
                if(orien == RecyclerView.VERTICAL){
                    // Only the last adapter position loses its bottom gap. For 5 items, only
                    // position 4 does.
                    if(viewPosition == totalItemCount - 1){
                        outRect.bottom = 0;
                    }else{
                        outRect.bottom = bottom;
                    }
                    outRect.left = left;
                    outRect.right = right;
                    outRect.top = top;
                }else if(orien == RecyclerView.HORIZONTAL){
                    // The horizontal case mirrors the vertical one: only the last item loses its
                    // right gap, while top and bottom gaps apply to every item.
                    if(viewPosition == totalItemCount - 1){
                        outRect.right = 0;
                    }else{
                        outRect.right = right;
                    }
                    outRect.left = left;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }
        }
    }
}
