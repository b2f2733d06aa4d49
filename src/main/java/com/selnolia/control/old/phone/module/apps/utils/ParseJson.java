/*
 * Turns a getApps JSON response into AppsBean objects. It copies each entry's fields in response
 * order and adds an icon URL built from the device's host and port.
 */
package com.selnolia.control.old.phone.module.apps.utils;

import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;

import java.util.ArrayList;
import java.util.List;

public class ParseJson {

    public static ArrayList<AppsBean> getList(ZcpDevice mPlayer, String arg) {
        ArrayList<AppsBean> list = new ArrayList<AppsBean>();
        try {
            Gson gson = new Gson();
            ListAppsBean adb = gson.fromJson(arg, ListAppsBean.class);
            // If arg is null or empty, Gson returns null and this call throws. That exception,
            // like any other here, is caught and makes the method return null rather than a list.
            List<ListAppsBean.AppsBean> apps = adb.getApps();
            AppsBean mAppsBean;
            // Output keeps the response's order; nothing is filtered or sorted.
            for (int i = 0; i < apps.size(); i++) {
                mAppsBean = new AppsBean();
                mAppsBean.setLabel(apps.get(i).getLabel());
                mAppsBean.setPackageName(apps.get(i).getPackageName());
                mAppsBean.setVersionName(apps.get(i).getVersionName());
                mAppsBean.setVersionCode(apps.get(i).getVersionCode());
                mAppsBean.setCanOpen(apps.get(i).isIsCanOpen());
                mAppsBean.setSystemApp(apps.get(i).isIsSystemApp());
                mAppsBean.setCanUninstall(apps.get(i).isIsCanUninstall());
                mAppsBean.setIcon("http://" + mPlayer.getHost()+":"+mPlayer.getPort() + "/SelnoliaControlCenter/Apps/getAppIcon?packageName=" + mAppsBean.getPackageName());
                list.add(mAppsBean);

            }
            return list;
        } catch (Exception e) {
            Log.e("hcc", "解析出错了，在Json位置");
            e.printStackTrace();
            return null;
        }

    }
}
