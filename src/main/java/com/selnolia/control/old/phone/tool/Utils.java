/*
 * Gathers stateless static helpers for the phone app: blocking HTTP GET and multipart upload
 * through OkHttp, IPv4 detection, time formatting and lyric-time parsing, keyword highlighting
 * that wraps matched characters in font tags, device URL building, Glide image loading, version
 * comparison, top-activity checks and small unit conversions. The class keeps no fields of its
 * own. Persistent values live in the "config" SharedPreferences (uuid, keep_screen_on) and in the
 * SmbInfo table. savedSmb writes rows to that table, and checkSavedSmb later reads them back to
 * fill credentials into SMB URLs.
 */
package com.selnolia.control.old.phone.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.SmbInfo;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineAlbumActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineArtistActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineDirectoryActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineRootActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.old.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.video.activity.VideoActivity;
import com.selnolia.control.phone.database.SmbInfoDao;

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

public class Utils {

    /**
     * Delegates to Objects.requireNonNull, so a null argument throws NullPointerException and any
     * other value is returned as passed.
     */
    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * Returns null only when Wi-Fi is switched off. An enabled radio still yields a dotted string
     * built from whatever getIpAddress reports, even without a connection.
     */
    public static String getWifiIp(Context context){
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if(wifiManager.isWifiEnabled()){
            int wifiInfo = wifiManager.getConnectionInfo().getIpAddress();
            // getIpAddress packs the address low byte first, so each octet is shifted out from the
            // bottom: 0x0101A8C0 gives 192.168.1.1.
            return  (wifiInfo & 0xFF) + "." +
                    ((wifiInfo >> 8 ) & 0xFF) + "." +
                    ((wifiInfo >> 16 ) & 0xFF) + "." +
                    (wifiInfo >> 24 & 0xFF);
        }
        return null;
    }



