/*
 * Builds a small menu dialog of three fixed entries, each an id with an icon and a string
 * resource; a tap runs that entry's own action and then closes the dialog, and the title is a
 * fixed literal rather than a string resource.
 */
package com.selnolia.control.phone.module.file.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.DialogMenuItem;
import com.selnolia.control.phone.base.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class CDRipMenuDialog extends MenuDialog {
    private Context context;

    public CDRipMenuDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected List<DialogMenuItem> onCreateMenus() {
        List<DialogMenuItem> list = new ArrayList<>();
        list.add(new DialogMenuItem(1, R.drawable.info_icon, R.string.disc_info_menu_id));
        list.add(new DialogMenuItem(3, R.drawable.rename_icon, R.string.rename_menu_id));
        list.add(new DialogMenuItem(4, R.drawable.file_info, R.string.info_menu_id));
        return list;
    }

    @Override
    protected void onMenu(DialogMenuItem item) {
        // The action runs before dismiss(), so it starts while the dialog is still showing.
        item.performAction();
        dismiss();
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText("rip");
    }
}
