/*
 * Wraps HTTP GET calls to a file-control service on the given device's host and port, with one
 * method per endpoint under a fixed v2 path. Each call builds its URL through builder, adds query
 * parameters and parses the JSON reply with Gson or org.json. List endpoints expect the array
 * under data.list. getFavoritesFile, isNfsConnect and getUpnpDevices turn failures they catch into
 * an empty list or false, while getSavedSmbDevices and getSmbDevices let JSONException reach the
 * caller.
 */
package com.selnolia.control.old.phone.browse.tool;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.bean.ResponseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;

public class BrowseNetTool {
    private ZcpDevice device;
    public BrowseNetTool(ZcpDevice device){
        this.device = device;
    }
    public ResponseInfo getItems(FileItem fileItem, int start, int count) {
        String json = builder("/getFiles")
                .addParam("url", fileItem.getUrl())
                .addParam("sort", 0)
                .addParam("startIndex", start)
                .addParam("requestCount", count)
                .get();
        // Gson maps the whole reply onto ResponseInfo; sort is always sent as 0, and start and
        // count are passed through as startIndex and requestCount.
        return new Gson().fromJson(json, ResponseInfo.class);
    }
    public void openFile(FileItem item, int way) {
        builder("/openFile")
                .addParam("url", item.getUrl())
                .addParam("way", way)
                .get();
    }
    public List<FileItem> getFavoritesFile() {
        try {
            String json = builder("/getFavorites").get();
            // The anonymous TypeToken subclass keeps the List<FileItem> element type, which
            // erasure would otherwise lose.
            return new Gson().fromJson(getList(json), new TypeToken<List<FileItem>>(){}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only JSONException lands here, and it yields a fresh mutable list; other runtime
        // exceptions from the request or Gson propagate.
        return new ArrayList<>();
    }
    public List<FileItem> getSavedSmbDevices() throws JSONException {
        String json = builder("/getSavedSmbDevices").get();
        return new Gson().fromJson(getList(json), new TypeToken<List<FileItem>>(){}.getType());
    }
    public List<String> getSmbDevices() throws JSONException {
        String json = builder("/getSmbDevicesByCifs").get();
        return new Gson().fromJson(getList(json), new TypeToken<List<String>>(){}.getType());
    }
    public boolean isNfsConnect(String ip) {
        try {
            String json = builder("/isNfsConnect").addParam("ip", ip).get();
            // The reply must carry a boolean at the top-level data key; any exception, including a
            // network one, results in false.
            return new JSONObject(json).getBoolean("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public void startSearchUpnp() {
        builder("/searchUpnp").get();
    }
    public List<FileItem> getUpnpDevices() {
        try {
            String json = builder("/getUpnpDevices").get();
            return new Gson().fromJson(getList(json), new TypeToken<List<FileItem>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This list is immutable, unlike the one getFavoritesFile returns, so callers must copy it
        // before adding to it.
        return Collections.emptyList();
    }
    /**
     * Re-serializes the data.list array as text so Gson can parse it into a typed list; it throws
     * if data is not an object or list is absent.
     */
    private String getList(String json) throws JSONException {
        return new JSONObject(json)
                .getJSONObject("data")
                .getJSONArray("list").toString();
    }
    private String getData(String json) throws JSONException {
        return new JSONObject(json).getJSONArray("data").toString();
    }
    private HttpRequestBuilder builder(String spec) {
        // The spec is appended directly after v2, so it must begin with a slash, as in
        // "/getFiles".
        return HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaFileControl/v2%s",
                device.getHost(), device.getPort(), spec));
    }
}
