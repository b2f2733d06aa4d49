/*
 * Fills one page of a banner carousel. createView inflates the item layout once and caches its
 * image, title and counter views. UpdateUI must run after that, because it uses those cached
 * views. It loads the backdrop for an Aggregation into the image at the banner size given to the
 * constructor, shows the item's name and a "position/total" counter, and sends image taps to the
 * listener.
 */
package com.selnolia.control.old.phone.module.poster.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.tool.Utils;

public class LocalImageHolderView implements Holder<Object> {

    private ImageView imageView;
    private TextView title;
    private TextView index;
    private View view;
    private ZcpDevice device;
    private BannerOnClickListener listener;
    private int bannerWidth;
    private int bannerHight;
    private int dataSize;

    public LocalImageHolderView(BannerOnClickListener listener, ZcpDevice device,
                                int width, int height, int dataSize) {
        this.listener = listener;
        this.device = device;
        this.bannerWidth = width;
        this.bannerHight = height;
        this.dataSize = dataSize;
    }

    @Override
    public View createView(Context context) {
        // A second call to createView reuses the same inflated view instead of inflating a new
        // one.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.old_app_item_banner, null, false);
        }
        imageView = view.findViewById(R.id.img);
        title = view.findViewById(R.id.title);
        index = view.findViewById(R.id.index);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {
        if (data instanceof Aggregation) {
            Aggregation entries = (Aggregation) data;
            Utils.loadPosterBackdrop(context, device, entries.getId(), imageView, bannerWidth, bannerHight);
            title.setText(entries.getName());
            // The position starts at 0, so the first of 5 items shows "1/5". The total is the
            // dataSize fixed in the constructor, not the current list length.
            index.setText(position + 1 + "/" + dataSize);
        }
        // The click listener is set for any data, including data that is not an Aggregation and so
        // skipped the fill above.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClick(v, position);
            }
        });
    }
}
