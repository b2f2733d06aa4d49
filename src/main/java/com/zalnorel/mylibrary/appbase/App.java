/*
 * Application subclass that holds process-wide state: the static context, the current ZcpDevice
 * and the floating-ball helpers. onCreate sets the context, prepares the database and OkGo,
 * creates the music and video helpers, and registers a lifecycle callback that closes them.
 * setDevice saves a device to preferences, records its host for auto-connection and stores it in
 * the database on a background thread. showMouseFloat either offers floating-window permission or
 * shows the mouse ball, whose click opens a mouse-control dialog.
 */
package com.zalnorel.mylibrary.appbase;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.dialog.DialogFactory;
import com.zalnorel.mylibrary.dialog.FloatingWindowPermissionsDialog;
import com.zalnorel.mylibrary.task.TaskThread;
import com.zalnorel.mylibrary.tool.MusicFloatingFunc;
import com.zalnorel.mylibrary.tool.MyHttpLoggingInterceptor;
import com.zalnorel.mylibrary.tool.RemoteFloatingFunc;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.tool.VideoFloatingFunc;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.selnolia.control.phone.database.ZcpDeviceDao;

import java.util.Stack;
import java.util.logging.Level;

public class App extends Application {


    public static final String UUID = "uuid";
    public static final String MUSIC_DIR_TRACK_VIEWPORT = "music_dir_track_viewport";
    public static final String CONFIG = "config";
    public static final String KEEP_SCREEN_ON = "keep_screen_on";
    public static final String AUTO_CONNECTION = "auto";
    public static final String CONNECT_SPEC = "spec";
    public static Fragment lastFragment;


    public static final int ZCP_PORT = 9529;

    /**
     * Static, so every reference to App shares one current device. Null means not connected, and
     * release sets it back to null.
     */
    public static ZcpDevice mDevice;

