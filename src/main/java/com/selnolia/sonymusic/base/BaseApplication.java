/*
 * At process start, initializes the OkGo HTTP client with the application, then calls
 * SonyConfig.getAllLikeItem with it before any activity is created.
 */
package com.selnolia.sonymusic.base;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.selnolia.sonymusiclibrary.config.SonyConfig;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.init(this);
        SonyConfig.getAllLikeItem(this);
    }
}
