/*
 * Shows the saved devices as a list or grid and opens a device's control screen when one is
 * chosen. onCreate fixes the orientation and layout, and initView wires item clicks and fetches a
 * remote device catalogue once per activity instance. onResume calls loadDevices, which reads the
 * database on a pool thread, probes each host, sorts by connect time and posts the result back
 * through mHandler. Clicks, menu actions, the saved start device and rediscovered devices all go
 * through intoDevice, which records the device's uuid under startDevice so goToDevice can reopen
 * it on a later first launch. mHandler carries every delayed step and is cleared before each
 * network attempt and on destroy.
 */
package com.selnolia.control.phone.client.main;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseOrientationActivity;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.client.adapter.HomeDeviceItemAdapter;
import com.selnolia.control.phone.client.bean.AddDeviceBean;
import com.selnolia.control.phone.client.dialog.DeviceControlDialog;
import com.selnolia.control.phone.client.discover.DiscoverManager;
import com.selnolia.control.phone.client.discover.DiscoveryListener;
import com.selnolia.control.phone.client.fragment.DeviceFragment;
import com.selnolia.control.phone.database.ZcpDeviceDao;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.tool.ConnectionTool;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.Toolc;
import org.garrotec.widget.old.SnapRecyclerView;

public class MainActivity extends BaseOrientationActivity {

    /**
     * Intent extra keys under which intoDevice passes a Bluetooth device's MAC and name to the
     * Bluetooth activity.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";
    public static String EXTRA_DEVICE_NAME = "device_name";

    private SnapRecyclerView devicesList;
    private HomeDeviceItemAdapter homeDeviceItemAdapter;
    /**
     * Created on the thread that builds the activity, so posted runnables run on the main thread.
     * It carries the 300 ms recreate, the 500 ms navigation and the 2 s discovery timeout, all of
     * which intoDevice and onDestroy cancel together.
     */
    private Handler mHandler = new Handler();

    /**
     * Replaced with an empty list at the start of each loadDevices call and then overwritten from
     * the worker thread with the full database contents.
     */
    private List<ZcpDevice> zcpDevices;
    private ConfirmDialog<Object> mBootDialog;
    ContentLoadingProgressBar progressBar;
    private AddDeviceBean addDeviceBean;
    private ImageView btRotation;
    /**
     * Static, so it survives recreate() and new instances in the same process. Only the first
     * onCreate in the process may auto-open the saved start device.
     */
    public static boolean isFirstConnect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Phones are always pinned to value 0. Tablets get value 1 only when nothing is stored yet
        // (-1), so a choice made with the rotation button persists.
        if (OrientationUtil.isPhone(this)) {
            OrientationUtil.setOrientation(0);
        } else if (OrientationUtil.getOrientationValue() == -1) {
            OrientationUtil.setOrientation(1);
        }
        // getOrientation() true means portrait; every later layout branch reads the same flag.
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        devicesList = (SnapRecyclerView) findViewById(R.id.devices_list);
        progressBar = findViewById(R.id.progress);
        btRotation = findViewById(R.id.bt_rotating);
        if (OrientationUtil.isPhone(this)) {
            btRotation.setVisibility(View.GONE);
        }
        // The button is drawn turned 90 degrees in portrait and unrotated in landscape, so its
        // icon reflects the current mode.
        btRotation.setRotation(OrientationUtil.getOrientation() ? 90 : 0);
        // Toggles the stored orientation, requests it at once, then rebuilds the activity after
        // 300 ms so onCreate picks the matching layout manager.
        btRotation.setOnClickListener(view -> {
            OrientationUtil.setOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mHandler.postDelayed(() -> recreate(), 300);
        });
        progressBar.hide();
        // The adapter's delete callback is used to open the per-device control dialog, whose
        // actions are handled by onMenuClickListener.
        homeDeviceItemAdapter = new HomeDeviceItemAdapter(new HomeDeviceItemAdapter.OnDeleteListener() {
            @Override
            public void menu(ZcpDevice zcpDevice) {
                DeviceControlDialog controlDialog = new DeviceControlDialog(MainActivity.this, zcpDevice, true);
                controlDialog.setOnMenuClickListener(onMenuClickListener);
                controlDialog.show();
            }
        });
        homeDeviceItemAdapter.setOnMenuListener(landMenuListener);
        // Portrait shows a single vertical column. Landscape shows a three-column staggered grid,
        // and only that branch adds SpaceItemDecoration, which depends on the staggered manager.
        if (OrientationUtil.getOrientation()) {
            devicesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            int space_20 = getResources().getDimensionPixelSize(R.dimen.sw_20dp);
            devicesList.addItemDecoration(new SpaceItemDecoration(space_20));
            devicesList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        devicesList.setAdapter(homeDeviceItemAdapter);
        initStatusBar();
        initView();
        Log.d("fy---", "onCreate: ");
        // Later creations, such as after rotation, return here and skip auto-entry.
        if (!isFirstConnect) {
            return;
        }
        // The flag is cleared before the extras are checked, so a launch from settings or with
        // connectDevices also stops any later creation from auto-entering.
        isFirstConnect = false;
        boolean fromSetting = getIntent().getBooleanExtra("fromSetting", false);
        boolean connectDevices = getIntent().getBooleanExtra("connectDevices", false);
        if (!fromSetting && !connectDevices) {
            goToDevice();
        }
    }

