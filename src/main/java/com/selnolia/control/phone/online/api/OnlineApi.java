/*
 * Builds GET requests for an online music service and sends them in one of two ways. The OkGo path
 * (getRequest, then addBaseHeaders) returns Rx Observables that OnlineJsonConvert parses. The
 * synchronous OkHttp path (getRequestBuilder, then getAirableButtonClickContent) parses with Gson.
 * Both paths sign requests through getAuth, which reads the shared static UUID, USER_AGENT,
 * mPublicIP and mOffset. When the server answers 403, either path refreshes mOffset and mPublicIP
 * from the response headers, so later requests are signed with the corrected values. getInstance
 * must run first so that initUserAgent has built USER_AGENT.
 */
package com.selnolia.control.phone.online.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;

import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selnolia.tv.WebUrlManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;

public class OnlineApi {
    /**
     * Holds a placeholder until initUserAgent replaces it with the device and companion details.
     * The same string is sent as User-Agent and also goes into the signature.
     */
    private static String USER_AGENT = "Selnolia(hw=\"Hardware\"; fw=\"1.1\"; fn=\"PhoneControl\")";
    public static String DEVICE_MODEL = "DMP-A6";
    public static String FIRMWARE = "1.1.01";
    //需要配置的
    public static String UUID = "";
    public static volatile OnlineApi api;
    private static OkHttpClient okHttpClient;
    /**
     * Device clock minus server clock, in milliseconds. A value of 0 is treated as unknown, and
     * getRequest then reloads it from preferences.
     */
    public static long mOffset = 0;

