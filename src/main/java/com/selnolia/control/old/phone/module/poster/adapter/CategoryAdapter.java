/*
 * Renders a poster grid as RecyclerView rows. Row 0 is a config header tied to a
 * CategoryConfigFragment found in the host activity, and each later row shows the next three
 * posters from the aggregation list. Poster images come from the device's poster HTTP endpoint,
 * addressed by host, port, aggregation id and the adapter's width and height, through one Glide
 * request template. setCategory reaches the config fragment only once the header row has been
 * created, and poster clicks go to the OnCategoryListener.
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.ImageSignatureKey;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.CategoryConfig;
import com.selnolia.control.old.phone.module.poster.bean.NavigationInfo;
import com.selnolia.control.old.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.old.phone.module.poster.main.PosterWall;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * The pattern "#0.0" gives one decimal and at least one integer digit: 7.46 prints as "7.5"
     * and 0.5 as "0.5".
     */
    private final DecimalFormat FORMAT = new DecimalFormat("#0.0");
    private RequestBuilder<Bitmap> posterRequest;
    private List<Aggregation> aggregations = Collections.emptyList();
    /**
     * Fixed at construction from the language code; passed to PosterTool.getLabel to choose label
     * artwork.
     */
    private boolean isChinese;
    private CategoryConfigFragment configFragment = null;
    private OnCategoryListener onCategoryListener;
    private CategoryConfig config;
    /**
     * Width and height are not used for layout here; they are sent as query values in the poster
     * URL.
     */
    private int width;
    private int height;
    private ZcpDevice device;

    public CategoryAdapter(Context context, ZcpDevice device, CategoryConfig config, int width, int height) {
        this.width = width;
        this.height = height;
        this.device = device;
        this.config = config;
        isChinese = Utils.getLanguage(context).startsWith("zh");
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.old_app_ic_poster_def)
                .signature(new ImageSignatureKey(device.getHost(), PosterWall.sSignature))
                .error(R.drawable.old_app_ic_poster_def)
                .centerCrop();
        posterRequest = Glide.with(context)
                .asBitmap()
                .apply(options);
    }

    /**
     * Replaces the whole list and rebinds every row, because both the row count and the grouping
     * into threes depend on it.
     */
    public void setAggregations(List<Aggregation> aggregations) {
        this.aggregations = aggregations;
        notifyDataSetChanged();
    }

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    /**
     * Does nothing until the header row's view holder has looked up the fragment.
     */
    public void setCategory(int type, int selection) {
        if (configFragment != null) {
            configFragment.setCategory(type, selection);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0, given only to position 0 by getItemViewType, gets the config layout; every
        // other row gets the three-poster layout.
        if(viewType == 0) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_category_config, parent, false), true);
        } else {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_category_poster, parent, false), false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // The header row gets no binding here. Row n covers aggregations 3(n-1) to 3(n-1)+2, so
        // row 3 shows indices 6, 7 and 8.
        if(position > 0) {
            List<PosterHolder> posters = holder.posters;
            int startIndex = (position - 1) * 3;
            for(int i = 0; i < 3; i++) {
                PosterHolder posterHolder = posters.get(i);
                int index = startIndex + i;
                if(index < aggregations.size()) {
                    posterHolder.itemView.setVisibility(View.VISIBLE);
                    Aggregation aggregation = aggregations.get(index);
                    posterHolder.name.setText(aggregation.getName());
                    double voteAverage = aggregation.getVoteAverage();
                    // The bounds are exclusive, so a rating of 0.0 or 10.0 leaves the text blank.
                    if(voteAverage > 0.0 && voteAverage < 10.0) {
                        posterHolder.rating.setText(FORMAT.format(aggregation.getVoteAverage()));
                    } else {
                        posterHolder.rating.setText("");
                    }
                    posterHolder.lock.setVisibility(aggregation.isLock() ? View.VISIBLE : View.GONE);
                    posterHolder.itemView.setOnClickListener(new ItemListener(aggregation));
                    int type = PosterTool.getLabel(aggregation, NavigationInfo.Type.ALL, isChinese);
                    // getLabel returns a drawable resource id, or -1 when no label applies.
                    if(type == -1) {
                        posterHolder.label.setVisibility(View.GONE);
                    } else {
                        posterHolder.label.setVisibility(View.VISIBLE);
                        posterHolder.label.setImageResource(type);
                    }
                    posterRequest.load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), aggregation.getId(), width, height))
                            .into(posterHolder.icon);
                } else {
                    // INVISIBLE rather than GONE keeps the slot's space, so a short last row stays
                    // aligned with full rows. With 7 aggregations, row 3 shows index 6 and hides
                    // the other two slots.
                    posterHolder.itemView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per started group of three: 6 items give 6/3+1 = 3 rows, 7
        // items give 7/3+2 = 4 rows, and an empty list gives only the header.
        if(aggregations.size() % 3 == 0) {
            return aggregations.size() / 3 + 1;
        }
        return aggregations.size() / 3 + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private List<PosterHolder> posters;

        /**
         * For the header, the fragment tagged "bcf" is fetched from the host FragmentActivity and
         * given the config, and the adapter keeps it for setCategory. Poster rows keep their slot
         * holders in the order poster_0 to poster_2, matching the offsets used in
         * onBindViewHolder.
         */
        private CategoryViewHolder(@NonNull View itemView, boolean isConfig) {
            super(itemView);
            if(isConfig) {
                if(itemView.getContext() instanceof FragmentActivity) {
                    configFragment = (CategoryConfigFragment) ((FragmentActivity) itemView.getContext()).getSupportFragmentManager().findFragmentByTag("bcf");
                    configFragment.setConfig(config);
                }
            } else {
                posters = new ArrayList<>(3);
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_0)));
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_1)));
                posters.add(new PosterHolder(itemView.findViewById(R.id.poster_2)));
            }
        }
    }

    /**
     * View references for one of the three poster slots in a row.
     */
    private class PosterHolder {
        private final View itemView;
        private final ImageView icon;
        private final TextView name;
        private final ImageView lock;
        private final TextView rating;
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

    public interface OnCategoryListener {
        void onPoster(Aggregation aggregation);
    }

    /**
     * Captures the aggregation at bind time; rebinding a slot installs a new listener, so a click
     * reports the slot's current aggregation.
     */
    private class ItemListener implements View.OnClickListener {
        private Aggregation aggregation;

        private ItemListener(Aggregation aggregation) {
            this.aggregation = aggregation;
        }

        @Override
        public void onClick(View v) {
            if (onCategoryListener != null) {
                onCategoryListener.onPoster(aggregation);
            }
        }
    }
}
