/*
 * Settings screen that loads six values from the "config" SharedPreferences, shows five of them on
 * switches and one as the start-screen subtitle, and saves each change back. initView reads fields
 * that initData fills, so initData has to run first. Tapping a row flips its switch, and one
 * shared listener then stores the new value by view id, so switches have a single write path. The
 * start screen is picked in AppSettingItemsDialog, whose callback saves "start" and updates the
 * subtitle. The update row acts only after an earlier version query has reported a newer version.
 */
package com.selnolia.control.phone.client.main;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.dialog.AppSettingItemsDialog;
import com.selnolia.control.phone.module.setting.activity.AboutActivity;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.tool.Utils;
import com.selnolia.update.tool.SelnoliaUpdateTool;
import com.selnolia.update.tool.listener.OnGetUpdateVersion;

import java.util.ArrayList;
import java.util.List;

public class AppSettingsActivity extends SettingBaseActivity {


    /**
     * These codes are saved under "start" and matched in both the dialog list and setSubtitle;
     * renumbering them would make saved values show a different screen.
     */
    public static final int ACTIVITY_START_HOME = 0;
    public static final int ACTIVITY_START_FILE = 1;
    public static final int ACTIVITY_START_APPS = 2;
    public static final int ACTIVITY_START_MUSIC = 3;
    public static final int ACTIVITY_START_POSTER = 4;
    public static final int ACTIVITY_START_SETTING = 5;
    public static final int ACTIVITY_START_REMOTE = 6;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.set_music_ball)
    Switch setMusicBall;
    @BindView(R.id.set_video_ball)
    Switch setVideoBall;
    @BindView(R.id.vibrator)
    Switch vibrator;
    @BindView(R.id.vol_control)
    Switch volConttrolSwitch;
    @BindView(R.id.keep_screen_on)
    Switch keepScreenOn;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.update)
    RelativeLayout update;


    /**
     * The saved start-screen code; it defaults to 0, the home entry.
     */
    private int startActivity;
    private boolean musicBall;
    private boolean videoBall;
    private boolean appVibrator;
    private boolean volControl;
    private boolean screenOn;
    private AppSettingItemsDialog mDialog;
    /**
     * getUpdateVersion sets this asynchronously; until its callback arrives it stays false, so
     * tapping the update row does nothing.
     */
    private boolean hasNewVersion = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    @Override
    protected void initData() {
        // When nothing is saved yet, every switch defaults to on except keep_screen_on, which
        // defaults to off.
        startActivity = getSharedPreferences("config", MODE_PRIVATE).getInt("start", 0);
        musicBall = getSharedPreferences("config", MODE_PRIVATE).getBoolean("music_ball", true);
        videoBall = getSharedPreferences("config", MODE_PRIVATE).getBoolean("video_ball", true);
        appVibrator = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vibrator", true);
        volControl = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vol_control", true);
        screenOn = getSharedPreferences("config", MODE_PRIVATE).getBoolean("keep_screen_on", false);

        List<SettingItem> list = new ArrayList<>();
        list.add(new SettingItem(ACTIVITY_START_HOME, R.string.navigation_home));
        list.add(new SettingItem(ACTIVITY_START_FILE, R.string.file));
        list.add(new SettingItem(ACTIVITY_START_APPS, R.string.apps));
        list.add(new SettingItem(ACTIVITY_START_MUSIC, R.string.music));
        list.add(new SettingItem(ACTIVITY_START_POSTER, R.string.poster));
        list.add(new SettingItem(ACTIVITY_START_SETTING, R.string.system_setting));
        list.add(new SettingItem(ACTIVITY_START_REMOTE, R.string.remote));

        // The dialog receives the current code along with the seven entries, so it can start from
        // the saved choice.
        mDialog = new AppSettingItemsDialog(this, R.string.home_in, list, startActivity);
        mDialog.setOnSettingItemListener(new AppSettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                // The subtitle and the stored value are updated together, so the screen always
                // shows what was saved.
                setSubtitle(item.getSetting());
                getSharedPreferences("config", MODE_PRIVATE).edit().putInt("start", item.getSetting()).apply();
            }
        });
    }

    private void getUpdateVersion() {
        SelnoliaUpdateTool.getPhoneUpdateVertion(this, new OnGetUpdateVersion() {
            @Override
            public void updateVewsion(String updateVewsion) {
                // Any non-empty version string counts as a newer version; an empty one leaves
                // hasNewVersion false.
                if (!Utils.isEmpty(updateVewsion)) {
                    hasNewVersion = true;
                }
            }
        });
    }

    @Override
    public void initView() {
        title.setText(R.string.app_settings);

        // The version query runs only when App.UPDATE_VISIBILITY is set, which is also the first
        // condition the update row checks.
        if (App.UPDATE_VISIBILITY)
            getUpdateVersion();

        // The switches are set before the listeners are attached, so loading the screen writes no
        // preferences and does not call Utils.setScreenOn.
        setMusicBall.setChecked(musicBall);
        setVideoBall.setChecked(videoBall);
        vibrator.setChecked(appVibrator);
        volConttrolSwitch.setChecked(volControl);
        keepScreenOn.setChecked(screenOn);
        setMusicBall.setOnCheckedChangeListener(listener);
        setVideoBall.setOnCheckedChangeListener(listener);
        vibrator.setOnCheckedChangeListener(listener);
        volConttrolSwitch.setOnCheckedChangeListener(listener);
        keepScreenOn.setOnCheckedChangeListener(listener);
        setSubtitle(startActivity);

        String versionName = Utils.getAppVersionName(this);
        tvUpdate.setText(versionName);
    }

    /**
     * Each case stores the switch's own isChecked(), which equals the isChecked argument, under
     * the key it was loaded from in initData.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            switch (buttonView.getId()) {
                case R.id.set_music_ball:
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("music_ball", setMusicBall.isChecked()).apply();
                    break;
                case R.id.set_video_ball:
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("video_ball", setVideoBall.isChecked()).apply();
                    break;
                case R.id.vibrator:
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("vibrator", vibrator.isChecked()).apply();
                    break;
                case R.id.vol_control:
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("vol_control", volConttrolSwitch.isChecked()).apply();
                    break;
                case R.id.keep_screen_on:
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("keep_screen_on", keepScreenOn.isChecked()).apply();
                    // apply updates the in-memory preferences at once, so any read of
                    // keep_screen_on after this point already sees the new value.
                    Utils.setScreenOn(AppSettingsActivity.this);
                    break;
            }
        }
    };

    /**
     * A code outside 0 to 6 matches no case and leaves the subtitle as it was.
     */
    private void setSubtitle(int s) {
        switch (s) {
            case ACTIVITY_START_HOME:
                subtitle.setText(R.string.navigation_home);
                break;
            case ACTIVITY_START_FILE:
                subtitle.setText(R.string.file);
                break;
            case ACTIVITY_START_APPS:
                subtitle.setText(R.string.apps);
                break;
            case ACTIVITY_START_MUSIC:
                subtitle.setText(R.string.music);
                break;
            case ACTIVITY_START_POSTER:
                subtitle.setText(R.string.poster);
                break;
            case ACTIVITY_START_SETTING:
                subtitle.setText(R.string.system_setting);
                break;
            case ACTIVITY_START_REMOTE:
                subtitle.setText(R.string.remote);
                break;
        }
    }


    @Override
    public void initPresenter() {

    }


    /**
     * Row taps only flip their switch; saving happens in the switch listener, so tapping a row and
     * tapping the switch itself store the same way.
     */
    @OnClick({R.id.title_back, R.id.settings_start_activity, R.id.music_ball_setting, R.id.video_ball_setting, R.id.vibrator_setting, R.id.vol_control_setting, R.id.about, R.id.keep_screen_on_setting, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.settings_start_activity:
                mDialog.show();
                break;
            case R.id.music_ball_setting:
                setMusicBall.setChecked(!setMusicBall.isChecked());
                break;
            case R.id.video_ball_setting:
                setVideoBall.setChecked(!setVideoBall.isChecked());
                break;
            case R.id.vibrator_setting:
                vibrator.setChecked(!vibrator.isChecked());
                break;
            case R.id.vol_control_setting:
                volConttrolSwitch.setChecked(!volConttrolSwitch.isChecked());
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.keep_screen_on_setting:
                keepScreenOn.setChecked(!keepScreenOn.isChecked());
                break;
            case R.id.update:
                // The update check opens only when updates are enabled and the earlier query found
                // a new version.
                if (App.UPDATE_VISIBILITY) {
                    if (hasNewVersion)
                        SelnoliaUpdateTool.checkPhoneUpdateIgnoreNextTime(AppSettingsActivity.this, 0);
                }
                break;
        }
    }
}
