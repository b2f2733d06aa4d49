/*
 * Static helpers for the phone app, grouped by job: blocking HTTP and socket calls to a device,
 * Glide image loads from device endpoints, text formatting for durations, sample rates and
 * bitrates, HTML highlighting of search matches (with pinyin for Chinese), version comparison, SMB
 * credential storage, and small view and window tweaks. Device URLs are built from a ZcpDevice's
 * host and port, so each device-bound method needs a non-null device. savedSmb writes SMB rows
 * that checkSavedSmb later finds by the URL part before '?'. getUuid and setScreenOn share the
 * private "config" preferences file. IP_PATTERN backs both the whole-string and the substring IP
 * checks.
 */
package com.selnolia.control.phone.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.SmbInfo;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.utils.ImageUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.bean.AddDeviceBean;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.database.SmbInfoDao;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.music.activity.ImageActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.video.activity.Video2Activity;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.activity.OnlineDirectoryActivity;
import com.selnolia.control.phone.online.activity.OnlineRootActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.net.UriParams;

/**
 * Has no instance state: the one field is a static constant and every method is static, so callers
 * use the class name directly.
 */
public class Utils {

    private final static String IP_PATTERN = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
    /**
     * 强制返回改对象，若object为null则会抛出空指针
     */
    public static <T> T requireNonNull(T object) {
        Objects.requireNonNull(object);
        // Returns the same reference it was given, so a call can wrap an argument inline and fail
        // fast with a NullPointerException on null.
        return object;
    }

