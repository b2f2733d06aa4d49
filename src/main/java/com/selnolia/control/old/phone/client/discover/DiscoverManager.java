/*
 * Finds server devices on the local network over UDP multicast. joinGroup starts a thread that
 * opens the socket, joins the group, announces JOIN, then receives packets until stop sets mStop.
 * Each packet goes to DiscoverReceiver, which drains a queue on a worker thread, parses it with
 * DiscoverRequest and adds or removes entries in mDevices. Device changes, and a second JOIN two
 * seconds after joining, go through DiscoverHandler, which calls the DiscoveryListener. stop drops
 * the pending JOIN and sends LEAVE before leaving the group and closing the socket.
 */
package com.selnolia.control.old.phone.client.discover;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.tool.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.garrotec.tool.Toolc;

/**
 * 发现运行在局域网内的ZCP服务器。
 */
public class DiscoverManager {
    private static final String TAG = "DiscoverModel";
    private static final String DISCOVER_HOST = "239.39.3.9";// 全设备发现(局域网内)组播地址
    private static final int DISCOVER_PORT = 18239;

    /**
     * Written by the join thread and read by the sender, receiver and leave threads; volatile so
     * each of them sees the latest socket.
     */
    private volatile MulticastSocket mDiscoverSocket = null;
    private InetAddress mDiscoverAddress = null;
    private DiscoveryListener mDiscoverListener = null;
    private Context mContext;
    // 已发现的服务端设备列表
    private ArrayList<ZcpDevice> mDevices = new ArrayList<>();
    private DiscoverReceiver mReceiver = new DiscoverReceiver();
    private DiscoverHandler mHandler= new DiscoverHandler();
    /**
     * Starts true, so isStop reports stopped until joinGroup runs; the receive loop and the packet
     * worker both check it to end their loops.
     */
    private volatile boolean mStop = true;

    private String mHost = null;
    private String mUuid = null;

    public DiscoverManager(Context context) {
        mContext = context;
    }

    public void setDiscoveryListener(DiscoveryListener dl) {
        mDiscoverListener = dl;
    }

    public void stop() {
        mStop = true;
        // Drops a queued delayed JOIN so no announcement goes out after stopping.
        mHandler.removeMessages(DiscoverHandler.DELAY_JOIN);
        this.leaveGroup();
    }
    
    public boolean isStop() {
        return mStop;
    }

    private String getHost() {
        // Resolved on first use and then cached for the life of this manager.
        if (mHost == null) {
            mHost = Toolc.getWifiIP(mContext);
        }

        return mHost;
    }
    
    private String getUuid() {
        if (mUuid == null) { 
            mUuid = Utils.getUuid(mContext);
        }
        
        return mUuid;
    }

    public ArrayList<ZcpDevice> getDevices() {
        return mDevices;
    }

