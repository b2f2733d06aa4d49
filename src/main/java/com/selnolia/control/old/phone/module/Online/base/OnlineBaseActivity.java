/*
 * Base screen for the online-music activities. onCreate sets up the RxManager, the layout and view
 * binding, the presenter and the model. It then resets MusicManager for the current device and
 * calls initPresenter, initData and initView in that order. Later lifecycle methods attach this
 * screen to MusicManager on resume and release everything in onDestroy. Presenters report back
 * through the OnlineBaseView methods. showMessage turns a server message into a non-cancelable
 * ConfirmDialog that can open a login web page or return to OnlineActivity.
 */
package com.selnolia.control.old.phone.module.Online.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.module.Online.activity.OnlineActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.dialog.ProgressDialog;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.base.AppManager;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The concrete subclass must list the presenter type first and the model type second, because
 * onCreate fetches them with TUtil.getT using index 0 and index 1.
 */
public abstract class OnlineBaseActivity<T extends OnlineBasePresenter, E extends BaseModel> extends BaseActivity implements
        OnlineBaseView {
    public T mPresenter;
    public E mModel;

    /**
     * Per-screen map of request keys, emptied in onDestroy.
     */
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();
    /**
     * 接收RxBus传递的消息管理类
     */
    public RxManager mRxManager;
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets the slide-in animation for this activity's opening transition; finish sets the
        // matching exit animation.
        overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // Index 0 fills the presenter and index 1 fills the model, following the order of T and E.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter is null-checked here and again in onDestroy, so a subclass without one
        // still starts and closes.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Runs before the three init hooks, so subclass setup already sees MusicManager reset for
        // the device returned by getApp().
        MusicManager.reset(getDevice());
        // The order matters: initData and initView may use the presenter that initPresenter
        // prepares, and bound views from ButterKnife.
        this.initPresenter();//初始化
        initData();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dismisses any progress dialog once state is saved, so it is not left showing over a
        // stopped screen.
        stopProgressDialog();
    }

    @Override
    public App getApp() {
        return (App) getApplication();
    }

    @Override
    public ZcpDevice getDevice() {
        return getApp().getDevice();
    }

    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private ProgressDialog progressDialog;

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * One dialog instance is created lazily with mContext and reused on every later call.
     */
    public void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created; onSaveInstanceState, onDestroy and stopProgress
     * all come through here.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen-on setting is reapplied on every resume.
        Utils.setScreenOn(this);
        getApp().setForeground(false);
        // Attached on each resume but detached only in onDestroy, so a paused activity stays
        // attached.
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The foreground flag gets true here and false in onResume.
        getApp().setForeground(true);
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the slide-out animation replaces the default closing
        // transition.
        overridePendingTransition(0, R.anim.old_app_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in this order: presenter, Rx subscriptions, request keys, progress dialog,
        // AppManager entry, MusicManager, then EventBus.
        if (mPresenter != null) mPresenter.onDestroy();

        if (mRxManager != null) mRxManager.clear();

        if (mRequestKeyMap != null) mRequestKeyMap.clear();

        stopProgressDialog();

        AppManager.getAppManager().finishActivity(this);

        MusicManager.getInstance().detach(this);

        // Nothing in this class registers with EventBus, so the check avoids unregistering a
        // subscriber that a subclass never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);//解绑
    }

    @Override
    public void toast(int stringId) {
        Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected String getWidgetContent(TextView view) {
        // Removes every space and then trims other outer whitespace. For example, " a b \n"
        // becomes "ab\n" and then "ab".
        return view.getText().toString().replaceAll(" ", "").trim();
    }

    @Override
    public void onForbidden(long offset, String publicIP, String errorMessage) {
        // Keeps the server's offset and public IP in the "config" preferences under
        // "online_offset" and "publicIP".
        SPUtil.put(mContext, "config", "online_offset", offset);
        SPUtil.put(mContext, "config", "publicIP", publicIP);
    }


    @Override
    public void showProgress() {
        startProgressDialog();
    }

    @Override
    public void stopProgress() {
        stopProgressDialog();
    }

    /**
     * Only a non-null message is passed on, so beans without one show nothing.
     */
    public void showMessage(OnlineAlbumButtonBean bean) {
        if (bean.getMessage() != null) {
            showMessage(bean.getMessage());
        }
    }

    public void showMessage(OnlineRootBean bean) {
        if (bean.getMessage() != null) {
            showMessage(bean.getMessage());
        }
    }

    /**
     * Hook for message types other than error and notice; it is empty here so subclasses can
     * override it.
     */
    public void showEmpty() {

    }

    public void showMessage(OnlineAlbumButtonBean.MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // Any exception here is only printed, for example a null type, description or id list, and
        // then no dialog appears.
        try {
            String type = messageBean.getType();
            String title = messageBean.getTitle();
            String description = messageBean.getDescription();

            // A description containing '%' ends the method with no dialog and no call to
            // showEmpty.
            if (description.contains("%"))
                return;

            List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons = messageBean.getButtons();
            boolean hasButton = false;
            OnlineAlbumButtonBean.MessageBean.ButtonsBean buttonsBean = null;
            if (buttons != null) {
                // The first button whose type is "www" supplies the web link and the right-button
                // title; any later "www" buttons are ignored.
                for (OnlineAlbumButtonBean.MessageBean.ButtonsBean button : buttons) {
                    if (button.getTypeX().equals("www")) {
                        buttonsBean = button;
                        hasButton = true;
                        break;
                    }
                }
            }
            if (type.equals("error") || type.equals("notice")) {//服务器错误
                // The id list decides the dialog. A match for "subscription-update" or
                // "authentication-failure" gets the web-link dialog, and any other id gets a
                // single-button dialog.
                if (messageBean.getIdX().contains("subscription-update") || messageBean.getIdX().contains("authentication-failure")) {
                    // Copied into effectively final locals so the anonymous listener can capture
                    // them.
                    boolean finalHasButton = hasButton;
                    OnlineAlbumButtonBean.MessageBean.ButtonsBean finalButtonsBean = buttonsBean;
                    ConfirmDialog dialog = new ConfirmDialog<>(mContext)
                            .setTip(title)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConform(View view, Object o) {
                                    if (finalHasButton) {
                                        String url = finalButtonsBean.getUrl();
                                        Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setMessage(description);
                    // Without a "www" button the dialog has one button, and confirming does
                    // nothing.
                    if (hasButton) {
                        dialog.setRightButton(buttonsBean.getTitleX());
                    } else {
                        dialog.setSingle();
                    }
                    // The dialog can only be closed through its button, so the user must
                    // acknowledge the message.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    if (messageBean.getIdX().contains("account-required")) {
                        // The first id in the list is used as the service name whose login state
                        // is set to false.
                        String service = messageBean.getIdX().get(0);
                        MusicManager.getAsync().updateAirAbleLoginState(service, false);
                    }
                    ConfirmDialog dialog = new ConfirmDialog<>(mContext)
                            .setSingle()
                            .setTip(title)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConform(View view, Object data) {
                                    // Confirming a message that is not "account-required" just
                                    // closes the dialog.
                                    if (messageBean.getIdX().contains("account-required")) {
                                        Intent intent = new Intent(mContext, OnlineActivity.class);
                                        // CLEAR_TOP returns to an existing OnlineActivity and
                                        // closes the screens above it in the task.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setMessage(description);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } else {

                showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the album screen with the path under "url" and the cover under "image".
     */
    public void startOnlineAlbumActivity(String path, String image) {
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("image", image);
        startActivity(intent);
    }


}
