/*
 * Builds the action menu for one music folder on top of MenuDialog, with the folder name as its
 * title and a fixed folder icon. onCreateMenus lists scan, remove and play all, dropping scan and
 * play all when the folder's connection status is 4. onMenu maps each menu type to its action, and
 * the menu closes after any choice. Removal runs only after the user agrees in a ConfirmDialog.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.List;

public class MusicFolderMenuDialog extends MenuDialog {
    private MusicFolder mFolder;
    private Context context;
    public MusicFolderMenuDialog(@NonNull Context context,MusicFolder folder) {
        super(context);
        mFolder = folder;
        this.context = context;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(mFolder.getName());
    }

    @Override
    protected void onLoadIcon(ImageView cover) {
        cover.setImageResource(R.drawable.music_ku_folder_card_icon);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> list = new ArrayList<>();
        // The type numbers 1, 3 and 4 are the keys onMenu switches on, so they must stay in step
        // with it. A status of 4 leaves remove as the only entry.
        int status = mFolder.getConnectionStatus();
        if (status != 4){
            list.add(new MenuInfo(1, R.drawable.ic_scan_music,R.string.scan));
        }
        list.add(new MenuInfo(3,R.drawable.ic_remove,R.string.remove));
        if (status != 4){
            list.add(new MenuInfo(4,R.drawable.control_play_black,R.string.music_play_all_1));
        }
        return list;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        switch (menu.getType()){
            case 1:
                MusicManager.getAsync().scanFolder(mFolder);
                break;
            case 3:
                // Built with the stored context rather than this dialog, because this menu is
                // dismissed right after the confirmation dialog is shown; deleteFolder runs only
                // from its confirm callback.
                new ConfirmDialog<>(context)
                        .setTip(R.string.tip_delete_source)
                        .setMessage(R.string.msg_delete_source)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View v, Object item) {
                                MusicManager.getAsync().deleteFolder(mFolder);
                            }
                        }).show();
                break;
            case 4:
                PlayHelper.helper().playFolder(mFolder.getId());
                break;
        }
        // Reached for every menu type, including unknown ones, so the menu always closes after a
        // tap.
        dismiss();
    }
}
