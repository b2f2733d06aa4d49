/*
 * Supplies label comparators for sorting app entries, ordered by
 * PinyinCompareTool.compareCharSequence either as given or reversed.
 */
package com.selnolia.control.old.phone.module.apps.utils;

import com.selnolia.control.phone.module.apps.bean.ListAppsBean;

import java.util.Comparator;

import org.garrotec.tool.compare.PinyinCompareTool;

public class AppsSortTool {

    /**
     * Each call returns a new comparator that holds no state.
     */
    public static synchronized Comparator<ListAppsBean.AppsBean> getAppsAZComparator() {
        return new Comparator<ListAppsBean.AppsBean>() {
            @Override
            public int compare(ListAppsBean.AppsBean o1, ListAppsBean.AppsBean o2) {
                return PinyinCompareTool.compareCharSequence(o1.getLabel(), o2.getLabel());
            }
        };
    }

    public static synchronized Comparator<ListAppsBean.AppsBean> getAppsZAComparator() {
        return new Comparator<ListAppsBean.AppsBean>() {
            @Override
            public int compare(ListAppsBean.AppsBean o1, ListAppsBean.AppsBean o2) {
                // Swapping o1 and o2 reverses the order: if the A-Z comparator puts label a before
                // b, this one puts b before a.
                return PinyinCompareTool.compareCharSequence(o2.getLabel(), o1.getLabel());
            }
        };
    }
}
