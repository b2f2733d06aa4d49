/*
 * Builds flat lists of CsettingsBean entries. initData puts one header entry per group and then
 * that group's child entries, and initDataList copies StBean entries one for one. Both fill each
 * new bean through setData.
 */
package com.zalnorel.bluetooth.utils;

import com.zalnorel.bluetooth.bean.SettingListBean;
import com.zalnorel.bluetooth.bean.SystemSettingBean;

import java.util.ArrayList;
import java.util.List;

public class InitSettingListData {
    public static List<SystemSettingBean.SettingsBean.CsettingsBean> initData(List<SystemSettingBean.SettingsBean> settings) {
        List<SystemSettingBean.SettingsBean.CsettingsBean> list = new ArrayList<>();
        for (int i = 0; i < settings.size(); i++) {
            // Each group starts with a header entry that carries only the group title, with type
            // 999, an empty tag and subtitle, and switch 0. So two groups with two and three
            // children give seven entries.
            list.add(setData("",settings.get(i).getTitle(),999,"",0));
            for (int j=0;j< settings.get(i).getCsettings().size();j++){
                SystemSettingBean.SettingsBean.CsettingsBean csettingsBean = settings.get(i).getCsettings().get(j);
                list.add(setData(csettingsBean.getTag(),csettingsBean.getTitle(),csettingsBean.getType(),csettingsBean.getStitle(),csettingsBean.getSw()));
            }
        }
        return list;
    }

    /**
     * Always returns a new bean, so the source beans in either input list are never changed.
     */
    public static SystemSettingBean.SettingsBean.CsettingsBean setData(String tag, String title, int type, String sTitle, int sw){
        SystemSettingBean.SettingsBean.CsettingsBean csettingsBean = new SystemSettingBean.SettingsBean.CsettingsBean();
        csettingsBean.setTag(tag);
        csettingsBean.setTitle(title);
        csettingsBean.setType(type);
        csettingsBean.setStitle(sTitle);
        csettingsBean.setSw(sw);
        return csettingsBean;
    }

    public static List<SystemSettingBean.SettingsBean.CsettingsBean> initDataList(List<SettingListBean.StBean> settings) {
        List<SystemSettingBean.SettingsBean.CsettingsBean> list = new ArrayList<>();
        for (int i = 0; i < settings.size(); i++) {
            SettingListBean.StBean stBean = settings.get(i);
            list.add(setData(stBean.getTag(),stBean.getTitle(),stBean.getType(),stBean.getStitle(),stBean.getSw()));
        }
        return list;
    }

}