    /**
     * Runs synchronously on the calling thread with a new OkHttpClient for each call. Any
     * exception, including a network failure, is printed and becomes null, so callers must check
     * the result.
     */
    public static String connect(String url){
        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).get().build();
            Response response = httpClient.newCall(request).execute();
            // The body is read whatever the HTTP status is, so an error page comes back as an
            // ordinary string.
            return response.body().string();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the whole file as a single multipart part added without extra part headers, and
     * returns the response text. Any exception is printed and gives null.
     */
    public static String postFile(String url, File file){
        try {
            MediaType media = MediaType.parse("multipart/form-data");
            RequestBody requestBody = new MultipartBuilder().addPart(RequestBody.create(media, file)).build();
            OkHttpClient httpClient = new OkHttpClient();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            Response response = httpClient.newCall(request).execute();
            return  response.body().string();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches one dotted IPv4 address with octets 0 to 255. The 2[0-4]\d and 25[0-5] alternatives
     * cover 200 to 255, while [01]?\d\d? stops at 199.
     */
    private static final String IP_PATTERN = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";

    public static boolean isIpAddress(String ip){
        return ip.matches(IP_PATTERN);
    }

    public static String findIpAddress(String url){
        Pattern pattern = Pattern.compile(IP_PATTERN);
        Matcher matcher = pattern.matcher(url);
        if(matcher.find()){
            return matcher.group();
        }
        return null;
    }

    /**
     * 毫秒转时间
     * @param millSecond
     * @return
     */
    public static String millSecondToTime(long millSecond){
        // The sub-second remainder is dropped by integer division, so 61999 ms becomes 61 s and is
        // shown as 01:01.
        int duration = (int) (millSecond / 1000);
        int min = duration / 60;
        int hour = min / 60;
        int se = duration % 60;
        min = min % 60;
        String t;
        if(hour == 0) {
            // Minutes and seconds below ten get a "0" prefix. The hour field is never padded, so
            // 3723000 ms gives 1:02:03 and anything under an hour has only two fields.
            t =   String.format("%2s:%2s", min < 10 ? "0" + min : min, se < 10 ? "0" + se : se);
        }else {
            t = String.format("%s:%2s:%2s", hour, min < 10 ? "0" + min : min, se < 10 ? "0" + se : se);
        }
        return t;
    }

    /**
     * 秒转时间
     * @param second
     * @return
     */
    public static String secondToTime(int second){
        // Same layout as millSecondToTime, but the input is whole seconds: 125 gives 02:05 and
        // 3723 gives 1:02:03.
        int min = second / 60;
        int hour = min / 60;
        int se = second % 60;
        min = min % 60;
        String t;
        if(hour == 0) {
            t =   String.format("%2s:%2s", min < 10 ? "0" + min : min, se < 10 ? "0" + se : se);
        }else {
            t = String.format("%s:%2s:%2s", hour, min < 10 ? "0" + min : min, se < 10 ? "0" + se : se);
        }
        return t;
    }

    /**
     * 获得歌词时间
     * @param time
     * @return
     */
    public static int formatTocc(String time){
        // "mm:ss" counts minutes and seconds, and "mm:ss:xx" adds the last field as hundredths, so
        // "01:02:50" gives 60000 + 2000 + 500 = 62500 ms.
        int msc = 0;
        int index = time.indexOf(":");
        int lastIndex = time.lastIndexOf(":");
        int length = time.length();
        try{
            if(index == lastIndex){
                msc =  Integer.parseInt(time.substring(0, index)) * 60 * 1000
                        + Integer.parseInt(time.substring(index + 1, length)) * 1000;
            }else{
                msc =  Integer.parseInt(time.substring(0, index)) * 60 * 1000
                        + Integer.parseInt(time.substring(index + 1, lastIndex)) * 1000
                        + Integer.parseInt(time.substring(lastIndex + 1, length)) * 10;
            }
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return msc;
    }

    /**
     * 关键词匹配名字
     * @param name
     * @param keyword
     * @param outputFormat
     * @return
     */
    public static String matchKeyword(String name, String keyword, HanyuPinyinOutputFormat outputFormat){
        // Finds the keyword characters in order in the name, scanning forward from pos for each
        // one, and wraps each run of consecutive matches in one font tag. Example: name "Abc",
        // keyword "AC" gives a tagged "A", a plain "b", then a tagged "c". Null means some keyword
        // character has no match in the rest of the name.
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        boolean isMatch;
        boolean notFound;
        int pos = 0;
        for(int i = 0 ; i < keyword.length(); i++){
            char key = keyword.charAt(i);
            notFound = true;
            while (pos < name.length()){
                char value = name.charAt(pos);
                try {
                    // For a Chinese character, the first letter of its first pinyin reading stands
                    // in for it in the comparison. Other characters get null from PinyinHelper and
                    // are compared as they are.
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(value, outputFormat);
                    if(pinyin != null){
                        value = pinyin[0].charAt(0);
                    }
                }catch (BadHanyuPinyinOutputFormatCombination combination){
                    // 保留原字符
                }
                isMatch =  value == key;
                // A lowercase ASCII letter is shifted to uppercase and compared again, so a
                // lowercase name letter matches an uppercase keyword letter but not the reverse.
                if(!isMatch && value >= 'a' && value <= 'z'){
                    value -= 32;
                    isMatch = value == key;
                }
                if(isMatch){
                    // The original name character is kept in the output, not its pinyin letter.
                    temp.append(name.charAt(pos));
                    pos++;
                    notFound = false;
                    break;
                }else{
                    // A non-matching character ends the current run, so the run is flushed inside
                    // its tag before the character is copied as plain text.
                    if(temp.length() > 0){
                        sb.append("<font color=\"#29a73b\">");
                        sb.append(temp);
                        sb.append("</font>");
                        sb.append(name.charAt(pos));
                        temp = new StringBuilder();
                    }else {
                        sb.append(name.charAt(pos));
                    }
                    pos++;
                }
            }
            // The name ran out before this keyword character was found.
            if(notFound){
                return null;
            }
        }
        // The last run is wrapped here. It is empty only when the keyword is empty, and then the
        // whole name follows an empty tag.
        sb.append("<font color=\"#29a73b\">");
        sb.append(temp);
        sb.append("</font>");
        // Characters after the last matched one are copied without highlighting.
        if(pos < name.length()){
            sb.append(name.substring(pos));
        }
        return sb.toString();
    }

    /**
     * 关键词匹配名字
     * @param name
     * @param keyword
     * @return
     */
    public static String matchName(String name, String keyword){
        // Order does not matter here, unlike matchKeyword. Each name character that equals any
        // keyword character is wrapped in its own tag, and the rest are copied, so name "abc" with
        // keyword "ca" tags a and c separately. Null comes back when nothing matched, which
        // includes an empty keyword.
        char[] nameChars = name.toCharArray();
        char[] keywordChars = keyword.toCharArray();
        boolean isMatch = false;
        StringBuilder nameBuilder = new StringBuilder();
        for(char nameChar : nameChars){
            for(int i = 0 ; i < keywordChars.length; i++){
                if(nameChar == keywordChars[i]){
                    nameBuilder.append("<font color=\"#29a73b\">");
                    nameBuilder.append(nameChar);
                    nameBuilder.append("</font>");
                    isMatch = true;
                    break;
                }else if(i == keywordChars.length - 1){
                    nameBuilder.append(nameChar);
                }
            }
        }
        if(isMatch){
            return nameBuilder.toString();
        }
        return null;
    }

    /**
     * From API 24 the first entry of the locale list is used, and older releases read the single
     * locale field. The result is a language code such as "en".
     */
    public static String getLanguage(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            return context.getResources().getConfiguration().locale.getLanguage();
        }
    }

    /**
     * 构建URL
     * @param device
     * @param format
     * @param params
     * @return
     */
    public static HttpRequestBuilder build(ZcpDevice device, String format, Object... params) {
        // Each String argument is form-encoded as UTF-8 before it is put into format, so "a b"
        // becomes "a+b". Other types pass through unchanged.
        Object[] objects = new Object[params.length];
        for(int i = 0; i < params.length; i++){
            Object obj = params[i];
            if(obj instanceof String){
                try {
                    obj = URLEncoder.encode((String) obj, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            objects[i] = obj;
        }
        String url = toUrl(device, String.format(format, objects));
        return HttpRequestBuilder.builder(url);
    }

    /**
     * A null device is logged and produces an empty string, so build then returns a builder for an
     * empty URL instead of throwing.
     */
    private static String toUrl(ZcpDevice device, String uri){
        if(device == null){
            Log.e("toUrl", "device is null");
            return "";
        }
        return String.format("http://%s:%s%s", device.getHost(), device.getPort(), uri);
    }

    public static void breakEvent(View view){
        // 拦截所有触摸事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    v.performClick();
                }
                return true;
            }
        });
    }

    /**
     * 加载电影海报背景
     * @param context
     */
    public static void loadPosterBackdrop(Context context, ZcpDevice device, int id, ImageView imageView, int width, int height){
        // The backdrop is cached on disk under a signature built from the host and
        // PosterWall.sSignature, so a cached image is reused until either of them changes. The
        // timeout is 60000 ms, and device must be non-null because its host is read here.
        RequestOptions options = new RequestOptions()
                // ALL 全缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(1000 * 60)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                // 设置错误图片
                .error(R.drawable.old_app_video_default_background)
                // 设置占位图片
                .placeholder(R.drawable.old_app_video_default_background)
                .centerCrop();

        // The id and the requested pixel width and height go into the query string, so each size
        // is cached separately.
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s/ZidooPoster/v2/getBackdrop?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), id, width, height))
                .into(imageView);
    }

    /**
     * 加载背景图 ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView){
        // Nothing is cached on disk, so every call fetches url again. centerInside keeps the whole
        // image visible, and there is an error drawable but no placeholder.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 缓存策略
                .timeout(1000 * 60)
                .error(R.drawable.old_app_video_default_background)
                .centerInside();
        Glide.with(context).asBitmap()
                .apply(options)
                .load(url)
                .into(imageView);
    }

    /**
     * Glide使用工具类
     */
    public static void glideUtil(final Context context,  ZcpDevice device, final ImageView view, String Url, int resPic) {
        // Both the memory and the disk cache are skipped, with an 8000 ms timeout, so every load
        // goes to the device. resPic shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true) // 不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 缓存策略
                .timeout(1000 * 8)
                .placeholder(resPic).error(resPic);
        // Url is appended after the "/SelnoliaPoster/v2/" segment, so a leading slash in Url would
        // produce a double slash.
        Glide.with(context).asBitmap().apply(options)
                .load(String.format("http://%s:%s/SelnoliaPoster/v2/%s", device.getHost(), device.getPort(), Url))
                .into(view);
    }

    /**
     * Glide使用工具类
     */
    public static void settingIcon(Context context, ZcpDevice device, final ImageView view, String Url, int resPic) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true) // 不缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 缓存策略
                .timeout(1000 * 8)
                .placeholder(resPic).error(resPic);
        // Url follows the port directly here, unlike in glideUtil, so it must start with its own
        // slash, for example "/icon.png".
        String url =  String.format("http://%s:%s%s", device.getHost(), device.getPort(), Url);
        Glide.with(context).asBitmap().apply(options)
                .load(url)
                .into(view);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp (Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28 px at density 2.75 gives about 10.18 + 0.5,
        // which truncates to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 判断字符串是否为空
     * @param str
     * @return
     */
    public static boolean isEmpty(String str){
        // The literal texts "null" and "NULL" count as empty, but "Null" does not.
        if(str == null || "".equals(str) || "null".equals(str) || "NULL".equals(str)){
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only space, tab, CR and LF count as blank. Any other character, including a
            // non-breaking space, makes the string non-empty.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static int getFileItemIcon(FileItem fileItem){
        // Special entries such as storage roots, network mounts and devices, back and rescan are
        // decided by type first. Only when the type is none of these is the icon chosen from the
        // file type.
        switch (fileItem.getType()){
            case FileItem.TYPE_FAVORITES:
                return R.drawable.old_app_ic_file_favorite;
            case FileItem.TYPE_FLASH:
            case FileItem.TYPE_USB:
                return R.drawable.old_app_ic_file_storage;
            case FileItem.TYPE_SMB_MOUNT:
                return R.drawable.old_app_ic_smb_mount;
            case FileItem.TYPE_NFS_MOUNT:
                return R.drawable.old_app_ic_nfs_mount;
            case FileItem.TYPE_SMB:
                return R.drawable.old_app_ic_smb;
            case FileItem.TYPE_NFS:
                return R.drawable.old_app_ic_nfs;
            case FileItem.TYPE_SMB_DEVICE:
                return R.drawable.old_app_ic_smb_device;
            case FileItem.TYPE_NFS_DEVICE:
                return R.drawable.old_app_ic_nfs_device;
            case FileItem.TYPE_CD:
                return R.drawable.old_app_ic_file_cd;
            case FileItem.TYPE_UPNP:
                return R.drawable.old_app_ic_upnp;
            case FileItem.TYPE_UPNP_DEVICE:
                return R.drawable.old_app_ic_upnp_device;
            case FileItem.TYPE_BACK:
                return R.drawable.old_app_ic_file_back;
            case FileItem.TYPE_RESCAN_SMB:
            case FileItem.TYPE_RESCAN_NFS:
            case FileItem.TYPE_RESCAN_UPNP:
                return R.drawable.old_app_ic_file_search;
            default:
                switch (fileItem.getFileType()){
                    case FileItem.FILE_TYPE_DIR:
                        return R.drawable.old_app_file_folder;
                    case FileItem.FILE_TYPE_MUSIC:
                        return R.drawable.old_app_file_music;
                    case FileItem.FILE_TYPE_MOVIE:
                        return R.drawable.old_app_file_movie;
                    case FileItem.FILE_TYPE_IMAGE:
                        return R.drawable.old_app_file_image;
                    case FileItem.FILE_TYPE_TXT:
                        return R.drawable.old_app_file_txt;
                    case FileItem.FILE_TYPE_APK:
                        return R.drawable.old_app_file_apk;
                    case FileItem.FILE_TYPE_PDF:
                        return R.drawable.old_app_file_pdf;
                    case FileItem.FILE_TYPE_DOC:
                        return R.drawable.old_app_file_doc;
                    case FileItem.FILE_TYPE_XLS:
                        return R.drawable.old_app_file_xls;
                    case FileItem.FILE_TYPE_PPT:
                        return R.drawable.old_app_file_ppt;
                    case FileItem.FILE_TYPE_WEB:
                        return R.drawable.old_app_file_web;
                    case FileItem.FILE_TYPE_ZIP:
                        return R.drawable.old_app_file_zip;
                    case FileItem.FILE_TYPE_OTHER:
                    default:
                        return R.drawable.old_app_file_other;
                }
        }
    }

    /**
     * 判断版本是否需要更新
     * @param newVersion
     * @param oldVersion
     * @return
     */
    public static boolean isUpdataVersions(String newVersion, String oldVersion) {
        // Only exact string equality returns false early. When every part compares equal after
        // padding, for example "1.2" against "1.2.0", the method falls through and returns false.
        // A null argument ends in the outer catch and returns false.
        try {
            // 版本相同 无需更新
            if(newVersion.equals(oldVersion)){
                return false;
            }
            // Hyphens are treated as separators, so "1.2-3" is compared part by part as 1, 2, 3.
            newVersion = newVersion.replaceAll("-", ".");
            oldVersion = oldVersion.replaceAll("-", ".");
            // 将.划分为数组
            final String[] versionStringUp = newVersion.split("\\.");
            final String[] versionString = oldVersion.split("\\.");

            List<String> versionListUp = new ArrayList<>();
            List<String> versionList = new ArrayList<>();
            versionListUp.addAll(Arrays.asList(versionStringUp));
            versionList.addAll(Arrays.asList(versionString));
            // 判断版本长度 0.0.0 0.0
            if(versionListUp.size() > versionList.size()){
                // 添加长度之间的差差值
                int change = versionListUp.size() - versionList.size();
                // The shorter list is padded with "0" so both lists have equal length. New "1.2"
                // against old "1.2.1" then compares 0 with 1 in the third place and returns false.
                for(int i = 0 ; i < change ; i++){
                    versionList.add("0");
                }
            }else {
                // 添加长度之间的差差值
                int change = versionList.size() - versionListUp.size();
                for(int i = 0 ; i < change ; i++){
                    versionListUp.add("0");
                }
            }

            // The first unequal part decides the result. Numeric parts compare as integers, so
            // "1.10" counts as newer than "1.9".
            for (int i = 0; i < versionListUp.size(); i++) {
                String versionUp = versionListUp.get(i);//新版本
                String version = versionList.get(i);//旧版本
                // 非数字部分按字符串比较
                try {
                    int newV = Integer.valueOf(versionUp);
                    int oldV = Integer.valueOf(version);
                    // 比较版本 新版本大于旧的版本
                    if(newV > oldV){
                        return true;
                    }else if(newV < oldV) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When either part is not an integer, the two parts are compared as text
                    // ignoring case. "2b" against "2a" returns true, while "10a" against "9a"
                    // returns false because '1' sorts before '9'.
                    int b = versionUp.compareToIgnoreCase(version);
                    if(b < 0){
                        return false;
                    }else if(b > 0){
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 判断视频播放界面是否在顶端
     * @param context
     * @return
     */
    public static boolean isVideoActivityTopActivity(Context context){
        // Looks only at the top activity of the most recent task. The result is true for
        // VideoActivity or for any class outside this app's package, and false for every other
        // screen of this app.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        ComponentName componentName = list.get(0).topActivity;
        if (componentName.getClassName().contains(VideoActivity.class.getName())) {
            return true;
        }else if(!componentName.getClassName().contains("com.selnolia.control.old.phone")){//不是应用的界面
            return true;
        }
        return false;
    }

    /**
     * The result is true for MusicPlayingActivity, MusicActivity, RematchLrcDialog, the four
     * Online activities and any class outside this app's package. It is false for HomeActivity and
     * for every other class in the package.
     */
    public static boolean isMusicActivityTopActivity(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        ComponentName componentName = list.get(0).topActivity;

        if (componentName.getClassName().contains(MusicPlayingActivity.class.getName())) {
            return true;
        } else if (componentName.getClassName().contains("com.selnolia.control.old.phone")) {
            if (componentName.getClassName().contains(MusicActivity.class.getName())) {
                return true;
            }
            else if (componentName.getClassName().contains("com.selnolia.control.old.phone")) {
                if (componentName.getClassName().contains(HomeActivity.class.getName())) {
                    return false;
                }
                else if (componentName.getClassName().contains("com.selnolia.control.old.phone")) {
                    if (componentName.getClassName().contains(RematchLrcDialog.class.getName())) {
                        return true;
                    }else if(componentName.getClassName().contains("com.selnolia.control.old.phone")){
                        if(componentName.getClassName().contains(OnlineRootActivity.class.getName())){
                            return true;
                        }
                        else if(componentName.getClassName().contains("com.selnolia.control.old.phone")){
                            if(componentName.getClassName().contains(OnlineAlbumActivity.class.getName())){
                                return true;
                            }
                            else if(componentName.getClassName().contains("com.selnolia.control.old.phone")){
                                if(componentName.getClassName().contains(OnlineArtistActivity.class.getName())){
                                    return true;
                                }else if(componentName.getClassName().contains("com.selnolia.control.old.phone")){
                                    if(componentName.getClassName().contains(OnlineDirectoryActivity.class.getName())){
                                        return true;
                                    }else if(componentName.getClassName().contains("com.selnolia.control.old.phone")){
                                        return false;
                                    }else{
                                        return true;
                                    }
                                }else{
                                    return true;
                                }
                            }else{
                                return true;
                            }
                        }else{
                            return true;
                        }
                    }else{
                        return true;
                    }
                }
                else {//不是应用的界面
                    return true;
                }
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
    }

    /**
     * The id is created once and then always read back from "config". It is a name-based UUID of
     * model, codename and current time, so two phones of the same model still get different ids.
     */
    public static String getUuid(Context context) {
        SharedPreferences config = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String id = config.getString("uuid", null);
        if (id != null) {
            return id;
        }
        byte[] bs = String.format("%s-%s-%s", Build.MODEL, Build.VERSION.CODENAME, System.currentTimeMillis()).getBytes();
        UUID nameUUIDFromBytes = UUID.nameUUIDFromBytes(bs);
        id = nameUUIDFromBytes.toString();
        // apply writes in the background, and the value is already in the preferences object for
        // the next read.
        config.edit().putString("uuid", id).apply();
        return id;
    }

    public static String getLocation(Context context, ZcpDevice zcpDevice){
        // Codes 0 to 3 map to fixed localized room names, -1 means a custom name taken from
        // getScene, and any other code gives null.
        int location = zcpDevice.getSceneCode();
        switch (location){
            case 0:
                return context.getString(R.string.old_app_living_room);
            case 1:
                return context.getString(R.string.old_app_bedroom);
            case 2:
                return context.getString(R.string.old_app_scene_home_theater);
            case 3:
                return context.getString(R.string.old_app_scene_study);
            case -1:
                return zcpDevice.getScene();
            default:
                return null;
        }
    }

    /**
     * Returns "" when versionName is null or empty, or when the lookup throws; the exception is
     * logged.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void checkSavedSmb(FileItem smb){
        String url = smb.getUrl();
        if(!url.startsWith("smb://")){
            return;
        }
        int index = url.indexOf('?');
        String path = index != -1 ? url.substring(0, index) : url;
        String share = path.substring(6);
        if(share.endsWith("/")){
            share = share.substring(0, share.length() - 1);
        }
        String[] dirs = share.split("/");
        if(dirs.length >= 3){
            return;
        }
        SmbInfo smbInfo = DatabaseManager.getSession().getSmbInfoDao().queryBuilder()
                .where(SmbInfoDao.Properties.Path.eq(path))
                .unique();
        if(smbInfo != null){
            UriParams uriParams = new UriParams(url);
            // The item's own ip and host query values are kept when present, falling back to the
            // stored ones. User and password always come from the stored row and are
            // percent-encoded with Uri.encode.
            url = String.format("%s?ip=%s&host=%s&user=%s&password=%s",
                    path,
                    uriParams.getString("ip", smbInfo.getIp()),
                    uriParams.getString("host", smbInfo.getHost()),
                    Uri.encode(smbInfo.getUser()), Uri.encode(smbInfo.getPassword()));
            smb.setUrl(url);
        }
    }

    /**
     * Each call inserts a new row holding the full URL, the path without its query, and the ip,
     * host, user and password query values.
     */
    public static void savedSmb(FileItem smb){
        String url = smb.getUrl();
        UriParams uriParams = new UriParams(url);
        int index = url.indexOf('?');
        String path = index != -1 ? url.substring(0, index) : url;
        SmbInfo smbInfo = new SmbInfo();
        smbInfo.setUrl(url);
        smbInfo.setPath(path);
        smbInfo.setIp(uriParams.getString("ip"));
        smbInfo.setHost(uriParams.getString("host"));
        smbInfo.setUser(uriParams.getString("user"));
        smbInfo.setPassword(uriParams.getString("password"));
        DatabaseManager.getSession().getSmbInfoDao().insert(smbInfo);
    }

    public static void setScreenOn(Context context){
        // The preference defaults to false, so the flag is cleared until the user turns it on.
        // context must be an Activity, or the cast throws ClassCastException.
        boolean keep_screen_on = context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("keep_screen_on", false);
        if(keep_screen_on){
            ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static boolean isConnect(String url, int port){
        // Tests reachability with a TCP connect that blocks the calling thread for up to 300 ms.
        // Any IOException, including a timeout, gives false, and the finally block closes the
        // socket in every case.
        Socket socket = new Socket();
        try {
            if(port == 0){
                // Port 0 is taken to mean the default HTTP port.
                port = 80;
            }
            socket.connect(new InetSocketAddress(url, port), 300);
            return socket.isConnected();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String formatSampleRate(int sampleRate){
        // A zero or negative rate gives an empty string.
        if(sampleRate <= 0){
            return "";
        }
        if(sampleRate >= 1000000){
            // From 1000000 Hz upward, the value is shown in MHz with two decimals in the default
            // locale, so 2822400 gives "2.82 MHz".
            return String.format("%.2f", sampleRate / 1000000f) + " MHz";
        }
        // Whole kilohertz print as integers (48000 gives "48 KHz"), and other rates print as a
        // float (44100 gives "44.1 KHz").
        if ((sampleRate % 1000) == 0 ){
            return (sampleRate / 1000) + " KHz";
        }
        return (sampleRate / 1000f) + " KHz";
    }
}
