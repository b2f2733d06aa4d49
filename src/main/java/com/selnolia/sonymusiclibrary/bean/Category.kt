/*
 * Wraps one TopCategory; it is Serializable, so TopCategory must serialize too.
 */
package com.selnolia.sonymusiclibrary.bean

import java.io.Serializable

data class Category(
    var topCategory: TopCategory
) : Serializable
