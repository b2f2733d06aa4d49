/*
 * Builds HTTP GET requests to the selected device's music-control service and hands each one to
 * OkGo with a tag and callback supplied by the caller. The constructor reads the stored device
 * once and fixes baseUrl, and every method appends one path template to it. Responses reach the
 * caller only through the AbsCallback, which is typed to the bean for each endpoint. The tag lets
 * a caller cancel its pending requests together through OkGo.
 */
package com.selnolia.control.phone.module.allsearch.api;

import android.content.Context;
import android.net.Uri;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.selnolia.control.phone.module.allsearch.bean.PlatformBean;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.allsearch.bean.SearchTypeInfoBean;

public class AllSearchApi {
    private final ZcpDevice zcpDevice;
    private String baseUrl;
    private Context context;
    private String URL_GET_SEARCH_MUSIC_PLATFORM_LIST ="/SelnoliaMusicControl/v2/getSearchMusicPlatformList?tags=";
    private String URL_GET_SEARCH_MUSIC_PLATFORM_LIST2 ="/SelnoliaMusicControl/v2/getSearchMusicPlatformList?tags=%s&ignoreLogin=%s";
    private String URL_GET_SEARCH_CONTENT_TYPE_LIST ="/SelnoliaMusicControl/v2/getSearchContentTypeList?tags=";
    private String URL_SEARCH_PLATFORM_CONTENT_BY_TYPE ="/SelnoliaMusicControl/v2/searchPlatformContentByType?tags=%s&searchType=%s&keyword=%s";
    public AllSearchApi(Context context) {
        this.context=context;
        zcpDevice = SPUtil.getDevice(context);
        // This is computed once, so a device switch saved after construction needs a new
        // AllSearchApi.
        baseUrl = "http://" + zcpDevice.getHost() + ":" + zcpDevice.getPort();
    }
    public void getPlatformList( Object tag, String onlineTags, AbsCallback<PlatformBean> callBack){
        GetRequest<PlatformBean> request =OkGo.<PlatformBean>get( baseUrl + URL_GET_SEARCH_MUSIC_PLATFORM_LIST+onlineTags)
                .tag(tag);
        request.execute(callBack);
    }

    public void getPlatformList( Object tag, String onlineTags,boolean ignoreLogin, AbsCallback<PlatformBean>  callBack){
        // String.format writes ignoreLogin as true or false, and onlineTags goes in unencoded:
        // "tidal,qobuz" with true yields tags=tidal,qobuz&ignoreLogin=true.
        GetRequest<PlatformBean> request =OkGo.<PlatformBean>get( baseUrl + String.format(URL_GET_SEARCH_MUSIC_PLATFORM_LIST2, onlineTags, ignoreLogin))
                .tag(tag);
        request.execute(callBack);
    }

    public void getContentTypeList(Object tag, String onlineTags, AbsCallback<SearchTypeInfoBean> callBack){
        GetRequest<SearchTypeInfoBean> request =OkGo.<SearchTypeInfoBean>get( baseUrl + URL_GET_SEARCH_CONTENT_TYPE_LIST+onlineTags)
                .tag(tag);
        request.execute(callBack);
    }
    public void searchPlatformContentByType(Object tag, String onlineTags, String searchType, String keyWord, AbsCallback<SearchContentBean> callBack){
        // Only the keyword goes through Uri.encode, so "a b" becomes a%20b; onlineTags and
        // searchType are inserted as given.
        GetRequest<SearchContentBean> request =OkGo.<SearchContentBean>get( baseUrl + String.format(URL_SEARCH_PLATFORM_CONTENT_BY_TYPE, onlineTags, searchType, Uri.encode(keyWord)))
                .tag(tag);
        request.execute(callBack);
    }

}
