/*
 * Looks for NFS hosts across the 256 addresses sharing the device's host prefix and reports
 * through the NfsScan callbacks. start() queues one CmdScan per address on a TimerTaskPool; each
 * task pings its address and, if it answers, asks BrowseNetTool whether NFS responds there. Each
 * onEnd, serialized by LOCK, reports a found address, advances the shared count and completes at
 * the 256th.
 */
package com.selnolia.control.file.browse.nfs;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.tool.BrowseNetTool;
import com.selnolia.control.file.browse.tool.TimerTaskPool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class CmdNfsScan extends NfsScan {

    private com.zalnorel.mylibrary.bean.ZcpDevice device;
    private TimerTaskPool threadPool = new TimerTaskPool(8, 1000);
    private final Object LOCK = new Object();
    private int progress = 0;
    private boolean stop = true;

    public CmdNfsScan(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void start() {
        stop = false;
        onStart();
        try {
            String host = device.getHost();
            String head = host.substring(0, host.lastIndexOf(".") + 1);
            for (int i = 0; i < 256; i++) {
                threadPool.execute(new CmdScan(i, head));
            }
        } catch (Exception e) {
            // A failure before or during queueing, such as a null host, ends the scan with
            // onComplete.
            onComplete();
        }
    }

    @Override
    public boolean isScanning() {
        return !stop;
    }

    @Override
    void onProgress(int pos) {
        // Integer percent of finished tasks: 128 gives 50, 256 gives 100.
        super.onProgress(pos * 100 / 256);
    }

    @Override
    public void stop() {
        threadPool.shutdown();
    }

    private class CmdScan implements TimerTaskPool.TaskRunnable {

        private String ip;
        private boolean isReachable = false;

        CmdScan(int pos, String head) {
            this.ip = head + pos;
        }

        @Override
        public void run() {
            try {
                InetAddress inetAddress = InetAddress.getByName(ip);
                // Only hosts answering within 200 ms get the NFS check; otherwise isReachable
                // stays false.
                boolean state = inetAddress.isReachable(200);
                if (state) {
                    BrowseNetTool tool = new BrowseNetTool(device);
                    isReachable = tool.isNfsConnect(ip);
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEnd() {
            synchronized (LOCK) {
                if (isReachable) {
                    onAdd(ip);
                }
                progress++;
                onProgress(progress);
                if (progress == 256) {
                    stop = true;
                    onComplete();
                }
            }
        }
    }

}
