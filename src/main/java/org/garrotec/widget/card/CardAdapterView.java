/*
 * Lays out adapter-made card views at computed center points instead of measuring a layout, and
 * animates inserts, removals, moves and exchanges in place. Adapter events reach CardDataObserver,
 * which queues CardOption objects in mHelper and invalidates. On the next dispatchDraw,
 * transaction() snapshots the children into a CardTransactor, hands it to each queued option, and
 * commits the resulting CardActions; while any action reports unfinished it invalidates again, so
 * the work spreads over frames. layoutChildren, run on layout and scroll, creates views for
 * visible positions that lack one and scraps the rest into CardRecycler, which create drains
 * first. Subclasses supply the visible range, item measuring, selection and scrolling, and
 * override getCenterPoint to place cards; a selector drawable eases toward mTargetPosition each
 * frame.
 */
package org.garrotec.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.garrotec.widget.R;

/**
 * 基于坐标的容器，该容器不负责管理布局和子控件的大小而是使用CardAdapter创建界面。适用于界面存在固定布局，并且大量子项目需插入、移除、移动、交换的情况
 * Type Name：CardAdapterView
 */
public abstract class CardAdapterView extends ViewGroup {

    /** 判断Selector位于子项上方还是下方*/
    protected boolean mDrawSelectorOnTop;

    /**
     * Pool of detached children; scrapView fills it and create takes from it before asking the
     * adapter for a new view.
     */
    private CardRecycler mRecycler;

    /**
     * Stays null until setAdapter; layoutChildren does nothing while it is null.
     */
    protected CardAdapter mAdapter = null;
    /**容器的滑动控制器*/
    protected Scroller mScroller;
    /**
     * Built in initCardAdapterView and nulled on detach; onAttachedToWindow only builds and
     * registers a new one when this is null and an adapter is set.
     */
    protected CardDataObserver mObserver;

    /**
     * Queue of pending CardOption objects replayed through a CardTransactor in dispatchDraw;
     * setAdapter and onChanged reset it and queue a Change.
     */
    protected CardAdapterHelper mHelper;

    /** 子项选中择的样式*/
    protected Drawable mSelector;

    /**
     * Reused rectangle the selector is actually drawn into, in content coordinates with the
     * current scroll offset added back, unlike mSelectorBounds.
     */
    protected Rect mDrawBounds = new Rect();
    /** Selector显示的位置矩形*/
    protected Rect mSelectorBounds = new Rect();
    /** 是否直接在目标子项处绘制Selector*/
    protected boolean mRequestDrawSelectorOnTarget = true;
    /** 边框*/
    protected Rect mBorder = new Rect();
    /**
     * -1 means unset; each side falls back to the shared elastic attribute before using -1.
     */
    protected int mElasticTop = -1;
    protected int mElasticBottom = -1;
    /** 行高*/
    protected int mRowHeight = 60;
    /** 垂直间隔*/
    protected int mVerticalSpace = 0;
    /** 当前选中项*/
    protected View mSelectedItem = null;
    /**当前选中项的下标*/
    protected int mSelectedPosition = -1;
    /** 目标选中项的下标*/
    protected int mTargetPosition = -1;
    /**
     * Cached adapter count, refreshed on setAdapter, full change, insert and remove; visible
     * ranges are clamped to mItemCount - 1.
     */
    protected int mItemCount = 0;

    /** 子项选中监听器*/
    protected OnItemSelectedListener mOnSelectedListener;
    /** 子项点击监听器*/
    protected OnItemClickListener mOnClickListener;
    /** 子项长按监听器*/
    protected OnItemLongClickListener mOnLongClickListener;

    /**
     * Called from setItemSelection both when an item loses selection (activated false) and when it
     * gains it, in that order.
     */
    public interface OnItemSelectedListener {
        /**
         * 子项选中的回调方法
         * @param parent 容器
         * @param view 子项
         * @param position 下标位置
         * @param activated 是否现在被选中
         */
        public void onItemSelected(CardAdapterView parent, View view, int position, boolean activated);
    }
    /**
     * Fired from performClick for the child at mSelectedPosition, only when that child is
     * currently attached.
     */
    public interface OnItemClickListener {
        /**
         * 子项点击的回调方法
         * @param parent 容器
         * @param view 子项
         * @param position 下标位置
         */
        public void onItemClick(CardAdapterView parent, View view, int position);
    }
    /**
     * Fired from performLongClick; when it fires the long click counts as handled and super is not
     * called.
     */
    public interface OnItemLongClickListener {
        /**
         * 子项长按的回调方法
         * @param parent 容器
         * @param view 子项
         * @param position 下标位置
         */
        public void onItemLongClick(CardAdapterView parent, View view, int position);
    }

