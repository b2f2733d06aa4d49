/*
 * Binds source browser rows of three kinds: a back entry, a folder, or a video file, each with its
 * own icon and title. Each bind first hides the favor and menu views and clears the icon, so a
 * recycled row carries nothing over. It then picks the kind from the item's flags. For video file
 * rows, a click on the menu view is passed to onItemLongClick together with the row's holder.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SourceVideoBean;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

public class PosterDirectoryAdapter extends BaseRecyclerAdapter<SourceVideoBean.DataBean, PosterDirectoryAdapter.DirectoryViewHolder> {
    private Handler mHandler = new Handler();

    @NonNull
    @Override
    public DirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_folder_music, viewGroup, false);
        DirectoryViewHolder holder = new DirectoryViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DirectoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The shared views are reset first because holders are reused for rows of any kind.
        holder.favor.setVisibility(View.GONE);
        holder.menu.setVisibility(View.GONE);
        holder.icon.setImageDrawable(null);
        SourceVideoBean.DataBean directory = getItem(position);
        // isBackup is checked first, so an item with both flags set shows as a back entry.
        if (directory.isBackup) {
            holder.title.setText(R.string.back);
            holder.artist.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.music_ku_add_back2);
        } else if (directory.isDirectory) {
            holder.title.setText(directory.getName());
            holder.artist.setVisibility(View.GONE);
            holder.icon.setImageResource(R.drawable.folder_icon_card_file_folder);
        } else {
            // Any item that is neither a back entry nor a directory is shown as a video file.
            holder.icon.setImageResource(R.drawable.folder_file_icon_video);
            holder.title.setText(directory.getName());
            holder.artist.setVisibility(View.GONE);
            holder.menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu click is handled as a long click on the row, using the holder
                    // captured at bind time.
                    onItemLongClick(v,holder);
                }
            });
        }
    }

    /**
     * Holds the views of item_folder_music; the icon comes from the view with id image.
     */
    class DirectoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView artist;
        private ImageView pre;
        private ImageView icon;
        private ImageView favor;
        private ImageView menu;

        DirectoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            artist = (TextView) itemView.findViewById(R.id.artist);
            pre = (ImageView) itemView.findViewById(R.id.pre);
            icon = (ImageView) itemView.findViewById(R.id.image);
            favor = (ImageView) itemView.findViewById(R.id.favor);
            menu = (ImageView) itemView.findViewById(R.id.menu);
        }
    }
}
