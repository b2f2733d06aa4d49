package org.garrotec.tool.recycle;

import java.util.List;

/**
 * The window of old items around the focus that the new list is compared with.
 */
public class ScrapList<T> {

    private List<ItemPosition<T>> items;
    private int centerIndex;
    private int focusPosition;
    private int size;
    private int maxVisibleItemCount;

    public ScrapList(List<ItemPosition<T>> items, int centerIndex, int focusPosition, int size, int maxVisibleItemCount) {
        this.items = items;
        this.centerIndex = centerIndex;
        this.focusPosition = focusPosition;
        this.size = size;
        this.maxVisibleItemCount = maxVisibleItemCount;
    }

    public List<ItemPosition<T>> getItems() {
        return items;
    }

    /**
     * Index in getItems() of the focused item.
     */
    public int getCenterIndex() {
        return centerIndex;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    /**
     * The adapter's whole data size, not only the window.
     */
    public int getSize() {
        return size;
    }

    public int getMaxVisibleItemCount() {
        return maxVisibleItemCount;
    }
}
