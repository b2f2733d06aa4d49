/*
 * Builds the discover page as a vertical list of sections, where each DiscoverItemBean's type
 * picks what the row holds. Type 0 is a five-column grid of fixed entry modules, type 1 a
 * horizontal row of recommended playlists, and type 2 up to five daily recommended songs. Each
 * section's inner adapter is created and wired on the first bind of that type. Types 1 and 2 then
 * start an API request whose callback fills the stored inner adapter. Clicks either open screens,
 * when the context is NeteaseCloudActivity, or go to the PlaylistGridClickListener. Play actions
 * send a GET command to the device through OkGo, and the public update methods only reach inner
 * adapters that already exist.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.DiscoverItemBean;
import com.zalnorel.neteaseapi.bean.DiscoverModuleBean;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.NeteaseHiresContentActivity;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastAllCategoryActivity;
import com.zalnorel.neteasecloud.activity.radio.NeteaseScenceRadioActivity;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistGridAdapter;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 发现入口
 */

public class DiscoverEntriesAdapter extends BaseRecyclerAdapter<DiscoverItemBean, DiscoverEntriesAdapter.DiscoverEntriesViewHolder> {
    private Context context;
    /**
     * Device that play commands are sent to; it is used to build the full request URL and is also
     * handed to the song list adapter.
     */
    private ZcpDevice mDevice;
    /**
     * Spacing in pixels, computed once in the constructor and reused for nested list padding and
     * item spacing.
     */
    private int padding10, padding12, padding15, padding20;
    /**
     * Inner adapters, null until the first bind of section types 0, 1 and 2 respectively. The
     * forwarding methods and API callbacks below do nothing while they are null.
     */
    private DiscoverModuleAdapter discoverModuleAdapter;
    private PlaylistGridAdapter playlistGridAdapter;
    private MusicListAdapter musicListAdapter;
    private OnDiscoverEntriesMoreClickListener onDiscoverEntriesMoreClickListener;
    private PlaylistGridClickListener playlistGridClickListener;

    public DiscoverEntriesAdapter(Context context, ZcpDevice device) {
        super();
        this.context = context;
        this.mDevice = device;
        // When getOrientation() returns true the sizes come from the sw_ dimension resources.
        // Otherwise fixed dp values are converted to pixels.
        if (OrientationUtil.getOrientation()) {
            padding10 = Utils.getDisplayPixelSize(context, R.dimen.sw_10dp);
            padding12 = Utils.getDisplayPixelSize(context, R.dimen.sw_12dp);
            padding15 = Utils.getDisplayPixelSize(context, R.dimen.sw_15dp);
            padding20 = Utils.getDisplayPixelSize(context, R.dimen.sw_20dp);
        } else {
            padding10 = Utils.getDpSize(context, 10);
            padding12 = Utils.getDpSize(context, 12);
            padding15 = Utils.getDpSize(context, 15);
            padding20 = Utils.getDpSize(context, 20);
        }
    }

    public void setOnDiscoverEntriesMoreClickListener(OnDiscoverEntriesMoreClickListener onDiscoverEntriesMoreClickListener) {
        this.onDiscoverEntriesMoreClickListener = onDiscoverEntriesMoreClickListener;
    }

    public void setPlaylistGridClickListener(PlaylistGridClickListener playlistGridClickListener) {
        this.playlistGridClickListener = playlistGridClickListener;
    }

    /**
     * Forwards to the playlist row's adapter. Before the type 1 section has been bound there is
     * none, and the call is dropped.
     */
    public void updateRecommendPlaylist(Playlist playlist) {
        if (this.playlistGridAdapter != null) {
            this.playlistGridAdapter.updatePlaylist(playlist);
        }
    }

    /**
     * Reaches the song list adapter only once the type 2 section exists; favorMusicInfo below
     * follows the same rule.
     */
    public void setMusicState(MusicState state) {
        if (this.musicListAdapter != null) {
            this.musicListAdapter.setMusicState(state);
        }
    }

