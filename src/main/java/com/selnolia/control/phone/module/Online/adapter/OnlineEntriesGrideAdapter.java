/*
 * Binds online entries as grid cells with no header. Each cell shows a title, an artist subtitle,
 * a rounded or oval cover and a high-resolution badge. Tracks alone also get a menu button, which
 * hands the entry and its image URL to the shared OnlineEntriesAdapter.MenuClickListener.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;

import java.util.List;

public class OnlineEntriesGrideAdapter
        extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesGrideAdapter.GrideHolder> {
    private OnlineEntriesAdapter.MenuClickListener onMenuClickListener;

    @Override
    public void onBindViewHolder(@NonNull GrideHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean entry = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(entry.getTitle());
        try {
            String subtitle = "";
            if (entry.getArtist() != null) {
                subtitle = entry.getArtist().getTitle();
            }
            // The subtitle is hidden when the entry has no artist or the artist title is empty.
            holder.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            holder.subtitle.setText(subtitle);
        }catch (Exception e){
            e.printStackTrace();
        }
        // GONE removes the button's space, unlike the list adapters, so non-track cells lay out
        // without it.
        holder.menuButton.setVisibility(entry.isTrack() ? View.VISIBLE : View.GONE);

        List<OnlineRootBean.ImagesBean> images = entry.getImages();
        int placeholderResource = entry.isTrack() ? 2131231272 :
                entry.isArtist() ? 2131231257 : 2131231256;
        // Artists get an oval cover and other kinds keep the normal rounded shape; this is set on
        // every bind because holders are reused.
        holder.image.setOval(entry.isArtist());
        // The image transition name includes the current time, so it changes on every bind, while
        // the title's name, built from URL and title, stays the same.
        holder.image.setTransitionName(entry.getUrl()+System.currentTimeMillis());
        holder.title.setTransitionName(entry.getUrl()+entry.getTitle());
        // Cancels a load still pending from the holder's previous entry before the new one starts.
        Glide.with(holder.image.getContext()).clear(holder.image);
        String imageUrl = null;
        if (images != null) {
            imageUrl = OnlineImageUtils.getImageUrl(images, 500, false);
        }
        // With no images the URL stays null and Glide shows the error drawable, which here is the
        // same placeholder resource.
        Glide.with(holder.itemView.getContext()).load(imageUrl)
                .placeholder(placeholderResource)
                .error(placeholderResource).into(holder.image);

        // The badge shows only when a qualities object exists and reports high resolution; null
        // qualities hide it.
        boolean isHires = entry.getQualities() != null && entry.getQualities().isHighres();
        holder.badge.setVisibility(isHires ? View.VISIBLE : View.GONE);
        final String finalImagePath = imageUrl;
        // The listener has to be set before a menu click on a track cell, since the click calls it
        // directly.
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClickListener.onMenuClick(entry, finalImagePath);
            }
        });
    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.MenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @NonNull
    @Override
    public GrideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GrideHolder(LayoutInflater.from(parent.getContext()).inflate(2131493049, parent, false));
    }

    class GrideHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView subtitle;
        RoundedImageView image;
        ImageButton menuButton;
        ImageView badge;

        private GrideHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(2131297367);
            image = itemView.findViewById(com.selnolia.tv.R.id.image);
            menuButton = itemView.findViewById(2131297338);
            badge = itemView.findViewById(2131296726);
        }
    }

}
