/*
 * Keeps the list of UPnP devices reported by a remote device and tells a listener which positions
 * were added or removed on each refresh. The search method starts a SearchThread that asks the
 * device to scan, then polls the device list thirty times, reporting progress as it goes. The
 * startWatching method polls the same list with a TaskTimer instead. Both paths end in onDevices,
 * which frames the devices with the back item (and the rescan item outside a search), diffs the
 * result against items, then replaces items.
 */
package com.selnolia.control.phone.browse.upnp;

import android.content.Context;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.phone.client.bean.ZcpDevice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.others.TaskTimer;
import org.garrotec.tool.recycle.FilterResult;

public class UpnpObserver {
    private final UpnpListenerInvocationHandler invocationHandler = new UpnpListenerInvocationHandler();

    private List<FileItem> items;
    private volatile SearchThread searcher = null;
    private final FileItem back;
    private final BrowseNetTool netTool;
    private final FileItem rescan;
    private final OnUpnpListener onUpnpListener;

    public UpnpObserver(Context context, ZcpDevice device) {
        this.netTool = new BrowseNetTool(device);
        this.back = new FileItem(141101, "..");
        this.rescan = new FileItem(141104, context.getString(R.string.rescan_upnp));
        this.resetList();
        // The proxy hands every OnUpnpListener call to invocationHandler, whose base
        // setOnUpnpListener sets, so the target can change while this field stays fixed.
        onUpnpListener = (OnUpnpListener) Proxy.newProxyInstance(UpnpObserver.class.getClassLoader(),
                new Class[]{OnUpnpListener.class}, invocationHandler);
    }

    public void setOnUpnpListener(OnUpnpListener listener) {
        invocationHandler.setBase(listener);
    }

    /**
     * Returns the observer's current list; onDevices swaps in a new list rather than changing this
     * one.
     */
    public List<FileItem> getItems() {
        return items;
    }

    /**
     * Stopping first cancels the watch timer and any earlier search, and resetList shrinks items
     * to the back entry so the first diff reports every device as added.
     */
    public void search() {
        this.stop();
        this.resetList();
        searcher = new SearchThread();
        searcher.start();
    }

    public void stop() {
        stopWatching();
        if(searcher != null){
            searcher.cancel();
            searcher = null;
        }
    }

    public boolean isSearching(){
        return searcher != null && searcher.isRunning();
    }

    private final TaskTimer observer= new TaskTimer() {
        @Override
        protected void onTask() {
            onDevices(netTool.getUpnpDevices(), false);
        }
    };

    public void startWatching() {
        cancel();
        observer.schedule(200,1000);
    }

    public void stopWatching(){
        cancel();
    }

    private void cancel(){
        observer.cancel();
    }

    private void resetList(){
        this.items = new ArrayList<>();
        items.add(back);
    }

    // Diffs the new device list against the current one by UPnP uuid and reports added/removed positions.
    private synchronized void onDevices(List<FileItem> devices, boolean isSearching){
        // Synchronized because the search thread and the watch timer can both call it.
        final List<FileItem> newList = newList(devices,isSearching);
        final List<FileItem> oldList = this.items;

        List<Integer> add = new ArrayList<>();
        List<Integer> remove = new ArrayList<>();

        int removeStart = 0;

        // For old [back, A, B, rescan] and new [back, B, C], back matches at 0. B matches at 2, so
        // 1 is removed and removeStart becomes 3. C finds no match from 3, so 2 is added, and the
        // tail loop removes 3. Matching only moves forward, so a moved item counts as removed and
        // added.
        for (int i = 0; i < newList.size() ; i++) {
            FileItem newItem = newList.get(i);
            String newUuid = getUuid(newItem.getUrl());
            int j = removeStart;
            boolean isNewItem = true;
            for (; j < oldList.size() ; j++) {
                FileItem oldItem = oldList.get(j);
                String oldUuid = getUuid(oldItem.getUrl());
                if(Objects.equals(newUuid,oldUuid)){
                    for (int k = removeStart; k < j; k++) {
                        remove.add(k);
                    }
                    removeStart = j + 1;
                    isNewItem = false;
                    break;
                }

            }
            if (isNewItem) {
                add.add(i);
            }
        }

        for (int j = removeStart; j < oldList.size(); j++) {
            remove.add(j);
        }

        // Descending order lets the listener remove positions one at a time without shifting those
        // still pending; the example gives remove [3, 1] and add [2].
        Collections.reverse(remove);

        this.items = newList;
        onUpnpListener.onUpnpList(new FilterResult<>(newList,remove,add, new ArrayList<Integer>(),0,true));
    }

    private String getUuid(String url){
        if(url == null){
            return null;
        }
        if(url.startsWith("upnp://")){
            url = url.substring(7);
        }
        int index = url.indexOf('?');
        if(index != -1){
            return url.substring(0, index);
        }
        return url;
    }

    /**
     * The rescan entry is left out while a search runs.
     */
    private List<FileItem> newList(List<FileItem> devices, boolean isSearching){
        final List<FileItem> newList = new ArrayList<>(devices.size() + 2);
        newList.add(back);
        newList.addAll(devices);
        if(!isSearching){
            newList.add(rescan);
        }
        return newList;
    }

    private class SearchThread extends Thread{
        private boolean cancel = false;
        private boolean running = false;

        @Override
        public void run() {
            running = true;
            onUpnpListener.onStart();
            try {
                netTool.startSearchUpnp();
                // Progress is i * 3 + i / 3, so i 9 reports 30 and the last round, i 29, reports
                // 96.
                for (int i = 0; i < 30 ; i++) {
                    sleep(100);
                    if(cancel){
                        break;
                    }
                    onUpnpListener.onProgress(i * 3 + (i / 3));
                    onDevices(netTool.getUpnpDevices(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                running = false;
                // onComplete is skipped when another search already holds searcher, so a replaced
                // search does not signal completion.
                SearchThread current = searcher;
                if(current == null || current == this){
                    onUpnpListener.onComplete();
                }
            }
        }

        boolean isRunning() {
            return running;
        }

        /**
         * The interrupt wakes sleep with an InterruptedException, and the catch ends the loop, so
         * finally still runs.
         */
        void cancel(){
            try {
                running = false;
                cancel = true;
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
