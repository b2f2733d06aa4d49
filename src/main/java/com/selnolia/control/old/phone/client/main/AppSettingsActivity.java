/*
 * Settings screen whose values all live in the "config" SharedPreferences file. initData reads the
 * stored values and builds the start-screen dialog, and initView then copies those values into the
 * switches. ButterKnife binds the fields and routes row clicks to onViewClicked. A row click
 * toggles its switch, which fires the shared listener that saves the new value. The start-screen
 * choice is stored as the int "start" and shown as the subtitle. The update row acts only when
 * App.UPDATE_VISIBILITY is on and the version check has reported a version.
 */
package com.selnolia.control.old.phone.client.main;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorel.mylibrary.appbase.App;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.client.dialog.AppSettingItemsDialog;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;
import com.selnolia.control.old.phone.module.setting.activity.AboutActivity;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.old.phone.tool.Utils;
import com.selnolia.update.tool.SelnoliaUpdateTool;
import com.selnolia.update.tool.listener.OnGetUpdateVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * The type App settings activity.
 */
public class AppSettingsActivity extends SettingBaseActivity {
    /**
     * These codes are what gets stored under "start", the ids of the dialog items and the case
     * labels of setSubtitle, so changing a value changes the meaning of values already stored.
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
    private AppSettingItemsDialog mDialog;
    /**
     * Start-screen code read in initData; it is passed to the dialog as the preselected item and
     * to setSubtitle in initView.
     */
    private int startActivity;
    private boolean musicBall;
    private boolean videoBall;
    private boolean appVibrator;
    private boolean volControl;
    private boolean screenOn;
    /**
     * Set asynchronously by the version callback; until it fires, tapping the update row does
     * nothing. Nothing in this class sets it back to false.
     */
    private boolean hasNewVersion = false;

