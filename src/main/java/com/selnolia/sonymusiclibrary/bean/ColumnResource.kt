/*
 * Holds one column entry with its optional resource link and nested child entries of the same
 * type, forming a tree.
 */
package com.selnolia.sonymusiclibrary.bean

data class ColumnResource(
    val id: Long,
    val name: String,
    val icon: String,
    val columnId: Long,
    val resourceId: Long?,
    val resourceType: String,
    val resourceUrl: String?,
    val createTime: String,
    val updateTime: String,
    val resourceList: List<ColumnResource>,
)
