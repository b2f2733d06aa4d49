package com.selnolia.control.phone.client.dialog;

import android.content.Context;
import android.graphics.Color;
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
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.adapter.SavedDeviceAdapter;
import com.selnolia.control.phone.tool.Utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the saved devices in a popup, newest connection first, each marked open or not by a quick
 * network probe, and lets the user pick one or clear the history. The constructor wires the list
 * and starts loadDevices, which reads the database, sorts and probes on a background thread. It
 * then posts the result through mHandler to fill the adapter. Picking a row passes the device to
 * OnSavedDeviceListener; the clear button calls onClear and deletes other saved records on another
 * thread. Both actions dismiss the popup at once.
 */
public class DeviceListPopWindow extends PopupWindow implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<ZcpDevice> {
    private SavedDeviceAdapter mAdapter;
    private OnSavedDeviceListener mOnSavedDeviceListener;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this popup; that thread must have a looper, such as the main thread.
     */
    private Handler mHandler = new Handler();
    private Context mContext;

    public DeviceListPopWindow(Context context, ZcpDevice connectedDevice){
        super(context);
        mContext = context;
        mAdapter = new SavedDeviceAdapter();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_device_list, null);
        setContentView(view);

        view.findViewById(R.id.clear).setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setConnectedDevice(connectedDevice);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new ListItemDecoration(context, 1, R.color.white_line));
        list.setAdapter(mAdapter);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        loadDevices();
    }

    public void setOnSavedDeviceListener(OnSavedDeviceListener onSavedDeviceListener) {
        mOnSavedDeviceListener = onSavedDeviceListener;
    }

    private void loadDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZcpDevice> datas = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                // Sorts newest connectTime first: with o1 at 100 and o2 at 200 the difference is
                // 100, the comparator returns 1, and o1 sorts after o2. Returning the sign avoids
                // casting the long difference to int.
                Collections.sort(datas, new Comparator<ZcpDevice>() {
                    @Override
                    public int compare(ZcpDevice o1, ZcpDevice o2) {
                        long time = o2.getConnectTime() - o1.getConnectTime();
                        if (time >0){
                            return 1;
                        }else if(time <0){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                for (ZcpDevice theDevice: datas){
                    String host = theDevice.getHost();
                    int port = theDevice.getPort();
                    String mac = theDevice.getMac();
                    // A device counts as open only if the probe succeeds and it has a MAC address;
                    // probes run one after another, and each connect attempt can wait up to 100
                    // ms.
                    if (isConnect(host, port) && !Utils.isEmpty(mac)){
                        theDevice.setOpen(true);
                    }else {
                        theDevice.setOpen(false);
                    }
                }
                // The adapter is touched only on mHandler's thread, never from this worker.
                mHandler.post(new SetupListRunnable(datas));

            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Called without a null check, so a listener must be set before the clear button can be
        // tapped.
        mOnSavedDeviceListener.onClear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZcpDevice> datas = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
                ZcpDevice connectedDevice = ((App) mContext.getApplicationContext()).getDevice();
                // With no connected device nothing is deleted; otherwise each record whose id
                // passes the != test against the connected id is removed. The list shown in the
                // popup is not refreshed here.
                if (connectedDevice != null) {
                    Long connectedId = connectedDevice.getId();
                    for (ZcpDevice theDevice: datas){
                        if (theDevice.getId() != connectedId){
                            DatabaseManager.getSession().getZcpDeviceDao().delete(theDevice);
                        }
                    }
                }
            }
        }).start();
        // Dismisses right away; the deletion thread keeps running after the popup closes.
        dismiss();
    }

    @Override
    public void onItemClick(View view, List<ZcpDevice> datas, int position) {
        mOnSavedDeviceListener.onSavedDeviceClick(datas.get(position));
        dismiss();
    }

    private class SetupListRunnable implements Runnable{
        private List<ZcpDevice> devices;
        private SetupListRunnable(List<ZcpDevice> devices){
            this.devices = devices;
        }
        @Override
        public void run() {
            mAdapter.setList(devices);
        }
    }

    /**
     * Port 0 is treated as 80, so a record saved without a port is probed on 80. Any IOException,
     * including a timeout, yields false, and the socket is closed in every case.
     */
    public boolean isConnect(String host, int port){
        int timeOut = 100;
        if(port == 0){
            port = 80;
        }

        boolean result = false;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), timeOut);
            result = socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public interface OnSavedDeviceListener {
        void onSavedDeviceClick(ZcpDevice device);

        void onClear();
    }
}
