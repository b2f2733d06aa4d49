/*
 * Describes a serializable content block with an optional paged resource section and an optional
 * list of SonyPeriodBean items.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class Content(
    val id: Int,
    val code: String,
    val name: String,
    val icon: String?,
    val description: String,
    val createTime: String,
    val updateTime: String,
    val seq: String?,
    val resourceType: String,
    val resourcePage: ResourcePage?,
    val resourceList: ArrayList<SonyPeriodBean>?,
) : Serializable {

    /**
     * Wraps a bare list: id becomes 0, every text field including icon and seq becomes an empty
     * string, and resourcePage is null.
     */
    constructor(list: ArrayList<SonyPeriodBean>) : this(
        0, "", "", "", "", "", "", "", "", null,
        list
    )
}
