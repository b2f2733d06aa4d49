/*
 * Shows the play queue as a two-level list, in which each top-level Music row may expand into
 * numbered child tracks. Each adapter position splits into a group index and a child index, and a
 * child index of -1 marks a top-level row. That split picks both the layout in getItemViewType and
 * the branch taken in onBindViewHolder. Top-level items whose list flag is not yet known are
 * handed with their holder to an AlbumJudge, whose onLoad callback redraws the row afterwards.
 * updateMusicInfo swaps a group entry by id and pushes the change through setList as a one-row
 * update.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.utils.AlbumJudge;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.FilterResult;

public class QueueAdapter extends BaseMusicAdapter<Music, QueueAdapter.QueueViewHolder> {
    /**
     * Redraws a row once its item has loaded. The range check skips holders that are no longer
     * bound (adapter position -1) or whose position is past the current item count, so
     * notifyItemChanged is only called for a row that exists.
     */
    private AlbumJudge judge = new AlbumJudge() {
        @Override
        protected void onLoad(RecyclerView.ViewHolder vh) {
            int position = vh.getAdapterPosition();
            if (position >= 0 && position < QueueAdapter.this.getItemCount()) {
                QueueAdapter.this.notifyItemChanged(position);
            }
        }
    };

    /**
     * Passes release on to the album judge created with this adapter.
     */
    public void release() {
        judge.release();
    }

    @Override
    protected boolean isGroup(int position, int id) {
        return getGroup(position).getId() == id;
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 (a top-level row) inflates the queue item layout, and any other type
        // inflates the child layout.
        int layoutId = viewType == 0 ? R.layout.old_app_item_queue : R.layout.old_app_item_queue_child;
        View convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new QueueViewHolder(convertView);
    }

    @Override
    public int getItemViewType(int position) {
        // A child index of -1 means the position is a top-level row and gives type 0; child rows
        // give type 1.
        return getPositions(position).y == -1 ? 0 : 1;
    }

    @Override
    protected void onBindViewHolder(QueueViewHolder holder, int position1, int position2) {
        super.onBindViewHolder(holder, position1, position2);
        boolean selected;
        Music item;
        if (position2 == -1) {
            selected = position1 == groupSelection;
            item = getGroup(position1);
            holder.title.setText(item.getTitle());
            String extension = item.getDisplayExtension();
            // Extensions shorter than four characters use size 10 and longer ones use size 8. For
            // example "mp3" gets 10, while "flac" and "SACD" get 8.
            if (extension.length() < 4) {
                holder.extension.setTextSize(10);
            } else {
                holder.extension.setTextSize(8);
            }
            holder.extension.setText(extension);
            // Expandable lists show the collapse or expand icon according to their state, and MQA
            // items reuse the same view for an MQA icon. Every other row sets the view to GONE, so
            // a recycled holder never keeps an icon from an earlier row.
            if (item.isList()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                if (isGroupExpanded(position1)) {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.old_app_ic_expand);
                }
            } else if (item.isMQA()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                holder.expandCollapse.setImageResource(R.drawable.old_app_icon_mqa_list);
            } else {
                holder.expandCollapse.setVisibility(View.GONE);
            }
            // isLoaded stays false until the item's list flag is cached. Until then the judge gets
            // the item and the holder, and it calls onLoad later to redraw this row.
            if (!item.isLoaded()) {
                judge.load(item, holder);
            }
        } else {
            // A child row counts as selected only when both its group index and its child index
            // match the stored selection.
            selected = position1 == groupSelection && position2 == childSelection;
            item = getChild(position1, position2);
            // Child titles are prefixed with the track number, so number 3 and title "Intro" show
            // "3.Intro".
            holder.title.setText(String.format("%s.%s", item.getNumber(), item.getTitle()));
            // The last child of a group gets the bottom connector image, and every other child
            // gets the continuing one.
            boolean isLastChild = position2 == getChildCount(position1) - 1;
            holder.pre.setImageResource(isLastChild ? R.drawable.old_app_img_sub_pre_bottom : R.drawable.old_app_img_sub_pre);
        }
        // Title and artist share one selected state, and it is set on every bind so recycled rows
        // don't keep an old highlight.
        if (selected) {
            holder.title.setSelected(true);
            holder.artist.setSelected(true);
        } else {
            holder.title.setSelected(false);
            holder.artist.setSelected(false);
        }
        // The artist appears as a " - " suffix after the title. A null or empty artist clears the
        // text so a recycled row doesn't show a stale name.
        if (TextUtils.isEmpty(item.getArtist())) {
            holder.artist.setText("");
        } else {
            String artist = " - " + item.getArtist();
            holder.artist.setText(artist);
        }
    }

    /**
     * Replaces the first top-level entry with a matching id, then calls setList with a
     * FilterResult whose update list holds only that index, next to two empty index lists. If no
     * entry matches, nothing changes and no refresh happens.
     */
    public void updateMusicInfo(Music music) {
        List<Music> list = getGroupList();
        for (int i = 0; i < list.size(); i++) {
            Music temp = list.get(i);
            if (temp.getId() == music.getId()) {
                list.set(i, music);
                ArrayList<Integer> update = new ArrayList<>();
                update.add(i);
                FilterResult<Music> result = new FilterResult<Music>(list, new ArrayList<Integer>(), new ArrayList<Integer>(), update, -1, true);
                setList(result);
                break;
            }
        }
    }

    class QueueViewHolder extends RecyclerView.ViewHolder {
        private final TextView title, artist, extension;
        private final ImageView pre, expandCollapse;

        QueueViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            extension = itemView.findViewById(R.id.extension);
            pre = itemView.findViewById(R.id.pre);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
        }
    }
}
