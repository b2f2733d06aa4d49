/*
 * Lists subtitle choices with a hook on the selected row, and declares the OnItemListener
 * interface through which the video adapters and dialogs here report taps. The first row shows its
 * title alone, and later rows are numbered by their raw position. setSelector refreshes only the
 * previously and newly selected rows, so one hook remains shown.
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
import com.selnolia.control.phone.module.video.bean.Subtitle;

import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.ViewHolder> {

    private List<Subtitle.SubtitlesBean> beans;
    private OnItemListener listener;
    /**
     * Index of the hooked row, given at construction and then replaced by setSelector.
     */
    private int selector;

    public SubtitleAdapter(List<Subtitle.SubtitlesBean> beans, int selector) {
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
        // Labels for positions 0, 1, 2 are "title", "1.title", "2.title", so the first entry goes
        // unnumbered.
        holder.title.setText(position == 0 ? beans.get(position).getTitle() : (position) + "." + beans.get(position).getTitle());
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
        // The holder handles its own clicks and looks up its position only when tapped, which
        // keeps recycled holders correct.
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
                int position = getAdapterPosition();
                // The position can be RecyclerView.NO_POSITION if the holder is not bound at tap
                // time; it is forwarded unchanged.
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callback carrying the tapped row's adapter position; it is also used by the audio, language
     * and playlist adapters.
     */
    public interface OnItemListener {
        void OnItemClick(int position);
    }

    public void setSelector(int selector) {
        int old = this.selector;
        this.selector = selector;
        // Both indices are notified so the hook disappears from the old row and appears on the new
        // one.
        notifyItemChanged(old);
        notifyItemChanged(selector);
    }
}
