/*
 * Sends remote-control commands to one ZcpDevice: each IControl method builds a URL with
 * getSpliceUrl from the device and an IControl path, appends its argument, and submits the
 * Utils.connect call in a Runnable to TaskPoolExecutor instead of calling it directly. attachView
 * stores the view and detachView clears it.
 */
package com.zalnorel.mylibrary.remotemvp;

import android.net.Uri;

import com.zalnorel.mylibrary.appbase.BasePresenter;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.zalnorel.mylibrary.tool.Utils;

public class ControlPresenter extends BasePresenter<ControlView> implements IControl {

    private ControlView view;

    private ZcpDevice device;

    public ControlPresenter(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void controlKey(final String key) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // key goes in unencoded after KEY, which ends in "key=Key.", so controlKey(UP)
                // requests .../sendkey?key=Key.Up.
                Utils.connect(getSpliceUrl(device, KEY)+key);
            }
        });
    }


    @Override
    public void screenShot(final String key) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, URL_SCREENSHOT));
            }
        });
    }

    @Override
    public void controlTxt(final String txt) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The text is URL-encoded as UTF-8 (as the control screens send it) before it is
                // appended to the query.
                Utils.connect(getSpliceUrl(device, KEY_TXT)+Uri.encode(txt));
            }
        });
    }

    @Override
    public void attachView(ControlView view) {
        this.view = view;
    }
    @Override
    public void detachView(ControlView view) {
        // Clears the field whichever view is passed in.
        this.view = null;
    }

}
