/*
 * Context menu for one song list, titled with the list's name and offering rename, delete and play
 * all. Choosing an item always closes the menu. Delete first asks for confirmation and rename
 * opens an edit box, and both then pass the change to the music manager's async interface. Play
 * all goes through the play helper with the list's id.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.selnolia.control.old.phone.base.dialog.MenuDialog;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:歌单菜单
 */
public class SongListMenuDialog extends MenuDialog {
    private SongList mSongList;
    /**
     * Kept to build the confirmation dialog; the rename path uses getContext instead.
     */
    private Context context;

    public SongListMenuDialog(Context context, SongList songList) {
        super(context);
        this.mSongList = songList;
        this.context = context;
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(mSongList.getName());
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        // Items appear in the order they are added here.
        List<MenuInfo> menus = new ArrayList<>();
        menus.add(new MenuInfo(MenuInfo.TYPE_RENAME, R.drawable.old_app_ic_edit, R.string.old_app_rename));
        menus.add(new MenuInfo(MenuInfo.TYPE_DELETE, R.drawable.old_app_ic_remove, R.string.old_app_remove));
        menus.add(new MenuInfo(MenuInfo.TYPE_PLAY_ALL, R.drawable.old_app_control_play_black, R.string.old_app_music_play_all_1));
        return menus;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        switch (menu.getType()) {
            case MenuInfo.TYPE_DELETE: {//删除
                // The list is deleted only when the user confirms; leaving the confirmation any
                // other way keeps it.
                new ConfirmDialog<>(context)
                        .setTip(R.string.old_app_tip_delete_song_list)
                        .setMessage(R.string.old_app_msg_delete_song_list)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View view, Object o) {
                                MusicManager.getAsync().deleteSongList(mSongList);
                            }
                        }).show();
                break;
            }
            case MenuInfo.TYPE_PLAY_ALL: {//播放全部
                PlayHelper.helper().playSongList(mSongList.getId());
                break;
            }
            case MenuInfo.TYPE_RENAME: {
                rename();
                break;
            }
        }
        // Runs for every choice, including an unmatched type, so the menu closes while the
        // confirmation or edit dialog stays on screen.
        dismiss();
    }

    private void rename() {
        new EditDialog<>(getContext(), mSongList).setTitleRes(R.string.old_app_rename).setOnEditListener(new EditDialog.OnEditListener<SongList>() {
            @Override
            public boolean onEdit(SongList data, String value) {
                // Returning false rejects the entered name after showing a toast explaining why.
                if (value.isEmpty()) {
                    toast(R.string.old_app_msg_song_list_name_empty);
                    return false;
                }
                // Example: a 15-character name passes and a 16-character name is rejected; length
                // counts UTF-16 chars.
                if(value.length() > 15){
                    toast(R.string.old_app_cannot_exceed_fifteen_characters);
                    return false;
                }
                // The name is sent exactly as typed, so a name of only spaces passes the empty
                // check.
                MusicManager.getAsync().renameSongList(mSongList, value);
                return true;
            }
        }).show();
    }

    private void toast(int msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
