/*
 * Fills a quick-search list with poster cards showing a name, a rating, a lock icon and an
 * optional type label. The list is handed to the base adapter in the constructor. The poster size
 * comes from dimension resources and is only sent as the w and h of the poster URL; the card's own
 * size comes from its layout. The Chinese-label choice and one shared Glide request with rounded
 * corners are fixed at construction, and every bind reads from them.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.NavigationInfo;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.GlideRoundTransform;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 快速搜索海报列表 Adapter.
 */
public class QuickPosterAdapter extends BaseRecyclerAdapter<Aggregation,QuickPosterAdapter.QuickPosterViewHolder> {

    /**
     * One decimal place, e.g. 7.46 shows as "7.5" and 8 as "8.0".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");

    private RequestBuilder<Bitmap> posterRequest;

    /**
     * Pixel size requested from the device for each poster; it does not resize the card.
     */
    private int width;
    private int height;

    /**
     * Must be non-null: its host is read in the constructor, and its host and port are read again
     * on every bind.
     */
    private ZcpDevice device;

    /**
     * Set once in the constructor and passed on each bind to choose the label variant.
     */
    private boolean isChinese;

    public QuickPosterAdapter(Context context, ZcpDevice device, List<Aggregation> aggregationList) {
        // The list goes to the base adapter, which serves getItem; this class keeps no copy of its
        // own.
        super(aggregationList);
        this.device = device;
        //判断是否是中文
        isChinese = Utils.getLanguage(context).startsWith("zh");

        width = context.getResources().getDimensionPixelOffset(R.dimen.old_app_quick_poster_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.old_app_quick_poster_height);
        // The signature pairs the device host with PosterWall.sSignature, so cached posters from
        // another host or signature value are not reused.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//全部缓存
                .placeholder(R.drawable.old_app_ic_poster_def)//设置占位符
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .error(R.drawable.old_app_ic_poster_def)//错误占位符
                .transform(new GlideRoundTransform(2));

        posterRequest =  Glide.with(context).asBitmap()
                .apply(options);
    }

    @NonNull
    @Override
    public QuickPosterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new QuickPosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.old_app_item_quick_poster,
                viewGroup,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickPosterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Aggregation aggregation = getItem(position);
        holder.name.setText(aggregation.getName());
        double voteAverage = aggregation.getVoteAverage();
        // Only ratings strictly between 0 and 10 show; 0 means unrated and 10 is left out too.
        if (voteAverage > 0 && voteAverage < 10) {
            holder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
        } else {
            holder.rating.setText("");
        }

        // GONE removes the lock icon's space for unlocked items.
        holder.lock.setVisibility(aggregation.isLock() ? View.VISIBLE : View.GONE);

        // A label is chosen as for the ALL navigation type, and -1 means none applies. The
        // visibility is set on every bind, so a recycled card never keeps another item's label.
        int resID = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
        if (resID == -1) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setImageResource(resID);
        }

        // The id picks the poster, and w and h ask the device for an image at the quick-poster
        // size.
        String url = String.format(
                "http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                device.getHost(),
                device.getPort(),
                aggregation.getId(),
                width,
                height
        );
        // Loading into a recycled ImageView makes Glide drop that view's earlier request.
        posterRequest.load(url)
                .into(holder.icon);

    }

    /**
     * ViewHolder.
     */
    class QuickPosterViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView rating;
        private final ImageView lock;
        private final ImageView label;


        private QuickPosterViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            lock = itemView.findViewById(R.id.lock);
            label = itemView.findViewById(R.id.label);
        }
    }
}
