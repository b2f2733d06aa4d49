/*
 * Drives the main control screen for a connected DAC. It sends text commands through the
 * activity's ConnectService and redraws its views from JSON replies that the activity passes back
 * through setData, setSouceInList and setManOutput. A self-reposting RUNNABLE on mHandler asks for
 * "getDacInfo" every two seconds while the service is connected or connecting; initData and
 * onResume restart it, and onStop and onDestroy remove it. Each status reply refreshes volume,
 * output port, input source, MQA marker, Bluetooth controls and format icons, and the first reply
 * carrying a firmware version starts one background HTTP update check. User changes to output
 * port, input source and play state set flags that stop status replies from overwriting those
 * controls for one second.
 */
package com.zalnorel.bluetooth.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.activity.MainActivity;
import com.zalnorel.bluetooth.activity.UpdateActivity;
import com.zalnorel.bluetooth.adapter.SourceInItemAdapter;
import com.zalnorel.bluetooth.bean.DacStatuBean;
import com.zalnorel.bluetooth.bean.ManOutoutBean;
import com.zalnorel.bluetooth.bean.SourceInbean;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.bluetooth.bean.UpdateBean;
import com.zalnorel.bluetooth.control.ConnectService;
import com.zalnorel.bluetooth.utils.SPUtils;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Settings, title, previous, play, next, update and disconnect buttons all route to onClick here;
 * the mute button, the radio group and the seek bar get their own listeners in initView.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private MainActivity mainActivity;
    private TextView mInfo;
    private TextView mTitle;
    private View inflate;
    private ImageView mMqaMode;
    private View mMqaIcon;
    private LinearLayout mLayoutSourceIn;
    private RadioGroup mRgOutputPort;
    private SourceInItemAdapter mSourceInItemAdapter;
    private RecyclerView mRlSourceIn;
    private SourceInbean selectedItemBean;
    private TextView mTvSourceIn;
    private TextView mTvVolume;
    private String mLa;
    private View mLayoutDetail;
    private String mVersion;
    private RelativeLayout mMenu;
    private String mMode;
    private TextView mBtInfo;
    private LinearLayout mBluetoothControl;
    private RelativeLayout mBtInfoLayout;
    private SeekBar mVolumeSeek;
    private ImageButton mbtDisconnect;
    private LinearLayout mIcons;
    private ImageButton mBtPlay;
    private ImageView mVolumeMute;
    /**
     * These two flags are cleared for 1000 ms after the user picks a source or port, so setData
     * leaves that selection alone and a status reply sent before the device applied the change
     * cannot snap the UI back.
     */
    private boolean mCanUpdateSourceIn = true;
    private boolean mCanUpdateOutputPort = true;
    private ManOutoutBean manOutoutBean;
    /**
     * Output port index last set by a status reply or by the user, -1 before either; the checked
     * listener compares against it so a setChecked done by setData does not send setOutputList
     * back to the device.
     */
    private int mOpIndex = -1;
    private Handler mHandler = new Handler();
    private SPUtils spUtils;
    /**
     * 1 when the last status reported mute, any other value otherwise; the mute button sends the
     * opposite state.
     */
    private int mMute = 0;
    private boolean mCanChangeBlePlay = true;
    private UpdateBean mUpdateBean;
    private View mBtUpdate;
    /**
     * True while the user drags the volume bar, so setData does not move the thumb under the
     * finger.
     */
    private boolean isTracking;
    private String modelUrl;
    /**
     * Lets the update check run once per fragment instance, on the first status reply whose
     * version is non-empty.
     */
    private boolean mNeedCheckUpdate = true;
    private String modelString;
    /**
     * Counts refresh retries made while the fragment is not attached.
     */
    private int errorCount;

    public HomeFragment() {}

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState)
    {
        // The inflated view is kept across onCreateView calls, so the widgets are reused; initView
        // still runs again and rebinds every listener.
        if (inflate == null) {
            inflate =  inflater.inflate(R.layout.bluetooth_fragment_home, null, false);
        }
        initView(inflate);
        initData();
        return inflate;
    }

    private void initData() {
        modelUrl = null;
        mainActivity = (MainActivity) getActivity();
        spUtils = new SPUtils(getActivity());
        // Removing before posting keeps repeated initData calls, from onCreateView and refresh,
        // from stacking several polling loops that each fire every two seconds.
        mHandler.removeCallbacks(RUNNABLE);
        mHandler.post(RUNNABLE);
        // A source list already cached by the activity is drawn at once; otherwise the device is
        // asked for the source list and output ports after two seconds, only if the service exists
        // by then.
        if(!TextUtils.isEmpty(mainActivity.mSourceInListString))
        {
            setSouceInList(mainActivity.mSourceInListString);
        }else
        {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mainActivity.mConnectService != null)
                    {
                        mainActivity.mConnectService.writeCMD("getMainSouceList");
                        mainActivity.mConnectService.writeCMD("getManOutput");
                    }
                }
            },2000);
        }
    }



    @Override public void onResume() {
        // Restarts polling that onStop removed; removing first avoids a second parallel loop.
        mHandler.removeCallbacks(RUNNABLE);
        mHandler.post(RUNNABLE);
        super.onResume();
    }

    private void initView(View inflate) {

        inflate.findViewById(R.id.bt_setting).setOnClickListener(this);
        mMenu = inflate.findViewById(R.id.title_text_layout);
        mMenu.setOnClickListener(this);
        mInfo = inflate.findViewById(R.id.info);
        mBtInfo = inflate.findViewById(R.id.bt_info);
        mBtInfoLayout = inflate.findViewById(R.id.bt_info_layout);
        mTvSourceIn = inflate.findViewById(R.id.tv_source_in);
        mTvVolume = inflate.findViewById(R.id.tv_volume);
        mInfo.setSelected(true);
        mMqaIcon = inflate.findViewById(R.id.mqa_icon);
        mTitle = inflate.findViewById(R.id.title);
        mMqaMode = inflate.findViewById(R.id.mqa_mode);
        mBluetoothControl = inflate.findViewById(R.id.bluetooth_control);
        mVolumeSeek = inflate.findViewById(R.id.volume_seek);
        mIcons = inflate.findViewById(R.id.icons);
        mbtDisconnect = inflate.findViewById(R.id.bt_disconnect);
        mbtDisconnect.setOnClickListener(this);
        inflate.findViewById(R.id.bt_last).setOnClickListener(this);
        mBtPlay = inflate.findViewById(R.id.bt_play);
        mBtPlay.setOnClickListener(this);
        inflate.findViewById(R.id.bt_next).setOnClickListener(this);
        mVolumeMute = inflate.findViewById(R.id.volume_mute);
        mLayoutDetail = inflate.findViewById(R.id.layout_detail);
        mLayoutSourceIn = inflate.findViewById(R.id.layout_source_in);
        mRgOutputPort = inflate.findViewById(R.id.rg_output_port);
        mBtUpdate = inflate.findViewById(R.id.bt_update);
        mBtUpdate.setOnClickListener(this);
        mVolumeMute.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Sends 0 when currently muted and 1 otherwise, so each tap toggles; the icon
                // alpha changes only when the next status reply reports the new mute state.
                String writeCMD = "setMetuVolume?index="+(mMute == 1?0:1);
                mainActivity.mConnectService.writeCMD(writeCMD);
            }
        });

        mRgOutputPort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Tags are set in setManOutput to each button's position, so the checked button's
                // tag is its child index.
                RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                int index = (int) radioButton.getTag();
                int childCount = radioGroup.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View childAt = radioGroup.getChildAt(j);
                    int tag = (int) childAt.getTag();
                    if(tag == index)
                    {
                        // When setData checks the button, mOpIndex was already set to that index,
                        // so j equals mOpIndex and no command is sent; only a real user choice
                        // reaches writeCMD.
                        if(mOpIndex != j)
                        {
                            mOpIndex = j;
                            mainActivity.mConnectService.writeCMD("setOutputList?index="+j);
                            // Blocks setData from re-checking the port for one second while the
                            // device applies the new output.
                            mCanUpdateOutputPort = false;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mCanUpdateOutputPort = true;
                                }
                            },1000);
                        }
                    }


                }
            }
        });
        mVolumeSeek.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mRlSourceIn = inflate.findViewById(R.id.rl_source_in);
        mSourceInItemAdapter = new SourceInItemAdapter();
        mSourceInItemAdapter.setOnListItemListener(mOnListItemListener);
        mRlSourceIn.setAdapter(mSourceInItemAdapter);
        // Reads the stored "model" preference once per view setup.
        modelString = new SPUtils(getContext()).getString("model");
    }

    // Polls the DAC status every two seconds while the service is connected or connecting.
    Runnable RUNNABLE = new Runnable() {
        @Override
        public void run() {


            // Any exception, for example when the service is still null, is caught so the
            // reschedule below still runs and polling keeps going.
            try {
                if(mainActivity.mConnectService.getState() == ConnectService.STATE_CONNECTED || mainActivity.mConnectService.getState() == ConnectService.STATE_CONNECTING)
                {
                    mainActivity.mConnectService.writeCMD("getDacInfo");
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Reposts itself every 2000 ms forever; only removeCallbacks with RUNNABLE stops it.
            mHandler.postDelayed(this,2000);
        }
    };
    SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from setData arrive with fromUser false and are ignored, otherwise
            // every status reply would echo a setVolume command; a drag sends one command per
            // progress step, not one on release.
            if(!fromUser)
                return;
            mainActivity.mConnectService.writeCMD("setVolume?index="+progress);

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
        }
    };

    /**
     * Called from the positive button of the disconnect confirmation dialog in onClick.
     */
    public void disConnectBle()
    {
        mainActivity.mConnectService.writeCMD("disconnectBt");
    }

    @Override public void onStop() {
        mHandler.removeCallbacks(RUNNABLE);
        super.onStop();
    }

    public void showDevice( boolean isShow) {
        if(mLayoutDetail != null)
        {
            // Hiding also clears the title and the settings button; setData makes settings visible
            // again on the next status reply.
            if(!isShow)
            {
                mTitle.setText("");
                inflate.findViewById(R.id.bt_setting).setVisibility(View.GONE);
            }
            mLayoutDetail.setVisibility(isShow? View.VISIBLE:View.GONE);
        }
    }

    @Override public void onClick(View view) {
        if(view.getId() == R.id.title_text_layout)
        {
            // Tapping the title area closes the whole hosting activity.
            getActivity().finish();
        }else if(view.getId() == R.id.bt_setting)
        {
            MainActivity activity = (MainActivity) getActivity();
            activity.enterSettingFragment();
        }else if(view.getId() == R.id.bt_last)
        {
            mainActivity.mConnectService.writeCMD("lastBtPlay");

        }else if(view.getId() == R.id.bt_play)
        {
            // Taps within 1000 ms of the previous play/pause toggle are dropped, so a double tap
            // sends only one changeBtPlay.
            if(!mCanChangeBlePlay)
                return;
            mCanChangeBlePlay = false;
            mainActivity.mConnectService.writeCMD("changeBtPlay");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCanChangeBlePlay = true;
                }
            },1000);

        }else if(view.getId() == R.id.bt_next)
        {
            mainActivity.mConnectService.writeCMD("nextBtPlay");
        }else if(view.getId() == R.id.bt_update)
        {
            Intent intent = new Intent(mainActivity,UpdateActivity.class);
            // getUpdateData makes this button visible only after it has assigned mUpdateBean, so
            // the extra carries the last parsed update answer.
            intent.putExtra("data",mUpdateBean);
            mainActivity.startActivity(intent);
        }else if(view.getId() == R.id.bt_disconnect)
        {
            // Disconnecting needs confirmation; the negative button only dismisses the dialog.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.disconnect_bt_hint)
                    .setMessage(R.string.disconnect_bt_hint_msg)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton(R.string.disconnect_bt_ok, (dialog, which) -> disConnectBle())
                    .show();
        }
    }

    public void setData(String readMessage) {
        // Replies arriving while the fragment is detached are dropped, since views and context
        // could not be used.
        if(!isAdded())
        {
            return;
        }
        try {
            DacStatuBean dacStatuBean = new Gson().fromJson(readMessage, DacStatuBean.class);
            // Until the source list and output port list have been parsed, every status reply asks
            // for them again, so a lost reply is retried on each two-second poll.
            if(selectedItemBean == null)
            {
                mainActivity.mConnectService.writeCMD("getMainSouceList");
            }

            if(manOutoutBean == null)
            {
                mainActivity.mConnectService.writeCMD("getManOutput");
            }
            mVersion = dacStatuBean.getVe();
            mLa = dacStatuBean.getLa();
            mMode = dacStatuBean.getModel();
            // Version, language and model are copied to the activity so other screens can read
            // them.
            mainActivity.mVersion = mVersion;
            mainActivity.mLa = mLa;
            mainActivity.mMode = mMode;
            if(mNeedCheckUpdate)
            {
                if(!TextUtils.isEmpty(mVersion))
                {
                    mNeedCheckUpdate = false;
                    getUpdateData();
                }
            }
            inflate.findViewById(R.id.bt_setting).setVisibility(View.VISIBLE);
            DacStatuBean.VolumeBean volume = dacStatuBean.getVolume();
            mMute = volume.getMetu();
            if(mMute == 1) {
                mVolumeMute.setAlpha(0.5f);
            }else
            {
                mVolumeMute.setAlpha(1.0f);
            }
            // Max is set before progress because SeekBar clamps progress to its current max; with
            // an old max of 100 and a new volume of 120 out of 120, setting progress first would
            // leave the bar at 100.
            mVolumeSeek.setMax(volume.getMax());
            if(!isTracking)
            {
                mVolumeSeek.setProgress(volume.getVolume());
            }
            mTvVolume.setText(volume.getDt());
            // mOpIndex is updated before setChecked so the checked listener finds no change and
            // sends nothing.
            mOpIndex = dacStatuBean.getOt().getOp();
            if(mCanUpdateOutputPort)
            {
                 // The child is missing when setManOutput has not built the buttons yet or the
                 // index exceeds them; then nothing is checked.
                 if(mRgOutputPort.getChildAt(mOpIndex) != null)((RadioButton) mRgOutputPort.getChildAt(mOpIndex)).setChecked(true);
            }
            //                show logo
            List<String> icons = dacStatuBean.getOt().getIcons();
            // Each icon URL is the stored base URL plus the icon name plus ".png", so a name "abc"
            // gives base + "abc.png".
            String imageHttp = spUtils.getString(ConnectService.imageHttpUrl);
            // Old icons are removed first because this runs on every poll and would otherwise
            // append a new set each time.
            mIcons.removeAllViews();
            if(icons.size() > 0)
            {
                mIcons.setVisibility(View.VISIBLE);
                for (String string:icons)
                {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(100, 150));
                    String url = imageHttp+string+".png";
                    Glide.with(mainActivity).load(url).into(imageView);
                    mIcons.addView(imageView);
                }
            }else
            {
                mIcons.setVisibility(View.GONE);
            }



            // Skipped for one second after the user taps a source, see mCanUpdateSourceIn.
            if(mCanUpdateSourceIn)
                mSourceInItemAdapter.setSelectPosition(dacStatuBean.getSi().getIx());
            String value = ""+dacStatuBean.getAf().getScode();
            setMQAStatus(dacStatuBean.getAf().getMqa());
            DacStatuBean.BleBean ble = dacStatuBean.getBle();
            int isBLE = ble.getIsble();
            boolean isBTMode =  isBLE == 1;
            // The title shows the model name unless the Bluetooth block carries a non-empty name,
            // which then replaces it.
            mTitle.setText(mMode);
            if(!TextUtils.isEmpty(ble.getTname()))
                mTitle.setText(ble.getTname());
            if(isBTMode)
            {
                // When a device is connected the line reads name(connected name), for example
                // "DAC(Phone)"; otherwise only the name.
                if(ble.getCon() == 1)
                {
                    mBtInfo.setText(String.format("%s(%s)", ble.getTname(),ble.getCname()));
                }else
                {
                    mBtInfo.setText(String.format("%s", ble.getTname()));
                }

            }
            // INVISIBLE rather than GONE keeps the layout space when not in Bluetooth mode, so
            // other views do not shift.
            mBluetoothControl.setVisibility(isBTMode?View.VISIBLE:View.INVISIBLE);
            mBtInfoLayout.setVisibility(isBTMode?View.VISIBLE:View.INVISIBLE);
            mbtDisconnect.setVisibility(isBTMode?View.VISIBLE:View.INVISIBLE);
            // The disconnect button is dimmed to 0.3 and disabled unless the Bluetooth block
            // reports con == 1.
            mbtDisconnect.setAlpha(ble.getCon() == 1?1.0f:0.3f);
            mbtDisconnect.setEnabled(ble.getCon() == 1);
            DacStatuBean.PlayBean play = dacStatuBean.getPlay();
            // The play block may be absent from a reply; then the play icon and info visibility
            // keep their previous state.
            if(play!= null)
            {
                mBtInfo.setVisibility(play.getIsen() == 1? View.VISIBLE:View.INVISIBLE);
                mBtPlay.setImageResource(play.getP() == 1?R.drawable.st_pause:R.drawable.st_play);
            }

            mInfo.setText(value);
            mLayoutDetail.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            // A reply that fails to parse or lacks a nested object triggers an immediate new
            // getDacInfo instead of waiting for the next poll.
            mainActivity.mConnectService.writeCMD("getDacInfo");
            e.printStackTrace();
        }
    }

    private void getUpdateData() {
        // OkHttp's execute blocks, so the request runs on a new thread; the version, model and
        // language go URL-encoded into the query string.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    String format = String.format("https://ota.example/index.php?m=Ota&mac=88:88:88:88:88:88&firmware=%s&model=%s&lang=%s",
                            URLEncoder.encode(mVersion, "UTF-8"), URLEncoder.encode(mMode, "UTF-8"), URLEncoder.encode(String.valueOf(mLa), "UTF-8"));
                    Request request = new Request.Builder().url(format).build();
                    // try-with-resources closes the response and its body after reading.
                    try (Response response = okHttpClient.newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            mUpdateBean = new Gson().fromJson(result, UpdateBean.class);
                            // The update button appears only when status is "update" and popup is
                            // "0" or "1"; the view change is posted through mHandler instead of
                            // being made from this worker thread.
                            if(mUpdateBean.getStatus().equals("update"))
                            {
                                if(mUpdateBean.getData().getPopup().equals("0") || mUpdateBean.getData().getPopup().equals("1"))
                                {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mBtUpdate.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    public static String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        try {
            StringBuffer retBuf = new StringBuffer();
            int maxLoop = unicodeStr.length();
            for (int i = 0; i < maxLoop; i++) {
                if (unicodeStr.charAt(i) == '\\') {
                    // The bound makes sure four characters follow the backslash-u; for a six-char
                    // input that is only an escape, i = 0 passes since 0 < 1.
                    if ((i < maxLoop - 5)
                            && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                        try {
                            retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                            i += 5;
                        } catch (NumberFormatException localNumberFormatException) {
                            retBuf.append(unicodeStr.charAt(i));
                        } else
                        retBuf.append(unicodeStr.charAt(i));
                }else{
                    retBuf.append(unicodeStr.charAt(i));
                }
            }
            return retBuf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return unicodeStr;
        }
    }

    private void setMQAStatus(int status) {
        // A status of 0 or less hides the marker; 2 shows blue, 3 magenta, and any other positive
        // value green.
        mMqaIcon.setVisibility(status > 0?View.VISIBLE:View.GONE);
        if(status == 2)
        {
            mMqaMode.setImageResource(R.drawable.shape_blue);
        }else if(status == 3)
        {
            mMqaMode.setImageResource(R.drawable.shape_magenta);
        }else if(status >0)
        {
            mMqaMode.setImageResource(R.drawable.shape_green);
        }
    }

    @Override public void onDestroy() {
        mHandler.removeCallbacks(RUNNABLE);
        super.onDestroy();
    }

    /**
     * Parses the source list and lays it out as a grid with one column per source, so 4 sources
     * give 4 columns in a single row; an empty list hides the section and a parse error leaves the
     * view as it was.
     */
    public void setSouceInList(String readMessage) {
        try {
            selectedItemBean = new Gson().fromJson(readMessage, SourceInbean.class);
            if(selectedItemBean.getSouces().size() >0)
            {
                mLayoutSourceIn.setVisibility(View.VISIBLE);
                mRlSourceIn.setLayoutManager(new GridLayoutManager(getContext(), selectedItemBean.getSouces().size(), RecyclerView.VERTICAL, false));
                mSourceInItemAdapter.setData(selectedItemBean);
            }else
            {
                mLayoutSourceIn.setVisibility(View.GONE);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    SourceInItemAdapter.OnListItemListener mOnListItemListener = new SourceInItemAdapter.OnListItemListener() {
        @Override public void onClickItem(int index) {
            mainActivity.mConnectService.writeCMD("setSouceInList?index="+index);
            mCanUpdateSourceIn = false;
            // Uses a fresh Handler instead of mHandler, but the flag is likewise restored after
            // 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCanUpdateSourceIn = true;
                }
            },1000);
        }
    };

    private List<SystemSettingBean.SettingsBean> mSettingsBeanList = null;

    public void refresh() {
        // After the counter reaches 5, the next call resets it and stops retrying; the counter is
        // reset only here.
        if(errorCount >=5)
        {
            errorCount = 0;
            return;
        }
        // initData needs an attached fragment for getActivity; while detached, refresh retries
        // every 200 ms, so up to six calls happen before it gives up.
        if(isAdded())
        {
            initData();
        }else
        {
            errorCount++;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            },200);
        }
    }

    /**
     * Rebuilds one radio button per name in the st list; each tag is the button's position, which
     * the checked listener uses as the output index.
     */
    public void setManOutput(String readMessage) {
        try {
            manOutoutBean = new Gson().fromJson(readMessage, ManOutoutBean.class);
            manOutoutBean.getIndex();
            // Returns before building when the view has not been created yet, leaving
            // manOutoutBean set so setData stops re-requesting the list.
            if(mRgOutputPort == null)
                return;
            mRgOutputPort.removeAllViews();
            for (int i = 0; i < manOutoutBean.getSt().size(); i++) {
                String value = manOutoutBean.getSt().get(i);
                RadioButton radioButton = new RadioButton(mainActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(30, 0, 30, 0);
                radioButton.setLayoutParams(layoutParams);
                radioButton.setTextSize(15);
                radioButton.setTag(i);
                ColorStateList colorStateList =  getContext().getResources().getColorStateList(R.color.st_radio_color, getContext().getTheme());
                radioButton.setButtonDrawable(R.drawable.st_radio_button);
                // The two leading spaces pad the label away from the custom button drawable.
                radioButton.setText("  "+value);
                radioButton.setTextColor(colorStateList);
                mRgOutputPort.addView(radioButton);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the title area whose tap closes the activity.
     */
    public void showMenu(boolean isShow) {
        mMenu.setVisibility(isShow?View.VISIBLE:View.GONE);
    }
}
