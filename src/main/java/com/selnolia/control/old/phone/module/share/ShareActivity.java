/*
 * Scans external storage for APK files, lists them newest first, and uploads a tapped one to the
 * connected device over HTTP. onCreate wires the list to the adapter, and verifyStoragePermissions
 * then decides whether startScan runs. The scan walks the directories on a worker thread and
 * reports to mHandler, which updates apkList and the title texts on the main thread. A tap calls
 * saveToInternet, which shows upload progress in a LoadingDialog; onDestroy cancels uploads tagged
 * with this activity and drops pending handler messages.
 */
package com.selnolia.control.old.phone.module.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;
import com.selnolia.control.old.phone.module.share.adapter.AppsAdapter;
import com.selnolia.control.phone.module.share.dialog.LoadingDialog;
import com.selnolia.control.phone.module.share.tool.PackageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

public class ShareActivity extends BaseActivity {
    private SwipeRecycler apk_list;
    private AppsAdapter arrayAdapter;
    private LoadingDialog progressDialog;
    private TextView scan_title;
    private TextView scaning_path;
    /**
     * Tapping an entry uploads its APK; long presses return false, so they are not consumed.
     */
    AppsAdapter.ItemListener oItemListener = new AppsAdapter.ItemListener() {
        @Override
        public void onItemClick(View v, AppsBean appsBean) {
            ShareActivity.this.saveToInternet(appsBean.getFilePath());
        }

        @Override
        public boolean onItemLongClick(View v, List<AppsBean> logniFiles, int position) {
            return false;
        }
    };
    /**
     * Shared between mHandler, which appends to it, and arrayAdapter, which is built over this
     * same list. Changes show only after notifyDataSetChanged, and both writers run on the main
     * thread.
     */
    private List<AppsBean> apkList = new ArrayList();
    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper; the scan worker reports through it instead of touching views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 111: apk found, 222: scanning a directory, 333: scan finished
            int i = msg.what;
            if (i != 111) {
                if (i != 222) {
                    // 333 arrives whenever any directory's listing ends, nested ones included, so
                    // this text can appear and then be replaced by the next 222 until the root
                    // listing finishes.
                    if (i == 333) {
                        ShareActivity.this.scan_title.setText(R.string.old_app_share_scaned);
                        ShareActivity.this.scaning_path.setText("");
                    }
                } else {
                    String path = (String) msg.obj;
                    ShareActivity.this.scan_title.setText(R.string.old_app_share_scaning);
                    ShareActivity.this.scaning_path.setText(path);
                }
            } else {
                // Each new APK is appended and the whole list resorted by descending file time:
                // with lhs time 9 and rhs time 5 the comparator returns Long.compare(5, 9) = -1,
                // so 9 sorts first.
                AppsBean bean = (AppsBean) msg.obj;
                ShareActivity.this.apkList.add(bean);
                Collections.sort(ShareActivity.this.apkList, new Comparator<AppsBean>() {
                    public int compare(AppsBean lhs, AppsBean rhs) {
                        return Long.compare(rhs.getFileTime(), lhs.getFileTime());
                    }
                });
                ShareActivity.this.arrayAdapter.notifyDataSetChanged();
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_share);
        this.apk_list = (SwipeRecycler) findViewById(R.id.apk_list);
        this.scaning_path = (TextView) findViewById(R.id.scaning_path);
        this.scan_title = (TextView) findViewById(R.id.scan_title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_share_title);
        // The adapter must exist before any scan starts, because every APK found triggers
        // notifyDataSetChanged on it.
        this.arrayAdapter = new AppsAdapter(this.apkList, this.apk_list);
        this.arrayAdapter.setListener(this.oItemListener);
        this.apk_list.setAdapter(this.arrayAdapter);
       // Can start the scan at once or only after a permission answer; the dialog set up below is
       // needed only when an item is tapped.
       verifyStoragePermissions(this);
        this.progressDialog = new LoadingDialog(this);
        this.progressDialog.setMessage(getString(R.string.old_app_share_upload_msg));
        this.progressDialog.setTitle(getString(R.string.old_app_share_uploading));
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Runs the recursive scan from the storage root on a new cached pool, off the main thread. A
     * null root, or any exception that escapes getAllFiles, shows the permission-denied toast,
     * posted through mHandler so it runs on the main thread.
     */
    private void startScan(){
        scaning_path.setText(R.string.old_app_share_upload_start_scan);
        ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();
        mCachedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    File dir = Environment.getExternalStorageDirectory();
                    if (dir != null) {
                        ShareActivity.this.getAllFiles(dir.getPath(), ".apk");
                    } else {
                        ShareActivity.this.mHandler.post(() -> ToastUtil.showToast(ShareActivity.this,R.string.msg_permission_denied));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShareActivity.this.mHandler.post(() -> ToastUtil.showToast(ShareActivity.this,R.string.msg_permission_denied));
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then posts the file as a multipart request tagged with this
     * activity, so onDestroy can cancel it. Success and error both dismiss the dialog and toast
     * the outcome; an exception while building the request is only printed.
     */
    private void saveToInternet(String sharePath) {
        progressDialog.show();
        try {
            // The target is the current device's host from getDevice(), on port 18888.
            String url = "http://" + this.getDevice().getHost() + ":18888";
            File file = new File(sharePath);
                PostRequest request = OkGo.post(url)
                        .tag(this)
                        .params("fallback", 1)
                        .params("", file).isMultipart(true);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ShareActivity.this.progressDialog.dismiss();
                        ShareActivity.this.toast(R.string.old_app_success);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ShareActivity.this.progressDialog.dismiss();
                        ShareActivity.this.toast(R.string.old_app_operate_fail);
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // Sizes are formatted with getPrintSize; for example a currentSize of 2048
                        // shows as 2KB. The raw byte counts, cast to int, drive the progress bar.
                        ShareActivity.this.progressDialog.setSize(ShareActivity.getPrintSize(currentSize) + "/" + ShareActivity.getPrintSize(totalSize));
                        ShareActivity.this.progressDialog.setSpeed(ShareActivity.getPrintSize(networkSpeed) + "/s");
                        ShareActivity.this.progressDialog.setProgress((int) currentSize);
                        ShareActivity.this.progressDialog.setProgressMax((int) totalSize);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the scan when storage access is available. From API 33 it first checks all-files
     * access; without it, it requests read and write and, if those are denied, opens the
     * all-files-access settings page for this package with request code 200. Below 33 it checks
     * the write permission, requests read and write if needed, and shows a toast on denial.
     * Exceptions are printed and no scan starts.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            // Check storage access before scanning
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permissionStorageManager = Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                if (permissionStorageManager != PackageManager.PERMISSION_GRANTED){
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted){
                                    startScan();
                                }else {
                                    // Within this branch the API level is already 33 or higher;
                                    // onRestart rescans on these levels once the activity comes
                                    // back into view.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                        intent.setData(Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, 200);
                                    }
                                }
                            });
                }else {
                    startScan();
                }
            }else {
                int permission = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted){
                                    startScan();
                                }else {
                                    ToastUtil.showToast(this,R.string.msg_permission_denied);
                                }
                            });
                }else {
                    startScan();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * On API 33 and above the list is emptied and the adapter notified before rescanning; without
     * the clear, every APK from the earlier scan would be added a second time.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            apkList.clear();
            arrayAdapter.notifyDataSetChanged();
            startScan();
        }
    }

    /**
     * Depth-first walk from directoryPath on the scan worker thread. Each matching file becomes an
     * AppsBean sent as a 111 message, each subdirectory is announced with 222 before the walk
     * descends into it, and 333 follows each directory's loop. A missing path, or a directory
     * whose listFiles is null, sends nothing.
     */
    public void getAllFiles(String directoryPath, String extraStrs) {
        Vector<AppsBean> fileVector = new Vector();
        File file = new File(directoryPath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Matches names ending with the given extension or with .apk.1; other files
                    // are ignored.
                    if (f.isFile() && (f.getName().endsWith(extraStrs) || f.getName().endsWith(".apk.1"))) {
                        try {
                            Message message = new Message();
                            message.what = 111;
                            android.content.pm.PackageManager pm = getPackageManager();
                            // getPackageArchiveInfo returns null for an archive it cannot parse;
                            // the dereference below then throws into the catch, so that file is
                            // skipped without stopping the walk.
                            android.content.pm.PackageInfo info = pm.getPackageArchiveInfo(f.getPath(), 0);
                            AppsBean oAppInfo = new AppsBean();
                            oAppInfo.setVersionName(info.versionName);
                            oAppInfo.setVersionCode(info.versionCode);
                            PackageUtil.AppSnippet appSnippet = PackageUtil.getAppSnippet(this, info.applicationInfo, f);
                            String name = appSnippet.label.toString();
                            Drawable d = appSnippet.icon;
                            oAppInfo.setDrawableIcon(d);
                            oAppInfo.setLabel(name);
                            oAppInfo.setFilePath(f.getPath());
                            // The bean receives the file's modification time in milliseconds,
                            // which the handler sorts on.
                            Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(f.lastModified());
                            oAppInfo.setFileTime(c.getTimeInMillis());
                            message.obj = oAppInfo;
                            this.mHandler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (f.isDirectory()) {
                        Message message = new Message();
                        message.what = 222;
                        message.obj = f.getPath();
                        this.mHandler.sendMessage(message);
                        getAllFiles(f.getAbsolutePath(), extraStrs);
                    }
                }
                this.mHandler.sendEmptyMessage(333);
            }
        }
    }

    /**
     * Cancels any upload tagged with this activity so its callbacks don't reach the dismissed
     * dialog, then drops queued scan messages and posted toasts from mHandler.
     */
    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        progressDialog.dismiss();
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Integer-only formatting: bytes under 1024 print as B, then KB, MB and GB after repeated
     * division by 1024. For example 500 gives 500B, 2048 gives 2KB, and 1610612736 bytes reach the
     * GB step as 1536, so 1536*100/1024 = 150 prints as 1.50GB.
     */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        }
        size /= 1024;
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        }
        size /= 1024;
        if (size < 1024) {
            size *= 100;
            return String.valueOf(size / 100) + "." + String.valueOf(size % 100) + "MB";
        }
        size = size * 100 / 1024;
        // Pads hundredths below 10 with a zero: 1034 MB gives 103400/1024 = 100, which prints as
        // 1.00GB rather than 1.0GB.
        return String.valueOf(size / 100) + "." + (size % 100 < 10 ? "0" : "") + String.valueOf(size % 100) + "GB";
    }
}
