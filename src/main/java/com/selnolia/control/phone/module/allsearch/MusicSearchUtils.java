/*
 * Static helpers for the all-search screen. They save a query to search history, check whether a
 * platform tag supports a numeric search type, and map a tag to its Airable source number. They
 * also map a type number to the Airable search word. None of the helpers keep state, so they can
 * be called in any order.
 */
package com.selnolia.control.phone.module.allsearch;

import android.content.Context;

import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.allsearch.config.SearchTypeConstant;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

public class MusicSearchUtils {

    /**
     * Only hands the text to SPUtil.saveAllSearchText; how history entries are kept is decided
     * there.
     */
    public static void saveMusicPlatformSearchHistory(Context context, String text) {
        SPUtil.saveAllSearchText(context, text);
    }

    /**
     * Tags not listed keep the default list from SearchTypeConstant.types, and each listed tag
     * replaces it with its own subset. For example, "idagio" with type 0 returns false because its
     * list is {1, 2, 3}. A null platformTag throws NullPointerException, because Java's switch on
     * a String does.
     */
    public static boolean isSupportSearchType(String platformTag, int searchType) {
        int[] searchTypes = SearchTypeConstant.types;
        switch (platformTag) {
            case "deezer":
                searchTypes = new int[]{0, 1, 2, 3, 4, 5};
                break;
            case "qobuz":
            case "tidal":
                searchTypes = new int[]{0, 1, 2, 3};
                break;
            case "amazon":
                searchTypes = new int[]{0, 1, 2, 3, 4};
                break;
            case "highresaudio":
                searchTypes = new int[]{2, 3};
                break;
            case "neteasemusic":
                searchTypes = new int[]{0, 1, 2, 3, 5, 6};
                break;
            case "local":
                searchTypes = new int[]{0, 1, 2};
                break;
            case "idagio":
                searchTypes = new int[]{1, 2, 3};
                break;
        }
        for (int type : searchTypes) {
            if (type == searchType)
                return true;
        }
        return false;
    }

    /**
     * Returns 0 for any tag not listed, including "local" and "neteasemusic". A null tag throws,
     * as in isSupportSearchType.
     */
    public static int getAirableFromTypeByTag(String platformTag) {
        switch (platformTag) {
            case "deezer":
                return 17;
            case "tidal":
                return 9;
            case "qobuz":
                return 10;
            case "highresaudio":
                return 12;
            case "idagio":
                return 20;
            case "amazon":
                return 11;

        }
        return 0;
    }

    /**
     * 搜索内容的点击处理，目前各类型均无操作
     */
    public static void onItemClick(String searchType, SearchContentBean.DataBean item) {
        switch (searchType) {
            case "0":

                break;
            case "1":

                break;
            case "2":

                break;
            case "3":

                break;
            case "4":

                break;
            case "5":

                break;
            case "6":

                break;
        }

    }

    /**
     * Only the values 0 to 5 have a name; 6 and any other value give an empty string.
     */
    public static String getAirableSearchTag(int type) {
        switch (type) {
            case 0:
                return "track";
            case 1:
                return "artist";
            case 2:
                return "album";
            case 3:
                return "playlist";
            case 4:
                return "mix";
            case 5:
                return "podcast";

        }
        return "";
    }
    private String URL_GET_SEARCH_MUSIC_PLATFORM_LIST = "/ZidooMusicControl/v2/getSearchMusicPlatformList";
    private String URL_GET_SEARCH_CONTENT_TYPE_LIST = "/ZidooMusicControl/v2/getSearchContentTypeList";
    private String URL_SEARCH_PLATFORM_CONTENT_BY_TYPE = "/ZidooMusicControl/v2/searchPlatformContentByType";


}
