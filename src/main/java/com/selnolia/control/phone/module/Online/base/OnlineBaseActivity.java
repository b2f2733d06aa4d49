/*
 * Base class for the online screens. onCreate sets up the layout, view binding, presenter and
 * model, then calls the subclass hooks initPresenter, initData and initView in that order. The
 * lifecycle methods keep app-wide state in step: resume marks the app active and attaches the
 * music manager, pause marks it paused, and destroy releases the presenter, subscriptions, request
 * keys and event-bus registration. The remaining methods help start activities, show a lazily
 * built loading dialog and toasts, and turn server message beans into dialogs or toasts.
 */
package com.selnolia.control.phone.module.Online.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selnolia.control.phone.common.view.dialog.LoadingDialog;
import com.selnolia.control.phone.base.App;
import com.selnolia.control.phone.base.dialog.MessageDialog;
import com.selnolia.control.phone.client.bean.ZcpDevice;
import com.selnolia.control.phone.module.Online.activity.OnlineActivity;
import com.selnolia.control.phone.module.Online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.zalnorel.mylibrary.base.AppManager;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class OnlineBaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements BaseView {
    /**
     * Set to this activity in onCreate and used as the context for dialogs, toasts and intents.
     */
    public Context mContext;
    public T mPresenter;
    public E mModel;
    public RxManager mRxManager;
    /**
     * Built on the first startProgressDialog call and reused afterwards.
     */
    private LoadingDialog progressDialog;
    /**
     * Cleared in onDestroy along with the other per-screen state.
     */
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so this exit animation replaces the default close
        // transition.
        overridePendingTransition(0, 2130772007);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(2130772006, 2130772002);
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        //mPresenter 的初始化
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            this.mPresenter.mContext = this;
        }
        // Runs before the three subclass hooks, which start with the presenter and end with the
        // views.
        MusicManager.reset(getDevice());
        this.initPresenter();
        this.initData();
        this.initView();
    }

    /**
     * Removes every space, not just the outer ones, so " a b " becomes "ab". The trim then strips
     * only other outer whitespace, such as tabs or newlines.
     */
    protected String getWidgetContent(TextView textView) {
        String result = textView.getText().toString().replaceAll(" ", "").trim();
        return result;
    }

    protected abstract void initData();

    public abstract void initPresenter();

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let teardown run even without a presenter. The activity is then dropped
        // from the app manager, detached from the music manager, and unregistered from EventBus
        // only if it was registered.
        if (mPresenter != null) mPresenter.onDestroy();
        if (mRxManager != null) mRxManager.clear();
        if (mRequestKeyMap != null) mRequestKeyMap.clear();
        AppManager.getAppManager().finishActivity(this);
        MusicManager.getInstance().detach(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Builds an explicit intent for cls and copies extras only when a bundle is given; the
     * one-argument overload passes null.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    /**
     * Same as startActivity, but the result comes back to onActivityResult under requestCode.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startProgressDialog() {
        startProgressDialog("");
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
     * On later calls the existing dialog instance is shown again rather than a new one being
     * created.
     */
    public void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
        }

        progressDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Closes the loading dialog when the activity saves its state, so the dialog does not stay
        // on screen across the save.
        stopProgressDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shared flag on App; onResume clears it again.
        getApp().setPaused(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setScreenOn(this);
        getApp().setPaused(false);
        // Attaching here pairs with the detach in onDestroy, not in onPause, so a paused screen
        // stays attached.
        MusicManager.getInstance().attach(this);
    }

    public void stopProgressDialog() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void toast(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    public void toast(int string) {
        Toast.makeText(this, getString(string), Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards to the overload for the message's type, and only when a message is present.
     */
    public void showMessage(OnlineRootBean onlineRootBean) {
        if (onlineRootBean.getMessage() != null) {
            showMessage(onlineRootBean.getMessage());
        }
    }

    public void showMessage(OnlineAlbumButtonBean onlineAlbumButtonBean) {
        if (onlineAlbumButtonBean.getMessage() != null) {
            showMessage(onlineAlbumButtonBean.getMessage());
        }
    }

    /**
     * Looks up a "www" button first. Then an error or notice with a subscription or authentication
     * id shows a blocking dialog that can open that button's URL. Any other error or notice shows
     * a blocking one-button dialog, and every other type shows a toast.
     */
    public void showMessage(final OnlineAlbumButtonBean.MessageBean message) {
        if (message == null) {
            return;
        }
        // Any exception while reading the message, such as a null type or null button type, is
        // caught below and only printed.
        try {
            String type = message.getType();
            String title = message.getTitle();
            final String description = message.getDescription();
            List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons = message.getButtons();
            boolean isWwwButton = false;
            OnlineAlbumButtonBean.MessageBean.ButtonsBean foundButton = null;
            if (buttons != null) {
                for (OnlineAlbumButtonBean.MessageBean.ButtonsBean button : buttons) {
                    // Only the first "www" button counts; the loop stops there.
                    if (button.getTypeX().equals("www")) {
                        isWwwButton = true;
                        foundButton = button;
                        break;
                    }
                }
            }
            // Copied into final locals so the anonymous listener below can read them.
            final boolean finalIsWwwButton = isWwwButton;
            final OnlineAlbumButtonBean.MessageBean.ButtonsBean wwwButton = foundButton;
            if (type.equals("error") || type.equals("notice")) {
                // Ids are matched as whole entries of the id list, so ["subscription-update"]
                // takes this branch.
                if (message.getIdX().contains("subscription-update") || message.getIdX()
                        .contains("authentication-failure")) {
                    MessageDialog dialog = new MessageDialog<>(mContext);
                    dialog.setTitleText(title);
                    dialog.setOnConfirmListener(new MessageDialog.ConfirmListener<Object>() {
                        @Override
                        public void onConform(View v, Object data) {
                            if (finalIsWwwButton) {
                                String url = wwwButton.getUrl();
                                Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            }
                        }
                    });
                    dialog.setMessageText(description);
                    // With a www button, the confirm button is relabelled with its title and the
                    // cancel button is kept. Without one, only a confirm button remains, and it
                    // does nothing.
                    if (finalIsWwwButton) {
                        dialog.setConfirmText(wwwButton.getTitleX());
                    } else {
                        dialog.hideCancelButton();
                    }
                    // Together these let the dialog close only through its buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    if (message.getIdX().contains("account-required")) {
                        // Marks the login state of the first id entry as logged out.
                        String id = message.getIdX().get(0);
                        MusicManager.getAsync().updateAirAbleLoginState(id, false);
                    }
                    final MessageDialog dialog = new MessageDialog<>(mContext);
                    dialog.hideCancelButton();
                    dialog.setTitleText(title);
                    dialog.setOnConfirmListener(new MessageDialog.ConfirmListener<Object>() {
                        @Override
                        public void onConform(View v, Object data) {
                            final boolean isAccountRequired = message.getIdX()
                                    .contains("account-required");
                            if (isAccountRequired) {
                                Intent intent = new Intent(mContext, OnlineActivity.class);
                                // Confirming returns to the online main screen; CLEAR_TOP closes
                                // any screens above it if it is already in the stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    });
                    dialog.setMessageText(description);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } else {
                // For example, title "Note" and description "Done" show as two lines.
                ToastUtil.showToast(mContext, title + "\n" + description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url    请求链接
     * @param image  专辑封面
     */
    public void startOnlineAlbumActivity(String url, String image) {
        // Passes the request URL and cover image under the "url" and "image" extras.
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        startActivity(intent);
    }

    public ZcpDevice getDevice() {
        // Read from the same App instance whose paused flag the lifecycle methods set.
        return getApp().getCurrentDevice();
    }

    public App getApp() {
        return (App) getApplication();
    }

    @Override
    public void onForbidden(long key, String ip, String countryCode) {
        // Stores the key and IP in the "config" preferences under "online_offset" and "publicIP".
        SPUtil.put(mContext, "config", "online_offset", key);
        SPUtil.put(mContext, "config", "publicIP", ip);
    }
}
