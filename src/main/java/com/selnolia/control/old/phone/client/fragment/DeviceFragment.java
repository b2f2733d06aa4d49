/*
 * Shows two switchable lists of devices: ones found live on the network through DiscoverManager,
 * and the connection history read from the database. Discovery callbacks fill the new-device list,
 * leaving out any device whose MAC is already in the history. The history is loaded and its
 * reachability checked on background threads, then handed to the adapters on the handler's thread
 * through SetupListRunnable. DeviceHandler animates the scanning label and shows the no-device
 * text if nothing turns up within six seconds. While the fragment is resumed, a timer keeps
 * refreshing the history's open state. Clicks either hand the device to OnZcpDeviceListener or
 * open a control dialog.
 */
package com.selnolia.control.old.phone.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.client.adapter.DeviceAdapter;
import com.selnolia.control.old.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.old.phone.client.dialog.DeviceControlDialog;
import com.selnolia.control.old.phone.client.discover.DiscoverManager;
import com.selnolia.control.old.phone.client.discover.DiscoveryListener;
import com.selnolia.control.phone.client.main.CaptureActivity;
import com.selnolia.control.old.phone.client.main.DeviceActivity;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.client.tool.ConnectionTool;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.tool.Utils;
import com.selnolia.control.old.phone.tool.WakeThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.others.TaskTimer;