    public static boolean UPDATE_VISIBILITY = false;
    /**
     * Assigned in onCreate. Static helpers here and in OrientationUtil read it, so calls made
     * before that see null.
     */
    public static Context context;
    public static final String APP_VIBRATOR = "vibrator";
    public static final String CHILDREN_LOCK_TIME = "children_lock_time";
    public static final String MUSIC_BALL = "music_ball";
    public static final String VIDEO_BALL = "video_ball";
    public static final String MOUSE_FLOATING = "mouse_float";
    public static final String APP_VOL_CONTROL = "vol_control";
    public static final String VIDEO_TITLE = "video_title";
    public static final String FLOATING_WINDOW = "floating_window";
    public static final String AGREEMENT = "agreement";
    public static final String ACTIVITY_START = "start";
    private MusicFloatingFunc musicFloatingFunc;
    private VideoFloatingFunc videoFloatingFunc;
    private RemoteFloatingFunc remoteFloatingFunc;
    private RemoteFloatingFunc mouseFloatingFunc;
    /**
     * Set once the permission branch of showMouseFloat has run and never reset here, so the
     * permission dialog is offered at most once per process.
     */
    private boolean mIsFloating;
    private boolean isForeground;
    /**
     * release pops and finishes every activity in this stack while holding the stack's monitor.
     */
    public final Stack<Activity> mActivityStack = new Stack<>();
    private ActivityLifecycleCallbacks mLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // When the resumed activity is the video or music activity, the matching floating ball
            // is closed.
            if (videoFloatingFunc != null && Utils.isVideoActivityTopActivity(activity)) {
                videoFloatingFunc.close();
            }
            if (musicFloatingFunc != null && Utils.isMusicActivityTopActivity(activity)) {
                musicFloatingFunc.close();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so static helpers that read App.context work from this point
        // on.
        context = this;
        DatabaseManager.init(this);
        initOkGo();
        musicFloatingFunc = new MusicFloatingFunc();
        videoFloatingFunc = new VideoFloatingFunc();
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    /**
     * When nothing is held in memory, this falls back to the device saved in preferences without
     * storing it into mDevice. isConnected therefore still reports false, and the next call reads
     * preferences again.
     */
    public ZcpDevice getDevice() {
        if (mDevice == null) {
            ZcpDevice device = SPUtil.getDevice(getApplicationContext());
            if (device != null) {
                Log.i("zxs", "getDevice: 从SP中提取的Device信息");
                return device;
            }
        }
        return mDevice;
    }

    /**
     * Updates only preferences and memory, unlike setDevice, which also touches the
     * auto-connection host and the database. A null clears the in-memory device but leaves the
     * saved one.
     */
    public void setMyDevice(ZcpDevice device) {
        if (device != null) {
            SPUtil.putDevice(getApplicationContext(), device);
        }
        mDevice = device;
    }

    public void setDevice(ZcpDevice device) {
        if (device != null) {
            SPUtil.putDevice(getApplicationContext(), device);
        }
        mDevice = device;
        if (device != null) {
            // The host is written under AUTO_CONNECTION only when it differs from the value
            // already stored.
            String db = getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getString(AUTO_CONNECTION, null);
            if (device.getHost() != null && !device.getHost().equals(db)) {
                getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putString(AUTO_CONNECTION, device.getHost()).apply();
            }
            // The database work runs on its own thread. A device is matched by UUID: a match has
            // its row id copied so that update overwrites that row, otherwise a new row is
            // inserted. Either way connectTime becomes the current time.
            new TaskThread<ZcpDevice>(device) {
                @Override
                protected void onRun(ZcpDevice device) {
                    ZcpDeviceDao dao = DatabaseManager.getSession().getZcpDeviceDao();
                    ZcpDevice dbDevice = null;
                    try {
                        // A failed lookup is only logged and then treated as no match, which leads
                        // to an insert.
                        dbDevice = dao.queryBuilder().where(ZcpDeviceDao.Properties.Uuid.eq(device.getUuid())).unique();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    device.setConnectTime(System.currentTimeMillis());
                    if (dbDevice == null) {
                        dao.insert(device);
                    } else {
                        device.setId(dbDevice.getId());
                        dao.update(device);
                    }
                }
            }.start();
        }
    }

    public boolean isConnected() {
        // Only the in-memory device counts. A device that getDevice can still read from
        // preferences does not.
        return mDevice != null;
    }

    public MusicFloatingFunc getMusicFloatingFunc() {
        return musicFloatingFunc;
    }

    public VideoFloatingFunc getVideoFloatingFunc() {
        return videoFloatingFunc;
    }



    public void setMouseFloatingFunc(RemoteFloatingFunc mouseFloatingFunc) {
        this.mouseFloatingFunc = mouseFloatingFunc;
    }

    public RemoteFloatingFunc getMouseFloatingFunc() {
        return mouseFloatingFunc;
    }

    private void initOkGo() {
        //必须调用初始化
        OkGo.init(this);
        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor("zxs");
        loggingInterceptor.setPrintLevel(MyHttpLoggingInterceptor.Level.BODY);                                                 //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.WARNING);                           //log颜色级别，决定了log在控制台显示的颜色
        try {
            // Caching is switched off for OkGo requests. A failure here is only logged, so startup
            // carries on.
            OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE).setCacheTime(-1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activities from the top of the stack down, then forgets the in-memory device.
     * The copy saved in preferences stays, so getDevice can still return it.
     */
    public void release() {
        //清空所有activity对象
        synchronized (mActivityStack) {
            while (!mActivityStack.isEmpty()) {
                mActivityStack.pop().finish();
            }
            mActivityStack.clear();
        }
        //清空设备对象
        mDevice = null;
    }

    public static boolean isMouseFloating() {
        // Stored as the string "1" or "0". Anything but "1", including the absent default, means
        // off.
        return SPUtil.getString(context, CONFIG, MOUSE_FLOATING, "0").equals("1");
    }

    public static void setMouseFloating(boolean open) {
        SPUtil.putString(context, CONFIG, MOUSE_FLOATING, open ? "1" : "0");
    }

    /**
     * Does nothing unless a device, in memory or saved, reports isNewphone. If
     * BaseActivity.isCanBallShow is false, the dialog appears only while the FLOATING_WINDOW flag
     * is unset, and confirming opens this app's system details page with request code 1. Otherwise
     * the ball is inflated from float_mouse on first use or shown again, and its click listener is
     * replaced on every call.
     */
    public void showMouseFloat(BaseActivity activity) {
        if (getDevice() != null && getDevice().isNewphone()) {
            if (!BaseActivity.isCanBallShow(this)) {
                if (!mIsFloating) {
                    SharedPreferences floating_config = getSharedPreferences(CONFIG, MODE_PRIVATE);
                    if (!floating_config.getBoolean(FLOATING_WINDOW, false)) {
                        new FloatingWindowPermissionsDialog<>(activity)
                                .setTip(R.string.tip)
                                .setMessage(R.string.remote_float_tip)
                                .setFloatingWindowOnConfirmListener((v, bean) -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    activity.startActivityForResult(intent, 1);
                                })
                                .show();
                    }
                    mIsFloating = true;
                } else {
                    mIsFloating = true;
                }
            } else {
                if (mouseFloatingFunc == null) {
                    mouseFloatingFunc = new RemoteFloatingFunc();
                    mouseFloatingFunc.show(this, activity.getWindow(), LayoutInflater.from(this).inflate(R.layout.float_mouse, null));
                    setMouseFloatingFunc(mouseFloatingFunc);
                }else {
                    mouseFloatingFunc.show();
                }
                mouseFloatingFunc.setListener(new RemoteFloatingFunc.OnShowListener() {
                    @Override
                    public void click() {
                        // The dialog class is named by string and built by DialogFactory from the
                        // activity and the current device. A null result is skipped.
                        Dialog dialog = DialogFactory.createDialog(activity, getDevice(), "com.selnolia.control.phone.module.control.dialog.MouseControlDialog");
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                });
            }
        }
    }

    public void hideMouseFloat() {
        // Closes the ball but keeps the helper, so the next showMouseFloat shows it again instead
        // of inflating a new one.
        if (mouseFloatingFunc != null) {
            mouseFloatingFunc.close();
        }
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    public boolean getForeground() {
        return isForeground;
    }
}
