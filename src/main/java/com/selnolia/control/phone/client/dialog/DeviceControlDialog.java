package com.selnolia.control.phone.client.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a device menu on top of MenuDialog, supplying the title, icon, menu entries and click
 * handling through its overridden hooks. The constructor copies the device name at that moment, so
 * a later rename of the ZcpDevice does not change the title, although the icon lookup reads the
 * device again. Only history entries get menus, rename and clear history; for other devices the
 * list is empty. A chosen menu is dispatched by its type code to the matching OnMenuClickListener
 * method, and the dialog then closes.
 */
public class DeviceControlDialog extends MenuDialog {
    /**
     * Type codes stored in each MenuInfo and matched in onMenu; they must stay distinct.
     */
    private static final int TYPE_RESTART = 1;
    private static final int TYPE_SHUTDOWN = 2;
    private static final int TYPE_SLEEP = 3;
    private static final int TYPE_CONNECT = 4;
    private static final int TYPE_OPEN = 5;
    private static final int TYPE_DELETE = 6;
    private static final int TYPE_RENAME = 7;
    private boolean open;
    private final boolean remoteBoot;
    private String name;
    private String mac;
    private ZcpDevice zcpDevice;
    private OnMenuClickListener onMenuClickListener;
    private boolean isHistory;

    public DeviceControlDialog(Context context, ZcpDevice zcpDevice, boolean isHistory) {
        super(context);
        this.zcpDevice = zcpDevice;
        this.isHistory = isHistory;
        this.name = zcpDevice.getName();
        this.mac = zcpDevice.getMac();
        this.open = zcpDevice.isOpen();
        this.remoteBoot = zcpDevice.getAbleRemoteBoot();
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(name);
    }

    @Override
    protected void onLoadIcon(ImageView cover) {
        // The icon URL comes from the device name plus whether dType equals 1; Glide scales it to
        // fit inside the view without cropping.
        String url = Utils.getModelIcon(cover.getContext(), zcpDevice.getName(), zcpDevice.getdType() == 1);
        Glide.with(cover).load(url).centerInside().into(cover);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // Rename and clear history are offered, in that order, only when isHistory is true;
        // otherwise an empty list is returned.
        if (isHistory) {
            list.add(new MenuInfo(TYPE_RENAME, R.drawable.ic_edit, R.string.rename));
            list.add(new MenuInfo(TYPE_DELETE, R.drawable.icon_clear_history, R.string.clear_device_history));
        }
        return list;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // onMenuClickListener is used without a null check, so setOnMenuClickListener must be
        // called before any menu can be chosen.
        switch (menu.getType()){
            case TYPE_CONNECT:
                onMenuClickListener.connect(zcpDevice);
                break;

            case TYPE_OPEN:
                onMenuClickListener.open(zcpDevice);
                break;

            case TYPE_RESTART:
                onMenuClickListener.restart(zcpDevice);
                break;

            case TYPE_SHUTDOWN:
                onMenuClickListener.shutDown(zcpDevice);
                break;

            case TYPE_SLEEP:
                onMenuClickListener.sleep(zcpDevice);
                break;

            case TYPE_DELETE:
                onMenuClickListener.clearHistory(zcpDevice);
                break;

            case TYPE_RENAME:
                onMenuClickListener.reName(zcpDevice);
                break;

            default:
                break;
        }
        // Runs for every menu type, including ones with no case.
        dismiss();
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {

        void connect(ZcpDevice zcpDevice);

        void open(ZcpDevice zcpDevice);

        void restart(ZcpDevice zcpDevice);

        void shutDown(ZcpDevice zcpDevice);

        void sleep(ZcpDevice zcpDevice);

        void clearHistory(ZcpDevice zcpDevice);

        void reName(ZcpDevice zcpDevice);
    }
}
