/*
 * Holds a Context and exposes getInput to WebView JavaScript through the JavascriptInterface
 * annotation.
 */
package com.selnolia.sonymusic.dialog;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface {
    Context mContext;

    WebAppInterface(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void getInput(String text){

    }
}
