/*
 * Shows a home screen for one connected device: a two-column grid of feature tiles, a volume bar,
 * and badges for the playback output. On creation it picks the model icon and fills the shared
 * decoder-icon table. Once the grid has been measured, it builds the adapter, and initList draws
 * tiles from the cached online configuration. initList then refreshes that configuration on a pool
 * thread and posts the result back to the main thread, which applies service credentials and
 * rebuilds the tiles. While the fragment is attached, playback state from MusicManager drives the
 * volume bar and output badges, and seek-bar drags are debounced before an absolute volume is
 * sent.
 */
package com.selnolia.control.phone.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.selnolia.control.file.FileActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.adapter.ModelItemAdapter;
import com.selnolia.control.phone.module.control.activity.SourceInOutputActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.remotescreen.RemoteScreenActivity;
import com.selnolia.control.phone.module.setting.activity.SystemSettingActivity;
import com.selnolia.control.phone.online.activity.OnlineActivity;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jcifs.util.Base64;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.Toolc;
import org.garrotec.tool.recycle.GridItemDecoration;

/**
 * Listens for grid tile clicks and for the two volume buttons. Tile clicks are dispatched on each
 * bean's tag rather than its position, because the tile list changes length.
 */
public class ModuleFragmentLand extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<ModuleFragment.ModelBean>,View.OnClickListener{

