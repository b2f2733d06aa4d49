/*
 * Lists search results and marks the NetEase podcast voice that is currently playing with an
 * animated or static indicator. setMusicState is fed playback updates, skips repeated ones, and
 * finds the matching row by parsing each NetEase row's JSON into a VoiceVO and comparing ids. It
 * then calls notifyItemChanged so that onBindViewHolder redraws the old and new rows.
 * onBindViewHolder also records the latest play state, which setMusicState reads for its skip
 * check. Tapping a NetEase row sends an HTTP GET built from the voice's radio id and JSON so that
 * the voice plays on the device.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchVoiceListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchVoiceListAdapter.SearchVoiceVOListViewHolder> {

    /**
     * Holds the NetEase voice id of the playing podcast, or "" when nothing matching is playing.
     * It is compared as a string with each VoiceVO's numeric id.
     */
    private String playVoiceId = "";
    /**
     * Holds the list position of the row currently marked as playing, or -1 when no row is marked.
     */
    private int selectPosition = -1;
    private Context context;

    public SearchVoiceListAdapter(Context context) {
        this.context = context;
    }

    static class SearchVoiceVOListViewHolder extends RecyclerView.ViewHolder {
        TextView info;
        TextView title;
        private ImageView coverImage;
        private ImageView playing;
        private View playingLayout;
        private ImageView fromIcon;

        public SearchVoiceVOListViewHolder(View v) {
            super(v);
            info = v.findViewById(R.id.info);
            title = v.findViewById(R.id.title);
            coverImage = v.findViewById(R.id.coverImage);
            playing = v.findViewById(R.id.playing);
            playingLayout = v.findViewById(R.id.playingLayout);
            fromIcon = v.findViewById(R.id.fromIcon);
        }
    }

    /**
     * Holds the last MusicState accepted by setMusicState; it is null before the first update,
     * which forces that first update through.
     */
    private MusicState lastState = null;
    /**
     * Written in onBindViewHolder when the playing row is drawn, not in setMusicState, so the skip
     * check compares against the state shown on screen.
     */
    private int lastPlayState = 0;

    /**
     * Returns true only when the track index matches, both states have a playing music with a
     * non-null NetEase voice id, the ids are equal and the music types are equal. Any null value
     * counts as a change.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (lastState == null) {
            return false;
        }

        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }

        Music lastMusic = lastState.getPlayingMusic();
        Music playingMusic = musicState.getPlayingMusic();
        return playingMusic != null && lastMusic != null
                && lastMusic.getNeteaseVoiceId() != null && playingMusic.getNeteaseVoiceId() != null
                && lastMusic.getNeteaseVoiceId().equals(playingMusic.getNeteaseVoiceId())
                && playingMusic.getType() == lastMusic.getType();
    }

    public void setMusicState(MusicState musicState) {
        // An update is ignored only if both the state code and the playing item are the same. For
        // example, a second PLAYING update for the same voice and track index returns here, while
        // a PLAYING-to-paused update for that voice continues.
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)) {
            return;
        }
        lastState = musicState;
        // The previously marked row is refreshed first, so a play or pause change redraws even
        // when the selection stays the same.
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
        Music playingMusic = musicState.getPlayingMusic();
        // Only NetEase cloud podcast items set a voice id, so any other kind of music clears the
        // highlight.
        if (playingMusic != null && playingMusic.isNeteaseCloudPodcast()) {
            playVoiceId = playingMusic.getNeteaseVoiceId();
        } else {
            playVoiceId = "";
        }
        if (!TextUtils.isEmpty(playVoiceId)) {
            List<SearchContentBean.DataBean> list = getList();
            int select = -1;
            // A linear scan that parses the JSON of each NetEase row and stops at the first row
            // whose id matches. For example, a playVoiceId of "123" matches a VoiceVO with id 123L
            // because "" + 123 gives "123".
            for (int i = 0; i < list.size(); i++) {
                SearchContentBean.DataBean dataBean = list.get(i);
                if (dataBean.isNeteaseCloudMusic()) {
                    VoiceVO entriesBean = JsonUtils.covert(dataBean.getResultJson(), VoiceVO.class);
                    if (playVoiceId.equals("" + entriesBean.getId())) {
                        select = i;
                        break;
                    }
                }
            }
            // When the highlight moves, both the old and the new row are redrawn, and select
            // becomes the new selectPosition. If select is -1, no row in the list is playing.
            if (selectPosition != select) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (select != -1) {
                    notifyItemChanged(select);
                }
                selectPosition = select;
            } else if (select != -1) {
                notifyItemChanged(select);
            }
        } else {
            // With no playing voice id, the old row is redrawn and the selection is reset to -1.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }


    @Override
    public SearchVoiceVOListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchVoiceVOListViewHolder(LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_voice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchVoiceVOListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean dataBean = getItem(position);
        if (dataBean.isNeteaseCloudMusic()) {
            VoiceVO entriesBean = JsonUtils.covert(dataBean.getResultJson(), VoiceVO.class);
            long voiceId = entriesBean.getId();
            holder.title.setText(entriesBean.getName());
            holder.info.setText(String.format("%s，by %s，播放%s次", DateUtils.millSecondToTime(entriesBean.getDuration()), entriesBean.getDjName(), NumberUtil.getAudioPlayCount(context, entriesBean.getPlayCount())));
            GlideApp.with(context).load(entriesBean.getCoverUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
            // The highlight is decided only by the voice id, so the same voice appearing twice in
            // the results would light up both rows.
            if (playVoiceId.equals("" + voiceId)) {
                MusicState musicState = MusicManager.getInstance().getMusicState();
                // Recording the state code here is what lets setMusicState later recognise a
                // repeated update.
                lastPlayState = musicState.getState();
                holder.playingLayout.setVisibility(View.VISIBLE);
                if (musicState.isPlayingOrPreparing()) {
                    holder.playing.setImageResource(R.drawable.netease_playing_music);
                    // The cast relies on netease_playing_music being an animation-list drawable,
                    // and start() begins its frames.
                    AnimationDrawable animationDrawable = (AnimationDrawable) holder.playing.getDrawable();
                    animationDrawable.start();
                    holder.playing.setVisibility(View.VISIBLE);
                } else {
                    holder.playing.clearAnimation();
                    holder.playing.setVisibility(View.VISIBLE);
                    holder.playing.setImageResource(R.drawable.wyy_play1);
                }
            } else {
                holder.playingLayout.setVisibility(View.GONE);
                holder.playing.clearAnimation();
            }
        }
        // fromType 0 shows the bundled logo after cancelling any pending Glide load on the view,
        // and any other value loads the source icon with Glide caching turned off.
        if (dataBean.getFromType() == 0) {
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        } else {
            GlideApp.with(context).load(dataBean.getIconUrl()).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.fromIcon);
        }
        // Clicks use the item and position captured at bind time.
        holder.itemView.setOnClickListener(v -> handleClick(holder, dataBean, position));
    }

    private void handleClick(SearchVoiceVOListViewHolder holder, SearchContentBean.DataBean dataBean, int position) {
        if (dataBean.isNeteaseCloudMusic()) {
            // The NetEase voice is re-serialised to JSON and sent with its radio id as the list
            // id, at offset 0 in descending order (isAsc false).
            VoiceVO entriesBean = JsonUtils.covert(dataBean.getResultJson(), VoiceVO.class);
            //播放云播客
            playNeteasePodcastVoice(entriesBean.getRadioId() + "", new Gson().toJson(entriesBean), 0, false);
        } else if (dataBean.isAirableMusic()) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(dataBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
        } else if (dataBean.isKkboxMusic()) {
            BoxTrack entriesBean = JsonUtils.covert(dataBean.getResultJson(), BoxTrack.class);
        } else if (dataBean.isSonyMusic()) {
            SonyTrackBean entriesBean = JsonUtils.covert(dataBean.getResultJson(), SonyTrackBean.class);
        }
    }


    private void playNeteasePodcastVoice(String listId, String playItem, long listOffset, boolean isAsc) {
        try {
            // Only voiceJson is URL-encoded; listId, listOffset and isAsc go into the query as
            // plain text, and playType is fixed at 7.
            String path = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=7&listId=" + listId + "&listOffset=" + listOffset + "&voiceJson=" + URLEncoder.encode(playItem, "UTF-8") + "&isAsc=" + isAsc + "&isOpenDetail=true";
            // The GET request runs asynchronously through OkGo, and the URL is built by passing
            // the stored device from SPUtil and the path to Utils.toUrl.
            OkGo.<String>get(Utils.toUrl(SPUtil.getDevice(context), path)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int status = jsonObject.getInt("status");
                        // Only status -2 gets a response, showing the server's message as a toast;
                        // any other status is ignored.
                        if (status == -2) {
                            String message = jsonObject.getString("message");
                            ToastUtil.showToast(context, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this handler only guards a checked exception that
            // URLEncoder.encode declares.
            e.printStackTrace();
        }
    }

}
