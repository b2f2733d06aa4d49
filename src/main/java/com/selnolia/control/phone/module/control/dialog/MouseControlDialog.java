/*
 * Shows a remote-control dialog for a device. Swipe and tap callbacks from the WaveView, and taps
 * on the button row, become key-name strings passed to ControlPresenter.controlKey. The presenter
 * is built and attached in onCreate and detached in dismiss, so commands are sent only between
 * those calls. A "vibrator" flag from the "config" preferences gates a short haptic pulse. The
 * floating-mouse switch mirrors App's stored state and asks the app to show or hide the floating
 * control, while the screenshot button opens ScreenShotDialog and hands it this dialog's Handler.
 */
package com.selnolia.control.phone.module.control.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.activity.ControlActivity;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;
import com.selnolia.control.phone.module.control.widget.WaveView;

public class MouseControlDialog extends Dialog implements ControlView, WaveView.OnSlidingDirectionListener, View.OnClickListener {

    private Context context;
    private ZcpDevice device;
    private WaveView iv_mouse;
    /**
     * Created in onCreate on the calling thread and also lent to ScreenShotDialog, which posts its
     * image update through it.
     */
    private Handler handler;
    private ControlPresenter mPresenter;
    private Vibrator vibrator;
    /**
     * Read once in onCreate; changing the preference while the dialog is open has no effect until
     * it is created again.
     */
    private boolean appVibrator;
    private boolean isFloat = false;
    private SwitchMaterial switchMaterial;
    /**
     * Set only by the BaseActivity constructor; the switch listener uses it to reach the app's
     * float controls.
     */
    private BaseActivity activity;

    /**
     * Constructor for a plain Context; it leaves activity unset.
     */
    public MouseControlDialog(Context context, ZcpDevice device) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.device = device;
        setContentView(R.layout.dialog_mouse_control);
    }

    public MouseControlDialog(BaseActivity context, ZcpDevice device) {
        super(context, R.style.DefaultDialog);
        this.activity = context;
        this.context = context;
        this.device = device;
        setContentView(R.layout.dialog_mouse_control);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist and be attached before any listener below can fire, since every
        // key callback forwards to it.
        mPresenter = new ControlPresenter(device);
        handler = new Handler();
        mPresenter.attachView(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.control_menu).setOnClickListener(this);
        findViewById(R.id.control_home).setOnClickListener(this);
        findViewById(R.id.vol_down).setOnClickListener(this);
        findViewById(R.id.vol_up).setOnClickListener(this);
        findViewById(R.id.vol_mute).setOnClickListener(this);
        findViewById(R.id.screen_shot).setOnClickListener(this);
        iv_mouse = findViewById(R.id.waveview);
        iv_mouse.setMoveListener(this);
        //设置初始宽度
        iv_mouse.setInitialRadius(80);
        // 设置波的最大宽度
        iv_mouse.setMaxRadius(600);
        //设置波扩散的速度
        iv_mouse.setDuration(3000);
        //设置波的样式，此为全填充
        iv_mouse.setStyle(Paint.Style.FILL);
        //设置波的颜色
        iv_mouse.setColor(Color.parseColor("#565656"));
        //设置差值器
        iv_mouse.setInterpolator(new LinearOutSlowInInterpolator());
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to true, so haptics stay on until the preference is written as false.
        appVibrator = sharedPreferences.getBoolean("vibrator", true);
        isFloat = App.isMouseFloating();
        switchMaterial = findViewById(R.id.switch_right);
        // The checked state is restored before the listener is attached, so restoring it does not
        // trigger a show or hide.
        switchMaterial.setChecked(isFloat);
        switchMaterial.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.d("23331", "switchMaterial: " + b);
            // The choice is stored first, so App reports the new state before the float is shown
            // or hidden.
            App.setMouseFloating(b);
            if (b) {
                activity.getApp().showMouseFloat(activity);
            } else {
                activity.getApp().hideMouseFloat();
            }
        });
    }


    @Override
    public void onMessage(int what) {
    }

    /**
     * Each direction callback sends a fixed key name such as "Up" or "Ok" with no extra arguments.
     */
    @Override
    public void up() {
        mPresenter.controlKey("Up");
    }

    @Override
    public void down() {
        mPresenter.controlKey("Down");
    }

    @Override
    public void left() {
        mPresenter.controlKey("Left");
    }

    @Override
    public void right() {
        mPresenter.controlKey("Right");
    }

    @Override
    public void ok() {
        mPresenter.controlKey("Ok");
    }

    @Override
    public void visText() {
        findViewById(R.id.tips).setVisibility(View.VISIBLE);
    }

    /**
     * Gives a 40 ms vibration when haptics are enabled; it does not hide the tips view that
     * visText shows.
     */
    @Override
    public void invisText() {
        if (appVibrator) {
            // The system service is looked up on first use and cached in the field.
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                vibrator.vibrate(40);
            }
        }
    }

    /**
     * Clearing the handler with a null token drops every pending post on it, including any
     * ScreenShotDialog queued through the shared handler.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mPresenter.detachView(this);
    }

    /**
     * Two passes over the same id: the first decides on haptics or opening the screenshot dialog,
     * the second maps the id to a key command. For example, vol_up vibrates and then sends
     * "VolumeUp", while vol_mute skips the vibration and sends "Mute".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.control_home:
            case R.id.control_menu:
            case R.id.vol_down:
            case R.id.vol_up:
                if (appVibrator) {
                    if (vibrator == null) {
                        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    }
                    if (vibrator != null) {
                        vibrator.vibrate(40);
                    }
                }
                break;
            case R.id.screen_shot:
                // The device comes from SPUtil's stored copy rather than this dialog's field, and
                // the handler passed in is this dialog's own.
                new ScreenShotDialog(SPUtil.getDevice(context),context,handler).show();;
                break;
        }
        switch (v.getId()) {
            case R.id.title_back:
                this.dismiss();
                break;
            case R.id.title_right:
                // Opens the full ControlActivity and closes this dialog.
                context.startActivity(new Intent(context, ControlActivity.class));
                this.dismiss();
                break;
            case R.id.control_menu:
                mPresenter.controlKey("Menu");
                break;
            case R.id.control_home:
                mPresenter.controlKey("Home");
                break;
            case R.id.vol_up:
                mPresenter.controlKey("VolumeUp");
                break;
            case R.id.vol_mute:
                mPresenter.controlKey("Mute");
                break;
            case R.id.vol_down:
                mPresenter.controlKey("VolumeDown");
                break;
            case R.id.back:
                mPresenter.controlKey("Back");
                break;

        }
    }

}
