package com.selnolia.control.file.tool;

import java.util.Locale;

/**
 * Sort keys for file names: a missing name sorts as empty, and case is ignored.
 */
public class SortTool {

    public static String toSortString(String name) {
        return name == null ? "" : name.toLowerCase(Locale.ROOT);
    }
}
