/*
 * Base fragment for the online-music screens. Its view is inflated and set up only once and then
 * reused when the fragment's view is recreated. The first onCreateView sets up the RxManager, view
 * binding, presenter, model and EventBus registration, then calls initPresenter, initData and
 * initView. MusicManager attaches the fragment on resume and detaches it in onDestroy, which also
 * releases presenter, Rx subscriptions, request keys, the progress dialog and the EventBus
 * registration. showMessage is wider than the activity's version: warnings get a dialog, error and
 * notice messages get dialogs by id, and all other types become a toast of title and description.
 */
package com.selnolia.control.old.phone.module.Online.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.AnyEventType;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.module.Online.activity.OnlineActivity;
import com.selnolia.control.old.phone.module.Online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.dialog.ProgressDialog;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.setting.base.BaseModel;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The concrete subclass must list the presenter type first and the model type second, because
 * onCreateView fetches them with TUtil.getT using index 0 and index 1.
 */
public abstract class OnlineBaseFragment<T extends OnlineBasePresenter, E extends BaseModel> extends Fragment implements OnlineBaseView {
    /**
     * Cached root view. Once it is set, later onCreateView calls return it and skip every init
     * step.
     */
    protected View mView;
    /**
     * Handler bound to the main looper, so work that subclasses post to it runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    public T mPresenter;
    public E mModel;
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();
    public RxManager mRxManager;
    public Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call only the progress dialog is dismissed, so a dialog left over from an
        // earlier view does not stay visible.
        if (mView != null) {
            stopProgressDialog();
        } else {
            mView = inflater.inflate(getLayoutId(), null);
            stopProgressDialog();
            mRxManager = new RxManager();
            // Binding uses the inflated view as the root because a fragment has no content view of
            // its own.
            ButterKnife.bind(this, mView);
            mContext = getContext();
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if (mPresenter != null) {
                mPresenter.mContext = getContext();
            }
            // Registering is guarded so that it happens at most once per instance. The empty
            // onEvent below gives every subclass the @Subscribe method that EventBus needs to
            // register it.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // Runs after binding, the presenter and EventBus are set up, so the init hooks can use
            // all of them.
            initPresenter();
            initData();
            initView();
        }
        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract int getLayoutId();

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();


    /**
     * Uses getActivity(), so it is only valid while the fragment is attached.
     */
    public App getApp() {
        return (App) getActivity().getApplication();
    }

    public ZcpDevice getDevice() {
        return getApp().getDevice();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // mContext is set in the first onCreateView, so these helpers need that call to have
        // happened.
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached on each resume but detached only in onDestroy.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private ProgressDialog progressDialog;

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * Reuses one lazily created dialog and skips show() if it is already visible, so repeated
     * calls do not stack dialogs.
     */
    public void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown order as the activity, except that there is no AppManager step.
        if (mPresenter != null) mPresenter.onDestroy();

        if (mRxManager != null) mRxManager.clear();

        if (mRequestKeyMap != null) mRequestKeyMap.clear();

        stopProgressDialog();

        MusicManager.getInstance().detach(this);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected String getWidgetContent(TextView view) {
        // Removes every space and then trims other outer whitespace. For example, " a b \n"
        // becomes "ab".
        return view.getText().toString().replaceAll(" ", "").trim();
    }

    @Override
    public void onForbidden(long offset, String publicIP, String errorMessage) {
        // Stores offset and public IP under "config", then dismisses the progress dialog because
        // the request has ended.
        SPUtil.put(mContext, "config", "online_offset", offset);
        SPUtil.put(mContext, "config", "publicIP", publicIP);
        stopProgressDialog();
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
     * Only a non-null message is passed on.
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

    public void showMessage(OnlineAlbumButtonBean.MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // Nothing here catches exceptions, so a null type, description or id list throws to the
        // caller.
        String type = messageBean.getType();
        String title = messageBean.getTitle();
        String description = messageBean.getDescription();

        // A description containing '%' ends the method with nothing shown.
        if (description.contains("%"))
            return;

        List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons = messageBean.getButtons();
        boolean hasButton = false;
        OnlineAlbumButtonBean.MessageBean.ButtonsBean buttonsBean = null;
        if (buttons != null) {
            // The first "www" button supplies the link and the right-button title; any later ones
            // are ignored.
            for (OnlineAlbumButtonBean.MessageBean.ButtonsBean button : buttons) {
                if (button.getTypeX().equals("www")) {
                    hasButton = true;
                    buttonsBean = button;
                    break;
                }
            }
        }
        // Warnings always get the optional web-link dialog, whatever their ids.
        if (type.equals("warning")) {//警告
            // Copied into effectively final locals so the anonymous listener can capture them.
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
            // Without a "www" button the dialog has one button, and confirming just closes it.
            if (hasButton) {
                dialog.setRightButton(buttonsBean.getTitleX());
            } else {
                dialog.setSingle();
            }
            // Cannot be dismissed by tapping outside or pressing back; only the button closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (type.equals("error") || type.equals("notice")) {//错误
            // Only "subscription-update" gets the web-link dialog here; unlike the activity,
            // "authentication-failure" falls to the single-button branch.
            if (messageBean.getIdX().contains("subscription-update")) {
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
                if (hasButton) {
                    dialog.setRightButton(buttonsBean.getTitleX());
                } else {
                    dialog.setSingle();
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                if (messageBean.getIdX().contains("account-required")) {
                    // The first id in the list is used as the service name whose login state is
                    // set to false before the dialog shows.
                    String service = messageBean.getIdX().get(0);
                    MusicManager.getAsync().updateAirAbleLoginState(service, false);
                }
                ConfirmDialog dialog = new ConfirmDialog<>(mContext)
                        .setSingle()
                        .setTip(title)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

                            @Override
                            public void onConform(View view, Object data) {
                                // Only "account-required" messages navigate on confirm. CLEAR_TOP
                                // returns to an existing OnlineActivity and closes the screens
                                // above it.
                                if (messageBean.getIdX().contains("account-required")) {
                                    Intent intent = new Intent(mContext, OnlineActivity.class);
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
            // Any other type, such as "info", shows as a toast of title and description on two
            // lines.
            String string = title + "\n" + description;
            ToastUtil.showToast(mContext, string);
        }
    }

    /**
     * Empty handler that only exists so that EventBus.register succeeds; subclasses can add their
     * own handlers.
     */
    @Subscribe
    public void onEvent(AnyEventType anyEventType) {
    }

    /**
     * Passes the album flag under "isAlbum" along with the path and image.
     */
    public void startOnlineAlbumActivity(View view, boolean isAlbum, String path, String image) {
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("image", image);
        intent.putExtra("image", image);
        intent.putExtra("isAlbum", isAlbum);
        startActivity(intent);
    }

    /**
     * Takes the album title from the given TextView at the time of the call.
     */
    public void startOnlineAlbumActivity(View view, TextView tvAlbumName, String path, String image) {
        Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("image", image);
        intent.putExtra("title", tvAlbumName.getText().toString());
        startActivity(intent);
    }

    public void toast(int stringId) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Toast.makeText(requireContext(), getString(stringId), Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
