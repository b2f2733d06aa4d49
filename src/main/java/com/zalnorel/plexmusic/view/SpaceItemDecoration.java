/*
 * Adds dp-based spacing to items of a RecyclerView whose layout manager is a LinearLayoutManager,
 * grids included since they subclass it, dropping the trailing gap after the last item. Values are
 * converted to pixels once in the constructor.
 */
package com.zalnorel.plexmusic.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;
    private int right;

    public SpaceItemDecoration(Context context, int top, int bottom, int left, int right) {
        // Pixel values are truncated, so 3 dp at density 1.5 becomes 4 px.
        float scale = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * scale);
        this.bottom = (int) (bottom * scale);
        this.left = (int) (left * scale);
        this.right = (int) (right * scale);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager){

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (linearLayoutManager!=null){
                int orientation = linearLayoutManager.getOrientation();
                int itemCount = linearLayoutManager.getItemCount();
                // getChildAdapterPosition gives the item's adapter index; only index itemCount-1
                // loses its trailing gap.
                int position = parent.getChildAdapterPosition(view);

                switch (orientation){
                    case LinearLayoutManager.VERTICAL:

                        // Vertical lists: with 5 items, positions 0 to 3 get the bottom gap and
                        // position 4 gets none; left, right and top apply to every item.
                        if (position == itemCount-1){
                            outRect.bottom = 0;
                        } else {
                            outRect.bottom = bottom;
                        }

                        outRect.left = left;
                        outRect.right = right;
                        outRect.top = top;
                        break;

                    case LinearLayoutManager.HORIZONTAL:

                        // Horizontal lists drop the right gap on the last item instead, keeping
                        // bottom and top on every item.
                        if (position == itemCount-1){
                            outRect.right = 0;
                        } else {
                            outRect.right = right;
                        }

                        outRect.left = left;
                        outRect.bottom = bottom;
                        outRect.top = top;
                        break;
                }
            }
        }
    }
}
