/*
 * Client for the device's HTTP file-control service. Each method builds a GET request under one
 * base URL, sends it through HttpRequestBuilder and parses the JSON reply with Gson or org.json.
 * List endpoints carry their items under data.list, which getList extracts before Gson maps them
 * to typed lists. Most methods turn parse failures into an empty list or false instead of
 * throwing.
 */
package com.selnolia.control.file.browse.tool;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.ResponseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;

public class BrowseNetTool {
    private ZcpDevice device;
    public BrowseNetTool(ZcpDevice device) {
        this.device=device;
    }

    /**
     * Blocking network call; the whole reply is mapped onto ResponseInfo, and startIndex and
     * requestCount page the listing.
     */
    public ResponseInfo getItems(FileItem fileItem, int startIndex, int requestCount, int mSort) {
        String json=builder("/getFiles")
                .addParam("url",fileItem.getUrl())
                .addParam("sort",0)
                .addParam("startIndex",startIndex)
                .addParam("requestCount",requestCount)
                .get();
        Gson gson=new Gson();
        return gson.fromJson(json,ResponseInfo.class);
    }

    public void openFile(FileItem fileItem, int way) {
        builder("/openFile")
                .addParam("url",fileItem.getUrl())
                .addParam("way",way)
                .get();
    }

    /**
     * Only a JSONException is caught here, so a Gson syntax error still propagates to the caller.
     */
    public List<FileItem> getFavoritesFile(){
        try {
            String json=builder("/getFavorites").get();
            return new Gson().fromJson(getList(json),new TypeToken<List<FileItem>>(){}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Both JSON and Gson errors are caught and logged, so callers get an empty list rather than
     * the declared exception.
     */
    public List<FileItem> getSavedSmbDevices() throws JSONException {
        try{
            String json=builder("/getSavedSmbDevices").get();
            return new Gson().fromJson(getList(json),new TypeToken<List<FileItem>>(){}.getType());
        }catch (JsonSyntaxException | JSONException e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<String> getSmbDevices() throws JSONException {
        try{
            String json=builder("/getSmbDevicesByCifs").get();
            return new Gson().fromJson(getList(json),new TypeToken<List<String>>(){}.getType());
        }catch (JsonSyntaxException | JSONException e){
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Expects a reply whose data field is a boolean; any failure, whether network or parsing,
     * reports false.
     */
    public boolean isNfsConnect(String server){
        try {
            String json=builder("/isNfsConnect")
                    .addParam("ip",server)
                    .get();
            JSONObject data = new JSONObject(json);
            return data.getBoolean("data");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only triggers the search; results are read later with getUpnpDevices.
     */
    public void startSearchUpnp() {
        builder("/searchUpnp").get();
    }

    public List<FileItem> getUpnpDevices() {
        try {
            String json=builder("/getUpnpDevices").get();
            Gson gson=new Gson();
            return gson.fromJson(getList(json),new TypeToken<List<FileItem>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
            // Returns an immutable empty list, unlike the ArrayList the other methods return, so
            // callers must not add to it.
            return Collections.emptyList();
        }
    }


    /**
     * For {"data":{"list":[{...}]}} this returns the string [{...}], ready for Gson; a missing
     * data or list key throws JSONException.
     */
    private String getList(String json) throws JSONException {
        JSONObject jsonObject=new JSONObject(json);
         return jsonObject.getJSONObject("data").getJSONArray("list").toString();
    }

    private String getData(String json) throws JSONException {
        JSONObject jsonObject=new JSONObject(json);
        return jsonObject.getJSONArray("data").toString();
    }

    private HttpRequestBuilder builder(String path){
       return HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaFileControl/v2%s", device.getHost(),device.getPort(),path));
    }
}
