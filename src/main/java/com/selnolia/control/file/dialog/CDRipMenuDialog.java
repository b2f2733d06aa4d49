/*
 * Configures a MenuDialog with the title "rip", no cover image and three entries: scan, remove and
 * play all. Each entry is built from a type constant, an icon resource and a string resource.
 * Choosing any entry reads its type and closes the dialog.
 */
package com.selnolia.control.file.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.selnolia.control.file.R;

import java.util.ArrayList;
import java.util.List;

public class CDRipMenuDialog extends MenuDialog {
    private Context context;

    public CDRipMenuDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onTitle(TextView textView) {
        textView.setText("rip");
    }

    @Override
    protected void onLoadIcon(ImageView album_cover) {

    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menus = new ArrayList<>();
        // Entries show in the order they are added here, so changing the order of these adds
        // reorders the menu.
        menus.add(new MenuInfo(MenuInfo.TYPE_SCAN, R.drawable.ic_scan_music, R.string.scan));
        menus.add(new MenuInfo(MenuInfo.TYPE_DELETE, R.drawable.ic_remove, R.string.remove));
        menus.add(new MenuInfo(MenuInfo.TYPE_PLAY_ALL, R.drawable.control_play_black, R.string.music_play_all_1));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        int type = menu.getType();
        dismiss();
    }
}
