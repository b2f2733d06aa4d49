package com.selnolia.control.phone.browse.nfs;

import com.selnolia.control.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.phone.browse.tool.TimerTaskPool;
import com.selnolia.control.phone.client.bean.ZcpDevice;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Finds NFS servers by probing all 256 addresses of the device's /24 subnet, from .0 through .255.
 */
public class CmdNfsScan extends NfsScan {
    private ZcpDevice device;
    private TimerTaskPool threadPool = new TimerTaskPool(8, 1000);
    private final Object LOCK = new Object();
    private int progress = 0;
    /**
     * Starts true so isScanning() is false before start(). It only becomes true again after all
     * 256 tasks have ended.
     */
    private boolean stop = true;

    public CmdNfsScan(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public void start() {
        synchronized (LOCK) {
            progress = 0;
        }
        stop = false;
        onStart();
        try {
            String host = device.getHost();
            // Scan every address of the device's /24 subnet
            String hostPrefix = host.substring(0, host.lastIndexOf(".") + 1);
            for (int i = 0; i < 256; i++) {
                threadPool.execute(new CmdScan(i, hostPrefix));
            }
        } catch (Exception e) {
            // Failing setup, for example a null host, reports completion at once so listeners are
            // not left waiting.
            stop = true;
            onComplete();
        }
    }

    @Override
    public boolean isScanning() {
        return !stop;
    }

    @Override
    void onProgress(int progress) {
        // Converts finished tasks to a percentage: 128 done gives 50, 256 gives 100.
        super.onProgress(progress * 100 / 256);
    }

    @Override
    public void stop() {
        // Does not touch the stop flag. isScanning() only turns false when the 256th task ends.
        threadPool.shutdown();
    }

    private class CmdScan implements TimerTaskPool.TaskRunnable {
        private String ip;
        private boolean isReachable = false;

        CmdScan(int index, String hostPrefix) {
            ip = hostPrefix + index;
        }

        @Override
        public void run() {
            try {
                // Only addresses that answer within 200 ms are checked for NFS.
                if (InetAddress.getByName(ip).isReachable(200)) {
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
            // The lock serializes the counter, onAdd and the completion check across tasks, so
            // onComplete fires once, at exactly 256.
            synchronized (LOCK) {
                if (isReachable) {
                    onAdd(ip);
                }
                // Counts every ended task, whether or not it was reachable.
                CmdNfsScan.this.onProgress(++CmdNfsScan.this.progress);
                if (CmdNfsScan.this.progress == 256) {
                    CmdNfsScan.this.stop = true;
                    CmdNfsScan.this.onComplete();
                }
            }
        }
    }
}
