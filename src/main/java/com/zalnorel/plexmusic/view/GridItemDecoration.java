/*
 * Adds dp-based spacing around RecyclerView items laid out by a GridLayoutManager, leaving no gap
 * on the trailing side of the last column and the last row. The constructor converts the dp values
 * to pixels once; getItemOffsets then picks each side per item from its adapter position and the
 * grid's orientation. Other layout managers get no offsets.
 */
package com.zalnorel.plexmusic.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {


    private int top;
    private int bottom;
    private int left;
    private int right;
    private int spanCount;

    public GridItemDecoration(Context context, int top, int bottom, int left, int right, int spanCount) {
        // The cast truncates: 5 dp at density 2.75 gives 13 px.
        float scale = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * scale);
        this.bottom = (int) (bottom * scale);
        this.left = (int) (left * scale);
        this.right = (int) (right * scale);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager){

            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (gridLayoutManager!=null){
                int itemCount = gridLayoutManager.getItemCount();
                // i is the number of items in an incomplete last line, or 0 when every line is
                // full; the checks assume each item takes one span and that the spanCount field
                // equals the manager's.
                int i = itemCount % gridLayoutManager.getSpanCount();
                int index = parent.getChildAdapterPosition(view);
                int orientation = gridLayoutManager.getOrientation();

                // 当前层最后一个不加右边距
                if (orientation == LinearLayoutManager.VERTICAL){

                    //右边距
                    if ((index+1) % spanCount == 0){
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }

                    //底部距
                    if (i==0 && index > itemCount-spanCount-1){
                        outRect.bottom = 0;
                    } else if (i!=0 && index > itemCount-i-1){
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottom;
                    }

                    outRect.top = top;
                    outRect.left = left;
                }


                // Horizontal grids swap the roles: the items in the last column lose their right
                // gap and the last item in each column loses its bottom gap.
                if (orientation == LinearLayoutManager.HORIZONTAL){

                    //右边距
                    if (i==0 && index > itemCount-spanCount-1){
                        outRect.right = 0;
                    } else if (i!=0 && index > itemCount-i-1){
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }

                    //底边距
                    if ((index+1) % spanCount == 0){
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottom;
                    }
                    outRect.top = top;
                    outRect.left = left;
                }
            }
        }
    }
}
