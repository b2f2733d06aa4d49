/*
 * Lets the user pick one of three background modes for a device (0 default, 1 system, 2 custom)
 * and tune the shade and vacuity percentages. onCreate attaches a PosterPresenter for getDevice(),
 * requests the current wallpaper settings and loads the three preview images. onWallpaper then
 * checks the matching radio button and shows the matching preview. Radio clicks, seek bar releases
 * and a picked image each send setWallpaper through the presenter, and each radio click also sets
 * a result intent carrying WALLPAPER_MODE. The presenter is detached in onDestroy.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

public class BackgroundActivity extends BaseActivity implements View.OnClickListener {

    private PosterPresenter mPresenter;
    private RadioButton backgroundDef;
    private RadioButton backgroundSystem;
    private RadioButton backgroundCustom;
    private SeekBar shadeSeek;
    /**
     * Last settings received in onWallpaper. It is null until then, which is why the default and
     * system clicks check it before sending anything.
     */
    private GetWallpaperBean wallpaper;
    private LinearLayout dynamicBackgroundAdjust;
    private SeekBar vacuitySeek;
    /**
     * Preview image ids that setWallVis switches between; at most one of them is visible after a
     * call.
     */
    int[] wallpaperView = new int[]{
            R.id.default_wallpaper,
            R.id.sys_wallpaper,
            R.id.custom_wallpaper
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_background);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().getWallpaper();
        shadeSeek = findViewById(R.id.shade_seek);
        backgroundDef = findViewById(R.id.background_def);
        backgroundSystem = findViewById(R.id.background_system);
        backgroundCustom = findViewById(R.id.background_custom);
        dynamicBackgroundAdjust = findViewById(R.id.dynamic_background_adjust);
        vacuitySeek = (SeekBar) findViewById(R.id.vacuity_seek);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.pic_path).setOnClickListener(this);
        backgroundDef.setOnClickListener(this);
        backgroundSystem.setOnClickListener(this);
        backgroundCustom.setOnClickListener(this);
        // Both listeners are fields initialized during construction, so they already exist when
        // onCreate registers them here.
        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.background);
        // The default and custom previews also pass video_default_background to Utils.glideUtil;
        // the system preview passes no drawable.
        Utils.glideUtil(this, getDevice(), (ImageView) findViewById(R.id.default_wallpaper), "getDefaultWallpaper", R.drawable.video_default_background);
        Utils.glideUtil(this, getDevice(), (ImageView) findViewById(R.id.sys_wallpaper), "getSystemWallpaper");
        Utils.glideUtil(this, getDevice(), (ImageView) findViewById(R.id.custom_wallpaper), "getCustomWallpaper", R.drawable.video_default_background);
    }

    @IPosterView
    public void onWallpaper(GetWallpaperBean getWallpaperBean) {
        // Calling setProgress in code still fires onProgressChanged, which updates the labels, but
        // it never fires onStopTrackingTouch, so loading settings sends nothing back. The explicit
        // label text below also covers the case where the progress value is unchanged.
        this.wallpaper = getWallpaperBean;
        shadeSeek.setProgress(wallpaper.getShade());
        vacuitySeek.setProgress(wallpaper.getVacuity());
        ((TextView) findViewById(R.id.shade)).setText(wallpaper.getShade() + "%");
        ((TextView) findViewById(R.id.vacuity)).setText(wallpaper.getVacuity() + "%");
        // A mode outside 0 to 2 leaves the radios and previews as they are. For example, mode 2
        // checks background_custom, shows the custom preview and makes the adjust controls
        // visible.
        switch (wallpaper.getMode()) {
            case 1:
                setRadioChecked(R.id.background_system);
                setWallVis(R.id.sys_wallpaper);
                break;
            case 2:
                setRadioChecked(R.id.background_custom);
                setWallVis(R.id.custom_wallpaper);
                break;
            case 0:
                setRadioChecked(R.id.background_def);
                setWallVis(R.id.default_wallpaper);
                break;
        }
    }

    /**
     * Walks wallpaperView, showing the entry equal to wall and setting every other entry GONE. An
     * id not in the array hides all three. Any exception is printed and swallowed.
     */
    private void setWallVis(int wall) {
        try {
            for (int i = 0; i < wallpaperView.length; i++) {
                if (wall == wallpaperView[i]) {
                    findViewById(wallpaperView[i]).setVisibility(View.VISIBLE);
                } else {
                    findViewById(wallpaperView[i]).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @IPosterView
    public void onError(int event) {
        // Only event 4001 produces a message; any other code is ignored here.
        if (event == 4001) {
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
        // One intent is built on every click, but only the three radio cases fill it and hand it
        // to setResult.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pic_path:
                // Request code 123 must match the check in onActivityResult, which reads the
                // chosen picture from the url extra.
                new FileBrowse(this)
                        .setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_PIC)
                        .setTitle(getString(R.string.select_photo))
                        .setTargets(FileBrowse.TARGET_PIC)
                        .setRequestCode(123)
                        .browse();
                break;
            case R.id.background_def:
                setRadioChecked(R.id.background_def);
                setWallVis(R.id.default_wallpaper);
                // Before onWallpaper has run there are no shade or vacuity values to send, so only
                // the UI and the result intent change.
                if (wallpaper != null)
                    mPresenter.async().setWallpaper(0, wallpaper.getShade(), wallpaper.getVacuity());
                intent.putExtra("WALLPAPER_MODE", 0);
                // The result code is RESULT_CANCELED, so the caller has to read the extra
                // rather than test for RESULT_OK.
                setResult(RESULT_CANCELED, intent);
                break;
            case R.id.background_system:
                setRadioChecked(R.id.background_system);
                setWallVis(R.id.sys_wallpaper);
                if (wallpaper != null)
                    mPresenter.async().setWallpaper(1, wallpaper.getShade(), wallpaper.getVacuity());
                intent.putExtra("WALLPAPER_MODE", 1);
                setResult(RESULT_CANCELED, intent);
                break;
            case R.id.background_custom:
                setRadioChecked(R.id.background_custom);
                setWallVis(R.id.custom_wallpaper);
                // Custom mode reads shade and vacuity from the seek bars rather than from the
                // stored bean, so it sends even before settings have loaded.
                mPresenter.async().setWallpaper(2, shadeSeek.getProgress(), vacuitySeek.getProgress());
                intent.putExtra("WALLPAPER_MODE", 2);
                setResult(RESULT_CANCELED, intent);
                break;
        }
    }

    /**
     * Checks exactly one radio by hand. The shade and vacuity area is shown only for custom and
     * made INVISIBLE, so it keeps its space, for the other two. An id that is not a radio changes
     * nothing.
     */
    private void setRadioChecked(int id) {
        switch (id) {
            case R.id.background_def:
                backgroundDef.setChecked(true);
                backgroundSystem.setChecked(false);
                backgroundCustom.setChecked(false);
                dynamicBackgroundAdjust.setVisibility(View.INVISIBLE);
                break;
            case R.id.background_system:
                backgroundDef.setChecked(false);
                backgroundSystem.setChecked(true);
                backgroundCustom.setChecked(false);
                dynamicBackgroundAdjust.setVisibility(View.INVISIBLE);
                break;
            case R.id.background_custom:
                backgroundDef.setChecked(false);
                backgroundSystem.setChecked(false);
                backgroundCustom.setChecked(true);
                dynamicBackgroundAdjust.setVisibility(View.VISIBLE);
                break;
        }
    }

    @IPosterView
    public void onCustomWallpaper() {
        // Reloads the custom preview with the same arguments onCreate used, so a newly uploaded
        // picture appears.
        ToastUtil.showToast(this, getString(R.string.success));
        ImageView imageView = (ImageView) findViewById(R.id.custom_wallpaper);
        Utils.glideUtil(this, getDevice(), imageView, "getCustomWallpaper", R.drawable.video_default_background);
    }

    /**
     * The label follows every change, but the device is written only when the thumb is released.
     * That write always uses mode 2, together with the other bar's current value.
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ((TextView) findViewById(R.id.shade)).setText(
                    progress + "%"
            );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setWallpaper(2,
                    seekBar.getProgress(),
                    vacuitySeek.getProgress()
            );
        }
    };

    /**
     * Mirrors shadeListener: it updates the vacuity label on every change and sends mode 2 with
     * both bar values on release.
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ((TextView) findViewById(R.id.vacuity)).setText(
                    progress + "%"
            );
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setWallpaper(2,
                    shadeSeek.getProgress(),
                    seekBar.getProgress()
            );
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs both non-null data and request code 123; resultCode is not checked. Uploads the
        // picked file, then switches to custom mode, preview included, with the current seek bar
        // values.
        if (data != null && requestCode == 123) {
            String urls = data.getStringExtra("url");
            mPresenter.async().setCustomWallpaper(urls);
            setRadioChecked(R.id.background_custom);
            setWallVis(R.id.custom_wallpaper);
            mPresenter.async().setWallpaper(2,
                    shadeSeek.getProgress(),
                    vacuitySeek.getProgress()
            );
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
