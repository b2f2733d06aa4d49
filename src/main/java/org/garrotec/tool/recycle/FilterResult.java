package org.garrotec.tool.recycle;

import java.util.List;

/**
 * A filtered list with the single positions removed (highest first), inserted and changed against
 * the old one, the position to focus, and whether to animate.
 */
public class FilterResult<T> {

    private List<T> list;
    private List<Integer> removedPositions;
    private List<Integer> insertPositions;
    private List<Integer> changePositions;
    private int focusPosition;
    private boolean doAnimation;

    public FilterResult(List<T> list, List<Integer> removedPositions, List<Integer> insertPositions,
                        List<Integer> changePositions, int focusPosition, boolean doAnimation) {
        this.list = list;
        this.removedPositions = removedPositions;
        this.insertPositions = insertPositions;
        this.changePositions = changePositions;
        this.focusPosition = focusPosition;
        this.doAnimation = doAnimation;
    }

    public List<T> getList() {
        return list;
    }

    public List<Integer> getRemovedPositions() {
        return removedPositions;
    }

    public List<Integer> getInsertPositions() {
        return insertPositions;
    }

    public List<Integer> getChangePositions() {
        return changePositions;
    }

    public int getFocusPosition() {
        return focusPosition;
    }

    public boolean isDoAnimation() {
        return doAnimation;
    }
}
