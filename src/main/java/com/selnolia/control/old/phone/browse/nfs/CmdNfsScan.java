package com.selnolia.control.old.phone.browse.nfs;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.file.browse.tool.TimerTaskPool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class CmdNfsScan extends NfsScan {
	
	private ZcpDevice device;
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
            String ipHead = device.getHost().substring(0,device.getHost().lastIndexOf(".")+1); 
            // One task per last octet from 0 to 255; completion relies on all 256 ending.
            for (int i = 0; i<256; i++) {
            	threadPool.execute(new CmdScan(i, ipHead));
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
		// Turns the count of ended tasks into a percentage, e.g. 128 gives 50.
		super.onProgress((100*progress)/256);
	}
	
	@Override
	public void stop() {
		threadPool.shutdown();
	}
	
	private class CmdScan implements TimerTaskPool.TaskRunnable {
		private String ip;
		private boolean isReachable = false;
		CmdScan(int position, String ipHead) {
			this.ip = ipHead + position;
		}
		@Override
		public void run() {
			try {
				// Only hosts answering within 200 ms are checked for NFS.
				if (InetAddress.getByName(ip).isReachable(200)) {//测试是否存在该主机IP
					isReachable = new BrowseNetTool(device).isNfsConnect(ip);
				}
			} catch (UnknownHostException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onEnd() {
			// Serialised under LOCK so each end counts once and onComplete fires only when the
			// count reaches exactly 256.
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
