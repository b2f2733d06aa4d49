package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyListActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.pad.SonyListAcFragment;
import com.selnolia.sonymusiclibrary.bean.SonyArtistBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.zalnorel.mylibrary.tool.OrientationUtil;

/**
 * Artists of a search. A tap lists the artist's albums (list type 21, searched by name), as an
 * activity or, with a listener, as a fragment.
 */
public class SonyArtistAdapter extends SonyBaseRecyclerAdapter<SonyArtistBean, SonyArtistAdapter.ViewHolder> {
    private Context mContext;
    private OnFragmentClickListener fragmentClickListener;

    public SonyArtistAdapter(Context context) {
        mContext = context;
    }

    public void setFragmentClickListener(OnFragmentClickListener fragmentClickListener) {
        this.fragmentClickListener = fragmentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sony_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvName.setText(getItem(position).getName());
    }

    @Override
    protected void onItemClick(View v, ViewHolder holder, SonyArtistBean data, int position) {
        super.onItemClick(v, holder, data, position);
        if (OrientationUtil.getOrientation()) {
            mContext.startActivity(new Intent(mContext, SonyListActivity.class)
                    .putExtra("type", SonyContract.SONY_ARTIST_ALBUM_LIST)
                    .putExtra("title", data.getName()));
        } else if (fragmentClickListener != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", SonyContract.SONY_ARTIST_ALBUM_LIST);
            bundle.putString("title", data.getName());
            SonyListAcFragment fragment = new SonyListAcFragment();
            fragment.setArguments(bundle);
            fragmentClickListener.onClick(fragment, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
