/*
 * Offers three NFS rescan choices in a menu dialog. The chosen menu id is turned into a rescan
 * type of 0, 1 or 2 and passed to the registered NfsRescanListener, and the dialog then closes.
 * With no listener set, a choice just closes the dialog.
 */
package com.selnolia.control.phone.browse.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.phone.base.DialogMenuItem;
import com.selnolia.control.phone.base.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class NfsRescanDialog extends MenuDialog {
    private NfsRescanListener onNfsRescanListener;

    public interface NfsRescanListener {
        void onNfsRescan(int type);
    }

    public void setOnNfsRescanListener(NfsRescanListener onNfsRescanListener) {
        this.onNfsRescanListener = onNfsRescanListener;
    }

    public NfsRescanDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected List<DialogMenuItem> onCreateMenus() {
        List<DialogMenuItem> list = new ArrayList<>();
        // Menu ids 21 to 23 are the ones onMenu recognises, so an id changed here must also be
        // changed in the matching case below.
        list.add(new DialogMenuItem(21, 2131231097, 2131755396));
        list.add(new DialogMenuItem(22, 2131231151, 2131755394));
        list.add(new DialogMenuItem(23, 2131231051, 2131755395));
        return list;
    }

    @Override
    protected void onMenu(DialogMenuItem item) {
        if (onNfsRescanListener != null) {
            // Maps menu ids to rescan types in list order: 21 gives 0, 22 gives 1 and 23 gives 2;
            // any other id sends nothing.
            switch (item.getId()) {
                case 21:
                    onNfsRescanListener.onNfsRescan(0);
                    break;
                case 22:
                    onNfsRescanListener.onNfsRescan(1);
                    break;
                case 23:
                    onNfsRescanListener.onNfsRescan(2);
                    break;
            }
        }
        // Runs after any choice, whether or not a listener is set.
        dismiss();
    }

    @Override
    protected void onTitle(TextView titleView) {
        titleView.setText(2131755483);
    }
}
