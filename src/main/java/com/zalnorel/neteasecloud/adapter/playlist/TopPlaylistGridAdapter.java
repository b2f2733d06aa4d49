/*
 * Binds chart playlists into grid cells built from the toplist layout, showing the cover, a
 * formatted play count and the update frequency text. Rows come from the list kept by
 * BaseRecyclerAdapter, and updatePlaylist swaps in one playlist by id and rebinds only that cell.
 */
package com.zalnorel.neteasecloud.adapter.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.util.NumberUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TopPlaylistGridAdapter extends BaseRecyclerAdapter<Playlist, TopPlaylistGridAdapter.TopPlaylistGridViewHolder> {

    private Context context;

    public TopPlaylistGridAdapter(Context context){
        this.context = context;
    }

    /**
     * Replaces the first entry whose id equals the argument's id and returns at once. An unmatched
     * id changes nothing and triggers no redraw.
     */
    public void updatePlaylist(Playlist playlist){
        List<Playlist> list = getList();
        for(int i=0;i < list.size();i++){
            Playlist p = list.get(i);
            if(p.getId().equals(playlist.getId())){
                list.set(i, playlist);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public TopPlaylistGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.netease_item_playlist_grid_toplist, viewGroup, false);
        TopPlaylistGridViewHolder viewHolder = new TopPlaylistGridViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopPlaylistGridViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        Playlist playlist = getItem(i);

        long count = playlist.getPlayCount();
        // Positive counts are shown through NumberUtil.getAudioPlayCount, and zero or less hides
        // the label. Setting visibility on both paths keeps a recycled cell from showing the
        // previous row's state.
        if(count > 0){
            viewHolder.playCount.setVisibility(View.VISIBLE);
            viewHolder.playCount.setText(NumberUtil.getAudioPlayCount(context, count));
        } else {
            viewHolder.playCount.setVisibility(View.GONE);
        }

        // The frequency text is wrapped in dashes, so a value "daily" appears as "- daily -". A
        // null value is formatted by String.format as "- null -".
        viewHolder.updateFrequency.setText(String.format("- %s -", playlist.getUpdateFrequency()));

        GlideApp.with(context).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(viewHolder.coverImage);
    }

    static class TopPlaylistGridViewHolder extends RecyclerView.ViewHolder{
        private ImageView coverImage;
        private TextView name;
        private TextView playCount;
        private TextView updateFrequency;

        public TopPlaylistGridViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.title);
            playCount = itemView.findViewById(R.id.playCount);
            coverImage = itemView.findViewById(R.id.coverImage);
            updateFrequency = itemView.findViewById(R.id.updateFrequency);
        }
    }
}
