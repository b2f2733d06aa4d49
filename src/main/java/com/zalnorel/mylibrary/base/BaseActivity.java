/*
 * Base activity that the app's screens extend to share these behaviours: device lookup, keyboard
 * hiding, a fixed font scale, RxJava disposal, a runtime-permission flow, a floating mouse control
 * and hardware volume forwarding. onCreate caches the device and registers with EventBus. onPause
 * unregisters and closes the floating control, and onResume registers again and may show the
 * control, so subscriber methods get events only between onCreate and onPause and after each
 * onResume. Permission checks start in checkPermissions and continue in
 * onRequestPermissionsResult, then in onActivityResult after a trip to app settings; they end in
 * overridable success, fail or settings-tip hooks. Music messages arriving as events drive a
 * shared yes/no dialog, and the isBackData flag gates repeat dialogs.
 */
package com.zalnorel.mylibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.AmazonEvent;
import com.zalnorel.mylibrary.bean.AppsBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.dialog.DialogFactory;
import com.zalnorel.mylibrary.dialog.FloatingWindowPermissionsDialog;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.mylibrary.remotemvp.ControlView;
import com.zalnorel.mylibrary.tool.RemoteFloatingFunc;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends FragmentActivity implements ControlView {

    /**
     * Collects subscriptions added through addDisposable; onDestroy clears it, which disposes each
     * one while leaving the container usable.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static final int PERMISSION_REQUEST_CODE = 0x87;
    private static final int GO_TO_SYSTEM_SETTING_REQUEST_CODE = 0x86;
    /**
     * Permissions passed to the latest checkPermissions call, kept so onActivityResult can recheck
     * them when the user comes back from app settings; null until checkPermissions runs.
     */
    private String[] mRequestPermissions = null;
    /**
     * Set once showMouseFloat reaches the missing-overlay-permission branch, so the permission
     * dialog is offered at most once per activity instance.
     */
    private boolean mIsFloating;
    public ConfirmDialog mConfirmDialog = null;
    /**
     * Gate for the music-message dialog: true while a message is handled or an answer is in
     * flight, false again when a null message arrives or two seconds after the answer request
     * returns. Volatile because sendDeviceData's worker thread clears it.
     */
    public volatile boolean isBackData = false;
    /**
     * Last device seen, returned as a fallback when both the App and shared preferences give null.
     */
    private ZcpDevice mDevice;

    @Override
    public void onMessage(int what) {

    }

    public App getApp() {
        return (App) getApplication();
    }

    /**
     * Prefers the App's current device and caches it, otherwise reads the copy saved in shared
     * preferences and caches that; if both are null, returns whatever was cached earlier, which
     * may itself be null.
     */
    public ZcpDevice getDevice() {
        ZcpDevice deviceNew = getApp().getDevice();
        if (deviceNew != null) {
            mDevice = deviceNew;
        } else {
            //重新从SP中获取
            ZcpDevice device = SPUtil.getDevice(getApplicationContext());
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
                mDevice = device;
                return device;
            }
        }
        return mDevice;
    }

    // Hides the soft keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard closes at the start of a tap outside the
        // field; the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. Example: an EditText at left 100, top 200, 300 wide and 50 high spans x 100–400 and
     * y 200–250; a touch at (150, 220) returns false, while (50, 220) returns true. Comparisons
     * are strict, so a touch exactly on an edge counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void toast(@StringRes final int res) {
        // Posts to the UI thread so background callers can use it; the String overload below shows
        // the toast directly and so must be called on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, getString(res), Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void toast(String res) {
        Toast.makeText(BaseActivity.this, res, Toast.LENGTH_SHORT).show();
    }

    public void addDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    /**
     * Pins fontScale to 1.0 so the system font-size setting does not enlarge or shrink text.
     * applyOverrideConfiguration must run before the resources are first used, which is why this
     * is called from attachBaseContext; a null context leaves the configuration untouched.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = getApp().getDevice();
        // Registered here before the first onResume, which is why onResume checks isRegistered:
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        initStatusBar();
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The foreground flag is set to true on pause and false in onResume; showMouseFloat only
        // shows the floating control while getForeground() returns false.
        getApp().setForeground(true);
        if (getApp().getMouseFloatingFunc() != null)
            getApp().getMouseFloatingFunc().close();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getApp().setForeground(false);
        Utils.setScreenOn(this);
        // The floating control is only considered when the App's global flag enables it.
        if (App.isMouseFloating()) {
            showMouseFloat();
        }
    }

    /**
     * Shows, creates or closes the floating mouse control stored in App. It is shown only when the
     * App's foreground flag is false, the remote screen is not on top and the device reports
     * isNewphone. Without overlay permission it instead offers a settings dialog once per
     * activity, unless the 'floating_window' preference is true. With permission it creates the
     * control on first use and stores it in App, or re-shows the stored one.
     */
    public void showMouseFloat() {
        RemoteFloatingFunc floatingFunc = getApp().getMouseFloatingFunc();
        if (!getApp().getForeground() && !Utils.isRemoteActivityTopActivity(BaseActivity.this)) {
            if (getDevice() != null && getDevice().isNewphone()) {
                if (!isCanBallShow(this)) {
                    if (!mIsFloating) {
                        SharedPreferences preferences = getSharedPreferences("config",
                                Context.MODE_PRIVATE);
                        if (!preferences.getBoolean("floating_window", false)) {
                            new FloatingWindowPermissionsDialog<AppsBean>(this)
                                    .setTip(R.string.tip)
                                    .setMessage(R.string.remote_float_tip)
                                    .setFloatingWindowOnConfirmListener(new FloatingWindowPermissionsDialog.OnFloatingConfirmListener<AppsBean>() {
                                        @Override
                                        public void onConform(@Nullable View v, AppsBean data) {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                                            // Opens this app's details page in system settings.
                                            BaseActivity.this.startActivityForResult(intent, 1);
                                        }
                                    })
                                    .show();
                        }
                        // Set on both paths so the dialog is not offered again on later resumes of
                        // this instance.
                        mIsFloating = true;
                    } else {
                        mIsFloating = true;
                    }
                } else {
                    if (floatingFunc == null) {
                        floatingFunc = new RemoteFloatingFunc();
                        View rootView = LayoutInflater.from(this).inflate(R.layout.float_mouse, null);
                        floatingFunc.show(this, getWindow(), rootView);
                        getApp().setMouseFloatingFunc(floatingFunc);
                    } else {
                        floatingFunc.show();
                    }
                }
            }
        } else {
            // When the foreground flag is true or the remote screen is on top, an existing control
            // is closed.
            if (floatingFunc != null) {
                floatingFunc.close();
            }
        }

        // Attached on each call whenever a control exists. Each click builds the mouse-control
        // dialog by class name through DialogFactory, using the device looked up at click time,
        // and shows it only if the factory returned one.
        if (floatingFunc != null) {
            floatingFunc.setListener(new RemoteFloatingFunc.OnShowListener() {
                @Override
                public void click() {
                    Dialog dialog = DialogFactory.createDialog(BaseActivity.this, getDevice(),
                            "com.selnolia.control.phone.module.control.dialog.MouseControlDialog");
                    if (dialog != null) dialog.show();
                }
            });
        }
    }

    /**
     * Below Android N the overlay is treated as allowed; from N on the result follows
     * Settings.canDrawOverlays.
     */
    public static Boolean isCanBallShow(Context context) {
        //版本号大于等于Android N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Settings.canDrawOverlays(context)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    /**
     * Builds a plain-HTTP URL by concatenating host, port and path with no separator added, so
     * path must begin with '/'.
     */
    protected String getSpliceUrl(ZcpDevice device, String path) {
        return "http://" + device.getHost() + ":" + device.getPort() + path;
    }

    /**
     * Stores the list, then requests only the permissions not yet granted. If all are granted, or
     * the API level is below M, onPermissionRequestSuccess runs at once; otherwise the outcome
     * arrives in onRequestPermissionsResult.
     */
    protected void checkPermissions(String... permissions) {
        mRequestPermissions = permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mRequestPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Hook for subclasses, called once every requested permission is granted.
     */
    protected void onPermissionRequestSuccess() {

    }

    /**
     * Default failure path: a non-cancelable dialog whose only button dismisses it and finishes
     * the activity.
     */
    protected void onPermissionRequestFail() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_denied)
                .setMessage(R.string.msg_permission_denied)
                .setPositiveButton(R.string.exit, (dialog, which) -> {
                    dialog.dismiss();
                    BaseActivity.this.finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Receives every posted event, since all types are Objects, and ignores it; subclasses may
     * override it.
     */
    @Subscribe
    public void onEvent(Object event) {

    }

    /**
     * A null message bean closes any open dialog and clears isBackData. A non-null one is handled
     * only while isBackData is false: it sets the flag and shows the dialog unless the id contains
     * 'skip-limit' and the type is 'info'. Example: id 'x-skip-limit' with type 'info' is skipped,
     * but with type 'error' it is shown. The flag is set even when skipped, so later messages are
     * ignored until a null one arrives.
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
     * Builds the dialog once and reuses it, updating only title and message per call; its
     * listeners send the user's answer and keep isBackData true until sendDeviceData clears it.
     */
    public void showAmaDialog(Music.MessageBean amazonMusicMsg) {
        Log.i("zxs", "showAmaDialog: ");
        if (mConfirmDialog == null) {

            mConfirmDialog = new ConfirmDialog<>(this);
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
        // When a new message arrives while the dialog is visible, the text changes in place rather
        // than calling show again.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }

    /**
     * Runs the blocking request off the UI thread, with get() waiting for it to finish. The
     * two-second pause before clearing isBackData keeps follow-up messages from reopening the
     * dialog right after an answer. An exception is only printed, and isBackData then stays true.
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
     * requestCode is not checked, and grants are matched to permissions by index. If any denied
     * permission has no rationale to show, onPermissionRequestFail runs; if every denied one still
     * allows a rationale, the settings-tip hook runs; with no denials, success runs. Below API M
     * only the superclass call happens.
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

    /**
     * Empty by default; subclasses can call showDialogTipUserGoToAppSetting from it.
     */
    protected void onShowDialogTipUserGoToAppSetting() {

    }

    /**
     * Non-cancelable dialog. The positive button opens app settings, whose return is handled in
     * onActivityResult, and the negative button finishes the activity.
     */
    protected void showDialogTipUserGoToAppSetting(@StringRes int title,
                                                   @StringRes int msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.turn_on_now, (dialog, which) -> {
                    goToAppSetting();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    BaseActivity.this.finish();
                })
                .setCancelable(false)
                .show();
    }

    void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // The dedicated request code lets onActivityResult recheck mRequestPermissions when the
        // user returns.
        startActivityForResult(intent, GO_TO_SYSTEM_SETTING_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After returning from settings, each stored permission is rechecked. The first one still
        // missing re-triggers the settings-tip hook and stops the loop; otherwise success runs.
        if (requestCode == GO_TO_SYSTEM_SETTING_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean allGranted = true;
                for (String permission : mRequestPermissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        //如果没有授予该权限，再次显示弹框
                        onShowDialogTipUserGoToAppSetting();
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    onPermissionRequestSuccess();
                }
            }
        } else if (requestCode == 123) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                boolean isAllowed = getPackageManager().canRequestPackageInstalls();
                installApk(isAllowed);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are forwarded to the device and consumed when volumeDownUp sends them;
        // otherwise the system handles them as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (volumeDownUp("VolumeUp")) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (volumeDownUp("VolumeDown")) {
                        return true;
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the key name through a new ControlPresenter only when the App reports a connection and
     * the 'vol_control' preference is on, which it is by default; returns whether it sent.
     */
    private boolean volumeDownUp(String volume) {
        if (getApp().isConnected() && this.getSharedPreferences("config",
                Context.MODE_PRIVATE).getBoolean("vol_control", true)) {
            new ControlPresenter(getDevice()).controlKey(volume);
            return true;
        }
        return false;
    }

    /**
     * Hook for subclasses, called from onActivityResult with the install-permission answer; empty
     * here.
     */
    public void installApk(boolean isAllowed) {

    }
}
