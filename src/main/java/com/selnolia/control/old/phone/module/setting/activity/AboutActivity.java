/*
 * Builds a device-information screen. initData asks the presenter for about entries, and
 * returnAbout inflates one title/value row per entry into rootView. When that list is null or
 * empty, it asks for the legacy data instead, and returnOldAbout reveals oldView and fills its
 * fixed text fields. initView hides the agreement links outside Chinese-language locales. Back and
 * the title_back button leave with the same slide transition, while the agreement and policy links
 * both open AgreementActivity.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.old.phone.module.setting.contract.AboutContract;
import com.selnolia.control.old.phone.module.setting.model.AboutModel;
import com.selnolia.control.old.phone.module.setting.presenter.AboutPresenter;

import java.util.List;
import java.util.Locale;

/**
 * mPresenter and mModel are not declared here; they come from SettingBaseActivity, typed by the
 * two generic arguments.
 */
public class AboutActivity extends SettingBaseActivity<AboutPresenter, AboutModel> implements AboutContract.IView {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.root_view)
    LinearLayout rootView;
    @BindView(R2.id.old_view)
    LinearLayout oldView;
    @BindView(R2.id.model)
    TextView model;
    @BindView(R2.id.net_mac)
    TextView netMac;
    @BindView(R2.id.ip)
    TextView ip;
    @BindView(R2.id.ram)
    TextView ram;
    @BindView(R2.id.flash)
    TextView flash;
    @BindView(R2.id.firmware)
    TextView firmware;
    @BindView(R2.id.android_version)
    TextView androidVersion;
    @BindView(R2.id.agreement)
    TextView agreement;
    @BindView(R2.id.policy)
    TextView policy;
    /**
     * Holds the agreement and policy links, and is hidden by initView when the language is not
     * Chinese.
     */
    @BindView(R2.id.agree_layout)
    LinearLayout agree_layout;

    @Override
    protected void initData() {
        // The answer comes back through returnAbout, which may in turn start the getOldAbout
        // request.
        mPresenter.getAbout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_about;
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through returnAbout and returnOldAbout on the view passed
        // here.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.old_app_system_setting_about);

        // The agreement links are only shown for Chinese locales
        Locale locale = getResources().getConfiguration().locale;
        // The check uses contains rather than equals, so any language code containing zh keeps the
        // links. For example, en hides them and zh keeps them.
        if (!locale.getLanguage().contains("zh")){
            agree_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Only these three ids are bound, so any click that is not title_back comes from policy or
     * agreement, and both open the same agreement screen.
     */
    @OnClick({R2.id.title_back,R2.id.policy,R2.id.agreement})
    public void onClick(View v){
        if (v.getId()==R.id.title_back){
            finish();
            // This uses the same left-in/right-out transition as onBackPressed, so both ways out
            // look alike.
            overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
        }else {
            startActivity(new Intent(this, AgreementActivity.class));
        }
    }

    @Override
    public void returnAbout(ModeAboutBean bean) {
        List<ModeAboutBean.InfosBean> infos = bean.getInfos();
        if (infos != null && infos.size() != 0) {
            for (ModeAboutBean.InfosBean bean1 : infos) {
                // Each entry gets a freshly inflated row from the item layout, with its own title
                // and info text views.
                View v = LayoutInflater.from(this).inflate(R.layout.old_app_item_about, null);
                TextView title = v.findViewById(R.id.title);
                TextView info = v.findViewById(R.id.info);
                title.setText(bean1.getName());
                info.setText(bean1.getValue());
                // Rows are appended and rootView is never cleared, so each call to returnAbout
                // adds its entries after any already shown.
                rootView.addView(v);
            }
        } else {
            // Fall back to the legacy about info when no entries are returned
            mPresenter.getOldAbout();
        }
    }

    @Override
    public void returnOldAbout(ModeAboutBean bean) {
        // oldView is made visible only on this fallback path, so when returnAbout finds entries it
        // keeps whatever state the layout gives it.
        oldView.setVisibility(View.VISIBLE);
        model.setText(bean.getModel());
        netMac.setText(bean.getNet_mac());
        ip.setText(bean.getIp());
        ram.setText(bean.getRam());
        flash.setText(bean.getFlash());
        firmware.setText(bean.getFirmware());
        androidVersion.setText(bean.getAndroidversion());
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }
}
