/*
 * Provides a touchpad-style remote screen: a WaveView reports swipes and taps through the
 * OnSlidingDirectionListener callbacks, and each one becomes a key name sent by a ControlPresenter
 * for the current device. Separate buttons send Back, Menu, Home and volume keys, and a title
 * button opens the full ControlActivity keypad. The presenter is attached in onCreate and detached
 * in onDestroy. Vibration follows a preference that is read once at creation.
 */
package com.selnolia.control.old.phone.module.control.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.old.phone.module.control.mvp.ControlView;
import com.selnolia.control.old.phone.module.control.widget.WaveView;

public class MouseControlActivity extends BaseActivity implements View.OnClickListener,
        WaveView.OnSlidingDirectionListener, ControlView {
    private WaveView iv_mouse;
    private ControlPresenter mPresenter;
    private Vibrator vibrator;
    private boolean appVibrator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_mouse_control);
        mPresenter = new ControlPresenter(getDevice());
        mPresenter.attachView(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.control_menu).setOnClickListener(this);
        findViewById(R.id.control_home).setOnClickListener(this);
        findViewById(R.id.vol_down).setOnClickListener(this);
        findViewById(R.id.vol_up).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
        iv_mouse = (WaveView) findViewById(R.id.waveview);
        iv_mouse.setMoveListener(this);
        // Sets the radius range, duration, fill style, colour and interpolator of the WaveView's
        // animation.
        iv_mouse.setInitialRadius(80);
        iv_mouse.setMaxRadius(600);
        iv_mouse.setDuration(3000);
        iv_mouse.setStyle(Paint.Style.FILL);
        iv_mouse.setColor(Color.parseColor("#565656"));
        iv_mouse.setInterpolator(new LinearOutSlowInInterpolator());
        // Read once here from the "config" preferences, defaulting to true, so a changed setting
        // applies only to a newly created screen.
        appVibrator = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vibrator",true);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the five key buttons vibrate, and the title buttons navigate without feedback. The
        // Vibrator service is fetched on first use and then reused.
        if (id==R.id.back||id==R.id.control_menu||id==R.id.control_home||id==R.id.vol_down||id==R.id.vol_up){
            if (appVibrator) {
                if(vibrator==null){
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //定义震动
                }
                if (vibrator != null) {
                    vibrator.vibrate(40); //震动40ms
                }
            }
        }
        if (id == R.id.title_right) {
            startActivity(new Intent(this, ControlActivity.class));
            // The keypad slides in from the right, and ControlActivity plays the reverse
            // left-in/right-out animation when it exits.
            overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        } else if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.back) {
            mPresenter.controlKey("Back");
        } else if (id == R.id.control_menu) {
            mPresenter.controlKey("Menu");
        } else if (id == R.id.control_home) {
            mPresenter.controlKey("Home");
        } else if (id == R.id.vol_down) {
            mPresenter.controlKey("VolumeDown");
        } else if (id == R.id.vol_up) {
            mPresenter.controlKey("VolumeUp");
        }
    }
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

    @Override
    public void invisText() {
        if (appVibrator) {
            if(vibrator==null){
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //定义震动
            }
            if (vibrator != null) {
                vibrator.vibrate(40); //震动40ms
            }
        }
    }
    @Override
    public void onMessage(int msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so no presenter callback reaches this view once the
        // screen is gone.
        mPresenter.detachView(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
