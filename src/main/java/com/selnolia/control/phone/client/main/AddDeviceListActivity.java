package com.selnolia.control.phone.client.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseOrientationActivity;
import com.selnolia.control.phone.client.adapter.AppDeviceItemAdapter;
import com.selnolia.control.phone.client.adapter.DeviceTagAdapter;
import com.selnolia.control.phone.client.bean.AddDeviceBean;
import com.selnolia.control.phone.client.bean.AddDeviceBeanV1;
import com.selnolia.control.phone.databinding.ActivityAddDeviceListBinding;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lists the player models that can be added, grouped by connection tag. The chosen model opens
 * the search for it: Bluetooth ("DAC") models the Bluetooth device list, the others the network
 * device screen.
 */
public class AddDeviceListActivity extends BaseOrientationActivity {

    private ActivityAddDeviceListBinding binding;
    private DeviceTagAdapter tagAdapter;
    private AppDeviceItemAdapter deviceAdapter;
    private AddDeviceBean.DataBean selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddDeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(R.string.add_device);
        binding.titleBack.setOnClickListener(v -> finish());
        binding.titleMenu.setVisibility(View.GONE);
        binding.titleSort.setVisibility(View.GONE);
        binding.titleAddQueue.setVisibility(View.GONE);

        tagAdapter = new DeviceTagAdapter(0);
        binding.tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener((view, list, position) -> {
            tagAdapter.setPosition(position);
            showGroup(list.get(position));
        });

        deviceAdapter = new AppDeviceItemAdapter(-1);
        binding.rlDeviceList.setLayoutManager(OrientationUtil.getOrientation()
                ? new LinearLayoutManager(this) : new GridLayoutManager(this, 4));
        binding.rlDeviceList.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener((view, list, position) -> {
            deviceAdapter.setPosition(position);
            selected = list.get(position);
        });

        binding.next.setOnClickListener(v -> {
            if (selected == null) {
                return;
            }
            Intent intent = selected.getTag() != null && selected.getTag().startsWith("DAC")
                    ? new Intent(this, com.zalnorel.bluetooth.activity.DeviceListActivity.class)
                    : new Intent(this, DeviceActivity.class);
            intent.putExtra("model", selected.getName());
            intent.putExtra("icon", selected.getIcon());
            startActivity(intent);
        });

        String json = SPUtil.getString(this, "config", "zalnorel_devices", "");
        if (!TextUtils.isEmpty(json)) {
            show(json);
        } else {
            OkGo.get("http://music.example/config/devices_v2.txt?t=" + System.currentTimeMillis())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            SPUtil.putString(AddDeviceListActivity.this, "config", "zalnorel_devices", s);
                            runOnUiThread(() -> show(s));
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            runOnUiThread(() -> ToastUtil.showToast(AddDeviceListActivity.this, R.string.no_net));
                        }
                    });
        }
    }

    /**
     * Groups the offered models by tag, in the order the config lists them, and shows the first
     * group.
     */
    private void show(String json) {
        AddDeviceBean bean;
        try {
            bean = new Gson().fromJson(json, AddDeviceBean.class);
        } catch (JsonParseException e) {
            SPUtil.putString(this, "config", "zalnorel_devices", "");
            return;
        }
        if (bean == null || bean.getData() == null) {
            return;
        }
        Map<String, List<AddDeviceBean.DataBean>> groups = new LinkedHashMap<>();
        for (AddDeviceBean.DataBean model : bean.getData()) {
            if (model.isEnble()) {
                String tag = model.getTag() == null ? "" : model.getTag();
                List<AddDeviceBean.DataBean> group = groups.get(tag);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(tag, group);
                }
                group.add(model);
            }
        }
        List<AddDeviceBeanV1.DataDTO> tags = new ArrayList<>();
        for (Map.Entry<String, List<AddDeviceBean.DataBean>> entry : groups.entrySet()) {
            tags.add(new AddDeviceBeanV1.DataDTO(entry.getKey(), entry.getValue()));
        }
        tagAdapter.setList(tags);
        binding.tagList.setVisibility(tags.size() > 1 ? View.VISIBLE : View.GONE);
        if (!tags.isEmpty()) {
            showGroup(tags.get(0));
        }
    }

    private void showGroup(AddDeviceBeanV1.DataDTO group) {
        selected = null;
        deviceAdapter.setPosition(-1);
        deviceAdapter.setList(group.getData());
    }
}
