/*
 * Static helpers for the rest of the app: blocking HTTP GET and file upload through OkHttp, IPv4
 * checks with one shared regex, duration formatting and parsing, keyword highlighting that wraps
 * matched characters in font tags, device URL building from a ZcpDevice host and port, Glide image
 * loading, FileItem icon choice, version comparison, top-activity checks and SMB credential
 * storage. The class holds no instance state; the shared data are IP_PATTERN and the "config"
 * SharedPreferences file read by getUuid and setScreenOn. savedSmb inserts SmbInfo rows keyed by
 * the URL before its query string, and checkSavedSmb later looks rows up by that same path to put
 * the credentials back into a FileItem URL.
 */
package com.zalnorel.mylibrary.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.zalnorel.mylibrary.bean.filebean.bean.SmbInfo;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.selnolia.control.phone.database.SmbInfoDao;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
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
 * 工具类
 */
public class Utils {

    private final static String IP_PATTERN = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}" +
            "(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";


    /**
     * Delegates to Objects.requireNonNull, so a null argument throws NullPointerException and any
     * other value is returned unchanged.
     */
    public static  <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }


    public static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
        }
        // Null only when Wi-Fi is switched off; callers must handle that case.
        return null;
    }


    /**
     * 连接网络, 这里必须同步
     *
     * @param url 网络地址
     * @return 返回json
     */
    public static String connect(String url) {
        // execute() blocks the calling thread until the response arrives, so this must run off the
        // Android main thread. A new client is built on every call, the body is returned whatever
        // the HTTP status, and only a thrown exception gives null.
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            return client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 提交文件
     *
     * @param url  url
     * @param file file
     * @return json
     */
    public static String postFile(String url, File file) {
        try {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            // The whole file becomes one part with no name or extra headers, and mediaType is set
            // on that part, not on the builder.
            RequestBody requestBody = new MultipartBuilder().addPart(RequestBody.create(mediaType, file)).build();
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            return client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 测试是否是一个ip地址
     *
     * @param ip ip
     * @return boolean
     */
    public static boolean isIpAddress(String ip) {
        // A null ip throws NullPointerException, and leading or trailing spaces make the match
        // fail because matches() covers the entire string.
        return ip.matches(IP_PATTERN);
    }


    /**
     * 从字符串里面匹配ip
     *
     * @param str str
     * @return ip string
     */
    public static String findIpAddress(String str) {
        // The pattern is compiled on each call; only the first address in str is returned, and
        // null when none is found.
        Pattern pattern = Pattern.compile(IP_PATTERN);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }


    /**
     * @param millSecond 毫秒
     * @return 返回格式化的时间
     */
    public static String millSecondToTime(long millSecond) {
        // Milliseconds are truncated to whole seconds before splitting. 3725000 ms gives time
        // 3725, minute 62, hours 1, second 5, minute 2, so "1:02:05"; 65000 ms has zero hours and
        // gives "01:05". Hours are never zero-padded.
        int time = (int) (millSecond / 1000);
        int minute = time / 60;
        int hourse = minute / 60;
        int second = time % 60;
        minute = minute % 60;
        if (hourse == 0) {
            return String.format("%2s:%2s", (minute < 10 ? "0" + minute : minute), (second < 10 ? "0" + second : second));
        } else {
            return String.format("%s:%2s:%2s", hourse, (minute < 10 ? "0" + minute : minute), (second < 10 ? "0" + second : second));
        }
    }


    /**
     * @param second 秒
     * @return 返回格式化的时间
     */
    public static String secondToTime(int second) {
        // Same splitting as millSecondToTime, but the input is already in seconds: 59 gives
        // "00:59" and 3600 gives "1:00:00".
        int time = (second);
        int minute = time / 60;
        int hourse = minute / 60;
        int single = time % 60;
        minute = minute % 60;
        if (hourse == 0) {
            return String.format("%2s:%2s", (minute < 10 ? "0" + minute : minute), (single < 10 ? "0" + single : single));
        } else {
            return String.format("%s:%2s:%2s", hourse, (minute < 10 ? "0" + minute : minute), (single < 10 ? "0" + single : single));
        }
    }


    /**
     * 将 mm:ss 或 mm:ss:cc 格式的时间转换为毫秒
     *
     * @param time 时间字符串
     * @return 毫秒
     */
    public static int formatTocc(String time) {
        int mini;
        int second;
        int msecond;
        int firstIndex = time.indexOf(":");
        int lastIndex = time.lastIndexOf(":");
        int length = time.length();
        try {
            // With one colon the input is mm:ss; with two, the last field is hundredths of a
            // second (times 10 ms). For example "01:02:50" gives 60000 + 2000 + 500 = 62500.
            if (firstIndex == lastIndex) {
                mini = Integer.parseInt(time.substring(0, firstIndex)) * 60 * 1000;
                second = Integer.parseInt(time.substring(firstIndex + 1, length)) * 1000;
                return mini + second;
            }
            mini = Integer.parseInt(time.substring(0, firstIndex)) * 60 * 1000;
            second = Integer.parseInt(time.substring(firstIndex + 1, lastIndex)) * 1000;
            msecond = Integer.parseInt(time.substring(lastIndex + 1, length)) * 10;
            return mini + second + msecond;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 匹配关键字,自动拼上 <font ....."> </font>
     *
     * @param source              原字符串
     * @param keyword             关键字
     * @param hanyuPinyinOutputFormat format
     * @return 拼接好的字符串
     */
    public static String matchKeyword(String source, String keyword, HanyuPinyinOutputFormat hanyuPinyinOutputFormat) {
        StringBuilder result = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        int j = 0;
        // Greedy subsequence match: each keyword character is searched forward from j and never
        // from the start again. Matched source characters collect in temp; a non-matching
        // character after a run closes that run in a highlight tag. If any keyword character is
        // not found in the rest of source, the result is null.
        for (int i = 0; i < keyword.length(); i++) {
            char _keyword = keyword.charAt(i);
            boolean m = false;
            while (j < source.length()) {
                char _temp = source.charAt(j);
                char result2 = _temp;
                try {
                    // For a Chinese character the comparison uses the first letter of its first
                    // pinyin reading, in the case chosen by the format. A null array means the
                    // character has no pinyin, so the character itself is compared; on a format
                    // error it is also compared unchanged.
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(_temp, hanyuPinyinOutputFormat);
                    if (pinyinArray != null) {
                        // 取第一个
                        result2 = pinyinArray[0].charAt(0);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                }
                boolean match = result2 == _keyword;
                if (!match) {
                    // 大小写的处理
                    if (result2 >= 'a' && result2 <= 'z') {
                        result2 = (char) (result2 - ('a' - 'A'));
                        match = result2 == _keyword;
                    }
                }
                if (match) {
                    temp.append(_temp);
                    m = true;
                    j++;
                    break;
                } else {
                    if (temp.length() > 0) {
                        result.append("<font color=\"#29a73b\">");
                        result.append(temp);
                        result.append("</font>");
                        result.append(_temp);
                        temp = new StringBuilder();
                    } else {
                        result.append(_temp);
                    }
                    j++;
                }
            }
            if (!m)
                return null;
        }
        // The last run is wrapped here, so an empty keyword produces an empty tag pair followed by
        // the whole source. Trace: source "abcd", keyword "AC" gives highlighted "a", plain "b",
        // highlighted "c", then the tail "d".
        result.append("<font color=\"#29a73b\">");
        result.append(temp);
        result.append("</font>");
        if (j < source.length())
            result.append(source.substring(j));
        return result.toString();
    }


    /**
     * Unlike matchKeyword, order is ignored: each name character is highlighted if it occurs
     * anywhere in strKey. Name "abc" with key "ca" highlights a and c and leaves b plain. An empty
     * key leaves the inner loop unrun, so nothing is appended and null is returned.
     */
    public static String matchName(String strName, String strKey) {
        char[] nameArray = strName.toCharArray();
        char[] keyArray = strKey.toCharArray();
        StringBuilder result = new StringBuilder();
        boolean isEx = false;
        for (char aNameArray : nameArray) {
            for (int j = 0; j < keyArray.length; j++) {
                if (aNameArray == keyArray[j]) {
                    result.append("<font color=\"#29a73b\">");
                    result.append(aNameArray);
                    result.append("</font>");
                    isEx = true;
                    break;
                }
                // A plain character is appended only after the last key character has been checked
                // without a match.
                if (j == keyArray.length - 1) {
                    result.append(aNameArray);
                }
            }
        }
        if (isEx) {
            return result.toString();
        }
        return null;
    }


    public static String getLanguage(Context context) {
        // From API 24 the first entry of the locale list is used; older versions read the single
        // locale field. The result is a language code such as "en".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            return context.getResources().getConfiguration().locale.getLanguage();
        }
    }


    /**
     * 构建请求uri
     *
     * @param uri  uri
     * @param args 参数
     * @return
     */
    public static HttpRequestBuilder build(ZcpDevice zcpDevice, String uri, Object... args) {
        // Only String arguments are URL-encoded (UTF-8, spaces become '+'); numbers and other
        // objects go into String.format unchanged. uri is a format template whose specifiers must
        // match args, for example "/play?name=%s&id=%d" with "a b" and 5 gives
        // "/play?name=a+b&id=5".
        Object[] encodedArgs = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof String) {
                try {
                    arg = URLEncoder.encode((String) arg, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            encodedArgs[i] = arg;
        }
        // The 60 passed to each timeout setter is read in whatever unit HttpRequestBuilder uses.
        return HttpRequestBuilder.builder(toUrl(zcpDevice, String.format(uri, encodedArgs)))
                .setConnectTimeout(60)
                .setReadTimeout(60)
                .setWriteTimeout(60);
    }

    public static String toUrl(ZcpDevice zcpDevice, String uri) {
        // A null device is logged and gives an empty string, so build then starts its request from
        // an empty URL.
        if(zcpDevice == null){
            Log.e("toUrl", "device is null");
            return "";
        }
        return String.format("http://%s:%s%s", zcpDevice.getHost(), zcpDevice.getPort(), uri);
    }


    public static void breakEvent(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event is consumed by returning true, so the view's own onTouchEvent
                // never runs and only ACTION_UP turns into a click; pressed states and long
                // presses do not fire.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                } else {
                    v.performClick();
                }
                return true;
            }

        });
    }

    /**
     * 加载海报背景图
     *
     * @param context
     * @param device
     * @param id
     * @param view
     */
    public static void loadPosterBackdrop(Context context, ZcpDevice device, int id, ImageView view, int w, int h) {
        // Glide mixes the signature into the cache key; here ImageSignatureKey is built from the
        // device host and PosterWall.sSignature. ALL caches both the fetched data and the
        // transformed result on disk, and the 60-second timeout is given in milliseconds.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).timeout(60 * 1000)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.video_default_background)
                .error(R.drawable.video_default_background).centerCrop();
        Glide.with(context).asBitmap().apply(options)
                .load(String.format("http://%s:%s/ZidooPoster/v2/getBackdrop?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), id, w, h)).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // Disk caching is off but the memory cache is still used; there is no placeholder, only an
        // error drawable, and the image is fitted with centerInside rather than cropped.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).timeout(60 * 1000)
                .error(R.drawable.video_default_background).centerInside();
        Glide.with(context).asBitmap().apply(options)
                .load(url).into(view);
    }


    /**
     * 用于视频海报墙加载图片
     *
     * @param context
     * @param device
     * @param view
     * @param url
     * @param drawableId
     */
    public static void glideUtil(Context context, ZcpDevice device, final ImageView view, String url, int drawableId) {
        // Memory and disk caches are both skipped, so every call fetches again. url follows
        // "/SelnoliaPoster/v2/" and takes no leading slash.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).timeout(8000)
                .placeholder(drawableId)
                .error(drawableId);

        // drawableId serves as both placeholder and error image, so a failed load keeps showing
        // the image from while it loaded.
        Glide.with(context).asBitmap().apply(options)
                .load(String.format("http://%s:%s/SelnoliaPoster/v2/%s", device.getHost(), device.getPort(), url)).into(view);

    }

    /**
     * 加载设置项图标
     *
     * @param context
     * @param device
     * @param view
     * @param url
     * @param drawableId
     */
    public static void settingIcon(Context context, ZcpDevice device, final ImageView view, String url, int drawableId) {
        // url is appended straight after the port, so it must start with "/". Both caches are
        // skipped as in glideUtil.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).timeout(8000)
                .placeholder(drawableId)
                .error(drawableId);
        Glide.with(context).asBitmap().apply(options)
                .load(String.format("http://%s:%s%s", device.getHost(), device.getPort(), url)).into(view);
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 is 4.5 + 0.5, giving 5.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 is 33.33 + 0.5, giving 33.
        return (int) (pxValue / scale + 0.5f);

    }

    public static boolean isEmpty(String s) {
        // The literal strings "null" and "NULL" count as empty, but "Null" does not.
        if (null == s || "".equals(s) || "null".equals(s) || "NULL".equals(s)) {
            return true;
        }
        // Only space, tab, CR and LF count as blank; any other character, including other Unicode
        // spaces, makes the string non-empty.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }


    public static int getFileItemIcon(FileItem fileItem) {
        // getType is checked first. Only types not listed here fall through to the file-type
        // icons. TYPE_USB further depends on isSSD.
        int type = fileItem.getType();
        switch (type) {
            case FileItem.TYPE_NFS_DEVICE:
                return R.drawable.folder_icon_card_nfs;
            case FileItem.TYPE_SMB_DEVICE:
                return R.drawable.folder_icon_card_smb;
            case FileItem.TYPE_NFS_MOUNT:
                return R.drawable.folder_icon_card_file_nfs;
            case FileItem.TYPE_SMB_MOUNT:
                return R.drawable.folder_icon_card_file_smb;
            case FileItem.TYPE_NFS:
                return R.drawable.music_ku_add_nfs;
            case FileItem.TYPE_SMB:
                return R.drawable.music_ku_add_smb;
            case FileItem.TYPE_FLASH:
                return R.drawable.music_ku_add_ram;
            case FileItem.TYPE_FAVORITES:
                return R.drawable.folder_icon_card_file_sc;
            // The three rescan types share one search icon.
            case FileItem.TYPE_RESCAN_SMB:
                return R.drawable.ic_file_search;
            case FileItem.TYPE_RESCAN_NFS:
                return R.drawable.ic_file_search;
            case FileItem.TYPE_RESCAN_UPNP:
                return R.drawable.ic_file_search;
            case FileItem.TYPE_BACK:
                return R.drawable.music_ku_add_back2;
            case FileItem.TYPE_USB:
                if (fileItem.isSSD()) {
                    return R.drawable.music_ku_add_ssd;
                } else {
                    return R.drawable.music_ku_add_usb;
                }
            case FileItem.TYPE_UPNP_DEVICE:
                return R.drawable.ic_upnp_device;
            case FileItem.TYPE_UPNP:
                return R.drawable.ic_upnp;
            case FileItem.TYPE_CD:
                return R.drawable.folder_icon_card_file_cd;

        }
        switch (fileItem.getFileType()) {
            case FileItem.FILE_TYPE_DIR:
                return R.drawable.folder_icon_card_file_folder;
            case FileItem.FILE_TYPE_MUSIC:
                return R.drawable.folder_file_icon_audio;
            case FileItem.FILE_TYPE_MOVIE:
                return R.drawable.folder_file_icon_video;
            case FileItem.FILE_TYPE_IMAGE:
                return R.drawable.folder_file_icon_img;
            case FileItem.FILE_TYPE_OTHER:
                return R.drawable.folder_file_icon_other;
            case FileItem.FILE_TYPE_APK:
                return R.drawable.folder_file_icon_rpk;
            case FileItem.FILE_TYPE_ZIP:
                return R.drawable.folder_file_icon_zip;
            case FileItem.FILE_TYPE_TXT:
                return R.drawable.folder_file_icon_text;
            case FileItem.FILE_TYPE_PDF:
                return R.drawable.file_pdf;
            case FileItem.FILE_TYPE_WEB:
                return R.drawable.file_web;
            case FileItem.FILE_TYPE_DOC:
                return R.drawable.file_doc;
            case FileItem.FILE_TYPE_PPT:
                return R.drawable.file_ppt;
            case FileItem.FILE_TYPE_XLS:
                return R.drawable.file_xls;
            default:
                // Any file type not listed, including values unknown to FileItem, gets the generic
                // icon.
                return R.drawable.file_other;
        }
    }

    /**
     * 检测版本
     *
     * @param newVersion 要检测的版本
     * @param oldVersion 旧版本
     * @return 如果要检测的版本 大于 旧版本 返回 true,否则返回false
     */
    public static boolean isUpdataVersions(String newVersion, String oldVersion) {
        try {
            if (newVersion.equals(oldVersion))
                return false;
            // Hyphens are treated as dots, so "1.0-beta" splits into 1, 0, beta. The shorter list
            // is padded with "0", which makes "1.0" and "1.0.0" compare equal and return false.
            newVersion = newVersion.replaceAll("-", "\\.");
            oldVersion = oldVersion.replaceAll("-", "\\.");
            String[] newVs = newVersion.split("\\.");
            String[] oldVs = oldVersion.split("\\.");
            ArrayList<String> newVlist = new ArrayList<>();
            ArrayList<String> oldVlist = new ArrayList<>();
            newVlist.addAll(Arrays.asList(newVs));
            oldVlist.addAll(Arrays.asList(oldVs));
            if (newVlist.size() > oldVlist.size()) {
                int length = newVlist.size() - oldVlist.size();
                for (int i = 0; i < length; i++) {
                    oldVlist.add("0");
                }
            } else {
                int length = oldVlist.size() - newVlist.size();
                for (int i = 0; i < length; i++) {
                    newVlist.add("0");
                }
            }
            int position = 0;
            // The loop body always returns after one pass over newVlist, so it runs only once. The
            // first differing segment decides: "1.2.10" against "1.2.9" compares 10 with 9 and
            // returns true.
            while (true) {
                for (String s : newVlist) {
                    String v1 = s;
                    String v2 = oldVlist.get(position);
                    try {
                        int old = Integer.parseInt(v2);
                        int news = Integer.parseInt(v1);
                        if (news > old)
                            return true;
                        else if (news < old)
                            return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        int compras = v1.compareToIgnoreCase(v2);
                        if (compras < 0) {
                            return false;
                        } else if (compras > 0) {
                            return true;
                        }
                    }
                    position++;
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断最上层是否是视频页面
     *
     * @param context
     * @return
     */
    public static boolean isVideoActivityTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is read; an empty task list makes get(0) throw
        // IndexOutOfBoundsException.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        // True also when the top activity's class name lacks this app's package name, that is,
        // when another app's screen is on top.
        if (cn.getClassName().contains("VideoActivity") || !cn.getClassName().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断最上层是否是键盘鼠标页面
     *
     * @param context
     * @return
     */
    public static boolean isRemoteActivityTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        // Same test as the video check, with MouseControlActivity as the matched name.
        if (cn.getClassName().contains("MouseControlActivity") || !cn.getClassName().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 判断最上层是否是音乐页的页面
     *
     * @param context
     * @return
     */
    public static boolean isMusicActivityTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        // The top class name is logged on every call.
        Log.i("zxs", "isMusicActivityTopActivity: cn.getClassName() = " + cn.getClassName());
        // Matching is by substring, so any class whose name contains one of these names also
        // counts, as does any class outside this package.
        if (cn.getClassName().contains("MusicPlayingActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("MusicActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("HomeActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("RematchLrcDialog") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("OnlineRootActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("OnlineAlbumActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("OnlineArtistActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("OnlineDirectoryActivity") || !cn.getClassName().contains(context.getPackageName()) ||
                cn.getClassName().contains("MainActivity") || !cn.getClassName().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }


    public static String getUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        // Generated only once: a name-based UUID from model, codename and the current time, stored
        // under "uuid" in "config", so later calls return the stored value until app data is
        // cleared. apply() writes in the background.
        if (uuid == null) {
            byte[] buffer = String.format("%s-%s-%s", Build.MODEL, Build.VERSION.CODENAME, System.currentTimeMillis()).getBytes();
            uuid = UUID.nameUUIDFromBytes(buffer).toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }


    public static String getLocation(Context context, ZcpDevice device) {
        // A custom scene takes its text from the device. Unknown codes give null.
        switch (device.getSceneCode()) {
            case ZcpDevice.SCENE_CUSTOM:
                return device.getScene();
            case ZcpDevice.SCENE_LIVING_ROOM:
                return context.getString(R.string.living_room);
            case ZcpDevice.SCENE_BEDROOM:
                return context.getString(R.string.bedroom);
            case ZcpDevice.SCENE_HOME_THEATER:
                return context.getString(R.string.scene_home_theater);
            case ZcpDevice.SCENE_STUDY:
                return context.getString(R.string.scene_study);
            default:
                return null;
        }
    }

    /**
     * 获取app版本名
     *
     * @param mContext 上下文
     * @return
     */
    public static String getAppVersionName(Context mContext) {
        String versionName = "";
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // A missing or empty version name gives "", and so does a failed lookup, which is
            // logged first.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void checkSavedSmb(FileItem item) {
        String url = item.getUrl();
        if (url.startsWith("smb://")) {
            int c = url.indexOf('?');
            String path;
            if (c != -1) {
                path = url.substring(0, c);
            } else {
                path = url;
            }
            String smbPath = path.substring("smb://".length());
            if (smbPath.endsWith("/")) {
                smbPath = smbPath.substring(0, smbPath.length() - 1);
            }
            String[] strings = smbPath.split("/");
            if (strings.length < 3) {
                SmbInfoDao smbInfoDao = DatabaseManager.getSession().getSmbInfoDao();
                // The lookup key is the path before '?', trailing slash included, the same form
                // savedSmb stores, so both must keep cutting at the same point.
                SmbInfo smbInfo = smbInfoDao.queryBuilder().where(SmbInfoDao.Properties.Path.eq(path)).unique();
                if (smbInfo != null) {
                    UriParams params = new UriParams(url);
                    // ip and host are read from the current query through UriParams, with the
                    // saved values passed as the fallback argument; user and password always come
                    // from the saved row and are encoded. Any other query parameters are dropped.
                    item.setUrl(String.format("%s?ip=%s&host=%s&user=%s&password=%s"
                            , path, params.getString("ip", smbInfo.getIp()), params.getString("host", smbInfo.getHost()), Uri.encode(smbInfo.getUser()), Uri.encode(smbInfo.getPassword())));
                }
            }
        }
    }

    public static void savedSmb(FileItem item) {
        String url = item.getUrl();
        UriParams params = new UriParams(url);
        int c = url.indexOf('?');
        String path;
        if (c != -1) {
            path = url.substring(0, c);
        } else {
            path = url;
        }
        // Stores the full URL and its path before '?'; the path is the key checkSavedSmb queries
        // on.
        SmbInfo smbInfo = new SmbInfo();
        smbInfo.setUrl(url);
        smbInfo.setPath(path);
        smbInfo.setIp(params.getString("ip"));
        smbInfo.setHost(params.getString("host"));
        smbInfo.setUser(params.getString("user"));
        smbInfo.setPassword(params.getString("password"));
        SmbInfoDao smbInfoDao = DatabaseManager.getSession().getSmbInfoDao();
        // Each call inserts a new row; nothing here checks for an existing one with the same path.
        smbInfoDao.insert(smbInfo);
    }

    /**
     * 设置屏幕常亮
     *
     * @param context Activity
     */
    public static void setScreenOn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Reads "keep_screen_on" from the same "config" file getUuid uses, with false as default.
        boolean open = preferences.getBoolean("keep_screen_on", false);
        // context must be an Activity, otherwise the cast throws ClassCastException; the flag
        // applies only to that activity's window.
        if (open) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isConnect(String host, int port) {
        // Port 0 is taken to mean the default HTTP port 80.
        if (port == 0) {
            port = 80;
        }
        Socket socket = new Socket();
        try {
            // The 300 ms limit covers only the TCP connect; a host name is resolved in the
            // InetSocketAddress constructor before that limit applies, so this blocks and must
            // stay off the main thread.
            socket.connect(new InetSocketAddress(host, port), 300);
            return socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The socket is closed on both the success and failure paths, so the result only tells
            // whether a connection could be opened.
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String formatSampleRate(int sampleRate) {
        // Zero or negative rates give an empty string.
        if (sampleRate <= 0) {
            return "";
        }
        if (sampleRate >= 1000000) {
            // "%.2f" uses the default locale, so the decimal separator may be a comma; 2822400
            // gives "2.82 MHz".
            String s = String.format("%.2f", sampleRate / 1000000F);
            return s + " MHz";
        } if (sampleRate % 1000 == 0) {
            return sampleRate / 1000 + " kHz";
        } else {
            // Other rates go through float division: 44100 gives "44.1 kHz" and 22050 gives "22.05
            // kHz".
            return (sampleRate / 1000F) + " kHz";
        }
    }
}
