/*
 * Renders a banner item as a swipeable image carousel with a rectangle indicator. Each bind wraps
 * the item's image entries in a new inner Adapter and hands it to the Banner. The adapter loads
 * each image with Glide and, on tap, passes the entry's data to the item click listener inherited
 * from the base holder.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.BannerItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class TuneinBannerViewHolder extends TuneinBaseViewHolder {
    private final Banner<BannerItemVo.ItemVo, Adapter> mBanner;

    public TuneinBannerViewHolder(View itemView) {
        super(itemView);
        mBanner = itemView.findViewById(R.id.banner);
        // Set once when the holder is created, so the indicator survives every rebind.
        mBanner.setIndicator(new RectangleIndicator(mContext));
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        BannerItemVo bannerItemVo = tuneinItemVo.castBannerItemVo();
        // A new adapter is built on each bind, replacing the previous item's pages entirely.
        Adapter adapter = new Adapter(bannerItemVo.getItemVoList());
        mBanner.setAdapter(adapter);
    }

    /**
     * Non-static inner class, so its click handlers read the enclosing holder's
     * mOnItemClickListener at click time.
     */
    class Adapter extends BannerAdapter<BannerItemVo.ItemVo, Adapter.BannerViewHolder> {

        public Adapter(List<BannerItemVo.ItemVo> itemVos){
            super(itemVos);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, which is why explicit layout params have to be set right
            // after.
            ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tunein_item_category_banner_item, null, false);
            //注意，必须设置为match_parent，这个是viewpager2强制要求的
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerItemVo.ItemVo data, int position, int size) {
            // Placeholder banner drawable shows until the image URL finishes loading.
            GlideApp.with(holder.imageView)
                    .load(data.getImageUrl())
                    .placeholder(R.drawable.tunein_placeholder_banner)
                    .into(holder.imageView);

            // A new listener is attached on every page bind so it captures that page's data.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        // The listener is checked only when tapped, so one set after binding still
                        // takes effect. The position sent comes from getLayoutPosition, not the
                        // page index argument.
                        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data.getData());
                    }
                }
            });
        }

        class BannerViewHolder extends RecyclerView.ViewHolder{
            /**
             * The inflated root is the ImageView itself, so no child lookup is needed.
             */
            ImageView imageView;

            public BannerViewHolder(@NonNull ImageView itemView) {
                super(itemView);
                imageView = itemView;
            }
        }
    }
}
