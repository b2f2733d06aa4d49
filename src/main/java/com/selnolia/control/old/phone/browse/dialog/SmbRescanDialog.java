/*
 * Menu dialog that offers three SMB rescan modes: accurate, normal and quick scan. A chosen item
 * is passed to OnSmbRescanListener as mode 0, 1 or 2, in the same order as the menu, and the
 * dialog then closes.
 */
package com.selnolia.control.old.phone.browse.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class SmbRescanDialog extends MenuDialog {

    private OnSmbRescanListener onSmbRescanListener;

    public SmbRescanDialog(Context context) {
        super(context);
    }

    public void setOnSmbRescanListener(OnSmbRescanListener onSmbRescanListener) {
        this.onSmbRescanListener = onSmbRescanListener;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(R.string.old_app_rescan_smb);
    }

    /**
     * The order here matches the mode numbers sent in onMenu, so reordering must keep the two in
     * step.
     */
    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_ACCURATE_SCAN, R.drawable.old_app_ic_scan_device, R.string.old_app_smb_accurate_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_NORMAL_SCAN, R.drawable.old_app_ic_normal_scan, R.string.old_app_smb_normal_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_QUICK_SCAN, R.drawable.old_app_ic_quick_scan, R.string.old_app_smb_quick_scan));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // Without a listener the choice is dropped, but the dialog still closes.
        if (onSmbRescanListener != null) {
            switch (menu.getType()) {
                case MenuInfo.TYPE_ACCURATE_SCAN:
                    onSmbRescanListener.onRescan(0);
                    break;
                case MenuInfo.TYPE_NORMAL_SCAN:
                    onSmbRescanListener.onRescan(1);
                    break;
                case MenuInfo.TYPE_QUICK_SCAN:
                    onSmbRescanListener.onRescan(2);
                    break;
            }
        }
        // Closes the dialog after any tap, including types that match no case.
        dismiss();
    }

    public interface OnSmbRescanListener {
        void onRescan(int mode);
    }
}
