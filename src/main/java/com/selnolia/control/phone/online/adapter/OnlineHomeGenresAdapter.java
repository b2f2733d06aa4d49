/*
 * Binds genre tiles, each showing a title over a blurred, center-cropped image chosen by
 * OnlineUtils.findDirectoryImage with 500, on a background colour picked at random per position.
 * Colours live in colorMap keyed by position, which is never cleared, so after new data is set a
 * position keeps its earlier colour. mutate() gives each tile its own drawable state, so colouring
 * one tile leaves others sharing that background unchanged.
 */
package com.selnolia.control.phone.online.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.selnolia.control.phone.online.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineHomeGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeGenresAdapter.OnlineHomeGenresViewHolder> {
    /**
     * Colors picked for the positions bound so far.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @NonNull
    @Override
    public OnlineHomeGenresViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OnlineHomeGenresViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_home_genres, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OnlineHomeGenresViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(entriesBean.getTitle());
        List<OnlineRootBean.ImagesBean> imagesBeans = entriesBean.getImages();
        // Cancelling any earlier load on this recycled view keeps a previous tile's image from
        // landing here.
        Glide.with(holder.image.getContext()).clear(holder.image);
        // An entry without images gives a null url, while the colour background below still
        // applies.
        String url = imagesBeans != null ? OnlineUtils.findDirectoryImage(imagesBeans, 500, false) : null;
        // DiskCacheStrategy.ALL keeps both the source and the blurred result on disk, so a rebind
        // can reuse the blurred image.
        GlideApp.with(holder.itemView.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new BlurTransformation(5, 5))
                .into(holder.image);
        // A colour is picked only the first time a position binds; later binds reapply the
        // colour stored for that position. The background must be a GradientDrawable. Alpha 255
        // keeps it opaque, and each channel ranges from 0 to 255.
        if (!colorMap.containsKey(position)) {
            Random random = new Random();
            int intRandom = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            colorMap.put(position, intRandom);
        }
        ((GradientDrawable) holder.image.getBackground().mutate()).setColor(colorMap.get(position));
    }

    class OnlineHomeGenresViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;

        private OnlineHomeGenresViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
