/*
 * Shows search results from several music sources in one RecyclerView, where each row carries a
 * JSON payload that is parsed again, per source, on every bind, click and highlight search. Player
 * updates enter through setPlayState, which drops repeats of the same track and state and then
 * hands the track to setPlayMusic. setPlayMusic builds an id string in each source's format, scans
 * the rows for the first match and refreshes the old and new highlighted rows. onBindViewHolder
 * fills text, cover, badges and the source icon, then marks the playing row either by id through
 * notifyCurrentPlayItem or by position through showPlayIndicator. A tap on a row goes to
 * handleClick, which sends a play request for that source, and a tap on the more button goes to
 * the registered OnItemMenuListener.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.tool.LandMenuManager;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchMusicListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchMusicListAdapter.SearchMusicListViewHolder> {

    /**
     * Used to inflate rows, to read colors and for Glide loads and toasts.
     */
    private Context context;
    /**
     * Id of the playing track, in the string form that its source's rows use. It is empty when
     * nothing is playing and is compared with ids parsed during binding.
     */
    private String playMusicId = "";
    /**
     * May be null, and then taps on the more button are ignored.
     */
    private OnItemMenuListener onItemMenuListener;
    /**
     * Adapter position of the row that matches playMusicId, or -1 for none. It is kept so that the
     * previously highlighted row can be refreshed when the highlight moves.
     */
    private int selectPosition = -1;
    /**
     * Music id from the last setPlayState call, or -1 when nothing was playing. Together with
     * currentState it is used to skip duplicate updates.
     */
    private long currentMusicId = -1;
    /**
     * Last state received. Binding reads it to choose between an animated and a still indicator,
     * and it stays null until the first accepted setPlayState.
     */
    private MusicState currentState = null;

    public SearchMusicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only one listener is held, so calling this again replaces the previous one.
     */
    public void setOnItemMenuListener(OnItemMenuListener onItemMenuListener) {
        this.onItemMenuListener = onItemMenuListener;
    }

    public void setPlayState(MusicState musicState) {
        // While the list is empty or the state is null, the update is dropped and the stored id
        // and state keep their old values.
        if (getItemCount() == 0) {
            return;
        }
        if (musicState == null) {
            return;
        }
        Music music = musicState.getPlayingMusic();
        // The same track id and the same state value as the last call change nothing visible, so
        // no rows are refreshed. A new track, or a change such as playing to paused, passes
        // through.
        if (music != null && music.getId() == currentMusicId && currentState != null && currentState.getState() == musicState.getState()) {
            return;
        }
        if (music != null) {
            currentMusicId = music.getId();
        } else {
            currentMusicId = -1;
        }
        // Stored before setPlayMusic runs, so rows rebound after its notifications read the new
        // state.
        currentState = musicState;
        setPlayMusic(music);
    }

    /**
     * Callable directly as well; that path skips the duplicate check in setPlayState and does not
     * update currentState.
     */
    public void setPlayMusic(Music music) {
        if (music == null) {
            playMusicId = "";
        } else if (music.isNeteaseCloudMusic()) {
            playMusicId = music.getNeteaseSongId();
        } else if (music.isAirableMusic()) {
            // Matched below against the decimal hashCode of the row's third id element, so for id
            // 12345 the string here is "12345".
            playMusicId = music.getId() + "";
        } else if (music.isKkBoxMusic()) {
            playMusicId = music.getKkBoxMusicId();
        } else if (music.isSonyMusic()) {
            playMusicId = music.getSonyMusicId();
        } else if (music.isSoundCloudMusic()) {
            playMusicId = music.getSoundCloudMusicId();
        } else {
            playMusicId = music.getId() + "";
        }
        // An empty id means no search, and the else branch clears the highlight.
        if (!TextUtils.isEmpty(playMusicId)) {
            int position = -1;
            // Linear scan that parses each row's JSON in turn and stops at the first row whose id
            // string equals playMusicId, so the work grows with the list size on every accepted
            // update.
            for (int i = 0; i < getList().size(); i++) {
                SearchContentBean.DataBean itemBean = getItem(i);
                if (itemBean.isNeteaseCloudMusic()) {
                    MusicInfo musicInfo = JsonUtils.covert(itemBean.getResultJson(), MusicInfo.class);
                    if (playMusicId.equals(musicInfo.getId())) {
                        position = i;
                        break;
                    }
                } else if (itemBean.isKkboxMusic()) {
                    BoxTrack boxTrack = JsonUtils.covert(itemBean.getResultJson(), BoxTrack.class);
                    if (TextUtils.equals(boxTrack.getId(), playMusicId)) {
                        position = i;
                        break;
                    }
                } else if (itemBean.isSonyMusic()) {
                    SonyTrackBean musicInfo = JsonUtils.covert(itemBean.getResultJson(), SonyTrackBean.class);
                    if (TextUtils.equals(musicInfo.getId() + "", playMusicId)) {
                        position = i;
                        break;
                    }
                } else if (itemBean.isSoundCloudMusic()) {
                    SoundTrackInfo musicInfo = JsonUtils.covert(itemBean.getResultJson(), SoundTrackInfo.class);
                    if (TextUtils.equals(musicInfo.getId() + "", playMusicId)) {
                        position = i;
                        break;
                    }
                } else if (itemBean.isAirableMusic()) {
                    OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(itemBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
                    List<String> id = entriesBean.getId();
                    // The id list needs at least three elements, so shorter lists never match.
                    if (id.size() > 2 && playMusicId.equals("" + id.get(2).hashCode())) {
                        position = i;
                        break;
                    }
                } else if (itemBean.isLocalMusic()) {
                    Music music1 = JsonUtils.covert(itemBean.getResultJson(), Music.class);
                    if (playMusicId.equals("" + music1.getId())) {
                        position = i;
                        break;
                    }
                }
            }
            // When the match moves, both rows are rebound so the old indicator is hidden. For
            // example, a move from 3 to 7 notifies 3 and then 7, and a move from 3 to no match
            // notifies only 3.
            if (selectPosition != position) {
                int tempPlayPosition = selectPosition;
                selectPosition = position;
                if (tempPlayPosition != -1) {
                    notifyItemChanged(tempPlayPosition);
                }
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
            } else if (position != -1) {
                notifyItemChanged(position);
            }
        } else {
            // Notified before the reset. The rebind happens later and then sees an empty
            // playMusicId and a selectPosition of -1, so it hides the indicator.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's source type, the same value that is checked against 27 when
        // inflating and against 0 for the source icon.
        return getItem(position).getFromType();
    }

    @NonNull
    @Override
    public SearchMusicListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resId;
        // Type 27 gets the alternate layout and every other type shares the default one. The
        // holder looks up the same view ids in either layout.
        if (viewType == 27) {
            resId = R.layout.musicsearch_item_search_sony_music_list;
        } else {
            resId = R.layout.musicsearch_item_search_music_list;
        }
        return new SearchMusicListViewHolder(LayoutInflater.from(context).inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMusicListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean data = getItem(position);
        if (data.isNeteaseCloudMusic()) {
            MusicInfo musicInfo = JsonUtils.covert(data.getResultJson(), MusicInfo.class);
            String musicId = musicInfo.getId();
            holder.name.setText(musicInfo.getName());
            // Colors are dimmed only when the track is both not visible and not playable; either
            // flag alone keeps the normal colors.
            if (!musicInfo.isVisible() && !musicInfo.isCanPlay()) {
                holder.name.setTextColor(context.getResources().getColor(R.color.white20));
                holder.artist.setTextColor(context.getResources().getColor(R.color.white20));
            } else {
                holder.name.setTextColor(context.getResources().getColor(R.color.white60));
                holder.artist.setTextColor(context.getResources().getColor(R.color.white30));
            }
            // The artist comes from the joined artists list first, then from the single artistName
            // field, then from a fixed placeholder string.
            String artistName = MusicUtil.getArtistName(musicInfo.getArtists());
            if (TextUtils.isEmpty(artistName)) {
                artistName = musicInfo.getArtistName();
                if (TextUtils.isEmpty(artistName)) {
                    artistName = "未知";
                }
            }
            // An Album object takes precedence over albumName. The text becomes "artist - album",
            // for example "A - B", or just the artist when there is no album name.
            Album album = musicInfo.getAlbum();
            if (album != null) {
                holder.artist.setText(String.format("%s - %s", artistName, album.getName()));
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
                // Reset to GONE first so a recycled row does not keep the badge of an earlier
                // track; only the maxBrLevel values listed below show an icon.
                holder.maxQuality.setVisibility(View.GONE);
                switch (maxBrLevel) {
                    case "jyeffect":
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_surround);
                        break;
                    case "jymaster":// 母带
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_master);
                        break;
                    case "dolby":// 杜比
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_dolby);
                        break;
                    case "sky":// 沉浸环绕声
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_spatial);
                        break;
                    case "lossless":// 无损
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_sq);
                        break;
                    case "hires":// 高清
                        holder.maxQuality.setVisibility(View.VISIBLE);
                        holder.maxQuality.setImageResource(R.drawable.wyyphone_track_tag_hires);
                        break;
                    default:
                        holder.maxQuality.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Tracks that are not visible hide the liked and vip badges and use maxQuality for
                // a fixed unavailable tag.
                holder.isFavored.setVisibility(View.GONE);
                holder.isVip.setVisibility(View.GONE);
                holder.maxQuality.setVisibility(View.VISIBLE);
                holder.maxQuality.setImageResource(R.drawable.track_tag_not);
            }
            GlideApp.with(context).load(musicInfo.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
            // This branch marks the playing row by comparing id strings, not by position.
            notifyCurrentPlayItem(holder, musicId);
        } else if (data.isAirableMusic()) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(data.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            holder.name.setText(entriesBean.getTitle());
            // The cover comes from the bean's album URL rather than from the parsed entry.
            GlideApp.with(context).load(data.getAlbumUrl()).placeholder(R.drawable.img_track_bg).into(holder.coverImage);
            OnlineAlbumBean.ArtistBean artist = entriesBean.getArtist();
            String des = "";
            if (artist != null) {
                des = artist.getTitle();
            }
            if (!TextUtils.isEmpty(des)) {
                holder.artist.setText(des);
            } else {
                holder.artist.setVisibility(View.GONE);
            }
            List<String> id = entriesBean.getId();
            // The hashCode of the third id element is the same form that setPlayMusic builds and
            // compares.
            if (id.size() > 2) {
                String musicId = id.get(2);
                notifyCurrentPlayItem(holder, "" + musicId.hashCode());
            }
        } else if (data.isKkboxMusic() || data.isSonyMusic() || data.isSoundCloudMusic()) {
            // These sources take their title, subtitle and cover from the bean itself; the JSON is
            // parsed only for isSonyMusic labels.
            holder.name.setText(data.getTitle());
            holder.artist.setText(data.getSubtitle());
            GlideApp.with(context).load(data.getAlbumUrl()).placeholder(R.drawable.img_track_bg).into(holder.coverImage);
            if (data.isSonyMusic()) {
                SonyTrackBean sonyTrackBean = JsonUtils.covert(data.getResultJson(), SonyTrackBean.class);
                // Labels are read from the parsed track's album, and a null track or album skips
                // them.
                if (null != sonyTrackBean && null != sonyTrackBean.getAlbum()) {
                    List<SonyAlbumBean.Label> labelList = sonyTrackBean.getAlbum().getLabelList();
                    for (SonyAlbumBean.Label l : labelList) {
                        holder.isFavored.setVisibility(TextUtils.equals(l.getName(), "HiRes") ? View.VISIBLE : View.GONE);
                        holder.isVip.setVisibility(TextUtils.equals(l.getName(), "membershipPremium") ? View.VISIBLE : View.GONE);
                        holder.maxQuality.setVisibility(TextUtils.equals(l.getName(), "192kHz") ? View.VISIBLE : View.GONE);
                    }
                }
            }
            // These rows are marked by comparing the position with selectPosition rather than by
            // comparing ids.
            showPlayIndicator(holder, position == selectPosition);
        } else {
            // Any other source type is parsed as a local Music and gets both indicator calls.
            // Because the position-based call runs last, it decides the final visibility.
            Music music = JsonUtils.covert(data.getResultJson(), Music.class);
            holder.name.setText(music.getTitle());
            holder.artist.setText(music.getArtist());
            GlideApp.with(context).load(data.getAlbumUrl()).placeholder(R.drawable.img_track_bg).into(holder.coverImage);
            notifyCurrentPlayItem(holder, "" + music.getId());
            showPlayIndicator(holder, position == selectPosition);
        }
        // Type 0 shows a bundled icon. Clearing first cancels any pending Glide load into this
        // recycled view so that load cannot overwrite the resource.
        if (data.getFromType() == 0) {
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        } else {
            // Remote source icons skip both the disk cache and the memory cache, so each bind
            // fetches the icon URL again.
            GlideApp.with(context).load(data.getIconUrl()).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.fromIcon);
        }
        // Listeners are created again on each bind and capture the position passed in. The menu
        // listener receives the whole backing list plus that index.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMenuListener != null) {
                    onItemMenuListener.onItemMenuClick(v, getList(), position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(holder, data, position);
            }
        });
    }

    /**
     * 更新播放状态
     *
     * @param holder
     * @param musicId
     */
    private void notifyCurrentPlayItem(SearchMusicListViewHolder holder, String musicId) {
        // The indicator is shown only when musicId equals playMusicId: animated frames while
        // playing or preparing, and a still icon otherwise, for example when paused.
        if (playMusicId != null && playMusicId.equals(musicId)) {
            holder.playingLayout.setVisibility(View.VISIBLE);
            if (currentState != null && currentState.isPlayingOrPreparing()) {
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                // The cast requires the playing drawable resource to be an AnimationDrawable; it
                // is read back after setImageResource so that it can be started.
                AnimationDrawable animation = (AnimationDrawable) holder.playing.getDrawable();
                animation.start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                // The still image replaces the animated drawable, so the frames stop showing.
                holder.playing.setImageResource(R.drawable.wyy_play1);
            }
        } else {
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
        }
    }


    /**
     * Position-based counterpart of notifyCurrentPlayItem. It always sets the animated drawable on
     * the selected row and starts or stops it from currentState, so a paused row shows a still
     * frame of the animation.
     */
    private void showPlayIndicator(SearchMusicListViewHolder holder, boolean isPlay) {
        if (isPlay) {
            holder.playingLayout.setVisibility(View.VISIBLE);
            holder.playing.setVisibility(View.VISIBLE);
            holder.playing.setImageResource(R.drawable.netease_playing_music);
            AnimationDrawable animation = (AnimationDrawable) holder.playing.getDrawable();
            if (currentState != null && currentState.isPlayingOrPreparing()) {
                animation.start();
            } else {
                animation.stop();
            }
        } else {
            // Both the container and the image are hidden for rows that are not selected.
            holder.playing.clearAnimation();
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a play request matched to the row's source, with ids and parameters taken from parsing
     * the row's JSON again at tap time.
     */
    private void handleClick(SearchMusicListViewHolder holder, SearchContentBean.DataBean data, int position) {
        if (data.isNeteaseCloudMusic()) {
            MusicInfo musicInfo = JsonUtils.covert(data.getResultJson(), MusicInfo.class);
            boolean canPlay = musicInfo.isCanPlay();
            // An unplayable track only shows a message: one for songFee 4, another when vip play
            // is allowed, and a generic one otherwise.
            if (!canPlay) {
                if (musicInfo.getSongFee() == 4) {
                    ToastUtil.showToast(context, LandMenuManager.getString(R.string.no_pay_digital_album));
                } else {
                    if (musicInfo.isCanVipPlay()) {
                        ToastUtil.showToast(context, LandMenuManager.getString(R.string.netease_vip_canplay));
                    } else {
                        com.zalnorel.mylibrary.utils.ToastUtil.showToast(context, R.string.netease_msg_not_play);
                    }
                }
            } else {
                // Builds a device-relative path that puts the single song id in musicIds as a JSON
                // array, so id 42 gives musicIds=["42"]&songId=42. Utils.toUrl combines the path
                // with the saved device.
                String songId = musicInfo.getId();
                String plLevel = musicInfo.getPlLevel();
                List<String> musicIds = Collections.singletonList(songId);
                String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=9" + "&musicIds=" + new Gson().toJson(musicIds) + "&songId=" + songId + "&plLevel=" + plLevel + "&isShufflePlay=" + false + "&isOpenDetail=" + true;
                OkGo.get(Utils.toUrl(SPUtil.getDevice(context), url)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Status -2 shows the server's message as a toast; other statuses and
                            // unparsable bodies show nothing to the user.
                            if (status == -2) {
                                String msg = jsonObject.getString("message");
                                ToastUtil.showToast(context, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else if (data.isAirableMusic()) {
            com.zalnorel.mylibrary.bean.OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(data.getResultJson(), com.zalnorel.mylibrary.bean.OnlineRootBean.ContentBean.EntriesBean.class);
            List<com.zalnorel.mylibrary.bean.OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streamsBeans = entriesBean.getStreams();
            // A missing or empty streams list shows a dialog instead of starting playback.
            if (streamsBeans == null || streamsBeans.isEmpty()) {
                ToastUtil.showNotPlayDialog(context, LandMenuManager.getString(R.string.msg_current_music_cannot_be_played));
            } else {
                // The parsed entry and its streams are passed to the shared play helper.
                AirAbleOnlinePlayTool.playAirAbleMusicList(context, 0, "", entriesBean, entriesBean.getStreams(), false, 3);
            }
        } else if (data.isKkboxMusic()) {
            BoxTrack kkBoxMusicBean = JsonUtils.covert(data.getResultJson(), BoxTrack.class);
            KKBoxDeviceApi apiPlay = KKBoxDeviceApi.getInstance(context);
            // The track id is sent to the device asynchronously through Retrofit's enqueue.
            apiPlay.playKKBoxMusic(0, "", false, false, kkBoxMusicBean.getId()).enqueue(new retrofit2.Callback<BoxDeviceBase>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<BoxDeviceBase> call, @NonNull retrofit2.Response<BoxDeviceBase> response) {
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<BoxDeviceBase> call, @NonNull Throwable t) {
                }
            });
        } else if (data.isSonyMusic()) {
            SonyTrackBean sonyMusicBean = JsonUtils.covert(data.getResultJson(), SonyTrackBean.class);
            // Playback is requested only when CheckGradeUtil.checkGrade accepts the parsed track;
            // otherwise nothing is sent from here.
            if (CheckGradeUtil.checkGrade(context, sonyMusicBean)) {
                SonyDeviceApi apiPlay = SonyDeviceApi.getInstance(context);
                apiPlay.playSonyMusic(0, 0, false, false, sonyMusicBean.getId(), new AbsCallback<SonyDeviceBase>() {
                    @Override
                    public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                    }

                    @Override
                    public SonyDeviceBase convertSuccess(Response response) throws Exception {
                        return null;
                    }
                });
            }
        } else if (data.isLocalMusic()) {
            Music music = JsonUtils.covert(data.getResultJson(), Music.class);
            // Local rows are added to the queue and played through MusicManager by their Music id.
            MusicManager.getAsync().addAndPlay(music.getId(), -1);
        } else if (data.isSoundCloudMusic()) {

            SoundTrackInfo musicInfo = JsonUtils.covert(data.getResultJson(), SoundTrackInfo.class);
            // The numeric track id is sent as a string through an asynchronous Retrofit call.
            SoundCloudPlayApi.getInstance(context).playSoundCloudMusic(0, "", false, false, musicInfo.getId() + "")
                    .enqueue(new retrofit2.Callback<SoundBaseBean>() {
                        @Override
                        public void onResponse(@NonNull retrofit2.Call<SoundBaseBean> call, @NonNull retrofit2.Response<SoundBaseBean> response) {
                        }

                        @Override
                        public void onFailure(@NonNull retrofit2.Call<SoundBaseBean> call, @NonNull Throwable t) {
                        }
                    });
        }
    }

    /**
     * Looks up each row's views once when the row is inflated, and the adapter reads the fields
     * directly.
     */
    static class SearchMusicListViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView artist;
        private ImageView coverImage;
        private ImageView isVip;
        private ImageView maxQuality;
        private ImageView isFavored;
        private View imageLayout;
        private ImageView playing;
        private View playingLayout;
        private ImageView more;
        private ImageView fromIcon;

        public SearchMusicListViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            coverImage = itemView.findViewById(R.id.coverImage);
            isVip = itemView.findViewById(R.id.isVip);
            maxQuality = itemView.findViewById(R.id.maxQuality);
            isFavored = itemView.findViewById(R.id.isFavor);
            imageLayout = itemView.findViewById(R.id.image_layout);
            playing = itemView.findViewById(R.id.playing);
            playingLayout = itemView.findViewById(R.id.playingLayout);
            more = itemView.findViewById(R.id.more);
            fromIcon = itemView.findViewById(R.id.fromIcon);
        }

    }


    /**
     * Receives the tapped more button, the adapter's whole list and the position that was bound to
     * that row.
     */
    public interface OnItemMenuListener {
        void onItemMenuClick(View view, List<SearchContentBean.DataBean> list, int position);
    }
}
