package org.garrotec.tool.recycle;

/**
 * A range of adapter positions: the first position and how many.
 */
public class PositionCount {

    private int position;
    private int count;

    public PositionCount(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
