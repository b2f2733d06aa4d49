package org.garrotec.tool.recycle;

/**
 * What RecycleTaskX reads from and writes to its adapter: the data, the focused index and the
 * computed result.
 */
public interface TaskAdapter<T> {

    int getFocusIndex();

    int getDataSize();

    T getItem(int position);

    int getItemCount();

    void setList(RecycleResult<T> result);
}
