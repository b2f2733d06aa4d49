/*
 * Opens the TuneIn authorization URL in a Custom Tab and waits for the redirect to come back
 * through onNewIntent. The returned URI either goes to TuneinWebLoginActivity or is handed back to
 * the caller with result code 200. Returning here without a code also finishes with 200, but with
 * null data.
 */
package com.zalnorel.tunein.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.activity.TuneinWebLoginActivity;
import com.zalnorel.tuneinapi.TuneinApi;

public class TuneinLoginService extends Activity {
    private String mCode;
    private boolean mRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tuneinAuthLoginUrl = TuneinApi.getInstance(getApplicationContext()).getTuneinAuthLoginUrl();
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .build();
        customTabsIntent.launchUrl(this, Uri.parse(tuneinAuthLoginUrl));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mRestart = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // A redirect without data leaves mCode unchanged.
        if (data != null) mCode = data.getQueryParameter("code");
        if (OrientationUtil.getOrientation()){
            Intent loginIntent = new Intent(this, TuneinWebLoginActivity.class);
            loginIntent.setData(data);
            startActivity(loginIntent);
            finish();
        }else {
            // Success and cancel both use result code 200, so the caller tells them apart only by
            // the intent data.
            setResult(200, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the tab without a redirect leaves mCode empty, which is treated as the
        // user backing out.
        if (mRestart && TextUtils.isEmpty(mCode)){
            setResult(200, null);
            finish();
        }
    }

}
