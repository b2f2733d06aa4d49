/*
 * Base for presenters that attach and detach views of type T, build device URLs from host and
 * port, and post messages through an optional Handler. Every message helper does nothing until
 * setHandler has supplied a Handler.
 */
package com.selnolia.control.old.phone.base;

import android.os.Handler;

import com.zalnorel.mylibrary.bean.ZcpDevice;

public abstract class BasePresenter<T extends IView> {

    private Handler handler;

    public abstract void attachView(T view);

    public abstract void detachView(T view);

    public void detachAllView(){}

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    protected String getBaseDeviceUrl(ZcpDevice device){
        return "http://" + device.getHost() + ":" + device.getPort();
    }

    protected String getSpliceUrl(ZcpDevice device,String uri) {
        // A null device yields an empty string rather than a URL.
        if (null == device) {
            return "";
        }
        return "http://" + device.getHost() + ":" + device.getPort() + uri;
    }

    protected String getCorrectUrl(String url,int hcc1,String hcc2) {
        // replace swaps every occurrence. Example: "/a/-hcc1-/b/-hcc2-" with 3 and "x" gives
        // "/a/3/b/x".
        return url.replace("-hcc1-", Integer.toString(hcc1)).replace("-hcc2-",hcc2);
    }

    protected String getCorrectUrl(String url,int hcc1,int hcc2) {
        return url.replace("-hcc1-", Integer.toString(hcc1)).replace("-hcc2-",Integer.toString(hcc2));
    }

    protected String getCorrectUrl(String url,int hcc1) {
        return url.replace("-hcc1-", Integer.toString(hcc1));
    }

    protected String getCorrectUrl(String url,String hcc1,String hcc2) {
        return url.replace("-hcc1-", hcc1).replace("-hcc2-",hcc2);
    }

    protected void sendMessage(int what,Object object){
        if(null != handler){
            handler.sendMessage(handler.obtainMessage(what,object));
        }
    }

    protected void sendMessage(int what,int arg1,int arg2){
        if(null != handler){
            handler.sendMessage(handler.obtainMessage(what,arg1,arg2));
        }
    }

    protected void sendMessage(int what,Object object,int arg1,int arg2){
        if(null != handler){
            // obtainMessage takes arg1 and arg2 before obj, so its argument order differs from
            // this method's.
            handler.sendMessage(handler.obtainMessage(what,arg1,arg2,object));
        }
    }

    protected void sendEmptyMessage(int what){
        if(null != handler){
            handler.sendEmptyMessage(what);
        }
    }

    protected void removeMessage(int what){
        if(null != handler){
            // Removes all pending messages with this what code.
            handler.removeMessages(what);
        }
    }

}
