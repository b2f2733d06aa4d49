/*
 * Builds the module grid, where each entry opens its own activity, and decides whether the online
 * entry is shown. initList first decodes a cached online configuration from shared preferences and
 * applies visibility right away. It then fetches a fresh copy on a pool thread, caches it, and
 * posts back through mHandler to set OnlineConstant.baseUrl and re-run controlOnlineButton.
 * onlineConfigBean is shared by the worker thread, the posted runnable and onClick, which hands it
 * to the online activity. The device's test flag picks which preference key and which remote file
 * are used.
 */
package com.selnolia.control.old.phone.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.Online.activity.OnlineActivity;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.selnolia.control.old.phone.module.apps.activity.AppsActivity;
import com.selnolia.control.old.phone.module.control.activity.MouseControlActivity;
import com.selnolia.control.old.phone.module.file.FileActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.poster.main.PosterActivity;
import com.selnolia.control.old.phone.module.setting.activity.SystemSettingActivity;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.old.phone.tool.ThreadPoolFactory;

import jcifs.util.Base64;

import org.garrotec.tool.Toolc;

/**
 * Module fragment.
 */
public class ModuleFragment extends BaseFragment implements View.OnClickListener {

    private View inflate;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the fragment;
     * the worker thread relies on this to get its UI work back onto that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until a cached or fetched config decodes successfully; onClick passes whatever it
     * holds at click time.
     */
    private OnlineConfigBean onlineConfigBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.old_app_fragment_module, container, false);
        inflate.findViewById(R.id.file).setOnClickListener(this);
        inflate.findViewById(R.id.apps).setOnClickListener(this);
        inflate.findViewById(R.id.music).setOnClickListener(this);
        inflate.findViewById(R.id.poster).setOnClickListener(this);
        inflate.findViewById(R.id.remote).setOnClickListener(this);
        inflate.findViewById(R.id.setting).setOnClickListener(this);
        inflate.findViewById(R.id.online).setOnClickListener(this);
        // Runs after inflate is assigned, because both branches of initList reach the online view
        // through inflate.findViewById.
        initList();
        return inflate;
    }


    public void initList() {
        try {
            if (getDevice() != null && getDevice().isAbleMusicService()) {
                String onlineConfig;
                // The background task writes to the same key it reads here, so the next launch
                // decodes the most recently fetched copy.
                if (getDevice().getAbleMusicTest()) {
                    onlineConfig = SPUtil.getString(getContext(), "config", "onlineConfigTest", "");
                } else {
                    onlineConfig = SPUtil.getString(getContext(), "config", "onlineConfig", "");
                }
                // An inner try, so a bad cached value does not skip the background refresh below.
                // A value shorter than five characters, invalid Base64 or invalid JSON all end up
                // in this catch.
                try {
                    if (!TextUtils.isEmpty(onlineConfig)) {
                        // the stored config carries a 5-character prefix before the Base64 payload
                        String charset = new String(Base64.decode(onlineConfig.substring(5)));
                        onlineConfigBean = new Gson().fromJson(charset, OnlineConfigBean.class);
                        controlOnlineButton();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The network fetch runs on the shared pool so it stays off the thread that
                // created mHandler.
                ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String data;
                            if (getDevice().getAbleMusicTest()) {
                                // The current time is appended as a query parameter so that each
                                // request URL differs.
                                data = Toolc.httpGet("https://config.vendor.example/dmp/config/musicservice_test.txt?t=" + System.currentTimeMillis());
                                // An empty response keeps the old cached value and the visibility
                                // already set from it.
                                if (TextUtils.isEmpty(data)) {
                                    return;
                                }
                                // The raw response is stored before decoding, prefix included,
                                // because the cached path above strips the same five characters.
                                SPUtil.putString(getContext(), "config", "onlineConfigTest", data);
                            } else {
                                data = Toolc.httpGet("https://config.vendor.example/dmp/config/musicservice.txt?t=" + System.currentTimeMillis());
                                if (TextUtils.isEmpty(data)) {
                                    return;
                                }
                                SPUtil.putString(getContext(), "config", "onlineConfig", data);
                            }
                            // If decoding throws, the catch below skips the post. The raw text has
                            // already been saved and will fail the same way on the next cached
                            // read.
                            String charset = new String(Base64.decode(data.substring(5)));
                            onlineConfigBean = new Gson().fromJson(charset, OnlineConfigBean.class);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The label ends the outer loop after the first enabled
                                    // "musicservice" entry, so later entries with that tag are
                                    // ignored. Inside it, every matching enabled content
                                    // overwrites baseUrl, so the last one wins. For example, with
                                    // two matching enabled contents A then B, baseUrl ends as B's.
                                    with:
                                    for (OnlineConfigBean.DataBean data : onlineConfigBean.getData()) {
                                        if (data.isEnble() && data.getTag().equals("musicservice")) {
                                            for (OnlineConfigBean.DataBean.ContentsBean contentsBean : data.getContents()) {
                                                String language = getDevice().getLanguage();
                                                // A content matches when either option flag is set,
                                                // or when its language string contains the device
                                                // language as a substring.
                                                boolean english = contentsBean.isModelOption() || contentsBean.isLanguageOption() || contentsBean.getLanguage().contains(language);
                                                if (english && contentsBean.isEnble()) {
                                                    OnlineConstant.baseUrl = contentsBean.getBaseurl();
                                                }
                                            }
                                            break with;
                                        }
                                    }
                                    // Re-evaluates visibility against the freshly decoded bean.
                                    controlOnlineButton();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                inflate.findViewById(R.id.online).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the online entry only when the first enabled "musicservice" entry has a content that
     * matches the language and whose model string contains the device name. show is reassigned for
     * each content, and the inner break keeps the first true. If none match, show holds the last
     * content's false. For contents [X with no model match, Y matching], show goes false, then
     * true, then the loop breaks.
     */
    private void controlOnlineButton() {
        try {

            String model = getDevice().getName();
            boolean show = false;
            with:
            for (OnlineConfigBean.DataBean data : onlineConfigBean.getData()) {
                if (data.isEnble() && data.getTag().equals("musicservice")) {
                    for (OnlineConfigBean.DataBean.ContentsBean contentsBean : data.getContents()) {
                        String country = getDevice().getLanguage();
                        boolean language = contentsBean.isModelOption() || contentsBean.isLanguageOption() || contentsBean.getLanguage().contains(country);
                        // Uses a substring test, so the device name "A1" matches a model string
                        // "A10,B2".
                        show = language && contentsBean.getModel().contains(model);
                        if (language && show) {
                            break;
                        }
                    }
                    break with;
                }
            }
            // With no enabled "musicservice" entry the loops never set show, and the entry is
            // hidden. An exception skips this line and leaves visibility as it was.
            inflate.findViewById(R.id.online).setVisibility(show ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.file) {
            startActivity(new Intent(requireActivity(), FileActivity.class));
        } else if (id == R.id.apps) {
            startActivity(new Intent(requireActivity(), AppsActivity.class));
        } else if (id == R.id.music) {
            startActivity(new Intent(requireActivity(), MusicActivity.class));
        } else if (id == R.id.poster) {
            startActivity(new Intent(requireActivity(), PosterActivity.class));
        } else if (id == R.id.remote) {
            startActivity(new Intent(requireActivity(), MouseControlActivity.class));
        } else if (id == R.id.setting) {
            startActivity(new Intent(requireActivity(), SystemSettingActivity.class));
        } else if (id == R.id.online) {
            Intent intent = new Intent(requireActivity(), OnlineActivity.class);
            // putExtra only accepts the bean if OnlineConfigBean is Serializable or Parcelable.
            intent.putExtra("onlineConfig", onlineConfigBean);
            startActivity(intent);
        }
    }
}
