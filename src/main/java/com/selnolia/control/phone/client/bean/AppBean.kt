/*
 * Records one app's install time, version, label, flags and optional icon files as a serializable
 * value for AllAppBean's list.
 */
package com.selnolia.control.phone.client.bean

import java.io.File
import java.io.Serializable
import java.util.HashMap

data class AppBean(
    var firstInstallTime: Long,
    var isCanOpen: Boolean,
    var isCanUninstall: Boolean,
    var isSystemApp: Boolean,
    var label: String,
    var packageName: String,
    var versionCode: Int,
    var versionName: String,
    var icon: HashMap<String, File>?
) : Serializable
