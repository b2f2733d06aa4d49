/*
 * Binds second-level podcast category tags as chips whose background and text color mark one
 * selected index. Each state has two background drawables, and OrientationUtil.getOrientation()
 * picks one at bind time. setSelectPosition stores the index and rebinds all rows, so a changed
 * getOrientation result shows only on rows bound after it changes.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastCategorySecondAdapter extends BaseRecyclerAdapter<PodcastCategoryTag, PodcastCategorySecondAdapter.PodcastCategorySecondViewHolder> {

    private Context context;
    /**
     * -1 matches no position, so no chip looks selected until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public PodcastCategorySecondAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds everything because the previous selection is not kept for a targeted update.
        notifyDataSetChanged();
    }


    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public PodcastCategorySecondViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcastCategorySecondViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_category_second, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastCategorySecondViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PodcastCategoryTag podcastCategoryTag = getItem(position);
        holder.title.setText(podcastCategoryTag.getName());

        if (position == selectPosition) {//选中
            // A true result picks the plain drawables and false picks the _land variants; the
            // unselected branch below splits the same way.
            if (OrientationUtil.getOrientation()) {
                holder.bgLayout.setBackgroundResource(R.drawable.netease_tag_select_bg);
            } else {
                holder.bgLayout.setBackgroundResource(R.drawable.netease_tag_select_bg_land);
            }
            // Text color is set together with the background on every bind, because a recycled
            // holder keeps its last colors.
            holder.title.setTextColor(context.getResources().getColor(R.color.tag_color));
        } else {
            if (OrientationUtil.getOrientation()) {
                holder.bgLayout.setBackgroundResource(R.drawable.netease_tag_bg);
            } else {
                holder.bgLayout.setBackgroundResource(R.drawable.netease_tag_bg_land);
            }
            holder.title.setTextColor(context.getResources().getColor(R.color.list_color));
        }
    }

    /**
     * Holds the title and the background container that the chip styling is applied to.
     */
    static class PodcastCategorySecondViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private View bgLayout;

        public PodcastCategorySecondViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }
}
