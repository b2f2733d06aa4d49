/*
 * Shows hot artist categories as a row of labels, painting the label at selectPosition in the
 * theme color and all others in dimmer white. setSelectPosition changes the highlight and redraws
 * every row, and that method is the only place the selection changes.
 */
package com.zalnorel.neteasecloud.adapter.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.ArtistHotType;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ArtistHotTypeAdapter extends BaseRecyclerAdapter<ArtistHotType, ArtistHotTypeAdapter.ArtistHotTypeViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first category is highlighted by default.
     */
    private int selectPosition = 0;

    public ArtistHotTypeAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is used, so both the old and the new highlighted rows are repainted
        // without tracking the old position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ArtistHotTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtistHotTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_artist_hot_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistHotTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArtistHotType artistHotType = getItem(position);
        holder.title.setText(artistHotType.getName());
        // Every row sets its color, because recycled holders would otherwise keep the highlight of
        // another row.
        if (selectPosition == position){
            holder.title.setTextColor(context.getResources().getColor(R.color.netease_theme_color));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.netease_white60));
        }
    }

    static class ArtistHotTypeViewHolder extends RecyclerView.ViewHolder{

        private TextView title;

        public ArtistHotTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

}
