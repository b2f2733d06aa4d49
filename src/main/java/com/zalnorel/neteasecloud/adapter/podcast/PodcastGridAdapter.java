/*
 * Shows podcasts in grid cells whose layout depends on a type code fixed at construction: 0, 1 and
 * 2 each inflate a different item layout. Type 0 renders the name in a TagTextView with an
 * outlined category tag; the other types fill plain title and program-count views. Besides
 * binding, it edits the base adapter's list in place: updatePodcast replaces the entry with the
 * same id, addPodcast prepends, and deletePodcast removes the first id match. Each edit is
 * followed by a single-row notify call rather than a full refresh.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;
import com.view.text.view.TagTextView;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastGridAdapter extends BaseRecyclerAdapter<Podcast, PodcastGridAdapter.PodcastGridViewHolder> {

    private Context context;
    /**
     * Chooses both the inflated layout and which holder views onBindViewHolder fills, so the two
     * must agree; the one-argument constructor leaves it at 0.
     */
    private int type = 0;

    public PodcastGridAdapter(Context context) {
        super();
        this.context = context;
    }

    public PodcastGridAdapter(Context context, int type) {
        super();
        this.context = context;
        this.type = type;
    }

    /**
     * Compares ids with ==, replaces only the first match and rebinds just that row; a podcast
     * whose id is not in the list changes nothing.
     */
    public void updatePodcast(Podcast podcast) {
        List<Podcast> podcastList = getList();
        for (int i = 0; i < podcastList.size(); i++) {
            Podcast old = podcastList.get(i);
            if (old.getId() == podcast.getId()) {
                podcastList.set(i, podcast);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Inserts at index 0 of the list from getList, passes it back through setListWithoutRefresh,
     * then reports one insertion so existing rows shift down without a full rebind.
     */
    public void addPodcast(Podcast podcast) {
        List<Podcast> podcastList = getList();
        podcastList.add(0, podcast);
        setListWithoutRefresh(podcastList);
        notifyItemInserted(0);
    }

    /**
     * Removes at most one entry, the first whose id equals the argument's; the list goes back
     * through setListWithoutRefresh whether or not anything was removed.
     */
    public void deletePodcast(Podcast podcast) {
        List<Podcast> podcastList = getList();
        for (int i = 0; i < podcastList.size(); i++) {
            Podcast old = podcastList.get(i);
            if (old.getId() == podcast.getId()) {
                podcastList.remove(i);
                notifyItemRemoved(i);
                // Stopping right after the removal means the entries that just shifted down one
                // index are never compared.
                break;
            }
        }
        setListWithoutRefresh(podcastList);
    }

    @Override
    public PodcastGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Example: type 1 inflates the all-grid layout and type 2 the detail-grid layout.
        int layoutID = -1;
        if (type == 0) {
            layoutID = R.layout.netease_item_podcast_grid;
        } else if (type == 1) {
            layoutID = R.layout.netease_item_podcast_all_grid;
        } else if (type == 2) {
            layoutID = R.layout.netease_item_podcast_detail_grid;
        }
        return new PodcastGridViewHolder(LayoutInflater.from(context).inflate(layoutID, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastGridViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Podcast pod = getItem(position);
        long playCount = pod.getPlayCount();
        // A count of 0 hides the view; a recycled cell would otherwise keep the previous podcast's
        // count.
        if (playCount > 0) {
            holder.playCount.setVisibility(View.VISIBLE);
            holder.playCount.setText(NumberUtil.getAudioPlayCount(context, playCount));
        } else {
            holder.playCount.setVisibility(View.GONE);
        }
        GlideApp.with(context).load(pod.getPicUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        // Type 0 writes the name into tagTitle; every other type writes it into title and puts the
        // program count in info.
        if (type == 0) {
            holder.tagTitle.setText(pod.getName());
            String category = pod.getCategory();
            // The tag is built only for a non-empty category; a null or empty category leaves the
            // name without a tag.
            if (!TextUtils.isEmpty(category)) {
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText(category);
                config.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                config.setRadius(6F);
                config.setStrokeColor(context.getResources().getColor(R.color.netease_tag_border_color));
                config.setTextColor(context.getResources().getColor(R.color.netease_tag_text_color));
                config.setMarginRight(10);
                config.setLeftPadding(11);
                config.setRightPadding(11);
                config.setTopPadding(4);
                config.setBottomPadding(4);
                config.setTextSize(26F);
                config.setStrokeWidth(2);
                holder.tagTitle.addTag(config);
            }
        } else {
            holder.title.setText(pod.getName());
            // The info line is the program count followed by a fixed text suffix.
            holder.info.setText(pod.getProgramCount() + "个声音");
        }
    }

    /**
     * Looks up all five views whatever the layout, so one holder class serves every type.
     */
    static class PodcastGridViewHolder extends RecyclerView.ViewHolder {

        TagTextView tagTitle;
        TextView info;
        TextView title;
        TextView playCount;
        ImageView coverImage;

        public PodcastGridViewHolder(View itemView) {
            super(itemView);
            tagTitle = itemView.findViewById(R.id.tagTitle);
            info = itemView.findViewById(R.id.info);
            title = itemView.findViewById(R.id.title);
            playCount = itemView.findViewById(R.id.playCount);
            coverImage = itemView.findViewById(R.id.coverImage);
        }
    }
}
