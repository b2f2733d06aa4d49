/*
 * Supplies the DSP requests named by DspContract.Model. Each method passes its arguments, plus the
 * context stored by setTag, to the Api singleton and returns the resulting Observable after
 * applying RxSchedulers.io_main(). setTag must be called before any request, because every call
 * reads the context field as it stands at that moment. No method subscribes, so a request starts
 * only when the caller subscribes.
 */
package com.selnolia.control.phone.module.dsp.model;

import android.content.Context;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.selnolia.control.phone.module.dsp.api.Api;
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
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.zalnorel.mylibrary.baserx.RxSchedulers;

import rx.Observable;

public class DspModel implements DspContract.Model {
    /**
     * Set only by setTag and given unchanged to every Api call; it stays null until setTag runs.
     */
    Context context;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public Observable<DspConfigListBean> getDSPConfigList(int limit, int offset, boolean isDSP) {
        // The map lambda returns its input, so items pass through unchanged and only the
        // scheduling transformer alters the stream. limit and offset are forwarded as given.
        return Api.getInstance().getDSPConfigList(context, limit, offset, isDSP).map(dspConfigListBean -> dspConfigListBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspSourceListBean> getDSPSourceInList(boolean isDSP) {
        return Api.getInstance().getDSPSourceInList(context, isDSP).map(dspSourceListBean -> dspSourceListBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> saveDSPConfig(String dspConfig) {
        return Api.getInstance().saveDSPConfig(context, dspConfig).map(baseRespose -> baseRespose).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspGeqXYBean> getDSPConfigXY(long id, boolean isOverLine, String isRight) {
        return Api.getInstance().getDSPConfigXY(context, id, isOverLine, isRight).map(dspGeqXYBean -> dspGeqXYBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspFirXYBean> getDSPFirXY(long id, int type) {
        return Api.getInstance().getDSPFirXY(context, id, type).map(dspFirXYBean -> dspFirXYBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspLhpfXYBean> getDSPLHpfXY(long id) {
        return Api.getInstance().getDSPLHpfXY(context, id).map(dspLhpfXYBean -> dspLhpfXYBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspCompressBean> getDSPCompressXY(long id) {
        return Api.getInstance().getDSPCompressXY(context, id).map(dspCompressBean -> dspCompressBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspEqFilterTypeListBean> getDSPGEQFilterList(boolean isDSP) {
        return Api.getInstance().getDSPGEQFilterList(context, isDSP).map(dspEqFilterTypeListBean -> dspEqFilterTypeListBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspTipBean> getDSPTip(int type) {
        return Api.getInstance().getDSPTip(context, type).map(dspTipBean -> dspTipBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspAddConfigBean> addDSPConfig(boolean isDSP, String name) {
        return Api.getInstance().addDSPConfig(context, isDSP, name).map(dspAddConfigBean -> dspAddConfigBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspChangeDelayBean> changeDSPDelayValue(long id, int type, int value, boolean isEdit) {
        return Api.getInstance().changeDSPDelayValue(context, id, type, value, isEdit).map(dspChangeDelayBean -> dspChangeDelayBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspFirImportBean> importDSPFir(long id, String path, int type) {
        return Api.getInstance().importDSPFir(context, id, path, type).map(dspFirImportBean -> dspFirImportBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> setDSPSource(long id, String sourceType, boolean enable, long eqId) {
        return Api.getInstance().setDSPSource(context, id, sourceType, enable, eqId).map(baseRespose -> baseRespose).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspCurrentSoureBean> getDSPCurrentSource(boolean isDSP) {
        return Api.getInstance().getDSPCurrentSource(context, isDSP).map(dspCurrentSoureBean -> dspCurrentSoureBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DspResetBean> resetDSP(long id, int type, String isRight) {
        return Api.getInstance().resetDSP(context, id, type, isRight).map(dspResetBean -> dspResetBean).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> renameDSPConfig(long id, String name) {
        return Api.getInstance().renameDSPConfig(context, id, name).map(baseRespose -> baseRespose).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose> deleteDSPConfig(long id) {
        return Api.getInstance().deleteDSPConfig(context, id).map(baseRespose -> baseRespose).compose(RxSchedulers.io_main());
    }
}
