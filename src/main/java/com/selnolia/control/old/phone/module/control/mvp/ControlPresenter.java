/*
 * Sends remote-control commands to one device as HTTP requests. Each URL is built from
 * getSpliceUrl for the device plus a path from IControl, and the request runs through
 * TaskPoolExecutor so the caller does not wait on the network. The view is held only between
 * attachView and detachView.
 */
package com.selnolia.control.old.phone.module.control.mvp;

import android.net.Uri;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.base.BasePresenter;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.tool.Utils;

public class ControlPresenter extends BasePresenter<ControlView> implements IControl {
    private ControlView view;
    private ZcpDevice device;
    public ControlPresenter(ZcpDevice device) {
        this.device=device;
    }

    @Override
    public void controlKey(final String key) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // For example, the key "Up" gives the KEY path ending in sendkey?key=Key.Up.
                Utils.connect(getSpliceUrl(device,IControl.KEY) + key);
            }
        });
    }

    @Override
    public void screenShot(final String key) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device,IControl.URL_SCREENSHOT));
            }
        });
    }

    @Override
    public void controlTxt(final String txt) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Uri.encode percent-encodes the text so that spaces, & or = cannot break the
                // query string.
                Utils.connect(getSpliceUrl(device,IControl.KEY_TXT) + Uri.encode(txt));
            }
        });
    }

    @Override
    public void attachView(ControlView view) {
        this.view=view;
    }

    @Override
    public void detachView(ControlView view) {
        this.view=null;
    }
}
