/*
 * Password gate in front of the children lock settings: the entered password goes to the
 * presenter's identify call, and onIdentify either opens ChildrenLockActivity or shows a
 * wrong-password toast.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

public class ChildrenLockLoginActivity extends BaseActivity implements View.OnClickListener {

    private PosterPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_lock_login);
        findViewById(R.id.identity).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.children_lock);
        findViewById(R.id.title_back).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    @IPosterView
    public void onIdentify(boolean ret) {
        if (ret) {
            startActivity(new Intent(this, ChildrenLockActivity.class));
            finish();
        } else {
            toast(R.string.password_not_correct);
        }
    }

    @Override
    public void onClick(View v) {
        // Only identity and title_back have this listener, so any other click here comes from the
        // identity button.
        if (v.getId() == R.id.title_back) {
            finish();
        } else {
            // The field text is sent as typed, even when it is empty; no local check is made.
            String password = ((EditText) findViewById(R.id.identity_password)).getText().toString();
            mPresenter.async().identify(password);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

}
