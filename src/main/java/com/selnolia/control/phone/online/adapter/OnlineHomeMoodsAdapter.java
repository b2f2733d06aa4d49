/*
 * Binds mood tiles showing a title and either a blurred image chosen by
 * OnlineUtils.findDirectoryImage with 500, faded in with the cross-fade factory from ImageUtils,
 * or, when the entry has no image list, a random opaque background colour. Colours stay in
 * colorMap by position and are never cleared, so a position keeps its colour across rebinds and
 * data changes. Only imageless binds set a colour; a recycled tile bound with images keeps
 * whatever background colour its view already had.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.plexmusic.utils.ImageUtils;
import com.selnolia.control.phone.online.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineHomeMoodsAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeMoodsAdapter.OnlineHomeMoodsViewHolder> {
    /**
     * Filled only for positions bound without an image list.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @NonNull
    @Override
    public OnlineHomeMoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OnlineHomeMoodsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_moods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OnlineHomeMoodsViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(entriesBean.getTitle());
        List<OnlineRootBean.ImagesBean> imagesBeans = entriesBean.getImages();
        // Cancelling the earlier load on this recycled view stops a stale image from arriving
        // after the new bind.
        Glide.with(holder.image.getContext()).clear(holder.image);
        // Only a null image list takes the colour branch; an empty list still goes to Glide.
        if (imagesBeans != null) {
            String url = OnlineUtils.findDirectoryImage(imagesBeans, 500, false);
            // DiskCacheStrategy.ALL keeps both the source and the blurred result on disk for later
            // binds.
            GlideApp.with(holder.itemView.getContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BlurTransformation(5, 5))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(holder.image);
        } else {
            // The colour is picked on a position's first imageless bind and reapplied on later
            // ones. Alpha 255 keeps it opaque; each channel ranges from 0 to 255. The background
            // drawable must be a GradientDrawable.
            if (!colorMap.containsKey(position)) {
                Random random = new Random();
                colorMap.put(position, Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
            ((GradientDrawable) holder.image.getBackground().mutate()).setColor(colorMap.get(position));
        }
    }

    class OnlineHomeMoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;

        private OnlineHomeMoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // This layout uses image_mood, unlike the genre tile's image id.
            image = itemView.findViewById(R.id.image_mood);
        }
    }
}
