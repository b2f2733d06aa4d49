/*
 * Shows and edits the device's poster background: the mode (default, system or custom image) and,
 * for custom mode, shade and vacuity percentages. onCreateView attaches a PosterPresenter, asks it
 * for the current wallpaper and loads three preview images through Utils.glideUtil. The presenter
 * answers through the @IPosterView methods: onWallpaper fills the sliders, labels, radio and
 * preview, and onCustomWallpaper refreshes the custom preview. Radio clicks, slider releases and a
 * picked image each send setWallpaper through the presenter's async() proxy. An image is picked in
 * a BrowseFragment added over this one, and its path comes back through the activity-scoped
 * BrowserVM LiveData that onResume observes. setRadioChecked and setWallVis keep the radios, the
 * adjustment panel and the visible preview in step with the chosen mode.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.selnolia.control.file.browse.BrowseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentPosterBackgroundBinding;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.pad.viewmodel.SettingVm;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

/**
 * 背景界面Fragment
 */

public class BackgroundFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created and attached in onCreateView and detached in onDestroy; every request to the device
     * goes through its async() proxy.
     */
    private PosterPresenter mPresenter;
    private FragmentPosterBackgroundBinding binding;
    /**
     * Last state reported by onWallpaper. It stays null until the first reply, and the default and
     * system clicks send nothing while it is null.
     */
    private GetWallpaperBean wallpaper;
    private SeekBar shadeSeek;
    private SeekBar vacuitySeek;
    private RadioButton backgroundDef;
    private RadioButton backgroundSystem;
    private RadioButton backgroundCustom;
    /**
     * Shown only when custom is checked and made INVISIBLE otherwise, so it keeps its space in the
     * layout.
     */
    private LinearLayout dynamicBackgroundAdjust;
    private BrowserVM vm;
    private SettingVm settingVm;

    /**
     * wallpaper options
     */
    int[] wallpaperView = {
            R.id.default_wallpaper, R.id.sys_wallpaper,
            R.id.custom_wallpaper
    };

    /**
     * The label follows the thumb on every change, including changes made by setProgress in
     * onWallpaper. The device is told only when a drag ends.
     */
    SeekBar.OnSeekBarChangeListener shadeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // The label is looked up on each callback rather than cached in a field.
            TextView shade = binding.getRoot().findViewById(R.id.shade);
            shade.setText(i + "%");

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Always sends custom mode 2 with shade first and vacuity second. For example,
            // releasing shade at 30 while vacuity sits at 60 sends setWallpaper(2, 30, 60).
            mPresenter.async().setWallpaper(2, seekBar.getProgress(), vacuitySeek.getProgress());
        }
    };

    /**
     * Mirrors shadeListener for the vacuity slider, keeping the same argument order.
     */
    SeekBar.OnSeekBarChangeListener vacuityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            TextView vacuity = binding.getRoot().findViewById(R.id.vacuity);
            vacuity.setText(i + "%");

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Shade is read from the other slider so both values are sent together; vacuity at 45
            // with shade at 30 sends setWallpaper(2, 30, 45).
            mPresenter.async().setWallpaper(2, shadeSeek.getProgress(), seekBar.getProgress());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPosterBackgroundBinding.inflate(inflater, container, false);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        // The request is asynchronous; its result arrives later in onWallpaper, which needs the
        // views looked up below.
        mPresenter.async().getWallpaper();
        // Views are found through the binding's root by id, not through generated binding fields.
        shadeSeek = binding.getRoot().findViewById(R.id.shade_seek);
        backgroundDef = binding.getRoot().findViewById(R.id.background_def);
        backgroundSystem = binding.getRoot().findViewById(R.id.background_system);
        backgroundCustom = binding.getRoot().findViewById(R.id.background_custom);
        dynamicBackgroundAdjust = binding.getRoot().findViewById(R.id.dynamic_background_adjust);
        vacuitySeek = binding.getRoot().findViewById(R.id.vacuity_seek);
        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.pic_path).setOnClickListener(this);
        backgroundDef.setOnClickListener(this);
        backgroundSystem.setOnClickListener(this);
        backgroundCustom.setOnClickListener(this);
        shadeSeek.setOnSeekBarChangeListener(shadeListener);
        vacuitySeek.setOnSeekBarChangeListener(vacuityListener);
        TextView title = binding.getRoot().findViewById(R.id.title_text);
        title.setText(R.string.background);
        // Each preview is fetched from the device by its named command, with
        // video_default_background as the placeholder.
        Utils.glideUtil(requireContext(), getDevice(), (ImageView) binding.getRoot().findViewById(R.id.default_wallpaper), "getDefaultWallpaper", R.drawable.video_default_background);
        Utils.glideUtil(requireContext(), getDevice(), (ImageView) binding.getRoot().findViewById(R.id.sys_wallpaper), "getSystemWallpaper", R.drawable.video_default_background);
        Utils.glideUtil(requireContext(), getDevice(), (ImageView) binding.getRoot().findViewById(R.id.custom_wallpaper), "getCustomWallpaper", R.drawable.video_default_background);
        return binding.getRoot();
    }

    @IPosterView
    public void onWallpaper(GetWallpaperBean bean) {
        // Kept so the default and system clicks can resend the device's own shade and vacuity
        // values.
        wallpaper = bean;
        // setProgress fires onProgressChanged, so the labels are already updated here; the
        // explicit setText calls below repeat that.
        shadeSeek.setProgress(bean.getShade());
        vacuitySeek.setProgress(bean.getVacuity());
        TextView shade = binding.getRoot().findViewById(R.id.shade);
        TextView vacuity = binding.getRoot().findViewById(R.id.vacuity);
        shade.setText(bean.getShade() + "%");
        vacuity.setText(bean.getVacuity() + "%");
        // Mode 0 is default, 1 is system and 2 is custom. Any other value leaves the radios and
        // previews as they are.
        switch (bean.getMode()) {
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
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both view models are scoped to the activity, so the BrowseFragment added to the same
        // activity writes to this same BrowserVM.
        settingVm = new ViewModelProvider(requireActivity()).get(SettingVm.class);
        vm = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
        // For a picked path, the file is uploaded as the custom wallpaper, custom is checked and
        // previewed, and mode 2 is sent with the current slider values. The path already held when
        // observing (picked earlier, here or on another page) is not sent again on resume.
        vm.getLiveData().removeObservers(this);
        // A one-element array lets the lambda read a flag that changes after the lambda is
        // created.
        final boolean[] replay = {true};
        vm.getLiveData().observe(this, s -> {
            if (replay[0]) {
                return;
            }
            mPresenter.async().setCustomWallpaper(s);
            setRadioChecked(R.id.background_custom);
            setWallVis(R.id.custom_wallpaper);
            mPresenter.async().setWallpaper(2, shadeSeek.getProgress(), vacuitySeek.getProgress());
        });
        replay[0] = false;
    }

    /**
     * Shows the preview whose id matches and sets the other two to GONE. An id outside
     * wallpaperView hides all three. Any exception, such as a lookup that returns null, is printed
     * and swallowed.
     */
    private void setWallVis(int id) {
        try {
            for (int i = 0; i < wallpaperView.length; i++) {
                if (id == wallpaperView[i]) {
                    binding.getRoot().findViewById(wallpaperView[i]).setVisibility(View.VISIBLE);
                } else {
                    binding.getRoot().findViewById(wallpaperView[i]).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @IPosterView
    public void onError(int code) {
        // Only code 4001 produces a message; every other code is ignored here.
        if (code == 4001) {
            toast(R.string.msg_get_poster_config_fail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the attach in onCreateView so the presenter stops calling back into this
        // fragment.
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View view) {
        Bundle args;
        switch (view.getId()) {
            case R.id.title_back:
                remove();
                break;
            case R.id.pic_path:
                // Opens a picture browser that shows directories and pictures with request code
                // 123. The chosen path comes back through BrowserVM and is handled in onResume.
                args = new FileBrowse(requireActivity())
                        .setFilter(FileBrowse.FILTER_DIR | FileBrowse.FILTER_PIC)
                        .setTitle(getString(R.string.select_photo))
                        .setTargets(FileBrowse.TARGET_PIC)
                        .setRequestCode(123).browseFm();
                BrowseFragment fragment = new BrowseFragment();
                fragment.setArguments(args);
                switchFragment(fragment);
                break;
            case R.id.background_def:
                setRadioChecked(R.id.background_def);
                setWallVis(R.id.default_wallpaper);
                // Default and system reuse shade and vacuity from the last onWallpaper, not the
                // slider positions, so nothing is sent before it. Only custom sends the sliders.
                // The mode is also published on SettingVm.
                if (wallpaper != null)
                    mPresenter.async().setWallpaper(0, wallpaper.getShade(), wallpaper.getVacuity());
                args = new Bundle();
                args.putInt("WALLPAPER_MODE", 0);
                // Publishes the chosen mode on the activity-scoped SettingVm for other observers.
                // setValue runs on the main thread, where click callbacks arrive.
                settingVm.getMode().setValue(0);
                break;
            case R.id.background_system:
                setRadioChecked(R.id.background_system);
                setWallVis(R.id.sys_wallpaper);
                if (wallpaper != null)
                    mPresenter.async().setWallpaper(1, wallpaper.getShade(), wallpaper.getVacuity());
                args = new Bundle();
                args.putInt("WALLPAPER_MODE", 1);
                settingVm.getMode().setValue(1);
                break;
            case R.id.background_custom:
                setRadioChecked(R.id.background_custom);
                setWallVis(R.id.custom_wallpaper);
                // Custom sends the current slider positions at once, even if onWallpaper has not
                // yet set them.
                mPresenter.async().setWallpaper(2, shadeSeek.getProgress(), vacuitySeek.getProgress());
                args = new Bundle();
                args.putInt("WALLPAPER_MODE", 2);
                settingVm.getMode().setValue(2);
                break;
            default:
                break;
        }
    }

    /**
     * The target is added (not replaced) to the parent's fragment_container, so this fragment
     * stays beneath it. commitNow attaches the target before the method returns.
     */
    protected void switchFragment(final Fragment targetFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, targetFragment).commitNow();
    }

    /**
     * set radio checked
     *
     * @param id
     */
    private void setRadioChecked(int id) {
        // Checks one radio, clears the other two and shows the adjustment panel only for custom.
        // Any other id changes nothing.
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
            default:
                break;
        }
    }

    @IPosterView
    public void onCustomWallpaper(){
        // Called after a custom image upload succeeds. It reloads the custom preview from the
        // device so it shows the new image.
        ToastUtil.showToast(requireContext(), getString(R.string.success));
        ImageView customWallpaper = binding.getRoot().findViewById(R.id.custom_wallpaper);
        Utils.glideUtil(requireContext(), getDevice(), customWallpaper, "getCustomWallpaper", R.drawable.video_default_background);

    }
}
