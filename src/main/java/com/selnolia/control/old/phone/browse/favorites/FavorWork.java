package com.selnolia.control.old.phone.browse.favorites;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;

import java.util.List;

public class FavorWork {
	
	private ZcpDevice device;
	private OnFavoritesListener onFavoritesListener = null;
	/**
	 * Bound to the main looper, so onComplete runs on the UI thread whichever thread the start
	 * task finishes on.
	 */
	private InnerHandler handler = new InnerHandler(Looper.getMainLooper());
	private class InnerHandler extends Handler {
		static final int COMPLETE = 3;
		InnerHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			// With no listener set, the finished list is dropped.
			if(onFavoritesListener != null) {
				switch (msg.what) {
				case COMPLETE:
					onFavoritesListener.onComplete((List<FileItem>) msg.obj);
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	}
	
	public FavorWork(ZcpDevice device) {
		super();
		this.device = device;
	}
	
	public void start() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the result reaches the listener only through the
                // handler as msg.obj.
                List<FileItem> list =new BrowseNetTool(device).getFavoritesFile();
                handler.sendMessage(handler.obtainMessage(InnerHandler.COMPLETE,list));
            }
        });
	}
	
	/**
	 * 设置事件监听
	 * @param l
	 */
	public void setOnFavoritesListener(OnFavoritesListener l) {
		this.onFavoritesListener = l;
	}
}
