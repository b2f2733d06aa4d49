/*
 * Abstract base for presenters. It builds device URLs from host and port, fills placeholder tokens
 * in URL templates and forwards messages to an optional Handler. Subclasses supply attachView and
 * detachView.
 */
package com.zalnorel.mylibrary.appbase;

import android.os.Handler;

import com.zalnorel.mylibrary.bean.ZcpDevice;

public abstract class BasePresenter<T extends IView> {

    private Handler handler;

    protected String getBaseDeviceUrl(ZcpDevice device) {
        return "http://" + device.getHost() + ":" + device.getPort();
    }

    protected String getSpliceUrl(ZcpDevice device, String url) {
        // A null device yields an empty string rather than a URL.
        if (device == null) {
            return "";
        }
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    public abstract void attachView(T view);

    public abstract void detachView(T view);

    protected String getCorrectUrl(String target, int hcc1, String hcc2) {
        // Every occurrence of each token is replaced. For example, "/a/-hcc1-/b/-hcc2-" with 3 and
        // "x" becomes "/a/3/b/x", and tokens missing from the template are left alone.
        return target.replace("-hcc1-", Integer.toString(hcc1)).replace("-hcc2-", hcc2);
    }

    protected String getCorrectUrl(String target, int hcc1, int hcc2) {
        return target.replace("-hcc1-", Integer.toString(hcc1)).replace("-hcc2-", Integer.toString(hcc2));
    }

    protected String getCorrectUrl(String target, int hcc1) {
        return target.replace("-hcc1-", Integer.toString(hcc1));
    }

    protected String getCorrectUrl(String target, String hcc1, String hcc2) {
        return target.replace("-hcc1-", hcc1).replace("-hcc2-", hcc2);
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Each send and remove helper does nothing until setHandler supplies a Handler. Messages are
     * then delivered on that Handler's thread.
     */
    protected void sendMessage(int what, Object o) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, o));
        }
    }

    protected void sendMessage(int what, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
        }
    }

    protected void sendMessage(int what, Object o, int arg1, int arg2) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, o));
        }
    }

    protected void sendEmptyMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    protected void removeMessage(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    public void detachAllView() {

    }
}
