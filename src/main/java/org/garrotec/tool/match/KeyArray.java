package org.garrotec.tool.match;

/**
 * One matched token of a key match: where it starts in the name and how many key chars it took.
 */
public class KeyArray {

    private int start;
    private int count;

    public KeyArray(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public int getCount() {
        return count;
    }

    /**
     * Gives back the last key char this token took, if it keeps at least one.
     */
    public boolean backOne() {
        if (count > 1) {
            count--;
            return true;
        }
        return false;
    }
}