    /**
     * 加入组播组，接收来自各设备的发现信息。
     */
    public void joinGroup() {
        // Cleared before the thread starts, so a stop() called right after joinGroup is seen by
        // the check below.
        mStop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mDiscoverAddress = InetAddress.getByName(DISCOVER_HOST);
                    MulticastSocket socket = new MulticastSocket(DISCOVER_PORT);
                    mDiscoverSocket = socket;
                    if (mStop) {
                        // stop() may have run before the socket existed.
                        socket.close();
                        return;
                    }
                    mDiscoverSocket.joinGroup(mDiscoverAddress);

                    // The socket is bound to DISCOVER_PORT and joined to the group, so our own
                    // JOIN comes back here too; the receiver drops it by uuid.
                    delayNotifyJoin();

                    while (!mStop) {
                        try {
                            // A fresh buffer per packet, because the packet is queued and parsed
                            // later on another thread and a shared buffer would be overwritten;
                            // datagrams longer than 512 bytes are truncated.
                            byte[] buf = new byte[512];
                            DatagramPacket packet = new DatagramPacket(buf, buf.length);
                            mDiscoverSocket.receive(packet);

                            mReceiver.receive(packet);
                        } catch (IOException e) {
                            // Receive errors, including the one raised when leaveGroup closes the
                            // socket, are only logged; the loop then rechecks mStop.
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    
    private void delayNotifyJoin() {
        // JOIN is sent now on its own thread, and DELAY_JOIN sends it once more after 2000 ms, so
        // peers receive the announcement twice.
        new Thread(new PurposeRunnable(DiscoverRequest.JOIN)).start();
        mHandler.sendEmptyMessageDelayed(DiscoverHandler.DELAY_JOIN, 2000);                    
    }

    /**
     * 群发通知
     *
     * @param purpose 用意:加入或退出
     */
    private class PurposeRunnable implements Runnable {
        private String purpose;

        PurposeRunnable(String purpose) {
            this.purpose = purpose;
        }

        @Override
        public void run() {
            try {
                // Header-style text: the purpose on the first line, then "key: value" lines,
                // ending with a blank line; DiscoverRequest parses this layout.
                String send = purpose + "\r\n";

                send += "uuid: " + getUuid() + "\r\n";
                send += "type: 2\r\n";
                send += "host: " + getHost() + "\r\n";
                send += "port: " + DISCOVER_PORT + "\r\n";
                send += "\r\n";
                
                byte[] bytes = send.getBytes();
                // Needs mDiscoverAddress and mDiscoverSocket already set, which holds because it
                // is only started after the join thread has created and joined the socket.
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, mDiscoverAddress, DISCOVER_PORT);
                mDiscoverSocket.send(packet);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void leaveGroup() {
        // If the join thread has not created the socket yet, nothing is sent here; that thread
        // sees mStop and closes the socket itself.
        if (mDiscoverSocket != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 退出前通过组播发送LEAVE通知
                        new PurposeRunnable(DiscoverRequest.LEAVE).run();

                        mDiscoverSocket.leaveGroup(mDiscoverAddress);
                    } catch (IOException e) {
                        Log.e("leaveGroup", "leaveGroup", e);
                    } finally {
                        mDiscoverSocket.close();
                    }
                }
            }).start();
        }
    }

    /**
     * At most one worker thread drains the queue at a time, guarded by isExecuting under this
     * receiver's lock.
     */
    private class DiscoverReceiver implements Runnable {
        private Queue<DatagramPacket> packets = new LinkedBlockingDeque<>();
        private boolean isExecuting = false;

        void receive(DatagramPacket packet) {
            // Queued before the flag check, so a worker that is still draining picks it up;
            // otherwise a new worker is started.
            packets.offer(packet);
            synchronized (this) {
                if (isExecuting) {
                    return;
                }
                isExecuting = true;
            }
            new Thread(this).start();
        }

        @Override
        public void run() {
            DatagramPacket packet;
            // Stops draining once mStop is set; the rest of the packets stay queued.
            while ((packet = packets.poll()) != null && !mStop) {
                try {
                    String info = new String(packet.getData(), 0, packet.getLength());
                    DiscoverRequest request = new DiscoverRequest(info);
                    String uuid = request.get("uuid");
                    if (uuid == null) {
                        Log.e(TAG, "Parse message error", new Exception("Cannot get the uuid"));
                        continue;
                    }
                    if (uuid.equals(getUuid())) {
                        // 忽略自己发出的消息
                        continue;
                    }

                    // REPLY and JOIN both describe a device, and only devices whose isServer() is
                    // true are kept; SEARCH, ALIVE and ERROR fall through without action.
                    switch (request.getResultCode()) {
                        case DiscoverRequest.REPLY:
                        case DiscoverRequest.JOIN:
                            ZcpDevice device = request.toDevice();
                            if (device.isServer()) {//为服务端
                                addDevice(device);
                            }
                            break;
                        case DiscoverRequest.LEAVE://设备退出
                            remove(uuid);
                            break;
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "Discover Receiver", e);
                }
            }
            // Rechecks under the lock: a packet offered after the last poll, while isExecuting was
            // still true, would otherwise stay unprocessed.
            synchronized (this) {
                isExecuting = false;
                if (!packets.isEmpty() && !mStop) {
                    isExecuting = true;
                    new Thread(this).start();
                }
            }
        }
    }
    
    private void addDevice(ZcpDevice device) {
        // Matching by uuid means repeated JOIN or REPLY from one device adds it and notifies the
        // listener only once.
        synchronized (this) {
            boolean hasExisted = false;
            for (ZcpDevice device1 : mDevices) {
                if (device1.getUuid().equals(device.getUuid())) {
                    hasExisted = true;
                    break;
                }
            }

            if (!hasExisted) {
                mDevices.add(device);
                mHandler.obtainMessage(DiscoverHandler.ON_DEVICE_ADD, device).sendToTarget();
            }
        }
    }

    /**
     * Removes the first device with this uuid and reports it; an unknown uuid changes nothing.
     */
    private void remove(String uuid) {
        synchronized (this) {
            for (Iterator<ZcpDevice> iterator = mDevices.iterator(); iterator.hasNext();) {
                ZcpDevice d = iterator.next();
                if (d.getUuid().equals(uuid)) {
                    iterator.remove();
                    mHandler.obtainMessage(DiscoverHandler.ON_DEVICE_REMOVED, d).sendToTarget();
                    break;
                }
            }
        }
    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs DiscoverManager,
     * and listener callbacks run there.
     */
    private class DiscoverHandler extends Handler {
        static final int ON_DEVICE_ADD = 2;
        static final int ON_DEVICE_REMOVED = 3;
        static final int DELAY_JOIN = 5;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_DEVICE_ADD://设备加入局域网通知
                    if (mDiscoverListener != null)
                        mDiscoverListener.onDeviceAdded((ZcpDevice) msg.obj);
                    break;
                case ON_DEVICE_REMOVED://设备退出局域网通知
                    if (mDiscoverListener != null)
                        mDiscoverListener.onDeviceRemoved((ZcpDevice) msg.obj);
                    break;
                case DELAY_JOIN:
                    // The repeated JOIN; the send runs on a new thread so network I/O stays off
                    // the handler's thread.
                    new Thread(new PurposeRunnable(DiscoverRequest.JOIN)).start();
                    break;
            }

            super.handleMessage(msg);
        }
    }
}
