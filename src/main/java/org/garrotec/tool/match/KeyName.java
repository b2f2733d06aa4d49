package org.garrotec.tool.match;

import java.util.Stack;

/**
 * A name that matched a search key: the filtered name, the matched tokens, the char offset of the
 * first token and the number of tokens.
 */
public class KeyName {

    private String filterName;
    private Stack<KeyArray> keyArrays;
    private int start;
    private int keyNumber;

    public KeyName(String filterName, Stack<KeyArray> keyArrays, int start, int keyNumber) {
        this.filterName = filterName;
        this.keyArrays = keyArrays;
        this.start = start;
        this.keyNumber = keyNumber;
    }

    public String getFilterName() {
        return filterName;
    }

    public Stack<KeyArray> getKeyArrays() {
        return keyArrays;
    }

    public int getStart() {
        return start;
    }

    public int getKeyNumber() {
        return keyNumber;
    }
}
