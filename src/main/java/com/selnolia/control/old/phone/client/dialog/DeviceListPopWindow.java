/*
 * Shows a popup listing previously saved devices, with the most recently connected first, and
 * marks each one on or off. The constructor sets up the list and starts loadDevices. On a
 * background thread, that method reads all devices from the database, sorts them, probes each host
 * with a short TCP connect and posts the result to the main-thread Handler, which fills the
 * adapter. Tapping a row reports that device to the listener. The clear button asks the listener
 * to clear and deletes every saved device except the connected one in the background. Both actions
 * close the popup.
 */
package com.selnolia.control.old.phone.client.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.client.adapter.SavedDeviceAdapter;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.Utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class DeviceListPopWindow extends PopupWindow implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<ZcpDevice> {
    /**
     * This Handler is bound to the looper of the thread that constructs the popup.
     * SetupListRunnable therefore updates the adapter on that thread, normally the UI thread.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    private SavedDeviceAdapter mAdapter = new SavedDeviceAdapter();
    private OnSavedDeviceListener mOnSavedDeviceListener;

    /**
     * 构造
     *
     * @param context 上下文对象
     */
    public DeviceListPopWindow(Context context, ZcpDevice connectedDevice) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.old_app_pop_device_list, null);
        setContentView(view);
        view.findViewById(R.id.clear).setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Passes the currently connected device to the adapter.
        mAdapter.setConnectedDevice(connectedDevice);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new ListItemDecoration(context, RecyclerView.VERTICAL, R.color.old_app_white_line));
        list.setAdapter(mAdapter);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);

        // Loading starts at construction, so the list may still be empty when the popup first
        // appears.
        loadDevices();
    }

    public void setOnSavedDeviceListener(OnSavedDeviceListener onSavedDeviceListener) {
        mOnSavedDeviceListener = onSavedDeviceListener;
    }

    /**
     * 加载本地准备连接的数据
     */
    private void loadDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                Collections.sort(list, new Comparator<ZcpDevice>() {
                    @Override
                    public int compare(ZcpDevice o1, ZcpDevice o2) {
                        // Orders devices by connect time, newest first. It returns the sign of the
                        // long difference instead of casting it to int, which avoids overflow. For
                        // example, o1 at 200 and o2 at 100 gives -100, so the result is -1 and o1
                        // comes first.
                        long subtract = o2.getConnectTime() - o1.getConnectTime();
                        if (subtract > 0) {
                            return 1;
                        } else if (subtract < 0) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                // The probes run one after another, each with a 100 ms timeout. For example, five
                // unreachable devices delay the list by about half a second.
                for (ZcpDevice device : list) {
                    String host = device.getHost();
                    int port = device.getPort();
                    String mac = device.getMac();
                    // A device counts as open only when its port accepts a connection and it has a
                    // non-empty MAC address. Every device gets an explicit state, so stale flags
                    // from the database are overwritten.
                    if (isConnect(host, port) && !Utils.isEmpty(mac)) {
                        device.setOpen(true);
                    } else {
                        device.setOpen(false);
                    }
                }
                mHandler.post(new SetupListRunnable(list));
            }
        }).start();
    }


    @Override
    public void onClick(View v) {
        // The listener is notified before the deletions finish, because they run on a separate
        // thread. This expects setOnSavedDeviceListener to have been called.
        mOnSavedDeviceListener.onClear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                App application = (App)mContext.getApplicationContext();
                ZcpDevice device= application.getDevice();

                // Deletions happen only when the application has a current device. That device is
                // kept by comparing database IDs with Objects.equals, which also handles null IDs.
                // With no current device, nothing is deleted.
                if (device != null) {
                    Long id = device.getId();
                    for (ZcpDevice zcpDevice : list) {
                        if (!Objects.equals(zcpDevice.getId(), id)) {
                            DatabaseManager.getSession().getZcpDeviceDao().delete(zcpDevice);
                        }
                    }
                }
            }
        }).start();
        dismiss();
    }

    @Override
    public void onItemClick(View view, List<ZcpDevice> list, int position) {
        ZcpDevice device = list.get(position);
        mOnSavedDeviceListener.onSavedDeviceClick(device);
        dismiss();
    }

    /**
     * 刷新添加设备列表的回调
     */
    private class SetupListRunnable implements Runnable {
        private List<ZcpDevice> devices;

        private SetupListRunnable(List<ZcpDevice> devices) {
            this.devices = devices;
        }

        @Override
        public void run() {
            mAdapter.setList(devices);
        }
    }

    /**
     * 历史设备
     */
    public interface OnSavedDeviceListener {
        /**
         * 点击历史设备中的某一个
         *
         * @param device 设备
         */
        void onSavedDeviceClick(ZcpDevice device);

        /**
         * 点击清除
         */
        void onClear();
    }

    /**
     * Returns true if a TCP connection to the address succeeds within 100 ms. A port of 0 is
     * replaced with 80. Any IOException, including a timeout, yields false, and the socket is
     * always closed in the finally block.
     */
    public boolean isConnect(String ipAddress, int port) {
        if (port == 0) {
            port = 80;
        }
        boolean connect;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ipAddress, port), 1 * 100);
            connect = socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
            connect = false;
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return connect;
    }
}
