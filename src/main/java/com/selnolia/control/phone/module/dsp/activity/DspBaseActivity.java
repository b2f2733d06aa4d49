/*
 * Base activity for the DSP screens. It builds the presenter and model by reflection from the
 * subclass's two type arguments, locks the screen to portrait with a font scale of 1, and then
 * calls initPresenter, initView, initData and initStatusBar in that order. It also resolves the
 * current device and, when the "vol_control" preference is on, sends the volume keys to the device
 * instead of the phone.
 */
package com.selnolia.control.phone.module.dsp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;
import com.zalnorel.mylibrary.base.AppManager;
import com.selnolia.control.phone.module.setting.base.BaseModel;
import com.selnolia.control.phone.module.setting.base.BasePresenter;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.selnolia.control.phone.tool.Utils;

/**
 * T and E must be the concrete presenter and model types in the subclass declaration, because
 * onCreate builds them from type arguments 0 and 1.
 */
public abstract class DspBaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements ControlView {

    public Context mContext;
    public T mPresenter;
    public E mModel;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public RxManager mRxManager;
    /**
     * Control presenter for the volume keys. It stays null until the first key press with volume
     * control on, and onDestroy detaches it if it was created.
     */
    private ControlPresenter presenter;
    public int saveDelay = 1000;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    /**
     * Pins font scale to 1 so the system font size cannot change layouts. It runs inside
     * attachBaseContext because applyOverrideConfiguration must be called before the resources are
     * first used.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1F;
        applyOverrideConfiguration(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        // A non-zero layout id wins; otherwise the subclass builds its view in getLayout.
        if (getLayoutId() != 0) {
            this.setContentView(getLayoutId());
        } else {
            this.setContentView(getLayout());
        }
        // Bound after setContentView, because ButterKnife looks views up in the inflated content.
        ButterKnife.bind(this);
        mContext = this;
        // Type argument 0 gives the presenter and 1 gives the model. Only the presenter is
        // null-checked before use.
        this.mPresenter = (T) TUtil.getT(this, 0);
        this.mModel = (E) TUtil.getT(this, 1);
        if (mPresenter != null) {
            this.mPresenter.mContext = this;
        }
        // Order matters: the presenter is wired before views are set up, and views exist before
        // initData sends requests whose callbacks fill them.
        initPresenter();
        initView();
        initData();
        initStatusBar();
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stopProgressDialog();
    }

    public App getApp() {
        return (App) getApplication();
    }

    /**
     * Uses the App's device first, then the copy saved in SharedPreferences. It can still return
     * null when neither source has one.
     */
    public ZcpDevice getDevice() {
        ZcpDevice device = getApp().getDevice();
        if (device == null) {
            device = SPUtil.getDevice(getApplicationContext());
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
            }
        }
        return device;
    }

    /**
     * 初始化布局样式
     *
     * @return 布局view
     */
    public abstract View getLayout();

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView();


    /**
     * 逻辑数据
     */
    protected abstract void initData();

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, null, requestCode);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The progress-dialog methods are empty hooks, so the call in onSaveInstanceState does nothing
     * unless a subclass overrides them.
     */
    public void startProgressDialog() {
        startProgressDialog("");
    }

    public void startProgressDialog(String message) {

    }

    public void stopProgressDialog() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setScreenOn(this);
        getApp().setForeground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApp().setForeground(true);
    }


    @Override
    public void onMessage(int message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Clears this activity's Rx subscriptions and removes the activity from AppManager's
        // tracking.
        mRxManager.clear();
        AppManager.getAppManager().finishActivity(this);
        if (presenter != null) {
            presenter.detachView(this);
        }
    }

    /**
     * Removes every space and then trims other surrounding whitespace, so " a b \n" becomes "ab".
     */
    protected String getWidgetContent(TextView widget) {
        return widget.getText().toString().replaceAll(" ", "").trim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The preference is read on every key press from the "config" file in private mode,
        // defaulting to true.
        boolean volControl = getSharedPreferences("config", 0).getBoolean("vol_control", true);
        if (volControl) {
            // A new presenter is built and attached on each key press while volume control is on,
            // using the App's device without the SharedPreferences fallback in getDevice.
            presenter = new ControlPresenter(((App) getApplication()).getDevice());
            presenter.attachView(this);
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                presenter.controlKey("VolumeUp");
                // Returning true consumes the key, so the phone's own volume does not change;
                // every other key goes to the default handling.
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                presenter.controlKey("VolumeDown");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
