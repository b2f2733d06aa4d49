/*
 * Shows the device's play queue as an expandable list, with one group row per Music item and child
 * rows from getChild beneath groups that are lists. The playing group index is kept in both
 * selectPos and the inherited groupSelection. setMusicState moves it as playback changes, and
 * onMove and onSwipe shift it when rows are dragged or removed, passing those edits on to
 * MusicManager. Between onDrag and onIdle, playback-driven refreshes are skipped and the
 * surrounding SmartRefreshLayout stops pull-to-refresh and load-more. History mode hides the tips,
 * the playing highlight and the remove buttons, and ignores playback updates.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.utils.AlbumJudge;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.FilterResult;

public class QueueAdapterV2  extends BaseMusicAdapter<Music, QueueAdapterV2.QueueViewHolder> {

    /**
     * Set by a remove tap and cleared 500 ms later on the main looper, so a burst of taps in that
     * window removes one row.
     */
    private boolean isRemoving = false;
    private Context context;
    /**
     * Index of the playing group, -1 before anything is set; every method that changes it also
     * writes the same value to groupSelection.
     */
    private int selectPos = -1;
    private SmartRefreshLayout smartRefreshLayout;
    private MusicImageLoader imageLoader;
    /**
     * True for show mode 0, where rows show cover art, a separate artist line and a small source
     * icon. False gives one two-color text line with the source logo in the image slot.
     */
    private boolean hasMusicImage = true;
    /**
     * While true, setMusicState returns before touching the selection, so a playback update cannot
     * repaint or renumber rows mid-drag.
     */
    private boolean isDraging = false;
    private boolean isHistory = false;

    private ZcpDevice device;

    public QueueAdapterV2(BaseFragment fragment, Context context, SmartRefreshLayout smartRefreshLayout, ZcpDevice device) {
        this.context = context;
        this.smartRefreshLayout = smartRefreshLayout;
        // The fragment is used only to create the image loader.
        imageLoader = MusicImageLoader.create(fragment);
        // Used to build device URLs for the source icons of type 3 tracks.
        this.device = device;
    }

    public void release() {
        judge.release();
    }

    /**
     * Any value other than 0 selects the compact text layout, and every row is rebound.
     */
    public void setShowMode(int showMode) {
        hasMusicImage = showMode == 0;
        notifyDataSetChanged();
    }

    /**
     * Sends no notify call, so rows already on screen keep their old highlight until they are
     * rebound.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        groupSelection = selectPos;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    @Override
    protected boolean isGroup(int groupPosition, long position) {
        // A group matches when its Music id equals the given long value.
        return getGroup(groupPosition).getId() == position;
    }


    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Type 0 (group row) inflates item_queue and any other type inflates the indented child
        // layout.
        if (viewType == 0) {
            layout = R.layout.item_queue;
        } else {
            layout = R.layout.item_queue_child;
        }
        return new QueueViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // A y of -1 from getPositions marks a group row, which gets type 0; every child row gets
        // type 1.
        return getPositions(position).y == -1 ? 0 : 1;
    }

    @Override
    public void setMusicState(MusicState state) {
        // Runs only when isNotChanged reports a change. The playing track's group is looked up
        // before the drag check.
        if (!isNotChanged(state)) {
            if (isHistory) {
                return;
            }
            Music music = state.getPlayingMusic();
            int pos = findMusicPosition(music);
            if (isDraging) {
                return;
            }
            if (pos != selectPos) {
                // Repaints adapter positions from 0 to one past the later of the old and new
                // index, so both highlights and the "next" tip update. Example: selectPos 2, pos
                // 5, groupCount 10 gives notifyItemRangeChanged(0, 7). For the last group there is
                // no following row: pos 9, selectPos 4 gives (0, 10).
                if (pos < getGroupCount() - 1) {
                    if (pos > selectPos) {
                        notifyItemRangeChanged(0, pos + 2);
                    } else {
                        notifyItemRangeChanged(0, selectPos + 2);
                    }
                } else if (pos == getGroupCount() - 1) {
                    if (pos > selectPos) {
                        notifyItemRangeChanged(0, pos + 1);
                    } else {
                        notifyItemRangeChanged(0, selectPos + 1);
                    }
                }
            }
            groupSelection = pos;
            selectPos = pos;
        }
    }

    @Override
    protected void onBindViewHolder(QueueViewHolder holder, int groupPosition, int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        boolean selected;
        boolean isLast;
        Music music;
        // A childPosition of -1 marks a group row. Child rows set only the numbered title and the
        // connector image here, and share the rest of the binding below.
        if (childPosition == -1) {
            selected = groupPosition == groupSelection;
            music = getGroup(groupPosition);

            if (hasMusicImage) {
                holder.title.setText(music.getTitle());
            } else {
                // In compact mode, title and artist share one span-colored line. If the builder
                // returns null, setText is not called.
                SpannableString spannableString = getTwoColorText(music, selected, groupPosition);
                if (spannableString != null) {
                    holder.title.setText(spannableString);
                }
            }

            String ext = music.getDisplayExtension();
            // Extensions under four characters use 10sp and longer ones 8sp, e.g. "MP3" at 10sp
            // and "FLAC" at 8sp.
            if (ext.length() < 4) {
                holder.extension.setTextSize(10f);
            } else {
                holder.extension.setTextSize(8f);
            }
            holder.extension.setText(ext);
            // For single tracks the expand/collapse slot shows the MQA badge instead, or is
            // hidden.
            if (music.isList()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                if (isGroupExpanded(groupPosition)) {
                    holder.expandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.ic_expand);
                }
            } else {
                if (music.isMQA()) {
                    holder.expandCollapse.setVisibility(View.VISIBLE);
                    holder.expandCollapse.setImageResource(R.drawable.mqa);
                } else {
                    holder.expandCollapse.setVisibility(View.GONE);
                }
            }
            if (!music.isLoaded()) {
                // Missing info is fetched through AlbumJudge, whose onLoad rebinds the row when it
                // finishes.
                judge.load(music, holder);
            }
        } else {
            selected = groupPosition == groupSelection && childPosition == childSelection;
            music = getChild(groupPosition, childPosition);
            holder.title.setText(String.format("%s.%s", music.getNumber(), music.getTitle()));
            isLast = childPosition == getChildCount(groupPosition) - 1;
            // The last child gets the bottom connector image so the tree line ends there.
            holder.pre.setImageResource(isLast ? R.drawable.img_sub_pre_bottom : R.drawable.img_sub_pre);
        }
        holder.image.setCornerRadius(music.isSonyMusic() ? 0 : context.getResources().getDimension(R.dimen.sw_2dp));
        if (isHistory) {
            holder.tvTip.setVisibility(View.GONE);
        } else {
            // With groupSelection 3, row 0 shows "played", row 3 "current", row 4 "next", and
            // other rows show no tip. Child rows use their group's index, so they show their
            // parent's tip.
            if (groupPosition == 0 && groupSelection > 0) {
                holder.tvTip.setVisibility(View.VISIBLE);
                holder.tvTip.setText(R.string.played_track);
            } else if (groupPosition > -1 && groupPosition == groupSelection) {
                holder.tvTip.setVisibility(View.VISIBLE);
                holder.tvTip.setText(R.string.current_track);
            } else if (groupSelection > -1 && groupPosition == groupSelection + 1) {
                holder.tvTip.setVisibility(View.VISIBLE);
                holder.tvTip.setText(R.string.next_track);
            } else {
                holder.tvTip.setVisibility(View.GONE);
                holder.tvTip.setText("");
            }
        }
        // Rows before the playing one are dimmed to white20. Other rows use color state lists that
        // react to the selected flag set below.
        if (groupPosition < groupSelection && !isHistory) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white20));
            holder.artist.setTextColor(context.getResources().getColor(R.color.white20));
        } else {
            holder.title.setTextColor(ContextCompat.getColorStateList(context, R.color.st_music_title));
            holder.artist.setTextColor(ContextCompat.getColorStateList(context, R.color.st_music_subtitle));
        }
        if (selected && !isHistory) {
            holder.title.setSelected(true);
            holder.artist.setSelected(true);
        } else {
            holder.title.setSelected(false);
            holder.artist.setSelected(false);
        }
        String artist = music.getArtist();
        // In compact mode the artist is already in the title, so the separate line is hidden.
        if (TextUtils.isEmpty(artist) || !hasMusicImage) {
            holder.artist.setVisibility(View.GONE);
        } else {
            holder.artist.setText(artist);
            holder.artist.setVisibility(View.VISIBLE);
        }
        if (isHistory) {
            holder.remove.setVisibility(View.GONE);
        } else {
            holder.remove.setVisibility(View.VISIBLE);
        }
        // The listener captures the group's Music rather than a position and looks it up on tap,
        // so it still removes the right group after moves. An index of -1 is ignored. A tap on a
        // child row removes its whole parent group.
        Music groupMusic = getGroup(groupPosition);
        holder.remove.setOnClickListener(v -> {
            int current = getGroupList().indexOf(groupMusic);
            if (!isRemoving && current >= 0) {
                isRemoving = true;
                onSwipe(current);
                new Handler(Looper.getMainLooper()).postDelayed(() -> isRemoving = false, 500);
            }
        });
        if (hasMusicImage) {
            // Cover order: a non-empty album-art URL through Glide, otherwise MusicImageLoader.
            // Both use img_track_bg while loading.
            String cover = music.getAlbumArt();

            if (!TextUtils.isEmpty(cover)) {
                Glide.with(context).load(cover).placeholder(R.drawable.img_track_bg).into(holder.image);
            } else {
                if (imageLoader != null) {
                    imageLoader.music(music).loadAlbum()
                            .placeholder(R.drawable.img_track_bg)
                            .error(R.drawable.img_track_bg)
                            .into(holder.image);
                }
            }

            int type = music.getType();
            // Type 3 tracks load a source icon from the device with disk and memory caches
            // skipped, so it is fetched on every bind. Other types show the built-in logo.
            if (type == 3) {
                 Glide.with(context).load(getMusicSourceFromIcon(music.getSourceType()))
                         .placeholder(R.drawable.playqueue_coverlogo_d)
                         .diskCacheStrategy(DiskCacheStrategy.NONE)
                         .skipMemoryCache(true)
                         .into(holder.icon);
            } else {
                holder.icon.setImageResource(R.drawable.playqueue_coverlogo_internal);
            }
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            // Compact mode puts the source logo in the main image slot, centered inside, and hides
            // the small icon.
            int type = music.getType();
            if (type == 3) {
                Glide.with(context)
                        .load(getMusicSourceFromIcon(music.getSourceType()))
                        .placeholder(R.drawable.playqueue_coverlogo_d)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerInside()
                        .into(holder.image);
            } else {
                holder.image.setImageResource(R.drawable.playqueue_coverlogo_internal);
            }
            holder.icon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "title - artist", or just the title when the artist is empty. The first span covers
     * the title and the second covers the rest, separator included. Both spans use the playing
     * color when selected outside history. Any exception is printed, and whatever was built so
     * far, possibly null, is returned.
     */
    private SpannableString getTwoColorText(Music data, boolean selected, int pos) {
        SpannableString spannableString = null;
        try {
            String text;
            if (!TextUtils.isEmpty(data.getArtist())) {
                text = data.getTitle() + " - " + data.getArtist();
            } else {
                text = data.getTitle();
            }
            spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, selected && !isHistory ? R.color.playing_music : R.color.item_title_color)), 0, data.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, selected && !isHistory ? R.color.playing_music : R.color.item_subtitle_color)), data.getTitle().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Rows before the playing one get an extra white20 span over the whole text.
            if (pos < groupSelection && !isHistory) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white20)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * On load, rebinds the holder's current adapter position. Holders no longer bound (position
     * -1) or past the end are skipped.
     */
    private AlbumJudge judge = new AlbumJudge() {
        @Override
        protected void onLoad(RecyclerView.ViewHolder holder) {
            int group = holder.getAdapterPosition();
            if (group >= 0 && group < getItemCount()) {
                notifyItemChanged(group);
            }
        }
    };

    /**
     * Replaces the first group with a matching id and passes setList a FilterResult that lists
     * only that index as updated. With no match, nothing happens.
     */
    public void updateMusicInfo(Music data) {
        List<Music> list = getGroupList();
        for (int i = 0; i < list.size(); i++) {
            Music m = list.get(i);
            if (m.getId() == data.getId()) {
                list.set(i, data);
                List<Integer> updateList = new ArrayList<>();
                updateList.add(i);
                setList(new FilterResult<>(list, new ArrayList<>(), new ArrayList<>(), updateList, -1, true));
                break;
            }
        }
    }

    /**
     * Removes the first group with a matching id and resets the groups locally. No MusicManager
     * call is made.
     */
    public void deleteMusic(int id) {
        List<Music> list = getGroupList();
        for (int i = 0; i < list.size(); i++) {
            Music m = list.get(i);
            if (m.getId() == id) {
                list.remove(i);
                setGroups(list);
                break;
            }
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        //交换元素
        Collections.swap(getList(), fromPosition, toPosition);
        //通知移动
        notifyItemMoved(fromPosition, toPosition);
        // Keeps the playing index on the same track after a swap. Playing at 3, dragging 3 to 4
        // gives 4, and dragging 4 to 3 also gives 4.
        if (groupSelection == toPosition) {
            groupSelection = fromPosition;
        } else if (groupSelection == fromPosition) {
            groupSelection = toPosition;
        }
        selectPos = groupSelection;
        // The device queue gets the same from/to pair after the local swap.
        MusicManager.getAsync().playQueueDragSort(fromPosition, toPosition);
    }

    @Override
    public void onSwipe(int position) {
        List<?> list = getList();
        if (list.size() > position) {
            Music m = getGroup(position);
            MusicManager.getAsync().removePlayQueue(m.getId());
            list.remove(position);
            if (groupSelection - 1 >= position) {
                groupSelection--;
                selectPos--;
            }
            notifyItemRemoved(position);
            // Rows after the removed one rebind so their tips and dimming follow the new indices.
            notifyItemRangeChanged(position, list.size() - position);
        }
    }

    @Override
    public void onDrag(RecyclerView.ViewHolder holder) {
        // Turns off pull-to-refresh and load-more for the duration of the drag, and pauses
        // setMusicState through isDraging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        isDraging = true;
    }

    @Override
    public void onIdle(RecyclerView.ViewHolder holder) {
        // Undoes onDrag once the row is released.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        isDraging = false;
    }

    private String getMusicSourceFromIcon(int source) {
        // Appends the source number to the icon name before ".png", and Utils.toUrl turns the path
        // into a URL for this device.
        return Utils.toUrl(device, "/SystemSettings/getItemSettingIcon?iconName=eversolotrack" + source + ".png");
    }

    /**
     * Holds views for both layouts. Group rows use extension and expandCollapse, and child rows
     * use pre.
     */
    static class QueueViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView artist;
        private final TextView extension;
        private final ImageView pre;
        private final ImageView expandCollapse;
        private final ImageView remove;
        private final TextView tvTip;
        private final RoundedImageView image;
        private final RoundedImageView icon;

        QueueViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.title);
            artist = inflate.findViewById(R.id.artist);
            extension = inflate.findViewById(R.id.extension);
            pre = inflate.findViewById(R.id.pre);
            expandCollapse = inflate.findViewById(R.id.expand_collapse);
            remove = inflate.findViewById(R.id.remove);
            tvTip = inflate.findViewById(R.id.tv_tip);
            image = inflate.findViewById(R.id.image);
            icon = inflate.findViewById(R.id.icon);
        }
    }
}
