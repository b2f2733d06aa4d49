/*
 * Shows a numbered playlist with a check mark on the selected entry, inflated from the playlist
 * item layout but reading the same view ids as the subtitle rows. Row clicks go through the
 * ViewHolder to a SubtitleAdapter.OnItemListener, which receives the adapter position. setSelector
 * moves the mark by redrawing two rows.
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
import com.selnolia.control.phone.module.video.bean.PlayListBean;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder>{

    /**
     * Position of the entry that shows the hook; it is compared against each bound position.
     */
    private int selector;
    private SubtitleAdapter.OnItemListener listener;
    private List<PlayListBean.PlaylistBean> beans;

    public PlayListAdapter(List<PlayListBean.PlaylistBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @NonNull
    @Override
    public PlayListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The playlist layout must contain views with the ids subtitle_title and subtitle_hook,
        // which the ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_playlist_item, parent, false);
        return new PlayListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // One-based numbering: position 0 with title "Clip" shows "1.Clip".
        holder.title.setText((position + 1) + "." + beans.get(position).getTitle());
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
            if (listener != null) {
                // The position is read when the click happens, so it reflects any changes to the
                // list since the row was bound.
                int position = getAdapterPosition();
                listener.OnItemClick(position);
            }
        }
    }

    public void setListener(SubtitleAdapter.OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * Saves the old index first so that both the row losing the mark and the row gaining it are
     * redrawn.
     */
    public void setSelector(int selector) {
        int pos = this.selector;
        this.selector = selector;
        notifyItemChanged(pos);
        notifyItemChanged(selector);
    }
}
