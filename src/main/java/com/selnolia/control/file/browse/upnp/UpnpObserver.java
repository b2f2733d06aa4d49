/*
 * Keeps a list of UPnP devices for browsing, always headed by a fixed ".." entry, and reports each
 * change to a listener as a diff. A one-shot search runs on its own thread and polls the network
 * tool 30 times, 100 ms apart. A repeating timer can also keep refreshing the same list. Both
 * paths end in the synchronized onDevices, which rebuilds the list and works out the removed and
 * inserted positions. Listener calls go through a dynamic proxy, so the real listener can be set
 * or swapped at any time.
 */
package com.selnolia.control.file.browse.upnp;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.selnolia.control.file.R;
import com.selnolia.control.file.browse.tool.BrowseNetTool;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.others.TaskTimer;
import org.garrotec.tool.recycle.FilterResult;

public class UpnpObserver {

    /**
     * Replaced, not edited, on each update, and always begins with the back entry.
     */
    private List<FileItem> items;
    private final OnUpnpListener onUpnpListener;
    private SearchThread searcher;
    private final TaskTimer observer;
    private final BrowseNetTool netTool;
    private final FileItem back;
    private final FileItem rescan;
    /**
     * Receives the real listener through setBase, and the proxy in onUpnpListener forwards every
     * call to this handler.
     */
    private final UpnpListenerInvocationHandler invocationHandler = new UpnpListenerInvocationHandler();

    public UpnpObserver(Context context,ZcpDevice device){
        searcher = null;
        items = new ArrayList<>();
        observer = new TaskTimer() {
            @Override
            protected void onTask() {
                // Runs on the timer's thread and passes false, so the rescan entry is appended at
                // the end.
                onDevices(netTool.getUpnpDevices(),false);
            }
        };
        netTool = new BrowseNetTool(device);
        back = new FileItem(141101,"..");
        rescan = new FileItem(141104,context.getString(R.string.rescan_upnp));
        resetList();
        // Built once, so setting a listener later never has to touch this field.
        onUpnpListener = (OnUpnpListener) Proxy.newProxyInstance(UpnpObserver.class.getClassLoader(),
                new Class[]{OnUpnpListener.class}, invocationHandler);
    }

    public void setOnUpnpListener(OnUpnpListener listener){
        invocationHandler.setBase(listener);

    }

    public List<FileItem> getItems() {
        return items;
    }

    /**
     * Holds the same lock the search thread takes before publishing, so an old thread that wakes
     * after stop() sees its cancel flag and publishes nothing more.
     */
    public synchronized void search(){
        stop();
        // The listener is not told about this reset; the first poll's diff is computed against
        // this one-entry list, so found devices arrive as inserts.
        resetList();
        searcher = new SearchThread();
        searcher.start();
    }

    public void stop(){
        // Also cancels the watch timer, so after stop() neither path refreshes the list.
        stopWatching();
        if (searcher!=null){
            searcher.cancel();
            searcher = null;
        }
    }

    public boolean isSearching(){
        return searcher!=null&&searcher.isRunning();
    }

    public void startWatching(){
        stopWatching();
        // Cancelling first keeps repeated calls down to a single schedule.
        observer.schedule(200,1000);
    }

    public void stopWatching(){
        observer.cancel();
    }

    private class SearchThread extends Thread{

        private boolean running;
        /**
         * volatile because cancel() writes it from another thread while run() polls it.
         */
        private volatile boolean cancel;

        SearchThread(){
            running = false;
            cancel = false;
        }

        @Override
        public void run() {
            running = true;
            onUpnpListener.onStart();
            try {
                netTool.startSearchUpnp();
                // cancel() interrupts the sleep, which throws into the catch below and ends the
                // loop.
                for (int p=0;p<30;p++){
                    sleep(100);
                    if (cancel){
                        break;
                    }
                    List<FileItem> devices = netTool.getUpnpDevices();
                    synchronized (UpnpObserver.this) {
                        // Checked again under the lock because search() may have cancelled this
                        // thread between the poll and here.
                        if (cancel){
                            break;
                        }
                        // Maps p = 0..29 to 0..96: p = 10 gives 30 + 3 = 33, and p = 29 gives 87 +
                        // 9 = 96, so 100 is never sent.
                        onUpnpListener.onProgress(p*3+p/3);
                        // true, so no rescan entry is shown while searching.
                        onDevices(devices,true);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }finally {
                running = false;
                // Also fires after a cancellation or an error, unless a newer search has replaced this one.
                synchronized (UpnpObserver.this) {
                    if (searcher == null || searcher == this) {
                        onUpnpListener.onComplete();
                    }
                }
            }
        }

        boolean isRunning(){
            return running;
        }

        void cancel(){
            try {
                running = false;
                cancel = true;
                // Breaks a pending sleep so the thread exits without waiting out the 100 ms.
                interrupt();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void resetList(){
        items = new ArrayList<>();
        items.add(back);
    }

    // Diffs the new list against the current one by uuid: removed old positions (descending) and inserted new positions.
    private synchronized void onDevices(List<FileItem> devices,boolean hasRescan){
        List<FileItem> newList = newList(devices,hasRescan);
        List<FileItem> oldList = items;
        List<Integer> removes = new ArrayList<>();
        List<Integer> inserts = new ArrayList<>();
        // Greedy forward match: each new uuid is searched only from old_index on. Example with old
        // [X,A,B,C] and new [X,B,D]: X matches 0; B matches 2, which removes 1; D is not found
        // from 3, so inserts is [2]; the leftover 3 is removed, and removes becomes [3,1]. A swap
        // from [A,B] to [B,A] is reported as remove 0, insert 1.
        int old_index = 0;
        for (int i = 0; i < newList.size(); i++) {
            String new_uuid = getUuid(newList.get(i).getUrl());
            boolean found = false;
            for (int ii = old_index; ii < oldList.size(); ii++) {
                String old_uuid = getUuid(oldList.get(ii).getUrl());
                // Objects.equals lets two null uuids match, so entries without a URL pair with
                // each other.
                if (Objects.equals(new_uuid, old_uuid)) {
                    found = true;
                    for (int r = old_index; r < ii; r++) {
                        removes.add(r);
                    }
                    old_index = ii + 1;
                    break;
                }
            }
            if (!found) {
                inserts.add(i);
            }
        }
        for (int i = old_index; i < oldList.size(); i++) {
            removes.add(i);
        }
        // In this order, removing by index never shifts a position that is still waiting to be
        // removed.
        Collections.reverse(removes);
        // Swapped before the callback, so getItems() called inside onUpnpList already returns the
        // new list.
        items = newList;
        FilterResult<FileItem> result = new FilterResult<>(newList,removes,inserts,new ArrayList<>(),0,true);
        onUpnpListener.onUpnpList(result);
    }

    // Strips the "upnp://" scheme and any query part.
    private String getUuid(String netUrl){
        // A null URL gives a null uuid.
        if (netUrl==null){
            return null;
        }
        if (netUrl.startsWith("upnp://")){
            netUrl = netUrl.substring(7);
        }
        int i = netUrl.indexOf(63);
        if (i!=-1){
            netUrl = netUrl.substring(0,i);
        }
        return netUrl;
    }

    private List<FileItem> newList(List<FileItem> devices,boolean hasRescan){
        // Room for the back and rescan entries besides the devices.
        List<FileItem> list = new ArrayList<>(devices.size() + 2);
        list.add(back);
        list.addAll(devices);
        // The rescan entry appears only when hasRescan is false, that is, on timer refreshes.
        if (!hasRescan) {
            list.add(rescan);
        }
        return list;
    }
}
