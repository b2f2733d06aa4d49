/*
 * Adds a Boolean shortcut for showing or hiding any View.
 */
package com.selnolia.control.phone.tool

import android.view.View

/**
 * 修改视图可见性
 */
fun View.setVisible(isVisible: Boolean) {
    // A hidden view uses GONE, so it takes no layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
