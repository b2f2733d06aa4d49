/*
 * Shows the details of an available update, read from an UpdateBean passed in the "data" extra.
 * The version appears in the title and the info text fills the body. One click handler serves both
 * buttons: back closes the screen and update_teacher opens UpdateTeacherActivity. Font scale is
 * pinned to 1.0, and phones are locked to portrait.
 */
package com.zalnorel.bluetooth.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.bean.UpdateBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.gyf.immersionbar.ImmersionBar;

public class UpdateActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    /**
     * Must run from attachBaseContext, because applyOverrideConfiguration throws once resources
     * exist.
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
        setContentView(R.layout.bluetooth_activity_update);
        initStatusBar();

        TextView title_text = findViewById(R.id.title_text);
        TextView tv_text = findViewById(R.id.tv_text);

        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.update_teacher).setOnClickListener(this);

        // There is no null check, so the launching intent must carry an UpdateBean with non-null
        // data under "data".
        UpdateBean updateBean = (UpdateBean) getIntent().getSerializableExtra("data");

        // The title reads as the update string followed by the bean's oversion in parentheses.
        title_text.setText(getString(R.string.update)+"("+updateBean.getData().getOversion()+")");
        tv_text.setText(updateBean.getData().getInfo());
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id, because the activity is the listener for both buttons.
        if(view.getId() == R.id.title_back){
            finish();
        }else if (view.getId() == R.id.update_teacher){
            startActivity(new Intent(this,UpdateTeacherActivity.class));
        }
    }
}
