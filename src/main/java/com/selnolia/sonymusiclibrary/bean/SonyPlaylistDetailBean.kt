/*
 * Serializable wrapper around one playlist record, and the wrapped reference can itself be
 * reassigned.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class SonyPlaylistDetailBean(
    var resource: SonyPlaylistBean
): Serializable
