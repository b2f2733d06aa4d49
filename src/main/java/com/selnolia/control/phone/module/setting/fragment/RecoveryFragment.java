/*
 * A confirmation page for one of three destructive resets, chosen by the "type" argument. initData
 * reads the type and title, labels both the header and the action button with the title, and picks
 * the matching warning text for the body. Tapping the button opens two warning dialogs in a row.
 * Only confirming the second one makes the presenter call the reset endpoint for that type. When
 * the presenter reports success through returnClearData, the page relaunches MainActivity and
 * finishes the current activity.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.client.main.MainActivity;
import com.selnolia.control.phone.module.setting.contract.RecoveryContract;
import com.selnolia.control.phone.module.setting.model.RecoveryModel;
import com.selnolia.control.phone.module.setting.presenter.RecoveryPresenter;

public class RecoveryFragment extends SettingBaseFragment<RecoveryPresenter, RecoveryModel> implements RecoveryContract.IView {

    /**
     * ButterKnife fills these bound views, so they cannot be private.
     */
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.content)
    TextView content;
    /**
     * One of the three reset tag strings. It is read once in initData and again on every button
     * tap.
     */
    private String type;
    private String title;

    /**
     * The type must equal one of the tag strings in the switches below. Any other value leaves the
     * body text unset and makes the button do nothing.
     */
    public static RecoveryFragment newInstance(String type, String title) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        RecoveryFragment fragment = new RecoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recovery;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

    }

    /**
     * ButterKnife routes taps on both the back arrow and the reset button to this method.
     */
    @OnClick({R.id.title_back, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                remove();
                break;
            case R.id.clear: {
                // Each reset asks for confirmation twice before it is sent
                switch (type) {
                    case "SettingsItemTagResetFactory": {
                        // The first dialog repeats the page's body message. Confirming it opens a
                        // second dialog with the stronger confirm message, and only that second
                        // confirmation triggers the factory reset call.
                        new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.recovery_message)
                                .setOnConfirmListener((v, info) -> new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.recovery_message_confirm).setOnConfirmListener((v1, info1) -> {
                                    mPresenter.clearData("/SystemSettings/geneicSettings/factoryReset");
                                }).show()).show();
                        break;
                    }
                    case "SettingsItemTagResetClearApp": {
                        new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.warning_message)
                                .setOnConfirmListener((v, info) -> new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.warning_message_confirm).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                                    @Override
                                    public void onConform(View v, SourceInfo source) {
                                        mPresenter.clearData("/SystemSettings/functionSettings/clearAppData");
                                    }
                                }).show()).show();
                        break;
                    }
                    case "SettingsItemTagResetOpenWrt": {
                        new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.reset_message)
                                .setOnConfirmListener((v, info) -> new ConfirmDialog<SourceInfo>(requireContext()).setTip(R.string.warning).setMessage(R.string.reset_message_confirm).setOnConfirmListener((v1, info1) -> {
                                    mPresenter.clearData("/SystemSettings/functionSettings/resetOpenWrt");
                                }).show()).show();
                        break;
                    }
                }
                break;
            }
        }

    }

    @Override
    protected void initData() {
        // This relies on the arguments that newInstance always sets.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        clear.setText(title);
        titleText.setText(title);
        switch (type) {
            case "SettingsItemTagResetFactory": {
                content.setText(R.string.recovery_message);
                break;
            }
            case "SettingsItemTagResetClearApp": {
                content.setText(R.string.warning_message);
                break;
            }
            case "SettingsItemTagResetOpenWrt": {
                content.setText(R.string.reset_message);
                break;
            }
        }
    }

    @Override
    public void returnClearData() {

        // Once a reset succeeds, MainActivity is started with fromSetting set to true.
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, and finish then ends the current activity.
        Intent intent = new Intent(requireActivity(), MainActivity.class);
        intent.putExtra("fromSetting", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        requireActivity().finish();
    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
