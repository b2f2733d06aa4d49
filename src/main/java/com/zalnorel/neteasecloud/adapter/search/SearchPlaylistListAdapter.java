/*
 * Shows playlist search results as rows with a name, a cover image and one summary line. The
 * summary line joins the track count, the creator's nickname and the play count. updatePlaylist
 * swaps in a newer copy of one playlist, matched by id, and redraws only that row. The context
 * given to the constructor inflates the rows, loads covers through Glide and resolves string
 * resources.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.util.NumberUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchPlaylistListAdapter extends BaseRecyclerAdapter<Playlist, SearchPlaylistListAdapter.SearchPlaylistListViewHolder> {

    private Context context;

    public SearchPlaylistListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the first entry whose id equals the given playlist's id, using equals, and notifies
     * only that index. If no id matches, the list and the screen stay as they are. Each entry's
     * getId must be non-null for the comparison.
     */
    public void updatePlaylist(Playlist playlistStar) {
        List<Playlist> dataList = getList();
        for (int i = 0; i < dataList.size(); ++i) {
            Playlist playlist = dataList.get(i);
            if (playlist.getId().equals(playlistStar.getId())) {
                dataList.set(i, playlistStar);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public SearchPlaylistListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchPlaylistListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_playlist_list, parent, false));
    }

    /**
     * String.format below uses the device's default locale, hence the suppression.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull SearchPlaylistListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Playlist playlist = getItem(position);
        String title = playlist.getName();
        holder.name.setText(title);
        GlideApp.with(context).load(playlist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        String nickName = playlist.getCreatorNickName();
        long playCount = playlist.getPlayCount();
        long trackCount = playlist.getTrackCount();
        // Each part is added only when it has content, and each but the last is followed by three
        // spaces. For example, trackCount 12, an empty nickname and playCount 0 give only the
        // formatted track-count text plus three trailing spaces.
        StringBuilder sb = new StringBuilder();
        if (trackCount > 0) {
            sb.append(String.format(context.getString(R.string.netease_track_count_1), playlist.getTrackCount()));
            sb.append("   ");
        }
        if (!TextUtils.isEmpty(nickName)) {
            sb.append("by ");
            sb.append(nickName);
            sb.append("   ");
        }
        if (playCount > 0) {
            sb.append("播放");
            // NumberUtil turns the raw count into display text, which sits between "播放" and "次".
            sb.append(NumberUtil.getAudioPlayCount(context, playCount));
            sb.append("次");
        }
        holder.info.setText(sb.toString());
    }

    /**
     * Looks up the three child views once per inflated row, so binding a recycled row only sets
     * their content.
     */
    static class SearchPlaylistListViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView coverImage;
        private TextView info;


        public SearchPlaylistListViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
            info = itemView.findViewById(R.id.info);
        }
    }
}
