/*
 * Serializable wrapper that holds a single non-null channel page.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyHomeBean(
    val channelPage: ChannelPage
): Serializable
