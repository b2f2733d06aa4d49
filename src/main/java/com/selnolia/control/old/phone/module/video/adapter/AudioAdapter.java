/*
 * Shows a numbered list of audio track titles, with a check mark on one selected row. Each row's
 * ViewHolder is its own click handler and passes the row's adapter position to the listener given
 * to setListener. setSelector moves the check mark by redrawing only the old and new rows. The
 * list and the starting selection are supplied at construction.
 */
package com.selnolia.control.old.phone.module.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.module.video.bean.Audio;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {

    /**
     * Index of the row whose hook icon is visible; a value outside 0..size-1 leaves every row
     * without a hook.
     */
    private int selector;
    private SubtitleAdapter.OnItemListener listener;
    private List<Audio.SubtitlesBean> beans;

    public AudioAdapter(List<Audio.SubtitlesBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @NonNull
    @Override
    public AudioAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_subtitle_item, parent, false);
        return new AudioAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AudioAdapter.ViewHolder holder, int position) {
        // Rows are numbered from 1, so position 0 with title "Stereo" shows "1.Stereo".
        holder.title.setText((position + 1) + "." + beans.get(position).getTitle());
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
        // The holder itself is the click listener, so the position is looked up at click time
        // rather than captured here.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private ImageView hook;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.subtitle_title);
            hook = (ImageView) itemView.findViewById(R.id.subtitle_hook);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition returns -1 (NO_POSITION) if the row is mid-removal; that
                // value is forwarded unchanged.
                int position = getAdapterPosition();
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(SubtitleAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * The old index is saved before it is overwritten so that both rows rebind; if old and new are
     * equal, the same row is notified twice.
     */
    public void setSelector(int selector) {
        int pos = this.selector;
        this.selector = selector;
        notifyItemChanged(pos);
        notifyItemChanged(selector);
    }
}
