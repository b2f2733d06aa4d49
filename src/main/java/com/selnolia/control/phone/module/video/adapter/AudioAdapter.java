/*
 * Shows audio tracks as numbered rows, and a hook image marks the one row whose position equals
 * the selector. Taps are passed to the listener as the row's adapter position. setSelector redraws
 * the old and the new row so that the hook moves between them. The row layout and the listener
 * type are the same ones SubtitleAdapter uses.
 */
package com.selnolia.control.phone.module.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.video.bean.Audio;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {

    private List<Audio.SubtitlesBean> beans;
    private SubtitleAdapter.OnItemListener listener;
    /**
     * Index of the row that shows the hook; onBindViewHolder compares each position with it.
     */
    private int selector;

    public AudioAdapter(List<Audio.SubtitlesBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subtitle_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbers are 1-based, so position 0 shows "1." followed by the title.
        holder.title.setText((position + 1) + "." + beans.get(position).getTitle());
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
        // The holder is the click listener and reads its position only when tapped, so a recycled
        // holder reports its current row.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title;
        private ImageView hook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.subtitle_title);
            hook = (ImageView) itemView.findViewById(R.id.subtitle_hook);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Read at click time rather than bind time; it can be RecyclerView.NO_POSITION,
                // which is passed on unchanged.
                int position = getAdapterPosition();
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(SubtitleAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    public void setSelector(int selector) {
        int old = this.selector;
        this.selector = selector;
        // Both rows are refreshed so the old one hides its hook and the new one shows it; if they
        // are equal, the same row is simply refreshed twice.
        notifyItemChanged(old);
        notifyItemChanged(selector);
    }
}
