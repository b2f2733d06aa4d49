/*
 * Shows search results for Airable and Calm Radio entries as list rows, and opens the matching
 * player or detail screen when a row is tapped. Each row's stored result JSON is parsed with
 * JsonUtils.covert into the source's own bean, once when binding and again when clicked. A play
 * indicator appears on the row whose id matches playMusicId (Airable) or whose position equals
 * selectPosition (Calm Radio). fragmentListener must be set through setFragmentListener before
 * Airable clicks are handled, or the click handler receives null.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.calmradio.activity.CalmRadioChannelDetailActivity;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.HandleClick;
import com.selnolia.control.phone.module.allsearch.OnFragmentListener;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Rows come from BaseRecyclerAdapter's list through getItem, and the Context passed in is used
 * both to inflate views and to load images.
 */
public class SearchStationListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchStationListAdapter.SearchStationListViewHolder> {

    /**
     * Holds an id string that is compared with the string form of an Airable entry's third id's
     * hashCode; while it is the empty string, no Airable row shows the indicator.
     */
    private String playMusicId = "";
    /**
     * Holds a Calm Radio row position, or -1 for none; at -1 no position can match, so no Calm
     * Radio row shows the indicator.
     */
    private int selectPosition = -1;
    private Context context;

    public SearchStationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Caches the row's child views once per inflated layout, so binding avoids repeated
     * findViewById calls.
     */
    static class SearchStationListViewHolder extends RecyclerView.ViewHolder {
        TextView info;
        TextView title;
        private ImageView coverImage;
        private ImageView playing;
        private View playingLayout;
        private ImageView fromIcon;

        public SearchStationListViewHolder(View v) {
            super(v);
            info = v.findViewById(R.id.info);
            title = v.findViewById(R.id.title);
            coverImage = v.findViewById(R.id.coverImage);
            playing = v.findViewById(R.id.playing);
            playingLayout = v.findViewById(R.id.playingLayout);
            fromIcon = v.findViewById(R.id.fromIcon);
        }
    }

    @Override
    public SearchStationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchStationListViewHolder(LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_voice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchStationListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean dataBean = getItem(position);
        if (dataBean.isAirableMusic()) {
            // The title comes from the parsed entry, while the subtitle and cover URL come from
            // the DataBean itself.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(dataBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            holder.title.setText(entriesBean.getTitle());
            holder.info.setText(dataBean.getSubtitle());
            holder.info.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(dataBean.getAlbumUrl()).placeholder(R.drawable.img_track_bg).into(holder.coverImage);
            List<String> id = entriesBean.getId();
            // Only the third element of the entry's id list identifies the playing item, so lists
            // with fewer than three ids skip the indicator update. For ids [a, b, c], the text of
            // c.hashCode() (for example "-12345") is compared with playMusicId.
            if (id.size() > 2) {
                int hashCode = id.get(2).hashCode();
                notifyCurrentPlayItem(holder, "" + hashCode);
            }
        } else if (dataBean.isCalmRadioMusic()) {
            holder.title.setText(dataBean.getTitle());
            holder.info.setVisibility(View.GONE);
            GlideApp.with(context).load(dataBean.getAlbumUrl()).placeholder(R.drawable.img_track_bg).into(holder.coverImage);
            showPlayIndicator(holder, position == selectPosition);
        }
        // fromType 0 uses a bundled logo, and any other value loads the source icon from its URL.
        if (dataBean.getFromType() == 0) {
            // Clearing cancels any Glide load still pending for this recycled view, so it cannot
            // later overwrite the local logo.
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        } else {
            // Source icons skip both disk and memory caches, so each bind fetches the icon again.
            GlideApp.with(context).load(dataBean.getIconUrl()).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.fromIcon);
        }
        // The listener captures the position at bind time, so a later insert or removal without
        // rebinding passes a stale position.
        holder.itemView.setOnClickListener(v -> handleClick(holder, dataBean, position));
    }

    private void handleClick(SearchStationListViewHolder holder, SearchContentBean.DataBean dataBean, int position) {
        if (dataBean.isNeteaseCloudMusic()) {

        } else if (dataBean.isAirableMusic()) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(dataBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            // Airable clicks are delegated to the shared HandleClick instance, which is
            // initialised with this adapter's context on every click.
            HandleClick.INSTANCE.init(context).onAirableItemClick(entriesBean,fragmentListener);
        } else if (dataBean.isKkboxMusic()) {
            BoxTrack entriesBean = JsonUtils.covert(dataBean.getResultJson(), BoxTrack.class);
        } else if (dataBean.isSonyMusic()) {
            SonyTrackBean entriesBean = JsonUtils.covert(dataBean.getResultJson(), SonyTrackBean.class);
        } else if (dataBean.isCalmRadioMusic()) {
            CalmRadioChannel channel = JsonUtils.covert(dataBean.getResultJson(), CalmRadioChannel.class);
            // The parsed channel travels to the detail screen as the "channel" extra.
            this.context.startActivity(new Intent(this.context, CalmRadioChannelDetailActivity.class)
                    .putExtra("channel", channel));
        }
    }

    private void notifyCurrentPlayItem(SearchStationListViewHolder holder, String voiceId) {
        showPlayIndicator(holder, playMusicId.equals(voiceId));
    }

    /**
     * When isPlaying is false, the whole indicator layout is hidden. When it is true, the animated
     * or static icon is chosen from MusicManager's current state when the row is bound.
     */
    private void showPlayIndicator(SearchStationListViewHolder holder, boolean isPlaying) {
        if (isPlaying) {
            MusicState musicState = MusicManager.getInstance().getMusicState();
            holder.playingLayout.setVisibility(View.VISIBLE);
            if (musicState.isPlayingOrPreparing()) {
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                ((AnimationDrawable) holder.playing.getDrawable()).start();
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

    /**
     * Stays null until setFragmentListener is called.
     */
    private OnFragmentListener fragmentListener;

    public void setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }
}
