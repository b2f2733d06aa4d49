/*
 * Shows a vertical list of home-page sections, optionally headed by one header view, where each
 * section row can hold a nested RecyclerView filled from content loaded separately for that
 * section. Callers pass each section's loaded OnlineRootBean to setHomeAdapterData, which stores
 * it in adapterMap under the data index, or marks the index in mGoneRlList when it is empty, and
 * then rebinds the row. Binding picks a view type from the section entry and builds a fresh nested
 * adapter and layout manager to match: a vertical track list, a two-row horizontal grid or a
 * horizontal strip. Data indexes skip the header, so each refresh adds one to the index while a
 * header is present.
 */
package com.selnolia.control.phone.online.adapter;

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
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.utils.MyStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineHomeEntriesAdapter extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeEntriesAdapter.OnlineHomeEntriesViewHolder> {

    /**
     * Loaded section content keyed by data index; a row whose index is absent shows no nested list
     * until its content arrives.
     */
    private HashMap<Integer, OnlineRootBean> adapterMap = new HashMap<>();
    /**
     * Data indexes whose content came back empty; such rows hide the nested list and may show a
     * cover image instead.
     */
    private List<Integer> mGoneRlList = new ArrayList<>();
    /**
     * Returned as-is for view type 3, so addHeader must run before a header holder is created.
     */
    private View mHeaderView;
    private boolean isHasHeader = false;
    private OnMoreClickListener onMoreClickListener;
    private OnItemEntriesGrideClickListener onItemEntriesGrideClickListener;
    private OnItemPlayMusicListener onItemPlayMusicListener;
    /**
     * Nested track-list adapters set on bound rows, kept so setMusicState can reach them; a rebind
     * swaps a row's old adapter here for its new one.
     */
    private List<OnlineEntriesAdapter> onlineEntriesGrideAdapters = new ArrayList<>();
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;
    /**
     * One decoration instance shared by every horizontal strip row, which lets a row remove it
     * before adding it so it is never held twice.
     */
    private final SpaceItemDecoration spaceItemDecoration;
    /**
     * Layout manager of the grid row bound most recently; each grid bind overwrites it, and attach
     * and detach of any row act on it.
     */
    private MyStaggeredGridLayoutManager myStaggeredGridLayoutManager;

    public OnlineHomeEntriesAdapter(Context context) {
        spaceItemDecoration = new SpaceItemDecoration(context, 10, 1);
    }


    /**
     * Types 1, 2 and 4 share the tracks layout and type 0 uses the plain entries layout; type 3
     * wraps the header view instead of inflating one.
     */
    @NonNull
    @Override
    public OnlineHomeEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 3) {
            return new OnlineHomeEntriesViewHolder(mHeaderView);
        } else if (i == 1 || i == 2 || i == 4) {
            return new OnlineHomeEntriesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_home_entries_tracks, viewGroup, false));

        }
        return new OnlineHomeEntriesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_home_entries, viewGroup, false));
    }

    /**
     * Checks run in order and the first match wins: playlist, album or mix gives 1, a contains
     * string holding "content:genres" gives 2, one holding "content:moods" gives 4, and a title
     * equal to "Moods & Activities" or containing "Genres" gives 2; anything else is 0. For
     * example, with a header, position 3 maps to data index 2, and if that entry has null contains
     * and the title "Top Genres" the result is 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            //第一个位置，返回的是头部类型
            return 3;
        }
        if (isHasHeader) {
            //不是第一个位置, 需要让position-1
            position = position - 1;
        }
        //1.根据 position返回不同的类型,加入头部布局后，position和实际数据所在的position位置
        //是不对应的，需要让position-1
        if (getItem(position).isPlaylist() || getItem(position).isAlbum()) {
            return 1;
        } else if (getItem(position).isMix()) {
            //mix 类型定义成1
            return 1;
        } else if (getItem(position).getContains() != null && getItem(position).getContains().contains("content:genres")) {
            return 2;
        } else if(getItem(position).getContains() != null && getItem(position).getContains().contains("content:moods")) {
            return 4;
        } else if (getItem(position).getTitle() != null && (getItem(position).getTitle().equals("Moods & Activities") || getItem(position).getTitle().contains("Genres"))) {
            return 2;
        }
        return 0;
    }

    /**
     * Dropping the index from mGoneRlList first lets a section that was empty before show its
     * nested list once real content arrives; Integer.valueOf makes remove take the value, not the
     * element at that index. getContent() is dereferenced, so it must not be null.
     */
    public void setHomeAdapterData(int position, OnlineRootBean onlineRootBean) {
        mGoneRlList.remove(Integer.valueOf(position));
        List<OnlineRootBean.ContentBean.EntriesBean> list = onlineRootBean.getContent().getEntries();
        if (list == null || list.size() == 0) {
            setHomeAdapterNullData(position);
        } else {
            adapterMap.put(position, onlineRootBean);
            notifyItemChanged(isHasHeader ? (position + 1) : position);
        }
    }

    /**
     * Forgets loaded and empty sections without notifying; rows show the change only on their next
     * bind.
     */
    public void clearAdapterMap() {
        adapterMap.clear();
        mGoneRlList.clear();
    }

    /**
     * position is a data index, so the header is not counted.
     */
    public void setHomeAdapterNullData(int position) {
        // The contains check keeps duplicates out and skips a redundant refresh when the index is
        // already marked.
        if (!mGoneRlList.contains(position)) {
            mGoneRlList.add(position);
            notifyItemChanged(isHasHeader ? (position + 1) : position);
        }
    }

    /**
     * position is the adapter position; itemPosition is the data index used for getItem,
     * adapterMap and mGoneRlList.
     */
    @Override
    public void onBindViewHolder(@NonNull final OnlineHomeEntriesViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (this.isHasHeader && position == 0) {
            //第一个位置，返回的是头部类型
            return;
        }
        int itemPosition = position;
        if (this.isHasHeader) {
            //不是第一个位置, 需要让position-1
            itemPosition = position - 1;
        }
        holder.itemView.setTag(itemPosition);
        Context context = holder.rl_content.getContext();
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(itemPosition);
        holder.more.setVisibility(View.GONE);
        holder.title.setText(entriesBean.getTitle());
        // A section without a url is drawn in the disabled text colour.
        holder.title.setTextColor(TextUtils.isEmpty(entriesBean.getUrl()) ? context.getResources().getColor(R.color.txt_disable) : context.getResources().getColor(R.color.white));
        try {
            // Subtitle sources are tried in order: artist title, then the formatted duration when
            // positive, then the caption. An exception while building it is printed and the rest
            // of the bind still runs.
            String url = "";
            if (entriesBean.getArtist() != null) {
                url = entriesBean.getArtist().getTitle();
            }
            if (TextUtils.isEmpty(url) && entriesBean.getDuration() > 0) {
                url = Utils.secondToTime(entriesBean.getDuration()) + "  " + url;
            }
            if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(entriesBean.getCaption())) {
                url = entriesBean.getCaption();
            }
            holder.url.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            holder.url.setText(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<OnlineRootBean.ImagesBean> imagesBeans = entriesBean.getImages();
        // Clearing first stops a recycled row from showing the previous section's image while
        // Glide loads.
        holder.image.setImageBitmap(null);
        // A cover shows only for mix entries or empty-marked sections, and only when images exist;
        // mix uses the track placeholder, the others the album placeholder.
        if ((entriesBean.isMix() && imagesBeans != null) || (mGoneRlList.contains(itemPosition) && imagesBeans != null)) {
            holder.image.setVisibility(View.VISIBLE);
            if (entriesBean.isMix()) {
                Glide.with(context).load(OnlineUtils.findDirectoryImage(imagesBeans, 100, false))
                        .placeholder(R.drawable.img_track_bg)
                        .error(R.drawable.img_track_bg)
                        .into(holder.image);
            } else {
                Glide.with(context).load(OnlineUtils.findDirectoryImage(imagesBeans, 100, false))
                        .placeholder(R.drawable.img_album_bg)
                        .error(R.drawable.img_album_bg)
                        .into(holder.image);
            }
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // Mix rows never get a nested list; their subtitle becomes "MIX" unless isIdagio is true.
        if (entriesBean.isMix()) {
            if (!entriesBean.isIdagio()) {
                holder.url.setText("MIX");
                holder.url.setVisibility(View.VISIBLE);
            }
            holder.more.setVisibility(View.GONE);
            holder.rl_content.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
        } else {
            final OnlineRootBean onlineRootBean = adapterMap.get(itemPosition);
            final OnlineRootBean.ContentBean contentBean = onlineRootBean != null ? onlineRootBean.getContent() : null;
            final List<OnlineRootBean.ContentBean.EntriesBean> contentBeanEntries = contentBean != null ? contentBean.getEntries() : null;
            final int audioListPosition = itemPosition;
            // An empty-marked section or one without a url hides the nested list; the more button
            // appears only when the url is set.
            if (mGoneRlList.contains(itemPosition) || TextUtils.isEmpty(entriesBean.getUrl())) {
                if (holder.rl_content.getVisibility() == View.VISIBLE) {
                    holder.rl_content.setVisibility(View.GONE);
                }
                holder.more.setVisibility(TextUtils.isEmpty(entriesBean.getUrl()) ? View.GONE : View.VISIBLE);
            } else if (contentBeanEntries != null) {
                // getItemViewType expects the adapter position, so position, not itemPosition, is
                // passed here.
                if (getItemViewType(position) == 1) {
                    holder.rl_content.setVisibility(View.VISIBLE);
                    holder.rl_content.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    // The adapter being replaced leaves the tracked list before the new one joins,
                    // so the list holds only adapters set at each row's last bind.
                    onlineEntriesGrideAdapters.remove(holder.rl_content.getAdapter());
                    OnlineEntriesAdapter onlineEntriesGrideAdapter = new OnlineEntriesAdapter();
                    onlineEntriesGrideAdapters.add(onlineEntriesGrideAdapter);
                    holder.rl_content.setAdapter(onlineEntriesGrideAdapter);
                    // At most five tracks show; with 8 entries subList(0, 5) shows five, and more
                    // is visible because 8 > 5.
                    List<OnlineRootBean.ContentBean.EntriesBean> tempEntriesBeans = contentBeanEntries.subList(0, Math.min(5, contentBeanEntries.size()));
                    onlineEntriesGrideAdapter.setList(tempEntriesBeans);
                    // Both listeners are called without a null check, so they must be set before
                    // any track is tapped. The section entry is read from getList at click time,
                    // and a mix entry is given the loaded pagination and behaviour before the play
                    // callback.
                    onlineEntriesGrideAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            OnlineRootBean.ContentBean.EntriesBean entriesBean = getList().get(audioListPosition);
                            if (entriesBean.isMix()) {
                                entriesBean.setPagination(contentBean.getPagination());
                                entriesBean.setBehaviour(onlineRootBean.getBehaviour());
                            }
                            onItemPlayMusicListener.onItemPlayMusic(entriesBean, list, position);
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }
                    });
                    onlineEntriesGrideAdapter.setOnMenuClickListener(onMenuClickListener);
                    holder.more.setVisibility((contentBeanEntries.size() > 5 || contentBeanEntries.size() == 0) ? View.VISIBLE : View.GONE);
                    holder.tv_more.setVisibility((contentBeanEntries.size() > 5 || contentBeanEntries.size() == 0) ? View.VISIBLE : View.GONE);
                } else if (getItemViewType(position) == 2 || getItemViewType(position) == 4) {
                    holder.rl_content.setVisibility(View.VISIBLE);
                    // Two rows scrolling horizontally; the attach and detach hooks act on the
                    // manager stored here.
                    myStaggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                    holder.rl_content.setLayoutManager(myStaggeredGridLayoutManager);
                    OnlineGenresAdapter onlineGenresAdapter = new OnlineGenresAdapter();
                    holder.rl_content.setAdapter(onlineGenresAdapter);
                    // Up to 25 tiles show, yet more appears only above 15 entries or at zero; with
                    // 20 entries all 20 show and more is visible.
                    onlineGenresAdapter.setList(contentBeanEntries.subList(0, Math.min(25, contentBeanEntries.size())));
                    onlineGenresAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }
                    });
                    holder.more.setVisibility((contentBeanEntries.size() > 15 || contentBeanEntries.size() == 0) ? View.VISIBLE : View.GONE);
                }else {
                    holder.rl_content.setVisibility(View.VISIBLE);
                    holder.rl_content.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    OnlineEntriesGrideAdapter onlineEntriesGrideAdapter = new OnlineEntriesGrideAdapter();
                    // Removing before adding keeps the shared decoration from being added twice to
                    // a recycled row.
                    holder.rl_content.removeItemDecoration(spaceItemDecoration);
                    holder.rl_content.addItemDecoration(spaceItemDecoration);
                    holder.rl_content.setAdapter(onlineEntriesGrideAdapter);
                    // Up to ten tiles show; more appears above ten entries or at zero.
                    onlineEntriesGrideAdapter.setList(contentBeanEntries.subList(0, Math.min(10, contentBeanEntries.size())));
                    onlineEntriesGrideAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }
                    });
                    onlineEntriesGrideAdapter.setOnMenuClickListener(onMenuClickListener);
                    holder.more.setVisibility((contentBeanEntries.size() > 10 || contentBeanEntries.size() == 0) ? View.VISIBLE : View.GONE);
                }
            } else {
                // Content not loaded yet: the nested list hides. tv_more is null-checked because
                // findViewById returns null when the inflated layout lacks that id.
                holder.rl_content.setVisibility(View.GONE);
                if (holder.tv_more != null) {
                    holder.tv_more.setVisibility(View.GONE);
                }
                // An entry with isIdagio true shows the more button even before its content loads.
                if (entriesBean.isIdagio()) {
                    holder.more.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener reports position, the adapter position, so with a header it is one more
        // than the data index.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMore(holder.itemView, getList(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    /**
     * Only sets the flag and stores the view; the caller must notify, since every existing
     * position shifts by one.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    /**
     * Only clears the flag; the caller must notify, as rows shift back by one.
     */
    public void hideHeader() {
        isHasHeader = false;
    }

    @Override
    protected boolean getPlayPosition(int position, long queueId) {
        return false;
    }

    /**
     * Serves both layouts and the header view; an id absent from the view it wraps leaves that
     * field null.
     */
    class OnlineHomeEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout more;
        private TextView url;
        private ImageView image;
        private RecyclerView rl_content;
        private TextView tv_more;

        private OnlineHomeEntriesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            more = itemView.findViewById(R.id.more);
            url = itemView.findViewById(R.id.url);
            image = itemView.findViewById(R.id.image);
            rl_content = itemView.findViewById(R.id.rl_content);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    public void setOnItemEntriesGrideClickListener(OnItemEntriesGrideClickListener onItemEntriesGrideClickListener) {
        this.onItemEntriesGrideClickListener = onItemEntriesGrideClickListener;
    }

    public void setOnItemPlayMusicListener(OnItemPlayMusicListener onItemPlayMusicListener) {
        this.onItemPlayMusicListener = onItemPlayMusicListener;
    }

    public interface OnItemPlayMusicListener {
        void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean entriesBean, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    public interface OnItemEntriesGrideClickListener {
        void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }


    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onMore(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Finds the nested entry whose url equals albumId, stores the actions on it, then refreshes
     * that section's row and the first row whose own url matches. k is a list index; the header, if any, adds one. Nested
     * entries are assumed to have a non-null url. A section with no entries ends the whole scan.
     */
    public void updateTrack(String albumId, ActionsBean actionsBean) {
        // HashMap iteration order is undefined, so sections are visited in no fixed order; a match
        // stops only the current section's scan, and later sections are still checked.
        for (Integer id : adapterMap.keySet()) {
            OnlineRootBean onlineRootBean = adapterMap.get(id);
            OnlineRootBean.ContentBean contentBean = onlineRootBean != null ? onlineRootBean.getContent() : null;
            List<OnlineRootBean.ContentBean.EntriesBean> contentBeanEntries = contentBean != null ? contentBean.getEntries() : null;
            if (contentBeanEntries == null) return;
            for (int i = 0; i < contentBeanEntries.size(); i++) {
                if (contentBeanEntries.get(i).getUrl().equals(albumId)) {
                    contentBeanEntries.get(i).setActionsBean(actionsBean);
                    notifyItemChanged(isHasHeader ? id + 1 : id);
                    // Only the first top-level row whose own url equals albumId is refreshed.
                    for (int k = 0; k < getList().size(); k++) {
                        OnlineRootBean.ContentBean.EntriesBean entriesBean = getList().get(k);
                        if (entriesBean.getUrl() != null && entriesBean.getUrl().equals(albumId)) {
                            notifyItemChanged(isHasHeader ? k + 1 : k);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Any row leaving the window sets the stored grid manager's flag to false, whether or not that
     * row is a grid.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull OnlineHomeEntriesViewHolder holder) {
        if (myStaggeredGridLayoutManager != null) {
            myStaggeredGridLayoutManager.setViewDetached(false);
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Any row entering the window sets the flag back to true.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull OnlineHomeEntriesViewHolder holder) {
        if (myStaggeredGridLayoutManager != null) {
            myStaggeredGridLayoutManager.setViewDetached(true);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Passes the state on to every tracked nested track-list adapter so their rows update too.
     */
    @Override
    public void setMusicState(MusicState musicState) {
        super.setMusicState(musicState);
        for (OnlineEntriesAdapter onlineEntriesAdapter : onlineEntriesGrideAdapters) {
            onlineEntriesAdapter.setMusicState(musicState);
        }
    }
}
