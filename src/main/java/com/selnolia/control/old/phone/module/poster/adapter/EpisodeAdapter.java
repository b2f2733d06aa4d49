/*
 * Lists episode names and keeps one selected index, starting at the first episode, shown through
 * each name view's selected state. A tap moves the selection, redraws the old and the new row, and
 * then passes the episode and its position to the listener. getSelectedEpisode returns null
 * whenever the index falls outside the list, e.g. for an empty list.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.EpisodeVideo;

import java.util.List;

/**
 * 剧集的 Adapter
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    /**
     * Held by the reference passed to the constructor; it must be non-null, since getItemCount
     * reads its size.
     */
    private List<EpisodeVideo> episodeVideos;

    /**
     * Index into episodeVideos; a tap changes it, and setting the listener never does.
     */
    private int selectedPosition = 0;

    private OnEpisodeListener onEpisodeListener;

    public EpisodeAdapter(List<EpisodeVideo> episodeVideos) {
        this.episodeVideos = episodeVideos;
    }

    public void setOnEpisodeListener(OnEpisodeListener onEpisodeListener) {
        this.onEpisodeListener = onEpisodeListener;
    }

    public EpisodeVideo getSelectedEpisode() {
        return selectedPosition >= 0 && selectedPosition < episodeVideos.size() ?
                episodeVideos.get(selectedPosition) :
                null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.old_app_item_episode,
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        EpisodeVideo video = episodeVideos.get(position);
        holder.name.setText(video.getName());
        // Every bind sets the selected state to true or false, so a recycled row never keeps the
        // highlight of the episode it showed before.
        holder.name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    @Override
    public int getItemCount() {
        return episodeVideos.size();
    }

    /**
     * Item点击
     */
    private class ItemListener implements View.OnClickListener {

        private EpisodeViewHolder holder;

        private ItemListener(EpisodeViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            // Selection changes only while a listener is set; without one, taps leave the
            // selection as it is.
            if (
                    onEpisodeListener != null &&
                    position >= 0 &&
                    position <= episodeVideos.size()
            ){
                // The old index is kept so that both the row losing the selection and the row
                // gaining it are rebound. Tapping the row that is already selected rebinds that
                // one row twice and still notifies the listener.
                int old = selectedPosition;
                selectedPosition = position;
                //刷新
                notifyItemChanged(old);
                notifyItemChanged(position);
                //通知点击
                onEpisodeListener.onEpisode(
                        episodeVideos.get(position),
                        position
                );
            }
        }
    }

    /**
     * ViewHolder
     */
    class EpisodeViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;

        private EpisodeViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnEpisodeListener {
        void onEpisode(EpisodeVideo video, int position);
    }
}
