/*
 * Builds and sends the authenticated GET requests for the online service and turns each reply into
 * an RxJava Observable of a parsed bean. Every public request method goes through getRequest. That
 * method fills in the clock offset and public IP from saved preferences when they are unset,
 * prefixes relative paths with the base URL, and adds headers through addBaseHeaders. The headers
 * include an authorization value that getAuth makes from UUID, the user agent, the IP, the URL and
 * the offset. These values are shared statics, so a 403 handled in OnlineJsonConvert that rewrites
 * mOffset and mPublicIP changes the authorization of every later request.
 */
package com.selnolia.control.old.phone.module.Online.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.tv.WebUrlManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.garrotec.tool.Toolc;

import rx.Observable;

public class OnlineApi {

    /**
     * Single shared instance, created lazily by getInstance; volatile so a written reference is
     * seen by other threads.
     */
    public static volatile OnlineApi api;
    private static String USER_AGENT = "Selnolia(hw=\"Neo S\"; fw=\"1.1\"; fn=\"PhoneControl\")";
    /**
     * Sent as x-forwarded-for and used in the authorization. Because it starts non-empty,
     * getRequest loads the saved value only after this has been emptied or set to null, as a 403
     * with no X-Client-Ip header does.
     */
    public static String mPublicIP = "203.0.113.10";
    /**
     * Milliseconds by which the local clock is ahead of the server clock, written on a 403. Zero
     * means unknown, so getRequest reloads the saved value while it is zero.
     */
    public static long mOffset = 0;
    /**
     * Selects the last argument to getWebAuth: 0 when true, 1 otherwise.
     */
    public static boolean isAirAbleTest;
    public static String DEVICE_MODEL = "NEO S";
    public static String FIRMWARE = "1.1.0";
    /**
     * Empty until set from outside; while it is empty, getAuth returns an empty string and
     * requests go out with an empty authorization header.
     */
    public static String UUID = "";

