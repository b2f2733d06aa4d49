/*
 * Shows the live picture of a remote device inside a SurfaceView, surrounded by media, navigation
 * and volume controls. Half a second after the surface is created, an HTTP request to port 9529
 * with mode=1 returns the stream port, IP and video size. The fragment then resizes the view to
 * that aspect ratio and starts a Scrcpy session, which draws onto the surface and receives touch
 * and proximity input. When the surface is destroyed or a socket check fails, closeService sends
 * mode=0 with the port and stops the session. Playback state arrives through onStateChanged, which
 * picks video control through VideoPresenter or music control through MusicManager and keeps the
 * volume slider in step.
 */
package com.selnolia.control.phone.module.remotescreen;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnorel.bluetooth.utils.OrientationUtil;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.remotescreen.view.VerticalSeekBar;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.mvp.VideoPresenter;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.control.phone.tool.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own proximity-sensor listener and as the click handler for the navigation and volume
 * buttons; initView registers both.
 */
public class RemoteScreenFragment extends Fragment implements SensorEventListener, View.OnClickListener {
    private static final String TAG = "RemoteScreenFragment";
    /**
     * Set to false by checkSocketConnection once a session's socket is confirmed connected.
     */
    public boolean first_time = true;
    // 内容容器
    private RelativeLayout content;

    private ImageButton close;

    //距离传感器的sensor manager对象
    SensorManager sensorManager;

