package com.zalnorel.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;

/**
 * Builds a dialog of a module by its class name, through its (Context, ZcpDevice) constructor, so
 * that the library needs no compile-time link to the module.
 */
public class DialogFactory {

    /**
     * Returns null when the class is absent or has no such constructor.
     */
    public static Dialog createDialog(Context context, ZcpDevice device, String className) {
        try {
            return (Dialog) Class.forName(className).getConstructor(Context.class, ZcpDevice.class)
                    .newInstance(context, device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
