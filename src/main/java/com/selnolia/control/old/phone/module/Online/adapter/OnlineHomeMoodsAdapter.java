/*
 * Binds mood tiles: the title, then either a blurred copy of the image OnlineUtils picks for size
 * 500, or, when the entry has no images, a random opaque color on the image's background drawable.
 * The color is chosen on the first image-less bind of a position and taken from colorMap after
 * that, so the tile keeps it across rebinds.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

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
import com.zalnorel.mylibrary.utils.BlurTransformation;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OnlineHomeMoodsAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeMoodsAdapter.OnlineHomeMoodsViewHolder> {

    /**
     * Colors by position, only for positions bound without images; the background must be a
     * GradientDrawable or the cast below throws.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @NonNull
    @Override
    public OnlineHomeMoodsAdapter.OnlineHomeMoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_moods, viewGroup, false);
        return new OnlineHomeMoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineHomeMoodsAdapter.OnlineHomeMoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(entriesBean.getTitle());
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        // Cancels any load still running for this reused view before a new one starts.
        Glide.with(holder.image.getContext()).clear(holder.image);
        if (images != null) {
            String url = OnlineUtils.findDirectoryImage(images, 500, false);
            Glide.with(holder.itemView.getContext()).load(url).transform(new BlurTransformation(holder.itemView.getContext())).into(holder.image);
        } else {
            // A new Random per pick; each channel runs from 0 to 255 and alpha is fixed at 255.
            if (!colorMap.containsKey(position)) {
                Random rand = new Random();
                int r = rand.nextInt(256);
                int g = rand.nextInt(256);
                int b = rand.nextInt(256);
                int color = Color.argb(255, r,
                        g,
                        b);
                colorMap.put(position, color);
            }
            // mutate keeps the color change on this view's drawable instead of on drawables shared
            // with other views from the same resource.
            GradientDrawable drawable = (GradientDrawable) holder.image.getBackground().mutate();
            drawable.setColor(colorMap.get(position));
        }
    }

    class OnlineHomeMoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;

        private OnlineHomeMoodsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // The image view here uses the image_mood id, not image.
            image = itemView.findViewById(R.id.image_mood);
        }
    }
}
