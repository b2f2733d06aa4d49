/*
 * Shows artist filter types as selectable chips. The row at selectPosition gets the highlight
 * background and darker text, and every other row gets a transparent background and dimmer text.
 * The selection can be set by position or by type id. Both ways redraw the whole list with
 * notifyDataSetChanged, and getSelectArtistType reads the item at the current selection.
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
import com.zalnorel.neteasecloud.bean.ArtistFilterType;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ArtistFilterTypeAdapter extends BaseRecyclerAdapter<ArtistFilterType, ArtistFilterTypeAdapter.ArtistFilterTypeViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted until a selection is set.
     */
    private int selectPosition = 0;
    private Context context;

    public ArtistFilterTypeAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Selects the first item whose type id matches; if none matches, the selection stays as it was
     * and nothing is redrawn.
     */
    public void setSelectFilterType(int typeId) {
        List<ArtistFilterType> typeList = getList();
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getTypeId() == typeId){
                selectPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public ArtistFilterType getSelectArtistType(){
        // List.get throws IndexOutOfBoundsException if the list is empty or selectPosition is past
        // its end.
        return getList().get(selectPosition);
    }

    @NonNull
    @Override
    public ArtistFilterTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtistFilterTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_artist_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistFilterTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArtistFilterType filterType = getItem(position);
        holder.title.setText(filterType.getName());
        // Both branches set the background and the text color, because recycled holders still
        // carry the look of their previous row.
        if (position == selectPosition){
            holder.bgLayout.setBackgroundResource(R.drawable.netease_type_bg);
            holder.title.setTextColor(context.getResources().getColor(R.color.netease_text_color_6));
        } else {
            holder.bgLayout.setBackgroundResource(R.color.transparent);
            holder.title.setTextColor(context.getResources().getColor(R.color.netease_white60));
        }
    }

    static class ArtistFilterTypeViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private View bgLayout;

        public ArtistFilterTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }
}
