package com.selnolia.control.phone.online.utils;

/**
 * Text checks for user input.
 */
public class StringUtils {

    /**
     * True for null and for text that is empty or only whitespace, so a blank field counts as
     * empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
