/*
 * Presents scan options for one media source and a button that starts the scan. The options are
 * the metadata source for movies, a separate one for TV when the config reports it, the NFO mode,
 * the folder filter and local image support. onCreate only sets the title and requests the poster
 * config. onPosterConfig then fills the labels and wires every listener, so the settings respond
 * only after mConfig is set. Each choice goes out through the presenter's setConfig, and
 * onConfigSet stores the confirmed value in mConfig and refreshes its label.
 */
package com.selnolia.control.phone.module.poster.dialog;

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
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描框
 */
public class ScanDialog extends Dialog implements View.OnFocusChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView mNfoTxt, mApiTxt, mFilterTxt, mTvApiTxt;
    /**
     * Stays null until onPosterConfig runs, and every handler that reads it is registered there.
     */
    private PosterConfig mConfig = null;
    private PosterPresenter mPresenter;
    private SourceInfo mSource;
    private ZcpDevice mDevice;
    public ScanDialog(Context context, ZcpDevice device, SourceInfo source) {
        super(context, R.style.ScanDialog);
        setContentView(R.layout.dialog_scan);
        setCanceledOnTouchOutside(true);

        mDevice = device;
        mSource = source;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int scanStatus = mSource.getScanStatus();
        // A scan status of 3 or 0x10 switches the title from scan to update.
        boolean isUpdate = scanStatus == 3 || scanStatus == 0x10;
        ((TextView) findViewById(R.id.title)).setText(isUpdate ? R.string.update : R.string.scan);
        mApiTxt = findViewById(R.id.scrap);
        mTvApiTxt = findViewById(R.id.scrap_tv);
        mNfoTxt = findViewById(R.id.nfo);
        mFilterTxt = findViewById(R.id.filter);

        // The presenter is created here rather than in the constructor, which is why dismiss
        // checks it for null.
        mPresenter = new PosterPresenter(mDevice);
        mPresenter.attach(this);

        mPresenter.async().loadPosterConfig();

    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        mConfig = config;
        //根据电影还是电视剧 显示刮削源
        if(mConfig.isHasScrapSourceTv()){
            updateApi(mConfig.getScrapSourceMovie());
            updateApi(mConfig.getScrapSourceTv());
        }else{
            updateApi(mConfig.getScrapSource());
        }
        updateNfo();
        updateFilter();

        setupListener(R.id.scrap_setting);
        //刮削源tv
        setupListener(R.id.scrap_setting_tv);
        setupListener(R.id.nfo_setting);
        setupListener(R.id.filter_setting);

        Switch localImageSwitch = findViewById(R.id.local_image_switch);
        localImageSwitch.setOnCheckedChangeListener(this);
        localImageSwitch.setChecked(config.isLocalImageSupport());

        Button button = findViewById(R.id.scan);
        button.setOnClickListener(this);
        // The scan button takes initial focus, so keyboard or remote navigation starts there.
        button.requestFocus();

        findViewById(R.id.scrap_setting).setOnClickListener(this);
        //刮削源tv
        findViewById(R.id.scrap_setting_tv).setOnClickListener(this);
        findViewById(R.id.nfo_setting).setOnClickListener(this);
        findViewById(R.id.filter_setting).setOnClickListener(this);
        findViewById(R.id.local_image_setting).setOnClickListener(this);
        //根据是否支持电影还是电视剧显示，外层已显示电影
        if(!mConfig.isHasScrapSourceTv()){
            //显示电影，隐藏电视剧
            findViewById(R.id.scrap_setting_tv).setVisibility(View.GONE);
            findViewById(R.id.scrap_setting_tv_line).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.scrap_title)).setText(R.string.scrap_setting);
        }
    }


    @IPosterView
    public void onConfigSet(boolean success, String key, Object config) {
        if (success) {
            // The keys match those sent by scrapSetting, scrapSettingTv, nfoSetting and
            // onCheckedChanged. The value is cast to int, and an unmatched key is ignored.
            switch (key) {
                case "scrapSource":
                    mConfig.setScrapSource((int) config);
                    updateApi(mConfig.getScrapSource());
                    break;
                case "scrapSourceMovie":
                    mConfig.setScrapSourceMovie((int) config);
                    updateApi(mConfig.getScrapSourceMovie());
                    break;
                case "scrapSourceTv":
                    mConfig.setScrapSourceTv((int) config);
                    updateApi(mConfig.getScrapSourceTv());
                    break;
                case "nfoMode":
                    mConfig.setNfoMode((int) config);
                    updateNfo();
                    break;
                case "localImageSupport":
                    // Only the model is updated here, because the switch already shows the new
                    // state. A value of 1 maps to true and anything else to false.
                    mConfig.setLocalImageSupport((int) config == 1);
                    break;
            }
        } else {
            Toast.makeText(getContext(), R.string.operate_fail, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateApi(int scrapSource) {
        // Cases 0 to 2 write mApiTxt and cases 10 to 14 write mTvApiTxt, so one method serves both
        // labels. For example, movie value 1 and TV value 13 set the first label from case 1 and
        // the second from case 13. A value that matches no case leaves both labels unchanged.
        switch (scrapSource) {
            case 0:
                mApiTxt.setText(R.string.intelligent);
                break;
            case 10:
                mTvApiTxt.setText(R.string.intelligent);
                break;
            case 1:
                // The priority wording is used only when a separate TV source exists; otherwise
                // values 1 and 2 get the plain names.
                mApiTxt.setText(mConfig.isHasScrapSourceTv()?R.string.tmdb_priority:R.string.tmdb);
                break;
            case 11:
                mTvApiTxt.setText(R.string.tmdb_priority);
                break;
            case 2:
                mApiTxt.setText(mConfig.isHasScrapSourceTv()?R.string.dou_ban_priority:R.string.dou_ban);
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

    private void updateNfo() {
        // Values outside 0 to 2 leave the NFO label unchanged.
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

    private void updateFilter() {
        String blacklist = mSource.getBlacklist();
        // An empty or null blacklist counts as zero folders. Otherwise the '*'-separated entries
        // are counted, so "a*b*c" shows 3.
        String[] filterFolders = TextUtils.isEmpty(blacklist) ? new String[0] : blacklist.split("\\*");
        mFilterTxt.setText(getContext().getString(R.string.filter_folders, filterFolders.length));
    }

    private void setupListener(int id) {
        View view = findViewById(id);
        view.setOnFocusChangeListener(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirroring focus into the selected state lets a focused row draw as selected.
        v.setSelected(hasFocus);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan:
                startScan();
                break;
            case R.id.scrap_setting:
                scrapSetting();
                break;
            case R.id.scrap_setting_tv:
                scrapSettingTv();
                break;
            case R.id.nfo_setting:
                nfoSetting();
                break;
            case R.id.filter_setting:
                filterSetting();
                break;
            case R.id.local_image_setting:
                Switch localImageSwitch = findViewById(R.id.local_image_switch);
                // Clicking the row toggles the switch, which calls onCheckedChanged and so sends
                // the new value to the device.
                localImageSwitch.setChecked(!localImageSwitch.isChecked());
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void startScan() {
        // The scan request is queued, and the dialog closes at once without waiting for a result.
        mPresenter.async().scanSource(mSource);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mPresenter != null) mPresenter.detach(this);
    }

    private void scrapSetting() {
        List<SettingItem> items = new ArrayList<>();
        // The options depend on whether the config language starts with "zh" (a null language
        // counts as not) and on TV support. The non-zh lists leave out setting 2.
        if (mConfig.getLanguage() != null && mConfig.getLanguage().startsWith("zh")) {
            if(mConfig.isHasScrapSourceTv()){
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb_priority));
                items.add(new SettingItem(2, R.string.dou_ban_priority));
            }else{
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(2, R.string.dou_ban));
                items.add(new SettingItem(1, R.string.tmdb));
            }

        } else {
            if(mConfig.isHasScrapSourceTv()){
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb_priority));
            }else{
                items.add(new SettingItem(0, R.string.intelligent));
                items.add(new SettingItem(1, R.string.tmdb));
            }
        }
        SettingItemsDialog settingItemsDialog = new SettingItemsDialog(getContext(), R.string.rating, items);
        settingItemsDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                // With a TV source the choice is stored under scrapSourceMovie, otherwise under
                // scrapSource. The label changes only once onConfigSet confirms the change.
                mPresenter.async().setConfig(mConfig.isHasScrapSourceTv()?"scrapSourceMovie":"scrapSource", settingItem.getSetting());
            }
        });
        settingItemsDialog.show();
    }

    private void scrapSettingTv() {
        List<SettingItem> items = new ArrayList<>();
        // TV settings use 10 to 14, the range that updateApi routes to the TV label; outside zh,
        // 12 is not offered.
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
        SettingItemsDialog settingItemsDialog = new SettingItemsDialog(getContext(), R.string.rating, items);
        settingItemsDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                mPresenter.async().setConfig("scrapSourceTv", settingItem.getSetting());
            }
        });
        settingItemsDialog.show();
    }


    private void nfoSetting() {
        List<SettingItem> items = new ArrayList<>();
        // Listed from 2 down to 0. Once onConfigSet confirms a value, updateNfo maps it back to
        // the label.
        items.add(new SettingItem(2, R.string.nfo_alternative));
        items.add(new SettingItem(1, R.string.nfo_preference));
        items.add(new SettingItem(0, R.string.nfo_off));
        SettingItemsDialog settingItemsDialog = new SettingItemsDialog(getContext(), R.string.rating, items);
        settingItemsDialog.setOnSettingItemListener(new SettingItemsDialog.OnSettingItemListener() {
            @Override
            public void onSettingItem(SettingItem settingItem) {
                mPresenter.async().setConfig("nfoMode", settingItem.getSetting());
            }
        });
        settingItemsDialog.show();
    }

    private void filterSetting() {
        // The folder dialog receives the same SourceInfo, so after it writes a new blacklist, the
        // dismiss listener can recount it with updateFilter.
        CustomScanDialog settingItemsDialog = new CustomScanDialog(getContext(), mDevice, mSource);
        settingItemsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                updateFilter();
            }
        });
        settingItemsDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch state goes out as 1 or 0, the form that onConfigSet converts back with == 1.
        mPresenter.async().setConfig("localImageSupport", isChecked ? 1 : 0);
    }
}
