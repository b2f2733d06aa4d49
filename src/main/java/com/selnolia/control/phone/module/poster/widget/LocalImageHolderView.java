package com.selnolia.control.phone.module.poster.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.selnolia.control.old.phone.module.poster.widget.BannerOnClickListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.NavigationInfo;

/**
 * One page of the poster home banner: the backdrop, name, label and "n/size" counter of an
 * Aggregation. The item is inflated against the banner so its root keeps its layout attributes.
 */
public class LocalImageHolderView implements Holder<Object> {

    private final BannerOnClickListener listener;
    private final ConvenientBanner banner;
    private final ZcpDevice device;
    private final int bannerWidth;
    private final int bannerHeight;
    private final int dataSize;
    private View view;
    private ImageView imageView;
    private ImageView label;
    private TextView title;
    private TextView index;

    public LocalImageHolderView(BannerOnClickListener listener, ConvenientBanner banner, ZcpDevice device,
                                int width, int height, int dataSize) {
        this.listener = listener;
        this.banner = banner;
        this.device = device;
        this.bannerWidth = width;
        this.bannerHeight = height;
        this.dataSize = dataSize;
    }

    @Override
    public View createView(Context context) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner, banner, false);
        }
        imageView = view.findViewById(R.id.img);
        label = view.findViewById(R.id.label);
        title = view.findViewById(R.id.title);
        index = view.findViewById(R.id.index);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = bannerWidth;
        lp.height = bannerHeight;
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {
        if (data instanceof Aggregation) {
            Aggregation aggregation = (Aggregation) data;
            Utils.loadPosterBackdrop(context, device, aggregation.getId(), imageView, bannerWidth, bannerHeight);
            title.setText(aggregation.getName());
            index.setText(position + 1 + "/" + dataSize);
            int labelRes = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, Utils.getLanguage(context).startsWith("zh"));
            if (labelRes == -1) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setImageResource(labelRes);
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerClick(v, position);
            }
        });
    }
}
