/*
 * Asks for the children-lock password and opens ChildrenLockActivity only when the presenter
 * reports, through onIdentify, that the password matched. A matching result opens the lock
 * settings and closes this screen; a failed one shows a message and stays.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

public class ChildrenLockLoginActivity extends BaseActivity implements View.OnClickListener{

    private PosterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_children_lock_login);
        findViewById(R.id.identity).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.old_app_children_lock);
        findViewById(R.id.title_back).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    @IPosterView
    public void onIdentify(boolean success) {
        if (success) {
            startActivity(new Intent(this, ChildrenLockActivity.class));
            // Closing this screen means going back from the lock settings does not return to the
            // password prompt.
            finish();
        } else {
            toast(R.string.old_app_password_not_correct);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else {
            String password = ((EditText) (findViewById(R.id.identity_password))).getText().toString();
            mPresenter.async().identify(password);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }
}
