/*
 * Abstract activity base that adds toast helpers over ToastUtil for either a string or a string
 * resource id, an empty EventBus subscriber hook for NeteaseEvent, and an initView method each
 * subclass must supply.
 */
package com.zalnorel.neteasecloud.base;

import android.os.Bundle;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;

import org.greenrobot.eventbus.Subscribe;

public abstract class NeteaseBaseAcitivity extends BaseActivity {


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public abstract void initView();

    /**
     * Empty here; subclasses override it to handle NeteaseEvent posts delivered by EventBus.
     */
    @Subscribe
    public void onEvent(NeteaseEvent event){

    }

    /**
     * Resolves the resource id to its string before showing it.
     */
    protected void showToast(int id) {
        ToastUtil.showToast(this, getString(id));
    }

    protected void showToast(String text) {
        ToastUtil.showToast(this, text);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
