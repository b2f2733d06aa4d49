/*
 * Shows poster search matches in a RecyclerView. Each row gets the name with matched keys
 * highlighted, a one-decimal rating, lock and label icons, and a poster bitmap fetched from the
 * device over HTTP. setAggregations swaps in a new list and redraws everything. Clicks are
 * resolved against the current list at click time and passed to OnSearchedPosterListener. One
 * Glide request builder, built in the constructor, is reused for every row's load.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class SearchedPosterAdapter extends RecyclerView.Adapter<SearchedPosterAdapter.PosterViewHolder> {
    /**
     * Gives one decimal and at least one integer digit, e.g. 7.46 becomes "7.5" and 0.5 stays
     * "0.5".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    private OnSearchedPosterListener onPosterListener;
    private ZcpDevice device;
    private RequestBuilder<Bitmap> posterRequest;
    /**
     * Starts empty, so getItemCount returns 0 before any result is set.
     */
    private List<MatchOptional<Aggregation>> aggregations = Collections.emptyList();
    private int width;
    private int height;
    private boolean isChinese;

    public SearchedPosterAdapter(Context context, ZcpDevice device, int width, int height) {
        this.width = width;
        this.height = height;
        this.device = device;
        // Evaluated once, so a language change after construction is not reflected in the labels
        // chosen by PosterTool.
        isChinese = Utils.getLanguage(context).startsWith("zh");
        // The signature puts the device host and PosterWall.sSignature into Glide's cache key, so
        // cached posters are reused only while both stay the same. The placeholder also stands in
        // when a load fails.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .centerCrop();
        posterRequest = Glide.with(context).asBitmap().apply(requestOptions);
    }

    public void setOnPosterListener(OnSearchedPosterListener onPosterListener) {
        this.onPosterListener = onPosterListener;
    }

    public void setAggregations(List<MatchOptional<Aggregation>> aggregations) {
        // The list is kept by reference, not copied, and every row is redrawn.
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_poster, viewGroup, false);
        PosterViewHolder holder = new PosterViewHolder(view);
        // The icon container is forced to width by height only when getOrientation returns true;
        // otherwise the layout's own size applies.
        if (OrientationUtil.getOrientation()) {
            view.findViewById(R.id.icon_layout).setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int i) {
        MatchOptional<Aggregation> matchAggregation = aggregations.get(i);
        Aggregation aggregation = matchAggregation.getResult();
        holder.name.setText(toSpan(aggregation.getName(), matchAggregation.getKeyName()));
        double voteAverage = aggregation.getVoteAverage();
        // Ratings at or below 0 or at or above 10 show blank, so 10.0 shows nothing, while 9.96
        // rounds and shows "10.0".
        if (voteAverage > 0 && voteAverage < 10) {
            holder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
        } else {
            holder.rating.setText("");
        }

        holder.lock.setVisibility(aggregation.isLock() ? View.VISIBLE : View.GONE);
        // The listener stores the holder rather than the bound position, so a row that later moves
        // still reports the right item.
        holder.itemView.setOnClickListener(new ItemListener(holder));

        int label = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
        // -1 means no label; any other value is used as a drawable resource id.
        if (label == -1) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setImageResource(label);
        }

        // Width and height go into the request as well as the cell size, so the device is asked
        // for a poster at that size, e.g. 200 by 300 sends w=200&h=300.
        posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(),
                aggregation.getId(), width, height))
                .into(holder.icon);
    }

    /**
     * Colours each matched range from start to start plus count, e.g. start 2 and count 3 colours
     * characters 2 to 4. Each range must lie inside the text or setSpan throws. A null key stack
     * leaves the text plain.
     */
    private SpannableString toSpan(String text, KeyName keyName) {
        SpannableString spannableString = new SpannableString(text);
        Stack<KeyArray> keyArrays = keyName.getKeyArrays();
        if (keyArrays != null) {
            for (KeyArray array : keyArrays) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")), array.getStart(), array.getStart() + array.getCount(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return aggregations.size();
    }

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

    private class ItemListener implements View.OnClickListener {
        private PosterViewHolder holder;

        private ItemListener(PosterViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time. A row being removed reports -1, which the bounds
            // check drops.
            int position = holder.getAdapterPosition();
            if (onPosterListener != null && position >= 0 && position < aggregations.size()) {
                onPosterListener.onSearchedPoster(aggregations.get(position).getResult());
            }
        }
    }

    public interface OnSearchedPosterListener {
        void onSearchedPoster(Aggregation aggregation);
    }
}
