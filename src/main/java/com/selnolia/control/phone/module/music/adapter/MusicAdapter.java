/*
 * Binds a two-level list of Music items, groups and their children, to RecyclerView rows, with an
 * optional header view placed before them. View type 2 is the header, 0 a group row and 1 a child
 * row, chosen from the y value that getPositions returns. Group rows show the title, an optional
 * number, album art and artist info. Child rows show number, title, artist and a connector image
 * whose shape marks the last child. The base adapter's selection fields decide which titles are
 * drawn selected.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;

/**
 * 音乐适配器
 */
public class MusicAdapter extends BaseMusicAdapter<Music, MusicAdapter.MusicViewHolder> {

    private View header;
    private boolean showNumber;
    private final MusicImageLoader imageLoader;

    public MusicAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment).placeholder(R.drawable.albm_new).error(R.drawable.albm_new);
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    @Override
    protected boolean isGroup(int position, long parentId) {
        // A group matches when its Music id equals parentId.
        return getGroup(position).getId() == parentId;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same header View instance is wrapped each time, so addHeader must be called before
        // the header row is created.
        if (viewType == 2) return new MusicViewHolder(header);
        int resId = viewType == 0 ? R.layout.item_music : R.layout.item_music_child;
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    @Override
    public int getItemCount() {
        // The header adds one row above the base count, so 5 base rows plus a header gives 6.
        return header != null ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && header != null) {
            return 2;
        }
        // A y of -1 means the position has no child index, so it is a group row.
        return getPositions(position).y == -1 ? 0 : 1;
    }

    @Override
    protected void onBindViewHolder(MusicViewHolder holder, int position, int child) {
        super.onBindViewHolder(holder, position, child);
        // A group index of -1 has no Music to bind, so the row keeps only the base binding.
        if (position == -1) return;
        boolean select;
        if (child == -1) {
            select = position == groupSelection;
            Music music = getGroup(position);
            if (showNumber) {
                // With numbering on, number 3 titled Intro shows "3. Intro". Child rows use
                // "3.Intro", with no space.
                holder.title.setText(String.format("%s. %s", music.getNumber(), music.getTitle()));
            } else {
                holder.title.setText(music.getTitle());
            }
            imageLoader.audio(music.getId()).loadAlbum().into(holder.image);
            MusicUtils.setupInfo(holder.artist, music, true);
        } else {
            select = position == groupSelection && child == childSelection;
            Music music = getChild(position, child);
            holder.title.setText(String.format("%s.%s", music.getNumber(), music.getTitle()));
            if (TextUtils.isEmpty(music.getArtist())) {
                holder.artist.setText("");
            } else {
                holder.artist.setText( " - " +music.getArtist());
            }
            // In a group with 4 children, child 3 gets the bottom connector and children 0 to 2
            // get the plain one.
            boolean last = child == getChildCount(position) - 1;
            holder.pre.setImageResource(last ? R.drawable.img_sub_pre_bottom_2 : R.drawable.img_sub_pre_2);
        }
        holder.title.setSelected(select);
        holder.artist.setSelected(select);
    }

    public void addHeader(View header) {
        this.header = header;
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView artist;
        private ImageView image;
        private ImageView pre;

        MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            pre = itemView.findViewById(R.id.pre);
            image = itemView.findViewById(R.id.image);
        }
    }
}
