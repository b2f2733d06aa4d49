/*
 * Mirrors SonyRecommendBean but wraps a ChannelTrackItemPage under the same channelItemPage name.
 */
package com.selnolia.sonymusiclibrary.bean

data class SonyRecommendTrackBean(
    val channelItemPage: ChannelTrackItemPage,
)
