/*
 * Shows playlist tags as selectable chips, with one highlighted position at a time. The isAll
 * flag, fixed at construction, picks between two item layouts and two sets of unselected
 * backgrounds. OrientationUtil.getOrientation chooses between the regular and the _land drawables
 * each time a row is bound. Callers move the highlight through setSelectPosition, which rebinds
 * every row.
 */
package com.zalnorel.neteasecloud.adapter.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.PlayListTag;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlaylistTagAdapter extends BaseRecyclerAdapter<PlayListTag, PlaylistTagAdapter.PlaylistTagViewHolder> {

    private Context context;
    /**
     * -1 matches no adapter position, so no tag is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;
    private boolean isAll;

    public PlaylistTagAdapter(Context context,boolean isAll){
        this.context = context;
        this.isAll = isAll;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;

        // A full refresh is used because both the previously selected row and the new one must be
        // rebound, and the old position is not kept.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }



    @Override
    public PlaylistTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(isAll?R.layout.netease_item_playlist_tag_all:R.layout.netease_item_playlist_tag, viewGroup, false);
        PlaylistTagViewHolder viewHolder = new PlaylistTagViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PlaylistTagViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        PlayListTag tag = getItem(i);
        viewHolder.title.setText(tag.getName());

        // The selected row gets the select background and the tag color. Other rows get the normal
        // background, and only when isAll is false is their text color set to the subtitle color.
        if (i == selectPosition){
            if (OrientationUtil.getOrientation()){
                viewHolder.bgLayout.setBackgroundResource(R.drawable.netease_tag_select_bg);
            }else{
                viewHolder.bgLayout.setBackgroundResource(R.drawable.netease_tag_select_bg_land);
            }
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.tag_color));
        }else{
            if (OrientationUtil.getOrientation()){
                viewHolder.bgLayout.setBackgroundResource(isAll?R.drawable.netease_st_list_tag_bg:R.drawable.netease_tag_bg);
            }else{
                viewHolder.bgLayout.setBackgroundResource(isAll?R.drawable.netease_st_list_tag_bg_land:R.drawable.netease_tag_bg_land);
            }
            if (!isAll){
                viewHolder.title.setTextColor(context.getResources().getColor(R.color.netease_subtitle_color));
            }
        }
    }

    static class PlaylistTagViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private View bgLayout;
        public PlaylistTagViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }
}
