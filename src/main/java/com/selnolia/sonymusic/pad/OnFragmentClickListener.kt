/*
 * Single-method callback that reports a click as the clicked Fragment and an integer position.
 */
package com.selnolia.sonymusic.pad

import androidx.fragment.app.Fragment

fun interface OnFragmentClickListener {
    fun onClick(fragment: Fragment, position: Int)
}
