/*
 * Unchecked exception with a fixed message saying the init method must be called first.
 */
package com.kelin.apkUpdater.exception;

public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("You have to call ApkUpdater's init method first！");
    }
}
