/*
 * Checks whether a host answers by combining InetAddress.isReachable with a system ping command
 * run on a helper thread. The one-argument isConnect tries the command first and falls back to
 * isReachable with 1000 ms; the two-argument form runs isReachable first with the caller's timeout
 * and the command only after that fails. The caller and the helper thread share a lock, the
 * Process handle and a connected flag: the caller waits on the lock, and the thread notifies it
 * once the command ends.
 */
package com.zalnorel.plexmusic.utils;

import java.net.InetAddress;

public class ConnectionTool {
    /**
     * 综合方式检测ip是否可达
     * @param ip ip地址
     * @return true表示可达
     */
    public static boolean isConnect(String ip){
        //方式2：runtime ping
        RuntimeThread runtimeThread = new RuntimeThread(ip);
        boolean connectTwo = runtimeThread.connect();

        //方式1：java ping，仅在方式2失败时检测
        return connectTwo || ping(ip,1000);
    }

    public static boolean isConnect(String ip ,int timeOut){
        return ping(ip,timeOut) || new RuntimeThread(ip).connect();
    }


    /**
     * java ping检测ip是否可达
     */
    private static boolean ping(String ip,int waitTime){
        InetAddress address;
        boolean result = false;

        try {
            address = InetAddress.getByName(ip);
            result = address.isReachable(waitTime);
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 另起线程runtime ping检测ip是否可达
     */
    private static class RuntimeThread extends Thread{
        private final Object LOCK = new Object();
        private Process p = null;
        private String ip;
        private boolean connected = false;

        RuntimeThread(String ip){
            this.ip = ip;
        }

        /**
         * Each instance can connect only once, since start() throws on a thread already started;
         * the caller waits at most 1008 ms, then interrupts the thread and destroys any process so
         * a hung ping is cut off.
         */
        boolean connect(){

            this.start();

            try {
                synchronized (LOCK){
                    LOCK.wait(1008);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                try {
                    this.interrupt();
                    if (p!=null){
                        p.destroy();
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
                // -c 1 sends one echo request and -w 1 ends the run after one second; exit status
                // 0 means a reply came back.
                p = Runtime.getRuntime().exec("ping -c 1 -w 1 " + ip);
                int statusValue = p.waitFor();

                if (statusValue==0){
                    connected = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (LOCK){
                    LOCK.notify();
                }
            }
        }
    }
}
