/*
 * Builds the device home screen: a grid of module tiles that open activities, a volume bar, and
 * text and icons for the current playback output. onCreate reads the arguments, picks the device
 * icon and fills the shared decoder-icon map, and onCreateView wires up the views. In one
 * orientation it also lays out the grid, then loads the online config: first from the cached copy,
 * then fresh on a worker thread, applying per-service settings and rebuilding the tiles on the
 * main thread. MusicManager pushes playback states into onStateChanged while the fragment is
 * attached. That method queries video status off the main thread and refreshes the volume, source
 * and decoder views. Drags on the volume bar are debounced and sent back scaled by the device's
 * volume step.
 */
package com.selnolia.control.phone.client.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.lzy.okgo.OkGo;
import com.selnolia.control.file.FileActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.client.adapter.ModelItemAdapter;
import com.selnolia.control.phone.module.control.activity.MouseControlActivity;
import com.selnolia.control.phone.module.control.activity.SourceInOutputActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.poster.main.PosterActivity;
import com.selnolia.control.phone.module.remotescreen.RemoteScreenActivity;
import com.selnolia.control.phone.module.setting.activity.SystemSettingActivity;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.mvp.VideoPresenter;
import com.selnolia.control.phone.online.activity.OnlineActivity;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.selnolia.control.phone.tool.Utils;
import com.selnolia.sonymusiclibrary.api.SonyApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.Toolc;
import org.garrotec.tool.recycle.GridItemDecoration;

/**
 * Acts as its own tile-click listener and its own click listener for the two volume buttons.
 */
public class ModuleFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<ModuleFragment.ModelBean>, View.OnClickListener {
    /**
     * Model name read from the "model" argument in onCreate; used only to look up the device icon.
     */
    private String model;
    private View inflate;
    private RecyclerView rl_model_list;
    private ModelItemAdapter modelItemAdapter;
    private List<ModelBean> modelList;
    private VideoPresenter mPresenter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; worker threads post through it to touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * The volume send still waiting in mHandler, kept so the next drag step can cancel it.
     */
    private VolumeRunnable mVolumeRunnable;
    private SeekBar volume_seek;
    private TextView tv_volum;
    private ImageView volume_icon;
    private ImageView decodecIcon;
    private TextView output_info;
    /**
     * Volume step reported by the device; seek-bar positions are device volumes divided by it, and
     * user positions are multiplied back by it.
     */
    private int mMargin;
    /**
     * False while the user is dragging, so incoming states do not move the thumb under their
     * finger.
     */
    private boolean isCanChangeProgress = true;
    private TextView video_info;
    private TextView video_info2;
    private Runnable videoRunnable;
    private LinearLayout ll_volume;
    private LinearLayout info_layout;
    /**
     * Written by the worker thread in initList and read on the main thread by controlOnlineButton
     * and onItemClick; it stays null until some config has been decoded.
     */
    private OnlineConfigBean onlineConfigBean;
    private ImageView source_from;
    /**
     * Device image URL or path set in onCreate and also handed to the settings screen.
     */
    private String icon;

    public ModuleFragment() {
    }

