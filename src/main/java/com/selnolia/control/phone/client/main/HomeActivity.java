/*
 * Runs the home screen for a networked player and rebuilds it whenever a connection succeeds.
 * preInitView asks the player for its supported services, saves their tags and names, and then
 * initView shows either a DeviceFragment or a module fragment. In tablet landscape it also builds
 * an expandable side menu that swaps fragments in a container. While the module view is up,
 * mBallTask polls the player's music and video state and posts codes to a main-looper Handler,
 * which shows or closes floating overlay "balls". ConnectionTool callbacks store the device on the
 * App before the view is rebuilt. When the Play Store is absent, an update check runs after
 * storage permission is granted, and service credentials are fetched on a pool thread.
 */
package com.selnolia.control.phone.client.main;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.AmazonEvent;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.database.DatabaseManager;
import com.zalnorel.mylibrary.dialog.FloatingWindowPermissionsDialog;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.MusicFloatingFunc;
import com.zalnorel.mylibrary.tool.VideoFloatingFunc;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.UpgradeUtil;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.tunein.pad.vm.TuneinVm;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.kelin.apkUpdater.ApkUpdater;
import com.kelin.apkUpdater.UpdateHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnolia.control.file.FileActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.client.adapter.PadExpandableListAdapter;
import com.selnolia.control.phone.client.adapter.PluginAdapter;
import com.selnolia.control.phone.client.bean.MenuBean;
import com.selnolia.control.phone.client.bean.PluginInfo;
import com.kelin.apkUpdater.bean.UpdateApkInfo;
import com.selnolia.control.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.phone.client.dialog.DeviceListPopWindow;
import com.selnolia.control.phone.client.dialog.DevicePowerDialog;
import com.selnolia.control.phone.client.fragment.DeviceFragment;
import com.selnolia.control.phone.client.fragment.ModuleFragment;
import com.selnolia.control.phone.client.fragment.ModuleFragmentLand;
import com.selnolia.control.phone.client.receiver.AppWifiReceiver;
import com.selnolia.control.phone.client.receiver.HomeKeyRecevier;
import com.selnolia.control.phone.client.tool.ConnectionTool;
import com.selnolia.control.phone.client.tool.LandMenuManager;
import com.selnolia.control.phone.database.ZcpDeviceDao;
import com.selnolia.control.phone.module.allsearch.AllSearchActivity;
import com.selnolia.control.phone.module.apps.activity.AppsActivity;
import com.selnolia.control.phone.module.control.activity.ControlActivity;
import com.selnolia.control.phone.module.control.activity.SourceInOutputActivity;
import com.selnolia.control.phone.module.control.dialog.MouseControlDialog;
import com.selnolia.control.phone.module.dsp.activity.DspActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.fragment.PlaybackFragment;
import com.selnolia.control.phone.module.music.fragment.PlaybackFragmentLand;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.poster.main.PosterActivity;
import com.selnolia.control.phone.module.setting.Api.Api;
import com.selnolia.control.phone.module.setting.Api.Constant;
import com.zalnorel.mylibrary.baserx.RxSchedulers;
import com.zalnorel.mylibrary.baserx.RxSubscriber;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.phone.module.share.ShareActivity;
import com.selnolia.control.phone.module.video.activity.Video2Activity;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jcifs.util.Base64;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.Toolc;
import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.others.TaskTimer;

import rx.functions.Func1;

