/*
 * Shows device information on an About screen, and lets the user rename the device and check for a
 * newer app build. initData takes the icon URL from the launching intent and asks the presenter
 * for device info. The presenter answers through returnAbout, which fills each view by matching
 * the tag of each info entry; when the list is empty it asks getOldAbout instead. The rename
 * dialog sends the new name to the device and updates the label only when the request succeeds.
 * The upgrade button first requests storage permissions; checkUpdate then fetches a JSON
 * descriptor, compares version codes and hands an UpdateApkInfo to a single ApkUpdater on the main
 * thread.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.UpgradeUtil;
import com.kelin.apkUpdater.ApkUpdater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnolia.control.old.phone.module.setting.activity.AgreementActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.kelin.apkUpdater.bean.UpdateApkInfo;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.ModeAboutBean;
import com.selnolia.control.phone.module.setting.contract.AboutContract;
import com.selnolia.control.phone.module.setting.model.AboutModel;
import com.selnolia.control.phone.module.setting.presenter.AboutPresenter;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AboutActivity extends SettingBaseActivity<AboutPresenter, AboutModel> implements AboutContract.IView {

    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.iv_about)
    ImageView iv_about;
    @BindView(R.id.master)
    ImageView master;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.policy)
    TextView policy;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.mac)
    TextView mac;
    @BindView(R.id.version)
    TextView version;
    TextView ram;
    /**
     * Looked up in initView like ram; receives the trimmed "flash" entry.
     */
    TextView rom;
    @BindView(R.id.web)
    TextView web;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.agree_layout)
    LinearLayout agree_layout;
    @BindView(R.id.check_upgrade)
    Button checkUpgrade;
    /**
     * Set from the "icon" intent extra in initData and loaded into the icon view each time
     * returnAbout runs.
     */
    private String iconUrl;
    /**
     * Built on the first update check that finds a newer version, then reused. Its dialog title,
     * message and subtitle keep the values from that first build.
     */
    private ApkUpdater apkUpdater;
    /**
     * Bound to the main looper, so posted runnables (checkUpdate, apkUpdater.check) run on the UI
     * thread whatever thread the callback arrived on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void initData() {
        iconUrl = getIntent().getStringExtra("icon");
        // The result comes back asynchronously through returnAbout, or through showErrorTip on
        // failure.
        mPresenter.getAbout();
        int height = ScreenUtils.getScreenHeight(this);
        int width = ScreenUtils.getScreenWidth(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.system_setting_about);
        // These two views are fetched by hand here; returnAbout must not reach the "ram" or
        // "flash" tags before this runs.
        ram = findViewById(R.id.text_ram);
        rom = findViewById(R.id.text_rom);
        ((TextView) findViewById(R.id.apk_version)).setText("v1.13.07");
    }

    @Override
    public void returnAbout(ModeAboutBean bean) {
        // The master badge is shown only when the device type is 1 and hidden for every other
        // type.
        int type = getDevice().getdType();
        master.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        Glide.with(icon).load(iconUrl).into(icon);
        List<ModeAboutBean.InfosBean> infos = bean.getInfos();
        // A null or empty info list makes no view changes beyond the badge and icon above; it
        // falls back to getOldAbout, whose answer arrives in returnOldAbout.
        if (infos == null || infos.size() == 0) {
            mPresenter.getOldAbout();
            return;
        }
        // Tags are matched exactly and unknown tags are skipped. If a tag repeats, the later entry
        // overwrites the earlier text. Only the ram and flash values are trimmed; every other
        // value is shown as received.
        for (ModeAboutBean.InfosBean o : infos) {
            String tag = o.getTag();
            if (tag.equals("model"))
                model.setText(o.getValue());
            else if (tag.equals("ip"))
                ip.setText(o.getValue());
            else if (tag.equals("net_mac"))
                mac.setText(o.getValue());
            else if (tag.equals("firmware"))
                version.setText(o.getValue());
            else if (tag.equals("deviceName"))
                deviceName.setText(o.getValue());
            else if (tag.equals("website"))
                web.setText(o.getValue());
            else if (tag.equals("introduce")) {
                // The "introduce" entry supplies an image path rather than text; Utils.toUrl
                // combines it with the current device to give the address Glide loads.
                String url = Utils.toUrl(getDevice(), o.getIcon());
                Glide.with(iv_about).load(url).into(iv_about);
            } else if (tag.equals("ram"))
                ram.setText(o.getValue().trim());
            else if (tag.equals("flash"))
                rom.setText(o.getValue().trim());
        }
    }

    @Override
    public void returnOldAbout(ModeAboutBean bean) {
    }

    @OnClick({R.id.title_back, R.id.change_device_name, R.id.check_upgrade, R.id.policy, R.id.agreement})
    public void onClick(View v) {
        // The back arrow mirrors onBackPressed: finish with the reverse slide animation.
        if (v.getId() == R.id.title_back) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if (v.getId() == R.id.change_device_name) {
            // The dialog is prefilled with the name currently shown, so the user edits it instead
            // of retyping it.
            new EditDialog<>(this)
                    .setTitleRes(R.string.change_device_name)
                    .setText(deviceName.getText().toString())
                    .setOnEditListener((item, text) -> {
                        // Empty input sends nothing, but the listener still returns true below.
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                // The name is URL-encoded as UTF-8 before it is appended to the
                                // query; for example "Living Room" becomes "Living+Room". The
                                // label changes only in onSuccess, so a failed request leaves the
                                // old name shown. The IOException catch covers the checked
                                // UnsupportedEncodingException that URLEncoder.encode declares.
                                OkGo.get(Utils.toUrl(getDevice(), "/SystemSettings/geneicSettings/setDeviceName?name=") + URLEncoder.encode(text, "utf-8")).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        deviceName.setText(text);
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    })
                    .show();
        } else if (v.getId() == R.id.check_upgrade) {
            checkPermission();
        } else {
            // Both the policy and agreement ids end here, so both open AgreementActivity.
            startActivity(new Intent(this, AgreementActivity.class));
        }
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * 检查版本
     */
    public void checkPermission() {
        // The global flag is set before the permission prompt, so it is already true whether or
        // not the check goes ahead.
        App.UPDATE_VISIBILITY = true;
        // RxPermissions.request emits one boolean that is true only when both storage permissions
        // are granted; if either is refused, only a toast is shown.
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(granted -> {
            if (granted) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkUpdate();
                    }
                });
            } else {
                ToastUtil.showToast(this, R.string.msg_permission_denied);
            }
        });
    }

    final void checkUpdate() {
        // The current millisecond time is added as a query parameter so each request URL differs
        // and no HTTP cache returns an older descriptor.
        long currentTime = System.currentTimeMillis();
        String url = "https://dl.vendor.example/dac/app/vendor_app_update.txt?t=" + currentTime;
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                try {
                    // Any missing key or malformed body throws here or at a later get call; the
                    // catch at the end swallows it, so the check ends with no message.
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // The check continues only when code is 200 and enble is true; otherwise
                    // nothing is shown to the user.
                    if (code == 200) {
                        boolean enble = json.getBoolean("enble");
                        if (enble) {
                            String downloadUrl = json.getString("downloadUrl");
                            int versionCode = json.getInt("versionCode");
                            // When UpgradeUtil.moreHigherVersion rejects the remote versionCode,
                            // the else branch shows the is_new_version toast instead of an update
                            // dialog.
                            if (UpgradeUtil.moreHigherVersion(AboutActivity.this, versionCode)) {
                                String versionName = json.getString("versionName");
                                int showTime = json.getInt("showTime");
                                String updateMsg = json.getString("updateMsg");
                                Locale locale = Locale.getDefault();
                                String language = locale.getLanguage();
                                // A Chinese locale (language "zh", as in zh-CN or zh-TW) swaps in
                                // updateMsg_zh when the descriptor has it, and keeps the default
                                // updateMsg when it does not.
                                if (language.startsWith("zh")) {
                                    if (json.has("updateMsg_zh")) {
                                        updateMsg = json.getString("updateMsg_zh");
                                    }
                                }
                                if (apkUpdater == null) {
                                    apkUpdater = new ApkUpdater.Builder(AboutActivity.this, new ApkUpdater.PermissionChecker() {
                                        @Override
                                        public void checkInstallPermission(String data, ApkUpdater.PermissionResult permissionResult) {
                                            // ApkUpdater calls this when the app may not install
                                            // packages. The dialog cannot be cancelled, so the
                                            // user must pick OK or Cancel.
                                            new AlertDialog.Builder(AboutActivity.this)
                                                    .setTitle(R.string.permission_denied)
                                                    .setMessage(R.string.allow_install_apk)
                                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            // The "package:" URI opens this app's own entry on
                                                            // the unknown-sources settings screen, with request
                                                            // code 123.
                                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                            startActivityForResult(intent, 123);
                                                        }
                                                    })
                                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                        }
                                                    })
                                                    .setCancelable(false)
                                                    .show();
                                        }
                                    })
                                            .setDownloadDialogTitle(getString(R.string.found_new_version))
                                            .setDownloadDialogMessage(updateMsg)
                                            .setCheckWiFiState(false)
                                            .setNotifyTitle(getString(R.string.download_update))
                                            .setCheckDialogTitle(getString(R.string.found_new_version))
                                            .setCheckDialogSubTitle(versionName)
                                            .builder();
                                }
                                // A new info object is built on every check, so a later check
                                // carries its current version, URL and message even though
                                // apkUpdater is reused.
                                UpdateApkInfo apkInfo = new UpdateApkInfo();
                                apkInfo.setVersionCode(versionCode);
                                apkInfo.setVersionName(versionName);
                                apkInfo.setDownloadUrl(downloadUrl);
                                apkInfo.setUpdateMsg(updateMsg);
                                apkInfo.setManualUpdate(true);
                                // Posted to the main handler because this callback may not run on
                                // the UI thread, and check shows dialogs.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        apkUpdater.check(apkInfo);
                                    }
                                });
                            } else {
                                ToastUtil.showToast(AboutActivity.this, R.string.is_new_version);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
