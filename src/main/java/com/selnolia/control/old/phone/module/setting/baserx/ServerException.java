/*
 * A checked exception that carries only a message, passed straight to Exception.
 */
package com.selnolia.control.old.phone.module.setting.baserx;

public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}
