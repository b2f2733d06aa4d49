/*
 * Base for fragments that show online content through a presenter and model, whose instances come
 * from TUtil.getT with indices 0 and 1. onCreateView inflates the layout once and forces the
 * resource orientation from OrientationUtil. It then injects views, gives the presenter its
 * context and device, and calls initPresenter, initView and initData in that order. onResume
 * attaches to MusicManager and the default EventBus; in landscape it also makes a back-key release
 * remove the fragment unless it counts as a home screen. onPause undoes the attach and the
 * registration. Shared helpers show a progress dialog, turn server message beans into dialogs or
 * toasts, and open album and artist activities that are loaded by class name.
 */
package com.zalnorel.mylibrary.base;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class OnlineBaseFragment<T extends OnlineBasePresenter, E extends BaseModel> extends Fragment implements OnlineBaseView {
    protected String TAG = "OnlineBaseFragment--";
    public Context mContext;
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;
    protected View mView;
    private ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();
    /**
     * Set through setFragmentManager; remove() commits through it in preference to
     * getFragmentManager().
     */
    protected FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in mView, so a repeated call returns the same view and skips
        // all setup below, including the three init callbacks.
        if (mView != null) {
            return mView;
        }
        Resources res = getResources();
        Configuration cfg = res.getConfiguration();
        // Overwrites the orientation in the shared Resources configuration before inflating, so
        // orientation-qualified resources follow OrientationUtil (true means portrait) rather than
        // the device rotation.
        cfg.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        res.updateConfiguration(cfg, getResources().getDisplayMetrics());
        // Inflated with a null parent, so no layout params from a container are applied; the
        // fragment machinery attaches the returned view itself.
        mView = inflater.inflate(getLayoutId(), null);
        stopProgressDialog();
        mRxManager = new RxManager();
        ButterKnife.bind(this, mView);
        mContext = requireContext();
        // Index 0 matches the T type parameter and index 1 matches E; the presenter may come back
        // null, which the check below allows for.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // Context and device are placed in the presenter before initPresenter runs, so a subclass
        // that calls setVM there passes them on to the model.
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
            mPresenter.device = getDevice();
        }
        MusicManager.reset(getDevice());
        initPresenter();
        initView();
        initData();
        return mView;
    }

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public OnlineBaseFragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The framework passes the view that onCreateView returned, so the cache stays consistent.
        mView = view;
    }

    public abstract int getLayoutId();

    /**
     * 获取当前app
     */
    public App getApp() {
        // Returns null once the fragment is detached; otherwise the cast requires the application
        // class to be App.
        FragmentActivity activity = getActivity();
        if (activity == null) return null;
        return (App) getActivity().getApplication();
    }

    /**
     * Prefers the device held by App and falls back to the copy stored through SPUtil; the result
     * is null when neither has one. The fallback reads with mContext, which onCreateView sets.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = null;
        if (getApp() != null) {
            device = getApp().getDevice();
        }
        if (device == null) {
            device = SPUtil.getDevice(mContext);
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }


    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(clz, null, requestCode);
    }

    /**
     * Builds an explicit intent from mContext to clz and adds extras only when they are non-null;
     * the two-argument overloads route here or to the sibling with null extras.
     */
    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(mContext, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Called from onCreateView after the presenter and model are wired, and before initView and
     * initData.
     */
    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
        // Guarded because onResume runs again after every onPause, and EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // In landscape only, the back-key release removes this fragment and consumes the key. On a
        // screen that isOnlineHome() accepts, false lets the key pass on.
        if (!OrientationUtil.getOrientation()){
            getView().setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isOnlineHome()) { // 不是第一个fragment就执行关闭操作
                        remove();
                        return true;
                    }
                }
                return false;
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so events and music callbacks reach the fragment only while it is
        // resumed.
        MusicManager.getInstance().detach(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * The dialog is created lazily and shown on the UI thread, and only while the activity is
     * neither finishing nor destroyed. The check is repeated inside the runnable because the
     * activity can finish between posting and running. Exceptions from show() are printed, not
     * rethrown.
     */
    public void startProgressDialog(String label) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        if (!progressDialog.isShowing()) {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(() -> {
                    try {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            progressDialog.show();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                });
            }
        }
    }


    /**
     * Does nothing when no dialog has been created yet.
     */
    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions, this fragment's own RxManager, the request keys
        // and the dialog. It also unregisters from EventBus in case onPause did not already do so.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mRequestKeyMap != null) {
            mRequestKeyMap.clear();
        }
        stopProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(Object event) {
    }

    protected String getWidgetContent(TextView widget) {
        // Removes every space, not just the ends, so " a b " gives "ab"; trim then strips only
        // other leading or trailing whitespace, such as tabs or line breaks.
        return widget.getText().toString().replaceAll(" ", "").trim();
    }

    @Override
    public void onForbidden(long offset, String localIp, String restriction) {
        // The offset, and the IP when present, are stored in the "config" preferences, and the
        // progress dialog is closed.
        SPUtil.put(mContext, "config", "online_offset", offset);
        if (localIp != null) {
            SPUtil.put(mContext, "config", "publicIP", localIp);
        }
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
     * Forwards only when the bean carries a message; the OnlineRootBean overload does the same.
     */
    public void showMessage(OnlineAlbumButtonBean albumButtonBean) {
        if (albumButtonBean.getMessage() != null) {
            showMessage(albumButtonBean.getMessage());
        }
    }

    public void showMessage(OnlineRootBean rootBean) {
        if (rootBean.getMessage() != null) {
            showMessage(rootBean.getMessage());
        }
    }


    /**
     * Messages of type "error" or "notice" become modal ConfirmDialogs, and every other type
     * becomes a toast. The id list decides the dialog variant, and the first "www" button, if any,
     * adds a button that opens a web activity.
     */
    public void showMessage(OnlineAlbumButtonBean.MessageBean message) {
        if (message == null) return;
        String type = message.getType();
        String title = message.getTitle();
        String description = message.getDescription();
        // A description containing "%" ends the method with nothing shown.
        if (description.contains("%")) return;
        boolean isGo = false;
        OnlineAlbumButtonBean.MessageBean.ButtonsBean buttonsBean = null;

        // Only the first button whose type equals "www" is kept; its title labels the right button
        // and its url is opened on confirm.
        List<OnlineAlbumButtonBean.MessageBean.ButtonsBean> buttons = message.getButtons();
        if (buttons != null) {
            for (OnlineAlbumButtonBean.MessageBean.ButtonsBean button : buttons) {
                if (button.getTypeX().equals("www")) {
                    isGo = true;
                    buttonsBean = button;
                    break;
                }
            }
        }

        // Any other type becomes a short toast with the title and description on two lines.
        if (type.equals("error") || type.equals("notice")) {
            // getIdX is a list, so contains matches a whole element equal to
            // "subscription-update", not a substring.
            if (message.getIdX().contains("subscription-update")) {
                // Copied into effectively final locals so the anonymous listener can capture them.
                boolean finalIsGo = isGo;
                OnlineAlbumButtonBean.MessageBean.ButtonsBean finalButtonsBean = buttonsBean;
                ConfirmDialog dialog = new ConfirmDialog(mContext).setTip(title)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {

                            @Override
                            public void onConform(View view, Object t) {
                                if (finalIsGo) {
                                    try {
                                        String url = finalButtonsBean.getUrl();
                                        // The activity is looked up by name at run time; when it
                                        // is absent, the stack trace is printed and nothing opens.
                                        Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineLoginWebActivity");
                                        Intent intent = new Intent(mContext, clazz);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    } catch (ClassNotFoundException classNotFoundException) {
                                        classNotFoundException.printStackTrace();
                                    }
                                }
                            }
                        }
                ).setMessage(description);
                // With a "www" button, the dialog gets a right button labelled with that button's
                // title. Without one, it has a single button whose confirm does nothing.
                if (isGo) {
                    dialog.setRightButton(buttonsBean.getTitleX());
                } else {
                    dialog.setSingle();
                }
                // Neither touches outside nor the back key dismiss it; only a button does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // The first id element is taken as the service name and its login state is set to
                // false before the dialog appears. For example, ids ["x", "account-required"]
                // update service "x".
                if (message.getIdX().contains("account-required")) {
                    String service = message.getIdX().get(0);
                    MusicManager.getAsync().updateAirAbleLoginState(service, false);
                }
                ConfirmDialog dialog = new ConfirmDialog(mContext).setSingle().setTip(title).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConform(View view, Object t) {
                        if (message.getIdX().contains("account-required")) {
                            try {
                                Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineActivity");
                                Intent intent = new Intent(mContext, clazz);
                                // CLEAR_TOP returns to an existing instance of that activity in
                                // the task and finishes the activities above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } catch (ClassNotFoundException classNotFoundException) {
                                classNotFoundException.printStackTrace();
                            }
                        }
                    }
                }).setMessage(description);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

            }
        } else {
            ToastUtil.showToast(mContext, title + "\n" + description);
        }
    }

    /**
     * Opens the album activity without a transition, passing url, image and the isAlbum flag.
     */
    public void startOnlineAlbumActivity(View imageView, boolean isAlbum, String url, String image) {
        try {
            Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineAlbumActivity");
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            intent.putExtra("image", image);
            intent.putExtra("isAlbum", isAlbum);
            startActivity(intent);
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
    }

    /**
     * The title view's current text travels as the "title" extra alongside url and image.
     */
    public void startOnlineAlbumActivity(View imageView, TextView title, String url, String image) {
        try {
            Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineAlbumActivity");
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            intent.putExtra("title", title.getText().toString());
            // The shared-element animation is used only when the image and the title both have a
            // transition name.
            if (imageView.getTransitionName() != null && title.getTransitionName() != null) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                        Pair.create(imageView, imageView.getTransitionName()),
                        Pair.create(title, title.getTransitionName()));
                startActivity(intent, activityOptions.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
    }


    /**
     * When imageView has a transition name, that name is also sent as the "transitionName" extra
     * and the image is animated as a shared element; otherwise the activity opens plainly.
     */
    public void startOnlineArtistActivity(View imageView, String url, String image) {
        try {
            Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineArtistActivity");
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            if (imageView.getTransitionName() != null) {
                intent.putExtra("transitionName", imageView.getTransitionName());
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, imageView.getTransitionName());
                startActivity(intent, activityOptions.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
    }

    /**
     * Plain launch with only the url; the next overload adds the image.
     */
    public void startOnlineArtistActivity(String url) {
        try {
            Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineArtistActivity");
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("url", url);
            startActivity(intent);
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
    }

    public void startOnlineArtistActivity(String url, String image) {
        try {
            Class<?> clazz = Class.forName("com.selnolia.control.phone.online.activity.OnlineArtistActivity");
            Intent intent = new Intent(mContext, clazz);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            startActivity(intent);
        } catch (ClassNotFoundException classNotFoundException) {
            classNotFoundException.printStackTrace();
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public void toast(@StringRes int id) {
        Toast.makeText(requireContext(), getString(id), Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Removes this fragment with no enter animation and a slide-out exit. commitAllowingStateLoss
     * lets the removal run even after state has been saved, at the cost of it being lost on
     * restore. The progress dialog is closed afterwards.
     */
    protected void remove() {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitAllowingStateLoss();
        } else {
            getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitAllowingStateLoss();
        }
        stopProgress();
    }

    /**
     * Substring checks on the class name pick the top-level screens that must not remove
     * themselves on back. Because && binds tighter than ||, the "childFragment" tag test limits
     * only OnlineDirectoryFragment. Any fragment tagged "upnpHome" counts, whatever its class.
     */
    private boolean isOnlineHome() {
        return getClass().getName().contains("OnlineHomeFragment") //在线导航页
                || getClass().getName().contains("OnlineGenresFragment") //tidal风格页
                || getClass().getName().contains("OnlineTidalExploreFragment") //tidal浏览页
                || getClass().getName().contains("OnlineDirectoryFragment") && !"childFragment".equals(getTag()) //最外层
                || "upnpHome".equals(getTag())  //导航第一层文件夹
                || getClass().getName().contains("PlaybackFragmentLand")
                || getClass().getName().contains("RBHomeFragment")
                || getClass().getName().contains("DetailsFragment")
                || getClass().getName().contains("RotateFragment")
                || getClass().getName().contains("OnlineLoginWebFragment")
                || getClass().getName().contains("OnlineRootFragment2");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 当Fragment被隐藏时还存在输入面板，隐藏它
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The decor view's token is used, so the keyboard closes whichever view in the window
            // has focus.
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