    /**
     * Model name read from the fragment arguments; onCreate uses it to resolve the icon.
     */
    private String model;
    /**
     * Stays null unless onCreateView finds the model image, so the tile grid and adapter exist
     * only in that layout.
     */
    private RecyclerView rl_model_list;
    /**
     * Created in getRecycleViewHeight and cleared and refilled by every controlOnlineButton call.
     */
    private List<ModuleFragment.ModelBean> modelList;
    private ModelItemAdapter modelItemAdapter;
    private ImageView source_from;
    private TextView output_info,tv_volum;
    private LinearLayout info_layout,ll_volume;
    private ImageView decodecIcon;
    private View inflate;
    private ImageView volume_icon;
    private SeekBar volume_seek;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. It
     * carries both the config result from the pool thread and the debounced volume sends.
     */
    private Handler mHandler = new Handler();
    /**
     * Null until a cached or fetched configuration parses. It is written on the pool thread and
     * read on the main thread.
     */
    private OnlineConfigBean onlineConfigBean;
    private String icon;
    /**
     * Volume step size from the latest state. Seek-bar units are volume divided by this step, and
     * sends multiply it back.
     */
    private int mMargin;
    /**
     * The pending debounced volume send, kept so the next user move can cancel it.
     */
    private VolumeRunnable mVolumeRunnable;
    /**
     * False while the user's finger is on the seek bar, so incoming states do not move the thumb
     * mid-drag.
     */
    private boolean isCanChangeProgress=true;
    /**
     * Static, so every instance shares one table, and each onCreate clears and refills it. Keys
     * are exact, case-sensitive decoder names.
     */
    public static HashMap<String, Integer> mDecoderIconMap = new HashMap<>();

    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation; onCreate reads them
     * back.
     */
    public static ModuleFragmentLand newInstance( String model, String icon) {
        Bundle args = new Bundle();
        args.putString("model",model);
        args.putString("icon",icon);
        ModuleFragmentLand fragment = new ModuleFragmentLand();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failures here are only logged, so init below still runs.
        try {
            Bundle args = getArguments();
            if (args != null) {
                model = args.getString("model");
                ZcpDevice device = getDevice();
                if (device != null) {
                    // The icon depends on the model and on whether the device's dType equals 1.
                    // With no device it stays null.
                    icon = Utils.getModelIcon(getContext(), model, device.getdType() == 1);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Fills the decoder table before any state can arrive and need it.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         inflate = inflater.inflate(R.layout.fragment_module_land, container, false);
        // The model image and tile grid are set up only when OrientationUtil reports true and the
        // inflated layout contains model_image.
        if (OrientationUtil.getOrientation()){
            ImageView model_image=inflate.findViewById(R.id.model_image);
            if (model_image!=null){
                Glide.with(getContext()).load(icon).apply(new RequestOptions().centerInside()).into(model_image);
                rl_model_list=inflate.findViewById(R.id.rl_model_list);
                preInitList();
            }
        }
          // The volume and output views are bound in every layout because onStateChanged writes to
          // them unconditionally.
          volume_seek=inflate.findViewById(R.id.volume_seek);
          volume_icon=inflate.findViewById(R.id.volume_icon);
          tv_volum=inflate.findViewById(R.id.tv_volum);
          decodecIcon=inflate.findViewById(R.id.output_decodde);
          source_from=inflate.findViewById(R.id.source_from);
          output_info=inflate.findViewById(R.id.output_info);
          ll_volume=inflate.findViewById(R.id.ll_volume);
          info_layout=inflate.findViewById(R.id.info_layout);
          volume_seek.setOnSeekBarChangeListener(onSeekBarChangeListener);
          inflate.findViewById(R.id.volume_down).setOnClickListener(this);
          inflate.findViewById(R.id.volume_up).setOnClickListener(this);
        return inflate;
    }

    /**
     * Runs from a post after layout, so the measured height is real and the adapter can size its
     * items from it. controlOnlineButton relies on the list and adapter created here.
     */
    private void getRecycleViewHeight() {
        int recycleHeight = rl_model_list.getMeasuredHeight();
        modelList = new ArrayList<>();
        modelItemAdapter = new ModelItemAdapter(getContext(),recycleHeight);
        modelItemAdapter.setOnItemClickListener(this);
        rl_model_list.setAdapter(modelItemAdapter);
        initList();
    }
    private void preInitList() {
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        rl_model_list.setLayoutManager(layoutManager);
        GridItemDecoration decoration = new GridItemDecoration(2, 15f, 0f, 15f, 0f, 5f, 5f);
        rl_model_list.addItemDecoration(decoration);
        // the item height depends on the measured list height, so wait for layout
        rl_model_list.post(()->getRecycleViewHeight());
    }
    /**
     * Fills the tiles in two stages. First it uses the configuration cached from an earlier run,
     * so the grid appears without waiting on the network. Then a pool thread fetches a fresh copy,
     * caches it, applies it on the main thread, and finally records which features the device
     * reports. Nothing happens unless the device has the music service enabled.
     */
    public void initList() {
        try {
            if (getDevice()!=null){
                if (getDevice().isAbleMusicService()) {
                    // Raw text stored under "config"/"onlineConfig"; the empty default means
                    // nothing has been fetched yet.
                    String onlineConfig = SPUtil.getString(getContext(), "config", "onlineConfig", "");
                    try {
                        if (!TextUtils.isEmpty(onlineConfig)) {
                            // Drops the first five characters and Base64-decodes the rest into
                            // JSON. The fetch path below decodes the same way, because the cache
                            // holds the raw fetched text.
                            String substring = onlineConfig.substring(5);
                            String st = new String(Base64.decode(substring));
                            onlineConfigBean = new Gson().fromJson(st, OnlineConfigBean.class);
                            controlOnlineButton();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // Network calls run on the shared pool so the main thread never blocks.
                    ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String url = "https://music.example/dmp/config/ze_musicservice_dmp_new.txt";
                                // A non-empty config URL from the device replaces the built-in
                                // default.
                                String zcp = getDevice().getConfigUrl();
                                if (!TextUtils.isEmpty(zcp)) {
                                    url = zcp;
                                }
                                Log.v("ModuleFragmentLand","url = "+url);
                                // Appending the current milliseconds gives every request a
                                // distinct URL.
                                String result = Toolc.httpGet(url + "?t=" + System.currentTimeMillis());
                                // On an empty response it returns early, keeping the cached
                                // configuration and also skipping the feature query below.
                                if (TextUtils.isEmpty(result)){
                                    return;
                                }
                                // The raw text is cached before decoding, so it is saved even if
                                // the decode or parse that follows throws.
                                SPUtil.putString(getContext(),"config","onlineConfig",result);
                                String substring = result.substring(5);
                                String st = new String(Base64.decode(substring));
                                onlineConfigBean = new Gson().fromJson(st, OnlineConfigBean.class);
                                // Credential setup and the tile rebuild touch views and the
                                // adapter, so they run through mHandler rather than on the pool
                                // thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                        // Only the first enabled "musicservice" entry is
                                        // processed; the break after its contents ends the scan.
                                        for (OnlineConfigBean.DataBean dataBean : onlineConfigBean.getData()) {
                                            if (dataBean.isEnble() && dataBean.getTag().equals("musicservice")) {
                                                for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                                                    switch (contentsBean.getTag()) {
                                                        case "neteasemusic":
                                                            String neteaseClientId = contentsBean.getClientID();
                                                            String neteaseClientSecret = contentsBean.getSecretsID();
                                                            String enkey = contentsBean.getEnkey();
                                                            // The id and secret are saved only when both are
                                                            // non-empty. The key is saved alongside them without
                                                            // its own check.
                                                            if (!TextUtils.isEmpty(neteaseClientId) && !TextUtils.isEmpty(neteaseClientSecret)) {
                                                                NeteaseCloudConfig.setNeteaseClientId(getContext(), neteaseClientId);
                                                                NeteaseCloudConfig.setNeteaseClientSecret(getContext(), neteaseClientSecret);
                                                                NeteaseCloudConfig.setNeteaseEnKey(getContext(), enkey);
                                                            }
                                                            break;
                                                        case "tuneInradio":
                                                            boolean encryption = contentsBean.isEncryption();
                                                            String clientID = contentsBean.getClientID();
                                                            String secretsID = contentsBean.getSecretsID();
                                                            if (!TextUtils.isEmpty(clientID) && !TextUtils.isEmpty(secretsID)) {
                                                                TuneinConfig.setTuneinEncryption(getContext(), encryption);
                                                                TuneinConfig.setTuneinClientId(getContext(), clientID);
                                                                TuneinConfig.setTuneinClientSercret(getContext(), secretsID);
                                                            }
                                                            break;
                                                        case "qobuz":
                                                        case "tidal":
                                                        case "deezer":
                                                        case "amazon":
                                                        case "idagio":
                                                        case "highresaudio":
                                                            // The UUID is set once, only while empty, from the
                                                            // device's duuid with colons turned into hyphens, so
                                                            // "aa:bb:cc" becomes "aa-bb-cc".
                                                            if (TextUtils.isEmpty(OnlineApi.UUID)) {
                                                                String duuid = getDevice().getDuuid();
                                                                if (!TextUtils.isEmpty(duuid)) {
                                                                    OnlineApi.UUID = duuid.replaceAll(":", "-");
                                                                }
                                                            }
                                                            // Every matching tag overwrites the base URL, so the
                                                            // last one in contents order wins.
                                                            OnlineConstant.baseUrl=contentsBean.getBaseurl();
                                                            break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        // Rebuilds the tiles from the fresh configuration even if
                                        // no "musicservice" entry was found.
                                        controlOnlineButton();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                try {
                                    // The blocking execute is acceptable because this still runs
                                    // on the pool thread. The path is resolved against the
                                    // device's address.
                                    Response response = OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getDeviceSupportedFeatures")).execute();
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    String s = data.toString();
                                    if (TextUtils.isEmpty(s)) {
                                        SPUtil.putString(getContext(), "config", "SupportedFeatures", "none");
                                    } else {
                                        SPUtil.putString(getContext(), "config", "SupportedFeatures", s);
                                    }
                                } catch (Exception ee) {
                                    // Any failure, including a missing "data" array, stores "none"
                                    // so readers get a defined value.
                                    SPUtil.putString(getContext(), "config", "SupportedFeatures", "none");
                                    ee.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Decides whether to show the music-server tile, then rebuilds the whole tile list. A content
     * item qualifies when either option flag is set or its language list contains the device
     * language, and its model list also contains the device name. For example, with no flags set,
     * language list "en,de", device language "de" and the device name present in the model list,
     * the tile is added.
     */
    private void controlOnlineButton() {
        try {
            String modelName = getDevice().getName();
            boolean isModel = false;
            for (OnlineConfigBean.DataBean dataBean : onlineConfigBean.getData()) {
                // Only the first enabled "musicservice" entry is checked; the break after its loop
                // stops the scan.
                if (dataBean.isEnble() && dataBean.getTag().equals("musicservice")) {
                    for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                        String language = getDevice().getLanguage();
                        boolean isLanguage = false;
                        if (contentsBean.isModelOption() || contentsBean.isLanguageOption()) {
                            isLanguage = true;
                        } else if (contentsBean.getLanguage().contains(language)) {
                            isLanguage = true;
                        }
                        // Recomputed for each content item, so after the loop it holds the
                        // matching item's result, or the last one examined. The model check still
                        // applies when an option flag is set.
                        isModel = isLanguage && contentsBean.getModel().contains(modelName);
                        if (isLanguage && isModel) {
                            break;
                        }
                    }
                    break;
                }
            }
            // Rebuilt from scratch on every call. Without tag 3 the later tiles shift up one
            // position, which is why onItemClick switches on the tag.
            modelList.clear();
            modelList.add(new ModuleFragment.ModelBean(0, getString(R.string.source_output), R.drawable.genres_bg_1, R.drawable.app_icon_input,R.drawable.home_card_icon_bg_source));
            modelList.add(new ModuleFragment.ModelBean(1, getString(R.string.music), R.drawable.genres_bg_3, R.drawable.app_icon_music,R.drawable.home_card_icon_bg_music));
            modelList.add(new ModuleFragment.ModelBean(2, getString(R.string.file), R.drawable.genres_bg_5, R.drawable.app_icon_file,R.drawable.home_card_icon_bg_file));
            if (isModel) {
                modelList.add(new ModuleFragment.ModelBean(3, getString(R.string.music_server), R.drawable.genres_bg_2, R.drawable.app_icon_yyfw,R.drawable.home_card_icon_bg_stream));
            }

            modelList.add(new ModuleFragment.ModelBean(4, getString(R.string.home_cast), R.drawable.genres_bg_4, R.drawable.app_icon_tphd,R.drawable.home_card_icon_bg_cast));
            modelList.add(new ModuleFragment.ModelBean(5, getString(R.string.system_setting), R.drawable.genres_bg_6, R.drawable.app_icon_setting,R.drawable.home_card_icon_bg_setting));
            // Passes the same list instance that the next call will clear and refill.
            modelItemAdapter.setList(modelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Attach and detach come in pairs: attach in onAttach and onResume, detach in onPause and
     * onDestroy. State updates reach this fragment only in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Opens the screen matching the tapped tile's tag; tags with no case are ignored.
     */
    @Override
    public void onItemClick(View v, List<ModuleFragment.ModelBean> datas, int position) {
        switch (datas.get(position).getTag()) {
            case 1://音乐
                startActivity(new Intent(requireActivity(), MusicActivity.class));
                break;
            case 3://在线音乐

                Intent onlineIntent = new Intent(requireActivity(), OnlineActivity.class);
                // onlineConfigBean is non-null here because tag 3 is added only after
                // controlOnlineButton has walked the bean.
                onlineIntent.putExtra("onlineConfig", onlineConfigBean);
                startActivity(onlineIntent);
                break;
            case 4://小方屏
                // The remote screen needs the device host to connect.
                startActivity(new Intent(requireActivity(), RemoteScreenActivity.class).putExtra("host",getDevice().getHost()));
                break;
            case 2://文件管理
                startActivity(new Intent(requireActivity(), FileActivity.class));
                break;
            case 5://更多
                // Passes the resolved model icon to the settings screen.
                startActivity(new Intent(requireActivity(), SystemSettingActivity.class).putExtra("icon",icon));
                break;
            case 0://输入输出源设置
                startActivity(new Intent(requireActivity(), SourceInOutputActivity.class));
                break;
        }
    }
    /**
     * Maps decoder names, as reported in playback output info, to badge drawables. Lookups in
     * onStateChanged must match these keys exactly.
     */
    private void init(){
        mDecoderIconMap.clear();
        mDecoderIconMap.put("PCM", R.drawable.music_decod_pcm);
        mDecoderIconMap.put("AAC", R.drawable.music_decod_aac);
        mDecoderIconMap.put("DSD64", R.drawable.music_decod_dsd64);
        mDecoderIconMap.put("DSD128", R.drawable.music_decod_dsd128);
        mDecoderIconMap.put("DSD256", R.drawable.music_decod_dsd256);
        mDecoderIconMap.put("DOP64", R.drawable.music_decod_dop64);
        mDecoderIconMap.put("DOP128", R.drawable.music_decod_dop128);
        mDecoderIconMap.put("DOP256", R.drawable.music_decod_dop256);
        mDecoderIconMap.put("DSD512", R.drawable.music_decod_dsd512);
        mDecoderIconMap.put("SBC", R.drawable.music_decod_sbc);
        mDecoderIconMap.put("LDAC", R.drawable.music_decod_ldac);
        mDecoderIconMap.put("APTX", R.drawable.music_decod_aptx);
        mDecoderIconMap.put("APTXHD", R.drawable.music_decod_aptxhd);
    }
    /**
     * Handles MusicState updates delivered through MusicManager while attached. It redraws the
     * volume bar, input-tag badge, decoder badge and sample rate. A part that is absent from the
     * state leaves its views as they were.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the state in the manager before any view work.
        MusicManager.getInstance().setMusicState(state);
            MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfoBean=state.getZalnoRelPlayInfo();
            MusicState.VolumeDataBean volumeDataBean=state.getVolumeData();
            if (volumeDataBean!=null){
                 int maxVolume = volumeDataBean.getMaxVolume();
                 int currentVolume = volumeDataBean.getCurrenttVolume();
                 volumeDataBean.getMinVolume();
                 // Stored for the seek listener, which multiplies progress back by it.
                 mMargin=volumeDataBean.getMMargin();
                boolean mute = volumeDataBean.isIsMute();
                volumeDataBean.isIsLock();
                String display = volumeDataBean.getDisplay();
                String volumeTag = volumeDataBean.getVolumeTag();
                // An empty tag hides the badge. A tag not listed below leaves the previous image
                // shown.
                if (TextUtils.isEmpty(volumeTag)) {
                    source_from.setVisibility(View.INVISIBLE);
                } else {
                    source_from.setVisibility(View.VISIBLE);
                    // Lowercased first, so "XLR" and "xlr" map to the same badge.
                    switch (volumeTag.toLowerCase()) {
                        case "rca":
                            source_from.setImageResource(R.drawable.app_rac);
                            break;
                        case "xlr":
                            source_from.setImageResource(R.drawable.app_xlr);
                            break;
                        case "spdif":
                            source_from.setImageResource(R.drawable.app_spdif);
                            break;
                        case "usbdac":
                            source_from.setImageResource(R.drawable.app_usbdac);
                            break;
                        case "iis":
                            source_from.setImageResource(R.drawable.app_iis);
                            break;
                        case "xlrrca":
                            source_from.setImageResource(R.drawable.app_racxlr);
                            break;
                        case "hdmi":
                            source_from.setImageResource(R.drawable.app_hdmi);
                            break;

                    }
                }
                ll_volume.setVisibility(volumeDataBean.isVolumeEnable()?View.VISIBLE:View.INVISIBLE);
                tv_volum.setText(display);
                // Skipped mid-drag so the thumb follows the finger rather than device echoes. Both
                // values use integer division: with a max of 100, a step of 5 and a current volume
                // of 37, the bar becomes max 20, progress 7.
                if (isCanChangeProgress){
                    volume_seek.setMax(maxVolume/mMargin);
                    volume_seek.setProgress(currentVolume/mMargin);
                }
                int voIcon=mute?R.drawable.app_control_icon_volume_off:R.drawable.app_control_icon_volume_on;
                volume_icon.setImageResource(voIcon);
            }
            if (zalnoRelPlayInfoBean!=null){
                MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayOutputInfoBean info= zalnoRelPlayInfoBean.getZalnoRelPlayOutputInfo();
                boolean isPlaying=zalnoRelPlayInfoBean.isPlaying();
                // A positive type picks one of three badges (for 1, for 2, or for anything higher)
                // while playing, and the PCM badge while paused. Zero or below falls through to
                // the name lookup.
                int minRate=info.getOutPutMqaType();
                if (minRate > 0) {
                    if (minRate == 1) {
                        if (isPlaying) {
                            decodecIcon.setImageResource( R.drawable.music_decod_mqa_mqa);
                        } else {
                            decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                        }
                    } else if (minRate == 2) {
                        if (isPlaying) {
                            decodecIcon.setImageResource( R.drawable.music_decod_mqa_sduio);
                        } else {
                            decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                        }
                    } else {
                        if (isPlaying) {
                            decodecIcon.setImageResource( R.drawable.music_decod_mqa_ofs);
                        } else {
                            decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                        }
                    }
                }else{
                    String outDecodec=zalnoRelPlayInfoBean.getZalnoRelPlayOutputInfo().getOutPutDecodec();
                    // A blank name or one not in the table leaves the previous badge unchanged.
                    if (outDecodec != null && outDecodec.trim().length() > 0) {
                        if (mDecoderIconMap.containsKey(outDecodec)) {
                            int resId = mDecoderIconMap.get(outDecodec);
                            decodecIcon.setImageResource( resId);
                        }
                    }
                }
                // Visibility of the info area is toggled only when OrientationUtil reports true.
                if(OrientationUtil.getOrientation()) {
                    info_layout.setVisibility(zalnoRelPlayInfoBean.isOutInfoEnabel() ? View.VISIBLE : View.INVISIBLE);
                }
                // The rate text is replaced only for positive rates, so a zero keeps the last
                // value shown.
                if (info.getOutPutSampleRate() > 0) {
                    output_info.setText(Utils.formatSampleRate(info.getOutPutSampleRate()));
                }
            }


    }
    /**
     * Turns user drags into absolute volume sends, debounced on mHandler.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener=new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves count; setProgress calls from onStateChanged arrive with fromUser
            // false, so they are not echoed back to the device.
            if (fromUser) {
                if (mVolumeRunnable != null) {
                    mHandler.removeCallbacks(mVolumeRunnable);
                }
                // Converts progress back to device units: progress 7 with a step of 5 sends 35.
                mVolumeRunnable = new VolumeRunnable(progress * mMargin);
                // Each move cancels the previous pending send, so only a value held for 50 ms is
                // sent.
                mHandler.postDelayed(mVolumeRunnable, 50);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Blocks state updates from moving the thumb until the drag ends.
            isCanChangeProgress=false;
        }


        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isCanChangeProgress=true;
        }
    };

    /**
     * Each button press builds a new ControlPresenter and sends a relative key step, unlike the
     * seek bar's absolute value.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.volume_down){
            new ControlPresenter(getDevice()).controlKey("VolumeDown");
        }else if (v.getId()==R.id.volume_up){
            new ControlPresenter(getDevice()).controlKey("VolumeUp");
        }
    }

    /**
     * Holds one absolute volume, already multiplied by mMargin, for a delayed send.
     */
    class VolumeRunnable implements Runnable {
        int volume;

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
                  // Sent through MusicManager's async interface when the debounce delay expires.
                  MusicManager.getAsync().setDevicesVolume(volume);
        }
    }


}
