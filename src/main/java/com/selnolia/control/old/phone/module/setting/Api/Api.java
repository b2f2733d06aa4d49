/*
 * Sends GET requests to the device's settings service through OkGo and returns each one as an rx
 * Observable. The reply body is turned into the given bean type by an anonymous JsonConvert
 * subclass. Paths that do not start with "http" are prefixed with the base URL from
 * Constant.getServiceUrl. Setter methods append their value straight onto the path. Every GET
 * built here is tagged with the Api singleton, so all of them share one tag.
 */
package com.selnolia.control.old.phone.module.setting.Api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.old.phone.tool.JsonConvert;

import java.util.HashMap;

import rx.Observable;

public class Api {
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static volatile Api api;

    private Api() {
    }

    public static Api getInstance() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }

    public Observable<SettingItemBean> getList(Context context, int page, String url) {
        // The empty braces create an anonymous subclass. This keeps the bean type in its generic
        // superclass, where it can be read at runtime, which a plain generic instance would not
        // allow.
        return getRequest(context, url).getCall(new JsonConvert<SettingItemBean>() {

        }, RxAdapter.create());
    }

    public Observable<SourceListBean> getSourceList(Context context, String url) {
        return getRequest(context, url).getCall(new JsonConvert<SourceListBean>() {

        }, RxAdapter.create());
    }

    public Observable<SettingItemBean.SettingsBean> getListItem(Context context, int type, String url) {
        return getRequest(context, url).getCall(new JsonConvert<SettingItemBean.SettingsBean>() {

        }, RxAdapter.create());
    }

    public Observable<BaseBean> set(Context context, int position, String url) {
        // The int is appended as text. For example, Constant.SET_SOURCE with 2 gives
        // ".../setDacOutput?index=2".
        return getRequest(context, url + position).getCall(new JsonConvert<BaseBean>() {

        }, RxAdapter.create());
    }

    /**
     * Like set, but the caller supplies the appended text itself.
     */
    public Observable<BaseBean> setIndexs(Context context, String position, String url) {
        return getRequest(context, url + position).getCall(new JsonConvert<BaseBean>() {

        }, RxAdapter.create());
    }

    public Observable<SelectedItemBean> getItem(Context context, String url) {
        return getRequest(context, url).getCall(new JsonConvert<SelectedItemBean>() {

        }, RxAdapter.create());
    }

    /**
     * @param context
     * @param status     true 打开   false 关闭
     * @param url
     * @return
     */
    public Observable<BaseBean> setSwitch(Context context, boolean status, String url) {
        // true becomes 0 and false becomes 1. With Constant.SET_LOCKRESOLUTION, true gives
        // "...?switch=0".
        return getRequest(context, url + (status ? 0 : 1)).getCall(new JsonConvert<BaseBean>() {

        }, RxAdapter.create());
    }

    /**
     * 获取自动帧率的开关
     *
     * @param context
     * @return
     */
    public Observable<AutomaticFrameRateBean> getScreenScale(Context context) {
        return getRequest(context, Constant.SCREEN_SCALE).getCall(new JsonConvert<AutomaticFrameRateBean>() {

        }, RxAdapter.create());
    }

    /**
     * 获取device 信息
     *
     * @param context
     * @return
     */
    public Observable<ModeAboutBean> getAbout(Context context) {
        return getRequest(context, Constant.ABOUT).getCall(new JsonConvert<ModeAboutBean>() {

        }, RxAdapter.create());
    }

    public Observable<ModeAboutBean> getOldAbout(Context context) {
        // Parsed into the same bean as getAbout. The only difference is the path, which has no
        // mode query.
        return getRequest(context, Constant.OLD_ABOUT).getCall(new JsonConvert<ModeAboutBean>() {

        }, RxAdapter.create());
    }

    /**
     * 获取锁定分辨率开关
     *
     * @param context
     * @return
     */
    public Observable<LockResolutionBean> getLockResolution(Context context) {
        return getRequest(context, Constant.LOCKRESOLUTION).getCall(new JsonConvert<LockResolutionBean>() {

        }, RxAdapter.create());
    }

    /**
     * 清除应用数据
     * @param context
     * @param url
     * @return
     */
    public Observable<BaseBean> clearData(Context context, String url) {
        return getRequest(context, url).getCall(new JsonConvert<BaseBean>() {

        }, RxAdapter.create());
    }

    private PostRequest getPostRequest(Context context, String url, HashMap<String, Object> map) {
        // A relative path gets the same base URL as a GET. The map goes out as a JSON body, and
        // the request is tagged with the context, not the singleton.
        return OkGo.post(url.startsWith("http") ? url : Constant.getServiceUrl(context) + url).isMultipart(true).tag(context).upJson(new Gson().toJson(map));
    }

    private PostRequest getPostFormRequest(Context context, String url) {
        return OkGo.post(url.startsWith("http") ? url : Constant.getServiceUrl(context) + url).tag(context);
    }

    private GetRequest getRequest(Context context, String url) {
        try {
            // If building the base fails, for example because the application context is not an
            // App, the exception is printed and the path stays relative.
            if (!url.startsWith("http")) {
                url = Constant.getServiceUrl(context) + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tagging with this gives every GET from this class the same OkGo tag.
        return OkGo.get(url).tag(this);
    }

    private PostRequest getNoParamsPostRequest(Context context, String url, HashMap<String, Object> map) {
        // The URL is not prefixed, so the caller must pass a full address.
        return OkGo.post(url).tag(context).upJson(new Gson().toJson(map));
    }

    private PostRequest getNoParamsPostRequestWithForm(Context context, String url, HashMap<String, Object> map) {
        return OkGo.post(url).tag(context).upJson(new Gson().toJson(map));
    }

}
