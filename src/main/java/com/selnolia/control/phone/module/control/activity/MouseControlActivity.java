/*
 * A touch-pad style remote screen. A WaveView reports swipes and taps through up, down, left,
 * right and ok, which become the same key names ControlActivity uses, all sent through a
 * ControlPresenter for the device. Five buttons send Back, Home, Menu and volume keys and vibrate
 * first when the "vibrator" preference is on. The title's right button opens ControlActivity on
 * top of this screen.
 */
package com.selnolia.control.phone.module.control.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;
import com.selnolia.control.phone.module.control.widget.WaveView;

public class MouseControlActivity extends BaseActivity implements View.OnClickListener, WaveView.OnSlidingDirectionListener, ControlView {

    private Vibrator vibrator;
    private ControlPresenter mPresenter;
    private WaveView iv_mouse;
    private boolean appVibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouse_control);
        mPresenter = new ControlPresenter(getDevice());
        mPresenter.attachView(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.control_menu).setOnClickListener(this);
        findViewById(R.id.control_home).setOnClickListener(this);
        findViewById(R.id.vol_down).setOnClickListener(this);
        findViewById(R.id.vol_up).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        iv_mouse = findViewById(R.id.waveview);
        iv_mouse.setMoveListener(this);
        // Values handed to the WaveView: starting radius 80, largest radius 600, duration 3000 ms,
        // a filled style, a fixed colour and a decelerating interpolator.
        iv_mouse.setInitialRadius(80F);
        iv_mouse.setMaxRadius(600F);
        iv_mouse.setDuration(3000L);
        iv_mouse.setStyle(Paint.Style.FILL);
        iv_mouse.setColor(Color.parseColor("#565656"));
        iv_mouse.setInterpolator(new LinearOutSlowInInterpolator());
        // Same "config"/"vibrator" preference as ControlActivity, default on, and read only once
        // here.
        appVibrator = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("vibrator",true);
    }

    @Override
    public void onClick(View v) {
        // The first switch only vibrates, and only for the five key buttons. The title buttons
        // skip it and are handled with the keys in the second switch.
        switch (v.getId()) {
            case R.id.back:
            case R.id.control_home:
            case R.id.control_menu:
            case R.id.vol_up:
            case R.id.vol_down:
                if(appVibrator) {
                    if (vibrator == null) {
                        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    }
                    if (vibrator != null) {
                        vibrator.vibrate(40);
                    }
                }
                break;
        }
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_right:
                // This screen stays open underneath, so going back from ControlActivity, with its
                // reverse animation, returns here.
                startActivity(new Intent(this, ControlActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.back:
                mPresenter.controlKey("Back");
                break;
            case R.id.control_home:
                mPresenter.controlKey("Home");
                break;
            case R.id.control_menu:
                mPresenter.controlKey("Menu");
                break;
            case R.id.vol_up:
                mPresenter.controlKey("VolumeUp");
                break;
            case R.id.vol_down:
                mPresenter.controlKey("VolumeDown");
                break;
        }
    }

    /**
     * Gesture callbacks from the WaveView map one to one onto Up, Down, Left, Right and Ok keys.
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
        // Called by the WaveView to show the tips view. invisText below does not hide it again.
        findViewById(R.id.tips).setVisibility(View.VISIBLE);
    }

    @Override
    public void invisText() {
        // Vibrates for 40 ms when enabled, fetching and caching the vibrator the first time, as
        // the button presses do.
        if(appVibrator) {
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                vibrator.vibrate(40);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter after super.onDestroy().
        mPresenter.detachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onMessage(int msg) {

    }
}
