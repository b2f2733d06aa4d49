/*
 * Hosts a Bluetooth connection to a remote unit through ConnectService and shows its data in
 * fragments swapped inside one container. onCreate checks the adapter and requests permissions.
 * After a grant it recreates and starts the service, then auto-connects to the last device after
 * 500 ms; it also connects to an address passed in the launching intent. The service reports back
 * through mHandler: state changes toggle the progress and tip views and save the device to the
 * database, and JSON replies are routed by their "tag" field to the matching fragment.
 * fragmentList tracks the fragments pushed onto the back stack, so the enter methods and
 * onBackPressed must update it in step. Separately, a model text is fetched on a background thread
 * and, without the Play Store, an APK update check runs.
 */
package com.zalnorel.bluetooth.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.bluetooth.control.ConnectService;
import com.zalnorel.bluetooth.fragment.AboutFragment;
import com.zalnorel.bluetooth.fragment.HomeFragment;
import com.zalnorel.bluetooth.fragment.SettingFragment;
import com.zalnorel.bluetooth.fragment.SettingItemFragment;
import com.zalnorel.bluetooth.fragment.SettingListFragment;
import com.zalnorel.bluetooth.utils.SPUtils;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.UpgradeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kelin.apkUpdater.ApkUpdater;
import com.kelin.apkUpdater.UpdateHelper;
import com.kelin.apkUpdater.bean.UpdateApkInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.selnolia.control.phone.database.ZcpDeviceDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult, where a RESULT_OK reply carries the chosen device
     * address.
     */
    public static final int REQUEST_CONNECT_DEVICE = 1;
    public static final int REQUEST_ENABLE_BT = 2;

    /**
     * Values of Message.what dispatched in mHandler; for MESSAGE_STATE_CHANGE arg1 holds the new
     * service state, for MESSAGE_READ obj holds the byte buffer and arg1 the count of valid bytes
     * in it.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    /**
     * Bundle key read from the MESSAGE_DEVICE_NAME message; TOAST is the matching key for toast
     * text.
     */
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

    /**
     * Set from the launching intent and again from MESSAGE_DEVICE_NAME; together with address it
     * is the lookup key when the connected device is saved to the database.
     */
    private String mConnectedDeviceName = null;

    /**
     * Stays null until setupChat runs, which happens only while the adapter is enabled, so callers
     * check for null; it is released and replaced when permissions are granted.
     */
    public ConnectService mConnectService = null;
    private ProgressBar mProgress;

    private HomeFragment mHomeFragment;
    private SettingFragment mSettingFragment;
    private SettingListFragment mSettingListFragment;
    private SettingItemFragment mSettingItemFragment;

    private AboutFragment mAboutFragment;
    /**
     * Fragments pushed so far, oldest first, so the last element is the one on screen. Each enter
     * method refuses to push a fragment whose type matches that last element, and onBackPressed
     * removes the last element whenever it pops the back stack. If this list and the real back
     * stack drift apart, those guards and the back handling act on the wrong fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private TextView mTip;
    private LinearLayout mTipLl;
    private ImageView mTipIv;

    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * True until the delayed auto-connect to the last device has run once; it is cleared inside
     * that runnable.
     */
    private boolean isInit = true;

    /**
     * Built on the first update response that offers a newer version, then reused; onCreate also
     * skips the update check when it is already set.
     */
    private ApkUpdater apkUpdater;

    private SPUtils spUtils;
    public String mVersion;
    public String mMode;
    public String mLa;

    public List<SystemSettingBean.SettingsBean.CsettingsBean> csettingsBeans = new ArrayList<>();
    private BluetoothMonitorReceiver bleListenerReceiver = null;

    /**
     * Holds the text of JSON replies that arrived in pieces and did not parse yet; reset to empty
     * after every successful parse.
     */
    private String splitString = "";
    /**
     * Raw text of the latest getMainSouceList reply, kept alongside the copy handed to the home
     * fragment.
     */
    public String mSourceInListString;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    // fontScale =1.0时，代表为标准文字大小
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        // Forcing the scale to 1.0 makes text ignore the system font size setting, so layouts keep
        // their designed size.
        configuration.fontScale = 1.0f; //1为标准大小
        applyOverrideConfiguration(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The last setRequestedOrientation call wins, so the final orientation is portrait when
        // OrientationUtil.getOrientation() returns true and landscape when it returns false,
        // whatever isPhone said.
        if (OrientationUtil.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_activity_main);
        initStatusBar();

        mProgress = (ProgressBar) findViewById(R.id.progress);
        mTip = (TextView) findViewById(R.id.tip_no_device);
        mTipIv = (ImageView) findViewById(R.id.iv_tip);
        mTipLl = (LinearLayout) findViewById(R.id.ll_tip);

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth. The activity finishes before
        // the receiver is registered or a service is made, so onDestroy finds both null. Because
        // finish() is called from onCreate, onStart is never reached.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetooth_enable), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        spUtils = new SPUtils(getApplicationContext());
        // Must follow the spUtils assignment, since the background thread started here writes its
        // result into spUtils.
        getModelData();
        String[] perms;
        // From Android 12 (API level S), scanning and connecting need the runtime BLUETOOTH_SCAN
        // and BLUETOOTH_CONNECT permissions. Earlier releases use the install-time BLUETOOTH and
        // BLUETOOTH_ADMIN instead. Location is requested on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH};
        }
        // With Bluetooth off, only the tip and the home fragment are set up; no service is created
        // and no permission is requested, and onStart repeats this check each time the activity
        // becomes visible.
        if (!mBluetoothAdapter.isEnabled()) {
            mTip.setText(R.string.please_start_ble);
            mTipIv.setImageResource(R.mipmap.open_ble);
            enterHomeFragment(true);
        } else {
            mTip.setText(R.string.no_device_connect_tip);
            mTipIv.setImageResource(R.mipmap.no_device);

            // Creating the service now gives the intent-address block below and onStart a non-null
            // service even before the permission callback has delivered its result.
            if (mConnectService == null) {
                setupChat();
            }

            // RxPermissions emits a single boolean that is true only if every permission in perms
            // was granted.
            new RxPermissions(this).request(perms).subscribe(aBoolean -> {
                if (aBoolean) {
                    // The earlier instance is released before setupChat replaces it, so the
                    // activity keeps using just one service.
                    if (mConnectService != null) {
                        mConnectService.release();
                    }
                    setupChat();
                    enterHomeFragment(true);
                    //初始化ConnectService
                    if (mConnectService != null && mConnectService.getState() == ConnectService.STATE_NONE) {
                        mConnectService.start();
                        if (isInit) {
                            // 自动连接上一个设备
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mConnectService.connectLastDevice();
                                    isInit = false;
                                }
                            }, 500);
                        }
                    }
                } else {
                    //用户没有通过蓝牙权限，清除本App用户数据，并且退出App
                    clearAppUserData(getPackageName());
                    finish();
                }
            });
        }

        //注册蓝牙监听广播
        bleListenerReceiver = new BluetoothMonitorReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        registerReceiver(bleListenerReceiver, filter);

        // address comes from the launching intent here and from onActivityResult later. onStart
        // and the STATE_CONNECTED handler both read it.
        address = getIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        mConnectedDeviceName = getIntent().getStringExtra(DeviceListActivity.EXTRA_DEVICE_NAME);
        // Each connect in this class is preceded by stop() then start() on the same service, in
        // that order.
        if (mBluetoothAdapter != null && mConnectService != null && address != null) {
            //获取BluetoothDevice
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
            mConnectService.stop();
            mConnectService.start();
            // 连接设备
            mConnectService.connect(device);
        }

        // The update check runs only when the Play Store is absent and no updater exists yet.
        // Storage access is requested first, and checkUpdate is posted to mHandler only after a
        // grant.
        if (!UpgradeUtil.isGooglePlayStoreInstalled(this) && apkUpdater == null) {
            App.UPDATE_VISIBILITY = true;
            new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkUpdate();
                        }
                    });
                } else {
                    ToastUtil.showToast(this, R.string.msg_permission_denied);
                }
            });
        }
    }

    /**
     * ImmersionBar fits the content below the status bar, paints the bar with bg_color and keeps
     * light icons on it (statusBarDarkFont false).
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 清除本App的所有用户数据。
     */
    public static java.lang.Process clearAppUserData(String packageName) {
        return execRuntimeProcess("pm clear " + packageName);
    }

    /**
     * 执行命令并返回进程，失败时返回null
     */
    public static java.lang.Process execRuntimeProcess(String cmd) {
        // Stays null if exec throws IOException; the exception is only printed.
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return p;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mBluetoothAdapter.isEnabled()) {
            mTip.setText(R.string.please_start_ble);
            mTipIv.setImageResource(R.mipmap.open_ble);
        } else {
            mTip.setText(R.string.no_device_connect_tip);
            mTipIv.setImageResource(R.mipmap.no_device);
            enterHomeFragment(true);
            if (mConnectService == null) {
                setupChat();
            }
            // 状态小于2：未连接也未在连接中
            if (mBluetoothAdapter != null && mConnectService != null && address != null && mConnectService.getState() < ConnectService.STATE_CONNECTING) {
                //获取BluetoothDevice
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                mConnectService.stop();
                mConnectService.start();
                // 连接设备
                mConnectService.connect(device);
            }
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
    }

    @Override
    public synchronized void onStop() {
        super.onStop();
    }

    @Override
    public synchronized void onDestroy() {
        // The service is released and the receiver unregistered before super.onDestroy; both null
        // checks cover the early finish in onCreate.
        if (mConnectService != null) {
            mConnectService.release();
        }
        //注销蓝牙监听广播
        if (bleListenerReceiver != null) {
            unregisterReceiver(bleListenerReceiver);
        }
        super.onDestroy();
    }

    private void ensureDiscoverable() {
        // The system discoverability prompt is shown only when the adapter is not already
        // connectable and discoverable; the extra asks for 300 seconds.
        if (mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(discoverableIntent);
        }
    }

    // 发送命令
    private void sendMessage(String message) {
        if (mConnectService.getState() != ConnectService.STATE_CONNECTED) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            return;
        }

        // 检查是否有可连接的不空的命令
        if (message.length() > 0) {
            byte[] send = message.getBytes();
            mConnectService.write(send);
        }
    }

    /**
     * Returns early when a SettingItemFragment is already on top, so repeated taps do not stack
     * copies. A new instance is made each time, and mSettingItemFragment always points to the
     * latest one, which MESSAGE_READ feeds. The four animations are enter, exit, pop-enter and
     * pop-exit.
     */
    public void enterSettingItemFragment(String title, String tag) {
        if (fragmentList.size() > 0 && fragmentList.get(fragmentList.size() - 1) instanceof SettingItemFragment) {
            return;
        }
        mSettingItemFragment = new SettingItemFragment(title, tag);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        trans.replace(R.id.fl_content, mSettingItemFragment);
        trans.addToBackStack("SettingItemFragment");
        trans.commit();
        fragmentList.add(mSettingItemFragment);
    }

    /**
     * Unlike the other settings screens, the SettingFragment is created once and then reused on
     * every visit, so it keeps its state between visits.
     */
    public void enterSettingFragment() {
        if (fragmentList.size() > 0 && fragmentList.get(fragmentList.size() - 1) instanceof SettingFragment) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        if (mSettingFragment == null) {
            mSettingFragment = new SettingFragment(true, "");
        }
        trans.replace(R.id.fl_content, mSettingFragment);
        trans.addToBackStack("SettingFragment");
        trans.commit();
        fragmentList.add(mSettingFragment);
    }

    /**
     * The back stack entry name includes the tag, so each tagged list gets its own entry name.
     */
    public void enterSettingListFragmentWithTag(String title, String tag) {
        if (fragmentList.size() > 0 && fragmentList.get(fragmentList.size() - 1) instanceof SettingListFragment) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        mSettingListFragment = new SettingListFragment(false, title, tag);
        trans.replace(R.id.fl_content, mSettingListFragment);
        trans.addToBackStack("SettingFragmentTag" + tag);
        trans.commit();
        fragmentList.add(mSettingListFragment);
    }

    /**
     * Same top-of-list guard as the settings screens; each visit builds a fresh AboutFragment,
     * which MESSAGE_READ then feeds.
     */
    public void enterAboutFragment(String title, String tag) {
        if (fragmentList.size() > 0 && fragmentList.get(fragmentList.size() - 1) instanceof AboutFragment) {
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        mAboutFragment = new AboutFragment(title, tag);
        trans.replace(R.id.fl_content, mAboutFragment);
        trans.addToBackStack("AboutFragment");
        trans.commit();
        fragmentList.add(mAboutFragment);
    }

    /**
     * The home fragment is pushed only while fragmentList is empty. After that, every call just
     * refreshes the existing home fragment. For example, the first call pushes it and the size
     * becomes 1; a later call with size 1 only calls refresh.
     */
    public void enterHomeFragment(boolean isInit) {
        if (fragmentList.size() > 0) {
            mHomeFragment.refresh();
            return;
        }
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        } else {
            mHomeFragment.refresh();
        }
        trans.replace(R.id.fl_content, mHomeFragment);
        trans.addToBackStack("HomeFragment");
        trans.commit();
        fragmentList.add(mHomeFragment);
    }

    @Override
    public void onBackPressed() {
        try {
            if (mConnectService != null && mConnectService.getState() == ConnectService.STATE_CONNECTED) {
                if (fragmentList.size() > 1) {
                    getSupportFragmentManager().popBackStack();
                    fragmentList.remove(fragmentList.size() - 1);
                    return;
                } else {
                    fragmentList.clear();
                    mConnectService.release();
                    finish();
                }
            } else {
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    private String address;
    /**
     * The service gets this activity and mHandler; every status and reply from it arrives as a
     * Message in mHandler.
     */
    private void setupChat() {
        // 建立下面使用的蓝牙连接服务类
        mConnectService = new ConnectService(this, mHandler);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread building the activity, which is
     * the main thread, so every case here may touch views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:      //状态改变消息
                    switch (msg.arg1) {
                        case ConnectService.STATE_CONNECTED: // 已连接
                            // Everything for the connected state, including the database save and
                            // the getHttpUrl request, happens only once the home fragment exists.
                            if (mHomeFragment != null) {
                                mProgress.setVisibility(View.GONE);
                                mTipLl.setVisibility(View.GONE);
                                mHomeFragment.showDevice(true);
                                if (StringUtils.isNotBlank(address)) {
                                    Log.i("btlog", "handleMessage: 连接成功，保存设备  " + mConnectedDeviceName + "   " + address);
                                    // 保存设备到数据库
                                    ZcpDevice zcpDevice = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(
                                            ZcpDeviceDao.Properties.Type.eq(ZcpDevice.TYPE_DAC),
                                            ZcpDeviceDao.Properties.Name.eq(mConnectedDeviceName),
                                            ZcpDeviceDao.Properties.Mac.eq(address)).unique();
                                    if (zcpDevice == null) {
                                        zcpDevice = new ZcpDevice(ZcpDevice.TYPE_DAC, mConnectedDeviceName, address, address);
                                        zcpDevice.setConnectTime(System.currentTimeMillis());
                                        DatabaseManager.getSession().getZcpDeviceDao().insert(zcpDevice);
                                    } else {
                                        zcpDevice.setConnectTime(System.currentTimeMillis());
                                        DatabaseManager.getSession().getZcpDeviceDao().update(zcpDevice);
                                    }
                                    spUtils.put(ConnectService.lastDeviceAddressKey, address);
                                }
                                // Asks the device for its HTTP URL right after connecting; the
                                // reply comes back as MESSAGE_READ with tag getHttpUrl.
                                mConnectService.writeCMD("getHttpUrl");
                            }
                            break;
                        case ConnectService.STATE_CONNECTING: // 连接中
                            if (mHomeFragment != null) {
                                mProgress.setVisibility(View.VISIBLE);
                                mTipLl.setVisibility(View.GONE);
                            }
                            break;
                        case ConnectService.STATE_LISTEN:
                        case ConnectService.STATE_NONE:
                            // enterHomeFragment only refreshes the home fragment once anything is
                            // on the stack, so a drop in the connection does not push another home
                            // fragment.
                            enterHomeFragment(false);
                            if (mHomeFragment != null) {
                                mHomeFragment.showDevice(false);
                            }
                            break;
                    }
                    break;
                // json返回
                case MESSAGE_READ:
                    try {
                        byte[] readBuf = (byte[]) msg.obj;
                        // construct a string from the valid bytes in the buffer
                        String readMessage = new String(readBuf, 0, msg.arg1);
                        JSONObject jsonData;
                        try {
                            jsonData = new JSONObject(readMessage);
                            splitString = "";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // 数据可能被分包，拼接后再解析
                            splitString += readMessage;
                            readMessage = splitString;
                            try {
                                jsonData = new JSONObject(splitString);
                                splitString = "";
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(splitString)) {
                            return;
                        }
                        // getString throws JSONException when the reply has no tag, which the
                        // outer catch prints before leaving the switch.
                        String tag = jsonData.getString("tag");

                        if (tag.equals("getHttpUrl")) {
                            // The httpurl value is stored in preferences under the imageHttpUrl
                            // key.
                            spUtils.put(ConnectService.imageHttpUrl, jsonData.getString("httpurl"));
                        } else if (tag.equals("getSettings")) {
                            if (mSettingFragment != null) {
                                mSettingFragment.setData(readMessage);
                            }
                        } else if (tag.equals("getDacInfo")) {
                            if (mHomeFragment != null) {
                                mHomeFragment.setData(readMessage);
                            }
                        } else if (tag.equals("getManOutput")) {
                            if (mHomeFragment != null) {
                                mHomeFragment.setManOutput(readMessage);
                            }
                        } else if (tag.equals("getMainSouceList")) {
                            if (mHomeFragment != null) {
                                mSourceInListString = readMessage;
                                mHomeFragment.setSouceInList(readMessage);
                            }
                        } else if (tag.equals("setLAList")) {
                            if (mSettingFragment != null) {
                                mSettingFragment.initData();
                            }
                        } else {
                            // Any other tag goes to every settings item, settings list and about
                            // fragment created so far, even those no longer on screen, because
                            // these fields keep the latest instance.
                            if (mSettingItemFragment != null) {
                                mSettingItemFragment.setData(readMessage);
                            }
                            if (mSettingListFragment != null) {
                                mSettingListFragment.setData(readMessage);
                            }
                            if (mAboutFragment != null) {
                                mAboutFragment.setData(readMessage);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_WRITE:
                    // Written bytes are echoed back here only for logging, decoded with the
                    // default charset.
                    byte[] writeBuf = (byte[]) msg.obj;
                    // construct a string from the buffer
                    String writeMessage = new String(writeBuf);
                    Log.i("btlog", "handleMessage: 发送命令 " + writeMessage);
                    break;
                case MESSAGE_DEVICE_NAME:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    Toast.makeText(getApplicationContext(), getString(R.string.connect_to) + " "
                            + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_TOAST:
                    // Hides the progress bar and shows the tip layout; the toast text in the
                    // message is not read here.
                    mProgress.setVisibility(View.GONE);
                    mTipLl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requesstCode, int resultCode, Intent data) {
        super.onActivityResult(requesstCode, resultCode, data);
        switch (requesstCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    //获取BluetoothDevice
                    BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                    mConnectService.stop();
                    mConnectService.start();
                    // 连接设备
                    mConnectService.connect(device);
                }
                break;
        }
    }

    /**
     * Being an inner class gives it access to the activity's views. Only ACTION_STATE_CHANGED is
     * handled; the ACL actions in the filter fall through the switch.
     */
    public class BluetoothMonitorReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED: {
                        // The default 0 matches neither STATE_OFF nor STATE_ON. That value and the
                        // turning-on and turning-off states leave the tip text unchanged.
                        int type = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (type) {
                            case BluetoothAdapter.STATE_OFF: {//蓝牙已关闭
                                if (mHomeFragment != null) {
                                    // Only the tip text changes here; the tip image keeps whatever
                                    // onCreate or onStart set.
                                    mTip.setText(R.string.please_start_ble);
                                }
                                break;
                            }
                            case BluetoothAdapter.STATE_ON: {//蓝牙已开启
                                if (mHomeFragment != null) {
                                    mTip.setText(R.string.no_device_connect_tip);
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }


    /**
     * The blocking OkHttp call runs on a new thread because Android forbids network access on the
     * main thread. Only a successful response stores its body under the "model" key, and every
     * failure is dropped silently. try-with-resources closes the response.
     */
    private void getModelData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("http://api.example/dac/model.txt")
                        .build();

                try (okhttp3.Response response = okHttpClient.newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        String model = response.body().string();
                        spUtils.put("model", model);
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private void checkUpdate() {
        // The current time appended as a query value makes each request URL unique, which keeps
        // caches from serving an older update file.
        OkGo.get("https://update.example/dac/app/app_update.txt?t=" + System.currentTimeMillis()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Nothing happens unless code is 200, enble is true and
                    // UpgradeUtil.moreHigherVersion reports versionCode as newer than the
                    // installed app.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        boolean enble = jsonObject.getBoolean("enble");
                        if (enble) {
                            String downloadUrl = jsonObject.getString("downloadUrl");
                            int versionCode = jsonObject.getInt("versionCode");
                            if (!UpgradeUtil.moreHigherVersion(MainActivity.this, versionCode)) return;
                            String versionName = jsonObject.getString("versionName");
                            // The showTime value is discarded, yet the key must still exist:
                            // without it getInt throws and the catch below ends the update check.
                            jsonObject.getInt("showTime");
                            String updateMsg = jsonObject.getString("updateMsg");
                            boolean isZH = Locale.getDefault().getLanguage().startsWith("zh");
                            Log.i("btlog", "onSuccess: isZH = " + isZH);
                            // When the default locale's language starts with "zh" and the reply
                            // has updateMsg_zh, that text replaces updateMsg.
                            if (isZH && jsonObject.has("updateMsg_zh")) {
                                updateMsg = jsonObject.getString("updateMsg_zh");
                            }
                            if (apkUpdater == null) {
                                // The dialog title, message and subtitle are fixed when the
                                // updater is first built, so later responses change only the
                                // UpdateApkInfo passed to check. The permission checker offers to
                                // open the unknown-sources settings screen for this package.
                                apkUpdater = new ApkUpdater.Builder(MainActivity.this, new ApkUpdater.PermissionChecker() {
                                    @Override
                                    public void checkInstallPermission(String s, ApkUpdater.PermissionResult permissionResult) {
                                        new AlertDialog.Builder(MainActivity.this)
                                                .setTitle(com.zalnorel.mylibrary.R.string.permission_denied)
                                                .setMessage(com.zalnorel.mylibrary.R.string.allow_install_apk)
                                                .setPositiveButton(com.zalnorel.mylibrary.R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                        startActivityForResult(intent, 123);
                                                    }
                                                })
                                                .setNegativeButton(com.zalnorel.mylibrary.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .setCancelable(false)
                                                .show();
                                    }
                                })
                                        .setDownloadDialogTitle(getString(R.string.found_new_version))
                                        .setDownloadDialogMessage(updateMsg)
                                        .setCheckWiFiState(false)
                                        .setNotifyTitle(getString(R.string.download_update))
                                        .setCheckDialogTitle(getString(R.string.found_new_version))
                                        .setCheckDialogSubTitle(versionName)
                                        .builder();
                            }
                            UpdateApkInfo apkInfo = new UpdateApkInfo();
                            apkInfo.setVersionCode(versionCode);
                            apkInfo.setVersionName(versionName);
                            apkInfo.setDownloadUrl(downloadUrl);
                            apkInfo.setUpdateMsg(updateMsg);
                            // The check stops when the skipped-version text returned by
                            // UpdateHelper contains versionCode written as a decimal string.
                            String skipVersions = UpdateHelper.getSkipVersions(MainActivity.this);
                            if (skipVersions != null && skipVersions.contains((versionCode + ""))) {
                                // 跳过这个版本
                                Log.i("btlog", "checkUpdate: 跳过这个版本");
                                return;
                            }
                            // apkUpdater.check is posted to mHandler, so it runs on the main
                            // thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    apkUpdater.check(apkInfo);
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
