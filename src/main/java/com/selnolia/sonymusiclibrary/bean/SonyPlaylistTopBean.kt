/*
 * Serializable wrapper that holds a single read-only playlist page.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyPlaylistTopBean(
    val playlistPage: SonyPlaylistPage
): Serializable
