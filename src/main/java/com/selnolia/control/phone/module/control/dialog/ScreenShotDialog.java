/*
 * Fetches a screenshot from a device over HTTP, shows it in a dialog and lets the user save it to
 * shared storage. onCreate starts a Glide load whose success callback stores the bitmap in
 * screenImg and posts it to the ImageView through the caller's Handler. The save button checks the
 * storage permission, then writes screenImg, so a save needs the load to have finished first.
 * Android 11 and later save through MediaStore and earlier versions write a JPEG file directly.
 * Both save methods return 2 on success and -1 on an exception, and only 2 counts as success.
 */
package com.selnolia.control.phone.module.control.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 屏幕截图
 */

public class ScreenShotDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ZcpDevice device;
    private Handler handler;
    /**
     * Null until the load succeeds; the save step treats null as still loading.
     */
    private Bitmap screenImg = null;

    public ScreenShotDialog(ZcpDevice device, Context context, Handler handler) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.device = device;
        this.handler = handler;
        setContentView(R.layout.dialog_screenshot);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView screenshot = findViewById(R.id.screenshot);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.right_button).setOnClickListener(this);
        // The time-based signature gives each opening a new cache key, so Glide fetches a fresh
        // screenshot instead of reusing a cached one; the request may take up to 60 seconds.
        RequestOptions options = new RequestOptions()
                .signature(new ImageSignatureKey("screen", System.currentTimeMillis()))
                .timeout(60 * 1000)
                .error(R.drawable.video_default_background)
                .centerInside();
        // The URL is built from the device's host and port.
        Glide.with(context).asBitmap().apply(options).load(String.format("http://%s:%s/SelnoliaControlCenter/getScreenShot", device.getHost(), device.getPort())).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                ToastUtil.showToast(context, R.string.operate_fail);
                // Returning false lets Glide carry on with its normal failure handling after the
                // toast.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The bitmap is kept for saving, and the view update goes through the handler so
                // it runs on that handler's thread; returning true marks the result as handled.
                screenImg = resource;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        screenshot.setImageBitmap(screenImg);
                    }
                });
                return true;
            }
        }).submit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a Screenshots folder at the external storage
     * root, named from the current time to the second, then asks the media scanner to index it.
     * result starts at 1 and becomes 2 only after the write and broadcast finish. An exception
     * returns -1 at once, and the finally block closes the stream. Two saves within the same
     * second get the same name, and the later write replaces the earlier file.
     */
    public int saveImageToGallery(Bitmap bmp) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "Screenshots");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long millis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = format.format(new Date(millis));
        String appPngName = formattedDate + ".jpg";
        FileOutputStream fos = null;
        int result = 1;
        try {
            File file = new File(appDir, appPngName);
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            result += 1;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Inserts a MediaStore row under Pictures/Screenshots, writes the PNG through the row's URI,
     * then publishes it; returns 2 on success and -1 after any IOException.
     */
    public int saveImageToMediaStore(Context mContext, Bitmap bitmap) {
        Long mill = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = format.format(new Date(mill));
        String appPngName = String.format("Screenshots_%s.png", formattedDate);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Screenshots");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, appPngName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore dates are in seconds, so the millisecond clock is divided by 1000.
        values.put(MediaStore.Images.Media.DATE_ADDED, mill / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, mill / 1000);
        // The expiry is one day ahead: 24*60*60*1000 = 86,400,000 ms is added before converting to
        // seconds.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (mill + 24 * 60 * 60 * 1000) / 1000);
        // IS_PENDING=1 keeps the entry hidden from other apps while the bytes are written.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = mContext.getContentResolver();
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri uri = resolver.insert(external, values);
        int result = 1;
        try (OutputStream outputStream = resolver.openOutputStream(uri)) {
            // A false from compress is turned into an IOException so it takes the same cleanup
            // path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Failed to compress");
            }
            result += 1;
            // After clear, the update sends only the two changed columns: pending is cleared and
            // the expiry removed, so the image becomes visible and permanent.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // The half-written row is deleted so no pending entry is left behind.
            resolver.delete(uri, null, null);
            Log.d("Exception", e.toString());
            result = -1;
        }
        return result;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                cancel();
                break;
            case R.id.right_button:
                // Saving always goes through the permission check, including on Android 11 and
                // later where the MediaStore path is used.
                checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * On API 23 and up, collects the permissions not yet granted; if any remain, it asks the
     * hosting Activity for them (context must be an Activity) with request code 0X87 and returns
     * without saving. The save therefore happens only on a later tap once the grant is in place.
     * Below API 23 it saves straight away.
     */
    private void checkPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needRequestPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                // 逐个判断你需要的权限是否已经通过
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(permission);
                }
            }
            if (!needRequestPermissionList.isEmpty()) {
                // 请求权限方法
                String[] array = needRequestPermissionList.toArray(new String[]{});
                ((Activity) context).requestPermissions(array, 0X87);
                return;
            }
        }
        // 到这里就表示已经将动态权限申请完了
        onPermissionRequestSuccess();
    }

    /**
     * Picks the save path by SDK level, with R (API 30) as the split, and closes the dialog only
     * when the save returns 2; a null screenImg means the image has not arrived, so it asks the
     * user to wait.
     */
    private void onPermissionRequestSuccess() {
        if (screenImg != null) {
            boolean isAndroid11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            int ret = isAndroid11 ? saveImageToMediaStore(context, screenImg) : saveImageToGallery(screenImg);
            if (ret == 2) {
                ToastUtil.showToast(context, R.string.operate_success);
                dismiss();
            } else {
                ToastUtil.showToast(context, R.string.operate_fail);
            }
        } else {
            ToastUtil.showToast(context, R.string.please_wait);
        }
    }
}
