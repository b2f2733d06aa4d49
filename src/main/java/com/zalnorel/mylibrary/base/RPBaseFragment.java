/*
 * Base fragment that inflates its layout once, binds views, builds the presenter and model from
 * its generic type arguments, and then calls the subclass hooks initPresenter, initView and
 * initData in that order. The inflated view is cached in mView, so a later onCreateView on the
 * same instance returns it without repeating that setup. The fragment registers with the default
 * EventBus in onCreateView. In onDestroy it unregisters, destroys the presenter and clears its
 * RxManager, while MusicManager attachment follows onResume and onPause. It also supplies helpers
 * for starting activities, a lazily created progress dialog shared by the OnlineBaseView
 * callbacks, toasts and child-fragment transactions.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有 Fragment 的基类
 */
public abstract class RPBaseFragment<T extends OnlineBasePresenter, E extends BaseModel>
        extends Fragment implements OnlineBaseView {

    /**
     * Emptied in onDestroy along with the other per-screen resources.
     */
    protected HashMap<String, String> mRequestKeyMap;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread whichever thread
     * built the fragment.
     */
    protected Handler mHandler;
    protected View mView;
    /**
     * Assigned in onCreateView, so the helpers that use it (activity launches, the progress
     * dialog) must run after that.
     */
    public Context mContext;
    /**
     * Created in onCreateView and cleared in onDestroy.
     */
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;

    private ProgressDialog progressDialog;

    public RPBaseFragment() {
        mHandler = new Handler(Looper.getMainLooper());
        mRequestKeyMap = new HashMap<>();
    }

    //初始化布局
    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    /**
     * 初始化view
     */
    public abstract void initView();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Returning the cached view skips binding, presenter setup, EventBus registration and the
        // init hooks, so they run once per fragment instance even when the view is requested
        // again.
        if (mView != null) {
            return mView;
        }
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // resolved against the container.
        mView = inflater.inflate(getLayoutId(), null);

        // Dismisses a dialog only if startProgressDialog already created one; otherwise nothing
        // happens.
        stopProgressDialog();
        mRxManager = new RxManager();

        ButterKnife.bind(this, mView);

        mContext = getContext();

        // Indices 0 and 1 pair with the T and E type parameters; the presenter is configured only
        // when one is returned.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = mContext;
            // getDevice goes through getActivity(), which is available here because onCreateView
            // runs while the fragment is attached.
            mPresenter.device = getDevice();
        }

        // EventBus throws when the same subscriber registers twice, hence the check; registration
        // also needs at least one @Subscribe method, which onEvent provides.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The hooks run after binding and presenter setup, so initView can use bound views and
        // initData can use mPresenter.
        initPresenter();
        initView();
        initData();

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps mView pointing at the view the framework actually attached.
        this.mView = view;
    }

    public App getApp() {
        return (App) getActivity().getApplication();
    }

    /**
     * Prefers the device held by App and falls back to SPUtil.getDevice; returns null when neither
     * has one.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = getApp().getDevice();
        if (device == null) {
            device = SPUtil.getDevice(getContext());
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }

    /**
     * Object matches every posted event type, so this receives all events; it lets registration
     * succeed, and subclasses override it to react.
     */
    @Subscribe
    public void onEvent(Object anyEventType) {

    }

    public void startActivity(Class<?> tagetAct) {
        startActivity(tagetAct, null);
    }

    public void startActivityForResult(Class<?> tagetAct, int requestCode) {
        startActivityForResult(tagetAct, null, requestCode);
    }

    /**
     * mContext must already be set by onCreateView; a null bundle adds no extras.
     */
    public void startActivityForResult(Class<?> tagetAct, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, tagetAct);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> tagetAct, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, tagetAct);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with detach in onPause, so this fragment is attached to MusicManager only between
        // resume and pause.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * The dialog is created once and reused, and show is skipped while it is visible, so repeated
     * calls do not stack dialogs.
     */
    public void startProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup mirrors onCreateView: presenter, RxManager, request keys, then EventBus
        // unregistration, which ends delivery to onEvent.
        if (mPresenter != null) mPresenter.onDestroy();
        if (mRxManager != null) mRxManager.clear();
        if (mRequestKeyMap != null) {
            mRequestKeyMap.clear();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes every space character, then trim strips remaining leading and trailing control
     * whitespace; for example " a b\t" becomes "ab", while an inner tab stays.
     */
    protected String getWidgetContent(TextView view) {
        return view.getText().toString().replaceAll(" ", "").trim();
    }

    @Override
    public void onForbidden(long offsetTime, String publicIP, String fromCountry) {
        SPUtil.put(mContext, "config", "online_offset", offsetTime);
        // A null IP leaves any previously stored value in place.
        if (publicIP != null) {
            SPUtil.put(mContext, "config", "publicIP", publicIP);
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

    public void toast(@StringRes int stringID){
        // requireContext throws when the fragment is not attached.
        Toast.makeText(requireContext(), getString(stringID), Toast.LENGTH_SHORT).show();
    }

    public void toast(String message){
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 移除当前的 Fragment
     */
    protected void remove() {
        // Allowing state loss lets removal run after the state is saved; the exit uses right_out
        // and there is no enter animation.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.right_out)
                .remove(this)
                .commitAllowingStateLoss();
    }

    /**
     * 切换Fragment
     */
    protected void switchFragment(Fragment fragment, int resId) {
        // Adds on top of existing children in the container rather than replacing them, and
        // commitNow applies it before returning.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                .add(resId, fragment)
                .commitNow();
    }

    /**
     * 替换Fragment
     */
    protected void replaceFragment(Fragment fragment, int resId) {
        // Replaces every fragment in the container, synchronously and without animations.
        getChildFragmentManager().beginTransaction()
                .replace(resId, fragment)
                .commitNow();
    }
}
