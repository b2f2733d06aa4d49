/*
 * Lists APK files found on external storage and uploads a chosen one over HTTP to the connected
 * device. Once storage permission is confirmed, startScan runs getAllFiles on a new thread. That
 * method walks folders recursively and posts Messages to mHandler: 111 carries a parsed AppsBean,
 * 222 the folder being entered, and 333 the end of a folder's loop. The handler runs on the main
 * thread, adds to apkList (which AppsAdapter reads by reference) and refreshes the list. Tapping a
 * row's install button calls saveToInternet, whose progress fills the LoadingDialog; onDestroy
 * stops the walk and cancels queued messages and uploads.
 */
package com.selnolia.control.phone.module.share;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.bean.AppsBean;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;
import com.selnolia.control.phone.module.share.adapter.AppsAdapter;
import com.selnolia.control.phone.module.share.dialog.LoadingDialog;
import com.selnolia.control.phone.module.share.tool.PackageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Response;

public class ShareActivity extends BaseActivity {

    /**
     * Forwards install-button taps to the upload; long presses return false so they are not
     * consumed.
     */
    AppsAdapter.ItemListener oItemListener = new AppsAdapter.ItemListener() {

        @Override
        public void onItemClick(View v, AppsBean appsBean) {
            saveToInternet(appsBean.getFilePath());//上传到设备
        }

        @Override
        public boolean onItemLongClick(View v, List<AppsBean> appsBeenList, int position) {
            return false;
        }
    };
    private SwipeRecycler apk_list;
    private TextView scaning_path;
    private TextView scan_title;
    private AppsAdapter arrayAdapter;
    private List<AppsBean> apkList = new ArrayList<>();
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private LoadingDialog progressDialog;
    /**
     * Written on the main thread in onDestroy and read by the scanning thread before each entry;
     * volatile makes the change visible to that thread.
     */
    private volatile boolean scanStopped;

