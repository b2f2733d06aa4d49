/*
 * Abstract base for presenters bound to IView views. Subclasses define attach and detach, while
 * the helpers build device URLs, fill URL placeholders, and forward results as Message objects to
 * a Handler set through setHandler.
 */
package com.selnolia.control.phone.base;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.bean.ZcpDevice;

public abstract class BasePresenter<T extends IView> {
    /**
     * Stays null until setHandler is called; until then every send and remove method does nothing.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public abstract void attachView(T iView);

    public abstract void detachView(T iView);

    public void detachAllView() {

    }

    protected String getBaseDeviceUrl(ZcpDevice device) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://").append(device.getHost()).append(":").append(device.getPort() + "");
        return stringBuilder.toString();
    }

    protected String getSpliceUrl(ZcpDevice device, String url) {
        // A null device gives an empty string, whereas getBaseDeviceUrl would throw
        // NullPointerException.
        if (device == null) {
            return "";
        }
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    protected String getCorrectUrl(@NonNull String url, int hcc1, String hcc2) {
        // String.replace swaps every occurrence: "/list/-hcc1-/-hcc2-" with 3 and "a" gives
        // "/list/3/a".
        return url.replace("-hcc1-", Integer.toString(hcc1))
                .replace("-hcc2-", hcc2);
    }

    protected String getCorrectUrl(@NonNull String url, int hcc1, int hcc2) {
        return url.replace("-hcc1-", Integer.toString(hcc1))
                .replace("-hcc2-", Integer.toString(hcc2));
    }

    protected String getCorrectUrl(@NonNull String url, int hcc1) {
        return url.replace("-hcc1-", Integer.toString(hcc1));
    }

    protected String getCorrectUrl(@NonNull String url, String hcc1, String hcc2) {
        return url.replace("-hcc1-", hcc1)
                .replace("-hcc2-", hcc2);
    }

    protected void sendMessage(int what, Object object) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, object));
        }
    }

    protected void sendMessage(int what, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
        }
    }

    protected void sendMessage(int what, Object object, int arg1, int arg2) {
        if (handler != null) {
            // arg1 and arg2 carry the ints and obj carries the object, in a message taken from the
            // handler's message pool.
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, object));
        }
    }

    protected void sendEmptyMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    protected void removeMessage(int what) {
        if (handler != null) {
            // Drops every pending message with this what code from the handler's queue.
            handler.removeMessages(what);
        }
    }


}
