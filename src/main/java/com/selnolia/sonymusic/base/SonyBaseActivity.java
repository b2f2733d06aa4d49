/*
 * Gives activities shared helpers for favourites, playback, toasts and a login prompt. Each device
 * request goes through SonyDeviceApi with an OkGo callback. Its convertSuccess reads the response
 * body and parses it with Gson into SonyDeviceBase, and onSuccess passes the result on. The
 * favourite results go to the empty hooks isFavoriteItemCallback and favoriteItemCallback, which
 * subclasses override.
 */
package com.selnolia.sonymusic.base;

import android.content.Context;
import android.os.Bundle;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyLoginDialog;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 基本的activity
 */
public class SonyBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否添加到收藏
     */
    protected void isFavoriteItem(int type, int id) {
        // A null parsed result is reported as not favourite. No error handler is overridden, so
        // the hook runs only after a successful response.
        SonyDeviceApi.getInstance(this).sonyItemIsFavorite(type, id, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase info, Call call, Response response) {
                isFavoriteItemCallback(info == null ? false : info.isFavorite());
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                // The body is read as one string and mapped onto SonyDeviceBase. A null result is
                // turned into false by onSuccess.
                String json = response.body().string();
                return new Gson().fromJson(json, SonyDeviceBase.class);
            }
        });
    }

    /**
     * Empty by default; override it to receive the favourite state asked for by isFavoriteItem.
     */
    protected void isFavoriteItemCallback(boolean isFavorite) {
    }

    protected void addFavoriteItem(int type, int id) {
        // The true flag asks the device to add the item. The hook receives isAdd true and
        // isSuccess from the parsed result, or false when that result is null.
        SonyDeviceApi.getInstance(this).sonyFavoriteItemOrCancel(type, id, true, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase info, Call call, Response response) {
                favoriteItemCallback(true, info == null ? false : info.isSuccess());
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, SonyDeviceBase.class);
            }
        });
    }

    protected void removeFavoriteItem(int type, int id) {
        // The same request with the flag false removes the item, and the hook receives isAdd
        // false.
        SonyDeviceApi.getInstance(this).sonyFavoriteItemOrCancel(type, id, false, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase info, Call call, Response response) {
                favoriteItemCallback(false, info == null ? false : info.isSuccess());
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, SonyDeviceBase.class);
            }
        });
    }

    /**
     * Adding and removing share this hook, so isAdd tells which request has finished.
     */
    protected void favoriteItemCallback(boolean isAdd, boolean isSuccess) {
    }

    protected void showToast(String content) {
        ToastUtils.toastLong(this, content);
    }

    protected void showToast(int resId) {
        ToastUtils.toastLong(this, resId);
    }

    /**
     * Both dialogs are built with the given context. The login dialog opens only when the user
     * confirms; declining does nothing here.
     */
    public void showLoginDialog(Context context) {
        new SonyQuestionDialog(context)
                .setTitleRes(R.string.sony_tip)
                .setContentRes(R.string.sony_current_no_login)
                .setConfirmRes(R.string.sony_to_login)
                .setConfirmGradeBg()
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean confirm, String... msgs) {
                        if (confirm) {
                            new SonyLoginDialog(context).show();
                        }
                    }
                }).show();
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Besides answering, this shows the login prompt whenever the stored login flag is false.
        // Callers can guard an action with a single check.
        if (SPUtil.isLogin(this)) {
            return true;
        }
        showLoginDialog(this);
        return false;
    }

    public void playMusic(int type, int id, boolean clearCurrentList, boolean shuffle, int index) {
        // All arguments are passed to the device unchanged. The success toast appears only when
        // the parsed status is 200; any other status or a null result shows nothing.
        SonyDeviceApi.getInstance(this).playSonyMusic(type, id, clearCurrentList, shuffle, index, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase data, Call call, Response response) {
                if (data != null && data.getStatus() == 200) {
                    ToastUtils.toastLong(SonyBaseActivity.this, com.zalnorel.mylibrary.R.string.operate_success);
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                String json = response.body().string();
                return new Gson().fromJson(json, SonyDeviceBase.class);
            }
        });
    }
}
