/*
 * Lays out adapter items as a vertically scrolling grid of fixed-width columns and fixed-height
 * rows, putting item i in column i % mNumColumn and row i / mNumColumn. onMeasure sizes the view
 * and, on the first pass after the view has a width, derives the column width and the default
 * selector cell; getCenterPoint, getRowY and the visible-position methods all reuse that geometry.
 * Selection moves through mTargetPosition. setSelection, scrollToPosition and the D-pad handlers
 * each change it, compute a vertical scroll offset kept within [0, maxY], hand it to mScroller and
 * invalidate.
 */
package org.garrotec.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.garrotec.widget.R;

public class CardGridView extends CardAdapterView {
    /**
     * Column count: 1 until attributes are read, where it defaults to 5. It is a divisor in every
     * position calculation, so it must be at least 1.
     */
    protected int mNumColumn = 1;
    /**
     * Column width in pixels; -1 means it is computed in onMeasure from the view width once the
     * view has been laid out.
     */
    protected int mColumnWidth = -1;
    protected int mHorizontalSpace = 0;
    /**
     * Set once the column width and selector bounds have been derived, so that derivation happens
     * on only one onMeasure pass.
     */
    private boolean mIsMeasured = false;

    public CardGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs, defStyle);
    }

    public CardGridView(Context context) {
        this(context, null);
    }

    public CardGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the grid attributes with the given default style. Recycling the TypedArray returns it
     * to the framework, so it must not be read after that call.
     */
    private void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardGridView,
                defStyle, 0);
        mNumColumn = a.getInt(R.styleable.CardGridView_numColumn, 5);
        mColumnWidth = a.getDimensionPixelOffset(R.styleable.CardGridView_cardWidth, -1);
        mHorizontalSpace = a.getDimensionPixelOffset(R.styleable.CardGridView_horizontalSpace, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec;
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST:
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize,
                        MeasureSpec.AT_MOST);
                break;
            case MeasureSpec.EXACTLY:
                childWidthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize,
                        MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED: // inside scroll view
                // With no width limit, the grid asks for both borders plus every column and the
                // gaps between them. Example: 5 columns of 100 with space 10 and borders of 8 give
                // 8 + 500 + 40 + 8 = 556, which is then capped by the spec size.
                int width = mBorder.left + mNumColumn * mColumnWidth
                        + (mNumColumn - 1) * mHorizontalSpace + mBorder.right;
                width = Math.min(width, widthSpecSize);
                childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                break;
            default:
                childWidthSpec = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                break;
        }
        int childHeightSpec;
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize,
                        MeasureSpec.AT_MOST);
                break;
            case MeasureSpec.UNSPECIFIED: // inside scroll view
                // Example: 7 items in 5 columns gives 6/5+1 = 2 rows.
                int row = (mItemCount - 1) / mNumColumn + 1;
                // Gaps are counted only between rows, not after the last one, so the bottom border
                // follows the last row directly.
                int height = mBorder.top + row * mRowHeight + (row - 1) * mVerticalSpace
                        + mBorder.bottom;
                height = Math.min(height, heightSpecSize);
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.EXACTLY:
                childHeightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize,
                        MeasureSpec.EXACTLY);
                break;
            default:
                childHeightSpec = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
                break;
        }
        setMeasuredDimension(childWidthSpec, childHeightSpec);

        // getWidth() is the width from an earlier layout, so the derivation waits until the view
        // has been laid out once. Before that, mColumnWidth may still be -1.
        if (!mIsMeasured && getWidth() > 0) {
            if (mColumnWidth == -1) { // no assign column width, get column width by measure
                // Example: width 556, borders 8 and 8, and 5 columns with space 10 give (556 - 16
                // - 40) / 5 = 100.
                mColumnWidth = getWidth() - mBorder.right - mBorder.left
                        - mHorizontalSpace * (mNumColumn - 1);
                mColumnWidth = mColumnWidth / mNumColumn;
            }
            mIsMeasured = true;
            // Only empty bounds (no selector, or one without a size) are replaced with one cell.
            if (mSelectorBounds.isEmpty()) {
                mSelectorBounds = new Rect(0, 0, mColumnWidth, mRowHeight);
            }
        }
    }

    @Override
    protected Point getCenterPoint(int index) {
        // Centre of the cell in content coordinates, before scrolling. Example: index 7 with 5
        // columns is column 2, row 1.
        int x = mBorder.left
                + (mColumnWidth + mHorizontalSpace) * (index % mNumColumn)
                + mColumnWidth / 2;
        int y = mBorder.top
                + (mRowHeight + mVerticalSpace) * (index / mNumColumn)
                + mRowHeight / 2;
        return new Point(x, y);
    }

    @Override
    public void onCheckLayout() {
        // maxY is the scroll offset at which the last row plus the bottom border meets the view's
        // bottom edge, and 0 if the content fits. A current scroll beyond it animates back to
        // maxY.
        int maxY = getRowY((mItemCount - 1) / mNumColumn) + mRowHeight
                + mBorder.bottom - getHeight();
        maxY = Math.max(maxY, 0);
        if (mScroller.getCurrY() > maxY) {
            mScroller.startScroll(0, mScroller.getCurrY(), 0,
                    maxY - mScroller.getCurrY());
        }
    }

    @Override
    public void setSelection(int position) {
        // With no items there is no position to clamp to, so nothing changes.
        if (mItemCount == 0) {
            return;
        }
        if (position < 0) {
            position = 0;
        } else if (position > mItemCount - 1) {
            position = mItemCount - 1;
        }
        mTargetPosition = position;
        int destY = 0;
        // An mElasticTop of -1 centres the target row. Otherwise the row top is placed mElasticTop
        // pixels below the view top, kept within [0, maxY]. The first row, or content that fits,
        // gives 0.
        if (mElasticTop == -1) {
            destY = getCenterSnapY(position);
        } else {
            int row = position / mNumColumn;
            if (row != 0) {
                int maxY = getRowY((mItemCount - 1) / mNumColumn) + mRowHeight
                        + mBorder.bottom - getHeight();
                if (maxY > 0) {
                    int y = getRowY(row) - mElasticTop;
                    destY = minMax(y, maxY);
                }
            }
        }
        // Jumps instead of animating: the final Y is set directly and the selector is flagged to
        // be drawn on the target.
        mRequestDrawSelectorOnTarget = true;
        mScroller.setFinalY(destY);
        invalidate();
    }

    @Override
    public void scrollToPosition(int position) {
        if (position > mItemCount - 1) {
            position = mItemCount - 1;
        }
        mTargetPosition = position;
        int destY = 0;
        // Following the edges needs both elastic margins. If either one is -1, the row is centred
        // as in setSelection.
        if (mElasticTop == -1 || mElasticBottom == -1) {
            destY = getCenterSnapY(position);
        } else {
            int row = position / mNumColumn;
            if (row != 0) {
                int maxY = getRowY((mItemCount - 1) / mNumColumn) + mRowHeight
                        + mBorder.bottom - getHeight();
                if (maxY > 0) {
                    int y = mScroller.getCurrY();
                    destY = y;
                    int rowY = getRowY(row);
                    // scroll only when the row is above or below the visible area
                    int edgeY = rowY - mBorder.top;
                    // edgeY first holds the offset that puts the row top at the top border, used
                    // if that is above the current scroll. Otherwise it is reassigned to the
                    // offset that puts the row bottom plus the border at the view bottom, used
                    // only if that is below the current scroll. A row already inside leaves destY
                    // unchanged.
                    if (edgeY < y || (edgeY = rowY + mRowHeight + mBorder.bottom -
                            getHeight()) > y) {
                        destY = minMax(edgeY, maxY);
                    }
                }
            }
        }
        // If no movement is needed, the final Y is set and the selector is drawn on the target
        // directly; otherwise an animated scroll starts.
        if (destY == mScroller.getCurrY()) {
            mRequestDrawSelectorOnTarget = true;
            mScroller.setFinalY(destY);
        } else {
            mScroller.startScroll(0, mScroller.getCurrY(), 0,
                    destY - mScroller.getCurrY());
        }
        invalidate();
    }

    private int getCenterSnapY(int position) {
        // Offset that puts the row centre at the view centre, kept within [0, maxY]. Example: row
        // top 220, row height 100 and view height 400 give 220 + 50 - 200 = 70.
        int destY = 0;
        int row = position / mNumColumn;
        if (row != 0) {
            int maxY = getRowY((mItemCount - 1) / mNumColumn) + mRowHeight
                    + mBorder.bottom - getHeight();
            if (maxY > 0) {
                int position_top = getRowY(row);
                int centerY = position_top + mRowHeight / 2;
                centerY -= getHeight() / 2;
                destY = minMax(centerY, maxY);
            }
        }
        return destY;
    }

    private int getRowY(int row) {
        // Top of a row in content coordinates: the top border plus one row height and one vertical
        // gap for each earlier row.
        return mBorder.top + (mRowHeight + mVerticalSpace) * row;
    }

    @Override
    protected void layoutChildren() {
        // Without an adapter no layout is done; the superclass pass runs only once an adapter is
        // set.
        if (mAdapter == null) {
            return;
        }
        super.layoutChildren();
    }

    @Override
    public int getFirstVisiblePosition() {
        int scrollY = mScroller.getCurrY();
        scrollY -= mBorder.top;
        // Turns the scroll offset into a row and returns that row's first item. Example: scroll
        // 230, top border 10, row pitch 110 and 5 columns give 220 / 110 = 2, so position 10.
        return (scrollY / (mRowHeight + mVerticalSpace)) * mNumColumn;
    }

    @Override
    public int getLastVisiblePosition() {
        int scrollY = mScroller.getCurrY();
        scrollY += getHeight();
        scrollY -= mBorder.top;
        // The row at the bottom edge plus one, times the column count, is the first item after
        // that row, so the result can exceed mItemCount - 1.
        return (scrollY / (mRowHeight + mVerticalSpace) + 1) * mNumColumn; // next row
    }

    @Override
    protected void onMeasureItem(View child, ViewGroup.LayoutParams lp) {
        // Each child is measured against an exact cell of column width by row height with no
        // padding, so MATCH_PARENT fills the cell and WRAP_CONTENT is at most the cell.
        int childWidthSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(mColumnWidth, MeasureSpec.EXACTLY),
                0, lp.width);
        int childHeightSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(mRowHeight, MeasureSpec.EXACTLY),
                0, lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A D-pad key is consumed only when the move is possible; at an edge the event goes to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (up()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (down()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (left()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (right()) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean up() {
        // Moves one row up unless the position is in the first row. Row 0 scrolls to the top, and
        // other rows are centred or placed mElasticTop below the view top. The scroll only ever
        // decreases here.
        if (mSelectedPosition >= mNumColumn) {
            mTargetPosition = mSelectedPosition - mNumColumn;
            int row = Math.max((mTargetPosition / mNumColumn), 0);
            int destY = 0;
            if (row == 0) {
                destY = 0;
            } else {
                int y = mBorder.top + (mRowHeight + mVerticalSpace) * row;
                if (mElasticTop == -1) {
                    destY = Math.max(y + mRowHeight / 2 - getHeight() / 2, 0);
                } else {
                    destY = Math.max(y - mElasticTop, 0);
                }
            }
            if (destY < mScroller.getCurrY()) {
                mScroller.startScroll(0, mScroller.getCurrY(), 0,
                        destY - mScroller.getCurrY());
            }
            invalidate();
            return true;
        }
        return false;
    }

    private boolean down() {
        int lastPosition = mItemCount - 1;
        // Moves one row down only while the target row is above the last row, stopping at the last
        // item. Example: with 12 items and 5 columns, target 8 moves to 11, not 13.
        if (mTargetPosition / mNumColumn < lastPosition / mNumColumn) {
            mTargetPosition = Math.min(lastPosition, mTargetPosition + mNumColumn);
            int row = mTargetPosition / mNumColumn;
            int destY = 0;
            int y = mBorder.top + (mRowHeight + mVerticalSpace) * row;
            // The last row ends at the view bottom plus the border, which is maxY. Other rows are
            // centred, or end mElasticBottom above the view bottom.
            if (row == lastPosition / mNumColumn) { // last row
                destY = Math.max(y + mRowHeight + mBorder.bottom - getHeight(), 0);
            } else {
                if (mElasticBottom == -1) {
                    destY = Math.max(y + mRowHeight / 2 - getHeight() / 2, 0);
                } else {
                    destY = Math.max(y + mRowHeight + mElasticBottom - getHeight(), 0);
                }
            }
            // The scroll only ever increases here.
            if (destY > mScroller.getCurrY()) {
                mScroller.startScroll(0, mScroller.getCurrY(), 0,
                        destY - mScroller.getCurrY());
            }
            invalidate();
            return true;
        }
        return false;
    }

    private boolean left() {
        // The move stays within the current row, so column 0 refuses it. A redraw is needed only
        // when a selector is drawn.
        if (mTargetPosition % mNumColumn > 0) {
            mTargetPosition -= 1;
            if (mSelector != null) {
                invalidate();
            }
            return true;
        }
        return false;
    }

    private boolean right() {
        // Stops at both the last item and the last column.
        if (mTargetPosition < mItemCount - 1 &&
                mTargetPosition % mNumColumn != mNumColumn - 1) {
            mTargetPosition += 1;
            if (mSelector != null) {
                invalidate();
            }
            return true;
        }
        return false;
    }

    // clamps y into [0, maxY]
    private int minMax(int y, int maxY) {
        if (y < 0) {
            return 0;
        } else if (y > maxY) {
            return maxY;
        }
        return y;
    }

}
