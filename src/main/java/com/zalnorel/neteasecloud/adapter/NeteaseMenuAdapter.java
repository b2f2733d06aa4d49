/*
 * Renders menu rows from a list given at construction. Each row gets a title, an icon chosen by
 * its type code and one of two divider lines, so a row's look depends only on its MenuInfo.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.MenuInfo;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseMenuAdapter extends BaseRecyclerAdapter<MenuInfo, NeteaseMenuAdapter.NeteaseMenuViewHolder> {

    private Context context;

    /**
     * The list goes straight to the base adapter, and rows are bound from it by position.
     */
    public NeteaseMenuAdapter(Context context, List<MenuInfo> list) {
        super(list);
        this.context = context;
    }

    @Override
    public NeteaseMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same menu layout, whatever its type.
        return new NeteaseMenuViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(NeteaseMenuViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MenuInfo data = getItem(position);
        // Each type code maps to a fixed icon; favor and cancel-favor choose the default and
        // selected like icons.
        // An unlisted type sets no icon, so a reused holder keeps the previous row's icon.
        switch (data.getType()){
            case MenuInfo.TYPE_FAVORITE:
                holder.icon.setImageResource(R.drawable.wyy_more_like_default);
                break;
            case MenuInfo.TYPE_CANCEL_FAVORITE:
                holder.icon.setImageResource(R.drawable.wyy_more_like_selected);
                break;
            case MenuInfo.TYPE_NOW_PLAY:
                holder.icon.setImageResource(R.drawable.wyy_more_play);
                break;
            case MenuInfo.TYPE_ADD_TO_SONG_LIST:
                holder.icon.setImageResource(R.drawable.wyy_more_collect);
                break;
            case MenuInfo.TYPE_NEXT_PLAY:
                holder.icon.setImageResource(R.drawable.wyy_more_nextplay);
                break;
            case MenuInfo.TYPE_VIEW_ALBUM:
                holder.icon.setImageResource(R.drawable.wyy_more_viewalbum);
                break;
            case MenuInfo.TYPE_VIEW_ARTIST:
                holder.icon.setImageResource(R.drawable.wyy_more_viewartist);
                break;
            case MenuInfo.TYPE_SIMILAR_RECOMMEND:
                holder.icon.setImageResource(R.drawable.wyy_more_likenes);
                break;
            case MenuInfo.TYPE_REMOVE_FORM_SONG_LIST:
                holder.icon.setImageResource(R.drawable.wyy_more_delete);
                break;
            case MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY:
                holder.icon.setImageResource(R.drawable.wyy_more_end);
                break;
        }

        holder.title.setText(data.getTitle());
        // A row flagged with a line shows the second divider and hides the first, and otherwise
        // the reverse, so exactly one divider is visible per row.
        if (data.isHasLine()){
            holder.line1.setVisibility(View.GONE);
            holder.line2.setVisibility(View.VISIBLE);
        }else {
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the icon, title and both divider views once per created holder so binding only sets
     * them.
     */
    static class NeteaseMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        View line1;
        View line2;

        public NeteaseMenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
        }
    }
}
