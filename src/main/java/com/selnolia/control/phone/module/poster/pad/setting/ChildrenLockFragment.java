/*
 * Shows and edits the device's children lock: movie and TV certification levels, the protection
 * switch and a password change. onCreateView attaches a PosterPresenter and requests the lock
 * info. onChildrenLock then fills the views and only afterwards wires the switch and the action
 * rows. A certification picked in a dialog is sent with setCertification, type 0 for movie and 1
 * for TV, and written back into mLockInfo so a reopened dialog starts at the new level. Load
 * failure 4004 offers only an exit dialog; 4003 shows a toast.
 */
package com.selnolia.control.phone.module.poster.pad.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.databinding.FragmentChildrenLockBinding;
import com.selnolia.control.phone.module.poster.dialog.CertificationSetDialog;
import com.selnolia.control.phone.module.poster.dialog.ChangePasswordDialog;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

/**
 * 儿童锁界面Fragment
 */

public class ChildrenLockFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private PosterPresenter mPresenter;
    private FragmentChildrenLockBinding binding;
    /**
     * Null until onChildrenLock runs. The certification click handlers read it and its
     * certification without a null check.
     */
    private ChildrenLockInfo mLockInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChildrenLockBinding.inflate(inflater, container, false);
        TextView title = binding.getRoot().findViewById(R.id.title_text);
        title.setText(getText(R.string.lock_lv));
        binding.getRoot().findViewById(R.id.title_back).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadChildrenLockInfo();
        return binding.getRoot();
    }

    @IPosterView
    public void onChildrenLock(ChildrenLockInfo lockInfo) {
        this.mLockInfo = lockInfo;
        // Certification may be null, in which case its labels keep their layout text and their set
        // rows are never wired.
        ChildrenLockInfo.CertificationConfig certification = lockInfo.getCertification();
        if(certification != null){
            TextView movieCert = binding.getRoot().findViewById(R.id.movie_certification);
            movieCert.setText(certification.getMovieCertification());
            TextView tvCert = binding.getRoot().findViewById(R.id.tv_certification);
            tvCert.setText(certification.getTvCertification());
        }
        Switch aSwitch = binding.getRoot().findViewById(R.id.password_switch);
        // The state is set before the listener is attached, so loading the current value does not
        // fire onCheckedChanged and send the same protection state back.
        aSwitch.setChecked(lockInfo.isProtection());
        aSwitch.setOnCheckedChangeListener(this);
        TextView state = binding.getRoot().findViewById(R.id.protection);
        state.setText(lockInfo.isProtection() ? R.string.on : R.string.off);
        // Certification and password actions are wired only after the lock info arrives, so the
        // dialogs always have mLockInfo to read. The certification rows need its certification.
        if (certification != null) {
            binding.getRoot().findViewById(R.id.movie_certification_set).setOnClickListener(this);
            binding.getRoot().findViewById(R.id.tv_certification_set).setOnClickListener(this);
        }
        binding.getRoot().findViewById(R.id.change_password).setOnClickListener(this);
    }

    @IPosterView
    public void onError(int code) {
        if (code == 4003) {
            toast(R.string.operate_fail);
        } else if (code == 4004) {
            // The dialog's only button removes this fragment, because the page cannot work without
            // the lock info.
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.error)
                    .setMessage(R.string.msg_load_lock_info_fail)
                    .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            remove();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Balances the attach in onCreateView.
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                remove();
                break;
            case R.id.movie_certification_set:
                // The dialog receives the list of movie certifications and the current order, so
                // the current level can be preselected.
                CertificationSetDialog movie = new CertificationSetDialog(requireContext(), mLockInfo.getMovieCertifications(), mLockInfo.getCertification().getMovieOrder());
                movie.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                    @Override
                    public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                        // Type 0 marks a movie certification. The label and the local copy are
                        // updated right away without waiting for the device.
                        mPresenter.async().setCertification(0, certification);
                        TextView movieCert = binding.getRoot().findViewById(R.id.movie_certification);
                        movieCert.setText(certification.getCertification());
                        // Keeping mLockInfo current means a reopened dialog starts from the new
                        // order without reloading from the device.
                        mLockInfo.getCertification().setMovieCertification(certification.getCertification());
                        mLockInfo.getCertification().setMovieOrder(certification.getOrder());
                    }
                });
                movie.show();
                break;
            case R.id.tv_certification_set:
                // Same flow as the movie case, using the TV list and the TV order.
                CertificationSetDialog tv = new CertificationSetDialog(requireContext(), mLockInfo.getTvCertifications(), mLockInfo.getCertification().getTvOrder());
                tv.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                    @Override
                    public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                        // Type 1 marks a TV certification.
                        mPresenter.async().setCertification(1, certification);
                        TextView tvCert = binding.getRoot().findViewById(R.id.tv_certification);
                        tvCert.setText(certification.getCertification());
                        mLockInfo.getCertification().setTvCertification(certification.getCertification());
                        mLockInfo.getCertification().setTvOrder(certification.getOrder());

                    }
                });
                tv.show();
                break;
            case R.id.change_password:
                // The password dialog receives the device and handles the change by itself;
                // nothing comes back to this fragment.
                ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(requireContext(), getDevice());
                changePasswordDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Every toggle resets the children_lock_time entry to 0 in the private "config"
        // preferences before the new state is sent.
        requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("children_lock_time", 0L).apply();
        // Checked is sent as 1 and unchecked as 0. The label is then updated without waiting for a
        // reply.
        mPresenter.async().setProtection(b ? 1 : 0);
        TextView state = binding.getRoot().findViewById(R.id.protection);
        state.setText(b ? R.string.on : R.string.off);
        // Finishes by calling SettingFragment's static initData.
        SettingFragment.initData();
    }
}
