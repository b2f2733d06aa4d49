/*
 * A generic RecyclerView adapter base that keeps an item list and wires each row's click, focus
 * and key events to optional listeners. Subclasses create their holders and must call
 * super.onBindViewHolder so the listeners get attached. When an event happens, the holder's
 * current position and item are looked up, passed to an overridable protected hook, and then to
 * the matching listener. setList, addList and removeItem send the matching change notifications,
 * while setListNoNotify leaves the refresh to the caller.
 */
package com.selnolia.sonymusic.base;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SonyBaseRecyclerAdapter<T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list constructor stores the given list itself rather than a copy, so later setList and
     * addList calls change that list in place.
     */
    private List<T> data = new ArrayList<>();
    private ItemClickListener<T> clickListener;
    private ItemFocusedListener<T> focusedListener;
    private ItemKeyListener<T> keyListener;
    /**
     * Public so that subclasses can call it from their own views, such as a "more" button.
     */
    public ItemMoreListener<T> moreListener;

    public SonyBaseRecyclerAdapter() {

    }

    public SonyBaseRecyclerAdapter(List<T> list) {
        this.data = list;
    }

    /**
     * A null value is ignored. Otherwise the elements are copied in, the passed list is not kept,
     * and the whole list is refreshed.
     */
    public void setList(List<T> value) {
        if (value == null) return;
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(value);
        notifyDataSetChanged();
    }

    public void addList(List<T> value) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The old size becomes the insertion start. For example, 10 items plus 3 new ones reports
        // 3 items inserted at index 10.
        int positionStart = data.size();
        data.addAll(value);
        notifyItemRangeInserted(positionStart, value.size());
    }

    /**
     * Replaces the contents without any notification, so the caller must notify before the change
     * shows on screen.
     */
    public void setListNoNotify(List<T> value) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(value);
    }

    /**
     * Returns null for out-of-range positions, including -1, instead of throwing.
     */
    public T getItem(int position) {
        if (position > -1 && position < getItemCount()) {
            return data.get(position);
        } else {
            return null;
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored. notifyItemRemoved lets the rows after it move up.
        if (position > -1 && position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Listeners look up the item and position when the event happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The position is NO_POSITION once the holder has been removed or while its
                // position is pending, and the event is then dropped.
                if (pos == RecyclerView.NO_POSITION) return;
                onItemClick(v, holder, getItem(pos), pos);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                onItemFocusChange(view, holder, getItem(pos), pos, b);
            }
        });
        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int pos = holder.getAdapterPosition();
                // Returning false when there is no position lets other key handlers still run.
                if (pos == RecyclerView.NO_POSITION) return false;
                boolean ret = onItemKey(v, holder, getItem(pos), pos, keyCode, event);
                return ret;
            }
        });

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null; both adapters shown here override it.
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void onItemClick(View view, VH holder, T item, int position) {
        if (clickListener != null)
            clickListener.itemClick(item, position);
    }

    /**
     * hasFocus is not forwarded, so the listener is called the same way when focus is gained and
     * when it is lost.
     */
    protected void onItemFocusChange(View view, VH holder, T item, int position, boolean hasFocus) {
        if (focusedListener != null)
            focusedListener.itemFocused(item, position);
    }

    /**
     * Always returns false, so no key is consumed here even with a listener set. The listener gets
     * the event action and so sees both key down and key up.
     */
    protected boolean onItemKey(View view, VH holder, T item, int position, int keyCode, KeyEvent event) {
        if (keyListener != null)
            keyListener.itemKey(item, position, event.getAction(), keyCode);
        return false;
    }

    public void scaleAnimate(VH holder, float scale, long duration) {
        // Scales the row on both axes and sets translationZ to 1 so it draws above its neighbours.
        // For example, scale 1.1f with duration 200 enlarges the row by 10% over 200 ms.
        ViewCompat.animate(holder.itemView).scaleX(scale).scaleY(scale).translationZ(1).setDuration(duration).start();
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    public void setItemFocusedListener(ItemFocusedListener<T> listener) {
        this.focusedListener = listener;
    }

    public void setItemKeyListener(ItemKeyListener<T> listener) {
        this.keyListener = listener;
    }

    public void setItemMoreListener(ItemMoreListener<T> listener) {
        this.moreListener = listener;
    }

    public interface ItemClickListener<T> {
        void itemClick(T item, int position);
    }

    public interface ItemFocusedListener<T> {
        void itemFocused(T item, int position);
    }

    public interface ItemKeyListener<T> {
        void itemKey(T item, int position, int action, int keyCode);
    }

    public interface ItemMoreListener<T> {
        void itemMore(T item, int position);
    }


}
