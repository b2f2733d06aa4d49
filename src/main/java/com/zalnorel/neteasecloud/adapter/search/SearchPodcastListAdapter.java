/*
 * Shows podcast search results as rows with a cover, a title, a joined info line and an optional
 * category tag. Three methods change the list one item at a time and send a matching RecyclerView
 * notification so only the affected row animates. updatePodcast replaces an entry, addPodcast
 * inserts at the top and deletePodcast removes an entry. update and delete match entries by id,
 * and each acts on the first match only.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class SearchPodcastListAdapter extends BaseRecyclerAdapter<Podcast, SearchPodcastListAdapter.SearchPodcastListViewHolder> {

    private Context context;

    public SearchPodcastListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the given podcast at the first index with the same id and redraws just that row.
     * Nothing happens when no entry matches.
     */
    public void updatePodcast(Podcast podcast) {
        List<Podcast> dataList = getList();
        for (int i = 0; i < dataList.size(); ++i) {
            Podcast podcastStar = dataList.get(i);
            if (podcastStar.getId() == podcast.getId()) {
                dataList.set(i, podcast);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The new podcast always goes to index 0. The list is handed back through
     * setListWithoutRefresh before notifyItemInserted(0), so only the insertion is announced to
     * the view.
     */
    public void addPodcast(Podcast podcast) {
        List<Podcast> list = getList();
        list.add(0, podcast);
        setListWithoutRefresh(list);
        notifyItemInserted(0);
    }

    /**
     * Removes the first entry with the same id and announces that single removal. The list is
     * passed back through setListWithoutRefresh whether or not anything matched.
     */
    public void deletePodcast(Podcast podcast) {
        List<Podcast> list = getList();
        for (int i = 0; i < list.size(); ++i) {
            Podcast podcastStar = list.get(i);
            if (podcastStar.getId() == podcast.getId()) {
                list.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        setListWithoutRefresh(list);
    }

    @Override
    public SearchPodcastListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchPodcastListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_podcast_list, parent, false));
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull SearchPodcastListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Podcast podcast = getItem(position);
        GlideApp.with(context).load(podcast.getPicUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        String title = podcast.getName();
        holder.title.setText(title);
        long playCount = podcast.getPlayCount();
        long programCount = podcast.getProgramCount();
        String djName = podcast.getDjName();
        // All three parts are always included, even when a count is 0 or the name is null, which
        // prints as "null". For example, programCount 5 with djName "x" gives "5个声音，播放" +
        // formatted count + "次，by x".
        String info = programCount + "个声音，播放" + NumberUtil.getAudioPlayCount(context, playCount) + "次，by " + djName;
        holder.info.setText(info);
        String category = podcast.getCategory();
        // A tag is built only for a non-empty category. Its look is a transparent fill with a
        // 2-wide border in the tag border colour, radius 4, text size 22, padding 8/8/3/5 and
        // right margin 10.
        if (!TextUtils.isEmpty(category)) {
            TagConfig categoryTag = new TagConfig(Type.TEXT);
            categoryTag.setText(category);
            categoryTag.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            categoryTag.setRadius(4.0F);
            categoryTag.setStrokeColor(context.getResources().getColor(R.color.netease_tag_border_color));
            categoryTag.setTextColor(context.getResources().getColor(R.color.netease_tag_text_color));
            categoryTag.setMarginRight(10);
            categoryTag.setLeftPadding(8);
            categoryTag.setRightPadding(8);
            categoryTag.setTopPadding(3);
            categoryTag.setBottomPadding(5);
            categoryTag.setTextSize(22.0F);
            categoryTag.setStrokeWidth(2);
            holder.info.addTag(categoryTag);
        }
    }

    /**
     * Holds the info view as a TagTextView so category tags can be attached to it. It also holds
     * the title and cover views, each looked up once per row.
     */
    static class SearchPodcastListViewHolder extends RecyclerView.ViewHolder {

        TagTextView info;
        TextView title;
        ImageView coverImage;

        public SearchPodcastListViewHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            title = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
        }
    }
}
