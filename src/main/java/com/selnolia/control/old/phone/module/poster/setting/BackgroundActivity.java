/*
 * Lets the user choose among three wallpaper modes for the device (0, 1 and 2, shown as default,
 * system and custom) and adjust two percentages, shade and vacuity, which are sent with mode 2
 * from the seek bars. onCreate attaches the presenter, asks it for the current wallpaper config
 * and loads all three previews, and onWallpaper applies a received config to the seek bars,
 * labels, radios and previews. Radio clicks and seek-bar releases send setWallpaper through the
 * presenter, and the radio clicks also set a result carrying WALLPAPER_MODE. A picked image comes
 * back in onActivityResult, is uploaded and selects mode 2, and onCustomWallpaper then reloads the
 * custom preview.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.browse.FileBrowse;
import com.selnolia.control.old.phone.module.poster.bean.GetWallpaperBean;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.old.phone.tool.Utils;

public class BackgroundActivity extends BaseActivity implements View.OnClickListener{

    private RadioButton backgroundDef;
    private RadioButton backgroundSystem;
    private RadioButton backgroundCustom;
    private LinearLayout dynamicBackgroundAdjust;
    private SeekBar shadeSeek;
    private SeekBar vacuitySeek;
    private PosterPresenter mPresenter;
    /**
     * Last config received in onWallpaper; it stays null until then, and the mode 0 and 1 click
     * branches read shade and vacuity from it.
     */
    private GetWallpaperBean wallpaper;

    /**
     * Preview ImageView ids in mode order (0, 1, 2); setWallVis shows the entry matching its id
     * and hides the rest.
     */
    int wallpaperView[] = {R.id.default_wallpaper,R.id.sys_wallpaper,R.id.custom_wallpaper};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_background);
        mPresenter = new PosterPresenter(getDevice());
        // Attached here and detached in onDestroy.
        mPresenter.attach(this);
        // Requests the device's current wallpaper config; onWallpaper applies such a result to the
        // views found below.
        mPresenter.async().getWallpaper();
        shadeSeek = findViewById(R.id.shade_seek);
        backgroundDef = findViewById(R.id.background_def);
        backgroundSystem = findViewById(R.id.background_system);
        backgroundCustom = findViewById(R.id.background_custom);
        dynamicBackgroundAdjust = findViewById(R.id.dynamic_background_adjust);
        vacuitySeek = findViewById(R.id.vacuity_seek);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.pic_path).setOnClickListener(this);
        backgroundDef.setOnClickListener(this);
        backgroundSystem.setOnClickListener(this);
        backgroundCustom.setOnClickListener(this);
        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.old_app_background);
        // Each preview is loaded for the current device by the named remote method, with the same
        // fallback drawable for all three.
        Utils.glideUtil(this, getDevice(),(ImageView) findViewById(R.id.default_wallpaper),"getDefaultWallpaper",R.drawable.old_app_video_default_background);
        Utils.glideUtil(this, getDevice(),(ImageView) findViewById(R.id.sys_wallpaper),"getSystemWallpaper",R.drawable.old_app_video_default_background);
        Utils.glideUtil(this, getDevice(),(ImageView) findViewById(R.id.custom_wallpaper),"getCustomWallpaper",R.drawable.old_app_video_default_background);
    }

    @IPosterView
    public void onWallpaper(GetWallpaperBean wallpaper) {
        this.wallpaper =wallpaper;
        // setProgress fires onProgressChanged when the value changes, so the listeners also
        // refresh the labels, but onStopTrackingTouch does not run, so loading a config sends
        // nothing back.
        shadeSeek.setProgress(wallpaper.getShade());
        vacuitySeek.setProgress(wallpaper.getVacuity());
        ((TextView)findViewById(R.id.shade)).setText(wallpaper.getShade()+"%");
        ((TextView)findViewById(R.id.vacuity)).setText(wallpaper.getVacuity()+"%");
        // A mode other than 0, 1 or 2 leaves the radios and previews unchanged.
        switch (wallpaper.getMode()) {
            case 0:
                setRadioChecked(R.id.background_def);
                setWallVis(R.id.default_wallpaper);
                break;
            case 1:
                setRadioChecked(R.id.background_system);
                setWallVis(R.id.sys_wallpaper);
                break;
            case 2:
                setRadioChecked(R.id.background_custom);
                setWallVis(R.id.custom_wallpaper);
                break;
        }
    }

    /**
     * Example: id = sys_wallpaper matches index 1, so that preview becomes VISIBLE and the default
     * and custom previews become GONE. An exception is printed and any entries not yet reached
     * keep their visibility.
     */
    private void setWallVis(int id) {
        try {
            for (int i = 0; i < wallpaperView.length; i++){
                if (id==wallpaperView[i]) {
                    findViewById(wallpaperView[i]).setVisibility(View.VISIBLE);
                }else {
                    findViewById(wallpaperView[i]).setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @IPosterView
    public void onError(int errorCode) {
        // Only error 4001 produces a message; any other code is ignored here.
        if (errorCode == 4001) {
            toast(R.string.old_app_msg_get_poster_config_fail);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }


    @Override
    public void onClick(View v) {
        // All three mode branches set result code 0, so the caller can tell the chosen mode only
        // from the WALLPAPER_MODE extra. setResult does not close the activity.
        Intent i = new Intent();
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.background_def) {
            // The radio and the matching preview are always switched together so the checked mode
            // and the visible image agree.
            setRadioChecked(R.id.background_def);
            setWallVis(R.id.default_wallpaper);
            // Modes 0 and 1 resend the shade and vacuity last loaded from the device, not the
            // current seek bar positions, so nothing is sent before they have loaded.
            if (wallpaper != null)
                mPresenter.async().setWallpaper(0, wallpaper.getShade(), wallpaper.getVacuity());
            i.putExtra("WALLPAPER_MODE", 0);
            setResult(0, i);

        } else if (id == R.id.background_system) {
            setRadioChecked(R.id.background_system);
            setWallVis(R.id.sys_wallpaper);
            if (wallpaper != null)
                mPresenter.async().setWallpaper(1, wallpaper.getShade(), wallpaper.getVacuity());
            i.putExtra("WALLPAPER_MODE", 1);
            setResult(0, i);

        } else if (id == R.id.background_custom) {
            setRadioChecked(R.id.background_custom);
            setWallVis(R.id.custom_wallpaper);
            // Unlike modes 0 and 1, custom mode sends the current seek bar positions, which may
            // have been moved by the user since loading.
            mPresenter.async().setWallpaper(2, shadeSeek.getProgress(), vacuitySeek.getProgress());
            i.putExtra("WALLPAPER_MODE", 2);
            setResult(0, i);
        } else if (id == R.id.pic_path){
            //修改自定义背景图
            new FileBrowse(this)
                    .setFilter(9)
                    .setTitle(getString(R.string.old_app_select_photo))
                    .setTargets(8)
                    .setRequestCode(123)
                    .browse();
        }
    }

    /**
     * The three buttons are checked and unchecked by hand. The shade and vacuity panel is shown
     * only for custom and is INVISIBLE otherwise, so it keeps its space in the layout. An unknown
     * id changes nothing.
     */
    private void setRadioChecked(int id) {
        if (id == R.id.background_def) {
            backgroundDef.setChecked(true);
            backgroundSystem.setChecked(false);
            backgroundCustom.setChecked(false);
            dynamicBackgroundAdjust.setVisibility(View.INVISIBLE);
        } else if (id == R.id.background_system) {
            backgroundDef.setChecked(false);
            backgroundSystem.setChecked(true);
            backgroundCustom.setChecked(false);
            dynamicBackgroundAdjust.setVisibility(View.INVISIBLE);
        } else if (id == R.id.background_custom) {
            backgroundDef.setChecked(false);
            backgroundSystem.setChecked(false);
            backgroundCustom.setChecked(true);
            dynamicBackgroundAdjust.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The label follows every change, but the device is updated only when the drag ends, always in
     * mode 2 with the other bar's current value; e.g. releasing shade at 40 with vacuity at 70
     * sends setWallpaper(2, 40, 70).
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ((TextView)findViewById(R.id.shade)).setText(progress+"%");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setWallpaper(2,seekBar.getProgress(),vacuitySeek.getProgress());
        }
    };


    /**
     * Mirror of shadeListener: releasing vacuity at 25 with shade at 60 sends setWallpaper(2, 60,
     * 25).
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ((TextView)findViewById(R.id.vacuity)).setText(progress+"%");
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mPresenter.async().setWallpaper(2,shadeSeek.getProgress(),seekBar.getProgress());
        }
    };



    @IPosterView
    public void onCustomWallpaper() {
        ToastUtil.showToast(this,getString(R.string.old_app_success));
        ImageView imageView = findViewById(R.id.custom_wallpaper);
        Utils.glideUtil(this, getDevice(),imageView,"getCustomWallpaper",R.drawable.old_app_video_default_background);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned Intent on request 123 is treated as a picked
        // image; url is null if the extra is absent.
        if (data != null && 123 == requestCode){

            String url = data.getStringExtra("url");
            // Uploading the image and switching to mode 2 are two separate async calls. The radio
            // state and the visible preview both switch to custom here.
            mPresenter.async().setCustomWallpaper(url);
            setRadioChecked(R.id.background_custom);
            setWallVis(R.id.custom_wallpaper);
            mPresenter.async().setWallpaper(2,shadeSeek.getProgress(), vacuitySeek.getProgress());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
