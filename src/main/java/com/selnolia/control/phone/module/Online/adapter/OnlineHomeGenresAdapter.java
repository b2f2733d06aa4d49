/*
 * Shows genre entries as tiles, each with a title and an image loaded through Glide over a
 * randomly tinted background. Every entry gets a tint, including entries that have images. The
 * tint is kept per position in colorMap for the life of this adapter, so a tile looks the same
 * each time it is bound again.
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

public class OnlineHomeGenresAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineHomeGenresAdapter.HomeGenreViewHolder> {
    /**
     * Maps a position to its chosen opaque colour. A rebind reads the value back without drawing a
     * new one.
     */
    private Map<Integer, Integer> colorMap = new HashMap<>();
    @NonNull
    @Override
    public HomeGenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeGenreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_onlinehomegenres_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGenreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OnlineRootBean.ContentBean.EntriesBean bean = getItem(position);
        holder.itemView.setTag(position);
        holder.title.setText(bean.getTitle());
        List<OnlineRootBean.ImagesBean> imagesBeans = bean.getImages();
        // Cancels any load still pending for this recycled view, so an earlier entry's image
        // cannot arrive after the new one starts.
        com.bumptech.glide.Glide.with(holder.image.getContext()).clear(holder.image);
        // imageUrl stays null when the entry has no images, and the request below still runs with
        // that null model.
        String imageUrl = null;
        if (imagesBeans != null) {
            // Asks OnlineImageUtils for a URL from the entry's images, passing 500 and false.
            imageUrl = OnlineImageUtils.getImageUrl(imagesBeans, 500, false);
        }
        ((RequestBuilder)com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(imageUrl).f0(new ImageRequestOption(holder.itemView.getContext())))
                .into(holder.image);
        // Tint is picked only on a position's first bind; later binds reapply it. Each channel is
        // 0..255 and alpha is 255, so the tint is opaque.
        if (!colorMap.containsKey(position)) {
            Random random = new Random();
            int red = random.nextInt(256);
            int green = random.nextInt(256);
            int blue = random.nextInt(256);

            // 随机颜色
            int darkColor = Color.argb(255, red, green, blue);
            colorMap.put(position, darkColor);
        }
        // mutate() gives this tile its own background state, so tinting it does not recolour other
        // tiles that share the drawable resource. The image's background must be a
        // GradientDrawable, or the cast throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable)holder.image.getBackground().mutate();
        drawable.setColor(colorMap.get(position));
    }

    /**
     * Finds the title and image views once per holder; the image id comes from a different R class
     * than the title's.
     */
    class HomeGenreViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image;
        private HomeGenreViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(com.selnolia.tv.R.id.image);
        }
    }
}
