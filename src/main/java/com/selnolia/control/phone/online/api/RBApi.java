/*
 * Builds HTTP GET calls to the control service of the selected playback device, for browsing,
 * searching, favouring, deleting, playing, adding and editing stations. Each method fills an
 * RBConstant path template with String.format and turns it into a URL through Utils.toUrl with the
 * current device. It then hands the URL to getRequest, which returns an OkGo call. RBJsonConvert
 * parses the response into the bean type named by its anonymous subclass, and RxAdapter wraps the
 * call as an Observable. These requests carry no headers or signature.
 */
package com.selnolia.control.phone.online.api;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Observable;

public class RBApi {
    public static volatile RBApi api;
    /**
     * Replaced whenever getInstance receives a non-null device. If the first call passes null,
     * URLs are built with null until a later call supplies a device.
     */
    private ZcpDevice device;

    private RBApi(Context context, ZcpDevice device) {
        this.device = device;
    }

    /**
     * Returns the one shared instance. Requests are built against the device passed on the most
     * recent call, and later context arguments are not stored.
     */
    public static RBApi getInstance(Context context, ZcpDevice device) {
        if (api == null) {
            api = new RBApi(context, device);
        } else if (device != null) {
            api.device = device;
        }
        return api;
    }

    /**
     * Only the url is used. The request is tagged with this singleton.
     */
    private GetRequest getRequest(Context context, String url) {
        GetRequest request = OkGo.get(url);
        return request.tag(this);
    }

    /**
     * 获取首页列表
     *
     * @param context 上下文环境
     * @return
     */
    public Observable<RBHomeListBean> getRBHomeList(Context context) {
        String url = Utils.toUrl(device, RBConstant.RB_GET_RB_HOME_LIST);
        return getRequest(context, url).getCall(new RBJsonConvert<RBHomeListBean>() {
        }, RxAdapter.<RBHomeListBean>create());
    }

    /**
     * 获取电台列表
     *
     * @param context 上下文环境
     * @return
     */
    public Observable<RBHomeListDetailBean> getRBStations(Context context, int type, int offset, int limit) {
        // Example: type 2, offset 0 and limit 20 give
        // ".../getRBStations?type=2&offset=0&limit=20".
        String url = Utils.toUrl(device, String.format(RBConstant.RB_GET_RB_STATIONS, type, offset, limit));
        return getRequest(context, url).getCall(new RBJsonConvert<RBHomeListDetailBean>() {
        }, RxAdapter.<RBHomeListDetailBean>create());
    }

    public Observable<RBTagBean> getRBCategoryStations(Context context, int type, int offset, int limit) {
        // This uses the same path template as getRBStations, but parses the result as RBTagBean.
        String url = Utils.toUrl(device, String.format(RBConstant.RB_GET_RB_STATIONS, type, offset, limit));
        return getRequest(context, url).getCall(new RBJsonConvert<RBTagBean>() {
        }, RxAdapter.<RBTagBean>create());
    }

    /**
     * 获取列表详情
     *
     * @param context 上下文环境
     * @param query
     * @param type
     * @param offset
     * @param limit
     * @return
     */
    public Observable<RBHomeListDetailBean> getRBCategoryStations(Context context, String query, int type, int offset, int limit) {
        // The query is inserted as given and is not URL-encoded here.
        String url = Utils.toUrl(device, String.format(RBConstant.RB_GET_RB_CATEGORY_STATIONS, query, type, offset, limit));
        return getRequest(context, url).getCall(new RBJsonConvert<RBHomeListDetailBean>() {
        }, RxAdapter.<RBHomeListDetailBean>create());
    }

    public Observable<RBHomeListDetailBean> searchRBStations(Context context, String query, int offset, int limit) {
        // As with the category lookup, the query is placed into the URL without encoding.
        String url = Utils.toUrl(device, String.format(RBConstant.RB_SEARCH_RB_STATIONS, query, offset, limit));
        return getRequest(context, url).getCall(new RBJsonConvert<RBHomeListDetailBean>() {
        }, RxAdapter.<RBHomeListDetailBean>create());
    }

    /**
     * 广播收藏
     *
     * @param context 上下文环境
     * @param id
     * @param favor   是否收藏，true，收藏；false，取消收藏
     * @return
     */
    public Observable<FavorBean> favorRBStation(Context context, String id, boolean favor) {
        // The boolean is formatted as the text "true" or "false".
        String url = Utils.toUrl(device, String.format(RBConstant.RB_FAVOR_RB_STATION, id, favor));
        return getRequest(context, url).getCall(new RBJsonConvert<FavorBean>() {
        }, RxAdapter.<FavorBean>create());
    }

    /**
     * 删除
     *
     * @param context 上下文环境
     * @param id
     * @return
     */
    public Observable<DeleteRadioBean> deleteRBStation(Context context, String id) {
        String url = Utils.toUrl(device, String.format(RBConstant.RB_DELETE_RB_STATION, id));
        return getRequest(context, url).getCall(new RBJsonConvert<DeleteRadioBean>() {
        }, RxAdapter.<DeleteRadioBean>create());
    }

    /**
     * 播放
     *
     * @param context 上下文环境
     * @param type
     * @param id
     * @param index
     * @param playType
     * @param query
     * @return
     */
    public Observable<RBHomeListDetailBean> playRBStation(Context context, int type, String id, int index, int playType, String query) {
        // Arguments follow the template order, which differs from the parameter order. For type 1,
        // playType 0, id "a", index 3 and query "x", the path ends
        // "type=1&playType=0&id=a&index=3&query=x".
        String url = Utils.toUrl(device, String.format(RBConstant.RB_PLAY_RB_STATION, type, playType, id, index, query));
        return getRequest(context, url).getCall(new RBJsonConvert<RBHomeListDetailBean>() {
        }, RxAdapter.<RBHomeListDetailBean>create());
    }

    /**
     * 添加
     *
     * @param context 上下文环境
     * @param name
     * @param addr
     * @param iconAddr
     * @return
     */
    public Observable<AddRadioBean> addRBStation(Context context, String name, String addr, String iconAddr) {
        // The text values are encoded because they are placed into query parameters; for example,
        // "My Radio" becomes "My+Radio". If encoding fails, the values already converted stay
        // encoded and the rest stay raw.
        try {
            name = URLEncoder.encode(name,"utf-8");
            addr = URLEncoder.encode(addr,"utf-8");
            iconAddr = URLEncoder.encode(iconAddr,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(device, String.format(RBConstant.RB_ADD_RB_STATIONS, name, addr, iconAddr));
        return getRequest(context, url).getCall(new RBJsonConvert<AddRadioBean>() {
        }, RxAdapter.<AddRadioBean>create());
    }

    /**
     * 编辑
     *
     * @param context 上下文环境
     * @param id
     * @param name
     * @param addr
     * @param iconAddr
     * @return
     */
    public Observable<AddRadioBean> editRBStation(Context context, String id, String name, String addr, String iconAddr) {
        // Encoded in the same way as addRBStation. The id is left unencoded.
        try {
            name = URLEncoder.encode(name,"utf-8");
            addr = URLEncoder.encode(addr,"utf-8");
            iconAddr = URLEncoder.encode(iconAddr,"utf-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        String url = Utils.toUrl(device, String.format(RBConstant.RB_EDIT_RB_STATIONS, id, name, addr, iconAddr));
        return getRequest(context, url).getCall(new RBJsonConvert<AddRadioBean>() {
        }, RxAdapter.<AddRadioBean>create());
    }

}
