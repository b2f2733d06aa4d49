/*
 * Turns touches on a remote-control screen into key names and text sent through a ControlPresenter
 * that is bound to the device from getDevice(). Six buttons (four arrows and volume up/down) use a
 * dedicated touch listener. On press it stores a code in status and the time in downTime, then
 * posts the sendKey runnable on the shared handler. sendKey sends the key and reposts itself until
 * release or onDestroy removes it. The other buttons send one key per click, after onTouch gives a
 * short vibration when that preference is on. Text typed into the input field is sent whole when
 * the keyboard's Done action fires.
 */
package com.selnolia.control.phone.module.control.activity;

import android.app.Service;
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

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.control.dialog.ScreenShotDialog;
import com.selnolia.control.phone.module.control.mvp.ControlPresenter;
import com.selnolia.control.phone.module.control.mvp.ControlView;

public class ControlActivity extends BaseActivity implements ControlView, View.OnClickListener, View.OnTouchListener {
    private LinearLayout mNumberTag;
    private EditText mEditText;
    /**
     * Key code for the held button: 1 Up, 2 Left, 3 Right, 4 Down, 5 VolumeUp, 6 VolumeDown. It is
     * written only by onTouchListener on ACTION_DOWN, read only by sendKey, and not cleared on
     * release.
     */
    private int status;
    /**
     * Created when the activity is constructed, so sendKey runs on that thread's looper. The same
     * handler is also passed to ScreenShotDialog.
     */
    private Handler handler = new Handler();
    /**
     * Touch listener for the six repeatable buttons. It returns true for every event because a
     * view that declines ACTION_DOWN gets no later ACTION_UP or ACTION_CANCEL for that gesture,
     * and those are what stop the repeat.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下时间
                    downTime = System.currentTimeMillis();
                    // The arrows swap the centre image to show the direction. The volume buttons
                    // set their pressed state by hand, since consuming the event stops the view
                    // from doing it.
                    switch (v.getId()) {
                        case R.id.top:
                            status = 1;
                            ((ImageView)findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_topbg));
                            break;
                        case R.id.left:
                            status = 2;
                            ((ImageView)findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_leftbg));
                            break;
                        case R.id.right:
                            status = 3;
                            ((ImageView)findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_rightbg));
                            break;
                        case R.id.bottom:
                            status = 4;
                            ((ImageView)findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_downbg));
                            break;
                        case R.id.control_right_add:
                            status = 5;
                            findViewById(R.id.control_right_add).setPressed(true);
                            break;
                        case R.id.control_right_remove:
                            status = 6;
                            findViewById(R.id.control_right_remove).setPressed(true);
                            break;
                    }
                    // Sends the first key at once. sendKey then reschedules itself until ACTION_UP
                    // or ACTION_CANCEL removes it.
                    handler.post(sendKey);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // All three resets run whichever button was released, so the code needs no
                    // record of which one was held.
                    setCenterSrc();
                    findViewById(R.id.control_right_add).setPressed(false);
                    findViewById(R.id.control_right_remove).setPressed(false);
                    // Without this, sendKey keeps posting itself after the finger lifts.
                    handler.removeCallbacks(sendKey);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Puts back the neutral centre image. It is called on release here and on any ACTION_UP in
     * dispatchTouchEvent.
     */
    private void setCenterSrc() {
        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_bg));
    }

    /**
     * Set on each ACTION_DOWN. sendKey measures the hold from it to choose the next delay.
     */
    private long downTime;
    /**
     * Repeating sender for the held button. A status with no matching case sends nothing but still
     * reschedules.
     */
    private Runnable sendKey = new Runnable() {
        @Override
        public void run() {
            //传递报文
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
            //按住超过300毫秒后每100毫秒重复发送，否则800毫秒后再次发送
            if ((System.currentTimeMillis() - downTime) > 300) {
                handler.postDelayed(sendKey, 100);
            } else {
                handler.postDelayed(sendKey, 800);
            }
        }
    };
    private ControlPresenter mPresenter;
    private Vibrator vibrator;
    /**
     * Read once in onCreate, so a change to the stored setting takes effect only when the activity
     * is created again.
     */
    private boolean appVibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        // The presenter is built and attached before any listener is set, so no touch can reach it
        // unattached.
        mPresenter = new ControlPresenter(getDevice());
        mPresenter.attachView(this);
        // Keeps the soft keyboard from opening on its own for the input field when the screen
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        LinearLayout top = findViewById(R.id.top);
        LinearLayout left = findViewById(R.id.left);
        LinearLayout right = findViewById(R.id.right);
        LinearLayout bottom = findViewById(R.id.bottom);
        ImageView control_right_add = findViewById(R.id.control_right_add);
        ImageView control_right_remove = findViewById(R.id.control_right_remove);
        // These six go only to the repeating listener, not to setOnListener, so they get the
        // press-and-hold behaviour and no vibration.
        top.setOnTouchListener(onTouchListener);
        left.setOnTouchListener(onTouchListener);
        right.setOnTouchListener(onTouchListener);
        bottom.setOnTouchListener(onTouchListener);
        control_right_add.setOnTouchListener(onTouchListener);
        control_right_remove.setOnTouchListener(onTouchListener);

        ImageView control_ok = findViewById(R.id.control_ok);
        ImageView control_pop = findViewById(R.id.control_pop);
        ImageView control_menu = findViewById(R.id.control_menu);
        ImageView control_power = findViewById(R.id.control_power);
        ImageView control_share = findViewById(R.id.control_share);
        ImageView control_delete = findViewById(R.id.control_delete);
        ImageView control_msg = findViewById(R.id.control_msg);
        ImageView control_number = findViewById(R.id.control_number);
        ImageView control_left_add = findViewById(R.id.control_left_add);
        ImageView control_left_remove = findViewById(R.id.control_left_remove);

        ImageView control_home = findViewById(R.id.control_home);
        ImageView control_back = findViewById(R.id.control_back);
        ImageView control_pip = findViewById(R.id.control_pip);
        ImageView control_mute = findViewById(R.id.control_mute);
        ImageView control_record = findViewById(R.id.control_record);

        ImageView control_screen = findViewById(R.id.control_screen);
        ImageView control_file = findViewById(R.id.control_file);
        ImageView control_image = findViewById(R.id.control_image);
        ImageView control_music = findViewById(R.id.control_music);
        ImageView control_movie= findViewById(R.id.control_movie);

        ImageView control_number_0 = findViewById(R.id.control_number_0);
        ImageView control_number_1 = findViewById(R.id.control_number_1);
        ImageView control_number_2 = findViewById(R.id.control_number_2);
        ImageView control_number_3 = findViewById(R.id.control_number_3);
        ImageView control_number_4 = findViewById(R.id.control_number_4);
        ImageView control_number_5 = findViewById(R.id.control_number_5);
        ImageView control_number_6 = findViewById(R.id.control_number_6);
        ImageView control_number_7 = findViewById(R.id.control_number_7);
        ImageView control_number_8 = findViewById(R.id.control_number_8);
        ImageView control_number_9 = findViewById(R.id.control_number_9);

        ImageView control_features_a = findViewById(R.id.control_features_a);
        ImageView control_features_b = findViewById(R.id.control_features_b);
        ImageView control_features_c = findViewById(R.id.control_features_c);
        ImageView control_features_d = findViewById(R.id.control_features_d);

        TextView text = findViewById(R.id.title_text);
        text.setText(R.string.remote_control);
        // The title back button gets only the click listener, so it does not vibrate.
        findViewById(R.id.title_back).setOnClickListener(this);
        mEditText = findViewById(R.id.control_input);
        mEditText.setOnEditorActionListener(mOnEditorActionListener);
        mNumberTag = findViewById(R.id.control_number_tag);
        // Each view gets both listeners. onTouch gives the vibration on press, and onClick then
        // sends the key once.
        setOnListener(control_number, control_power, control_msg, control_pop, control_share,
                control_menu, control_delete, control_left_add, control_left_remove, control_ok,
                control_home, control_back, control_screen, control_record, control_mute, control_pip
                , control_movie, control_music, control_image, control_file
                , control_features_a, control_features_b, control_features_c, control_features_d,
                control_number_0, control_number_1, control_number_2, control_number_3, control_number_4,
                control_number_5, control_number_6, control_number_7, control_number_8, control_number_9);
        // Vibration is enabled by the boolean "vibrator" in the private "config" preferences, and
        // it defaults to on when the key is missing.
        appVibrator = getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("vibrator",true);
    }

    private void setOnListener(ViewGroup... views) {
        for (ViewGroup view : views) {
            view.setOnClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    /**
     * Attaches this activity as both click and touch listener. The ImageView arguments in onCreate
     * resolve to this View overload.
     */
    private void setOnListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending sendKey before the presenter is detached. Otherwise a held button
        // could still call controlKey afterwards.
        handler.removeCallbacks(sendKey);
        mPresenter.detachView(this);
    }

    @Override
    public void onClick(View v) {
        // Maps each view id to a key-name string passed to controlKey exactly as written, case
        // included.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                // Called right after finish() so this exit animation replaces the default one.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            //遥控器操作
            case R.id.top:
                mPresenter.controlKey("Up");
                break;
            case R.id.left:
                mPresenter.controlKey("Left");
                break;
            case R.id.right:
                mPresenter.controlKey("Right");
                break;
            case R.id.bottom:
                mPresenter.controlKey("Down");
                break;
            case R.id.control_right_add:
                mPresenter.controlKey("VolumeUp");
                break;
            case R.id.control_right_remove:
                mPresenter.controlKey("VolumeDown");
                break;
            case R.id.control_left_add:
                mPresenter.controlKey("PageUP");
                break;
            case R.id.control_left_remove:
                mPresenter.controlKey("PageDown");
                break;
            // This button sends nothing. It only shows or hides the number pad panel.
            case R.id.control_number:
                switchNumberTag();
                break;
            case R.id.control_power:
                mPresenter.controlKey("PowerOn.Poweroff");
                break;
            case R.id.control_msg:
                mPresenter.controlKey("Info");
                break;
            case R.id.control_pop:
                mPresenter.controlKey("PopMenu");
                break;
            case R.id.control_share:
                mPresenter.controlKey("Resolution");
                break;
            case R.id.control_menu:
                mPresenter.controlKey("Menu");
                break;
            case R.id.control_delete:
                mPresenter.controlKey("Dash");
                break;
            case R.id.control_ok:
                mPresenter.controlKey("Ok");
                break;
            case R.id.control_back:
                mPresenter.controlKey("Back");
                break;
            case R.id.control_home:
                mPresenter.controlKey("Home");
                break;
            case R.id.control_screen:
                // Opens a new screenshot dialog for the current device on each click, sharing this
                // activity's handler.
                new ScreenShotDialog(getDevice(), this, handler).show();
                break;
            case R.id.control_record:
                mPresenter.controlKey("Record");
                break;
            case R.id.control_mute:
                mPresenter.controlKey("Mute");
                break;
            case R.id.control_pip:
                mPresenter.controlKey("APP.Switch");
                break;
            case R.id.control_movie:
                mPresenter.controlKey("movie");
                break;
            case R.id.control_music:
                mPresenter.controlKey("music");
                break;
            case R.id.control_image:
                mPresenter.controlKey("photo");
                break;
            case R.id.control_file:
                mPresenter.controlKey("file");
                break;
            case R.id.control_number_0:
                mPresenter.controlKey("Number_0");
                break;
            case R.id.control_number_1:
                mPresenter.controlKey("Number_1");
                break;
            case R.id.control_number_2:
                mPresenter.controlKey("Number_2");
                break;
            case R.id.control_number_3:
                mPresenter.controlKey("Number_3");
                break;
            case R.id.control_number_4:
                mPresenter.controlKey("Number_4");
                break;
            case R.id.control_number_5:
                mPresenter.controlKey("Number_5");
                break;
            case R.id.control_number_6:
                mPresenter.controlKey("Number_6");
                break;
            case R.id.control_number_7:
                mPresenter.controlKey("Number_7");
                break;
            case R.id.control_number_8:
                mPresenter.controlKey("Number_8");
                break;
            case R.id.control_number_9:
                mPresenter.controlKey("Number_9");
                break;
            case R.id.control_features_a:
                mPresenter.controlKey("UserDefine_A");
                break;
            case R.id.control_features_b:
                mPresenter.controlKey("UserDefine_B");
                break;
            case R.id.control_features_c:
                mPresenter.controlKey("UserDefine_C");
                break;
            case R.id.control_features_d:
                mPresenter.controlKey("UserDefine_D");
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(appVibrator){
                    // The vibrator is fetched on the first press and then reused, and the null
                    // check guards against a missing service. Each press vibrates for 40 ms.
                    if (vibrator == null) {
                        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    }
                    if (vibrator != null) {
                        vibrator.vibrate(40);
                    }
                }
                // Arrow ids change the centre image here, and dispatchTouchEvent resets it on
                // release because this listener ignores ACTION_UP.
                switch (v.getId()) {
                    case R.id.top:
                        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_topbg));
                        break;
                    case R.id.left:
                        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_leftbg));
                        break;
                    case R.id.right:
                        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_rightbg));
                        break;
                    case R.id.bottom:
                        ((ImageView) findViewById(R.id.control_center)).setImageDrawable(getResources().getDrawable(R.drawable.control_direction_downbg));
                        break;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The activity sees every touch before its views do. Any finger lift anywhere on the
        // screen resets the centre image, even one outside the button that was pressed. The event
        // is still passed on unchanged.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            setCenterSrc();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void switchNumberTag() {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE. Hiding uses GONE, so
        // the panel also gives up its layout space.
        if (mNumberTag.getVisibility() == View.VISIBLE) {
            mNumberTag.setVisibility(View.GONE);
        } else {
            mNumberTag.setVisibility(View.VISIBLE);
        }
    }

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action is handled: the whole field is sent, an empty one as "", and
            // then cleared. Other actions return false, leaving them to the default handling.
            if(actionId==EditorInfo.IME_ACTION_DONE)
            {
                mPresenter.controlTxt(mEditText.getText().toString());
                mEditText.setText("");
                return true;
            }else
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed() so the same slide-out animation used by the title back
        // button applies here.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onMessage(int msg) {

    }
}
