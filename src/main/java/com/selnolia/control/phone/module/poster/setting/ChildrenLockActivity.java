/*
 * Shows and edits a device's children lock: movie and TV certification levels, password protection
 * on or off, and a password change. onCreate attaches a PosterPresenter and requests the lock
 * info. onChildrenLock fills the views and only then registers the click and switch listeners, so
 * every edit works on a loaded mLockInfo. Certification picks are sent through setCertification
 * and also written into mLockInfo, so a reopened dialog starts from the new order. If loading
 * fails, the user is offered only an exit dialog.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.dialog.CertificationSetDialog;
import com.selnolia.control.phone.module.poster.dialog.ChangePasswordDialog;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

public class ChildrenLockActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PosterPresenter mPresenter;
    /**
     * Set by onChildrenLock and changed by the certification listeners; null until the first load
     * arrives.
     */
    private ChildrenLockInfo mLockInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_lock);
        ((TextView) findViewById(R.id.title_text)).setText(getText(R.string.lock_lv));
        findViewById(R.id.title_back).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadChildrenLockInfo();
    }

    @IPosterView
    public void onChildrenLock(ChildrenLockInfo lockInfo) {
        this.mLockInfo = lockInfo;
        ChildrenLockInfo.CertificationConfig certification = lockInfo.getCertification();
        // Without a certification config, the labels keep their layout text and the two set
        // buttons get no listener. Their click cases therefore never run, and getCertification()
        // is never null inside them.
        if (certification != null) {
            ((TextView) findViewById(R.id.movie_certification)).setText(certification.getMovieCertification());
            ((TextView) findViewById(R.id.tv_certification)).setText(certification.getTvCertification());
        }
        SwitchMaterial material = (SwitchMaterial) findViewById(R.id.password_switch);
        material.setChecked(lockInfo.isProtection());
        // The listener is attached after setChecked, so showing the loaded state does not trigger
        // onCheckedChanged and send it back to the device.
        material.setOnCheckedChangeListener(this);
        ((TextView) findViewById(R.id.protection)).setText(lockInfo.isProtection() ? R.string.on : R.string.off);

        if (certification != null) {
            findViewById(R.id.movie_certification_set).setOnClickListener(this);
            findViewById(R.id.tv_certification_set).setOnClickListener(this);
        }
        findViewById(R.id.change_password).setOnClickListener(this);
    }

    @IPosterView
    public void onError(int event) {
        switch (event) {
            case 4004:
                // Event 4004 opens a dialog whose only button finishes the activity, 4003 shows a
                // toast, and any other code is ignored.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.msg_load_lock_info_fail)
                        .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ChildrenLockActivity.this.finish();
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case 4003:
                toast(R.string.operate_fail);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.movie_certification_set: {
                // The dialog gets the movie levels and the current movie order. On a choice, type
                // 0 is sent, and the label and cached config are updated without waiting for a
                // reply; the TV case below does the same with type 1.
                CertificationSetDialog dialog = new CertificationSetDialog(ChildrenLockActivity.this, mLockInfo.getMovieCertifications(), mLockInfo.getCertification().getMovieOrder());
                dialog.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                    @Override
                    public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                        mPresenter.async().setCertification(0, certification);
                        ((TextView) findViewById(R.id.movie_certification)).setText(certification.getCertification());
                        mLockInfo.getCertification().setMovieCertification(certification.getCertification());
                        mLockInfo.getCertification().setMovieOrder(certification.getOrder());
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_certification_set: {
                CertificationSetDialog dialog = new CertificationSetDialog(ChildrenLockActivity.this, mLockInfo.getTvCertifications(), mLockInfo.getCertification().getTvOrder());
                dialog.setOnCertificationListener(new CertificationSetDialog.OnCertificationListener() {
                    @Override
                    public void onCertification(ChildrenLockInfo.CertificationInfo certification) {
                        mPresenter.async().setCertification(1, certification);
                        ((TextView) findViewById(R.id.tv_certification)).setText(certification.getCertification());
                        mLockInfo.getCertification().setTvCertification(certification.getCertification());
                        mLockInfo.getCertification().setTvOrder(certification.getOrder());
                    }
                });
                dialog.show();
                break;
            }
            case R.id.change_password: {
                // This dialog is built from the device itself rather than from this screen's
                // presenter.
                ChangePasswordDialog dialog = new ChangePasswordDialog(ChildrenLockActivity.this, getDevice());
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle resets children_lock_time to 0 in the private config preferences, sends 1
        // for on or 0 for off, updates the label and then calls SettingFragment.initData().
        this.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putLong("children_lock_time", 0L).apply();
        mPresenter.async().setProtection(isChecked ? 1 : 0);
        ((TextView) findViewById(R.id.protection)).setText(isChecked ? R.string.on : R.string.off);
        SettingFragment.initData();
    }
}
