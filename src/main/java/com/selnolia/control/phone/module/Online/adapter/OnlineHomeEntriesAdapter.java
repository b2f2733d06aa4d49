/*
 * Builds a home screen as a vertical list of sections, with an optional header view at adapter
 * position 0 that shifts every data index by one. Each section's own entries arrive later through
 * setHomeAdapterData or setHomeAdapterNullData. These store the result by data index in adapterMap
 * or mGoneRlList and refresh that row. onBindViewHolder then fills a nested RecyclerView whose
 * layout and item cap follow getItemViewType: a vertical list of up to 5, a two-row horizontal
 * grid of up to 25, or a horizontal row of up to 10.
 */
package com.selnolia.control.phone.module.Online.adapter;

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

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.utils.MyStaggeredGridLayoutManager;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.tool.Utils;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OnlineHomeEntriesAdapter extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeEntriesAdapter.HomeEntryViewHolder> {
    /**
     * Loaded content for each section, keyed by data index (not adapter position).
     * onBindViewHolder and updateTrack read it, and a later load for the same index replaces the
     * earlier one.
     */
    private HashMap<Integer, OnlineRootBean> adapterMap = new HashMap<>();
    /**
     * Data indices whose load returned no entries. Bound rows at these indices hide their nested
     * list. Indices are only added here, and clearAdapterMap leaves this list unchanged.
     */
    private List<Integer> mGoneRlList = new ArrayList<>();
    private OnItemPlayMusicListener onItemPlayMusicListener;
    /**
     * Holds only the staggered manager created most recently, because each bind of a grid row
     * replaces it. The attach and detach callbacks toggle scrolling on this one manager.
     */
    private MyStaggeredGridLayoutManager myStaggeredGridLayoutManager;
    private View mHeaderView;
    private boolean isHasHeader = false;
    private OnItemEntriesGrideClickListener onItemEntriesGrideClickListener;
    private OnlineEntriesAdapter.MenuClickListener onMenuClickListener;
    private OnMoreClickListener onMoreClickListener;
    /**
     * Nested vertical-list adapters that are currently set on bound rows, kept so setMusicState
     * can reach each of them.
     */
    private List<OnlineEntriesAdapter> onlineEntriesGrideAdapters = new ArrayList<>();
    /**
     * One decoration instance shared by every horizontal row, so onBindViewHolder can remove it
     * before adding it again.
     */
    private final SpaceItemDecoration spaceItemDecoration;

    public OnlineHomeEntriesAdapter(Context context) {
        isHasHeader = false;
        // The context is used only to build the shared decoration.
        spaceItemDecoration = new SpaceItemDecoration(context, 10, 1);
    }

    /**
     * Does not notify the RecyclerView, so the one-place shift of every row takes effect only on
     * the next refresh.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    public void clearAdapterMap() {
        adapterMap.clear();
    }

    @Override
    public int getItemCount() {
        // Example: 6 sections with a header give 7 rows, and without one give 6.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 3;
        }
        // Example: with a header, adapter position 2 maps to data index 1.
        int pos = isHasHeader ? position - 1 : position;
        if (getItem(pos).isPlaylist() || getItem(pos).isAlbum()) {
            return 1;
        } else if (getItem(pos).isMix()) {
            return 1;
        } else if (getItem(pos).getContains() != null && getItem(pos).getContains().contains("content:genres")) {
            return 2;
        } else if (getItem(pos).getContains() != null && getItem(pos).getContains().contains("content:moods")) {
            return 4;
        } else if (getItem(pos).getTitle() != null && (getItem(pos).getTitle().equals("Moods & Activities") || getItem(pos).getTitle().contains("Genres"))) {
            return 2;
        }
        return 0;
    }

    /**
     * Like addHeader, this only flips the flag and leaves the refresh to the caller.
     */
    public void hideHeader() {
        isHasHeader = false;
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    /**
     * position is a data index, and bean.getContent() must be non-null. A null or empty entry list
     * is routed to setHomeAdapterNullData instead of being stored. Example: index 2 with a header
     * refreshes adapter position 3.
     */
    public void setHomeAdapterData(int position, OnlineRootBean bean) {
        List<OnlineRootBean.ContentBean.EntriesBean> mList = bean.getContent().getEntries();
        if (mList == null || mList.size() == 0) {
            setHomeAdapterNullData(position);
        } else {
            adapterMap.put(position, bean);
            notifyItemChanged(isHasHeader ? (position + 1) : position);
        }
    }

    public void setHomeAdapterNullData(int position) {
        // position is a data index, so the header is not counted.
        // Each index is stored once, so repeated empty results trigger a single refresh.
        if (!mGoneRlList.contains(position)) {
            mGoneRlList.add(position);
            notifyItemChanged(isHasHeader ? (position + 1) : position);
        }
    }

    @Override
    public void setMusicState(MusicState musicState) {
        super.setMusicState(musicState);
        for (OnlineEntriesAdapter adapter : onlineEntriesGrideAdapters) {
            adapter.setMusicState(musicState);
        }
    }

    public void setOnItemEntriesGrideClickListener(OnItemEntriesGrideClickListener onItemEntriesGrideClickListener) {
        this.onItemEntriesGrideClickListener = onItemEntriesGrideClickListener;
    }

    public void setOnItemPlayMusicListener(OnItemPlayMusicListener onItemPlayMusicListener) {
        this.onItemPlayMusicListener = onItemPlayMusicListener;
    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.MenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Always false, so no outer section row is reported as the playing position.
     */
    @Override
    protected boolean getPlayPosition(int position, int actionUuid) {
        return false;
    }

    /**
     * Looks through every loaded section for an entry whose URL equals url, and gives the first
     * such entry the new actionsBean. It then refreshes the outer row whose own URL equals url, if
     * there is one.
     */
    public void updateTrack(String url, ActionsBean actionsBean) {
        Iterator<Integer> it = adapterMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();

            OnlineRootBean rootBean = adapterMap.get(key);
            List<OnlineRootBean.ContentBean.EntriesBean> mList = null;
            OnlineRootBean.ContentBean contentBean = null;
            if (rootBean != null) {
                contentBean = rootBean.getContent();
            }
            if (contentBean != null) {
                mList = contentBean.getEntries();
            }
            if (mList == null) return;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getUrl().equals(url)) {
                    mList.get(i).setActionsBean(actionsBean);
                    for (int j = 0; j < getList().size(); j++) {
                        OnlineRootBean.ContentBean.EntriesBean bean = getList().get(j);
                        if (bean.getUrl() != null && bean.getUrl().equals(url)) {
                            // j is a data index; the header, if any, adds one.
                            notifyItemChanged(isHasHeader ? (j + 1) : j);
                            break;
                        }
                    }
                    // Only the first matching entry in each section is updated before the scan
                    // moves on to the next section.
                    break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeEntryViewHolder holder, int positionHead) {
        // The base bind runs first, including for the header row.
        super.onBindViewHolder(holder, positionHead);
        // The header view is supplied ready-made by addHeader, so there is nothing to bind.
        if (isHasHeader && positionHead == 0) return;
        // Example: with a header, positionHead 3 is data index 2. The tag below stores the data
        // index.
        int position = isHasHeader ? positionHead - 1 : positionHead;
        holder.itemView.setTag(position);
        Context context = holder.recyclerView.getContext();
        OnlineRootBean.ContentBean.EntriesBean bean = getItem(position);
        // The more button starts hidden, and only the branches below show it again.
        holder.moreLayout.setVisibility(View.GONE);
        holder.title.setText(bean.getTitle());
        String url = bean.getUrl();
        // The title is white when the entry has no URL and C_2EBFFF otherwise.
        holder.title.setTextColor(TextUtils.isEmpty(url) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.C_2EBFFF));
        // Example: a duration of 185 gives Utils.secondToTime(185), two spaces, then the artist
        // title. A zero or negative duration shows only the artist. If anything here throws, the
        // trace is printed and the subtitle keeps whatever text the recycled holder already had.
        try {
            String artist = "";
            if (bean.getArtist() != null) {
                artist = bean.getArtist().getTitle();
            }
            String text = "";
            if (bean.getDuration() > 0) {
                String duration = Utils.secondToTime(bean.getDuration());
                text = duration + "  " + artist;
            } else {
                text = artist;
            }
            holder.subtitle.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<OnlineRootBean.ImagesBean> imagesBeans = bean.getImages();
        // Clears the previous bitmap so a recycled row does not show another entry's picture.
        holder.image.setImageBitmap(null);
        // Only a mix with an image list shows the image; every other row hides it.
        if (bean.isMix() && imagesBeans != null) {
                holder.image.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(context)
                        .load(OnlineImageUtils.getImageUrl(imagesBeans, 100, false))
                        .into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // For a mix the chain stops here, so this call neither fills nor hides its nested list.
        if (bean.isMix()) {
            holder.moreLayout.setVisibility(View.GONE);
        } else if (mGoneRlList.contains(position) || TextUtils.isEmpty(url)) {
            if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                holder.recyclerView.setVisibility(View.GONE);
            }
            holder.moreLayout.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        } else {
            // If this index has not loaded yet, data stays null and the nested list is hidden
            // further down.
            OnlineRootBean rootBean = adapterMap.get(position);
            OnlineRootBean.ContentBean contentBean = null;
            if (rootBean != null) {
                contentBean = rootBean.getContent();
            }
            List<OnlineRootBean.ContentBean.EntriesBean> data = null;
            if (contentBean != null) {
                data = contentBean.getEntries();
            }
            if (data != null) {
                // getItemViewType takes the adapter position and subtracts the header itself, so
                // it is passed positionHead here, not position.
                if (getItemViewType(positionHead) == 1) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    OnlineEntriesAdapter adapter = new OnlineEntriesAdapter();
                    // Drops the adapter this recycled holder had before, so the tracked list keeps
                    // only adapters that are shown. Removing null or an adapter that is not in the
                    // list leaves it unchanged.
                    onlineEntriesGrideAdapters.remove(holder.recyclerView.getAdapter());
                    onlineEntriesGrideAdapters.add(adapter);
                    holder.recyclerView.setAdapter(adapter);
                    // subList is a view over data, so the nested adapter shows the same entry
                    // objects that updateTrack changes.
                    adapter.setList(data.subList(0, Math.min(5, data.size())));
                    int finalPosition = position;
                    OnlineRootBean.ContentBean finalContentBean = contentBean;
                    OnlineRootBean finalRootBean = rootBean;
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            // Uses the outer section entry at finalPosition, not the tapped nested
                            // item. For a mix, the entry first gets the section's pagination and
                            // behaviour. Both listeners must be set before any tap, because
                            // neither is null-checked.
                            OnlineRootBean.ContentBean.EntriesBean entriesBean = getList().get(finalPosition);
                            if (entriesBean.isMix()) {//mix加上参数
                                entriesBean.setPagination(finalContentBean.getPagination());
                                entriesBean.setBehaviour(finalRootBean.getBehaviour());
                            }
                            onItemPlayMusicListener.onPlayMusic(entriesBean, list, position);
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }

                    });
                    adapter.setOnMenuClickListener(onMenuClickListener);
                    // Example: 5 entries hide the more button, while 6 or 0 entries show it.
                    holder.moreLayout.setVisibility(data.size() > 5 || data.size() == 0 ? View.VISIBLE : View.GONE);
                } else if (getItemViewType(positionHead) == 2 || getItemViewType(positionHead) == 4) {//横向布局
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    // A new manager is made on every bind and stored in the field, so only the
                    // latest grid row's manager is toggled on attach and detach.
                    myStaggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
                    holder.recyclerView.setLayoutManager(myStaggeredGridLayoutManager);
                    // Genre and mood sections both use OnlineGenresAdapter here.
                    OnlineGenresAdapter adapter = new OnlineGenresAdapter();
                    holder.recyclerView.setAdapter(adapter);
                    // Up to 25 tiles spread over 2 rows. Example: 30 entries show 25 and make the
                    // more button visible.
                    adapter.setList(data.subList(0, Math.min(25, data.size())));
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }
                    });
                    holder.moreLayout.setVisibility(data.size() > 25 || data.size() == 0 ? View.VISIBLE : View.GONE);
                } else {//水平滚动布局
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    OnlineEntriesGrideAdapter adapter = new OnlineEntriesGrideAdapter();
                    // Removing the decoration before adding it keeps a recycled row from carrying
                    // it twice. Only type-0 holders reach this branch, because holders are pooled
                    // by view type.
                    holder.recyclerView.removeItemDecoration(spaceItemDecoration);
                    holder.recyclerView.addItemDecoration(spaceItemDecoration);
                    holder.recyclerView.setAdapter(adapter);
                    // Up to 10 items in one row. Example: 10 hide the more button, and 11 show it.
                    adapter.setList(data.subList(0, Math.min(10, data.size())));
                    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
                        @Override
                        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
                            onItemEntriesGrideClickListener.onItemEntriesGrideClick(view, list, position);
                        }
                    });
                    adapter.setOnMenuClickListener(onMenuClickListener);
                    holder.moreLayout.setVisibility(data.size() > 10 || data.size() == 0 ? View.VISIBLE : View.GONE);
                }
            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }
        }
        // The click handler reports positionHead, which is the adapter position and includes the
        // header. Example: with a header, the section at data index 2 reports 3, and the full
        // outer list is passed with it.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick(holder.itemView, getList(), positionHead);
                }
            }
        });
    }

    @Override
    @NonNull
    public HomeEntryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 comes only from a header row, which reuses the one view given to addHeader.
        if (viewType == 3) {
            return new HomeEntryViewHolder(mHeaderView);
        } else if (viewType == 1 || viewType == 2 || viewType == 4) {
            return new HomeEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onlinehomeentries_item_recyclerview, parent, false));
        } else {
            return new HomeEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onlinehomeentries_item, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HomeEntryViewHolder holder) {
        // Scrolling on the latest grid manager is turned off whenever any row attaches, and turned
        // back on whenever any row detaches, not only grid rows.
        if (myStaggeredGridLayoutManager != null) {
            myStaggeredGridLayoutManager.setScrollDisabled(true);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HomeEntryViewHolder holder) {
        if (myStaggeredGridLayoutManager != null) {
            myStaggeredGridLayoutManager.setScrollDisabled(false);
        }
        super.onViewDetachedFromWindow(holder);
    }

    public interface OnMoreClickListener {
        /**
         * Receives the row's view, the whole outer list and the adapter position of the row.
         */
        void onMoreClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    public interface OnItemPlayMusicListener {
        /**
         * Receives the outer section entry, the nested adapter's list and the tapped index within
         * it.
         */
        void onPlayMusic(OnlineRootBean.ContentBean.EntriesBean itemEntrBean, List<OnlineRootBean.ContentBean.EntriesBean> subEntriesBeanList, int position);
    }

    public interface OnItemEntriesGrideClickListener {
        /**
         * Called for taps inside any nested list, with the nested list and the tapped index.
         */
        void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position);
    }

    /**
     * For the header holder, views missing from the header come back as null. This holder is never
     * used for them, because the header bind returns early.
     */
    class HomeEntryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private LinearLayout moreLayout;
        private TextView subtitle;
        private ImageView image;
        private RecyclerView recyclerView;

        private HomeEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            moreLayout = itemView.findViewById(R.id.more_layout);
            subtitle = itemView.findViewById(R.id.subtitle);
            image = itemView.findViewById(com.selnolia.tv.R.id.image);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
