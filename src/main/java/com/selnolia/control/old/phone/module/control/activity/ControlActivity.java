/*
 * Presents a remote-control keypad whose buttons each send a named key string to a
 * ControlPresenter built for the current device, plus a text field whose contents go out through
 * controlTxt. Six hold-to-repeat buttons (four directions and two volume) use a dedicated touch
 * listener that posts the sendKey runnable on the main-thread Handler. The fields status and
 * downTime are the state shared between that listener and the runnable. The remaining buttons go
 * through onClick, and those registered by setOnListener also get onTouch's short vibration first.
 * The presenter is attached in onCreate before any listener can fire, and it is detached in
 * onDestroy after pending repeats are cancelled.
 */
package com.selnolia.control.old.phone.module.control.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.control.dialog.ScreenShotDialog;
import com.selnolia.control.old.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.old.phone.module.control.mvp.ControlView;

/**
 * One instance serves as the presenter's ControlView and as the click and touch listener for its
 * own buttons, so all button wiring comes back to this class.
 */
public class ControlActivity extends BaseActivity implements ControlView, View.OnClickListener, View.OnTouchListener {
    /**
     * Created with the activity on the main thread, so sendKey runs on the UI thread and reads
     * status and downTime written by the touch listener without any locking.
     */
    private Handler handler = new Handler();
    private LinearLayout mNumberTag;
    private EditText mEditText;
    private ControlPresenter mPresenter;
    /**
     * Which repeat button is held: 1 Up, 2 Left, 3 Right, 4 Down, 5 VolumeUp, 6 VolumeDown, as
     * mapped in sendKey. Each ACTION_DOWN on a repeat button overwrites it, and release does not
     * reset it.
     */
    private int status;
    /**
     * Wall-clock time of the latest ACTION_DOWN on a repeat button; sendKey measures elapsed time
     * from it to choose the next repeat interval.
     */
    private long downTime;
    /**
     * Fetched on the first vibrating press and reused afterwards.
     */
    private Vibrator vibrator;
    /**
     * Read once in onCreate from the "config" preferences, defaulting to true, so a changed
     * setting only takes effect when the activity is created again.
     */
    private boolean appVibrator;
    /**
     * This is the touch handler for the six repeat buttons. It returns true, so it consumes every
     * event on them and is the only path that sends their keys. Actions other than DOWN, UP and
     * CANCEL are consumed but ignored.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Set before sendKey is posted so that its first run measures elapsed time from
                // this press.
                downTime = System.currentTimeMillis();
                int id = v.getId();
                if (id == R.id.left) {
                    status = 2;
                    ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_leftbg));
                } else if (id == R.id.top) {
                    status = 1;
                    ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_topbg));
                } else if (id == R.id.right) {
                    status = 3;
                    ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_rightbg));
                } else if (id == R.id.bottom) {
                    status = 4;
                    ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_downbg));
                } else if (id == R.id.control_right_add) {
                    // Because this listener consumes the event, the view's own press handling
                    // never runs, so the pressed state of the volume views is set and cleared by
                    // hand.
                    status = 5;
                    findViewById(R.id.control_right_add).setPressed(true);
                } else if (id == R.id.control_right_remove) {
                    status = 6;
                    findViewById(R.id.control_right_remove).setPressed(true);
                }
                // post rather than postDelayed sends the first key at once; the runnable then
                // reschedules itself until removeCallbacks stops it.
                handler.post(sendKey);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Clearing both volume views on every release is harmless when a direction was
                // held, so this path needs no check of status.
                setCenterSrc();
                findViewById(R.id.control_right_add).setPressed(false);
                findViewById(R.id.control_right_remove).setPressed(false);
                // Without this removal sendKey would keep rescheduling itself and the key would go
                // on repeating after the finger lifts.
                handler.removeCallbacks(sendKey);
            }
            return true;
        }
    };
    // Repeats the held key: slowly at first, faster after 300 ms
    private Runnable sendKey = new Runnable() {
        @Override
        public void run() {
            switch (status) {
                case 1:
                    mPresenter.controlKey("Up");
                    break;
                case 2:
                    mPresenter.controlKey("Left");
                    break;
                case 3:
                    mPresenter.controlKey("Right");
                    break;
                case 4:
                    mPresenter.controlKey("Down");
                    break;
                case 5:
                    mPresenter.controlKey("VolumeUp");
                    break;
                case 6:
                    mPresenter.controlKey("VolumeDown");
                    break;
            }
            // Trace: a press at t=0 sends at once; elapsed 0 is not over 300, so the next run is
            // at 800 ms, where elapsed 800 exceeds 300, so later runs come every 100 ms. The first
            // repeat therefore arrives after 800 ms, then about ten per second.
            if ((System.currentTimeMillis() - downTime) > 300) {
                handler.postDelayed(sendKey, 100);
            } else {
                handler.postDelayed(sendKey, 800);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_control);
        // Every handler below calls the presenter, so it is created and attached before any
        // listener is registered.
        mPresenter = new ControlPresenter(getDevice());
        mPresenter.attachView(this);
        // Keeps the soft keyboard closed when the screen opens, even though the layout contains an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LinearLayout top = (LinearLayout) findViewById(R.id.top);
        LinearLayout left = (LinearLayout) findViewById(R.id.left);
        LinearLayout right = (LinearLayout) findViewById(R.id.right);
        LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom);
        ImageView add = (ImageView) findViewById(R.id.control_right_add);
        ImageView remove = (ImageView) findViewById(R.id.control_right_remove);
        // These six views get only the repeat listener; because it consumes every event, they
        // never deliver clicks to onClick.
        top.setOnTouchListener(onTouchListener);
        left.setOnTouchListener(onTouchListener);
        right.setOnTouchListener(onTouchListener);
        bottom.setOnTouchListener(onTouchListener);
        add.setOnTouchListener(onTouchListener);
        remove.setOnTouchListener(onTouchListener);
        ImageView ok = (ImageView) findViewById(R.id.control_ok);
        ImageView pop = (ImageView) findViewById(R.id.control_pop);
        ImageView menu = (ImageView) findViewById(R.id.control_menu);
        ImageView power = (ImageView) findViewById(R.id.control_power);
        ImageView resolution = (ImageView) findViewById(R.id.control_share);
        ImageView dash = (ImageView) findViewById(R.id.control_delete);
        ImageView info = (ImageView) findViewById(R.id.control_msg);
        ImageView numberTag = (ImageView) findViewById(R.id.control_number);
        ImageView pageUp = (ImageView) findViewById(R.id.control_left_add);
        ImageView pageDown = (ImageView) findViewById(R.id.control_left_remove);
        ImageView home = (ImageView) findViewById(R.id.control_home);
        ImageView back = (ImageView) findViewById(R.id.control_back);
        ImageView pip = (ImageView) findViewById(R.id.control_pip);
        ImageView mute = (ImageView) findViewById(R.id.control_mute);
        ImageView record = (ImageView) findViewById(R.id.control_record);
        ImageView screen = (ImageView) findViewById(R.id.control_screen);
        ImageView file = (ImageView) findViewById(R.id.control_file);
        ImageView photo = (ImageView) findViewById(R.id.control_image);
        ImageView music = (ImageView) findViewById(R.id.control_music);
        ImageView movie = (ImageView) findViewById(R.id.control_movie);
        ImageView num0 = (ImageView) findViewById(R.id.control_number_0);
        ImageView num1 = (ImageView) findViewById(R.id.control_number_1);
        ImageView num2 = (ImageView) findViewById(R.id.control_number_2);
        ImageView num3 = (ImageView) findViewById(R.id.control_number_3);
        ImageView num4 = (ImageView) findViewById(R.id.control_number_4);
        ImageView num5 = (ImageView) findViewById(R.id.control_number_5);
        ImageView num6 = (ImageView) findViewById(R.id.control_number_6);
        ImageView num7 = (ImageView) findViewById(R.id.control_number_7);
        ImageView num8 = (ImageView) findViewById(R.id.control_number_8);
        ImageView num9 = (ImageView) findViewById(R.id.control_number_9);
        ImageView featuresA = (ImageView) findViewById(R.id.control_features_a);
        ImageView featuresB = (ImageView) findViewById(R.id.control_features_b);
        ImageView featuresC = (ImageView) findViewById(R.id.control_features_c);
        ImageView featuresD = (ImageView) findViewById(R.id.control_features_d);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_remote_control);
        findViewById(R.id.title_back).setOnClickListener(this);
        mEditText = (EditText) findViewById(R.id.control_input);
        mEditText.setOnEditorActionListener(mOnEditorActionListener);
        mNumberTag = (LinearLayout) findViewById(R.id.control_number_tag);
        // The ImageView arguments resolve to the View... overload, so each view gets onClick for
        // its key and onTouch for the vibration.
        setOnListener(numberTag, power, info, pop, resolution, menu, dash,
                pageUp, pageDown, ok, home, back, screen, record, mute, pip, movie, music, photo, file,
                featuresA, featuresB, featuresC, featuresD,
                num0, num1, num2, num3, num4, num5, num6, num7, num8, num9);
        appVibrator = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vibrator", true);
    }
    /**
     * Same registration as the View... overload; Java picks this one only when every argument is a
     * ViewGroup.
     */
    private void setOnListener(ViewGroup...viewGroups){
        for (ViewGroup v:viewGroups){
            v.setOnClickListener(this);
            v.setOnTouchListener(this);
        }
    }
    private void setOnListener(View...views){
        for (View v:views){
            v.setOnClickListener(this);
            v.setOnTouchListener(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending repeat so sendKey cannot run after the presenter has been detached.
        handler.removeCallbacks(sendKey);
        mPresenter.detachView(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each view id to the key string sent through the presenter, and ids not listed do
        // nothing. The number button only toggles the digit pad here, and the screen button opens
        // a ScreenShotDialog that shares this handler instead of sending a key.
        int id = v.getId();
        if (id == R.id.control_power) {
            mPresenter.controlKey("PowerOn.Poweroff");
        } else if (id == R.id.title_back) {
            finish();
            // Uses the same exit animation as onBackPressed, so both ways of leaving look alike.
            overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
        } else if (id == R.id.control_number) {
            switchNumberTag();
        } else if (id == R.id.control_pop) {
            mPresenter.controlKey("PopMenu");
        } else if (id == R.id.control_msg) {
            mPresenter.controlKey("Info");
        } else if (id == R.id.control_share) {
            mPresenter.controlKey("Resolution");
        } else if (id == R.id.control_menu) {
            mPresenter.controlKey("Menu");
        } else if (id == R.id.control_delete) {
            mPresenter.controlKey("Dash");
        } else if (id == R.id.control_left_add) {
            mPresenter.controlKey("PageUP");
        } else if (id == R.id.control_left_remove) {
            mPresenter.controlKey("PageDown");
        } else if (id == R.id.control_ok) {
            mPresenter.controlKey("Ok");
        } else if (id == R.id.control_right_add) {
            mPresenter.controlKey("VolumeUp");
        } else if (id == R.id.control_right_remove) {
            mPresenter.controlKey("VolumeDown");
        } else if (id == R.id.left) {
            mPresenter.controlKey("Left");
        } else if (id == R.id.top) {
            mPresenter.controlKey("Up");
        } else if (id == R.id.right) {
            mPresenter.controlKey("Right");
        } else if (id == R.id.bottom) {
            mPresenter.controlKey("Down");
        } else if (id == R.id.control_home) {
            mPresenter.controlKey("Home");
        } else if (id == R.id.control_back) {
            mPresenter.controlKey("Back");
        } else if (id == R.id.control_screen) {
            new ScreenShotDialog(getDevice(), this, handler).show();
        } else if (id == R.id.control_record) {
            mPresenter.controlKey("Record");
        } else if (id == R.id.control_mute) {
            mPresenter.controlKey("Mute");
        } else if (id == R.id.control_pip) {
            mPresenter.controlKey("APP.Switch");
        } else if (id == R.id.control_movie) {
            mPresenter.controlKey("movie");
        } else if (id == R.id.control_music) {
            mPresenter.controlKey("music");
        } else if (id == R.id.control_image) {
            mPresenter.controlKey("photo");
        } else if (id == R.id.control_file) {
            mPresenter.controlKey("file");
        } else if (id == R.id.control_features_a) {
            mPresenter.controlKey("UserDefine_A");
        } else if (id == R.id.control_features_b) {
            mPresenter.controlKey("UserDefine_B");
        } else if (id == R.id.control_features_c) {
            mPresenter.controlKey("UserDefine_C");
        } else if (id == R.id.control_features_d) {
            mPresenter.controlKey("UserDefine_D");
        } else if (id == R.id.control_number_0) {
            mPresenter.controlKey("Number_0");
        } else if (id == R.id.control_number_1) {
            mPresenter.controlKey("Number_1");
        } else if (id == R.id.control_number_2) {
            mPresenter.controlKey("Number_2");
        } else if (id == R.id.control_number_3) {
            mPresenter.controlKey("Number_3");
        } else if (id == R.id.control_number_4) {
            mPresenter.controlKey("Number_4");
        } else if (id == R.id.control_number_5) {
            mPresenter.controlKey("Number_5");
        } else if (id == R.id.control_number_6) {
            mPresenter.controlKey("Number_6");
        } else if (id == R.id.control_number_7) {
            mPresenter.controlKey("Number_7");
        } else if (id == R.id.control_number_8) {
            mPresenter.controlKey("Number_8");
        } else if (id == R.id.control_number_9) {
            mPresenter.controlKey("Number_9");
        }
    }

    /**
     * Restores the neutral direction-pad image; it is called on release by the repeat listener and
     * on every ACTION_UP in dispatchTouchEvent.
     */
    private void setCenterSrc() {
        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_bg));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (appVibrator) {
                if(vibrator==null){
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); //定义震动
                }
                if (vibrator != null) {
                    vibrator.vibrate(40); //震动40ms
                }
            }
            int id = v.getId();
            if (id == R.id.left) {
                ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_leftbg));
            } else if (id == R.id.top) {
                ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_topbg));
            } else if (id == R.id.right) {
                ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_rightbg));
            } else if (id == R.id.bottom) {
                ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.old_app_control_direction_downbg));
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the event reaches any view, so lifting the finger anywhere restores the
        // neutral pad image, even when the release lands outside the button that was pressed.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            setCenterSrc();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void switchNumberTag() {
        // Only VISIBLE counts as shown: a GONE or INVISIBLE pad becomes VISIBLE.
        if (mNumberTag.getVisibility() == View.VISIBLE) {
            mNumberTag.setVisibility(View.GONE);
        } else {
            mNumberTag.setVisibility(View.VISIBLE);
        }
    }

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action sends the text; returning false for other actions leaves them
            // to default handling. The field is cleared after sending so the next entry starts
            // empty.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mPresenter.controlTxt(mEditText.getText().toString());
                mEditText.setText("");
                return true;
            }
            return false;
        }
    };

    @Override
    public void onMessage(int msg) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the transition applies to the finish that super starts.
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }
}
