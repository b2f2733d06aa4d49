/*
 * Shows the about page for the current device. newInstance stores an icon address in the
 * arguments. initData reads it back, replaces it with a model-based icon when a device is present,
 * and then asks the presenter for the about data. returnAbout shows the icon and the master badge,
 * then copies each tagged info entry into its label, or asks for the older about format when no
 * entries arrive. The change-name control opens an edit dialog whose text is sent to the device
 * over HTTP and shown once the request succeeds.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.contract.AboutContract;
import com.selnolia.control.phone.module.setting.model.AboutModel;
import com.selnolia.control.phone.module.setting.presenter.AboutPresenter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AboutFragment extends SettingBaseFragment<AboutPresenter, AboutModel> implements AboutContract.IView {

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.mac)
    TextView mac;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.policy)
    TextView policy;
    @BindView(R.id.web)
    TextView web;
    @BindView(R.id.agree_layout)
    LinearLayout agree_layout;
    @BindView(R.id.iv_about)
    ImageView iv_about;
    @BindView(R.id.text_ram)
    TextView ram;
    @BindView(R.id.text_rom)
    TextView rom;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.master)
    ImageView master;
    /**
     * Address loaded into the icon view in returnAbout. It starts as the "icon" argument and is
     * replaced in initData whenever getDevice returns a device.
     */
    private String iconUrl;




    /**
     * The icon goes into the fragment arguments, which Android keeps when it recreates the
     * fragment, and initData reads it back from there.
     */
    public static AboutFragment newInstance(final String icon) {
        Bundle bundle = new Bundle();
        bundle.putString("icon", icon);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter that initData later calls through
        // getAbout.
        mPresenter.setVM(this, mModel);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        titleText.setText(R.string.system_setting_about);
        final TextView apkVersion = mContentView.findViewById(R.id.apk_version);
        // The app version label is fixed text in code and is not read from the installed package.
        apkVersion.setText("v1.13.07");
        final TextView modelTitle = mContentView.findViewById(R.id.model_title);
        // Only some layouts contain model_title. When it is present, a colon is appended to it and
        // to version_title, which is expected to exist alongside it.
        if (modelTitle != null) {
            final TextView versionTitle = mContentView.findViewById(R.id.version_title);
            modelTitle.setText(modelTitle.getText().toString() + ":");
            versionTitle.setText(versionTitle.getText().toString() + ":");
        }
    }

    @OnClick({R.id.title_back, R.id.policy, R.id.agreement, R.id.change_device_name})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            remove();
        } else if(view.getId() == R.id.change_device_name){
            // Opens an edit dialog prefilled with the current name, and an empty entry sends
            // nothing. Otherwise the text is URL-encoded as UTF-8 and appended to the device's
            // setDeviceName query. The label changes only in onSuccess, so a failed request leaves
            // the old name shown.
            new EditDialog<>(requireContext()).setTitleRes(R.string.change_device_name)
                    .setText(deviceName.getText().toString()).setOnEditListener((which, s) -> {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        OkGo.get(Utils.toUrl(getDevice(),"/SystemSettings/geneicSettings/setDeviceName?name=") + URLEncoder.encode(s, "utf-8")).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                deviceName.setText(s);
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }).show();
        }
    }

    @Override
    protected void initData() {
        // getArguments is expected to be non-null, which holds when the fragment comes from
        // newInstance. The argument is the icon that stays in use when getDevice returns null.
        this.iconUrl = getArguments().getString("icon");
        ZcpDevice device = getDevice();
        if (device != null) {
            // The device's model name and whether its dType equals 1 pick the icon, overriding the
            // argument.
            iconUrl = com.selnolia.control.phone.tool.Utils.getModelIcon(getContext(), device.getName(), device.getdType() == 1);
        }
        // The about request starts last, after iconUrl has its final value, because returnAbout
        // loads iconUrl into the icon view.
        mPresenter.getAbout();
    }

    @Override
    public void showErrorTip(String msg) {

    }




    @Override
    public void returnAbout(ModeAboutBean bean) {
        int type = getDevice().getdType();
        // A dType of 1 shows the master badge and any other value hides it; it is the same test
        // used for the icon in initData.
        master.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        Glide.with(icon).load(iconUrl).into(icon);
        List<ModeAboutBean.InfosBean> infos = bean.getInfos();
        // An absent or empty infos list triggers getOldAbout and leaves every text label
        // untouched, while the icon and badge set above still apply.
        if (infos == null || infos.size() == 0) {
            mPresenter.getOldAbout();
            return;
        }
        // Each entry goes by its tag to one label, and unknown tags are skipped. When a tag
        // repeats, the last entry wins; for example, two "ip" entries leave the second value
        // shown. Tags must be non-null, because equals is called on them.
        for (ModeAboutBean.InfosBean item : infos) {
            String tag = item.getTag();
            if(tag.equals("model")){
                model.setText(item.getValue());
            } else if(tag.equals("ip")){
                ip.setText(item.getValue());
            } else if(tag.equals("net_mac")){
                mac.setText(item.getValue());
            } else if(tag.equals("firmware")){
                version.setText(item.getValue());
            } else if(tag.equals("deviceName")){
                deviceName.setText(item.getValue());
            } else if(tag.equals("website")){
                web.setText(item.getValue());
            } else if(tag.equals("introduce")){
                // The "introduce" entry carries an image path in its icon field rather than a
                // value, and that path is resolved against the device before Glide loads it.
                String url = Utils.toUrl(getDevice(), item.getIcon());
                Glide.with(iv_about).load(url).into(iv_about);
            } else if(tag.equals("ram")){
                // The ram and flash values are trimmed before they are shown, unlike the other
                // text entries.
                ram.setText(item.getValue().trim());
            } else if(tag.equals("flash")){
                rom.setText(item.getValue().trim());
            }
        }
    }

    @Override
    public void returnOldAbout(ModeAboutBean bean) {

    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void onBackPressed() {

    }


}
