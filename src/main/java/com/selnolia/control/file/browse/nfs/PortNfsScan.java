/*
 * Finds hosts with a given TCP port open across the 256 addresses sharing the host's prefix. It
 * works like CmdNfsScan, but the test is a plain connect rather than an NFS query, after a shorter
 * ping timeout. start() queues one QuickScan per address on a TimerTaskPool. Each onEnd, under
 * LOCK, reports a hit, bumps the shared count, converts it to percent and completes after the
 * 256th.
 */
package com.selnolia.control.file.browse.nfs;

import com.selnolia.control.file.browse.tool.TimerTaskPool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class PortNfsScan extends NfsScan {

    private String host;
    private int port;
    private TimerTaskPool threadPool = new TimerTaskPool(8, 500);
    private final Object LOCK = new Object();
    private int progress = 0;
    private boolean stop = true;

    public PortNfsScan(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void start() {
        stop = false;
        onStart();
        try {
            String head = host.substring(0, host.lastIndexOf(".") + 1);
            for (int i = 0; i < 256; i++) {
                threadPool.execute(new QuickScan(i, head, port));
            }
        } catch (Exception e) {
            // If deriving the prefix or queueing fails, the scan ends at once with onComplete
            // instead of waiting for task callbacks.
            onComplete();
        }
    }

    @Override
    public boolean isScanning() {
        return !stop;
    }

    @Override
    void onProgress(int pos) {
        super.onProgress(pos * 100 / 256);
    }

    @Override
    public void stop() {
        threadPool.shutdown();
    }

    private class QuickScan implements TimerTaskPool.TaskRunnable {

        private String ip;
        private int port;
        private boolean isReachable = false;

        QuickScan(int pos, String head, int port) {
            this.port = port;
            this.ip = head + pos;
        }

        @Override
        public void run() {
            Socket socket = null;
            try {
                InetAddress inetAddress = InetAddress.getByName(ip);
                // This local shadows the field; the field is set only after the socket connects,
                // so a host that pings but refuses the port is not reported.
                boolean isReachable = inetAddress.isReachable(50);
                if (isReachable) {
                    socket = new Socket(inetAddress, port);
                    this.isReachable = true;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The socket is only a probe, so it is closed as soon as the connect has
                // succeeded.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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
