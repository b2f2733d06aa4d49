/*
 * Turns each HiresVoContent.HiResVOListDTO into a row with the category title above a horizontal
 * inner RecyclerView showing that entry's albums, playlists or songs. Every bind creates a new
 * inner adapter, stores it in mAdapterMap under the row position (or removes that key when the row
 * has nothing to show), and attaches click handling. Album and playlist taps open detail screens
 * either as activities or as fragments passed to OnItemClickListener. Song taps ask the device to
 * play the row's songs through playNeteaseHiresTracks. updateHiresPlaylist, setMusicState and
 * favorMusicInfo reach the stored inner adapters by walking mAdapterMap.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.HiresVoContent;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseHiresContentActivity;
import com.zalnorel.neteasecloud.activity.album.NeteaseAlbumDetailActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistGridAdapter;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseAlbumDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class HiresContentEntriesAdapter extends BaseRecyclerAdapter<HiresVoContent.HiResVOListDTO,
        HiresContentEntriesAdapter.HiresContentEntriesViewHolder> {
    /**
     * Serves inflation, inner adapter creation, activity launches and toast display.
     */
    private Context context;
    /**
     * Spacing in pixels given to each SpaceItemDecoration; computed once, so it keeps the
     * orientation seen at construction.
     */
    private int padding15;
    private OnItemClickListener itemClickListener;
    private ZcpDevice mDevice;
    /**
     * Maps a row position to the inner adapter created by that row's latest bind. Rebinding
     * overwrites the entry, and an empty row removes it, so lookups for such positions return
     * null.
     */
    private Map<Integer, BaseRecyclerAdapter> mAdapterMap = new HashMap<>();
    private NeteaseMusicDialog.ToFragmentListener fragmentListener;
    /**
     * A true OrientationUtil.getOrientation() takes the spacing from the sw_15dp dimension
     * resource; false converts 15 dp through Utils.getDpSize.
     */
    public HiresContentEntriesAdapter(Context context, ZcpDevice device) {
        this.context = context;
        this.mDevice = device;
        boolean orientation = OrientationUtil.getOrientation();
        if (orientation) {
            this.padding15 = Utils.getDisplayPixelSize(context, R.dimen.sw_15dp);
        }else {
            this.padding15 = Utils.getDpSize(context, 15);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public HiresContentEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached; the
        // RecyclerView attaches it.
        return new HiresContentEntriesViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_hires_content_entries, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HiresContentEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HiresVoContent.HiResVOListDTO hiResVOListDTO = getItem(position);
        holder.title.setText(hiResVOListDTO.getCategory());
        List<Album> albumDetailVoList = hiResVOListDTO.getAlbumDetailVoList();
        List<Playlist> playlistDetailVoList = hiResVOListDTO.getPlaylistDetailVoList();
        List<MusicInfo> songDetailVoList = hiResVOListDTO.getSongDetailVoList();

        // One kind per row, tried in the order albums, playlists, songs, so only the first
        // non-empty list is shown. If all three are null or empty, the inner list is cleared.
        if (albumDetailVoList != null && !albumDetailVoList.isEmpty()) {
            AlbumGridAdapter albumGridAdapter = new AlbumGridAdapter(context, 1);
            // Album covers sit in one sideways-scrolling line.
            holder.list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // Holders are recycled with their earlier decoration still attached. Removing it
            // before adding a new one leaves a single spacing decoration per inner list; otherwise
            // each rebind would stack another gap.
            if (holder.list.getItemDecorationCount() != 0) {
                holder.list.removeItemDecorationAt(0);
            }
            if (holder.list.getItemDecorationCount() == 0) {
                holder.list.addItemDecoration(new SpaceItemDecoration(0, padding15, 0, padding15));
            }
            holder.list.setAdapter(albumGridAdapter);
            // Overwrites whatever adapter an earlier bind stored for this position.
            mAdapterMap.put(position, albumGridAdapter);
            albumGridAdapter.setList(albumDetailVoList);
            albumGridAdapter.setOnItemClickListener((view, adapter, pos) -> {
                Album album = adapter.get(pos);
                // Checked when the album is tapped. True launches NeteaseAlbumDetailActivity with
                // the album under "album"; false builds NeteaseAlbumDetailFragment and passes it
                // to itemClickListener, doing nothing when no listener is set.
                boolean orientation = OrientationUtil.getOrientation();
                if (orientation) {
                    Intent intent = new Intent(context, NeteaseAlbumDetailActivity.class);
                    intent.putExtra("album", album);
                    context.startActivity(intent);
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(NeteaseAlbumDetailFragment.newInstance(album));
                    }
                }
            });
        } else if (playlistDetailVoList != null && !playlistDetailVoList.isEmpty()) {
            PlaylistGridAdapter playlistGridAdapter = new PlaylistGridAdapter(context, 4);
            holder.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (holder.list.getItemDecorationCount() != 0) {
                holder.list.removeItemDecorationAt(0);
            }
            if (holder.list.getItemDecorationCount() == 0) {
                holder.list.addItemDecoration(new SpaceItemDecoration(0, padding15, 0, padding15));
            }
            holder.list.setAdapter(playlistGridAdapter);
            mAdapterMap.put(position, playlistGridAdapter);
            playlistGridAdapter.setList(playlistDetailVoList);
            playlistGridAdapter.setOnItemClickListener((view, adapter, pos) -> {
                Playlist playlist = adapter.get(pos);
                // Here the host context's type decides, not orientation. In
                // NeteaseHiresContentActivity the playlist opens NeteasePlaylistDetailActivity
                // with the "playlist" extra; in any other context a detail fragment goes to
                // itemClickListener.
                if (context instanceof NeteaseHiresContentActivity) {
                    Intent intent = new Intent(context, NeteasePlaylistDetailActivity.class);
                    intent.putExtra("playlist", playlist);
                    context.startActivity(intent);
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(NeteasePlaylistDetailFragment.newInstance(playlist));
                    }
                }
            });
        } else if (songDetailVoList != null && !songDetailVoList.isEmpty()) {
            MusicListAdapter musicListAdapter = new MusicListAdapter(context, mDevice, 3);
            // The listener is copied at creation, so setFragmentListener must come before this
            // bind for the song adapter to receive it.
            musicListAdapter.setFragmentListener(fragmentListener);
            // A horizontal grid with three spans lays songs in three rows that scroll sideways.
            // For example, songs 0, 1 and 2 fill the first column, and song 3 starts the second.
            holder.list.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false));
            if (holder.list.getItemDecorationCount() != 0) {
                holder.list.removeItemDecorationAt(0);
            }
            if (holder.list.getItemDecorationCount() == 0) {
                holder.list.addItemDecoration(new SpaceItemDecoration(0, padding15, 0, padding15));
            }
            holder.list.setAdapter(musicListAdapter);

            mAdapterMap.put(position, musicListAdapter);
            musicListAdapter.setList(songDetailVoList);
            musicListAdapter.setOnItemClickListener((view, adapter, pos) -> {
                // 播放
                MusicInfo musicInfo = adapter.get(pos);
                String id = musicInfo.getId();
                String plLevel = musicInfo.getPlLevel();
                // The ids of all songs in this row form the queue; playback begins at the tapped
                // id with its plLevel, shuffle off.
                List<String> musicIdList = MusicUtil.getMusicIdList(adapter);
                playNeteaseHiresTracks(musicIdList, id, plLevel, false);
            });
        } else {
            // Clears the inner list of a recycled row. Removing the map entry keeps the refresh
            // methods from reaching an adapter that is no longer shown.
            holder.list.setAdapter(null);
            mAdapterMap.remove(position);
        }
    }

    public void setFragmentListener(NeteaseMusicDialog.ToFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * 播放云音乐歌曲
     *
     * @param musicIdList 音乐ID集合
     * @param id          当前播放ID
     * @param isShuffle   是否随机播放
     */
    private void playNeteaseHiresTracks(List<String> musicIdList, String id, String plLevel, boolean isShuffle) {
        // The id list is sent as a Gson JSON array, so ids 7 and 9 give musicIds=["7","9"].
        // playType stays 0, isShufflePlay follows the argument and isOpenDetail is always true.
        String playNeteaseCloudMusic = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=0&musicIds=" + new Gson().toJson(musicIdList)
                + "&songId=" + id + "&plLevel=" + plLevel + "&isShufflePlay=" + isShuffle+"&isOpenDetail=true";
        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(mDevice, playNeteaseCloudMusic);
        // Asynchronous GET: the method returns before any reply arrives, and only onSuccess is
        // handled.
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing or non-numeric status makes getInt throw, which the catch prints.
                    // Only -2 shows the reply's message as a toast; every other status passes
                    // silently.
                    int status = jsonObject.getInt("status");
                    if (-2 == status) {
                        // 提示
                        String message = jsonObject.getString("message");
                        ToastUtil.showToast(context, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 刷新播放列表
    public void updateHiresPlaylist(Playlist playlist) {
        // Walks positions 0 to getItemCount()-1. Positions without an entry give null, which fails
        // instanceof, so only rows currently showing playlists get updatePlaylist.
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter baseRecyclerAdapter = mAdapterMap.get(i);
            if (baseRecyclerAdapter instanceof PlaylistGridAdapter) {
                ((PlaylistGridAdapter) baseRecyclerAdapter).updatePlaylist(playlist);
            }
        }
    }

    // 刷新播放列表的播放状态
    public void setMusicState(MusicState musicState) {
        // Same walk, handing the playback state to each row showing songs.
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter baseRecyclerAdapter = mAdapterMap.get(i);
            if (baseRecyclerAdapter instanceof MusicListAdapter) {
                ((MusicListAdapter) baseRecyclerAdapter).setMusicState(musicState);
            }
        }
    }

    /**
     * Sends the favourite flag for this song id to every song row's adapter still recorded in
     * mAdapterMap.
     */
    public void favorMusicInfo(String id, boolean isFavor) {
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter baseRecyclerAdapter = mAdapterMap.get(i);
            if (baseRecyclerAdapter instanceof MusicListAdapter) {
                ((MusicListAdapter) baseRecyclerAdapter).favorMusicInfo(id, isFavor);
            }
        }
    }

    /**
     * Caches the row's title text, the inner RecyclerView that each bind reconfigures, and the
     * title container, all found in netease_item_hires_content_entries.
     */
    static class HiresContentEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView list;
        private View titleLayout;

        public HiresContentEntriesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            list = itemView.findViewById(R.id.list);
            titleLayout = itemView.findViewById(R.id.titleLayout);
        }
    }

    /**
     * Gets a detail fragment built for the tapped album or playlist; displaying it is left to the
     * host.
     */
    public interface OnItemClickListener {
        void onClick(Fragment fragment);
    }
}
