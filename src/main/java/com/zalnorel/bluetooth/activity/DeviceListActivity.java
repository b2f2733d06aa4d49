/*
 * Scans for nearby Bluetooth devices and lists only those whose names contain the model string
 * passed in the launching intent. When the user taps a device, it is saved to the local database
 * and the main screen opens with the device's address and name. onCreate sets up the
 * pull-to-refresh header, the list adapter and a receiver for found-device and discovery-finished
 * broadcasts, then asks for runtime permissions. Granting them triggers autoRefresh, whose
 * listener clears the list and calls doDiscovery; the receiver then fills the adapter as devices
 * arrive and ends the refresh when the scan stops. onDestroy cancels discovery and unregisters the
 * receiver registered in onCreate.
 */
package com.zalnorel.bluetooth.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.adapter.DeviceItemAdapter;
import com.zalnorel.bluetooth.utils.SPUtils;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.selnolia.control.phone.database.ZcpDeviceDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceListActivity extends AppCompatActivity {
    /**
     * Intent extra keys under which the chosen device's address and name are handed to the main
     * screen.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    public static String EXTRA_DEVICE_NAME = "device_name";
    /**
     * Gets its two actions in onCreate, just before mReceiver is registered with it.
     */
    private final IntentFilter filter = new IntentFilter();
    private BluetoothAdapter mBtAdapter;
    private LinearLayout ll_tip;
    private SmartRefreshLayout refreshlayout;
    /**
     * Devices already listed during the current scan, which the receiver checks to skip repeat
     * broadcasts; onRefresh clears it so every new scan starts empty.
     */
    private List<DeviceItemAdapter.DeviceBean> mDevicesList = new ArrayList<>();
    private List<DeviceItemAdapter.DeviceBean> mParingsList = new ArrayList<>();
    private TextView tip_no_device;
    private DeviceItemAdapter mDeviceItemAdapter;

    /**
     * Name filter for scanned devices; onCreate replaces it with a one-element list holding the
     * intent's "model" extra.
     */
    private List<String> mModelList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    /**
     * Pins fontScale to 1.0 so text sizes ignore the system font-size setting. It runs from
     * attachBaseContext because applyOverrideConfiguration throws once the activity's resources
     * have been created.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }

        Configuration conf = context.getResources().getConfiguration();
        conf.fontScale = 1.0f;
        applyOverrideConfiguration(conf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //protect 防翻转
        if(OrientationUtil.isPhone(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);//锁定当前方向
        }
        // The requested orientation comes from OrientationUtil.getOrientation(): true gives
        // portrait and false gives landscape.
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The same orientation is written into the resource configuration so the layout inflated
        // by setContentView below resolves for it.
        configuration.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT:Configuration.ORIENTATION_LANDSCAPE;
        resources.updateConfiguration(configuration,getResources().getDisplayMetrics());

        setContentView(R.layout.bluetooth_activity_device_list);
        // No other result is set, because choosing a device starts the main screen directly
        // instead of returning a result to the caller.
        setResult(Activity.RESULT_CANCELED);

        SPUtils spUtils = new SPUtils(getApplicationContext());

        Intent intent = getIntent();
        String modelDevice = intent.getStringExtra("model");
        String modelIcon = intent.getStringExtra("icon");

        ImageView icon = findViewById(R.id.icon);
        Glide.with(this)
                .load(modelIcon)
                .into(icon);

        spUtils.getString("model");
        Log.i("zxs", "onCreate: modelDevice 已选择  "+modelDevice);
        mModelList = Collections.singletonList(modelDevice);

        TextView title = findViewById(R.id.title_text);
        title.setText(R.string.scan);

        ll_tip = findViewById(R.id.ll_tip);
        tip_no_device = findViewById(R.id.tip_no_device);
        refreshlayout = findViewById(R.id.srl_refresh);
        // The header is inflated without a parent, and its last-refresh time line is turned off.
        ClassicsHeader mClassicsHeader = (ClassicsHeader) LayoutInflater.from(this).inflate(R.layout.header_classic_header, null, false);
        mClassicsHeader.setEnableLastTime(false);
        refreshlayout.setRefreshHeader(mClassicsHeader);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh empties the adapter and shows the tip panel, then re-adds any
                // mParingsList entries, which hides the tip. It then restarts discovery; the
                // no-device text stays hidden until the scan finishes with nothing listed.
                mDeviceItemAdapter.setData(new ArrayList<>());
                mDeviceItemAdapter.notifyDataSetChanged();

                ll_tip.setVisibility(View.VISIBLE);
                mDevicesList.clear();
                for (DeviceItemAdapter.DeviceBean bean : mParingsList) {
                    ll_tip.setVisibility(View.GONE);
                    mDeviceItemAdapter.addItem(new DeviceItemAdapter.DeviceBean(bean.getName()+"", bean.getMac()));
                }
                doDiscovery();
                tip_no_device.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The adapter exists before any refresh can run, because autoRefresh fires only from the
        // permission callback further down.
        mDeviceItemAdapter = new DeviceItemAdapter();

        RecyclerView mPairedListView = findViewById(R.id.new_devices);
        mPairedListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPairedListView.setAdapter(mDeviceItemAdapter);

        mDeviceItemAdapter.setOnListItemListener(new DeviceItemAdapter.OnListItemListener() {
            @Override
            public void onClickItem(int position) {
                // Discovery is cancelled first, because an ongoing scan slows a following
                // Bluetooth connection.
                mBtAdapter.cancelDiscovery();

                String address = mDeviceItemAdapter.getData().get(position).getMac();
                String name = mDeviceItemAdapter.getData().get(position).getName();

                try {
                    DeviceItemAdapter.DeviceBean item = mDeviceItemAdapter.getData().get(position);
                    // Looks for a DAC-type record with the same name and MAC; unique() gives null
                    // when none exists. Only then is a record inserted, stamped with the current
                    // time. An existing record keeps its old connect time.
                    ZcpDevice dbDevice = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(ZcpDeviceDao.Properties.Type.eq(ZcpDevice.TYPE_DAC), ZcpDeviceDao.Properties.Name.eq(name), ZcpDeviceDao.Properties.Mac.eq(address)).unique();
                    if (dbDevice == null) {
                        ZcpDevice zcpDevice = new ZcpDevice(ZcpDevice.TYPE_DAC, name, address, address);
                        zcpDevice.setConnectTime(System.currentTimeMillis());
                        DatabaseManager.getSession().getZcpDeviceDao().insert(zcpDevice);
                    }
                    // The main screen is looked up by class name at run time; if the class is
                    // absent, the ClassNotFoundException is rethrown unchecked and finish() is
                    // never reached.
                    Intent intent = new Intent(DeviceListActivity.this, Class.forName("com.selnolia.control.phone.client.main.MainActivity"))
                            .putExtra(EXTRA_DEVICE_ADDRESS, address)
                            .putExtra(EXTRA_DEVICE_NAME, name)
                            .putExtra("connectDevices", true);
                    // If the main screen is already in the task, the activities above it are
                    // closed and it receives these extras.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                finish();
            }
        });


        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // This registration is paired with the unregisterReceiver call in onDestroy.
        this.registerReceiver(mReceiver, filter);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        String[] permissions;
        // From Android 12 (API 31), scanning and connecting need the runtime permissions
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Earlier versions get scan results through the
        // location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH
            };
        }
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(permissions)
                .subscribe(bool -> {
                    if (bool) {
                        refreshlayout.autoRefresh();
                    } else {
                        finish();
                    }
                });

        initStatusBar();
    }

    /**
     * Keeps content out from under the status bar, tints the bar with bg_color and uses light
     * icons.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBtAdapter != null) {
            // Discovery belongs to the whole adapter and would keep running after this screen
            // closes unless it is cancelled here.
            mBtAdapter.cancelDiscovery();
        }
        unregisterReceiver(mReceiver);
    }

    /**
     * A device is skipped if its exact MAC and name pair is already in mDevicesList. Otherwise it
     * is listed only if its name is non-null and contains a model string. For example, with model
     * "X1", a device named "X1-Pro" is added while one named "X2" is not. Accepted devices go into
     * both the adapter and mDevicesList.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.i("zxs", "onReceive: 蓝牙扫描到   " + device.getName());

                //判断集合是否包含这个item
                boolean isContain = false;
                for (DeviceItemAdapter.DeviceBean bean : mDevicesList) {
                    if (bean.getMac().equals(device.getAddress()) && bean.getName().equals(device.getName())) {
                        isContain = true;
                        break;
                    }
                }
                if (isContain) {
                    return;
                }

                //将新搜索的到设备加入集合
                if (device.getName() != null && isContains(mModelList, device.getName())) {
                    ll_tip.setVisibility(View.GONE);
                    mDeviceItemAdapter.addItem(new DeviceItemAdapter.DeviceBean(device.getName() + "", device.getAddress()));
                    mDevicesList.add(new DeviceItemAdapter.DeviceBean(device.getName(), device.getAddress()));
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Stops the refresh animation and shows a toast. If nothing was listed, the tip
                // panel and the no-device text are shown.
                refreshlayout.finishRefresh(true);
                Toast.makeText(DeviceListActivity.this, R.string.scan_over, Toast.LENGTH_SHORT).show();
                if (mDeviceItemAdapter.getItemCount() == 0) {
                    ll_tip.setVisibility(View.VISIBLE);
                    tip_no_device.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Cancels any scan already in progress, so each refresh begins a fresh discovery.
     */
    private void doDiscovery() {
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        // 启动对远程设备的发现
        mBtAdapter.startDiscovery();
    }

    /**
     * A case-sensitive substring test that returns true at the first model contained in the name.
     * An empty list gives false.
     */
    private boolean isContains(List<String> list, String name) {
        for (String model : list) {
            if (name.contains(model)) {
                return true;
            }
        }
        return false;
    }
}
