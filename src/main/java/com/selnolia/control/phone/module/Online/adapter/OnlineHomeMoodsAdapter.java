/*
 * Shows mood entries as tiles with a title and either a Glide-loaded image or, when the entry has
 * no images, a random tinted background. Colours live in colorMap by position, so an imageless
 * tile keeps its colour across rebinds while this adapter lives.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.RequestBuilder;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.tidalmusic.image.ImageRequestOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class OnlineHomeMoodsAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeMoodsAdapter.HomeMoodViewHolder> {
    /**
     * Only positions bound without images have keys here. Example: positions 0 and 2 without
     * images and 1 with images leave keys 0 and 2.
     */
    private final Map<Integer, Integer> colorMap = new HashMap<>();
    @NonNull
    @Override
    public HomeMoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the tile and the parent's layout
        // params apply.
        return new HomeMoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onlinehomemoods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMoodViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean bean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(bean.getTitle());
        List<OnlineRootBean.ImagesBean> imagesBeans = bean.getImages();
        // Cancels any pending load on the recycled image view before this bind chooses an image or
        // a tint.
        com.bumptech.glide.Glide.with(holder.image.getContext()).clear(holder.image);
        // Entries with images skip the tint and are never added to colorMap.
        if (imagesBeans != null) {
            // Asks OnlineImageUtils for a URL from the entry's images, passing 500 and false.
            String imageUrl = OnlineImageUtils.getImageUrl(imagesBeans, 500, false);
            ((RequestBuilder)com.bumptech.glide.Glide.with(holder.itemView.getContext())
                    .load(imageUrl).f0(new ImageRequestOption(holder.itemView.getContext())))
                    .into(holder.image);
        } else {
            // Pick a tint only on the first imageless bind of a position. Later binds reuse the
            // colour stored for that position.
            if (!colorMap.containsKey(position)) {
                Random random = new Random();
                int red = random.nextInt(256);
                int green = random.nextInt(256);
                int blue = random.nextInt(256);

                // 随机颜色
                int darkColor = Color.argb(255, red, green, blue);
                colorMap.put(position, darkColor);
            }
            // mutate() keeps the tint local to this tile's background instead of sharing it with
            // other tiles from the same resource. The background must be a GradientDrawable, or
            // the cast throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) holder.image.getBackground().mutate();
            drawable.setColor(colorMap.get(position));
        }
    }

    class HomeMoodViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;
        private HomeMoodViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // Views are looked up once per holder and reused on every bind.
            image = itemView.findViewById(R.id.image);
        }
    }
}
