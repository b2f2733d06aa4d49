package org.garrotec.widget.card;

import android.view.View;
import android.view.ViewGroup;

/**
 * An Adapter object acts as a bridge between an {@link CardAdapterView} and
 * the underlying data for that view. The Adapter provides access to the data items.
 * The Adapter is also responsible for making a {@link android.view.View} for
 * each item in the data set.
 */
public abstract class CardAdapter {

	/**
	 * Every notify method forwards to this single observable, so all registered observers receive
	 * each change.
	 */
	private final CardAdapterView.CardDataObservable mObservable = new CardAdapterView.CardDataObservable();
	
	/**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(CardAdapterView.CardDataObserver observer) {
        mObservable.registerObserver(observer);
    }

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(CardAdapterView.CardDataObserver observer) {
        mObservable.unregisterObserver(observer);
    }
    
    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public void notifyDataSetChanged() {
        // Use this for a change that per-item notifications cannot describe. Observers are asked
        // to refresh everything.
        mObservable.notifyChanged();
    }
    
    /**
     * Get the count of items that the Adapter represented.
     */
    public abstract int getCount();

    /**
     * Override to create a view required by an item
     *
     * @param  parent  The view that parent this created view
     * also this parameter might be useful for {@link android.view.LayoutInflater#inflate}
     * @see  View#getLayoutParams()
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Override to bind data of specified position to the view
     *
     * @param view  The view to bind the position data
     * @param position The position in the adapter to use for binding data
     */
    public abstract void bindView(View view, int position);
    
    
    /////////////////////////////////////////////////////////////
    //  following methods notify the registered observers of item changes
    //////////////////////////////////////////////////////////////

	/**
	 * Notify that the dataset has changed at a specified position.
	 *
	 * @param position The position index in the adapter
	 */
    public final void notifyItemChanged(int position) {
        // Only the item at this position changed. Positions of other items stay the same.
        mObservable.notifyItemChanged(position);
    }

    /**
     * Notify the adapter of the newly inserted data at the specified position.
     *
     * @param position of the newly occupied data item in the adapter
     */
    public final void notifyItemInserted(int position) {
        // Sent as a range of length 1, so observers get the same callback as
        // notifyItemRangeInserted.
        mObservable.notifyItemRangeInserted(position, 1);
    }

    /**
     * Notify the adapter of the newly inserted data at the specified range.
     *
     * @param positionStart The position of the first inserted data item
     * @param itemCount The number of the newly occupied data items in the adapter
     * @see #notifyItemInserted(int)
     */
    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        mObservable.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Notify the Adapter that an item reflected in the dataset current position has moved to the target position.
     *
     * @param fromPosition Previous position
     * @param toPosition New position for the item
     * @see #notifyItemInserted(int)
     * @see #notifyItemRemoved(int)
     */
    public final void notifyItemMoved(int fromPosition, int toPosition) {
        // Arguments are passed on in the same from-then-to order.
        mObservable.notifyItemMoved(fromPosition,toPosition);
    }

    /**
     * Notify the Adapter that the item at the given position has been removed
     * from the dataset.
     *
     * @param position former position of the item
     * @see #notifyItemInserted(int)
     */
    public final void notifyItemRemoved(int position) {
        // Sent as a range of length 1, so observers get the same callback as
        // notifyItemRangeRemoved.
        mObservable.notifyItemRangeRemoved(position,1);
    }
    
    /**
     * Notify the adapter of the newly removed data at the specified range.
     *
     * @param positionStart The former position of the first removed data item
     * @param itemCount The number of the removed data items in the adapter
     * @see #notifyItemRemoved(int)
     */
    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        mObservable.notifyItemRangeRemoved(positionStart,itemCount);
    }
    
    /**
     * Notify the adapter that one data item in the dataset has been exchanged with another at a specified position.
     *
     * @param position Old position for the item
     * @param positionExchanged Another position in the dataset that the item is exchanged with
     */
    public final void notifyItemExchanged(int position, int positionExchanged) {
        // Sent as a separate exchange notification, not as two moves, so both positions swap in
        // one change.
        mObservable.notifyExchanged(position,positionExchanged);
    }
}
