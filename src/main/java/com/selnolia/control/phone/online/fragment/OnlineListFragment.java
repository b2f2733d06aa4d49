/*
 * Shows the music services available on the connected device and opens the matching screen when
 * one is tapped. onCreateView inflates the layout once and keeps it, then initView builds the
 * RecyclerView with an empty adapter and asks the device over HTTP which services it supports. A
 * reply with code 200 is stored in the data field and, on the main looper, used to filter the
 * content list from OnlineUtils before it reaches the adapter. A parse failure or network error
 * shows the unfiltered list instead. Tapping an item switches on its tag to start an activity or
 * to store per-service settings.
 */
package com.selnolia.control.phone.online.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteasecloud.activity.NeteaseWebLoginActivity;
import com.zalnorel.plexmusic.activity.PlexLoginActivity;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineRootActivity;
import com.selnolia.control.phone.online.activity.RBActivity;
import com.selnolia.control.phone.online.activity.UpnpActivity;
import com.selnolia.control.phone.online.adapter.OnlineMainIconAdapter;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.emby.activity.EmbyHomeActivity;
import com.selnolia.control.phone.online.emby.jellyfit.JellyHomeActivity;
import com.selnolia.control.phone.online.rp.activity.RPHomeActivity;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.soundcloud.activity.SoundLoginActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineListFragment extends Fragment {

    /**
     * Root view cached across onCreateView calls, so the layout is inflated only the first time;
     * initView still runs on every call, building a new adapter and sending a new request.
     */
    private View mContentView;
    /**
     * The "data" array from the latest reply whose code was 200. It stays null until such a reply
     * arrives, and a later non-200 reply does not clear it, so an earlier array can still filter
     * the list.
     */
    private JSONArray data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_online_list, container, false);
        }
        initView();
        return mContentView;
    }

    public void initView() {
        // Captured as final so every callback path can use it, either as input to the support
        // filter or as the fallback shown unfiltered.
        final List<OnlineConfigBean.DataBean.ContentsBean> list = OnlineUtils.getMusicServiceContentList(requireActivity(), getDevice());

        RecyclerView rlList = mContentView.findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        // The view is reused between calls, so without this guard each initView would stack one
        // more decoration onto the same RecyclerView.
        if (rlList.getItemDecorationCount() == 0) {
            rlList.addItemDecoration(new MyListItemDecoration(requireActivity()));
        }
        final OnlineMainIconAdapter onlineMainIconAdapter = new OnlineMainIconAdapter(requireActivity());
        rlList.setAdapter(onlineMainIconAdapter);

        // With no device, no request is sent and setList is never called, so the adapter stays as
        // constructed. Because this returns first, the click listener below is not attached
        // either.
        if (getDevice() == null) {
            return;
        }

        OkGo.get(getSpliceUrl(getDevice(), "/ZidooMusicControl/v2/getSupportServer"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any code other than 200 leaves data as it was, so the posted
                            // runnable shows the full list only if no earlier call stored an
                            // array.
                            if (jsonObject.getInt("code") == 200) {
                                data = jsonObject.getJSONArray("data");
                            }
                            // The adapter is only ever filled from this posted runnable, from
                            // the catch below or from onError. If the body is not valid JSON or
                            // has no "code", the catch posts the full list.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (data != null) {
                                            // The full list is narrowed by the device's supported
                                            // entries. An exception here is only printed, and the
                                            // adapter keeps whatever it showed before.
                                            List<OnlineConfigBean.DataBean.ContentsBean> supportMusicServiceContentList = OnlineUtils.getSupportMusicServiceContentList(list, data);
                                            onlineMainIconAdapter.setList(supportMusicServiceContentList);
                                        } else {
                                            onlineMainIconAdapter.setList(list);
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
                                    onlineMainIconAdapter.setList(list);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base handler runs first, then the unfiltered list is posted, so a
                        // failed request still shows every service on the main looper.
                        super.onError(call, response, e);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onlineMainIconAdapter.setList(list);
                            }
                        });
                    }
                });

        // Registered right after the request starts, so taps can arrive before the reply has
        // filled the list. Title rows are headers and do nothing when tapped.
        onlineMainIconAdapter.setOnItemClickListener((view, items, position) -> {
            if (items.get(position).isTitle()) {
                return;
            }
            String tag = items.get(position).getTag();
            // A switch on a String throws NullPointerException if the item's tag is null.
            switch (tag) {
                case "upnp":
                    // The upnp, baiducloud, dropbox, webdav, onedrive and aliyuncloud tags all
                    // open UpnpActivity. They differ only in the netType extra, and each passes
                    // the item name as the title.
                    startActivity(new Intent(requireActivity(), UpnpActivity.class)
                            .putExtra("netType", 1)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "amazon":
                case "idagio":
                case "tidal":
                case "highresaudio":
                case "deezer":
                case "qobuz": {
                    // OnlineApi.UUID is filled only while empty, from the device's duuid with
                    // colons turned into hyphens, so "aa:bb:cc" becomes "aa-bb-cc". Once set, it
                    // is not replaced when another device is used.
                    if (TextUtils.isEmpty(OnlineApi.UUID)) {
                        String duuid = getDevice().getDuuid();
                        if (!TextUtils.isEmpty(duuid)) {
                            OnlineApi.UUID = duuid.replaceAll(":", "-");
                        }
                    }
                    // The item's base URL is written to a static field before the activity starts,
                    // so the next screen reads whichever service was tapped last.
                    OnlineConstant.baseUrl = items.get(position).getBaseurl();
                    Intent intent = new Intent(requireActivity(), OnlineRootActivity.class);
                    intent.putExtra("label", items.get(position).getUrl());
                    intent.putExtra("tag", items.get(position).getTag());
                    startActivity(intent);
                    break;
                }
                case "spotifyconnect":
                case "tidalconnect":
                case "roonready":
                case "airplay":
                case "dlna": {
                    try {
                        List<OnlineConfigBean.DataBean.ContentsBean.InfoImage> infoimagelist = items.get(position).getInfoimagelist();
                        String infoimage = "";
                        // With no per-model images, the phone image is used. Otherwise the first
                        // entry whose model equals the device name wins, and no match leaves the
                        // icon as an empty string.
                        if (infoimagelist == null || infoimagelist.isEmpty()) {
                            infoimage = items.get(position).getInfoimagephone();
                        } else {
                            // pick the image matching the connected device model
                            for (OnlineConfigBean.DataBean.ContentsBean.InfoImage imageBean : infoimagelist) {
                                if (TextUtils.equals(imageBean.getModel(), getDevice().getName())) {
                                    infoimage = imageBean.getInfoimage();
                                    break;
                                }
                            }
                        }
                        // The activity class is looked up by name at run time. If it is absent,
                        // the ClassNotFoundException is printed and nothing opens.
                        Intent intent = new Intent(requireActivity(), Class.forName("com.selnolia.control.phone.module.music.activity.StreamControlActivity"));
                        intent.putExtra("icon", infoimage);
                        intent.putExtra("tag", items.get(position).getTag());
                        intent.putExtra("title", items.get(position).getName());
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "baiducloud":
                    startActivity(new Intent(requireActivity(), UpnpActivity.class)
                            .putExtra("netType", 4)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "dropbox":
                    startActivity(new Intent(requireActivity(), UpnpActivity.class).putExtra("netType", 15)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "webdav":
                    startActivity(new Intent(requireActivity(), UpnpActivity.class).putExtra("netType", 5)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "onedrive":
                    startActivity(new Intent(requireActivity(), UpnpActivity.class)
                            .putExtra("netType", 14)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "aliyuncloud":
                    startActivity(new Intent(requireActivity(), UpnpActivity.class).putExtra("netType", 7)
                            .putExtra("title", items.get(position).getName()));
                    break;
                case "neteasemusic": {
                    // The client ID and secret must both be non-empty before any setting is
                    // overwritten. The key is written along with them even when it is empty. The
                    // login screen opens in every case.
                    String id = items.get(position).getClientID();
                    String secret = items.get(position).getSecretsID();
                    String enkey = items.get(position).getEnkey();
                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(secret)) {
                        NeteaseCloudConfig.setNeteaseClientId(requireActivity(), id);
                        NeteaseCloudConfig.setNeteaseClientSecret(requireActivity(), secret);
                        NeteaseCloudConfig.setNeteaseEnKey(requireActivity(), enkey);
                    }
                    startActivity(new Intent(requireActivity(), NeteaseWebLoginActivity.class));
                    break;
                }
                case "internetradio":
                    startActivity(new Intent(requireActivity(), RBActivity.class));
                    break;
                // No action and no toast, unlike unknown tags, which reach the default branch.
                case "calmradio":
                    break;
                // Only the TuneIn settings are stored, and only when both IDs are non-empty; no
                // screen is opened for this tag.
                case "tuneInradio": {
                    boolean isEncryption = items.get(position).isEncryption();
                    String clientID = items.get(position).getClientID(); //tunein 配置
                    String secretID = items.get(position).getSecretsID(); //tunein 配置
                    if (!TextUtils.isEmpty(clientID) && !TextUtils.isEmpty(secretID)) {
                        TuneinConfig.setTuneinEncryption(getContext(), isEncryption);
                        TuneinConfig.setTuneinClientId(getContext(), clientID);
                        TuneinConfig.setTuneinClientSercret(getContext(), secretID);
                    }
                    break;
                }
                case "everemby":
                    startActivity(new Intent(requireActivity(), EmbyHomeActivity.class));
                    break;
                case "everjellyfin":
                    startActivity(new Intent(requireActivity(), JellyHomeActivity.class));
                    break;
                case "soundcloud": {
                    // All three values are written without checks, so a missing ID, secret or
                    // redirect URL overwrites any previous value before the login screen opens.
                    OnlineConfigBean.DataBean.ContentsBean contentsBean = items.get(position);
                    SPUtil.putString(getContext(), "sound_cloud_api", "sound_cloud_api_client_id", contentsBean.getClientID());
                    SPUtil.putString(getContext(), "sound_cloud_api", "sound_cloud_api_client_secret", contentsBean.getSecretsID());
                    SPUtil.putString(getContext(), "sound_cloud_api", "sound_cloud_api_redirect_uri", contentsBean.getRedirectUrl());
                    startActivity(new Intent(requireActivity(), SoundLoginActivity.class));
                    break;
                }
                case "radioparadise":
                    startActivity(new Intent(requireActivity(), RPHomeActivity.class)
                            .putExtra("clientID", items.get(position).getClientID()));
                    break;
                case "sonymusic": {
                    OnlineConfigBean.DataBean.ContentsBean contentsBean = items.get(position);
                    // The whole item is handed to the SonyApi singleton as its configuration; no
                    // screen is opened.
                    SonyApi.getInstance(getContext()).setConfig(contentsBean);
                    break;
                }
                case "everplex": {
                    startActivity(new Intent(requireActivity(), PlexLoginActivity.class));
                    break;
                }

                // Any tag not listed above shows the update-needed message.
                default:
                    toast(com.zalnorel.mylibrary.R.string.need_update_app);
                    break;
            }
        });

    }

    private ZcpDevice getDevice() {
        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast throws ClassCastException if the host is not a BaseActivity.
        BaseActivity activity = (BaseActivity) requireActivity();
        if (activity == null) {
            return null;
        }
        return activity.getDevice();
    }

    /**
     * The path argument must start with "/" because it is joined directly after the port.
     */
    protected String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    public void toast(int res) {
        // The resource ID is resolved to text through the fragment, so this also needs an attached
        // activity.
        Toast.makeText(requireActivity(), getString(res), Toast.LENGTH_SHORT).show();
    }
}
