/*
 * Runs a per-item check off the main thread for list rows. load queues a task on a four-thread
 * pool; the task asks MusicManager whether the Music is a list, stores the answer on it, and posts
 * back through a Handler so that the subclass's onLoad runs with the row's holder. load must not
 * be called after release, because a shut-down executor rejects new tasks.
 */
package com.selnolia.control.old.phone.module.music.utils;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AlbumJudge {
    /**
     * Created without a Looper argument, so it binds to the thread that constructs this object,
     * which must have a Looper; onLoad runs on that thread.
     */
    private Handler handler = new Handler();
    private ExecutorService executor = Executors.newScheduledThreadPool(4);

    protected abstract void onLoad(RecyclerView.ViewHolder holder);

    public void load(Music music, RecyclerView.ViewHolder holder) {
        executor.execute(new LoadRunnable(music, holder));
    }

    public void release() {
        try {
            executor.shutdown();
            // After shutdown, shutdownNow discards queued loads and interrupts any that are
            // running.
            executor.shutdownNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class LoadRunnable implements Runnable {
        private Music music;
        private RecyclerView.ViewHolder holder;

        private LoadRunnable(Music music, RecyclerView.ViewHolder holder) {
            this.music = music;
            this.holder = holder;
        }

        @Override
        public void run() {
            music.setList(MusicManager.getInstance().isList(music));
            // Passes the result to the Handler's thread; onLoad receives only the holder, not the
            // Music that was checked.
            handler.post(new ResultRunnable(holder));
        }
    }

    private class ResultRunnable implements Runnable {
        private RecyclerView.ViewHolder holder;

        private ResultRunnable(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void run() {
            onLoad(holder);
        }
    }
}
