/*
 * Wraps the station requests of RBApi as RxJava Observables for RBContract: home list, station
 * lists by category or search, favourite, delete, play, add and edit. RBApi is fetched on each
 * call from both the context and the device stored by setTag and setDevice, so both setters need
 * to run before any request. A device set later affects only calls made after it, because each
 * method reads the fields when it builds its chain. Every chain passes the response through an
 * identity map and then wraps the whole chain with RxSchedulers.io_main().
 */
package com.selnolia.control.phone.online.model;

import android.content.Context;

import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.selnolia.control.phone.online.api.RBApi;
import com.selnolia.control.phone.online.contract.RBContract;

import rx.Observable;
import rx.functions.Func1;

public class RBModel implements RBContract.RBIModel {
    /**
     * Stored by setTag and setDevice and read on every request; both stay null until set.
     */
    Context context;
    ZcpDevice device;

    @Override
    public void setTag(Context context) {
        this.context = context;
    }

    @Override
    public void setDevice(ZcpDevice device) {
        this.device = device;
    }

    @Override
    public Observable<RBHomeListBean> getRBHomeList() {
        return RBApi.getInstance(context,device).getRBHomeList(context).map(new Func1<RBHomeListBean, RBHomeListBean>() {
            @Override
            public RBHomeListBean call(RBHomeListBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RBHomeListDetailBean> getRBStations(int category, int start, int length) {
        // category, start and length go to RBApi unchanged and in this order; this model checks no
        // range.
        return RBApi.getInstance(context,device).getRBStations(context,category,start,length).map(new Func1<RBHomeListDetailBean, RBHomeListDetailBean>() {
            @Override
            public RBHomeListDetailBean call(RBHomeListDetailBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RBTagBean> getRBCategoryStations(int category, int start, int length) {
        // This overload takes an int category and emits RBTagBean. The overload below takes a
        // String category plus a type and emits RBHomeListDetailBean. Java picks between them by
        // the argument types at the call site.
        return RBApi.getInstance(context,device).getRBCategoryStations(context,category,start,length).map(new Func1<RBTagBean, RBTagBean>() {
            @Override
            public RBTagBean call(RBTagBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RBHomeListDetailBean> getRBCategoryStations(String category, int type, int start, int length) {
        return RBApi.getInstance(context,device).getRBCategoryStations(context,category,type,start,length).map(new Func1<RBHomeListDetailBean, RBHomeListDetailBean>() {
            @Override
            public RBHomeListDetailBean call(RBHomeListDetailBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RBHomeListDetailBean> searchRBStations(String key, int start, int length) {
        // key is forwarded as given, so this model does not trim it or reject an empty key.
        return RBApi.getInstance(context,device).searchRBStations(context,key,start,length).map(new Func1<RBHomeListDetailBean, RBHomeListDetailBean>() {
            @Override
            public RBHomeListDetailBean call(RBHomeListDetailBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<FavorBean> favorRBStation(String url, boolean isFavor) {
        // Both true and false values of isFavor go through this one method, together with the
        // station url.
        return RBApi.getInstance(context,device).favorRBStation(context,url,isFavor).map(new Func1<FavorBean, FavorBean>() {
            @Override
            public FavorBean call(FavorBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<DeleteRadioBean> deleteRBStation(String url) {
        // Only the url is sent; the result arrives as a DeleteRadioBean.
        return RBApi.getInstance(context,device).deleteRBStation(context,url).map(new Func1<DeleteRadioBean, DeleteRadioBean>() {
            @Override
            public DeleteRadioBean call(DeleteRadioBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RBHomeListDetailBean> playRBStation(int rbType,String paramUrl,int shuffle,int reset, String disable) {
        // rbType, shuffle and reset are all ints, and paramUrl and disable are both Strings.
        // Arguments swapped within the same type still compile, so the order here must match
        // RBApi.playRBStation.
        return RBApi.getInstance(context,device).playRBStation(context,rbType,paramUrl,shuffle,reset,disable).map(new Func1<RBHomeListDetailBean, RBHomeListDetailBean>() {
            @Override
            public RBHomeListDetailBean call(RBHomeListDetailBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AddRadioBean> addRBStation(String Name, String URL, String IconURL) {
        // Name, URL and IconURL are three Strings forwarded in this order. A swap compiles without
        // error, so keep the order that RBApi.addRBStation expects.
        return RBApi.getInstance(context,device).addRBStation(context,Name,URL,IconURL).map(new Func1<AddRadioBean, AddRadioBean>() {
            @Override
            public AddRadioBean call(AddRadioBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AddRadioBean> editRBStation(String url, String Name, String URL, String IconURL) {
        // url comes before the same Name, URL and IconURL trio that addRBStation takes, and both
        // methods emit AddRadioBean.
        return RBApi.getInstance(context,device).editRBStation(context,url,Name,URL,IconURL).map(new Func1<AddRadioBean, AddRadioBean>() {
            @Override
            public AddRadioBean call(AddRadioBean bean) {
                return bean;
            }
        }).compose(RxSchedulers.io_main());
    }
}
