/*
 * Lists devices found on the local network whose name equals the model passed in, and lets the
 * user scan a QR code, rescan, or type an address to connect. A pull-to-refresh creates a
 * DiscoverManager, loads saved devices from the database on a worker thread, and stops discovery
 * after ten seconds. Discovery callbacks filter the found devices against the saved history, then
 * hand the result to the adapter and to a size-change listener. A Handler subclass drives the
 * status views through delayed messages, and its scanning flag makes adapter taps do nothing while
 * a scan runs. Connection results are forwarded to whichever host activity type is attached.
 */
package com.selnolia.control.phone.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.client.adapter.DeviceAdapter;
import com.selnolia.control.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.phone.client.dialog.DeviceControlDialog;
import com.selnolia.control.phone.client.discover.DiscoverManager;
import com.selnolia.control.phone.client.discover.DiscoveryListener;
import com.selnolia.control.phone.client.main.CaptureActivity;
import com.selnolia.control.phone.client.main.DeviceActivity;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.client.tool.ConnectionTool;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.tool.Utils;
import com.selnolia.control.phone.tool.WakeThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.Toolc;

/**
 * 设备Fragment
 */
public class DeviceFragment extends BaseFragment implements DiscoveryListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * connectDevice calls this without a null check, so the host must set it before any list item
     * or menu connect can be tapped.
     */
    private OnZcpDeviceListener mOnZcpDeviceListener;
    /**
     * Optional; receives the filtered device count from onDeviceAdded, and 0 whenever the
     * no-device tip is shown.
     */
    private OnZcpDeviceChangeListener mOnZcpDeviceChangeListener;
    private DeviceAdapter mAdapter;
    private DiscoverManager mDiscover;
    private ImageView tipImageView;
    private SmartRefreshLayout srl_refresh;
    private View newDeviceView;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the fragment; every status view update goes through it.
     */
    private DeviceHandler mHandler = new DeviceHandler();
    /**
     * Filled from the arguments in onCreate; model is compared for equality with each discovered
     * device's name, icon is the Glide load source for the header image.
     */
    private String model, icon;
    /**
     * Replaced as a whole by loadDevices on a worker thread, sorted most recently connected first,
     * and read by onDeviceAdded on the discovery callback.
     */
    private List<ZcpDevice> devicesHistory = new ArrayList<>();
    /**
     * Reused across calls: onDeviceAdded clears and refills this same list and passes it straight
     * to the adapter.
     */
    ArrayList<ZcpDevice> newDevices = new ArrayList<>();

    /**
     * The values go into the arguments Bundle under the keys "model" and "icon", which onCreate
     * reads back, so they survive fragment recreation.
     */
    public static DeviceFragment newInstance(String model, String icon) {
        Bundle bundle = new Bundle();
        bundle.putString("model", model);
        bundle.putString("icon", icon);
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = getArguments().getString("model");
            icon = getArguments().getString("icon");
        }
    }

    /**
     * Density converts the dp offsets to pixels, e.g. density 3 places the popup -360 px
     * horizontally and 27 px below the anchor. Popup position 0 opens the QR scanner with request
     * code 0, 1 rescans, and 2 opens the manual address dialog.
     */
    @Override
    public void onClick(View v) {
        float density = getResources().getDisplayMetrics().density;
        AddDevicePopWindow addDevicePopWindow = new AddDevicePopWindow(getContext(), 2, true);
        addDevicePopWindow.setOnAddDeviceListener(new AddDevicePopWindow.OnAddDeviceListener() {
            @Override
            public void onAddDeviceItemClick(int position) {
                switch (position) {
                    case 0:
                        startActivityForResult(new Intent(getContext(), CaptureActivity.class), 0);
                        break;
                    case 1:
                        research();
                        break;
                    case 2:
                        new EditDialog<>(getContext()).setTitleRes(R.string.add_manually).setHint(R.string.hint_addr).setInputType(InputType.TYPE_CLASS_PHONE).setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object input, String text) {
                                // Only text that passes Utils.isIpAddress reaches connect;
                                // otherwise a toast is shown and false goes back to the dialog.
                                if (Utils.isIpAddress(text)) {
                                    connect(text);
                                    return true;
                                } else {
                                    toast(R.string.msg_ip_invalid);
                                    return false;
                                }
                            }
                        }).show();
                        break;
                }
            }
        });
        addDevicePopWindow.showAsDropDown(v, (int) (-120 * density), (int) (9 * density));
    }

    public void setOnZcpDeviceListener(OnZcpDeviceListener onZcpDeviceListener) {
        this.mOnZcpDeviceListener = onZcpDeviceListener;
    }

    public void setOnZcpDeviceChangeListener(OnZcpDeviceChangeListener onZcpDeviceChangeListener) {
        this.mOnZcpDeviceChangeListener = onZcpDeviceChangeListener;
    }

    /**
     * The order matters: end any running refresh, drop pending status messages, clear the list,
     * and stop the old discovery before autoRefresh, after 200 ms, fires the refresh listener that
     * starts a new one. SCAN_NOW shows the scanning text at once, and NO_ONE shows the tip after 6
     * s unless a later onDeviceAdded resets it first.
     */
    public void research() {
        srl_refresh.finishRefresh(true);
        mHandler.reset();
        mAdapter.setDevices(new ArrayList<>(0));
        if (mDiscover != null) mDiscover.stop();
        srl_refresh.autoRefresh(200);
        mHandler.sendEmptyMessage(DeviceHandler.SCAN_NOW);
        mHandler.sendEmptyMessageDelayed(DeviceHandler.NO_ONE, 6000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device, container, false);
        Activity activity = requireActivity();
        ListView gv_device = rootView.findViewById(R.id.gv_device);
        // Taps through the adapter are ignored while the handler's scanning flag is true, which
        // SCANNING sets and only NO_ONE or STOP clear.
        mAdapter = new DeviceAdapter(activity, false, new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List list, int position) {
                ZcpDevice item = mAdapter.getItem(position);
                if (scanning){return;}
                connectDevice(item);
            }
        });
        gv_device.setAdapter(mAdapter);

        TextView mTextView = rootView.findViewById(R.id.reminds);
        tipImageView = rootView.findViewById(R.id.ing);
        Button scanQr = rootView.findViewById(R.id.scan_qr);
        scanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 0);
            }
        });
        newDeviceView = rootView.findViewById(R.id.ll_new_device);
        srl_refresh = rootView.findViewById(R.id.srl_refresh);
        LinearLayout tip_layout = rootView.findViewById(R.id.tip_layout);
        // The handler dereferences these views in handleMessage without null checks, so they are
        // handed over before the first message is queued below.
        mHandler.setReminds(mTextView, tipImageView, srl_refresh, scanQr, tip_layout);
        // On first display the scanning text appears after 800 ms and the no-device tip after 6000
        // ms, unless a discovered device cancels them first.
        mHandler.sendEmptyMessageDelayed(DeviceHandler.SCAN_NOW, 800);
        mHandler.sendEmptyMessageDelayed(DeviceHandler.NO_ONE, 6000);

        ClassicsHeader classicsHeader = (ClassicsHeader) LayoutInflater.from(getContext()).inflate(R.layout.header_classic_header, null, false);
        classicsHeader.setEnableLastTime(false);
        srl_refresh.setRefreshHeader(classicsHeader);
        srl_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                if (Toolc.isNetConnected(getContext())) {
                    // Each refresh builds a new manager and stores it in the field; the delayed
                    // runnable below reads the field when it runs, ten seconds later.
                    mDiscover = new DiscoverManager(activity);
                    mDiscover.setDiscoveryListener(DeviceFragment.this);
                    mDiscover.joinGroup();
                    loadDevices();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If discovery is still running after 10 s, it is stopped, NO_ONE is
                            // sent when the list is empty, and STOP ends the refresh animation and
                            // clears the scanning flag.
                            if (!mDiscover.isStop()){
                                mDiscover.stop();
                                if (mAdapter.getCount() == 0) {
                                    mHandler.sendEmptyMessage(DeviceHandler.NO_ONE);
                                }
                                mHandler.sendEmptyMessage(DeviceHandler.STOP);
                            }
                        }
                    }, 10000);
                } else {
                    // Without a network, no discovery starts: the refresh ends at once and the tip
                    // is shown only when the list is empty.
                    srl_refresh.finishRefresh(true);
                    if (mAdapter.getCount() == 0) {
                        mHandler.sendEmptyMessage(DeviceHandler.NO_ONE);
                    }
                }
            }
        });

        Glide.with(this).load(icon).into((ImageView) rootView.findViewById(R.id.icon));
        // Starts the first discovery pass as soon as the view is created, through the same refresh
        // listener.
        srl_refresh.autoRefresh();
        return rootView;
    }

    @Override
    public void onDeviceAdded(ZcpDevice device) {
        // Rebuilds the whole list from the manager's current devices rather than from the single
        // argument. reset cancels the pending NO_ONE, so the no-device tip will not appear. A
        // device is listed when its name equals model and no saved TYPE_SERVER record has the same
        // host. For example, with a saved server at host A and discovered devices at A and B, both
        // named model, only B is listed.
        mHandler.reset();
        final ArrayList<ZcpDevice> devices = mDiscover.getDevices();
        // Keeps a snapshot of the full discovery list, filtered or not.
        copyZcpDevices.clear();
        copyZcpDevices.addAll(devices);
        if (newDevices != null) {
            newDevices.clear();
        }
        try {
            // Holds the list's monitor while iterating; this excludes concurrent changes only
            // where the code that fills the list locks the same object.
            synchronized (devices) {
                for (ZcpDevice device1 : devices) {
                    boolean isHad = false;
                    try {
                        // Until loadDevices has filled devicesHistory it is empty, so a device
                        // found before the history has loaded is listed.
                        for (ZcpDevice device2 : devicesHistory) {
                            try {
                                if (device2.getType() != ZcpDevice.TYPE_SERVER) {
                                    continue;
                                }
                                String host1 = device2.getHost();
                                String host2 = device1.getHost();
                                if (host1 != null && host1.equals(host2)) {
                                    isHad = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!isHad) {
                            // A device with a null name throws here; the inner catch logs it and
                            // the loop moves on without listing that device.
                            if (device1.getName().equals(model)) {
                                device1.setOpen(true);
                                newDevices.add(device1);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener hears the new count before the adapter is given the list.
        if (mOnZcpDeviceChangeListener != null) {
            mOnZcpDeviceChangeListener.onDeviceSizeChange(newDevices.size());
        }
        mAdapter.setDevices(newDevices);
    }

    @Override
    public void onDeviceRemoved(ZcpDevice device) {
        // Unlike onDeviceAdded, this passes the unfiltered discovery list to the adapter, with no
        // model or history check.
        mAdapter.setDevices(mDiscover.getDevices());
        if (mAdapter.getCount() == 0) {
            mHandler.sendEmptyMessage(DeviceHandler.NO_ONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        connectDevice(mAdapter.getItem(position));
    }

    /**
     * 广播唤醒设备
     */
    public static void bootDevice(ZcpDevice device) {
        // Starts a new thread for each call, and only the device's MAC address is passed to it.
        new WakeThread(device.getMac()).start();
    }


    /**
     * Created on the first manual connect and reused afterwards; onDetach cancels it.
     */
    private ConnectionTool mConnectionTool = null;

    private void connectDevice(ZcpDevice device) {
        mOnZcpDeviceListener.onDevice(device);
    }

    /**
     * getActivity() is evaluated when each callback fires; if the fragment is detached it is null,
     * no instanceof matches, and the result is dropped. A host of any other type also receives
     * nothing.
     */
    private void connect(String address) {
        if (mConnectionTool == null) {
            mConnectionTool = new ConnectionTool(getContext());
            mConnectionTool.setOnZcpConnectionListener(new ConnectionTool.OnZcpConnectionListener() {
                @Override
                public void onConnected(final ZcpDevice device, final boolean isReconnect) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onConnected(device, isReconnect);
                    } else if (getActivity() instanceof HomeLandActivity) {
                        ((HomeLandActivity) getActivity()).onConnected(device, isReconnect);
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onConnected(device, isReconnect);
                    }
                }

                @Override
                public void onConnectFail(boolean isHome, boolean timeout) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onConnectFail(isHome, timeout);
                    } else if (getActivity() instanceof HomeLandActivity) {
                        ((HomeLandActivity) getActivity()).onConnectFail(isHome, timeout);
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onConnectFail(isHome, timeout);
                    }
                }

                @Override
                public void onCancelConnect() {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onCancelConnect();
                    } else if (getActivity() instanceof HomeLandActivity) {
                        ((HomeLandActivity) getActivity()).onCancelConnect();
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onCancelConnect();
                    }
                }
            });
        }
        mConnectionTool.connect(address, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops discovery, ends the refresh, cancels an open connection attempt and drops pending
        // status messages, so nothing keeps updating after detach.
        if (mDiscover != null) mDiscover.stop();
        if (srl_refresh != null) srl_refresh.finishRefresh(true);
        if (mConnectionTool != null) mConnectionTool.cancel();
        mHandler.reset();
    }

    /**
     * Written only inside handleMessage on the handler's thread and read in the adapter's item
     * click.
     */
    private boolean scanning = false;

    private void loadDevices() {
        // The database read runs off the main thread. The comparator returns only the sign of o2
        // minus o1, so later connect times come first, e.g. times 100 and 300 sort as 300, 100,
        // and no long difference is cast to int. The result is posted back with null new devices,
        // so only the empty-history check in SetupListRunnable runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("zxs", "run: loadDevices ");
                devicesHistory = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                Collections.sort(devicesHistory, new Comparator<ZcpDevice>() {
                    @Override
                    public int compare(ZcpDevice o1, ZcpDevice o2) {
                        long a = (o2.getConnectTime() - o1.getConnectTime());
                        if (a > 0) {
                            return 1;
                        } else if (a < 0) {
                            return -1;
                        } else
                            return 0;
                    }
                });
                mHandler.post(new SetupListRunnable(devicesHistory, null));
            }
        }).start();
    }

    /**
     * 设置列表数据处理类
     */
    private class SetupListRunnable implements Runnable {
        private List<ZcpDevice> devices;
        private List<ZcpDevice> newDevices;

        private SetupListRunnable(List<ZcpDevice> devices, List<ZcpDevice> newDevices) {
            this.devices = devices;
            this.newDevices = newDevices;
        }

        @Override
        public void run() {
            // Runs on the handler's thread through post; the isAdded check skips the work when the
            // fragment has left its activity while the load was running.
            if (!isAdded()) return;
            // An empty device list clears the device held by the App instance; a null newDevices
            // leaves the adapter untouched.
            if (devices.size() <= 0) {
                ((App) getContext().getApplicationContext()).mDevice = null;
            }
            if (newDevices != null) {
                mAdapter.setDevices(new ArrayList<>(newDevices));
            }
        }
    }

    /**
     * Drives the scan status text. Codes: 0 starts, 1 repeats itself every 400 ms, 2 shows the
     * no-device tip, 3 ends the scan.
     */
    class DeviceHandler extends Handler {
        static final int NO_ONE = 2;
        static final int SCAN_NOW = 0;
        static final int SCANNING = 1;
        static final int STOP = 3;
        private ImageView ing;
        private int number = 0;
        private TextView reminds;
        private Button scan_qr;
        private SmartRefreshLayout srl_refresh;
        private LinearLayout tip_layout;

        /**
         * Must be called before any message is handled, because handleMessage uses these views
         * without null checks.
         */
        void setReminds(TextView textView, ImageView imageView, SmartRefreshLayout smartRefreshLayout, Button button, LinearLayout linearLayout) {
            reminds = textView;
            ing = imageView;
            srl_refresh = smartRefreshLayout;
            scan_qr = button;
            tip_layout = linearLayout;
        }

        /**
         * Drops codes 0 to 2 but not STOP, and hides the tip views.
         */
        void reset() {
            removeMessages(SCAN_NOW);
            removeMessages(SCANNING);
            removeMessages(NO_ONE);
            if (reminds != null) {
                reminds.setVisibility(View.GONE);
            }
            if (ing != null) {
                ing.setVisibility(View.GONE);
            }
            if (scan_qr != null) {
                scan_qr.setVisibility(View.GONE);
            }
            if (scan_qr != null) {
                tip_layout.setVisibility(View.GONE);
            }
        }

        public void handleMessage(Message msg) {
            // SCANNING posts itself again every 400 ms, so the loop keeps running until NO_ONE,
            // STOP or reset removes it. The scanning flag is first set 400 ms after SCAN_NOW, so
            // taps in that gap still connect.
            switch (msg.what) {
                case SCAN_NOW:
                    reminds.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.scanning_device);
                    this.number = 0;
                    sendEmptyMessageDelayed(SCANNING, 400);
                    break;
                case SCANNING:
                    scanning = true;
                    reminds.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.scanning_device);
                    sendEmptyMessageDelayed(SCANNING, 400);
                    break;
                case NO_ONE:
                    // Shows the tip views with the no-device text, ends the refresh, and reports a
                    // size of 0 to the change listener.
                    scanning = false;
                    removeMessages(SCANNING);
                    ing.setVisibility(View.VISIBLE);
                    scan_qr.setVisibility(View.VISIBLE);
                    tip_layout.setVisibility(View.VISIBLE);
                    reminds.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.no_device);
                    srl_refresh.finishRefresh(true);
                    if (mOnZcpDeviceChangeListener != null) {
                        mOnZcpDeviceChangeListener.onDeviceSizeChange(0);
                    }
                    break;
                case STOP:
                    // Also cancels a pending NO_ONE, so the tip is not shown after a scan that
                    // ended normally; the status text stays visible.
                    scanning = false;
                    removeMessages(SCANNING);
                    removeMessages(NO_ONE);
                    srl_refresh.finishRefresh(true);
                    break;
            }
            super.handleMessage(msg);
        }
    }


    /**
     * Overwritten with the full discovery list on each onDeviceAdded.
     */
    private ArrayList<ZcpDevice> copyZcpDevices = new ArrayList<>();

    /**
     * Key names are appended directly, e.g. "PowerOn.Reboot" makes the request end in
     * "Key.PowerOn.Reboot".
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";

    /**
     * Handles the device menu: open wakes the device through bootDevice, restart, shutdown and
     * sleep send key requests, and connect goes to the host listener.
     */
    DeviceControlDialog.OnMenuClickListener onMenuClickListener = new DeviceControlDialog.OnMenuClickListener() {
        @Override
        public void open(ZcpDevice zcpDevice) {
            bootDevice(zcpDevice);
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

        @Override
        public void reName(ZcpDevice zcpDevice) {

        }

        @Override
        public void connect(ZcpDevice zcpDevice) {
            connectDevice(zcpDevice);
        }

        // Deletes every stored row whose id equals the device's id; Objects.equals treats two null
        // ids as equal, so a device without an id matches stored rows without one. research is
        // called without waiting for the deletion thread, so the two run at the same time.
        @Override
        public void clearHistory(ZcpDevice zcpDevice) {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    List<ZcpDevice> allDevices = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                    Long id = zcpDevice.getId();
                    for (ZcpDevice device : allDevices) {
                        if (Objects.equals(device.getId(), id)) {
                            DatabaseManager.getSession().getZcpDeviceDao().delete(device);

                        }
                    }
                }
            }).start();
            research();

        }

        // Runs on TaskPoolExecutor, off the main thread; the request address is getSpliceUrl's
        // result for the device and KEY, followed by the key name.
        private void sendKey(final String key, final ZcpDevice device) {

            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    String url = getSpliceUrl(device, KEY);
                    Utils.connect(url + key);
                }
            });

        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives the device the user picked, from an adapter tap or from the menu's connect action.
     */
    public interface OnZcpDeviceListener {
        void onDevice(ZcpDevice zcpDevice);
    }

    /**
     * Receives the number of listed devices after filtering, or 0 when the no-device tip appears.
     */
    public interface OnZcpDeviceChangeListener {
        void onDeviceSizeChange(int size);
    }

}
