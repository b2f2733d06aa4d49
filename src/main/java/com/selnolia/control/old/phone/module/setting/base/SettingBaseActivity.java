package com.selnolia.control.old.phone.module.setting.base;

import android.content.Context;
import android.os.Bundle;

import com.selnolia.control.old.phone.base.BaseActivity;
import com.zalnorel.mylibrary.baserx.RxManager;
import com.zalnorel.mylibrary.utils.TUtil;

import butterknife.ButterKnife;

/**
 * Base of the setting screens: the presenter and model are made from the type arguments at
 * indexes 0 and 1, then initPresenter, initData and initView run in that order.
 */
public abstract class SettingBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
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
        initPresenter();
        initData();
        initView();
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
    }
}
