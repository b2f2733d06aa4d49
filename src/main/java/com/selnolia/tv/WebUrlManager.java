/*
 * Static layer over NativeLib in which each method forwards its arguments unchanged to the
 * matching native function and returns that string. The first call therefore also triggers loading
 * of the native library.
 */
package com.selnolia.tv;

public class WebUrlManager {

    /**
     * Convenience overload that fixes the method argument to "GET".
     */
    public static String getWebAuth(String first, String second, String third, String fourth, int firstValue, int secondValue) {
        return getWebAuth(first, second, third, fourth, firstValue, secondValue, "GET");
    }

    /**
     * Callers that need a method other than GET pass it here. The value reaches the native code as
     * given.
     */
    public static String getWebAuth(String first, String second, String third, String fourth, int firstValue, int secondValue, String method) {
        return NativeLib.getAuth(first, second, third, fourth, firstValue, secondValue, method);
    }
    public static String getSinaContext(String first, String second) {
        return NativeLib.getSinaContext(first, second);
    }
    public static String getEncodeString(String text) {
        return NativeLib.getEncodeString(text);
    }
    public static String getDecodeString(String text) {
        return NativeLib.getDecodeString(text);
    }

    public static String getSonyAuthString(String first, String second, String third) {
        return NativeLib.getSonyAuthString(first, second, third);
    }
}
