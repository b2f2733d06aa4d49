/*
 * Hosts a UpnpSearchFragment and sends play commands for files to the connected device. initData
 * copies the launching intent's extras into fields, with netType defaulting to 4 and mId and mode
 * to 0. initView then hands the same values to the fragment under the same keys, so initData must
 * run first. playAudio is the public entry for playing a file: files that both support ISO play
 * and are ISO first go through a device query that picks an isoType, and the rest go straight to
 * the shorter play overload. Both play overloads send a GET to the device's SelnoliaMusicControl
 * v2 API and toast on an HTTP success.
 */
package com.selnolia.control.phone.online.activity;

import android.os.Bundle;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.tool.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.UpnpDeviceBean;
import com.selnolia.control.phone.online.fragment.UpnpSearchFragment;

import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class UpnpSearchActivity extends OnlineBaseActivity {
    private String directoryUrl;
    private int netType;
    private String did;
    private long mid;
    private int mode;
        @Override
        protected void initData() {
            if (getIntent()!=null){
                directoryUrl = getIntent().getStringExtra("directoryUrl");
                netType = getIntent().getIntExtra("netType",4);
                did = getIntent().getStringExtra("driveId");
                mid= getIntent().getLongExtra("mId",0);
                mode= getIntent().getIntExtra("mode",0);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_upnp_search;
        }

        @Override
        public void initView() {
            // Each call adds a new fragment instance to fragment_container_inner on top of
            // anything it already holds.
            UpnpSearchFragment upnpSearchFragment = new UpnpSearchFragment();
            Bundle arg = new Bundle();
            arg.putString("directoryUrl",directoryUrl);
            arg.putInt("netType",netType);
            arg.putString("driveId",did);
            arg.putLong("mId",mid);
            arg.putInt("mode",mode);
            upnpSearchFragment.setArguments(arg);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_inner,upnpSearchFragment )
                    .commit();
        }

        @Override
        public void initPresenter() {

        }

        @Override
        public void showErrorTip(String msg) {

        }

    public void playAudio(String requestUrl, UpnpDeviceBean.FileListBean fileListBean) {
        String playJson= fileListBean.getPlayJson();
        long id = fileListBean.getId();
        String file_id = fileListBean.getFile_id();
        // Both flags must be true for the ISO path; a file with only one of them is played through
        // the four-argument overload, which sends no isoType or playMode.
        if (fileListBean.isSupportIsoPlay() && fileListBean.isISO()) {
            // ask the device whether the ISO holds music before choosing the iso type
            String host = fileListBean.getDriveId();
            OkGo.get(Utils.toUrl(getDevice(), "/SelnoliaMusicControl/v2/isWebIsoMusicFile?netType="+netType+"&fileId="+file_id+"&isNewVersion=1&driveId="+host))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // Playback follows only a successful reply; if the body is not JSON or
                            // has no boolean isISOMusic, the exception is printed and no play
                            // request is sent.
                            if (response.isSuccessful()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // isoType 1 is sent when the device reports ISO music, 2
                                    // otherwise.
                                    if (jsonObject.getBoolean("isISOMusic")) {
                                        play(requestUrl,playJson,id,fileListBean.getDriveId(),1);
                                    } else {
                                        play(requestUrl,playJson,id,fileListBean.getDriveId(),2);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        } else {
            play(requestUrl,playJson,id,fileListBean.getDriveId());
        }
    }

    private void play(String requestUrl, String playJson, long id, String driveId, int isoType) {
        // The path and the play JSON go into query values, so they are percent-encoded; if
        // encoding throws, the raw strings are sent unchanged.
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            playJson = URLEncoder.encode(playJson, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+netType+"&pathUrl="+
                requestUrl+"&playJson="+playJson);
        // Unlike the four-argument overload, this one also sends isoType and playMode=0; sort is
        // always 0 and mode comes from the intent.
        url = url+"&mode="+mode+"&sort=0&isNewVersion=1&driveId="+driveId+"&isoType="+isoType+"&playMode=0";
        // The numeric id is added only for netType 5; for example netType 5 with id 12 ends the
        // URL with &id=12, while other net types send no id.
        if (netType == 5) {
            url = url+"&id="+id ;
        }
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }

    /**
     * Same request as the five-argument overload minus isoType and playMode; every file that
     * misses the ISO path is played through here.
     */
    private void play(String requestUrl, String playJson, long id, String driveId) {
        try {
            requestUrl = URLEncoder.encode(requestUrl, "utf-8");
            playJson = URLEncoder.encode(playJson, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Utils.toUrl(getDevice(),"/SelnoliaMusicControl/v2/playWebServerMusicList?netType="+netType+"&pathUrl="+requestUrl+"&playJson="+playJson);
        url = url+"&mode="+mode+"&sort=0&isNewVersion=1&driveId="+driveId;
        if (netType == 5) {
            url = url+"&id="+id ;
        }
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (response.isSuccessful()) {
                    toast(R.string.operate_success);
                }
            }
        });
    }
}
