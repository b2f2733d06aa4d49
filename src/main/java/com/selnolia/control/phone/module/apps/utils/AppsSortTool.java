package com.selnolia.control.phone.module.apps.utils;

import com.selnolia.control.phone.module.apps.bean.ListAppsBean;

import java.util.Comparator;

import org.garrotec.tool.compare.PinyinCompareTool;

/**
 * 应用排序
 */
public class AppsSortTool {
    /**
     * @return A–Z排序
     */
    public static synchronized Comparator<ListAppsBean.AppsBean> getAppsAZComparator() {
        // Labels are compared by pinyin, so Chinese labels sort among Latin ones.
        return (value1, value2) -> PinyinCompareTool.compareCharSequence(value1.getLabel(), value2.getLabel());
    }

    /**
     * @return Z–A排序
     */
    public static synchronized Comparator<ListAppsBean.AppsBean> getAppsZAComparator() {
        // Z–A swaps the arguments instead of negating the result. This keeps the exact reverse of
        // the A–Z order.
        return (value1, value2) -> PinyinCompareTool.compareCharSequence(value2.getLabel(), value1.getLabel());
    }
}
