/*
 * Shows playlists as rows of a cover image plus a name, inflated from the add-playlist item
 * layout. Rows are bound from the list held by BaseRecyclerAdapter, and updatePlaylist swaps in a
 * new Playlist object for one id and redraws only that row.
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

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ChoosePlaylistListAdapter extends BaseRecyclerAdapter<Playlist, ChoosePlaylistListAdapter.ChoosePlaylistListViewHolder> {

    private Context context;

    public ChoosePlaylistListAdapter(Context context){
        this.context = context;
    }

    /**
     * Matches on getId() with equals, so a different Playlist object carrying the same id replaces
     * the old one. The first match wins and the loop returns at once; an id not in the list
     * changes nothing and sends no notification.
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
    public ChoosePlaylistListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.netease_item_add_playlist, viewGroup, false);
        ChoosePlaylistListViewHolder viewHolder = new ChoosePlaylistListViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChoosePlaylistListViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        Playlist playlist = getItem(i);

        viewHolder.name.setText(playlist.getName());

        // The placeholder drawable fills the cover while the image at the cover URL loads.
        GlideApp.with(context).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(viewHolder.coverImage);

    }

    static class ChoosePlaylistListViewHolder extends RecyclerView.ViewHolder{
        private ImageView coverImage;
        private TextView name;

        public ChoosePlaylistListViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
        }
    }
}
