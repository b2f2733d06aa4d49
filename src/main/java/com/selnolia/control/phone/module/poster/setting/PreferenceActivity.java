/*
 * Shows a device's poster settings and sends the user's changes back through a presenter. onCreate
 * binds the views and asks the presenter to load the config asynchronously. onPosterConfig then
 * fills in labels, switches and seek bars and attaches the row and switch listeners. Tapping a row
 * either flips a switch, whose onCheckedChanged sends the new value, or opens a SettingItemsDialog
 * whose choice is sent with setConfig. The presenter reports each result to onConfigSet, which
 * updates the cached mConfig and its label on success, or reverts the switch on failure.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.dialog.SettingItemsDialog;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: poster preference setting
 */
public class PreferenceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Cached device config, null until onPosterConfig runs. The dialog builders read it, which is
     * why their rows only get click listeners once it has arrived.
     */
    private PosterConfig mConfig = null;
    /**
     * mApiTxt shows the movie or general scrape source and mTvApiTxt the TV one; updateApi picks
     * between them by the range of the code.
     */
    private TextView mRatingTxt, mApiTxt, mTvApiTxt, mNfoTxt;
    /**
     * Both values are always sent together to setDynamicBackground, so each bar's listener reads
     * the other bar's current progress.
     */
    private SeekBar shadeSeek,vacuitySeek;
    /**
     * Panel holding the two seek bars; it is visible only while the backdrop switch is checked.
     */
    private LinearLayout dynamicBackgroundAdjust;
    /**
     * Created in onCreate for the current device and attached to this activity; detached again in
     * onDestroy.
     */
    private PosterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_preference);
        mRatingTxt = findViewById(R.id.rating);
        mApiTxt = findViewById(R.id.scrap);
        mTvApiTxt = findViewById(R.id.scrap_tv);
        mNfoTxt = findViewById(R.id.nfo);
        shadeSeek = findViewById(R.id.shade_seek);
        vacuitySeek = findViewById(R.id.vacuity_seek);
        dynamicBackgroundAdjust = findViewById(R.id.dynamic_background_adjust);
        // The seek listeners are set before the config arrives. setProgress in onPosterConfig
        // therefore only refreshes the percent labels and sends nothing, because sending happens
        // only in onStopTrackingTouch after a touch.
        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);
        // Only the back button is clickable before the config loads; the setting rows get their
        // listeners in onPosterConfig.
        findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) (findViewById(R.id.title_text))).setText(R.string.preference);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        // The result arrives later in onPosterConfig, or a failure arrives in onError.
        mPresenter.async().loadPosterConfig();
    }

    /**
     * Called by the presenter with the loaded config. Switch states are set before the
     * checked-change listeners are attached, so filling in the form on first load does not send
     * the same values back to the device.
     */
    @IPosterView
    public void onPosterConfig(PosterConfig posterConfig){
        mConfig = posterConfig;
        updateRating();
        // With a separate TV source, both codes are shown: the movie code (0–2) fills mApiTxt and
        // the TV code (10–14) fills mTvApiTxt. Otherwise the single general code fills mApiTxt.
        if (mConfig.isHasScrapSourceTv()) {
            updateApi(mConfig.getScrapSourceMovie());
            updateApi(mConfig.getScrapSourceTv());
        } else {
            updateApi(mConfig.getScrapSource());
        }
        updateNfo();
        setSwitch(R.id.local_image_switch, posterConfig.isLocalImageSupport());
        setSwitch(R.id.auto_update_source_switch, posterConfig.isAutoUpdate());
        setSwitch(R.id.auto_scaning_switch, posterConfig.isAutoScan());
        setSwitch(R.id.filter_switch, posterConfig.isSortFilter());
        setSwitch(R.id.backdrop_switch, posterConfig.isDynamicBackgroundEnable());
        dynamicBackgroundAdjust.setVisibility(posterConfig.isDynamicBackgroundEnable()?View.VISIBLE:View.GONE);
        findViewById(R.id.rating_setting).setOnClickListener(this);
        findViewById(R.id.scrap_setting).setOnClickListener(this);
        findViewById(R.id.scrap_setting_tv).setOnClickListener(this);
        findViewById(R.id.nfo_setting).setOnClickListener(this);
        findViewById(R.id.local_image_setting).setOnClickListener(this);
        findViewById(R.id.auto_update_setting).setOnClickListener(this);
        findViewById(R.id.filter_setting).setOnClickListener(this);
        findViewById(R.id.auto_scaning_layout).setOnClickListener(this);
        findViewById(R.id.backdrop_switch_layout).setOnClickListener(this);
        ((SwitchMaterial) findViewById(R.id.local_image_switch)).setOnCheckedChangeListener(this);
        ((SwitchMaterial) findViewById(R.id.auto_update_source_switch)).setOnCheckedChangeListener(this);
        ((SwitchMaterial) findViewById(R.id.auto_scaning_switch)).setOnCheckedChangeListener(this);
        ((SwitchMaterial) findViewById(R.id.filter_switch)).setOnCheckedChangeListener(this);
        ((SwitchMaterial) findViewById(R.id.backdrop_switch)).setOnCheckedChangeListener(this);
        shadeSeek.setProgress(posterConfig.getDynamicBackgroundShade());
        vacuitySeek.setProgress(posterConfig.getDynamicBackgroundVacuity());
        ((TextView) findViewById(R.id.shade)).setText(String.format("%s%%", posterConfig.getDynamicBackgroundShade()));
        ((TextView) findViewById(R.id.vacuity)).setText(String.format("%s%%", posterConfig.getDynamicBackgroundVacuity()));
        // Without a TV source, the TV row and its divider are hidden and the remaining row gets
        // the general scrape title.
        if (!mConfig.isHasScrapSourceTv()) {
            ((TextView) (findViewById(R.id.scrap_title))).setText(R.string.scrap_setting);
            findViewById(R.id.scrap_setting_tv).setVisibility(View.GONE);
            findViewById(R.id.scrap_setting_tv_line).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the rating code to its label. Any code other than 0, 1 or 2 leaves the text as it was.
     */
    private void updateRating() {
        switch (mConfig.getDisplayRating()) {
            case 0:
                mRatingTxt.setText(R.string.original);
                break;
            case 1:
                mRatingTxt.setText(R.string.dou_ban);
                break;
            case 2:
                mRatingTxt.setText(R.string.imdb);
                break;
        }
    }

    /**
     * Movie or general codes and TV codes use separate ranges, so one method serves both labels.
     * For example, a TV code of 13 sets the TVDB-priority text on mTvApiTxt and leaves mApiTxt
     * alone. For codes 1 and 2, the "priority" wording is used only when a TV source exists,
     * matching the lists built in apiSet.
     */
    private void updateApi(int api) {
        switch (api) {
            case 0:
                mApiTxt.setText(R.string.intelligent);
                break;
            case 2:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ? R.string.dou_ban_priority : R.string.dou_ban);
                break;
            case 1:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ? R.string.tmdb_priority : R.string.tmdb);
                break;
            case 10:
                mTvApiTxt.setText(R.string.intelligent);
                break;
            case 11:
                mTvApiTxt.setText(R.string.tmdb_priority);
                break;
            case 12:
                mTvApiTxt.setText(R.string.dou_ban_priority);
                break;
            case 13:
                mTvApiTxt.setText(R.string.tvdb_priority);
                break;
            case 14:
                mTvApiTxt.setText(R.string.tvmaze_priority);
                break;
        }
    }

    /**
     * Maps nfo mode 0, 1 or 2 to its label; other values leave the text unchanged.
     */
    private void updateNfo() {
        switch (mConfig.getNfoMode()) {
            case 0:
                mNfoTxt.setText(R.string.disable);
                break;
            case 2:
                mNfoTxt.setText(R.string.alternative);
                break;
            case 1:
                mNfoTxt.setText(R.string.precedence);
                break;
        }
    }

    private void setSwitch(int id, boolean b) {
        ((SwitchMaterial) findViewById(id)).setChecked(b);
    }

    /**
     * Called by the presenter after setConfig. On success the value is cast to Integer, so every
     * setConfig call must send an Integer. Switch values of 1 or 0 are turned back into booleans
     * here. Keys not listed leave mConfig unchanged.
     */
    @IPosterView
    public void onConfigSet(boolean success,String key,Object value) {
        if(success){
            switch (key){
                case "displayRating":
                    mConfig.setDisplayRating((Integer) value);
                    updateRating();
                    break;
                case "scrapSourceMovie":
                    mConfig.setScrapSourceMovie((Integer) value);
                    updateApi(mConfig.getScrapSourceMovie());
                    break;
                case "scrapSourceTv":
                    mConfig.setScrapSourceTv((Integer) value);
                    updateApi(mConfig.getScrapSourceTv());
                    break;
                case "scrapSource":
                    mConfig.setScrapSource((Integer) value);
                    updateApi(mConfig.getScrapSource());
                    break;
                case "nfoMode":
                    mConfig.setNfoMode((Integer) value);
                    updateNfo();
                    break;
                case "localImageSupport":
                    mConfig.setLocalImageSupport((Integer) value == 1);
                    break;
                case "autoScan":
                    mConfig.setAutoScan((Integer) value == 1);
                    break;
                case "sortFilter":
                    mConfig.setSortFilter((Integer) value == 1);
                    break;
            }
        }else{
            toast(R.string.operate_fail);
            // A null key skips the revert, so only the toast is shown.
            if (key != null) {
                revertSwitch(key, value);
            }
        }
    }

    /**
     * Undoes a switch change the device rejected. value is what was sent: 1 means the switch had
     * been turned on, so it is set back to off; any other value, including 0, sets it on. Keys
     * other than the four switch keys return without touching any view.
     */
    private void revertSwitch(String key, Object value) {
        int id;
        switch (key) {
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
        SwitchMaterial switchMaterial = findViewById(id);
        // The listener is removed during setChecked so the restore does not fire onCheckedChanged
        // and send another setConfig. It is then reattached.
        switchMaterial.setOnCheckedChangeListener(null);
        switchMaterial.setChecked(!Integer.valueOf(1).equals(value));
        switchMaterial.setOnCheckedChangeListener(this);
    }

    @IPosterView
    public void onError(int error) {
        // Only error code 4001 shows a message; other codes are ignored here.
        if(error == 4001){
            toast(R.string.msg_get_poster_config_fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        // Switch rows flip their switch, and the flip in turn fires onCheckedChanged. The
        // remaining rows open a choice dialog.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            //开关
            case R.id.local_image_setting:
                switchSet(R.id.local_image_switch);
                break;
            case R.id.auto_update_setting:
                switchSet(R.id.auto_update_source_switch);
                break;
            case R.id.auto_scaning_layout:
                switchSet(R.id.auto_scaning_switch);
                break;
            case R.id.filter_setting:
                switchSet(R.id.filter_switch);
                break;
            case R.id.backdrop_switch_layout:
                setDynamicWall(R.id.backdrop_switch);
                break;
            //弹窗
            case R.id.rating_setting:
                ratingSet();
                break;
            case R.id.scrap_setting:
                apiSet();
                break;
            case R.id.scrap_setting_tv:
                scrapSettingTv();
                break;
            case R.id.nfo_setting:
                nfoSet();
                break;
        }
    }

    /**
     * The toggle fires onCheckedChanged, which sends the new state and shows or hides the adjust
     * panel.
     */
    public void setDynamicWall(int id) {
        SwitchMaterial switchMaterial = findViewById(id);
        switchMaterial.setChecked(!switchMaterial.isChecked());
    }

    /**
     * Dragging only updates the percent label. The value is sent once, when the touch ends, with
     * enable flag 1, since the bar is visible only while the backdrop switch is on. For example,
     * shade dragged to 40 with vacuity at 70 sends (1, 40, 70).
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            TextView textView = findViewById(R.id.shade);
            textView.setText(String.format("%s%%", i));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setDynamicBackground(1,seekBar.getProgress(),vacuitySeek.getProgress());
        }
    };



    /**
     * Mirrors shadeListener. The argument order stays shade then vacuity, so here the shade value
     * comes from the other bar.
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            TextView textView = findViewById(R.id.vacuity);
            textView.setText(String.format("%s%%", i));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setDynamicBackground(1,shadeSeek.getProgress(),seekBar.getProgress());
        }
    };


    /**
     * The option with code 1 is offered only when the config language starts with "zh"; a null
     * language counts as not. The chosen code is sent as displayRating, and the label changes only
     * after onConfigSet reports success.
     */
    private void ratingSet() {
        List<SettingItem> items = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            items.add(new SettingItem(0, R.string.original));
            items.add(new SettingItem(1, R.string.dou_ban));
            items.add(new SettingItem(2, R.string.imdb));
        } else {
            items.add(new SettingItem(0, R.string.original));
            items.add(new SettingItem(2, R.string.imdb));
        }
        SettingItemsDialog dialog = new SettingItemsDialog(this, R.string.rating, items);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("displayRating",item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * Item codes match those in updateApi. The key depends on the TV source: scrapSourceMovie when
     * it exists, else scrapSource, so onConfigSet updates the matching field. Lists for non-"zh"
     * languages omit code 2.
     */
    private void apiSet() {
        List<SettingItem> items = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            if (mConfig.isHasScrapSourceTv()) {
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb_priority));
                items.add(new SettingItem(2, R.string.dou_ban_priority));
            } else {
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(2, R.string.dou_ban));
                items.add(new SettingItem(1, R.string.tmdb));
            }
        } else {
            if (mConfig.isHasScrapSourceTv()) {
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb_priority));
            } else {
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb));
            }
        }
        // The title says "movie" only when a separate TV row is also shown.
        SettingItemsDialog dialog = new SettingItemsDialog(this, mConfig.isHasScrapSourceTv() ? R.string.scrap_setting_movie : R.string.scrap_setting, items);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig(mConfig.isHasScrapSourceTv() ? "scrapSourceMovie" : "scrapSource",item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * TV codes 10–14 stay separate from the movie range, so updateApi routes them to mTvApiTxt.
     * The list for non-"zh" languages drops code 12.
     */
    private void scrapSettingTv() {
        List<SettingItem> items = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            items.add(new SettingItem(10, R.string.intelligent));
            items.add(new SettingItem(11, R.string.tmdb_priority));
            items.add(new SettingItem(12, R.string.dou_ban_priority));
            items.add(new SettingItem(13, R.string.tvdb_priority));
            items.add(new SettingItem(14, R.string.tvmaze_priority));
        } else {
            items.add(new SettingItem(10, R.string.intelligent));
            items.add(new SettingItem(11, R.string.tmdb_priority));
            items.add(new SettingItem(13, R.string.tvdb_priority));
            items.add(new SettingItem(14, R.string.tvmaze_priority));
        }
        SettingItemsDialog dialog = new SettingItemsDialog(this, R.string.scrap_setting_tv, items);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("scrapSourceTv",item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * The same three choices are offered for every language, listed in the order 2, 1, 0. The
     * codes match those in updateNfo.
     */
    private void nfoSet() {
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(2, R.string.nfo_alternative));
        items.add(new SettingItem(1, R.string.nfo_preference));
        items.add(new SettingItem(0, R.string.nfo_off));
        SettingItemsDialog dialog = new SettingItemsDialog(this, R.string.nfo_setting, items);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("nfoMode",item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * The switch shows its new state at once. onCheckedChanged sends it, and revertSwitch flips it
     * back if the device reports failure.
     */
    private void switchSet(int id) {
        SwitchMaterial switchMaterial = findViewById(id);
        switchMaterial.setChecked(!switchMaterial.isChecked());
    }

    /**
     * Also fires on setChecked from switchSet and setDynamicWall, but not from revertSwitch or the
     * initial fill. Each of the four plain switches sends 1 or 0 under the key that onConfigSet
     * and revertSwitch recognise.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.local_image_switch:
                mPresenter.async().setConfig("localImageSupport",isChecked?1:0);
                break;
            case R.id.auto_update_source_switch:
                mPresenter.async().setConfig("autoUpdate",isChecked?1:0);
                break;
            case R.id.auto_scaning_switch:
                mPresenter.async().setConfig("autoScan",isChecked?1:0);
                break;
            case R.id.filter_switch:
                mPresenter.async().setConfig("sortFilter",isChecked?1:0);
                break;
            case R.id.backdrop_switch:
                // The backdrop switch does not use setConfig. It shows or hides the adjust panel
                // and sends the enable flag together with both current seek values.
                dynamicBackgroundAdjust.setVisibility(isChecked?View.VISIBLE:View.GONE);
                mPresenter.async().setDynamicBackground(isChecked?1:0,shadeSeek.getProgress(),vacuitySeek.getProgress());
                break;
        }
    }
}
