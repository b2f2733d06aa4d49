/*
 * Lists the online music services this device may show and opens the chosen one. A stored config
 * string is decoded and filtered by enabled flag, group tag, device model and language. A server
 * call that asks the device which services it supports then may narrow that list further. Adapter
 * updates always run on the main looper. When the server call fails or answers badly, the locally
 * filtered list is shown as it is.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineMainIconAdapter;
import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import jcifs.util.Base64;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineActivity extends BaseActivity {
    /**
     * Holds the supported-service array from the last successful response; while it is null, no
     * server filtering is applied.
     */
    private JSONArray data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_online);
        initView();
    }

    public void initView() {
        List<OnlineConfigBean.DataBean.ContentsBean> list = new ArrayList<>();
        try {
            String onlineConfig;
            // The device's test flag picks between two stored config keys; an empty value leaves
            // the list empty.
            if (getDevice().getAbleMusicTest()){
                onlineConfig = SPUtil.getString(this, "config", "onlineConfigTest", "");
            }else {
                onlineConfig = SPUtil.getString(this, "config", "onlineConfig", "");
            }
            if (TextUtils.isEmpty(onlineConfig)) {
            } else {
                // The first five characters are dropped before Base64 decoding, and the remainder
                // is parsed as JSON into the config bean.
                String decode = new String(Base64.decode(onlineConfig.substring(5)));
                OnlineConfigBean model = new Gson().fromJson(decode, OnlineConfigBean.class);
                if (getDevice() != null) {
                    String model2 = getDevice().getName();
                    // Groups are skipped until one is enabled and tagged `musicservice`; only that
                    // first match is read, because of the break at the end of the loop.
                    for (OnlineConfigBean.DataBean dataBean : model.getData()) {
                        if (!dataBean.isEnble()) {
                            continue;
                        }
                        if (!dataBean.getTag().equals("musicservice")) {
                            continue;
                        }
                        for (OnlineConfigBean.DataBean.ContentsBean contentsBean : dataBean.getContents()) {
                            String language = getDevice().getLanguage();
                            boolean isAdd = false;
                            // An entry qualifies on language when either option flag is set or its
                            // language list contains the device language.
                            if (contentsBean.isModelOption() || contentsBean.isLanguageOption() || contentsBean.getLanguage().contains(language)) {
                                isAdd = true;
                            }
                            // On top of that, the entry's model list must contain the device name
                            // and the entry must be enabled.
                            if (isAdd && contentsBean.getModel().contains(model2) && contentsBean.isEnble()) {
                                // Every added entry overwrites the shared base URL, so the last
                                // entry added decides its final value.
                                OnlineConstant.baseUrl = contentsBean.getBaseurl();
                                list.add(contentsBean);
                            }
                        }
                        // Only the first enabled music service group is used.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        RecyclerView mRecyclerView = findViewById(R.id.rl_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MyListItemDecoration(this));
        OnlineMainIconAdapter deviceAdapter = new OnlineMainIconAdapter();
        mRecyclerView.setAdapter(deviceAdapter);

        // The request goes to the connected device's URL; its reply decides which of the listed
        // services are actually shown.
        OkGo.get(getSpliceUrl(getDevice(), "/ZidooMusicControl/v2/getSupportServer"))

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Any code other than 200 leaves `data` as it was, and the
                                // unfiltered list is then shown.
                                data = jsonObject.getJSONArray("data");
                            }
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (data != null) {
                                            // Narrows the local list to the services named in the
                                            // server data.
                                            List<OnlineConfigBean.DataBean.ContentsBean> mSupportMusicServiceList = OnlineUtils.getSupportMusicServiceContentList(list, data);
                                            deviceAdapter.setList(mSupportMusicServiceList);
                                        } else {
                                            deviceAdapter.setList(list);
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
                                    deviceAdapter.setList(list);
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
                                deviceAdapter.setList(list);
                            }
                        });
                    }
                });


        deviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineConfigBean.DataBean.ContentsBean>() {
            @Override
            public void onItemClick(View v, List<OnlineConfigBean.DataBean.ContentsBean> list, int position) {
                boolean isMusicService = false;
                // Music services this app can open
                String[] music = new String[]{"tidal", "qobuz", "highresaudio", "amazon", "deezer", "idagio"};
                // The tag is compared without regard to case, so an upper-case tag still matches.
                for (int i = 0; i < music.length; i++) {
                    if (music[i].equalsIgnoreCase(list.get(position).getTag())) {
                        isMusicService = true;
                        break;
                    }
                }
                if (isMusicService) {
                    // The UUID is taken from the device's id only once, with colons changed to
                    // hyphens; for example, `aa:bb` becomes `aa-bb`.
                    if (TextUtils.isEmpty(OnlineApi.UUID)) {
                        OnlineApi.UUID = getDevice().getDuuid().replaceAll(":", "-");
                    }
                    if (!TextUtils.isEmpty(OnlineApi.UUID)) {
                        Intent intent = new Intent(OnlineActivity.this, OnlineRootActivity.class);
                        intent.putExtra("label", list.get(position).getUrl());
                        intent.putExtra("tag", list.get(position).getTag());
                        startActivity(intent);
                    } else {
                        toast(R.string.operate_fail);
                    }
                }else {
                    // A tag that is not in the known list gets a prompt to update the app instead
                    // of opening.
                    toast(R.string.need_update_app);
                }

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
