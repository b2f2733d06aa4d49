/*
 * Immutable serializable record in which topId, id and icon may be null, while resourceId, code,
 * name, description, times and resourceType must be present.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyPeriodBean(
    val topId: Long?,
    val id: Int?,
    val resourceId: Int,
    val code: String,
    val name: String,
    val icon: String?,
    val description: String,
    val createTime: String,
    val updateTime: String,
    val resourceType: String
): Serializable
