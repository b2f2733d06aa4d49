/*
 * Builds the long-press style menu for one song list on a given device, offering rename, remove
 * and play all. The overrides supply the title, an icon fetched from the device, and three entries
 * whose type codes onMenu dispatches on. Remove first asks for confirmation before deleting,
 * rename opens an EditDialog that validates the new name, and play all hands the list id to
 * PlayHelper. The menu dismisses itself after every choice.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.music.utils.PlayHelper;

import java.util.ArrayList;
import java.util.List;

public class SongListMenuDialog extends MenuDialog {

    private SongList mSongList;
    private Context context;
    private ZcpDevice device;

    public SongListMenuDialog(Context context, ZcpDevice device, SongList songList) {
        super(context);
        mSongList = songList;
        this.context = context;
        this.device = device;
    }

    @Override
    protected void onTitle(TextView tv) {
        tv.setText(mSongList.getName());
    }

    @Override
    protected void onLoadIcon(ImageView iv) {
        // The icon URL combines the list id with the value 8 for all three query parameters and is
        // resolved against the device by Utils.toUrl.
        String url = Utils.toUrl(device, String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s",
                mSongList.getId(), 8, 8, 8));
        Glide.with(iv)
                .load(url)
                .into(iv);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        List<MenuInfo> menuInfos = new ArrayList<>();
        // The type codes 5, 3 and 4 must match the cases in onMenu, or a tap only dismisses the
        // menu.
        menuInfos.add(new MenuInfo(5, R.drawable.ic_edit, R.string.rename));
        menuInfos.add(new MenuInfo(3, R.drawable.ic_remove, R.string.remove));
        menuInfos.add(new MenuInfo(4, R.drawable.control_play_black, R.string.music_play_all_1));
        return menuInfos;
    }

    @Override
    protected void onMenu(MenuInfo info) {
        switch (info.getType()) {
            case 5:
                rename();
                break;
            case 3:
                // Deletion happens only when the confirmation is accepted; the menu itself closes
                // at once, since dismiss runs right after show.
                new ConfirmDialog<>(context).setTip(R.string.tip_delete_song_list)
                        .setMessage(R.string.msg_delete_song_list)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                            @Override
                            public void onConform(View view, Object o) {
                                MusicManager.getAsync().deleteSongList(mSongList);
                            }
                        })
                        .show();
                break;
            case 4:
                PlayHelper.helper().playSongList(mSongList.getId());
                break;
        }
        // Runs for every type, including codes with no case.
        dismiss();
    }

    private void rename() {
        // The hint shows the current name, so the field starts empty rather than prefilled.
        new EditDialog<SongList>(getContext(), mSongList).setTitleRes(R.string.rename)
                .setHint(mSongList.getName())
                .setOnEditListener((editDialog, newName) -> {
                    // An empty name returns false after a toast, and no rename request is sent.
                    if (newName.isEmpty()) {
                        toast(R.string.msg_song_list_name_empty);
                        return false;
                    }

                    // Length counts Java chars, so a 16-character name is rejected while one of
                    // exactly 15 passes.
                    if (newName.length() > 15) {
                        toast(R.string.cannot_exceed_fifteen_characters);
                        return false;
                    }

                    // Returns true only after the rename request has been handed to MusicManager.
                    MusicManager.getAsync().renameSongList(mSongList, newName);
                    return true;
                }).show();
    }

    private void toast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

}