public class DeviceFragment extends BaseFragment implements DiscoveryListener, AdapterView.OnItemClickListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private DiscoverManager mDiscover;
    /**
     * Created with Handler's no-argument constructor, so it uses the looper of the thread that
     * builds the fragment. Posted runnables and scan messages run there.
     */
    private DeviceHandler mHandler = new DeviceHandler();
    private OnZcpDeviceListener mOnZcpDeviceListener;
    private DeviceAdapter mAdapter;
    /**
     * Rebuilt on every discovery callback. It holds only discovered devices whose MAC is not in
     * devicesHistory.
     */
    ArrayList<ZcpDevice> newDevices = new ArrayList<>();
    private ConnectionTool mConnectionTool = null;
    /**
     * Path for remote key presses. sendKey appends a key name after the trailing "Key.", for
     * example "Key.PowerOn.Reboot".
     */
    String KEY = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.";
    private ArrayList<ZcpDevice> copyZcpDevices = new ArrayList<>();

    private DeviceAdapter mHistoryAdapter;

    private View newDeviceView;
    private View historyDeviceView;
    /**
     * loadDevices replaces this reference from a background thread. onDeviceAdded and pingDevices
     * read whichever list it holds at the time.
     */
    private List<ZcpDevice> devicesHistory = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Opens a three-item add menu. Item 0 scans a code with CaptureActivity. Item 1 restarts
        // discovery. Item 2 asks for an IP address to connect to directly.
        float density = getResources().getDisplayMetrics().density;
        AddDevicePopWindow popupWindow = new AddDevicePopWindow(getContext(), 2, true);
        popupWindow.setOnAddDeviceListener(new AddDevicePopWindow.OnAddDeviceListener() {
            @Override
            public void onAddDeviceItemClick(int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getContext(), CaptureActivity.class);
                        // Started from the activity with request code 0, so the activity's
                        // onActivityResult gets the scan result, not this fragment.
                        requireActivity().startActivityForResult(intent, 0);
                        break;
                    case 1:
                        research();
                        break;
                    case 2:
                        EditDialog<Object> dialog = new EditDialog<>(getContext());
                        dialog.setTitleRes(R.string.old_app_add_manually).setHint(R.string.old_app_hint_addr)
                                .setInputType(InputType.TYPE_CLASS_PHONE)
                                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                                    @Override
                                    public boolean onEdit(Object obj, String edit) {
                                        // Only a string that Utils.isIpAddress accepts reaches
                                        // connect. Any other input shows a toast and makes onEdit
                                        // return false.
                                        if (Utils.isIpAddress(edit)) {
                                            connect(edit);
                                        } else {
                                            toast(R.string.old_app_msg_ip_invalid);
                                            return false;
                                        }
                                        return true;
                                    }
                                }).show();
                        break;
                }
            }
        });
        // Offsets are in dp, scaled to pixels: at density 2 the popup moves 240 px left and 18 px
        // down from the anchor.
        popupWindow.showAsDropDown(v,(int) (-density*120), (int) (density*9));
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int buttonId) {
        // Both panels are hidden first, so exactly one is visible for either known button. The
        // host activity's menu is shown only for the new-device tab.
        historyDeviceView.setVisibility(View.GONE);
        newDeviceView.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        if (buttonId == R.id.rb_new_device) {
            if (activity instanceof DeviceActivity) {
                ((DeviceActivity)activity).setMenuVis(true);
            }else if (activity instanceof HomeActivity){
                ((HomeActivity)activity).setMenuVis(true);
            }
            newDeviceView.setVisibility(View.VISIBLE);

        } else if (buttonId == R.id.rb_history) {
            if (activity instanceof DeviceActivity) {
                ((DeviceActivity)activity).setMenuVis(false);
            }else if (activity instanceof HomeActivity){
                ((HomeActivity)activity).setMenuVis(false);
            }
            historyDeviceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A history item opens DeviceControlDialog. The dialog's choices come back through
     * onMenuClickListener.
     */
    AdapterView.OnItemClickListener onHistoryItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ZcpDevice device = mHistoryAdapter.getItem(position);
            DeviceControlDialog dialog = new DeviceControlDialog(getContext(), device, true);
            dialog.setOnMenuClickListener(onMenuClickListener);
            dialog.show();
        }
    };
    DeviceControlDialog.OnMenuClickListener onMenuClickListener=new DeviceControlDialog.OnMenuClickListener() {
        @Override
        public void open(ZcpDevice device) {
            bootDevice(device);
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

        // The HTTP call runs on TaskPoolExecutor to keep network work off the handler's thread.
        // The URL is getSpliceUrl's result for the device and KEY, followed by the key name.
        private void sendKey(final String key, final ZcpDevice zcpDevice) {
            TaskPoolExecutor.run(new Runnable() {
                @Override
                public void run() {
                    Utils.connect(getSpliceUrl(zcpDevice,KEY) + key);
                }
            });
        }

        @Override
        public void connect(ZcpDevice device) {
            connectDevice(device);
        }

        @Override
        public void clearHistory(final ZcpDevice device) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Every stored row is scanned and each one with the same id is deleted.
                    // Objects.equals also matches when both ids are null.
                    List<ZcpDevice> devices = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                    Long id = device.getId();
                    for (ZcpDevice d : devices) {
                        if (Objects.equals(d.getId(), id)) {
                            DatabaseManager.getSession().getZcpDeviceDao().delete(d);
                        }
                    }
                    // The lists are reloaded on the main thread once the delete is done, so the
                    // cleared device is not read back.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been detached while the delete ran. Touching
                            // adapters or requireActivity in research would then fail.
                            if (!isAdded()) return;
                            research();
                            loadDevices();
                        }
                    });
                }
            }).start();
        }
    };

    public void setOnZcpDeviceListener(OnZcpDeviceListener listener) {
        mOnZcpDeviceListener = listener;
    }

    /**
     * Restarts scanning from scratch. reset drops pending scan messages. The history is reloaded
     * and the new list emptied. Any old DiscoverManager is stopped before a new one joins the
     * group, so two managers never report to this listener at once. Then the animation starts at
     * once and NO_ONE is queued for 6000 ms.
     */
    public void research() {
        mHandler.reset();
        loadDevices();
        mAdapter.setDevices(new ArrayList<>(0));
        if (mDiscover != null) {
            mDiscover.stop();
        }
        mDiscover = new DiscoverManager(requireActivity());
        mDiscover.setDiscoveryListener(this);
        mDiscover.joinGroup();
        mHandler.sendEmptyMessage(DeviceHandler.SCAN_NOW);
        mHandler.sendEmptyMessageDelayed(DeviceHandler.NO_ONE, 6000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds both lists with their own adapters. The history adapter is created with true and
        // the live one with false. Discovery starts here, before any user action.
        View view = inflater.inflate(R.layout.old_app_fragment_device, container, false);
        FragmentActivity ac = requireActivity();

        ListView newDevicesView = view.findViewById(R.id.gv_device);
        ListView historyDevicesView = view.findViewById(R.id.gv_device_history);
        mAdapter = new DeviceAdapter(ac, false);
        mHistoryAdapter = new DeviceAdapter(ac, true);
        newDevicesView.setOnItemClickListener(this);
        historyDevicesView.setOnItemClickListener(onHistoryItemClickListener);
        newDevicesView.setAdapter(mAdapter);
        historyDevicesView.setAdapter(mHistoryAdapter);

        loadDevices();

        mDiscover = new DiscoverManager(ac);
        mDiscover.setDiscoveryListener(this);
        mDiscover.joinGroup();
        TextView tvReminds = view.findViewById(R.id.reminds);
        TextView tvIng = view.findViewById(R.id.ing);
        view.findViewById(R.id.re_scan).setOnClickListener(this);
        newDeviceView = view.findViewById(R.id.ll_new_device);
        historyDeviceView = view.findViewById(R.id.ll_history_devices);
        RadioGroup rgDevice = view.findViewById(R.id.rg_device);
        RadioButton rbNewDevice= view.findViewById(R.id.rb_new_device);
        // Checked before the change listener is attached, so this initial selection does not call
        // onCheckedChanged or touch the host menu.
        rbNewDevice.setChecked(true);

        rgDevice.setOnCheckedChangeListener(this);
        // Must run before the scan messages below, because handleMessage uses both labels without
        // null checks.
        mHandler.setReminds(tvReminds, tvIng);
        // The first scan animation starts after 800 ms. The 6000 ms NO_ONE fires only if no
        // onDeviceAdded call resets the handler first.
        mHandler.sendEmptyMessageDelayed(DeviceHandler.SCAN_NOW, 800);
        mHandler.sendEmptyMessageDelayed(DeviceHandler.NO_ONE, 6000);
        return view;
    }

    @Override
    public void onDeviceAdded(ZcpDevice device) {
        // reset cancels the pending NO_ONE and the SCANNING loop, so the no-device text never
        // appears once any device is found.
        mHandler.reset();
        ArrayList<ZcpDevice> devices = mDiscover.getDevices();
        copyZcpDevices.clear();
        copyZcpDevices.addAll(devices);

        if (newDevices != null) {
            newDevices.clear();
        }

        try {
            synchronized (Integer.valueOf(devices.hashCode())) {
                for (ZcpDevice newDevice : devices) {
                    boolean needAdd = true;
                    for (ZcpDevice historyDevice : devicesHistory) {
                        // A device is dropped if its MAC equals that of any history entry with a
                        // non-null MAC. Those devices stay only in the history tab.
                        if (historyDevice.getMac() != null && historyDevice.getMac().equals(newDevice.getMac())) {
                            needAdd = false;
                        }
                    }

                    if (needAdd) {
                        // Devices that pass the filter are marked open because discovery has just
                        // seen them.
                        newDevice.setOpen(true);
                        newDevices.add(newDevice);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the loop threw part way, the devices collected so far are still shown.
        mAdapter.setDevices(newDevices);
    }

    @Override
    public void onDeviceRemoved(ZcpDevice device) {
        // Shows the whole current discovery list, with no history filter. An empty result shows
        // the no-device text straight away.
        mAdapter.setDevices(mDiscover.getDevices());
        if (mAdapter.getCount() == 0) {
            mHandler.sendEmptyMessage(DeviceHandler.NO_ONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands the device to the registered listener. setOnZcpDeviceListener must have been
        // called before any live-list click.
        connectDevice(mAdapter.getItem(position));
    }

    private void bootDevice(ZcpDevice device) {
        // Starts a WakeThread for the device's stored MAC. Nothing is sent to the device's host
        // address here.
        new WakeThread(device.getMac()).start();
    }

    private void connectDevice(ZcpDevice device) {
        mOnZcpDeviceListener.onDevice(device);
    }

    /**
     * One ConnectionTool is created on first use and reused for later manual connects. Its
     * callbacks go to whichever of the two known activity types hosts the fragment and are ignored
     * for any other host.
     */
    private void connect(String host) {
        if (mConnectionTool == null) {
            mConnectionTool = new ConnectionTool(getContext());
            mConnectionTool.setOnZcpConnectionListener(new ConnectionTool.OnZcpConnectionListener() {
                @Override
                public void onConnected(ZcpDevice zcp, boolean bLongtime) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onConnected(zcp, bLongtime);
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onConnected(zcp, bLongtime);
                    }
                }

                @Override
                public void onConnectFail(boolean uiThread, boolean bLongtime) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onConnectFail(uiThread, bLongtime);
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onConnectFail(uiThread, bLongtime);
                    }
                }

                @Override
                public void onCancelConnect() {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onCancelConnect();
                    } else if (getActivity() instanceof DeviceActivity) {
                        ((DeviceActivity) getActivity()).onCancelConnect();
                    }
                }
            });
        }
        mConnectionTool.connect(host, false);
    }

    /**
     * Drives the status labels. SCAN_NOW starts a 400 ms SCANNING loop. NO_ONE ends that loop and
     * shows the no-device text.
     */
    private final static class DeviceHandler extends Handler {
        static final int SCAN_NOW = 0;
        static final int SCANNING = 1;
        static final int NO_ONE = 2;

        private TextView reminds;
        private TextView ing;
        private int number = 0;

        void setReminds(TextView reminds, TextView ing) {
            this.reminds = reminds;
            this.ing = ing;
        }

        /**
         * Cancels all three message kinds so no queued step restarts the animation. The null
         * checks let it run before onCreateView or after the views are gone.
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
        }

        @Override
        public void handleMessage( Message msg) {
            switch (msg.what) {
                case SCAN_NOW:
                    reminds.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.old_app_scanning_device);
                    ing.setVisibility(View.VISIBLE);
                    ing.setText("");
                    number = 0;
                    sendEmptyMessageDelayed(SCANNING, 400);
                    break;
                case SCANNING:
                    reminds.setVisibility(View.VISIBLE);
                    ing.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.old_app_scanning_device);
                    // number++ % 4 gives 0 to 3 dots in turn: "", ".", "..", "...", then "" again
                    // on the fifth tick.
                    char[] chars = new char[number++ % 4];
                    Arrays.fill(chars, '.');
                    ing.setText(new String(chars));
                    sendEmptyMessageDelayed(SCANNING, 400);
                    break;
                case NO_ONE:
                    removeMessages(SCANNING);
                    reminds.setVisibility(View.VISIBLE);
                    reminds.setText(R.string.old_app_no_device);
                    ing.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public interface OnZcpDeviceListener {
        void onDevice(ZcpDevice device);
    }

    /**
     * Stops discovery and any pending connection, and clears queued messages so the labels are not
     * updated after the fragment leaves.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mDiscover != null) {
            mDiscover.stop();
        }
        if (mConnectionTool != null) {
            mConnectionTool.cancel();
        }
        mHandler.reset();
    }

    /**
     * Runs the database read and the reachability checks on a new thread. The results are posted
     * back with a null new-device list, so only the history adapter changes.
     */
    private void loadDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                devicesHistory = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                Collections.sort(devicesHistory, new Comparator<ZcpDevice>() {
                    @Override
                    public int compare(ZcpDevice device1, ZcpDevice device2) {
                        // Sorted by connect time, newest first. With times 100 and 200,
                        // compare(d100, d200) gets 100 and returns 1, so d200 comes first.
                        // Returning the sign instead of casting the long difference to int keeps
                        // large gaps from flipping the order.
                        long result = device2.getConnectTime() - device1.getConnectTime();
                        if (result > 0) {
                            return 1;
                        } else if (result < 0) {
                            return -1;
                        }
                        return 0;
                    }
                });
                for (ZcpDevice device : devicesHistory) {
                    String host = device.getHost();
                    int port = device.getPort();
                    String mac = device.getMac();
                    // A history device counts as open only if its host and port answer
                    // Utils.isConnect and it has a non-empty MAC.
                    device.setOpen(Utils.isConnect(host, port) && !Utils.isEmpty(mac));
                }
                mHandler.post(new SetupListRunnable(devicesHistory, null));
            }
        }).start();
    }

    /**
     * Same reachability refresh as loadDevices but without the MAC condition or a database read.
     * It updates the objects already in devicesHistory.
     */
    private void pingDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ZcpDevice device : devicesHistory) {
                    String host = device.getHost();
                    int port = device.getPort();
                    device.setOpen(Utils.isConnect(host, port));
                }
                mHandler.post(new SetupListRunnable(devicesHistory, null));
            }
        }).start();
    }

    /**
     * Applies background results on the handler's thread. A null newDevices leaves the live list
     * untouched.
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
            if (!isAdded()) return;
            // With no history left, the application's current device is cleared.
            if (devices.size() <= 0) {
                App app = (App) getContext().getApplicationContext();
                app.mDevice = null;
            }
            // The adapters get copies, so they do not share a list that background threads replace
            // or keep using.
            mHistoryAdapter.setDevices(new ArrayList<>(devices));
            if (newDevices != null) {
                mAdapter.setDevices(new ArrayList<>(newDevices));
            }
        }
    }

    @Override
    public void onResume() {
        // The ping timer is started with 2000 ms values each time the fragment resumes. onStop
        // cancels it, so history reachability is refreshed only while the fragment is in the
        // foreground.
        taskTimer.schedule(2000, 2000);
        super.onResume();
    }

    TaskTimer taskTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            pingDevices();
        }
    };

    @Override
    public void onStop() {
        taskTimer.cancel();
        super.onStop();
    }

}
