/*
 * Offers three SMB rescan choices in a menu dialog. The chosen menu id is turned into a rescan
 * type of 0, 1 or 2 and passed to the registered SmbRescanListener, and the dialog then closes.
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

public class SmbRescanDialog extends MenuDialog {
    private SmbRescanListener onSmbRescanListener;

    public interface SmbRescanListener {
        void onSmbRescan(int type);
    }

    public void setOnSmbRescanListener(SmbRescanListener onSmbRescanListener) {
        this.onSmbRescanListener = onSmbRescanListener;
    }

    public SmbRescanDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected List<DialogMenuItem> onCreateMenus() {
        List<DialogMenuItem> list = new ArrayList<>();
        // Menu ids 24 to 26 are the ones onMenu recognises, so an id changed here must also be
        // changed in the matching case below.
        list.add(new DialogMenuItem(24, 2131231151, 2131755527));
        list.add(new DialogMenuItem(25, 2131231097, 2131755528));
        list.add(new DialogMenuItem(26, 2131231149, 2131755529));
        return list;
    }

    @Override
    protected void onMenu(DialogMenuItem item) {
        if (onSmbRescanListener != null) {
            // Maps menu ids to rescan types in list order: 24 gives 0, 25 gives 1 and 26 gives 2;
            // any other id sends nothing.
            switch (item.getId()) {
                case 24:
                    onSmbRescanListener.onSmbRescan(0);
                    break;
                case 25:
                    onSmbRescanListener.onSmbRescan(1);
                    break;
                case 26:
                    onSmbRescanListener.onSmbRescan(2);
                    break;
            }
        }
        // Runs after any choice, whether or not a listener is set.
        dismiss();
    }

    @Override
    protected void onTitle(TextView titleView) {
        titleView.setText(2131755484);
    }
}
