/*
 * Base fragment for the online music screens that builds its view once and wires shared services
 * around it. The first onCreateView inflates getLayoutId(), creates the RxManager, obtains the
 * presenter and model, registers with EventBus, then calls initPresenter, initData and initView in
 * that order; later calls reuse the cached mView. onResume attaches the fragment to MusicManager,
 * and onDestroy releases the presenter, Rx subscriptions, request keys, the MusicManager link and
 * the EventBus registration. Subclasses also get helpers for starting activities, one shared
 * loading dialog, toasts, and turning server message beans into blocking dialogs or toasts.
 */
package com.selnolia.control.phone.module.Online.base;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.selnolia.control.phone.widget.dialog.loading.LoadingDialog;
import com.selnolia.control.phone.base.App;
import com.selnolia.control.phone.base.dialog.MessageDialog;
import com.selnolia.control.phone.client.bean.ZcpDevice;
import com.selnolia.control.phone.module.Online.activity.OnlineActivity;
import com.selnolia.control.phone.module.Online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.config.AnyEventType;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class OnlineBaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements BaseView{
    /**
     * Set from getContext() on the first onCreateView and null before that; the presenter, the
     * loading dialog and every intent built here use it, so those helpers need the view to have
     * been created.
     */
    public Context mContext;
    /**
     * May be null when TUtil.getT yields nothing; each use in this class checks for null first.
     */
    public T mPresenter;
    public E mModel;
    //运行在主线程的Handler
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cached root view; non-null means setup already ran, so onCreateView returns it without
     * repeating any initialisation.
     */
    protected View mView;
    /**
     * Created lazily by startProgressDialog and then reused; null until the first show.
     */
    private LoadingDialog progressDialog;
    /**
     * Created on the first onCreateView and cleared in onDestroy; stays null if the view was never
     * created.
     */
    public RxManager mRxManager;
    /**
     * Not read in this class; onDestroy empties it along with the other per-fragment state.
     */
    protected HashMap<String,String> mRequestKeyMap=new HashMap<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view means this fragment was already set up, for example when its view is
        // recreated from the back stack, so only a leftover loading dialog is dismissed.
        if (mView != null) {
            stopProgressDialog();
        } else {
            mView = inflater.inflate(getLayoutId(), null);
            stopProgressDialog();
            mRxManager = new RxManager();
            ButterKnife.bind(mView);
            mContext=getContext();
            // Presenter and model come from TUtil.getT with index 0 and 1; either may be null, so
            // the presenter's context is set only when it exists.
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if(this.mPresenter!=null){
                this.mPresenter.mContext = this.mContext;
            }
            // Guarded because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Fixed order: initData runs after initPresenter, so it can use mPresenter and
            // mContext, and initView runs last, after whatever initData prepared.
            this.initPresenter();
            this.initData();
            this.initView();

        }
        return mView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Read only on the first onCreateView; a different value later has no effect on the cached
     * view.
     */
    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    protected abstract void initData();

    /**
     * Needs the fragment to be attached, since getActivity() is null otherwise, and the cast needs
     * the application class to be App.
     */
    public App getApp() {
        return (App) this.getActivity().getApplication();
    }

    /**
     * Delegates to the application on each call, so it always reflects the current device without
     * caching here.
     */
    public ZcpDevice getDevice() {
        return this.getApp().getCurrentDevice();
    }


    /**
     * Removes every space character, then trims remaining leading or trailing whitespace; for
     * example " a b\t" becomes "ab". Tabs or newlines inside the text are kept.
     */
    protected String getWidgetContent(TextView widget) {
        return widget.getText().toString().replaceAll(" ", "").trim();
    }




    /**
     * Each release is null-checked because onCreateView may never have run, leaving mPresenter and
     * mRxManager null; the MusicManager detach pairs with the attach in onResume, and
     * unregistering stops onEvent delivery after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.mPresenter!=null)
            this.mPresenter.onDestroy();
        if(this.mRxManager!=null)
            this.mRxManager.clear();
        if(this.mRequestKeyMap!=null)
            this.mRequestKeyMap.clear();
        MusicManager.getInstance().detach(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }



    @Override
    public void showProgress() {
        startProgressDialog();
    }

    @Override
    public void onForbidden(long offset, String ip,String extraData) {
        SPUtil.put(mContext, "config", "online_offset", offset);
        SPUtil.put(mContext, "config", "publicIP", ip);
        stopProgressDialog();
    }

    @Override
    public void stopProgress() {
        stopProgressDialog();
    }



    /**
     * Builds an explicit Intent for pClass from mContext, adding the Bundle as extras when one is
     * given; mContext must already be set by onCreateView.
     */
    public void startActivity(Class<?> pClass) {

        this.startActivity(pClass, (Bundle)null);
    }

    public void startActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, pClass);
        if(pBundle != null) {
            intent.putExtras(pBundle);
        }

        this.startActivity(intent);
    }
    /**
     * Results return through this fragment's onActivityResult with the same requestCode.
     */
    public void startActivityForResult(Class<?> pClass, int requestCode) {

        this.startActivityForResult(pClass, (Bundle)null,requestCode);
    }

    public void startActivityForResult(Class<?> pClass, Bundle pBundle,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this.mContext, pClass);
        if(pBundle != null) {
            intent.putExtras(pBundle);
        }

        this.startActivityForResult(intent,requestCode);
    }

    public void startProgressDialog() {
        this.startProgressDialog("");
    }

    /**
     * The first call creates the dialog with mContext; a dialog already showing is left alone, so
     * repeated calls never stack dialogs.
     */
    public void startProgressDialog(String message) {
        if(this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this.mContext);
        }

        if(!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }

    }

    /**
     * Does nothing before the first startProgressDialog; stopProgress and onForbidden both route
     * here.
     */
    public void stopProgressDialog() {
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached, so call only
     * while attached.
     */
    public void toast(String content) {
        Toast.makeText(this.requireContext(), content, Toast.LENGTH_SHORT).show();
    }
    /**
     * content is a string resource id resolved through getString.
     */
    public void toast(int content) {
        Toast.makeText(this.requireContext(), this.getString(content), Toast.LENGTH_SHORT).show();
    }



    /**
     * Forwards the bean's message, when present, to the MessageBean overload; a missing message
     * shows nothing.
     */
    public void showMessage(OnlineRootBean bean) {

        if(bean.getMessage()!=null) {
            this.showMessage(bean.getMessage());
        }
    }

    public void showMessage(OnlineAlbumButtonBean bean) {

        if(bean.getMessage()!=null) {
            this.showMessage(bean.getMessage());
        }
    }




    /**
     * Chooses the presentation by type: "warning", and any "error" or "notice" whose ids include
     * "subscription-update", get a blocking dialog whose confirm button can open the first "www"
     * button's URL in OnlineLoginWebActivity; other "error" and "notice" messages get a
     * confirm-only dialog; every other type becomes a toast of title and description on two lines.
     */
    public void showMessage(OnlineAlbumButtonBean.MessageBean messageBean) {
        if(messageBean==null){
            return;
        }
        String type=messageBean.getType();
        String title=messageBean.getTitle();
        String content=messageBean.getDescription();
        boolean hasWwwButton=false;
        OnlineAlbumButtonBean.MessageBean.ButtonsBean button= null;
        // Only the first button whose typeX is "www" is used and later ones are ignored; with no
        // buttons list, hasWwwButton stays false.
        if(messageBean.getButtons()!=null){
            for(OnlineAlbumButtonBean.MessageBean.ButtonsBean bean:messageBean.getButtons()){
                if(bean.getTypeX().equals("www")){
                    hasWwwButton=true;
                    button=bean;
                    break;
                }
            }
        }
        if(type.equals("warning")){
            MessageDialog<Object> messageDialog = new MessageDialog<>(this.mContext);
            messageDialog.setTitleText(title);
            // Copied into final locals because the anonymous listener can capture only effectively
            // final variables, and hasWwwButton and button are reassigned in the loop.
            final boolean openWeb=hasWwwButton;
            final OnlineAlbumButtonBean.MessageBean.ButtonsBean webButton=button;
            messageDialog.setConfirmListener(new MessageDialog.ConfirmListener<Object>() {
                @Override
                public void onConform(View view, Object data) {
                    if(openWeb){
                        String url=webButton.getUrl();
                        Intent intent = new Intent(OnlineBaseFragment.this.mContext, OnlineLoginWebActivity.class);
                        intent.putExtra("url",url);
                        OnlineBaseFragment.this.startActivity(intent);

                    }
                }
            });
            messageDialog.setMessageText(content);
            // With a web button the confirm label becomes that button's title; without one the
            // cancel button is hidden and the listener does nothing because openWeb is false.
            if(hasWwwButton){
                messageDialog.setConfirmText(button.getTitleX());
            }else {
                messageDialog.hideCancelButton();
            }

            // Together these make the dialog ignore outside touches and the back key, so the user
            // must answer through its buttons.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.show();
        }else if(type.equals("error")||type.equals("notice")){
            // getIdX() is a list matched by exact element; for example ids ["subscription-update"]
            // take this branch.
            if(messageBean.getIdX().contains("subscription-update")){
                MessageDialog<Object> messageDialog = new MessageDialog<>(this.mContext);
                messageDialog.setTitleText(title);
                final boolean openWeb=hasWwwButton;
                final OnlineAlbumButtonBean.MessageBean.ButtonsBean webButton=button;
                messageDialog.setConfirmListener(new MessageDialog.ConfirmListener<Object>() {
                    @Override
                    public void onConform(View view, Object data) {
                        if(openWeb){
                            String url=webButton.getUrl();
                            Intent intent = new Intent(OnlineBaseFragment.this.mContext, OnlineLoginWebActivity.class);
                            intent.putExtra("url",url);
                            OnlineBaseFragment.this.startActivity(intent);

                        }
                    }
                });
                messageDialog.setMessageText(content);
                if(hasWwwButton){
                    messageDialog.setConfirmText(button.getTitleX());
                }else {
                    messageDialog.hideCancelButton();
                }
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.setCancelable(false);
                messageDialog.show();
            }else {
                // The first id, not necessarily the matching one, is reported to MusicManager as
                // logged out; for example ids ["x", "account-required"] send "x".
                if(messageBean.getIdX().contains("account-required")){
                    String id = (String) messageBean.getIdX().get(0);
                    MusicManager.getAsync().updateAirAbleLoginState(id,false);
                }

                MessageDialog<Object> messageDialog = new MessageDialog<>(this.mContext);
                messageDialog.hideCancelButton();
                messageDialog.setTitleText(title);
                messageDialog.setConfirmListener(new MessageDialog.ConfirmListener<Object>() {
                    @Override
                    public void onConform(View view, Object data) {
                        // Re-checks the ids on confirm, so only an account-required message
                        // navigates; FLAG_ACTIVITY_CLEAR_TOP brings an existing OnlineActivity
                        // forward and finishes the activities above it.
                        if(messageBean.getIdX().contains("account-required")){
                            Intent intent2 = new Intent(OnlineBaseFragment.this.mContext, OnlineActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            OnlineBaseFragment.this.startActivity(intent2);
                        }
                    }
                });
                messageDialog.setMessageText(content);
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.setCancelable(false);
                messageDialog.show();
            }

        }else {
            ToastUtil.showToast(mContext,title+"\n"+content);
        }

    }


    /**
     * A shared-element transition is used only when view has a transitionName, which is also
     * passed as the "transitionName" extra to the receiving activity.
     */
    public void startOnlineAlbumActivity(View view,boolean isAlbum,String url,String image){
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("image",image);
        intent.putExtra("image",image);
        intent.putExtra("isAlbum",isAlbum);
        if(view.getTransitionName()!=null){
            intent.putExtra("transitionName",view.getTransitionName());
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, view.getTransitionName());
            startActivity(intent, options.toBundle());
        }else {
            startActivity(intent);
        }

    }

    /**
     * Both the image and title views join the transition only when each has a transitionName;
     * otherwise the activity starts with no shared elements. The title extra is txt's text at call
     * time.
     */
    public void startOnlineAlbumActivity(View image,TextView txt,String url,String image_url){
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("image",image_url);
        intent.putExtra("title",txt.getText().toString());
        if(image.getTransitionName()!=null&&txt.getTransitionName()!=null){
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                    Pair.create(image, image.getTransitionName()),
                    Pair.create(txt, txt.getTransitionName()));
            startActivity(intent, options.toBundle());
        }else {
            startActivity(intent);
        }
    }

    /**
     * Attaches on every resume, while detaching happens only in onDestroy, so the fragment stays
     * attached while paused or stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Subscribe
    public void onEvent(AnyEventType event) {
    }

}
