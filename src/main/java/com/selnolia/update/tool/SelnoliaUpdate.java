package com.selnolia.update.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.kelin.apkUpdater.ApkUpdater;
import com.kelin.apkUpdater.UpdateHelper;
import com.kelin.apkUpdater.bean.UpdateApkInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.update.tool.listener.OnGetUpdateVersion;
import com.zalnorel.mylibrary.utils.UpgradeUtil;

import org.json.JSONObject;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The phone app's self-update: reads the update file ({code, enble, versionCode, versionName,
 * downloadUrl, updateMsg, updateMsg_zh}) and, when it offers a higher versionCode than the
 * installed one, hands that version to ApkUpdater, which asks the user, downloads and installs.
 */
public class SelnoliaUpdate {
    private static final String UPDATE_URL = "https://dl.vendor.example/dac/app/app_update.txt?t=";
    private static final int REQUEST_INSTALL_PERMISSION = 0x7B;

    private final Context mContext;
    private final int mMode;
    private OnGetUpdateVersion mOnGetUpdateVersion;

    /**
     * mode is UpdateConfig.MODE_WORLD or MODE_CHINESE; the Chinese mode takes the Chinese update
     * message, as a Chinese locale does.
     */
    public SelnoliaUpdate(Context context, int mode) {
        mContext = context;
        mMode = mode;
    }

    public void setOnGetUpdateVersionSuccessListener(OnGetUpdateVersion onGetUpdateVersion) {
        mOnGetUpdateVersion = onGetUpdateVersion;
    }

    public void checkUpdate() {
        checkUpdate(false);
    }

    /**
     * forceShowDialog offers the version even when the user chose to skip it, without a skip
     * button, and says so when the app is up to date.
     */
    public void checkUpdate(final boolean forceShowDialog) {
        fetch(new OnUpdate() {
            @Override
            public void onNewVersion(UpdateApkInfo info) {
                if (!forceShowDialog) {
                    String skipVersions = UpdateHelper.getSkipVersions(mContext);
                    if (skipVersions != null && skipVersions.contains(String.valueOf(info.getVersionCode()))) {
                        return;
                    }
                }
                info.setManualUpdate(forceShowDialog);
                offer(info);
            }

            @Override
            public void onUpToDate() {
                if (forceShowDialog) {
                    Toast.makeText(mContext, R.string.is_new_version, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The check for the box's own update screen; ApkUpdater's dialog shows no image, so hasImg
     * makes no difference to it.
     */
    public void checkUpdateHasImg(boolean hasImg) {
        checkUpdate(false);
    }

    /**
     * Tells the listener the versionName of a newer version, if there is one.
     */
    public void getUpdateVersion() {
        fetch(new OnUpdate() {
            @Override
            public void onNewVersion(UpdateApkInfo info) {
                if (mOnGetUpdateVersion != null) {
                    mOnGetUpdateVersion.updateVewsion(info.getVersionName());
                }
            }

            @Override
            public void onUpToDate() {
            }
        });
    }

    private interface OnUpdate {
        void onNewVersion(UpdateApkInfo info);

        void onUpToDate();
    }

    private void fetch(final OnUpdate onUpdate) {
        OkGo.<String>get(UPDATE_URL + System.currentTimeMillis()).execute(new StringCallback() {
            @Override
            public void onSuccess(String string, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(string);
                    if (object.getInt("code") != 200 || !object.getBoolean("enble")) {
                        return;
                    }
                    int versionCode = object.getInt("versionCode");
                    if (!UpgradeUtil.moreHigherVersion(mContext, versionCode)) {
                        onUpdate.onUpToDate();
                        return;
                    }
                    String msg = object.getString("updateMsg");
                    boolean chinese = mMode == UpdateConfig.MODE_CHINESE
                            || Locale.getDefault().getLanguage().startsWith("zh");
                    if (chinese && object.has("updateMsg_zh")) {
                        msg = object.getString("updateMsg_zh");
                    }
                    UpdateApkInfo info = new UpdateApkInfo();
                    info.setVersionCode(versionCode);
                    info.setVersionName(object.getString("versionName"));
                    info.setDownloadUrl(object.getString("downloadUrl"));
                    info.setUpdateMsg(msg);
                    onUpdate.onNewVersion(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ApkUpdater shows dialogs, so it needs the screen the check came from.
     */
    private void offer(UpdateApkInfo info) {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        final Activity activity = (Activity) mContext;
        ApkUpdater apkUpdater = new ApkUpdater.Builder(activity, (permission, permissionResult) ->
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.permission_denied)
                        .setMessage(R.string.allow_install_apk)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                    Uri.parse("package:" + activity.getPackageName()));
                            activity.startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .show())
                .setCheckDialogTitle(activity.getString(R.string.found_new_version))
                .setCheckDialogSubTitle(info.getVersionName())
                .setDownloadDialogTitle(activity.getString(R.string.found_new_version))
                .setDownloadDialogMessage(info.getUpdateMsg())
                .setNotifyTitle(activity.getString(R.string.download_update))
                .setCheckWiFiState(false)
                .builder();
        apkUpdater.check(info);
    }
}
