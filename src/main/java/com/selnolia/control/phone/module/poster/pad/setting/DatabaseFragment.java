/*
 * Backs up and restores the device's database. Each of the two path fields is filled by opening a
 * BrowseFragment. copy_path picks a directory with request code 123, and restore_path picks a file
 * with the custom extension "ztb" and request code 124. The code field remembers which browser was
 * opened last, so the shared BrowserVM result lands in the right field. The copy and restore
 * buttons send the shown path through the presenter's backup and reset calls. Success arrives in
 * onbackup or onreset, and failures 4002 and 4003 show toasts.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.selnolia.control.file.browse.BrowseFragment;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.file.browse.vm.BrowserVM;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.ActivityPosterDatabaseBinding;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

public class DatabaseFragment extends BaseFragment implements View.OnClickListener {
    private ActivityPosterDatabaseBinding binding;
    private PosterPresenter mPresenter;
    private TextView copyPath;
    private TextView restorePath;
    /**
     * Holds 0 until a browser is opened, then 123 or 124. While it is 0, results from BrowserVM
     * are ignored.
     */
    private int code = 0;
    private BrowserVM vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityPosterDatabaseBinding.inflate(inflater, container, false);
        // Scoped to the activity so the result written by the BrowseFragment is visible here.
        vm = new ViewModelProvider(requireActivity()).get(BrowserVM.class);
        
        TextView title = binding.getRoot().findViewById(R.id.title_text);
        title.setText(R.string.database);
        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        binding.getRoot().findViewById(R.id.copy).setOnClickListener(this);
        copyPath = binding.getRoot().findViewById(R.id.copy_path);
        copyPath.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.restore).setOnClickListener(this);
        restorePath = binding.getRoot().findViewById(R.id.restore_path);
        restorePath.setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // LiveData hands its latest value to a newly active observer, so on resume the held path
        // goes to whichever field code names. For example, after tapping restore_path, code is 124
        // and the picked file fills restorePath.
        vm.getLiveData().observe(getViewLifecycleOwner(), s -> {
            if (code == 123) {
                copyPath.setText(s);
            } else if (code == 124) {
                restorePath.setText(s);

            }
        });
    }

    @IPosterView
    public void onError(int code) {
        // Only these two codes produce a message; others are ignored.
        if (code == 4002) {
            toast(R.string.msg_change_directory_fail);
        } else if (code == 4003) {
            toast(R.string.operate_fail);
        }
    }

    @IPosterView
    public void onbackup(){
        // Called when a backup finishes; it only shows a success toast.
        ToastUtil.showToast(requireContext(),getString(R.string.backup_success));
    }
    @IPosterView
    public void onreset(){
        // Called when a restore finishes; it only shows a success toast.
        ToastUtil.showToast(requireContext(),getString(R.string.reset_success));
    }

    @Override
    public void onClick(View view) {
        Bundle args;
        switch (view.getId()) {
            case R.id.copy_path:
                args = new FileBrowse(requireActivity())
                        .setFilter(FileBrowse.FILTER_DIR)
                        .setTitle(getString(R.string.select_backup_file_dir))
                        .setTargets(FileBrowse.TARGET_DIR)
                        .setRequestCode(123).browseFm();
                // Recorded before the browser opens, so the result observed on return is routed to
                // copyPath.
                code = 123;
                BrowseFragment fragment = new BrowseFragment();
                fragment.setArguments(args);
                switchFragment(fragment);
                break;
            case R.id.copy:
                // An empty path shows a hint and returns without contacting the device.
                if (Utils.isEmpty(copyPath.getText().toString())) {
                    ToastUtil.showToast(requireContext(), getString(R.string.select_dir));
                    return;
                }
                // The path is sent exactly as the field shows it.
                mPresenter.async().backup(copyPath.getText().toString());
                break;
            case R.id.restore_path:
                args = new FileBrowse(requireActivity())
                        .setFilter(FileBrowse.FILTER_CUSTOM)
                        .setTitle(getString(R.string.browse_backup_file))
                        .setTargets(FileBrowse.TARGET_CUSTOM)
                        .setRequestCode(124).setCustomExtras("ztb").browseFm();
                // Routes the coming result to restorePath.
                code = 124;
                BrowseFragment f = new BrowseFragment();
                f.setArguments(args);
                switchFragment(f);
                break;
            case R.id.restore:
                if (Utils.isEmpty(restorePath.getText().toString())) {
                    ToastUtil.showToast(requireContext(), getString(R.string.select_dir));
                    return;
                }
                // Sends the chosen backup file to the device for restore.
                mPresenter.async().reset(restorePath.getText().toString());
                break;
            case R.id.title_back:
                remove();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the browser on top of this fragment in the parent's fragment_container. commitNow
     * attaches it before the method returns.
     */
    protected void switchFragment(final Fragment targetFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, targetFragment).commitNow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the attach in onCreateView.
        mPresenter.detach(this);
    }
}
