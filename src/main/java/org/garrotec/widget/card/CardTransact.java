package org.garrotec.widget.card;

/**
 * The data changes a card view replays onto the cards on screen.
 */
interface CardTransact {

    void refresh();

    void update(int position);

    void insert(int position, int count);

    void remove(int position, int count);

    void move(int fromPosition, int toPosition);

    void exchange(int fromPosition, int toPosition);
}
