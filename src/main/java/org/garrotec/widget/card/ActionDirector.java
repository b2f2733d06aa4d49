package org.garrotec.widget.card;

import android.view.View;

/**
 * Carries out a CardAction on the view: makes, rebinds, moves and removes card views.
 */
interface ActionDirector {

    /**
     * A new card for the item at nextPosition, placed first at prevPosition's slot; null if none.
     */
    View createItem(int prevPosition, int nextPosition);

    void updateItem(View child, int position);

    /**
     * Moves the card one step toward its slot; true once it is there.
     */
    boolean moveItemTo(View child, int position);

    void removeItem(View child);
}
