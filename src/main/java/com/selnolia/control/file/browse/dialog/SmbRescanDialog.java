/*
 * A rescan menu for SMB shares built on MenuDialog. Its overrides supply the title, icon and three
 * scan entries, and onMenu turns the chosen entry into an integer code for OnSmbRescanListener
 * before the dialog closes.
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

public class SmbRescanDialog extends MenuDialog {
    public interface OnSmbRescanListener {
        /**
         * Receives 0 for accurate scan, 1 for normal scan and 2 for quick scan, as mapped in
         * onMenu.
         */
        void onRescan(int type);
    }

    private OnSmbRescanListener onSmbRescanListener;

    public SmbRescanDialog(Context context) {
        super(context);
    }

    public void setOnSmbRescanListener(OnSmbRescanListener onSmbRescanListener){
        this.onSmbRescanListener = onSmbRescanListener;
    }

    @Override
    protected void onTitle(TextView textView) {
        textView.setText(R.string.rescan_smb);
    }

    @Override
    protected void onLoadIcon(ImageView imageView) {
        imageView.setImageResource(R.drawable.folder_icon_card_smb);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        // Each entry's MenuInfo type is what onMenu switches on, so an added entry needs a
        // matching case there to reach the listener.
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_ACCURATE_SCAN, R.drawable.ic_scan_device, R.string.smb_accurate_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_NORMAL_SCAN, R.drawable.ic_normal_scan, R.string.smb_normal_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_QUICK_SCAN, R.drawable.ic_quick_scan, R.string.smb_quick_scan));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // The dialog closes even without a listener, and any type not listed below only dismisses.
        if (onSmbRescanListener != null) {
            switch (menuInfo.getType()){
                case MenuInfo.TYPE_ACCURATE_SCAN -> onSmbRescanListener.onRescan(0);
                case MenuInfo.TYPE_NORMAL_SCAN -> onSmbRescanListener.onRescan(1);
                case MenuInfo.TYPE_QUICK_SCAN -> onSmbRescanListener.onRescan(2);
            }
        }
        dismiss();
    }
}
