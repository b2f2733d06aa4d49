/*
 * Lays out adapter items as one vertical column, with one item per fixed-height row spanning the
 * full inner width between the borders. It follows the grid's structure with the row index equal
 * to the item position: onMeasure sizes the view and the selector, getRowY gives each row's top,
 * and setSelection, scrollToPosition and the up and down handlers update mTargetPosition and drive
 * mScroller with offsets kept within [0, maxY].
 */
package org.garrotec.widget.card;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class CardListView extends CardAdapterView {

    public CardListView(Context context) {
        this(context, null);
    }

    public CardListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only AT_MOST is measured here; every other mode uses the superclass measurement.
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST: {
                // The height wraps every row and the gaps between them. Example: 4 rows of 100
                // with gap 10 and borders of 5 give 5 + 330 + 100 + 5 = 440, capped by the spec
                // size.
                int height = mBorder.top + (mItemCount - 1) * (mRowHeight + mVerticalSpace)
                        + mRowHeight + mBorder.bottom;
                height = Math.min(height, heightSpecSize);
                setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            break;
            case MeasureSpec.UNSPECIFIED: // inside scroll view
            case MeasureSpec.EXACTLY:
            default: {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
            break;
        }
        // The selector spans the full inner width between the borders and is set only while its
        // bounds are still empty.
        if (getWidth() > 0 && mSelectorBounds.isEmpty()) {
            mSelectorBounds = new Rect(0, 0, getWidth() - mBorder.left
                    - mBorder.right, mRowHeight);
        }
    }

    @Override
    protected Point getCenterPoint(int index) {
        // x is the middle of the inner width, so it depends on getWidth() from an earlier layout;
        // y is the middle of row index.
        int x = mBorder.left + (getWidth() - mBorder.left - mBorder.right) / 2;
        int y = mBorder.top + (mRowHeight + mVerticalSpace) * index + mRowHeight / 2;
        return new Point(x, y);
    }

    @Override
    public void onCheckLayout() {
        // maxY lets the last item's row plus the bottom border end at the view bottom, or is 0
        // when everything fits.
        int maxY = getRowY(mItemCount - 1) + mRowHeight
                + mBorder.bottom - getHeight();
        maxY = Math.max(maxY, 0);
        if (mScroller.getCurrY() > maxY) {
            mScroller.startScroll(0, mScroller.getCurrY(), 0,
                    maxY - mScroller.getCurrY());
        }
    }

    @Override
    public void setSelection(int position) {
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
        // An mElasticTop of -1 centres the row. Otherwise the row top sits mElasticTop below the
        // view top, kept within [0, maxY], and position 0 always gives 0.
        if (mElasticTop == -1) {
            destY = getCenterSnapY(position);
        } else {
            if (position != 0) {
                int maxY = getRowY(mItemCount - 1) + mRowHeight
                        + mBorder.bottom - getHeight();
                if (maxY > 0) {
                    int y = getRowY(position) - mElasticTop;
                    destY = minMax(y, maxY);
                }
            }
        }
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
        // Following the edges needs both elastic margins. A row already in view keeps destY at the
        // current scroll, which sets the final Y and the selector flag instead of animating.
        if (mElasticTop == -1 || mElasticBottom == -1) {
            destY = getCenterSnapY(position);
        } else {
            if (position != 0) {
                int maxY = getRowY(mItemCount - 1) + mRowHeight
                        + mBorder.bottom - getHeight();
                if (maxY > 0) {
                    int y = mScroller.getCurrY();
                    destY = y;
                    int rowY = getRowY(position);
                    // scroll only when the row is above or below the visible area
                    int edgeY = rowY - mBorder.top;
                    if (edgeY < y || (edgeY = rowY + mRowHeight + mBorder.bottom -
                            getHeight()) > y) {
                        destY = minMax(edgeY, maxY);
                    }
                }
            }
        }
        if (destY == mScroller.getCurrY()) {
            mRequestDrawSelectorOnTarget = true;
            mScroller.setFinalY(destY);
        } else {
            mScroller.startScroll(0, mScroller.getCurrY(), 0,
                    destY - mScroller.getCurrY());
        }
        invalidate();
    }

    @Override
    public int getFirstVisiblePosition() {
        int scrollY = mScroller.getCurrY();
        scrollY -= mBorder.top;
        // The row index is the position. Example: scroll 230, top border 10 and row pitch 110 give
        // 2.
        return (scrollY / (mRowHeight + mVerticalSpace));
    }

    @Override
    public int getLastVisiblePosition() {
        int scrollY = mScroller.getCurrY();
        scrollY += getHeight();
        scrollY -= mBorder.top;
        // One past the row at the bottom edge, so the result can exceed mItemCount - 1.
        return (scrollY / (mRowHeight + mVerticalSpace) + 1);
    }

    @Override
    protected void onMeasureItem(View child, ViewGroup.LayoutParams lp) {
        // Children get the inner width between the borders and the row height as exact limits, so
        // measuring relies on getWidth() from an earlier layout.
        int childWidthSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(getWidth() - mBorder.left
                        - mBorder.right, MeasureSpec.EXACTLY),
                0, lp.width);
        int childHeightSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(mRowHeight, MeasureSpec.EXACTLY),
                0, lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only up and down are handled here; left and right go to the superclass.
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
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean up() {
        // Moves one item up, and position 0 scrolls to the top. The scroll only ever decreases, so
        // a row still in view stays put.
        if (mTargetPosition > 0) {
            mTargetPosition -= 1;
            int destY = 0;
            if (mTargetPosition == 0) {
                destY = 0;
            } else {
                int y = mBorder.top + (mRowHeight + mVerticalSpace) * mTargetPosition;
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
        if (mTargetPosition < lastPosition) {
            mTargetPosition += 1;
            int destY = 0;
            int y = mBorder.top + (mRowHeight + mVerticalSpace) * mTargetPosition;
            // The last item aligns its bottom plus the border with the view bottom. Other items
            // are centred, or end mElasticBottom above the view bottom. The scroll only ever
            // increases.
            if (mTargetPosition == lastPosition) {
                destY = Math.max(y + mRowHeight + mBorder.bottom - getHeight(), 0);
            } else {
                if (mElasticBottom == -1) {
                    destY = Math.max(y + mRowHeight / 2 - getHeight() / 2, 0);
                } else {
                    destY = Math.max(y + mRowHeight + mElasticBottom - getHeight(), 0);
                }
            }
            if (destY > mScroller.getCurrY()) {
                mScroller.startScroll(0, mScroller.getCurrY(), 0,
                        destY - mScroller.getCurrY());
            }
            invalidate();
            return true;
        }
        return false;
    }

    private int getRowY(int row) {
        return mBorder.top + (mRowHeight + mVerticalSpace) * row;
    }

    private int getCenterSnapY(int position) {
        int destY = 0;
        // Example: position 3, top border 10, row height 100, gap 10 and view height 400 give a
        // row top of 340 and a centre of 390, so 390 - 200 = 190, then limited to maxY.
        if (position != 0) {
            int maxY = getRowY(mItemCount - 1) + mRowHeight
                    + mBorder.bottom - getHeight();
            if (maxY > 0) {
                int centerY = getRowY(position) + mRowHeight / 2;
                centerY -= getHeight() / 2;
                destY = minMax(centerY, maxY);
            }
        }
        return destY;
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
