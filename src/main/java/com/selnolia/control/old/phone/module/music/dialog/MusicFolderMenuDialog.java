/*
 * Menu for one MusicFolder with three entries: scan, remove and play all. MenuDialog calls onTitle
 * and onCreateMenus to build it and onMenu when an entry is picked. Scan and play act at once.
 * Remove first opens a ConfirmDialog and deletes only on confirmation. The menu dismisses itself
 * after any choice.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicFolderMenuDialog extends MenuDialog {

    private MusicFolder mFolder;
    private Context context;
    /**
     * The context is kept because the remove entry has to build a ConfirmDialog after
     * construction.
     */
    public MusicFolderMenuDialog(Context context, MusicFolder folder) {
        super(context);
        mFolder = folder;
        this.context = context;
    }

    @Override
    protected void onTitle(TextView title) {
        // The title is the folder name, so the folder passed in must not be null.
        title.setText(mFolder.getName());
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // menu types: 1 = scan, 3 = remove, 4 = play all
        list.add(new MenuInfo(MenuInfo.TYPE_SCAN, R.drawable.old_app_ic_scan_music,
                R.string.old_app_scan));

        list.add(new MenuInfo(MenuInfo.TYPE_DELETE, R.drawable.old_app_ic_remove,
                R.string.old_app_remove));

        list.add(new MenuInfo(MenuInfo.TYPE_PLAY_ALL, R.drawable.old_app_control_play_black,
                R.string.old_app_music_play_all_1));

        return list;
    }

    @Override
    protected void onMenu(MenuInfo menuInfo) {
        // A type outside the three cases does nothing and still reaches dismiss.
        int type = menuInfo.getType();
        switch (type){
            case MenuInfo.TYPE_SCAN:
                MusicManager.getAsync().scanFolder(mFolder);
                break;
            case MenuInfo.TYPE_DELETE:
                // The confirm dialog is shown and the menu is then dismissed below, so
                // deleteFolder runs only if the user confirms later. The callback still holds
                // mFolder.
                new ConfirmDialog<>(context)
                        .setTip(R.string.old_app_tip_delete_source)
                        .setMessage(R.string.old_app_msg_delete_source)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View view, Object none) {
                                MusicManager.getAsync().deleteFolder(mFolder);
                            }
                        })
                        .show();
                break;
            case MenuInfo.TYPE_PLAY_ALL:
                // Plays the folder by its id through PlayHelper, not through MusicManager.
                PlayHelper.helper().playFolder(mFolder.getId());
                break;
        }
        dismiss();
    }

}
