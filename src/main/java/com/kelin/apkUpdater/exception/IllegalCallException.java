/*
 * Unchecked exception that carries the message its caller passes in.
 */
package com.kelin.apkUpdater.exception;

public class IllegalCallException extends RuntimeException {
    public IllegalCallException(String message) {
        super(message);
    }
}
