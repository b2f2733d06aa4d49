/*
 * Shows a row of tag icons for album labels, picking a bundled drawable from each label's name;
 * SonyAlbumAdapter attaches it as the horizontal list inside album cards. Matching uses substring
 * checks, so a name such as "HiRes Audio" also gets the HiRes tag.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;

/**
 * 专辑icon适配器
 */
public class SonyAlbumIconAdapter extends SonyBaseRecyclerAdapter<SonyAlbumBean.Label, SonyAlbumIconAdapter.ViewHolder> {
    private Context mContext;
    /**
     * -1 selects the built-in item_sony_album_icon layout; setLayoutId replaces it with any other
     * layout, which must contain an ImageView with id image for binding.
     */
    private int layoutId = -1;

    public SonyAlbumIconAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (layoutId == -1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_album_icon, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyAlbumBean.Label label = getItem(position);
        String name = label.getName();
        // Checks run in order and the first match wins, so a name containing both "HiRes" and
        // "192kHz" gets the HiRes tag. A name matching none clears the image view.
        if (name.contains("HiRes") || TextUtils.equals(name, "HiRes")) {
            holder.image.setImageResource(R.drawable.sony_tag_hires);
        } else if (name.contains("membershipPremium") || TextUtils.equals(name, "membershipPremium")) {
            holder.image.setImageResource(R.drawable.sony_tag_vip);
        } else if (name.contains("192kHz") || TextUtils.equals(name, "192kHz")) {
            holder.image.setImageResource(R.drawable.sony_tag_192);
        } else {
            // Clearing is needed because holders are recycled: without it a row with an unmatched
            // name would keep the previous row's tag.
            holder.image.setImageDrawable(null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
