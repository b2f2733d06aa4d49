/*
 * Checks off the main thread whether each Music is in a list, then reports back through a Handler.
 * load queues a LoadRunnable on a pool of four threads. It stores MusicManager's isList answer on
 * the Music and posts a ResultRunnable, so the subclass's onLoad receives the same ViewHolder. new
 * Handler() binds to the constructing thread's Looper, so construction needs a Looper thread.
 * After release, the pool refuses further load calls.
 */
package com.selnolia.control.phone.module.music.utils;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AlbumJudge {
    private ExecutorService executor;
    private Handler handler;

    public AlbumJudge() {
        this.handler = new Handler();
        executor = Executors.newScheduledThreadPool(4);
    }

    public void load(Music song, RecyclerView.ViewHolder holder){
        executor.execute(new LoadRunnable(song, holder));
    }

    protected abstract void onLoad(RecyclerView.ViewHolder holder);

    public void release() {
        try {
            executor.shutdown();
            // shutdownNow interrupts running lookups and discards queued ones. Results already
            // posted to the handler still reach onLoad.
            executor.shutdownNow();
        }catch (Exception e) {e.printStackTrace();}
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
            // Runs on a pool thread and mutates the shared Music object before anything is posted
            // back.
            music.setList(MusicManager.getInstance().isList(music));
            handler.post(new ResultRunnable(holder));
        }
    }

    private class ResultRunnable implements Runnable{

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
