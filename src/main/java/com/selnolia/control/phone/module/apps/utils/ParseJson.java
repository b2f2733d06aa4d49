package com.selnolia.control.phone.module.apps.utils;

import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.phone.module.apps.mvp.AppsController;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取应用列表
 */

public class ParseJson {

    /**
     * Returns null on any failure, and callers must check for it. Failures include a null or
     * malformed json, a missing apps list and a null device. An empty apps list gives an empty
     * ArrayList.
     */
    public static ArrayList<AppsBean> getList(ZcpDevice mControlBoxModel, String  json){
        ArrayList<AppsBean> lists = new ArrayList<>();
        try {
            Gson gson = new Gson();
            ListAppsBean appsBeanList = gson.fromJson(json, ListAppsBean.class);
            List<ListAppsBean.AppsBean> data = appsBeanList.getApps();
            for (int i = 0; i < data.size(); i++) {
                AppsBean app = new AppsBean();
                app.setLabel(data.get(i).getLabel());
                app.setPackageName(data.get(i).getPackageName());
                app.setVersionName(data.get(i).getVersionName());
                app.setVersionCode(data.get(i).getVersionCode());
                app.setCanOpen(data.get(i).isIsCanOpen());
                app.setSystemApp(data.get(i).isIsSystemApp());
                app.setCanUninstall(data.get(i).isIsCanUninstall());
                app.setIcon("http://"+mControlBoxModel.getHost()+":"+mControlBoxModel.getPort()+ AppsController.ICON_APP+app.getPackageName());
                lists.add(app);
            }
        } catch (Exception e) {
            Log.e("hcc","解析出错了，在Json位置");
            e.printStackTrace();
            // A single bad entry discards the whole list, not just that entry.
            return null;
        }
        return lists;
    }
}
