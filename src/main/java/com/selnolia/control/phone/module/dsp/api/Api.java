/*
 * Exposes the remote DSP endpoints as RxJava Observables, one public method per endpoint. Each
 * method fills a DspConstant path template with String.format and hands it to getRequest.
 * getRequest prefixes the service base URL from the settings Constant when the path is relative
 * and tags the OkGo GET with this singleton. The call is then executed through getCall, which
 * parses the body with DspJsonConvert into the method's bean type and wraps it with RxAdapter.
 * Free-text values are URL-encoded before formatting, while every other argument is inserted
 * through its %s string form. The only state is the singleton instance.
 */
package com.selnolia.control.phone.module.dsp.api;

import android.content.Context;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.selnolia.control.phone.module.dsp.bean.DspAddConfigBean;
import com.selnolia.control.phone.module.dsp.bean.DspChangeDelayBean;
import com.selnolia.control.phone.module.dsp.bean.DspCompressBean;
import com.selnolia.control.phone.module.dsp.bean.DspConfigListBean;
import com.selnolia.control.phone.module.dsp.bean.DspCurrentSoureBean;
import com.selnolia.control.phone.module.dsp.bean.DspEqFilterTypeListBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirImportBean;
import com.selnolia.control.phone.module.dsp.bean.DspFirXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspGeqXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspLhpfXYBean;
import com.selnolia.control.phone.module.dsp.bean.DspResetBean;
import com.selnolia.control.phone.module.dsp.bean.DspSourceListBean;
import com.selnolia.control.phone.module.dsp.bean.DspTipBean;
import com.selnolia.control.phone.module.setting.Api.Constant;
import com.selnolia.control.phone.tool.DspJsonConvert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import rx.Observable;

public class Api {
    public static volatile Api api;
    private Api(){}

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static Api getInstance(){
        if (api == null){
            api = new Api();
        }
        return api;
    }

    public Observable<DspConfigListBean> getDSPConfigList(Context context, int limit, int offset, boolean isDSP){
        // Arguments fill the %s slots in order, so limit 20, offset 0 and isDSP true give
        // "...getDSPConfigList?limit=20&offset=0&isDSP=true". The empty anonymous DspJsonConvert
        // subclass records the generic argument in its class signature.
        return getRequest(context, String.format(DspConstant.GET_DSP_CONFIG_LIST, limit, offset, isDSP))
                .getCall(new DspJsonConvert<DspConfigListBean>(){}, RxAdapter.<DspConfigListBean>create());
    }

    public Observable<DspSourceListBean> getDSPSourceInList(Context context, boolean isDSP){
        return getRequest(context, String.format(DspConstant.GET_DSP_SOURCEIN_LIST, isDSP))
                .getCall(new DspJsonConvert<DspSourceListBean>(){}, RxAdapter.<DspSourceListBean>create());
    }

