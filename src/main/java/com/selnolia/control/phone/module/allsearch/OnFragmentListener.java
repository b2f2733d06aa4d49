/*
 * Callback through which adapters pass a newly created fragment to their host.
 */
package com.selnolia.control.phone.module.allsearch;

import androidx.fragment.app.Fragment;

public interface OnFragmentListener {
    void onClick(Fragment newFragment);
}
