/*
 * Callback receiving chosen sort, ascending and filter selections as integer lists.
 */
package com.selnolia.control.phone.online.emby.dailog;

import java.util.List;

public interface OnFilterConfirmListener {

    void onConfirm(List<Integer> sortConditions,List<Integer> ascendingList,List<Integer> filterList);
}
