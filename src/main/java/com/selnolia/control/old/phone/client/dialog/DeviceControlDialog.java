/*
 * Builds the action menu for one device from its power state and its remote-control abilities, and
 * sends the chosen action to a listener. The constructor captures the device, its on/off state,
 * whether it can boot remotely and a display title. onTitle, onCreateMenus and onMenu supply the
 * title, the entries and the click handling to the MenuDialog base class. The device the
 * application is currently connected to is compared by MAC address. That comparison hides
 * "connect" and "clear history" for the device already in use.
 */
package com.selnolia.control.old.phone.client.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备操作
 *
 */
public class DeviceControlDialog extends MenuDialog {

    /**
     * Menu type codes. onMenu switches on them to pick the listener method.
     */
    private static final int TYPE_RESTART = 1;
    private static final int TYPE_SHUTDOWN = 2;
    private static final int TYPE_SLEEP = 3;
    private static final int TYPE_CONNECT = 4;
    private static final int TYPE_OPEN = 5;
    private static final int TYPE_DELETE = 6;

    private final boolean remoteBoot;
    private String name;
    private boolean open;
    private String mac;
    private ZcpDevice zcpDevice;
    private OnMenuClickListener onMenuClickListener;
    private boolean isHistory;

    /**
     * isHistory marks a device taken from the saved history list. Only such devices can be offered
     * the clear-history entry.
     */
    public DeviceControlDialog(@NonNull Context context, ZcpDevice zcpDevice, boolean isHistory) {
        super(context);
        String location = Utils.getLocation(context, zcpDevice);
        this.zcpDevice = zcpDevice;
        this.isHistory = isHistory;
        // The title becomes "name (location)" when Utils reports a location, and just the device
        // name when the location is empty.
        this.name = TextUtils.isEmpty(location) ? zcpDevice.getName() : String.format("%s (%s)", zcpDevice.getName(), location);
        this.mac = zcpDevice.getMac();
        // The on/off state and boot ability are snapshots taken at construction. Reboot, shutdown
        // and sleep abilities are instead read from the device each time the menus are built.
        open = zcpDevice.isOpen();
        remoteBoot = zcpDevice.getAbleRemoteBoot();
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(name);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        App application = (App)getContext().getApplicationContext();
        ZcpDevice device= application.getDevice();
        List<MenuInfo> menus = new ArrayList<>();
        // "Connect" appears only when the device is on and is not the one the app is already
        // using. No current device, or a different MAC, counts as "not in use".
        if (open && (device == null || zcpDevice == null || !device.getMac().equals(zcpDevice.getMac()))) {
            menus.add(new MenuInfo(TYPE_CONNECT, R.drawable.old_app_icon_connect, R.string.old_app_device_connect));
        }
        //开机
        if (!open) {
            if (remoteBoot) {
                menus.add(new MenuInfo(TYPE_OPEN, R.drawable.old_app_icon_boot, R.string.old_app_boot));
            }
        } else {
            //重启
            if (zcpDevice.getAbleRemoteReboot()) {
                menus.add(new MenuInfo(TYPE_RESTART, R.drawable.old_app_icon_reboot, R.string.old_app_restart));
            }
            //关闭
            if (zcpDevice.getAbleRemoteShutdown()) {
                menus.add(new MenuInfo(TYPE_SHUTDOWN, R.drawable.old_app_icon_close, R.string.old_app_shutdown));
            }
            //待机
            if (zcpDevice.getAbleRemoteSleep()) {
                menus.add(new MenuInfo(TYPE_SLEEP, R.drawable.old_app_icon_sleep, R.string.old_app_sleep));
            }
        }
        //删除
        if (isHistory&&(device == null|| zcpDevice == null ||!device.getMac().equals(zcpDevice.getMac()))) {
            menus.add(new MenuInfo(TYPE_DELETE, R.drawable.old_app_icon_clear_history, R.string.old_app_clear_device_history));
        }
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // Dispatches the chosen entry to the listener. This expects setOnMenuClickListener to have
        // been called before any entry can be tapped.
        switch (menu.getType()) {
            case TYPE_RESTART:
                onMenuClickListener.restart(zcpDevice);
                break;
            case TYPE_SHUTDOWN:
                onMenuClickListener.shutDown(zcpDevice);
                break;
            case TYPE_SLEEP:
                onMenuClickListener.sleep(zcpDevice);
                break;
            case TYPE_CONNECT:
                onMenuClickListener.connect(zcpDevice);
                break;
            case TYPE_OPEN:
                onMenuClickListener.open(zcpDevice);
                break;
            case TYPE_DELETE:
                onMenuClickListener.clearHistory(zcpDevice);
                break;
        }
        // The dialog closes after every menu tap, including a type that matches no case.
        dismiss();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        /**
         * 重启
         */
        void restart(ZcpDevice zcpDevice);

        /**
         * 关机
         */
        void shutDown(ZcpDevice zcpDevice);

        /**
         * 待机
         */
        void sleep(ZcpDevice zcpDevice);

        /**
         * 链接
         */
        void connect(ZcpDevice zcpDevice);

        /**
         * 开机
         */
        void open(ZcpDevice zcpDevice);

        void clearHistory(ZcpDevice zcpDevice);
    }
}
