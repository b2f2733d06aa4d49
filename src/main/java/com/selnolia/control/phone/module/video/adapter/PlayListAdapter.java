/*
 * Shows playlist entries as rows numbered from 1 and puts a hook image on the row whose position
 * equals the selector. Taps go to the shared SubtitleAdapter listener as adapter positions.
 * setSelector moves the hook by redrawing just the two affected rows.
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
import com.selnolia.control.phone.module.video.bean.PlayListBean;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {

    private List<PlayListBean.PlaylistBean> beans;
    private SubtitleAdapter.OnItemListener listener;
    /**
     * Selected row index, compared against each bound position to decide whether the hook is
     * visible.
     */
    private int selector;

    public PlayListAdapter(List<PlayListBean.PlaylistBean> beans, int selector) {
        this.beans = beans;
        this.selector = selector;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The playlist_item layout is inflated here, while the holder looks up views by the
        // subtitle_title and subtitle_hook ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 is labelled "1.", position 4 is labelled "5.", and so on.
        holder.title.setText((position + 1) + "." + beans.get(position).getTitle());
        holder.hook.setVisibility(position == selector ? View.VISIBLE : View.GONE);
        // Each bind sets the holder itself as the click handler, so onClick uses whatever row the
        // holder currently shows.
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
                // The position is forwarded as-is, and the listener decides what the index means.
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
        // Notifying only the old and new rows avoids redrawing the whole list when the selection
        // moves.
        notifyItemChanged(old);
        notifyItemChanged(selector);
    }
}
