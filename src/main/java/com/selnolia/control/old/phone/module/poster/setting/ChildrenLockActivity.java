/*
 * Shows and edits a device's children-lock settings: movie and TV certification levels, a
 * protection switch and the password. onCreate attaches the presenter and requests lock info, and
 * onChildrenLock caches it in mLockInfo and only then wires the row listeners, so the
 * certification rows, password row and switch respond only once info has arrived. Each
 * certification choice is sent to the device and copied into the cached info, so reopening a
 * dialog starts from the new order. The switch resets a stored lock time, sends the new protection
 * state and refreshes the settings fragment.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;
import com.selnolia.control.old.phone.module.poster.dialog.CertificationSetDialog;
import com.selnolia.control.old.phone.module.poster.dialog.ChangePasswordDialog;
import com.selnolia.control.old.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

public class ChildrenLockActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PosterPresenter mPresenter;
    /**
     * Cached lock info; the certification click handlers read and update its certification config
     * in place.
     */
    private ChildrenLockInfo mLockInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_children_lock);
        ((TextView)findViewById(R.id.title_text)).setText(getText(R.string.old_app_lock_lv));
        findViewById(R.id.title_back).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadChildrenLockInfo();
    }


    @IPosterView
    public void onChildrenLock(ChildrenLockInfo info) {
        this.mLockInfo = info;
        // A null certification config leaves both labels at their layout text and both
        // certification rows without listeners.
        ChildrenLockInfo.CertificationConfig cert = info.getCertification();
        if (cert != null) {
            ((TextView)findViewById(R.id.movie_certification)).setText(cert.getMovieCertification());
            ((TextView)findViewById(R.id.tv_certification)).setText(cert.getTvCertification());
        }
        Switch password_switch = findViewById(R.id.password_switch);
        // The state is set before the listener is attached, so showing the loaded value does not
        // call onCheckedChanged and send setProtection back to the device.
        password_switch.setChecked(info.isProtection());
        password_switch.setOnCheckedChangeListener(this);
        ((TextView)findViewById(R.id.protection)).setText(info.isProtection()?R.string.old_app_on:R.string.old_app_off);
        if (cert != null) {
            findViewById(R.id.movie_certification_set).setOnClickListener(this);
            findViewById(R.id.tv_certification_set).setOnClickListener(this);
        }
        findViewById(R.id.change_password).setOnClickListener(this);
    }

    @IPosterView
    public void onError(int errorCode) {
        // 4003 shows a short message; 4004 means the lock info could not be loaded, and the dialog
        // offers only exit. Other codes are ignored.
        if (errorCode == 4003) {
            toast(R.string.old_app_operate_fail);
        } else if (errorCode == 4004) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.old_app_error)
                    .setMessage(R.string.old_app_msg_load_lock_info_fail)
                    .setNegativeButton(R.string.old_app_exit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.movie_certification_set) {
            // The dialog gets the available movie levels and the currently selected order. On a
            // pick, code 0 sends a movie certification, then the label and cache are updated to
            // the picked level and order.
            CertificationSetDialog dialog = new CertificationSetDialog(this, mLockInfo.getMovieCertifications(),mLockInfo.getCertification().getMovieOrder());
            dialog.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                @Override
                public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                    mPresenter.async().setCertification(0, certification);
                    ((TextView)findViewById(R.id.movie_certification)).setText(certification.getCertification());
                    mLockInfo.getCertification().setMovieCertification(certification.getCertification());
                    mLockInfo.getCertification().setMovieOrder(certification.getOrder());
                }
            });
            dialog.show();
        } else if (id == R.id.tv_certification_set) {
            // Same flow for TV levels, sending code 1 and updating the TV label and the cached TV
            // certification and order.
            CertificationSetDialog dialog = new CertificationSetDialog(this, mLockInfo.getTvCertifications(),mLockInfo.getCertification().getTvOrder());
            dialog.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                @Override
                public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                    mPresenter.async().setCertification(1, certification);
                    ((TextView)findViewById(R.id.tv_certification)).setText(certification.getCertification());
                    mLockInfo.getCertification().setTvCertification(certification.getCertification());
                    mLockInfo.getCertification().setTvOrder(certification.getOrder());
                }
            });
            dialog.show();
        } else if (id == R.id.change_password) {
            // The password dialog is given the device and handles the change itself; nothing here
            // waits for its result.
            ChangePasswordDialog dialog = new ChangePasswordDialog(this, getDevice());
            dialog.show();
        } else if (id == R.id.title_back) {
           finish();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle first stores 0 under children_lock_time in the private config preferences,
        // then sends 1 for on or 0 for off and updates the label.
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putLong("children_lock_time", 0L).apply();
        mPresenter.async().setProtection(isChecked?1:0);
        ((TextView) findViewById(R.id.protection)).setText(isChecked ? R.string.old_app_on : R.string.old_app_off);
        // Static call, so the settings screen is refreshed without a reference to a fragment
        // instance.
        SettingFragment.initData();
    }
}
