/*
 * Gives grid items outer padding along the grid's edges and spacing between cells. getItemOffsets
 * derives each item's row and column from its adapter position. It puts top and bottom on the
 * first and last row, left and right on the first and last column, and verticalSpace or
 * horizontalSpace on every other side. Because each neighbour adds its own space, the gap between
 * two cells is twice that value. The float constructor and the factories take dp and convert it
 * with the system density, while set() stores its arguments unchanged.
 */
package org.garrotec.tool.recycle;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int columnNumber;
    private int left, top, right, bottom;
    private int horizontalSpace, verticalSpace;

    /**
     * All offsets stay zero until set() is called.
     */
    public GridItemDecoration(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public GridItemDecoration(int columnNumber, float left, float top, float right, float bottom, float verticalSpace, float horizontalSpace) {
        this.columnNumber = columnNumber;
        // The cast truncates, so 8dp at density 2.75 gives 22px.
        float fl = Resources.getSystem().getDisplayMetrics().density;
        this.left = (int) (left * fl);
        this.top = (int) (top * fl);
        this.right = (int) (right * fl);
        this.bottom = (int) (bottom * fl);
        this.verticalSpace = (int) (verticalSpace * fl);
        this.horizontalSpace = (int) (horizontalSpace * fl);
    }

    public static GridItemDecoration topBottom(int columnNumber, float dp) {
        return new GridItemDecoration(columnNumber, 0, dp, 0, dp, 0, 0);
    }
    public static GridItemDecoration topBottom(int columnNumber, float dp, float spaceDp) {
        return new GridItemDecoration(columnNumber, 0, dp, 0, dp, spaceDp, spaceDp);
    }
    public static GridItemDecoration leftRight(int columnNumber, float dp) {
        return new GridItemDecoration(columnNumber, dp, 0, dp, 0, 0, 0);
    }
    public static GridItemDecoration leftRight(int columnNumber, float dp, int spaceDp) {
        return new GridItemDecoration(columnNumber, dp, 0, dp, 0, spaceDp, spaceDp);
    }
    public static GridItemDecoration leftTopRightBottom(int columnNumber, float dp) {
        return new GridItemDecoration(columnNumber, dp, dp, dp, dp, 0, 0);
    }
    public static GridItemDecoration leftTopRightBottom(int columnNumber, float dp, float spaceDp) {
        return new GridItemDecoration(columnNumber, dp, dp, dp, dp, spaceDp, spaceDp);
    }

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The argument order is horizontal then vertical, the reverse of the constructor's.
     */
    public void set(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With columnNumber 3 and 7 items the last row is (7-1)/3 = 2. Position 4 is row 1, column
        // 1 and gets verticalSpace above and below and horizontalSpace on both sides. Position 6
        // is row 2, column 0 and gets left, verticalSpace on top, horizontalSpace on the right and
        // bottom.
        int row = position / columnNumber;
        int column = position % columnNumber;
        int verticalL, verticalT;
        int horizontalL, horizontalT;
        if (row == 0) {
            verticalT = this.top;
            // With a single row, row 0 is also the last row and takes bottom.
            verticalL = row == (getItemCount(parent)-1) / columnNumber ? this.bottom : this.verticalSpace;
        } else if (row == (getItemCount(parent)-1) / columnNumber) {
            verticalT = this.verticalSpace;
            verticalL = this.bottom;
        } else {
            verticalT = this.verticalSpace;
            verticalL = this.verticalSpace;
        }
        if (column == 0) {
            horizontalT = this.left;
            // With one column, the first column is also the last and takes right.
            horizontalL = column == columnNumber - 1 ? this.right : this.horizontalSpace;
        } else if (column == columnNumber - 1) {
            horizontalT = this.horizontalSpace;
            horizontalL = this.right;
        } else {
            horizontalT = this.horizontalSpace;
            horizontalL = this.horizontalSpace;
        }
        // Rect.set takes left, top, right, bottom.
        outRect.set(horizontalT, verticalT, horizontalL, verticalL);
    }

    private int getItemCount(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }
}
