/*
 * Base activity for online screens that repeats the fragment base's wiring. onCreate sets the
 * enter animation, inflates and injects the layout, and registers with EventBus. It then gives the
 * presenter from TUtil.getT its context and device, resets MusicManager, and calls initStatusBar,
 * initPresenter, initData and initView in that order. onResume and onPause attach and detach
 * MusicManager and set App's foreground flag, and onPause also unregisters from EventBus. finish
 * plays the exit animation, and onDestroy releases the presenter, the subscriptions and the
 * AppManager entry.
 */
package com.zalnorel.mylibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.TUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public abstract class RPBaseActivity<T extends OnlineBasePresenter, E extends BaseModel> extends BaseActivity implements OnlineBaseView {
    public Context mContext;
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;
    private ProgressDialog progressDialog;
    protected HashMap<String, String> mRequestKeyMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the slide-in animation applies to opening this activity.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        // Index 0 matches the T type parameter and index 1 matches E; the presenter may be null,
        // which the check below allows for.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            mPresenter.device = getDevice();
        }
        MusicManager.reset(getDevice());
        // 子类可以重写这个方法来修改状态栏颜色
        initStatusBar();
        // Unlike the fragment base, initData runs before initView here, so initData must not rely
        // on anything that initView sets up.
        initPresenter();
        initData();
        initView();
    }

    @Override
    protected void initStatusBar() {
        // Default status bar: app background color, light icons, and content kept clear of the
        // system bars; subclasses override this method to change it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }
    public abstract int getLayoutId();


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any showing progress dialog is closed whenever the activity saves its state.
        stopProgressDialog();
    }

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    /**
     * 获取当前app
     */
    @Override
    public App getApp() {
        // The cast requires the application class to be App; any other class throws
        // ClassCastException.
        return (App) getApplication();
    }

    @Override
    public ZcpDevice getDevice() {
        // App's device first, then the SPUtil copy read with the application context; the result
        // is null when neither exists.
        ZcpDevice device = getApp().getDevice();
        if (device == null) {
            device = SPUtil.getDevice(getApplicationContext());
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
     * Builds an explicit intent to clz and adds extras only when they are non-null; the shorter
     * overloads pass null extras.
     */
    public void startActivityForResult(Class<?> clz, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startProgressDialog() {
        startProgressDialog("");
    }

    /**
     * Unlike the fragment version, it shows directly, with no UI-thread posting and no
     * activity-state check, so callers must be on the main thread while the activity is alive.
     */
    public void startProgressDialog(String label) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setScreenOn(this);
        getApp().setForeground(false);
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApp().setForeground(true);
        MusicManager.getInstance().detach(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish, so the revealed screen has no enter animation and this one
        // slides out.
        overridePendingTransition(0, R.anim.right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is checked for null before release.
        if (mPresenter != null) mPresenter.onDestroy();
        if (mRxManager != null) mRxManager.clear();
        if (mRequestKeyMap != null) mRequestKeyMap.clear();
        AppManager.getAppManager().finishActivity(this);
    }
    protected String getWidgetContent(TextView widget) {
        return widget.getText().toString().replaceAll(" ", "").trim();
    }
    @Override
    public void onForbidden(long offset, String localIp, String restriction) {
        // Unlike the fragment version, this stores the IP even when it is null and leaves the
        // progress dialog open.
        SPUtil.put(mContext, "config", "online_offset", offset);
        SPUtil.put(mContext, "config", "publicIP", localIp);
    }


    @Override
    public void showProgress() {
        startProgressDialog();
    }

    @Override
    public void stopProgress() {
        stopProgressDialog();
    }

    @Override
    public void toast(@StringRes int id) {
        Toast.makeText(this, getString(id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
