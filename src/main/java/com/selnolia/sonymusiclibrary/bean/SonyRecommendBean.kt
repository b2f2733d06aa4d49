/*
 * Wraps one non-null ChannelAlbumItemPage in a data class, exposed as channelItemPage.
 */
package com.selnolia.sonymusiclibrary.bean

data class SonyRecommendBean(
    val channelItemPage: ChannelAlbumItemPage,
)