public class HomeActivity extends BaseActivity implements PluginAdapter.OnPluginListener, View.OnClickListener, AddDevicePopWindow.OnAddDeviceListener,
        ConnectionTool.OnZcpConnectionListener,
        DeviceFragment.OnZcpDeviceListener {

    private final String TAG = "HomeActivity";

    /**
     * Built on the first update check that finds a newer, non-skipped version and then reused;
     * onCreate starts the permission request and update check only while this is still null.
     */
    private ApkUpdater apkUpdater;

    /**
     * Runs on the main looper and turns codes posted by mBallTask into overlay show and close
     * calls, so the overlay objects are only touched here.
     */
    private class MyHandler extends Handler {

        /**
         * Codes 1 to 4 carry no payload; code 5 carries the polled MusicState in msg.obj, and
         * handleMessage casts it back without a check.
         */
        static final int MUSIC_BALL_SHOW = 1;
        static final int MUSIC_BALL_GONE = 2;
        static final int VIDEO_BALL_SHOW = 3;
        static final int VIDEO_BALL_GONE = 4;
        static final int CHECK_AMAZON_ACCOUNT = 5;

        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MUSIC_BALL_SHOW:
                    // Without overlay permission the user is asked instead. When the func has not
                    // been fetched yet, this message only fetches it from the App, so the ball
                    // first appears on the next SHOW message.
                    if (!isCanBallShow(HomeActivity.this)) {
                        askFloatingPermission();
                    } else if (musicFloatingFunc != null) {
                        musicFloatingFunc.show(HomeActivity.this, getWindow(),
                                LayoutInflater.from(HomeActivity.this).inflate(R.layout.music_ball, null));
                    } else {
                        musicFloatingFunc = getApp().getMusicFloatingFunc();
                    }
                    break;
                case MUSIC_BALL_GONE:
                    // The null check covers GONE messages that arrive before any SHOW message has
                    // fetched the func from the App.
                    if (musicFloatingFunc != null) {
                        musicFloatingFunc.close(HomeActivity.this);
                    }
                    break;
                case VIDEO_BALL_SHOW:
                    if (!isCanBallShow(HomeActivity.this)) {
                        askFloatingPermission();
                    } else if (videoFloatingFunc != null) {
                        videoFloatingFunc.show(HomeActivity.this, getWindow(),
                                LayoutInflater.from(HomeActivity.this).inflate(R.layout.video_ball, null));
                    } else {
                        videoFloatingFunc = getApp().getVideoFloatingFunc();
                    }
                    break;
                case VIDEO_BALL_GONE:
                    if (videoFloatingFunc != null) {
                        videoFloatingFunc.close(HomeActivity.this);
                    }
                    break;
                case CHECK_AMAZON_ACCOUNT:
                    // Forwards the polled state to showMsg on the main thread; showMsg itself
                    // tolerates null at every level.
                    showMsg((MusicState) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }

        /**
         * Asks once per activity for the overlay permission, unless "floating_window" says not to.
         */
        private void askFloatingPermission() {
            // The dialog is skipped when the "floating_window" preference in "config" is true.
            // Confirming opens this app's details settings with request code 1.
            if (!mIsFloating && !getSharedPreferences("config", MODE_PRIVATE).getBoolean("floating_window", false)) {
                new FloatingWindowPermissionsDialog<>(HomeActivity.this)
                        .setTip(R.string.tip).setMessage(R.string.tip_floating)
                        .setRightButton(R.string.go_to_set_up)
                        .setFloatingWindowOnConfirmListener((v, o) -> startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)), 1))
                        .show();
            }
            // Set whether or not the dialog was shown, so later SHOW messages never ask again
            // while this activity lives.
            mIsFloating = true;
        }
    }

    /**
     * Bound to the main looper, so Runnables and messages posted from pool threads, OkGo callbacks
     * and the ball timer all run on the UI thread.
     */
    private Handler mHandler = new MyHandler(Looper.getMainLooper());

    /**
     * Service list from getSupportServer, read by initDataView and initLandMenuView. It is set
     * only on a code 200 reply, so after a failed request it keeps its earlier value, which is
     * null on the first run.
     */
    private JSONArray data;
    /**
     * Holds whichever of DeviceFragment, ModuleFragment or ModuleFragmentLand initView last added,
     * so a later call can refresh it instead of replacing it.
     */
    private Fragment fragment;//首页主要fragment
    private ConnectionTool mConnectionTool = null;
    /**
     * True while the device picker is shown. It decides what the menu button does and, with
     * mIsViewAdded, whether initView must swap fragments.
     */
    private boolean mIsDeviceShow = false;
    /**
     * Guards setContentView and the listener wiring, so they happen on the first initView call
     * only.
     */
    private boolean mIsViewInitialised = false;
    /**
     * Stays false until the first fragment has been committed into R.id.content.
     */
    private boolean mIsViewAdded = false;
    /**
     * Set by any activity result that carries data other than request 0x0B. Afterwards each
     * onResume re-runs preInitView(false) while the App reports a connection.
     */
    private boolean mIsRequestInit = false;
    private MusicFloatingFunc musicFloatingFunc;
    private VideoFloatingFunc videoFloatingFunc;
    private boolean mIsFloating = false;
    /**
     * Set by an ACTION_VIEW intent. installShareApk consumes it once after an automatic connect
     * and opens ShareActivity with sharePath.
     */
    private boolean mIsShareApk = false;
    private String sharePath = "";
    /**
     * Registered and unregistered only on API 26 and above; both checks have to stay the same.
     */
    private HomeKeyRecevier mInnerReceiver;

    private boolean isSeeComposer = false;
    private boolean isSeeYear = false;
    OnlineConfigBean onlineConfigBean;
    /**
     * Menu contents grouped per top-level entry. Index 1 supplies the music-server children, so it
     * must exist for the landscape menu.
     */
    ArrayList<ArrayList<OnlineConfigBean.DataBean.ContentsBean>> onlineList;
    private PadExpandableListAdapter listAdapter;
    private SwitchFragmentHelper fragmentHelper;
    private SwitchFragmentHelper childFragmentHelper;
    /**
     * While true, the portrait eq button is dimmed and its click is ignored.
     */
    private boolean isVideo = false;
    /**
     * Blocks repeat taps on the settings button until the power-option request has succeeded or
     * failed.
     */
    private boolean isClick = false;

    private ConfirmDialog mConfirmDialog = null;

    /**
     * Cleared two seconds after sendDeviceData's request returns.
     */
    private boolean isBackData = false;

    private String mode;
    private String icon;

    /**
     * Each tick fetches the music state, and the video state only when the video ball is enabled.
     * The music ball needs a state of 2 or 3, no loaded video, the app in the background and the
     * music activity not on top. Example: music_ball true, state 3, no video, app in background →
     * MUSIC_BALL_SHOW; the same with the app in front → MUSIC_BALL_GONE.
     */
    private TaskTimer mBallTask = new TaskTimer() {
        @Override
        protected void onTask() {
            try {
                // Both preferences default to true, so both balls are on unless the user turns
                // them off.
                boolean music_ball = getSharedPreferences("config", MODE_PRIVATE).getBoolean("music_ball", true);
                boolean video_ball = getSharedPreferences("config", MODE_PRIVATE).getBoolean("video_ball", true);
                MusicState musicState = null;
                VideoStatus videoState = null;
                {
                    // Fetched even when the music ball is off, because the message forwarding at
                    // the next step does not depend on the preference; the state is nulled
                    // afterwards.
                    musicState = build("/ZidooMusicControl/v2/getState").getRespose().toObject(MusicState.class);
                    if (musicState != null && musicState.getPlayingMusic() != null) {
                        mHandler.obtainMessage(MyHandler.CHECK_AMAZON_ACCOUNT, musicState).sendToTarget();
                    }
                    if (!music_ball) {
                        musicState = null;
                    }
                }
                if (video_ball) {
                    videoState = build("/SelnoliaVideoPlay/getPlayStatus").getRespose().toObject(VideoStatus.class);
                }
                // A loaded video takes priority: whenever videoState reports a video, the music
                // ball is closed.
                if (musicState != null && (videoState == null || videoState.getVideo() == null)) {
                    final int state = musicState.getState();
                    if (music_ball && (state == 3 || state == 2)) {
                        if (!getApp().getForeground() && !Utils.isMusicActivityTopActivity(HomeActivity.this)) {
                            mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_SHOW);
                        } else {
                            mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                    }
                } else {
                    mHandler.sendEmptyMessage(MyHandler.MUSIC_BALL_GONE);
                }
                // The video ball shows only while a video is loaded and neither the app nor the
                // video activity is in front; every other case closes it.
                if (video_ball && videoState != null) {
                    if (videoState.getVideo() != null) {
                        if (!getApp().getForeground() && !Utils.isVideoActivityTopActivity(HomeActivity.this)) {
                            mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_SHOW);
                        } else {
                            mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                    }
                } else {
                    mHandler.sendEmptyMessage(MyHandler.VIDEO_BALL_GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fetches online service config first, checks for updates only without the Play Store, and
     * resets MusicManager for the current device. It then either builds the view for the stored
     * device or connects to the "spec" extra automatically, and registers the Wi-Fi and
     * system-dialog receivers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initList();

        if (!UpgradeUtil.isGooglePlayStoreInstalled(this)) {
            if (apkUpdater == null) {
                // The global visibility flag is set before the permission prompt, whatever the
                // user answers.
                App.UPDATE_VISIBILITY = true;
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The update check is posted to the main handler only after both
                                // storage permissions are granted; a denial just shows a toast.
                                mHandler.post(() -> checkUpdate());
                            } else {
                                ToastUtil.showToast(this, R.string.msg_permission_denied);
                            }
                        });
            }
        }
        MusicManager.reset(getDevice());
        // An ACTION_VIEW launch is assumed to carry a data Uri; its path is kept until an
        // automatic connect succeeds.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            mIsShareApk = true;
            sharePath = getIntent().getData().getPath();
        }
        String spec = getIntent().getStringExtra("spec");
        mode = getIntent().getStringExtra("model");
        icon = getIntent().getStringExtra("icon");
        Log.i("HomeLog", "onCreate: spec = " + spec);
        String auto = getSharedPreferences("config", MODE_PRIVATE).getString("auto", null);
        String agreement = getSharedPreferences("config", MODE_PRIVATE).getString("agreement", null);
        // Without "spec" the activity shows the device picker, but preInitView returns early and
        // builds nothing when getDevice() is null. With "spec" an automatic connect runs, and if
        // it fails the activity finishes.
        if (spec == null) {
            preInitView(true);
        } else {
            connect(spec, true);
        }
        IntentFilter mFilter = new IntentFilter();
        //监听wi-fi变化的广播(是否打开wi-fi)
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Unregistered in onDestroy. The receiver builds its dialog from the application context.
        registerReceiver(mWifiReceiver, mFilter);
        mInnerReceiver = new HomeKeyRecevier(getApp());
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The exported flag form of registerReceiver is used only from API 26, and onDestroy
        // unregisters behind the same check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(mInnerReceiver, intentFilter, RECEIVER_EXPORTED);
        }
    }

    /**
     * Locks the requested orientation and rewrites the resources' configuration to match
     * OrientationUtil.getOrientation(): true means portrait and false means landscape.
     */
    private void initOrientation() {
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Resources resources = getResources();//获取资源对象
        Configuration config = resources.getConfiguration();
        //竖屏 还是横屏 Configuration.ORIENTATION_LANDSCAPE 横屏  Configuration.ORIENTATION_PORTRAIT 竖屏
        config.orientation = OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        resources.updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * The timestamp query makes every request URL distinct, so an HTTP cache cannot return an old
     * descriptor. The descriptor needs code 200, "enble" true, a newer versionCode and no entry in
     * the skip list before the updater is shown. A missing key throws JSONException, which is
     * caught, and then no dialog appears.
     */
    private void checkUpdate() {
        String url = "https://dl.vendor.example/dac/app/app_update.txt?t=" + System.currentTimeMillis();
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String string, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    if (code == 200 && object.getBoolean("enble")) {
                        String downloadUrl = object.getString("downloadUrl");
                        int versionCode = object.getInt("versionCode");
                        boolean higherVersion = UpgradeUtil.moreHigherVersion(HomeActivity.this, versionCode);
                        if (!higherVersion) {
                            return;
                        }
                        String versionName = object.getString("versionName");
                        int showTime = object.getInt("showTime");
                        String msg = object.getString("updateMsg");
                        // Chinese-language locales get "updateMsg_zh" when it is present; every
                        // other locale keeps "updateMsg".
                        if (Locale.getDefault().getLanguage().startsWith("zh") && object.has("updateMsg_zh")) {
                            msg = object.getString("updateMsg_zh");
                        }

                        // The builder captures this reply's message and versionName, and the
                        // updater is reused afterwards. Its permission callback offers the
                        // unknown-sources settings screen with request code 0x7B.
                        if (apkUpdater == null) {
                            apkUpdater = new ApkUpdater.Builder(HomeActivity.this, (permission, permissionResult) -> {
                                alertDialog = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this)
                                        .setTitle(R.string.permission_denied)
                                        .setMessage(R.string.allow_install_apk)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                                startActivityForResult(intent, 0x7B);
                                            }
                                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setCancelable(false)
                                        .show();
                            })
                                    .setDownloadDialogTitle(getString(R.string.found_new_version))
                                    .setDownloadDialogMessage(msg)
                                    .setCheckWiFiState(false)
                                    .setNotifyTitle(getString(R.string.download_update))
                                    .setCheckDialogTitle(getString(R.string.found_new_version))
                                    .setCheckDialogSubTitle(versionName)
                                    .builder();
                        }

                        UpdateApkInfo updateApkInfo = new UpdateApkInfo();
                        updateApkInfo.setVersionCode(versionCode);
                        updateApkInfo.setVersionName(versionName);
                        updateApkInfo.setDownloadUrl(downloadUrl);
                        updateApkInfo.setUpdateMsg(msg);

                        String skipVersions = UpdateHelper.getSkipVersions(HomeActivity.this);
                        // Stops when the stored skip-version string contains this version code's
                        // digits; nothing is posted to the updater then.
                        if (skipVersions != null && skipVersions.contains("" + versionCode)) {
                            Log.i("HomeLog", "checkUpdate: 跳过这个版本");
                            return;
                        }
                        // The OkGo callback hands the check to the main handler so the updater's
                        // dialogs are created there.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                apkUpdater.check(updateApkInfo);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Holds the last install-permission dialog so onDestroy can dismiss it.
     */
    private androidx.appcompat.app.AlertDialog alertDialog;

    @Override
    public void installApk(boolean result) {
        if (!result) {
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.permission_denied)
                    .setMessage(R.string.msg_permission_denied)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false)
                    .show();
        }
    }

    /**
     * 如果安装了谷歌商店返回true
     */
    private boolean isGooglePlayInstall() {
        boolean isInstall = false;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.android.vending", 0);
            if (packageInfo != null) {
                isInstall = true;
            } else {
                isInstall = false;
            }
        } catch (Exception e) {
            isInstall = false;
        }
        return isInstall;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }


    /**
     * Asks the player which services it supports. Both the success and the error path post
     * initDataView to the main looper, so the view is built even when the request fails. Only a
     * reply that cannot be parsed stops it, because the exception is thrown before the post.
     */
    private void preInitView(boolean isDevice) {
        ZcpDevice device = getDevice();
        if (device == null) {
            return;
        }
        // getSpliceUrl joins the device's address with this path; the device was checked for null
        // just above.
        String url = getSpliceUrl(device, "/ZidooMusicControl/v2/getSupportServer");
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 200) {
                        data = object.getJSONArray("data");
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initDataView(isDevice);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        initDataView(isDevice);
                    }
                });
            }
        });
    }

    /**
     * Joins the tags and names of entries whose parent tag is "musicservice" with commas in list
     * order and saves both lists. Example: tags "a" then "b" give "a,b". Phones and portrait
     * tablets then get initView only, while landscape tablets also get the landscape playback
     * fragment and the side menu.
     */
    private void initDataView(boolean isDevice) {
        List<OnlineConfigBean.DataBean.ContentsBean> onlineList = OnlineUtils.initMusicData(HomeActivity.this, data);
        StringBuilder musicTags = new StringBuilder();
        StringBuilder musicNames = new StringBuilder();
        for (OnlineConfigBean.DataBean.ContentsBean onlineService : onlineList) {
            String parentTag = onlineService.getParentTag();
            String tag = onlineService.getTag();
            if (!TextUtils.isEmpty(parentTag) && parentTag.equals("musicservice")) {
                String name = onlineService.getName();
                // An empty builder marks the first match, so no leading comma is written.
                if (TextUtils.isEmpty(musicTags.toString())) {
                    musicTags.append(tag);
                    musicNames.append(name);
                } else {
                    musicTags.append(",").append(tag);
                    musicNames.append(",").append(name);
                }
            }
        }

        Log.i("OnlineLog", "支持的音乐服务Tags:" + musicTags);

        SPUtil.saveOnlineTags(this, musicTags.toString());//将支持的音乐服务存到本地
        SPUtil.saveOnlineNames(this, musicNames.toString());
        if (OrientationUtil.getOrientation() || OrientationUtil.isPhone(this)) {
            //如果是手机就只有竖屏。手机 或者 平板竖屏
            initView(isDevice);
        } else {
            //平板横屏
            initView(isDevice);
            /**初始化播发页面fragment*/
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.music_control_tag, new PlaybackFragmentLand(), "music_control_tag")
                    .addToBackStack("single")
                    .commit();
            initLandFragment();
        }
    }

    /**
     * Reads the composer and year feature flags before building the menu that depends on them. Any
     * exception, such as a missing contents group, is swallowed, and the menu is left unbuilt.
     */
    private void initLandFragment() {
        try {
            isSeeComposer = SupportedFeaturesUtil.isSeeComposer(this);
            isSeeYear = SupportedFeaturesUtil.isSeeYear(this);
            initLandMenuView(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 平板横屏菜单列表
     */
    private void initLandMenuView(JSONArray data) {
        // Rebuilt from the supported-server list on every call, with composer and year entries
        // depending on the flags just read.
        onlineList = LandMenuManager.initMusicData(this, data, isSeeComposer, isSeeYear);
        SwitchFragmentHelper.init(getSupportFragmentManager());
        ExpandableListView menuList = findViewById(R.id.menu_list);

        /**初始化上一层上个碎片切换帮助类*/
        ArrayList<MenuBean> mainGroup = LandMenuManager.initSelnoliaListData(getDevice());
        fragmentHelper = LandMenuManager.getMenuFragments(isSeeComposer, isSeeYear, getDevice());
        /**初始化二层碎片切换的帮助类*/
        childFragmentHelper = LandMenuManager.initChildHelper(this, getSupportFragmentManager(), onlineList.get(1));
        // Restores the {group, child} pair that savePos stored for this device; a child of -1
        // means a whole group was selected.
        int[] pos = SPUtil.getPadPos(this, getDevice());
        // These selection fields are static on the adapter, so they outlive this activity and
        // every adapter instance reads the same pair.
        PadExpandableListAdapter.lastSelectedGroup = pos[0];
        PadExpandableListAdapter.lastSelectedChild = pos[1];
        listAdapter = new PadExpandableListAdapter(mainGroup, onlineList, this, getDevice());
        menuList.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
            // Tapping the child that is already selected is consumed without reloading its
            // fragment.
            if (PadExpandableListAdapter.lastSelectedGroup == groupPosition && PadExpandableListAdapter.lastSelectedChild == childPosition) {
                return true;
            }
            PadExpandableListAdapter.lastSelectedGroup = groupPosition;
            PadExpandableListAdapter.lastSelectedChild = childPosition;
            listAdapter.notifyDataSetChanged();
            // Local-music groups switch by child index through fragmentHelper, and music-server
            // groups go through onMusicItemClick and childFragmentHelper; the same index means
            // different fragments in each helper.
            if (PadExpandableListAdapter.isLocalMusic(groupPosition, getDevice())) {
                fragmentHelper.switchFragment(childPosition, R.id.fragment_container);
            }
            if (PadExpandableListAdapter.isMusicServer(groupPosition, getDevice())) {

                onMusicItemClick(view, data, onlineList.get(1), childPosition);
            }
            return true;
        });
        menuList.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {
            int fragmentPos = mainGroup.get(groupPosition).getPosition();
            // Groups from index 2 up act as single entries: they switch by their MenuBean position
            // and clear the child to -1. Returning false lets the list still expand or collapse.
            if (groupPosition >= 2 && PadExpandableListAdapter.lastSelectedGroup != groupPosition) {
                PadExpandableListAdapter.lastSelectedGroup = groupPosition;
                PadExpandableListAdapter.lastSelectedChild = -1;
                listAdapter.notifyDataSetChanged();
                fragmentHelper.switchFragment(fragmentPos, R.id.fragment_container);
            }
            return false;
        });
        menuList.setAdapter(listAdapter);
        // Only the first two groups have children, so only they are expanded on restore.
        if (PadExpandableListAdapter.lastSelectedGroup < 2) {
            menuList.expandGroup(PadExpandableListAdapter.lastSelectedGroup);//展开上次选中的组
        }

        // Example: a restored pair {1, 3} loads childFragmentHelper page 3, {0, 2} loads
        // fragmentHelper page 2, and {4, -1} loads fragmentHelper at
        // mainGroup.get(4).getPosition().
        if (PadExpandableListAdapter.lastSelectedChild == -1) {
            int pi = mainGroup.get(PadExpandableListAdapter.lastSelectedGroup).getPosition();
            fragmentHelper.switchFragment(pi, R.id.fragment_container);
        } else {
            if (PadExpandableListAdapter.lastSelectedGroup == 0) {
                fragmentHelper.switchFragment(PadExpandableListAdapter.lastSelectedChild, R.id.fragment_container);
            } else {
                childFragmentHelper.switchFragment(PadExpandableListAdapter.lastSelectedChild, R.id.fragment_container);
            }
        }

    }


    /**
     * Carries the flag computed on checkDeviceHistory's pool thread to the main handler.
     */
    private class SetupDeviceDropdown implements Runnable {

        private boolean show;

        private SetupDeviceDropdown(boolean show) {
            this.show = show;
        }

        @Override
        public void run() {
            setupDeviceDropdown(show);
        }
    }


    private void setupDeviceDropdown(boolean show) {
    }

    /***
     * 初始化高清音乐配置
     */
    public synchronized void initList() {
        try {
            ZcpDevice device = getDevice();
            if (device != null && device.isAbleMusicService()) {
                String onlineConfig = com.zalnorel.mylibrary.utils.SPUtil.getString(this, "config", "onlineConfig", "");
                try {
                    if (!TextUtils.isEmpty(onlineConfig)) {
                        String json = new String(Base64.decode(onlineConfig.substring(5)));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Both HTTP calls below are blocking, so they run on the shared pool instead of
                // the UI thread.
                ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
                    try {
                        String configUrl = getDevice().getConfigUrl();
                        String url;
                        if (!TextUtils.isEmpty(configUrl)) {
                            url = configUrl;
                        } else {
                            url = "https://music.vendor.example/config/musicservice.txt";
                        }
                        // A timestamp query gives each fetch a distinct URL so a cache cannot
                        // serve an old config.
                        String response = Toolc.httpGet(url + "?t=" + System.currentTimeMillis());
                        // An empty reply returns early, so the saved config and
                        // "SupportedFeatures" keep their earlier values.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        // Stored still encoded, the same form the cached read above decodes.
                        com.zalnorel.mylibrary.utils.SPUtil.putString(this, "config", "onlineConfig", response);
                        String json2 = new String(Base64.decode(response.substring(5)));
                        onlineConfigBean = new Gson().fromJson(json2, OnlineConfigBean.class);
                        // The parse result is read on the main thread; onlineConfigBean was
                        // assigned before this post, so the Runnable sees it.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Looks for the first enabled entry tagged "musicservice", applies
                                // its contents, and the break at the end of that entry ends the
                                // outer loop.
                                for (OnlineConfigBean.DataBean bean : onlineConfigBean.getData()) {
                                    if (bean.isEnble()) {
                                        if (!bean.getTag().equals("musicservice")) {
                                            continue;
                                        }
                                        for (OnlineConfigBean.DataBean.ContentsBean contentBean : bean.getContents()) {
                                            String apiTag = contentBean.getTag();
                                            switch (apiTag) {
                                                case "neteasemusic":
                                                    String client = contentBean.getClientID();
                                                    String secrets = contentBean.getSecretsID();
                                                    String enKey = contentBean.getEnkey();
                                                    // Credentials are written only when both id and
                                                    // secret are present, so a partial entry keeps the
                                                    // ones stored before.
                                                    if (!TextUtils.isEmpty(client) && !TextUtils.isEmpty(secrets)) {
                                                        NeteaseCloudConfig.setNeteaseClientId(HomeActivity.this, client);
                                                        NeteaseCloudConfig.setNeteaseClientSecret(HomeActivity.this, secrets);
                                                        NeteaseCloudConfig.setNeteaseEnKey(HomeActivity.this, enKey);
                                                    }
                                                    break;
                                                case "tuneInradio":
                                                    boolean is_encryption = contentBean.isEncryption();
                                                    String client_id = contentBean.getClientID();
                                                    String secrets_id = contentBean.getSecretsID();
                                                    if (!TextUtils.isEmpty(client_id) && !TextUtils.isEmpty(secrets_id)) {
                                                        TuneinConfig.setTuneinEncryption(HomeActivity.this, is_encryption);
                                                        TuneinConfig.setTuneinClientId(HomeActivity.this, client_id);
                                                        TuneinConfig.setTuneinClientSercret(HomeActivity.this, secrets_id);
                                                    }
                                                    break;
                                                case "tidal":
                                                case "qobuz":
                                                case "deezer":
                                                case "amazon":
                                                case "idagio":
                                                case "highresaudio":
                                                    // Filled once per process from the device's duuid
                                                    // with colons turned into hyphens, e.g. "aa:bb:cc"
                                                    // becomes "aa-bb-cc"; a UUID that is already set is
                                                    // kept.
                                                    if (TextUtils.isEmpty(OnlineApi.UUID)) {
                                                        String duuid = getDevice().getDuuid();
                                                        if (!TextUtils.isEmpty(duuid)) {
                                                            OnlineApi.UUID = duuid.replaceAll(":", "-");
                                                        }
                                                    }
                                                    break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        });


                        // On any failure "none" is stored, so readers of "SupportedFeatures" still
                        // find a value. The local String named data here is not the data field.
                        try {
                            String ss = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getDeviceSupportedFeatures");
                            Response execute = OkGo.<String>get(ss).execute();
                            JSONObject object = new JSONObject(execute.body().string());
                            String data = object.getJSONArray("data").toString();
                            if (TextUtils.isEmpty(data)) {
                                com.zalnorel.mylibrary.utils.SPUtil.putString(this, "config", "SupportedFeatures", "none");
                            } else {
                                com.zalnorel.mylibrary.utils.SPUtil.putString(this, "config", "SupportedFeatures", data);
                            }
                        } catch (Exception e) {
                            com.zalnorel.mylibrary.utils.SPUtil.putString(this, "config", "SupportedFeatures", "none");
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call sets the orientation layout and wires buttons. Module views then query the
     * DAC output list for the source button, and the title is set from the device. The
     * device-history check runs next, and the content fragment is swapped only when the kind
     * changes, which also starts or stops mBallTask.
     */
    private void initView(boolean isDevice) {
        if (!mIsViewInitialised) {
            mIsViewInitialised = true;
            if (OrientationUtil.getOrientation() || OrientationUtil.isPhone(this)) {
                setContentView(R.layout.activity_home_p);
                // Search is offered only when the player's app code is at least 165, but its click
                // listener is set in every case.
                if (getDevice().getAppCode() >= 165) {
                    findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
                }
                findViewById(R.id.search_layout).setOnClickListener(v -> {
                    startActivity(new Intent(HomeActivity.this, AllSearchActivity.class));
                });
            } else {
                setContentView(R.layout.activity_home_land);
            }
            findViewById(R.id.mouse).setVisibility(View.VISIBLE);
            findViewById(R.id.mouse).setOnClickListener(this);
            findViewById(R.id.menu).setOnClickListener(this);
            findViewById(R.id.settings).setOnClickListener(this);
            findViewById(R.id.source).setOnClickListener(this);
            // dsp and eq exist only in some layouts, hence the null checks. They are visible only
            // in portrait and when the device reports that setting.
            if (findViewById(R.id.dsp) != null) {
                findViewById(R.id.dsp).setOnClickListener(this);
                findViewById(R.id.dsp).setVisibility(getDevice().isHasDspSetting() && OrientationUtil.getOrientation() ? View.VISIBLE : View.GONE);
            }
            if (findViewById(R.id.eq) != null) {
                findViewById(R.id.eq).setOnClickListener(this);
                findViewById(R.id.eq).setVisibility(getDevice().isHasEqSetting() && OrientationUtil.getOrientation() ? View.VISIBLE : View.GONE);
            }
            findViewById(R.id.title).setOnClickListener(this);
            findViewById(R.id.back).setOnClickListener(this);
        }
        // Only the module view uses the source button. An empty or missing output list hides it,
        // portrait then shows it anyway, and a failed request hides it.
        if (!isDevice) {
            Api.getInstance().getSourceList(this, Constant.getServiceUrl(this) + "/SystemSettings/dacSettings/getDacOutputList").map(new Func1<SourceListBean, SourceListBean>() {
                @Override
                public SourceListBean call(SourceListBean sourceListBean) {
                    return sourceListBean;
                }
            }).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<SourceListBean>(this) {
                @Override
                protected void _onNext(SourceListBean sourceListBean) {
                    try {
                        findViewById(R.id.source).setVisibility((sourceListBean.getData() != null && !sourceListBean.getData().isEmpty()) ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        findViewById(R.id.source).setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                    if (OrientationUtil.getOrientation()) {
                        /**竖屏 直接显示音频输出源按钮*/
                        findViewById(R.id.source).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void _onError(String message) {
                    findViewById(R.id.source).setVisibility(View.GONE);
                }
            });
        }

        ZcpDevice device = getDevice();
        // No device shows "disconnected"; otherwise a non-empty rename wins over the device name.
        if (device == null) {
            ((TextView) findViewById(R.id.title)).setText(R.string.disconnected);
        } else if (TextUtils.isEmpty(device.getReName())) {
            ((TextView) findViewById(R.id.title)).setText(device.getName());
        } else {
            ((TextView) findViewById(R.id.title)).setText(device.getReName());
        }
        checkDeviceHistory();
        // When the same kind of fragment is already shown, a module fragment only reloads its list
        // and a DeviceFragment is left as it is.
        if (mIsViewAdded && mIsDeviceShow == isDevice) {
            if (fragment != null) {
                if (fragment instanceof ModuleFragment) {
                    ((ModuleFragment) fragment).initList();
                }
                if (fragment instanceof ModuleFragmentLand) {
                    ((ModuleFragmentLand) fragment).initList();
                }
            }
        } else {
            mIsViewAdded = true;
            FrameLayout content = (FrameLayout) findViewById(R.id.content);
            String tag;
            if (isDevice) {
                DeviceFragment df = new DeviceFragment();
                df.setOnZcpDeviceListener(this);
                fragment = df;
                // The device picker stops overlay polling; the module view below schedules it with
                // (1000, 1000).
                mBallTask.cancel();
                tag = "device";
            } else {
                //竖屏模块fragment
                if (OrientationUtil.getOrientation()) {
                    fragment = ModuleFragment.newInstance(mode, icon);
                } else {
                    fragment = ModuleFragmentLand.newInstance(mode, icon);
                }

                mBallTask.schedule(1000, 1000);
                tag = "module";
            }
            // The first fragment is added and later ones replace it. State loss is allowed because
            // this can run from network callbacks after state has been saved.
            if (content.getChildCount() == 0) {
                getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, tag).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).commitAllowingStateLoss();
            }
        }
        // Recorded after the swap so the next call can compare against it.
        mIsDeviceShow = isDevice;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    /**
     * The flag is true when the database holds a device whose uuid differs from the current one,
     * or holds any device when the current one has no uuid. Example: current U with saved {U}
     * gives false, and saved {U, V} gives true. It is handed to the main handler.
     */
    private void checkDeviceHistory() {
        ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
            ZcpDevice device = getDevice();
            String uuid = null;
            if (device != null) {
                uuid = device.getUuid();
            }
            boolean flag = false;
            List<ZcpDevice> list = DatabaseManager.getSession().getZcpDeviceDao().loadAll();
            if (uuid != null) {
                // true when a saved device other than the current one exists
                for (ZcpDevice zcpDevice : list) {
                    if (!uuid.equals(zcpDevice.getUuid())) {
                        flag = true;
                        break;
                    }
                }
            } else if (!list.isEmpty()) {
                flag = true;
            }
            mHandler.post(new SetupDeviceDropdown(flag));
        });
    }

    private void checkConfiguration() {
        preInitView(false);
    }

    /**
     * Request code 0 is the one onActivityResult reads as a scanned code.
     */
    private void startAction(Class<?> clazz) {
        startActivityForResult(new Intent(this, clazz), 0);
    }

    /**
     * The tool is created once and reused. With auto set, a failed connect finishes the activity
     * through onConnectFail.
     */
    private void connect(String spec, boolean auto) {
        if (mConnectionTool == null) {
            mConnectionTool = new ConnectionTool(this);
            mConnectionTool.setOnZcpConnectionListener(this);
        }
        mConnectionTool.connect(spec, auto);
    }

    /**
     * In portrait the eq button is dimmed to half alpha while a video is active, and onClick
     * ignores it; this assumes the portrait layout has an eq view.
     */
    public void isVideo(boolean f) {
        isVideo = f;
        if (OrientationUtil.getOrientation()) {
            findViewById(R.id.eq).post(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.eq).setAlpha(f ? 0.5f : 1);
                }
            });
        }
    }

    @Override
    public void onPlugin(PluginInfo plugin) {
        // Dispatches on the plugin's description string resource; an unknown resource does
        // nothing.
        switch (plugin.getDescribe()) {
            case R.string.apps_describe:
                startActivity(new Intent(this, AppsActivity.class));
                break;
            case R.string.file_describe:
                startActivity(new Intent(this, FileActivity.class));
                break;
            case R.string.music_describe:
                startActivity(new Intent(this, MusicActivity.class));
                break;
            case R.string.player_describe:
                startActivity(new Intent(this, Video2Activity.class));
                break;
            case R.string.poster_describe:
                startActivity(new Intent(this, PosterActivity.class));
                break;
            case R.string.remote_describe:
                startActivity(new Intent(this, ControlActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
            case R.id.back:
                finish();
                break;
            case R.id.dsp:
                startActivity(new Intent(this, DspActivity.class));
                break;
            case R.id.eq:
                if (isVideo) return;
                startActivity(new Intent(this, DspActivity.class).putExtra("isDSP", false));
                break;
            case R.id.menu:
                // In the device view the menu button opens the add-device popup; otherwise it
                // opens DeviceActivity with request code 1.
                if (mIsDeviceShow) {
                    showMenuPop(v);
                } else {
                    startActivityForResult(new Intent(this, DeviceActivity.class), 1);
                }
                break;
            case R.id.mouse:
                new MouseControlDialog(this, getDevice()).show();
                break;
            case R.id.settings:
                // Only one power-option request is allowed at a time; both callbacks clear the
                // flag.
                if (isClick) return;
                isClick = true;
                OkGo.<String>get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getPowerOption")).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        isClick = false;
                        // The raw reply body is passed to the power dialog.
                        new DevicePowerDialog(HomeActivity.this, getDevice(), s).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        isClick = false;
                        // When the player does not answer, a dialog offers a network boot through
                        // DeviceFragment.bootDevice for the current device.
                        new ConfirmDialog(HomeActivity.this).setTip("")
                                .setMessage(String.format(HomeActivity.this.getString(R.string.net_boot_tip), HomeActivity.this.getString(R.string.selnolia_player)))
                                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConform(View view, Object o) {
                                        DeviceFragment.bootDevice(getDevice());
                                    }
                                }).setRightButton(R.string.net_boot).show();
                    }
                });
                // Runs as soon as the click is handled, separately from the OkGo request above.
                MusicManager.getAsync().getPowerOption();
                break;
            case R.id.source:
                startActivity(new Intent(this, SourceInOutputActivity.class));
                break;
        }
    }

    /**
     * Offsets are in dp scaled by screen density. Example: at density 2 the device view uses mode
     * 3 with an x offset of -240 px and a y offset of 18 px.
     */
    private void showMenuPop(View v) {
        float scale = getResources().getDisplayMetrics().density;
        int mode = 0;
        int offsetX = (int) (-88 * scale);
        if (mIsDeviceShow) {
            mode = 3;
            offsetX = (int) (-120 * scale);
        }
        AddDevicePopWindow addDevice = new AddDevicePopWindow(this, mode, mIsDeviceShow);
        addDevice.setOnAddDeviceListener(this);
        addDevice.showAsDropDown(v, offsetX, (int) (9 * scale));
    }

    /**
     * Choosing the device that is already current (same uuid) only shows a toast; any other saved
     * device starts a manual connect to its host.
     */
    private void showDeviceListPop(View v) {
        float scale = getResources().getDisplayMetrics().density;
        int offsetX = (int) (20 * scale);
        DeviceListPopWindow devicePop = new DeviceListPopWindow(this, getDevice());
        devicePop.setOnSavedDeviceListener(new DeviceListPopWindow.OnSavedDeviceListener() {
            @Override
            public void onSavedDeviceClick(ZcpDevice device) {
                ZcpDevice current = getApp().getDevice();
                if (current != null && current.getUuid() != null && current.getUuid().equals(device.getUuid())) {
                    toast(HomeActivity.this.getString(R.string.connect_success, device.getHost()));
                } else {
                    connect(device.getHost(), false);
                }
            }

            @Override
            public void onClear() {
                setupDeviceDropdown(false);
            }
        });

        devicePop.showAsDropDown(v, offsetX, (int) (4 * scale));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 200) {
            Log.d(TAG, "onActivityResult: tunein");
            TuneinVm tuneinVm = new ViewModelProvider(this).get(TuneinVm.class);
            if (data == null) {
                tuneinVm.getLoginUri().postValue(null);
            } else {
                Uri data1 = data.getData();
                tuneinVm.getLoginUri().postValue(data1);
            }
            return;
        }
        if (data != null) {
            if (requestCode == 0x0B) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            mIsRequestInit = true;
            String spec = data.getStringExtra("spec");
            if (spec != null) {
                if (requestCode == 0) {
                    // A scanned text without an IP address shows the invalid-code toast and does
                    // not connect.
                    String ip = Utils.findIpAddress(spec);
                    if (ip == null) {
                        toast(R.string.msg_qr_code_invalid);
                    } else {
                        connect(ip, false);
                    }
                } else {
                    preInitView(false);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Reloads the view after a result activity only while the App still reports a connection.
        if (mIsRequestInit && getApp().isConnected()) {
            preInitView(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        if (getDevice() != null) {
            PadExpandableListAdapter.lastDevice = getDevice().getMac();
        }
        getSharedPreferences("config", MODE_PRIVATE).edit().putLong("children_lock_time",0).apply();
        mBallTask.cancel();
        MusicManager.stop();
        if (mConnectionTool != null) {
            mConnectionTool.cancel();
        }
        unregisterReceiver(mWifiReceiver);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            unregisterReceiver(mInnerReceiver);
        }
        if (getApp() != null) {
            getApp().setDevice(null);
        }
        savePos();
        LandMenuManager.destroy(fragmentHelper, childFragmentHelper);
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Saves the static {group, child} pair keyed by device; initLandMenuView reads it back.
     */
    private void savePos() {
        int[] pos = new int[]{PadExpandableListAdapter.lastSelectedGroup, PadExpandableListAdapter.lastSelectedChild};
        SPUtil.savePadPos(this, getDevice(), pos);
    }

    /**
     * Runs on a new thread because get() blocks. After the request it sleeps two seconds before
     * clearing isBackData, and an exception leaves the flag set.
     */
    private void sendDeviceData(boolean isOk) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.v("AmazonLog", "sendDeviceData -- start");
                    build("/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s", isOk).get();
                    Log.v("AmazonLog", "sendDeviceData --- end");
                    Thread.sleep(2000);
                    isBackData = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * All player requests in this activity go through this method, so they target whatever device
     * is current at call time.
     */
    public HttpRequestBuilder build(String uri, Object... params) {
        return Utils.build(getDevice(), uri, params);
    }

    @Override
    public void onAddDeviceItemClick(int position) {
        switch (position) {
            case 0:
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                break;
            case 1:
                if (mIsDeviceShow) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("device");
                    if (fragment instanceof DeviceFragment) {
                        ((DeviceFragment) fragment).research();
                    }
                } else {
                    startActivityForResult(new Intent(this, DeviceActivity.class), 1);
                }
                break;
            case 2:
                new EditDialog<Object>(this).setTitleRes(R.string.add_manually).setHint(R.string.hint_addr).setInputType(EditorInfo.TYPE_CLASS_PHONE)
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object data, String text) {
                                if (!Utils.isIpAddress(text)) {
                                    toast(R.string.msg_ip_invalid);
                                    return false;
                                }
                                connect(text, false);
                                return true;
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onConnected(ZcpDevice device, boolean auto) {
        // A saved record with the same uuid keeps its stored fields and gets the new host. The
        // fresh device is kept apart through setMyDevice, and an unknown device is used as it is.
        ZcpDevice replace = DatabaseManager.getSession().getZcpDeviceDao().queryBuilder().where(ZcpDeviceDao.Properties.Uuid.eq(device.getUuid())).unique();
        if (replace == null) {
            getApp().setDevice(device);
        } else {
            replace.setHost(device.getHost());
            getApp().setDevice(replace);
            getApp().setMyDevice(device);
        }
        // Automatic connects build the view and open a pending shared APK. Manual connects reload
        // the view as a module and show a success toast.
        if (auto) {
            checkConfiguration();
            installShareApk();
        } else {
            preInitView(false);
            toast(this.getString(R.string.connect_success, device.getHost()));
        }
    }

    private void installShareApk() {
        // The flag is cleared first, so each shared file opens ShareActivity at most once.
        if (mIsShareApk) {
            mIsShareApk = false;
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("path", sharePath);
            startActivity(intent);
        }
    }

    @Override
    public void onConnectFail(boolean auto, boolean cancel) {
        // Only a failed automatic connect closes the activity; a failed manual connect leaves the
        // current screen.
        if (auto) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the path is stored here; ShareActivity opens on the next automatic connect.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            mIsShareApk = true;
            sharePath = intent.getData().getPath();
        }
        super.onNewIntent(intent);
    }

    private AppWifiReceiver mWifiReceiver = new AppWifiReceiver() {
        @Override
        protected Dialog showDialog() {
            // Built on the application context, not on this activity.
            return new ConfirmDialog(getApplicationContext())
                    .setTip(R.string.tip_wifi_disable)
                    .setMessage(R.string.msg_wifi_disable)
                    .setRightButton(R.string.go_to_set_up)
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConform(View v, Object data) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
        }
    };

    @Override
    public void onCancelConnect() {
        finish();
    }

    @Override
    public void onDevice(ZcpDevice device) {
        connect(device.getHost(), false);
    }

    @Override
    protected void onStop() {

        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onBackPressed() {
        if (!OrientationUtil.getOrientation()) {
            try {
                List<Fragment> oldFragments = getSupportFragmentManager().getFragments();
                int lastPos = oldFragments.size() - 1;
                if (!LandMenuManager.isMenuFragment(oldFragments.get(lastPos))) {
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(0, R.anim.right_out)
                            .remove(oldFragments.get(lastPos)).commitAllowingStateLoss();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            new ConfirmDialog(this).setMessage(R.string.exit_tip)
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConform(View v, Object data) {
                            HomeActivity.this.finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
            if (musicFloatingFunc != null) {
                musicFloatingFunc.close(this);
                musicFloatingFunc = null;
            }
            if (videoFloatingFunc != null) {
                videoFloatingFunc.close(this);
                videoFloatingFunc = null;
            }
            finish();
        }

    }

    public void setMenuVis(boolean b) {
        findViewById(R.id.menu).setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the UI thread so callers on other threads may use it. Portrait finds the player by
     * container id as PlaybackFragment, while landscape finds it by tag as PlaybackFragmentLand,
     * each with its own background view.
     */
    public void setBackground(Music music) {
        runOnUiThread(() -> {
            if ((OrientationUtil.getOrientation() || OrientationUtil.isPhone(this))) {
                /**竖屏*/
                PlaybackFragment fragment = (PlaybackFragment) getSupportFragmentManager().findFragmentById(R.id.music_control_tag);
                ImageView imageView = findViewById(R.id.background);
                MusicImageLoader.create(fragment).music(music)
                        .placeholder(R.drawable.shape_home_device)
                        .error(R.drawable.shape_home_device)
                        .loadAlbum()
                        .transform(new AlbumBgdTransformation(this))
                        .into(imageView);
            } else {
                /**横屏*/
                PlaybackFragmentLand fragment = (PlaybackFragmentLand) getSupportFragmentManager().findFragmentByTag("music_control_tag");
                ImageView imageView = findViewById(R.id.background_play_fragment);
                MusicImageLoader.create(fragment).music(music)
                        .placeholder(R.drawable.shape_home_device)
                        .error(R.drawable.shape_home_device)
                        .loadAlbum()
                        .transform(new AlbumBgdTransformation(this))
                        .into(imageView);
            }

        });
    }

    /**设置播放面板背景*/
    public void setBackground(String data) {
        runOnUiThread(() -> {
            if ((OrientationUtil.getOrientation() || OrientationUtil.isPhone(this))) {
                /**竖屏*/
                ImageView imageView = findViewById(R.id.background);
                Glide.with(this)
                        .load(data)
                        .placeholder(R.drawable.shape_home_device)
                        .error(R.drawable.shape_home_device)
                        .transform(new AlbumBgdTransformation(this))
                        .into(imageView);
            } else {
                /**横屏*/
                ImageView imageView = findViewById(R.id.background_play_fragment);
                Glide.with(this)
                        .load(data)
                        .placeholder(R.drawable.shape_home_device)
                        .error(R.drawable.shape_home_device)
                        .transform(new AlbumBgdTransformation(this))
                        .into(imageView);
            }

        });
    }



    /**
     * Title rows are headers and load nothing. childPosition indexes both the contents list and
     * childFragmentHelper's pages, so the two must stay in the same order.
     */
    private void onMusicItemClick(View view, JSONArray data, List<OnlineConfigBean.DataBean.ContentsBean> contentsList, int childPosition) {
        if (contentsList.get(childPosition).isTitle()) {
            return;
        }
        /**切换界面Fragment*/
        childFragmentHelper.switchFragment(childPosition, R.id.fragment_container);
    }


    /**
     * Posts an event tagged "meg" only when the state, its playing track and that track's message
     * all exist; a null at any level returns quietly.
     */
    private void showMsg(MusicState mMusicState) {
        if (mMusicState == null) return;
        try {
            Music music = mMusicState.getPlayingMusic();
            if (music == null) return;
            Music.MessageBean messageBean = music.getAmazonMusicMsg();
            if (messageBean == null) return;
            EventBus.getDefault().post(new AmazonEvent("meg", messageBean));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
