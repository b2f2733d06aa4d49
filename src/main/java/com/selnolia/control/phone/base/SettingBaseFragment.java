/*
 * Base fragment for setting screens: onCreateView inflates the subclass layout, binds ButterKnife,
 * gets a presenter and model from TUtil.getT and looks up the shared title, list, back and
 * background views. It then calls the subclass hooks initPresenter, initView and initData, in that
 * order. The lifecycle callbacks set the App foreground flag and keep the screen on, and onDestroy
 * releases the presenter and the RxManager subscriptions. getDevice lets subclasses read the
 * current device from App or, failing that, from SPUtil.
 */
package com.selnolia.control.phone.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;
import com.zalnorel.mylibrary.base.AppManager;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.TUtil;
import com.selnolia.control.phone.tool.Utils;

public abstract class SettingBaseFragment<T extends com.selnolia.control.phone.module.setting.base.BasePresenter, E extends BaseModel> extends Fragment implements ControlView {

    public T mPresenter;
    public E mModel;
    protected View mContentView;
    public Context mContext;
    public RxManager mRxManager;

    public TextView titleText;
    public RecyclerView systemSettingRl;
    public ImageView titleBack;
    private ControlPresenter presenter;
    protected View background;
    public abstract int getLayoutId();
    public abstract void initPresenter();

    public abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRxManager = new RxManager();
        mContentView = inflater.inflate(getLayoutId(), container, false);
        mContext = requireContext();
        ButterKnife.bind(this, mContentView);
        // The presenter and model come from TUtil.getT with indexes 0 and 1. Either can be null,
        // so the presenter only receives the context when it exists.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this.requireContext();
        }
        // findViewById returns null for an id the layout lacks. Subclasses whose layouts omit
        // these shared views therefore get null fields rather than a failure.
        try {
            titleText = mContentView.findViewById(R.id.title_text);
            systemSettingRl = mContentView.findViewById(R.id.system_setting_rl);
            titleBack = mContentView.findViewById(R.id.title_back);
            background = mContentView.findViewById(R.id.background);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hooks run after the views, presenter and model are assigned, so initView and
        // initData can use them.
        initPresenter();
        initView();
        initData();
        return mContentView;
    }

    protected abstract void onBackPressed();

    @Override
    public void onResume() {
        super.onResume();


        Utils.setScreenOn(requireActivity());
        // The App foreground flag is set to false while this fragment is resumed and back to true
        // in onPause.
        App app = (App) App.context;
        app.setForeground(false);


    }

    @Override
    public void onPause() {
        super.onPause();

        App app = (App) App.context;
        app.setForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        this.mRxManager.clear();


        // When OrientationUtil.getOrientation() is true, destroying this fragment also finishes
        // its host activity through AppManager.
        if (OrientationUtil.getOrientation()) AppManager.getAppManager().finishActivity(requireActivity());
        if (presenter != null) presenter.detachView(this);
    }

    protected void remove() {
        // The exit uses the right_out animation. commitAllowingStateLoss lets the removal go ahead
        // even after the activity state has been saved.
        getFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitAllowingStateLoss();
    }


    /**
     * Prefers the device held by App and falls back to SPUtil, so the result may still be null.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = ((App) App.context).getDevice();
        if (device == null) {
            // 为空则从SP中提取
            device = SPUtil.getDevice(App.context);
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }

    @Override
    public void onMessage(int msg) {
    }
    private FragmentManager fragmentManager;

    /**
     * Stores a manager separate from the fragment's own and returns this, so the call can be
     * chained when the fragment is created.
     */
    public Fragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }
    public FragmentManager getMFragmentManager(){
        return fragmentManager;
    }

}
