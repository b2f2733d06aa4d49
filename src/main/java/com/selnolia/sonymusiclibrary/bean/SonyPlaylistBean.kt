/*
 * Serializable playlist record whose properties are all var, so they can be reassigned after
 * construction; only icon and iconUrl accept null.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyPlaylistBean(
    var category: List<Category>,
    var createTime: String,
    var deleted: Boolean,
    var description: String,
    var icon: String?,
    var iconUrl: String?,
    var id: Int,
    var sequence: Int,
    var title: String,
    var name: String,
    var updateTime: String,
    var trackList: List<Int>
): Serializable
