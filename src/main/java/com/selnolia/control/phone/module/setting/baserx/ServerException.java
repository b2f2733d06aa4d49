/*
 * Checked exception carrying only a message, passed to the Exception superclass.
 */
package com.selnolia.control.phone.module.setting.baserx;

public class ServerException extends Exception {

    public ServerException(String detailMessage) {
        super(detailMessage);
    }

}
