/*
 * Binds online browse entries (tracks, artists, albums) into list rows, with an optional header
 * view at position 0. It extends the play-state adapter, so groupSelection marks the playing row,
 * and getPlayPosition matches a track id against each entry. When a header is present, every
 * conversion between adapter positions and data indexes shifts by one: here in getItemCount,
 * getItemViewType, onBindViewHolder and updateTrack, and in the base class's setMusicState.
 * Tapping a track's menu button reports the entry and its chosen cover URL to the registered
 * OnMenuClickListener.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.List;

public class OnlineEntriesAdapter extends BaseOnlineMusicAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesAdapter.OnlineEntriesViewHolder> {

    /**
     * View reused as the header row. It is set only through addHeader.
     */
    private View mHeaderView;
    private OnMenuClickListener onMenuClickListener;

    @NonNull
    @Override
    public OnlineEntriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A header view type without a stored view falls through and inflates a normal row.
        if (viewType == 1 && mHeaderView != null) {
            return new OnlineEntriesViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_entries, viewGroup, false);
        return new OnlineEntriesViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHasHeader && position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean isHasHeader() {
        return isHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The header holder is not bound; its view fields come from findViewById on the header
        // layout and are not used.
        if (isHasHeader && position == 0) return;
        int pos = isHasHeader ? position - 1 : position;
        // The tag holds the data index, not the adapter position.
        holder.itemView.setTag(pos);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(pos);
        ActionsBean actionsBean = entriesBean.getActionsBean();
        OnlineAlbumBean.ArtistBean artist = entriesBean.getArtist();
        String subUrl = artist != null ? artist.getUrl() : null;
        // The menu button is visible when the entry has actions, has an artist URL, or is not a
        // track. It is made INVISIBLE rather than GONE, so the row layout keeps its space.
        holder.track_menu.setVisibility(actionsBean != null || subUrl != null || !entriesBean.isTrack() ? View.VISIBLE : View.INVISIBLE);
        holder.title.setText(entriesBean.getTitle());
        Context context = holder.itemView.getContext();
        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
        // A track with no streams is greyed out, and the playing highlight is not applied to it.
        if (entriesBean.isTrack() && (streams == null || streams.isEmpty())) {
            holder.url.setTextColor(context.getResources().getColor(R.color.old_app_txt_disable));
            holder.title.setTextColor(context.getResources().getColor(R.color.old_app_txt_disable));
        } else {
            // groupSelection is an adapter position, so it is compared with position rather than
            // pos.
            holder.title.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.old_app_playing_music) : context.getResources().getColor(R.color.old_app_white));
            holder.url.setTextColor(groupSelection == position ? context.getResources().getColor(R.color.old_app_playing_music) : context.getResources().getColor(R.color.old_app_item_subtitle));
        }
        holder.track_menu.setImageResource(entriesBean.isTrack() ? R.drawable.old_app_tid_home_more : R.drawable.old_app_tid_home_next);
        try {
            // Subtitle fallback order: artist title, then caption, then the first contributor
            // whose idX contains "artist", then the formatted duration. Because the duration step
            // runs only when the subtitle is still empty, it yields the time followed by two
            // spaces.
            String urlText = entriesBean.getArtist() != null ? entriesBean.getArtist().getTitle() : "";
            if (TextUtils.isEmpty(urlText) && !TextUtils.isEmpty(entriesBean.getCaption())) {
                urlText = entriesBean.getCaption();
            }
            if (TextUtils.isEmpty(urlText) && entriesBean.getContributors() != null && entriesBean.getContributors().size() > 0) {
                for (OnlineRootBean.ContentBean.EntriesBean.ContributorsBean contributorsBean : entriesBean.getContributors()) {
                    if (contributorsBean.getIdX().contains("artist")) {
                        urlText = contributorsBean.getTitleX();
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(urlText) && entriesBean.getDuration() > 0) {
                urlText = Utils.secondToTime(entriesBean.getDuration()) + "  " + urlText;
            }

            // An empty result hides the subtitle line. Any exception while building the subtitle
            // leaves its earlier text and visibility unchanged.
            if (TextUtils.isEmpty(urlText)) {
                holder.url.setVisibility(View.GONE);
            } else {
                holder.url.setVisibility(View.VISIBLE);
                holder.url.setText(urlText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        final int holderResId = entriesBean.isTrack() ? R.drawable.old_app_img_track_bg : (entriesBean.isArtist() ? R.drawable.old_app_img_artist_bg : R.drawable.old_app_img_album_bg);
        // The type-specific placeholder is set first, so rows with no images still show it.
        holder.image.setImageResource(holderResId);
        // Stays empty when the entry has no images. In that case an Idagio entry hides its image
        // view entirely.
        String url = "";
        if (images != null) {
            url = OnlineUtils.findDirectoryImage(images, 300, false);
            Glide.with(holder.itemView.getContext()).load(url).placeholder(holderResId).error(holderResId).into(holder.image);
        }
        if (TextUtils.isEmpty(url) && entriesBean.isIdagio()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }
        // Holders are recycled, so non-track rows clear any listener left over from an earlier
        // track bind.
        if (entriesBean.isTrack()) {
            final String finalUrl = url;
            holder.track_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws if no listener has been registered before a track menu is tapped.
                    onMenuClickListener.onMenuClick(entriesBean, finalUrl);
                }
            });
        } else {
            holder.track_menu.setOnClickListener(null);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Stores actions on the first entry with a matching URL. With a header, +1 converts the data
     * index to an adapter position under it.
     */
    public void updateTrack(String url, ActionsBean actionsBean) {
        List<OnlineRootBean.ContentBean.EntriesBean> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(url)) {
                list.get(i).setActionsBean(actionsBean);
                notifyItemChanged(isHasHeader ? i + 1 : i);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row on top of the data count.
        return isHasHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    public void hideHeader() {
    }

    /**
     * Sets the header view and flag without notifying the adapter, so the row count changes only
     * on the next refresh.
     */
    public void addHeader(View headerView) {
        isHasHeader = true;
        mHeaderView = headerView;
    }

    @Override
    protected boolean getPlayPosition(int i, int musicId) {
        try {
            if (i < getList().size()) {
                if (getItem(i).getId().get(2) == null) {
                    return false;
                }
                return getItem(i).getId().get(2).hashCode() == musicId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    class OnlineEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title, url;
        private ImageView image;
        private ImageButton track_menu;

        private OnlineEntriesViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            url = itemView.findViewById(R.id.url);
            image = itemView.findViewById(R.id.image);
            track_menu = itemView.findViewById(R.id.track_menu);
        }
    }

    /**
     * Receives the tapped entry together with the cover URL resolved while binding, which may be
     * empty.
     */
    public interface OnMenuClickListener {
        void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String url);
    }
}
