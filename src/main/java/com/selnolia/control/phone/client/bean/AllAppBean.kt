/*
 * Pairs an integer status with a mutable list of app records, serializable as one object.
 */
package com.selnolia.control.phone.client.bean

import java.io.Serializable

data class AllAppBean(
    var status: Int,
    var apps: MutableList<AppBean>
) : Serializable
