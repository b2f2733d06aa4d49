/*
 * Immutable column record; its resource list may be null, but its channel item page may not, and
 * it is not Serializable.
 */
package com.selnolia.sonymusiclibrary.bean

data class SonyColumnBean(
    val id: Long,
    val name: String,
    val createTime: String,
    val updateTime: String,
    val columnResourceList: List<ColumnResource>?,
    val channelItemPage: ChannelColumnItem
)
