/*
 * Sends remote-control commands to a device. Each method builds a path from the IControl
 * constants, joins it to the device with getSpliceUrl, and calls Utils.connect on a
 * TaskPoolExecutor task instead of the caller's thread.
 */
package com.selnolia.control.phone.module.control.mvp;

import android.net.Uri;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.base.BasePresenter;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.tool.Utils;

public class ControlPresenter extends BasePresenter<ControlView> implements IControl {
    private ZcpDevice device;
    private ControlView view;

    public ControlPresenter(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void controlKey(final String key) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The key name is appended after the key prefix, so OK gives a path ending in
                // sendkey?key=Key.Ok.
                Utils.connect(getSpliceUrl(device, KEY) + key);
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
                // Uri.encode escapes the text for the query, so "a b" is sent as a%20b.
                Utils.connect(getSpliceUrl(device, KEY_TXT) + Uri.encode(txt));
            }
        });
    }

    @Override
    public void attachView(ControlView view) {
        this.view = view;
    }

    @Override
    public void detachView(ControlView view) {
        // The stored view is cleared whatever view is passed in.
        this.view = null;
    }
}
