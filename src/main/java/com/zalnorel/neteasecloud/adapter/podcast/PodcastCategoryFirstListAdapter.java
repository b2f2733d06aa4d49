/*
 * Lists first-level podcast category tags with one highlighted row. The adapter holds the
 * highlight index; setSelectPosition replaces it and rebinds every row. onBindViewHolder compares
 * each position with that index to show the indicator view with white bold text, or hide it and
 * use the subtitle color with regular text.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastCategoryFirstListAdapter extends BaseRecyclerAdapter<PodcastCategoryTag, PodcastCategoryFirstListAdapter.PodcastCategoryFirstListViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first row is highlighted as soon as data appears; an index outside the
     * list highlights nothing.
     */
    private int selectPosition = 0;

    public PodcastCategoryFirstListAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is needed because the old index is overwritten, so the previously
        // highlighted row cannot be targeted alone.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public PodcastCategoryFirstListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcastCategoryFirstListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_category_first_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastCategoryFirstListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PodcastCategoryTag podcastCategoryTag = getItem(position);
        holder.title.setText(podcastCategoryTag.getName());
        // Both branches set visibility, color and typeface, because a recycled holder keeps the
        // styling of the row it last showed.
        holder.select.setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);
        if (selectPosition == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.netease_subtitle_color));
            holder.title.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Caches the title and the selection indicator view for each row.
     */
    static class PodcastCategoryFirstListViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View select;

        public PodcastCategoryFirstListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            select = itemView.findViewById(R.id.select);
        }
    }
}
