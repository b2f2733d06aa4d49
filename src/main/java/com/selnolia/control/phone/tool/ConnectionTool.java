/*
 * Checks whether a host answers by combining two probes: InetAddress.isReachable with a timeout,
 * and a shell "ping -c 1 -w 1" run on a RuntimeThread. The one-argument isConnect tries the shell
 * ping first and falls back to isReachable with 1000 ms; the two-argument form uses the caller's
 * timeout and tries isReachable first. A RuntimeThread is started by its own connect(), so each
 * instance serves one probe.
 */
package com.selnolia.control.phone.tool;

import java.net.InetAddress;

public class ConnectionTool {

    public static boolean isConnect(String ip) {
        RuntimeThread runtime = new RuntimeThread(ip);
        return runtime.connect() || ping(ip, 1000);
    }

    public static boolean isConnect(String ip, int timeOut) {
        return ping(ip, timeOut) || new RuntimeThread(ip).connect();
    }

    private static boolean ping(String ipSrt, int timeOut) {
        try {
            // An unknown host or an I/O error is printed and counts as unreachable.
            return InetAddress.getByName(ipSrt).isReachable(timeOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static class RuntimeThread extends Thread {
        private final Object LOCK = new Object();
        private String ip = null;
        private Process process = null;
        private boolean connected = false;

        RuntimeThread(String ip) {
            this.ip = ip;
        }

        boolean connect() {
            start();
            try {
                synchronized (LOCK) {
                    // Waits at most 1008 ms; run() notifies in its finally block, so a failed exec
                    // also wakes this early.
                    LOCK.wait(1008);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                try {
                    interrupt();
                    if (process != null) {
                        // Kills a ping process still running after the wait.
                        process.destroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return connected;
        }

        @Override
        public void run() {
            try {
                process = Runtime.getRuntime().exec("ping -c 1 -w 1 " + ip);
                int status = process.waitFor();
                if (status == 0) {
                    connected = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (LOCK) {
                    LOCK.notify();
                }
            }
        }
    }
}