    /**
     * Reads the uuid that intoDevice last saved. An empty value or a uuid with no matching row
     * does nothing, otherwise the device is opened as if clicked.
     */
    private void goToDevice() {
        String startDevice = (String) SPUtil.get(MainActivity.this, "config", "startDevice", "");
        if (!TextUtils.isEmpty(startDevice)) {
            ZcpDevice zcpDevice = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(ZcpDeviceDao.Properties.Uuid.eq(startDevice)).unique();
            if (zcpDevice != null) {
                intoDevice(zcpDevice);
            }
        }
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    protected String getSpliceUrl(ZcpDevice device, String cmd) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(device.getHost()).append(":").append(device.getPort()).append(cmd);
        return sb.toString();
    }

    DeviceControlDialog.OnMenuClickListener onMenuClickListener = new DeviceControlDialog.OnMenuClickListener() {
        @Override
        public void open(ZcpDevice zcpDevice) {
            DeviceFragment.bootDevice(zcpDevice);
        }

        @Override
        public void restart(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Reboot", zcpDevice);
        }

        @Override
        public void shutDown(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Poweroff", zcpDevice);
        }

        @Override
        public void sleep(ZcpDevice zcpDevice) {
            sendKey("PowerOn.Standby", zcpDevice);
        }

        private void sendKey(String key, final ZcpDevice device) {
            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    Utils.connect(getSpliceUrl(device, KEY) + key);
                }
            });
        }

        @Override
        public void connect(ZcpDevice zcpDevice) {
            intoDevice(zcpDevice);
        }

        // Deletes the row whose id matches on a separate thread, stopping at the first match. It
        // then calls loadDevices, which reloads on the pool and posts the new list to the main
        // thread.
        @Override
        public void clearHistory(ZcpDevice zcpDevice) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                    Long id = zcpDevice.getId();
                    for (ZcpDevice info : list) {
                        if (info.getId().equals(id)) {
                            DatabaseManager.getSession().getZcpDeviceDao().delete(info);
                            break;
                        }
                    }
                    loadDevices(homeDeviceItemAdapter);
                }
            }).start();
        }

        @Override
        public void reName(ZcpDevice zcpDevice) {
            // Prefills the editor with the custom name, falling back to the device name when no
            // custom name is set.
            String name = TextUtils.isEmpty(zcpDevice.getReName()) ? zcpDevice.getName() : zcpDevice.getReName();
            new EditDialog<ZcpDevice>(MainActivity.this, zcpDevice).setTitleRes(R.string.rename).setText(name).setOnEditListener(new EditDialog.OnEditListener<ZcpDevice>() {
                @Override
                public boolean onEdit(ZcpDevice info, String text) {
                    // Returning false keeps the dialog open when the text is empty. On success the
                    // new name is saved to the database and the list is reloaded.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showToast(MainActivity.this, R.string.msg_device_name_empty);
                        return false;
                    }
                    zcpDevice.setReName(text);
                    DatabaseManager.getSession().getZcpDeviceDao().update(zcpDevice);
                    loadDevices(homeDeviceItemAdapter);
                    return true;
                }
            }).show();
        }
    };

    HomeDeviceItemAdapter.OnMenuListener landMenuListener = new HomeDeviceItemAdapter.OnMenuListener() {
        @Override
        public void rename(ZcpDevice zcpDevice) {
            String name = TextUtils.isEmpty(zcpDevice.getReName()) ? zcpDevice.getName() : zcpDevice.getReName();
            new EditDialog<ZcpDevice>(MainActivity.this, zcpDevice).setTitleRes(R.string.rename).setText(name).setOnEditListener(new EditDialog.OnEditListener<ZcpDevice>() {
                @Override
                public boolean onEdit(ZcpDevice info, String text) {
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.showToast(MainActivity.this, R.string.msg_device_name_empty);
                        return false;
                    }
                    zcpDevice.setReName(text);
                    DatabaseManager.getSession().getZcpDeviceDao().update(zcpDevice);
                    loadDevices(homeDeviceItemAdapter);
                    return true;
                }
            }).show();
        }

        @Override
        public void delete(ZcpDevice info) {
            // The pool task only hops back to the main thread to show the confirmation. The delete
            // and reload run in the confirm callback.
            ThreadPoolFactory.getInstance()
                    .getThreadPool().execute(() -> runOnUiThread(() -> new ConfirmDialog<ZcpDevice>(MainActivity.this)
                            .setInfo(info).setTip(info.getName()).setMessage(getString(R.string.tips_delete_device))
                            .setOnConfirmListener((v, device) -> {
                                List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                                Long id = device.getId();
                                for (ZcpDevice item : list) {
                                    if (item.getId().equals(id)) {
                                        DatabaseManager.getSession().getZcpDeviceDao().delete(item);
                                        break;
                                    }
                                }
                                loadDevices(homeDeviceItemAdapter);
                            }).show()));
        }
    };

    private View itemView;
    /**
     * Adds spacing around grid cells: half the space on the right of each cell, a full space below
     * each cell, and a full space above cells in the first row. With space 20 and 3 spans,
     * positions 0 to 2 get top 20, and every cell gets right 10 and bottom 20.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The cast requires a StaggeredGridLayoutManager, which onCreate installs only in the
            // branch that adds this decoration.
            int count = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            outRect.right = space / 2;
            if (itemPosition < count) {//行判断，小于count的是第一行
                outRect.top = space;
            }
            outRect.bottom = space; // item bottom
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so renames, deletions and online status made
        // elsewhere show up.
        loadDevices(homeDeviceItemAdapter);
    }

    private void initView() {
        homeDeviceItemAdapter.setOnItemClickListener((itemView1, data, position) -> {
            // Clicks within 500 ms of the previous accepted click are ignored.
            if (System.currentTimeMillis() - clickTime < 500) {
                return;
            }
            clickTime = System.currentTimeMillis();
            itemView = itemView1;
            boolean netConnected = Toolc.isNetConnected(MainActivity.this);
            // A position equal to the list size is the entry after the last device, which opens
            // the add-device screen for the current orientation, or a toast when there is no
            // network.
            if (position == data.size()) {
                if (!netConnected) {
                    ToastUtil.showToast(MainActivity.this, R.string.no_net);
                } else {
                    startActivity(new Intent(MainActivity.this, OrientationUtil.getOrientation() ? AddDeviceListActivity.class : AddDeviceListLandActivity.class));
                }
                return;
            }
            ZcpDevice info = data.get(position);

            // Clearing the flag lets this click try discovery again if the direct connection
            // fails.
            isReConnect = false;
            intoDevice(info);
        });
        // The catalogue is fetched only while this instance has none, so each new instance,
        // including one made by recreate(), fetches once.
        if (addDeviceBean != null) {
            return;
        }
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()) {
                    // The raw response text is stored before parsing, under "zalnorel_devices".
                    SPUtil.putString(MainActivity.this, "config", "zalnorel_devices", s);
                    Gson gson = new Gson();
                    addDeviceBean = gson.fromJson(s, AddDeviceBean.class);
                    mHandler.post(() -> {
                        homeDeviceItemAdapter.notifyDataSetChanged();
                    });
                }
            }
        };
        // The current time in the query string makes each request URL distinct.
        OkGo.get("http://music.example/config/devices_v2.txt?t=" + System.currentTimeMillis())
                .execute(stringCallback);
    }

    /**
     * Path and key prefix that sendKey appends to the base URL.
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";

    final void intoDevice(ZcpDevice info) {
        Log.d("getConfiguration", "run: 222222" + getResources().getConfiguration().orientation);
        // Type 3 goes to the Bluetooth screen and type 1 to the network home screens. Any other
        // type does nothing.
        int type = info.getType();
        if (type == 3) {
            if (BluetoothAdapter.getDefaultAdapter() == null) {
                ToastUtil.showToast(MainActivity.this, R.string.please_start_ble);
            } else {
                Intent blueIntent = new Intent(MainActivity.this, com.zalnorel.bluetooth.activity.MainActivity.class);
                blueIntent.putExtra(EXTRA_DEVICE_ADDRESS, info.getMac());
                blueIntent.putExtra(EXTRA_DEVICE_NAME, info.getName());
                blueIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(blueIntent);
                // The start device is saved only after the Bluetooth activity is launched, so
                // goToDevice reopens only devices that were actually entered.
                SPUtil.put(this, "config", "startDevice", info.getUuid());
            }
        } else if (type == 1) {
            progressBar.post(() -> progressBar.show());
            // The reachability check runs on the calling thread before any navigation is
            // scheduled.
            boolean isConnect = ConnectionTool.isConnect(info.getHost());
            if (mDiscoverManager != null && !mDiscoverManager.isStop()) {
                mDiscoverManager.stop();
            }
            // Cancels every pending runnable, including an earlier navigation or a running 2 s
            // discovery timeout. A rediscovered device calling back into this method therefore
            // also cancels its own timeout.
            mHandler.removeCallbacksAndMessages(null);
            if (isConnect) {
                // After 500 ms, isNewphone decides between the new home screens, picked by
                // orientation, and the older HomeActivity. The extras are identical, and the uuid
                // is saved for goToDevice.
                mHandler.postDelayed(() -> {
                    progressBar.post(() -> progressBar.hide());
                    Log.d("23331", "intoDevice: "+info.isNewphone());
                    if (info.isNewphone()) {
                        Intent homeIntent = new Intent(MainActivity.this, OrientationUtil.getOrientation() ? HomeActivity.class : HomeLandActivity.class);
                        homeIntent.putExtra("icon", info.getIcon());
                        homeIntent.putExtra("model", info.getName());
                        homeIntent.putExtra("spec", info.getHost());
                        startActivity(homeIntent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, com.selnolia.control.old.phone.client.main.HomeActivity.class);
                        intent.putExtra("icon", info.getIcon());
                        intent.putExtra("model", info.getName());
                        intent.putExtra("spec", info.getHost());
                        startActivity(intent);
                    }
                    SPUtil.put(this, "config", "startDevice", info.getUuid());
                }, 500);
            } else {
                mHandler.post(() -> {
                    // The first failure starts a discovery pass. If the rediscovered device still
                    // fails, isReConnect is already true and the else branch reports it straight
                    // away, so discovery runs at most once per click.
                    if (!isReConnect) {
                        isReConnect = true;
                        progressBar.show();

                        DiscoverManager discoverManager = new DiscoverManager(MainActivity.this);
                        mDiscoverManager = discoverManager;
                        discoverManager.setDiscoveryListener(new DiscoveryListener() {

                            @Override
                            public void onDeviceAdded(ZcpDevice device) {
                                // Only a device with the same uuid counts. The discovered copy is
                                // passed on, so the new host it announces is used.
                                if (device.getUuid().equals(info.getUuid())) {
                                    progressBar.hide();
                                    discoverManager.stop();
                                    intoDevice(device);
                                }
                            }

                            @Override
                            public void onDeviceRemoved(ZcpDevice device) {

                            }
                        });
                        discoverManager.joinGroup();
                        // If nothing matched within 2 s, discovery is still running. It is
                        // stopped, and a device that is offline and allows remote boot gets the
                        // boot dialog, while any other device gets a failure toast.
                        mHandler.postDelayed(() -> {
                            progressBar.hide();
                            if (!discoverManager.isStop()) {
                                discoverManager.stop();
                                //未在线
                                if (!info.isOpen() && info.getAbleRemoteBoot()) {
                                    showBootDialog(info);
                                } else {
                                    ToastUtil.showToast(MainActivity.this, R.string.unable_link_device);
                                }
                            }
                        }, 2000);
                    } else {
                        progressBar.hide();
                        //未在线
                        if (!info.isOpen() && info.getAbleRemoteBoot()) {
                            showBootDialog(info);
                        } else {
                            ToastUtil.showToast(MainActivity.this, R.string.unable_link_device);
                        }
                    }
                });
            }
        }
    };

    private long clickTime = 0;

    private boolean isReConnect = false;

    private DiscoverManager mDiscoverManager;

    /**
     * Offers to boot the device over the network, and on confirm calls DeviceFragment.bootDevice
     * with the device captured here, not the dialog's info argument.
     */
    private void showBootDialog(ZcpDevice info) {
        mBootDialog = new ConfirmDialog<Object>(MainActivity.this).setTip("")
                .setMessage(String.format(getString(R.string.net_boot_tip), getString(R.string.selnolia_player)))
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View view, Object info1) {
                        DeviceFragment.bootDevice(info);
                    }
                })
                .setRightButton(R.string.net_boot);
        mBootDialog.show();
    }

    /**
     * Devices are visited from last to first. Each one with a host is probed and its open flag
     * set, so a device with no host keeps its stored flag. The list is then sorted and handed to
     * the adapter on the main thread. A failure anywhere is only printed, and the adapter keeps
     * its previous list.
     */
    private void loadDevices(final HomeDeviceItemAdapter homeDeviceItemAdapter) {
        zcpDevices = new ArrayList<>();
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    zcpDevices = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                    List<ZcpDevice> list = new ArrayList<>();
                    for (int i = zcpDevices.size() - 1; i >= 0; i--) {
                        ZcpDevice info = zcpDevices.get(i);
                        if (info.getHost() != null) {
                            boolean isConnect = Utils.isConnect(info.getHost(), info.getPort());
                            info.setOpen(isConnect);
                        }
                        list.add(info);
                    }

                    Collections.sort(list, new Comparator<ZcpDevice>() {
                        @Override
                        public int compare(ZcpDevice info1, ZcpDevice info2) {
                            // The result is newest connectTime first. For example, with info1 at
                            // 100 and info2 at 200, the method returns 1 and info2
                            // sorts ahead.
                            return Long.compare(info2.getConnectTime(), info1.getConnectTime());
                        }
                    });
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            homeDeviceItemAdapter.setList(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending navigation, recreate and discovery-timeout callbacks so none of them runs
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

}
