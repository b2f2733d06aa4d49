/*
 * Sends HTTP GET requests to a file-control service on one remote device and turns the JSON
 * replies into beans with Gson. The builder method builds every request URL from the host and port
 * of the device given at construction. List replies go through getList to pull out data.list
 * before Gson maps them. On failure, some methods return an empty list or false and others pass
 * JSONException to the caller.
 */
package com.selnolia.control.phone.browse.tool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.bean.ResponseInfo;
import com.selnolia.control.phone.client.bean.ZcpDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;

public class BrowseNetTool {

    private ZcpDevice device;

    public BrowseNetTool(ZcpDevice device) {
        this.device = device;
    }

    /**
     * Requests one page of a folder, where start is the index of the first entry and len the
     * number of entries, with sort fixed at 0; the whole reply is mapped onto ResponseInfo.
     */
    public ResponseInfo getItems(FileItem fileItem,int start, int len) {
        String result = builder("/getFiles")
                .addParam("url", fileItem.getUrl())
                .addParam("sort", 0)
                .addParam("startIndex", start)
                .addParam("requestCount", len)
                .get();
        return  new Gson().fromJson(result, ResponseInfo.class);
    }

    public void openFile(FileItem item,int way) {
        builder("/openFile")
                .addParam("url", item.getUrl())
                .addParam("way",way)
                .get();
    }

    /**
     * A malformed reply gives a new empty ArrayList, so callers can still add to the result.
     */
    public List<FileItem> getFavoritesFile() {
        try {
            String result = builder("/getFavorites")
                    .get();
            return new Gson().fromJson(getList(result), new TypeToken<List<FileItem>>(){}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<FileItem> getSavedSmbDevices() throws JSONException {
        String result = builder("/getSavedSmbDevices").get();
        return new Gson().fromJson(getList(result), new TypeToken<List<FileItem>>(){}.getType());
    }

    public List<String> getSmbDevices() throws JSONException {
        String result = builder("/getSmbDevicesByCifs").get();
        return new Gson().fromJson(getList(result), new TypeToken<List<String>>(){}.getType());
    }

    /**
     * Any exception, whether from the network or from parsing, is logged and returned as false, so
     * false covers a failed request as well.
     */
    public boolean isNfsConnect(String ip){
        try {
            String result = builder("/isNfsConnect").addParam("ip",ip).get();
            return new JSONObject(result).getBoolean("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void startSearchUpnp() {
        builder("/searchUpnp").get();
    }

    /**
     * Any failure gives Collections.emptyList(), which cannot be modified.
     */
    public List<FileItem> getUpnpDevices() {
        try {
            String result = builder("/getUpnpDevices").get();
            return new Gson().fromJson(getList(result), new TypeToken<List<FileItem>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Expects a reply shaped like {"data":{"list":[...]}} and returns the array as JSON text for
     * Gson to map.
     */
    private String getList(String json) throws JSONException {
        return new JSONObject(json).getJSONObject("data").getJSONArray("list").toString();
    }

    private String getData(String json) throws JSONException {
        return new JSONObject(json).getJSONArray("data").toString();
    }

    private HttpRequestBuilder builder(String url){
        return HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaFileControl/v2%s",
                device.getHost(), device.getPort(), url));
    }
}
