package com.selnolia.control.phone.base;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.FilterResult;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Starts as an immutable empty list; add and addAll copy into a new ArrayList, so they still
     * work from here.
     */
    private List<T> list = Collections.emptyList();
    private OnItemClickListener<T> onItemClickListener = null;
    private OnItemLongClickListener<T> onItemLongClickListener = null;
    private OnItemFocusChangeListener<T> onItemFocusChangeListener = null;
    private OnItemKeyListener<T> onItemKeyListener = null;

    /**
     * Instantiates a new Base recycler adapter.
     */
    public BaseRecyclerAdapter() {
    }

    /**
     * Instantiates a new Base recycler adapter.
     *
     * @param list the list
     */
    public BaseRecyclerAdapter(List<T> list) {
        // Keeps the caller's list by reference, not a copy.
        this.list = list;
    }

    /**
     * Gets list.
     *
     * @return the list
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Sets list.
     *
     * @param list the list
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Notifies removals first, then inserts, then changes, so each position set must be valid at
     * the point it is applied.
     */
    public void setList(FilterResult<T> filterResult) {
        boolean isAnimations = filterResult.isDoAnimation();
        // Item animations need content on both sides; going from or to empty always uses a full
        // refresh.
        if (list.size() <= 0 || filterResult.getList().size() <= 0) {
            isAnimations = false;
        }
        this.list = filterResult.getList();
        if (isAnimations) {
            for (int removedP : filterResult.getRemovedPositions()) {
                notifyItemRemoved(removedP);
            }

            for (int insertP : filterResult.getInsertPositions()) {
                notifyItemInserted(insertP);
            }
            for (int changeP : filterResult.getChangePositions()) {
                notifyItemChanged(changeP);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void add(T t) {
        // Read before the copy, so it equals the new item's position.
        int goInertAtIndex = getItemCount();
        List<T> ts = new ArrayList<>(getList());
        ts.add(t);
        this.list = ts;
        // An empty list gets a full refresh instead of an insert notice.
        if (goInertAtIndex > 0) {
            notifyItemInserted(goInertAtIndex);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> ts) {
        int goInertAtIndex = getItemCount();
        List<T> ts1 = new ArrayList<>(getList());
        ts1.addAll(ts);
        this.list = ts1;
        if (goInertAtIndex > 0) {
            // For example, 10 existing items plus 3 new ones give notifyItemRangeInserted(10, 3).
            notifyItemRangeInserted(goInertAtIndex, ts.size());
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置最新的LIST，不执行REFRESH
     */
    public void setListWithoutRefresh(List<T> list) {
        // The caller must issue the matching notify call, or the view falls out of step with the
        // data.
        this.list = list;
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        // No bounds check; an invalid position throws.
        return list.get(position);
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets on item long click listener.
     *
     * @param onItemLongClickListener the on item long click listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Sets on item focus change listener.
     *
     * @param onItemFocusChangeListener the on item focus change listener
     */
    public void setOnItemFocusChangeListener(OnItemFocusChangeListener<T> onItemFocusChangeListener) {
        this.onItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Sets on item key listener.
     *
     * @param onItemKeyListener the on item key listener
     */
    public void setOnItemKeyListener(OnItemKeyListener<T> onItemKeyListener) {
        this.onItemKeyListener = onItemKeyListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Listeners read the holder's position when the event fires, so items that moved after
        // binding still report correctly. Subclasses must call super to keep them.
        ItemListener itemListener = new ItemListener(holder);
        holder.itemView.setOnClickListener(itemListener);
        holder.itemView.setOnFocusChangeListener(itemListener);
        holder.itemView.setOnLongClickListener(itemListener);
        holder.itemView.setOnKeyListener(itemListener);
    }

    @Override
    public int getItemCount() {
        // A null list, possible through setList(null), counts as zero items instead of throwing.
        try {
            return list.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * On item click.
     *
     * @param view   the view
     * @param holder the holder
     */
    protected void onItemClick(View view, VH holder) {
        if (onItemClickListener != null) {
            // The position is -1 while a layout is pending; the range check drops such events.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                onItemClickListener.onItemClick(view, list, position);
            }
        }
    }

    /**
     * On item long click.
     *
     * @param view   the view
     * @param holder the holder
     */
    protected boolean onItemLongClick(View view, VH holder) {
        if (onItemLongClickListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                // Returns false when there is no listener or the position is stale, so the long
                // click is not consumed.
                return onItemLongClickListener.onItemLongClick(view, list, position);
            }
        }
        return false;
    }

    /**
     * On item focus change.
     *
     * @param v        the view
     * @param holder   the holder
     * @param hasFocus the has focus
     */
    protected void onItemFocusChange(View v, VH holder, boolean hasFocus) {
        if (onItemFocusChangeListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                onItemFocusChangeListener.onItemFocusChange(v, hasFocus, list, position);
            }
        }
    }

    /**
     * On item key.
     *
     * @param v       the view
     * @param holder  the holder
     * @param keyCode the key code
     * @param event   the event
     * @return the boolean
     */
    protected boolean onItemKey(View v, VH holder, int keyCode, KeyEvent event) {
        if (onItemKeyListener != null) {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < getItemCount()) {
                return onItemKeyListener.onItemKey(v, keyCode, event, list, position);
            }
        }
        return false;
    }

    /**
     * One object serves all four listener roles for a single holder.
     */
    private class ItemListener implements View.OnClickListener,
            View.OnFocusChangeListener,
            View.OnLongClickListener,
            View.OnKeyListener {
        private VH holder;

        private ItemListener(VH holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            onItemClick(v, holder);
        }

        @Override
        public boolean onLongClick(View v) {
            return onItemLongClick(v, holder);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            onItemFocusChange(v, holder, hasFocus);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return onItemKey(v, holder, keyCode, event);
        }
    }

    /**
     * The interface On item click listener.
     *
     * @param <T> the type parameter
     */
    public interface OnItemClickListener<T> {
        /**
         * On item click.
         *
         * @param v     the view
         * @param list  the list
         * @param index the index
         */
        void onItemClick(View v, List<T> list, int index);
    }

    /**
     * The interface On item long click listener.
     *
     * @param <T> the type parameter
     */
    public interface OnItemLongClickListener<T> {
        /**
         * On item long click.
         *
         * @param view  the view
         * @param list  the list
         * @param index the index
         */
        boolean onItemLongClick(View view, List<T> list, int index);
    }

    /**
     * The interface On item focus change listener.
     *
     * @param <T> the type parameter
     */
    public interface OnItemFocusChangeListener<T> {
        /**
         * On item focus change.
         *
         * @param v        the view
         * @param hasFocus the has focus
         * @param list     the list
         * @param index    the index
         */
        void onItemFocusChange(View v, boolean hasFocus, List<T> list, int index);
    }

    /**
     * The interface On item key listener.
     *
     * @param <T> the type parameter
     */
    public interface OnItemKeyListener<T> {
        /**
         * On item key boolean.
         *
         * @param view    the view
         * @param keyCode the key code
         * @param event   the event
         * @param list    the list
         * @param index   the index
         * @return the boolean
         */
        boolean onItemKey(View view, int keyCode, KeyEvent event, List<T> list, int index);
    }
}
