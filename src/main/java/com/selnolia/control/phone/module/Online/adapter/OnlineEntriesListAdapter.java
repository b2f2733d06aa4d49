/*
 * Binds online entries as compact list rows, optionally after a header view, using its own header
 * flag rather than BaseOnlineMusicAdapter's. While the flag is set, getItemCount adds one,
 * position 0 reports view type 1 and is left unbound, and later positions shift down by one to
 * reach their entry. updateTrack shifts in the other direction. Each row shows a title, an image
 * loaded from the entry's images or a placeholder chosen by entry kind, and a menu icon.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;

import java.util.List;

public class OnlineEntriesListAdapter
        extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesListAdapter.ListHolder> {
    private ListItemMarker onMenuClickListener;
    private boolean isHasHeader = false;
    private View mHeaderView;
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }
    @Override
    public int getItemCount() {
        if (isHasHeader) {
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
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
     * Clears the flag without notifying the adapter, so the caller has to refresh before the row
     * count and positions change.
     */
    public void hideHeader() {
        isHasHeader = false;
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        ImageView menuButton;

        private ListHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(com.selnolia.tv.R.id.image);
            menuButton = itemView.findViewById(2131296874);
        }
    }

    public interface ListItemMarker {

    }

    public void setOnMenuClickListener(ListItemMarker onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (isHasHeader && position == 0){
            return;
        }
        // Example: with a header, position 5 binds entry 4 and stores 4 as the row tag.
        if (isHasHeader){
            position-=1;
        }
        holder.itemView.setTag(position);
        OnlineRootBean.ContentBean.EntriesBean entry = getItem(position);
        // Tracks and mixes keep the icon's space but hide it; all other kinds show it.
        holder.menuButton.setVisibility(entry.isTrack() || entry.isMix() ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(entry.getTitle());
        List<OnlineRootBean.ImagesBean> images = entry.getImages();
        // The current time makes this transition name differ on every bind.
        holder.image.setTransitionName(entry.getUrl()+System.currentTimeMillis());
        int placeholderResource = entry.isTrack() ? 2131231272 :
                entry.isArtist() ? 2131231257 : 2131231256;
        // With images, a 300-size load starts over the placeholder. Without images, any pending
        // load is cleared first so an older request cannot replace the placeholder set next.
        if (images != null) {
            Glide.with(holder.itemView.getContext()).load(OnlineImageUtils.getImageUrl(images, 300, false))
                    .placeholder(placeholderResource)
                    .into(holder.image);
        }else {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
            holder.image.setImageResource(placeholderResource);
        }

    }

    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only addHeader turns on view type 1, and it also sets mHeaderView, which this branch
        // relies on.
        if (viewType == 1){
            return new ListHolder(mHeaderView);
        }
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(2131493054, parent, false));
    }


    /**
     * Updates the first entry with this URL and redraws its row shifted past the header; later
     * entries with the same URL are left as they are.
     */
    public void updateTrack(String url, ActionsBean actions) {
        List<OnlineRootBean.ContentBean.EntriesBean> entries = getList();
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getUrl().equals(url)) {
                entries.get(index).setActionsBean(actions);
                notifyItemChanged(isHasHeader ? index + 1 : index);
                break;
            }
        }
    }
}
