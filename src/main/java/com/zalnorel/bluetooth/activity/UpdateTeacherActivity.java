/*
 * Shows a fixed screen titled update_teacher whose only action is a back button that closes it. As
 * on the other update screen, font scale is pinned to 1.0, phones are locked to portrait and the
 * status bar is styled.
 */
package com.zalnorel.bluetooth.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnorel.bluetooth.R;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.gyf.immersionbar.ImmersionBar;

public class UpdateTeacherActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    /**
     * Keeps text sizes independent of the system font setting; it has to run in attachBaseContext,
     * before resources are created.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }

        Configuration conf = context.getResources().getConfiguration();
        conf.fontScale = 1.0f;
        applyOverrideConfiguration(conf);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //protect 防翻转
        if(OrientationUtil.isPhone(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);//锁定当前方向
        }
        setContentView(R.layout.bluetooth_activity_update_teacher);
        initStatusBar();

        TextView title_text = findViewById(R.id.title_text);
        title_text.setText(R.string.update_teacher);

        findViewById(R.id.title_back).setOnClickListener(this);
    }

    /**
     * Keeps content out from under the status bar, tints the bar with bg_color and uses light
     * icons.
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener, so every other click is
        // ignored.
        if(view.getId() == R.id.title_back){
            finish();
        }
    }
}
