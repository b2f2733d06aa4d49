/*
 * Flattens a SettingItemBean into the display rows of the settings list. Each group adds a header
 * row followed by one row per item, and a single tip row is appended last. setData is the one
 * place a SystemSettingBean row is built, so every row gets all eight fields set.
 */
package com.selnolia.control.old.phone.module.setting.model;

import android.content.Context;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;

import java.util.ArrayList;
import java.util.List;

public class InitSettingListData {
    /**
     * bean, its settings list and each group's items must be non-null, since size() is called on
     * them. An empty settings list still yields the tip row. Example: two groups with 3 and 1
     * items give 1+3 + 1+1 + 1 = 7 rows.
     */
    public static List<SystemSettingBean> initData(Context context, SettingItemBean bean) {
        List<SystemSettingBean> list = new ArrayList<>();
        List<SettingItemBean.SettingsBean> sb = bean.getSettings();
        for (int i = 0; i < sb.size(); i++) {
            // Header row: the group title fills both index and title, type is 999, and isItem is
            // false so showDialog stays off.
            list.add(setData(sb.get(i).getTitle(),"", sb.get(i).getTitle(), 999, false, false,"",""));
            for (int ii = 0; ii < sb.get(i).getItems().size(); ii++) {
                SettingItemBean.SettingsBean.ItemsBean ib = sb.get(i).getItems().get(ii);
                // Item row: type is the item's option, the switch state comes from isSwitchStatus,
                // showDialog is true, and the item's selectTitle becomes the row's current value.
                list.add(setData(ib.getTag(),ib.getIcon(), ib.getTitle(), ib.getOption(), ib.isSwitchStatus(), true,ib.getUrl(),ib.getSelectTitle()));
            }
        }
        // Tip row, added once after all groups: empty index, icon and url, type 998, and
        // showDialog off.
        list.add(setData("","", context.getString(R.string.old_app_setting_tip), 998, false, false,"",""));
        return list;
    }

    /**
     * Maps arguments to setters: index to setIndex, seletcted to setSwitchSeletd, isItem to
     * setShowDialog, selectTitle to setCurrent.
     */
    public static SystemSettingBean setData(String index, String icon, String title, int type, boolean seletcted, boolean isItem, String url, String selectTitle) {
        SystemSettingBean systemSettingBean = new SystemSettingBean();
        systemSettingBean.setIcon(icon);
        systemSettingBean.setIndex(index);
        systemSettingBean.setTitle(title);
        systemSettingBean.setType(type);
        systemSettingBean.setSwitchSeletd(seletcted);
        systemSettingBean.setShowDialog(isItem);
        systemSettingBean.setUrl(url);
        systemSettingBean.setCurrent(selectTitle);
        return systemSettingBean;
    }
}
