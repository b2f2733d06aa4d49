/*
 * Lets a FilterTaskX take no input: the filter overloads default to false for cancelPrevious and
 * anim and pass null as the Void value, which getNewList ignores.
 */
package org.garrotec.tool.recycle;

import java.util.List;

@Deprecated
public abstract class FilterTask<K, T> extends FilterTaskX<K, Void, T> {

    public void filter() {
        filter(false, false);
    }

    public void filter(boolean cancelPrevious, boolean anim) {
        filter(null, cancelPrevious, anim);
    }

    @Override
    protected final List<T> getNewList(Void empty) {
        return getNewList();
    }

    protected abstract List<T> getNewList();
}
