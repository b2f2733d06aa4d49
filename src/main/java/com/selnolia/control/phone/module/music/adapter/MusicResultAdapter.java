/*
 * Lists music search results as groups. Each group is a matched track whose title has the matched
 * characters coloured, and it may be followed by child tracks drawn with a different layout. The
 * base class maps a flat row to a group and child index, where a child index of -1 marks the group
 * row, and getItemViewType and onBindViewHolder both branch on that. Group rows load album art
 * through a MusicImageLoader made from the fragment. Every row lets the user toggle the favourite
 * flag through MusicManager or open the item menu.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.graphics.Color;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;

import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class MusicResultAdapter extends BaseMusicAdapter<MatchOptional<Music>, MusicResultAdapter.MusicResultViewHolder> {

    private final MusicImageLoader imageLoader;

    public MusicResultAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment);
    }


    /**
     * Indexes outside 0 to getItemCount() minus 1 are ignored; otherwise the entry is removed from
     * the backing list and its row is removed from the view.
     */
    public void removeItem(int i) {
        if (i > -1 && i < getItemCount()) {
            getList().remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    protected boolean isGroup(int groupPosition, long id) {
        // A group matches when its result track has the given id.
        return getGroup(groupPosition).getResult().getId() == id;
    }

    @Override
    public MusicResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        int layout = R.layout.item_music;
        if (type != 0) {
            layout = R.layout.item_music_child;
        }
        return new MusicResultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        Point pos = getPositions(position);
        // View type 0 is a group row (child index -1) and 1 is a child row; onCreateViewHolder
        // picks item_music or item_music_child from it.
        return pos.y == -1 ? 0 : 1;
    }

    @Override
    protected void onBindViewHolder(final MusicResultViewHolder holder, final int groupPosition, final int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        Music info;
        if (childPosition == -1) {
            MatchOptional<Music> optional = getGroup(groupPosition);
            info = optional.getResult();
            holder.title.setText(toSpan(info.getTitle(), optional.getKeyName()));
            MusicUtils.setupInfo(holder.artist, info, true);

            imageLoader
                    .music(info)
                    .placeholder(R.drawable.img_track_bg).loadAlbum()
                    .into(holder.image);
        } else {
            info = getChild(groupPosition, childPosition);
            // Child titles read number, dot, title; for example, number 3 and title Intro give
            // 3.Intro.
            holder.title.setText(String.format("%s.%s", info.getNumber(), info.getTitle()));
            // The artist text is cleared explicitly because holders are reused and may still show
            // a previous row's artist.
            if (TextUtils.isEmpty(info.getArtist())) {
                holder.artist.setText("");
            } else {
                holder.artist.setText(" - " + info.getArtist());
            }

            // Only the last child gets the bottom connector image; with 4 children, child 3 does.
            boolean lastItem = childPosition == (getChildCount(groupPosition) - 1);
            holder.pre.setImageResource(lastItem ? R.drawable.img_sub_pre_bottom_2 : R.drawable.img_sub_pre_2);
        }
        holder.favor.setSelected(info.isFavor());
        // Tapping the menu icon goes through the same onItemLongClick handling as a long-press.
        holder.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClick(v, holder);
            }
        });
        Music finalInfo = info;
        holder.favor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's state before the tap is flipped: if it was selected, the track is
                // marked not favourite and MusicManager is asked to store false. Rebinding the row
                // then redraws the icon from isFavor.
                finalInfo.setFavor(!holder.favor.isSelected());
                MusicManager.getAsync().favor(finalInfo, !holder.favor.isSelected());
                // The holder's current adapter position is used because the position captured at
                // bind can be out of date after inserts or removals; a holder no longer in the
                // list is skipped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position);
                }
            }
        });
    }

    class MusicResultViewHolder extends RecyclerView.ViewHolder {

        private TextView title, artist;
        private ImageView image, pre, menu, favor;

        MusicResultViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            image = itemView.findViewById(R.id.image);
            pre = itemView.findViewById(R.id.pre);
            menu = itemView.findViewById(R.id.menu);
            favor = itemView.findViewById(R.id.favor);
        }
    }

    private SpannableString toSpan(String text, KeyName keyName) {
        SpannableString spannableString = new SpannableString(text);
        // Each KeyArray gives a start and a count, and the characters from start up to start plus
        // count are coloured; for example, start 2 and count 3 colour characters 2 to 4. Null key
        // arrays leave the text plain.
        Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null) {
            for (KeyArray keyArray : keyArrays) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")), keyArray.getStart(), keyArray.getStart() + keyArray.getCount(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

}
