/*
 * Shows and edits poster-library preferences through a PosterPresenter: onCreate asks for the
 * configuration asynchronously, and onPosterConfig fills the rating, scrape-source and NFO labels,
 * the switches and the two seek bars from it, then registers the click and checked-change
 * listeners. Toggling a switch or picking an item in a SettingItemsDialog sends one named field to
 * setConfig. The presenter answers in onConfigSet, which copies the value into the cached
 * PosterConfig and refreshes labels, or on failure shows a toast and flips a switch back. The
 * dynamic-background switch and seek bars use setDynamicBackground instead, each call carrying the
 * enable flag and both current seek values.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;
import com.selnolia.control.old.phone.module.poster.dialog.SettingItemsDialog;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好设置
 */
public class PreferenceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView mApiTxt;
    private TextView mTvApiTxt;
    private PosterPresenter mPresenter;
    /**
     * Stays null until onPosterConfig runs; every method that reads it is reached only through
     * listeners registered there or through presenter callbacks that follow the load.
     */
    private PosterConfig mConfig = null;
    private TextView mNfoTxt;
    private TextView mRatingTxt;

    /**
     * Updates the shade percentage label on every progress change, but sends to the presenter only
     * when the drag ends, so one drag produces one request rather than one per step.
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            TextView shade = findViewById(R.id.shade);
            shade.setText(String.format("%s%%", progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Sends 1 as the enable flag because the adjustment row holding this bar is shown only
            // while the backdrop switch is on; the other bar's current value goes along so both
            // settings travel together.
            mPresenter.async().setDynamicBackground(1, seekBar.getProgress(), vacuitySeek.getProgress());
        }
    };
    /**
     * Container for both seek bars; onPosterConfig and onCheckedChanged make it visible only while
     * the dynamic background is enabled.
     */
    private LinearLayout dynamicBackgroundAdjust;
    private SeekBar shadeSeek;
    private SeekBar vacuitySeek;
    /**
     * Mirror of the shade listener for the vacuity bar, with the argument order kept as enable
     * flag, shade, vacuity.
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            TextView shade = findViewById(R.id.vacuity);
            shade.setText(String.format("%s%%",progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setDynamicBackground(1, shadeSeek.getProgress(), seekBar.getProgress());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_preference);
        mRatingTxt = findViewById(R.id.rating);
        mApiTxt = findViewById(R.id.scrap);
        mTvApiTxt = findViewById(R.id.scrap_tv);
        mNfoTxt = findViewById(R.id.nfo);
        shadeSeek = findViewById(R.id.shade_seek);
        vacuitySeek = findViewById(R.id.vacuity_seek);
        dynamicBackgroundAdjust = findViewById(R.id.dynamic_background_adjust);

        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);

        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_preference);
        // The presenter is bound to the device from BaseActivity; the loaded configuration comes
        // back later in onPosterConfig, so nothing here may touch mConfig.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
    }

    /**
     * get poster configuration
     *
     * @param config poster configuration
     */
    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        // The checked switches below are set before the checked-change listeners are registered,
        // so filling them from the loaded values does not send setConfig requests back to the
        // device.
        this.mConfig = config;
        updateRating();
        // With separate TV sources both values are passed to updateApi, which routes them by
        // range: for example movie 1 and TV 13 set the movie row to TMDB priority and the TV row
        // to TVDB priority.
        if (mConfig.isHasScrapSourceTv()) {
            updateApi(mConfig.getScrapSourceMovie());
            updateApi(mConfig.getScrapSourceTv());
        } else {
            updateApi(mConfig.getScrapSource());
        }
        updateNfo();
        setSwitch(R.id.local_image_switch, config.isLocalImageSupport());
        setSwitch(R.id.auto_update_source_switch, config.isAutoUpdate());
        setSwitch(R.id.auto_scaning_switch, config.isAutoScan());
        setSwitch(R.id.filter_switch, config.isSortFilter());
        setSwitch(R.id.backdrop_switch, config.isDynamicBackgroundEnable());
        dynamicBackgroundAdjust.setVisibility(config.isDynamicBackgroundEnable()?View.VISIBLE:View.GONE);
        // Click listeners are registered only now, so the dialogs, which read mConfig, cannot open
        // before the configuration exists.
        findViewById(R.id.rating_setting).setOnClickListener(this);
        findViewById(R.id.scrap_setting).setOnClickListener(this);
        findViewById(R.id.scrap_setting_tv).setOnClickListener(this);
        findViewById(R.id.nfo_setting).setOnClickListener(this);
        findViewById(R.id.local_image_setting).setOnClickListener(this);
        findViewById(R.id.auto_update_setting).setOnClickListener(this);
        findViewById(R.id.filter_setting).setOnClickListener(this);
        findViewById(R.id.auto_scaning_layout).setOnClickListener(this);
        findViewById(R.id.backdrop_switch_layout).setOnClickListener(this);
        ((Switch) findViewById(R.id.local_image_switch)).setOnCheckedChangeListener(this);
        ((Switch) findViewById(R.id.auto_update_source_switch)).setOnCheckedChangeListener(this);
        ((Switch) findViewById(R.id.auto_scaning_switch)).setOnCheckedChangeListener(this);
        ((Switch) findViewById(R.id.filter_switch)).setOnCheckedChangeListener(this);
        ((Switch) findViewById(R.id.backdrop_switch)).setOnCheckedChangeListener(this);
        // setProgress calls onProgressChanged only when the value differs from the current one, so
        // the labels are also written directly below to cover an unchanged value such as 0.
        shadeSeek.setProgress(config.getDynamicBackgroundShade());
        vacuitySeek.setProgress(config.getDynamicBackgroundVacuity());
        TextView shade = findViewById(R.id.shade);
        shade.setText(String.format("%s%%",config.getDynamicBackgroundShade()));
        TextView vacuity = findViewById(R.id.vacuity);
        vacuity.setText(String.format("%s%%",config.getDynamicBackgroundVacuity()));
        // Without separate TV sources the single scrape row uses the generic title and the TV row
        // with its divider is hidden.
        if (!mConfig.isHasScrapSourceTv()) {
            ((TextView) findViewById(R.id.scrap_title)).setText(R.string.old_app_scrap_setting);
            findViewById(R.id.scrap_setting_tv).setVisibility(View.GONE);
            findViewById(R.id.scrap_setting_tv_line).setVisibility(View.GONE);
        }
    }

    /**
     * update rating ui
     */
    private void updateRating() {
        // Values outside 0 to 2 fall through and leave the previous label.
        switch (mConfig.getDisplayRating()) {
            case 0:
                mRatingTxt.setText(R.string.old_app_original);
                break;
            case 1:
                mRatingTxt.setText(R.string.old_app_dou_ban);
                break;
            case 2:
                mRatingTxt.setText(R.string.old_app_imdb);
                break;
        }
    }

    /**
     * update api setting ui; movie sources are 0-2, tv sources are 10-14
     *
     * @param scrapSource scrap source value
     */
    private void updateApi(int scrapSource) {
        // Movie or general values 0 to 2 write the movie row and 10 to 14 write the TV row, so a
        // single call updates only one of the two labels; any other value changes nothing. The
        // priority wording for 1 and 2 is used when TV sources are separate.
        switch (scrapSource) {
            case 0:
                mApiTxt.setText(R.string.old_app_intelligent);
                break;
            case 1:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ? R.string.old_app_tmdb_priority : R.string.old_app_tmdb);
                break;
            case 2:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ?
                        R.string.old_app_dou_ban_priority : R.string.old_app_dou_ban);
                break;
            case 10:
                mTvApiTxt.setText(R.string.old_app_intelligent);
                break;
            case 11:
                mTvApiTxt.setText(R.string.old_app_tmdb_priority);
                break;
            case 12:
                mTvApiTxt.setText(R.string.old_app_dou_ban_priority);
                break;
            case 13:
                mTvApiTxt.setText(R.string.old_app_tvdb_priority);
                break;
            case 14:
                mTvApiTxt.setText(R.string.old_app_tvmaze_priority);
                break;
        }
    }

    /**
     * update nfo setting ui
     */
    private void updateNfo() {
        // Values outside 0 to 2 leave the label as it was.
        switch (mConfig.getNfoMode()) {
            case 0:
                mNfoTxt.setText(R.string.old_app_disable);
                break;
            case 1:
                mNfoTxt.setText(R.string.old_app_precedence);
                break;
            case 2:
                mNfoTxt.setText(R.string.old_app_alternative);
                break;
        }
    }

    private void setSwitch(int id, boolean open) {
        Switch s = findViewById(id);
        s.setChecked(open);
    }

    @IPosterView
    public void onConfigSet(boolean success, String field, Object value) {
        if (success) {
            switch (field) {
                case "localImageSupport":
                    mConfig.setLocalImageSupport((Integer) value == 1);
                    break;
                case "displayRating":
                    mConfig.setDisplayRating((Integer) value);
                    updateRating();
                    break;
                case "autoScan":
                    mConfig.setAutoScan((Integer) value == 1);
                    break;
                case "scrapSource":
                    mConfig.setScrapSource((Integer) value);
                    updateApi(mConfig.getScrapSource());
                    break;
                case "scrapSourceTv":
                    mConfig.setScrapSourceTv((Integer) value);
                    updateApi(mConfig.getScrapSourceTv());
                    break;
                case "scrapSourceMovie":
                    mConfig.setScrapSourceMovie((Integer) value);
                    updateApi(mConfig.getScrapSourceMovie());
                    break;
                case "nfoMode":
                    mConfig.setNfoMode((Integer) value);
                    updateNfo();
                    break;
                case "sortFilter":
                    mConfig.setSortFilter((Integer) value == 1);
                    break;
            }
        } else {
            toast(R.string.old_app_operate_fail);
            // A null field leaves every switch as it is; otherwise revertSwitch undoes the toggle
            // for the switch fields and ignores the dialog fields.
            if (field != null) {
                revertSwitch(field, value);
            }
        }
    }

    /**
     * Maps a failed switch field to its view; fields set through dialogs reach the default branch
     * and return without any change.
     */
    private void revertSwitch(String field, Object value) {
        int id;
        switch (field) {
            case "localImageSupport":
                id = R.id.local_image_switch;
                break;
            case "autoUpdate":
                id = R.id.auto_update_source_switch;
                break;
            case "autoScan":
                id = R.id.auto_scaning_switch;
                break;
            case "sortFilter":
                id = R.id.filter_switch;
                break;
            default:
                return;
        }
        Switch s = findViewById(id);
        // The listener is removed around setChecked so that putting the switch back does not fire
        // onCheckedChanged and send a second request.
        s.setOnCheckedChangeListener(null);
        // The switch is set to the opposite of the attempted value: a failed request to turn on
        // (1) leaves it unchecked, while 0 or any non-Integer value leaves it checked.
        s.setChecked(!Integer.valueOf(1).equals(value));
        s.setOnCheckedChangeListener(this);
    }

    @IPosterView
    public void onError(int action) {
        // 4001: loading the poster configuration failed
        if (action == 4001) {
            toast(R.string.old_app_msg_get_poster_config_fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach call in onCreate.
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping a whole row toggles its switch, and the switch's own checked-change listener
        // then sends the request, so clicks and direct toggles take one path.
        int id = v.getId();
        if (id == R.id.title_back) {// back
            finish();
        } else if (id == R.id.rating_setting) {// rating
            ratingSet();
        } else if (id == R.id.scrap_setting) {
            apiSet();
        } else if (id == R.id.scrap_setting_tv) {
            scrapSettingTv();
        } else if (id == R.id.nfo_setting) {
            nfoSet();
        } else if (id == R.id.local_image_setting) {
            switchSet(R.id.local_image_switch);
        } else if (id == R.id.backdrop_switch_layout) {
            setDynamicWall(R.id.backdrop_switch);
        } else if (id == R.id.auto_update_setting) {
            switchSet(R.id.auto_update_source_switch);
        } else if (id == R.id.auto_scaning_layout) {
            switchSet(R.id.auto_scaning_switch);
        } else if (id == R.id.filter_setting) {
            switchSet(R.id.filter_switch);
        }
    }
    /**
     * Behaves like switchSet; the backdrop request is sent from onCheckedChanged once the switch
     * flips.
     */
    public void setDynamicWall(int id) {
        Switch aSwitch = findViewById(id);

        aSwitch.setChecked(!aSwitch.isChecked());
    }

    /**
     * For a language starting with "zh" the Douban option (1) is offered; other languages see only
     * 0 and 2, and 2 still means IMDb either way.
     */
    private void ratingSet() {
        List<SettingItem> scarpSource = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            scarpSource.add(new SettingItem(0, R.string.old_app_original));
            scarpSource.add(new SettingItem(1, R.string.old_app_dou_ban));
            scarpSource.add(new SettingItem(2, R.string.old_app_imdb));
        } else {
            scarpSource.add(new SettingItem(0, R.string.old_app_original));
            scarpSource.add(new SettingItem(2, R.string.old_app_imdb));
        }
        SettingItemsDialog ratingDialog = new SettingItemsDialog(this, R.string.old_app_rating, scarpSource);
        ratingDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                // Only the request is sent here; the label changes in onConfigSet once the
                // presenter reports success.
                mPresenter.async().setConfig("displayRating", item.getSetting());
            }
        });
        ratingDialog.show();
    }

    /**
     * The offered values and the field name both depend on whether TV sources are separate: with
     * them the choice is saved as scrapSourceMovie and labelled as a priority, without them as
     * scrapSource. Douban (2) is offered only for "zh" languages.
     */
    private void apiSet() {
        List<SettingItem> scarpSource = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            if (mConfig.isHasScrapSourceTv()) {
                scarpSource.add(new SettingItem(0, R.string.old_app_intelligent));
                scarpSource.add(new SettingItem(1, R.string.old_app_tmdb_priority));
                scarpSource.add(new SettingItem(2, R.string.old_app_dou_ban_priority));
            } else {
                scarpSource.add(new SettingItem(0, R.string.old_app_intelligent));
                scarpSource.add(new SettingItem(2, R.string.old_app_dou_ban));
                scarpSource.add(new SettingItem(1, R.string.old_app_tmdb));
            }
        } else {
            if (mConfig.isHasScrapSourceTv()) {
                scarpSource.add(new SettingItem(0, R.string.old_app_intelligent));
                scarpSource.add(new SettingItem(1, R.string.old_app_tmdb_priority));
            } else {
                scarpSource.add(new SettingItem(0, R.string.old_app_intelligent));
                scarpSource.add(new SettingItem(1, R.string.old_app_tmdb));
            }
        }
        SettingItemsDialog ratingDialog = new SettingItemsDialog(this, mConfig.isHasScrapSourceTv() ?
                R.string.old_app_scrap_setting_movie : R.string.old_app_scrap_setting, scarpSource);
        ratingDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                // mConfig is read again when the item is picked, so the field name follows the
                // configuration at selection time.
                mPresenter.async().setConfig(mConfig.isHasScrapSourceTv() ?
                        "scrapSourceMovie" : "scrapSource", item.getSetting());
            }
        });
        ratingDialog.show();
    }

    /**
     * TV sources use values 10 to 14 so updateApi can tell them from movie values; Douban priority
     * (12) is offered only for "zh" languages.
     */
    private void scrapSettingTv() {
        List<SettingItem> scarpSource = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            scarpSource.add(new SettingItem(10, R.string.old_app_intelligent));
            scarpSource.add(new SettingItem(11, R.string.old_app_tmdb_priority));
            scarpSource.add(new SettingItem(12, R.string.old_app_dou_ban_priority));
            scarpSource.add(new SettingItem(13, R.string.old_app_tvdb_priority));
            scarpSource.add(new SettingItem(14, R.string.old_app_tvmaze_priority));
        } else {
            scarpSource.add(new SettingItem(10, R.string.old_app_intelligent));
            scarpSource.add(new SettingItem(11, R.string.old_app_tmdb_priority));
            scarpSource.add(new SettingItem(13, R.string.old_app_tvdb_priority));
            scarpSource.add(new SettingItem(14, R.string.old_app_tvmaze_priority));
        }
        SettingItemsDialog ratingDialog = new SettingItemsDialog(this, R.string.old_app_scrap_setting_tv, scarpSource);
        ratingDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("scrapSourceTv", item.getSetting());
            }
        });
        ratingDialog.show();
    }

    /**
     * NFO modes are listed from 2 down to 0, with their own dialog strings, while updateNfo shows
     * the shorter labels for the same values.
     */
    private void nfoSet() {
        List<SettingItem> scarpSource = new ArrayList<>();
        scarpSource.add(new SettingItem(2, R.string.old_app_nfo_alternative));
        scarpSource.add(new SettingItem(1, R.string.old_app_nfo_preference));
        scarpSource.add(new SettingItem(0, R.string.old_app_nfo_off));
        SettingItemsDialog ratingDialog = new SettingItemsDialog(this, R.string.old_app_nfo_setting, scarpSource);
        ratingDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("nfoMode", item.getSetting());
            }
        });
        ratingDialog.show();
    }

    /**
     * Only flips the switch; the request is sent by onCheckedChanged.
     */
    private void switchSet(int id) {
        Switch s = findViewById(id);
        s.setChecked(!s.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.local_image_switch) {
            mPresenter.async().setConfig("localImageSupport", isChecked ? 1 : 0);
        } else if (id == R.id.auto_update_source_switch) {
            mPresenter.async().setConfig("autoUpdate", isChecked ? 1 : 0);
        } else if (id == R.id.filter_switch) {
            mPresenter.async().setConfig("sortFilter", isChecked ? 1 : 0);
        } else if (id == R.id.auto_scaning_switch) {
            mPresenter.async().setConfig("autoScan", isChecked ? 1 : 0);
        } else if (id == R.id.backdrop_switch) {
            // The backdrop switch shows or hides the seek bars at once, before any reply, and
            // sends its flag with both current seek values through setDynamicBackground instead of
            // setConfig.
            dynamicBackgroundAdjust.setVisibility(isChecked?View.VISIBLE:View.GONE);
            mPresenter.async().setDynamicBackground(isChecked?1:0, shadeSeek.getProgress(), vacuitySeek.getProgress());
        }
    }
}
