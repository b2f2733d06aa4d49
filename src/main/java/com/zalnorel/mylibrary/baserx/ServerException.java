/*
 * Checked exception carrying a server error message, handed to Exception.
 */
package com.zalnorel.mylibrary.baserx;

/**
 * 服务器异常
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
