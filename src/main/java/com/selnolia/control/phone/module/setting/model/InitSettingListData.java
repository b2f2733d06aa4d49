/*
 * Turns the grouped settings response into the single flat row list that SystemSettingFragment and
 * its adapter use. Each group adds one header row followed by one row per item, so row positions
 * count the headers too. For example, groups of 2 and 3 items give 7 rows, with headers at
 * positions 0 and 3.
 */
package com.selnolia.control.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;

import java.util.ArrayList;
import java.util.List;

public class InitSettingListData {
    /**
     * An empty settings list gives an empty result. Group order and item order are kept as
     * received.
     */
    public static List<SystemSettingBean> initData(Context context, SettingItemBean bean) {
        List<SystemSettingBean> list = new ArrayList<>();
        List<SettingItemBean.SettingsBean> beanList = bean.getSettings();
        for (int m = 0; m < beanList.size(); m++) {
            // Header row: the group title serves as both index and title, type 999 matches no case
            // in SystemSettingFragment.clicked, and icon, url and current are empty.
            list.add(setData(beanList.get(m).getTitle(), "", beanList.get(m).getTitle(), 999, false, false, "", ""));
            for (int r = 0; r < beanList.get(m).getItems().size(); r++) {
                SettingItemBean.SettingsBean.ItemsBean itemsBean = beanList.get(m).getItems().get(r);
                // Item rows take the tag as index and the option as type, which is the value
                // SystemSettingFragment.clicked switches on. They also carry the current, maximum
                // and minimum values.
                SystemSettingBean systemSettingBean = setData(itemsBean.getTag(), itemsBean.getIcon(),
                        itemsBean.getTitle(), itemsBean.getOption(), itemsBean.isSwitchStatus(), true,
                        itemsBean.getUrl(), itemsBean.getSelectTitle(), itemsBean.getCurrentValue(),
                        itemsBean.getMaxValue(), itemsBean.getMinValue());
                // The hint flag and tip text drive the confirm dialog shown before a switch row is
                // turned on.
                systemSettingBean.setSwitchOpenHint(itemsBean.isSwitchOpenHint());
                systemSettingBean.setContentTips(itemsBean.getContentTips());
                list.add(systemSettingBean);
            }
        }
        return list;
    }

    /**
     * Full overload used for item rows; it adds the numeric current, maximum and minimum values to
     * what the short overload sets.
     */
    private static SystemSettingBean setData(String index, String icon, String title, int type, boolean isSwitchSeletd, boolean isShowDialog, String url, String current, int currentValue, int maxValue, int minValue) {
        SystemSettingBean bean = new SystemSettingBean();
        bean.setIcon(icon);
        bean.setIndex(index);
        bean.setTitle(title);
        bean.setType(type);
        bean.setSwitchSeletd(isSwitchSeletd);
        bean.setShowDialog(isShowDialog);
        bean.setUrl(url);
        bean.setCurrent(current);
        bean.setCurrentValue(currentValue);
        bean.setMaxValue(maxValue);
        bean.setMinValue(minValue);
        return bean;
    }

    /**
     * Short overload used for header rows; it leaves currentValue, maxValue and minValue unset on
     * the bean.
     */
    public static SystemSettingBean setData(String index, String icon, String title, int type, boolean isSwitchSeletd, boolean isShowDialog, String url, String current) {
        SystemSettingBean bean = new SystemSettingBean();
        bean.setIcon(icon);
        bean.setIndex(index);
        bean.setTitle(title);
        bean.setType(type);
        bean.setSwitchSeletd(isSwitchSeletd);
        bean.setShowDialog(isShowDialog);
        bean.setUrl(url);
        bean.setCurrent(current);
        return bean;
    }
}
