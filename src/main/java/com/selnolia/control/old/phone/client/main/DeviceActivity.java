package com.selnolia.control.old.phone.client.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.old.phone.client.fragment.DeviceFragment;
import com.selnolia.control.old.phone.client.tool.ConnectionTool;
import com.selnolia.control.old.phone.tool.Utils;
import com.selnolia.control.phone.client.main.CaptureActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;

/**
 * The device list opened from the module view: connecting to a device (from the list, a QR code or
 * an address typed by hand) returns its host as "spec" to the caller and closes.
 */
public class DeviceActivity extends BaseActivity implements View.OnClickListener,
        DeviceFragment.OnZcpDeviceListener, ConnectionTool.OnZcpConnectionListener {

    private DeviceFragment fragment;
    private ConnectionTool mConnectionTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_device);
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.menu).setOnClickListener(this);
        fragment = new DeviceFragment();
        fragment.setOnZcpDeviceListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "device").commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        AddDevicePopWindow popWindow = new AddDevicePopWindow(this, 3, true);
        popWindow.setOnAddDeviceListener(position -> {
            if (position == 0) {
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
            } else if (position == 1) {
                fragment.research();
            } else {
                new EditDialog<>(this)
                        .setTitleRes(R.string.old_app_add_manually)
                        .setHint(R.string.old_app_hint_addr)
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setOnEditListener((EditDialog.OnEditListener<Object>) (data, content) -> {
                            if (!Utils.isIpAddress(content)) {
                                toast(R.string.old_app_msg_ip_invalid);
                                return false;
                            }
                            connect(content);
                            return true;
                        }).show();
            }
        });
        popWindow.showAsDropDown(v, (int) (-120 * density), (int) (9 * density));
    }

    private void connect(String host) {
        if (mConnectionTool == null) {
            mConnectionTool = new ConnectionTool(this);
            mConnectionTool.setOnZcpConnectionListener(this);
        }
        mConnectionTool.connect(host, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getStringExtra("spec") != null) {
            String ip = Utils.findIpAddress(data.getStringExtra("spec"));
            if (ip == null) {
                toast(R.string.old_app_msg_qr_code_invalid);
            } else {
                connect(ip);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDevice(ZcpDevice device) {
        connect(device.getHost());
    }

    @Override
    public void onConnected(ZcpDevice device, boolean auto) {
        device.setOpen(true);
        getApp().setDevice(device);
        toast(getString(R.string.old_app_connect_success, device.getHost()));
        setResult(RESULT_OK, new Intent().putExtra("spec", device.getHost()));
        finish();
    }

    @Override
    public void onConnectFail(boolean auto, boolean byUser) {
    }

    @Override
    public void onCancelConnect() {
    }

    public void setMenuVis(boolean visible) {
        findViewById(R.id.menu).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mConnectionTool != null) {
            mConnectionTool.cancel();
        }
    }
}
