/*
 * Base activity for the phone screens. It gives subclasses the current ZcpDevice, toasts, a
 * CompositeDisposable that is cleared in onDestroy, and a runtime-permission flow.
 * checkPermissions records the request, asks only for the missing permissions and reports through
 * onPermissionRequestSuccess, onPermissionRequestFail or onShowDialogTipUserGoToAppSetting.
 * onRequestPermissionsResult and the return from the system settings page report through the same
 * methods. While the activity is resumed it is registered with EventBus, and onEvent shows a
 * yes/no ConfirmDialog whose answer is sent to the device on a background thread. Volume keys are
 * forwarded to the connected device when the preference allows it.
 */
package com.selnolia.control.old.phone.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.client.bean.AmazonEvent;
import com.selnolia.control.old.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.old.phone.module.control.mvp.ControlView;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.tool.AboutBallUtil;
import com.selnolia.control.old.phone.tool.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements ControlView {

    /**
     * Subscriptions added by subclasses are cleared together in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private static final int GO_TO_SYSTEM_SETTING_REQUEST_CODE = 134;
    private static final int PERMISSION_REQUEST_CODE = 135;
    /**
     * Holds the last non-null device, for use when App has none.
     */
    private ZcpDevice mDevice;
    /**
     * Saved by checkPermissions so onActivityResult can recheck the same list after the user
     * returns from settings. It is null until the first call.
     */
    private String[] mRequestPermissions = null;
    private boolean isCanFavorAlbum;

    public App getApp() {
        return (App) getApplication();
    }

    /**
     * Refreshes the cache from App on every call and falls back to the cache when App returns
     * null. The result is null only if neither has ever held a device.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = getApp().getDevice();
        if (device != null) {
            mDevice = device;
        }
        return mDevice;
    }

    public boolean isCanFavorAlbum() {
        return isCanFavorAlbum;
    }

    public void setCanFavorAlbum(boolean canFavorAlbum) {
        isCanFavorAlbum = canFavorAlbum;
    }

    public void toast(int id) {
        Toast.makeText(this, getString(id), Toast.LENGTH_SHORT).show();

    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 固定横竖屏设置
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        // The device is read once at creation, and each later getDevice call refreshes it.
        mDevice = getApp().getDevice();
    }

    /**
     * EventBus registration lasts only while the activity is resumed, so events posted in the
     * background are not delivered here. The isRegistered checks keep repeated pause/resume cycles
     * from registering twice, which EventBus rejects, or from unregistering a subscriber that is
     * not registered.
     */
    protected void onPause() {
        super.onPause();
        getApp().setForeground(true);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getApp().setForeground(false);
        Utils.setScreenOn(this);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    protected String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    /**
     * Below Android M permissions are granted at install time, so success is reported at once.
     * From M on, only the permissions not yet granted are requested, and when none are missing
     * success is reported without any dialog.
     */
    protected void checkPermissions(String... permissions) {
        mRequestPermissions = permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> unGrantsPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    unGrantsPermissions.add(permission);
                }
            }
            if (!unGrantsPermissions.isEmpty()) {
                requestPermissions(unGrantsPermissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            } else {
                onPermissionRequestSuccess();
            }
        } else {
            onPermissionRequestSuccess();
        }
    }

    /**
     * Empty hook that subclasses override to continue once every requested permission is held.
     */
    protected void onPermissionRequestSuccess() {

    }

    /**
     * The default failure handling shows a dialog that cannot be cancelled and whose only button
     * finishes the activity.
     */
    protected void onPermissionRequestFail() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.old_app_permission_denied)
                .setMessage(R.string.old_app_msg_permission_denied)
                .setPositiveButton(R.string.old_app_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A permission counts as failed when its result is not granted. If
        // shouldShowRequestPermissionRationale is false for any failed permission, which typically
        // follows "don't ask again", the hard failure path runs; otherwise the settings-tip hook
        // runs. For example, one of two permissions denied with rationale still allowed calls
        // onShowDialogTipUserGoToAppSetting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> requestPermissionsFail = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionsFail.add(permissions[i]);
                }
            }
            if (!requestPermissionsFail.isEmpty()) {
                boolean noLongTip = false;
                for (String permission : requestPermissionsFail) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        noLongTip = true;
                        break;
                    }
                }
                if (noLongTip) {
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

    /**
     * Empty hook called when permissions are denied but may be requested again, and when some are
     * still denied after returning from settings. A subclass can call
     * showDialogTipUserGoToAppSetting from it.
     */
    protected void onShowDialogTipUserGoToAppSetting() {
    }

    /**
     * The positive button opens this app's system settings page and the negative button finishes
     * the activity. Back and outside touches cannot dismiss the dialog.
     */
    protected void showDialogTipUserGoToAppSetting(int title, int ms) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(ms)
                .setPositiveButton(R.string.old_app_turn_on_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToAppSetting();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.old_app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Started for a result so onActivityResult can recheck the permissions when the user comes
     * back.
     */
    void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, GO_TO_SYSTEM_SETTING_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code triggers the recheck. The loop stops at the first permission
        // still denied, so the tip hook is shown once rather than once for each permission.
        if (requestCode == GO_TO_SYSTEM_SETTING_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean fail = false;
            for (String requestPermission : mRequestPermissions) {
                if (checkSelfPermission(requestPermission) != PackageManager.PERMISSION_GRANTED) {
                    fail = true;
                    onShowDialogTipUserGoToAppSetting();
                    break;
                }
            }
            if (!fail) {
                onPermissionRequestSuccess();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the phone's own volume stays unchanged; otherwise
        // the key goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (volumeDownUp("VolumeDown")) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (volumeDownUp("VolumeUp")) {
                        return true;
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Forwards the key only when App reports a connection and the "vol_control" preference is on,
     * which defaults to true when it was never set. A new ControlPresenter is built for each
     * press, using the current device.
     */
    private boolean volumeDownUp(String kind) {
        if (getApp().isConnected()
                && getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("vol_control", true)) {
            new ControlPresenter(getDevice()).controlKey(kind);
            return true;
        }
        return false;
    }

    @Override
    public void onMessage(int what) {

    }

    /**
     * True while a message is shown or an answer is being sent, and later messages are dropped
     * while it is set. It is volatile because the sender thread resets it.
     */
    public volatile boolean isBackData = false;
    /**
     * Created on first use and reused afterwards; only its text changes per message.
     */
    public ConfirmDialog mConfirmDialog = null;

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(AmazonEvent event) {
        Music.MessageBean messageBean = event.getMessageBean();
        // A null bean clears the busy flag and closes any open dialog, which lets the next message
        // through. A non-null bean is ignored while busy; otherwise it sets the flag and shows the
        // dialog unless the type is "info" and the id contains "skip-limit". In that skipped case
        // the flag stays set until a null bean arrives.
        if (messageBean == null) {
            isBackData = false;
            if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
                mConfirmDialog.dismiss();
            }
        } else {
            if (isBackData) {
                return;
            }
            isBackData = true;
            if (!messageBean.getIdX().contains("skip-limit") || !messageBean.getType().equals("info")) {
                showAmaDialog(messageBean);
            }
        }
    }

    public void showAmaDialog(Music.MessageBean messageBean) {
        Log.i("AmazonDialog", "showAmaDialog: ");
        // Labels, listeners and the window type are set only when the dialog is first created.
        if (mConfirmDialog == null) {
            mConfirmDialog = new ConfirmDialog(BaseActivity.this);
            mConfirmDialog.setmConfiglTitle("Yes");
            mConfirmDialog.setmCaneclTitle("No");
            mConfirmDialog.setmMaxLing(2);
            mConfirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConform(View view, Object t) {
                    Log.v("AmazonSync", "OK");
                    isBackData = true;
                    sendDeviceData(true);
                }
            });
            mConfirmDialog.setOnZCancelListener(new ConfirmDialog.OnZCancelListener() {
                @Override
                public void onCancel(View v, Object t) {
                    Log.v("AmazonSync", "cenecl");
                    isBackData = true;
                    sendDeviceData(false);

                }
            });
            // When the overlay check passes, the window gets the overlay type for the running API
            // level: TYPE_APPLICATION_OVERLAY from O, TYPE_SYSTEM_ALERT on N and N_MR1, and
            // TYPE_TOAST below N.
            if (AboutBallUtil.isCanBallShow(BaseActivity.this)) {
                int windowParamType;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    windowParamType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    windowParamType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                } else {
                    windowParamType = WindowManager.LayoutParams.TYPE_TOAST;
                }
                mConfirmDialog.getWindow().setType(windowParamType);
            }
        }
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setTip(messageBean.getTitle())
                .setMessage(messageBean.getDescription());
        // show is skipped when the dialog is already open, so a repeat message only updates its
        // text.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }


    //传输设备给设备，让设备确认是否播放
    private void sendDeviceData(boolean isOk) {
        // The blocking request runs off the main thread. The flag is cleared two seconds after the
        // request completes, so messages arriving in that gap are dropped. If the request throws,
        // the sleep and the reset are skipped and the flag stays set until a null bean arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.v("AmazonSync", "sendDeviceData -- start");
                    Utils.build(getDevice(), "/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s", isOk).get();
                    Log.v("AmazonSync", "sendDeviceData --- end");
                    Thread.sleep(2000);
                    isBackData = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
