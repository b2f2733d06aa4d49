/*
 * Holds a list of items for a RecyclerView and turns each replacement or append of that list into
 * matching notify calls, falling back to notifyDataSetChanged in some cases. onBindViewHolder
 * gives every bound holder an ItemListener, which routes click, long-click, focus and key events
 * to the overridable onItem* methods. Those methods read the holder's current adapter position,
 * check that it lies inside the list, and pass the list and position to the optional listener.
 * Focus gains are also stored in focusedPosition, which getFocusIndex reports. Subclasses create
 * the views and must call super.onBindViewHolder to keep the event routing.
 */
package org.garrotec.tool.recycle;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 添加了点击事件的RecyclerView.Adapter
 *
 * @param <T>  数据类型
 * @param <VH> VH的派生类
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements TaskAdapter<T> {

    /**
     * The constructor and the setList overloads store the list as given, while add and addAll swap
     * in a new ArrayList copy, so the caller's list or the immutable empty default is never
     * appended to in place.
     */
    private List<T> list;

    private OnItemClickListener<T> onItemClickListener;

    private OnItemLongClickListener<T> onItemLongClickListener;

    private OnItemFocusChangeListener<T> onItemFocusChangeListener;

    private OnItemKeyListener<T> onItemKeyListener;

    /**
     * Adapter position of the latest item to gain focus; it starts at NO_POSITION (-1) and is not
     * reset on focus loss, so it keeps the last focused row.
     */
    private int focusedPosition = RecyclerView.NO_POSITION;

    /**
     * Starts from an immutable empty list so that getItemCount returns 0 without null checks.
     */
    public BaseRecyclerAdapter() {
        list = Collections.emptyList();
        onItemClickListener = null;
        onItemLongClickListener = null;
        onItemFocusChangeListener = null;
        onItemKeyListener = null;
    }

    public BaseRecyclerAdapter(List<T> list) {
        this.list = list;
        onItemClickListener = null;
        onItemLongClickListener = null;
        onItemFocusChangeListener = null;
        onItemKeyListener = null;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With animation, the new list is stored before any notify so that layout reads the new data.
     * Removals are sent before insertions, and each call shifts later rows, so the result's ranges
     * must use positions that fit that order.
     */
    @Override
    public void setList(RecycleResult<T> result) {
        if (result.isDoAnimation()) {
            list = result.getList();
            for (PositionCount positionCount : result.getRemovedPositions()) {
                notifyItemRangeRemoved(positionCount.getPosition(), positionCount.getCount());
            }
            for (PositionCount positionCount : result.getInsertedPositions()) {
                notifyItemRangeInserted(positionCount.getPosition(), positionCount.getCount());
            }
            for (int changeIndex : result.getChangedPositions()) {
                notifyItemChanged(changeIndex);
            }
        } else {
            // Without animation, the shared prefix is reported as changed and only the size
            // difference as inserted or removed; e.g. 3 old and 5 new items give changed (0,3)
            // plus inserted (3,2), while 5 old and 3 new give changed (0,3) plus removed (3,2).
            int oldCount = list.size();
            list = result.getList();
            int newCount = list.size();
            if (newCount > oldCount) {
                notifyItemRangeChanged(0, oldCount);
                notifyItemRangeInserted(oldCount, newCount - oldCount);
            } else if (oldCount > newCount) {
                notifyItemRangeChanged(0, newCount);
                notifyItemRangeRemoved(newCount, oldCount - newCount);
            } else if (list.size() > 0) {
                notifyItemRangeChanged(0, newCount);
            }
        }
    }

    /**
     * doAnim must run before list is replaced, because its list.size() check refers to the old
     * list. Per-index removes, inserts and changes follow; otherwise the whole list is refreshed.
     */
    public void setList(FilterResult<T> result) {
        boolean isDoAnimation = this.doAnim(result);
        list = result.getList();
        if (isDoAnimation) {
            for (int removeIndex : result.getRemovedPositions()) {
                notifyItemRemoved(removeIndex);
            }
            for (int insertIndex : result.getInsertPositions()) {
                notifyItemInserted(insertIndex);
            }
            for (int changeIndex : result.getChangePositions()) {
                notifyItemChanged(changeIndex);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Animates only when the result asks for it and both the old and the new list are non-empty;
     * subclasses can override this to refuse animation.
     */
    protected boolean doAnim(FilterResult<T> result) {
        return result.isDoAnimation() && list.size() > 0 && result.getList().size() > 0;
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Same value as getFocusedPosition, NO_POSITION when nothing has had focus.
     */
    @Override
    public int getFocusIndex() {
        return focusedPosition;
    }

    /**
     * Linear scan with equals, so elements must be non-null; only the first equal item is
     * refreshed, and no match sends no notify.
     */
    public void updateItem(T item) {
        List<T> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(item)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * On an empty adapter this uses a full refresh rather than an insert at 0; otherwise the new
     * item's position is the old count.
     */
    public void add(T t) {
        int oldCount = getItemCount();
        List<T> newList = new ArrayList<>(getList());
        newList.add(t);
        list = newList;
        if (oldCount > 0) {
            notifyItemInserted(oldCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * e.g. 4 existing items plus 3 added give notifyItemRangeInserted(4, 3).
     */
    public void addAll(List<T> addedList) {
        int oldCount = getItemCount();
        List<T> newList = new ArrayList<>(getList());
        newList.addAll(addedList);
        list = newList;
        if (oldCount > 0) {
            notifyItemRangeInserted(oldCount, addedList.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Sends no notify, so the caller must notify afterwards or the RecyclerView's rows may no
     * longer match getItemCount.
     */
    public void setListWithoutRefresh(List<T> list) {
        this.list = list;
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 设置点击监听
     *
     * @param onItemClickListener 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置长点击监听
     *
     * @param onItemLongClickListener 长点击监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 设置焦点变化监听
     *
     * @param onItemFocusChangeListener 焦点变化监听
     */
    public void setOnItemFocusChangeListener(OnItemFocusChangeListener<T> onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * 设置按键监听
     *
     * @param onItemKeyListener 按键监听
     */
    public void setOnItemKeyListener(OnItemKeyListener<T> onItemKeyListener) {
        this.onItemKeyListener = onItemKeyListener;
    }

    /**
     * Keeps the holder rather than a position, so each event reads the holder's position at event
     * time and stays correct after rows are inserted or removed.
     */
    private class ItemListener implements View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener, View.OnKeyListener {

        private VH holder;

        private ItemListener(VH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            BaseRecyclerAdapter.this.onItemClick(v, holder);
        }

        @Override
        public boolean onLongClick(View v) {
            return BaseRecyclerAdapter.this.onItemLongClick(v, holder);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            BaseRecyclerAdapter.this.onItemFocusChange(v, holder, hasFocus);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return BaseRecyclerAdapter.this.onItemKey(v, holder, keyCode, event);
        }
    }

    /**
     * 为item设置点击、焦点变化、长点击和按键监听
     *
     * @param holder   item的ViewHolder
     * @param position item位置
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A new listener on each bind replaces the one left on a recycled itemView.
        ItemListener itemListener = new ItemListener(holder);
        holder.itemView.setOnClickListener(itemListener);
        holder.itemView.setOnFocusChangeListener(itemListener);
        holder.itemView.setOnLongClickListener(itemListener);
        holder.itemView.setOnKeyListener(itemListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getDataSize() {
        return list.size();
    }

    /**
     * 子类可以重写该方法实现自定义点击事件
     * 注意item有可能没有被赋予数据或者布局被隐藏（网格或瀑布流布局时），建议调用后先判断holder的权限
     *
     * @param view   item
     * @param holder item的ViewHolder
     */
    protected void onItemClick(View view, VH holder) {
        if (onItemClickListener != null) {
            // getAdapterPosition gives NO_POSITION (-1) for a holder that is pending or removed;
            // the range check drops that as well as rows past the end.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                onItemClickListener.onItemClick(view, list, position);
            }
        }
    }

    /**
     * 子类可以重写该方法实现自定义长点击事件
     * 注意item有可能没有被赋予数据或者布局被隐藏（网格或瀑布流布局时），建议调用后先判断holder的权限
     *
     * @param view   item
     * @param holder item的ViewHolder
     * @return 是否消费
     */
    protected boolean onItemLongClick(View view, VH holder) {
        if (onItemLongClickListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                return onItemLongClickListener.onItemLongClick(view, list, position);
            }
        }
        // Not consumed when no listener is set or the position is out of range, so the view's
        // default long-click handling continues.
        return false;
    }

    /**
     * 子类可以重写该方法实现自定义焦点变化事件
     * 注意item有可能没有被赋予数据或者布局被隐藏（网格或瀑布流布局时），建议调用后先判断holder的权限
     *
     * @param view     item
     * @param holder   item的ViewHolder
     * @param hasFocus 是否获取焦点
     */
    protected void onItemFocusChange(View view, VH holder, boolean hasFocus) {
        // Any focus gain is recorded before the range and listener checks, even a -1 position, so
        // focusedPosition can become NO_POSITION; a focus loss leaves it as it is.
        int position = holder.getAdapterPosition();
        if (hasFocus) {
            focusedPosition = position;
        }
        if (position >= 0 && position < getItemCount() && onItemFocusChangeListener != null) {
            onItemFocusChangeListener.onItemFocusChange(view, hasFocus, list, position);
        }
    }

    /**
     * 子类可以重写该方法实现自定义按键事件
     * 注意item有可能没有被赋予数据或者布局被隐藏（网格或瀑布流布局时），建议调用后先判断holder的权限
     *
     * @param view     item
     * @param holder   item的ViewHolder
     * @param keyCode  按键码
     * @param keyEvent 事件
     * @return 是否消费掉了该事件
     */
    protected boolean onItemKey(View view, VH holder, int keyCode, KeyEvent keyEvent) {
        if (onItemKeyListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                return onItemKeyListener.onItemKey(view, keyCode, keyEvent, list, position);
            }
        }
        return false;
    }

    /**
     * Listeners get the whole backing list plus the index, not the item, and read the item with
     * list.get(position).
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, List<T> list, int position);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, List<T> list, int position);
    }

    public interface OnItemFocusChangeListener<T> {
        void onItemFocusChange(View view, boolean hasFocus, List<T> list, int position);
    }

    public interface OnItemKeyListener<T> {
        boolean onItemKey(View view, int keyCode, KeyEvent keyEvent, List<T> list, int position);
    }
}
