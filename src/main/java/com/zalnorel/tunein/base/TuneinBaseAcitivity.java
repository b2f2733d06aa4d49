/*
 * Abstract activity base that adds two toast helpers, one taking a string resource and one taking
 * literal text, a required initView hook for subclasses, and an empty TuneinEvent subscriber that
 * subclasses can override.
 */
package com.zalnorel.tunein.base;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.tunein.bean.TuneinEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class TuneinBaseAcitivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void showToast(@StringRes int resId) {
        ToastUtil.showToast(this, getString(resId));
    }

    protected void showToast(String text) {
        ToastUtil.showToast(this, text);
    }

    public abstract void initView();

    @Subscribe
    public void onEvent(TuneinEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
