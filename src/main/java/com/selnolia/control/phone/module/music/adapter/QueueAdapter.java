/*
 * Backs the play-queue dialog's list, binding each queued track as a group row and any tracks
 * inside a list item as child rows, and keeping a "current" group index in step with playback,
 * drags and removals. The dialog creates it with its refresh layout and device, then feeds it
 * state through setMusicState, setSelectPos, setIsHistory and setShowMode. Drag callbacks (onDrag,
 * onMove, onIdle) collect one gesture's start and end and send a single sort request once the drag
 * ends. onSwipe removes a row both remotely through MusicManager and locally, then tells the
 * dialog.
 */
package com.selnolia.control.phone.module.music.adapter;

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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.phone.module.music.utils.AlbumJudge;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.garrotec.tool.recycle.FilterResult;

public class QueueAdapter extends BaseMusicAdapter<Music, QueueAdapter.QueueViewHolder> {
    private PlayQueueDialog playQueueDialog;
    /**
     * Debounce flag for the remove button; set on click and cleared 500 ms later, so a fast second
     * tap is ignored.
     */
    private boolean isRemoving = false;
    /**
     * Group index last applied by setMusicState, used to size the refresh range when the playing
     * track moves; -1 means none yet.
     */
    private int selectPos = -1;
    private boolean hasMusicImage = true;
    /**
     * True between onDrag and onIdle; while set, setMusicState neither refreshes rows nor moves
     * the selection.
     */
    private boolean isDraging = false;
    private boolean isHistory = false;
    /**
     * First source and latest target of the current drag gesture; both are -1 when no move has
     * happened since the last onIdle.
     */
    private int fromPos = -1;
    private int toPos = -1;
    private SmartRefreshLayout smartRefreshLayout;
    private MusicImageLoader imageLoader;
    private ZcpDevice device;
    /**
     * When an album lookup finishes, rebinds the holder's row, but only if the holder still has a
     * valid adapter position.
     */
    private AlbumJudge judge = new AlbumJudge() {
        @Override
        protected void onLoad(RecyclerView.ViewHolder holder) {
            // A recycled or removed holder reports -1 here, which the range check below rejects.
            int position = holder.getAdapterPosition();
            if(position >= 0 && position < getItemCount()) {
                notifyItemChanged(position);
            }
        }
    };

    public QueueAdapter(PlayQueueDialog activity, SmartRefreshLayout smartRefreshLayout, ZcpDevice device) {
        super();
        this.playQueueDialog = activity;
        this.smartRefreshLayout = smartRefreshLayout;
        this.imageLoader = MusicImageLoader.create(activity.getFragment());
        this.device = device;
    }

    public void release(){
        judge.release();
    }

    public void setShowMode(int mode) {
        // Mode 0 selects the cover-art layout; any other value selects the one-line "title -
        // artist" text layout.
        hasMusicImage = mode == 0;
        notifyDataSetChanged();
    }

    @Override
    protected boolean isGroup(int groupPosition, long itemId) {
        return getGroup(groupPosition).getId() == itemId;
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a group row (see getItemViewType); every other type uses the child
        // layout.
        int layout = (viewType == 0 ? R.layout.item_queue : R.layout.item_queue_child);
        QueueViewHolder holder = new QueueViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A y of -1 from getPositions marks a group row rather than a child.
        return getPositions(position).y == -1 ? 0 : 1;
    }


    @Override
    public void setMusicState(MusicState musicState) {
        // These early returns leave selectPos and groupSelection untouched, so history lists and
        // mid-drag updates never shift the highlight.
        if(isNotChanged(musicState)) return;
        if(isHistory) return;
        int pos = findMusicPosition(musicState.getPlayingMusic());
        if(isDraging) return;
        // The refresh runs from row 0 so earlier rows get their dimming updated; the +2 also
        // reaches the "next track" row below the current one. For example, moving from 3 to 5 in a
        // ten-group queue refreshes rows 0 to 6. When the new position is the last group there is
        // no next row, so +1 is used.
        if(pos < getGroupCount() - 1){
            if(pos != selectPos){
                if(pos > selectPos){
                    notifyItemRangeChanged(0, pos + 2);
                }else {
                    notifyItemRangeChanged(0, selectPos + 2);
                }
            }
        } else if(pos == getGroupCount() - 1){
            if(pos != selectPos){
                if(pos > selectPos){
                    notifyItemRangeChanged(0, pos + 1);
                }else {
                    notifyItemRangeChanged(0, selectPos + 1);
                }
            }
        }
        // groupSelection drives highlighting, dimming and the tip labels in onBindViewHolder.
        groupSelection = pos;
        selectPos = pos;
    }

