/*
 * Shows a list of episode names with one of them marked as selected, and moves the mark to a row
 * when that row is clicked. The selected index starts at 0 and is kept in the adapter, so
 * getSelectedEpisode and getSelectedPosition can report it to callers. The click handler tells the
 * registered listener the new episode and its index.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.EpisodeVideo;
import com.selnolia.control.phone.R;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    private List<EpisodeVideo> episodeVideos;
    private OnEpisodeListener onEpisodeListener;
    /**
     * Index of the marked row; 0 means the first episode is marked before any click.
     */
    private int selectedPosition = 0;

    public EpisodeAdapter(List<EpisodeVideo> episodeVideos) {
        this.episodeVideos = episodeVideos;
    }

    public void setOnEpisodeListener(OnEpisodeListener onEpisodeListener) {
        this.onEpisodeListener = onEpisodeListener;
    }

    /**
     * Returns null when the index is outside the list, e.g. when the list is empty.
     */
    public EpisodeVideo getSelectedEpisode() {
        if (selectedPosition >= 0 && selectedPosition < episodeVideos.size()) {
            return episodeVideos.get(selectedPosition);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode, viewGroup, false);
        return new EpisodeViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder viewHolder, int position) {
        EpisodeVideo episodeVideo = episodeVideos.get(position);
        viewHolder.name.setText(episodeVideo.getName());
        // setSelected drives the selected look of the name view; it is set on every bind so
        // recycled rows do not keep an old mark.
        viewHolder.name.setSelected(position == selectedPosition);
        viewHolder.itemView.setOnClickListener(new ItemListener(viewHolder));
    }

    @Override
    public int getItemCount() {
        return episodeVideos.size();
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        private EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private EpisodeViewHolder holder;

        private ItemListener(EpisodeViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int position = holder.getAdapterPosition();
            // The mark only moves when a listener is registered and the row still has a position.
            if (onEpisodeListener != null && position >= 0 && position <= episodeVideos.size()) {
                int oldPosition = selectedPosition;
                selectedPosition = position;
                // Both the old and the new row are rebound so the old one loses the mark; clicking
                // the row that is already marked rebinds it twice with no change.
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
                onEpisodeListener.onEpisode(episodeVideos.get(selectedPosition),selectedPosition);
            }
        }
    }

    /**
     * Gets the clicked episode and its index.
     */
    public interface OnEpisodeListener {
        void onEpisode(EpisodeVideo episode,int position);
    }
}
