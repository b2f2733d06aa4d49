/*
 * Shows the current poster settings (language, protection, load mode, poster size, wallpaper mode)
 * and opens each sub-setting as an activity or as a fragment, depending on
 * OrientationUtil.getOrientation(). A PosterPresenter created in onCreate and kept in a static
 * field loads the config and wallpaper asynchronously, and its answers come back through the
 * @IPosterView methods. Clicks are refused until onPosterConfig has stored mConfig, which is
 * passed to the sub-settings under the "posterConfig" key. The wallpaper label is updated from
 * three places: the presenter's answer, the activity-scoped SettingVm mode, and the result from
 * BackgroundActivity. The children lock screen opens only after a password dialog and a successful
 * onIdentify.
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.FragmentPosterSettingBinding;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.pad.setting.BackgroundFragment;
import com.selnolia.control.phone.module.poster.pad.setting.ChildrenLockFragment;
import com.selnolia.control.phone.module.poster.pad.setting.DatabaseFragment;
import com.selnolia.control.phone.module.poster.pad.setting.PosterDirectoryFragment;
import com.selnolia.control.phone.module.poster.pad.setting.PosterViewFragment;
import com.selnolia.control.phone.module.poster.pad.setting.PreferenceFragment;
import com.selnolia.control.phone.module.poster.pad.viewmodel.SettingVm;
import com.selnolia.control.phone.module.poster.setting.BackgroundActivity;
import com.selnolia.control.phone.module.poster.setting.ChildrenLockActivity;
import com.selnolia.control.phone.module.poster.setting.DatabaseActivity;
import com.selnolia.control.phone.module.poster.setting.PosterDirectoryActivity;
import com.selnolia.control.phone.module.poster.setting.PosterViewActivity;
import com.selnolia.control.phone.module.poster.setting.PreferenceActivity;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import org.jetbrains.annotations.NotNull;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static, so one presenter is shared by all instances; each onCreate replaces it, and the
     * static initData reads it.
     */
    public static PosterPresenter mPresenter;
    /**
     * Null until onPosterConfig runs; onClick shows an error toast and does nothing while it is
     * null.
     */
    private PosterConfig mConfig = null;
    private TextView language, protection, setDirectoryText, setPosterText, setWallpaperText;
    /**
     * Kept so that onIdentify can close the password dialog once the password is accepted.
     */
    private Dialog childrenLockEditDialog;
    /**
     * Request code for BackgroundActivity, checked again in onActivityResult.
     */
    private final int START_BACKGROUNDACTIVITY = 888;
    private FragmentPosterSettingBinding binding;
    private SettingVm settingVm;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because initData there uses this presenter; attach makes
        // this fragment the receiver of the @IPosterView callbacks, and onDetach undoes it.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_setting, container, false);
        // The binding is used only for the icons in coverImage; the text views and click targets
        // are looked up by id.
        binding = FragmentPosterSettingBinding.bind(view);
        view.findViewById(R.id.set_children_lock).setOnClickListener(this);
        view.findViewById(R.id.set_poster_view).setOnClickListener(this);
        view.findViewById(R.id.set_poster_directory).setOnClickListener(this);
        view.findViewById(R.id.set_poster_preference).setOnClickListener(this);
        view.findViewById(R.id.set_poster_database).setOnClickListener(this);
        view.findViewById(R.id.set_poster_background).setOnClickListener(this);
        setPosterText = view.findViewById(R.id.set_poster_text);
        language = view.findViewById(R.id.language);
        setDirectoryText = view.findViewById(R.id.set_directory_text);
        setWallpaperText = view.findViewById(R.id.set_wallpaper_text);
        protection = view.findViewById(R.id.protection);
        // The text views are assigned above this call because the presenter's answers write into
        // them.
        initData();
        coverImage();
        return view;
    }


    /**
     * Tints each setting icon white with Utils.changeImageColor and shows it as a bitmap.
     */
    private void coverImage(){
        binding.iconLanguage.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_poster_sitting_yy, Color.WHITE));
        binding.iconLock.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_poster_sitting_ets, Color.WHITE));
        binding.iconSetPoster.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_poster_sitting_hbst, Color.WHITE));
        binding.iconSetDirectory.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_poster_sitting_hbml, Color.WHITE));
        binding.iconSetPosterLibrary.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_backup_and_reset_f, Color.WHITE));
        binding.iconSetWallpaper.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_wallpaper, Color.WHITE));
        binding.iconSetPreference.setImageBitmap(Utils.changeImageColor(requireContext(), R.drawable.ic_poster_sitting_phsz, Color.WHITE));
    }

    /**
     * 初始化数据源
     */
    public static void initData() {
        // Needs mPresenter to be set by some instance's onCreate; the results arrive in
        // onPosterConfig and onWallpaper.
        mPresenter.async().loadPosterConfig();
        mPresenter.async().getWallpaper();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scoped to the activity, so every fragment of that activity that asks for SettingVm gets
        // this same instance and mode.
        settingVm = new ViewModelProvider(requireActivity()).get(SettingVm.class);
        // onResume can run many times for one view, so old observers are removed first; without
        // this, each resume would add another observer.
        settingVm.getMode().removeObservers(getViewLifecycleOwner());
        // Each mode change relabels the wallpaper entry on the UI thread.
        settingVm.getMode().observe(getViewLifecycleOwner(), mode -> requireActivity().runOnUiThread(() -> {
            setWalpaper(mode);
        }));
    }

    @IPosterView
    public void onPosterConfig(PosterConfig posterConfig) {
        mConfig = posterConfig;
        language.setText(posterConfig.getLanguageDisplayName());
        protection.setText(getString(posterConfig.isProtection() ? R.string.open : R.string.closed));
        // Load mode 0, 1, 2 and 3 map to close, spare, priority and special; any other value shows
        // empty text.
        setDirectoryText.setText(posterConfig.getPosterLoadMode() == 0 ? getString(R.string.close) : posterConfig.getPosterLoadMode() == 1 ? getString(R.string.spare) : posterConfig.getPosterLoadMode() == 2 ? getString(R.string.priority) : posterConfig.getPosterLoadMode() == 3 ? getString(R.string.special) : "");
        // Poster size 0, -1, -2 and -3 map to large, middle, small and overspread; any other value
        // shows empty text.
        setPosterText.setText(posterConfig.getPosterSize() == 0 ? getString(R.string.poster_size_large) : posterConfig.getPosterSize() == -1 ? getString(R.string.poster_size_middle) : posterConfig.getPosterSize() == -2 ? getString(R.string.poster_size_small) : posterConfig.getPosterSize() == -3 ? getString(R.string.poster_size_overspread) : "");
    }

    @IPosterView
    public void onWallpaper(GetWallpaperBean getWallpaperBean) {
        setWalpaper(getWallpaperBean.getMode());
    }

    /**
     * Mode 0 shows default, 1 system and 2 custom; any other mode leaves the current text
     * unchanged.
     */
    final void setWalpaper(int mode) {
        switch (mode){
            case 0:
                setWallpaperText.setText(R.string.def);
                break;
            case 1:
                setWallpaperText.setText(R.string.syst);
                break;
            case 2:
                setWallpaperText.setText(R.string.custom);
                break;
        }
    }

    @IPosterView
    public void onError(int messageCode) {
        // Code 4001 means the config could not be fetched; every other code gets the generic
        // failure message.
        if (messageCode == 4001) {
            toast(R.string.msg_get_poster_config_fail);
        } else {
            toast(R.string.operate_fail);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.detach(this);
    }

    @IPosterView
    public void onIdentify(boolean result) {
        // Result of the identify request sent from the children lock dialog; on success the lock
        // screen opens and the dialog is closed.
        if (result) {
            if (OrientationUtil.getOrientation()) {
                startActivity(new Intent(getContext(), ChildrenLockActivity.class));
            } else {
                switchFragment(new ChildrenLockFragment());
            }
            if (childrenLockEditDialog != null) {
                childrenLockEditDialog.dismiss();
            }
        } else {
            toast(R.string.password_not_correct);
        }
    }

    @Override
    public void onClick(View v) {
        // Every entry waits for the config, including the children lock and background entries,
        // which do not pass it on.
        if (mConfig == null) {
            toast(R.string.msg_get_poster_config_fail);
            return;
        }
        switch (v.getId()) {
            // Opens a password dialog; its answer reaches onIdentify, not this method.
            case R.id.set_children_lock:
                (childrenLockEditDialog = new EditDialog<>(requireActivity())
                        .setTitleRes(R.string.children_lock)
                        .setHint(R.string.hit_password)
                        .setPassword()
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object e, String password) {
                                // Empty or over-15-character passwords return false after a toast,
                                // so a 15-character password is sent and a 16-character one is
                                // not; accepted ones are sent to the presenter.
                                if (password.isEmpty()) {
                                    toast(R.string.msg_children_lock_empty);
                                    return false;
                                } else if (password.length() > 15) {
                                    toast(R.string.hit_password);
                                    return false;
                                } else {
                                    mPresenter.async().identify(password);
                                    return true;
                                }
                            }
                        })).show();
                break;
            case R.id.set_poster_view:
                if (OrientationUtil.getOrientation()) {
                    // On the activity path, enterSetting sends mConfig as an intent extra; on the
                    // fragment path, it goes as a serializable argument under the same
                    // "posterConfig" key.
                    enterSetting(PosterViewActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("posterConfig", mConfig);
                    PosterViewFragment posterViewFragment = new PosterViewFragment();
                    posterViewFragment.setArguments(bundle);
                    switchFragment(posterViewFragment);
                }
                break;
            case R.id.set_poster_directory:
                if (OrientationUtil.getOrientation()) {
                    enterSetting(PosterDirectoryActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("posterConfig", mConfig);
                    PosterDirectoryFragment posterDirectoryFragment = new PosterDirectoryFragment();
                    posterDirectoryFragment.setArguments(bundle);
                    switchFragment(posterDirectoryFragment);
                }
                break;
            case R.id.set_poster_preference:
                if (OrientationUtil.getOrientation()) {
                    enterSetting(PreferenceActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("posterConfig", mConfig);
                    PreferenceFragment fragment = new PreferenceFragment();
                    fragment.setArguments(bundle);
                    switchFragment(fragment);
                }
                break;
            case R.id.set_poster_database:
                if (OrientationUtil.getOrientation()) {
                    enterSetting(DatabaseActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("posterConfig", mConfig);
                    DatabaseFragment fragment = new DatabaseFragment();
                    fragment.setArguments(bundle);
                    switchFragment(fragment);
                }
                break;
            case R.id.set_poster_background:
                if (OrientationUtil.getOrientation()) {
                    // Only the background screen is started for a result; its returned mode
                    // updates the label in onActivityResult.
                    startActivityForResult(new Intent(getContext(), BackgroundActivity.class), START_BACKGROUNDACTIVITY);
                } else {
                    switchFragment(new BackgroundFragment());
                }
                break;
        }
    }

    /**
     * Passes mConfig under "posterConfig", the same key the fragment arguments use, so each
     * sub-screen reads the config the same way.
     */
    private void enterSetting(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("posterConfig", mConfig);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a result without data is ignored, and a missing
        // WALLPAPER_MODE extra reads as 0, which shows the default label.
        if (requestCode == START_BACKGROUNDACTIVITY && data != null) {
            int mode = data.getIntExtra("WALLPAPER_MODE", 0);
            setWalpaper(mode);
        }
    }
}