    /**
     * 创建一个CardAdapterView
     * @param context 上下文
     */
    public CardAdapterView(Context context) {
        this(context, null);
    }

    /**
     * 根据AttributeSet创建一个CardAdapterView
     * @param context 上下文
     * @param attrs XML属性集合
     */
    public CardAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 根据AttributeSet和defStyle创建一个CardAdapterView
     * @param context 上下文
     * @param attrs XML属性集合
     * @param defStyle 默认样式
     */
    public CardAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCardAdapterView();
        initFromAttributes(context, attrs, defStyle);
    }

    private void initCardAdapterView() {
        // The true flag enables flywheel, so a fling started while one is still running adds to
        // its speed.
        mScroller = new Scroller(getContext(), new DecelerateInterpolator(), true);
        mHelper = new CardAdapterHelper();
        mObserver = new CardDataObserver();
        mRecycler = new CardRecycler();
        // Clickable and long-clickable so performClick and performLongClick run and can report the
        // selected card; focusable in touch mode so key focus stays on this container.
        setClickable(true);
        setFocusable(true);
        setWillNotDraw(false);
        setLongClickable(true);
        setFocusableInTouchMode(true);
        setAlwaysDrawnWithCacheEnabled(false);
    }

    /**
     * Per-side border and elastic values fall back to the shared bord and elastic values, which
     * default to 0 and -1. Example: bord=8px with only topBord=2px gives left, right and bottom 8
     * and top 2.
     */
    private void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardAdapterView, defStyle, 0);
        mDrawSelectorOnTop = a.getBoolean(R.styleable.CardAdapterView_drawSelectorOnTop, false);
        Drawable selector = a.getDrawable(R.styleable.CardAdapterView_selector);
        if (selector != null) {
            setSelector(selector);
        }
        mRowHeight = a.getDimensionPixelOffset(R.styleable.CardAdapterView_cardHeight, 60);
        mVerticalSpace = a.getDimensionPixelOffset(R.styleable.CardAdapterView_verticalSpace, 0);
        int border = a.getDimensionPixelOffset(R.styleable.CardAdapterView_bord, 0);
        mBorder.left = a.getDimensionPixelOffset(R.styleable.CardAdapterView_leftBord, border);
        mBorder.top = a.getDimensionPixelOffset(R.styleable.CardAdapterView_topBord, border);
        mBorder.right = a.getDimensionPixelOffset(R.styleable.CardAdapterView_rightBord, border);
        mBorder.bottom = a.getDimensionPixelOffset(R.styleable.CardAdapterView_bottomBord, border);
        int elastic = a.getDimensionPixelOffset(R.styleable.CardAdapterView_elastic, -1);
        mElasticTop = a.getDimensionPixelOffset(R.styleable.CardAdapterView_elasticTop, elastic);
        mElasticBottom = a.getDimensionPixelOffset(R.styleable.CardAdapterView_elasticBottom, elastic);
        // Returns the TypedArray to the framework; it must not be read after this.
        a.recycle();
    }

    /**
     * Every public add and remove method throws because children belong to the adapter pipeline;
     * the class itself uses addViewInLayout and removeViewInLayout, which do not request a new
     * layout.
     */
    @Override
    public void addView(View child) {
        throw new UnsupportedOperationException("addView(View) is not supported in CardAdapterView");
    }

    @Override
    public void addView(View child, int index) {
        throw new UnsupportedOperationException("addView(View, int) is not supported in CardAdapterView");
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException("addView(View, LayoutParams) is not supported in CardAdapterView");
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException("addView(View, int, LayoutParams) is not supported in CardAdapterView");
    }

    @Override
    public void removeView(View child) {
        throw new UnsupportedOperationException("removeView(View) is not supported in CardAdapterView");
    }

    @Override
    public void removeViewAt(int index) {
        throw new UnsupportedOperationException("removeViewAt(int) is not supported in CardAdapterView");
    }

    @Override
    public void removeAllViews() {
        throw new UnsupportedOperationException("removeAllViews() is not supported in CardAdapterView");
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        transaction();
        checkSelection();
        if (!mDrawSelectorOnTop) {
            drawSelector(canvas);
        }
        super.dispatchDraw(canvas);
        if (mDrawSelectorOnTop) {
            drawSelector(canvas);
        }
    }

    private void transaction() {
        // A fresh transactor per frame reads the current children and visible range; commit
        // returns true while any action still needs frames, and invalidate schedules the next one.
        CardTransactor transactor = new CardTransactor();
        transactor.beginTransaction();
        for (CardOption option : mHelper.getOptions()) {
            option.doOption(transactor);
        }
        if (transactor.commit()) {
            invalidate();
        }
    }

    /**
     * 检查焦点状态，并且设置选择器状态
     */
    private void checkSelection() {
        // A stale selection is cleared first, so listeners get the false call for the old item
        // before the true call for the new one.
        if (mSelectedPosition != mTargetPosition && mSelectedPosition != -1) {
            setItemSelection(mSelectedItem, mSelectedPosition, false);
            mSelectedPosition = -1;
            mSelectedItem = null;
        }
        // The child is found by its LayoutParams position; if the target has no attached view yet,
        // selection stays empty and is retried on the next draw.
        if (null == mSelectedItem && mTargetPosition != -1) {
            for (int position = 0; position < getChildCount(); position++) {
                View child = getChildAt(position);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int pos = lp.getPosition();
                if (pos == mTargetPosition) {
                    setItemSelection(child, mTargetPosition, true);
                    mSelectedPosition = mTargetPosition;
                    mSelectedItem = child;
                    break;
                }
            }
        }
    }

    public void checkLayout() {
        // After the subclass hook, the target is clamped into [0, mItemCount - 1], choosing 0 when
        // none was set and -1 when the adapter is empty. Example: count drops from 10 to 4 with
        // target 7, so the target becomes 3.
        onCheckLayout();
        if (mItemCount > 0) {
            if (mTargetPosition == -1) {
                mTargetPosition = 0;
            } else if (mTargetPosition > mItemCount - 1) {
                mTargetPosition = mItemCount - 1;
            }
        } else {
            mTargetPosition = -1;
        }
    }

    /**
     * 摆放子项位置
     * @param child 子项
     * @param position 下标位置
     */
    private void layoutItem(View child, int position) {
        // Centers the child's measured size on its slot; odd sizes lose a pixel, since width 101
        // gives halfWidth 50 and a frame 100 wide.
        Point point = getCenterPoint(position);
        int centerX = point.x;
        int centerY = point.y;
        int halfWidth = child.getMeasuredWidth() / 2;
        int halfHeight = child.getMeasuredHeight() / 2;
        child.layout(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * 摆放子项位置的回调方法
     */
    public abstract void onCheckLayout();

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateSelectorState();
    }

    /**
     * Outside the states where the selector should show, it is reset to the empty state so pressed
     * or focused art does not linger.
     */
    private void updateSelectorState() {
        if (mSelector != null) {
            if (shouldShowSelector()) {
                mSelector.setState(getDrawableState());
            } else {
                mSelector.setState(StateSet.NOTHING);
            }
        }
    }

    boolean shouldShowSelector() {
        // Outside touch mode the selector always shows; in touch mode only while pressed, as
        // touchModeDrawsInPressedState returns true.
        return !isInTouchMode() || (touchModeDrawsInPressedState() && isPressed());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The given bounds are ignored; child placement comes only from layoutChildren and
        // getCenterPoint.
        layoutChildren();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A scroll changes the visible range, so children are created and scrapped before super
        // reports the change.
        layoutChildren();
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void computeScroll() {
        // scrollTo does nothing when the offset is unchanged, so a step that produced no movement
        // while the scroller still runs needs its own invalidate to keep frames coming.
        mScroller.computeScrollOffset();
        if (mScroller.getCurrX() == getScrollX()
                && mScroller.getCurrY() == getScrollY()
                && !mScroller.isFinished()) {
            invalidate();
        }
        scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the observer cleared in onDetachedFromWindow; when mObserver is still set,
        // nothing is registered again.
        if (mAdapter != null && null == mObserver) {
            mObserver = new CardDataObserver();
            mAdapter.registerDataSetObserver(mObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Scrapped views are dropped on detach, and the observer is nulled so onAttachedToWindow
        // knows to register a fresh one.
        clearScrapView();
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mObserver = null;
        }
    }

    /**
     * 获取第一个可见的子项位置
     */
    public abstract int getFirstVisiblePosition();

    /**
     * 获取最后一个可见的子项位置
     */
    public abstract int getLastVisiblePosition();

    /**
     * 子项布局，本方法创建新的子项并且回收不需要显示的子项
     */
    protected void layoutChildren() {
        // Children with a position in [first, last] mark their slot; others are scrapped unless
        // their pending CardAction started from a visible position, which keeps a card animating
        // out of view. Each unmarked slot then gets a view from create. Example: range 3..6 with
        // children at 3, 5 and 9 and no actions: 9 is scrapped, 4 and 6 are created.
        if (mAdapter == null) { return;}
        int first = getFirstVisiblePosition();
        int last = Math.min(getLastVisiblePosition(), mItemCount - 1);
        // Nothing is created when first lies past the end of the data.
        boolean outOfBounds = first >= mItemCount;
        ArrayList<View> scrapViews = new ArrayList<View>();
        // Zero length when the range is empty, such as with no items, so no slot is ever marked or
        // created.
        boolean[] existedFlags = new boolean[last >= first ? (last - first + 1) : 0];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int position = lp.getPosition();
            if (position >= first && position <= last) {
                existedFlags[position - first] = true;
            } else {
                CardAction action = lp.getAction();
                if (action == null || action.getFromPosition() < first || action.getFromPosition() > last) {
                    scrapViews.add(child);
                }
            }
        }
        // Scrapping waits until after the scan, since removing children while walking them by
        // index would skip the one after each removal.
        for (View child : scrapViews) {
            scrapView(child);
        }
        if (!outOfBounds) {
            for (int i = 0; i < existedFlags.length; i++) {
                if (!existedFlags[i]) {
                    int position = first + i;
                    create(position);
                }
            }
        }
    }

    /**
     * While mRequestDrawSelectorOnTarget is set the selector jumps straight to the target and the
     * flag clears; later frames cover 70% of the remaining gap, rounded, and invalidate until it
     * lands. Example: a 100 px gap closes by 70, 21, 6, 2 and 1.
     */
    protected void drawSelector(Canvas canvas) {
        if (mSelector != null && mTargetPosition != -1) {
            int halfWidth = mSelectorBounds.width() / 2;
            int halfHeight = mSelectorBounds.height() / 2;
            Point point = getCenterPoint(mTargetPosition);
            // Targets are kept relative to the scroller's final offset, so a running scroll does
            // not feed the easing; the current offset is added back into mDrawBounds.
            int selectorCenterX = point.x - mScroller.getFinalX();
            int selectorCenterY = point.y - mScroller.getFinalY();
            if (mRequestDrawSelectorOnTarget) {
                mSelectorBounds.set(selectorCenterX - halfWidth, selectorCenterY - halfHeight, selectorCenterX + halfWidth, selectorCenterY + halfHeight);
                mDrawBounds.set(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
                drawSelector(canvas, mSelector, mDrawBounds);
                mRequestDrawSelectorOnTarget = false;
            } else {
                int bx = mSelectorBounds.centerX();
                int by = mSelectorBounds.centerY();
                int deltaX = Math.round((selectorCenterX - bx) * 0.7f);
                int deltaY = Math.round((selectorCenterY - by) * 0.7f);
                bx += deltaX;
                by += deltaY;
                mSelectorBounds.set(bx - halfWidth, by - halfHeight, bx + halfWidth, by + halfHeight);
                int dx = mScroller.getCurrX();
                int dy = mScroller.getCurrY();
                mDrawBounds.set(bx + dx - halfWidth, by + dy - halfHeight, bx + dx + halfWidth, by + dy + halfHeight);
                drawSelector(canvas, mSelector, mDrawBounds);
                if (bx != selectorCenterX || by != selectorCenterY) {
                    invalidate();
                }
            }
        }
    }

    private void drawSelector(Canvas canvas, Drawable selector, Rect bounds) {
        selector.setBounds(bounds);
        selector.draw(canvas);
    }

    /**
     * The base returns the origin for every position; layout, movement and the selector all read
     * slots through this, so subclasses override it to place cards.
     */
    protected Point getCenterPoint(int position) {
        return new Point(0, 0);
    }

    /**
     * Per-frame working set: one CardAction per attached child (its pending action, else a fresh
     * one at the child's position) plus those the edit methods add. Each edit method clears the
     * shared exists() flags, marks visible slots that will be occupied, then fills every empty
     * slot with an action that creates a view or slides one in from its old slot. commit hands
     * this object to each action as its ActionDirector.
     */
    private class CardTransactor implements CardTransact, ActionDirector {
        private List<CardAction> actions = new ArrayList<CardAction>();
        private int firstVisiblePosition;
        private int lastVisiblePosition;
        private boolean[] exists = null;

        void beginTransaction() {
            // Must run before any edit method, as it fixes the range used by isValid and seeds
            // actions from the children.
            this.firstVisiblePosition = getFirstVisiblePosition();
            this.lastVisiblePosition = Math.min(getLastVisiblePosition(), mItemCount - 1);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                CardAction action = lp.getAction();
                if (null == action) {
                    actions.add(new CardAction(child, lp.getPosition()));
                } else {
                    actions.add(action);
                }
            }
        }

        @Override
        public void refresh() {
            // Visible actions are updated, the rest removed, then empty slots get new views.
            // Example: range 0..3 with cards at 0, 1 and 7: 7 is removed, 0 and 1 updated, 2 and 3
            // created.
            boolean[] flags = exists();
            for (CardAction action : actions) {
                int position = action.getPosition();
                if (isValid(position)) {
                    flags[position - firstVisiblePosition] = true;
                    action.update();
                } else {
                    action.remove();
                }
            }
            for (int i = 0; i < flags.length; i++) {
                if (!flags[i]) {
                    actions.add(CardAction.obtain(firstVisiblePosition + i).create());
                }
            }
        }

        @Override
        public void update(int position) {
            // Only visible positions are updated; obtainAction adds a fresh action when none is at
            // that position.
            if (isValid(position)) {
                obtainAction(position).update();
            }
        }

        /**
         * Inserts that start past the last visible slot leave the screen as it is. Example: visible
         * 5..9 and insert(2, 2) move the cards at 5..9 to 7..11, and the empty slots 5 and 6 get
         * obtain(3).moveTo(5) and obtain(4).moveTo(6), so those items slide in from their old
         * slots.
         */
        @Override
        public void insert(int position, int count) {
            int positionEnd = position + count - 1;
            if (position <= lastVisiblePosition) {
                boolean[] flags = exists();
                for (CardAction action : actions) {
                    int pos = action.getPosition();
                    // Cards at or after the insert point shift by count even when they land out of
                    // view, so they can animate off.
                    if (pos >= position) {
                        pos += count;
                        action.moveTo(pos);
                        if (isValid(pos)) {
                            flags[pos - firstVisiblePosition] = true;
                        }
                    } else if (isValid(pos)) {
                        flags[pos - firstVisiblePosition] = true;
                    }
                }
                // Inserted items that fall in view are created in place.
                for (int i = position; i <= positionEnd; i++) {
                    if (isValid(i)) {
                        actions.add(CardAction.obtain(i).create());
                        flags[i - firstVisiblePosition] = true;
                    }
                }
                for (int i = 0; i < flags.length; i++) {
                    if (!flags[i]) {
                        int pos = firstVisiblePosition + i;
                        if (pos >= position) {
                            actions.add(CardAction.obtain(pos - count).moveTo(pos));
                        } else {
                            actions.add(CardAction.obtain(pos).create());
                        }
                    }
                }
            }
        }

        @Override
        public void remove(int position, int count) {
            // Cards past the removed range shift back by count, those inside it are removed, then
            // gaps at or after position pull in the item from count slots further on. Example:
            // range 0..4 and remove(1, 2): cards 3 and 4 move to 1 and 2, cards 1 and 2 go, and
            // slots 3 and 4 get obtain(5).moveTo(3) and obtain(6).moveTo(4).
            int positionEnd = position + count - 1;
            boolean[] flags = exists();
            for (CardAction action : actions) {
                int pos = action.getPosition();
                if (pos > positionEnd) {
                    pos -= count;
                    action.moveTo(pos);
                    if (isValid(pos)) {
                        flags[pos - firstVisiblePosition] = true;
                    }
                } else if (pos >= position) {
                    action.remove();
                } else if (isValid(pos)) {
                    flags[pos - firstVisiblePosition] = true;
                }
            }
            for (int i = 0; i < flags.length; i++) {
                if (!flags[i]) {
                    int pos = firstVisiblePosition + i;
                    if (pos >= position) {
                        actions.add(CardAction.obtain(pos + count).moveTo(pos));
                    } else {
                        actions.add(CardAction.obtain(pos).create());
                    }
                }
            }
        }

        @Override
        public void move(int fromPosition, int toPosition) {
            // Nothing happens when both ends match or both lie out of view. A forward move lowers
            // cards in (from, to] by one, a backward move raises cards in [to, from), and gaps
            // pull in their neighbor. Example: range 0..4 and move(1, 6): card 1 goes to 6, cards
            // 2..4 to 1..3, and slot 4 gets obtain(5).moveTo(4).
            if (fromPosition == toPosition
                    || (!isValid(fromPosition) && !isValid(toPosition))) {
                return;
            }
            int pos;
            boolean[] flags = exists();
            if (fromPosition < toPosition) {
                for (CardAction action : actions) {
                    pos = action.getPosition();
                    if (pos == fromPosition) {
                        action.moveTo(toPosition);
                    } else if (pos > fromPosition && pos <= toPosition) {
                        pos--;
                        action.moveTo(pos);
                    }
                    if (isValid(action.getPosition())) {
                        flags[action.getPosition() - firstVisiblePosition] = true;
                    }
                }
                for (int i = 0; i < flags.length; i++) {
                    if (!flags[i]) {
                        pos = firstVisiblePosition + i;
                        if (pos == toPosition) {
                            actions.add(CardAction.obtain(fromPosition).moveTo(toPosition));
                        } else if (pos >= fromPosition && pos < toPosition) {
                            actions.add(CardAction.obtain(pos + 1).moveTo(pos));
                        }
                    }
                }
            } else {
                for (CardAction action : actions) {
                    pos = action.getPosition();
                    if (pos == fromPosition) {
                        action.moveTo(toPosition);
                    } else if (pos >= toPosition && pos < fromPosition) {
                        pos++;
                        action.moveTo(pos);
                    }
                    if (isValid(action.getPosition())) {
                        flags[action.getPosition() - firstVisiblePosition] = true;
                    }
                }
                for (int i = 0; i < flags.length; i++) {
                    if (!flags[i]) {
                        pos = firstVisiblePosition + i;
                        if (pos == toPosition) {
                            actions.add(CardAction.obtain(fromPosition).moveTo(toPosition));
                        } else if (pos > toPosition && pos <= fromPosition) {
                            actions.add(CardAction.obtain(pos - 1).moveTo(pos));
                        }
                    }
                }
            }
        }

        @Override
        public void exchange(int fromPosition, int toPosition) {
            // Acts when at least one end is visible; a side with no existing action gets one that
            // slides the item in from the other slot. Example: range 0..4 and exchange(1, 7): card
            // 1 moves to 7 and obtain(7).moveTo(1) brings item 7 into slot 1.
            if (isValid(fromPosition) || isValid(toPosition)) {
                boolean hasExchanged = false, hasRestored = false;
                for (CardAction action : actions) {
                    int pos = action.getPosition();
                    if (pos == fromPosition) {
                        action.moveTo(toPosition);
                        hasExchanged = true;
                    } else if (pos == toPosition) {
                        action.moveTo(fromPosition);
                        hasRestored = true;
                    }
                }
                if (!hasRestored) {
                    actions.add(CardAction.obtain(toPosition).moveTo(fromPosition));
                }
                if (!hasExchanged) {
                    actions.add(CardAction.obtain(fromPosition).moveTo(toPosition));
                }
            }
        }

        /**
         * 执行所有动作
         * @return 是否仍有未完成的动作
         */
        boolean commit() {
            // Every action runs even after one reports unfinished, so all cards advance in the
            // same frame.
            boolean unfinished = false;
            for (CardAction action : actions) {
                if (!action.execute(this)) {
                    unfinished = true;
                }
            }
            return unfinished;
        }

        private boolean isValid(int position) {
            // Inclusive range; empty when last is below first, as when mItemCount is 0 and last is
            // clamped to -1.
            return position >= this.firstVisiblePosition && position <= this.lastVisiblePosition;
        }

        /**
         * Returns the first action at the position, else adds a new one so later calls find it.
         */
        private CardAction obtainAction(int position) {
            for (CardAction action : actions) {
                if (action.getPosition() == position) {
                    return action;
                }
            }
            CardAction action = new CardAction(position);
            actions.add(action);
            return action;
        }

        private boolean[] exists() {
            // One array reused for the transaction and cleared on each call, sized to the range;
            // callers index it as position - firstVisiblePosition after isValid. Example: range
            // 5..9 gives length 5 and slot 7 at index 2.
            if (null == exists) {
                exists = new boolean[lastVisiblePosition >= firstVisiblePosition ? lastVisiblePosition - firstVisiblePosition + 1 : 0];
            } else {
                Arrays.fill(exists, false);
            }
            return exists;
        }

        @Override
        public View createItem(int prevPosition, int nextPosition) {
            // Null for positions outside the data; with a prevPosition the view is bound to
            // nextPosition but first placed at prevPosition's slot, so it can slide from there.
            if (nextPosition >= 0 && nextPosition < mItemCount) {
                if (prevPosition != -1) {
                    return create(prevPosition, nextPosition);
                } else {
                    return create(nextPosition);
                }
            }
            return null;
        }

        @Override
        public void updateItem(View child, int position) {
            // Rebinds, remeasures with the child's current LayoutParams and snaps it to its slot.
            mAdapter.bindView(child, position);
            measureItem(child, position, false);
            layoutItem(child, position);
        }

        @Override
        public boolean moveItemTo(View child, int position) {
            // Moves the center one step toward the slot on each axis and returns true only once
            // both match; a card arriving at an out-of-view slot is scrapped then.
            Point point = getCenterPoint(position);
            int centerX = point.x;
            int centerY = point.y;
            int halfWidth = child.getMeasuredWidth() / 2;
            int halfHeight = child.getMeasuredHeight() / 2;
            float left = child.getX() + halfWidth;
            float top = child.getY() + halfHeight;
            int destLeft = (int)translationTo(left, centerX);
            int destTop = (int)translationTo(top, centerY);
            child.layout(destLeft - halfWidth, destTop - halfHeight, destLeft + halfWidth, destTop + halfHeight);
            if (destLeft == centerX && destTop == centerY) {
                if (!isValid(position)) {
                    scrapView(child);
                }
                return true;
            }
            return false;
        }

        @Override
        public void removeItem(View child) {
            scrapView(child);
        }

        private float translationTo(float src, float dest) {
            // Steps 15% of the remaining distance, at least 1 px, and snaps once under 1 px
            // remains. Example: 0 toward 100 gives 15, then 15 toward 100 gives 27.75, which
            // moveItemTo truncates to 27.
            float delta = dest - src;
            float df = Math.abs(delta);
            if (df < 1) {
                return dest;
            }
            delta = Math.max(df * 0.15f, 1) * (delta > 0 ? 1 : -1);
            return src + delta;
        }
    }

    /**
     * 测量子项的布局，该方法应该在createView()和bindView()完成之后调用
     */
    protected abstract void onMeasureItem(View child, ViewGroup.LayoutParams lp);

    protected void measureItem(View child, int position, boolean create) {
        ViewGroup.LayoutParams lp;
        // A new LayoutParams for a created view replaces whatever the child carried, dropping any
        // CardAction attached to it; otherwise the existing params are measured again.
        if (create) {
            lp = new LayoutParams(position);
        } else {
            lp = child.getLayoutParams();
        }
        onMeasureItem(child, lp);
        child.setLayoutParams(lp);
    }

    private boolean touchModeDrawsInPressedState() {
        return true;
    }

    public void setSelector(int resid) {
        setSelector(getResources().getDrawable(resid));
    }

    public void setSelector(Drawable sel) {
        // Drops the old drawable's callback; bounds come from the drawable's own bounds, else its
        // intrinsic size, else an empty rect. Only width and height matter since drawSelector
        // recenters it; with null, mSelectorBounds keeps its old value.
        if (mSelector != null) {
            mSelector.setCallback(null);
            unscheduleDrawable(mSelector);
        }
        mSelector = sel;
        if (null != mSelector) {
            Rect bounds = mSelector.getBounds();
            if (bounds.width() > 0 && bounds.height() > 0) {
                mSelectorBounds = new Rect(bounds);
            } else {
                int w = mSelector.getIntrinsicWidth();
                int h = mSelector.getIntrinsicHeight();
                if (w > 0 && h > 0) {
                    mSelectorBounds = new Rect(0, 0, w, h);
                } else {
                    mSelectorBounds = new Rect();
                }
            }
        }
    }

    public CardAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CardAdapter adapter) {
        // Clears selection, notifying the listener of the deselect, then registers the observer,
        // resets the queue with a full Change and clamps the target, which becomes 0 when items
        // exist.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        if (mSelectedItem != null) {
            setItemSelection(mSelectedItem, mSelectedPosition, false);
            mSelectedItem = null;
        }
        mSelectedPosition = -1;
        mTargetPosition = -1;
        mAdapter = adapter;
        if (mAdapter != null) {
            mItemCount = mAdapter.getCount();
            mAdapter.registerDataSetObserver(mObserver);
            mHelper.reset();
            mHelper.addOption(new CardOption.Change());
            checkLayout();
            invalidate();
        } else {
            mItemCount = 0;
        }
        requestLayout();
    }

    public abstract void setSelection(int position);

    public abstract void scrollToPosition(int scrollTo);

    /**
     * 获取当前选中项的下标
     */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public View getSelectedItem() {
        return mSelectedItem;
    }

    public View getItem(int position) {
        // Linear search by LayoutParams position; null when no attached child shows it, for
        // example when it is off screen or -1.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.getPosition() == position) {
                return child;
            }
        }
        return null;
    }

    void scrapView(View child) {
        // Removal skips a layout request; the recycler may drop the view instead of keeping it.
        removeViewInLayout(child);
        mRecycler.offer(child);
    }

    void clearScrapView() {
        mRecycler.clear();
    }

    View create(int position) {
        return create(position, position);
    }

    View create(int removePosition, int createPosition) {
        // A recycled view gets its alpha reset to 1; the view is bound and measured for
        // createPosition but placed at removePosition's slot.
        View child = mRecycler.poll();
        if (child == null) {
            child = mAdapter.createView(this);
            child.setLayoutParams(new LayoutParams(createPosition));
        } else if (child.getAlpha() != 1) {
            child.setAlpha(1f);
            invalidate();
        }
        mAdapter.bindView(child, createPosition);
        measureItem(child, createPosition, true);
        layoutItem(child, removePosition);
        addViewInLayout(child, -1, child.getLayoutParams());
        return child;
    }

    private void setItemSelection(View child, int position, boolean selected) {
        child.setSelected(selected);
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onItemSelected(this, child, position, selected);
        }
    }

    @Override
    public boolean performClick() {
        // The selected card is reported if attached, and super always runs afterwards.
        if (mOnClickListener != null) {
            View child = getItem(mSelectedPosition);
            if (child != null) {
                mOnClickListener.onItemClick(this, child, mSelectedPosition);
            }
        }
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        if (mOnLongClickListener != null) {
            View child = getItem(mSelectedPosition);
            if (child != null) {
                mOnLongClickListener.onItemLongClick(this, child, mSelectedPosition);
                return true;
            }
        }
        return super.performLongClick();
    }

    @Override
    public void getFocusedRect(Rect r) {
        // Reports the selected card's rect in this view's coordinates so focus handling targets
        // that card; otherwise the whole view.
        View child = getItem(mSelectedPosition);
        if (child != null && child.getParent() == this) {
            child.getFocusedRect(r);
            offsetDescendantRectToMyCoords(child, r);
        } else {
            super.getFocusedRect(r);
        }
    }

    class CardRecycler {

        /**
         * FIFO pool; offer accepts only while the pool is smaller than the child count, which
         * scrapView has already reduced, so scrapping one of 5 children compares against 4.
         */
        private Queue<View> scrapViews = new LinkedBlockingDeque<View>();

        View poll() {
            return scrapViews.poll();
        }

        void offer(View child) {
            if (scrapViews.size() < getChildCount()) {
                scrapViews.offer(child);
            }
        }

        void clear() {
            scrapViews.clear();
        }
    }

    /**
     * position is the adapter index the child currently shows; action is its pending CardAction,
     * read by layoutChildren and beginTransaction.
     */
    public class LayoutParams extends ViewGroup.LayoutParams {

        private CardAction action;

        // 子项位置的下标
        private int position;

        public LayoutParams(int position) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
        }

        public void setAction(CardAction action) {
            this.action = action;
        }

        public CardAction getAction() {
            return action;
        }

        public int getPosition() {
            return this.position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public class CardDataObserver {

        /**
         * A full change supersedes pending edits, so the queue is reset before the Change is
         * queued.
         */
        public void onChanged() {
            mItemCount = mAdapter.getCount();
            mHelper.reset();
            mHelper.addOption(new CardOption.Change());
            checkLayout();
            invalidate();
        }

        /**
         * Each event only queues an option and invalidates; views change in the next dispatchDraw,
         * while mItemCount updates at once for count-changing events.
         */
        public void onItemChanged(int position) {
            mHelper.addOption(new CardOption.Update(position));
            invalidate();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            mItemCount = mAdapter.getCount();
            mHelper.addOption(new CardOption.Insert(positionStart, itemCount));
            invalidate();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mItemCount = mAdapter.getCount();
            mHelper.addOption(new CardOption.Remove(positionStart, itemCount));
            // Clamps the target in case the removal left it past the new end.
            checkLayout();
            invalidate();
        }

        public void onItemMoved(int fromPosition, int toPosition) {
            mHelper.addOption(new CardOption.Move(fromPosition, toPosition));
            invalidate();
        }

        public void onExchange(int fromPosition, int toPosition) {
            mHelper.addOption(new CardOption.Exchange(fromPosition, toPosition));
            invalidate();
        }
    }

    /**
     * Observers are notified from last to first, so one that unregisters itself in a callback does
     * not shift the indices still to visit.
     */
    static class CardDataObservable extends Observable<CardDataObserver> {

        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemChanged(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemChanged(position);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemMoved(fromPosition, toPosition);
            }
        }

        public void notifyExchanged(int actionPosition, int selectedPosition) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onExchange(actionPosition, selectedPosition);
            }
        }
    }
}
