/*
 * Shows a source's poster-scraping settings for a device and lets the user change them or start a
 * scan. onCreate attaches a PosterPresenter and asks it to load the config; onPosterConfig then
 * fills the labels and wires every listener, so no row reacts until the config has arrived. Each
 * setting row opens a SettingItemsDialog (or CustomScanDialog for filters), and the chosen value
 * goes to the presenter's setConfig. onConfigSet copies each confirmed value into the cached
 * config and refreshes its label, or shows a toast on failure. Starting a scan or dismissing
 * detaches the presenter.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

public class ScanDialog extends Dialog implements View.OnFocusChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private ZcpDevice mDevice;
    private SourceInfo mSource;
    private PosterPresenter mPresenter;
    /**
     * Stays null until onPosterConfig runs; every method that reads it is reached only through
     * listeners registered there.
     */
    private PosterConfig mConfig = null;
    private TextView mApiTxt;
    private TextView mTvApiTxt;
    private TextView mNfoTxt;
    private TextView mFilterTxt;

    public ScanDialog(Context context, ZcpDevice device, SourceInfo source) {
        super(context, R.style.Old_ScanDialog);
        // The layout is set here, before onCreate, so the findViewById calls in onCreate find
        // their views.
        setContentView(R.layout.old_app_dialog_scan);
        setCanceledOnTouchOutside(true);
        mDevice = device;
        mSource = source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scan status 3 or 16 shows the update title
        int scanStatus = mSource.getScanStatus();
        boolean update = scanStatus == 3 || scanStatus == 16;
        ((TextView) findViewById(R.id.title)).setText(update ? R.string.old_app_update : R.string.old_app_scan);
        mApiTxt = findViewById(R.id.scrap);
        mTvApiTxt = findViewById(R.id.scrap_tv);
        mNfoTxt = findViewById(R.id.nfo);
        mFilterTxt = findViewById(R.id.filter);
        // A new presenter is made for each dialog; the loaded config comes back through
        // onPosterConfig.
        mPresenter = new PosterPresenter(mDevice);
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        mConfig = config;
        // With a separate TV source both labels are filled: updateApi routes by value, so a movie
        // value of 1 lands in mApiTxt and a TV value of 13 in mTvApiTxt.
        if (mConfig.isHasScrapSourceTv()) {
            updateApi(mConfig.getScrapSourceMovie());
            updateApi(mConfig.getScrapSourceTv());
        } else {
            updateApi(mConfig.getScrapSource());
        }
        updateNfo();
        updateFilter();
        // setupListener adds the focus-to-selected mirroring to these rows; the click listeners
        // are set again below.
        setupListener(R.id.scrap_setting);
        setupListener(R.id.scrap_setting_tv);
        setupListener(R.id.nfo_setting);
        setupListener(R.id.filter_setting);

        Switch localImgSwitch = findViewById(R.id.local_image_switch);
        // The listener is registered before setChecked, so if the stored value differs from the
        // switch's initial state, setChecked fires onCheckedChanged and sends that value back
        // through setConfig.
        localImgSwitch.setOnCheckedChangeListener(this);
        localImgSwitch.setChecked(config.isLocalImageSupport());
        Button scan = findViewById(R.id.scan);
        scan.setOnClickListener(this);
        scan.requestFocus();

        findViewById(R.id.scrap_setting).setOnClickListener(this);
        findViewById(R.id.scrap_setting_tv).setOnClickListener(this);
        findViewById(R.id.nfo_setting).setOnClickListener(this);
        findViewById(R.id.filter_setting).setOnClickListener(this);
        findViewById(R.id.local_image_setting).setOnClickListener(this);

        // Without a separate TV source the TV row and its divider are hidden and the remaining row
        // is retitled as the general scrap setting.
        if (!mConfig.isHasScrapSourceTv()) {
            findViewById(R.id.scrap_setting_tv).setVisibility(View.GONE);
            findViewById(R.id.scrap_setting_tv_line).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.scrap_title)).setText(R.string.old_app_scrap_setting);
        }
    }

    /**
     * name is one of the keys this dialog passes to setConfig, and value is cast to int, so it
     * must be an Integer. Unknown names are ignored. On failure the cached config and the labels
     * keep their old values.
     */
    @IPosterView
    public void onConfigSet(boolean success, String name, Object value) {
        if (success) {
            switch (name) {
                case "scrapSource":
                    mConfig.setScrapSource((int) value);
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
                case "localImageSupport":
                    // Only the config is updated here; the switch already shows the new state
                    // because the user toggled it.
                    mConfig.setLocalImageSupport((int) value == 1);
                    break;
            }
        } else {
            Toast.makeText(getContext(), R.string.old_app_operate_fail, Toast.LENGTH_SHORT).show();
        }
    }

    // 0..2 are movie (or general) sources, 10..14 are TV sources
    private void updateApi(int scrapSource) {
        // Values outside these cases leave both labels unchanged. For 1 and 2 the "priority"
        // wording is used only when a separate TV source exists, matching the options scrapSetting
        // offers.
        switch (scrapSource) {
            case 0:
                mApiTxt.setText(R.string.old_app_intelligent);
                break;
            case 1:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ? R.string.old_app_tmdb_priority : R.string.old_app_tmdb);
                break;
            case 2:
                mApiTxt.setText(mConfig.isHasScrapSourceTv() ? R.string.old_app_dou_ban_priority : R.string.old_app_dou_ban);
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

    private void updateNfo() {
        // The values match the items nfoSetting offers (2, 1, 0); any other mode leaves the
        // previous text.
        switch (mConfig.getNfoMode()) {
            case 2:
                mNfoTxt.setText(R.string.old_app_alternative);
                break;
            case 1:
                mNfoTxt.setText(R.string.old_app_precedence);
                break;
            case 0:
                mNfoTxt.setText(R.string.old_app_disable);
                break;
        }
    }

    private void updateFilter() {
        String filters = mSource.getBlacklist();
        // The blacklist holds folders separated by '*'; null or empty counts as zero. For "a*b*c"
        // the label shows 3. String.split drops trailing empty pieces, so "a*b*" counts 2.
        String[] array = TextUtils.isEmpty(filters) ? new String[0] : filters.split("\\*");
        mFilterTxt.setText(getContext().getString(R.string.old_app_filter_folders, array.length));
    }

    private void setupListener(int id) {
        View view = findViewById(id);
        view.setOnFocusChangeListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A row's selected state follows its focus.
        v.setSelected(hasFocus);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.scan) {
            startScan();
        } else if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.scrap_setting) {
            scrapSetting();
        } else if (id == R.id.scrap_setting_tv) {
            scrapSettingTv();
        } else if (id == R.id.nfo_setting) {
            nfoSetting();
        } else if (id == R.id.filter_setting) {
            filterSetting();
        } else if (id == R.id.local_image_setting) {
            // The row toggles the switch, which fires onCheckedChanged and so sends the new value
            // to the presenter.
            Switch localImgSwitch = findViewById(R.id.local_image_switch);
            localImgSwitch.setChecked(!localImgSwitch.isChecked());
        }
    }

    private void startScan() {
        // The scan request is issued before dismiss detaches the presenter.
        mPresenter.async().scanSource(mSource);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss may run before onCreate has created the presenter, hence the null check.
        if (mPresenter != null) {
            mPresenter.detach(this);
        }
    }

    private void scrapSetting() {
        List<SettingItem> itemList = new ArrayList<>();
        // A null language or one not starting with "zh" leaves out option 2. For "zh-CN" without a
        // TV source the items are 0, 2, 1 in that order.
        if (mConfig.getLanguage() == null || !mConfig.getLanguage().startsWith("zh")) {
            if (mConfig.isHasScrapSourceTv()) {
                itemList.add(new SettingItem(0, R.string.old_app_intelligent));
                itemList.add(new SettingItem(1, R.string.old_app_tmdb_priority));
            } else {
                itemList.add(new SettingItem(0, R.string.old_app_intelligent));
                itemList.add(new SettingItem(1, R.string.old_app_tmdb));
            }
        } else {
            if (mConfig.isHasScrapSourceTv()) {
                itemList.add(new SettingItem(0, R.string.old_app_intelligent));
                itemList.add(new SettingItem(1, R.string.old_app_tmdb_priority));
                itemList.add(new SettingItem(2, R.string.old_app_dou_ban_priority));
            } else {
                itemList.add(new SettingItem(0, R.string.old_app_intelligent));
                itemList.add(new SettingItem(2, R.string.old_app_dou_ban));
                itemList.add(new SettingItem(1, R.string.old_app_tmdb));
            }
        }
        SettingItemsDialog dialog = new SettingItemsDialog(getContext(), R.string.old_app_rating, itemList);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                // The chosen value is stored under the movie key when a separate TV source exists;
                // otherwise it goes under the general key. onConfigSet handles both keys.
                mPresenter.async().setConfig(
                        mConfig.isHasScrapSourceTv() ? "scrapSourceMovie" : "scrapSource",
                        settingItem.getSetting());
            }
        });
        dialog.show();
    }

    private void scrapSettingTv() {
        List<SettingItem> itemList = new ArrayList<>();
        // TV options use values 10 to 14; option 12 is offered only for a language starting with
        // "zh".
        if (mConfig.getLanguage() == null || !mConfig.getLanguage().startsWith("zh")) {
            itemList.add(new SettingItem(10, R.string.old_app_intelligent));
            itemList.add(new SettingItem(11, R.string.old_app_tmdb_priority));
            itemList.add(new SettingItem(13, R.string.old_app_tvdb_priority));
            itemList.add(new SettingItem(14, R.string.old_app_tvmaze_priority));
        } else {
            itemList.add(new SettingItem(10, R.string.old_app_intelligent));
            itemList.add(new SettingItem(11, R.string.old_app_tmdb_priority));
            itemList.add(new SettingItem(12, R.string.old_app_dou_ban_priority));
            itemList.add(new SettingItem(13, R.string.old_app_tvdb_priority));
            itemList.add(new SettingItem(14, R.string.old_app_tvmaze_priority));
        }
        SettingItemsDialog dialog = new SettingItemsDialog(getContext(), R.string.old_app_rating, itemList);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                mPresenter.async().setConfig("scrapSourceTv", settingItem.getSetting());
            }
        });
        dialog.show();
    }

    private void nfoSetting() {
        List<SettingItem> itemList = new ArrayList<>();
        itemList.add(new SettingItem(2, R.string.old_app_nfo_alternative));
        itemList.add(new SettingItem(1, R.string.old_app_nfo_preference));
        itemList.add(new SettingItem(0, R.string.old_app_nfo_off));
        SettingItemsDialog dialog = new SettingItemsDialog(getContext(), R.string.old_app_rating, itemList);
        dialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                mPresenter.async().setConfig("nfoMode", settingItem.getSetting());
            }
        });
        dialog.show();
    }

    private void filterSetting() {
        // Filters are edited in their own dialog. updateFilter then re-reads mSource's blacklist
        // when that dialog closes, so the count tracks any change.
        CustomScanDialog dialog = new CustomScanDialog(getContext(), mDevice, mSource);
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateFilter();
            }
        });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean is sent as 1 or 0; onConfigSet turns it back into a boolean with == 1.
        mPresenter.async().setConfig("localImageSupport", isChecked ? 1 : 0);
    }
}
