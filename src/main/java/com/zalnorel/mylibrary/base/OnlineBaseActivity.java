/*
 * Base for MVP screens. onCreate inflates the layout from getLayoutId and binds ButterKnife. It
 * then obtains the presenter and model through TUtil.getT and gives the presenter this context and
 * the current device. Finally it calls initStatusBar, initPresenter, initData and initView in that
 * order. The device comes from the App object, falling back to the copy saved through SPUtil. The
 * lifecycle callbacks attach and detach this screen on the MusicManager instance, and onDestroy
 * releases the presenter, the Rx subscriptions and the progress dialog. Server messages become
 * either blocking confirm dialogs or toasts, and some dialogs open other activities by class name.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP 架构 Activity 的基类
 */
public abstract class OnlineBaseActivity<T extends OnlineBasePresenter, E extends BaseModel> extends BaseActivity implements OnlineBaseView {
    /**
     * Filled in onCreate from TUtil.getT(this, 0) with an unchecked cast to T; it may be null, so
     * onCreate and onDestroy both check it.
     */
    public T mPresenter;
    public E mModel;//这个应该对子类暴露，直接调用mModel.xx
    public Context mContext;
    public RxManager mRxManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(getLayoutId());
        //向子类暴露ButterKnife注解，方便直接写注解方法。
        ButterKnife.bind(this);
        mContext = this;
        // Presenter and model must exist before initPresenter runs, so that subclasses can wire
        // the two together there.
        mPresenter = (T) TUtil.getT(this, 0);
        mModel = (E) TUtil.getT(this, 1);
        // Without a presenter, nothing receives the context or device, but the rest of setup still
        // runs.
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.device = getDevice();
        }
        // The device passed here may be null when neither App nor SPUtil holds one.
        MusicManager.reset(getDevice());
        // Order matters: initPresenter sees mPresenter and mModel, and initData runs before
        // initView.
        this.initStatusBar();
        this.initPresenter();
        this.initData();
        this.initView();
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        stopProgressDialog();
    }

    /**
     * 得到Application对象
     */
    @Override
    public App getApp() {
        return (App) this.getApplication();
    }

    @Override
    public ZcpDevice getDevice() {
        // The device held by App is used first; SPUtil is read only when that is null, and null is
        // returned if both are missing.
        ZcpDevice device = getApp().getDevice();
        if (device == null) {
            device = SPUtil.getDevice(getApplicationContext());
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }

    public void startActivity(Class<?> clx) {
        startActivity(clx, null);
    }

    public void startActivityForResult(Class<?> clx, int requestCode) {
        startActivityForResult(clx, null, requestCode);
    }

    /**
     * A null bundle adds no extras; otherwise its entries are put into the Intent.
     */
    public void startActivityForResult(Class<?> clx, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clx);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clx, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clx);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * Created lazily by the first startProgressDialog call, using mContext, and then reused, so it
     * can only be shown after onCreate has set mContext.
     */
    private ProgressDialog progressDialog;

    public void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created; onSaveInstanceState and onDestroy both rely on
     * this.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While resumed, the screen is kept on and this activity is attached to the MusicManager
        // instance; onPause detaches it.
        Utils.setScreenOn(this);
        getApp().setForeground(false);
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApp().setForeground(true);
        MusicManager.getInstance().detach(this);

        // Every EventBus registration ends at pause. BaseActivity.onResume registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the closing screen leaves with right_out and no animation is
        // set for the screen underneath.
        overridePendingTransition(0, R.anim.right_out);
    }

    //初始化 Presenter
    public abstract void initPresenter();

    /**
     * Within this class, the map is only cleared, in onDestroy.
     */
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: the presenter first, then Rx subscriptions and request keys, then the
        // progress dialog, and finally removal from AppManager.
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mRxManager != null)
            mRxManager.clear();
        if (mRequestKeyMap != null)
            mRequestKeyMap.clear();
        stopProgress();
        AppManager.getAppManager().finishActivity(this);
    }

    protected String getWidgetContent(TextView textView){
        // replaceAll removes every space character, including inner ones, and trim then drops the
        // remaining edge whitespace; for example " 12 3\n" becomes "123".
        return textView.getText().toString().replaceAll(" ","").trim();
    }

    @Override
    public void onForbidden(long offset, String publicIP, String message) {
        // The offset is always stored under config/online_offset; publicIP is written only when
        // non-null, so a null leaves any earlier value in place.
        SPUtil.put(mContext, "config", "online_offset", offset);
        if(publicIP != null){
            SPUtil.put(mContext, "config", "publicIP", publicIP);
        }
    }

    @Override
    public void showProgress() {
        startProgressDialog();
    }

    @Override
    public void stopProgress() {
        stopProgressDialog();
    }

    public void showMessage(OnlineAlbumButtonBean bean) {
        if (bean != null && bean.getMessage() != null) {
            showMessage(bean.getMessage());
        }
    }

    public void showMessage(OnlineRootBean bean) {
        if (bean.getMessage() != null) {
            showMessage(bean.getMessage());
        }
    }

    public void showMessage(OnlineAlbumButtonBean.MessageBean message) {
        if (message != null) {
            // Everything runs inside one try block: a null type, description, id list or button
            // type ends in a printed stack trace, and nothing is shown.
            try {
                String type = message.getType();
                String titleX = message.getTitle();
                String description = message.getDescription();
                // Any description containing a percent sign is dropped without a dialog or toast.
                if (description.contains("%")) {
                    return;
                }
                List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons = message.getButtons();
                boolean hasButton = false;
                OnlineAlbumButtonBean.MessageBean.ButtonsBean buttonsBean = null;
                // Only the first button whose type is "www" is kept; its URL and title drive the
                // subscription dialog.
                if (buttons != null) {
                    for (OnlineAlbumButtonBean.MessageBean.ButtonsBean button : buttons) {
                        if (button.getTypeX().equals("www")) {
                            hasButton = true;
                            buttonsBean = button;
                            break;
                        }
                    }
                }
                // Only "error" and "notice" get a blocking dialog; any other type becomes a toast
                // with the title and description on two lines.
                if (type.equals("error") || type.equals("notice")) {
                    // contains matches a whole entry of the id list, not a substring.
                    if (message.getIdX().contains("subscription-update")) {
                        // Final copies are needed because the anonymous listener can capture only
                        // effectively final locals, and both variables were reassigned in the
                        // loop.
                        boolean finalHasButton = hasButton;
                        OnlineAlbumButtonBean.MessageBean.ButtonsBean finalButtonsBean = buttonsBean;
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext).setTip(titleX)
                                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConform(View view, Object obj) {
                                        if (finalHasButton) {//有button 登录
                                            String url = finalButtonsBean.getUrl();
                                            try {
                                                // The login screen is loaded by class name; if that
                                                // class is absent, only a stack trace is printed.
                                                Intent intent = new Intent(mContext, Class.forName("com.selnolia.control.phone.online.activity.OnlineLoginWebActivity"));
                                                intent.putExtra("url", url);
                                                startActivity(intent);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).setMessage(description);
                        if (hasButton) {
                            confirmDialog.setRightButton(buttonsBean.getTitleX());
                        } else {
                            confirmDialog.setSingle();
                        }
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setCancelable(false);
                        confirmDialog.show();
                    } else {
                        if (message.getIdX().contains("account-required")) {
                            // The first id entry is sent to updateAirAbleLoginState with false
                            // before the dialog is shown.
                            String s = message.getIdX().get(0);
                            MusicManager.getAsync().updateAirAbleLoginState(s, false);
                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext).setSingle().setTip(titleX)
                                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConform(View view, Object obj) {
                                        if (message.getIdX().contains("account-required")) {
                                            try {
                                                Intent intent = new Intent(mContext, Class.forName("com.selnolia.control.phone.online.activity.OnlineActivity"));
                                                // CLEAR_TOP brings an OnlineActivity already in the
                                                // task to the top and closes the activities above
                                                // it.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            } catch (ClassNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).setMessage(description);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setCancelable(false);
                        confirmDialog.show();
                    }
                } else {
                    ToastUtil.showToast(mContext, titleX + "\n" + description);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startOnlineAlbumActivity(String url,String image){
        try {
            // The album screen is loaded by class name with url and image extras; a missing class
            // only prints a stack trace.
            Intent intent = new Intent(mContext, Class.forName("com.selnolia.control.phone.online.activity.OnlineAlbumActivity"));
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toast(int resid) {
        Toast.makeText(this, getString(resid), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This layout is passed to setContentView in onCreate, before ButterKnife binding.
     */
    public abstract int getLayoutId();

    /**
     * Called in onCreate after initPresenter and before initView.
     */
    protected abstract void initData();

    public abstract void initView();
}