    /**
     * 获取Wifi IP
     */
    public static String getWifiIp(Context activity) {
        // The Context only supplies the system service. Any Context works, not just an Activity.
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // 判断wifi是否开启
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                    + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
        }
        return null;
    }

    /**
     * 数据连接
     */
    public static String connect(String url) {
        // Builds a new OkHttpClient for each call and runs it synchronously, so this blocks the
        // calling thread until the whole body is read.
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).get().build();
            // execute() does not fail on HTTP error codes, so a 404 or 500 page body comes back as
            // a normal string. Only transport or read failures reach the catch.
            return client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception gives null, including Android's network-on-main-thread error, so a
            // null result can hide a call made from the UI thread.
            return null;
        }
    }

    /**
     * 上传文件
     */
    public static String postFile(String url, File file) {
        try {
            // The single part is added with no headers, so the server gets the raw file bytes with
            // no form field name or filename.
            MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
            RequestBody requestBody = new MultipartBuilder()
                    .addPart(RequestBody.create(MEDIA_TYPE, file))
                    .build();
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            return client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
            // Same contract as connect: the response body text on success, null on any exception.
            return null;
        }
    }

    /**
     * 判断是否是IP地址
     */
    public static boolean isIpAddress(String ip){
        // Whole-string match only: surrounding spaces or a ":port" suffix make it false. A null
        // argument throws NullPointerException.
        return ip.matches(IP_PATTERN);
    }

    /**
     * 从字符串中提取IP
     */
    public static String findIpAddress(String key){
        // The pattern is compiled again on every call, and only the first match is returned.
        Matcher matcher = Pattern.compile(IP_PATTERN).matcher(key);
        String ip = null;
        if (matcher.find()) {
            ip = matcher.group();
        }
        // null when no dotted quad appears anywhere in key.
        return ip;
    }

    /**
     * 毫秒转换为时间
     */
    public static String millSecondToTime(long millSecond) {
        // Integer division drops the sub-second remainder. 3725000 ms gives second 3725, min 62,
        // hour 1, sec 5, m 2.
        final int second = (int) (millSecond / 1000);
        final int min = second / 60;
        final int hour = min / 60;
        final int sec = second % 60;
        final int m = min % 60;
        // 不足1小时
        if (hour == 0) {
            // The manual "0" prefix does the zero padding, and %2s only pads with spaces, so 65000
            // ms prints "01:05".
            return String.format("%2s:%2s", (m < 10 ? "0" + m : m), (sec < 10 ? "0" + sec : sec));
        } else {
            // Hours are not padded and not wrapped at 24: 3725000 ms prints "1:02:05" and 90000000
            // ms prints "25:00:00".
            return String.format("%s:%2s:%2s", hour, (m < 10 ? "0" + m : m),
                    (sec < 10 ? "0" + sec : sec));
        }
    }

    /**
     * 秒转换为时间
     */
    public static String secondToTime(int second) {
        // Same layout as millSecondToTime, but the input is already in whole seconds: 3725 gives
        // "1:02:05".
        final int min = second / 60;
        final int hour = min / 60;
        final int sec = second % 60;
        final int m = min % 60;
        // 不足1小时
        if (hour == 0) {
            return String.format("%2s:%2s", (m < 10 ? "0" + m : m), (sec < 10 ? "0" + sec : sec));
        } else {
            return String.format("%s:%2s:%2s", hour, (m < 10 ? "0" + m : m),
                    (sec < 10 ? "0" + sec : sec));
        }
    }


    /**
     * 将字符串{00:00:000 00:00} 矫正为int
     */
    public static int formatTocc(String time) {
        // One colon means "min:sec" and two mean "min:sec:frac". The result is in milliseconds.
        int first = time.indexOf(":");
        int last = time.lastIndexOf(":");
        int length = time.length();
        int message = 0;
        try {
            if (first == last) {
                // Two-field example: "03:25" gives 3*60000 + 25*1000 = 205000.
                message += Integer.parseInt(time.substring(0, first)) * 60 * 1000;
                message += Integer.parseInt(time.substring(first + 1, length)) * 1000;
            } else {// 00:00:00
                message += Integer.parseInt(time.substring(0, first)) * 60 * 1000;
                message += Integer.parseInt(time.substring(first + 1, last)) * 1000;
                // The third field is scaled by 10, so it counts hundredths of a second: "01:02:50"
                // gives 60000 + 2000 + 500 = 62500.
                message += Integer.parseInt(time.substring(last + 1, length)) * 10;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            // A string with no colon makes substring(0, -1) throw, which lands here and returns 0.
            return 0;
        }
        return message;
    }

    /**
     * Returns input as HTML with the chars that matched keyword in order wrapped in green font
     * tags, or null when some keyword char has no match left in input. Each keyword char consumes
     * input up to and including its first match, so matches must appear left to right. A run of
     * consecutive matches shares one tag. Example: input "ab1c", keyword "AC", with lowercase
     * letters, gives "<font…>a</font>b1<font…>c</font>".
     */
    public static String matchKeyword(String input, String keyword, HanyuPinyinOutputFormat format) {
        // 在input中查找keyword
        StringBuilder result = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        int index = 0, length = input.length();
        for (int i = 0; i < keyword.length(); i++) {
            char kw = keyword.charAt(i);
            // 在input中找到第一个等于kw的字符
            boolean matched = false;
            while (true) {
                if (index < length) {
                    char text = input.charAt(index);
                    boolean match = false;
                    // A char with a pinyin reading is compared by the first letter of its first
                    // reading, in the case set by format. Any other char is compared as itself.
                    int idx = text;
                    try {
                        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(text, format);
                        if (pinyins != null) {
                            idx = pinyins[0].charAt(0);
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                    }
                    match |= idx == kw;
                    // Only a lowercase candidate is raised to uppercase, so an uppercase keyword
                    // char matches a lowercase text char or pinyin letter, but a lowercase keyword
                    // char does not match uppercase text.
                    if (!match && idx >= 'a' && idx <= 'z') {
                        match = (idx - 'a' + 'A') == kw;
                    }
                    if (match) {
                        // On a match, index moves past the char and the break skips the shared
                        // index++ below, so each input char is consumed once.
                        temp.append(text);
                        matched = true;
                        index++;
                        break;
                    } else {
                        // A miss first closes any open highlight run, then copies the char plain,
                        // so highlights never include unmatched chars.
                        if (temp.length() > 0) {
                            result.append("<font color=\"#29a73b\">").append(temp).append("</font>");
                            temp = new StringBuilder();
                        }
                        result.append(text);
                    }
                } else {
                    break;
                }
                index++;
            }
            // A keyword char that runs off the end of input makes the whole match fail. Partial
            // highlights are thrown away.
            if (!matched) {
                return null;
            }
        }
        // The last run is closed after the loop. If keyword is empty, this appends an empty font
        // tag and then the whole input.
        result.append("<font color=\"#29a73b\">").append(temp).append("</font>");
        // Input after the last matched char is copied without scanning, so unused chars are kept
        // as they are.
        if (index < input.length()) {
            result.append(input.substring(index));
        }
        return result.toString();
    }

    /**
     * Unlike matchKeyword, order is ignored: each char of name is highlighted if it equals any
     * char of key. With name "abc" and key "ca", a and c are wrapped and b stays plain.
     */
    public static String matchName(String name, String key) {
        char[] charName = name.toCharArray();
        char[] charKey = key.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        boolean b = false;
        for (char value : charName) {
            for (int j = 0; j < charKey.length; j++) {
                if (value == charKey[j]) {
                    stringBuilder.append("<font color=\"#29a73b\">").append(value).append("</font>");
                    b = true;
                    break;
                } else {
                    // A non-matching char is appended only after the last key char is checked, so
                    // it is written once. An empty key skips the inner loop, nothing is appended,
                    // and null is returned.
                    if (j == charKey.length - 1) {
                        stringBuilder.append(value);
                    }
                }
            }
        }
        return b ? stringBuilder.toString() : null;
    }

    /**
     * 获取系统当前填写的语种
     */
    public static String getLanguage(Context context) {
        // From API 24 the first entry of the locale list is used. Earlier releases only have the
        // single locale field. Both return the language code, such as "en" or "zh".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * uri is a format string. String arguments are URL-encoded as UTF-8 before substitution and
     * other types go in through their toString. Example: uri "/play?path=%s" with "a b" becomes
     * "/play?path=a+b".
     */
    public static HttpRequestBuilder build(ZcpDevice device, String uri, Object... formatObjects) {
        //格式化参数
        Object[] newFormatObject = new Object[formatObjects.length];
        for (int i = 0; i < formatObjects.length; i++){
            Object object = formatObjects[i];
            if (object instanceof String){
                try {
                    // If encoding fails the raw string is kept, because object is only replaced on
                    // success.
                    object = URLEncoder.encode((String) object, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            newFormatObject[i] = object;
        }
        //格式化请求地址
        return HttpRequestBuilder.builder(toUrl(device, String.format(uri, newFormatObject)));
    }

    /**
     * uri must start with "/", since it is appended straight after the port.
     */
    private static String toUrl(ZcpDevice device, String uri){
        if (device == null){
            Log.e("toUrl", "device is null");
            // A null device only logs and yields "", so the request builder gets an empty URL
            // instead of a NullPointerException.
            return "";
        }
        return String.format("http://%s:%s%s", device.getHost(), device.getPort(), uri);
    }

    public static void breakEvent(View view) {
        // Replaces any touch listener already on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared without masking, so only a single-pointer ACTION_UP
                // matches. Multi-touch pointer-up events do not click.
                final int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_UP: v.performClick(); break;
                }
                // Returning true consumes every touch event, so the view's own touch handling
                // (pressed state, long press) is bypassed. Clicks arrive only through performClick
                // on ACTION_UP.
                return true;
            }
        });
    }

    public static void loadPosterBackdrop(Context context, ZcpDevice device, int objid, ImageView imageView, int w, int h) {
        // The disk cache key includes a signature built from the host and PosterWall.sSignature,
        // so changing either value makes the same URL fetch again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(60000)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.video_playui_img_cover_default)
                .error(R.drawable.video_playui_img_cover_default)
                .centerCrop();
        // w and h are sent to the server as the requested size. centerCrop then fits the result to
        // the view.
        String url = String.format("http://%s:%s/ZidooPoster/v2/getBackdrop?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), objid, w, h);
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .centerCrop()
                .into(imageView);

    }


    public static void loadPosterBackdrop2(Context context, ZcpDevice device, int objid, ImageView imageView, int w, int h) {
        String url = String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), objid, w, h);
        // The poster bitmap itself is never shown. It only feeds the color extraction below, which
        // sets a gradient on imageView.
        Glide.with(context)
                .asBitmap()
                .transform(new AlbumBgdTransformation(context))
                .load(url)
                .centerCrop()
                .error(R.drawable.video_playui_img_cover_default2)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Colors are read from the transformed bitmap, after
                        // AlbumBgdTransformation has run.
                        ImageUtils.getColorFromImage(resource, new ImageUtils.ColorExtractionListener() {
                            @Override
                            public void onColorExtracted(int paletteColor, int blackColor) {
                                // Masking with 0xFFFFFF drops alpha, and %06X zero-pads, so
                                // 0xFF1A2B3C becomes "#1A2B3C".
                                String color = String.format("#%06X", (0xFFFFFF & paletteColor));
                                // Inserting "33" after "#" gives an ARGB string with alpha 0x33,
                                // about 20% opaque: "#331A2B3C".
                                color = color.replace("#", "#33");
                                // BOTTOM_TOP runs the first color at the bottom to the second at
                                // the top: the faint palette tint at the bottom, blackColor at the
                                // top.
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor(color), blackColor});
                                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                                gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                imageView.setImageDrawable(gradientDrawable);
                                // Fades the view to full opacity over 1.5 s. The fade is only
                                // visible if the view's alpha was below 1 beforehand.
                                showViewAnimate(imageView, 1500);
                            }
                        });
                    }
                });
    }


    public static void showViewAnimate(View view, long duration){
        // The view is made visible before animating, so a view left GONE or INVISIBLE still
        // appears.
        view.setVisibility(View.VISIBLE);
        // Each view reuses one ViewPropertyAnimator, so setListener(null) removes any listener
        // left by an earlier animation, such as a hide that sets GONE when it ends.
        view.animate()
                .alpha(1)
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(null);
    }

    public static void loadImage(Context context, String url, ImageView imageView){
        // No disk cache, so each call downloads again. The request may wait up to 60 s before the
        // error image is shown.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .timeout(60000)
                .error(R.drawable.video_default_background)
                .centerInside();
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .into(imageView);
    }

    /**
     * url is appended after "/SelnoliaPoster/v2/", so it is a relative path without a leading slash.
     * With both memory and disk cache off, every call fetches the image again.
     */
    public static void glideUtil(Context context, ZcpDevice device, final ImageView imageView, String url, int defIcon) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)// 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 永远不会保存图像到本地
                .timeout(8000)
                .placeholder(defIcon)
                .error(defIcon);

        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s/SelnoliaPoster/v2/%s", device.getHost(), device.getPort(), url))
                .into(imageView);
    }

    /**
     * Same URL layout and no-cache rules as the overload above, but with no placeholder or error
     * image set.
     */
    public static void glideUtil(Context context, ZcpDevice device, final ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)// 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 永远不会保存图像到本地
                .timeout(8000);
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s/SelnoliaPoster/v2/%s", device.getHost(), device.getPort(), url))
                .into(imageView);
    }

    public static void settingIcon(Context context, ZcpDevice device, final ImageView imageView, String url, int defIcon) {
        // The placeholder is the drawable the view already shows, so the old icon stays on screen
        // while the new one loads, instead of blanking.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)// 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 永远不会保存图像到本地
                .timeout(8000)
                .placeholder(imageView.getDrawable())
                .error(defIcon);

        // Unlike glideUtil, url is a path appended directly after the port, so it must start with
        // "/".
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s%s", device.getHost(), device.getPort(), url))
                .into(imageView);
    }

    public static void settingIcon2(Context context, ZcpDevice device, final ImageView imageView, String url, int defIcon) {
        // Same as settingIcon except that no disk strategy is set, so Glide's default disk caching
        // applies. Only the memory cache is skipped.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)// 不使用内存缓存
                .timeout(8000)
                .placeholder(imageView.getDrawable())
                .error(defIcon);

        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s%s", device.getHost(), device.getPort(), url))
                .into(imageView);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px  像素
     */
    public static int dip2px(Context context, float dpValue) {
        // density is pixels per dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 15 dp at density 1.5
        // gives 22.5 + 0.5, which is 23 px.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 23 px at density 1.5 gives 15.33 + 0.5, which
        // is 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String input) {
        // The literal texts "null" and "NULL" count as empty, but other casings such as "Null" do
        // not.
        if (input == null || "".equals(input) || "null".equals(input) || "NULL".equals(input))
            return true;

        // Only space, tab, CR and LF count as blank. Any other char, including other Unicode
        // whitespace, makes the string non-empty.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取文件icon
     */
    public static int getFileItemIcon(FileItem fileItem) {
        // The type switch runs first and wins. For example type 9 returns the favorite icon
        // whatever the file type is. Only unlisted types fall through to the file type switch.
        switch (fileItem.getType()) {
            case 12:
                return R.drawable.ic_smb_mount;
            case 14:
                return R.drawable.ic_smb;
            case 16:
                return R.drawable.ic_smb_device;
            case 13:
                return R.drawable.ic_nfs_mount;
            case 15:
                return R.drawable.ic_nfs;
            case 17:
                return R.drawable.ic_nfs_device;
            case 9:
                return R.drawable.ic_file_favorite;
            case 19:
                return R.drawable.ic_file_cd;
            case 10:
            case 11:
                return R.drawable.ic_file_storage;
            case 141102:
            case 141103:
            case 141104:
                return R.drawable.ic_file_search;
            case 141101:
                return R.drawable.music_ku_add_back2;
            case 21:
                return R.drawable.ic_upnp;
            case 22:
                return R.drawable.ic_upnp_device;
        }
        // 判断文件类型
        switch (fileItem.getFileType()) {
            // The codes here are file types, a different field from the type codes above, so the
            // same number can mean different things in the two switches.
            case 0:
                return R.drawable.file_folder;
            case 1:
                return R.drawable.file_music;
            case 2:
                return R.drawable.file_movie;
            case 3:
                return R.drawable.file_image;
            // 文本文件
            case 4:
                return R.drawable.file_txt;
            // APK文件
            case 5:
                return R.drawable.file_apk;
            case 6:
                return R.drawable.file_pdf;
            case 7:// word
                return R.drawable.file_doc;
            case 8:
                return R.drawable.file_xls;
            case 9:
                return R.drawable.file_ppt;
            case 10:
                return R.drawable.file_web;
            case 11:
                return R.drawable.file_zip;
            // 默认为未知类型
            default:
                return R.drawable.file_other;
        }
    }

    // 判断版本号是否更新
    public static boolean isUpdataVersions(String newVersions, String oldVersions) {
        try {
            if (newVersions.equals(oldVersions)) {
                return false;
            }
            // Dashes are treated as dots, so "1.2-3" and "1.2.3" split into the same segments.
            String newVersion = newVersions.replaceAll("-", "\\.");
            String oldVersion = oldVersions.replaceAll("-", "\\.");
            String[] newStr = newVersion.split("\\.");
            String[] oldStr = oldVersion.split("\\.");

            List<String> newList = new ArrayList<>();
            List<String> oldList = new ArrayList<>();
            newList.addAll(Arrays.asList(newStr));
            oldList.addAll(Arrays.asList(oldStr));
            // The shorter list is padded with "0" so segments pair up by index. "1.0" against
            // "1.0.0" then compares [1,0,0] with [1,0,0].
            if (newList.size() > oldList.size()) {
                int size = newList.size() - oldList.size();
                for (int i = 0; i < size; i++) {
                    oldList.add("0");
                }
            } else {
                int size = oldList.size() - newList.size();
                for (int i = 0; i < size; i++) {
                    newList.add("0");
                }
            }

            int index = 0;
            for (String item : newList) {
                String newVer = item;
                String oldVer = oldList.get(index);
                try {
                    // The first differing segment decides, numerically: "1.10" against "1.9"
                    // compares 10 with 9 and returns true.
                    int v1 = Integer.parseInt(newVer);
                    int v2 = Integer.parseInt(oldVer);
                    if (v1 > v2) { // 有升级版本号
                        return true;
                    } else if (v1 < v2) { // 版本号减小，不是升级
                        return false;
                    }
                } catch (Exception ex) {
                    // A segment that is not an integer falls back to case-insensitive text order:
                    // "0b" against "0a" is greater, so true. Equal text moves on to the next
                    // segment.
                    ex.printStackTrace();
                    // 以字母方式来判断
                    int res = newVer.compareToIgnoreCase(oldVer);
                    if (res < 0) { // 小于 表示不是升级
                        return false;
                    } else if (res > 0) { // 大于 表示升级
                        return true;
                    }
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as a null argument, reports no update.
            return false;
        }
        // Reached when the strings differ but every segment compares equal, for example "1.0" vs
        // "1.0.0", which is no update.
        return false;
    }

    /**
     * 判断视频界面是否事务顶部界面
     */
    public static boolean isVideoActivityTopActivity(Context context) {
        // From API 21 getRunningTasks only returns the caller's own tasks. An empty list makes
        // get(0) throw.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
        ComponentName componentName = list.get(0).topActivity;
        // Matching is by substring of the class name, so subclasses or nested classes of
        // Video2Activity also count.
        if (componentName.getClassName().contains(Video2Activity.class.getName())) {
            return true;
        }
        // Also true when the top activity's class name does not contain this app's package name,
        // so the foreground is treated as outside the app.
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断音乐界面是否事务顶部界面
     */
    public static boolean isMusicActivityTopActivity(Context context) {
        // Same approach as isVideoActivityTopActivity: true when the top class name contains one
        // of the listed music-related class names, or does not contain this app's package name.
        // False only for other screens of this app.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
        ComponentName componentName = list.get(0).topActivity;
        if (componentName.getClassName().contains(MusicPlayingActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(MusicActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(HomeActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(RematchLrcDialog.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(OnlineRootActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(OnlineAlbumActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(OnlineArtistActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(OnlineDirectoryActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        if (componentName.getClassName().contains(ImageActivity.class.getName())) {
            return true;
        }
        if (!componentName.getClassName().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static String getUuid(Context context) {
        // The id is created once and stored in the private "config" preferences, so later calls
        // return the same value until app data is cleared.
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String uuid = config.getString("uuid", null);
        if (uuid == null) {
            // nameUUIDFromBytes makes a name-based (MD5, version 3) UUID. Mixing in the current
            // time makes two installs on the same model still get different ids.
            UUID bytes = UUID.nameUUIDFromBytes(String.format("%s-%s-%s", Build.MODEL, Build.VERSION.CODENAME, System.currentTimeMillis()).getBytes());
            uuid = bytes.toString();
            config.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * 获取设备在房间中的位置
     */
    public static String getLocation(Context context, ZcpDevice device) {
        // -1 means a user-defined scene, whose text comes from the device itself. 0-3 map to
        // localized names.
        int sceneCode = device.getSceneCode();
        switch (sceneCode) {
            //自定义
            case -1:
                return device.getScene();
            case 0:
                return context.getString(R.string.living_room);
            case 1:
                return context.getString(R.string.bedroom);
            case 2:
                return context.getString(R.string.scene_home_theater);
            case 3:
                return context.getString(R.string.scene_study);
            // 未定义位置
            default:
                // Any other code gives null, so callers must handle a missing location.
                return null;
        }
    }

    public static String getAppVersionName(Context context) {
        // Starts as "" so a lookup failure returns "" rather than null.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A null or empty version name is normalized to "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void checkSavedSmb(FileItem fileItem) {
        String url = fileItem.getUrl();
        if (url.startsWith("smb://")) {
            int index = url.indexOf('?');
            String path = index != -1 ? url.substring(0, index) : url;
            String host = path.substring(6);
            if (host.endsWith("/")) {
                host = host.substring(0, host.length() - 1);
            }
            String[] ps = host.split("/");
            if (ps.length < 3) {
                // The lookup key is the URL before '?', the same value savedSmb stores as path.
                SmbInfo smbInfo = DatabaseManager.getSession().getSmbInfoDao().queryBuilder()
                        .where(SmbInfoDao.Properties.Path.eq(path))
                        .unique();
                if (smbInfo != null) {
                    // ip and host already in the URL's query win over the stored ones. User and
                    // password always come from the stored row, percent-encoded for the query
                    // string.
                    UriParams params = new UriParams(url);
                    url = String.format("%s?ip=%s&host=%s&user=%s&password=%s", path,
                            params.getString("ip", smbInfo.getIp()),
                            params.getString("host", smbInfo.getHost()),
                            Uri.encode(smbInfo.getUser()),
                            Uri.encode(smbInfo.getPassword())
                    );
                    fileItem.setUrl(url);
                }
            }
        }
    }

    public static void savedSmb(FileItem fileItem) {
        String url = fileItem.getUrl();
        // The query parameters are stored separately so checkSavedSmb can rebuild the URL for this
        // path later.
        UriParams params = new UriParams(url);
        int index = url.indexOf('?');
        String path = index != -1 ? url.substring(0, index) : url;
        SmbInfo smbInfo = new SmbInfo();
        smbInfo.setUrl(url);
        smbInfo.setPath(path);
        smbInfo.setIp(params.getString("ip"));
        smbInfo.setHost(params.getString("host"));
        smbInfo.setUser(params.getString("user"));
        smbInfo.setPassword(params.getString("password"));
        // Inserts a new row on every call, without looking for an existing row with the same path.
        DatabaseManager.getSession().getSmbInfoDao().insert(smbInfo);
    }

    public static void setScreenOn(Context context) {
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The "keep_screen_on" flag defaults to false, so with no saved setting the flag is
        // cleared.
        if (config.getBoolean("keep_screen_on", false)) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isConnect(String host, int port) {
        // Port 0 is treated as "not set" and replaced by 80.
        int p = port != 0 ? port : 80;
        // Blocking socket work, so on Android this has to run off the main thread.
        Socket socket = new Socket();
        try {
            // Waits at most 300 ms. A timeout, refused connection or unresolved host all throw
            // IOException and end in false.
            socket.connect(new InetSocketAddress(host, p), 300);
            return socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The finally block closes the socket on success too, so this only probes
                // reachability and no connection is kept.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String formatSampleRate(int sampleRateInHz) {
        // Zero or negative rates give "", so callers can show nothing for unknown values.
        if (sampleRateInHz <= 0) {
            return "";
        }
        if (sampleRateInHz >= 1000000) {
            // Rates of 1 MHz and above keep two decimals: 2822400 gives "2.82 MHz". %.2f uses the
            // default locale, so some locales print a decimal comma.
            return String.format("%.2f", (float) sampleRateInHz / 1000000) + " MHz";
        } else if (sampleRateInHz % 1000 == 0) {
            // Exact kHz values print as integers: 48000 gives "48 kHz".
            return sampleRateInHz / 1000 + " kHz";
        } else {
            // Other values print through float toString: 44100 gives "44.1 kHz".
            return (float) sampleRateInHz / 1000 + " kHz";
        }
    }

    public static String formatBitrate(int bitrate) {
        // Values below 1000, including negative ones, print raw: 999 gives "999 b/s".
        if (bitrate < 1000) {
            return bitrate + " b/s";
        } else if (bitrate < 1024000) {
            // kb/s divides by 1000, but the next tier starts at 1024000 and divides by that:
            // 320000 gives "320.00 kb/s" and 1411200 gives "1.38 mb/s".
            return String.format("%.2f", (float) bitrate / 1000) + " kb/s";
        } else if (bitrate < 1048576000) {
            return String.format("%.2f", (float) bitrate / 1024000) + " mb/s";
        } else {
            // The top tier divides by 1048576000 (1024000 * 1024): 2097152000 gives "2.00 gb/s".
            return String.format("%.2f", (float) bitrate / 1048576000) + " gb/s";
        }
    }

    /**
     * The device list cached under "zalnorel_devices" comes first. The first entry whose name is a
     * prefix of model supplies the icon, using the master icon when isMaster is set and one
     * exists. No cached list returns null. A parse failure or no match falls back to a URL built
     * from model.
     */
    public static String getModelIcon(Context context, String model, boolean isMaster) {
        try {
            String json = SPUtil.getString(context, "config", "zalnorel_devices", "");
            if (!TextUtils.isEmpty(json)) {
                AddDeviceBean addDeviceBean = new Gson().fromJson(json, AddDeviceBean.class);
                // A JSON document with no data list throws here. The catch below sends it to the
                // fallback URL, not to null.
                for (AddDeviceBean.DataBean dataBean : addDeviceBean.getData()) {
                    if (model.startsWith(dataBean.getName())) {
                        // The master icon is used only when isMaster is set and the entry has one.
                        // Otherwise the normal icon is returned, even if it is null.
                        return isMaster && dataBean.getMastIcon() != null ? dataBean.getMastIcon() : dataBean.getIcon();
                    }
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // URLEncoder turns spaces into "+", so "Z9X Pro" becomes "Z9X+Pro" here and "Z9X_Pro"
            // after the replacements below. A literal "+" in the model is already "%2B" at that
            // point.
            model = URLEncoder.encode(model, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 部分特殊字符需要特殊处理
        if (model.contains(" ")) {
            model = model.replace(" ", "_");
        }
        if (model.contains("+")) {
            model = model.replace("+", "_");
        }
        return "http://music.vendor.example/device/icon/" + model + ".png";
    }

    public static Bitmap changeImageColor(Context context, int resource, int color) {
        // decodeResource returns null for resources it cannot decode as a bitmap, such as vector
        // drawables, and the copy call then throws. The copy is mutable because a Canvas can only
        // draw into a mutable bitmap.
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), resource)
                .copy(Bitmap.Config.ARGB_8888, true);
        // 创建一个 Canvas 与图标位图绑定
        Canvas canvas = new Canvas(originalBitmap);
        // 创建一个 Paint
        Paint paint = new Paint();
        // 使用 SRC_IN 模式将指定颜色与图标的颜色进行混合
        ColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        // SRC_IN keeps each pixel's alpha and replaces its color with color, so the icon keeps its
        // shape and becomes one solid tint.
        paint.setColorFilter(colorFilter);
        // 将绘制到 Canvas 上
        canvas.drawBitmap(originalBitmap, 0, 0, paint);
        // The bitmap is drawn onto itself, so the returned bitmap is the recolored copy. The
        // decoded resource itself is not changed.
        return originalBitmap;
    }

    public static Drawable changeImageColor2(Context context, int originalImage, int color) {
        // Same recoloring as changeImageColor, reading the resource id from originalImage.
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), originalImage)
                .copy(Bitmap.Config.ARGB_8888, true);

        // 创建一个 Canvas 与图标位图绑定
        Canvas canvas = new Canvas(originalBitmap);

        // 创建一个 Paint
        Paint paint = new Paint();

        // 使用 SRC_IN 模式将指定颜色与图标的颜色进行混合
        ColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);

        // 将修改后的图标绘制到 Canvas 上
        canvas.drawBitmap(originalBitmap, 0, 0, paint);

        // Wrapping the bitmap with the context's resources sets the drawable's density, so it
        // scales like other resource images.
        return new BitmapDrawable(context.getResources(), originalBitmap);
    }
}
