/*
 * A rescan menu for NFS shares built on MenuDialog. The overrides supply the title, icon and three
 * entries, and onMenu turns a chosen entry into an integer code for OnNfsRescanListener before the
 * dialog closes.
 */
package com.selnolia.control.file.browse.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.file.R;

import java.util.ArrayList;
import java.util.List;

public class NfsRescanDialog extends MenuDialog {
    public interface OnNfsRescanListener {
        /**
         * Receives 0 for port scan, 1 for depth scan and 2 for manual add, as mapped in onMenu.
         */
        void onRescan(int type);
    }

    private OnNfsRescanListener onNfsRescanListener;

    public NfsRescanDialog(Context context) {
        super(context);
    }

    public void setOnNfsRescanListener(OnNfsRescanListener onNfsRescanListener){
        this.onNfsRescanListener = onNfsRescanListener;
    }

    @Override
    protected void onTitle(TextView textView) {
        textView.setText(R.string.rescan_nfs);
    }

    @Override
    protected void onLoadIcon(ImageView imageView) {
        imageView.setImageResource(R.drawable.folder_icon_card_nfs);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        // Each entry pairs a MenuInfo type with an icon and a label; onMenu switches on that same
        // type, so a new entry needs a matching case there to reach the listener.
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_PORT_SCAN, R.drawable.ic_normal_scan, R.string.nfs_port_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_DEPTH_SCAN, R.drawable.ic_scan_device, R.string.nfs_depth_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_MANUALLY_ADD, R.drawable.ic_manually_scan, R.string.nfs_manually_add));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // The dialog closes whether or not a listener is set, and a type with no case below
        // produces no callback.
        if (onNfsRescanListener != null) {
            switch (menuInfo.getType()){
                case MenuInfo.TYPE_PORT_SCAN -> onNfsRescanListener.onRescan(0);
                case MenuInfo.TYPE_DEPTH_SCAN -> onNfsRescanListener.onRescan(1);
                case MenuInfo.TYPE_MANUALLY_ADD -> onNfsRescanListener.onRescan(2);
            }
        }
        dismiss();
    }
}
