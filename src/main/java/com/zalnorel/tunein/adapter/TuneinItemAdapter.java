package com.zalnorel.tunein.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.viewHolder.TuneinBannerViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinBaseViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinCommonViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinGridViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinHorizontalListViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinLinkListViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinLinkViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinLocationViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinSimpleViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinSquareViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinTitleViewHolder;
import com.zalnorel.tunein.adapter.viewHolder.TuneinVerticalListViewHolder;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a TuneIn page: each item's view type picks its layout and holder. A full bind goes
 * to the holder's plain bind and its payload bind; a partial bind (payloads) only to the latter.
 */
public class TuneinItemAdapter<T extends TuneinItemVo> extends RecyclerView.Adapter<TuneinBaseViewHolder> {

    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnMoreClickListener mOnMoreClickListener;

    public TuneinItemAdapter() {
    }

    public TuneinItemAdapter(List<? extends T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void setList(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, then runs callback once the list shows them.
     */
    public void setList(List<? extends T> list, Runnable callback) {
        setList(list);
        if (callback != null) {
            callback.run();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        mOnMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    @NonNull
    @Override
    public TuneinBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TuneinBaseViewHolder holder;
        switch (viewType) {
            case TuneinItemVo.TYPE_TITLE:
                holder = new TuneinTitleViewHolder(inflate(inflater, R.layout.tunein_item_title, parent));
                break;
            case TuneinItemVo.TYPE_SIMPLE:
                holder = new TuneinSimpleViewHolder(inflate(inflater, R.layout.tunein_item_simple, parent));
                break;
            case TuneinItemVo.TYPE_BANNER:
                holder = new TuneinBannerViewHolder(inflate(inflater, R.layout.tunein_item_category_banner, parent));
                break;
            case TuneinItemVo.TYPE_LOCATION:
                holder = new TuneinLocationViewHolder(inflate(inflater, R.layout.tunein_item_category_tabs, parent));
                break;
            case TuneinItemVo.TYPE_VERTICAL_LIST:
                holder = new TuneinVerticalListViewHolder(inflate(inflater, R.layout.tunein_item_category_entries, parent));
                break;
            case TuneinItemVo.TYPE_HORIZONTAL_LIST:
                holder = new TuneinHorizontalListViewHolder(inflate(inflater, R.layout.tunein_item_category_entries, parent));
                break;
            case TuneinItemVo.TYPE_SQUARE:
                holder = new TuneinSquareViewHolder(inflate(inflater, R.layout.tunein_item_square, parent));
                break;
            case TuneinItemVo.TYPE_LINK_LIST:
                holder = new TuneinLinkListViewHolder(inflate(inflater, R.layout.tunein_item_category_entries, parent));
                break;
            case TuneinItemVo.TYPE_LINK:
                holder = new TuneinLinkViewHolder(inflate(inflater, R.layout.tunein_item_link, parent));
                break;
            case TuneinItemVo.TYPE_GRID:
                holder = new TuneinGridViewHolder(inflate(inflater, R.layout.tunein_item_grid, parent));
                break;
            default:
                holder = new TuneinCommonViewHolder(inflate(inflater, R.layout.tunein_item_common, parent));
                break;
        }
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.setOnMoreClickListener(mOnMoreClickListener);
        return holder;
    }

    private static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull TuneinBaseViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull TuneinBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        T item = mList.get(position);
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.setOnMoreClickListener(mOnMoreClickListener);
        if (payloads.isEmpty()) {
            holder.onBindViewHolder(item);
        }
        holder.onBindViewHolder(item, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull TuneinBaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, Object data);
    }
}
