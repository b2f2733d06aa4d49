/*
 * Generic RecyclerView adapter base that holds the item list and routes click, focus and key
 * events of each bound item view to overridable hooks. By default those hooks forward to listeners
 * registered by the host. Subclasses call super.onBindViewHolder so the per-item listeners get
 * attached, then bind their own views. The list changes through setList, addList or
 * setListNoNotify, and getItem reads from it with a range check.
 */
package com.selnolia.calmradio.base;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Backing list, starting empty; the list constructor uses the caller's list object instead, so
     * later changes act on that same object.
     */
    private List<T> data = new ArrayList<>();
    private ItemClickListener<T> clickListener;
    private ItemFocusedListener<T> focusedListener;
    private ItemKeyListener<T> keyListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * Replaces the contents rather than the reference. If list is the adapter's own backing list,
     * clear empties it first and the result is an empty list.
     */
    public void setList(List<T> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        // Only the appended range is announced: with 5 items and 3 added, positions 5 to 7 are
        // reported as inserted.
        int start = this.data.size();
        this.data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Same as setList but without any notification, so the caller must notify the adapter before
     * the view reflects the change.
     */
    public void setListNoNotify(List<T> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(list);
    }

    public T getItem(int position) {
        // Returns null rather than throwing for positions outside 0 to size-1.
        return position > -1 && position < getItemCount() ? data.get(position) : null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The item and position are captured at bind time, so the listeners report the values from
        // this holder's last bind until it is rebound.
        final T itemData = getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v, holder, itemData, position);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onItemFocusChange(v, holder, itemData, position, hasFocus);
            }
        });
        holder.itemView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return onItemKey(v, holder, itemData, position, keyCode, event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void onItemClick(View view, VH holder, T data, int position) {
        if (clickListener != null) {
            clickListener.itemClick(data, position);
        }
    }

    /**
     * Called both when the view gains focus and when it loses it; hasFocus is not passed on to the
     * listener.
     */
    protected void onItemFocusChange(View view, VH holder, T data, int position, boolean hasFocus) {
        if (focusedListener != null) {
            focusedListener.itemFocused(data, position);
        }
    }

    protected boolean onItemKey(View view, VH holder, T data, int position, int keyCode, KeyEvent event) {
        if (keyListener != null) {
            keyListener.itemKey(data, position, event.getAction(), keyCode);
        }
        // Always returns false here, so the key event is not consumed and the view's default key
        // handling still runs.
        return false;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base returns null; each concrete adapter supplies its own holder.
        return null;
    }

    /**
     * Scales the item view equally on both axes and raises it to 1 on Z over the given duration in
     * ms; a scale of 1 returns it to normal size.
     */
    public void scaleAnimate(VH holder, float scale, long duration) {
        ViewCompat.animate(holder.itemView).scaleX(scale).scaleY(scale)
                .translationZ(1).setDuration(duration).start();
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

    public interface ItemClickListener<T> {
        void itemClick(T data, int position);
    }

    public interface ItemFocusedListener<T> {
        void itemFocused(T data, int position);
    }

    public interface ItemKeyListener<T> {
        void itemKey(T data, int position, int action, int keyCode);
    }
}
