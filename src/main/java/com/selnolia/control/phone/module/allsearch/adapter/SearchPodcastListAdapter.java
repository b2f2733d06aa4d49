/*
 * Shows podcast search results in a RecyclerView and opens a podcast detail screen when a row is
 * clicked. Binding parses each DataBean's JSON with JsonUtils.covert into the type its service
 * flag selects, then fills the cover, title and info line. For isNeteaseCloudMusic rows with a
 * category, it adds a category tag to the TagTextView. A badge shows whether the row came from
 * internal search (fromType 0) or from a platform icon URL. A click starts an Activity when
 * OrientationUtil.getOrientation() is true and otherwise hands a Fragment to the listener from
 * setFragmentListener, while isAirableMusic entries are delegated to HandleClick.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastDetailActivity;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastDetailFragment;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.HandleClick;
import com.selnolia.control.phone.module.allsearch.OnFragmentListener;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchPodcastListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchPodcastListAdapter.SearchPodcastListViewHolder> {
    private Context context;
    /**
     * Receives the Fragment-based detail screens opened from handleClick.
     */
    private OnFragmentListener fragmentListener;

    public void setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public SearchPodcastListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchPodcastListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_podcast_list, parent, false);
        return new SearchPodcastListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPodcastListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean item = getItem(position);
        if (item.isNeteaseCloudMusic()) {
            Podcast podcast = JsonUtils.covert(item.getResultJson(), Podcast.class);
            GlideApp.with(context)
                    .load(podcast.getPicUrl())
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .into(holder.coverImage);
            holder.title.setText(podcast.getName());
            long playCount = podcast.getPlayCount();
            String category = podcast.getCategory();
            // The line shows the program count, the play count formatted by
            // NumberUtil.getAudioPlayCount and the DJ name, all in one format string. For example,
            // 12 programs and DJ "x" give "12个声音，播放<formatted count>次，by x".
            holder.info.setText(String.format("%d个声音，播放%s次，by %s",
                    podcast.getProgramCount(), NumberUtil.getAudioPlayCount(context, playCount), podcast.getDjName()));

            // The tag is added only when the category is non-empty. It has a transparent fill with
            // a coloured stroke and text, radius 4, stroke width 2 and asymmetric padding (3 top,
            // 5 bottom).
            if (!TextUtils.isEmpty(category)) {
                TagConfig tragConfig = new TagConfig(Type.TEXT);
                tragConfig.setText(category);
                tragConfig.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                tragConfig.setRadius(4);
                tragConfig.setStrokeColor(context.getResources().getColor(R.color.netease_tag_border_color));
                tragConfig.setTextColor(context.getResources().getColor(R.color.netease_tag_text_color));
                tragConfig.setMarginRight(10);
                tragConfig.setLeftPadding(8);
                tragConfig.setRightPadding(8);
                tragConfig.setTopPadding(3);
                tragConfig.setBottomPadding(5);
                tragConfig.setTextSize(22);
                tragConfig.setStrokeWidth(2);
                holder.info.addTag(tragConfig);
            }
        }else if(item.isAirableMusic()){
            // Airable entries show only a title and the DataBean's album cover, and the info text
            // is cleared so a recycled row carries no stale line.
            OnlineRootBean.ContentBean.EntriesBean podcast = JsonUtils.covert(item.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            holder.title.setText(podcast.getTitle());
            GlideApp.with(this.context)
                    .load(item.getAlbumUrl())
                    .placeholder(R.drawable.img_playlist_bg)
                    .into(holder.coverImage);
            holder.info.setText("");
        }
        //内部搜索
        if(item.getFromType() ==0){
            // Clearing the view in Glide cancels any pending platform icon load on the recycled
            // view before the internal-search badge is set.
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        }else {
            // Platform badges bypass both Glide caches and reload from the icon URL on each bind.
            GlideApp.with(context).load(item.getIconUrl())
                    .placeholder(R.drawable.playqueue_coverlogo_d)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.fromIcon);
        }
        // The listener is set again on every bind so it captures this row's current item and
        // position.
        holder.itemView.setOnClickListener(v -> handleClick(holder, item, position));
    }

    private void handleClick(SearchPodcastListViewHolder holder, SearchContentBean.DataBean dataBean, int position) {
        if (dataBean.isNeteaseCloudMusic()) {
            Podcast podcast = JsonUtils.covert(dataBean.getResultJson(), Podcast.class);
            // When this returns true, the detail screen opens as an Activity. When it returns
            // false, a Fragment built by newInstance is passed to fragmentListener.
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(this.context, NeteasePodcastDetailActivity.class);
                intent.putExtra("podcast", podcast);
                this.context.startActivity(intent);
            } else {
                fragmentListener.onClick(NeteasePodcastDetailFragment.newInstance(podcast));
            }
        } else if(dataBean.isAirableMusic()){
            OnlineRootBean.ContentBean.EntriesBean podcast = JsonUtils.covert(dataBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            // HandleClick is initialised with this context and decides which screen to open,
            // passing it the same listener.
            HandleClick.INSTANCE.init(this.context).onAirableItemClick(podcast, this.fragmentListener);
        }else if(dataBean.isKkboxMusic()){
            BoxTrack podcast = JsonUtils.covert(dataBean.getResultJson(), BoxTrack.class);
        }else if(dataBean.isSonyMusic()){
            SonyTrackBean podcast = JsonUtils.covert(dataBean.getResultJson(), SonyTrackBean.class);
        }
    }

    /**
     * Holds the row's views, looked up once. The info view is a TagTextView so category tags can
     * sit next to the text.
     */
    static class SearchPodcastListViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView title;
        TagTextView info;
        ImageView fromIcon;

        public SearchPodcastListViewHolder(@NonNull View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            title = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
            fromIcon = itemView.findViewById(R.id.fromIcon);
        }
    }
}
