/*
 * Base class for DSP screens that builds the view, wires an optional presenter and model, and
 * handles back-key removal. onCreateView inflates the subclass layout, creates the RxManager,
 * fetches presenter and model from TUtil.getT with indexes 0 and 1, then calls initPresenter and
 * initView in that order. onResume installs a key listener that can call remove(), and onDestroy
 * tears down the presenter and Rx subscriptions. switchFragment picks its fragment manager and
 * container by the host activity.
 */
package com.selnolia.control.phone.module.dsp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.selnolia.control.phone.tool.Utils;

public abstract class DspBaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements ControlView {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public RxManager mRxManager;
    protected View mView;
    /**
     * Bound to the main looper, so posted work runs on the UI thread and may touch views.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public int saveDelay = 1000;
    private ControlPresenter presenter;

    @Override
    public void onMessage(int msg) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        mRxManager = new RxManager();
        mContext = requireContext();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // TUtil.getT can yield null, so the context is set only when a presenter exists.
        if (mPresenter != null) {
            mPresenter.mContext = requireContext();
        }
        // initPresenter runs first so initView can already use the presenter and model.
        initPresenter();
        initView();
        return mView.getRootView();
    }

    public void startProgressDialog(String msg) {
    }

    public void stopProgressDialog() {
    }

    protected abstract Integer getLayoutId();

    /**
     * 绑定ui层和数据层
     */
    public abstract void initPresenter();

    /**
     * 数据填充
     */
    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        Utils.setScreenOn(requireContext());
        getApp().setForeground(false);
        // The view must hold focus in touch mode, otherwise the OnKeyListener below never receives
        // the back key.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_UP is handled, so one press removes the fragment once instead of on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // DspConfigFragment and DspFragment, or a true orientation flag, return false
                    // and leave back handling to the activity.
                    if (!OrientationUtil.getOrientation() && !(DspBaseFragment.this instanceof DspConfigFragment) && !(DspBaseFragment.this instanceof DspFragment)) {
                        remove();
                        return true;
                    }
                }
                return false;
            }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        getApp().setForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null, matching the guard in onCreateView.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    public App getApp() {
        return (App) App.context;
    }

    public ZcpDevice getDevice() {
        // Falls back to the device stored through SPUtil when the App holds none; the result can
        // still be null.
        ZcpDevice device = getApp().getDevice();
        if (device == null) {
            device = SPUtil.getDevice(App.context);
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }

    protected String getWidgetContent(TextView view) {
        // Strips every space and then outer whitespace, so " 12 dB " becomes "12dB".
        return view.getText().toString().replaceAll(" ", "").trim();
    }

    protected void switchFragment(Fragment targetFragment) {
        // Inside MusicPlayingActivity the target goes into the activity's inner container with no
        // animation; elsewhere the parent manager adds it to fragment_container.
        if (requireActivity() instanceof MusicPlayingActivity) {
            requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_inner, targetFragment).commitNow();
        } else {
            getParentFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, targetFragment)
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .commitNow();
        }
    }

    protected void remove() {
        // commitAllowingStateLoss lets the removal go through even after the activity state is
        // saved.
        getFragmentManager().beginTransaction()
                // 直接设置即可，主要为0，一个就不会执行弹入动画
                .setCustomAnimations(0, R.anim.right_out)
                .remove(this)
                .commitAllowingStateLoss();
    }
}
