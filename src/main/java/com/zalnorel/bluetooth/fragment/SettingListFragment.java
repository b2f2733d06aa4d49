/*
 * Shows a nested list of settings, opened from a type 2 row. Once the view exists it sends tag as
 * a command. setData accepts only the reply whose tag field equals that tag, builds its rows from
 * the reply's st entries through InitSettingListData.initDataList, and installs a new
 * SystemSettingAdapter. Clicking a row opens an item picker for type 0 or another nested list for
 * type 2; other types do nothing here.
 */
package com.zalnorel.bluetooth.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.zalnorel.bluetooth.bean.SettingListBean;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.bluetooth.utils.InitSettingListData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SettingListFragment extends Fragment implements SystemSettingAdapter.OnCategoryConfigListener, View.OnClickListener {
    private MainActivity mainActivity;
    private boolean isInit = true;
    private RecyclerView rl_setting;
    private SystemSettingAdapter systemSettingAdapter;
    /**
     * Rows of this page only, kept apart from MainActivity.csettingsBeans so replies here leave
     * the top-level list and its cache untouched; replaced on each matching reply.
     */
    private List<SystemSettingBean.SettingsBean.CsettingsBean> csettingsBeans = new ArrayList<>();
    private Handler mHandler = new Handler();
    private String tag;
    private String title;

    // For the framework, which recreates the page after a rotation or a process restore;
    // MainActivity.onStart then shows its home page over it.
    public SettingListFragment() {
    }

    public SettingListFragment(boolean isInit, String title, String tag) {
        this.isInit = isInit;
        this.tag = tag;
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated again on each visit, so the rows appear only after the reply to the request
            // sent in initData.
            View view = inflater.inflate(R.layout.bluetooth_fragment_setting, container, false);
        return view;
    }


    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, since setData installs its adapter on rl_setting.
        initView(view);
        initData();
    }

    private void initData() {
        mainActivity = (MainActivity) getActivity();
        // Without a connection nothing is requested and the page stays empty.
        if (mainActivity.mConnectService != null)
            mainActivity.mConnectService.writeCMD(tag);
    }

    private void initView(View view) {
        TextView tv_title = ((TextView) view.findViewById(R.id.title_text));
        tv_title.setText(title);
        view.findViewById(R.id.title_back).setOnClickListener(this);
        rl_setting = view.findViewById(R.id.rl_setting);
        rl_setting.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    }

    public void setData(String content) {
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(content);
            String stag = json.getString("tag");
            // Comparing with this page's tag keeps replies meant for the parent list or other
            // pages from landing here.
            if (tag.equals(stag)) {
                SettingListBean settingListBean = gson.fromJson(content, SettingListBean.class);
                csettingsBeans = InitSettingListData.initDataList(settingListBean.getSt());
                // A new adapter is built for each matching reply, over the same list that clicked
                // reads, so positions match the rows shown.
                systemSettingAdapter = new SystemSettingAdapter(getContext(), csettingsBeans);
                systemSettingAdapter.setOnCategoryListener(this);
                rl_setting.setAdapter(systemSettingAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clicked(int position) {
        // The position indexes this page's csettingsBeans, not the shared top-level list.
        SystemSettingBean.SettingsBean.CsettingsBean csettingsBean = csettingsBeans.get(position);
        String tag = csettingsBean.getTag();
        switch (csettingsBean.getType()) {
            case 0:
                ((MainActivity) getActivity()).enterSettingItemFragment(csettingsBean.getTitle(), tag);
                break;
            // Nested lists can open further nested lists, each sending its own tag.
            case 2:
                ((MainActivity) getActivity()).enterSettingListFragmentWithTag(csettingsBean.getTitle(), tag);
                break;
            // Switch rows (type 1) and about rows (type 3) are ignored on this page.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back)
            ((MainActivity) getActivity()).onBackPressed();
    }
}
