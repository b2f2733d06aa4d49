/*
 * Handles the RB station screens: home list, station lists, category and text search, favoring,
 * deleting, playing, adding and editing stations. Each method shows progress, subscribes to one
 * model stream through an RxSubscriber bound to mView, passes the subscription to mRxManage, and
 * on either outcome reports to the view and stops progress. favorRBStation and deleteRBStation
 * also post their result on the default EventBus, so subscribers outside this view learn of the
 * change. Paging arguments go to the model unchanged.
 */
package com.selnolia.control.phone.online.presenter;

import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.zalnorel.mylibrary.bean.rb.AddRadioBean;
import com.zalnorel.mylibrary.bean.rb.DeleteRadioBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.bean.rb.RBTagBean;
import com.selnolia.control.phone.online.contract.RBContract;

import org.greenrobot.eventbus.EventBus;

public class RBPresenter extends RBContract.RBPresenter {

    @Override
    public void getRBHomeList() {
        mView.showProgress();
        mRxManage.add(mModel.getRBHomeList().subscribe(new RxSubscriber<RBHomeListBean>(mView) {
            @Override
            protected void _onNext(RBHomeListBean rbHomeListBean) {
                mView.onGetRBHomeList(rbHomeListBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * offset and limit are forwarded as given and the presenter keeps no paging state, so the
     * caller must advance offset itself, e.g. offset 0 and then 20 for pages with limit 20.
     */
    @Override
    public void getRBStations(int type, int offset, int limit) {
        mView.showProgress();
        mRxManage.add(mModel.getRBStations(type, offset, limit).subscribe(new RxSubscriber<RBHomeListDetailBean>(mView) {
            @Override
            protected void _onNext(RBHomeListDetailBean rbHomeListBean) {
                mView.onGetRBStations(rbHomeListBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Without a query the model yields an RBTagBean, while the overload below with a query yields
     * an RBHomeListDetailBean. Both go to onGetRBCategoryStations, so the view needs an overload
     * for each bean type.
     */
    @Override
    public void getRBCategoryStations(int type, int offset, int limit) {
        mView.showProgress();
        mRxManage.add(mModel.getRBCategoryStations(type, offset, limit).subscribe(new RxSubscriber<RBTagBean>(mView) {
            @Override
            protected void _onNext(RBTagBean rbTagBean) {
                mView.onGetRBCategoryStations(rbTagBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Java picks this overload whenever a String query comes first, and its result type differs
     * from the query-less version above.
     */
    @Override
    public void getRBCategoryStations(String query, int type, int offset, int limit) {
        mView.showProgress();
        mRxManage.add(mModel.getRBCategoryStations(query, type, offset, limit).subscribe(new RxSubscriber<RBHomeListDetailBean>(mView) {
            @Override
            protected void _onNext(RBHomeListDetailBean rbHomeListDetailBean) {
                mView.onGetRBCategoryStations(rbHomeListDetailBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * The query, offset and limit are passed through unchanged, and the result is reported to
     * onSearchRBStations.
     */
    @Override
    public void searchRBStations(String query, int offset, int limit) {
        mView.showProgress();
        mRxManage.add(mModel.searchRBStations(query, offset, limit).subscribe(new RxSubscriber<RBHomeListDetailBean>(mView) {
            @Override
            protected void _onNext(RBHomeListDetailBean rbHomeListDetailBean) {
                mView.onSearchRBStations(rbHomeListDetailBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    @Override
    public void favorRBStation(String id, boolean favor) {
        mView.showProgress();
        mRxManage.add(mModel.favorRBStation(id, favor).subscribe(new RxSubscriber<FavorBean>(mView) {
            @Override
            protected void _onNext(FavorBean favorBean) {
                mView.onFavorRBStation(favorBean);
                mView.stopProgress();
                // The station is broadcast only when the response carries one; a null
                // DataRadioStation skips the post, so EventBus subscribers hear nothing for that
                // response. The post comes after the view update and stopProgress.
                RBHomeListDetailBean.DataRadioStation dataRadioStation = favorBean.getDataRadioStation();
                if (dataRadioStation != null) {
                    // EventBus delivers by event type, so only subscribers registered for
                    // DataRadioStation receive this.
                    EventBus.getDefault().post(dataRadioStation);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));

    }

    @Override
    public void deleteRBStation(String id) {
        mView.showProgress();
        mRxManage.add(mModel.deleteRBStation(id).subscribe(new RxSubscriber<DeleteRadioBean>(mView) {
            @Override
            protected void _onNext(DeleteRadioBean deleteRadioBean) {
                mView.onDeleteRBStation(deleteRadioBean);
                // The whole DeleteRadioBean is posted unconditionally and before stopProgress,
                // unlike favorRBStation, which posts a nested station only when present and after
                // stopping progress.
                EventBus.getDefault().post(deleteRadioBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * All five arguments reach the model unchanged; the presenter does not check type, index or
     * playType itself.
     */
    @Override
    public void playRBStation(int type, String id, int index, int playType, String query) {
        mView.showProgress();
        mRxManage.add(mModel.playRBStation(type, id, index, playType, query).subscribe(new RxSubscriber<RBHomeListDetailBean>(mView) {
            @Override
            protected void _onNext(RBHomeListDetailBean rbHomeListDetailBean) {
                mView.onPlayRBStation(rbHomeListDetailBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Adding and editing both yield an AddRadioBean, but report to different callbacks.
     */
    @Override
    public void addRBStation(String name, String addr, String iconAddr) {
        mView.showProgress();
        mRxManage.add(mModel.addRBStation(name, addr, iconAddr).subscribe(new RxSubscriber<AddRadioBean>(mView) {
            @Override
            protected void _onNext(AddRadioBean addRadioBean) {
                mView.onAddRBStation(addRadioBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }

    /**
     * Same as addRBStation except that the station id is passed along and the result goes to
     * onEditRBStation.
     */
    @Override
    public void editRBStation(String id, String name, String addr, String iconAddr) {
        mView.showProgress();
        mRxManage.add(mModel.editRBStation(id, name, addr, iconAddr).subscribe(new RxSubscriber<AddRadioBean>(mView) {
            @Override
            protected void _onNext(AddRadioBean addRadioBean) {
                mView.onEditRBStation(addRadioBean);
                mView.stopProgress();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopProgress();
            }
        }));
    }
}
