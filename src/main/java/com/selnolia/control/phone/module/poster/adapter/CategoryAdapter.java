/*
 * Shows a category as a header row followed by rows of three posters each. Position 0 uses the
 * config layout; creating its holder finds the CategoryConfigFragment tagged "bcf" in the hosting
 * activity and hands it the CategoryConfig. Every later row binds three aggregation slots from the
 * shared list, fetching each poster from the device's HTTP server at this adapter's width and
 * height. Clicks on a poster go to the OnCategoryListener, and setCategory is forwarded to the
 * config fragment once the header exists.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.NavigationInfo;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.phone.module.poster.main.PosterWall;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @name CategoryAdapter
 * @desc 海报类别列表适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Ratings show one decimal place, e.g. 7.46 becomes "7.5".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    private List<Aggregation> aggregations = Collections.emptyList();
    /**
     * Stays null until the header holder is created, so setCategory does nothing before then.
     */
    private CategoryConfigFragment configFragment = null;
    private OnCategoryListener onCategoryListener;
    private RequestBuilder<Bitmap> posterRequest;
    private CategoryConfig config;
    private ZcpDevice device;
    /**
     * Derived from whether the app language starts with "zh"; it picks the label language passed
     * to PosterTool.getLabel.
     */
    private boolean isChinese;
    /**
     * Width and height go into the poster URL so the server returns images at this size.
     */
    private int width;
    private int height;

    public CategoryAdapter(Context context, ZcpDevice device, CategoryConfig config, int width, int height) {
        this.width = width;
        this.height = height;
        this.device = device;
        this.config = config;
        isChinese = Utils.getLanguage(context).startsWith("zh");
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.poster_placeholder)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .error(R.drawable.poster_placeholder)
                .centerCrop();
        posterRequest = Glide.with(context).asBitmap().apply(options);
    }

    /**
     * The list is used as given and getItemCount calls size() on it, so callers must pass a
     * non-null list.
     */
    public void setAggregations(List<Aggregation> aggregations) {
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    /**
     * Only reaches the config fragment after the header row has been created; earlier calls are
     * silently dropped.
     */
    public void setCategory(int type, int position) {
        if (configFragment != null) {
            configFragment.setCategory(type, position);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is only ever returned for position 0, so exactly one config header is inflated
        // per list.
        if (viewType == 0) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_config, parent, false), true);
        } else {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_category_poster, parent, false), false);
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The header row has nothing to bind here; its content belongs to the config fragment.
        if (position > 0) {
            List<PosterHolder> posterHolders = holder.posters;
            // Each row after the header covers three aggregations; row 2 shows indices 3, 4 and 5.
            int start = (position - 1) * 3;
            for (int i = 0; i < 3; i++) {
                PosterHolder posterHolder = posterHolders.get(i);
                int index = start + i;
                // Slots past the end of the list in the last row are made INVISIBLE rather than
                // GONE, so the remaining posters keep their place in the layout.
                if (index < aggregations.size()) {
                    posterHolder.itemView.setVisibility(View.VISIBLE);
                    Aggregation aggregation = aggregations.get(index);
                    posterHolder.name.setText(aggregation.getName());
                    // Only ratings strictly between 0 and 10 are shown; 0 and exactly 10 leave the
                    // text blank.
                    if (aggregation.getVoteAverage() > 0 && aggregation.getVoteAverage() < 10) {
                        posterHolder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
                    } else {
                        posterHolder.rating.setText("");
                    }
                    posterHolder.lock.setVisibility(aggregation.isLock() ? View.VISIBLE : View.GONE);
                    // A new listener is set on every bind, so a recycled slot reports the
                    // aggregation it now shows.
                    posterHolder.itemView.setOnClickListener(new ItemListener(aggregation));
                    int label = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
                    // A label value of -1 means the aggregation has no label image.
                    if (label == -1) {
                        posterHolder.label.setVisibility(View.GONE);
                    } else {
                        posterHolder.label.setVisibility(View.VISIBLE);
                        posterHolder.label.setImageResource(label);
                    }
                    // The URL uses the device's host and port plus the aggregation id and this
                    // adapter's size; the request's signature is keyed on the same host.
                    posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                            device.getHost(), device.getPort(), aggregation.getId(), width, height)).into(posterHolder.icon);
                } else {
                    posterHolder.itemView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per full or partial group of three, e.g. 7 aggregations
        // give 1 + 2 + 1 = 4 rows, 6 give 3, and an empty list gives only the header.
        if (aggregations.size() % 3 == 0) {
            return aggregations.size() / 3 + 1;
        } else {
            return aggregations.size() / 3 + 1 + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private List<PosterHolder> posters;

        private CategoryViewHolder(View itemView, boolean isConfig) {
            super(itemView);
            if (isConfig) {
                // The result of findFragmentByTag is cast and used at once, so a fragment tagged
                // "bcf" must already be added to a FragmentActivity host.
                if (itemView.getContext() instanceof FragmentActivity) {
                    configFragment = (CategoryConfigFragment) ((FragmentActivity) itemView.getContext())
                            .getSupportFragmentManager()
                            .findFragmentByTag("bcf");
                    configFragment.setConfig(config);
                }
            } else {
                // Only poster rows get a slot list; the header holder's list stays null and is
                // never read because binding skips position 0.
                posters = new ArrayList<>(3);
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_0)));
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_1)));
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_2)));
            }
        }
    }

    private class PosterHolder {
        private final View itemView;
        private final ImageView icon;
        private final TextView name;
        private final TextView rating;
        private final ImageView lock;
        private final ImageView label;

        private PosterHolder(View itemView) {
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            rating = itemView.findViewById(R.id.rating);
            lock = itemView.findViewById(R.id.lock);
            label = itemView.findViewById(R.id.label);
        }
    }

    private class ItemListener implements View.OnClickListener {
        private Aggregation aggregation;

        private ItemListener(Aggregation aggregation) {
            this.aggregation = aggregation;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, poster clicks are ignored.
            if (onCategoryListener != null) {
                onCategoryListener.onPoster(aggregation);
            }
        }
    }

    public interface OnCategoryListener {
        void onPoster(Aggregation aggregation);
    }
}
