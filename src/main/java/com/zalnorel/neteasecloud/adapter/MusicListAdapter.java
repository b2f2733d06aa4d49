/*
 * Binds a list of cloud-music tracks into rows whose layout, subtitle, badges and numbering depend
 * on a list type code and several mode flags, and marks the row of the track now playing.
 * setMusicState takes playback updates, finds the matching row by song id and asks for rebinds.
 * onBindViewHolder then reads the live state from MusicManager to draw an animated or a static
 * playing indicator. The flags come from the constructors and setters and are read at bind or
 * click time. Each row's more button opens a NeteaseMusicDialog built from them.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicListAdapter extends BaseRecyclerAdapter<MusicInfo, MusicListAdapter.MusicListViewHolder> {
    private Context context;
    private ZcpDevice device;
    /**
     * Chooses row layout and styling. Codes 0 and 3 use the plain and hi-res list layouts with
     * bright text, and 1 and 2 the detail layout with dimmer text. Code 1 also shows row numbers,
     * while 0, 2 and 3 show cover art.
     */
    private int listType;
    /**
     * Song id of the playing track when it is a cloud song, or empty when none is; bind compares
     * each row id against it to find the playing row.
     */
    private String playMusicId = "";
    /**
     * Adapter position last marked as playing, or -1 when none; it is the row rebound when
     * playback moves elsewhere.
     */
    private int selectPosition = -1;
    /**
     * When true the liked heart is never shown, whatever the track's liked flag.
     */
    private boolean isUserFavoredTracks;
    /**
     * Makes the more button pass mPlaylist and true to the dialog instead of the plain form with
     * false.
     */
    private boolean isUserCreatePlaylistTrack = false;
    private Playlist mPlaylist = null;
    /**
     * Together with isPlaylistTopTrack, gives the first three row numbers their own colors.
     */
    private boolean isArtistTopTrack;
    private boolean isPlaylistTopTrack;
    /**
     * Album tracks show only the artist in the subtitle, even in list types that otherwise append
     * the album name.
     */
    private boolean isAlbumTrack;
    private NeteaseMusicDialog.ToFragmentListener fragmentListener;

    /**
     * Leaves mPlaylist null and both playlist flags false, so the more button always uses the
     * dialog form without a playlist.
     */
    public MusicListAdapter(Context context, ZcpDevice device, int listType) {
        this.context = context;
        this.device = device;
        this.listType = listType;
        isUserFavoredTracks = false;
    }

    public MusicListAdapter(Context context, ZcpDevice device, int listType, Playlist playlist, boolean isUserFavoredTracks, boolean isUserCreatePlaylistTrack) {
        this.context = context;
        this.device = device;
        this.listType = listType;
        mPlaylist = playlist;
        this.isUserFavoredTracks = isUserFavoredTracks;
        this.isUserCreatePlaylistTrack = isUserCreatePlaylistTrack;
    }

    /**
     * These two flags are only passed on to each dialog opened from the more button; they do not
     * change the row itself.
     */
    private boolean isAlbumDetail = false;
    private boolean isArtistDetail = false;

    public void setAlbumDetail(boolean albumDetail) {
        isAlbumDetail = albumDetail;
    }

    public void setArtistDetail(boolean artistDetail) {
        isArtistDetail = artistDetail;
    }

    public void setArtistTopTrack(boolean artistTopTrack) {
        isArtistTopTrack = artistTopTrack;
    }

    public void setPlaylistTopTrack(boolean playlistTopTrack) {
        isPlaylistTopTrack = playlistTopTrack;
    }

    public void setAlbumTrack(boolean albumTrack) {
        isAlbumTrack = albumTrack;
    }

    /**
     * 更改喜欢音乐信息
     */
    public void favorMusicInfo(String songId, boolean isFavor) {
        // Updates only the first row whose id matches and rebinds it; an id not in the list
        // changes nothing.
        List<MusicInfo> listData = getList();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getId().equals(songId)) {
                listData.get(i).setLiked(isFavor);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 取消收藏
     */
    public void deleteMusicInfo(String songId) {
        // Removes the first matching row, posts a removal for its index, then hands the same list
        // back through setList.
        List<MusicInfo> listData = getList();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getId().equals(songId)) {
                listData.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        setList(listData);
    }


    /**
     * Last state applied by setMusicState, kept to drop repeated updates for the same track.
     */
    private MusicState lastState = null;
    /**
     * State code last seen while binding the playing row. It is written in onBindViewHolder, not
     * in setMusicState, so it changes only when that row is bound.
     */
    private int lastPlayState = 0;

    /**
     * Two states count as the same track when the track index matches and both playing tracks
     * exist with equal id and type; a missing previous state or track counts as changed.
     */
    private boolean isNotChanged(MusicState state) {
        if (lastState == null) return false;

        if (lastState.getTrackIndex() != state.getTrackIndex()) return false;

        Music lastPlayingMusic = lastState.getPlayingMusic();
        Music playingMusic = state.getPlayingMusic();

        if (playingMusic == null || lastPlayingMusic == null) return false;

        return playingMusic.getId() == lastPlayingMusic.getId()
                && playingMusic.getType() == lastPlayingMusic.getType();
    }

    /**
     * 播放状态改变
     */
    public void setMusicState(MusicState state) {
        // Skips the update only when both the state code and the track are unchanged; otherwise
        // the old mark is rebound, the playing id is derived, and the list is searched linearly
        // for it.
        if (lastPlayState == state.getState() && isNotChanged(state)) return;

        lastState = state;
        // Rebinding the old row first clears its indicator even when the new track is not in this
        // list.
        if (selectPosition != -1) notifyItemChanged(selectPosition);
        Music playingMusic = state.getPlayingMusic();
        // Non-cloud tracks and no track both give an empty id, which later clears the mark.
        if (playingMusic != null && playingMusic.isNeteaseCloudSong()) {
            playMusicId = playingMusic.getNeteaseSongId();
        } else {
            playMusicId = "";
        }

        if (!TextUtils.isEmpty(playMusicId)) {
            int pos = -1;
            List<MusicInfo> listData = getList();
            for (int i = 0; i < listData.size(); i++) {
                if (playMusicId.equals(listData.get(i).getId())) {
                    pos = i;
                    break;
                }
            }

            // Example: mark at 2 and song found at 5 rebinds rows 2 and 5 and sets selectPosition
            // to 5. If the song is absent, pos stays -1 and selectPosition keeps its old value.
            if (selectPosition != pos) {
                if (selectPosition != -1) notifyItemChanged(selectPosition);
                if (pos != -1) {
                    notifyItemChanged(pos);
                    selectPosition = pos;
                }
            } else{
                // Same row still playing: rebinding it switches the indicator between animated and
                // static for the new state.
                if (pos != -1) notifyItemChanged(pos);
            }
        } else {
            // No cloud track is playing, so the mark is cleared and no row shows the indicator.
            if (selectPosition != -1) notifyItemChanged(selectPosition);
            selectPosition = -1;
        }
    }


    @Override
    public MusicListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends on listType alone, so every row in one adapter shares it; only codes
        // 0 to 3 set a layout resource.
        int layoutId = -1;
        switch (listType) {
            case 0:
                layoutId = R.layout.netease_item_music_list;
                break;
            case 1:
            case 2:
                layoutId = R.layout.netease_item_music_detail_list;
                break;
            case 3:
                layoutId = R.layout.netease_item_hires_music_list;
                break;
        }

        return new MusicListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MusicInfo data = getItem(position);
        String id = data.getId();
        holder.name.setText(data.getName());
        // Tracks that are neither visible nor playable get dim grey title and artist text,
        // whatever the list type.
        if (data.isVisible() || data.isCanPlay()) {
            if (listType == 0 || listType == 3) {
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.artist.setTextColor(context.getResources().getColor(R.color.netease_subtitle_color));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.netease_white80));
                holder.artist.setTextColor(context.getResources().getColor(R.color.netease_white30));
            }
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.netease_white20));
            holder.artist.setTextColor(context.getResources().getColor(R.color.netease_white20));
        }

        // Artist text falls back from the joined artist list to the single artistName field, then
        // to a fixed placeholder.
        String artistName = MusicUtil.getArtistName(data.getArtists());
        if (TextUtils.isEmpty(artistName)) {
            artistName = data.getArtistName();
            if (TextUtils.isEmpty(artistName)) {
                artistName = "未知";
            }
        }
        // Other rows show "artist - album", preferring the Album object's name and then albumName.
        // For example, artist A and album B give "A - B", and an empty album name leaves just "A".
        if (listType == 0 || listType == 3 || isAlbumTrack) {
            holder.artist.setText(artistName);
        } else {
            Album album = data.getAlbum();
            if (album != null) {
                holder.artist.setText(TextUtils.isEmpty(album.getName()) ? artistName : String.format("%s - %s", artistName, album.getName()));
            } else {
                String albumName = data.getAlbumName();
                if (!TextUtils.isEmpty(albumName)) {
                    holder.artist.setText(String.format("%s - %s", artistName, albumName));
                } else {
                    holder.artist.setText(artistName);
                }
            }
        }

        //设置是否有vip等效果
        if (data.isVisible()) {
            // The heart shows only for liked tracks outside a favorites list.
            holder.isFavored.setVisibility(data.isLiked() && !isUserFavoredTracks ? View.VISIBLE : View.GONE);
            holder.isVip.setVisibility(data.isCanVipPlay() ? View.VISIBLE : View.GONE);
            holder.maxQuality.setVisibility(View.GONE);
            // Each known level string selects one quality tag image and any other value hides the
            // tag; it is hidden first so every branch starts from GONE.
            String maxBrLevel = data.getMaxBrLevel();
            switch (maxBrLevel) {
                case "hires":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_hires);
                    break;
                case "jyeffect":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_surround);
                    break;
                case "sky":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_spatial);
                    break;
                case "jymaster":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_master);
                    break;
                case "lossless":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_sq);
                    break;
                case "dolby":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_dolby);
                    break;
                default:
                    holder.maxQuality.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Unavailable tracks hide the heart and VIP badges and put the unavailable tag in the
            // quality slot instead.
            holder.isFavored.setVisibility(View.GONE);
            holder.isVip.setVisibility(View.GONE);
            holder.maxQuality.setVisibility(View.VISIBLE);
            holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_not);
        }

        //设置image
        if (listType == 0 || listType == 2 || listType == 3) {
            // Type 1 rows hide the cover area; other rows load the cover with a placeholder shown
            // until it arrives.
            holder.imageLayout.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(data.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }

        //设置标准number和动态图
        if (playMusicId.equals(id)) {
            // The playing row swaps its number for an indicator whose form follows the live state
            // from MusicManager, not the state given to setMusicState.
            holder.number.setVisibility(View.GONE);
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Recording the code here lets setMusicState skip later updates with the same code for
            // the same track.
            lastPlayState = musicState.getState();
            // Numbered lists put the red indicator in the number slot; other lists show it in the
            // playing layout.
            if (listType == 1) {
                holder.numberPlayingLayout.setVisibility(View.VISIBLE);
                holder.playingLayout.setVisibility(View.GONE);
                if (musicState.isPlayingOrPreparing()) {
                    holder.numberPlaying.setImageResource(R.drawable.netease_playing_music_red);
                    // The cast relies on the resource being an animation list, whose frames cycle
                    // once start is called.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.numberPlaying.getDrawable();
                    animationDrawable.start();
                    holder.numberPlaying.setVisibility(View.VISIBLE);
                } else {
                    // Paused or stopped: the static play image replaces the animation.
                    holder.numberPlaying.clearAnimation();
                    holder.numberPlaying.setVisibility(View.VISIBLE);
                    holder.numberPlaying.setImageResource(R.drawable.wyy_red_play1);
                }
            } else {
                holder.numberPlayingLayout.setVisibility(View.GONE);
                holder.playingLayout.setVisibility(View.VISIBLE);
                if (musicState.isPlayingOrPreparing()) {
                    holder.playing.setImageResource(R.drawable.netease_playing_music);
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.playing.getDrawable();
                    animationDrawable.start();
                    holder.playing.setVisibility(View.VISIBLE);
                } else {
                    holder.playing.clearAnimation();
                    holder.playing.setVisibility(View.VISIBLE);
                    holder.playing.setImageResource(R.drawable.wyy_play1);
                }
            }

        } else {
            // Rows not playing reset both indicators, since a recycled holder may have shown one
            // for another track.
            holder.number.setVisibility(listType == 1 ? View.VISIBLE : View.GONE);
            holder.numberPlayingLayout.setVisibility(View.GONE);
            holder.numberPlaying.clearAnimation();
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
        }
        // Numbers are one-based, so position 0 shows "1".
        holder.number.setText((position + 1) + "");

        //设置number颜色
        if (isArtistTopTrack || isPlaylistTopTrack) {
            switch (position) {
                case 0:
                    holder.number.setTextColor(context.getResources().getColor(R.color.netease_number_1));
                    break;
                case 1:
                    holder.number.setTextColor(context.getResources().getColor(R.color.netease_number_2));
                    break;
                case 2:
                    holder.number.setTextColor(context.getResources().getColor(R.color.netease_number_3));
                    break;
                default:
                    holder.number.setTextColor(context.getResources().getColor(R.color.netease_white30));
                    break;
            }
        }

        // A new listener is set on each bind so the dialog receives this row's data; the flags and
        // fragment listener are read when clicked.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracks of a user-created playlist open the dialog with mPlaylist and true; all
                // others use the form without a playlist and false.
                if (isUserCreatePlaylistTrack) {
                    NeteaseMusicDialog neteaseMusicDialog = new NeteaseMusicDialog(context, device, data, mPlaylist, true);
                    neteaseMusicDialog.setAlbumDetail(isAlbumDetail);
                    neteaseMusicDialog.setArtistDetail(isArtistDetail);
                    neteaseMusicDialog.setFragmentListener(fragmentListener);
                    neteaseMusicDialog.show();
                } else {
                    NeteaseMusicDialog neteaseMusicDialog = new NeteaseMusicDialog(context, device, data, false);
                    neteaseMusicDialog.setAlbumDetail(isAlbumDetail);
                    neteaseMusicDialog.setArtistDetail(isArtistDetail);
                    neteaseMusicDialog.setFragmentListener(fragmentListener);
                    neteaseMusicDialog.show();
                }
            }
        });
    }

    public void setFragmentListener(NeteaseMusicDialog.ToFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Looks up the row views once per created holder so binding only sets values on them.
     */
    static class MusicListViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView artist;
        private TextView number;
        private ImageView coverImage;
        private ImageView maxQuality;
        private ImageView isVip;
        private View rootView;
        private ImageView isFavored;
        private View imageLayout;
        private View playingLayout;
        private ImageView playing;
        private View numberPlayingLayout;
        private ImageView numberPlaying;
        private ImageView more;

        public MusicListViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            number = itemView.findViewById(R.id.number);
            coverImage = itemView.findViewById(R.id.coverImage);
            isVip = itemView.findViewById(R.id.isVip);
            maxQuality = itemView.findViewById(R.id.maxQuality);
            rootView = itemView.findViewById(R.id.root_view);
            isFavored = itemView.findViewById(R.id.isFavor);
            imageLayout = itemView.findViewById(R.id.image_layout);
            playing = itemView.findViewById(R.id.playing);
            numberPlaying = itemView.findViewById(R.id.numberPlaying);
            playingLayout = itemView.findViewById(R.id.playingLayout);
            numberPlayingLayout = itemView.findViewById(R.id.numberPlayingLayout);
            more = itemView.findViewById(R.id.more);
        }
    }
}
