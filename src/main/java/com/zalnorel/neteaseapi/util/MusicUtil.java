/*
 * Helpers over the music beans. They join artist names, collect track ids and map quality level
 * names to bitrates. They also choose the audio level to request from a track's level and the
 * user's stored level and VIP type, read from NeteaseCloudConfig, and report the device language
 * and whether a list has any playable track.
 */
package com.zalnorel.neteaseapi.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;

import java.util.ArrayList;
import java.util.List;

public class MusicUtil {

    public static String getArtistName(List<Artist> artistList) {
        if (artistList == null || artistList.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0 ; i < artistList.size(); i++) {
            Artist artist = artistList.get(i);
            String name = artist.getName();
            // Testing for an empty builder rather than i == 0 means a leading empty name gets no
            // separator before the next; [A, B, C] gives "A / B / C".
            if (sb.toString().equals("")) {
                sb.append(name);
                continue;
            }

            sb.append(" / ");
            sb.append(name);
        }
        return sb.toString();
    }

    public static List<String> getMusicIdList(List<MusicInfo> list) {
        List<String> list_ = new ArrayList<>();
        // The list must not be null; ids keep the input order.
        for (MusicInfo musicInfo : list) {
            list_.add(musicInfo.getId());
        }
        return list_;
    }

    public static int getMusicBitrateByLevel(String level) {
        // A null level throws from the switch; any unlisted name, including hires and the higher
        // tiers, maps to 1999.
        switch (level) {
            case "none":
                return 0;

            case "standard":
                return 128;

            case "higher":
                return 192;

            case "exhigh":
                return 320;

            case "lossless":
                return 999;
        }

        return 1999;
    }

    public static String getMatchedAudioLevel(Context context, String level) {
        /*
         * none      : 无音乐
         * standard  : 标准
         * higher    : 较高
         * exhigh    : 极高
         * lossless  : 无损
         * hires     : Hi-Res
         * jyeffect  : 高清环绕声
         * jymaster  : 超清母带
         * sky       : 沉浸环绕声
         * dolby     : 杜比全景声
         */
        String[] QUALITIES = new String[] {"standard", "exhigh", "lossless", "hires", "jyeffect", "jymaster", "sky", "dolby"};
        //歌单中的音质等级
        int plMatch = 0;
        //用户账号中的音质等级
        int usMatch = 0;
        // QUALITIES runs from lowest to highest; a level not found leaves index 0, which is
        // "standard", for both the track and the user.
        for (int i = 0; i < 8; i++) {
            if (QUALITIES[i].equals(level)) {
                plMatch = i;
                break;
            }
        }
        String userLevel = NeteaseCloudConfig.getNeteaseAudioLevel(context);
        for (int i = 0; i < 8; i++) {
            if (QUALITIES[i].equals(userLevel)) {
                usMatch = i;
                break;
            }
        }
        // A track offering less than the user's setting is capped at the track's own level.
        if (plMatch < usMatch) return QUALITIES[plMatch];


        String level_ = QUALITIES[usMatch];

        String vip_ = NeteaseCloudConfig.getNeteaseVipType(context);
        // A non-empty VIP type other than svip drops jymaster and sky one step: sky (6) becomes
        // jymaster (5), and jymaster becomes jyeffect (4). Example: track dolby (7), user sky (6)
        // and VIP "vip" return "jymaster". An empty VIP type skips the step down.
        if (!TextUtils.isEmpty(vip_) && !vip_.equals("svip") &&
                (level_.equals("jymaster") || level_.equals("sky"))) {
            return QUALITIES[usMatch-1];
        }

        return QUALITIES[usMatch];
    }

    public static boolean isHighAudioLevel(String level) {
        String[] QUALITIES = new String[] {"jymaster", "jyeffect", "sky"};
        boolean high = false;
        // Only these three names return true; null or any other level returns false.
        for (int i = 0; i < 3; i++) {
            if (QUALITIES[i].equals(level)) {
                high = true;
                break;
            }
        }
        return high;
    }

    public static String getLanguage(Context context) {
        String language;
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // releases expose a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        return language;
    }

    public static boolean hasExistPlayableMusic(List<MusicInfo> list) {
        // Returns on the first playable entry; an empty list gives false.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCanPlay()) return true;
        }

        return false;
    }
}
