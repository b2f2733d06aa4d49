/*
 * Binds online entries into grid cells that show a cover, a title, an optional artist line, a
 * high-resolution badge, and a menu button for tracks. Each bind clears the cell's previous image
 * load, then loads the cover found by OnlineUtils at size 500. The type-specific background
 * drawable serves as both placeholder and error image. Menu taps are forwarded to the same
 * OnMenuClickListener interface that OnlineEntriesAdapter defines.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean.ContentBean.EntriesBean;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;

import java.util.List;

public class OnlineEntriesGrideAdapter extends BaseRecyclerAdapter<EntriesBean, OnlineEntriesGrideAdapter.OnlineEntriesGrideViewHolder> {

    /**
     * Must be set before a track's menu button is tapped; otherwise the click handler dereferences
     * null.
     */
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;

    @NonNull
    @Override
    public OnlineEntriesGrideViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_entries_gride, viewGroup, false);
        return new OnlineEntriesGrideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesGrideViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntriesBean entriesBean = getItem(position);
        // No header exists here, so the tag equals the adapter position.
        holder.itemView.setTag(position);
        holder.title.setText(entriesBean.getTitle());
        try {
            // The artist line is hidden when there is no artist or the artist title is empty.
            String title = entriesBean.getArtist() != null ? entriesBean.getArtist().getTitle() : "";
            holder.url.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            holder.url.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button is GONE for non-tracks, yet a click listener is still attached on every bind.
        holder.track_menu.setVisibility(entriesBean.isTrack() ? View.VISIBLE : View.GONE);
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        String url = null;
        // Artist covers are drawn as ovals, and all other entries use the view's default rounded
        // shape.
        holder.image.setOval(entriesBean.isArtist());
        // The current time is appended, so every bind gives the image a new transition name.
        holder.image.setTransitionName(entriesBean.getUrl() + System.currentTimeMillis());
        // The title's transition name is built from URL plus title, so it stays the same across
        // binds.
        holder.title.setTransitionName(entriesBean.getUrl() + entriesBean.getTitle());
        final int holderResId = entriesBean.isTrack() ? R.drawable.old_app_img_track_bg : (entriesBean.isArtist() ? R.drawable.old_app_img_artist_bg : R.drawable.old_app_img_album_bg);
        // Cancels a load still pending from the cell's previous item, so a recycled cell cannot
        // show the wrong cover.
        Glide.with(holder.image.getContext()).clear(holder.image);
        if (images != null) {
            url = OnlineUtils.findDirectoryImage(images, 500, false);
        }
        // Without images, url stays null and Glide falls back to the type-specific drawable.
        Glide.with(holder.itemView.getContext()).load(url).placeholder(holderResId).error(holderResId).into(holder.image);

        // The badge is shown only when a qualities object exists and reports high resolution.
        boolean isHighres = entriesBean.getQualities() != null && entriesBean.getQualities().isHighres();
        holder.highres_icon.setVisibility(isHighres ? View.VISIBLE : View.GONE);
        // Copied into a final local so the anonymous click listener can capture the URL chosen for
        // this bind.
        final String finalUrl = url;
        holder.track_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuClickListener.onMenuClick(entriesBean,finalUrl);
            }
        });
    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }


    class OnlineEntriesGrideViewHolder extends RecyclerView.ViewHolder {
        private TextView title, url;
        private RoundedImageView image;
        private ImageButton track_menu;
        private ImageView highres_icon;

        private OnlineEntriesGrideViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            url = itemView.findViewById(R.id.url);
            image = itemView.findViewById(R.id.image);
            track_menu = itemView.findViewById(R.id.track_menu);
            highres_icon = itemView.findViewById(R.id.highres_icon);
        }
    }
}
