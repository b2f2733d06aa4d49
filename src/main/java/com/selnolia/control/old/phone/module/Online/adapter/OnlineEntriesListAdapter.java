/*
 * Feeds a RecyclerView with online entries, optionally preceded by one header view supplied from
 * outside. getItemCount, getItemViewType, onBindViewHolder and updateTrack all depend on the
 * isHasHeader flag. When it is set, adapter position 0 is the header (view type 1), and every
 * later adapter position maps to list index position minus one. Each entry row gets a title, a
 * subtitle chosen by fallback, a more icon and a Glide-loaded image with a placeholder that
 * depends on the entry type. addHeader must supply the view before the header row is created,
 * since onCreateViewHolder wraps mHeaderView as it is.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;

import java.util.List;

public class OnlineEntriesListAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesListAdapter.OnlineEntriesListViewHolder> {

    private OnMenuClickListener onMenuClickListener;
    /**
     * When true, adapter positions are offset by one from list indices; addHeader sets it and
     * hideHeader clears it.
     */
    private boolean isHasHeader = false;
    private View mHeaderView;

    @NonNull
    @Override
    public OnlineEntriesListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 1 comes only from getItemViewType for position 0 with a header, so that row
        // wraps the single mHeaderView instead of inflating a layout; every other row inflates the
        // entry layout.
        if (viewType == 1) {
            return new OnlineEntriesListViewHolder(mHeaderView);
        }
        return new OnlineEntriesListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_list_entries, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header and three entries, getItemCount is 4, position 0 returns 1 and
        // positions 1 to 3 return 0.
        if (isHasHeader) {
            if (position == 0) {
                return 1;
            }
        }
        return 0;
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesListViewHolder onlineEntriesListViewHolder, int position) {
        super.onBindViewHolder(onlineEntriesListViewHolder, position);
        // The header row has no entry to bind.
        if (isHasHeader && position == 0) {
            return;
        }
        if (isHasHeader) {
            // Converts the adapter position to a list index, e.g. adapter position 2 becomes entry
            // 1, so the tag set below holds the list index rather than the adapter position.
            position = position - 1;
        }
        onlineEntriesListViewHolder.itemView.setTag(position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        // Tracks and mixes hide the more icon with INVISIBLE rather than GONE, so it keeps its
        // space and the row layout does not shift.
        onlineEntriesListViewHolder.more.setVisibility(entriesBean.isTrack() || entriesBean.isMix() ? View.INVISIBLE : View.VISIBLE);
        onlineEntriesListViewHolder.title.setText(entriesBean.getTitle());
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        // Appending the current time makes the transition name differ on each bind, even for
        // entries that share a URL.
        onlineEntriesListViewHolder.image.setTransitionName(entriesBean.getUrl() + System.currentTimeMillis());
        String sub_title = "";
        // The subtitle falls back in order: artist title, then caption, then the title of the
        // first contributor whose idX contains "artist". Example: no artist, an empty caption and
        // contributors [idX "composer", idX "artist-1" with titleX "X"] give "X".
        if (entriesBean.getArtist() != null && !TextUtils.isEmpty(entriesBean.getArtist().getTitle())) {
            sub_title = entriesBean.getArtist().getTitle();
        }
        if (TextUtils.isEmpty(sub_title) && !TextUtils.isEmpty(entriesBean.getCaption())) {
            sub_title = entriesBean.getCaption();
        }
        if (TextUtils.isEmpty(sub_title) && entriesBean.getContributors() != null && entriesBean.getContributors().size() > 0) {
            for (OnlineRootBean.ContentBean.EntriesBean.ContributorsBean contributorsBean : entriesBean.getContributors()) {
                // getIdX must not be null for any contributor reached here, or contains throws.
                if(contributorsBean.getIdX().contains("artist")){
                    sub_title = contributorsBean.getTitleX();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(sub_title) && !TextUtils.isEmpty(entriesBean.getCaption())) {
            sub_title = entriesBean.getCaption();
        }
        // Mixes always show the fixed "MIX" label and ignore the computed subtitle; otherwise the
        // subtitle view is collapsed when no fallback found text.
        if (entriesBean.isMix()) {
            onlineEntriesListViewHolder.sub_title.setText("MIX");
            onlineEntriesListViewHolder.sub_title.setVisibility(View.VISIBLE);
        } else {
            onlineEntriesListViewHolder.sub_title.setVisibility(TextUtils.isEmpty(sub_title) ? View.GONE : View.VISIBLE);
            onlineEntriesListViewHolder.sub_title.setText(sub_title);
        }
        int placeholderResId;
        // Track is checked before artist; any other entry type gets the album background.
        if (entriesBean.isTrack()) {
            placeholderResId = R.drawable.old_app_img_track_bg;
        } else if (entriesBean.isArtist()) {
            placeholderResId = R.drawable.old_app_img_artist_bg;
        } else {
            placeholderResId = R.drawable.old_app_img_album_bg;
        }
        if (images != null) {
            // Picks one URL from the image list, requested at size 300; the placeholder shows
            // until Glide finishes loading.
            String finalUrl = OnlineUtils.findDirectoryImage(images, 300, false);
            Glide.with(onlineEntriesListViewHolder.itemView.getContext()).load(finalUrl).placeholder(placeholderResId).into(onlineEntriesListViewHolder.image);
            onlineEntriesListViewHolder.image.setVisibility(View.VISIBLE);
        } else {
            // Clearing cancels any Glide load still pending from an earlier bind of this recycled
            // view, so it cannot later overwrite the placeholder.
            Glide.with(onlineEntriesListViewHolder.itemView.getContext()).clear(onlineEntriesListViewHolder.image);
            onlineEntriesListViewHolder.image.setImageResource(placeholderResId);
            // Without images, isIdagio entries hide the image entirely and others show the
            // placeholder.
            onlineEntriesListViewHolder.image.setVisibility(entriesBean.isIdagio() ? View.GONE : View.VISIBLE);
        }
    }

    class OnlineEntriesListViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView sub_title;
        private ImageView image;
        private ImageView more;

        private OnlineEntriesListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.image = itemView.findViewById(R.id.image);
            this.more = itemView.findViewById(R.id.more);
            this.sub_title = itemView.findViewById(R.id.sub_title);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Finds the first entry whose URL equals url, stores the actions on it and redraws only that
     * row; with no match nothing changes. Every entry checked must have a non-null getUrl.
     */
    public void updateTrack(String url, ActionsBean actionsBean) {
        List<OnlineRootBean.ContentBean.EntriesBean> entries = getList();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getUrl().equals(url)) {
                entries.get(i).setActionsBean(actionsBean);
                // adapter positions are shifted by one when a header is shown
                notifyItemChanged(isHasHeader ? i + 1 : i);
                break;
            }
        }
    }

    public interface OnMenuClickListener {
        void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String url);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    /**
     * Does not notify the adapter, so the header row appears only at the next refresh.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        this.mHeaderView = headerView;
    }

    /**
     * Keeps mHeaderView, so a later addHeader replaces it; like addHeader, it notifies no change.
     */
    public void hideHeader() {
        isHasHeader = false;
    }
}
