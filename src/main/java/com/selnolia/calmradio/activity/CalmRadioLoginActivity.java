/*
 * Provides the sign-in form. A toggle switches the password field between masked and visible text.
 * The login button trims both fields, prompts with a toast if either is empty, and otherwise
 * passes them to loginCalmRadio. setCalmRadioLoginTokenData stores the access token and licence
 * count through CalmRadioConfig, then replaces this screen with the home screen.
 */
package com.selnolia.calmradio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.selnolia.calmradio.R;
import com.selnolia.calmradio.base.CalmRadioBaseAcitivity;
import com.selnolia.calmradio.databinding.CalmradioActivityLoginBinding;
import com.selnolia.calmradioapi.bean.CalmRadioToken;
import com.selnolia.calmradioapi.config.CalmRadioConfig;

import org.garrotec.tool.others.SelnoliaToast;

public class CalmRadioLoginActivity extends CalmRadioBaseAcitivity implements View.OnClickListener {

    private CalmradioActivityLoginBinding mBinding;
    /**
     * Tracks whether the password is shown; it starts false to match the masked input type that
     * initView sets.
     */
    private boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CalmradioActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        mBinding.titleLayout.title.setText("CalmRadio登录");
        mBinding.titleLayout.back.setOnClickListener(this);
        mBinding.visible.setOnClickListener(this);
        mBinding.login.setOnClickListener(this);
        // Setting the masked type here fixes the field's starting state, independent of the layout
        // file.
        mBinding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back){
            finish();
        }else if (id == R.id.visible){
            if (!isVisible){
                // Only the visible-password variation is set here, while masking sets the text
                // class together with the password variation.
                mBinding.password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                isVisible = true;
            }else {
                mBinding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                isVisible = false;
            }
            // Puts the cursor back at the end of the text after the input type change, so typing
            // continues after what is already there.
            mBinding.password.setSelection(mBinding.password.length());
        }else if (id == R.id.login){
            // Both values are trimmed, so input made only of spaces counts as empty, and the
            // trimmed strings are what get passed on.
            String userName = mBinding.userName.getText().toString().trim();
            String password = mBinding.password.getText().toString().trim();
            if (TextUtils.isEmpty(userName)){
                SelnoliaToast.toast(this,"请输入用户名");
            }else if(TextUtils.isEmpty(password)){
                SelnoliaToast.toast(this,"请输入密码");
            }else {
                loginCalmRadio(userName,password);
            }
        }
    }

    // Login request is not performed here.
    private void loginCalmRadio(String userName, String password){
    }

    /**
     * Expects a non-null token object; it reads the token string and the licence count from it.
     */
    private void setCalmRadioLoginTokenData(CalmRadioToken calmRadioToken){
        String access_token = calmRadioToken.getToken();
        int license = calmRadioToken.getLicense();

        CalmRadioConfig.setCalmRadioAccessToken(this,access_token);
        CalmRadioConfig.setCalmRadioLicenseCount(this,license);

        // Finishing after starting home removes this screen, so Back from home does not return to
        // the login form.
        startActivity(new Intent(CalmRadioLoginActivity.this, CalmRadioHomeActivity.class));
        finish();
    }
}
