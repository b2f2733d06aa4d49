/*
 * Callback asking the receiver to show the given Fragment.
 */
package com.selnolia.soundcloud.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPadListener {
    void toFragment(Fragment fragment);
}
