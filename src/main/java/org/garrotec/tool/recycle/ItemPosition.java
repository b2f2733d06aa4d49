package org.garrotec.tool.recycle;

/**
 * An item with the adapter position it had when the old list was scrapped.
 */
public class ItemPosition<T> {

    private T item;
    private int position;

    public ItemPosition(T item, int position) {
        this.item = item;
        this.position = position;
    }

    public T getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