    /**
     * Rebuilds USER_AGENT from DEVICE_MODEL, FIRMWARE, the app version and the device's OS and
     * model, so those statics must be set before this runs for the header to carry them.
     */
    public static void initUserAgent(Context context) {
        try {
            String hardwareVersion = "";
            String appVersion = getVersionName(context);
            String osVersion = "";
            try {
                // When BASE_OS is empty the OS part reads "Android/" plus the release, e.g.
                // "Android/13". A failure here leaves osVersion and hardwareVersion empty, but the
                // header is still built.
                osVersion = String.format("%s/%s",
                        Build.VERSION.BASE_OS.isEmpty() ?
                                "Android" : Build.VERSION.BASE_OS, Build.VERSION.RELEASE);
                hardwareVersion = Build.MODEL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            USER_AGENT = "Selnolia(hw=\"" + DEVICE_MODEL + "\"; fw=\"" + FIRMWARE +
                    "\"; fn=\"media-player\") +Companion(app=\"" + appVersion +
                    "\"; os=\"" + osVersion + "\"; hw=\"" + hardwareVersion + "\")";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the package cannot be found, and the user agent then contains "null" for
     * the app version.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = null;
        try {
            versionName = packageManager.getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private OnlineApi(Context context) {
        initUserAgent(context);
    }

    /**
     * Only the first call's context is used to build the user agent; later calls return the
     * existing instance and ignore their argument.
     */
    public static OnlineApi getInstance(Context context) {
        if (api == null) {
            api = new OnlineApi(context);
        }
        return api;
    }

    /**
     * Shared setup for every request method; returns null only when addBaseHeaders does.
     */
    private GetRequest getRequest(Context context, String url) {
        try {
            // Offset and IP come from the "config" preferences only when the in-memory values are
            // missing, so a value set by a 403 is kept for later calls.
            if (mOffset == 0) {
                mOffset = (long) SPUtil.get(context, "config", "online_offset", 0L);
            }
            if (TextUtils.isEmpty(mPublicIP)) {
                mPublicIP = (String) SPUtil.get(context, "config", "publicIP", "203.0.113.10");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Full URLs are used as given; anything else is treated as a path on the current base
            // URL, e.g. "/x" with base "B" becomes "B/x".
            if (!url.startsWith("http")) {
                url = OnlineConstant.getBaseUrl() + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Headers are added before tagging. The tag is this instance, which OkGo can use to cancel
        // all these requests together.
        GetRequest getRequest = addBaseHeaders(url, OkGo.get(url));
        if (getRequest == null)
            return null;
        return getRequest.tag(this);
    }

    public Observable<OnlineRootBean> getAccount(Context context, String url) {
        // Each request method wraps the call with a converter that parses the body into the named
        // bean type. The empty braces make an anonymous subclass, which OnlineJsonConvert needs in
        // order to read that type.
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineRootBean>() {
                }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<TidalLoginBean> login(Context context, String url) {
        // The login path is appended to the caller's URL before the base-URL check, so a relative
        // url still gets the base prefix.
        return getRequest(context, url + OnlineConstant.ONLINE_LOGIN).getCall(
                new OnlineJsonConvert<TidalLoginBean>() {
                }, RxAdapter.<TidalLoginBean>create());
    }

    public Observable<TidalLoginBean> qobuzLogin(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<TidalLoginBean>() {
                }, RxAdapter.<TidalLoginBean>create());
    }

    public Observable<OnlineWebLoginUrlBean> getWebLoginUrl(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineWebLoginUrlBean>() {
                }, RxAdapter.<OnlineWebLoginUrlBean>create());
    }

    public Observable<OnlineRootBean> getDirectoryContent(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineRootBean>() {
                }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<OnlineRootBean> getAlbum(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineRootBean>() {
                }, RxAdapter.<OnlineRootBean>create());
    }

    public Observable<OnlineAlbumButtonBean> clickButton(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineAlbumButtonBean>() {
                }, RxAdapter.<OnlineAlbumButtonBean>create());
    }

    public Observable<OnlineRootBean.ContentBean.EntriesBean> getMusicInfo(Context context, String url) {
        return getRequest(context, url).getCall(
                new OnlineJsonConvert<OnlineRootBean.ContentBean.EntriesBean>() {
                }, RxAdapter.<OnlineRootBean.ContentBean.EntriesBean>create());
    }

    /**
     * Returns null when getAuth gives null; otherwise it returns the same request with the fixed
     * headers set.
     */
    public static GetRequest addBaseHeaders(String url, GetRequest request) {
        String auth = getAuth(url);
        if (auth == null)
            return null;
        request.headers("authorization", auth);
        request.headers("accept-Language", "en-US");
        request.headers("Accept", "application/json");
        request.headers("server-timing", "enabled");
        request.headers("x-forwarded-for", mPublicIP);
        request.headers("User-Agent", USER_AGENT);
        return request;
    }

    /**
     * Builds the authorization from all four strings plus the offset and test flag. If any string
     * is empty or the call throws, it returns an empty string instead.
     */
    private static String getAuth(String url) {
        try {
            if (!TextUtils.isEmpty(UUID) && !TextUtils.isEmpty(USER_AGENT) &&
                    !TextUtils.isEmpty(mPublicIP) && !TextUtils.isEmpty(url)) {
                // The offset is passed narrowed to int.
                return WebUrlManager.getWebAuth(UUID, USER_AGENT, mPublicIP,
                        url, (int) mOffset, isAirAbleTest ? 0 : 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getSelnoliaPublicIp() {
        try {
            return Toolc.httpGet("http://getip.example/v.php?v=getip");
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("OnlineApi", "getSelnoliaPublicIp: error = " + e.getMessage());
        }
        return null;
    }

    /**
     * Formats the current time shifted onto the server clock, in GMT with English day and month
     * names. For example, with the phone 5000 ms ahead, mOffset is 5000 and the printed time is
     * now minus 5000 plus 8000 ms.
     */
    public static String getGMTDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date(System.currentTimeMillis() - mOffset + 8000L);
        long phoneLong = date.getTime();
        return dateFormat.format(phoneLong) + " GMT";
    }
}
