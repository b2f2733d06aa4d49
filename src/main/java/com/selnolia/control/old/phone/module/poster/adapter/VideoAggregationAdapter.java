/*
 * Lists the videos grouped in one aggregation as letter buttons A, B, C and so on, keeping one
 * selected position. A click moves the selection and rebinds the old and new rows so only one
 * looks selected. It then passes the chosen Aggregation to the OnMovieListener. getSelectedVideo
 * returns the item at the selected position.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;

import java.util.List;

/**
 * @Description 一个聚合多个影片
 */
public class VideoAggregationAdapter extends RecyclerView.Adapter<VideoAggregationAdapter.EpisodeViewHolder> {
    private List<Aggregation> movies;
    private OnMovieListener onMovieListener;
    /**
     * Starts at the first item, so getSelectedVideo returns the first movie before any click. It
     * returns null only when the position is outside the list, as with an empty list.
     */
    private int selectedPosition = 0;

    public VideoAggregationAdapter(List<Aggregation> movies) {
        this.movies = movies;
    }

    public void setOnMovieListener(OnMovieListener onMovieListener) {
        this.onMovieListener = onMovieListener;
    }


    public Aggregation getSelectedVideo() {
        if (selectedPosition >= 0 && selectedPosition < movies.size()) {
            return movies.get(selectedPosition);
        }
        return null;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.old_app_item_episode, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        holder.name.setText(getCharSequenceOfNumber(position));
        holder.name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new ItemListener(holder));
    }

    /**
     * 把序号按 26 进制转换为字母编号（A-Z），超过 25 时使用多位字母
     * @param position 当前的要转换位置
     */
    private String getCharSequenceOfNumber(int position) {
        // 65 is the char code of A, so value picks a letter, and the quotient is converted the
        // same way and put in front. Traced: 25 gives Z; 26 gives value 0 and other 1, so B then
        // A, giving BA; 27 gives BB.
        int value = position % 26;
        int other = position / 26;
        String result = String.valueOf((char)(value + 65));
        if (other > 0) {
            result = getCharSequenceOfNumber(other) + result;
        }
        return result;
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
        public void onClick(View view) {
            int position = holder.getAdapterPosition();
            // The selection changes only when a listener is set. Both the old and new positions
            // are notified, so the old row loses its selected look and the new one gains it,
            // before the listener is called.
            if (onMovieListener != null && position >= 0 && position <= movies.size()) {
                int old = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
                onMovieListener.onMovie(movies.get(position));
            }
        }
    }

    public interface OnMovieListener {
        void onMovie(Aggregation aggregation);
    }
}
