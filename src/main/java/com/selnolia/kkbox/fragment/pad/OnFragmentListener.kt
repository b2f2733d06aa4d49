/*
 * Callback that reports a click together with the fragment it concerns.
 */
package com.selnolia.kkbox.fragment.pad

import androidx.fragment.app.Fragment

interface OnFragmentListener {
    fun click(fragment: Fragment)
}
