/*
 * Application entry that runs the library App setup first, then initializes ApkUpdater with this
 * application.
 */
package com.selnolia.control.phone.base;

import com.zalnorel.mylibrary.appbase.App;
import com.kelin.apkUpdater.ApkUpdater;

public class AppApplication extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        ApkUpdater.init(this);
    }
}
