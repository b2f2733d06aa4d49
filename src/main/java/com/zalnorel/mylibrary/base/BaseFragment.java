/*
 * Fragment counterpart of the base activity, sharing device lookup, toasts, RxJava disposal,
 * runtime-permission requests, the music-message confirm dialog and volume forwarding. It reaches
 * the application through the static App.context rather than its host activity. Most helpers call
 * requireContext, so they need the fragment to be attached. Permission checks start in
 * checkPermissions and end in onRequestPermissionsResult with overridable success, fail or
 * settings-tip hooks. Its failure and cancel dialogs only dismiss themselves and leave the host
 * activity running.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.AmazonEvent;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.mylibrary.remotemvp.ControlView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment implements ControlView {

    private static final int PERMISSION_REQUEST_CODE = 0x87;
    private static final int GO_TO_SYSTEM_SETTING_REQUEST_CODE = 0x86;

    /**
     * Subscriptions added through addDisposable, cleared in onDestroy.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ZcpDevice mDevice;

    /**
     * Set by checkPermissions to the permissions of the latest request.
     */
    private String[] mRequestPermissions = null;

    @Override
    public void onMessage(int what) {

    }

    public App getApp() {
        // Casts the static App.context rather than going through the host activity.
        return (App) App.context;
    }

    /**
     * Same lookup order as the activity: the App's device, then the copy in shared preferences,
     * then the last cached value, which may be null.
     */
    public ZcpDevice getDevice() {
        ZcpDevice deviceNew = getApp().getDevice();
        if (deviceNew != null) {
            mDevice = deviceNew;
        } else {
            //重新从SP中获取
            ZcpDevice device = SPUtil.getDevice(App.context);
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
                mDevice = device;
                return device;
            }
        }
        return mDevice;
    }

    /**
     * Both overloads use requireContext, so they throw when the fragment is not attached, and they
     * must run on the main thread.
     */
    public void toast(@StringRes int res) {
        Toast.makeText(requireContext(), getString(res), Toast.LENGTH_SHORT).show();
    }

    public void toast(String res) {
        Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show();
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Caches the App's device once the view exists; getDevice refreshes it later.
        mDevice = getApp().getDevice();
    }

    /**
     * Applies the shared status bar style: fits system windows, a background colour and light
     * status-bar text; subclasses decide when to call it.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Same flag handling as the activity: true on pause, false on resume.
        getApp().setForeground(true);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getApp().setForeground(false);
        Utils.setScreenOn(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    /**
     * Concatenates scheme, host, port and path with no separator added, so path must start with
     * '/'.
     */
    protected String getSpliceUrl(ZcpDevice device, String path) {
        return "http://" + device.getHost() + ":" + device.getPort() + path;
    }

    /**
     * Below Android M, or with everything already granted, success runs at once. Otherwise the
     * fragment's own requestPermissions routes the results to this fragment's
     * onRequestPermissionsResult.
     */
    protected void checkPermissions(String... permissions) {
        mRequestPermissions = permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mRequestPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    //如果没有授予该权限，就去提示用户请求
                    mRequestPermissionList.add(permission);
                }
            }
            //开始提交请求权限
            if (!mRequestPermissionList.isEmpty()) {
                String[] perms = new String[mRequestPermissionList.size()];
                mRequestPermissionList.toArray(perms);
                requestPermissions(perms, PERMISSION_REQUEST_CODE);
                return;
            }
        }
        onPermissionRequestSuccess();
    }

    protected void onPermissionRequestSuccess() {

    }

    /**
     * Default failure dialog; its only button dismisses it and leaves the host activity running.
     */
    protected void onPermissionRequestFail() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_denied)
                .setMessage(R.string.msg_permission_denied)
                .setPositiveButton(R.string.exit, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Receives every posted event type and ignores it; subclasses may override it.
     */
    @Subscribe
    public void onEvent(Object event) {

    }

    public ConfirmDialog mConfirmDialog = null;
    /**
     * Gate for the music-message dialog. It is set while a message is handled, and cleared by a
     * null message or two seconds after the answer is sent.
     */
    public boolean isBackData = false;

    /**
     * Same rule as the activity. A message is handled only while isBackData is false, and the
     * dialog is skipped when the id contains 'skip-limit' and the type is 'info'. A null message
     * bean closes the dialog and clears the flag.
     */
    @Subscribe
    public void onEvent(AmazonEvent event) {
        Music.MessageBean amazonMusicMsg = event.getMessageBean();
        if (amazonMusicMsg == null) {
            isBackData = false;
            if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
                mConfirmDialog.dismiss();
            }
        } else {
            if (!isBackData) {
                isBackData = true;
                if (!amazonMusicMsg.getIdX().contains("skip-limit") ||
                        !amazonMusicMsg.getType().equals("info")) {
                    showAmaDialog(amazonMusicMsg);
                }
            }
        }
    }

    /**
     * Created once with the fragment's context and reused; later calls only change title and
     * message, and show the dialog if hidden.
     */
    public void showAmaDialog(Music.MessageBean amazonMusicMsg) {
        Log.i("zxs", "showAmaDialog: ");
        if (mConfirmDialog == null) {

            mConfirmDialog = new ConfirmDialog<>(requireContext());
            mConfirmDialog.setmConfiglTitle("Yes");
            mConfirmDialog.setmCaneclTitle("No");
            mConfirmDialog.setmMaxLing(2);
            mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                @Override
                public void onConform(View v, Object data) {
                    Log.v("bob", "OK");
                    isBackData = true;
                    sendDeviceData(true);
                }
            });
            mConfirmDialog.setOnZCancelListener(new ConfirmDialog.OnZCancelListener() {
                @Override
                public void onCancel(View v, Object data) {
                    Log.v("bob", "cenecl");
                    isBackData = true;
                    sendDeviceData(false);
                }
            });

        }
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog
                .setTip(amazonMusicMsg.getTitle())
                .setMessage(amazonMusicMsg.getDescription());
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    /**
     * Sends the yes/no answer from a new thread, blocking on get(), then waits two seconds before
     * clearing isBackData; an exception skips the reset.
     */
    private void sendDeviceData(boolean isOk) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.v("bob", "sendDeviceData -- start");
                    Utils.build(getDevice(),
                            "/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s",
                            isOk).get();
                    Log.v("bob", "sendDeviceData --- end");
                    Thread.sleep(2000);
                    isBackData = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Grants are matched to permissions by index. A denied permission without a rationale leads to
     * onPermissionRequestFail; denied ones that all still allow a rationale lead to the
     * settings-tip hook; no denials lead to success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mRequestPermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    mRequestPermissionList.add(permissions[i]);
                }
            }
            if (!mRequestPermissionList.isEmpty()) {
                boolean cantShow = false;
                for (String permission : mRequestPermissionList) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        cantShow = true;
                        break;
                    }
                }
                if (cantShow) {
                    onPermissionRequestFail();
                } else {
                    onShowDialogTipUserGoToAppSetting();
                }
            } else {
                onPermissionRequestSuccess();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onShowDialogTipUserGoToAppSetting() {

    }

    /**
     * Non-cancelable dialog: the positive button opens app settings, and the negative one only
     * dismisses.
     */
    protected void showDialogTipUserGoToAppSetting(@StringRes int title,
                                                   @StringRes int msg) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.turn_on_now, (dialog, which) -> {
                    goToAppSetting();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
        intent.setData(uri);
        // The result comes back to this fragment's onActivityResult under
        // GO_TO_SYSTEM_SETTING_REQUEST_CODE.
        startActivityForResult(intent, GO_TO_SYSTEM_SETTING_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the superclass unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes this fragment synchronously with commitNow, playing R.anim.right_out as the exit
     * animation; does nothing when no fragment manager is available.
     */
    protected void remove() {
        if (getFragmentManager() == null) {
            return;
        }
        getFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.right_out)
                .remove(this)
                .commitNow();
    }

    /**
     * Same rule as the activity: sends the key only when connected and when the 'vol_control'
     * preference (default true) is on, and returns whether it did.
     */
    private boolean volumeDownUp(String volume) {
        if (getApp().isConnected() && requireContext().getSharedPreferences("config",
                Context.MODE_PRIVATE).getBoolean("vol_control", true)) {
            new ControlPresenter(getDevice()).controlKey(volume);
            return true;
        }
        return false;
    }

    /**
     * Empty hook for subclasses.
     */
    public void installApk(boolean isAllowed) {

    }
}
