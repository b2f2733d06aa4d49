/*
 * Fetches the favorite file list for one device on a background thread and delivers it on the main
 * thread. start() hands TaskPoolExecutor a task that asks a BrowseNetTool built from the device
 * for getFavoritesFile. The task then posts the list as a COMPLETE message to a handler on the
 * main looper, which casts it back and passes it to the listener's onComplete.
 */
package com.selnolia.control.file.browse.favorites;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.file.browse.tool.BrowseNetTool;

import java.util.List;

public class FavorWork {

    private com.zalnorel.mylibrary.bean.ZcpDevice device;
    private OnFavoritesListener onFavoritesListener = null;
    private InnerHandler handler = new InnerHandler(Looper.getMainLooper());

    public FavorWork(ZcpDevice device) {
        this.device = device;
    }

    public void start() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                BrowseNetTool tool = new BrowseNetTool(device);
                List<FileItem> items = tool.getFavoritesFile();
                handler.sendMessage(handler.obtainMessage(InnerHandler.COMPLETE, items));
            }
        });
    }

    public void setOnFavoritesListener(OnFavoritesListener onFavoritesListener) {
        this.onFavoritesListener = onFavoritesListener;
    }

    private class InnerHandler extends Handler {

        static final int COMPLETE = 3;

        InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // If no listener is set when the message is handled, the list is discarded; setting
            // one later does not replay it.
            if (onFavoritesListener != null) {
                switch (msg.what) {
                    case COMPLETE:
                        onFavoritesListener.onComplete((List<FileItem>) msg.obj);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }
}
