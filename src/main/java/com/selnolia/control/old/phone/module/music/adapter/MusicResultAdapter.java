/*
 * Binds search results, where each group is a MatchOptional wrapping a Music, and draws each title
 * with its matched character ranges in green. Group and child rows use the same two layouts and
 * type scheme as the plain track list, and list tracks expand into numbered children. The
 * extension badge is sized the same way as in the plain track list, but there is no MQA badge.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.Music;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class MusicResultAdapter extends BaseMusicAdapter<MatchOptional<Music>, MusicResultAdapter.MusicResultViewHolder> {

    /**
     * Compares the id of the wrapped result, not of the MatchOptional itself.
     */
    @Override
    protected boolean isGroup(int groupPosition, int id) {
        MatchOptional<Music> optional = getGroup(groupPosition);
        return optional.getResult().getId() == id;
    }

    @NonNull
    @Override
    public MusicResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int layoutId;
        if (i == 0) {
            layoutId = R.layout.old_app_item_music;
        } else {
            layoutId = R.layout.old_app_item_music_child;
        }
        return new MusicResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    /**
     * Type 0 for group rows (y of -1) and 1 for children, matching the layouts chosen in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (getPositions(position).y == -1) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onBindViewHolder(@NonNull MusicResultViewHolder holder, int groupPosition, int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        if (childPosition == -1) {
            MatchOptional<Music> optional = getGroup(groupPosition);
            Music music = optional.getResult();
            // The match's key name supplies the ranges to highlight; the artist is shown without
            // highlighting.
            holder.title.setText(toSpan(music.getTitle(), optional.getKeyName()));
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
            // Results that are not lists hide the icon entirely.
            if (music.isList()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                if (isGroupExpanded(groupPosition)) {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_expand);
                }
            } else {
                holder.expandCollapse.setVisibility(View.GONE);
            }
        } else {
            Music music = getChild(groupPosition, childPosition);
            // Child titles have no space after the number, as in "3.Song", and an empty artist
            // becomes blank text.
            holder.title.setText(String.format("%s.%s", music.getNumber(), music.getTitle()));
            if (TextUtils.isEmpty(music.getArtist())) {
                holder.artist.setText("");
            } else {
                holder.artist.setText(" - " + music.getArtist());
            }
            // The last child of the group gets the bottom-ending connector.
            boolean isLastChild = childPosition == getChildCount(groupPosition) - 1;
            holder.pre.setImageResource(isLastChild ? R.drawable.old_app_img_sub_pre_bottom_2 : R.drawable.old_app_img_sub_pre_2);
        }
    }

    // Highlights the matched parts of the title
    private SpannableString toSpan(String title, KeyName keyName) {
        SpannableString span = new SpannableString(title);
        Stack<KeyArray> arrays = keyName.getKeyArrays();
        // A null stack of key arrays leaves the title uncolored.
        if (arrays != null) {
            for (KeyArray array : arrays) {
                // Each KeyArray colors count characters from start, the range [start, start +
                // count); start 2 with count 3 colors characters 2 to 4. INCLUSIVE_EXCLUSIVE
                // extends the color to text inserted at the range start but not to text inserted
                // at its end.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")), array.getStart(), array.getStart() + array.getCount(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    class MusicResultViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView artist;
        private TextView extension;
        private final ImageView expandCollapse;
        private ImageView pre;

        MusicResultViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            extension = itemView.findViewById(R.id.extension);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
            pre = itemView.findViewById(R.id.pre);
        }
    }

}