    @Override
    protected void initData() {
        // Defaults when nothing is stored: the home screen, both balls, vibration and volume
        // control on, and keep-screen-on off.
        startActivity = getSharedPreferences("config", MODE_PRIVATE).getInt("start", 0);
        musicBall = getSharedPreferences("config", MODE_PRIVATE).getBoolean("music_ball", true);
        videoBall = getSharedPreferences("config", MODE_PRIVATE).getBoolean("video_ball", true);
        appVibrator = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vibrator", true);
        volControl = getSharedPreferences("config", MODE_PRIVATE).getBoolean("vol_control", true);
        screenOn = getSharedPreferences("config", MODE_PRIVATE).getBoolean("keep_screen_on", false);
        List<SettingItem> list = new ArrayList<>();
        list.add(new SettingItem(ACTIVITY_START_HOME, R.string.old_app_navigation_home));
        list.add(new SettingItem(ACTIVITY_START_FILE, R.string.old_app_file));
        list.add(new SettingItem(ACTIVITY_START_APPS, R.string.old_app_apps));
        list.add(new SettingItem(ACTIVITY_START_MUSIC, R.string.old_app_music));
        list.add(new SettingItem(ACTIVITY_START_POSTER, R.string.old_app_poster));
        list.add(new SettingItem(ACTIVITY_START_SETTING, R.string.old_app_system_setting));
        list.add(new SettingItem(ACTIVITY_START_REMOTE, R.string.old_app_remote));
        // The stored code is passed as the current selection so the dialog opens with it selected.
        mDialog = new AppSettingItemsDialog(this, R.string.old_app_home_in, list, startActivity);
        mDialog.setOnSettingItemListener(new AppSettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                // Updates the subtitle at once, then persists the choice with apply, which writes
                // asynchronously.
                setSubtitle(item.getSetting());
                getSharedPreferences("config", MODE_PRIVATE).edit().putInt("start", item.getSetting()).apply();
            }
        });
    }

    private void getUpdateVersion() {
        // Any non-empty version string from the callback counts as a new version being available.
        SelnoliaUpdateTool.getPhoneUpdateVertion(this, new OnGetUpdateVersion() {
            @Override
            public void updateVewsion(String versionCode) {
                if (!Utils.isEmpty(versionCode)) {
                    hasNewVersion = true;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_app_settings;
    }

    @Override
    public void initView() {
        title.setText(R.string.old_app_app_settings);
        // The version check only runs when App.UPDATE_VISIBILITY is on, matching the guard in
        // onViewClicked.
        if (App.UPDATE_VISIBILITY) {
            getUpdateVersion();
        }
        // The switches are checked before the listener is attached, so restoring saved state does
        // not trigger writes back to preferences.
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
        // A stored code outside 0 to 6 matches no case in setSubtitle and leaves the subtitle as
        // the layout set it.
        setSubtitle(startActivity);
        // Shows the installed version name, not the one reported by the update check.
        String version = Utils.getAppVersionName(this);
        tvUpdate.setText(version);
    }

    @Override
    public void initPresenter() {
    }

    /**
     * One listener serves all five switches and picks the preference key by view id. It saves the
     * switch's current state with apply.
     */
    CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            if (id == R.id.set_music_ball) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("music_ball", setMusicBall.isChecked()).apply();
            } else if (id == R.id.set_video_ball) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("video_ball", setVideoBall.isChecked()).apply();
            } else if (id == R.id.vibrator) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("vibrator", vibrator.isChecked()).apply();
            } else if (id == R.id.vol_control) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("vol_control", volConttrolSwitch.isChecked()).apply();
            } else if (id == R.id.keep_screen_on) {
                getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("keep_screen_on", keepScreenOn.isChecked()).apply();
                // Called only after the keep_screen_on value has been saved.
                Utils.setScreenOn(AppSettingsActivity.this);
            }
        }
    };

    /**
     * Maps each start-screen code to the same string resource used for its dialog item.
     */
    private void setSubtitle(int item) {
        switch (item) {
            case ACTIVITY_START_HOME: {
                subtitle.setText(R.string.old_app_navigation_home);
                break;
            }
            case ACTIVITY_START_FILE: {
                subtitle.setText(R.string.old_app_file);
                break;
            }
            case ACTIVITY_START_APPS: {
                subtitle.setText(R.string.old_app_apps);
                break;
            }
            case ACTIVITY_START_MUSIC: {
                subtitle.setText(R.string.old_app_music);
                break;
            }
            case ACTIVITY_START_POSTER: {
                subtitle.setText(R.string.old_app_poster);
                break;
            }
            case ACTIVITY_START_SETTING: {
                subtitle.setText(R.string.old_app_system_setting);
                break;
            }
            case ACTIVITY_START_REMOTE: {
                subtitle.setText(R.string.old_app_remote);
                break;
            }
        }
    }

    /**
     * On view clicked.
     *
     * @param view the view
     */
    @OnClick({R.id.title_back, R.id.about, R.id.settings_start_activity, R.id.vol_control_setting, R.id.vibrator_setting, R.id.video_ball_setting, R.id.music_ball_setting, R.id.update, R.id.keep_screen_on_setting})
    public void onViewClicked(View view) {
        // Tapping a row flips its switch instead of writing preferences directly, so the change is
        // saved through the checked-change listener. The update branch also needs a reported
        // version, and it calls checkPhoneUpdateIgnoreNextTime with 0.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.settings_start_activity) {
            mDialog.show();
        } else if (id == R.id.music_ball_setting) {
            setMusicBall.setChecked(!setMusicBall.isChecked());
        } else if (id == R.id.video_ball_setting) {
            setVideoBall.setChecked(!setVideoBall.isChecked());
        } else if (id == R.id.vibrator_setting) {
            vibrator.setChecked(!vibrator.isChecked());
        } else if (id == R.id.vol_control_setting) {
            volConttrolSwitch.setChecked(!volConttrolSwitch.isChecked());
        } else if (id == R.id.about) {
            Intent about = new Intent(this, AboutActivity.class);
            startActivity(about);
            // Applies the slide-in transition to the about screen just started.
            overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        } else if (id == R.id.update) {
            if (App.UPDATE_VISIBILITY && hasNewVersion) {
                SelnoliaUpdateTool.checkPhoneUpdateIgnoreNextTime(this, 0);
            }
        } else if (id == R.id.keep_screen_on_setting) {
            keepScreenOn.setChecked(!keepScreenOn.isChecked());
        }
    }
}
