/*
 * Binds a flat list of Music to RecyclerView rows, with an optional header view at adapter
 * position 0 that shifts every list index down by one. Each bind converts the adapter position to
 * a list index. It then may draw a section title for runs of equal album or artist and a disc
 * label for runs of equal disc number, and it sets album art, a track number and the favor and
 * menu controls. The value passed to setType chooses which section title is drawn, and the
 * showIcon flag chooses the row layout. onMove swaps list entries while dragging and reports list
 * indexes to an OnMoveListener.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;

import java.util.Collections;

public class MusicAdapterV2 extends BaseOnlineMusicAdapter<Music, MusicAdapterV2.MusicViewHolder> {

    private final MusicImageLoader imageLoader;
    private Context context;
    private boolean showNumber;
    private boolean showIcon = true;//默认显示图标
    private OnMenuClickListener onMenuClickListener;
    private View mHeaderView;
    private boolean showDisk = false;

    public MusicAdapterV2(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment);
        context = fragment.getContext();
    }

    /**
     * This constructor also turns numbering on. The one-argument constructor leaves numbering off
     * and icons on.
     */
    public MusicAdapterV2(BaseFragment fragment, boolean showIcon) {
        imageLoader = MusicImageLoader.create(fragment);
        context = fragment.getContext();
        this.showIcon = showIcon;
        this.showNumber = true;
    }

    /**
     * 0, and any value other than the four constants below, leaves the section title untouched
     * during binding.
     */
    private int type = 0;

    public static final int ALBUM_TYPE_1 = 2;
    public static final int ALBUM_TYPE_2 = 3;

    public static final int ARTIST_TYPE_3 = 4;
    public static final int ARTIST_TYPE_4 = 5;

    public void setType(int sort) {
        this.type = sort;
    }


    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The header row is used only after addHeader has set both isHasHeader and the view.
        if (viewType == 1 && mHeaderView != null) {
            return new MusicViewHolder(mHeaderView);
        }

        // showIcon picks between two row layouts. Holder fields whose id a layout lacks stay null,
        // which is why disk_layout is null-checked during binding.
        if (showIcon) {
            return new MusicViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_music, parent, false));

        } else {
            return new MusicViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_music_noicon, parent, false));
        }


    }

    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 1;
        }

        return 0;
    }


    /**
     * position is an adapter position. With a header, position 3 removes list item 2 but notifies
     * row 3, so the header stays in place.
     */
    public void removeItem(int position) {
        if (position <= -1 || position >= getItemCount()) {
            return;
        }
        if (isHasHeader) {
            getList().remove(position - 1);
        } else {
            getList().remove(position);
        }
        notifyItemRemoved(position);
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (isHasHeader && position == 0) return;

        int index = isHasHeader ? (position - 1) : position;

        // The tag holds the list index, not the adapter position.
        holder.itemView.setTag(index);

        // Falls back to the row's context when the fragment had none at construction. keyIsEmpty
        // and the color lookups below need it.
        if(context == null){context = holder.itemView.getContext();}

        Music music = getItem(index);
        String key;
        switch (type) {
            case ALBUM_TYPE_1:
            case ALBUM_TYPE_2:
                key = keyIsEmpty(music.getAlbum());
                // Only the first row of each run of the same key shows the section title, even
                // when it is rebound. For example, if rows 1 and 2 share album "A", row 1 shows
                // "A" and row 2 hides its title.
                if (index == 0 || !key.equals(keyIsEmpty(getItem(index - 1).getAlbum()))) {
                    holder.tvTitle.setText(key);
                    holder.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTitle.setVisibility(View.GONE);
                }
                break;

            case ARTIST_TYPE_3:
            case ARTIST_TYPE_4:
                key = keyIsEmpty(music.getArtist());
                if (index == 0 || !key.equals(keyIsEmpty(getItem(index - 1).getArtist()))) {
                    holder.tvTitle.setText(key);
                    holder.tvTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTitle.setVisibility(View.GONE);
                }
                break;
        }

        //使用enable开关控制显示或隐藏图标
        if (showIcon) {
            imageLoader.music(music).loadAlbum()
                    .placeholder(R.drawable.img_track_bg)
                    .error(R.drawable.img_track_bg).into(holder.image);

        }

        // Disc labels show only in the icon-free layout. The first row, or a row whose disc number
        // differs from the row above, shows the label with its disc number; the rest hide it.
        if (!showIcon && showDisk) {
            //先判断上一条是否是同一个cd
            if (index == 0 || music.getDiskNumber() != getItem(index - 1).getDiskNumber()) {
                //不是同一个cd
                holder.disk_number.setText(context.getString(R.string.cd_album) + " " + music.getDiskNumber());
                holder.disk_layout.setVisibility(View.VISIBLE);
            } else {
                holder.disk_layout.setVisibility(View.GONE);
            }
        } else {
            if (holder.disk_layout != null) {
                holder.disk_layout.setVisibility(View.GONE);
            }
        }

        if (showNumber && showDisk) {
            // A track without a positive number gets a derived one: index minus the start of its
            // own disc, plus 1. For example, index 12 on a disc starting at 10 shows "3. Title",
            // and on a disc starting at 0 it shows "13. Title".
            if (music.getNumber() < 1) {
                holder.title.setText(String.format("%s. %s", (index - diskStart(index)) + 1, music.getTitle()));
            } else {
                holder.title.setText(String.format("%s. %s", music.getNumber(), music.getTitle()));
            }
        } else {
            holder.title.setText(music.getTitle());
        }
        holder.url.setText(music.getArtist());
        //设置选中状态
        holder.favor.setSelected(music.isFavor());
        MusicUtils.setupAdapterInfo(holder.url, music);
        // The playing highlight compares groupSelection with the adapter position, header
        // included, not with the list index.
        holder.title.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.item_title_color));
        holder.url.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.playing_music) : context.getResources().getColor(R.color.item_subtitle_color));

        // A new listener is set on each bind, so a click acts on this row's current Music.
        holder.favor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls read isSelected before any view change, so both get the toggled
                // value. The rebind below then sets the favor view's selected state from isFavor.
                music.setFavor(!holder.favor.isSelected());
                MusicManager.getAsync().favor(music, !holder.favor.isSelected());
                // The row may have moved or been removed since binding, so its current position is
                // looked up, and NO_POSITION skips the refresh.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    notifyItemChanged(current);
                }
            }
        });

        holder.menu.setOnClickListener(v -> {
            // The menu button gets a Boolean true tag and is then passed, with its holder, to the
            // base long-click handling.
            v.setTag(true);
            onItemLongClick(v, holder);
        });
    }

    /**
     * Null or empty text becomes the "other" string and surrounding spaces are trimmed, so " A "
     * and "A" fall in the same section. context must already be set when this runs.
     */
    public String keyIsEmpty(String text) {
        text = TextUtils.isEmpty(text) ? context.getString(R.string.other) : text;
        return text.trim();
    }

    /**
     * Walks back from index while the row above has the same disc number and returns the first
     * index of that run. With row 9 on disc 1 and rows 10 to 12 on disc 2, index 12 gives 10. Each
     * call costs the length of the run before index.
     */
    private int diskStart(int index) {
        int start = index;
        while (start > 0 && getItem(start - 1).getDiskNumber() == getItem(index).getDiskNumber()) {
            start--;
        }
        return start;
    }


    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public int getItemCount() {
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    /**
     * Only sets state and does not notify the adapter, so callers refresh the list for the header
     * row to appear.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    public void hideHeader() {
    }

    /**
     * Here position is taken as a list index. An index at or past the list size, or any exception
     * from the lookup, gives false.
     */
    @Override
    protected boolean getPlayPosition(int position, long id) {
        try {
            if (position < getList().size()) {
                return getItem(position).getId() == id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    public void setShowDisk(boolean showDisk) {
        this.showDisk = showDisk;
    }

    public void onSwipe(int position) {
    }

    public void onMove(int fromPosition, int toPosition) {

        int from = fromPosition;
        int to = toPosition;
        // Adapter positions become list indexes. With a header, a move involving row 0 maps to -1
        // and is ignored, so the header cannot be moved.
        if (isHasHeader) {
            from = fromPosition - 1;
            to = toPosition - 1;
        }

        //ui中from移动到to
        if (from == -1 || to == -1) return;
        // Only the two entries trade places, so in a move from 2 to 5 the entries between them are
        // not shifted.
        Collections.swap(getList(), from, to);
        // The view is told of the move in adapter positions, while the listener below receives
        // list indexes.
        notifyItemMoved(fromPosition, toPosition);
        if (onMoveListener != null) {
            onMoveListener.onMove(from, to);
        }
    }

    public void onDrag(RecyclerView.ViewHolder viewHolder) {

    }

    public void onIdle(RecyclerView.ViewHolder viewHolder) {
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView url;
        private ImageView image, favor;
        private View mqa;
        private TextView tvTitle;
        private TextView disk_number;
        private View disk_layout;

        private ImageView menu;

        private MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            url = itemView.findViewById(R.id.artist);
            image = itemView.findViewById(R.id.image);
            favor = itemView.findViewById(R.id.favor);
            menu = itemView.findViewById(R.id.menu);
            mqa = itemView.findViewById(R.id.mqa);
            disk_number = itemView.findViewById(R.id.disk_number);
            disk_layout = itemView.findViewById(R.id.disk_layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(Music music);
    }

    //拖拽监听
    public interface OnMoveListener {
        void onMove(int fromPosition, int toPosition);
    }

    private OnMoveListener onMoveListener;

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }
}