    /**
     * Example: with versionName "2.3", an empty BASE_OS and release "13", the os part becomes
     * "Android/13". If the Build lookups throw, os and hw stay empty, while the rest of the string
     * is still built.
     */
    public static void initUserAgent(Context context) {
        try {
            String versionName = getVersionName(context);
            String hw = "";
            String os = "";
            try {
                os = String.format("%s/%s", Build.VERSION.BASE_OS.isEmpty() ? "Android" : Build.VERSION.BASE_OS,
                        Build.VERSION.RELEASE);
                hw = Build.MODEL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            USER_AGENT = "Selnolia(hw=\"" + DEVICE_MODEL + "\"; fw=\"" + FIRMWARE +
                    "\"; fn=\"media-player\") +" +
                    "Companion(app=\"" + versionName +
                    "\"; os=\"" + os + "\"; hw=\"" + hw + "\")";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Only the first call's context is used, because it builds USER_AGENT and the OkHttp client.
     * Later calls return the existing instance.
     */
    public static OnlineApi getInstance(Context context) {
        if (api == null) {
            api = new OnlineApi(context);
        }
        return api;
    }


    /**
     * This client logs full request and response bodies. In this class only
     * getAirableButtonClickContent uses it; the OkGo requests go through OkGo's own client.
     */
    private OnlineApi(Context context) {
        initUserAgent(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        okHttpClient = builder.build();

    }

    private GetRequest getRequest(Context context, String url) {
        try {
            // The stored offset and IP are read only while the in-memory values are unset.
            // mPublicIP starts non-empty, so the stored IP is read only after it has been cleared,
            // for example by a 403 that carried no X-Client-Ip.
            if(mOffset == 0) {
                mOffset = (long) SPUtil.get(context, "config", "online_offset", 0L);
            }
            if(TextUtils.isEmpty(mPublicIP)) {
                mPublicIP = (String) SPUtil.get(context, "config", "publicIP", "");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Absolute URLs, which start with "http" or "https", are used as given. Anything else
            // is prefixed with OnlineConstant.baseUrl, which is empty until it is set.
            if(!url.startsWith("http")) {
                url = OnlineConstant.getBaseUrl() + url;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        GetRequest request = OkGo.get(url);
        request = addBaseHeaders(url, request);
        // Tagging with this singleton groups every OkGo request made here under one tag.
        return request.tag(this);
    }

    /**
     * 获取账户信息
     *
     * @param context 上下文环境
     * @param url     请求 url
     * @return
     */
    public Observable<OnlineRootBean> getAccount(Context context, String url) {
        // The anonymous subclass braces are required, because OnlineJsonConvert reads the target
        // type from its generic superclass.
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineRootBean>() {
        }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<TidalLoginBean> login(Context context, String url) {
        // Appending happens before getRequest, so a relative url "/x" ends up as baseUrl +
        // "/x/authenticate".
        return getRequest(context, url + OnlineConstant.ONLINE_LOGIN).getCall(new OnlineJsonConvert<TidalLoginBean>() {
        }, RxAdapter.<TidalLoginBean>create());
    }

    public Observable<TidalLoginBean> qobuzLogin(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<TidalLoginBean>() {
        }, RxAdapter.<TidalLoginBean>create());
    }

    public Observable<OnlineWebLoginUrlBean> getWebLoginUrl(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineWebLoginUrlBean>() {
        }, RxAdapter.<OnlineWebLoginUrlBean>create());
    }

    public Observable<OnlineRootBean> getDirectoryContent(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineRootBean>() {
        }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<OnlineRootBean> getAlbum(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineRootBean>() {
        }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<OnlineAlbumButtonBean> clickButton(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineAlbumButtonBean>() {
        }, RxAdapter.<OnlineAlbumButtonBean>create());
    }

    public Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(Context context, String url) {
        return getRequest(context, url).getCall(new OnlineJsonConvert<OnlineRootBean.ContentBean.EntriesBean>() {
        }, RxAdapter.<OnlineRootBean.ContentBean.EntriesBean>create());
    }

    /**
     * The public IP is sent as x-forwarded-for and also goes into the signature. Both converters
     * overwrite it from X-Client-Ip on a 403.
     */
    public static String mPublicIP = "111";

    public static GetRequest addBaseHeaders(String url, GetRequest request) {
        // The signature is computed per URL, so this header must be added after the final URL is
        // known.
        request.headers("authorization", getAuth(url));
        request.headers("accept-Language", "en-US");
        request.headers("Accept", "application/json");
        request.headers("server-timing", "enabled");
        request.headers("x-forwarded-for",mPublicIP);
        request.headers("User-Agent", USER_AGENT);
        return request;
    }

    private static String getAuth(String url) {
        String auth = null;
        try {
            // Any empty input (UUID, USER_AGENT, mPublicIP or url) skips signing and leaves auth
            // null. mOffset is cast to int, so offsets beyond about 24.8 days wrap around.
            if (!TextUtils.isEmpty(UUID) && !TextUtils.isEmpty(USER_AGENT) && !TextUtils.isEmpty(mPublicIP) && !TextUtils.isEmpty(url)) {
                auth = WebUrlManager.getWebAuth(UUID, USER_AGENT, mPublicIP, url, (int) mOffset, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return auth;
    }

    /**
     * This call blocks on execute(), so it must not run on the Android main thread. It returns
     * null on any non-200 status or on any exception. On a 403 it only updates mOffset and
     * mPublicIP, and the caller must retry to benefit from them.
     */
    public OnlineAlbumButtonBean getAirableButtonClickContent(String url){
        OnlineAlbumButtonBean rootBean = null;
        try {
            Request request = getRequestBuilder(url).url(url).build();
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() != 200) {
                response.close();
                if (response.code() == 403) {
                    String date = response.header("Date");
                    String publicIp = response.header("X-Client-Ip");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    // The trailing "GMT" is stripped and the formatter is pinned to GMT. Example:
                    // a server Date 5 seconds behind the device clock gives mOffset 5000, plus the
                    // sub-second part, because Date has one-second precision.
                    Date parse = simpleDateFormat.parse(date.replace("GMT", "").trim());
                    long time = parse.getTime();
                    mOffset = System.currentTimeMillis() - time;
                    mPublicIP = publicIp;
                }
            } else {
                String jsonString = response.body().string();
                rootBean = new Gson().fromJson(jsonString, OnlineAlbumButtonBean.class);
                if (rootBean != null) {
                    return rootBean;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rootBean;
    }

    /**
     * Returns a builder with headers but no URL. The caller must still call url() with the same
     * url that was signed.
     */
    public Request.Builder getRequestBuilder(String url){
        Request.Builder builder = new Request.Builder();
        // getAuth can return null, and OkHttp's addHeader throws on a null value, so the header is
        // only added when a value is present.
        String auth = getAuth(url);
        if (auth != null) {
            builder.addHeader("Authorization", auth);
        }
        builder.addHeader("Accept-Language", "en-US");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("server-timing", "enabled");
        if(!TextUtils.isEmpty(mPublicIP)) {
            builder.addHeader("x-forwarded-for", mPublicIP);
        }
        builder.addHeader("User-Agent", USER_AGENT);
        return builder;
    }
}
