package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.activity.SonyListActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ItemSonyCategorySubBinding;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.pad.SonyListAcFragment;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.zalnorel.mylibrary.tool.OrientationUtil;

/**
 * The sub categories of a genre group. A tap lists the category's albums (list type 20), as an
 * activity or, with a listener, as a fragment.
 */
public class SonyCategorySubAdapter extends SonyBaseRecyclerAdapter<SonyCategoryBean.SubCategory, SonyCategorySubAdapter.ViewHolder> {
    private Context mContext;
    private OnFragmentClickListener fragmentClickListener;

    public SonyCategorySubAdapter(Context context) {
        mContext = context;
    }

    public void setFragmentClickListener(OnFragmentClickListener fragmentClickListener) {
        this.fragmentClickListener = fragmentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSonyCategorySubBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.getRoot().setText(getItem(position).getName());
    }

    @Override
    protected void onItemClick(View v, ViewHolder holder, SonyCategoryBean.SubCategory data, int position) {
        super.onItemClick(v, holder, data, position);
        if (OrientationUtil.getOrientation()) {
            mContext.startActivity(new Intent(mContext, SonyListActivity.class)
                    .putExtra("type", SonyContract.SONY_ALBUM_LIST)
                    .putExtra("subCategory", data));
        } else if (fragmentClickListener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SonyContract.SONY_ALBUM_LIST);
            bundle.putSerializable("subCategory", data);
            SonyListAcFragment fragment = new SonyListAcFragment();
            fragment.setArguments(bundle);
            fragmentClickListener.onClick(fragment, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSonyCategorySubBinding binding;

        ViewHolder(ItemSonyCategorySubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
