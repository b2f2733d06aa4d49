/*
 * Declares the contract for RB stations: listing, searching, adding, editing, deleting, marking as
 * favorite, browsing by category, a home list and playback. RBIModel returns an RxJava Observable
 * of a result bean for each request, RBPresenter declares a same-signature request that returns
 * nothing, and RBIView takes each result through an on-prefixed callback. The presenter is typed
 * on both RBIView and RBIModel through OnlineBasePresenter.
 */
package com.selnolia.control.phone.online.contract;

import com.zalnorel.mylibrary.base.BaseModel;
import com.zalnorel.mylibrary.base.OnlineBasePresenter;
import com.zalnorel.mylibrary.base.OnlineBaseView;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;

import rx.Observable;

public interface RBContract {

    interface RBIModel extends BaseModel {

        /**
         * Paged by page and pageSize, plus a from value; the second getRBCategoryStations overload
         * instead pages by pageSize and offset.
         */
        Observable<RBHomeListDetailBean> getRBStations(int from, int page, int pageSize);

        Observable<RBHomeListDetailBean> searchRBStations(String keyword, int page, int pageSize);

        Observable<DeleteRadioBean> deleteRBStation(String id);

        /**
         * Add and edit both yield AddRadioBean; edit differs only by the leading id, and the view
         * keeps them apart with onAddRBStation and onEditRBStation.
         */
        Observable<AddRadioBean> addRBStation(String name, String url, String logo);

        Observable<AddRadioBean> editRBStation(String id, String name, String url, String logo);

        /**
         * One call serves both directions: the add flag decides whether the station is marked or
         * unmarked as a favorite.
         */
        Observable<FavorBean> favorRBStation(String id, boolean add);

        /**
         * Overloaded: the (int, int, int) form yields RBTagBean and the (String, int, int, int)
         * form yields RBHomeListDetailBean, so the argument types pick both the request and which
         * onGetRBCategoryStations overload fits the result.
         */
        Observable<RBTagBean> getRBCategoryStations(int page, int pageSize, int days);

        Observable<RBHomeListDetailBean> getRBCategoryStations(String monitor_id, int pageSize, int days, int offset);

        Observable<RBHomeListBean> getRBHomeList();

        /**
         * Playback takes five inputs: chan and stream_name, which match fields on ChannelBean,
         * plus rating, mode and channel_id. It yields the same RBHomeListDetailBean type as
         * listing and searching.
         */
        Observable<RBHomeListDetailBean> playRBStation(int chan, String stream_name, int rating, int mode, String channel_id);
    }

    /**
     * Unlike the other online views, this one does not redeclare onForbidden; it still inherits it
     * from OnlineBaseView.
     */
    interface RBIView extends OnlineBaseView {

        void onGetRBStations(RBHomeListDetailBean bean);

        void onSearchRBStations(RBHomeListDetailBean bean);

        void onDeleteRBStation(DeleteRadioBean bean);

        void onAddRBStation(AddRadioBean bean);

        void onEditRBStation(AddRadioBean bean);

        void onFavorRBStation(FavorBean bean);

        void onGetRBCategoryStations(RBTagBean bean);

        void onGetRBCategoryStations(RBHomeListDetailBean bean);

        void onGetRBHomeList(RBHomeListBean bean);

        void onPlayRBStation(RBHomeListDetailBean bean);
    }

    abstract class RBPresenter extends OnlineBasePresenter<RBIView, RBIModel> {

        public abstract void getRBStations(int from, int page, int pageSize);

        public abstract void searchRBStations(String keyword, int page, int pageSize);

        public abstract void deleteRBStation(String id);

        public abstract void addRBStation(String name, String url, String logo);

        public abstract void editRBStation(String id, String name, String url, String logo);

        public abstract void favorRBStation(String id, boolean add);

        public abstract void getRBCategoryStations(int page, int pageSize, int days);

        public abstract void getRBCategoryStations(String monitor_id, int pageSize, int days, int offset);

        public abstract void getRBHomeList();

        public abstract void playRBStation(int chan, String stream_name, int rating, int mode, String channel_id);
    }
}
