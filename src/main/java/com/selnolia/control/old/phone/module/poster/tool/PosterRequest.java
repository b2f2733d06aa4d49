/*
 * Builds a GET request for a device's SelnoliaPoster v2 service and reads the JSON reply in one of
 * two ways. request() only checks that the field "code" is 0, while getResult() maps the whole
 * body onto a class with Gson. Parameters added with addParam go onto the shared builder, so add
 * them before either call. Each call sends its own GET.
 */
package com.selnolia.control.old.phone.module.poster.tool;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;

/**
 * Wraps one GET call to the device's SelnoliaPoster v2 service. The path goes straight after "/v2",
 * so it should start with "/".
 */
public class PosterRequest {
    private HttpRequestBuilder requestBuilder;

    public static PosterRequest build(ZcpDevice device, String path) {
        return new PosterRequest(device, path);
    }

    public static PosterRequest build(ZcpDevice device, String path, Object... args) {
        // The path is a format pattern that is filled in before the URL is built. For example,
        // "/item/%s" with argument 5 becomes "/item/5".
        return new PosterRequest(device, String.format(path, args));
    }

    private PosterRequest(ZcpDevice device, String path) {
        try {
            requestBuilder = HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaPoster/v2%s",
                    device.getHost(), device.getPort(), path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addParam(String key, Object value) {
        requestBuilder.addParam(key, value);
    }

    public boolean request() {
        try {
            String response = requestBuilder.get();
            JSONObject jsonObject = new JSONObject(response);
            // A body that is not JSON, or that has no integer "code", throws JSONException, which
            // ends in false.
            return jsonObject.getInt("code") == 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> T getResult(Class<T> cls) {
        try {
            String response = requestBuilder.get();
            // If the GET fails or the body cannot be parsed, the caller gets null.
            return new Gson().fromJson(response, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
