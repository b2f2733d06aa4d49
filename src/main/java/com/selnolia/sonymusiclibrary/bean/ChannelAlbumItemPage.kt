/*
 * Holds a page of SonyAlbumBean.Album entries in one content list.
 */
package com.selnolia.sonymusiclibrary.bean

data class ChannelAlbumItemPage(
    val content: ArrayList<SonyAlbumBean.Album>
)
