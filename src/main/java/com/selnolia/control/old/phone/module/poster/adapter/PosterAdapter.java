/*
 * Shows aggregations as poster cards with a name, a rating, a lock icon and an optional type
 * label, for the list held by the base adapter. The card size given to the constructor is used
 * twice: to size each card's image area when the row is created, and as the w and h of the poster
 * URL. The constructor also decides once whether labels use Chinese variants, from the language
 * that Utils reports. It builds one shared Glide request with rounded corners and a cache
 * signature made from the device host and PosterWall.sSignature.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 首页，分页，分类统计，搜索结果等的海报Adapter。
 */
public class PosterAdapter extends BaseRecyclerAdapter<Aggregation, PosterAdapter.PosterViewHolder> {

    /**
     * One decimal place, e.g. 7.46 shows as "7.5" and 8 as "8.0".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");

    private RequestBuilder<Bitmap> posterRequest;

    /**
     * Pixel size of the image area, also requested from the device as the poster size.
     */
    private int width;
    private int height;

    /**
     * Must be non-null: its host is read in the constructor, and its host and port are read on
     * every bind.
     */
    private ZcpDevice device;

    /**
     * Fixed at construction, so this adapter instance keeps its label language until it is
     * recreated.
     */
    private boolean isChinese;


    /**
     * The signature includes the host, so the same poster URL under another device host or another
     * PosterWall.sSignature value is cached separately.
     */
    public PosterAdapter(Context context,ZcpDevice device,int width, int height) {
        this.width = width;
        this.height = height;
        this.device = device;
        //判断是否是中文
        isChinese = Utils.getLanguage(context).startsWith("zh");
        //设置缓存和占位图
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.old_app_ic_poster_def)
                .error(R.drawable.old_app_ic_poster_def)
                .transform(new GlideRoundTransform(2));
        posterRequest = Glide.with(context).asBitmap()
                .apply(options);
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.old_app_item_poster,
                parent,
                false
        );
        PosterViewHolder viewHolder = new PosterViewHolder(itemView);
        View iconLayout = itemView.findViewById(R.id.icon_layout);
        // Set once at creation because all cards share one size. The new params replace those from
        // the layout file, so any margins set there for icon_layout are lost.
        iconLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Aggregation item = getItem(position);

        holder.name.setText(item.getName());
        double voteAverage = item.getVoteAverage();
        // Only ratings strictly between 0 and 10 show; 0 and 10 leave the text empty.
        if (voteAverage > 0 && voteAverage < 10) {
            holder.rating.setText(FORMAT.format(item.getVoteAverage()));
        } else {
            holder.rating.setText("");
        }

        // GONE removes the lock icon's space for unlocked items.
        holder.lock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);

        // The label is looked up as for the ALL navigation type; -1 means no label applies, and
        // the view is then removed from layout.
        int resID = PosterTool.getLabel(item, NavigationInfo.Type.ALL, isChinese);
        if (resID == -1) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setImageResource(resID);
        }
        String url = String.format(
                "http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                device.getHost(),
                device.getPort(),
                item.getId(),
                width,
                height
        );
        // Loading into a recycled ImageView makes Glide drop that view's earlier request, so a
        // reused card never ends up with the previous item's poster.
        posterRequest.load(url).into(holder.icon);
    }

    /**
     * ViewHolder
     */
    class PosterViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView rating;
        private final ImageView lock;
        private final ImageView label;

        private PosterViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            lock = itemView.findViewById(R.id.lock);
            label = itemView.findViewById(R.id.label);
        }
    }
}
