package org.garrotec.tool.recycle;

import java.util.Collections;
import java.util.List;

/**
 * A new list with the ranges removed and inserted and the positions changed against the old one.
 * Built from the list alone, it asks for a plain refresh without animation.
 */
public class RecycleResult<T> {

    private List<T> list;
    private List<PositionCount> removedPositions;
    private List<PositionCount> insertedPositions;
    private List<Integer> changedPositions;
    private int focusPosition;
    private boolean doAnimation;

    public RecycleResult(List<T> list) {
        this(list, Collections.<PositionCount>emptyList(), Collections.<PositionCount>emptyList(),
                Collections.<Integer>emptyList(), -1);
        this.doAnimation = false;
    }

    public RecycleResult(List<T> list, List<PositionCount> removedPositions, List<PositionCount> insertedPositions,
                         List<Integer> changedPositions, int focusPosition) {
        this.list = list;
        this.removedPositions = removedPositions;
        this.insertedPositions = insertedPositions;
        this.changedPositions = changedPositions;
        this.focusPosition = focusPosition;
        this.doAnimation = true;
    }

    public List<T> getList() {
        return list;
    }

    public List<PositionCount> getRemovedPositions() {
        return removedPositions;
    }

    public List<PositionCount> getInsertedPositions() {
        return insertedPositions;
    }

    public List<Integer> getChangedPositions() {
        return changedPositions;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    public boolean isDoAnimation() {
        return doAnimation;
    }
}
