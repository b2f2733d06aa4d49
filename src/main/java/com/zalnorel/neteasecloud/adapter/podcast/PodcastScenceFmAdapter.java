/*
 * Backs a scene selector that scrolls without end. With any data, getItemCount reports
 * Integer.MAX_VALUE, and each position maps back into the real list by modulo, so the scenes
 * repeat. The selected index is a raw adapter position, not a data index: getSelectSceneVO reduces
 * it with the same modulo, while binding compares raw positions.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.bean.SceneVO;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastScenceFmAdapter extends BaseRecyclerAdapter<SceneVO, PodcastScenceFmAdapter.PodcastScenceFmViewHolder> {

    /**
     * Raw adapter position, which can be far larger than the data size.
     */
    private int selectPosition = 0;
    private Context context;
    public PodcastScenceFmAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Full refresh, since the previously selected copy is not tracked.
        notifyDataSetChanged();
    }

    public SceneVO getSelectSceneVO() {
        if (getDataSize() > 0) {//因为首尾都滚动了
            // Example: with 4 scenes and selectPosition 10, 10 % 4 = 2, so the third scene is
            // returned.
            return getItem(selectPosition % getDataSize());
        } else {
            return getItem(selectPosition);
        }
    }

    @Override
    public int getItemCount() {
        if (getDataSize() > 0) {//首尾都滚动
            // The huge count makes the list appear endless; an empty list reports 0, so nothing is
            // bound.
            return Integer.MAX_VALUE;
        } else {
            return getDataSize();
        }
    }

    @Override
    public SceneVO getItem(int position) {
        // Delegates unchanged to the base lookup; callers here pass positions already reduced by
        // modulo.
        return super.getItem(position);
    }

    @Override
    public PodcastScenceFmViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcastScenceFmViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_scence_fm, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastScenceFmViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SceneVO sceneVO;
        if (getDataSize() > 0) {
            // Example: position 7 with 3 scenes binds scene index 1.
            sceneVO = getItem(position % getDataSize());
        } else {
            sceneVO = getItem(position);
        }
        holder.title.setText(sceneVO.getSceneName());
        // Compares raw positions, so only the copy at selectPosition gets white 16-unit text;
        // other copies of the same scene stay unselected.
        if (selectPosition == position) {//选中
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
            holder.title.setTextSize(16F);
        } else {//未选中
            holder.title.setTextColor(context.getResources().getColor(R.color.list_color));
            holder.title.setTextSize(13F);
        }
    }

    /**
     * Holds only the scene title view.
     */
    static class PodcastScenceFmViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public PodcastScenceFmViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
