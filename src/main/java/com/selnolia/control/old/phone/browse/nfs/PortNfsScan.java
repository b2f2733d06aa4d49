package com.selnolia.control.old.phone.browse.nfs;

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
            String ipHead = host.substring(0,host.lastIndexOf(".")+1); 
            // One task per last octet from 0 to 255; completion relies on all 256 ending.
            for (int i = 0; i<256; i++) {
            	threadPool.execute(new QuickScan(i, ipHead, port));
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
		// Turns the count of ended tasks into a percentage, e.g. 64 gives 25.
		super.onProgress((100*progress)/256);
	}
	
	@Override
	public void stop() {
		threadPool.shutdown();
	}
	
	private class QuickScan implements TimerTaskPool.TaskRunnable {
		private String ip;
		private int port;
		private boolean isReachable = false;
		QuickScan(int position, String ipHead, int port) {
			this.port = port;
			this.ip = ipHead + position;
		}
		@Override
		public void run() {
            Socket socket = null;
			try {
				InetAddress address = InetAddress.getByName(ip);
				// A 50 ms reachability check comes before any TCP connect.
				if (address.isReachable(50)) {//测试是否存在该主机IP
                    // A completed connect marks the host; a refused connect throws IOException and
                    // leaves isReachable false.
                    socket =  new Socket(address, port);
					isReachable = true;
                }
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
                // The socket only probes the port, so it is closed at once.
                if (socket != null) {//顺手关闭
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
			// Serialised under LOCK so onComplete fires only at exactly 256.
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
