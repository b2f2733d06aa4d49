/*
 * Passes each DSP screen request to mModel, subscribes to the returned observable with an
 * RxSubscriber built on mContext, and registers that subscription with mRxManage. A success hands
 * the response bean to the matching mView callback. A failure hands the error message to
 * mView.showErrorTip. mModel, mView, mContext and mRxManage are not declared here; they come from
 * DspContract.Presenter and must be set before any request method runs. The presenter holds no
 * state of its own, so calls can be made in any order.
 */
package com.selnolia.control.phone.module.dsp.presenter;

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
import com.selnolia.control.phone.module.dsp.contract.DspContract;
import com.zalnorel.mylibrary.baserx.RxSubscriber;

public class DspPresenter extends DspContract.Presenter{

    /**
     * Arguments change order on the way to the model: the view passes isDSPPage first, but the
     * model call takes limit, offset and then isDSPPage, so a change to either signature must keep
     * this mapping in step.
     */
    @Override
    public void getDSPConfigList(boolean isDSPPage, int limit, int offset) {
        // The subscription goes into mRxManage instead of a field here; _onNext and _onError below
        // are the only two paths back to the view.
        mRxManage.add(mModel.getDSPConfigList(limit,offset,isDSPPage).subscribe(new RxSubscriber<DspConfigListBean>(mContext) {
            @Override
            protected void _onNext(DspConfigListBean expert) {
                mView.onGetDSPConfigList(expert);
            }

            @Override
            protected void _onError(String message) {
                // Errors arrive only as a message string, so the view gets no exception or code to
                // branch on; every method in this class uses this same fallback.
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Fetches the input source list for the given page flag and hands the whole bean to
     * onGetDSPSourceInList.
     */
    @Override
    public void getDSPSourceInList(boolean isDSPPage) {
        mRxManage.add(mModel.getDSPSourceInList(isDSPPage).subscribe(new RxSubscriber<DspSourceListBean>(mContext) {
            @Override
            protected void _onNext(DspSourceListBean expert) {
                mView.onGetDSPSourceInList(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Sends the configuration as one prebuilt string; param is not parsed or checked here, and the
     * plain BaseRespose reply goes to the view's saveDSPConfig, not to an on-prefixed callback.
     */
    @Override
    public void saveDSPConfig(String param) {
        mRxManage.add(mModel.saveDSPConfig(param).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose expert) {
                mView.saveDSPConfig(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The id, page flag and leftOrRight reach the model in the same order and unchanged, and the
     * resulting DspGeqXYBean is delivered to the view's getDSPConfigXY.
     */
    @Override
    public void getDSPConfigXY(long id, boolean isDSPPage, String leftOrRight) {
        mRxManage.add(mModel.getDSPConfigXY(id,isDSPPage,leftOrRight).subscribe(new RxSubscriber<DspGeqXYBean>(mContext) {
            @Override
            protected void _onNext(DspGeqXYBean expert) {
                mView.getDSPConfigXY(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Requests FIR curve points for a config id with the caller's padding value and forwards the
     * DspFirXYBean unchanged.
     */
    @Override
    public void getDSPFirXY(long id, int padding) {
        mRxManage.add(mModel.getDSPFirXY(id,padding).subscribe(new RxSubscriber<DspFirXYBean>(mContext) {
            @Override
            protected void _onNext(DspFirXYBean expert) {
                mView.getDSPFirXY(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Same pattern keyed only by id, with the reply going to the view's getDSPLHpfXY.
     */
    @Override
    public void getDSPLHpfXY(long id) {
        mRxManage.add(mModel.getDSPLHpfXY(id).subscribe(new RxSubscriber<DspLhpfXYBean>(mContext) {
            @Override
            protected void _onNext(DspLhpfXYBean expert) {
                mView.getDSPLHpfXY(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Compressor data for the id is delivered through onGetDSPCompressXY.
     */
    @Override
    public void getDSPCompressXY(long id) {
        mRxManage.add(mModel.getDSPCompressXY(id).subscribe(new RxSubscriber<DspCompressBean>(mContext) {
            @Override
            protected void _onNext(DspCompressBean expert) {
                mView.onGetDSPCompressXY(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Loads the filter type list for the page flag; the reply goes to onGetDSPGEQFilterList.
     */
    @Override
    public void getDSPGEQFilterList(boolean isDSPPage) {
        mRxManage.add(mModel.getDSPGEQFilterList(isDSPPage).subscribe(new RxSubscriber<DspEqFilterTypeListBean>(mContext) {
            @Override
            protected void _onNext(DspEqFilterTypeListBean expert) {
                mView.onGetDSPGEQFilterList(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * pos is passed straight to the model with no range check here.
     */
    @Override
    public void getDSPTip(int pos) {
        mRxManage.add(mModel.getDSPTip(pos).subscribe(new RxSubscriber<DspTipBean>(mContext) {
            @Override
            protected void _onNext(DspTipBean expert) {
                mView.onGetDSPTip(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Creates a configuration under the given name; the view learns the outcome only when the
     * model's observable emits to onAddDSPConfig or fails to showErrorTip.
     */
    @Override
    public void addDSPConfig(boolean isDSPPage, String name) {
        mRxManage.add(mModel.addDSPConfig(isDSPPage,name).subscribe(new RxSubscriber<DspAddConfigBean>(mContext) {
            @Override
            protected void _onNext(DspAddConfigBean expert) {
                mView.onAddDSPConfig(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * All four values, including isUpDate, are passed through in order. Nothing here merges
     * repeated calls, so each call subscribes anew and each reply reaches onChangeDSPDelayValue
     * separately.
     */
    @Override
    public void changeDSPDelayValue(long id, int type, int delayTime, boolean isUpDate) {
        mRxManage.add(mModel.changeDSPDelayValue(id,type,delayTime,isUpDate).subscribe(new RxSubscriber<DspChangeDelayBean>(mContext) {
            @Override
            protected void _onNext(DspChangeDelayBean expert) {
                mView.onChangeDSPDelayValue(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * type and padding are forwarded with the id exactly as given, and the import result arrives
     * at onImportDSPFir.
     */
    @Override
    public void importDSPFir(long id, String type, int padding) {
        mRxManage.add(mModel.importDSPFir(id,type,padding).subscribe(new RxSubscriber<DspFirImportBean>(mContext) {
            @Override
            protected void _onNext(DspFirImportBean expert) {
                mView.onImportDSPFir(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * pos is a long here, while getDSPTip takes an int; both are handed to the model untouched.
     */
    @Override
    public void setDSPSource(long id, String type, boolean isDSPPage, long pos) {
        mRxManage.add(mModel.setDSPSource(id,type,isDSPPage,pos).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose expert) {
                mView.onSetDSPSource(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Asks for the currently selected source for the page flag and forwards it to
     * onGetDSPCurrentSource.
     */
    @Override
    public void getDSPCurrentSource(boolean isDSPPage) {
        mRxManage.add(mModel.getDSPCurrentSource(isDSPPage).subscribe(new RxSubscriber<DspCurrentSoureBean>(mContext) {
            @Override
            protected void _onNext(DspCurrentSoureBean expert) {
                mView.onGetDSPCurrentSource(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Passes id, eqSize and type in that order; the reset result arrives as a DspResetBean at
     * onResetDSP.
     */
    @Override
    public void resetDSP(long id, int eqSize, String type) {
        mRxManage.add(mModel.resetDSP(id, eqSize, type).subscribe(new RxSubscriber<DspResetBean>(mContext) {
            @Override
            protected void _onNext(DspResetBean expert) {
                mView.onResetDSP(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The plain BaseRespose goes to a view callback named after the request itself.
     */
    @Override
    public void renameDSPConfig(long id, String name) {
        mRxManage.add(mModel.renameDSPConfig(id, name).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose expert) {
                mView.renameDSPConfig(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Like rename, only the id is needed, and the reply goes to the view's deleteDSPConfig.
     */
    @Override
    public void deleteDSPConfig(long id) {
        mRxManage.add(mModel.deleteDSPConfig(id).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose expert) {
                mView.deleteDSPConfig(expert);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
