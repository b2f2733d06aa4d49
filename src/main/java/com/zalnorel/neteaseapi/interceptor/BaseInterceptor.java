package com.zalnorel.neteaseapi.interceptor;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.sign.SignUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns each service call into an open API request: the call's form fields become the JSON
 * bizContent, next to the public parameters (appId, accessToken, device, signType, timestamp) and
 * the signature of SignUtil; all are posted URL-encoded. When the reply says the access token is
 * not authorised (-460), the token is refreshed once and the call sent again.
 */
public class BaseInterceptor implements Interceptor {
    private static final int CODE_UNAUTHORIZED = -460;
    private static final String REFRESH_PATH = "/openapi/music/basic/user/oauth2/token/refresh/v2";

    private final Context context;

    public BaseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(sign(request));
        if (request.url().encodedPath().equals(REFRESH_PATH)
                || TextUtils.isEmpty(NeteaseApi.getInstance(context).REFRESHTOKEN)
                || !isUnauthorized(response)) {
            return response;
        }
        if (NeteaseApi.getInstance(context).getLoginApiModel().refreshToken(context)) {
            response.close();
            response = chain.proceed(sign(request));
        }
        return response;
    }

    private boolean isUnauthorized(Response response) {
        try {
            JsonObject object = JsonParser.parseString(response.peekBody(1024 * 1024).string()).getAsJsonObject();
            return object.has("code") && object.get("code").getAsInt() == CODE_UNAUTHORIZED;
        } catch (Exception e) {
            return false;
        }
    }

    private Request sign(Request request) throws UnsupportedEncodingException {
        NeteaseApi api = NeteaseApi.getInstance(context);
        JsonObject bizContent = new JsonObject();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                bizContent.addProperty(form.name(i), form.value(i));
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", encode(api.CLIENT_ID));
        params.put("accessToken", encode(api.ACCESSTOKEN));
        params.put("bizContent", encode(bizContent.toString()));
        params.put("device", encode(getDevice()));
        params.put("signType", "RSA_SHA256");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        SignUtil.getSignParam(params);

        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addEncoded(entry.getKey(), entry.getValue());
        }
        return request.newBuilder().post(body.build()).build();
    }

    private String getDevice() {
        JsonObject device = new JsonObject();
        device.addProperty("deviceType", "android");
        device.addProperty("os", "android");
        device.addProperty("osVer", Build.VERSION.RELEASE);
        device.addProperty("brand", Build.BRAND);
        device.addProperty("model", Build.MODEL);
        device.addProperty("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        device.addProperty("channel", context.getPackageName());
        return device.toString();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
