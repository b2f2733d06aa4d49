/*
 * Picks media URLs from lists of sized image entries and builds the list of music-service entries
 * a device may show. The four finder methods share one scan: each entry's first size value is
 * compared with a target width, and the closest entry that passes a per-method test wins. Errors
 * are caught, so the caller gets null or the best pick so far. The service list comes from a
 * stored, prefixed Base64 JSON config that getMusicServiceContentList decodes and filters by the
 * device's model, language and nation code. initMusicData can then narrow that list with
 * getSupportMusicServiceContentList to tags the device reports that also appear in the fixed local
 * tag list.
 */
package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class OnlineUtils {

    /**
     * Runs the findBestImage scan with the attribute word "light"; the result is null when no
     * entry qualifies.
     */
    public static String getLightImage(List<OnlineRootBean.ImagesBean> imagesBeans, int imageW) {
        return findBestImage(imagesBeans, imageW, true);
    }

    /**
     * Runs the findBestImage scan with the attribute word "dark".
     */
    public static String getDarkImage(List<OnlineRootBean.ImagesBean> imagesBeans, int imageW) {
        return findBestImage(imagesBeans, imageW, false);
    }

    /**
     * Returns the URL of the qualifying entry whose first size value is nearest designW. With
     * designW 500 and sizes 480, 520 and 600, the gaps are 20, 20 and 100. The 480 entry wins
     * because a later entry must have a strictly smaller gap to replace the pick, so ties keep the
     * earlier entry. A null list throws inside the try and returns null.
     */
    public static String findBestImage(List<OnlineRootBean.ImagesBean> imagesBeans, int designW, boolean isLight) {
        String darkImage = null;
        // minParam stays -1 until some entry passes the attribute test, so entries rejected by
        // that test never block later ones, whatever their gap.
        int minParam = -1;
        try {
            String atr = isLight ? "light" : "dark";
            for (int i = 0; i < imagesBeans.size(); i++) {
                OnlineRootBean.ImagesBean imagesBean = imagesBeans.get(i);
                // Only the first size value counts. A null or empty size list throws here, and the
                // catch returns the pick made before this entry.
                int imageSize = imagesBean.getSize().get(0);
                int x = designW - imageSize;
                int gap = Math.abs(x);
                //取尺寸最接近的图片
                if (minParam < 0 || (gap >= 0 && gap < minParam)) {
                    //过滤不符合att的
                    if (imagesBean.getAttributes() == null || !(imagesBean.getAttributes().contains(atr)
                            || !imagesBean.getAttributes().contains("logo"))) {
                        // Stores the accepted entry's gap, which any later entry must strictly
                        // beat.
                        minParam = Math.abs(x);
                        darkImage = imagesBean.getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return darkImage;
    }

    /**
     * Uses the same nearest-size scan as findBestImage; only the attribute test differs, checking
     * the word "app" where findBestImage checks "logo".
     */
    public static String findBestIconImage(List<OnlineRootBean.ImagesBean> imagesBeans, int designW, boolean isLight) {
        String darkImage = null;
        int minParam = -1;
        try {
            String atr = isLight ? "light" : "dark";
            for (int i = 0; i < imagesBeans.size(); i++) {
                OnlineRootBean.ImagesBean imagesBean = imagesBeans.get(i);
                int imageSize = imagesBean.getSize().get(0);
                int x = designW - imageSize;
                int gap = Math.abs(x);
                //取尺寸最接近的图片
                if (minParam < 0 || (gap >= 0 && gap < minParam)) {
                    //过滤不符合att的
                    if (imagesBean.getAttributes() == null || !(imagesBean.getAttributes().contains(atr)
                            || !imagesBean.getAttributes().contains("app"))) {
                        minParam = Math.abs(x);
                        darkImage = imagesBean.getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return darkImage;
    }

    /**
     * Uses the same nearest-size scan, but the attribute test depends on minParam. While nothing
     * has been picked, any entry passes. After that, an entry replaces the pick only if it has no
     * attribute list or its list lacks the theme word.
     */
    public static String findDirectoryImage(List<OnlineRootBean.ImagesBean> imagesBeans, int designW, boolean isLight) {
        String darkImage = null;
        int minParam = -1;
        try {
            String atr = isLight ? "light" : "dark";
            for (int i = 0; i < imagesBeans.size(); i++) {
                OnlineRootBean.ImagesBean imagesBean = imagesBeans.get(i);
                int imageSize = imagesBean.getSize().get(0);
                int x = designW - imageSize;
                int gap = Math.abs(x);
                //取尺寸最接近的图片
                if (minParam < 0 || (gap >= 0 && gap < minParam)) {
                    //过滤不符合att的
                    if (imagesBean.getAttributes() == null || !(imagesBean.getAttributes().contains(atr)
                            && minParam >= 0)) {
                        minParam = Math.abs(x);
                        darkImage = imagesBean.getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return darkImage;
    }

    /*查找视频*/
    public static String findVideo(List<OnlineRootBean.ImagesBean> imagesBeans) {
        // Uses a target width of 500 for callers that give none.
        return findVideo(imagesBeans, 500);
    }

    /**
     * Uses the same nearest-size scan, but an entry qualifies only when its type string contains
     * "mp4". Entries with a null type are never picked, and null comes back when no entry is mp4.
     */
    public static String findVideo(List<OnlineRootBean.ImagesBean> imagesBeans, int designW) {
        String video = null;
        int minParam = -1;
        try {

            for (int i = 0; i < imagesBeans.size(); i++) {
                OnlineRootBean.ImagesBean imagesBean = imagesBeans.get(i);
                int imageSize = imagesBean.getSize().get(0);
                int x = designW - imageSize;
                int gap = Math.abs(x);
                if (minParam < 0 || (gap >= 0 && gap < minParam)) {
                    //只取mp4类型
                    if (imagesBean.getType() != null && imagesBean.getType().contains("mp4")) {
                        minParam = Math.abs(x);
                        video = imagesBean.getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video;
    }

    /**
     * 获取本地支持的配置服务元素
     */
    public static List<String> getLocalSupportMusicServerList() {
        // Builds a fresh 28-tag list on each call, so a caller may change it freely. Tags are
        // later matched with equals, so case matters; "tuneInradio" must match exactly.
        List<String> list = new ArrayList<>();
        list.add("tidal");
        list.add("qobuz");
        list.add("highresaudio");
        list.add("amazon");
        list.add("deezer");
        list.add("internetradio");
        list.add("radioparadise");
        list.add("idagio");
        list.add("neteasemusic");
        list.add("soundcloud");
        list.add("calmradio");
        list.add("sonymusic");
        list.add("kkboxmusic");
        list.add("tuneInradio");

        list.add("upnp");
        list.add("webdav");
        list.add("baiducloud");
        list.add("aliyuncloud");
        list.add("onedrive");
        list.add("dropbox");

        list.add("everemby");
        list.add("everplex");
        list.add("everjellyfin");
        list.add("tidalconnect");
        list.add("roonready");
        list.add("spotifyconnect");
        list.add("airplay");
        list.add("dlna");

        return list;
    }

    /**
     * 获取匹配的配置服务元素
     *
     * @param context
     * @param device
     * @return
     */
    public static List<OnlineConfigBean.DataBean.ContentsBean> getMusicServiceContentList(Context context, ZcpDevice device) {

        // Entries collect here and are returned even when an exception stops the work midway, so a
        // failure can yield a partial list.
        List<OnlineConfigBean.DataBean.ContentsBean> firstList = new ArrayList<>();
        try {
            // A missing or empty stored config skips all parsing and returns an empty list.
            String mMusicServiceData = SPUtil.getString(context, "config", "onlineConfig", "");
            if (!TextUtils.isEmpty(mMusicServiceData)) {
                String text = mMusicServiceData;
                String preName = "wGNTw";
                //去掉前缀后再Base64解码
                text = text.substring(preName.length());
                byte[] decoded = jcifs.util.Base64.decode(text);
                // The decoded bytes are turned into text with the platform's default charset.
                String musicServiceData = new String(decoded);

                Gson gson = new Gson();
                OnlineConfigBean config = gson.fromJson(musicServiceData, OnlineConfigBean.class);
                // With a null device nothing is filtered or added, so the result is empty.
                if (device != null) {
                    String name = device.getName();
                    List<OnlineConfigBean.DataBean> dataBeanList = config.getData();
                    String language = device.getLanguage();
                    // Concatenating with "" turns the nation code into text for the contains
                    // checks below.
                    String nationcode = "" + device.getNationcode();
                    int mode = 0; //1: 测试配置，不做筛选
                    String configUrl = device.getConfigUrl();
                    // A config URL naming either file switches to mode 1. In that mode each
                    // enabled phone child is added with no model, language or nation checks.
                    if (!TextUtils.isEmpty(configUrl)
                            && (configUrl.contains("zbob_musicservice_test.txt")
                            || configUrl.contains("zbob_musicservice.txt"))) {
                        mode = 1;
                    }
                    Log.v("OnlineUtils", "name = " + name);
                    Log.v("OnlineUtils", "language = " + language);
                    Log.v("OnlineUtils", "nationCode = " + nationcode);
                    for (OnlineConfigBean.DataBean dataBean : dataBeanList) {
                        // A group counts only if it is enabled, marked for phones and not tagged
                        // "musicapp". A null group tag throws and ends the whole scan.
                        if (dataBean.isEnble() && dataBean.isIsPhone() && !dataBean.getTag().equals("musicapp"))//排除手机不支持,及musicapp
                        {
                            // A header entry built from the group's name and tag goes in before
                            // the group's children, even when none of the children pass.
                            firstList.add(new OnlineConfigBean.DataBean.ContentsBean(dataBean.getName(), true, dataBean.getTag()));
                            for (OnlineConfigBean.DataBean.ContentsBean bean : dataBean.getContents()) {
                                // Each child of a qualifying group gets its group's tag, including
                                // children that are then filtered out.
                                bean.setParentTag(dataBean.getTag());
                                // A child must be enabled and flagged for phones or Android phones
                                // before any model, language or nation test.
                                if (bean.isEnble() && (bean.isPhone() || bean.isAndroidPhone())) {
                                    if (mode == 1) {
                                        firstList.add(bean);
                                    } else {
                                        // With modelOption set the device model is not checked;
                                        // otherwise the branch below first requires the child's
                                        // model to contain the device name.
                                        if (bean.isModelOption()) //不限机型
                                        {
                                            if (bean.isLanguageOption()) { //不限语言
                                                firstList.add(bean);
                                            } else {
                                                // A language list, when present, must contain the
                                                // device language, and then any nation list must
                                                // contain the nation code. Without a language list,
                                                // a nation list alone decides. When both are null,
                                                // the blacklists below decide.
                                                if (bean.getLanguage() != null) {
                                                    if (bean.getLanguage().contains(language)) {
                                                        if (bean.getNationCode() != null) {
                                                            if (bean.getNationCode().contains(nationcode)) {
                                                                firstList.add(bean);
                                                            }
                                                        } else {
                                                            firstList.add(bean);
                                                        }
                                                    }
                                                } else //language = null
                                                {
                                                    if (bean.getNationCode() != null) {
                                                        if (bean.getNationCode().contains(nationcode)) {
                                                            firstList.add(bean);
                                                        }
                                                    } else // nationCode = null
                                                    {
                                                        //用户区国家黑名单
                                                        if (bean.getUnLanguage() != null) {
                                                            //排除该国家对应的语言
                                                            if (!bean.getUnLanguage().contains(language)) {
                                                                // Reached when unLanguage is set and does not
                                                                // contain the device language; a null unNationCode
                                                                // then admits the child.
                                                                if (bean.getUnNationCode() != null) {
                                                                    if (!bean.getUnNationCode().contains(nationcode)) {
                                                                        firstList.add(bean);
                                                                    }
                                                                } else {
                                                                    firstList.add(bean);
                                                                }
                                                            }
                                                        } else //UnLanguage null
                                                        if (bean.getUnNationCode() != null) {
                                                            // With no language, nation or unLanguage list, a
                                                            // child passes only if it has an unNationCode list
                                                            // that lacks the nation code. A child with all four
                                                            // lists null is never added.
                                                            if (!bean.getUnNationCode().contains(nationcode)) {
                                                                firstList.add(bean);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else //型号配置
                                        {
                                            // A model-specific child needs the device name in its
                                            // model value, after which the same language and
                                            // nation rules apply. A null model throws and ends the
                                            // scan with a partial list.
                                            if (bean.getModel().contains(name)) {
                                                if (bean.isLanguageOption()) { //不限语言
                                                    firstList.add(bean);
                                                } else {
                                                    if (bean.getLanguage() != null) {
                                                        if (bean.getLanguage().contains(language)) {
                                                            if (bean.getNationCode() != null) {
                                                                if (bean.getNationCode().contains(nationcode)) {
                                                                    firstList.add(bean);
                                                                }
                                                            } else {
                                                                firstList.add(bean);
                                                            }
                                                        }
                                                    } else //language = null
                                                    {
                                                        if (bean.getNationCode() != null) {
                                                            // Prefixing "" changes nothing here, since
                                                            // nationcode is already a string.
                                                            if (bean.getNationCode().contains("" + nationcode)) {
                                                                firstList.add(bean);
                                                            }
                                                        } else // nationCode = null
                                                        {
                                                            //用户区国家黑名单
                                                            if (bean.getUnLanguage() != null) {
                                                                //排除该国家对应的语言
                                                                if (!bean.getUnLanguage().contains(language)) {
                                                                    if (bean.getUnNationCode() != null) {
                                                                        if (!bean.getUnNationCode().contains(nationcode)) {
                                                                            firstList.add(bean);
                                                                        }
                                                                    } else {
                                                                        firstList.add(bean);
                                                                    }
                                                                }
                                                            } else //UnLanguage null
                                                            if (bean.getUnNationCode() != null) {
                                                                if (!bean.getUnNationCode().contains(nationcode)) {
                                                                    firstList.add(bean);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only printed; entries added before it are still returned.
            e.printStackTrace();
        }
        return firstList;
    }

    /**
     * Loads the saved device from preferences and builds its service list. When tagData is given,
     * the list is narrowed to tags the device reports. Either path returns a new ArrayList, so
     * changing the result leaves the list it was copied from untouched.
     */
    public static ArrayList<OnlineConfigBean.DataBean.ContentsBean> initMusicData(Context context, JSONArray tagData) {
        List<OnlineConfigBean.DataBean.ContentsBean> fetchMusicList = getMusicServiceContentList(context, SPUtil.getDevice(context));
        ArrayList fetchList = new ArrayList(fetchMusicList);
        if (tagData != null) {
            List<OnlineConfigBean.DataBean.ContentsBean> filterList = getSupportMusicServiceContentList(fetchMusicList, tagData);
            fetchList = new ArrayList<>(filterList);
        }
        return fetchList;
    }

    /**
     * 筛选设备和本地都支持的配置服务元素
     *
     * @param list
     * @param serviceTag
     * @return
     */
    public static List<OnlineConfigBean.DataBean.ContentsBean> getSupportMusicServiceContentList(List<OnlineConfigBean.DataBean.ContentsBean> list, JSONArray serviceTag) {
        // A null serviceTag returns the given list itself rather than a copy.
        if (serviceTag != null) {
            try {
                List<OnlineConfigBean.DataBean.ContentsBean> filterList = new ArrayList<>();
                List<String> localSupportMusicServerList = OnlineUtils.getLocalSupportMusicServerList();
                for (OnlineConfigBean.DataBean.ContentsBean bean : list) {
                    String tag = bean.getTag();
                    // Header entries are kept without any check, so a header can remain with none
                    // of its children after filtering.
                    if (bean.isTitle()) {
                        filterList.add(bean);
                    } else {
                        // A child is added once for each matching entry in serviceTag, so a
                        // repeated tag adds it more than once. With serviceTag ["upnp","upnp"], a
                        // upnp child appears twice.
                        for (int i = 0; i < serviceTag.length(); i++) {
                            // A null child tag throws here, and the catch then returns the input
                            // list unfiltered.
                            if (tag.equals(serviceTag.getString(i)) && localSupportMusicServerList.contains(tag)) {
                                filterList.add(bean);
                            }
                        }
                    }
                }
                return filterList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when serviceTag is null or filtering failed, so the caller gets the unfiltered
        // list.
        return list;
    }
}