    /**
     * Created during field initialization on the main thread, so it binds to the main looper and
     * may touch views; the message codes come only from getAllFiles.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111: {
                    AppsBean appsBean = (AppsBean) msg.obj;
                    apkList.add(appsBean);
                    // Re-sorts the whole list on every addition, newest lastModified first: times
                    // 300 then 500 end up ordered 500, 300.
                    Collections.sort(apkList, new Comparator<AppsBean>() {
                        @Override
                        public int compare(AppsBean o1, AppsBean o2) {
                            return Long.compare(o2.getFileTime(), o1.getFileTime());
                        }
                    });
                    arrayAdapter.notifyDataSetChanged();
                    break;
                }
                case 222: {
                    String path = (String) msg.obj;
                    scan_title.setText(R.string.share_scaning);
                    scaning_path.setText(path);
                    break;
                }
                // Sent at the end of every getAllFiles call, nested ones included, so the title
                // can show scanned between folders until the next 222 sets it back.
                case 333: {
                    scan_title.setText(R.string.share_scaned);
                    scaning_path.setText("");
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_share);
        apk_list = (SwipeRecycler) findViewById(R.id.apk_list);
        scaning_path = (TextView) findViewById(R.id.scaning_path);
        scan_title = (TextView) findViewById(R.id.scan_title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText(R.string.share_title);
        arrayAdapter = new AppsAdapter(apkList, apk_list);
        arrayAdapter.setListener(oItemListener);
        apk_list.setAdapter(arrayAdapter);
        // Either starts the scan at once or leaves it to onRequestPermissionsResult.
        verifyStoragePermissions(this);

        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getString(R.string.share_upload_msg));
        progressDialog.setTitle(getString(R.string.share_uploading));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void startScan() {
        scaning_path.setText(R.string.share_upload_start_scan);
        // The walk does file IO and APK parsing, so it runs off the main thread; no reference to
        // the thread is kept, and only scanStopped ends it early.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getAllFiles(Environment.getExternalStorageDirectory().getPath(), ".apk");
            }
        }).start();
    }

    private void saveToInternet(String sharePath) {
        progressDialog.show();
        try {
            String host = getDevice().getHost()+":18888";
            host = "http://" + host;
            File file = new File(sharePath);
            // The file is sent under an empty field name next to fallback=1; the tag lets
            // onDestroy cancel this request.
            PostRequest request = (PostRequest) OkGo.post(host).tag(this)
                    .params("fallback",1)
                    .params("", file)
                    .isMultipart(true);       // 强制使用multipart/form-data表单传文件
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    progressDialog.dismiss();
                    toast(R.string.success);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    progressDialog.dismiss();
                    toast(R.string.operate_fail);
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long speed) {
                    progressDialog.setSize(getPrintSize(currentSize) + "/" + getPrintSize(totalSize));
                    progressDialog.setSpeed(getPrintSize(speed) + "/s");
                    // Byte counts are cast to int for the progress bar, so current and max are
                    // both in bytes.
                    progressDialog.setProgress((int) currentSize);
                    progressDialog.setProgressMax((int) (totalSize));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void verifyStoragePermissions(Activity activity) {
        try {
            // Only the write permission is checked; if it is missing, both are requested and the
            // scan waits for the reply.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                startScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] paramArrayOfString, int[] paramArrayOfInt) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only the first result, read access in PERMISSIONS_STORAGE order, is checked; a
            // refusal or an empty result closes the screen, since nothing can be listed.
            if (paramArrayOfInt.length > 0 && paramArrayOfInt[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the walk, then drops queued 111/222/333 messages so none reach the views after
        // destruction, and cancels uploads tagged with this activity.
        scanStopped = true;
        mHandler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * 遍历指定的目录下的所有apk文件
     *
     * @param path     源文件夹
     * @param fileType 文件类型
     */
    public void getAllFiles(String path, String fileType) {
        Vector<String> listFileNames = new Vector<String>();
        //源文件夹
        File pathFile = new File(path);
        // A missing folder, or one whose listing fails, ends this call without sending 333.
        if (!pathFile.exists()) {
            return;
        }
        //源文件夹中的所有文件
        File[] files = pathFile.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Every recursion level checks the flag, so a stop unwinds the whole walk without
            // further messages.
            if (scanStopped) {
                return;
            }
            // Names ending in .apk.1 are accepted too, whatever fileType is.
            if (file.isFile() && (file.getName().endsWith(fileType) || file.getName().endsWith(".apk.1"))) {
                //可能需要耗时操作
                try {
                    Message message = new Message();
                    message.what = 111;
                    PackageManager pm = getPackageManager();
                    // If parsing throws, including a null dereference on a result it could not
                    // read, the catch skips only this file.
                    PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
                    AppsBean appsBean = new AppsBean();
                    appsBean.setVersionName(packageInfo.versionName);
                    appsBean.setVersionCode(packageInfo.versionCode);
                    PackageUtil.AppSnippet labels = PackageUtil.getAppSnippet(this, packageInfo.applicationInfo, file);
                    CharSequence label = labels.label;
                    appsBean.setDrawableIcon(labels.icon);
                    appsBean.setLabel(label.toString());
                    appsBean.setFilePath(file.getPath());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(file.lastModified());
                    // The Calendar round trip yields the same milliseconds as lastModified; the
                    // value feeds the handler's newest-first sort.
                    appsBean.setFileTime(calendar.getTimeInMillis());

                    message.obj = appsBean;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (file.isDirectory()) {
                // Reports the folder before descending depth first, so the status line shows where
                // the walk is.
                Message message = new Message();
                message.what = 222;
                message.obj = file.getPath();
                mHandler.sendMessage(message);

                getAllFiles(file.getAbsolutePath(), fileType);
            }
        }
        mHandler.sendEmptyMessage(333);
    }

    /**
     * Formats a byte count in steps of 1024: 500 gives 500B, 1536 gives 1KB, and 5,500,000 gives
     * 5371 KB, then 5 MB, printed as 5.0MB. The MB value is already whole, so its decimal is 0.
     */
    public static String getPrintSize(long size) {
        //如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
        }
        //如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
        //因为还没有到达要使用另一个单位的时候
        //接下去以此类推
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            //因为如果以MB为单位的话，要保留最后1位小数，
            //因此，把此数乘以100之后再取余
            size = size * 100;
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + "MB";
        } else {
            //否则如果要以GB为单位的，先除于1024再作同样的处理
            size = size * 100 / 1024;
            return String.valueOf((size / 100)) + "."
                    + (size % 100 < 10 ? "0" : "") + String.valueOf((size % 100)) + "GB";
        }
    }
}
