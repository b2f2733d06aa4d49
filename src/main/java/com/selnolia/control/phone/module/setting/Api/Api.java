/*
 * Builds HTTP calls to the connected device's settings service and exposes each as an RxJava
 * Observable whose JSON body is parsed by a JsonConvert into a bean type. Every public getter and
 * setter funnels through getRequest, which prefixes a relative path with the base URL from
 * Constant.getServiceUrl and leaves paths starting with "http" untouched. Setter methods build the
 * query value by appending an index or switch digit to the path string before the request is made.
 * POST helpers serialise a HashMap to a JSON body with Gson.
 */
package com.selnolia.control.phone.module.setting.Api;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.phone.tool.JsonConvert;

import java.util.HashMap;

import rx.Observable;

public class Api {
    public static volatile Api api;

    private Api(){}

    /**
     * Returns the shared instance, creating it the first time it is asked for.
     */
    public static Api getInstance(){
        if (api == null){
            api = new Api();
        }
        return api;
    }

    /**
     * Requests the given path and parses the response into SettingItemBean; the URL is built from
     * api alone.
     */
    public Observable<SettingItemBean> getList(Context context,int index,String api){
        return getRequest(context,api).getCall(new JsonConvert<SettingItemBean>(){},RxAdapter.create());
    }

    public Observable<SourceListBean> getSourceList(Context context, String api){
        return getRequest(context,api).getCall(new JsonConvert<SourceListBean>(){},RxAdapter.create());
    }

    public Observable<SettingItemBean.SettingsBean> getListItem(Context context, int index, String api){
        return getRequest(context,api).getCall(new JsonConvert<SettingItemBean.SettingsBean>(){},RxAdapter.create());
    }

    /**
     * The index is appended to the path, e.g. set(ctx, 2, Constant.SET_SOURCE) requests
     * "/SystemSettings/dacSettings/setDacOutput?index=2" under the device base URL.
     */
    public Observable<BaseBean> set(Context context,int index,String api){
        return getRequest(context,api+index).getCall(new JsonConvert<BaseBean>(){},RxAdapter.create());
    }
    /**
     * The string is appended verbatim, so it must already hold whatever separator or query text
     * the path needs.
     */
    public Observable<BaseBean> setIndexs(Context context,String index,String api){
        return getRequest(context,api+index).getCall(new JsonConvert<BaseBean>(){},RxAdapter.create());
    }
    public Observable<SelectedItemBean> getItem(Context context,String api){
        return getRequest(context,api).getCall(new JsonConvert<SelectedItemBean>(){},RxAdapter.create());
    }
    // Sends the inverse of the current state: 0 when checked, 1 otherwise
    public Observable<BaseBean> setSwitch(Context context,boolean isChecked,String api){
        // For example, with Constant.SET_LOCKRESOLUTION and isChecked true the request path ends
        // in "?switch=0".
        return getRequest(context,api+ (isChecked?0:1)).getCall(new JsonConvert<BaseBean>(){},RxAdapter.create());
    }

    /**
     * The fixed-endpoint getters below need no path argument and resolve against the current
     * device like the others.
     */
    public Observable<AutomaticFrameRateBean> getScreenScale(Context context){
        return getRequest(context, Constant.SCREEN_SCALE).getCall(new JsonConvert<AutomaticFrameRateBean>(){},RxAdapter.create());
    }

    public Observable<ModeAboutBean> getAbout(Context context){
        return getRequest(context, Constant.ABOUT).getCall(new JsonConvert<ModeAboutBean>(){},RxAdapter.create());
    }

    public Observable<ModeAboutBean> getOldAbout(Context context){
        return getRequest(context, Constant.OLD_ABOUT).getCall(new JsonConvert<ModeAboutBean>(){},RxAdapter.create());
    }

    public Observable<LockResolutionBean> getLockResolution(Context context){
        return getRequest(context, Constant.LOCKRESOLUTION).getCall(new JsonConvert<LockResolutionBean>(){},RxAdapter.create());
    }

    public Observable<BaseBean> clearData(Context context,String api){
        return getRequest(context, api).getCall(new JsonConvert<BaseBean>(){},RxAdapter.create());
    }

    /**
     * Marks the request multipart and sends the map as a JSON body; it is tagged with the caller's
     * context, unlike GET requests.
     */
    public PostRequest getPostRequest(Context context, String url, HashMap<String,Object> map){

        return OkGo.<String>post((url.startsWith("http") ? url : Constant.getServiceUrl(context) + url))
                .isMultipart(true)
                .tag(context)
                .upJson(new Gson().toJson(map));
    }

    private PostRequest getPostFormRequest(Context context, String url){
        return OkGo.<String>post((url.startsWith("http") ? url : Constant.getServiceUrl(context) + url))
                .tag(context);
    }

    /**
     * If resolving the base URL throws, the stack trace is printed and the unprefixed path is
     * requested as given.
     */
    private GetRequest getRequest(Context context, String api){
        try {
            if (!api.startsWith("http")){
                api = Constant.getServiceUrl(context)+api;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // GETs are tagged with this singleton, so they share one tag across all callers rather
        // than one per context.
        return OkGo.<String>get(api).tag(this);
    }

    /**
     * The URL is used as given with no base prefix, so callers must pass an absolute address.
     */
    private PostRequest getNoParamsPostRequest(Context context, String url, HashMap<String,Object> hashMap){
        return OkGo.<String>post(url)
                .tag(context)
                .upJson(new Gson().toJson(hashMap));
    }

    private PostRequest getNoParamsPostRequestWithForm(Context context, String url,HashMap<String,Object> hashMap){
        return OkGo.<String>post(url)
                .tag(context)
                .upJson(new Gson().toJson(hashMap));
    }
}
