/*
 * Shows a list of subtitle track titles with a check mark on the selected one, numbering every row
 * except the first. It also declares OnItemListener, the row-click callback that the other
 * adapters and both dialogs use. Each row's ViewHolder forwards the adapter position to that
 * listener, and setSelector redraws the previous and new selected rows.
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
import com.selnolia.control.phone.module.video.bean.Subtitle;

import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleAdapter.ViewHolder> {

    private int selector;
    private OnItemListener listener;
    private List<Subtitle.SubtitlesBean> beans;

    public SubtitleAdapter(List<Subtitle.SubtitlesBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_subtitle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 shows only its title, while position 3 with title "Chinese" shows
        // "3.Chinese".
        holder.title.setText(position == 0 ? beans.get(position).getTitle() : (position + "." + beans.get(position).getTitle()));
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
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
            // Clicks are ignored until setListener has been called.
            if (listener != null) {
                int position = getAdapterPosition();
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Shared click callback: it receives the clicked row's adapter position.
     */
    public interface OnItemListener {
        void OnItemClick(int position);
    }

    /**
     * Notifies both the old and new positions so that the hook disappears from one row and appears
     * on the other.
     */
    public void setSelector(int selector) {
        int pos = this.selector;
        this.selector = selector;
        notifyItemChanged(pos);
        notifyItemChanged(selector);
    }
}
