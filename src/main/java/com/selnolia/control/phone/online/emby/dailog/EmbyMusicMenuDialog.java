/*
 * Builds a bottom-sheet style menu of actions for one music item, showing its name, album artist
 * and cover image above a list of MenuInfo entries. The constructor inflates the layout and fills
 * the menu at once, so the item must be supplied then. The listener and the playlist id come
 * afterwards through the chained setters. A tap on an entry does one of three things: it reports
 * the entry's type to the OnDialogClickListener, opens EmbyAddPlaylistItemDialog, or sends a
 * delete request for the item's playlist entry. For each of the five menu types the dialog then
 * dismisses itself.
 */
package com.selnolia.control.phone.online.emby.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.DialogEmbyMusicOptionsBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyMusicMenuAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyMusicMenuDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<MenuInfo> {

    /**
     * Item whose name, artist, cover, album id, artist items and playlist item id decide both
     * which menu entries appear and what the actions send.
     */
    private EmbyMusicBean.Data.Item musicItem;
    private DialogEmbyMusicOptionsBinding optionsBinding;
    private EmbyMusicMenuAdapter        menuAdapter;
    private OnDialogClickListener       listener;
    private Context context;
    /**
     * Playlist that the delete request targets; it stays null unless setPlaylistId is called
     * before the user picks the delete entry.
     */
    private String  playlistId;

    public EmbyMusicMenuDialog(Context context, EmbyMusicBean.Data.Item musicItem) {
        super(context, R.style.BottomDialog);
        this.context   = context;
        this.musicItem = musicItem;
        optionsBinding = DialogEmbyMusicOptionsBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_emby_music_options, null));
        setContentView(optionsBinding.getRoot());
        initView(musicItem);
    }

    public EmbyMusicMenuDialog setOnDialogListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EmbyMusicMenuDialog setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (window != null) {
            // When OrientationUtil.getOrientation() returns true the window spans the full width
            // and sits at the bottom; otherwise it wraps its content and is centred on screen.
            if (OrientationUtil.getOrientation()) {
                lp.width   = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height  = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                lp.width   = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height  = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
    }

    private void initView(EmbyMusicBean.Data.Item musicItem) {
        optionsBinding.cancel.setOnClickListener(this);
        optionsBinding.title.setText(musicItem.getName());
        optionsBinding.subtitle.setText(musicItem.getAlbumArtist());
        // The cover url is built by EmbyApi from the item's own id, and the same track background
        // drawable shows both while loading and when loading fails.
        String imgUrl = EmbyApi.getInstance(context).createMediaImageUrl(musicItem.getId());
        Glide.with(context).load(imgUrl).placeholder(R.drawable.img_track_bg).error(R.drawable.img_track_bg).centerCrop().into(optionsBinding.albumCover);
        // Menu types used below: 1 always comes first, 4 appears only with an album id, 5 only
        // with at least one artist item, and exactly one of 3 or 2 comes last, so the list holds
        // between two and five entries.
        List<MenuInfo> menuInfos = new ArrayList<>();
        menuInfos.add(new MenuInfo(1, R.drawable.ic_scan_music, R.string.tidal_btn_play));
        if (!TextUtils.isEmpty(musicItem.getAlbumId())) {
            menuInfos.add(new MenuInfo(4, R.drawable.ic_scan_music, R.string.emby_check_album));
        }
        if (musicItem.getArtistItems().size() != 0) {
            menuInfos.add(new MenuInfo(5, R.drawable.ic_scan_music, R.string.emby_check_artist));
        }
        // A playlist item id counts as present only if it is non-empty and not the literal text
        // "null". The item is then taken to sit inside a playlist and gets the delete entry (3);
        // otherwise it gets the add entry (2).
        if (!TextUtils.isEmpty(musicItem.getPlaylistItemId())&&!TextUtils.equals(musicItem.getPlaylistItemId(),"null")) {
            menuInfos.add(new MenuInfo(3, R.drawable.ic_open_music, R.string.delete));
        }else {
            menuInfos.add(new MenuInfo(2, R.drawable.ic_open_music, R.string.add_to_song_list));
        }
        menuAdapter = new EmbyMusicMenuAdapter();
        menuAdapter.setList(menuInfos);
        final LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        optionsBinding.list.setLayoutManager(manager);
        optionsBinding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        optionsBinding.list.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(View view, List<MenuInfo> data, int position) {
        MenuInfo menuInfo = data.get(position);
        // Types 1, 4 and 5 are left to the listener to act on; without a listener the tap just
        // closes the dialog.
        switch (menuInfo.getType()) {
            case 1:
            case 4:
            case 5:
                if (this.listener != null) {
                    listener.onClick(menuInfo.getType());
                }
                dismiss();
                break;
            case 2:
                // Adding is handed to a separate dialog built from the same item, and this menu
                // closes as that one opens.
                EmbyAddPlaylistItemDialog addPlaylistItemDialog = new EmbyAddPlaylistItemDialog(context, musicItem);
                addPlaylistItemDialog.show();
                dismiss();
                break;
            case 3:
                // The delete request is asynchronous: the menu is dismissed at once, and the
                // listener hears type 3 only later, when the response body is non-null with status
                // 200. A failed call or any other status produces no callback at all.
                EmbyApi.getInstance(context).deleteEmbyPlaylistItemId(playlistId, musicItem.getPlaylistItemId()).enqueue(new Callback<EmbyBaseBean>() {
                    @Override
                    public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                        EmbyBaseBean body = response.body();
                        if (body != null && body.getStatus() == 200) {
                            if (EmbyMusicMenuDialog.this.listener != null) {
                                listener.onClick(menuInfo.getType());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

                    }
                });
                dismiss();
                break;
        }
    }
}
