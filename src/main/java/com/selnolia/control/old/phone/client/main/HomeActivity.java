/*
 * Runs the phone client's home screen, which shows either a device-discovery fragment or, once a
 * device is connected, a module fragment. Plugin taps, menu items, manual addresses and activity
 * results all lead to connect, which drives ConnectionTool. ConnectionTool's callbacks
 * (onConnected, onConnectFail, onCancelConnect) store the device in the app object and call
 * initView, which swaps the fragment and starts or cancels mBallTask. Each mBallTask tick queries
 * the device through build and posts messages to MyHandler on the main looper, which shows or
 * closes the music and video floating balls. Receivers registered in onCreate are unregistered in
 * onDestroy under the same version check.
 */
package com.selnolia.control.old.phone.client.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.tool.MusicFloatingFunc;
import com.zalnorel.mylibrary.tool.VideoFloatingFunc;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.dialog.AgreementDialog;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.client.adapter.PluginAdapter;
import com.selnolia.control.old.phone.client.bean.AmazonEvent;
import com.selnolia.control.old.phone.client.bean.PluginInfo;
import com.selnolia.control.old.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.old.phone.client.dialog.DeviceControlDialog;
import com.selnolia.control.old.phone.client.dialog.DeviceListPopWindow;
import com.selnolia.control.old.phone.client.dialog.FloatingWindowPermissionsDialog;
import com.selnolia.control.old.phone.client.fragment.DeviceFragment;
import com.selnolia.control.old.phone.client.fragment.ModuleFragment;
import com.selnolia.control.old.phone.client.receiver.AppWifiReceiver;
import com.selnolia.control.phone.client.main.CaptureActivity;
import com.selnolia.control.phone.client.receiver.HomeKeyRecevier;
import com.selnolia.control.old.phone.client.tool.ConnectionTool;
import com.selnolia.control.old.phone.module.apps.activity.AppsActivity;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.control.activity.ControlActivity;
import com.selnolia.control.old.phone.module.control.activity.MouseControlActivity;
import com.selnolia.control.old.phone.module.file.FileActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.poster.main.PosterActivity;
import com.selnolia.control.old.phone.module.setting.Api.Api;
import com.selnolia.control.old.phone.module.setting.Api.Constant;
import com.selnolia.control.old.phone.module.setting.activity.SourceInActivity;
import com.selnolia.control.old.phone.module.setting.activity.SystemSettingActivity;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.old.phone.module.share.ShareActivity;
import com.selnolia.control.old.phone.module.video.activity.VideoActivity;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.old.phone.tool.AboutBallUtil;
import com.selnolia.control.old.phone.tool.Utils;
import com.selnolia.control.old.phone.tool.WakeThread;
import com.selnolia.control.phone.database.ZcpDeviceDao;
import com.selnolia.update.tool.SelnoliaUpdateTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.others.TaskTimer;

import rx.functions.Func1;

/**
 * The activity acts as listener for the plugin adapter, its own buttons, the add-device popup,
 * ConnectionTool and DeviceFragment, so each of those feeds back into the methods below.
 */
