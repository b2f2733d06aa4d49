/*
 * Tracks the UPnP devices reported by the remote device and sends list changes to a listener.
 * search starts a SearchThread that asks for a remote scan and polls the device list 30 times.
 * startWatching polls through a TaskTimer. Both paths feed onDevices, which builds a new list
 * headed by the ".." entry, matches it against the current items by UUID and reports removed and
 * added positions in a FilterResult. Listener calls go through a dynamic proxy whose handler
 * forwards to whatever setOnUpnpListener installed.
 */
package com.selnolia.control.old.phone.browse.upnp;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.others.TaskTimer;
import org.garrotec.tool.recycle.FilterResult;

public class UpnpObserver {
    private final BrowseNetTool netTool;
    private final UpnpListenerInvocationHandler invocationHandler = new UpnpListenerInvocationHandler();
    private final OnUpnpListener onUpnpListener;
    private SearchThread searcher = null;
    /**
     * Kept after stop clears searcher, so the next search can wait for the old thread to finish.
     */
    private SearchThread lastSearcher = null;
    /**
     * Replaced rather than mutated on every update; getItems hands out the current reference.
     */
    private List<FileItem> items = new ArrayList<>();
    private final FileItem back;
    private final FileItem rescan;
    public UpnpObserver(Context context, ZcpDevice device) {
        netTool = new BrowseNetTool(device);
        back = new FileItem(141101, "..");
        rescan = new FileItem(141104, context.getString(R.string.old_app_rescan_upnp));
        resetList();
        Class<?>[] params = new Class<?>[] { OnUpnpListener.class };
        // All callbacks go through this proxy, so the search thread and the timer never hold the
        // caller's listener directly.
        OnUpnpListener listener = (OnUpnpListener) Proxy.newProxyInstance(UpnpObserver.class.getClassLoader(), params, invocationHandler);
        this.onUpnpListener = listener;
    }
    public void setOnUpnpListener(OnUpnpListener onUpnpListener) {
        invocationHandler.setBase(onUpnpListener);
    }
    public List<FileItem> getItems() {
        return items;
    }
    public void search() {
        // Captured before stop, because stop nulls searcher and the new thread needs the old one
        // to join.
        SearchThread previous = lastSearcher;
        stop();
        resetList();
        searcher = new SearchThread(previous);
        lastSearcher = searcher;
        searcher.start();
    }
    public void stop() {
        stopWatching();
        if (searcher != null) {
            // Cancelling only sets a flag and interrupts the thread; it does not wait for the
            // thread to end.
            searcher.cancel();
            searcher = null;
        }
    }
    public boolean isSearching() {
        return searcher != null && searcher.isRunning();
    }
    private final TaskTimer observer = new TaskTimer() {
        @Override
        protected void onTask() {
            // Passes adding=false, so watched lists end with the rescan entry.
            onDevices(netTool.getUpnpDevices(), false);
        }
    };
    public void startWatching() {
        stopWatching();
        observer.schedule(200, 1000);
    }
    
    public void stopWatching() {
        observer.cancel();
    }
    private void resetList() {
        // A new list is built rather than clearing the old one, so a caller still holding the old
        // list sees it unchanged.
        items = new ArrayList<>();
        items.add(back);
    }
    // Diffs the new device list against the current one by UUID and reports removed/added positions.
    private synchronized void onDevices(List<FileItem> list, boolean adding) {
        List<FileItem> next = newList(list, adding);
        List<FileItem> prev = items;
        List<Integer> addedPositions = new ArrayList<>();
        List<Integer> deletedPositions = new ArrayList<>();
        boolean flag = false;
        // p2 is the first previous index not yet matched, and matches only move forward. With prev
        // [back, A, B] and next [back, B, C], back matches index 0 and B matches index 2, which
        // deletes index 1; C finds nothing, so next index 2 is added.
        int p2 = 0;
        for (int n = 0; n < next.size(); n++) {
            String nUuid = getUuid(next.get(n).getUrl());
            flag = false;
            for (int p = p2; p < prev.size(); ++p) {
                String pUuid = getUuid(prev.get(p).getUrl());
                if (Objects.equals(nUuid, pUuid)) {
                    flag = true;
                    while (p2 < p) deletedPositions.add(p2++);
                    p2 = p + 1;
                    break;
                }
            }
            if (!flag) addedPositions.add(n);
        }
        while (p2 < prev.size()) deletedPositions.add(p2++);
        // Deleted positions are put in descending order, so removing them one at a time does not
        // shift the positions still to be removed.
        Collections.reverse(deletedPositions);
        items = next;
        onUpnpListener.onUpnpList(new FilterResult<FileItem>(next, deletedPositions, addedPositions, new ArrayList<Integer>(), 0, true));
    }
    private String getUuid(String s) {
        if (s == null) return null;
        if (s.startsWith("upnp://")) s = s.substring(7);
        int p = s.indexOf('?');
        if (p != -1) s = s.substring(0, p);
        return s;
    }
    private List<FileItem> newList(List<FileItem> list, boolean adding) {
        List<FileItem> data = new ArrayList<>(list.size() + 2);
        data.add(back);
        data.addAll(list);
        // The rescan entry is left out while a search is adding results.
        if (!adding) data.add(rescan);
        return data;
    }
    private class SearchThread extends Thread {
        /**
         * Volatile because cancel sets it from another thread while run polls it.
         */
        private volatile boolean cancel = false;
        private boolean running = false;
        private Thread previous;
        SearchThread(Thread previous) {
            this.previous = previous;
        }
        @Override
        public void run() {
            running = true;
            // Waits for an earlier search so its onComplete comes before this onStart.
            while (previous != null && previous.isAlive()) {
                try {
                    // An interrupt here is ignored and the wait resumes, so cancel does not end
                    // this wait.
                    previous.join();
                } catch (InterruptedException ignored) {
                }
            }
            previous = null;
            onUpnpListener.onStart();
            try {
                netTool.startSearchUpnp();
                // Makes 30 polls spaced about 100 ms apart, plus the time each request takes.
                for (int i = 0; i < 30; i++) {
                    sleep(100L);
                    if (cancel) return;
                    // Progress is i*3+i/3: 0 at i=0, 50 at i=15 and 96 at i=29.
                    onUpnpListener.onProgress(i * 3 + i / 3);
                    List<FileItem> devices = netTool.getUpnpDevices();
                    // Checking again after the network call keeps a cancelled search from
                    // publishing a late list.
                    if (cancel) return;
                    onDevices(devices, true);
                }
            } catch(Exception e) {
                e.printStackTrace();
            } finally {
                running = false;
                // Runs after a cancel return or an exception too, so each onStart gets a matching
                // onComplete.
                onUpnpListener.onComplete();
            }
        }

        boolean isRunning() {
            return running;
        }

        void cancel() {
            try {
                running = false;
                cancel = true;
                // The interrupt wakes sleep; the resulting InterruptedException is caught and
                // printed, and run then ends.
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
