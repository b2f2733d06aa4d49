/*
 * Serializable banner record holding a name, an icon, a linked resource id, its type and optional
 * URL, a sequence number and a deleted flag.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyBannerBean(
    val createTime: String,
    val icon: String,
    val id: Int,
    val name: String,
    val resourceType: String,
    val resourceId: Int,
    val resourceUrl: String?,
    val sequence: Int,
    val type: String,
    val updateTime: String,
    val deleted: Boolean,
) : Serializable
