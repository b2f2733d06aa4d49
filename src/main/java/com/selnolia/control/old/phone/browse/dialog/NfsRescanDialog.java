/*
 * Menu dialog that offers three ways to rescan for NFS devices: port scan, depth scan and manual
 * add. A chosen item is passed to OnNfsRescanListener as a mode number, 0, 1 or 2, in the same
 * order as the menu.
 */
package com.selnolia.control.old.phone.browse.dialog;

import android.content.Context;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class NfsRescanDialog extends MenuDialog {

    private OnNfsRescanListener onNfsRescanListener;

    public NfsRescanDialog(Context context) {
        super(context);
    }

    public void setOnNfsRescanListener(OnNfsRescanListener onNfsRescanListener) {
        this.onNfsRescanListener = onNfsRescanListener;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(R.string.old_app_rescan_nfs);
    }

    /**
     * The order here matches the mode numbers sent in onMenu, so reordering must keep the two in
     * step.
     */
    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_PORT_SCAN, R.drawable.old_app_ic_normal_scan, R.string.old_app_nfs_port_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_DEPTH_SCAN, R.drawable.old_app_ic_scan_device, R.string.old_app_nfs_depth_scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_MANUALLY_ADD, R.drawable.old_app_ic_manually_scan, R.string.old_app_nfs_manually_add));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // Without a listener the choice is dropped, but the dialog still closes.
        if (onNfsRescanListener != null) {
            switch (menu.getType()) {
                case MenuInfo.TYPE_PORT_SCAN:
                    onNfsRescanListener.onRescan(0);
                    break;
                case MenuInfo.TYPE_DEPTH_SCAN:
                    onNfsRescanListener.onRescan(1);
                    break;
                case MenuInfo.TYPE_MANUALLY_ADD:
                    onNfsRescanListener.onRescan(2);
                    break;
            }
        }
        // Closes the dialog after any tap, including types that match no case.
        dismiss();
    }

    public interface OnNfsRescanListener {
        void onRescan(int mode);
    }
}
