/*
 * Shows a screenshot fetched over HTTP from a remote device, and lets the user either save it to
 * the phone's picture storage or close the dialog. onCreate starts an asynchronous Glide load. Its
 * listener stores the bitmap in screenImg and posts the display step through the supplied Handler.
 * Tapping the right button runs a write-permission check, which either asks the Activity for the
 * permission and stops, or saves screenImg straight away. The save path depends on the Android
 * version: MediaStore insertion from API 30, or a direct file write below it; both report 2 for
 * success and -1 for failure.
 */
package com.selnolia.control.old.phone.module.control.dialog;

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
import android.text.format.DateUtils;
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
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScreenShotDialog extends Dialog implements View.OnClickListener{

    /**
     * Used for Glide, toasts, the content resolver and broadcasts. The permission request casts it
     * to Activity, so it must be one whenever that path runs.
     */
    private Context context;
    private ZcpDevice device;
    /**
     * Receives the UI updates that the Glide listener callbacks post, so the toast and the
     * ImageView change run through this handler.
     */
    private Handler handler;
    /**
     * Stays null until the load succeeds; onPermissionRequestSuccess checks it to decide between
     * saving and asking the user to wait.
     */
    private Bitmap screenImg=null;
    public ScreenShotDialog(ZcpDevice device, final Context context, Handler handler) {
        super(context, R.style.Old_DefaultDialog);
        this.context=context;
        this.device=device;
        this.handler=handler;
        // The layout is set in the constructor so that the findViewById calls in onCreate find
        // their views.
        setContentView(R.layout.old_app_dialog_screenshot);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ImageView screenshot=findViewById(R.id.screenshot);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.right_button).setOnClickListener(this);
        // The signature takes the current time in milliseconds. The timeout is 60000 ms, or 60
        // seconds. The error drawable is used when loading fails, and centerInside scales the
        // image to fit without cropping.
        RequestOptions options=new RequestOptions()
                .signature(new ImageSignatureKey("screen", System.currentTimeMillis()))
                .timeout(60000)
                .error(R.drawable.old_app_video_default_background)
                .centerInside();
        // submit() runs the load without a view target, so the bitmap reaches the ImageView only
        // through the listener below.
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(String.format("http://%s:%s/SelnoliaControlCenter/getScreenShot", device.getHost(), device.getPort()))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context,R.string.old_app_operate_fail);
                            }
                        });
                        // Failure is reported through a toast posted on the handler, and returning
                        // false leaves Glide's own failure handling in place.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Stored before posting, so a save can use the bitmap even before the
                        // posted display runs. Returning true tells Glide the listener has
                        // consumed the resource.
                        screenImg=resource;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                screenshot.setImageBitmap(screenImg);
                            }
                        });
                        return true;
                    }
                })
                .submit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * Writes bmp as a JPEG at quality 100 into a Screenshots folder under the external storage
     * root, named with the pattern yyyy-MM-dd HH:mm:ss plus .jpg. Returns 2 after writing,
     * flushing and broadcasting a media scan, or -1 if opening or writing throws.
     */
    public int saveImageToGallery( Bitmap bmp) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(root, "Screenshots");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long dateadd= System.currentTimeMillis();
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateadd))+".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Saves bmp as a PNG through MediaStore into Pictures/Screenshots, named Screenshots_ plus the
     * formatted time. Returns 2 on success; on an IOException it deletes the inserted entry and
     * returns -1.
     */
    public int saveImageToGallery2(Context context, Bitmap bmp) {
        long dateadd= System.currentTimeMillis();
        String fileName = String.format("Screenshots_%s.png",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateadd)));
        // 设置保存参数到ContentValues中
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Screenshots");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // MediaStore date columns hold seconds, hence the division of the millisecond clock by
        // 1000.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, dateadd / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, dateadd / 1000);
        // While IS_PENDING is 1, the entry is hidden from other apps. The expiry one day ahead
        // lets the system remove it if it is never finished.
        contentValues.put(MediaStore.MediaColumns.DATE_EXPIRES, (dateadd + DateUtils.DAY_IN_MILLIS) / 1000);
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();
        // 设置文件参数到ContentValues中
        Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            try (OutputStream out = resolver.openOutputStream(insert)){
                final boolean result = bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                // compress signals failure by returning false, so that case is turned into an
                // IOException to reach the cleanup in the catch block.
                if(!result){
                    throw new IOException("Failed to compress");
                }
            }
            // 更新ContentValues中的文件状态
            contentValues.clear();
            // Clearing the pending flag and the expiry publishes the image and keeps the system
            // from purging it.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(insert, contentValues, null, null);
            return 2;
        } catch (IOException e) {
            // Removes the partly written entry so no pending image is left behind.
            resolver.delete(insert, null, null);
            Log.d("Exception", e.toString());
            return -1;
        }
    }

    @Override
    public void onClick(View v) {
        // Left closes the dialog; right starts the save by way of the permission check.
        if (v.getId()==R.id.left_button){
            cancel();
        }else if (v.getId()==R.id.right_button){
            //申请读写SD卡权限
            checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }
    /***
     * 权限处理
     */
    private void checkPermissions(String... permissions) {
        // Before Android 6 permissions are granted at install time, so the check is skipped and
        // saving runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> missingPermissions = new ArrayList<>();
            for (String permission : permissions) {
                int permissionState = context.checkSelfPermission(permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
            // If any permission is missing, a request with code 135 goes to the Activity and this
            // call returns without saving. The user's answer arrives at the Activity's permission
            // callback with that code.
            if (!missingPermissions.isEmpty()) {
                ((Activity) context).requestPermissions(missingPermissions.toArray(
                        new String[0]), 135);
                return;
            }
        }
        onPermissionRequestSuccess();
    }
    private void onPermissionRequestSuccess(){
        // A null bitmap means the load has not finished or has failed, so the user is only asked
        // to wait.
        if (screenImg!=null){
            int result;
            // From API 30 the MediaStore path is used; older versions write the file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                result=saveImageToGallery2(context,screenImg);
            }else {
                result= saveImageToGallery(screenImg);
            }
            // On success the dialog closes; on failure it stays open so the user can try again.
            if (result==2){
                ToastUtil.showToast(context,R.string.old_app_operate_success);
                dismiss();
            }else {
                ToastUtil.showToast(context,R.string.old_app_operate_fail);
            }
        }else {
            ToastUtil.showToast(context,R.string.old_app_please_wait);
        }
    }
}
