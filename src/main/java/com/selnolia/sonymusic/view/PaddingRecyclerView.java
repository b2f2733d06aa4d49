/*
 * A RecyclerView that reads leftPadding and rightPadding dimensions from XML and adds one
 * ItemDecoration that applies them as per-item offsets instead of as view padding. Which item gets
 * which offset depends on the layout manager: for a grid it depends on an orientation flag and the
 * adapter position, for a vertical list every item gets both, and for a horizontal list only the
 * first and last items do. Only the constructors that take an AttributeSet install the decoration.
 */
package com.selnolia.sonymusic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;

/**
 * RecyclerView that adds the leftPadding / rightPadding attributes as item offsets.
 */
public class PaddingRecyclerView extends RecyclerView {
    /**
     * Built without attributes, so no decoration is added and items get no extra offsets.
     */
    public PaddingRecyclerView(Context context) {
        super(context);
    }

    public PaddingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPadding(context, attrs);
    }

    public PaddingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addPadding(context, attrs);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
    }

    /**
     * Missing attributes default to 0 px. The values are copied into locals that the anonymous
     * decoration captures, so the TypedArray can be recycled before any layout pass.
     */
    private void addPadding(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PaddingRecyclerView);
        int leftPadding = array.getDimensionPixelSize(R.styleable.PaddingRecyclerView_leftPadding, 0);
        int rightPadding = array.getDimensionPixelSize(R.styleable.PaddingRecyclerView_rightPadding, 0);
        array.recycle();

        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // GridLayoutManager extends LinearLayoutManager, so it must be checked first;
                // otherwise grids would fall into the linear branch. Sides not set here keep the 0
                // that RecyclerView writes into outRect before each call.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    if (OrientationUtil.getOrientation()) {
                        // Items are split by even or odd adapter position. Position 4 gets
                        // leftPadding on the left and the sw_10dp gap on the right, while position
                        // 5 gets only rightPadding on the right.
                        if (parent.getChildAdapterPosition(view) % 2 == 0) {
                            outRect.left = leftPadding;
                            outRect.right = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                        } else {
                            outRect.right = rightPadding;
                        }
                    } else {
                        // Positions 0 and 1 get leftPadding on the left, and every later item gets
                        // the sw_10dp gap there instead; for example, position 2 gets sw_10dp. No
                        // right offset is set in this branch.
                        if (parent.getChildAdapterPosition(view) < 2) {
                            outRect.left = leftPadding;
                        } else {
                            outRect.left = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                        }
                    }
                } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                    // In a vertical list every row gets the same left and right offsets.
                    if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                        outRect.left = leftPadding;
                        outRect.right = rightPadding;
                    } else {
                        // In a horizontal list only the ends get offsets. A one-item list matches
                        // this first test, so its single item gets leftPadding but not
                        // rightPadding.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = leftPadding;
                        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                            outRect.right = rightPadding;
                        }
                    }
                }
            }
        });
    }
}
