/*
 * Lets the user pick a device from an embedded DeviceFragment, scan one from a QR code, or type an
 * IP address, and connects to it. Every path ends in connect(), which builds one ConnectionTool on
 * first use and hands it the address. Its onConnected callback stores the device on the app object
 * and opens MainActivity with the host. Scan results come back from CaptureActivity as a "spec"
 * extra, which onActivityResult reduces to an IP with Utils.findIpAddress. The fragment's device
 * count decides whether the rescan or the scan button is shown.
 */
package com.selnolia.control.phone.client.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.client.dialog.AddDevicePopWindow;
import com.selnolia.control.phone.client.fragment.DeviceFragment;
import com.selnolia.control.phone.client.tool.ConnectionTool;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

public class DeviceActivity extends BaseActivity implements View.OnClickListener, AddDevicePopWindow.OnAddDeviceListener
        ,ConnectionTool.OnZcpConnectionListener, DeviceFragment.OnZcpDeviceListener, DeviceFragment.OnZcpDeviceChangeListener {


    private DeviceFragment fragment;

    private ImageView scan,re_scan;

    /**
     * Created on the first connect and reused for later attempts; onDestroy cancels it only if it
     * was ever created.
     */
    private ConnectionTool mConnectionTool = null;

    /**
     * Taken from the launching intent's "model" extra and passed, with "icon", to
     * DeviceFragment.newInstance.
     */
    private String model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones first get a locked portrait request, but the request below runs afterward on
        // every device, so the final orientation follows OrientationUtil.getOrientation(): true
        // gives portrait, false landscape.
        if(OrientationUtil.isPhone(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        setRequestedOrientation(OrientationUtil.getOrientation() ?  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_device);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
        re_scan = findViewById(R.id.re_scan);
        scan = findViewById(R.id.scan);
        re_scan.setOnClickListener(this);
        scan.setOnClickListener(this);
        model = getIntent().getStringExtra("model");
        String icon = getIntent().getStringExtra("icon");
        fragment = DeviceFragment.newInstance(model, icon);
        // Device picks arrive in onDevice and list size changes in onDeviceSizeChange.
        fragment.setOnZcpDeviceListener(this);
        fragment.setOnZcpDeviceChangeListener(this);
        // Added under the tag "deviceList" into the R.id.content container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment,"deviceList").commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_back:
                finish();
                break;
            case R.id.menu:
                // Text that fails Utils.isIpAddress shows a toast and makes onEdit return false; a
                // valid address starts connect and returns true.
                new EditDialog<>(this)
                        .setTitleRes(R.string.add_manually)
                        .setHint(R.string.hint_addr)
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object input, String text) {
                                if(!Utils.isIpAddress(text)){
                                    toast(R.string.msg_ip_invalid);
                                    return false;
                                }
                                connect(text);
                                return true;
                            }
                        }).show();
                break;
            case R.id.re_scan:
                fragment.research();
                break;
            case R.id.scan:
                // Request code 0; the scanned text returns through onActivityResult, which does
                // not check the request code.
                startActivityForResult(new Intent(this,CaptureActivity.class),0);
                break;
        }
    }

    @Override
    public void onAddDeviceItemClick(int code) {
        // Popup codes: 0 opens the scanner, 1 reruns the fragment's search, 2 opens the same
        // manual-address dialog as the menu button; any other code does nothing.
        switch (code){
            case 0:
                Intent intent = new Intent(this,CaptureActivity.class);
                startActivityForResult(intent,0);
                break;
            case 1:
                fragment.research();
                break;
            case 2:
                new EditDialog<>(this)
                        .setTitleRes(R.string.add_manually)
                        .setHint(R.string.hint_addr)
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object input, String text) {
                                if(!Utils.isIpAddress(text)){
                                    toast(R.string.msg_ip_invalid);
                                    return false;
                                }
                                connect(text);
                                return true;
                            }
                        }).show();
                break;
        }
    }

    private void connect(String addr){
        // The listener is registered once, when the tool is built; every call from this screen
        // passes false as the second argument.
        if(mConnectionTool == null){
            mConnectionTool = new ConnectionTool(this);
            mConnectionTool.setOnZcpConnectionListener(this);
        }
        mConnectionTool.connect(addr, false);
    }

    /**
     * Cancel and failure callbacks take no action, so the user stays on this screen.
     */
    @Override
    public void onCancelConnect() {

    }

    @Override
    public void onConnectFail(boolean auto, boolean force) {

    }

    @Override
    public void onConnected(ZcpDevice device, boolean auto) {
        // The device is stored on the application object before MainActivity starts;
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing MainActivity in the task
        // instead of stacking a new copy.
        toast(getString(R.string.connect_success, device.getHost()));
        getApp().setDevice(device);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("spec",device.getHost());
        intent.putExtra("connectDevices",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request and result code; closing the scanner with back leaves data null, so
        // nothing happens.
        if(data!=null){
            String spec = data.getStringExtra("spec");
            // A null result from findIpAddress is treated as an invalid QR code and only a toast
            // is shown.
            String ip = Utils.findIpAddress(spec);
            if(ip == null){
                toast(R.string.msg_qr_code_invalid);
            }else{
                connect(ip);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mConnectionTool != null){
            // Only a tool built by connect is cancelled; if no connection was ever tried there is
            // nothing to cancel.
            mConnectionTool.cancel();
        }
    }

    @Override
    public void onDevice(ZcpDevice device) {
        // A device chosen in the fragment is connected by its host, the same path as scanned or
        // typed addresses.
        connect(device.getHost());
    }

    @Override
    public void showMouseFloat() {

    }

    public void setMenuVis(boolean visible){
        // GONE rather than INVISIBLE, so the hidden menu takes no layout space.
        findViewById(R.id.menu).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDeviceSizeChange(int size) {
        // Exactly one button shows: with 3 devices rescan is GONE and scan VISIBLE; with 0 devices
        // rescan shows and scan is hidden.
        re_scan.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        scan.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }
}
