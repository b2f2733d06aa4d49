package com.zalnorel.bluetooth.control;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.bluetooth.activity.MainActivity;
import com.zalnorel.bluetooth.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The link to a Bluetooth DAC: an RFCOMM (serial port profile) socket to the device, a thread
 * that reads its JSON replies, and the commands written to it ("+SPCMD=" + command). Every state
 * change, reply, command sent, device name and failure is reported to the handler with the
 * MainActivity.MESSAGE_* codes.
 */
@SuppressLint("MissingPermission")
public class ConnectService {
    private static final String TAG = "ConnectService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String CMD_PREFIX = "+SPCMD=";

    /** SPUtils key of the address of the last device connected. */
    public static final String lastDeviceAddressKey = "last_device_address";
    /** SPUtils key of the DAC's image host (its getHttpUrl reply). */
    public static final String imageHttpUrl = "image_http_url";

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private final Context mContext;
    private final Handler mHandler;
    private final BluetoothAdapter mAdapter;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState = STATE_NONE;
    private boolean mReleased;

    public ConnectService(Context context, Handler handler) {
        mContext = context.getApplicationContext();
        mHandler = handler;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    private synchronized void setState(int state) {
        mState = state;
        send(mHandler.obtainMessage(MainActivity.MESSAGE_STATE_CHANGE, state, -1));
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Drops any connection and waits for one to be made.
     */
    public synchronized void start() {
        cancelThreads();
        setState(STATE_LISTEN);
    }

    public synchronized void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        cancelThreads();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Connects to the device last connected, if any.
     */
    public void connectLastDevice() {
        String address = new SPUtils(mContext).getString(lastDeviceAddressKey);
        if (mAdapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            connect(mAdapter.getRemoteDevice(address));
        }
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        cancelThreads();
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        Message msg = mHandler.obtainMessage(MainActivity.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(MainActivity.DEVICE_NAME, device.getName());
        msg.setData(bundle);
        send(msg);
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        cancelThreads();
        setState(STATE_NONE);
    }

    /**
     * Closes the link for good: nothing is reported to the handler afterwards.
     */
    public synchronized void release() {
        cancelThreads();
        mState = STATE_NONE;
        mReleased = true;
    }

    private void cancelThreads() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    /**
     * Writes raw bytes to the DAC; nothing happens unless connected.
     */
    public void write(byte[] out) {
        ConnectedThread thread;
        synchronized (this) {
            if (mState != STATE_CONNECTED || mConnectedThread == null) {
                return;
            }
            thread = mConnectedThread;
        }
        thread.write(out);
    }

    /**
     * Sends a command of the DAC protocol, e.g. "getDacInfo" or "setVolume?index=20".
     */
    public void writeCMD(String cmd) {
        if (!TextUtils.isEmpty(cmd)) {
            write((CMD_PREFIX + cmd).getBytes());
        }
    }

    private void connectionFailed(String reason) {
        Message msg = mHandler.obtainMessage(MainActivity.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString(MainActivity.TOAST, reason);
        msg.setData(bundle);
        send(msg);
        synchronized (this) {
            if (!mReleased) {
                setState(STATE_LISTEN);
            }
        }
    }

    private synchronized void send(Message msg) {
        if (!mReleased) {
            msg.sendToTarget();
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;

        ConnectThread(BluetoothDevice device) {
            mDevice = device;
        }

        @Override
        public void run() {
            if (mAdapter != null) {
                mAdapter.cancelDiscovery();
            }
            try {
                mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mSocket.connect();
            } catch (IOException e) {
                Log.e(TAG, "connect failed: " + e);
                cancel();
                synchronized (ConnectService.this) {
                    if (mConnectThread != this) {
                        return;
                    }
                    mConnectThread = null;
                }
                connectionFailed("Unable to connect device");
                return;
            }
            synchronized (ConnectService.this) {
                if (mConnectThread != this) {
                    cancel();
                    return;
                }
                mConnectThread = null;
                connected(mSocket, mDevice);
            }
        }

        void cancel() {
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e);
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mSocket;
        private final InputStream mIn;
        private final OutputStream mOut;
        private volatile boolean mCanceled;

        ConnectedThread(BluetoothSocket socket) {
            mSocket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "socket streams: " + e);
            }
            mIn = in;
            mOut = out;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[4096];
            while (mIn != null) {
                try {
                    int bytes = mIn.read(buffer);
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    send(mHandler.obtainMessage(MainActivity.MESSAGE_READ, bytes, -1, Arrays.copyOf(buffer, bytes)));
                } catch (IOException e) {
                    if (!mCanceled) {
                        Log.e(TAG, "connection lost: " + e);
                        connectionFailed("Device connection was lost");
                    }
                    break;
                }
            }
        }

        void write(byte[] bytes) {
            try {
                mOut.write(bytes);
                mOut.flush();
                send(mHandler.obtainMessage(MainActivity.MESSAGE_WRITE, -1, -1, bytes));
            } catch (IOException | NullPointerException e) {
                Log.e(TAG, "write failed: " + e);
            }
        }

        void cancel() {
            mCanceled = true;
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e);
            }
        }
    }
}
