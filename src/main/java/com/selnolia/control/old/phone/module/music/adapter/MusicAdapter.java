/*
 * Binds an expandable track list: each group is a Music, and a group that is a list can expand
 * into numbered child tracks drawn with connector art. Group rows show the title, the artist, an
 * extension badge sized to its length and one trailing icon whose meaning depends on the track.
 * The row that matches the stored group and child selection is marked selected. showNumber adds
 * the track number in front of group titles.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.Music;

public class MusicAdapter extends BaseMusicAdapter<Music, MusicAdapter.MusicViewHolder> {

    /**
     * Read only at bind time; the setter does not refresh any rows, so rows already bound keep
     * their old title until they are rebound.
     */
    private boolean showNumber;

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    @Override
    protected boolean isGroup(int groupPosition, int id) {
        Music music = getGroup(groupPosition);
        return music.getId() == id;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int layoutId;
        if (i == 0) {
            layoutId = R.layout.old_app_item_music;
        } else {
            layoutId = R.layout.old_app_item_music_child;
        }
        return new MusicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    /**
     * Returns 0 for group rows (y of -1) and 1 for children, the two values onCreateViewHolder
     * maps to the full and child layouts.
     */
    @Override
    public int getItemViewType(int position) {
        if (getPositions(position).y == -1) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onBindViewHolder(@NonNull MusicViewHolder holder, int groupPosition, int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        boolean isSelection;
        if (childPosition == -1) {
            isSelection = groupPosition == groupSelection;
            Music music = getGroup(groupPosition);
            if (showNumber) {
                // With showNumber on, a track numbered 7 titled "Intro" shows as "7. Intro".
                holder.title.setText(String.format("%s. %s", music.getNumber(), music.getTitle()));
            } else {
                holder.title.setText(music.getTitle());
            }
            holder.artist.setText(music.getArtist());
            String extension = music.getDisplayExtension();
            // Extensions shorter than 4 characters use size 12 ("MP3"); longer ones use 10
            // ("FLAC").
            if (extension.length() <4){
                holder.extension.setTextSize(12);
            }else {
                holder.extension.setTextSize(10);
            }
            holder.extension.setText(extension);
            // The same icon view shows the expand or collapse arrow for list tracks and an MQA
            // badge for MQA tracks that are not lists; otherwise it is hidden. A list track that
            // is also MQA shows the arrow.
            if (music.isList()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                if (isGroupExpanded(groupPosition)) {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_expand);
                }
            } else {
                if (music.isMQA()){
                    holder.expandCollapse.setVisibility(View.VISIBLE);
                    holder.expandCollapse.setImageResource(R.drawable.old_app_icon_mqa_list);
                }else {
                    holder.expandCollapse.setVisibility(View.GONE);
                }
            }
        } else {
            isSelection = groupPosition == groupSelection && childPosition == childSelection;
            Music music = getChild(groupPosition, childPosition);
            // Child titles have no space after the number, as in "3.Song". An empty artist is set
            // to blank text rather than hidden.
            holder.title.setText(String.format("%s.%s", music.getNumber(), music.getTitle()));
            if (TextUtils.isEmpty(music.getArtist())) {
                holder.artist.setText("");
            } else {
                holder.artist.setText(" - " + music.getArtist());
            }
            // Only the final child of the group gets the bottom-ending connector.
            boolean isLastChild = childPosition == getChildCount(groupPosition) - 1;
            holder.pre.setImageResource(isLastChild ? R.drawable.old_app_img_sub_pre_bottom_2 : R.drawable.old_app_img_sub_pre_2);
        }
        holder.title.setSelected(isSelection);
        holder.artist.setSelected(isSelection);
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView artist;
        private TextView extension;
        private ImageView pre;
        private final ImageView expandCollapse;

        MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            extension = itemView.findViewById(R.id.extension);
            pre = itemView.findViewById(R.id.pre);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
        }
    }
}
