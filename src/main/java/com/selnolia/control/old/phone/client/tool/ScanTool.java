/*
 * Finds hosts on the local /24 subnet that answer on PORT, choosing the subnet from the device's
 * Wi-Fi address. scan() queues one QuickScan per last octet, 0 to 255, on an 8-thread pool with a
 * 50 ms reachability check. The task that brings mQuickScanNumber to 256 calls superSearch, which
 * queues a 500 ms ScanHostByPing on a 16-thread pool for each address the quick round did not
 * find. Workers change the shared counters and call the listener while holding the ScanTool lock,
 * so callbacks arrive on pool threads. setScanListener must come before scan().
 */
package com.selnolia.control.old.phone.client.tool;

import android.content.Context;

import com.selnolia.control.old.phone.tool.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public class ScanTool {

    private static final int PORT = 9529; // 探测目的端的端口号，9529是我们的服务端口
    private ScanListener scanListener = null; // 获得已连接了目的端端口的设备的ip的回调接口


    // ****************
    private int mQuickScanNumber;
    private boolean[] mScannedIps; // 记录第一轮扫描中，哪些已经扫描过了，那么第二轮中将跳过
    private boolean mStop;
    /**
     * Points out of 1024, with 4 per address. A hit in the quick round gives 1 plus 3 at once. A
     * miss gives 1 in the quick round and 3 in the second round. So 256 times 4 reaches 1024 once
     * every address has been counted.
     */
    private int mProgress;


    private ExecutorService mSuperExecutorService = null; // 用于第二轮的全扫描（ping方式）
    private ExecutorService mQuickExecutorService = null; // 用于第一轮的快速扫描
    // ****************

    /**
     * 获得已连接了目的端端口的设备的ip的回调接口
     */
    public interface ScanListener {
        void onProgress(int index);

        void onAdd(String ip);

        void onComplete();
    }

    /**
     * 设置正在扫描的设备ip信息的回调监听器
     */
    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    /**
     * Returns without scanning when there is no Wi-Fi address or no listener. Otherwise it returns
     * as soon as the 256 quick probes are queued, and results come later through the listener.
     */
    public void scan(Context context) {
        String ip = Utils.getWifiIp(context);
        System.out.println("scan " + ip);
        if (ip == null || scanListener == null) {
            return;
        }
        mStop = false;
        // State is rebuilt for every scan, and so are the pools, since stop() or the end of each
        // round shuts down the previous ones.
        mScannedIps = new boolean[256];
        mQuickScanNumber = 0;
        mProgress = 0;
        mQuickExecutorService = Executors.newFixedThreadPool(8);
        mSuperExecutorService = Executors.newFixedThreadPool(16);
        int lastIndex = ip.lastIndexOf(".");
        // Keeps everything up to and including the last dot, so an address a.b.c.d gives the
        // prefix a.b.c. and the loop probes a.b.c.0 through a.b.c.255.
        String ips = ip.substring(0, lastIndex + 1);
        for (int i = 0; i < 256; i++) {
            mQuickExecutorService.execute(new QuickScan(i, ips, PORT));
        }
    }

    private void onProgress() {
        // Integer percentage of the 1024-point total; for example, 262 points gives 262 * 100 /
        // 1024 = 25.
        int progress = mProgress * 100 / 1024;
        scanListener.onProgress(progress);
    }

    /**
     * 停止扫描
     */
    public void stop() {
        // shutdownNow drops queued probes and interrupts running ones. Dropped tasks, and tasks
        // that start after mStop is set, return without adding progress.
        mStop = true;
        if (mSuperExecutorService != null) {
            mSuperExecutorService.shutdown();
            mSuperExecutorService.shutdownNow();
        }
        if (mQuickExecutorService != null) {
            mQuickExecutorService.shutdown();
            mQuickExecutorService.shutdownNow();
        }

    }

    /**
     * 获得当前是否处于扫描中
     */
    public final boolean isSearching() {
        return !mStop;
    }

    /**
     * Runs on the quick-round worker that finished last, inside its ScanTool lock, so mScannedIps
     * is complete when read. Calling shutdown right after queuing blocks new submissions but lets
     * the queued probes run.
     */
    private void superSearch(String ips, int portNum) {

        try {
            for (int i = 0; i < 256; i++) {
                String ip = ips + i;
                if (!mScannedIps[i]) {
                    mSuperExecutorService.execute(new ScanHostByPing(ip, portNum));
                }
            }
            mSuperExecutorService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 深度全面：用ping的方式探测ip地址是否绑定了目的端的端口的线程
    class ScanHostByPing implements Runnable {
        private String ip;
        private int portNum;

        ScanHostByPing(String ip, int portNum) {
            this.ip = ip;
            this.portNum = portNum;
        }

        @Override
        public void run() {
            if (mStop) {
                return;
            }
            InetAddress inetAddress = null;
            Socket socket = null;
            boolean isAdd = false;
            try {
                inetAddress = InetAddress.getByName(ip);
                // A host counts only if it answers the reachability check and then accepts a TCP
                // connection on the port. A refused connect throws IOException and leaves isAdd
                // false.
                if (inetAddress.isReachable(500)) {
                    socket = new Socket(inetAddress, portNum);
                    isAdd = true;
                }
            } catch (UnknownHostException e) {//指定主机未知时引发的异常 ping
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                synchronized (ScanTool.this) {
                    if (isAdd) {
                        scanListener.onAdd(ip);
                    }
                    mProgress += 3;
                    onProgress();
                    // For example, 262 points from a quick round with two hits plus 254
                    // second-round probes at 3 each makes 1024. Setting mStop makes isSearching()
                    // return false.
                    if (mProgress == 1024) {
                        mStop = true;
                        scanListener.onComplete();
                    }
                }

                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 快速扫描的线程
    class QuickScan implements Runnable {
        private int position;
        private String ipHead;
        private int portNum;

        QuickScan(int position, String ipHead, int portNum) {
            this.ipHead = ipHead;
            this.position = position;
            this.portNum = portNum;
        }

        @Override
        public void run() {
            if (mStop) {
                return;
            }
            InetAddress inetAddress = null;
            Socket socket = null;
            boolean isAdd = false;
            String ip = "";
            try {
                ip = ipHead + position;
                inetAddress = InetAddress.getByName(ip);
                if (inetAddress.isReachable(50)) {
                    socket = new Socket(inetAddress, portNum);
                    isAdd = true;
                }
            } catch (UnknownHostException e) {//指定主机未知时引发的异常 ping
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                synchronized (ScanTool.this) {
                    // Each address earns 1 point here and 3 more only on a hit, which also marks
                    // it in mScannedIps so superSearch skips it.
                    mProgress++;
                    if (isAdd) {
                        mProgress += 3;
                        mScannedIps[position] = true;
                        scanListener.onAdd(ip);
                    }
                    onProgress();
                    mQuickScanNumber++;
                    // Whatever its position, the 256th quick task to finish starts the second
                    // round unless stop() was called, then shuts the quick pool.
                    if (mQuickScanNumber == 256) {
                        if (!mStop) {
                            superSearch(ipHead, portNum);
                        }
                        mQuickExecutorService.shutdown();

                    }
                }

                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
