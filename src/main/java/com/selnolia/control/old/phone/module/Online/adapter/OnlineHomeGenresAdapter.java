/*
 * Binds genre tiles. Each tile shows the entry's title over a blurred copy of the image
 * OnlineUtils picks for size 500, with a random opaque color painted on the image's background
 * drawable. Colors are kept per position in colorMap, so a tile keeps its color when it scrolls
 * back into view.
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

public class OnlineHomeGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeGenresAdapter.OnlineHomeGenresViewHolder> {

    /**
     * Colors picked for the positions bound so far.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();

    @NonNull
    @Override
    public OnlineHomeGenresViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_home_genres, viewGroup, false);
        return new OnlineHomeGenresViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineHomeGenresViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(entriesBean.getTitle());
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        // Cancels any load still running for this reused view before starting the new one.
        Glide.with(holder.image.getContext()).clear(holder.image);
        // Stays null when the entry has no images, and the null is still handed to Glide, so that
        // tile gets no url to load.
        String url = null;
        if (images != null) {
            url = OnlineUtils.findDirectoryImage(images, 500, false);
        }
        Glide.with(holder.itemView.getContext()).load(url).transform(new BlurTransformation(holder.itemView.getContext())).into(holder.image);
        // The color is picked only on the first bind of each position. Later binds reapply the
        // color stored for that position. The background must be a GradientDrawable, or
        // the cast throws.
        if (!colorMap.containsKey(position)) {
            // Each channel is drawn from 0 to 255 and alpha is fixed at 255, so the color is fully
            // opaque.
            Random rand = new Random();
            int r = rand.nextInt(256);
            int g = rand.nextInt(256);
            int b = rand.nextInt(256);
            int color = Color.argb(255, r,
                    g,
                    b);

            colorMap.put(position, color);
        }
        // mutate gives this view its own drawable state, so setting the color does not change
        // other views built from the same drawable resource.
        GradientDrawable drawable = (GradientDrawable) holder.image.getBackground().mutate();
        drawable.setColor(colorMap.get(position));
    }

    class OnlineHomeGenresViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;

        private OnlineHomeGenresViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
        }
    }
}
