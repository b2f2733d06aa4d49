/*
 * Runs a barcode scan screen built on ZXing types, with a camera preview and a viewfinder overlay.
 * The hasSurface flag decides whether onResume opens the camera at once or waits for
 * surfaceCreated. Once the camera opens, a CaptureActivityHandler is built with this activity as
 * its CaptureObserver, and it reaches this screen through handleDecode, drawViewfinder,
 * handMessage and getViewfinderView. onPause drops the handler and surfaceDestroyed closes the
 * camera, so each resume starts a fresh handler. A decode gives sound and vibration, then hands
 * back the decoded text as the "spec" extra and finishes.
 */
package com.selnolia.control.phone.client.main;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.qr.camera.CameraManager;
import com.selnolia.control.phone.client.qr.decode.CaptureActivityHandler;
import com.selnolia.control.phone.client.qr.decode.CaptureObserver;
import com.selnolia.control.phone.client.qr.decode.InactivityTimer;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureObserver,View.OnClickListener
{
    /**
     * 扫描正确后的震动时间
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Both start null and onResume resets them to null; initCamera passes them unchanged to the
     * handler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    /**
     * Up to 4 streams at once on the voice-call audio stream; the sound loaded in onCreate lives
     * here until onDestroy releases the pool.
     */
    private SoundPool mSoundPool= new SoundPool(4, AudioManager.STREAM_VOICE_CALL, 5);
    /**
     * 扫描声音
     */
    private int mSoundId;
    /**
     * 取景框
     */
    private ViewfinderView mFinderView;
    /**
     * 是否有预览
     */
    private  boolean hasSurface;
    /**
     * 扫描处理
     */
    private  CaptureActivityHandler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        //初始化CameraManager
        CameraManager.init();
        mFinderView  = findViewById(R.id.vfv);
        findViewById(R.id.bt_back).setOnClickListener(this);
        // Only surfaceCreated sets this true and only surfaceDestroyed clears it; onResume reads
        // it to choose between opening the camera now or waiting for the callback.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        mSoundId = mSoundPool.load(this, R.raw.sd, 1); // 载入音频流，返回一ID
        // Camera access is requested through the base class; onShowDialogTipUserGoToAppSetting
        // supplies the texts for its go-to-settings dialog.
        checkPermissions(Manifest.permission.CAMERA);
    }

    @Override
    protected void onShowDialogTipUserGoToAppSetting() {
        showDialogTipUserGoToAppSetting(R.string.camera_permission_denied, R.string.msg_allow_camera);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.sf_capture);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();//获取surface
        //判断是否初始化
        if (hasSurface)
        {
            // The surface outlived the pause because surfaceDestroyed did not run, so the camera
            // can be opened right away.
            initCamera(surfaceHolder);
        }
        else
        {
            //实现callback.surfaceCreated()
            surfaceHolder.addCallback(this);
        }
        //初始化
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (handler != null)
        {
            // The reference is dropped after quitSynchronously so the next initCamera builds a new
            // handler instead of keeping the stopped one.
            handler.quitSynchronously();
            handler = null;
        }
    }

    @Override
    protected void onDestroy()
    {
        // After release the pool and mSoundId can no longer play, so this runs only at final
        // teardown.
        inactivityTimer.shutdown();
        mSoundPool.release();
        super.onDestroy();
    }

    /**
     * 初始化摄像头
     */
    private void initCamera(SurfaceHolder surfaceHolder)
    {
        try
        {
            //surfaceHolder初始化
            CameraManager.get().openDriver(surfaceHolder);
        }
        catch (IOException e)
        {
            // If opening the driver throws either exception the method returns early, so no
            // handler is created for this surface.
            return;
        }
        catch (RuntimeException e)
        {
            return;
        }
        // A handler is built only when none exists; since onPause nulls it, each resume that opens
        // the camera gets a new one.
        if (handler == null)
        {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        //是否创建
        if (!hasSurface)
        {
            // The flag is set before opening the camera so a later onResume reuses this surface
            // directly.
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // Cleared so the next onResume registers for surfaceCreated instead of opening the camera
        // on a surface that is gone.
        hasSurface = false;
        //释放摄像头
        CameraManager.get().closeDriver();
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        mSoundPool.play(mSoundId, 1, 1, 0, 0, 1); // 开始播放
        // getSystemService may return null, hence the check; vibration lasts VIBRATE_DURATION, 200
        // ms.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
        Class<?> activity;
        // true picks HomeActivity and false HomeLandActivity; the intent only carries the result
        // through setResult and is never started here.
        if(OrientationUtil.getOrientation()){
            activity = HomeActivity.class;
        }else{
            activity = HomeLandActivity.class;
        }
        Intent intent = new Intent(this, activity);
        intent.putExtra("spec",result.getText());
        // Result code 0 equals RESULT_CANCELED; DeviceActivity.onActivityResult ignores the code
        // and reads "spec" whenever the data intent is non-null.
        setResult(0,intent);
        finish();
    }

    @Override
    public void drawViewfinder() {
        mFinderView.drawViewfinder();
    }

    @Override
    public void handMessage(Message message) {
        // Needs the handler from initCamera; onPause sets it to null until the camera opens again.
        handler.sendMessage(message);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return mFinderView;
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click closes the screen without
        // setResult, leaving the caller null data.
        finish();
    }
}
