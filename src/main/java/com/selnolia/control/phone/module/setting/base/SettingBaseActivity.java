package com.selnolia.control.phone.module.setting.base;

import com.zalnorel.mylibrary.base.AppManager;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalnorel.mylibrary.baserx.RxManager;
import com.selnolia.control.phone.tool.TUtil;
import com.zalnorel.mylibrary.base.BaseActivity;

/**
 * Base of the setting screens: sets and binds the layout, creates the presenter and the model from
 * the type arguments (T = presenter, E = model) and runs the hooks initPresenter, initView and
 * initData in that order.
 */
public abstract class SettingBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity {
    public T mPresenter;
    public E mModel;
    public android.content.Context mContext;
    public RxManager mRxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxManager = new RxManager();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        AppManager.getAppManager().addActivity(this);
        initPresenter();
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager.clear();
        AppManager.getAppManager().finishActivity(this);
    }
}
