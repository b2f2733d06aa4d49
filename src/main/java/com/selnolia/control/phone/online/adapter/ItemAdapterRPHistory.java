/*
 * Shows a song history list: each row binds title, artist, album, listener rating, a rating icon
 * and a cover image, and the row at groupSelection is drawn in the playing colour. setMusic moves
 * that highlight to the song whose id matches the given music and redraws the old and new rows.
 * Taps on a row's vote area pass that row's song to the OnFavoriteClickListener. Covers load from
 * baseUrl joined with each song's small-cover path, so setBaseUrl must be called before rows bind
 * for covers to come from the right place.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.bean.RPHistoryBean;
import com.selnolia.control.phone.online.utils.BitmapUtil;

import java.util.List;

public class ItemAdapterRPHistory extends BaseOnlineMusicAdapter<RPHistoryBean.DataBean.SongBean, ItemAdapterRPHistory.RPHistoryListViewHolder> {
    private OnFavoriteClickListener onMenuClickListener;
    /**
     * Private copy that hides the base class's public flag; nothing here sets it, so getItemCount
     * equals the list size.
     */
    private boolean isHasHeader = false;
    private String baseUrl;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public RPHistoryListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RPHistoryListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rp_history, viewGroup, false));
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull RPHistoryListViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        RPHistoryBean.DataBean.SongBean ad = getItem(i);
        holder.itemView.setTag(i);
        holder.title.setText(ad.getTitle());
        holder.artist.setText(ad.getArtist());
        holder.album.setText(ad.getAlbum());
        // Appending an empty string turns the rating into text for setText.
        holder.vote.setText(ad.getListener_rating() + "");
        Context context = holder.itemView.getContext();
        // All three labels share one colour rule, so a recycled holder goes back to white once its
        // row is no longer the playing one.
        holder.title.setTextColor(groupSelection == i ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white));
        holder.artist.setTextColor(groupSelection == i ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white));
        holder.album.setTextColor(groupSelection == i ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.white));

        // A zero resource id from BitmapUtil means no icon for this rating, so the default rating
        // image is used.
        int drawable = BitmapUtil.getDrawable(ad.getRating());
        if (drawable != 0) {
            holder.favorite.setImageResource(drawable);
        } else {
            holder.favorite.setImageResource(R.drawable.rp_home_history_rating_default);
        }
        Glide.with(holder.imageViewIcon)
                .load(baseUrl + ad.getCover_small())
                .placeholder(R.drawable.img_track_bg)
                .error(R.drawable.img_track_bg)
                .into(holder.imageViewIcon);

        holder.vote_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the song.
                onMenuClickListener.onFavoriteClick(ad);
            }
        });
    }


    public void setOnMenuClickListener(OnFavoriteClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setMusic(Music music) {
        List<RPHistoryBean.DataBean.SongBean> list = getList();
        int i = 0;
        // The song id is compared as text, so rpSongId 42 matches song_id "42". The loop does not
        // stop at a match, so if several rows share the id the last one ends up highlighted.
        for (i = 0; i < list.size(); i++) {
            RPHistoryBean.DataBean.SongBean historyBean = list.get(i);
            if ((music.getRpSongId() + "").equals(historyBean.getSong_id())){
                if (groupSelection != i) {
                    int before = groupSelection;
                    groupSelection = i;
                    // The old row is redrawn to clear its colour and the new one to apply it;
                    // before is -1 when no row was highlighted yet.
                    notifyItemChanged(before);
                    notifyItemChanged(groupSelection);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    protected boolean getPlayPosition(int position, long playingId) {
        return false;
    }

    class RPHistoryListViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView album;
        TextView artist;
        TextView vote;

        ImageView imageViewIcon;
        ImageView favorite;

        View vote_layout;

        private RPHistoryListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            album = itemView.findViewById(R.id.album);
            artist = itemView.findViewById(R.id.artist);
            vote = itemView.findViewById(R.id.vote);

            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            favorite = itemView.findViewById(R.id.favorite);
            vote_layout = itemView.findViewById(R.id.vote_layout);
        }
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(RPHistoryBean.DataBean.SongBean song);
    }

}
