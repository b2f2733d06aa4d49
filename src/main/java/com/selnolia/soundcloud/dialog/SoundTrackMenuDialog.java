/*
 * Shows a track's artwork, title and uploader above a list of actions chosen from the track's
 * favourite state, the screen type passed as menuType, and whether the playlist belongs to the
 * user. Tapping an action sends its type code to the OnDialogClickListener as the event, with isOk
 * true, and closes the dialog; the cancel button only closes it. setTrackInfo builds the list and
 * adapter, so it has to run before the dialog shows anything useful. setOnDialogClickListener may
 * come before or after it, because the item handler reads mListener at tap time.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.adapter.SoundTrackMenuAdapter;
import com.selnolia.soundcloud.databinding.DialogSoundTrackMenuBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.bean.SoundMenuInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.ArrayList;
import java.util.List;

public class SoundTrackMenuDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogSoundTrackMenuBinding menuBinding;
    private SoundTrackMenuAdapter menuAdapter;
    private OnDialogClickListener mListener;

    public SoundTrackMenuDialog(Context context) {
        this(context, R.style.BottomDialog);
    }

    public SoundTrackMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        menuBinding = DialogSoundTrackMenuBinding.inflate(getLayoutInflater());
        setContentView(menuBinding.getRoot());
        menuBinding.cancel.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // When OrientationUtil.getOrientation() returns true the dialog is a full-width sheet
            // at the bottom; otherwise it wraps its content and sits centred.
            if (OrientationUtil.getOrientation()) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);
        }
    }

    public SoundTrackMenuDialog setTrackInfo(SoundTrackInfo soundTrackInfo, int menuType, boolean selfPlayList) {
        menuBinding.title.setText(soundTrackInfo.getTitle());
        menuBinding.subInfo.setText(soundTrackInfo.getUser().getUsername());
        Glide.with(context)
                .load(soundTrackInfo.getArtworkUrl())
                .error(R.drawable.sound_empty_track)
                .centerCrop()
                .into(menuBinding.icon);
        List<SoundMenuInfo> menuList = new ArrayList<>();
        // Exactly one of favourite or cancel-favourite heads the list, picked from
        // getUserFavorite.
        if (soundTrackInfo.getUserFavorite()) {
            menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_CANCEL_FAVORITE, context.getString(R.string.sound_cancel_favor)));
        } else {
            menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_FAVORITE, context.getString(R.string.sound_favor)));
        }
        menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_ADD_TO_SONG_LIST, context.getString(R.string.sound_add_song_to_playlist)));
        // View-artist is left out only when menuType is 10; add-to-playlist and, at the end,
        // view-comment are added for every type.
        if (menuType != 10) {
            menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_VIEW_ARTIST, context.getString(R.string.sound_view_artist)));
        }
        if (menuType == SoundDataContract.SOUND_MY_TRACKS) {
            menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_DELETE_TRACK, context.getString(R.string.sound_delete_track)));
        }
        // Remove needs both the playlist-tracks type and selfPlayList true; a playlist-tracks menu
        // for another user's playlist gets no remove entry.
        if (menuType == SoundDataContract.SOUND_PLAYLIST_TRACKS && selfPlayList) {
            menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_REMOVE_TRACK, context.getString(R.string.sound_remove_track)));
        }
        menuList.add(new SoundMenuInfo(SoundMenuInfo.TYPE_VIEW_COMMENT, context.getString(R.string.sound_view_comment)));
        menuAdapter = new SoundTrackMenuAdapter(context, menuList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        menuBinding.menuList.setLayoutManager(layoutManager);
        // setTrackInfo may run again on the same dialog; this check keeps a second call from
        // stacking another divider, while the adapter and layout manager are simply replaced.
        if (menuBinding.menuList.getItemDecorationCount() == 0) {
            menuBinding.menuList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        menuBinding.menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemOnClickListener(new OnItemOnClickListener<SoundMenuInfo>() {
            @Override
            public void onClick(SoundMenuInfo soundMenuInfo, int position) {
                //type:1：喜欢，2：取消喜欢，3：添加到歌单，5:查看歌手，6:查看评论,7:删除音轨,8:从歌单移除
                if (mListener != null) {
                    mListener.onClick(true, soundMenuInfo.getType());
                    dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Returns Dialog rather than this type, so setTrackInfo can't be chained after it.
     */
    public Dialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }
}
