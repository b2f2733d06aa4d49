/*
 * Builds the connected device's online-service menu. It loads the full service list for the
 * device, shows it in a vertical RecyclerView, then asks the device which services it supports and
 * narrows the list to those. The adapter only gets rows from the network callbacks, each of which
 * posts its update to the main looper. On a network error or a parse failure the full list is
 * shown instead, and a non-200 reply leaves data null, which does the same. Tapping a non-title
 * row dispatches on its tag: some branches store credentials, a base URL or a UUID before opening
 * a screen, others just open one, and an unknown tag shows a toast.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteasecloud.activity.NeteaseWebLoginActivity;
import com.zalnorel.plexmusic.activity.PlexLoginActivity;
import com.zalnorel.tunein.activity.TuneinWebLoginActivity;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.calmradio.activity.CalmRadioHomeActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineMainIconAdapter;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.emby.activity.EmbyHomeActivity;
import com.selnolia.control.phone.online.emby.jellyfit.JellyHomeActivity;
import com.selnolia.control.phone.online.rp.activity.RPHomeActivity;
import com.selnolia.kkbox.activity.KKBoxMainActivity;
import com.selnolia.sonymusic.activity.SonyMainActivity;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.soundcloud.activity.SoundLoginActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineActivity extends BaseActivity {

    /**
     * Supported-service entries from the device's reply. This is set only when the reply code is
     * 200; while it is null the callbacks fall back to the full list.
     */
    private JSONArray data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        // initView looks views up by id, so the content view must be set before it runs.
        initView();
    }

    public void initView() {
        // Full service list for the current device. The callbacks capture it and use it whenever
        // the filtered list can't be applied.
        List<OnlineConfigBean.DataBean.ContentsBean> list = OnlineUtils.getMusicServiceContentList(this, getDevice());

        RecyclerView rlList = findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rlList.addItemDecoration(new MyListItemDecoration(this));
        OnlineMainIconAdapter iconAdapter = new OnlineMainIconAdapter(this);
        // The adapter starts out empty, and rows appear only when a callback calls setList.
        rlList.setAdapter(iconAdapter);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without a device nothing is ever set on the adapter. Item clicks are also never wired,
        // because their setup comes after this return.
        if (getDevice() == null) return;

        // Request URL for the device's supported-server list, built from the current device and
        // this path.
        String url = getSpliceUrl(getDevice(), "/ZidooMusicControl/v2/getSupportServer");
        // Every outcome below ends by posting a setList to the main looper, except a failure
        // inside the filtering runnable.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getInt throws if "code" is missing, which sends control to the outer catch
                    // and shows the full list.
                    int code = jsonObject.getInt("code");

                    if (code == 200) {
                        data = jsonObject.getJSONArray("data");
                    }

                    // A body that fails to parse throws before this post; the catch below then
                    // sets the full list.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (data != null) {
                                    // Narrows the full list using the device's supported entries
                                    // from data.
                                    List<OnlineConfigBean.DataBean.ContentsBean> supportMusicServiceContentList = OnlineUtils.getSupportMusicServiceContentList(list, data);
                                    iconAdapter.setList(supportMusicServiceContentList);
                                } else {
                                    iconAdapter.setList(list);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            iconAdapter.setList(list);
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        iconAdapter.setList(list);
                    }
                });

            }
        });


        iconAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineConfigBean.DataBean.ContentsBean>() {
            @Override
            public void onItemClick(View view, List<OnlineConfigBean.DataBean.ContentsBean> data, int position) {
                // Title rows act as section headers and ignore taps.
                if (data.get(position).isTitle()) return;

                switch (data.get(position).getTag()) {
                    case "highresaudio":
                    case "idagio":
                    case "tidal":
                    case "qobuz":
                    case "deezer":
                    case "amazon":
                        // OnlineApi.UUID is filled once from the device duuid with colons turned
                        // into hyphens, so "aa:bb:cc" becomes "aa-bb-cc". Later taps keep that
                        // first value, and an empty duuid leaves it unset.
                        if (TextUtils.isEmpty(OnlineApi.UUID)) {
                            String duuid = getDevice().getDuuid();
                            if (!TextUtils.isEmpty(duuid)) {
                                OnlineApi.UUID = duuid.replaceAll(":", "-");
                            }
                        }
                        // OnlineConstant.baseUrl is static and is overwritten on each tap, so it
                        // always holds the base URL of the service chosen last.
                        OnlineConstant.baseUrl = data.get(position).getBaseurl();
                        Intent rootIntent = new Intent(OnlineActivity.this, OnlineRootActivity.class);
                        // The "label" extra carries the entry's url, and "tag" names which service
                        // was chosen.
                        rootIntent.putExtra("label", data.get(position).getUrl());
                        rootIntent.putExtra("tag", data.get(position).getTag());
                        startActivity(rootIntent);
                        break;
                    case "tuneInradio":
                        boolean encryption = data.get(position).isEncryption();
                        String clientID = data.get(position).getClientID();
                        String secretsID = data.get(position).getSecretsID();

                        // Config is written only when both IDs are non-empty; otherwise the login
                        // screen starts with whatever was stored earlier, including the old
                        // encryption flag.
                        if (!TextUtils.isEmpty(clientID) && !TextUtils.isEmpty(secretsID)) {
                            TuneinConfig.setTuneinEncryption(OnlineActivity.this, encryption);
                            TuneinConfig.setTuneinClientId(OnlineActivity.this, clientID);
                            TuneinConfig.setTuneinClientSercret(OnlineActivity.this, secretsID);
                        }

                        Intent tuneinIntent = new Intent(OnlineActivity.this, TuneinWebLoginActivity.class);
                        startActivity(tuneinIntent);
                        break;
                    case "internetradio":
                        Intent radioIntent = new Intent(OnlineActivity.this, RBActivity.class);
                        startActivity(radioIntent);
                        break;
                    case "soundcloud":
                        OnlineConfigBean.DataBean.ContentsBean bean = data.get(position);
                        String clientId = bean.getClientID();
                        String secretKey = bean.getSecretsID();
                        String redirectUri = bean.getRedirectUrl();
                        // Unlike the tag branch above, these three values are stored even when
                        // they are empty or null.
                        SPUtil.putString(OnlineActivity.this, "sound_cloud_api", "sound_cloud_api_client_id", clientId);
                        SPUtil.putString(OnlineActivity.this, "sound_cloud_api", "sound_cloud_api_client_secret", secretKey);
                        SPUtil.putString(OnlineActivity.this, "sound_cloud_api", "sound_cloud_api_redirect_uri", redirectUri);
                        startActivity(new Intent(OnlineActivity.this, SoundLoginActivity.class));
                        break;
                    case "airplay":
                    case "roonready":
                    case "tidalconnect":
                    case "spotifyconnect":
                    case "dlna":
                        try {
                            String infoimage = "";
                            List<OnlineConfigBean.DataBean.ContentsBean.InfoImage> infoimagelist = data.get(position).getInfoimagelist();
                            // With a per-model image list, only an entry whose model equals the
                            // device name is used, and no match leaves infoimage as "". Without a
                            // list, the phone image is used.
                            if (infoimagelist != null && !infoimagelist.isEmpty()) {
                                // Pick the image matching the connected device model
                                for (OnlineConfigBean.DataBean.ContentsBean.InfoImage infoImage : infoimagelist) {
                                    if (TextUtils.equals(infoImage.getModel(), getDevice().getName())) {
                                        infoimage = infoImage.getInfoimage();
                                        break;
                                    }
                                }
                            } else {
                                infoimage = data.get(position).getInfoimagephone();
                            }
                            // The target class is resolved by name at runtime; if it is absent,
                            // the ClassNotFoundException is caught and nothing opens.
                            Intent spotifyintent = new Intent(OnlineActivity.this, Class.forName("com.selnolia.control.phone.module.music.activity.StreamControlActivity"));
                            spotifyintent.putExtra("icon", infoimage);
                            spotifyintent.putExtra("tag", data.get(position).getTag());
                            spotifyintent.putExtra("title", data.get(position).getName());
                            startActivity(spotifyintent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "neteasemusic":
                        String clientIDs = data.get(position).getClientID();
                        String secretsIDs = data.get(position).getSecretsID();
                        String enkey = data.get(position).getEnkey();
                        // enkey is stored only together with both IDs, and enkey itself may be
                        // empty.
                        if (!TextUtils.isEmpty(clientIDs) && !TextUtils.isEmpty(secretsIDs)) {
                            NeteaseCloudConfig.setNeteaseClientId(OnlineActivity.this, clientIDs);
                            NeteaseCloudConfig.setNeteaseClientSecret(OnlineActivity.this, secretsIDs);
                            NeteaseCloudConfig.setNeteaseEnKey(OnlineActivity.this, enkey);
                        }
                        Intent neteaseintent = new Intent(OnlineActivity.this, NeteaseWebLoginActivity.class);
                        startActivity(neteaseintent);
                        break;
                    case "dropbox":
                        // These storage and network tags all open UpnpActivity and differ only in
                        // the integer netType extra and the title.
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 15)
                                .putExtra("title", data.get(position).getName()));
                        break;
                    case "aliyuncloud":
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 7)
                                .putExtra("title", data.get(position).getName()));
                        break;
                    case "onedrive":
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 14)
                                .putExtra("title", data.get(position).getName()));
                        break;
                    case "webdav":
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 5)
                                .putExtra("title", data.get(position).getName()));
                        break;
                    case "baiducloud":
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 4)
                                .putExtra("title", data.get(position).getName()));
                        break;
                    case "upnp":
                        startActivity(new Intent(OnlineActivity.this, UpnpActivity.class).putExtra("netType", 1)
                                .putExtra("title", data.get(position).getName()));
                        break;

                    case "radioparadise":
                        // Here the clientID travels as an intent extra instead of being saved to
                        // shared config.
                        startActivity(new Intent(OnlineActivity.this, RPHomeActivity.class).putExtra("clientID", data.get(position).getClientID()));
                        break;
                    case "calmradio":
                        startActivity(new Intent(OnlineActivity.this, CalmRadioHomeActivity.class));
                        break;
                    case "kkboxmusic":
                        startActivity(new Intent(OnlineActivity.this, KKBoxMainActivity.class));
                        break;
                    case "sonymusic":
                        // The whole tapped entry is handed to the SonyApi singleton before its
                        // screen starts.
                        SonyApi.getInstance(OnlineActivity.this).setConfig(data.get(position));
                        startActivity(new Intent(OnlineActivity.this, SonyMainActivity.class));
                        break;
                    case "everemby":
                        startActivity(new Intent(OnlineActivity.this, EmbyHomeActivity.class));
                        break;
                    case "everjellyfin":
                        startActivity(new Intent(OnlineActivity.this, JellyHomeActivity.class));
                        break;
                    case "everplex":
                        startActivity(new Intent(OnlineActivity.this, PlexLoginActivity.class));
                        break;
                    default:
                        // Any tag without a case here, such as a service the device lists that
                        // this app doesn't know, shows need_update_app.
                        toast(com.zalnorel.mylibrary.R.string.need_update_app);
                        break;
                }
            }
        });
    }


}
