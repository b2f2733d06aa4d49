/*
 * Lets the user view and change the folder posters are read from and pick one of four poster load
 * modes, talking to the device through a PosterPresenter. On each resume a new presenter is
 * attached and asked for the config. onPosterConfig then fills in the path and checks the matching
 * radio button with the group listener detached. Checking a button, directly or through an explain
 * row, sends the mode as the "posterLoadMode" setting, and onConfigSet keeps it only once the
 * device confirms it. A directory later posted to the activity-scoped BrowserVM is sent on as the
 * new poster directory.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.selnolia.control.file.browse.BrowseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityPosterDirectoryBinding;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

public class PosterDirectoryFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ActivityPosterDirectoryBinding binding;
    private RadioGroup mGroup;
    private PosterPresenter mPresenter;
    private BrowserVM vm;
    /**
     * Last mode known to the device, coded 0 to 3 as in onPosterConfig; -1 means none has been
     * loaded or confirmed yet, and remove() then passes nothing on.
     */
    private int mPosterLoadMode = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityPosterDirectoryBinding.inflate(inflater, container, false);

        // The radio buttons are close (0), spare (1), priority (2) and special (3). onPosterConfig
        // and onCheckedChanged must use this same mapping.
        mGroup = binding.getRoot().findViewById(R.id.group);
        mGroup.setOnCheckedChangeListener(this);
        ((TextView) binding.getRoot().findViewById(R.id.title_text)).setText(R.string.poster_directory);
        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.change).setOnClickListener(this);

        binding.getRoot().findViewById(R.id.close_explain).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.spare_explain).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.priority_explain).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.special_explain).setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh presenter is built and attached on every resume, so each return to this screen
        // reloads the config from the current device.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
        vm = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
        // The value already held when observing is shown again on resume and is not sent.
        vm.getLiveData().removeObservers(getViewLifecycleOwner());
        // An array is used so the lambda can read a flag that is changed after observe() returns.
        final boolean[] replay = {true};
        vm.getLiveData().observe(getViewLifecycleOwner(), directory -> {
            if (replay[0]) {
                return;
            }
            mPresenter.async().setPosterDirectory(directory);
        });
        replay[0] = false;
    }

    @Override
    protected void remove() {
        // The mode is handed to BrowserVM under "mode" before super.remove(), so anything that
        // reads the bundle after this screen closes sees the last confirmed mode.
        if (mPosterLoadMode != -1) {
            Bundle bundle = new Bundle();
            bundle.putInt("mode", mPosterLoadMode);
            vm.setBundle(bundle);
        }
        super.remove();
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        onPosterDirectory(config.getPosterDirectoryUrl());
        // The listener is detached while the saved mode is checked, so showing the device's value
        // does not send it back as a new setConfig. A mode outside 0 to 3 leaves the group as it
        // was.
        mGroup.setOnCheckedChangeListener(null);
        mPosterLoadMode = config.getPosterLoadMode();
        switch (config.getPosterLoadMode()) {
            case 0:
                mGroup.check(R.id.close);
                break;
            case 1:
                mGroup.check(R.id.spare);
                break;
            case 2:
                mGroup.check(R.id.priority);
                break;
            case 3:
                mGroup.check(R.id.special);
                break;
        }
        mGroup.setOnCheckedChangeListener(this);
    }

    @IPosterView
    public void onConfigSet(boolean result, String key, Object value) {
        // Only the load-mode key is handled here. mPosterLoadMode changes only on success, so a
        // failed change keeps the previous mode for remove().
        if (key.equals("posterLoadMode")) {
            if (result) {
                mPosterLoadMode = (int) value;
            } else {
                toast(R.string.operate_fail);
            }
        }
    }

    @IPosterView
    public void onError(int errorCode) {
        // Each known error code shows its own message, and any other code is ignored.
        switch (errorCode) {
            case 4001:
                toast(R.string.msg_get_poster_config_fail);
                break;
            case 4002:
                toast(R.string.msg_change_directory_fail);
                break;
            case 4003:
                toast(R.string.operate_fail);
                break;
        }
    }

    @IPosterView
    public void onPosterDirectory(String directory) {
        ((TextView) binding.getRoot().findViewById(R.id.path)).setText(directory);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                remove();
                break;
            case R.id.change:
                // Asks for a directory only, with request code 123. The builder's result becomes
                // the arguments of the BrowseFragment opened above this one.
                Bundle bundle = new FileBrowse(requireActivity())
                        .setFilter(FileBrowse.FILTER_DIR)
                        .setTitle(getString(R.string.select_poster_directory))
                        .setTargets(FileBrowse.TARGET_DIR)
                        .setRequestCode(123)
                        .browseFm();
                BrowseFragment fragment = new BrowseFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
                break;
            case R.id.close_explain:
                check(R.id.close);
                break;
            case R.id.priority_explain:
                check(R.id.priority);
                break;
            case R.id.spare_explain:
                check(R.id.spare);
                break;
            case R.id.special_explain:
                check(R.id.special);
                break;
            default:break;
        }
    }

    protected void switchFragment(Fragment fragment) {
        // add() rather than replace() keeps this fragment under the browser. commitNow() applies
        // the change before the click handler returns.
        getParentFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
    }

    private void check(int id) {
        RadioButton button = mGroup.findViewById(id);
        // Checking a button inside the group fires onCheckedChanged, so tapping an explain row
        // also sends the new mode to the device.
        button.setChecked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.special:
                setPosterLoadMode(3);
                break;
            case R.id.close:
                setPosterLoadMode(0);
                break;
            case R.id.spare:
                setPosterLoadMode(1);
                break;
            case R.id.priority:
                setPosterLoadMode(2);
                break;
        }
        SettingFragment.initData();
    }

    private void setPosterLoadMode(int mode) {
        mPresenter.async().setConfig("posterLoadMode", mode);
        SettingFragment.initData();
    }
}
