package com.selnolia.kkboxapi.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceToken;
import com.selnolia.kkboxapi.config.KKBoxConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every data API request with the stored login token ("token_type access_token"). When the
 * API answers 401, the device is asked once for a refreshed token, which is stored, and the request
 * is sent again with it.
 */
public class TokenInterceptor implements Interceptor {

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(sign(request));
        if (response.code() == 401 && refreshToken()) {
            response.close();
            response = chain.proceed(sign(request));
        }
        return response;
    }

    private Request sign(Request request) {
        Request.Builder builder = request.newBuilder().header("Accept", "application/json");
        if (KKBoxConfig.isLogin(context)) {
            builder.header("Authorization", KKBoxConfig.getAuthorization(context));
        }
        return builder.build();
    }

    private boolean refreshToken() {
        try {
            BoxDeviceToken token = KKBoxDeviceApi.getInstance(context).getBoxToken(true).execute().body();
            if (token != null && token.getData() != null && !TextUtils.isEmpty(token.getData().getAccessToken())) {
                KKBoxConfig.saveLoginToken(context, token.getData());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
