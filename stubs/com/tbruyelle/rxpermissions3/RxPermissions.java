// Stand-in for RxPermissions 3: the same requests as the rxpermissions2 stand-in (RxJava 3 is not in the build).
package com.tbruyelle.rxpermissions3;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(FragmentActivity activity) {
        super(activity);
    }
}