public class HomeActivity extends BaseActivity implements PluginAdapter.OnPluginListener, View.OnClickListener, AddDevicePopWindow.OnAddDeviceListener, ConnectionTool.OnZcpConnectionListener, DeviceFragment.OnZcpDeviceListener {
    /**
     * Fragment currently placed in R.id.content, either a DeviceFragment tagged "device" or a
     * ModuleFragment tagged "module".
     */
    private Fragment fragment;
    /**
     * Created lazily by the first connect call and reused for every later attempt; onDestroy
     * cancels it if it exists.
     */
    private ConnectionTool mConnectionTool = null;
    /**
     * True while the device fragment is shown; initView compares the requested mode against it to
     * decide between refreshing and replacing the fragment, and onClick and onAddDeviceItemClick
     * branch on it.
     */
    private boolean mIsDeviceShow = false;
    /**
     * Guards setContentView and the click-listener wiring so they run only on the first initView
     * call.
     */
    private boolean mIsViewInitialised = false;
    /**
     * Stays false until the first fragment transaction, so the first initView always adds a
     * fragment even when the mode matches mIsDeviceShow's initial false.
     */
    private boolean mIsViewAdded = false;
    /**
     * Set by any onActivityResult; after that, every onResume rebuilds the module view while the
     * app reports a connection.
     */
    private boolean mIsRequestInit = false;
    /**
     * Set once the floating-permission branch of MyHandler has run, so the permission dialog is
     * offered at most once per activity instance rather than on every timer tick.
     */
    private boolean mIsFloating = false;
    /**
     * Set when the activity is opened or re-delivered with an ACTION_VIEW intent and cleared by
     * installShareApk after it starts ShareActivity.
     */
    private boolean mIsShareApk = false;
    /**
     * Fetched from the app on the first show message and only shown on later ones; onBackPressed
     * closes and drops both floating funcs.
     */
    private MusicFloatingFunc musicFloatingFunc;
    private VideoFloatingFunc videoFloatingFunc;
    /**
     * Path of the ACTION_VIEW data, handed to ShareActivity as the "path" extra.
     */
    private String sharePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update check and UPDATE_VISIBILITY flag are skipped whenever the package
        // com.android.vending is present on the phone.
        if (!isGooglePlayInstall()) {
            App.UPDATE_VISIBILITY = true;
            SelnoliaUpdateTool.checkPhoneUpdate(this, 0);
        }
        // The viewed file's path is only remembered here; it is acted on after an automatic
        // connection succeeds.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            mIsShareApk = true;
            sharePath = getIntent().getData().getPath();
        }
        // With a "spec" extra the activity connects straight away with auto set to true, so
        // success runs checkConfiguration and failure falls back to the device list; without it
        // the device list is shown at once.
        String spec = getIntent().getStringExtra("spec");
        String auto = getSharedPreferences("config", Context.MODE_PRIVATE).getString("auto", null);
        String agreement = getSharedPreferences("config", Context.MODE_PRIVATE).getString("agreement", null);
        if (null == spec) {
            initView(true);
        } else {
            connect(spec, true);
        }
        // The agreement dialog appears only when the "agreement" preference is missing and the
        // locale language contains "zh"; its confirm listener finishes this activity.
        String language = getResources().getConfiguration().locale.getLanguage();
        //显示协议
        if (null == agreement && language.contains("zh")) {
            AgreementDialog<Object> dialog = new AgreementDialog<>(this);
            dialog.setOnConfirmListener((view, data) -> finish());
            dialog.show();
        }
        //注册wifi
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // The Wi-Fi receiver is registered on every version, while the home-key receiver is
        // registered only from Android O, matching the conditional unregister in onDestroy.
        registerReceiver(mWifiReceiver, intentFilter);
        mInnerReceiver = new HomeKeyRecevier(getApp());
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mInnerReceiver, homeFilter,Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * Reports whether the package manager finds com.android.vending; an absent package makes
     * getPackageInfo throw, which is caught and leaves the result false.
     */
    private boolean isGooglePlayInstall() {
        boolean isInstall = false;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.android.vending", 0);
            if (packageInfo != null) {
                isInstall = true;
            }
        } catch (Exception e) {

        }
        return isInstall;
    }

    /**
     * Switches between the device list (show true) and the module view (show false). Traced: the
     * first initView(true) adds a DeviceFragment and cancels mBallTask; a later initView(false)
     * sees mIsDeviceShow true, replaces it with a ModuleFragment and schedules mBallTask; a
     * repeated initView(false) only calls initList on the existing ModuleFragment.
     */
    private void initView(boolean show) {
        if (!mIsViewInitialised) {
            mIsViewInitialised = true;
            setContentView(R.layout.old_app_activity_home);
            findViewById(R.id.menu).setOnClickListener(this);
            findViewById(R.id.settings).setOnClickListener(this);
            findViewById(R.id.boot).setOnClickListener(this);
            findViewById(R.id.source).setOnClickListener(this);
            findViewById(R.id.back).setOnClickListener(this);
        }
        // Settings is visible only in the module view; the boot button additionally needs a device
        // that allows remote reboot, shutdown or sleep.
        findViewById(R.id.settings).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.boot).setVisibility(!show && null != getDevice() && (getDevice().getAbleRemoteReboot() || getDevice().getAbleRemoteShutdown() || getDevice().getAbleRemoteSleep()) ? View.VISIBLE : View.GONE);
        // In the module view the device's source list is requested; the source button becomes
        // visible only for a non-null, non-empty list, and an exception while reading it or an
        // error callback hides it.
        if (!show) {
            Api.getInstance().getSourceList(this, Constant.getServiceUrl(this) + "/SystemSettings/dacSettings/getDacOutputList")
                    .map(new Func1<SourceListBean, SourceListBean>() {
                        @Override
                        public SourceListBean call(SourceListBean sourceListBean) {
                            return sourceListBean;
                        }
                    })
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<SourceListBean>(this) {
                        @Override
                        protected void _onNext(SourceListBean settingItemBean) {
                            try {
                                findViewById(R.id.source).setVisibility(null != settingItemBean.getData() && settingItemBean.getData().size() > 0 ? View.VISIBLE : View.GONE);
                            } catch (Exception e) {
                                findViewById(R.id.source).setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            findViewById(R.id.source).setVisibility(View.GONE);
                        }
                    });
        }
        // Title shows the connected device's name, or the disconnected string when the app holds
        // no device.
        if (getDevice() == null) {
            ((TextView) findViewById(R.id.title)).setText(R.string.old_app_disconnected);
        } else {
            ((TextView) findViewById(R.id.title)).setText(getDevice().getName());
        }
        // Starts a background database check whose result reaches the title bar through mHandler.
        checkDeviceHistory();
        // Same mode as the last call with a fragment already placed: keep it and refresh the
        // module list instead of creating a new fragment.
        if (mIsViewAdded && mIsDeviceShow == show) {
            if (null != fragment && fragment instanceof ModuleFragment) {
                ((ModuleFragment) fragment).initList();
            }
        } else {
            mIsViewAdded = true;
            String tag = null;
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content);
            if (show) {
                tag = "device";
                fragment = new DeviceFragment();
                ((DeviceFragment) fragment).setOnZcpDeviceListener(this);
                // Floating-ball polling runs only while the module view is shown.
                mBallTask.cancel();
            } else {
                tag = "module";
                fragment = new ModuleFragment();
                mBallTask.schedule(1000, 1000);
            }
            // An empty container means nothing has been placed yet, so the first fragment is added
            // and later ones replace it; commitAllowingStateLoss lets the swap happen from
            // callbacks that arrive after state is saved.
            if (frameLayout.getChildCount() == 0) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, tag).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commitAllowingStateLoss();
            }
        }
        mIsDeviceShow = show;
        // The menu icon is set per mode but the button stays hidden in both; setMenuVis is the way
        // other code shows it.
        if (show) {
            ((ImageView) findViewById(R.id.menu)).setImageResource(R.drawable.old_app_ic_add);
            ((ImageView) findViewById(R.id.menu)).setVisibility(View.GONE);
        } else {
            ((ImageView) findViewById(R.id.menu)).setImageResource(R.drawable.old_app_st_connect_device);
            findViewById(R.id.menu).setVisibility(View.GONE);
        }
    }

    /**
     * Queries every saved device on a new thread and posts the outcome to the main thread. The
     * flag is true when any saved device has a different uuid from the connected one, or, with no
     * connected device, when any is saved. Example: saved A and B with A connected gives true;
     * only A saved with A connected gives false.
     */
    private void checkDeviceHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZcpDevice zcpDevice = getDevice();
                String uuid = null != zcpDevice ? zcpDevice.getUuid() : null;
                List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                boolean show = false;
                if (null != uuid) {
                    for (ZcpDevice device : list) {
                        if (!uuid.equals(device.getUuid())) {
                            show = true;
                            break;
                        }
                    }
                } else {
                    show = !list.isEmpty();
                }
                // The views may be touched only on the main thread, so the result travels as a
                // Runnable through mHandler.
                mHandler.post(new SetupDeviceDropdown(show));
            }
        }).start();
    }

    /**
     * Picks what follows an automatic connection from the "start" preference: 0 or any unlisted
     * value shows the module view, and 1 to 6 open one module activity with request code 0.
     */
    private void checkConfiguration() {
        int start = getSharedPreferences("config", Context.MODE_PRIVATE).getInt("start", 0);
        switch (start) {
            case 0:
            default: {
                initView(false);
                break;
            }
            case 1: {
                startAction(FileActivity.class);
                break;
            }
            case 2: {
                startAction(AppsActivity.class);
                break;
            }
            case 3: {
                startAction(MusicActivity.class);
                break;

            }
            case 4: {
                startAction(PosterActivity.class);
                break;
            }
            case 5: {
                startAction(SystemSettingActivity.class);
                break;
            }
            case 6: {
                startAction(MouseControlActivity.class);
                break;
            }
        }
    }

    /**
     * Uses request code 0, the same code onActivityResult treats as a scan result when the
     * returned data carries a "spec" extra.
     */
    private void startAction(Class<?> clazz) {
        startActivityForResult(new Intent(HomeActivity.this, clazz), 0);
    }

    /**
     * The auto flag travels through ConnectionTool and comes back in onConnected and
     * onConnectFail, which is where automatic and manual attempts diverge.
     */
    private void connect(String spec, boolean auto) {
        if (null == mConnectionTool) {
            mConnectionTool = new ConnectionTool(this);
            mConnectionTool.setOnZcpConnectionListener(this);
        }
        mConnectionTool.connect(spec, auto);
    }

    @Override
    public void onPlugin(PluginInfo plugin) {
        // Matches the plugin by its describe string resource id; an id matching none of the
        // branches opens nothing.
        if (plugin.getDescribe() == R.string.old_app_file_describe) {
            startActivity(new Intent(HomeActivity.this, FileActivity.class));
        } else if (plugin.getDescribe() == R.string.old_app_apps_describe) {
            startActivity(new Intent(HomeActivity.this, AppsActivity.class));
        } else if (plugin.getDescribe() == R.string.old_app_music_describe) {
            startActivity(new Intent(HomeActivity.this, MusicActivity.class));
        } else if (plugin.getDescribe() == R.string.old_app_poster_describe) {
            startActivity(new Intent(HomeActivity.this, PosterActivity.class));
        } else if (plugin.getDescribe() == R.string.old_app_player_describe) {
            startActivity(new Intent(HomeActivity.this, VideoActivity.class));
        } else if (plugin.getDescribe() == R.string.old_app_remote_describe) {
            startActivity(new Intent(HomeActivity.this, ControlActivity.class));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In the device view the menu opens the add-device popup; otherwise it opens
        // DeviceActivity with request code 1, whose "spec" result leads to initView(false).
        if (id == R.id.menu) {
            if (mIsDeviceShow) {
                showMenuPop(v);
            } else {
                startActivityForResult(new Intent(HomeActivity.this, DeviceActivity.class), 1);
            }
        } else if (id == R.id.settings) {
            startActivity(new Intent(HomeActivity.this, AppSettingsActivity.class));
        } else if (id == R.id.boot) {
            DeviceControlDialog dialog = new DeviceControlDialog(HomeActivity.this, getDevice(), false);
            dialog.setOnMenuClickListener(onMenuClickListener);
            dialog.show();
        } else if (id == R.id.source) {
            startActivity(new Intent(HomeActivity.this, SourceInActivity.class));
        } else if (id == R.id.title_text_layout) {
            finish();
        } else if (id == R.id.back) {
            finish();
        }
    }

    /**
     * Offsets are in dp and multiplied by density. onClick calls this only while mIsDeviceShow is
     * true, so type 3 and -120 dp apply; at density 3 the popup shifts -360 px horizontally and 27
     * px down.
     */
    private void showMenuPop(View v) {
        float density = getResources().getDisplayMetrics().density;
        int type = 0;
        float xoff = -88;
        if (mIsDeviceShow) {
            type = 3;
            xoff = -120;
        }
        AddDevicePopWindow popWindow = new AddDevicePopWindow(this, type, mIsDeviceShow);
        popWindow.setOnAddDeviceListener(this);
        popWindow.showAsDropDown(v, (int) (xoff * density), (int) (9 * density));
    }

    /**
     * Popup of saved devices; picking the connected one only toasts, any other starts a manual
     * connection to its host.
     */
    private void showDeviceListPop(View v) {
        float density = getResources().getDisplayMetrics().density;
        DeviceListPopWindow popWindow = new DeviceListPopWindow(this, getDevice());
        popWindow.setOnSavedDeviceListener(new DeviceListPopWindow.OnSavedDeviceListener() {
            @Override
            public void onSavedDeviceClick(ZcpDevice device) {
                ZcpDevice mine = getApp().getDevice();
                // Devices are matched by uuid, so a saved entry with a changed host still counts
                // as the connected device.
                if (null != mine && null != mine.getUuid() && mine.getUuid().equals(device.getUuid())) {
                    toast(getString(R.string.old_app_connect_success, device.getHost()));
                } else {
                    connect(device.getHost(), false);
                }
            }

            @Override
            public void onClear() {
                // Clearing the list re-runs the title-bar setup with false.
                setupDeviceDropdown(false);
            }
        });
        popWindow.showAsDropDown(v, (int) (20 * density), (int) (4 * density));
    }

    /**
     * Any returned result sets mIsRequestInit. With a "spec" extra, request code 0 is treated as a
     * scanned code and must yield an IP address, while other codes switch to the module view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mIsRequestInit = true;
        if (null != data) {
            String spec = data.getStringExtra("spec");
            if (null != spec) {
                if (requestCode == 0) {//qr
                    String ip = Utils.findIpAddress(spec);
                    // A spec without a recognisable IP address only produces the invalid-code
                    // toast; no connection is attempted.
                    if (null == ip) {
                        toast(R.string.old_app_msg_qr_code_invalid);
                    } else {
                        connect(ip, false);
                    }
                } else {
                    initView(false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the module view after returning from an activity started for result, but only
        // while the app reports a connection.
        if (mIsRequestInit) {
            if (getApp().isConnected()) {
                initView(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown resets the "children_lock_time" preference to 0, stops polling and any pending
        // connection, unregisters both receivers and releases the app's state.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("children_lock_time", 0).apply();
        mBallTask.cancel();
        if (null != mConnectionTool) {
            mConnectionTool.cancel();
        }
        unregisterReceiver(mWifiReceiver);
        // the home key receiver is only registered from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(mInnerReceiver);
        }
        getApp().release();
    }

    /**
     * Position 0 opens the scanner with request code 0, position 1 re-searches in the device view
     * or opens DeviceActivity, and position 2 asks for an address typed by hand.
     */
    @Override
    public void onAddDeviceItemClick(int position) {
        switch (position) {
            case 0: {
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                break;
            }
            case 1: {
                if (mIsDeviceShow) {
                    Fragment frag = getSupportFragmentManager().findFragmentByTag("device");
                    if (frag instanceof DeviceFragment) {
                        ((DeviceFragment) frag).research();
                    }
                } else {
                    startActivityForResult(new Intent(HomeActivity.this, DeviceActivity.class), 1);
                }
                break;
            }
            case 2: {
                new EditDialog<>(this)
                        .setTitleRes(R.string.old_app_add_manually)
                        .setHint(R.string.old_app_hint_addr)
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object data, String content) {
                                // An entry failing the IP check is answered with a toast and
                                // false; a valid one starts a manual connection and returns true.
                                if (!Utils.isIpAddress(content)) {
                                    toast(R.string.old_app_msg_ip_invalid);
                                    return false;
                                }
                                connect(content, false);
                                return true;
                            }
                        }).show();
            }
            break;
        }
    }

    /**
     * Marks the device open and looks up a saved record with the same uuid. If one exists its host
     * is refreshed, it becomes the app device and the fresh object is kept through setMyDevice;
     * otherwise the fresh object is used. Automatic connections continue with checkConfiguration
     * and installShareApk, manual ones with a toast and the module view.
     */
    @Override
    public void onConnected(ZcpDevice device, boolean auto) {
        device.setOpen(true);
        // greenDAO's unique returns null when no row matches the uuid, which selects the branch
        // for a device never saved.
        ZcpDevice zcpDevice = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(ZcpDeviceDao.Properties.Uuid.eq(device.getUuid())).unique();
        if (null == zcpDevice) {
            getApp().setDevice(device);
        } else {
            zcpDevice.setHost(device.getHost());
            getApp().setDevice(zcpDevice);
            getApp().setMyDevice(device);
        }
        if (auto) {
            checkConfiguration();
            installShareApk();
        } else {
            toast(getString(R.string.old_app_connect_success, device.getHost()));
            // Devices flagged isNewphone are handed to the HomeActivity class loaded by name, with
            // icon, model and host extras, and this activity finishes; if the class cannot be
            // loaded the code falls through to the module view.
            if (device.isNewphone()) {
                try {
                    Class clazz = Class.forName("com.selnolia.control.phone.client.main.HomeActivity");
                    Intent intent = new Intent(this, clazz);
                    intent.putExtra("icon", device.getIcon());
                    intent.putExtra("model", device.getName());
                    intent.putExtra("spec", device.getHost());
                    startActivity(intent);
                    finish();
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            initView(false);
        }
    }

    /**
     * One-shot: the flag is cleared before ShareActivity starts, so a later automatic connection
     * does not open it again for the same path.
     */
    private void installShareApk() {
        if (mIsShareApk) {
            mIsShareApk = false;
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("path", sharePath);
            startActivity(intent);
        }
    }

    @Override
    public void onConnectFail(boolean auto, boolean unknown) {
        if (auto) {
            initView(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A later ACTION_VIEW delivered to the running activity overwrites sharePath, which is
        // only consumed on the next automatic connection.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mIsShareApk = true;
            sharePath = intent.getData().getPath();
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onCancelConnect() {
        initView(true);
    }

    @Override
    public void onDevice(ZcpDevice device) {
        connect(device.getHost(), false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Closes both floating balls and drops the references, so a later show message has to
        // fetch them from the app again.
        super.onBackPressed();
        if (null != musicFloatingFunc) {
            musicFloatingFunc.close(this);
            musicFloatingFunc = null;
        }
        if (null != videoFloatingFunc) {
            videoFloatingFunc.close(this);
            videoFloatingFunc = null;
        }
    }

    /**
     * Carries the result of checkDeviceHistory from the background thread to the main thread.
     */
    private class SetupDeviceDropdown implements Runnable {
        private boolean show;

        private SetupDeviceDropdown(boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            setupDeviceDropdown(show);
        }
    }

    /**
     * Registers this activity as the title layout's click listener, which onClick answers by
     * finishing the activity.
     */
    private void setupDeviceDropdown(boolean show) {
        View layout = findViewById(R.id.title_text_layout);
        layout.findViewById(R.id.dropdown);
        layout.setOnClickListener(this);

    }

    /**
     * Public so that code outside this activity can show or hide the menu button that initView
     * always hides.
     */
    public void setMenuVis(boolean vis) {
        findViewById(R.id.menu).setVisibility(vis ? View.VISIBLE : View.GONE);
    }

    /**
     * Polling task scheduled by initView in the module view. Each tick reads the "music_ball" and
     * "video_ball" preferences, both defaulting to true, queries only the enabled states and posts
     * show or gone messages. Example: music enabled, state 3, no video, app not in foreground and
     * the music activity not on top gives MUSIC_BALL_SHOW; state 1 gives MUSIC_BALL_GONE.
     */
    private TaskTimer mBallTask = new TaskTimer() {
        @Override
        protected void onTask() {
            try {
                boolean showMusic = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("music_ball", true);
                boolean showVideo = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("video_ball", true);
                // This music query runs on every tick whatever the preferences say; a state with a
                // playing track is passed on as CHECK_AMAZON_ACCOUNT for showMsg.
                MusicState amazonState = HomeActivity.this.build("/ZidooMusicControl/v2/getState").getRespose().toObject(MusicState.class);
                if (amazonState != null && amazonState.getPlayingMusic() != null) {
                    mHandler.obtainMessage(MyHandler.CHECK_AMAZON_ACCOUNT, amazonState).sendToTarget();
                }
                MusicState musicState = null;
                VideoStatus videoStatus = null;
                if (showMusic) {
                    musicState = HomeActivity.this.build("/ZidooMusicControl/v2/getState").getRespose().toObject(MusicState.class);
                }
                if (showVideo) {
                    videoStatus = HomeActivity.this.build("/SelnoliaVideoPlay/getPlayStatus").getRespose().toObject(VideoStatus.class);
                }
                // A current video hides the music ball even if music is playing, as does a missing
                // music state.
                if (musicState == null ||
                        (videoStatus != null && videoStatus.getVideo() != null)){//视频优先
                    mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                }else {
                    int state = musicState.getState();
                    // Only states 2 and 3 can show the music ball, and only while the app is not
                    // in the foreground and the music activity is not on top.
                    if (showMusic && (state == 3 || state == 2)) {
                        if (!getApp().getForeground()&& !Utils.isMusicActivityTopActivity(HomeActivity.this)) {
                            mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_SHOW);
                        } else {
                            mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                        }
                    }else {
                        mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                    }
                }

                // The video ball needs the preference, a status and a current video, and is hidden
                // while the app is in the foreground or the video activity is on top.
                if (showVideo && videoStatus != null) {
                    if (null != videoStatus.getVideo()) {
                        if (!getApp().getForeground()&& !Utils.isVideoActivityTopActivity(HomeActivity.this)) {
                            mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_SHOW);
                        } else {
                            mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                    }
                } else {
                    mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Posts an AmazonEvent tagged "meg" to the default EventBus when the playing track carries a
     * getAmazonMusicMsg bean; a null state, track or bean posts nothing.
     */
    private void showMsg(MusicState musicState) {
        if (musicState == null){
            return;
        }
        try {
            Music music = musicState.getPlayingMusic();
            if (null != music) {
                if (null != music.getAmazonMusicMsg()) {
                    Music.MessageBean messageBean = music.getAmazonMusicMsg();
                    EventBus.getDefault().post(new AmazonEvent("meg", messageBean));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the main looper, so every floating-ball change requested by the polling task
     * happens on the main thread.
     */
    private class MyHandler extends Handler {
        static final int MUSIC_BALL_SHOW = 1;
        static final int MUSIC_BALL_GONE = 2;
        static final int VIDEO_BALL_SHOW = 3;
        static final int VIDEO_BALL_GONE = 4;
        static final int CHECK_AMAZON_ACCOUNT = 5;

        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MUSIC_BALL_SHOW:
                    // When AboutBallUtil reports the ball cannot be shown, the permission dialog
                    // is offered once, and only if the "floating_window" preference is false. When
                    // it can be shown, the first message only fetches the func from the app and
                    // later messages show it, so the ball appears from the second tick on.
                    if (!AboutBallUtil.isCanBallShow(HomeActivity.this)) {
                        if (!mIsFloating) {
                            if (!getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("floating_window", false)) {
                                new FloatingWindowPermissionsDialog(HomeActivity.this)
                                        .setTip(R.string.old_app_tip).setMessage(R.string.old_app_tip_floating)
                                        .setRightButton(R.string.old_app_go_to_set_up)
                                        .setFloatingWindowOnConfirmListener(new FloatingWindowPermissionsDialog.OnFloatingConfirmListener() {
                                            @Override
                                            public void onConform(View widget, Object o) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), null);
                                                intent.setData(uri);
                                                // Request code 1 reaches onActivityResult, which
                                                // sets mIsRequestInit for the return from the
                                                // settings screen.
                                                startActivityForResult(intent, 1);
                                            }
                                        }).show();
                            }
                            mIsFloating = true;
                        }
                    } else if (musicFloatingFunc != null) {
                        musicFloatingFunc.show(HomeActivity.this, getWindow(),
                                LayoutInflater.from(HomeActivity.this).inflate(R.layout.old_app_music_ball, null));
                    } else {
                        musicFloatingFunc = getApp().getMusicFloatingFunc();
                    }
                    break;
                case MUSIC_BALL_GONE:
                    if (musicFloatingFunc != null) {
                        musicFloatingFunc.close(HomeActivity.this);
                    }
                    break;
                case VIDEO_BALL_SHOW:
                    // Same handling as the music ball with the video layout and func; this dialog
                    // sets no right-button label.
                    if (!AboutBallUtil.isCanBallShow(HomeActivity.this)) {
                        if (!mIsFloating) {
                            if (!getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("floating_window", false)) {
                                new FloatingWindowPermissionsDialog(HomeActivity.this)
                                        .setTip(R.string.old_app_tip).setMessage(R.string.old_app_tip_floating)
                                        .setFloatingWindowOnConfirmListener(new FloatingWindowPermissionsDialog.OnFloatingConfirmListener() {
                                            @Override
                                            public void onConform(View widget, Object o) {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", HomeActivity.this.getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, 1);
                                            }
                                        }).show();
                            }
                            mIsFloating = true;
                        } else {
                            mIsFloating = true;
                        }
                    } else if (videoFloatingFunc != null) {
                        videoFloatingFunc.show(HomeActivity.this, getWindow(),
                                LayoutInflater.from(HomeActivity.this).inflate(R.layout.old_app_video_ball, null));
                    } else {
                        videoFloatingFunc = getApp().getVideoFloatingFunc();
                    }
                    break;
                case VIDEO_BALL_GONE:
                    if (videoFloatingFunc != null) {
                        videoFloatingFunc.close(HomeActivity.this);
                    }
                    break;
                case CHECK_AMAZON_ACCOUNT:
                    try {
                        MusicState musicState = null;
                        // obj is the MusicState posted by the polling task; showMsg ignores null.
                        if (msg.obj != null) {
                            musicState = (MusicState) msg.obj;
                        }
                        showMsg(musicState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Created at field initialisation on the main looper and shared by the history thread, the
     * polling task and SetupDeviceDropdown.
     */
    private Handler mHandler = new MyHandler(Looper.getMainLooper());

    private AppWifiReceiver mWifiReceiver = new AppWifiReceiver() {
        @Override
        protected Dialog showDialog() {
            Dialog dialog = null;
            try {
                dialog = new ConfirmDialog<>(HomeActivity.this)
                        .setTip(R.string.old_app_tip_wifi_disable)
                        .setMessage(R.string.old_app_msg_wifi_disable)
                        .setRightButton(R.string.old_app_go_to_set_up)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConform(View widget, Object o) {
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        });
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dialog;
        }
    };

    private HomeKeyRecevier mInnerReceiver;


    /**
     * Prefix of the remote-key request; sendKey appends the key name, so "PowerOn.Reboot" is
     * requested with the suffix "sendkey?key=Key.PowerOn.Reboot" after the address from
     * getSpliceUrl.
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";

    /**
     * Builds a request against the currently held device; the polling task uses it for the music
     * and video status queries.
     */
    public HttpRequestBuilder build(String path, Object... args) {
        return Utils.build(getDevice(), path, args);
    }

    /**
     * Menu actions of the DeviceControlDialog opened by the boot button. Open starts a WakeThread
     * with the device's MAC address; shutdown, restart and sleep each send one power key.
     */
    DeviceControlDialog.OnMenuClickListener onMenuClickListener = new DeviceControlDialog.OnMenuClickListener() {
        @Override
        public void connect(ZcpDevice zcpDevice) {

        }

        @Override
        public void clearHistory(ZcpDevice zcpDevice) {

        }

        @Override
        public void open(ZcpDevice zcpDevice) {
            new WakeThread(zcpDevice.getMac()).start();
        }

        @Override
        public void shutDown(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Poweroff", zcpDevice);
        }

        @Override
        public void restart(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Reboot", zcpDevice);
        }

        @Override
        public void sleep(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Standby", zcpDevice);
        }

        // The key request runs on TaskPoolExecutor, keeping the network call off the main thread
        // that invoked the menu action.
        private void sendKey(final String key, final ZcpDevice zcpDevice) {
            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    Utils.connect(getSpliceUrl(zcpDevice, KEY) + key);
                }
            });
        }
    };
}
