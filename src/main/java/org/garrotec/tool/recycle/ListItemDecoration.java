/*
 * Pads list items in dp. The first item gets the outer left and top, the last gets the outer right
 * and bottom, and every other side gets margin at left and right and space above and below.
 * horizontal() fills only left, right and margin, and vertical() fills only top, bottom and space,
 * so the other axis stays zero. Neighbours both add their value, so items end up twice that apart.
 */
package org.garrotec.tool.recycle;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
	private int top = 0;
	private int bottom = 0;
	private int left = 0;
	private int right = 0;
	private int space;

	private float density = Resources.getSystem().getDisplayMetrics().density;

	private ListItemDecoration(int top, int bottom, int space, int left, int right, int margin) {

		this.top = dp(top);
		this.bottom = dp(bottom);
		this.space = dp(space);
		this.left = dp(left);
		this.right = dp(right);
		this.margin = dp(margin);
	}

	public static ListItemDecoration horizontal(int dpSpace) {
		return horizontal(0, 0, dpSpace);
	}
	public static ListItemDecoration horizontal(int dpLeft, int dpRight, int dpSpace) {
		return new ListItemDecoration(0, 0, 0, dpLeft, dpRight, dpSpace);
	}
	public static ListItemDecoration vertical(int dpSpace) {
		return vertical(0, 0, dpSpace);
	}
	public static ListItemDecoration vertical(int dpTop, int dpBottom, int dpSpace) {
		return new ListItemDecoration(dpTop, dpBottom, dpSpace,0, 0, 0);
	}

	private int margin;

	/**
	 * The cast truncates, so 5dp at density 1.5 gives 7px.
	 */
	private int dp(int dp) {
		return (int) (dp * density);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

		int itemCount = getItemCount(parent);
		int position = parent.getChildAdapterPosition(view);
		// A one-item list takes this branch, so it gets margin and space instead of right and
		// bottom.
		if (position == 0) outRect.set(this.left, this.top, this.margin, this.space);
		else if (position == itemCount - 1) outRect.set(this.margin, this.space, this.right, this.bottom);
		else outRect.set(this.margin, this.space, this.margin, this.space);
	}

	private int getItemCount(RecyclerView parent) {
		RecyclerView.Adapter adapter = parent.getAdapter();
		return adapter != null ? adapter.getItemCount() : 0;
	}
}
