package com.selnolia.control.phone.browse.favorites;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.phone.client.bean.ZcpDevice;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;

import java.util.List;

/**
 * Fetches the device's favorites on a pool thread and delivers them on the main thread.
 */
public class FavorWork {

    private OnFavoritesListener onFavoritesListener = null;
    /**
     * Bound to the main looper so onComplete always runs on the UI thread, whichever thread calls
     * start().
     */
    private InnerHandler handler = new InnerHandler(Looper.getMainLooper());
    private ZcpDevice device;

    public FavorWork(ZcpDevice device) {
        this.device = device;
    }

    public void start() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                BrowseNetTool browseTool = new BrowseNetTool(device);
                List<FileItem> favoritesFile = browseTool.getFavoritesFile();
                // The list travels as msg.obj.
                handler.sendMessage(handler.obtainMessage(InnerHandler.COMPLETE, favoritesFile));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private class InnerHandler extends Handler {

        static final int COMPLETE = 3;

        InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener is read at delivery time, so one set after start() still gets the
            // result. With none set, the result is dropped.
            if (onFavoritesListener != null) {
                if (msg.what == COMPLETE) {
                    onFavoritesListener.onComplete((List<FileItem>) msg.obj);
                }
            }
            super.handleMessage(msg);
        }
    }

    public void setOnFavoritesListener(OnFavoritesListener onFavoritesListener) {
        this.onFavoritesListener = onFavoritesListener;
    }
}
