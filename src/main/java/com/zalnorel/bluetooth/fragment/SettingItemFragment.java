/*
 * Shows the choices for one setting, identified by tag, and lets the user pick one. After the view
 * is created it sends tag as a command. A reply passed to setData is parsed as a SelectedItemBean
 * and, if its tag matches, is shown in a new SelectedItemAdapter. Picking choice i sends listtag
 * plus i. It also writes that choice's label into the matching entry of
 * MainActivity.csettingsBeans and saves the list again under the same "config" key that
 * SettingFragment reads.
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
import com.zalnorel.bluetooth.adapter.SelectedItemAdapter;
import com.zalnorel.bluetooth.adapter.SystemSettingAdapter;
import com.zalnorel.bluetooth.bean.SelectedItemBean;
import com.zalnorel.bluetooth.bean.SystemSettingBean;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SettingItemFragment extends Fragment implements SystemSettingAdapter.OnCategoryConfigListener,
        SelectedItemAdapter.OnCategoryListItemListener, View.OnClickListener {
    private MainActivity mainActivity;
    private RecyclerView rl_setting;
    private List<SystemSettingBean.SettingsBean.CsettingsBean> csettingsBeans = new ArrayList<>();
    private String title;
    private String tag;

    // For the framework, which recreates the page after a rotation or a process restore;
    // MainActivity.onStart then shows its home page over it.
    public SettingItemFragment() {
    }

    public SettingItemFragment(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated again each time, unlike SettingFragment, so the list is empty until the reply
        // to the request made below arrives.
        View view = inflater.inflate(R.layout.bluetooth_fragment_setting, container, false);
        return view;
    }

    private Handler mHandler = new Handler();

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData also sets mainActivity, which the click handlers and the back button read.
        initView(view);
        initData();
    }

    private void initData() {
        mainActivity = (MainActivity) getActivity();
        // Without a connection no request is sent and the page stays empty.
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
        try {
            Gson gson = new Gson();
            SelectedItemBean selectedItemBean = gson.fromJson(content, SelectedItemBean.class);
            // A reply for a different tag is ignored, so a reply meant for another page cannot
            // replace this list; a reply without a tag throws and is caught below.
            if (selectedItemBean.getTag().equals(tag)) {
                // Each matching reply replaces the whole adapter instead of updating the current
                // one.
                SelectedItemAdapter adapter = new SelectedItemAdapter(getContext(), selectedItemBean, false);
                adapter.setOnCategoryListener(new SelectedItemAdapter.OnCategoryListItemListener() {
                    @Override
                    public void clicked(int i) {
                        // The index is appended as decimal digits, so the third choice (i = 2)
                        // sends listtag followed by 2.
                        mainActivity.mConnectService.writeCMD(selectedItemBean.getListtag() + i);
                        // Update the cached subtitle of the matching setting and persist the list
                        for (int j = 0; j < mainActivity.csettingsBeans.size(); j++) {
                            if (mainActivity.csettingsBeans.get(j).getTag().equals(tag)) {
                                // The label of the chosen entry becomes the row's subtitle in the
                                // shared list, which SettingFragment shows again when it reuses
                                // its view.
                                mainActivity.csettingsBeans.get(j).setStitle(selectedItemBean.getSt().get(i));
                                String temp_s = gson.toJson(mainActivity.csettingsBeans);
                                // Saved under the same key SettingFragment reads, so the new
                                // subtitle is also loaded on the next start.
                                SPUtil.put(getContext(), "config", mainActivity.mLa + mainActivity.mMode, temp_s);
                                // Only the first row with a matching tag is updated.
                                break;
                            }
                        }
                    }

                    @Override
                    public void switchChange(int i, boolean b) {

                    }
                });
                rl_setting.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clicked(int position) {
        String tag = csettingsBeans.get(position).getTag();
        mainActivity.mConnectService.writeCMD(tag);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back)
            mainActivity.onBackPressed();
    }

    @Override
    public void switchChange(int position, boolean isSwitch) {

    }
}
