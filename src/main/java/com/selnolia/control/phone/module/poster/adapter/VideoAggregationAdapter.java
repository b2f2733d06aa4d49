/*
 * Shows aggregations as letter-labelled entries, one of them selected. Selection starts at the
 * first row. A click moves it, rebinds the old and new rows so their selected state updates, and
 * reports the clicked item to OnMovieListener.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.selnolia.control.phone.R;

import java.util.List;

public class VideoAggregationAdapter extends RecyclerView.Adapter<VideoAggregationAdapter.EpisodeViewHolder> {
    private List<Aggregation> movies;
    /**
     * Starts at 0, so the first entry is selected until a click moves it.
     */
    private int selectedPosition = 0;
    private OnMovieListener onMovieListener;

    public VideoAggregationAdapter(List<Aggregation> movies) {
        this.movies = movies;
    }

    public void setOnMovieListener(OnMovieListener onMovieListener) {
        this.onMovieListener = onMovieListener;
    }

    public Aggregation getSelectedVideo() {
        // When out of range, e.g. with an empty list, this returns null instead of throwing.
        if (selectedPosition >= 0 && selectedPosition < movies.size()) {
            return movies.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EpisodeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_episode, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int i) {
        holder.name.setText(getCharSequenceOfNumber(i));
        holder.name.setSelected(i == selectedPosition);
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    // Turns 0, 1, ... 25, 26 ... into A, B, ... Z, BA ...
    private String getCharSequenceOfNumber(int number) {
        // Traced: 27 gives remainder 1 and quotient 1, so "B" from the recursion plus "B" makes
        // "BB"; 65 is the character code of 'A'.
        int remainder = number % 26;
        int quotient = number / 26;
        String str = String.valueOf((char) (remainder + 65));
        return quotient > 0 ? getCharSequenceOfNumber(quotient) + str : str;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        private EpisodeViewHolder(View itemView) {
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
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            // With no listener set, clicks leave the selection unchanged. A -1 position from a row
            // being removed is dropped by the bounds check.
            if (onMovieListener != null && position >= 0 && position < movies.size()) {
                int last = selectedPosition;
                selectedPosition = position;
                // Both rows are rebound, so the previous one loses its selected state and the
                // clicked one gains it.
                notifyItemChanged(last);
                notifyItemChanged(position);
                onMovieListener.onMovie(movies.get(position));
            }
        }
    }

    public interface OnMovieListener {

        void onMovie(Aggregation episode);
    }
}
