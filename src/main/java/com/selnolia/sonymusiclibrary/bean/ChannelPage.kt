/*
 * Serializable page whose content list HomeVM posts as home data.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class ChannelPage(
    val content: ArrayList<Content>
) : Serializable
