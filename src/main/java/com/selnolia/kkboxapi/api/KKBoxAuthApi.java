package com.selnolia.kkboxapi.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.selnolia.kkboxapi.bean.BoxToken;
import com.selnolia.kkboxapi.service.KKBoxAuthService;
import com.selnolia.kkboxapi.util.RandomUtil;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OAuth client of the KKBox account service: the login page shown in the WebView and the exchange
 * of its code for a token. Client id, secret, redirect URL and auth host come from the "kkboxmusic"
 * entry of the service config that the app keeps in "config"/"onlineConfig".
 */
public class KKBoxAuthApi {
    private static final String KKBOX_AUTH_HOST = "https://account.kkbox.com";
    private static final String KKBOX_CONFIG_TAG = "kkboxmusic";
    private static final int DEFAULT_TIMEOUT = 60;
    private static volatile KKBoxAuthApi api;
    private final KKBoxAuthService service;
    private final OnlineConfigBean.DataBean.ContentsBean config;

    public KKBoxAuthApi(Context context) {
        config = getConfig(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        service = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getAuthHost(config))
                .build()
                .create(KKBoxAuthService.class);
    }

    public static KKBoxAuthApi getInstance(Context context) {
        if (api == null) {
            api = new KKBoxAuthApi(context);
        }
        return api;
    }

    /**
     * The authorize page; it redirects to the redirect URL with "code=...&state=...".
     */
    public static String getLoginWebUrl() {
        OnlineConfigBean.DataBean.ContentsBean config = getConfig(App.context);
        return getAuthHost(config) + "/oauth2/authorize?response_type=code"
                + "&client_id=" + Uri.encode(config == null ? "" : config.getClientID())
                + "&redirect_uri=" + Uri.encode(config == null ? "" : config.getRedirectUrl())
                + "&state=" + RandomUtil.randString(8);
    }

    public Call<BoxToken> getLoginToken(String code) {
        return service.getLoginToken("authorization_code",
                config == null ? "" : config.getClientID(),
                config == null ? "" : config.getSecretsID(), code);
    }

    private static String getAuthHost(OnlineConfigBean.DataBean.ContentsBean config) {
        return config != null && !TextUtils.isEmpty(config.getAuthurl()) ? config.getAuthurl() : KKBOX_AUTH_HOST;
    }

    /**
     * The stored config is a five-character prefix followed by Base64 JSON; null when it is
     * missing, unreadable or has no KKBox entry.
     */
    private static OnlineConfigBean.DataBean.ContentsBean getConfig(Context context) {
        try {
            String stored = SPUtil.getString(context, "config", "onlineConfig", "");
            if (TextUtils.isEmpty(stored) || stored.length() <= 5) {
                return null;
            }
            String json = new String(Base64.decode(stored.substring(5), Base64.DEFAULT));
            OnlineConfigBean bean = new Gson().fromJson(json, OnlineConfigBean.class);
            for (OnlineConfigBean.DataBean dataBean : bean.getData()) {
                for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                    if (KKBOX_CONFIG_TAG.equals(contentsBean.getTag())) {
                        return contentsBean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
