/*
 * Binds each entry of a collection to a poster row. A row has a title, a rating, a line of details
 * joined with " | ", genres, a label badge and a poster bitmap that Glide fetches from the
 * device's getPoster HTTP endpoint. The constructor reads the poster size and the language once,
 * and it prepares one Glide request builder that every bind reuses with a new URL. setAggregations
 * replaces the list and redraws every row. A click on a row looks up the row's current position
 * and passes that entry's Aggregation to the registered listener.
 */
package com.selnolia.control.phone.module.poster.adapter;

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
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.CollectionInfo;
import com.zalnorel.mylibrary.posterbean.NavigationInfo;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setAggregations is called; the
     * list passed in later is kept by reference.
     */
    private List<CollectionInfo.AggregationOfCollection> aggregations = Collections.emptyList();
    /**
     * Formats ratings with one decimal place, e.g. 7.46 becomes "7.5" and 8 becomes "8.0".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    private OnCollectionItemListener onCollectionItemListener;
    /**
     * Poster size in pixels, read from the collection_poster dimensions; it goes into each poster
     * URL as w and h.
     */
    private int width;
    private int height;
    /**
     * The collection being shown; its type decides whether season rows get the show's name in
     * front.
     */
    private Aggregation collectionAggregation;
    private ZcpDevice device;
    private RequestBuilder<Bitmap> posterRequest;
    /**
     * True when Utils.getLanguage returns a value starting with "zh"; it is passed to
     * PosterTool.getLabel to pick the badge.
     */
    private boolean isChinese;

    public CollectionAdapter(Context context, ZcpDevice device, Aggregation collectionAggregation) {
        width = context.getResources().getDimensionPixelOffset(R.dimen.collection_poster_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.collection_poster_height);
        this.device = device;
        this.collectionAggregation = collectionAggregation;
        isChinese = Utils.getLanguage(context).startsWith("zh");
        // Cache keys include the device host and PosterWall.sSignature, so a different host or
        // signature makes Glide load the poster again instead of reusing a cached bitmap; the
        // placeholder drawable covers both loading and failure.
        RequestOptions posterRequestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.poster_placeholder)
                .error(R.drawable.poster_placeholder)
                .centerCrop();
        posterRequest = Glide.with(context).asBitmap().apply(posterRequestOptions);
    }

    public void setOnCollectionItemListener(OnCollectionItemListener onCollectionItemListener) {
        this.onCollectionItemListener = onCollectionItemListener;
    }

    /**
     * Replaces the whole list and rebinds every row; the list must not be null because
     * getItemCount calls size on it.
     */
    public void setAggregations(List<CollectionInfo.AggregationOfCollection> aggregations) {
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection_poster, viewGroup, false);
        return new CollectionViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder viewHolder, int position) {
        CollectionInfo.AggregationOfCollection collection = aggregations.get(position);
        Aggregation aggregation = collection.getAggregation();
        String name = aggregation.getName();
        // A season shown outside a TV show collection gets the show's name in front, e.g. tv name
        // "X" and season name "Season 2" give "X Season 2"; inside a TV show collection the plain
        // season name is used.
        if (aggregation.getType() == Aggregation.TYPE_TV_SEASON && collectionAggregation.getType() != Aggregation.TYPE_TV_SHOW) {
            name = collection.getTvName() + " " + name;
        }
        viewHolder.name.setText(name);
        double vote = aggregation.getVoteAverage();
        // Only ratings strictly between 0 and 10 are shown; 0, negative values and exactly 10
        // leave the text empty, which also clears any text left from a recycled row.
        if (vote > 0 && vote < 10)
            viewHolder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
        else viewHolder.rating.setText("");
        Context context = viewHolder.itemView.getContext();
        // The runtime string is built from a resource format, so it is never null and always
        // appears in the details line.
        String runtime = context.getString(R.string.runtime, collection.getRuntime());
        // movie: country | runtime | certification
        if (aggregation.getType() == Aggregation.TYPE_MOVIE) {
            viewHolder.info.setText(merge(collection.getCountry(), runtime, collection.getCertification()));
        } else {// series: episodes | country | runtime | certification
            // Any type other than TYPE_MOVIE is treated as a series and gets the episode count
            // first.
            String episode = context.getString(R.string.episode_s, collection.getEpisodeCount());
            viewHolder.info.setText(merge(episode, collection.getCountry(), runtime, collection.getCertification()));
        }

        viewHolder.info2.setText(collection.getGenres());
        // The divider under the last row is made invisible rather than gone, so the last row keeps
        // the same height as the others.
        viewHolder.line.setVisibility(position == aggregations.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // A new listener is set on each bind; it reads the position at click time rather than
        // keeping the position it was bound with.
        viewHolder.itemView.setOnClickListener(new ItemListener(viewHolder));
        // The URL carries the device host and port, the aggregation id and the poster size, e.g.
        // id 42 at 300x450 ends in getPoster?id=42&w=300&h=450.
        RequestBuilder<Bitmap> request = posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), aggregation.getId(), width, height));
        request.into(viewHolder.icon);
        // getLabel returns -1 when there is no badge; any other value is used as a drawable
        // resource id.
        int label = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
        if (label == -1) {
            viewHolder.label.setVisibility(View.GONE);
        } else {
            viewHolder.label.setVisibility(View.VISIBLE);
            viewHolder.label.setImageResource(label);
        }
    }

    /**
     * Joins the texts with " | " and skips null ones, e.g. (null, "90 min", "PG") gives "90 min |
     * PG". An empty first text adds nothing and does not count as present, so ("", "A") gives "A"
     * with no separator.
     */
    private String merge(String... texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) {
            if (text == null) continue;
            if (builder.length() == 0) {
                builder.append(text);
            } else {
                builder.append(" | ");
                builder.append(text);
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return aggregations.size();
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView name;
        private final TextView rating;
        private final TextView info;
        private final TextView info2;
        private final View line;
        private ImageView label;

        private CollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            info = itemView.findViewById(R.id.info);
            info2 = itemView.findViewById(R.id.info_2);
            line = itemView.findViewById(R.id.line);
            label = itemView.findViewById(R.id.label);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private CollectionViewHolder holder;

        private ItemListener(CollectionViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is negative when the row has no current position, for example
            // while a pending update is not yet laid out; such clicks are ignored, and so are
            // clicks when no listener is set.
            int position = holder.getAdapterPosition();
            if (onCollectionItemListener != null && position >= 0 && position <= aggregations.size()) {
                onCollectionItemListener.onItem(aggregations.get(position).getAggregation());
            }
        }
    }

    /**
     * Receives the Aggregation of the clicked row.
     */
    public interface OnCollectionItemListener {
        void onItem(Aggregation aggregation);
    }
}
