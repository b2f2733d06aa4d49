/*
 * Displays the agreement text read from the bundled asset named agreement, decoded as UTF-8, under
 * a fixed title. It makes no presenter calls. Both title_back and system back just finish, without
 * the slide transition the other settings screens use.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.old.phone.module.setting.model.AboutModel;
import com.selnolia.control.old.phone.module.setting.presenter.AboutPresenter;

import java.io.IOException;
import java.io.InputStream;

public class AgreementActivity extends SettingBaseActivity<AboutPresenter, AboutModel> {

    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.text_agreement)
    TextView textAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_agreement;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        titleText.setText(R.string.old_app_agreement);
        String str = "";
        try {
            // Agreement text is bundled as a UTF-8 asset
            InputStream inputStream = getAssets().open("agreement");
            // The buffer is sized by available(), and a single read call fills it before the bytes
            // are decoded.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            str = new String(buffer, "utf-8");
            textAgreement.setText(str);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so the screen fails to open
            // instead of showing empty text.
            throw new RuntimeException(e);
        }
    }
    @OnClick({R2.id.title_back})
    public void onClick(View view) {
        if (view.getId()==R.id.title_back){
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
