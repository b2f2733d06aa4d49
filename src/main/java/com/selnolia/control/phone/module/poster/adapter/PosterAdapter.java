/*
 * Binds Aggregation items to poster wall tiles. Each tile has a title, a one-decimal rating, a
 * lock icon, a label badge and a rounded poster bitmap that Glide loads from the device's
 * getPoster HTTP endpoint. The caller passes the poster size, which goes into every request URL.
 * When OrientationUtil.getOrientation() is true, that size also sets the icon layout of each new
 * tile. The constructor builds one Glide request builder with the shared options, and each bind
 * reuses it with a new URL.
 */
package com.selnolia.control.phone.module.poster.adapter;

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
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.NavigationInfo;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.GlideRoundTransform;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * @Description: 海报墙适配器
 */
public class PosterAdapter extends BaseRecyclerAdapter<Aggregation, PosterAdapter.PosterViewHolder> {
    /**
     * Ratings get one decimal place, e.g. 6.04 becomes "6.0".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    private ZcpDevice device;
    private RequestBuilder<Bitmap> posterRequest;
    /**
     * Poster size in pixels supplied by the caller; it is used both for the request and for the
     * optional layout size.
     */
    private int width;
    private int height;
    private boolean isChinese;

    public PosterAdapter(Context context, ZcpDevice device, int posterWidth, int posterHeight) {
        this.width = posterWidth;
        this.height = posterHeight;
        this.device = device;
        this.isChinese = Utils.getLanguage(context).startsWith("zh");
        // The host and PosterWall.sSignature are part of the Glide cache key, so cached posters
        // are reused only while both stay the same.
        RequestOptions posterRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .transform(new GlideRoundTransform(2));
        posterRequest = Glide.with(context).asBitmap().apply(posterRequestOptions);
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_poster, viewGroup, false);
        PosterViewHolder holder = new PosterViewHolder(root);
        // The size is applied once, when the holder is created, not on each bind; it replaces the
        // layout params of icon_layout with new LinearLayout ones.
        if (OrientationUtil.getOrientation()) {
            View iconLayout = root.findViewById(R.id.icon_layout);
            iconLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        Aggregation item = getItem(position);
        viewHolder.name.setText(item.getName());
        double vote = item.getVoteAverage();
        // Only values strictly between 0 and 10 are shown; anything else clears the text, which
        // matters when a row is recycled.
        if (vote > 0 && vote < 10)
            viewHolder.rating.setText(FORMAT.format(item.getVoteAverage()));
        else viewHolder.rating.setText("");
        // GONE removes the lock's space for items that are not locked.
        viewHolder.lock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
        // -1 means no badge; any other value is used as a drawable resource id.
        int label = PosterTool.getLabel(item, NavigationInfo.Type.ALL, isChinese);
        if (label == -1) {
            viewHolder.label.setVisibility(View.GONE);
        } else {
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setImageResource(label);
        }
        // For example, id 42 at 200x300 asks for getPoster?id=42&w=200&h=300 on the device's host
        // and port; into() replaces any load still pending for this ImageView.
        RequestBuilder<Bitmap> request = posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), item.getId(), width, height));
        request.into(viewHolder.icon);
    }

    class PosterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final ImageView lock;
        private final ImageView label;
        private final TextView name;
        private final TextView rating;

        private PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            lock = itemView.findViewById(R.id.lock);
            label = itemView.findViewById(R.id.label);
        }
    }
}
