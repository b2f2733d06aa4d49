/*
 * Binds entries into list rows, with an optional header view at adapter position 0. While a header
 * is set, every adapter position is one more than its index in the data list. getItemViewType,
 * onBindViewHolder, getItemCount and updateTrack all apply that shift. A row's subtitle is built
 * from a fallback chain of artist, caption and contributors. Its image is loaded with Glide or
 * replaced by a drawable chosen by the kind of entry.
 */
package com.selnolia.control.phone.online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.selnolia.control.phone.online.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 列表适配器
 */

public class OnlineEntriesListAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesListAdapter.OnlineEntriesListViewHolder> {

    private OnMenuClickListener onMenuClickListener;
    /**
     * When true, position 0 is mHeaderView and all data rows move down by one.
     */
    private boolean isHasHeader = false;
    private View mHeaderView;

    @Override
    public OnlineEntriesListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View type 1 wraps the stored header view itself rather than inflating a row; its holder
        // fields stay whatever findViewById finds, and binding never touches them.
        if (i == 1) {
            return new OnlineEntriesListViewHolder(mHeaderView);
        } else {
            return new OnlineEntriesListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_list_entries, viewGroup, false));
        }
    }

    /**
     * Only position 0 with a header gets type 1; all other rows, including position 0 without a
     * header, get type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 1;
        }

        return 0;
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesListViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        // The header has no data to bind, so only the base class call above runs for it.
        if (isHasHeader && position == 0) {
            return;
        }

        // Converts the adapter position to a data index; with a header, adapter position 3 becomes
        // item index 2.
        if (isHasHeader) position--;

        viewHolder.itemView.setTag(position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        // INVISIBLE rather than GONE keeps the space of the more icon, so tracks and mixes line up
        // with other rows.
        boolean gone = entriesBean.isTrack() || entriesBean.isMix();
        viewHolder.more.setVisibility(gone ? View.INVISIBLE : View.VISIBLE);
        viewHolder.title.setText(entriesBean.getTitle());

        List<OnlineRootBean.ImagesBean> imagesBeans = entriesBean.getImages();
        viewHolder.image.setTransitionName(entriesBean.getUrl() + System.currentTimeMillis());
        String text = "";
        // Subtitle fallback order: artist title first, then caption, then the first contributor
        // whose id contains "artist".
        boolean isHasArtist = entriesBean.getArtist() != null && !TextUtils.isEmpty(entriesBean.getArtist().getTitle());
        if (isHasArtist) {
            text = entriesBean.getArtist().getTitle();
        }

        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(entriesBean.getCaption())) {
            text = entriesBean.getCaption();
        }

        if (TextUtils.isEmpty(text) && entriesBean.getContributors() != null && entriesBean.getContributors().size() > 0) {
            for (OnlineRootBean.ContentBean.EntriesBean.ContributorsBean contributorsBean : entriesBean.getContributors()) {
                // The loop stops at the first matching contributor; when none matches, the text
                // stays empty.
                if (contributorsBean.getIdX().contains("artist")) {
                    text = contributorsBean.getTitleX();
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(entriesBean.getCaption())) {
                text = entriesBean.getCaption();
            }
        }

        // Mixes whose isIdagio() is false show the fixed label "MIX" in place of the computed
        // text.
        if (entriesBean.isMix() && !entriesBean.isIdagio()) {
            viewHolder.sub_title.setText("MIX");
            viewHolder.sub_title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sub_title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            viewHolder.sub_title.setText(text);
        }


        int type;
        if (entriesBean.isTrack()) {
            type = R.drawable.img_track_bg;
        } else if (entriesBean.isArtist()) {
            type = R.drawable.img_artist_bg;
        } else {
            type = R.drawable.img_album_bg;
        }
        // With an image list, the image loads at size 300 with the kind drawable as placeholder
        // only, and the view is always visible.
        if (imagesBeans != null) {
            String url = OnlineUtils.findDirectoryImage(imagesBeans, 300, false);
            Glide.with(viewHolder.itemView.getContext())
                    .load(url)
                    .placeholder(type)
                    .into(viewHolder.image);
            viewHolder.image.setVisibility(View.VISIBLE);
        } else {
            // Clears any pending load so it cannot overwrite the static drawable set below;
            // entries with isIdagio() true hide the image entirely.
            Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.image);
            if (entriesBean.isIdagio()) {
                viewHolder.image.setVisibility(View.GONE);
            } else {
                viewHolder.image.setVisibility(View.VISIBLE);
            }
            viewHolder.image.setImageResource(type);

        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    /**
     * Callback that receives the entry whose menu was tapped and the image url chosen for it.
     */
    public interface OnMenuClickListener {
        void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String imageUrl);
    }

    /**
     * Finds the first entry whose url equals the given url, stores the new actions on it and
     * refreshes only that row, then stops. With a header, a match at index 4 refreshes adapter
     * position 5. With no match, nothing changes.
     */
    public void updateTrack(String url, ActionsBean actionsBean) {
        List<OnlineRootBean.ContentBean.EntriesBean> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(url)) {
                list.get(i).setActionsBean(actionsBean);
                notifyItemChanged(isHasHeader ? i + 1 : i);
                return;
            }
        }

    }

    @Override
    public int getItemCount() {
        // The header adds one row to the data count, so 10 entries plus a header report 11.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    /**
     * 添加Header
     */
    public void addHeader(View view) {
        // Sends no change notification, so RecyclerView picks up the extra row only on its next
        // refresh.
        isHasHeader = true;
        mHeaderView = view;
    }

    /**
     * 隐藏Header
     */
    public void hideHeader() {
        // Clears only the flag; the stored header view is kept and is reused if addHeader is
        // called again.
        isHasHeader = false;
    }




    /**
     * 列表ViewHolder
     */
    class OnlineEntriesListViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView image;
        private ImageView more;
        private TextView sub_title;

        private OnlineEntriesListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            more = (ImageView) itemView.findViewById(R.id.more);
            sub_title = (TextView) itemView.findViewById(R.id.sub_title);
        }
    }
}