    /**
     * Stores both values as arguments so they survive fragment re-creation; onCreate reads back
     * "model", while icon is recomputed from the device.
     */
    public static ModuleFragment newInstance(String model, String icon) {
        Bundle bundle = new Bundle();
        bundle.putString("model", model);
        bundle.putString("icon", icon);
        ModuleFragment fragment = new ModuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built from the current device before the arguments are read;
        // onStateChanged's background query depends on it.
        mPresenter = new VideoPresenter(getDevice());
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                model = arguments.getString("model");
                ZcpDevice device = getDevice();
                if (device != null)
                    icon = Utils.getModelIcon(getContext(), model, device.getdType() == 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refills the static decoder map; every new instance clears it and puts back the same
        // entries.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_module_p, container, false);
        View header = inflate.findViewById(R.id.header);
        header.setVisibility(View.VISIBLE);
        // The adapter, the tile list and the online-config load are all set up only on this
        // branch, and only when the layout contains model_image.
        if (OrientationUtil.getOrientation()) {
            ImageView model_image = inflate.findViewById(R.id.model_image);
            if (model_image != null) {
                // Glide loads the icon scaled to fit inside the view without cropping.
                Glide.with(getContext()).load(icon).apply(new RequestOptions().centerInside()).into(model_image);
                rl_model_list = inflate.findViewById(R.id.rl_model_list);
                preInitList();
            }
        }
        video_info = inflate.findViewById(R.id.video_info);
        video_info2 = inflate.findViewById(R.id.video_info2);
        volume_seek = inflate.findViewById(R.id.volume_seek);
        volume_icon = inflate.findViewById(R.id.volume_icon);
        tv_volum = inflate.findViewById(R.id.tv_volum);
        decodecIcon = inflate.findViewById(R.id.output_decodde);
        source_from = inflate.findViewById(R.id.source_from);
        output_info = inflate.findViewById(R.id.output_info);
        ll_volume = inflate.findViewById(R.id.ll_volume);
        info_layout = inflate.findViewById(R.id.info_layout);
        // The listener reads mMargin, so drags before the first state arrives use its default of
        // zero.
        volume_seek.setOnSeekBarChangeListener(onSeekBarChangeListener);
        inflate.findViewById(R.id.volume_down).setOnClickListener(this);
        inflate.findViewById(R.id.volume_up).setOnClickListener(this);
        return inflate;
    }

    /**
     * Runs from a post after layout, so getMeasuredHeight returns the grid's real height for
     * ModelItemAdapter. modelList is created here before initList, and controlOnlineButton fills
     * it.
     */
    private void getRecycleViewHeight() {
        int height = rl_model_list.getMeasuredHeight();
        modelList = new ArrayList<>();
        modelItemAdapter = new ModelItemAdapter(getContext(), height);
        modelItemAdapter.setOnItemClickListener(this);
        rl_model_list.setAdapter(modelItemAdapter);
        initList();
    }

    private void preInitList() {
        // Two-column vertical grid.
        rl_model_list.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        rl_model_list.addItemDecoration(new GridItemDecoration(2, 15, 0, 15, 0,5,5));
        // Deferred to the view's message queue so measurement has happened before the height is
        // read.
        rl_model_list.post(this::getRecycleViewHeight);
    }

    /**
     * If the device supports the music service, tiles are built from the cached config right away,
     * then rebuilt after a fresh download. Otherwise they are built once with no config:
     * onlineConfigBean is null, the match loop throws and is caught, and the list omits the
     * music-server tile.
     */
    public void initList() {
        try {
            if (getDevice() != null && getDevice().isAbleMusicService()) {
                // Raw text as last downloaded; empty when nothing has been cached yet.
                String string = SPUtil.getString(getContext(), "config", "onlineConfig", "");
                try {
                    if (!TextUtils.isEmpty(string)) {
                        // Skips the first five characters and Base64-decodes the rest into the
                        // JSON that Gson maps onto OnlineConfigBean.
                        String data = new String(jcifs.util.Base64.decode(string.substring(5)));
                        onlineConfigBean = new Gson().fromJson(data, OnlineConfigBean.class);
                        controlOnlineButton();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Network and preference work runs on the shared pool; nothing in this runnable
                // touches views directly.
                ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String path = getDevice().getConfigUrl();
                            if (TextUtils.isEmpty(path)) {
                                // Fallback used when the device supplies no config URL.
                                path = "https://config.vendor.example/config/musicservice.txt";
                            }
                            Log.v("ModuleFragment", "url = " + path);
                            // The current time in milliseconds is added as a query parameter, so
                            // each request has a distinct URL.
                            String result = Toolc.httpGet(path + "?t=" + System.currentTimeMillis());
                            // An empty reply keeps the cached config and also skips the
                            // supported-features query below.
                            if (TextUtils.isEmpty(result)) return;
                            // Cached before decoding, in the same form the cached-read path above
                            // expects.
                            SPUtil.putString(getContext(), "config", "onlineConfig", result);
                            String data = new String(jcifs.util.Base64.decode(result.substring(5)));
                            onlineConfigBean = new Gson().fromJson(data, OnlineConfigBean.class);
                            // Settings and tile rebuilding are posted to the main thread because
                            // controlOnlineButton updates the adapter.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                    // Only the first enabled entry tagged "musicservice" is
                                    // applied; the break after its contents ends the outer loop.
                                    for (OnlineConfigBean.DataBean dataBean : onlineConfigBean.getData()) {
                                        if (dataBean.isEnble() && dataBean.getTag().equals("musicservice")) {
                                            for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                                                switch (contentsBean.getTag()) {
                                                    case "sonymusic":
                                                        // Every field is passed through unchanged, even when
                                                        // empty.
                                                        SonyApi.getInstance(getContext()).setConfig(
                                                                contentsBean.isEncryption(),
                                                                contentsBean.getEnkey(), contentsBean.getClientID(),
                                                                contentsBean.getVendorID(), contentsBean.getSecretsID(),
                                                                contentsBean.getApiurl(), contentsBean.getAuthurl()
                                                        );
                                                        break;
                                                    case "neteasemusic":
                                                        String clientId = contentsBean.getClientID();
                                                        String secret = contentsBean.getSecretsID();
                                                        String key = contentsBean.getEnkey();
                                                        // Settings are stored only when both client ID and
                                                        // secret are present; the key may still be empty.
                                                        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(secret)) {
                                                            NeteaseCloudConfig.setNeteaseClientId(getContext(), clientId);
                                                            NeteaseCloudConfig.setNeteaseClientSecret(getContext(), secret);
                                                            NeteaseCloudConfig.setNeteaseEnKey(getContext(), key);
                                                        }
                                                        break;
                                                    case "tuneInradio":
                                                        boolean encryption = contentsBean.isEncryption();
                                                        String clientID = contentsBean.getClientID();
                                                        String secretsID = contentsBean.getSecretsID();
                                                        // Same rule: encryption flag, ID and secret are
                                                        // written only when ID and secret are both
                                                        // non-empty.
                                                        if (!TextUtils.isEmpty(clientID) && !TextUtils.isEmpty(secretsID)) {
                                                            TuneinConfig.setTuneinEncryption(getContext(), encryption);
                                                            TuneinConfig.setTuneinClientId(getContext(), clientID);
                                                            TuneinConfig.setTuneinClientSercret(getContext(), secretsID);
                                                        }
                                                        break;
                                                    case "highresaudio":
                                                    case "idagio":
                                                    case "tidal":
                                                    case "amazon":
                                                    case "deezer":
                                                    case "qobuz":
                                                        // For any of these six tags, OnlineApi.UUID is set
                                                        // once from the device's duuid with colons turned
                                                        // into dashes, for example "aa:bb:cc" becomes
                                                        // "aa-bb-cc". It is left alone if already set or if
                                                        // duuid is empty.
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
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Runs even if applying the settings threw, so the tiles
                                    // always reflect the newly decoded bean.
                                    controlOnlineButton();
                                }
                            });
                            // Runs on the worker thread right after the post, so it may finish
                            // before or after the tile rebuild.
                            try {
                                // Builds the device's own HTTP address for the supported-features
                                // endpoint.
                                String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getDeviceSupportedFeatures");
                                Response response = OkGo.get(url).execute();
                                // The "data" array is stored back as JSON text; any failure, such
                                // as no response or no "data" key, stores "none" instead.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                JSONArray data1 = jsonObject.getJSONArray("data");
                                String string1 = data1.toString();
                                if (TextUtils.isEmpty(string1)) {
                                    SPUtil.putString(getContext(), "config", "SupportedFeatures", "none");
                                } else {
                                    SPUtil.putString(getContext(), "config", "SupportedFeatures", string1);
                                }
                            } catch (Exception e) {
                                SPUtil.putString(getContext(), "config", "SupportedFeatures", "none");
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                controlOnlineButton();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the tile list, adding the music-server tile (tag 3) only when the online config has
     * a content entry matching this device.
     */
    private void controlOnlineButton() {
        try {
            String name = getDevice().getName();
            boolean contains = false;
            try {
                // Throws, and leaves contains false, when no config has been loaded yet.
                for (OnlineConfigBean.DataBean dataBean : onlineConfigBean.getData()) {
                    if (dataBean.isEnble() && dataBean.getTag().equals("musicservice")) {
                        for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                            String language = getDevice().getLanguage();
                            // An entry passes the language check if either option flag is set or
                            // its language text contains the device language. For example,
                            // language "en,de" with a device language of "de" passes.
                            boolean isLanguage = contentsBean.isModelOption() || contentsBean.isLanguageOption()
                                    || (contentsBean.getLanguage() != null && contentsBean.getLanguage().contains(language));
                            // Model matching is a substring check on the entry's model text. For
                            // example, model "X1,X2" contains device name "X1", so contains
                            // becomes true and the loop stops.
                            contains = isLanguage && contentsBean.getModel().contains(name);
                            if (isLanguage && contains) {
                                break;
                            }
                        }
                        // As in initList, only the first enabled "musicservice" entry is examined.
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Cleared first because this can run twice, once from the cached config and once after
            // the download.
            modelList.clear();
            // Constructor order is tag, title, background, icon, subIcon; background comes before
            // icon.
            modelList.add(new ModelBean(0, getString(R.string.open_width_poster_wall), R.drawable.genres_bg_1, R.drawable.app_icon_poster,R.drawable.app_icon_bg_poster));
            modelList.add(new ModelBean(1, getString(R.string.music), R.drawable.genres_bg_3, R.drawable.app_icon_music,R.drawable.home_card_icon_bg_music));
            modelList.add(new ModelBean(2, getString(R.string.file), R.drawable.genres_bg_5, R.drawable.app_icon_file,R.drawable.home_card_icon_bg_file));
            if (contains)
                modelList.add(new ModelBean(3, getString(R.string.music_server), R.drawable.genres_bg_2, R.drawable.app_icon_yyfw,R.drawable.home_card_icon_bg_stream));
            modelList.add(new ModelBean(4, getString(R.string.home_cast), R.drawable.genres_bg_4, R.drawable.app_icon_tphd,R.drawable.home_card_icon_bg_cast));
            modelList.add(new ModelBean(5, getString(R.string.system_setting), R.drawable.genres_bg_6, R.drawable.app_icon_setting,R.drawable.home_card_icon_bg_setting));
            // Tags stay fixed while positions shift, so onItemClick dispatches on the tag, not the
            // position.
            modelItemAdapter.setList(modelList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with MusicManager so onStateChanged receives states; done in both onAttach and
        // onResume.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters in both onPause and onDestroy, matching the two attach points.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onItemClick(View itemView, List<ModelBean> list, int position) {
        // Switching on the tag keeps each tile's target stable whether or not tag 3 is in the
        // list.
        switch (list.get(position).getTag()) {
            case 0:
                startActivity(new Intent(requireActivity(), PosterActivity.class));
                break;
            case 1:
                startActivity(new Intent(requireActivity(), MusicActivity.class));
                break;
            case 2:
                startActivity(new Intent(requireActivity(), FileActivity.class));
                break;
            case 3:
                Intent intent = new Intent(requireActivity(), OnlineActivity.class);
                // Passes the bean loaded by initList, which is null if no config was decoded.
                intent.putExtra("onlineConfig", onlineConfigBean);
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(requireActivity(), RemoteScreenActivity.class)
                        .putExtra("host", getDevice().getHost()));
                break;
            case 5:
                // Passes the device icon chosen in onCreate.
                startActivity(new Intent(requireActivity(), SystemSettingActivity.class).putExtra("icon", icon));
                break;
            case 6:
                startActivity(new Intent(requireActivity(), MouseControlActivity.class));
                break;
            case 7:
                startActivity(new Intent(requireActivity(), SourceInOutputActivity.class));
                break;
        }
    }

    /**
     * One grid tile: a tag for click dispatch, a title and three drawable resource IDs.
     */
    public static class ModelBean {
        private int tag;
        private String title;
        private int icon;
        private int background;
        private int subIcon;

        /**
         * The parameter order differs from the field order: background is third and icon is
         * fourth.
         */
        public ModelBean(int tag, String title, int background, int icon,int subIcon) {
            this.tag = tag;
            this.title = title;
            this.icon = icon;
            this.background = background;
            this.subIcon = subIcon;
        }

        public int getSubIcon() {
            return subIcon;
        }

        public void setSubIcon(int subIcon) {
            this.subIcon = subIcon;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getBackground() {
            return background;
        }

        public void setBackground(int background) {
            this.background = background;
        }
    }

    /**
     * Keys are matched exactly, case included, against the decoder name in onStateChanged, so
     * "pcm" would not find the "PCM" icon.
     */
    private void init() {
        // The map is static, so clearing and refilling it affects every instance sharing it.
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
        mDecoderIconMap.put("ATMOS", R.drawable.icon_atmos);
    }

    /**
     * Each state change submits one status query here, so a slow device can have several queries
     * running at once.
     */
    private ExecutorService videoThreadPool = Executors.newCachedThreadPool();
    /**
     * Set on the main thread by the last finished status query.
     */
    private boolean isVideo = false;

    /**
     * Receives each playback state from MusicManager. It checks the video status asynchronously
     * and updates the volume, source and decoder views synchronously.
     */
    @MusicView
    public void onStateChanged(final MusicState musicState) {
        // Stores the state in MusicManager before anything else reads from it.
        MusicManager.getInstance().setMusicState(musicState);
        final MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = musicState.getZalnoRelPlayInfo();
        videoRunnable = new Runnable() {
            @Override
            public void run() {
                // Blocking device query, which is why it runs on videoThreadPool rather than the
                // main thread.
                final VideoStatus status = mPresenter.getPlayStatus();
                if (status != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been removed by the time the post runs, and
                            // requireContext would then throw.
                            if (!isAdded()) return;
                            // A non-empty audio-info string counts as video playback: the video
                            // lines replace the music info layout.
                            if (status.getVideo() != null && !status.getVideo().getAudioInfo().isEmpty()) {
                                video_info.setVisibility(View.VISIBLE);
                                video_info2.setVisibility(View.VISIBLE);
                                info_layout.setVisibility(View.GONE);

                                // Three leading spaces: the ImageSpan replaces the first one,
                                // leaving two as a gap before the text.
                                String audioInfoText = "   " + status.getVideo().getAudioInfo();
                                String outputInfoText = "   " + status.getVideo().getOutput();
                                final SpannableString audioInfoSpannable = new SpannableString(audioInfoText);
                                final SpannableString outputInfoSpannable = new SpannableString(outputInfoText);
                                // 获取资源图片
                                Drawable audioDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.video_home_output_audio);
                                // 获取资源图片
                                Drawable outputDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.video_home_output_img);
                                // 设置图片边界
                                audioDrawable.setBounds(0, 0, audioDrawable.getIntrinsicWidth(), audioDrawable.getIntrinsicHeight());
                                // 设置图片边界
                                outputDrawable.setBounds(0, 0, outputDrawable.getIntrinsicWidth(), outputDrawable.getIntrinsicHeight());
                                // 创建ImageSpan对象，并设置图片对齐方式为基线对齐
                                ImageSpan audioImageSpan = new ImageSpan(audioDrawable, ImageSpan.ALIGN_BASELINE);
                                // 创建ImageSpan对象，并设置图片对齐方式为基线对齐
                                ImageSpan outputImageSpan = new ImageSpan(outputDrawable, ImageSpan.ALIGN_BASELINE);
                                // 将ImageSpan对象附加到指定的文本位置
                                audioInfoSpannable.setSpan(audioImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // 将ImageSpan对象附加到指定的文本位置
                                outputInfoSpannable.setSpan(outputImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Read by later calls to decide whether to skip the music volume
                                // and source updates.
                                isVideo = true;
                                video_info.setText(audioInfoSpannable);
                                video_info2.setText(outputInfoSpannable);
                                source_from.setVisibility(View.VISIBLE);
                            } else {
                                // Back to music mode: video text is cleared and the music info
                                // layout is shown again.
                                isVideo = false;
                                video_info.setVisibility(View.GONE);
                                video_info2.setVisibility(View.GONE);
                                video_info.setText("");
                                video_info2.setText("");
                                info_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        };
        videoThreadPool.execute(videoRunnable);
        // The query just submitted has not finished yet, so this check uses the result of the
        // previous one.
        if (isVideo) return;
        final MusicState.VolumeDataBean volumeBean = musicState.getVolumeData();
        if (volumeBean != null) {
            int maxVolume = volumeBean.getMaxVolume();
            int currenttVolume = volumeBean.getCurrenttVolume();
            volumeBean.getMinVolume();
            // Shared with the seek listener, which scales user positions by the same step.
            mMargin = volumeBean.getMMargin();
            boolean mute = volumeBean.isIsMute();
            volumeBean.isIsLock();
            String display = volumeBean.getDisplay();
            String volumeTag = volumeBean.getVolumeTag();
            if (TextUtils.isEmpty(volumeTag)) {
                // INVISIBLE rather than GONE, so the row keeps its space when there is no source
                // tag.
                source_from.setVisibility(View.INVISIBLE);
            } else {
                source_from.setVisibility(View.VISIBLE);
                // Matched in lowercase; an unknown tag leaves the previous image showing while the
                // view is visible.
                switch (volumeTag.toLowerCase()) {
                    case "iis":
                        source_from.setImageResource(R.drawable.app_iis);
                        break;
                    case "spdif":
                        source_from.setImageResource(R.drawable.app_spdif);
                        break;
                    case "hdmi":
                        source_from.setImageResource(R.drawable.app_hdmi);
                        break;
                    case "hdmi2":
                        source_from.setImageResource(R.drawable.app_hdmi2);
                        break;
                    case "xlr":
                        source_from.setImageResource(R.drawable.app_xlr);
                        break;
                    case "rca":
                        source_from.setImageResource(R.drawable.app_rac);
                        break;
                    case "xlrrca":
                        source_from.setImageResource(R.drawable.app_racxlr);
                        break;
                    case "av":
                        source_from.setImageResource(R.drawable.app_av);
                        break;
                    case "usbdac":
                        source_from.setImageResource(R.drawable.app_usbdac);
                        break;

                }

            }

            ll_volume.setVisibility(volumeBean.isVolumeEnable() ? View.VISIBLE : View.INVISIBLE);
            tv_volum.setText(display);
            // Skipped while the user drags. For example, max 100 with step 2 gives a seek max of
            // 50, and volume 37 gives progress 18 by integer division.
            if (isCanChangeProgress) {
                volume_seek.setMax(maxVolume / mMargin);
                volume_seek.setProgress(currenttVolume / mMargin);
            }
            // The mute flag alone picks the icon, whatever the level.
            volume_icon.setImageResource(mute ? R.drawable.app_control_icon_volume_off : R.drawable.app_control_icon_volume_on);
        }

        if (zalnoRelPlayInfo != null) {
            MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayOutputInfoBean zalnoRelPlayOutputInfo = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo();
            boolean playing = zalnoRelPlayInfo.isPlaying();
            // When playing, type 1, type 2 and any other positive type each get their own MQA
            // icon; when paused, all three show PCM.
            int outPutMqaType = zalnoRelPlayOutputInfo.getOutPutMqaType();
            if (outPutMqaType == 1) {
                if (playing) {
                    decodecIcon.setImageResource(R.drawable.music_decod_mqa_mqa);
                } else {
                    decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType == 2) {
                if (playing) {
                    decodecIcon.setImageResource(R.drawable.music_decod_mqa_sduio);
                } else {
                    decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType > 0) {
                if (playing) {
                    decodecIcon.setImageResource(R.drawable.music_decod_mqa_ofs);
                } else {
                    decodecIcon.setImageResource(R.drawable.music_decod_pcm);
                }
            } else {
                // A type of zero or less falls back to the decoder name; a blank or unmapped name
                // leaves the current icon unchanged.
                String outPutDecodec = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo().getOutPutDecodec();
                if (outPutDecodec != null && outPutDecodec.trim().length() > 0) {
                    if (mDecoderIconMap.containsKey(outPutDecodec)) {
                        int resid = mDecoderIconMap.get(outPutDecodec);
                        decodecIcon.setImageResource(resid);
                    }
                }
            }
            if (OrientationUtil.getOrientation()) {
                // Outside this orientation the device's out-info flag is not applied to the
                // layout.
                info_layout.setVisibility(zalnoRelPlayInfo.isOutInfoEnabel() ? View.VISIBLE : View.INVISIBLE);

            }
            // Updated only for a positive sample rate; otherwise the previous text stays.
            if (zalnoRelPlayOutputInfo.getOutPutSampleRate() > 0) {
                output_info.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));

            }

        }
    }


    /**
     * Static, so every instance shares one decoder-to-icon table, which init refills.
     */
    public static HashMap<String, Integer> mDecoderIconMap = new HashMap<String, Integer>();

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags send volume; calls to setProgress in onStateChanged report fromUser
            // false and are not echoed back.
            if (fromUser) {
                if (mVolumeRunnable != null) {
                    // Debounce: each new position cancels the pending send, so only the last
                    // position held for 50 ms reaches the device.
                    mHandler.removeCallbacks(mVolumeRunnable);
                }
                // Converts back to device units. Progress 18 with step 2 sends 36.
                mVolumeRunnable = new VolumeRunnable(progress * mMargin);
                mHandler.postDelayed(mVolumeRunnable, 50);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isCanChangeProgress = false;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isCanChangeProgress = true;
        }
    };

    /**
     * Captures one absolute volume value so a later drag step cannot change a send that is already
     * queued.
     */
    class VolumeRunnable implements Runnable {
        int volume;

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
            // Sent through MusicManager's async interface, off the calling thread's critical path.
            MusicManager.getAsync().setDevicesVolume(volume);
        }
    }

    /**
     * The buttons send step key events rather than an absolute volume; the displayed level updates
     * when the next state arrives.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.volume_down) {
            new ControlPresenter(getDevice()).controlKey("VolumeDown");
        } else if (v.getId() == R.id.volume_up) {
            new ControlPresenter(getDevice()).controlKey("VolumeUp");
        }
    }
}
