/*
 * Lays out the online home screen as a vertical list of section rows, optionally preceded by one
 * header view, where each row is one top-level entry. getItemViewType picks a layout per entry.
 * onBindViewHolder fills the row and, when section data was stored for that entry index through
 * setHomeAdapterData, nests a child RecyclerView showing a capped slice of that section's entries.
 * Entry indices with no section data are recorded through setHomeAdapterNullData so their rows
 * collapse. While a header is shown, adapter positions are entry indices plus one, and every
 * notify call applies that offset.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.utils.MyStaggeredGridLayoutManager;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OnlineHomeEntriesAdapter extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeEntriesAdapter.OnlineHomeEntriesViewHolder> {
    /**
     * The single header view, set by addHeader and reused as the header row's itemView.
     */
    private View mHeaderView;
    private OnItemEntriesGrideClickListener onItemEntriesGrideClickListener;
    private OnItemPlayMusicListener onItemPlayMusicListener;
    private OnMoreClickListener onMoreClickListener;
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;
    /**
     * Section data keyed by entry index (header not counted), filled by setHomeAdapterData and
     * read during binding and by updateTrack.
     */
    private HashMap<Integer, OnlineRootBean> adapterMap = new HashMap<>();
    /**
     * Entry indices known to have no section entries; rows for them show no nested list and may
     * show their image instead.
     */
    private List<Integer> mGoneRlList = new ArrayList<>();
    /**
     * When true, position 0 is the header and every entry sits one position later;
     * getItemViewType, onBindViewHolder, getItemCount and the notify calls all depend on this
     * flag.
     */
    private boolean isHasHeader = false;
    /**
     * Track-list adapters created during binding are kept here, minus those replaced when a row
     * rebinds, so that setMusicState reaches all of them.
     */
    private List<OnlineEntriesAdapter> onlineEntriesGrideAdapters = new ArrayList<>();
    /**
     * One decoration instance shared by the horizontal rows; binding removes it before adding it,
     * so a reused row does not hold it twice.
     */
    private final SpaceItemDecoration spaceItemDecoration;

    public OnlineHomeEntriesAdapter(Context context) {
        this.isHasHeader = false;
        spaceItemDecoration = new SpaceItemDecoration(context, 10, 1);
    }

    @NonNull
    @Override
    public OnlineHomeEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Type 3 wraps the one header view instead of inflating; lookups in the holder run against
        // the header view and may find nothing, which is harmless because binding returns before
        // touching them.
        if (viewType == 3) {// header
            return new OnlineHomeEntriesViewHolder(mHeaderView);
        } else if (viewType == 1 || viewType == 2 || viewType == 4) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_home_entries_tracks, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_home_entries, viewGroup, false);
        }
        return new OnlineHomeEntriesViewHolder(view);
    }

    /**
     * Checks run in order and the first match wins: playlist, album, mix or Idagio entries give 1,
     * contains holding "content:genres" gives 2, "content:moods" gives 4, a title equal to "Moods
     * & Activities" or containing "Genres" gives 2, anything else 0. For example, an entry with
     * null contains and the title "Moods & Activities" gets 2, not 4. Takes an adapter position,
     * so binding passes the raw position.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && (position == 0)) {
            return 3;
        }
        int entriesPosition = position;
        if (isHasHeader) {
            entriesPosition = position - 1;
        }
        if (getItem(entriesPosition).isPlaylist() || getItem(entriesPosition).isAlbum() || getItem(entriesPosition).isMix() || getItem(entriesPosition).isIdagio()) {
            return 1;
        } else if (getItem(entriesPosition).getContains() != null && getItem(entriesPosition).getContains().contains("content:genres")) {
            return 2;
        }else if (getItem(entriesPosition).getContains() != null && getItem(entriesPosition).getContains().contains("content:moods")) {
            return 4;
        }else  if (getItem(entriesPosition).getTitle() != null && (getItem(entriesPosition).getTitle().equals("Moods & Activities") || getItem(entriesPosition).getTitle().contains("Genres"))) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 设置首页适配器数据
     */
    public void setHomeAdapterData(int position, OnlineRootBean data) {
        List<OnlineRootBean.ContentBean.EntriesBean> entries = data.getContent().getEntries();
        if (entries == null || entries.size() == 0) {
            setHomeAdapterNullData(position);
        } else {
            adapterMap.put(position, data);
            notifyItemChanged(isHasHeader ? position + 1 : position);
        }
    }

    /**
     * Forgets both stored sections and empty markers without notifying, so rows keep their current
     * look until they rebind.
     */
    public void clearAdapterMap(){
        adapterMap.clear();
        mGoneRlList.clear();
    }

    /**
     * Marks an index only once, so repeated calls do not notify again. The index is an entry
     * index, so the header is not counted.
     */
    public void setHomeAdapterNullData(int position) {
        if (!mGoneRlList.contains(position)) {
            mGoneRlList.add(position);
            notifyItemChanged(isHasHeader ? position + 1 : position);
        }
    }

    /**
     * Reports no row as playing, whatever the index and id.
     */
    @Override
    protected boolean getPlayPosition(int position, int id) {
        return false;
    }

    /**
     * Binds in a fixed order: title and subtitle, optional image, then the nested section chosen
     * by view type and by whether section data exists, and last the more-button handler. Holders
     * are reused across rows, so each path sets the visibility it needs.
     */
    @Override
    public void onBindViewHolder(@NonNull OnlineHomeEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int entriesPosition = position;
        if (isHasHeader && (position == 0)) {
            // The header row gets only what super.onBindViewHolder does.
            return;
        } else {
            if (isHasHeader) {
                entriesPosition = position - 1;
            }
        }
        // The tag carries the entry index, not the adapter position.
        holder.itemView.setTag(entriesPosition);
        Context context = holder.rl_content.getContext();
        OnlineRootBean.ContentBean.EntriesBean listBean = getItem(entriesPosition);
        // Captured for the track-list click handler, which reads the parent entry back from the
        // list by this index.
        final int audioListPosition = entriesPosition;
        // Reset first because holders are reused; later branches turn it back on where a row has
        // more to show.
        holder.more.setVisibility(View.GONE);
        holder.title.setText(listBean.getTitle());
        String listBeanUrl = listBean.getUrl();
        // An entry with no url gets the disabled text color.
        holder.title.setTextColor(TextUtils.isEmpty(listBeanUrl) ? context.getResources().getColor(R.color.old_app_txt_disable) : context.getResources().getColor(R.color.old_app_white));
        try {
            // The subtitle falls back in order: artist title, then the formatted duration plus two
            // spaces when the duration is positive, then the caption. With no artist and a
            // duration of 200, the duration text is used and the caption ignored, since s is no
            // longer empty. Any exception leaves url as the previous bind set it.
            String s = "";
            if (listBean.getArtist() != null) {
                s = listBean.getArtist().getTitle();
            }
            int duration = listBean.getDuration();
            if (TextUtils.isEmpty(s) && duration > 0) {
                s = Utils.secondToTime(duration) + "  " + s;
            }
            if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(listBean.getCaption())) {
                s = listBean.getCaption();
            }
            holder.url.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            holder.url.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<OnlineRootBean.ImagesBean> images = listBean.getImages();
        // Clears a bitmap left over from the row this holder showed before.
        holder.image.setImageBitmap(null);
        // An image appears only for mix entries or entries marked empty, and only when images
        // exist; mixes get the track placeholder, others the album placeholder.
        if ((listBean.isMix() && images != null) || (mGoneRlList.contains(entriesPosition) && images != null)) {
            holder.image.setVisibility(View.VISIBLE);
            if (listBean.isMix()) {
                Glide.with(context).load(OnlineUtils.findDirectoryImage(images, 100, false)).placeholder(R.drawable.old_app_img_track_bg).error(R.drawable.old_app_img_track_bg).into(holder.image);
            } else {
                Glide.with(context).load(OnlineUtils.findDirectoryImage(images, 100, false)).placeholder(R.drawable.old_app_img_album_bg).error(R.drawable.old_app_img_album_bg).into(holder.image);
            }
        } else {
            holder.image.setVisibility(View.GONE);
        }

        if (listBean.isIdagio()) {
            holder.tv_more.setVisibility(View.GONE);
        }
        // A mix row shows "MIX" as subtitle and nothing beneath, overriding the subtitle set
        // above.
        if (listBean.isMix()) {
            holder.url.setText("MIX");
            holder.url.setVisibility(View.VISIBLE);
            holder.more.setVisibility(View.GONE);
            holder.rl_content.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
        } else {
            // Rows marked empty or lacking a url show no nested list; their more button appears
            // only if they have a url.
            if (mGoneRlList.contains(entriesPosition) || TextUtils.isEmpty(listBeanUrl)) {
                if (holder.rl_content.getVisibility() == View.VISIBLE) {
                    holder.rl_content.setVisibility(View.GONE);
                }
                holder.more.setVisibility(TextUtils.isEmpty(listBeanUrl) ? View.GONE : View.VISIBLE);
            } else {
                // Looked up by entry index; any missing link from root to entries leaves entries
                // null and takes the last branch.
                final OnlineRootBean onlineRootBean = adapterMap.get(entriesPosition);
                OnlineRootBean.ContentBean contentBean = null;
                if(onlineRootBean!=null){
                    contentBean = onlineRootBean.getContent();
                }
                List<OnlineRootBean.ContentBean.EntriesBean> entries = null;
                if (contentBean != null) {
                    entries = contentBean.getEntries();
                }
                if (entries != null) {
                    // Type 1 shows a vertical track list of at most 5 entries.
                    if (getItemViewType(position) == 1) {
                        holder.rl_content.setVisibility(View.VISIBLE);
                        holder.rl_content.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        onlineEntriesGrideAdapters.remove(holder.rl_content.getAdapter());
                        OnlineEntriesAdapter adapter = new OnlineEntriesAdapter();
                        onlineEntriesGrideAdapters.add(adapter);
                        holder.rl_content.setAdapter(adapter);
                        // subList is a view of the stored entries, not a copy. With 7 entries the
                        // first 5 show and the more controls appear; with 3 all show and the
                        // controls hide; an empty section shows nothing but keeps them visible.
                        adapter.setList(entries.subList(0, Math.min(5, entries.size())));
                        final OnlineRootBean.ContentBean finalContentBean = contentBean;
                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                            @Override
                            public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                                // The parent top-level entry is read at tap time by the captured
                                // index.
                                OnlineRootBean.ContentBean.EntriesBean pmixBean = getList().get(audioListPosition);
                                if (pmixBean.isMix()) {
                                    pmixBean.setPagination(finalContentBean.getPagination());
                                    pmixBean.setBehaviour(onlineRootBean.getBehaviour());
                                }
                                // Both listeners are called without a null check, so both must be
                                // set before a track is tapped; the play listener runs first.
                                onItemPlayMusicListener.onItemPlayMusic(pmixBean, list, position);
                                onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                            }
                        });
                        adapter.setOnMenuClickListener(onMenuClickListener);
                        holder.more.setVisibility(entries.size() > 5 || entries.size() == 0 ? View.VISIBLE : View.GONE);
                        holder.tv_more.setVisibility(entries.size() > 5 || entries.size() == 0 ? View.VISIBLE : View.GONE);
                    } else if (getItemViewType(position) == 2 || getItemViewType(position) == 4) {//细分
                        holder.rl_content.setVisibility(View.VISIBLE);
                        // Types 2 and 4 both use the genres adapter in a horizontal staggered grid
                        // of 2 rows with at most 25 tiles. Each bind creates a new manager and
                        // overwrites the shared field, so the field holds only the latest one.
                        myStaggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                        holder.rl_content.setLayoutManager(myStaggeredGridLayoutManager);
                        OnlineGenresAdapter adapter = new OnlineGenresAdapter();
                        holder.rl_content.setAdapter(adapter);
                        adapter.setList(entries.subList(0, Math.min(25, entries.size())));

                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                            @Override
                            public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                                onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                            }
                        });
                        holder.more.setVisibility(entries.size() > 25 || entries.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        // Any other type shows a horizontal row of at most 10 entries.
                        holder.rl_content.setVisibility(View.VISIBLE);
                        holder.rl_content.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        OnlineEntriesGrideAdapter adapter = new OnlineEntriesGrideAdapter();
                        holder.rl_content.removeItemDecoration(spaceItemDecoration);
                        holder.rl_content.addItemDecoration(spaceItemDecoration);
                        holder.rl_content.setAdapter(adapter);
                        adapter.setList(entries.subList(0, Math.min(10, entries.size())));
                        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                            @Override
                            public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                                onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                            }
                        });
                        adapter.setOnMenuClickListener(onMenuClickListener);
                        holder.more.setVisibility(entries.size() > 10 || entries.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // No section data yet: the nested list and tv_more hide, tv_more only if this
                    // layout has it. Only Idagio entries show the more button; others keep it
                    // hidden from the reset above.
                    holder.rl_content.setVisibility(View.GONE);
                    if (holder.tv_more != null) {
                        holder.tv_more.setVisibility(View.GONE);
                    }
                    if( listBean.isIdagio()) {
                        holder.more.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Replaced on every bind. It passes the whole top-level list and the position this bind
        // received, which counts the header, and does nothing when no listener is set.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMore(holder.itemView, getList(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra position for the header while it is shown.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    /**
     * Neither addHeader nor hideHeader notifies, so positions shift only once the caller refreshes
     * the adapter.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        this.mHeaderView = headerView;
    }

    public void hideHeader() {
        isHasHeader = false;
    }

    public void setOnItemEntriesGrideClickListener(OnItemEntriesGrideClickListener onItemEntriesGrideClickListener) {
        this.onItemEntriesGrideClickListener = onItemEntriesGrideClickListener;
    }

    public void setOnItemPlayMusicListener(OnItemPlayMusicListener onItemPlayMusicListener){
        this.onItemPlayMusicListener = onItemPlayMusicListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void updateTrack(String trackUrl, ActionsBean actionsBean){
        // Sets actionsBean on the first section entry whose url equals trackUrl, then refreshes
        // that section's row and the top-level row whose own url matches. Every section entry
        // must have a non-null url.
        // The whole scan stops at the first stored section that has no entries.
        Set<Integer> keySet = adapterMap.keySet();
        for(int key : keySet){
            OnlineRootBean onlineRootBean = adapterMap.get(key);
            OnlineRootBean.ContentBean contentBean = null;
            if(onlineRootBean!=null){
                contentBean = onlineRootBean.getContent();
            }
            List<OnlineRootBean.ContentBean.EntriesBean> entries = null;
            if (contentBean != null) {
                entries = contentBean.getEntries();
            }
            if(entries == null){
               return;
            }
            for(int i=0; i< entries.size(); i++){
                if(entries.get(i).getUrl().equals(trackUrl)){
                    entries.get(i).setActionsBean(actionsBean);
                    notifyItemChanged(isHasHeader ? key + 1 : key);
                    // Top-level entries with a null url are skipped here, and only the first
                    // top-level match is refreshed.
                    for(int a=0; a< getList().size(); a++){
                        OnlineRootBean.ContentBean.EntriesBean bean = getList().get(a);
                        if(bean.getUrl() != null && bean.getUrl().equals(trackUrl)){
                            notifyItemChanged(isHasHeader ? a + 1 : a);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Holds the manager from the latest staggered-grid bind; attach and detach of any row, not
     * only grid rows, update it.
     */
    private MyStaggeredGridLayoutManager myStaggeredGridLayoutManager;
    @Override
    public void onViewDetachedFromWindow(@NonNull OnlineHomeEntriesAdapter.OnlineHomeEntriesViewHolder holder) {
        if(myStaggeredGridLayoutManager!=null)
            myStaggeredGridLayoutManager.setViewDetached(false);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull OnlineHomeEntriesAdapter.OnlineHomeEntriesViewHolder holder) {
        if(myStaggeredGridLayoutManager!=null)
            myStaggeredGridLayoutManager.setViewDetached(true);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void setMusicState(MusicState musicState) {
        super.setMusicState(musicState);
        // Forwarded to every track-list adapter still kept.
        for (OnlineEntriesAdapter adapter : onlineEntriesGrideAdapters) {
            adapter.setMusicState(musicState);
        }
    }

    /**
     * Views looked up once per inflated row; a field is null when the layout lacks that id, which
     * the tv_more null check allows for.
     */
    class OnlineHomeEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView url;
        private ImageView image;
        private LinearLayout more;
        private RecyclerView rl_content;
        private TextView tv_more;

        private OnlineHomeEntriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.more);
            url = itemView.findViewById(R.id.url);
            image = itemView.findViewById(R.id.image);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Receives taps on nested items, with the nested list and the tapped index in it.
     */
    public interface OnItemEntriesGrideClickListener {
        void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    /**
     * Receives the parent top-level entry plus the tapped track list and index; called before the
     * grid click listener.
     */
    public interface OnItemPlayMusicListener {
        void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean item, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    /**
     * Receives the row view, the whole top-level list and the bound adapter position.
     */
    public interface OnMoreClickListener {
        void onMore(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

}
