package com.selnolia.control.phone.browse.nfs;

import com.selnolia.control.phone.browse.tool.TimerTaskPool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Like CmdNfsScan, but reports /24 hosts that accept a TCP connection on the given port.
 */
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
            // Scan every address of the host's /24 subnet
            String hostPrefix = host.substring(0, host.lastIndexOf(".") + 1);
            for (int i = 0; i < 256; i++) {
                threadPool.execute(new QuickScan(i, hostPrefix, port));
            }
        } catch (Exception e) {
            onComplete();
        }
    }

    @Override
    public boolean isScanning() {
        return !stop;
    }

    @Override
    void onProgress(int progress) {
        // Progress is counted in finished tasks out of 256 and converted to a percentage.
        super.onProgress(progress * 100 / 256);
    }

    @Override
    public void stop() {
        threadPool.shutdown();
    }

    private class QuickScan implements TimerTaskPool.TaskRunnable {
        private String ip;
        private int port;
        private boolean isReachable = false;

        QuickScan(int index, String hostPrefix, int port) {
            this.port = port;
            ip = hostPrefix + index;
        }

        @Override
        public void run() {
            Socket socket = null;
            try {
                InetAddress host = InetAddress.getByName(ip);
                // Hosts that miss this 50 ms reachability check are skipped, even if the port
                // would be open.
                if (host.isReachable(50)) {
                    // A completed connect is the only test. A refused connection throws and leaves
                    // isReachable false.
                    socket = new Socket(host, port);
                    isReachable = true;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The socket is closed straight away, because only whether the connect succeeded
                // matters.
                try {
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEnd() {
            // Serialized so the progress count and the single onComplete at 256 stay consistent
            // across tasks.
            synchronized (LOCK) {
                if (isReachable) {
                    onAdd(ip);
                }
                PortNfsScan.this.onProgress(++PortNfsScan.this.progress);
                if (PortNfsScan.this.progress == 256) {
                    PortNfsScan.this.stop = true;
                    PortNfsScan.this.onComplete();
                }
            }
        }
    }
}
