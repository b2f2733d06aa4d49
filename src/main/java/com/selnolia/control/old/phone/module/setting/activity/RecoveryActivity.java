/*
 * Runs one of three destructive reset actions chosen by the type string from the intent: OpenWrt
 * reset, factory reset, or clearing app data. initView uses type to pick the warning text and puts
 * the title on both the header and the action button. Pressing the button opens a warning dialog
 * whose confirm opens a second dialog. Only that second confirm calls the presenter's clearData
 * with the matching endpoint path. When the presenter reports success through returnClearData,
 * HomeActivity is started with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.old.phone.module.setting.contract.RecoveryContract;
import com.selnolia.control.old.phone.module.setting.model.RecoveryModel;
import com.selnolia.control.old.phone.module.setting.presenter.RecoveryPresenter;

public class RecoveryActivity extends SettingBaseActivity<RecoveryPresenter, RecoveryModel> implements RecoveryContract.IView {
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.clear)
    Button clear;
    /**
     * type is expected to be one of the three SettingsItemTag reset tags. Switching on a null
     * String throws NullPointerException, so type must be present in the intent.
     */
    private String type;
    private String title;

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_recovery;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        clear.setText(title);
        titleText.setText(title);
        // The switch has no default, so an unrecognised type leaves content with its layout text
        // and the button below does nothing.
        switch (type){
            case "SettingsItemTagResetOpenWrt":
                content.setText(R.string.old_app_reset_message);
                break;
            case "SettingsItemTagResetFactory":
                content.setText(R.string.old_app_recovery_message);
                break;
            case "SettingsItemTagResetClearApp":
                content.setText(R.string.old_app_warning_message);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    // Each reset action asks for confirmation twice before running
    @OnClick({R2.id.clear, R2.id.title_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clear) {
            switch (type) {
                case "SettingsItemTagResetOpenWrt":
                    // The first dialog repeats the message already on screen, and the nested
                    // second dialog shows the _confirm variant.
                    new ConfirmDialog<SourceInfo>(this).setTip(R.string.old_app_warning).setMessage(R.string.old_app_reset_message)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View v, SourceInfo sourceInfo) {
                                    // The dialog is built with RecoveryActivity.this because a
                                    // plain this here would be the anonymous listener.
                                    new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.old_app_warning)
                                            .setMessage(R.string.old_app_reset_message_confirm)
                                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                                @Override
                                                public void onConform(View v, SourceInfo sourceInfo) {
                                                    // Only after the second confirm is this endpoint
                                                    // called, and success comes back through
                                                    // returnClearData.
                                                    mPresenter.clearData("/SystemSettings/functionSettings/resetOpenWrt");
                                                }
                                            }).show();
                                }
                            }).show();
                    break;
                case "SettingsItemTagResetFactory":
                    new ConfirmDialog<SourceInfo>(this).setTip(R.string.old_app_warning).setMessage(R.string.old_app_recovery_message)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View v, SourceInfo sourceInfo) {
                                    new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.old_app_warning)
                                            .setMessage(R.string.old_app_recovery_message_confirm)
                                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                                @Override
                                                public void onConform(View v, SourceInfo sourceInfo) {
                                                    // This follows the same two-step pattern, and only
                                                    // the messages and the factory-reset path differ.
                                                    mPresenter.clearData("/SystemSettings/functionSettings/resetFactory");
                                                }
                                            }).show();
                                }
                            }).show();
                    break;
                case "SettingsItemTagResetClearApp":
                    new ConfirmDialog<SourceInfo>(this).setTip(R.string.old_app_warning).setMessage(R.string.old_app_warning_message)
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                @Override
                                public void onConform(View v, SourceInfo sourceInfo) {
                                    new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.old_app_warning)
                                            .setMessage(R.string.old_app_warning_message_confirm)
                                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                                @Override
                                                public void onConform(View v, SourceInfo sourceInfo) {
                                                    // Clearing app data uses the same double
                                                    // confirmation before this path is sent.
                                                    mPresenter.clearData("/SystemSettings/functionSettings/clearAppData");
                                                }
                                            }).show();
                                }
                            }).show();
                    break;
            }

        } else if (view.getId() == R.id.title_back) {
            finish();
            overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
        }
    }

    @Override
    public void returnClearData() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it, this one included, are finished and HomeActivity comes to the front.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }
}
