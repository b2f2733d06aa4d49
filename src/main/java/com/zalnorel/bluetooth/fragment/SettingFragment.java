/*
 * Shows the top-level settings list and loads it from the connected device page by page. Building
 * the view first fills MainActivity.csettingsBeans from a cached JSON list stored under the
 * "config" key made from mLa and mMode, hands that list to the adapter, then posts a request for
 * page 1. Each reply passed to setData adds its settings to mSettingsBeanList and asks for the
 * next page while total exceeds page. After the last page the rows are rebuilt through
 * InitSettingListData, cached, and swapped into the adapter unless they equal the cached copy. Row
 * clicks are routed by item type to sub-pages or to a switch command.
 */
package com.zalnorel.bluetooth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.bluetooth.R;
import com.zalnorel.bluetooth.activity.MainActivity;
import com.zalnorel.bluetooth.adapter.SystemSettingAdapter;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.bluetooth.utils.InitSettingListData;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class SettingFragment extends Fragment implements SystemSettingAdapter.OnCategoryConfigListener, View.OnClickListener {
    private MainActivity mainActivity;
    private boolean isInit = true;
    private View view;
    private RecyclerView rl_setting;
    private SystemSettingAdapter systemSettingAdapter;
    private String tag;
    /**
     * Last cached JSON read by initList; setData reads the cache into its own local of the same
     * name.
     */
    private String config;

    // For the framework, which recreates the page after a rotation or a process restore;
    // MainActivity.onStart then shows its home page over it.
    public SettingFragment() {
    }

    public SettingFragment(boolean isInit, String tag) {
        this.isInit = isInit;
        this.tag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so coming back from a sub-page reuses it
        // without a new request and only refreshes rows that a sub-page may have changed in the
        // shared list.
        if (view == null) {
            view = inflater.inflate(R.layout.bluetooth_fragment_setting, null, false);
            initView(view);
            initData();
        } else {
            systemSettingAdapter.notifyDataSetChanged();
        }
        return view;
    }

    /**
     * Created on the thread that constructs the fragment, so the page requests run on that
     * thread's looper.
     */
    private Handler mHandler = new Handler();

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Clearing the collected pages before asking for page 1 keeps a repeated fetch from adding the
     * same settings twice.
     */
    public void initData() {
        if (mSettingsBeanList != null)
            mSettingsBeanList.clear();
        // Removing any pending request first leaves at most one queued request for page 1.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Without a connection nothing is requested and the list loaded from the cache stays
            // on screen.
            if (mainActivity.mConnectService != null)
                mainActivity.mConnectService.write(("+SPCMD=getSettings?index=1").getBytes());
        }
    };


    private void initView(View view) {
        // Must be set before initList, which reads mLa and mMode from the activity.
        mainActivity = (MainActivity) getActivity();
        TextView tv_title = ((TextView) view.findViewById(R.id.title_text));
        tv_title.setText(R.string.setting);
        view.findViewById(R.id.title_back).setOnClickListener(this);
        rl_setting = view.findViewById(R.id.rl_setting);
        rl_setting.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // Runs before the adapter is built so the adapter starts with the cached list instead of
        // an empty one.
        initList();
        systemSettingAdapter = new SystemSettingAdapter(getContext(), mainActivity.csettingsBeans);
        systemSettingAdapter.setOnCategoryListener(this);
        systemSettingAdapter.setData(mainActivity.csettingsBeans);
        rl_setting.setAdapter(systemSettingAdapter);
    }

    private void initList() {
        if (mainActivity.mLa != null && mainActivity.mMode != null) {
            // The cache is kept per combination of mLa and mMode, joined as strings; an empty
            // result leaves csettingsBeans as it was.
            config = SPUtil.getString(getContext(), "config", mainActivity.mLa + mainActivity.mMode, "");
            if (!TextUtils.isEmpty(config)) {
                Gson gson = new Gson();
                List<SystemSettingBean.SettingsBean.CsettingsBean> temp = gson.fromJson(config, new TypeToken<List<SystemSettingBean.SettingsBean.CsettingsBean>>() {
                }.getType());
                mainActivity.csettingsBeans = temp;
            }
        }
    }

    /**
     * Null until the first page arrives; after that it is the first page's parsed list, and later
     * pages are appended to it.
     */
    private List<SystemSettingBean.SettingsBean> mSettingsBeanList = null;

    public void setData(String content) {
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(content);
            // Replies with any other tag are ignored; a reply missing tag, page or total throws
            // and is caught below.
            if (json.getString("tag").equals("getSettings")) {
                int index = json.getInt("page");
                int total = json.getInt("total");
                List<SystemSettingBean.SettingsBean> temp_bean = gson.fromJson(content, SystemSettingBean.class).getSettings();
                if (mSettingsBeanList == null) {
                    mSettingsBeanList = temp_bean;
                } else {
                    mSettingsBeanList.addAll(temp_bean);
                }
                // Settings arrive page by page; request the next page until all are received
                if (total > index) {
                    String cmd = "+SPCMD=getSettings?index=" + (index + 1);
                    if (mainActivity.mConnectService != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainActivity.mConnectService.write((cmd).getBytes());
                            }
                        }, 200);
                    }
                } else {
                    // Only reached once the last page is in, so every page has been collected.
                    List<SystemSettingBean.SettingsBean.CsettingsBean> temp = InitSettingListData.initData(mSettingsBeanList);
                    // An empty result leaves both the displayed list and the cache unchanged.
                    if (!temp.isEmpty()) {
                        boolean flag = true;
                        if (mainActivity.mLa != null && mainActivity.mMode != null) {
                            String config = SPUtil.getString(getContext(), "config", mainActivity.mLa + mainActivity.mMode, "");
                            Gson gson1 = new Gson();
                            String temp_s = gson1.toJson(temp);
                            // Identical JSON means the screen already shows what initList loaded,
                            // so the list is not reset; the cache is rewritten either way.
                            if (config.equals(temp_s))
                                flag = false;
                            SPUtil.put(getContext(), "config", mainActivity.mLa + mainActivity.mMode, temp_s);
                        }
                        // When mLa or mMode is null, flag stays true, so the new list is shown but
                        // not cached.
                        if (flag) {
                            mainActivity.csettingsBeans = temp;
                            systemSettingAdapter.setData(mainActivity.csettingsBeans);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clicked(int position) {
        try {
            // The position indexes mainActivity.csettingsBeans, the same list the adapter was
            // given; any exception is printed, not thrown.
            SystemSettingBean.SettingsBean.CsettingsBean csettingsBean = mainActivity.csettingsBeans.get(position);
            String tag = csettingsBean.getTag();
            switch (csettingsBean.getType()) {
                // Type 0 opens an item picker, 1 is an on/off switch, 2 opens a nested list and 3
                // opens the about page.
                case 0:

                    ((MainActivity) getActivity()).enterSettingItemFragment(csettingsBean.getTitle(), tag);
                    break;
                case 1:
                    ((MainActivity) getActivity()).mConnectService.writeCMD(csettingsBean.getTag() + (csettingsBean.getSw() == 1 ? 0 : 1));
                    csettingsBean.setSw(csettingsBean.getSw() == 1 ? 0 : 1);
                    break;
                case 2:
                    ((MainActivity) getActivity()).enterSettingListFragmentWithTag(csettingsBean.getTitle(), tag);
                    break;
                case 3:
                    ((MainActivity) getActivity()).enterAboutFragment(csettingsBean.getTitle(), tag);
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back)
            ((MainActivity) getActivity()).onBackPressed();
    }
}
