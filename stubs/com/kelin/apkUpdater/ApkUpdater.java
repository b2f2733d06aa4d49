// Stand-in for ApkUpdater: offers a new version in a dialog, downloads its APK with OkHttp (progress dialog and notification) and hands it to the installer.
package com.kelin.apkUpdater;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.kelin.apkUpdater.bean.UpdateApkInfo;
import com.kelin.apkUpdater.exception.UninitializedException;
import com.selnolia.control.phone.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApkUpdater {
    private static final String CHANNEL = "apk_updater";
    private static final int NOTIFICATION_ID = 0x4b55;
    private static Context appContext;

    /** Asked when the app may not install packages; the result tells whether it may now. */
    public interface PermissionChecker {
        void checkInstallPermission(String permission, PermissionResult permissionResult);
    }

    public interface PermissionResult {
        void onResult(boolean granted);
    }

    private final Activity activity;
    private final PermissionChecker permissionChecker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String checkDialogTitle, checkDialogSubTitle, downloadDialogTitle, downloadDialogMessage, notifyTitle;
    private boolean checkWiFiState = true;
    private boolean downloading;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private ApkUpdater(Activity activity, PermissionChecker permissionChecker) {
        if (appContext == null) throw new UninitializedException();
        this.activity = activity;
        this.permissionChecker = permissionChecker;
    }

    public static class Builder {
        private final ApkUpdater updater;

        public Builder(Activity activity, PermissionChecker permissionChecker) {
            updater = new ApkUpdater(activity, permissionChecker);
        }

        public Builder setCheckDialogTitle(String title) {
            updater.checkDialogTitle = title;
            return this;
        }

        public Builder setCheckDialogSubTitle(String subTitle) {
            updater.checkDialogSubTitle = subTitle;
            return this;
        }

        public Builder setDownloadDialogTitle(String title) {
            updater.downloadDialogTitle = title;
            return this;
        }

        public Builder setDownloadDialogMessage(String message) {
            updater.downloadDialogMessage = message;
            return this;
        }

        public Builder setNotifyTitle(String title) {
            updater.notifyTitle = title;
            return this;
        }

        /** When on, a download over a network other than Wi-Fi asks first. */
        public Builder setCheckWiFiState(boolean check) {
            updater.checkWiFiState = check;
            return this;
        }

        public ApkUpdater builder() {
            return updater;
        }
    }

    /** Shows the version offered; the user updates now, later, or (unless asked for by hand) skips it. */
    public void check(final UpdateApkInfo info) {
        if (downloading || activity.isFinishing()) return;
        String message = TextUtils.isEmpty(checkDialogSubTitle) ? info.getUpdateMsg()
                : checkDialogSubTitle + (TextUtils.isEmpty(info.getUpdateMsg()) ? "" : "\n\n" + info.getUpdateMsg());
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(checkDialogTitle)
                .setMessage(message)
                .setPositiveButton(R.string.apk_updater_update, (d, w) -> confirmNetwork(info))
                .setNegativeButton(R.string.apk_updater_later, null);
        if (!info.isManualUpdate()) {
            dialog.setNeutralButton(R.string.apk_updater_skip, (d, w) -> UpdateHelper.skipVersion(activity, info.getVersionCode()));
        }
        dialog.show();
    }

    private void confirmNetwork(final UpdateApkInfo info) {
        if (checkWiFiState && !onWifi()) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.apk_updater_no_wifi)
                    .setPositiveButton(R.string.apk_updater_update, (d, w) -> download(info))
                    .setNegativeButton(R.string.apk_updater_later, null)
                    .show();
        } else {
            download(info);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private File apkFile(UpdateApkInfo info) {
        File base = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        File dir = new File(base, "apk_updater");
        dir.mkdirs();
        return new File(dir, appContext.getPackageName() + "_" + info.getVersionCode() + ".apk");
    }

    private void download(final UpdateApkInfo info) {
        downloading = true;
        final ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(downloadDialogTitle)
                .setMessage(downloadDialogMessage)
                .setView(bar)
                .setCancelable(false)
                .show();
        final File target = apkFile(info);
        final File part = new File(target.getPath() + ".part");
        Request request = new Request.Builder().url(info.getDownloadUrl()).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(dialog, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    int shown = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                        byte[] buffer = new byte[16384];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                handler.post(() -> bar.setProgress(percent));
                                notifyProgress(percent);
                            }
                        }
                    }
                    if (!part.renameTo(target)) throw new IOException("cannot rename " + part);
                    finish(dialog, target);
                } catch (IOException e) {
                    part.delete();
                    finish(dialog, null);
                }
            }
        });
    }

    private void notifyProgress(int percent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(appContext);
        if (!manager.areNotificationsEnabled()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, notifyTitle == null ? CHANNEL : notifyTitle,
                    NotificationManager.IMPORTANCE_LOW));
        }
        try {
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(appContext, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(notifyTitle)
                    .setOnlyAlertOnce(true)
                    .setProgress(100, percent, false)
                    .build());
        } catch (SecurityException ignored) {
            // Notifications not allowed: the dialog still shows the progress.
        }
    }

    private void finish(final AlertDialog dialog, final File apk) {
        handler.post(() -> {
            downloading = false;
            NotificationManagerCompat.from(appContext).cancel(NOTIFICATION_ID);
            if (dialog.isShowing()) dialog.dismiss();
            if (apk == null) {
                Toast.makeText(appContext, R.string.apk_updater_failed, Toast.LENGTH_SHORT).show();
            } else {
                install(apk);
            }
        });
    }

    /** Hands the APK to the installer, asking the PermissionChecker first where installs are not allowed yet. */
    private void install(final File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appContext.getPackageManager().canRequestPackageInstalls()) {
            permissionChecker.checkInstallPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES, granted -> {
                if (granted) install(apk);
            });
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".apkupdater.provider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
