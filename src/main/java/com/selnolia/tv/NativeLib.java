/*
 * Declares native string functions implemented in the ze_webmusic_auth library. The static block
 * loads that library when the class is first initialized.
 */
package com.selnolia.tv;

public class NativeLib {
    static {
        // If the library cannot be found, UnsatisfiedLinkError aborts class initialization and
        // none of these methods can be used.
        System.loadLibrary("ze_webmusic_auth");
    }
    public static native String getAuth(String first, String second, String third, String fourth, int firstValue, int secondValue, String method);
    public static native String getSinaContext(String first,String second);
    public static native String getEncodeString(String text);
    public static native String getDecodeString(String text);
    public static native String getSonyAuthString(String first, String second, String third);
}
