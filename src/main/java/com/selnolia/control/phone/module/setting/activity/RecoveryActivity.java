/*
 * Shows one of three reset actions for the device, picked by the "type" extra, and runs it only
 * after two confirmations. initData reads the type and title from the launching intent, and
 * initView uses them to fill the button, the header and the warning text. The clear button opens a
 * warning dialog, and its confirm opens a second dialog. Only the second confirmation calls the
 * presenter with the endpoint path for that type. The presenter's returnClearData callback then
 * brings the user back to MainActivity.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.client.main.MainActivity;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.contract.RecoveryContract;
import com.selnolia.control.phone.module.setting.model.RecoveryModel;
import com.selnolia.control.phone.module.setting.presenter.RecoveryPresenter;

public class RecoveryActivity extends SettingBaseActivity<RecoveryPresenter,RecoveryModel> implements RecoveryContract.IView{

    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.content)
    TextView content;
    /**
     * Picks both the warning text and the endpoint, so it must hold one of the three tag strings
     * tested below; with any other value the content keeps its layout text and the clear button
     * does nothing.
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
        return R.layout.activity_recovery;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // The same title labels both the action button and the header, so the button names the
        // reset it performs.
        clear.setText(title);
        titleText.setText(title);
        // Each tag maps to the same message that the first dialog in onViewClicked shows, so the
        // page text and the first warning match.
        switch (type){
            case "SettingsItemTagResetClearApp":
                content.setText(R.string.warning_message);
                break;
            case "SettingsItemTagResetOpenWrt":
                content.setText(R.string.reset_message);
                break;
            case "SettingsItemTagResetFactory":
                content.setText(R.string.recovery_message);
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.clear, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Every branch nests two ConfirmDialogs: the outer one repeats the page warning,
                // the inner one shows a separate *_confirm message, and only the inner confirm
                // sends the request.
                switch (type){
                    case "SettingsItemTagResetClearApp":
                        new ConfirmDialog<SourceInfo>(this).setTip(R.string.warning).setMessage(R.string.warning_message).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                            @Override
                            public void onConform(View view, SourceInfo sourceInfo) {
                                // RecoveryActivity.this is needed here because inside the
                                // anonymous listener a plain this refers to the listener, not to a
                                // Context.
                                new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.warning).setMessage(R.string.warning_message_confirm).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                    @Override
                                    public void onConform(View view, SourceInfo sourceInfo) {
                                        mPresenter.clearData("/SystemSettings/functionSettings/clearAppData");
                                    }
                                }).show();

                            }
                        }).show();
                        break;
                    case "SettingsItemTagResetOpenWrt":

                        new ConfirmDialog<SourceInfo>(this).setTip(R.string.warning).setMessage(R.string.reset_message).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                            @Override
                            public void onConform(View view, SourceInfo sourceInfo) {
                                new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.warning).setMessage(R.string.reset_message_confirm).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                    @Override
                                    public void onConform(View view, SourceInfo sourceInfo) {
                                        mPresenter.clearData("/SystemSettings/functionSettings/resetOpenWrt");
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                    case "SettingsItemTagResetFactory":
                        new ConfirmDialog<SourceInfo>(this).setTip(R.string.warning).setMessage(R.string.recovery_message).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                            @Override
                            public void onConform(View view, SourceInfo sourceInfo) {
                                new ConfirmDialog<SourceInfo>(RecoveryActivity.this).setTip(R.string.warning).setMessage(R.string.recovery_message_confirm).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                    @Override
                                    public void onConform(View view, SourceInfo sourceInfo) {
                                        // Unlike the other two actions, this path sits under
                                        // geneicSettings rather than functionSettings; it is sent
                                        // exactly as written.
                                        mPresenter.clearData("/SystemSettings/geneicSettings/factoryReset");
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
                break;
            case R.id.title_back:
                finish();
                // Both ways out of the page, this button and onBackPressed, finish with the same
                // left_in/right_out animation pair.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
        }
    }

    @Override
    public void returnClearData() {
        // Called by the presenter after a clear request succeeds. FLAG_ACTIVITY_CLEAR_TOP brings
        // an existing MainActivity in the task to the front and closes the activities above it,
        // including this one. The fromSetting extra marks how MainActivity was reached.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("fromSetting", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling only to apply the same exit animation as the title
        // back button.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
