package com.selnolia.control.phone.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selnolia.control.phone.tool.OrientationUtil;

/**
 * An activity shown in the orientation the user chose for the app (portrait or landscape).
 */
public abstract class BaseOrientationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
