/*
 * Shows and edits a device's poster settings: rating source, scrape sources, NFO mode, several
 * on/off switches and the dynamic background's shade and vacuity. onResume makes a presenter for
 * the current device and asks it for the config asynchronously; the presenter answers through
 * onPosterConfig, which fills the labels, switches and seek bars and only then wires the row and
 * switch listeners. Each user change goes out through setConfig or setDynamicBackground. The
 * answer comes back through onConfigSet, which updates the cached mConfig and its label on
 * success, or shows a toast and flips a switch back on failure. mConfig is the state shared by the
 * labels and dialogs, and it is null until the first onPosterConfig.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentPosterPreferenceBinding;
import com.selnolia.control.phone.module.poster.dialog.SettingItemsDialog;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

public class PreferenceFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Inflated in onCreateView; every view lookup below goes through its root.
     */
    private FragmentPosterPreferenceBinding binding;
    /**
     * Replaced with a new presenter on every onResume; the dialogs, switches and seek bars send
     * their changes through whichever one is current.
     */
    private PosterPresenter mPresenter;
    /**
     * Null until onPosterConfig runs; the dialog builders read it, and they are only reachable
     * after that because the row click listeners are attached there.
     */
    private PosterConfig mConfig = null;
    private TextView mRatingTxt, mApiTxt, mTvApiTxt, mNfoTxt;
    /**
     * Both values are always sent together, so each seek bar's listener reads the other bar's
     * current progress.
     */
    private SeekBar shadeSeek, vacuitySeek;
    /**
     * Panel holding the two seek bars; it is visible only while the backdrop switch is on.
     */
    private LinearLayout dynamicBackgroundAdjust;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container adds the returned view itself.
        binding = FragmentPosterPreferenceBinding.inflate(inflater, container, false);
        mRatingTxt = binding.getRoot().findViewById(R.id.rating);
        mApiTxt = binding.getRoot().findViewById(R.id.scrap);
        mTvApiTxt = binding.getRoot().findViewById(R.id.scrap_tv);
        mNfoTxt = binding.getRoot().findViewById(R.id.nfo);
        shadeSeek = binding.getRoot().findViewById(R.id.shade_seek);
        vacuitySeek = binding.getRoot().findViewById(R.id.vacuity_seek);
        dynamicBackgroundAdjust = binding.getRoot().findViewById(R.id.dynamic_background_adjust);
        // Safe to attach before any config arrives, because onProgressChanged only rewrites the
        // percentage text and nothing is sent until a drag ends.
        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);
        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        ((TextView) binding.getRoot().findViewById(R.id.title_text)).setText(R.string.preference);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is bound to the device this fragment serves; the loaded config arrives
        // later in onPosterConfig.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        mConfig = config;
        updateRating();
        // With a separate TV source both labels are filled, and updateApi routes each value to its
        // label by number range. Example: movie 1 and TV 13 set the movie label to the
        // TMDB-priority text and the TV label to the TVDB-priority text.
        if (mConfig.isHasScrapSourceTv()) {
            updateApi(mConfig.getScrapSourceMovie());
            updateApi(mConfig.getScrapSourceTv());
        } else {
            updateApi(mConfig.getScrapSource());
        }
        updateNfo();
        // The switches are set before their checked listeners are attached below, so filling them
        // in does not call onCheckedChanged and send the same values back.
        setSwitch(R.id.local_image_switch, config.isLocalImageSupport());
        setSwitch(R.id.auto_update_source_switch, config.isAutoUpdate());
        setSwitch(R.id.auto_scaning_switch, config.isAutoScan());
        setSwitch(R.id.filter_switch, config.isSortFilter());
        setSwitch(R.id.backdrop_switch, config.isDynamicBackgroundEnable());
        dynamicBackgroundAdjust.setVisibility(config.isDynamicBackgroundEnable()? View.VISIBLE: View.GONE);
        // Row clicks are enabled only here, so ratingSet, apiSet and the others never run while
        // mConfig is still null.
        binding.getRoot().findViewById(R.id.rating_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.scrap_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.scrap_setting_tv).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.nfo_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.local_image_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.auto_update_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.filter_setting).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.auto_scaning_layout).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.backdrop_switch_layout).setOnClickListener(this);
        ((SwitchCompat) binding.getRoot().findViewById(R.id.local_image_switch)).setOnCheckedChangeListener(this);
        ((SwitchCompat) binding.getRoot().findViewById(R.id.auto_update_source_switch)).setOnCheckedChangeListener(this);
        ((SwitchCompat) binding.getRoot().findViewById(R.id.auto_scaning_switch)).setOnCheckedChangeListener(this);
        ((SwitchCompat) binding.getRoot().findViewById(R.id.filter_switch)).setOnCheckedChangeListener(this);
        ((SwitchCompat) binding.getRoot().findViewById(R.id.backdrop_switch)).setOnCheckedChangeListener(this);
        // onProgressChanged fires only when the value actually changes, so the percentage labels
        // are also written directly below.
        shadeSeek.setProgress(config.getDynamicBackgroundShade());
        vacuitySeek.setProgress(config.getDynamicBackgroundVacuity());
        ((TextView) binding.getRoot().findViewById(R.id.shade)).setText(String.format("%s%%", config.getDynamicBackgroundShade()));
        ((TextView) binding.getRoot().findViewById(R.id.vacuity)).setText(String.format("%s%%", config.getDynamicBackgroundVacuity()));
        // A single combined source gets the plain scrape title, and the TV row and its divider are
        // hidden.
        if (!mConfig.isHasScrapSourceTv()) {
            ((TextView) binding.getRoot().findViewById(R.id.scrap_title)).setText(R.string.scrap_setting);
            binding.getRoot().findViewById(R.id.scrap_setting_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.scrap_setting_tv_line).setVisibility(View.GONE);
        }
    }

    /**
     * Maps 0, 1 and 2 to a label; any other value leaves the current text unchanged.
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

    // 0-2 are movie (or combined) sources, 10-14 are TV sources
    private void updateApi(int scrapSource) {
        switch (scrapSource) {
            case 0:
                mApiTxt.setText(R.string.intelligent);
                break;
            case 1:
                // When a separate TV source exists, the movie choice is worded as a priority
                // rather than a fixed source.
                mApiTxt.setText(!mConfig.isHasScrapSourceTv() ? R.string.tmdb : R.string.tmdb_priority);
                break;
            case 2:
                mApiTxt.setText(!mConfig.isHasScrapSourceTv() ? R.string.dou_ban : R.string.dou_ban_priority);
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
     * Maps 0, 1 and 2 to a label; any other value leaves the current text unchanged.
     */
    private void updateNfo() {
        switch (mConfig.getNfoMode()) {
            case 0:
                mNfoTxt.setText(R.string.disable);
                break;
            case 1:
                mNfoTxt.setText(R.string.precedence);
                break;
            case 2:
                mNfoTxt.setText(R.string.alternative);
                break;
        }
    }

    /**
     * The view for id must be a SwitchCompat, or the cast fails.
     */
    private void setSwitch(int id, boolean isOn) {
        ((SwitchCompat) binding.getRoot().findViewById(id)).setChecked(isOn);
    }

    @IPosterView
    public void onConfigSet(boolean success, String key, Object value) {
        if (success) {
            switch (key) {
                case "sortFilter":
                    // 1 means on; any other number means off.
                    mConfig.setSortFilter((int) value == 1);
                    break;
                case "displayRating":
                    mConfig.setDisplayRating((int) value);
                    updateRating();
                    break;
                case "scrapSource":
                    mConfig.setScrapSource((int) value);
                    // Used when there is no separate TV source; the two cases after it cover the
                    // split movie and TV keys.
                    updateApi(mConfig.getScrapSource());
                    break;
                case "scrapSourceMovie":
                    mConfig.setScrapSourceMovie((int) value);
                    updateApi(mConfig.getScrapSourceMovie());
                    break;
                case "scrapSourceTv":
                    mConfig.setScrapSourceTv((int) value);
                    updateApi(mConfig.getScrapSourceTv());
                    break;
                case "nfoMode":
                    mConfig.setNfoMode((int) value);
                    updateNfo();
                    break;
                case "autoScan":
                    mConfig.setAutoScan((int) value == 1 ? true: false);
                    break;
                case "localImageSupport":
                    mConfig.setLocalImageSupport((int) value == 1 ? true: false);
                    break;
            }
        } else {
            // Labels for the dialog-based keys were never changed before this answer, so only a
            // switch needs to be undone.
            toast(R.string.operate_fail);
            // Switching on a null String throws NullPointerException, so revertSwitch is skipped
            // when there is no key.
            if (key != null) {
                revertSwitch(key, value);
            }
        }
    }

    /**
     * Flips back the switch whose change failed. value is what was sent: a sent 1 leaves the
     * switch unchecked, and a sent 0 leaves it checked.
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
            // Only these four keys map to a switch; any other key returns without touching the
            // screen.
            default:
                return;
        }
        SwitchCompat aSwitch = binding.getRoot().findViewById(id);
        // The listener is removed during the reset so that setChecked does not call
        // onCheckedChanged and send the opposite value to the device; it is restored straight
        // after.
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch.setChecked(!Integer.valueOf(1).equals(value));
        aSwitch.setOnCheckedChangeListener(this);
    }

    @IPosterView
    public void onError(int code) {
        switch (code) {
            case 4001:
                toast(R.string.msg_get_poster_config_fail);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                remove();
                break;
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
        }
    }

    /**
     * The row flips the switch. Flipping fires onCheckedChanged for backdrop_switch, which also
     * shows or hides the adjust panel and sends the new state.
     */
    public void setDynamicWall(int id) {
        SwitchCompat aSwitch = binding.getRoot().findViewById(id);
        aSwitch.setChecked(!aSwitch.isChecked());
    }

    /**
     * Updates the shade percentage live while dragging and sends it once the drag ends.
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            TextView shade = binding.getRoot().findViewById(R.id.shade);
            shade.setText(String.format("%s%%", progress));
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Sends the enable flag as 1, since the panel is only visible while the backdrop is
            // on, together with the new shade and the current vacuity.
            mPresenter.async().setDynamicBackground(1, seekBar.getProgress(), vacuitySeek.getProgress());
        }
    };
    /**
     * Mirrors shadeListener: sends the current shade with the new vacuity once the drag ends.
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            TextView vacuity = binding.getRoot().findViewById(R.id.vacuity);
            vacuity.setText(String.format("%s%%", progress));
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setDynamicBackground(1, shadeSeek.getProgress(), seekBar.getProgress());
        }
    };

    /**
     * Chinese-language configs, meaning a language starting with "zh", get the extra option 1;
     * other languages, or a null language, get only 0 and 2. The chosen number is sent, and the
     * label only changes when onConfigSet reports success.
     */
    private void ratingSet() {
        List<SettingItem> list = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            list.add(new SettingItem(0, R.string.original));
            list.add(new SettingItem(1, R.string.dou_ban));
            list.add(new SettingItem(2, R.string.imdb));
        } else {
            list.add(new SettingItem(0, R.string.original));
            list.add(new SettingItem(2, R.string.imdb));
        }
        SettingItemsDialog dialog = new SettingItemsDialog(requireContext(), R.string.rating, list);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("displayRating", item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * Builds one of four option lists from the language and the TV-source flag; the numbers are
     * the values sent to the device. Example: a "zh" config without a TV source lists 0, 2, 1 with
     * the plain labels and sends the choice under "scrapSource".
     */
    private void apiSet() {
        List<SettingItem> list = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            if (mConfig.isHasScrapSourceTv()) {
                list.add(new SettingItem(0, R.string.intelligent));
                list.add(new SettingItem(1, R.string.tmdb_priority));
                list.add(new SettingItem(2, R.string.dou_ban_priority));
            } else {
                list.add(new SettingItem(0, R.string.intelligent));
                list.add(new SettingItem(2, R.string.dou_ban));
                list.add(new SettingItem(1, R.string.tmdb));
            }
        } else {
            if (mConfig.isHasScrapSourceTv()) {
                list.add(new SettingItem(0, R.string.intelligent));
                list.add(new SettingItem(1, R.string.tmdb_priority));
            } else {
                list.add(new SettingItem(0, R.string.intelligent));
                list.add(new SettingItem(1, R.string.tmdb));
            }
        }
        SettingItemsDialog dialog = new SettingItemsDialog(requireContext(), mConfig.isHasScrapSourceTv() ? R.string.scrap_setting_movie : R.string.scrap_setting, list);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                // The key is chosen when the item is picked, and it matches the key handled in
                // onConfigSet so the right label updates.
                mPresenter.async().setConfig(mConfig.isHasScrapSourceTv() ? "scrapSourceMovie" : "scrapSource", item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * TV sources use 10 to 14 so that updateApi can route them to the TV label; non-Chinese
     * configs leave out 12.
     */
    private void scrapSettingTv() {
        List<SettingItem> list = new ArrayList<>();
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            list.add(new SettingItem(10, R.string.intelligent));
            list.add(new SettingItem(11, R.string.tmdb_priority));
            list.add(new SettingItem(12, R.string.dou_ban_priority));
            list.add(new SettingItem(13, R.string.tvdb_priority));
            list.add(new SettingItem(14, R.string.tvmaze_priority));
        } else {
            list.add(new SettingItem(10, R.string.intelligent));
            list.add(new SettingItem(11, R.string.tmdb_priority));
            list.add(new SettingItem(13, R.string.tvdb_priority));
            list.add(new SettingItem(14, R.string.tvmaze_priority));
        }
        SettingItemsDialog dialog = new SettingItemsDialog(requireContext(), R.string.scrap_setting_tv, list);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("scrapSourceTv", item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * The same three NFO modes are listed for every language, in the order 2, 1, 0.
     */
    private void nfoSet() {
        List<SettingItem> list = new ArrayList<>();
        list.add(new SettingItem(2, R.string.nfo_alternative));
        list.add(new SettingItem(1, R.string.nfo_preference));
        list.add(new SettingItem(0, R.string.nfo_off));
        SettingItemsDialog dialog = new SettingItemsDialog(requireContext(), R.string.nfo_setting, list);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem item) {
                mPresenter.async().setConfig("nfoMode", item.getSetting());
            }
        });
        dialog.show();
    }

    /**
     * Flipping the switch calls onCheckedChanged, which sends the new state; a failure flips it
     * back through revertSwitch.
     */
    private void switchSet(int id) {
        SwitchCompat aSwitch = binding.getRoot().findViewById(id);
        aSwitch.setChecked(!aSwitch.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.local_image_switch:
                mPresenter.async().setConfig("localImageSupport", isChecked ? 1 : 0);
                break;
            case R.id.auto_update_source_switch:
                mPresenter.async().setConfig("autoUpdate", isChecked ? 1 : 0);
                break;
            case R.id.auto_scaning_switch:
                mPresenter.async().setConfig("autoScan", isChecked ? 1 : 0);
                break;
            case R.id.filter_switch:
                mPresenter.async().setConfig("sortFilter", isChecked ? 1 : 0);
                break;
            case R.id.backdrop_switch:
                dynamicBackgroundAdjust.setVisibility(isChecked? View.VISIBLE: View.GONE);
                // Shows or hides the panel first, then sends the enable flag together with both
                // current seek bar values, since setDynamicBackground takes all three.
                mPresenter.async().setDynamicBackground(isChecked ? 1 : 0, shadeSeek.getProgress(), vacuitySeek.getProgress());
                break;
        }
    }
}
