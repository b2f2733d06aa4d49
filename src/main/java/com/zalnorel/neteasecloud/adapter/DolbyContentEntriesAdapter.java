/*
 * Renders each DolbyVoContent.DolbyVOListDTO entry as a row with its category title above a
 * horizontal inner RecyclerView of albums, playlists or songs. onBindViewHolder builds a fresh
 * inner adapter for the row, records it in mAdapterMap under the row position, and wires its
 * clicks. Album and playlist taps open a detail activity or hand a detail fragment to the
 * OnItemClickListener, while song taps send a play request to the device through
 * playNeteaseDolbyTracks. The public refresh methods later walk mAdapterMap to push playlist,
 * playback state and favourite changes into the inner adapters that binding created.
 * setFragmentListener should be called before rows bind, because each new song adapter receives
 * the value held at that moment.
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
import com.zalnorel.neteaseapi.bean.DolbyVoContent;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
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

public class DolbyContentEntriesAdapter extends BaseRecyclerAdapter<DolbyVoContent.DolbyVOListDTO,
        DolbyContentEntriesAdapter.DolbyContentEntriesViewHolder> {
    /**
     * Used to inflate rows, build inner adapters, start detail activities and show toasts.
     */
    private Context context;
    /**
     * Pixel spacing handed to every SpaceItemDecoration this adapter adds; it is fixed at
     * construction, so a later orientation change does not recompute it.
     */
    private int padding15;
    private OnItemClickListener itemClickListener;
    private ZcpDevice mDevice;
    /**
     * Inner adapter last created for each row position. put replaces the earlier one when a row is
     * rebound, and a position that was never bound has no entry, which the refresh loops read as
     * null and skip.
     */
    private Map<Integer, BaseRecyclerAdapter> mAdapterMap = new HashMap<>();
    private NeteaseMusicDialog.ToFragmentListener fragmentListener;

    /**
     * Picks the spacing source once: when OrientationUtil.getOrientation() is true the value comes
     * from the sw_15dp dimension resource, otherwise from converting 15 dp with Utils.getDpSize.
     */
    public DolbyContentEntriesAdapter(Context context, ZcpDevice device) {
        this.context = context;
        this.mDevice = device;
        boolean orientation = OrientationUtil.getOrientation();
        if (orientation) {
            padding15 =  Utils.getDisplayPixelSize(context, R.dimen.sw_15dp);
        }else {
            padding15 = Utils.getDpSize(context, 15);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public DolbyContentEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to the RecyclerView.
        return new DolbyContentEntriesViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_hires_content_entries, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DolbyContentEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DolbyVoContent.DolbyVOListDTO dolbyDTO = getItem(position);
        holder.title.setText(dolbyDTO.getCategory());
        List<Album> albumDetailVoList = dolbyDTO.getAlbumDetailVoList();
        List<Playlist> playlistDetailVoList = dolbyDTO.getPlaylistDetailVoList();
        List<MusicInfo> songDetailVoList = dolbyDTO.getSongDetailVoList();

        // Only one kind is shown per row, checked in the order albums, playlists, songs, so a row
        // with several non-empty lists shows only the first. A row whose three lists are all null
        // or empty has its inner list cleared.
        if (albumDetailVoList != null && !albumDetailVoList.isEmpty()) {
            AlbumGridAdapter albumGridAdapter = new AlbumGridAdapter(context, 1);
            // Albums form a single row that scrolls sideways.
            holder.list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // A recycled holder still carries the decoration from its earlier bind. Dropping it
            // and then adding one keeps exactly one spacing decoration, since binding only ever
            // adds one. Without the removal the gaps would grow on each rebind.
            if (holder.list.getItemDecorationCount() != 0) {
                holder.list.removeItemDecorationAt(0);
            }
            if (holder.list.getItemDecorationCount() == 0) {
                holder.list.addItemDecoration(new SpaceItemDecoration(0, padding15, 0, padding15));
            }
            holder.list.setAdapter(albumGridAdapter);
            // Replaces any adapter recorded for this position by an earlier bind, so the refresh
            // methods reach only the current one.
            mAdapterMap.put(position, albumGridAdapter);
            albumGridAdapter.setList(albumDetailVoList);
            albumGridAdapter.setOnItemClickListener((view, adapter, pos) -> {
                Album album = adapter.get(pos);
                // Orientation is read at tap time. When it is true the album opens in
                // NeteaseAlbumDetailActivity through the "album" extra; otherwise a detail
                // fragment goes to itemClickListener, and nothing happens if none is set.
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
                // The choice here depends on the host context's type, not on orientation. Inside
                // NeteaseCloudActivity the playlist opens as an activity with the "playlist"
                // extra; anywhere else it goes as a fragment through itemClickListener.
                if (context instanceof NeteaseCloudActivity) {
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
            // Only adapters created after setFragmentListener receive the listener; rows bound
            // earlier keep the value that was current then.
            musicListAdapter.setFragmentListener(fragmentListener);
            // Three spans in a horizontal grid give three rows of songs scrolling sideways, filled
            // column by column: songs 0, 1 and 2 form the first column, and 3, 4 and 5 the second.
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
                // Every id in this row becomes the play list. Playback starts at the tapped song
                // with its plLevel, without shuffle.
                List<String> musicIdList = MusicUtil.getMusicIdList(adapter);
                playNeteaseDolbyTracks(musicIdList, id, plLevel, false);
            });
        } else {
            // Detaches any inner adapter left from a recycled row so its old items are not shown
            // under this title.
            holder.list.setAdapter(null);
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
    private void playNeteaseDolbyTracks(List<String> musicIdList, String id, String plLevel, boolean isShuffle) {
        // musicIds carries the Gson JSON array of ids, so ids 11 and 22 give musicIds=["11","22"].
        // playType is always 0 and isOpenDetail always true here.
        String playNeteaseCloudMusic = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=0&musicIds=" + new Gson().toJson(musicIdList) + "&songId=" + id+"&plLevel="+plLevel+"&isShufflePlay=" + isShuffle+"&isOpenDetail=true";
        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(mDevice, playNeteaseCloudMusic);
        // The request runs asynchronously and this method returns at once; only onSuccess is
        // handled.
        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws JSONException when status is missing or not numeric, which
                    // lands in the catch. Only status -2 shows the reply's message; other values
                    // are ignored.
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
    public void updateDolbyPlaylist(Playlist playlist) {
        // Visits positions 0 to getItemCount()-1. A position with no recorded adapter yields null
        // and fails the instanceof test, so only rows whose last bind used playlists get
        // updatePlaylist.
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter baseRecyclerAdapter = mAdapterMap.get(i);
            if (baseRecyclerAdapter instanceof PlaylistGridAdapter) {
                ((PlaylistGridAdapter) baseRecyclerAdapter).updatePlaylist(playlist);
            }
        }
    }

    // 刷新播放列表的播放状态
    public void setMusicState(MusicState musicState) {
        // Same walk as the playlist refresh, handing the state to the adapter of each row whose
        // last bind used songs.
        for (int i = 0; i < getItemCount(); i++) {
            BaseRecyclerAdapter baseRecyclerAdapter = mAdapterMap.get(i);
            if (baseRecyclerAdapter instanceof MusicListAdapter) {
                ((MusicListAdapter) baseRecyclerAdapter).setMusicState(musicState);
            }
        }
    }

    /**
     * Forwards a favourite change for the song id to every song adapter found in mAdapterMap; rows
     * never bound are not reached.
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
     * Holds the views of netease_item_hires_content_entries: the category title, the inner list
     * that every bind re-targets, and the title container.
     */
    static class DolbyContentEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView list;
        private View titleLayout;

        public DolbyContentEntriesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            list = itemView.findViewById(R.id.list);
            titleLayout = itemView.findViewById(R.id.titleLayout);
        }
    }

    /**
     * Receives a ready-built album or playlist detail fragment; the host decides how to show it.
     */
    public interface OnItemClickListener {
        void onClick(Fragment fragment);
    }
}
