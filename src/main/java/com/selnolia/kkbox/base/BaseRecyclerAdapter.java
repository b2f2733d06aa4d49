/*
 * Keeps a RecyclerView adapter's item list and sends click, focus and key events from each bound
 * row to optional listeners. The list changes through setList, addList, setListNoNotify and
 * removeItem, and all of them except setListNoNotify send the matching notify call.
 * onBindViewHolder attaches three view listeners per row. When an event fires, each one reads the
 * holder's current position, looks up the item and calls a protected hook. Subclasses can override
 * these hooks; by default they pass the event to the public listener fields.
 */
package com.selnolia.kkbox.base;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	/**
	 * The list-taking constructor stores the caller's list itself, so setList, addList and
	 * removeItem later change that same list object.
	 */
	private List<T> data = new ArrayList<>();
	@Nullable
	public ItemClickListener<T> clickListener;
	@Nullable
	public ItemFocusedListener<T> focusedListener;
	@Nullable
	public ItemKeyListener<T> keyListener;

	public BaseRecyclerAdapter() {
	}

	public BaseRecyclerAdapter(@NonNull List<T> data) {
		this.data = data;
	}

	/**
	 * Clears and refills the current list in place and then redraws every row with
	 * notifyDataSetChanged.
	 */
	public void setList(@NonNull List<T> data) {
		if (this.data == null) {
			this.data = new ArrayList<>();
		}
		this.data.clear();
		this.data.addAll(data);
		notifyDataSetChanged();
	}

	public void addList(@NonNull List<T> data) {
		if (this.data == null) {
			this.data = new ArrayList<>();
		}
		// start is the size before appending, so with 3 items and 2 new ones, rows 3 and 4 are
		// reported as inserted.
		int start = this.data.size();
		this.data.addAll(data);
		notifyItemRangeInserted(start, data.size());
	}

	/**
	 * Replaces the contents like setList but sends no notification, leaving it to the caller to
	 * tell the RecyclerView.
	 */
	public void setListNoNotify(@NonNull List<T> data) {
		if (this.data == null) {
			this.data = new ArrayList<>();
		}
		this.data.clear();
		this.data.addAll(data);
	}

	@Nullable
	public T getItem(int position) {
		// Valid positions are 0 to size-1; for example -1 or size gives null instead of an
		// exception.
		if (position > -1 && position < getItemCount()) {
			return this.data.get(position);
		}
		return null;
	}

	public void removeItem(int position) {
		// An out-of-range position is ignored, with no removal and no notification.
		if (position > -1 && position < getItemCount()) {
			this.data.remove(position);
			notifyItemRemoved(position);
		}
	}

	@Override
	public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull VH holder, int position) {
		// The listeners look up the item and position when the event happens.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = holder.getAdapterPosition();
				// NO_POSITION is returned while the holder's item is being removed or the data is
				// being rebuilt; the event is dropped then.
				if (pos == RecyclerView.NO_POSITION) return;
				onItemClick(v, holder, getItem(pos), pos);
			}
		});
		holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				int pos = holder.getAdapterPosition();
				if (pos == RecyclerView.NO_POSITION) return;
				onItemFocusChange(v, holder, getItem(pos), pos, hasFocus);
			}
		});
		holder.itemView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				int pos = holder.getAdapterPosition();
				// Returning false leaves the key event to the view's default handling.
				if (pos == RecyclerView.NO_POSITION) return false;
				return onItemKey(v, holder, getItem(pos), pos, keyCode, event);
			}
		});
	}

	@Override
	public int getItemCount() {
		return this.data.size();
	}

	protected void onItemClick(View view, VH holder, T item, int position) {
		if (clickListener != null) {
			clickListener.itemClick(item, position);
		}
	}

	/**
	 * hasFocus is not forwarded, so the listener fires both when a row gains focus and when it
	 * loses it.
	 */
	protected void onItemFocusChange(View view, VH holder, T item, int position, boolean hasFocus) {
		if (focusedListener != null) {
			focusedListener.itemFocused(item, position);
		}
	}

	/**
	 * The listener gets event.getAction() as its state argument, for example ACTION_DOWN then
	 * ACTION_UP for one press; the hook always returns false, so keys are never consumed unless a
	 * subclass overrides it.
	 */
	protected boolean onItemKey(View view, VH holder, T item, int position, int keyCode, KeyEvent event) {
		if (keyListener != null) {
			keyListener.itemKey(item, position, event.getAction(), keyCode);
		}
		return false;
	}

	/**
	 * translationZ 1 lifts the row above its neighbours; scaling back to 1.0 with this method
	 * restores the size but leaves Z at 1.
	 */
	public void scaleAnimate(VH holder, float scale, long duration) {
		ViewCompat.animate(holder.itemView).scaleX(scale).scaleY(scale).translationZ(1).setDuration(duration).start();
	}

	public void setItemClickListener(@Nullable ItemClickListener<T> clickListener) {
		this.clickListener = clickListener;
	}

	public void setItemFocusedListener(@Nullable ItemFocusedListener<T> focusedListener) {
		this.focusedListener = focusedListener;
	}

	public void setItemKeyListener(@Nullable ItemKeyListener<T> keyListener) {
		this.keyListener = keyListener;
	}

	public interface ItemClickListener<T> {
		void itemClick(T data, int position);
	}

	public interface ItemFocusedListener<T> {
		void itemFocused(T data, int position);
	}

	public interface ItemKeyListener<T> {
		void itemKey(T data, int position, int state, int keyCode);
	}

	public interface ItemMoreListener<T> {
		void itemMore(T data, int position);
	}
}