    private SurfaceView surfaceView;
    private Scrcpy scrcpy;
    private Surface surface;
    // 显示画面的宽度和高度
    private int surfaceWidth;
    private int surfaceHeight;
    //请求设备的地址及端口号
    private String serverAdr = "";
    /**
     * Stream port from the mode=1 response, 0 until one arrives; it is sent back in the mode=0
     * request.
     */
    private int port;
    private long timestamp = 0;
    /**
     * Main-thread handler for the delayed start, the debounced volume sends and UI updates;
     * closeService clears all of its pending callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True until the delayed start task runs and set again by surfaceDestroyed; a mode=1 response
     * that arrives while it is true is not used for a session.
     */
    private boolean isFirst = true;
    private View mContentView;
    private View mView;
    /**
     * Decides whether the back arrow is shown; initView reads it from the arguments and falls back
     * to this field.
     */
    private boolean isApp = false;
    private ImageView volume_icon;
    private TextView tv_volum;
    private VerticalSeekBar volume_seek;
    private LinearLayout ll_volume;
    /**
     * Volume step size taken from the device's volume data; seek bar positions are multiplied by
     * it to get device volumes.
     */
    private int mMargin;
    /**
     * The last scheduled volume send, kept so the next slider change can cancel it before it runs.
     */
    private VolumeRunnable mVolumeRunnable;
    /**
     * Carries one target volume to MusicManager; it is static, so it holds no reference to the
     * fragment.
     */
    static class VolumeRunnable implements Runnable{
        int volume;

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
            MusicManager.getAsync().setDevicesVolume(volume);
        }
    }
    private ZcpDevice mDevice;

    private VideoPresenter mPresenter;
    /**
     * Non-null while the device last reported a video; onClick then routes previous, play and next
     * to VideoPresenter instead of MusicManager.
     */
    private VideoStatus.VideoBean videoBean;
    private boolean audioPlaying = false;
    private boolean videoPlaying = false;
    /**
     * Runs the blocking getPlayStatus calls from onStateChanged off the main thread.
     */
    private ExecutorService videoThreadPool = Executors.newCachedThreadPool();

    /**
     * Only the host argument is stored, so isApp stays false and the back arrow is hidden.
     */
    public static RemoteScreenFragment newInstance(String host) {
        RemoteScreenFragment fragment = new RemoteScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("host", host);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static RemoteScreenFragment newInstance(String host, boolean isApp) {
        RemoteScreenFragment fragment = new RemoteScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("host", host);
        bundle.putBoolean("isApp", isApp);
        fragment.setArguments(bundle);
        // isApp is set on the field and in the arguments, so a fragment recreated by the system
        // keeps it.
        fragment.isApp = isApp;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_surface, container, false);
        initView();
        return mContentView;
    }

    /**
     * Runs from onCreateView, where isAdded holds. It resets MusicManager to the application's
     * device, builds the presenter, finds and wires the views, and adds the surface callback near
     * the end, after the listeners the callback relies on are in place.
     */
    private void initView() {
        Log.d(TAG, "initView: ");
        if (!isAdded()){
            return;
        }
        // The host argument only seeds serverAdr; the mode=1 response replaces it.
        serverAdr = getArguments().getString("host");
        isApp = getArguments().getBoolean("isApp", isApp);
        MusicManager.reset(((App)App.context).getDevice());
        mPresenter = new VideoPresenter(getDevice());
        ImageView back = mContentView.findViewById(R.id.iv_back);
        if (back != null){
            back.setVisibility(isApp ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> {
                // commitNow removes this fragment right away and plays R.anim.right_out as the
                // exit animation.
                requireActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.right_out).remove(this).commitNow();
            });
        }
        surfaceView = (SurfaceView) mContentView.findViewById(R.id.decoder_surface);
        surfaceView.setZOrderOnTop(false);
        content = mContentView.findViewById(R.id.rl_surface_content);
        volume_seek = (VerticalSeekBar) mContentView.findViewById(R.id.volume_seek);
        volume_icon = mContentView.findViewById(R.id.volume_icon);
        tv_volum = mContentView.findViewById(R.id.tv_volum);
        ll_volume = mContentView.findViewById(R.id.ll_volume);
        mContentView.findViewById(R.id.volume_down).setOnClickListener(this);
        mContentView.findViewById(R.id.volume_up).setOnClickListener(this);
        volume_seek.setOnSeekBarChangeListener(onSeekBarChangeListener);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        surface = holder.getSurface();
        setDisplayNdTouch();

        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // The listener is registered here and in surfaceCreated, and unregistered only in closeService.
        sensorManager.registerListener(this, lightSensor,SensorManager.SENSOR_DELAY_NORMAL);
        close = mContentView.findViewById(R.id.close);
        close.setOnClickListener(v ->{
            showDialog();
        });
        holder.addCallback(callback);
        mContentView.findViewById(R.id.nav_play).setOnClickListener(this);
        mContentView.findViewById(R.id.nav_next).setOnClickListener(this);
        mContentView.findViewById(R.id.nav_previous).setOnClickListener(this);
        mContentView.findViewById(R.id.nav_home).setOnClickListener(this);
        mContentView.findViewById(R.id.ib_back).setOnClickListener(this);
    }

    /**
     * Confirming finishes the whole host activity, not just this fragment. On dismissal the
     * listener repaints the window background and re-applies the immersive sticky fullscreen
     * flags, which hide the navigation and status bars again.
     */
    private void showDialog(){
        ConfirmDialog<Object> confirmDialog = new ConfirmDialog<>(requireActivity()).setMessage(R.string.sure_exit);
        confirmDialog.setOnConfirmListener((view, o) -> {
            requireActivity().finish();
        });
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                View decorView = requireActivity().getWindow().getDecorView();
                decorView.setBackgroundColor(requireContext().getResources().getColor(R.color.tidal_bg_color_2));
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });
        confirmDialog.show();
    }

    /**
     * Ties the session to the surface lifecycle: creation starts it, a change checks its socket,
     * and destruction closes it.
     */
    SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
            Log.i("zxs", "surfaceCreated: ");
            // Registers again on each surface creation, because closeService unregisters the
            // listener when the surface is destroyed.
            sensorManager.registerListener(RemoteScreenFragment.this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
            // closeService's removeCallbacksAndMessages cancels this 500 ms delay, so a surface
            // destroyed within that time never sends mode=1.
            mHandler.postDelayed(()->{
                isFirst = false;
                ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The response body is read as JSON with port, ip, videoWidth and
                        // videoHeight; a missing field throws JSONException and no session starts.
                        OkGo.get("http://" + serverAdr + ":9529/SelnoliaControlCenter/setcastmode?mode=" + 1)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {

                                            JSONObject jsonObject = new JSONObject(s);
                                            int port = jsonObject.getInt("port");
                                            String ip = jsonObject.getString("ip");
                                            if (isFirst) {
                                                // surfaceDestroyed ran after the request went out; the cast started for it is closed again.
                                                OkGo.get("http://" + ip + ":9529/SelnoliaControlCenter/setcastmode?mode=" + 0 + "&port=" + port)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(String s, Call call, Response response) {

                                                            }
                                                        });
                                                return;
                                            }
                                            // A change in width or height triggers a resize.
                                            if (Scrcpy.screenWidth != jsonObject.getInt("videoWidth")
                                                    || Scrcpy.screenHeight != jsonObject.getInt("videoHeight")){
                                                Scrcpy.screenWidth = jsonObject.getInt("videoWidth");
                                                Scrcpy.screenHeight = jsonObject.getInt("videoHeight");
                                                // changeVideoSize reads the static size fields, so
                                                // it has to run after both assignments.
                                                changeVideoSize();
                                            }
                                            // Later requests, including the mode=0 close, go to
                                            // the address the device reported, not to the original
                                            // host.
                                            serverAdr = ip;
                                            RemoteScreenFragment.this.port = port;
                                            // Each usable response creates a new Scrcpy, and the
                                            // field is set before start so the touch, sensor and
                                            // lifecycle handlers reach it.
                                            scrcpy = new Scrcpy(RemoteScreenFragment.this.port);
                                            scrcpy.start(surfaceHolder.getSurface(), serverAdr);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                    }
                });
            },500);

        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            Log.i("zxs", "surfaceChanged: ");
            checkSocketConnection();
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
            Log.i("zxs", "surfaceDestroyed: ");
            // Clearing the handler stops a start that has not run yet; setting isFirst afterwards
            // makes any mode=1 response still in flight close its cast.
            closeService();
            isFirst = true;
        }
    };
    private boolean isCanChangeProgress = true;

    /**
     * Resolves the device once: first the application's current device, then the one saved in
     * SharedPreferences. The result is cached in mDevice, later calls return it unchanged, and the
     * method returns null when neither source has a device.
     */
    public ZcpDevice getDevice() {
        // 先走Application
        if (mDevice == null){
            ZcpDevice appDevice = ((App) App.context).getDevice();
            if (appDevice != null) {
                mDevice = appDevice;
            } else {
                // 最后走SharedPreferences
                ZcpDevice spDevice = SPUtil.getDevice(App.context);
                if (spDevice != null) {
                    Log.i("zxs", "getDevice: 从SP中提取的Device信息");
                    mDevice = spDevice;
                    return spDevice;
                }
            }
        }
        return mDevice;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = getView();
        // The first pre-draw comes after layout, so the view's width and height are set by then.
        // The listener removes itself, so sizing happens once, and returning true lets the frame
        // draw.
        mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                changeVideoSize();
                mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Polls the session captured at call time on a pool thread, up to 50 times 100 ms apart, about
     * five seconds in all. If every check fails, num reaches 0 and closeService runs on the main
     * thread; a success on any attempt, even the 50th, leaves num above 0.
     */
    private void checkSocketConnection() {

        // Captured locally so that a later reassignment or clearing of scrcpy does not affect this
        // poll.
        Scrcpy current = scrcpy;
        ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
            if (current != null) {
                int num = 50;
                while (num != 0) {
                    if (current.checkSocketConnection())
                        break;
                    --num;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (num == 0)
                    mHandler.post(() -> closeService());
                else
                    first_time = false;

            }

        });
    }

    /**
     * Fits the remote video's aspect ratio into the available area and sizes the container and the
     * SurfaceView to match. When OrientationUtil reports true, the full screen size is used;
     * otherwise the fragment's root view size is used. Exceptions, such as requireActivity on a
     * detached fragment, are printed and the layout is left unchanged.
     */
    public void changeVideoSize() {
        try {
            int toolbar_height = Utils.dip2px(App.context, 55);
            int width;
            int height;
            if (OrientationUtil.getOrientation()){
                width = ScreenUtils.getScreenWidth(requireActivity());
                height = ScreenUtils.getScreenHeight(requireActivity());
            }else {
                if (mView == null){
                    mView = getView();
                }
                width = mView.getWidth();
                height = mView.getHeight();
            }
            Log.d(TAG, "changeVideoSize: -" + OrientationUtil.getOrientation() + width + "-height:" + height);
            // Reserves the 55 dp toolbar_height plus 4 px of the width, and 4 px of the height.
            int SCREEN_WIDTH = width - (toolbar_height) - 4;
            int SCREEN_HEIGHT = height - (4);
            int vwidth;
            int vheight;
            // Cross-multiplying compares the two aspect ratios without division. Example with
            // toolbar_height 165 px: a 2000x1000 view gives 1831x996. For 1920x1080 video,
            // 1831*1080=1977480 is greater than 996*1920=1912320, so height is the limit:
            // vheight=996 and vwidth=(996/1080)*1920, truncated to 1770.
            if (((float) SCREEN_WIDTH * Scrcpy.screenHeight) > ((float) SCREEN_HEIGHT * Scrcpy.screenWidth)) {
                vheight = SCREEN_HEIGHT;
                vwidth = (int) (((float) vheight / (float) Scrcpy.screenHeight) * Scrcpy.screenWidth);
            } else {
                vwidth = SCREEN_WIDTH;
                vheight = (int) (((float) vwidth / (float) Scrcpy.screenWidth) * Scrcpy.screenHeight);
            }
            surfaceWidth = vwidth;
            surfaceHeight = vheight;
            // The container is 2 px larger than the surface in each dimension and centred in its
            // parent, which leaves a 1 px border around the picture.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(vwidth + 2, vheight + 2);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            content.setLayoutParams(rlp);
            RelativeLayout.LayoutParams slp = new RelativeLayout.LayoutParams(vwidth, vheight);
            surfaceView.setLayoutParams(slp);
            // The close button is shown in this orientation; nothing in this method hides it
            // again.
            if (OrientationUtil.getOrientation()){
                close.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 触屏处理
    public void setDisplayNdTouch() {
        // With no session the listener returns false, so the event is not consumed; otherwise
        // Scrcpy's result decides.
        surfaceView.setOnTouchListener((view, motionEvent) -> {
            boolean result = false;
            if (scrcpy != null) {
                result = scrcpy.touchEvent(motionEvent, surfaceWidth, surfaceHeight);
            }
            return result;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        Log.i("zxs", "onPause: ");
        // Pauses and then stops the session; scrcpy keeps its reference, so onResume calls resume
        // on that same instance.
        if (scrcpy != null) {
            scrcpy.pause();
        }
        if (scrcpy != null) {
            scrcpy.StopService();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        if (scrcpy != null) {
            scrcpy.resume();
        }
        // Registers this fragment with MusicManager on every resume; onDestroy detaches it.
        MusicManager.getInstance().attach(this);
    }


    //传感器数值变化时为监听方法
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY){
            if (event.values[0] == 0){
                if (scrcpy != null){
                    scrcpy.sendKeyEvent(28);
                }
            }else {
                if (scrcpy != null){
                    scrcpy.sendKeyEvent(29);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        MusicManager.getInstance().detach(this);
    }

    /**
     * Reached from surfaceDestroyed or, through the handler, from a failed socket check. It first
     * drops every pending handler callback, including the delayed start and any unsent volume
     * change. It then unregisters the sensor, sends mode=0 with the stored port, and stops and
     * clears the session so touch and sensor input no longer reach it.
     */
    private void closeService() {
        mHandler.removeCallbacksAndMessages(null);
        //解绑传感器
        sensorManager.unregisterListener(this);
        OkGo.get("http://" + serverAdr + ":9529/SelnoliaControlCenter/setcastmode?mode=" + 0 + "&port=" + port)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                });

        if (scrcpy != null){
            scrcpy.StopService();
            scrcpy = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Debounces slider moves: each change cancels the pending send and schedules a new one 30 ms
     * later, so only a value the slider holds for 30 ms is sent.
     */
    VerticalSeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new VerticalSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(VerticalSeekBar seekBar, int progress) {
            if (progress < 0) {
                progress = 0;
            }
            if (mVolumeRunnable != null) {
                mHandler.removeCallbacks(mVolumeRunnable);
            }
            // Progress counts steps; multiplying by mMargin gives the device volume, so progress 7
            // with a step of 5 sends 35.
            mVolumeRunnable = new VolumeRunnable(progress * mMargin);
            mHandler.postDelayed(mVolumeRunnable, 30);
        }

        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar) {
            // While the user drags, onStateChanged leaves the slider alone so that incoming volume
            // reports do not move the thumb.
            isCanChangeProgress = false;
        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
            isCanChangeProgress = true;

        }
    };

    /**
     * Receives MusicState updates and stores the state in MusicManager. It fetches the video
     * status on videoThreadPool and applies it on the main thread, and it updates the volume
     * controls in place.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        state.getZalnoRelPlayInfo();
        // The status fetch runs asynchronously; its result and the play icon are applied on the
        // UI thread.
        videoThreadPool.execute(()->{
            VideoStatus videoStatus = mPresenter.getPlayStatus();
            mHandler.post(() -> {
                // If the fetch returns null, videoBean keeps its earlier value; a status without a
                // video clears it, which switches the controls back to music.
                if (videoStatus != null) {
                    videoBean = videoStatus.getVideo();
                    if (videoBean != null){
                        videoPlaying = videoBean.getStatus() == 1;
                    }
                }
                // The play icon follows the video's status when a video is known; otherwise it
                // follows whether the music state is STATE_PLAYING.
                if (videoBean != null) {
                    ((ImageView) mContentView.findViewById(R.id.nav_play)).setImageResource(videoPlaying ? R.drawable.cast_nav_pause_d : R.drawable.cast_nav_play_d1);

                } else {
                    ((ImageView) mContentView.findViewById(R.id.nav_play)).setImageResource(state.getState() == MusicState.STATE_PLAYING ? R.drawable.cast_nav_pause_d : R.drawable.cast_nav_play_d1);
                }
            });
        });
        MusicState.VolumeDataBean volumeData = state.getVolumeData();
        if (volumeData != null){
            int maxVolume = volumeData.getMaxVolume();
            int currenttVolume = volumeData.getCurrenttVolume();
            volumeData.getMinVolume();
            mMargin = volumeData.getMMargin();
            boolean isMute = volumeData.isIsMute();
            volumeData.isIsLock();
            String display = volumeData.getDisplay();
            // INVISIBLE rather than GONE keeps the volume row's space in the layout when volume is
            // disabled.
            ll_volume.setVisibility(volumeData.isVolumeEnable() ? View.VISIBLE : View.INVISIBLE);
            tv_volum.setText(display);
            // Range and position are counted in steps of mMargin using integer division: a max of
            // 100, a step of 5 and a current volume of 37 give a range of 20 and a position of 7.
            if (isCanChangeProgress){
                volume_seek.setMax(maxVolume / mMargin);
                volume_seek.setProgress(currenttVolume / mMargin);
            }
            volume_icon.setImageResource(isMute ? R.drawable.app_control_icon_volume_off : R.drawable.app_control_icon_volume_on);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: " + hidden);
    }

    @Override
    public void onClick(View v) {
        // Media buttons go to VideoPresenter while a video is known and to MusicManager otherwise.
        // The home, back and volume buttons always send a named key through a new ControlPresenter
        // for the current device.
        switch (v.getId()) {
            case R.id.nav_previous:
                if (videoBean != null) {
                    mPresenter.previous();
                } else {
                    MusicManager.getAsync().last();
                }
                break;
            case R.id.nav_play:
                if (videoBean != null) {
                    setPlayOrPause(videoPlaying);
                } else {
                    MusicManager.getAsync().playOrPause();
                }
                break;
            case R.id.nav_next:
                if (videoBean != null) {
                    mPresenter.next();
                } else {
                    MusicManager.getAsync().next();
                }
                break;
            case R.id.nav_home:
                new ControlPresenter(getDevice()).controlKey("Home");
                break;
            case R.id.ib_back:
                new ControlPresenter(getDevice()).controlKey("Back");
                break;
            case R.id.volume_down:
                new ControlPresenter(getDevice()).controlKey("VolumeDown");
                break;
            case R.id.volume_up:
                new ControlPresenter(getDevice()).controlKey("VolumeUp");
                break;
            default:
                break;
        }
    }

    /**
     * Toggles playback: passes 1 to play when the video is not playing, and 0 when it is.
     */
    private void setPlayOrPause(boolean isPlaying) {
        if (!isPlaying) {
            mPresenter.play(1);
        } else {
            mPresenter.play(0);
        }
    }
}