    public void favorMusicInfo(String songId, boolean isFavor) {
        if (this.musicListAdapter != null) {
            this.musicListAdapter.favorMusicInfo(songId, isFavor);
        }
    }

    /**
     * The section type doubles as the view type, so holders are pooled per section even though all
     * sections share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public DiscoverEntriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscoverEntriesViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_discover_entries, parent, false));
    }

    @Override
    public void onBindViewHolder(DiscoverEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DiscoverItemBean data = getItem(position);
        // Set again on every bind so the listener receives the bean of the row now shown, not one
        // captured by an earlier bind of a recycled holder.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDiscoverEntriesMoreClickListener != null) {
                    onDiscoverEntriesMoreClickListener.onMoreItemClick(data);
                }
            }
        });
        // Types other than 0, 1 and 2 only get the more listener and keep the rest of the holder's
        // previous state.
        switch (data.getType()) {
            case 0:
                holder.bgLayout.setBackgroundResource(R.drawable.netease_discover_item_bg_corner);
                holder.titleLayout.setVisibility(View.GONE);
                holder.title.setText("");
                // The adapter field guards this setup, so it runs once. Later binds of this
                // section only reset background and title, and the nested list keeps its adapter,
                // layout and padding from the first bind.
                if (discoverModuleAdapter == null) {
                    this.discoverModuleAdapter = new DiscoverModuleAdapter(context);
                    // Five columns, so the five fixed entries below fill exactly one row.
                    holder.list.setLayoutManager(new GridLayoutManager(context, 5, LinearLayoutManager.VERTICAL, false));
                    holder.list.setAdapter(discoverModuleAdapter);
                    if (OrientationUtil.getOrientation()) {
                        holder.list.setPadding(padding10, 0, padding10, 0);
                    } else {
                        holder.list.setPadding(padding15, 0, padding15, 0);
                    }
                    holder.list.setClipToPadding(true);
                    // The five entries are fixed. Their types 0 to 4 are what
                    // DiscoverModuleAdapter maps to icons and what the click handler below maps to
                    // actions.
                    List<DiscoverModuleBean> discoverModuleBeans = new ArrayList<>();
                    discoverModuleBeans.add(new DiscoverModuleBean(0, context.getString(R.string.netease_private_fm), context.getString(R.string.netease_private_fm_tips)));
                    discoverModuleBeans.add(new DiscoverModuleBean(1, context.getString(R.string.netease_scence_radio), context.getString(R.string.netease_scence_radio_tips)));
                    discoverModuleBeans.add(new DiscoverModuleBean(2, context.getString(R.string.netease_hot_artists), context.getString(R.string.netease_hot_artists_tips)));
                    discoverModuleBeans.add(new DiscoverModuleBean(3, context.getString(R.string.netease_podcast_audio_book), ""));
                    discoverModuleBeans.add(new DiscoverModuleBean(4, "Hi-Res专区", "畅享临场级音乐体验"));
                    discoverModuleAdapter.setList(discoverModuleBeans);
                    discoverModuleAdapter.setOnItemClickListener(new OnItemClickListener<DiscoverModuleBean>() {
                        @Override
                        public void onItemClick(View itemView, List<DiscoverModuleBean> datas, int position) {
                            DiscoverModuleBean discoverModuleBean = datas.get(position);
                            int type = discoverModuleBean.getType();
                            // Inside NeteaseCloudActivity each module opens its own screen, except
                            // type 0, which starts playback. Elsewhere type 0 still plays
                            // directly, and types 1 to 4 go to the listener with a null playlist
                            // and the module type as category.
                            if (context instanceof NeteaseCloudActivity) {
                                switch (type) {
                                    case 0:
                                        playNeteasePrivateFmSongList(false);
                                        break;
                                    case 1:
                                        Intent intent = new Intent(context, NeteaseScenceRadioActivity.class);
                                        context.startActivity(intent);
                                        break;
                                    case 2:
                                        Intent artistIntent = new Intent(context, NeteaseArtistActivity.class);
                                        context.startActivity(artistIntent);
                                        break;
                                    case 3:
                                        Intent podcastIntent = new Intent(context, NeteasePodcastAllCategoryActivity.class);
                                        podcastIntent.putExtra("type", 2);
                                        context.startActivity(podcastIntent);
                                        break;
                                    case 4:
                                        Intent hiresIntent = new Intent(context, NeteaseHiresContentActivity.class);
                                        context.startActivity(hiresIntent);
                                        break;
                                }
                            } else {
                                if (type == 0) {
                                    playNeteasePrivateFmSongList(false);
                                } else {
                                    if (playlistGridClickListener != null) {
                                        playlistGridClickListener.onPlayItemClick(null, type);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            case 1:
                holder.bgLayout.setBackgroundResource(R.drawable.netease_discover_item_bg);
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.title.setText(data.getTitle());
                // Created once, like the grid above. This is the only place getRecommendPlaylist
                // runs, so the playlist row requests its data a single time per adapter instance.
                if (playlistGridAdapter == null) {
                    this.playlistGridAdapter = new PlaylistGridAdapter(context, 0);
                    if (OrientationUtil.getOrientation()) {
                        holder.list.setPadding(padding15, 0, padding15, 0);
                    } else {
                        holder.list.setPadding(padding20, 0, padding20, 0);
                    }
                    // Padding is not clipped, so horizontally scrolled cards draw into the side
                    // padding instead of being cut at its edge.
                    holder.list.setClipToPadding(false);
                    holder.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    holder.list.addItemDecoration(new SpaceItemDecoration(0, padding10, 0, padding12));
                    holder.list.setAdapter(playlistGridAdapter);
                    playlistGridAdapter.setOnItemClickListener(new OnItemClickListener<Playlist>() {
                        @Override
                        public void onItemClick(View itemView, List<Playlist> datas, int position) {
                            Playlist item = datas.get(position);
                            // Outside NeteaseCloudActivity, playlist taps are reported with
                            // category 0, which sets them apart from module taps that use 1 to 4.
                            if (context instanceof NeteaseCloudActivity) {
                                Intent intent = new Intent(context, NeteasePlaylistDetailActivity.class);
                                intent.putExtra("playlist", item);
                                context.startActivity(intent);
                            } else {
                                if (playlistGridClickListener != null) {
                                    playlistGridClickListener.onPlayItemClick(item, 0);
                                }
                            }
                        }
                    });
                    getRecommendPlaylist();
                }
                break;
            case 2:
                holder.bgLayout.setBackgroundResource(R.drawable.netease_discover_item_bg);
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.title.setText(data.getTitle());
                if (musicListAdapter == null) {
                    this.musicListAdapter = new MusicListAdapter(context, mDevice, 0);
                    // The fragment listener is copied only at creation, so setFragmentListener
                    // must be called before the first type 2 bind to reach the song list.
                    musicListAdapter.setFragmentListener(this.fragmentListener);
                    holder.list.setClipToPadding(false);
                    holder.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    holder.list.setAdapter(musicListAdapter);
                    musicListAdapter.setOnItemClickListener(new OnItemClickListener<MusicInfo>() {
                        @Override
                        public void onItemClick(View itemView, List<MusicInfo> datas, int position) {
                            MusicInfo musicInfo = datas.get(position);
                            String id = musicInfo.getId();
                            String plLevel = musicInfo.getPlLevel();
                            // A tap plays the daily recommendation list starting from the tapped
                            // song, passing its id and plLevel with shuffle off.
                            playNeteaseDailyRecommendSongList(id, plLevel, false);
                        }
                    });
                    getDailyRecommendMusicList();
                }
                break;
        }
    }

    /**
     * Sends the playType=4 play command to the device. Unless the reply has status -2, it then
     * opens the now-playing screen with SHOW_DETAIL set.
     */
    private void playNeteasePrivateFmSongList(boolean isShufflePlay) {
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=4&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true";
        OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(mDevice, url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply that is not JSON or lacks status throws JSONException, which is only
                    // printed, so nothing visible happens. Status -2 carries a message that is
                    // shown as a toast.
                    int status = jsonObject.getInt("status");
                    if (status == -2) {
                        String message = jsonObject.getString("message");
                        ToastUtil.showToast(context, message);
                    } else {
                        Intent startIntent = new Intent();
                        // The activity is named by class string and resolved in the context's own
                        // package, so it must exist there for startActivity to succeed.
                        startIntent.setClassName(context, "com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
                        startIntent.putExtra("SHOW_DETAIL", true);
                        context.startActivity(startIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request shape as above, with playType=6 plus the songId and plLevel as given. Unlike
     * the playType=4 call, it opens no screen on success and only reports status -2 as a toast.
     */
    private void playNeteaseDailyRecommendSongList(String songId, String plLevel, boolean isShufflePlay) {
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=6&songId=" + songId +
                "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true";
        OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(mDevice, url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == -2) {
                        String message = jsonObject.getString("message");
                        ToastUtil.showToast(context, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Caches the views every section shares: the title row, more button, nested list, and the
     * background view whose drawable differs between type 0 and the others.
     */
    static class DiscoverEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title, more;
        private RecyclerView list;
        private View titleLayout, bgLayout;

        public DiscoverEntriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.more);
            list = itemView.findViewById(R.id.list);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }

    /**
     * Handed to MusicListAdapter only when that adapter is created during the first type 2 bind.
     */
    private NeteaseMusicDialog.ToFragmentListener fragmentListener;

    public void setFragmentListener(NeteaseMusicDialog.ToFragmentListener listener) {
        this.fragmentListener = listener;
    }

    /**
     * 加载推荐歌单数据
     */
    private void setRecommendPlaylistData(MultiPlaylists resultBean) {
        // A null result or an empty record list leaves the grid's current items in place rather
        // than clearing them.
        List<Playlist> playlists = resultBean != null ? resultBean.getRecords() : null;
        if (playlistGridAdapter != null) {
            if (playlists != null && !playlists.isEmpty()) {
                playlistGridAdapter.setList(playlists);
            }
        }
    }

    /**
     * 加载每日推荐歌单数据
     */
    private void setDailyRecommendMusicList(List<MusicInfo> musicInfoList) {
        if (musicListAdapter != null) {
            if (musicInfoList != null && !musicInfoList.isEmpty()) {
                // Shows at most five songs. For example, 20 returned songs give indices 0 to 4,
                // and 3 give all three. subList returns a view backed by the received list.
                musicListAdapter.setList(musicInfoList.subList(0, Math.min(5, musicInfoList.size())));
            }
        }
    }

    /**
     * 获取推荐歌单
     */
    private void getRecommendPlaylist() {
        // The result arrives asynchronously and is written into whatever playlistGridAdapter is
        // stored at that time. Errors are only passed on to the base callback.
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> resultBeanApiResult) {
                if (resultBeanApiResult != null) {
                    MultiPlaylists resultBean = resultBeanApiResult.getData();
                    setRecommendPlaylistData(resultBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        NeteaseApi.getInstance(context).getRecommendApiModel().loadRecommendPlaylist(callback, 20, 0);
    }

    /**
     * 获取每日推荐歌单
     */
    private void getDailyRecommendMusicList() {
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> resultBeanApiResult) {
                if (resultBeanApiResult != null) {
                    List<MusicInfo> musicInfoList = resultBeanApiResult.getData();
                    setDailyRecommendMusicList(musicInfoList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        NeteaseApi.getInstance(context).getRecommendApiModel().loadDailyRecommendPlaylist(callback, 20);
    }

    /**
     * Called with the bean of the section whose more button was tapped.
     */
    public interface OnDiscoverEntriesMoreClickListener {
        void onMoreItemClick(DiscoverItemBean data);
    }

    /**
     * category is 0 with a playlist for playlist taps, or the module type 1 to 4 with a null
     * playlist for entry taps outside NeteaseCloudActivity.
     */
    public interface PlaylistGridClickListener {
        void onPlayItemClick(Playlist playlist, int category);
    }

}
