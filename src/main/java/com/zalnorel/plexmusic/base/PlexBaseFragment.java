/*
 * Base for the app's fragments, sharing device lookup, progress handling and navigation helpers.
 * onAttach binds the fragment with Mvp and registers it on the default EventBus, and onDetach
 * undoes both and drops queued handler messages, so the two calls must stay paired. getDevice
 * prefers the device held by the App and falls back to the one stored through SPUtil. The
 * main-looper Handler maps LOAD_DATA_SUC and SHOW_LOAD_PROGRESS to isLoad and to the progress
 * bar's visibility, and skips the bar while it is still null.
 */
package com.zalnorel.plexmusic.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.bean.PlexEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.mvp.Mvp;

public class PlexBaseFragment extends Fragment {

    /**
     * Last device found by getDevice. It is kept when both sources later return null, so getDevice
     * can return an older device, or null if none was ever found.
     */
    protected ZcpDevice mDevice;

    //获取全局application
    public App getApp() {
        // Casts the static App.context, so the application context must be an App instance.
        return (App) App.context;
    }

    //基类中提供获取设备的的方法
    public ZcpDevice getDevice() {
        ZcpDevice device = getApp().getDevice();
        if (device != null) {
            mDevice = device;
        } else {
            ZcpDevice spDevice = SPUtil.getDevice(App.context);
            if (spDevice != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
                mDevice = spDevice;
            }
        }
        return mDevice;
    }

    protected boolean isLoad = false;

    protected static final int LOAD_DATA_SUC = 1000;
    protected static final int SHOW_LOAD_PROGRESS = 1001;

    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_SUC:
                    isLoad = false;
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    break;
                case SHOW_LOAD_PROGRESS:
                    isLoad = true;
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    protected ProgressBar mProgressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Mvp.bind(this);
        // EventBus registration needs at least one @Subscribe method, and onEvent supplies one
        // even when a subclass adds none.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Mvp.unBind(this);
        EventBus.getDefault().unregister(this);
        // A null token removes every pending message and callback, so a queued progress update
        // cannot reach the view after detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void toast(int id) {
        ToastUtil.showToast(getContext(), getString(id));
    }

    protected void toast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Subscribe
    public void onEvent(PlexEvent event) {

    }

    protected void remove() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Only an exit animation is set, so the removed fragment slides out and nothing animates
        // in.
        transaction.setCustomAnimations(0, R.anim.right_out);
        transaction.remove(this).commitAllowingStateLoss();
    }

    protected void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Adds on top of whatever fragment_container_inner already holds instead of replacing it.
        transaction.add(R.id.fragment_container_inner, fragment);
        transaction.setCustomAnimations(R.anim.right_in, R.anim.right_out);
        // commitNow runs the transaction synchronously, so the new fragment is attached when this
        // method returns.
        transaction.commitNow();
    }

    //处理返回事件,默认返回false
    public boolean onBackPressed() {
        return false;
    }

    public void onFragmentBack() {
    }
}
