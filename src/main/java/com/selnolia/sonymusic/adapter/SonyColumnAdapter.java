package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ItemSonyHomePeriodBinding;
import com.selnolia.sonymusiclibrary.bean.SonyPeriodBean;

/**
 * The entries of a home column (albums and playlists) as cards: cover, name and description.
 * Taps go to the item click listener.
 */
public class SonyColumnAdapter extends SonyBaseRecyclerAdapter<SonyPeriodBean, SonyColumnAdapter.ViewHolder> {
    private Context mContext;
    private int type;

    public SonyColumnAdapter(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSonyHomePeriodBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyPeriodBean bean = getItem(position);
        holder.binding.tvName.setText(bean.getName());
        holder.binding.tvStyle.setText(bean.getDescription());
        Glide.with(mContext).load(bean.getIcon())
                .placeholder(R.drawable.bg_placeholder_banner)
                .transform(new CenterCrop(), new RoundedCorners(3))
                .into(holder.binding.ivIcon);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSonyHomePeriodBinding binding;

        ViewHolder(ItemSonyHomePeriodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