    public Observable<DspSourceListBean> saveDSPConfig(Context context, String dspConfig){
        try {
            // The whole config string travels in the query, so it is encoded first. No null check
            // guards this line, and URLEncoder.encode throws on null, so dspConfig must be
            // non-null.
            dspConfig = URLEncoder.encode(dspConfig, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw, unencoded value is still sent.
            e.printStackTrace();
        }
        return getRequest(context, String.format(DspConstant.SAVE_DSP_CONFIG, dspConfig))
                .getCall(new DspJsonConvert<DspSourceListBean>(){}, RxAdapter.<DspSourceListBean>create());
    }

    public Observable<DspGeqXYBean> getDSPConfigXY(Context context, long id,boolean isOverLine, String isRight){
        // isRight is a String and goes into the query exactly as the caller passes it, while
        // isOverLine renders as "true" or "false".
        return getRequest(context, String.format(DspConstant.GET_DSP_CONFIG_XY, id,isOverLine, isRight))
                .getCall(new DspJsonConvert<DspGeqXYBean>(){}, RxAdapter.<DspGeqXYBean>create());
    }

    public Observable<DspFirXYBean> getDSPFirXY(Context context, long id,int type){
        return getRequest(context, String.format(DspConstant.GET_DSP_FIR_XY, id,type))
                .getCall(new DspJsonConvert<DspFirXYBean>(){}, RxAdapter.<DspFirXYBean>create());
    }

    public Observable<DspLhpfXYBean> getDSPLHpfXY(Context context, long id){
        return getRequest(context, String.format(DspConstant.GET_DSP_LHPF_XY, id))
                .getCall(new DspJsonConvert<DspLhpfXYBean>(){}, RxAdapter.<DspLhpfXYBean>create());
    }

    public Observable<DspCompressBean> getDSPCompressXY(Context context, long id){
        return getRequest(context, String.format(DspConstant.GET_DSP_COMPRESS_XY, id))
                .getCall(new DspJsonConvert<DspCompressBean>(){}, RxAdapter.<DspCompressBean>create());
    }

    public Observable<DspEqFilterTypeListBean> getDSPGEQFilterList(Context context, boolean isDSP){
        return getRequest(context, String.format(DspConstant.GET_DSP_GEQ_FILTER_LIST, isDSP))
                .getCall(new DspJsonConvert<DspEqFilterTypeListBean>(){}, RxAdapter.<DspEqFilterTypeListBean>create());
    }

    public Observable<DspTipBean> getDSPTip(Context context, int type){
        return getRequest(context, String.format(DspConstant.GET_DSP_TIP, type))
                .getCall(new DspJsonConvert<DspTipBean>(){}, RxAdapter.<DspTipBean>create());
    }

    public Observable<DspAddConfigBean> addDSPConfig(Context context,boolean isDSP, String name){
        // the name is free text and goes into the query string
        if (name != null) {
            try {
                // Encoding turns spaces into '+' and other reserved characters into %XX, so "My
                // EQ" becomes "My+EQ".
                name = URLEncoder.encode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A null name is skipped above and then rendered by String.format as the text "null".
        return getRequest(context, String.format(DspConstant.ADD_DSP_CONFIG,isDSP,name))
                .getCall(new DspJsonConvert<DspAddConfigBean>(){}, RxAdapter.<DspAddConfigBean>create());
    }

    public Observable<DspChangeDelayBean> changeDSPDelayValue(Context context, long id, int type, int value, boolean isEdit){
        // The four values map positionally to id, type, value and isEdit, so a change in argument
        // order here shifts the meaning of the query fields.
        return getRequest(context, String.format(DspConstant.CHANGE_DSP_DELAY_VALUE,id,type,value,isEdit))
                .getCall(new DspJsonConvert<DspChangeDelayBean>(){}, RxAdapter.<DspChangeDelayBean>create());
    }

    public Observable<DspFirImportBean> importDSPFir(Context context, long id, String path, int type){
        return getRequest(context, String.format(DspConstant.IMPORT_DSP_FIR,id,path,type))
                .getCall(new DspJsonConvert<DspFirImportBean>(){}, RxAdapter.<DspFirImportBean>create());
    }

    public Observable<BaseRespose> setDSPSource(Context context, long id, String sourceType, boolean enable, long eqId){
        // sourceType is inserted unencoded, and the boolean enable renders as "true" or "false".
        return getRequest(context, String.format(DspConstant.SET_DSP_SOURCE,id,sourceType,enable,eqId))
                .getCall(new DspJsonConvert<BaseRespose>(){}, RxAdapter.<BaseRespose>create());
    }


    public Observable<DspCurrentSoureBean> getDSPCurrentSource(Context context, boolean isDSP){
        return getRequest(context, String.format(DspConstant.GET_DSP_CURRENT_SOURCE,isDSP))
                .getCall(new DspJsonConvert<DspCurrentSoureBean>(){}, RxAdapter.<DspCurrentSoureBean>create());
    }

    public Observable<DspResetBean> resetDSP(Context context, long id, int type, String isRight){
        return getRequest(context, String.format(DspConstant.RESET_DSP,id,type,isRight))
                .getCall(new DspJsonConvert<DspResetBean>(){}, RxAdapter.<DspResetBean>create());
    }

    public Observable<BaseRespose> renameDSPConfig(Context context, long id, String name){
        // the name is free text and goes into the query string
        if (name != null) {
            try {
                // Uses the same UTF-8 encoding as addDSPConfig, so names containing '&' or '='
                // cannot split the query.
                name = URLEncoder.encode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return getRequest(context, String.format(DspConstant.RENAME_DSP_CONFIG,id,name))
                .getCall(new DspJsonConvert<BaseRespose>(){}, RxAdapter.<BaseRespose>create());
    }

    public Observable<BaseRespose> deleteDSPConfig(Context context, long id){
        return getRequest(context, String.format(DspConstant.DELETE_DSP_CONFIG,id))
                .getCall(new DspJsonConvert<BaseRespose>(){}, RxAdapter.<BaseRespose>create());
    }


    /**
     * Serializes params with Gson into a JSON body. A relative url gets the service base prefixed,
     * and the request is tagged with the caller's context.
     */
    private PostRequest getPostRequest(Context context, String url,HashMap<String, Object> params){
        if (!url.startsWith("http")) {
            url = Constant.getServiceUrl(context) + url;
        }
        return OkGo.<String>post(url)
                .isMultipart(true)
                .tag(context)
                .upJson(new Gson().toJson(params));
    }

    private PostRequest getPostFormRequest(Context context, String url){
        if (!url.startsWith("http")) {
            url = Constant.getServiceUrl(context) + url;
        }
        return OkGo.<String>post(url)
                .tag(context);
    }

    /**
     * Relative paths get the base from the settings Constant. When no device is known that base is
     * empty, and the path stays relative.
     */
    private GetRequest getRequest(Context context, String url) {
        try {
            if (!url.startsWith("http")) {
                url = Constant.getServiceUrl(context) + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tagging with the singleton groups every GET built here under one tag, regardless of
        // which Context started it.
        return OkGo.get(url).tag(this);
    }

    /**
     * Unlike getPostRequest, no base URL is prefixed, so url must already be absolute.
     */
    private PostRequest getNoParamsPostRequest(Context context, String url,HashMap<String, Object> params){
        return OkGo.<String>post(url)
                .tag(context)
                .upJson(new Gson().toJson(params));

    }

    /**
     * Builds the same JSON-body POST as getNoParamsPostRequest, with url used as given.
     */
    private PostRequest getNoParamsPostRequestWithForm(Context context, String url,HashMap<String, Object> params){
        return OkGo.<String>post(url)
                .tag(context)
                .upJson(new Gson().toJson(params));

    }


}
