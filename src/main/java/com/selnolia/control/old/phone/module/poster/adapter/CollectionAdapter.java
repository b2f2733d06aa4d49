/*
 * Shows the entries of a movie or TV collection as rows with a poster, a name, a rating and a " |
 * "-joined detail line, and reports a tapped row's Aggregation to a listener. The constructor
 * reads the poster size from dimension resources and builds one shared Glide bitmap request. Each
 * bind loads a poster URL built from the device host and port, the entry id and that size.
 * setAggregations swaps the whole list and redraws every row. The click handler reads the holder's
 * adapter position at tap time, not the position it was bound at.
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
import com.selnolia.control.old.phone.module.poster.bean.CollectionInfo;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * 电影或电视剧合集的adapter
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {

    /**
     * One decimal place with at least one integer digit, e.g. 7.46 shows as "7.5" and 8 as "8.0".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    /**
     * Configured once in the constructor; each bind starts a new load from this same builder.
     */
    private RequestBuilder<Bitmap> posterRequest;

    private OnCollectionItemListener onCollectionItemListener;

    /**
     * Starts empty so getItemCount returns 0 before setAggregations is called.
     */
    private List<CollectionInfo.AggregationOfCollection> aggregations = Collections.emptyList();

    /**
     * The collection on screen; its type decides whether season rows get the show name in front.
     */
    private Aggregation collectionAggregation;

    private ZcpDevice device;
    /**
     * Poster size in pixels, sent as the w and h query values of every poster URL.
     */
    private int width;
    private int height;

    /**
     * The device must be non-null: its host is read here for the cache signature, and its host and
     * port are read again on every bind.
     */
    public CollectionAdapter(Context context,ZcpDevice device,Aggregation collectionAggregation) {
        width = context.getResources().getDimensionPixelOffset(R.dimen.old_app_collection_poster_width);
        height = context.getResources().getDimensionPixelOffset(R.dimen.old_app_collection_poster_height);
        this.device = device;
        this.collectionAggregation = collectionAggregation;
        //设置缓存和占位图
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .placeholder(R.drawable.old_app_ic_poster_def)
                .error(R.drawable.old_app_ic_poster_def)
                .centerCrop();
        // The signature joins the device host with PosterWall.sSignature, so the same URL under
        // another host or signature value gets a separate disk-cache entry.
        posterRequest = Glide.with(context).asBitmap()
                .apply(options);
    }

    public void setOnCollectionItemListener(OnCollectionItemListener onCollectionItemListener) {
        this.onCollectionItemListener = onCollectionItemListener;
    }

    /**
     * Keeps the given list reference as is and redraws all rows; later changes to that list show
     * only after another notify.
     */
    public void setAggregations(List<CollectionInfo.AggregationOfCollection> aggregations) {
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.old_app_item_collection_poster,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        CollectionInfo.AggregationOfCollection item = aggregations.get(position);
        Aggregation aggregation = item.getAggregation();

        String name = aggregation.getName();
        // Season rows inside a collection that is not a TV show get the show name first, e.g. show
        // "X" with season "Season 2" shows "X Season 2". Inside a TV show's own collection the
        // plain season name is kept.
        if (aggregation.getType() == Aggregation.TYPE_TV_SEASON && collectionAggregation.getType() != Aggregation.TYPE_TV_SHOW) {
            //合集中展示 电视剧时，加上电视剧的名称
            name = item.getTvName() + " " + name;
        }
        holder.name.setText(name);
        double voteAverage = aggregation.getVoteAverage();
        // Only ratings strictly between 0 and 10 are shown, so 0 (unrated) and exactly 10 both
        // leave the text empty.
        if (voteAverage > 0 && voteAverage < 10) {
            holder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
        } else {
            holder.rating.setText("");
        }
        Context context = holder.itemView.getContext();
        String runtime = context.getString(R.string.old_app_runtime, item.getRuntime());
        // Movies show country, runtime and certification; every other type puts the episode count
        // first. merge drops any null part.
        if (aggregation.getType() == Aggregation.TYPE_MOVIE) {
            holder.info.setText(merge(item.getCountry(), runtime, item.getCertification()));
        } else {
            String episodeCount = context.getString(R.string.old_app_episode_s, item.getEpisodeCount());
            holder.info.setText(merge(episodeCount, item.getCountry(), runtime, item.getCertification()));
        }
        holder.info2.setText(item.getGenres());
        // Hides the divider under the last row only; INVISIBLE keeps its space, so all rows keep
        // the same height.
        holder.line.setVisibility(position == aggregations.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // A new listener on each bind. It resolves the position when tapped, so a row that moved
        // since binding still reports its current item.
        holder.itemView.setOnClickListener(new ItemListener(holder));

        String url = String.format(
                "http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                device.getHost(),
                device.getPort(),
                aggregation.getId(),
                width,
                height
        );
        // Loading into a recycled ImageView makes Glide drop that view's earlier request, so a
        // fast scroll does not show another row's poster.
        posterRequest.load(url).into(holder.icon);
    }

    /**
     * Joins the non-null strings with " | " and skips nulls without leaving a stray separator,
     * e.g. ("US", null, "PG") gives "US | PG". No arguments or all nulls give "". Empty strings
     * are kept, so ("", "PG") gives " | PG".
     */
    private String merge(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String string : strings) {
            if (string != null) {
                if (builder.length() == 0) {
                    builder.append(string);
                } else {
                    builder.append(" | ");
                    builder.append(string);
                }
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return aggregations.size();
    }

    /**
     * ViewHolder
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;
        private final TextView rating;
        private final TextView info;
        private final TextView info2;
        private final View line;

        /**
         * Finds each child view once per inflated row, so binds only set content.
         */
        private CollectionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            info = itemView.findViewById(R.id.info);
            info2 = itemView.findViewById(R.id.info_2);
            line = itemView.findViewById(R.id.line);
        }
    }
    /**
     * Item点击监听
     */
    private class ItemListener implements View.OnClickListener {

        private CollectionViewHolder holder;

        private ItemListener(CollectionViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) comes back while a row is being removed or a change is pending
            // layout; the >= 0 check drops such taps.
            int position = holder.getAdapterPosition();
            if (
                    onCollectionItemListener != null &&
                            position >= 0 &&
                            position <= aggregations.size()
            ) {
                onCollectionItemListener.onItem(
                        aggregations.get(position).getAggregation()
                );
            }
        }
    }

    /**
     * Receives the entry's Aggregation only, not the wrapper that carries country, runtime and
     * episode details.
     */
    public interface OnCollectionItemListener {
        void onItem(Aggregation item);
    }
}
