/*
 * Binds playlists into grid cells whose layout and extra text depend on an integer type fixed at
 * construction: 0 and 4 use the recommend layout, 1 the square layout, and 2 and 3 the user
 * layout. Each cell shows the name and cover, plus a formatted play count when it is positive;
 * types 2 and 3 also show an info line with the track count. updatePlaylist, addPlaylist and
 * deletePlaylist edit the list from getList by playlist id and send item-level notifications, so
 * only the affected cells change.
 */
package com.zalnorel.neteasecloud.adapter.playlist;

import android.content.Context;
import android.text.TextUtils;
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

public class PlaylistGridAdapter extends BaseRecyclerAdapter<Playlist, PlaylistGridAdapter.PlaylistGridViewHolder> {

    private Context context;
    /**
     * Chooses the layout in onCreateViewHolder and which extra views onBindViewHolder shows; the
     * same value applies to every row.
     */
    private int type;

    public PlaylistGridAdapter(Context context, int type){
        this.context = context;
        this.type = type;
    }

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

    /**
     * Inserts at index 0, so each existing playlist moves down one position. The list is passed
     * back through setListWithoutRefresh, and notifyItemInserted(0) is sent instead of a full
     * refresh.
     */
    public void addPlaylist(Playlist playlist){
        List<Playlist> list = getList();
        list.add(0, playlist);
        setListWithoutRefresh(list);
        notifyItemInserted(0);
    }

    /**
     * Removes only the first entry whose id equals the given playlist's id and notifies that
     * position. With no match nothing is removed, but setListWithoutRefresh still runs.
     */
    public void deletePlaylist(Playlist playlist){
        List<Playlist> list = getList();
        for(int i=0;i < list.size();i++){
            Playlist p = list.get(i);
            if(p.getId().equals(playlist.getId())){
                list.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        setListWithoutRefresh(list);
    }

    @Override
    public PlaylistGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layout = -1;
        if(type == 0 || type == 4){
            layout = R.layout.netease_item_playlist_grid_recommend;
        } else if(type == 1){
            layout = R.layout.netease_item_playlist_grid_square;
        } else if(type == 2 || type == 3){
            layout = R.layout.netease_item_playlist_grid_user;
        }
        View itemView = LayoutInflater.from(context).inflate(layout, viewGroup, false);
        PlaylistGridViewHolder viewHolder = new PlaylistGridViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PlaylistGridViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        Playlist playlist = getItem(i);

        viewHolder.name.setText(playlist.getName());

        // A count of zero or less hides the view instead of showing a zero label. Visibility is
        // set on both paths because a recycled cell may still carry the previous row's state.
        long count = playlist.getPlayCount();
        if(count > 0){
            viewHolder.playCount.setVisibility(View.VISIBLE);
            viewHolder.playCount.setText(NumberUtil.getAudioPlayCount(context, count));
        } else {
            viewHolder.playCount.setVisibility(View.GONE);
        }

        GlideApp.with(context).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(viewHolder.coverImage);

        if(type == 0 || type == 2 || type == 3){
            viewHolder.play.setVisibility(View.GONE);
            viewHolder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {}
            });
        } else {
            viewHolder.play.setVisibility(View.GONE);
        }

        // Info appears only for types 2 and 3. Type 2 always shows the track count. Type 3 shows
        // the count text, then a full-width comma, then the creator nickname; a null or empty
        // nickname falls back to the count alone.
        if(type == 2 || type == 3){
            viewHolder.info.setVisibility(View.VISIBLE);
            if(type == 2){
                viewHolder.info.setText(String.format(context.getString(R.string.netease_track_count), playlist.getTrackCount()));
            } else {
                String creatorNickName = playlist.getCreatorNickName();
                if(TextUtils.isEmpty(creatorNickName)){
                    viewHolder.info.setText(String.format(context.getString(R.string.netease_track_count), playlist.getTrackCount()));
                } else {
                    viewHolder.info.setText(String.format("%s，%s", String.format(context.getString(R.string.netease_track_count), playlist.getTrackCount()), creatorNickName));
                }
            }
        } else {
            viewHolder.info.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once when the cell is created, so binding can reuse them.
     */
    static class PlaylistGridViewHolder extends RecyclerView.ViewHolder{
        private ImageView coverImage;
        private TextView name;
        private TextView playCount;
        private View play;
        private TextView info;

        public PlaylistGridViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.title);
            playCount = itemView.findViewById(R.id.playCount);
            coverImage = itemView.findViewById(R.id.coverImage);
            play = itemView.findViewById(R.id.play);
            info = itemView.findViewById(R.id.info);
        }
    }
}
