/*
 * Shows search results as poster cards, each one an Aggregation wrapped in a MatchOptional that
 * also carries which characters of the name matched. setAggregations swaps the list and redraws
 * every row. onBindViewHolder fills in the name with the matched runs coloured, the rating, and
 * the lock and label icons. It then asks Glide to load the poster from the device at the same
 * width and height that onCreateViewHolder may force on the icon container. Taps go through
 * ItemListener to the OnSearchedPosterListener the caller sets.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.NavigationInfo;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.garrotec.tool.match.KeyArray;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;

public class SearchedPosterAdapter extends RecyclerView.Adapter<SearchedPosterAdapter.PosterViewHolder> {
    /**
     * Keeps at least one digit before the point and exactly one after it, so 7.86 shows as 7.9 and
     * 0.5 as 0.5.
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    /**
     * Starts as the shared empty list, so getItemCount returns 0 before setAggregations is called;
     * the list passed in later is held as is, not copied.
     */
    private List<MatchOptional<Aggregation>> aggregations = Collections.emptyList();
    private OnSearchedPosterListener onPosterListener;
    /**
     * Built once in the constructor with the shared options and reused for every poster load in
     * onBindViewHolder.
     */
    private RequestBuilder<Bitmap> posterRequest;
    /**
     * Fixed once from the context's language and passed to PosterTool.getLabel, so the label icon
     * follows that language.
     */
    private boolean isChinese;
    private ZcpDevice device;
    /**
     * Pixel size used for the poster request and, when OrientationUtil.getOrientation() is true,
     * for the icon container's layout size.
     */
    private int width, height;

    public SearchedPosterAdapter(Context context, ZcpDevice device, int width, int height) {
        this.width = width;
        this.height = height;
        this.device = device;
        // Any language string from Utils that begins with zh counts as Chinese; the flag does not
        // change for the adapter's lifetime.
        isChinese = Utils.getLanguage(context).startsWith("zh");
        // Posters are cached on disk in both original and transformed form. The signature, built
        // from the device host and PosterWall.sSignature, becomes part of Glide's cache key, so a
        // different host or a new sSignature makes Glide fetch again instead of reusing old
        // bitmaps. The default poster drawable shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.old_app_ic_poster_def)
                .error(R.drawable.old_app_ic_poster_def)
                .centerCrop();
        posterRequest = Glide.with(context).asBitmap().apply(options);
    }

    public void setOnPosterListener(OnSearchedPosterListener onPosterListener) {
        this.onPosterListener = onPosterListener;
    }

    /**
     * Replaces the whole list and rebinds every row. The adapter reads the given list directly, so
     * later edits to it only show after another notify call.
     */
    public void setAggregations(List<MatchOptional<Aggregation>> aggregations) {
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_poster, parent, false);
        PosterViewHolder viewHolder = new PosterViewHolder(root);
        // The icon container gets a fixed width by height only when getOrientation() is true;
        // otherwise the item layout's own sizes stay.
        if (OrientationUtil.getOrientation()) {
            View layout = root.findViewById(R.id.icon_layout);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            layout.setLayoutParams(params);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        MatchOptional<Aggregation> optional = aggregations.get(position);
        Aggregation aggregation = optional.getResult();
        holder.name.setText(toSpan(aggregation.getName(), optional.getKeyName()));
        double rating = aggregation.getVoteAverage();
        // Only ratings strictly between 0 and 10 are shown. 0, 10 and anything outside that range
        // clear the text, which also wipes a value left behind by a recycled row.
        if (rating > 0 && rating < 10) {
            holder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
        } else {
            holder.rating.setText("");
        }
        // Every visual field is set on both branches, so a recycled holder never keeps another
        // item's lock, label or rating.
        holder.lock.setVisibility(aggregation.isLock() ? View.VISIBLE : View.GONE);
        // A new listener on each bind, holding the holder rather than the position, so the
        // position is read at click time.
        holder.itemView.setOnClickListener(new ItemListener(holder));
        // A result of -1 from PosterTool.getLabel means this item has no label under the ALL type,
        // so the icon is hidden.
        int labelId = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
        if (labelId == -1) {
            holder.label.setVisibility(View.GONE);
        } else {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setImageResource(labelId);
        }
        // Requests the poster from the device's host and port by aggregation id, with the
        // adapter's width and height. into() on the recycled ImageView replaces any request still
        // running for the previous item.
        posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                device.getHost(), device.getPort(), aggregation.getId(), width, height))
                .into(holder.icon);
    }

    /**
     * Wraps the name and colours each matched run: a KeyArray with start 2 and count 3 colours
     * characters 2 to 4. A null stack leaves the name plain. Each span includes its start and
     * excludes its end.
     */
    private SpannableString toSpan(String info, KeyName name) {
        SpannableString string = new SpannableString(info);
        Stack<KeyArray> stack = name.getKeyArrays();
        if (stack != null) {
            for (KeyArray array : stack) {
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#29a73b")),
                        array.getStart(), array.getStart() + array.getCount(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return string;
    }

    @Override
    public int getItemCount() {
        return aggregations.size();
    }

    class PosterViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon, lock, label;
        private final TextView name, rating;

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
            // Read at click time, so an item moved since binding reports its current index;
            // NO_POSITION (-1) during a pending layout fails the check below.
            int position = holder.getAdapterPosition();
            if (onPosterListener != null && position >= 0 && position <= aggregations.size()) {
                onPosterListener.onSearchedPoster(aggregations.get(position).getResult());
            }
        }
    }

    /**
     * Callback that receives the Aggregation of the tapped result; while none is set, taps do
     * nothing.
     */
    public interface OnSearchedPosterListener {
        void onSearchedPoster(Aggregation aggregation);
    }
}
