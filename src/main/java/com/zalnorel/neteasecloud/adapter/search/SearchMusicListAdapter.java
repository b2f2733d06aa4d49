/*
 * Shows song search results and keeps the row of the song the shared player is on marked.
 * setMusicState takes player updates, turns a cloud song into its id, finds that row and asks
 * RecyclerView to redraw the old and new rows. onBindViewHolder reads the live state from
 * MusicManager to pick an animated or paused red icon, and records that state in lastPlayState for
 * the next duplicate check. favorMusicInfo patches the liked flag of one row in place. Each row's
 * more button opens a NeteaseMusicDialog for that song with the stored device and the listener
 * last given to setFragmentListener.
 */
package com.zalnorel.neteasecloud.adapter.search;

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
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchMusicListAdapter extends BaseRecyclerAdapter<MusicInfo, SearchMusicListAdapter.SearchMusicListViewHolder> {
    private Context context;

    /**
     * Id of the cloud song the player is on, or empty when it is on anything else; setMusicState
     * searches the rows only when this is non-empty.
     */
    private String playMusicId = "";

    /**
     * Index of the highlighted row, or -1; updated only when the playing song is found in the
     * list.
     */
    private int selectPosition = -1;

    private MusicState lastState = null;

    /**
     * State code recorded when the playing row was last bound; starts at 0.
     */
    private int lastPlayState = 0;

    /**
     * Passed as-is to every dialog opened from a row's more button.
     */
    private ZcpDevice device;

    private NeteaseMusicDialog.ToFragmentListener fragmentListener;

    public SearchMusicListAdapter(Context context, ZcpDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Sets the liked flag on the first item whose id equals musicId and redraws just that row,
     * which shows or hides its favoured icon; an id not in the list changes nothing.
     */
    public void favorMusicInfo(String musicId, boolean isFavored) {
        List<MusicInfo> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(musicId)) {
                list.get(i).setLiked(isFavored);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same item only when the track index matches and both playing items are non-null with the
     * same id and type; having no earlier state counts as changed.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }
        Music lastMusic = lastState.getPlayingMusic();
        Music newMusic = musicState.getPlayingMusic();
        return newMusic != null
                && lastMusic != null
                && newMusic.getId() == lastMusic.getId()
                && newMusic.getType() == lastMusic.getType();
    }

    /**
     * Returns early only when the state code and the item both match, so pausing the same song
     * still redraws its row; otherwise the old row is redrawn, the playing id worked out and the
     * list searched for it.
     */
    public void setMusicState(MusicState musicState) {
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)) {
            return;
        }
        //删除上一次的选中的
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
        lastState = musicState;
        //获取新的
        Music music = musicState.getPlayingMusic();
        if (music != null && music.isNeteaseCloudSong()) {
            this.playMusicId = music.getNeteaseSongId();
        } else {
            playMusicId = "";
        }
        if (!TextUtils.isEmpty(playMusicId)) {
            List<MusicInfo> list = getList();
            //获取新的的播放音乐的位置
            int newPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                if (playMusicId.equals(list.get(i).getId())) {
                    newPosition = i;
                    break;
                }
            }
            // Example: highlight on row 2 and the song now at row 5 redraws rows 2 and 5 and sets
            // selectPosition to 5; if the song stays at row 5, row 5 is redrawn for the new play
            // state.
            if (selectPosition != newPosition) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (newPosition != -1) {
                    notifyItemChanged(newPosition);
                    selectPosition = newPosition;
                }
            } else if (newPosition != -1) {
                notifyItemChanged(newPosition);
            }
        } else {
            // Not a cloud song: drop the highlight and redraw the old row so its marker hides.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    @Override
    public SearchMusicListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchMusicListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_music_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SearchMusicListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MusicInfo musicInfo = getItem(position);
        String id = musicInfo.getId();
        holder.name.setText(musicInfo.getName());
        //是否灰色
        if (!musicInfo.isVisible() && !musicInfo.isCanPlay()) {
            // Greyed only when the song is neither visible nor playable; every other case sets the
            // normal colours back, which recycled rows need.
            holder.name.setTextColor(context.getResources().getColor(R.color.netease_white20));
            holder.artist.setTextColor(context.getResources().getColor(R.color.netease_white20));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            holder.artist.setTextColor(context.getResources().getColor(R.color.netease_subtitle_color));
        }
        //歌手名字
        String artistName = MusicUtil.getArtistName(musicInfo.getArtists());
        // Artist text falls back from the joined artist list to the plain artist name field, then
        // to "未知".
        if (TextUtils.isEmpty(artistName)) {
            artistName = musicInfo.getArtistName();
            if (TextUtils.isEmpty(artistName)) {
                artistName = "未知";
            }
        }
        Album album = musicInfo.getAlbum();
        // An album object takes priority over the plain album name; a non-empty album gives text
        // like "Singer - Album", and an empty one leaves just the artist.
        if (album != null) {
            holder.artist.setText(TextUtils.isEmpty(album.getName()) ? artistName : String.format("%s - %s", artistName, album.getName()));
        } else {
            String albumName = musicInfo.getAlbumName();
            if (!TextUtils.isEmpty(albumName)) {
                holder.artist.setText(String.format("%s - %s", artistName, albumName));
            } else {
                holder.artist.setText(artistName);
            }
        }
        if (musicInfo.isVisible()) {
            holder.isFavored.setVisibility(musicInfo.isLiked() ? View.VISIBLE : View.GONE);
            holder.isVip.setVisibility(musicInfo.isCanVipPlay() ? View.VISIBLE : View.GONE);
            String maxBrLevel = musicInfo.getMaxBrLevel();
            // The badge is hidden first and shown only for a recognised top bitrate level, each
            // level with its own tag image; any other value leaves it hidden.
            holder.maxQuality.setVisibility(View.GONE);
            switch (maxBrLevel) {
                case "jyeffect":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_surround);
                    break;
                case "jymaster":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_master);
                    break;
                case "lossless":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_sq);
                    break;
                case "sky":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_spatial);
                    break;
                case "dolby":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_dolby);
                    break;
                case "hires":
                    holder.maxQuality.setVisibility(View.VISIBLE);
                    holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_hires);
                    break;
                default:
                    holder.maxQuality.setVisibility(View.GONE);
                    break;
            }
        } else {
            // A song that is not visible hides the liked and VIP icons and shows the not-available
            // tag in place of a quality badge.
            holder.isFavored.setVisibility(View.GONE);
            holder.isVip.setVisibility(View.GONE);
            holder.maxQuality.setVisibility(View.VISIBLE);
            holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_not);
        }

        //单曲播放
        if (playMusicId.equals(id)) {
            //播放状态
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Stored so a later setMusicState with the same state and song returns early.
            lastPlayState = musicState.getState();
            holder.playingLayout.setVisibility(View.VISIBLE);
            if (musicState.isPlayingOrPreparing()) {
                // Red playing animation; the drawable must be an AnimationDrawable for the cast
                // below.
                holder.playing.setImageResource(R.drawable.netease_playing_music_red);
                ((AnimationDrawable) holder.playing.getDrawable()).start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                holder.playing.setImageResource(R.drawable.wyy_red_play1);
            }
        } else {
            // Other rows hide the marker, since a reused holder may still show it.
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
        }
        // The click handler reads fragmentListener when clicked, so a listener set after binding
        // still reaches the dialog.
        holder.more.setOnClickListener(v -> {
            NeteaseMusicDialog musicDialog = new NeteaseMusicDialog(context, device, musicInfo, false);
            musicDialog.setFragmentListener(fragmentListener);
            musicDialog.show();
        });
    }

    /**
     * Listener handed to each dialog opened from a more button.
     */
    public void setFragmentListener(NeteaseMusicDialog.ToFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Holds the row views found once at creation; artist is the subtitle line that carries artist
     * and album text.
     */
    static class SearchMusicListViewHolder extends RecyclerView.ViewHolder {
        private TextView name, artist;
        private ImageView coverImage, isVip, maxQuality, isFavored;
        private View imageLayout;
        private ImageView playing, more;
        private View playingLayout;

        public SearchMusicListViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);           //歌手
            coverImage = itemView.findViewById(R.id.coverImage);
            isVip = itemView.findViewById(R.id.isVip);
            maxQuality = itemView.findViewById(R.id.maxQuality);
            isFavored = itemView.findViewById(R.id.isFavor);
            this.imageLayout = itemView.findViewById(R.id.image_layout);
            this.playing = itemView.findViewById(R.id.playing);
            playingLayout = itemView.findViewById(R.id.playingLayout);
            more = itemView.findViewById(R.id.more);
        }
    }
}
