/*
 * Serializable page of untyped content items; callers must cast each element.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class ResourcePage(
    val content: ArrayList<Any>,
) : Serializable
