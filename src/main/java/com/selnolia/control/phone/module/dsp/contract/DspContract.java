/*
 * Declares the model-view-presenter contract for the DSP screens, made of a view callback
 * interface, a model that returns rx Observables, and an abstract presenter typed on both. Nearly
 * every model request has a presenter method of the same name and a view callback that takes the
 * model's result bean. A presenter implementation subscribes to a model Observable and hands the
 * emitted bean or BaseRespose to the matching IView method. Keep all three layers in step when
 * adding or changing a request.
 */
package com.selnolia.control.phone.module.dsp.contract;

import com.zalnorel.mylibrary.bean.BaseRespose;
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
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.selnolia.control.phone.module.setting.base.BaseView;

import rx.Observable;

/**
 * Groups the three contract roles so a DSP screen can name them as DspContract.IView,
 * DspContract.Model and DspContract.Presenter.
 */
public interface DspContract {
    /**
     * Result callbacks, one per request. Their parameter types match the model's Observable
     * element types.
     */
    interface IView extends BaseView{
        void onGetDSPSourceInList(DspSourceListBean dspSourceListBean);
        void onAddDSPConfig(DspAddConfigBean dspAddConfigBean);
        /**
         * The reset, current-source, delete and rename callbacks have empty default bodies. A view
         * that does not override them ignores those results without any error.
         */
        default void onResetDSP(DspResetBean dspAddConfigBean){}
        void saveDSPConfig(BaseRespose baseRespose);
        void onSetDSPSource(BaseRespose baseRespose);
        default void onGetDSPCurrentSource(DspCurrentSoureBean dspCurrentSoureBean){}
        void onGetDSPConfigList(DspConfigListBean dspConfigListBean);
        void getDSPConfigXY(DspGeqXYBean dspGeqXYBean);
        default void deleteDSPConfig(BaseRespose baseRespose){}
        default void renameDSPConfig(BaseRespose baseRespose){}
        void onGetDSPCompressXY(DspCompressBean dspCompressBean);
        void getDSPLHpfXY(DspLhpfXYBean dspLhpfXYBean);
        void getDSPFirXY(DspFirXYBean dspFirXYBean);
        void onImportDSPFir(DspFirImportBean dspFirImportBean);
        void onGetDSPTip(DspTipBean dspEqFilterTypeListBean);
        void onGetDSPGEQFilterList(DspEqFilterTypeListBean dspEqFilterTypeListBean);
        void onChangeDSPDelayValue(DspChangeDelayBean dspChangeDelayBean);
    }

    /**
     * Each method builds one request and returns its result as an rx Observable. The isDSP flag
     * selects between two variants of the same endpoint.
     */
    interface Model extends BaseModel{
        Observable<DspSourceListBean> getDSPSourceInList(boolean isDSP);
        Observable<DspAddConfigBean> addDSPConfig(boolean isDSP, String value);
        Observable<DspResetBean> resetDSP(long sourceID,int enableBalance, String mcInputSwitch);
        Observable<BaseRespose> saveDSPConfig(String value);
        /**
         * sourceID is the target source. isSaveLast and addSourceId are extra request options
         * passed through unchanged.
         */
        Observable<BaseRespose> setDSPSource(long sourceID,String value, boolean isSaveLast, long addSourceId);
        Observable<DspCurrentSoureBean> getDSPCurrentSource(boolean isDSP);
        /**
         * limit and offset page the config list. Here they come before isDSP, but the presenter's
         * method takes isDSP first, so keep the argument order straight when forwarding.
         */
        Observable<DspConfigListBean> getDSPConfigList(int limit,int offset,boolean isDSP);
        Observable<DspGeqXYBean> getDSPConfigXY(long sourceID,boolean isLeft, String value);
        Observable<BaseRespose> deleteDSPConfig(long id);
        Observable<BaseRespose> renameDSPConfig(long id,String name);
        Observable<DspCompressBean> getDSPCompressXY(long id);
        Observable<DspLhpfXYBean> getDSPLHpfXY(long id);
        Observable<DspFirXYBean> getDSPFirXY(long id,int index);
        Observable<DspFirImportBean> importDSPFir(long id, String name,int index);
        Observable<DspTipBean> getDSPTip(int type);
        Observable<DspEqFilterTypeListBean> getDSPGEQFilterList(boolean isDSP);
        /**
         * leftRight picks the channel and delay is the new delay value for that source.
         */
        Observable<DspChangeDelayBean> changeDSPDelayValue(long sourceID,int leftRight,int delay,boolean isDSP);
    }

    /**
     * Abstract entry points the view calls, each meant to start the model request of the same
     * name. BasePresenter binds the IView and Model types.
     */
    abstract class Presenter extends BasePresenter<IView, Model>{
        public abstract void getDSPSourceInList(boolean isDSP);
        public abstract void addDSPConfig(boolean isDSP,String name);
        public abstract void resetDSP(long sourceID,int enableBalance, String mcInputSwitch);
        public abstract void saveDSPConfig(String name);
        public abstract void setDSPSource(long sourceID,String value, boolean isSaveLast, long addSourceId);
        public abstract void getDSPCurrentSource(boolean isDSP);
        /**
         * The parameter order is isDSP, limit, offset, which differs from Model.getDSPConfigList,
         * where isDSP comes last.
         */
        public abstract void getDSPConfigList(boolean isDSP,int limit, int offset);
        public abstract void getDSPConfigXY(long sourceID,boolean isLeft, String value);
        public abstract void deleteDSPConfig(long id);
        public abstract void renameDSPConfig(long id, String name);
        public abstract void getDSPCompressXY(long id);
        public abstract void getDSPLHpfXY(long id);
        public abstract void getDSPFirXY(long id, int index);
        public abstract void importDSPFir(long id, String name,int index);
        public abstract void getDSPTip(int type);
        public abstract void getDSPGEQFilterList(boolean isDSP);
        public abstract void changeDSPDelayValue(long sourceID,int leftRight,int delay,boolean isDSP);
    }
}