    /**
     * Sets the selection without notifying, so callers must refresh the rows themselves.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        this.groupSelection = selectPos;
    }

    /**
     * In history mode, tips, remove buttons, the played-row dimming and the selected highlight are
     * all turned off, and setMusicState is ignored.
     */
    public void setIsHistory(boolean isHise){
        this.isHistory = isHise;
    }

    @Override
    protected void onBindViewHolder(QueueViewHolder holder, int groupPosition, int childPosition) {
        super.onBindViewHolder(holder, groupPosition, childPosition);
        boolean isSelect;
        Music music;
        // A child position of -1 means a group row.
        if(childPosition == -1) {
            isSelect = groupPosition == groupSelection;
            music = getGroup(groupPosition);
            if(hasMusicImage) {
                holder.title.setText(music.getTitle());
            }else {
                // getTwoColorText returns null if building the spans throws; the title then keeps
                // whatever text the recycled view held.
                SpannableString spannableString = getTwoColorText(music, isSelect,groupPosition);
                if(spannableString != null) {
                    holder.title.setText(spannableString);
                }
            }

            String extension = music.getDisplayExtension();
            // A display extension of up to three characters is drawn at size 10; four or more
            // shrinks to 8 so it fits.
            if(extension.length() < 4){
                holder.extension.setTextSize(10);
            }else {
                holder.extension.setTextSize(8);
            }
            holder.extension.setText(extension);
            // List items show an expand or collapse arrow matching their state; otherwise a badge
            // appears if the track carries that format flag.
            if(music.isList()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                if(isGroupExpanded(groupPosition)) {
                    holder.expandCollapse.setImageResource(R.drawable.ic_collapse);
                } else {
                    holder.expandCollapse.setImageResource(R.drawable.ic_expand);
                }
            } else if(music.isMQA()) {
                holder.expandCollapse.setVisibility(View.VISIBLE);
                holder.expandCollapse.setImageResource(R.drawable.mqa);
            } else {
                holder.expandCollapse.setVisibility(View.GONE);
            }
            // Unloaded tracks start an album lookup; its completion triggers notifyItemChanged
            // through judge.onLoad.
            if(!music.isLoaded()) {
                judge.load(music, holder);
            }
        }else {
            // A child counts as selected only when both its group and its child index match the
            // selection.
            isSelect = groupPosition == groupSelection && childPosition == childSelection;
            music = getChild(groupPosition, childPosition);
            holder.title.setText(String.format("%s.%s", music.getNumber(), music.getTitle()));
            // The last child gets the bottom connector image so the tree line ends there.
            boolean isLast = childPosition == getChildCount(groupPosition) - 1;
            holder.pre.setImageResource(isLast ? R.drawable.img_sub_pre_bottom : R.drawable.img_sub_pre);
        }
        holder.image.setCornerRadius(music.isSonyMusic() ? 0 : holder.image.getContext().getResources().getDimension(R.dimen.sw_2dp));
        // Tip precedence: history hides it; row 0 reads "played" once playback is past it; then
        // "current"; then "next". With groupSelection 2, row 0 is played, row 2 current, row 3
        // next, others blank. Child rows use their group's position here.
        if(isHistory){
            holder.tvTip.setVisibility(View.GONE);
        }else if(groupPosition == 0 && groupSelection > 0){
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(R.string.played_track);
        }else if(groupPosition > -1 && groupPosition == groupSelection){
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(R.string.current_track);
        }else if(groupSelection > -1 && groupPosition == groupSelection + 1){
            holder.tvTip.setVisibility(View.VISIBLE);
            holder.tvTip.setText(R.string.next_track);
        } else {
            holder.tvTip.setVisibility(View.GONE);
            holder.tvTip.setText("");
        }
        // Groups before the current one are dimmed with a fixed color; others get color state
        // lists whose selected state gives the highlight set just below.
        if(groupPosition < groupSelection && !isHistory){
            holder.title.setTextColor(playQueueDialog.getContext().getResources().getColor(R.color.white20));
            holder.artist.setTextColor(playQueueDialog.getContext().getResources().getColor(R.color.white20));
        }else {
            holder.title.setTextColor(ContextCompat.getColorStateList(playQueueDialog.getContext(), R.color.st_music_title));
            holder.artist.setTextColor(ContextCompat.getColorStateList(playQueueDialog.getContext(), R.color.st_music_subtitle));
        }
        if(isSelect && !isHistory) {
            holder.title.setSelected(true);
            holder.artist.setSelected(true);
        }else {
            holder.title.setSelected(false);
            holder.artist.setSelected(false);
        }
        String artistText = music.getArtist();
        if(!TextUtils.isEmpty(artistText) && hasMusicImage) {
            holder.artist.setText(artistText);
            holder.artist.setVisibility(View.VISIBLE);
        }else {
            holder.artist.setVisibility(View.GONE);
        }

        if(isHistory){
            holder.remove.setVisibility(View.GONE);
        }else {
            holder.remove.setVisibility(View.VISIBLE);
        }
        // The listener captures groupPosition from this bind; onSwipe's range refresh rebinds
        // later rows so their captured positions stay current.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isRemoving){
                    isRemoving = true;
                    onSwipe(groupPosition);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRemoving = false;
                        }
                    }, 500);
                }
            }
        });

        // In cover mode, a stored album art URL is loaded directly; otherwise the image loader
        // resolves the cover for the track.
        if(hasMusicImage) {
            String albumArt = music.getAlbumArt();
            if(!TextUtils.isEmpty(albumArt)) {
                GlideApp.with(playQueueDialog.getContext()).load(albumArt).placeholder(R.drawable.img_track_bg).into(holder.image);
            } else {
                if(imageLoader != null) {
                    imageLoader.music(music).loadAlbum().placeholder(R.drawable.img_track_bg).error(R.drawable.img_track_bg).into(holder.image);
                }
            }
            if(music.getType() == Music.TYPE_WEB) {
                // The source icon is fetched from the device with disk and memory caching off, so
                // each bind requests it again.
                GlideApp.with(playQueueDialog.getContext()).load(getMusicSourceFromIcon(music.getSourceType())).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.icon);
            }else {
                holder.icon.setImageResource(R.drawable.playqueue_coverlogo_internal);
            }
            holder.icon.setVisibility(music.isSonyMusic() ? View.GONE : View.VISIBLE);
        }else {
            if(music.getType() == Music.TYPE_WEB) {
                GlideApp.with(playQueueDialog.getContext()).load(getMusicSourceFromIcon(music.getSourceType())).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerInside().into(holder.image);
            }else {
                holder.image.setImageResource(R.drawable.playqueue_coverlogo_internal);
            }
            holder.icon.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "title - artist" with the title and the rest coloured separately; e.g. "Abc" and "Xy"
     * give "Abc - Xy", with spans over 0–3 and 3–8. Rows before the current one get an extra dim
     * span over the whole text, applied last. Any exception is logged and null is returned.
     */
    private SpannableString getTwoColorText(Music music , boolean isSelect, int pos){
        String text;
        try {
            if(!TextUtils.isEmpty(music.getArtist())){
                text = music.getTitle() + " - " + music.getArtist();
            }else{
                text = music.getTitle();
            }
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(playQueueDialog.getContext(), isSelect && !isHistory ? R.color.playing_music : R.color.item_title_color)), 0, music.getTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(playQueueDialog.getContext(), isSelect  && !isHistory ? R.color.playing_music : R.color.item_subtitle_color)), music.getTitle().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(pos < groupSelection && !isHistory){
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(playQueueDialog.getContext(), R.color.white20)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces only the first group with a matching id, then hands setList a FilterResult listing
     * that index as the only change.
     */
    public void updateMusicInfo(Music music) {
        List<Music> list = getGroupList();
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).getId() == music.getId()) {
                list.set(i, music);
                List<Integer> changes = new ArrayList<>();
                changes.add(i);
                setList(new FilterResult<>(list, new ArrayList<>(), new ArrayList<>(), changes, -1, true));
                break;
            }
        }
    }

    /**
     * Removes the first group with this id from the local list only; no request is sent to
     * MusicManager here.
     */
    public void deleteMusic(int id){
        List<Music> list = getGroupList();
        for(int i = 0 ; i < list.size() ; i++ ){
            if(list.get(i).getId() == id){
                list.remove(i);
                setGroups(list);
                break;
            }
        }
    }

    /**
     * Keeps the selection on the same track: if the current track is moved it goes to toPosition,
     * and if a track is moved onto the current slot the current index takes fromPosition. fromPos
     * keeps only the first source, so moves 2→3 then 3→4 leave fromPos 2 and toPos 4.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        Collections.swap(getList(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if(groupSelection == toPosition){
            groupSelection = fromPosition;
        }else if(groupSelection == fromPosition){
            groupSelection = toPosition;
        }
        if(fromPos == -1){
            fromPos = fromPosition;
        }
        toPos = toPosition;
    }

    /**
     * The size check ignores stale positions, such as a second click on a row that is already
     * gone.
     */
    @Override
    public void onSwipe(int position) {
        if(getList().size() > position) {
            Music music = getGroup(position);
            // The remote queue is asked to remove by id before the local list changes, since the
            // id is read from the row first.
            MusicManager.getAsync().removePlayQueue(music.getId());
            getList().remove(position);
            // Removing a row above the current one shifts the selection up; e.g. current 4,
            // removing 2 gives 3. Removing the current row leaves the index unchanged, so the
            // following track takes its place.
            if(groupSelection - 1 >= position){
                groupSelection --;
            }
            notifyItemRemoved(position);
            // Rebinds every row from the removed slot to the end so tips, dimming and captured
            // click positions follow the shift.
            notifyItemRangeChanged(position, getList().size() - position);
            if(playQueueDialog != null){
                playQueueDialog.onRemove();
            }
        }
    }

    @Override
    public void onDrag(RecyclerView.ViewHolder viewHolder) {
        // Pull-to-refresh and load-more are disabled so dragging a row cannot trigger them.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        isDraging = true;
    }

    @Override
    public void onIdle(RecyclerView.ViewHolder viewHolder) {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Only a drag that actually moved something refreshes rows and sends a sort request. For a
        // move from 5 to 2 in ten rows, rows 2 to 6 are refreshed: start 2, count min(7, 10) − 2 =
        // 5.
        if(isDraging && fromPos != -1){
            int start = Math.min(fromPos, toPos);
            notifyItemRangeChanged(start, Math.min(Math.max(fromPos, toPos) + 2, getItemCount()) - start);
            // One request covers the whole gesture, using the first source and final target
            // instead of each step.
            MusicManager.getAsync().playQueueDragSort(fromPos, toPos);
            fromPos = -1;
            toPos = -1;
        }
        // Cleared even when nothing moved, so setMusicState resumes.
        isDraging = false;
    }

    /**
     * Builds the icon path from the source number and passes it, with the device, to Utils.toUrl.
     */
    private String getMusicSourceFromIcon(int source) {
        String image = "/SystemSettings/getItemSettingIcon?iconName=eversolotrack" + source + ".png";
        return Utils.toUrl(device, image);
    }

    /**
     * Caches each row's views, looked up once per inflated layout so binding does not repeat
     * findViewById.
     */
    class QueueViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView artist;
        private final TextView extension;
        private final ImageView pre;
        private final ImageView expandCollapse;
        private final ImageView remove;
        private final TextView tvTip;
        private final RoundedImageView image;
        private final RoundedImageView icon;

        QueueViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            extension = itemView.findViewById(R.id.extension);
            pre = itemView.findViewById(R.id.pre);
            expandCollapse = itemView.findViewById(R.id.expand_collapse);
            remove = itemView.findViewById(R.id.remove);
            tvTip = itemView.findViewById(R.id.tv_tip);
            image = itemView.findViewById(R.id.image);
            icon = itemView.findViewById(R.id.icon);
        }
    }

}
