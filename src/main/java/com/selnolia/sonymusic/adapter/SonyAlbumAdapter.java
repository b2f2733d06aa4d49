/*
 * Shows album cards (cover, name, artist) and, for the default layout or the home album type, a
 * horizontal strip of label tags inside each card driven by a nested SonyAlbumIconAdapter. Callers
 * set setLayoutId, setType and setClickListener before items are bound or clicked, since binding
 * and click handling read those fields directly. A click on a valid album either opens
 * SonyAlbumActivity or hands a new SonyAlbumFragment to the click listener, chosen by the result
 * of OrientationUtil.getOrientation().
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyAlbumActivity;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.pad.OnFragmentClickListener;
import com.selnolia.sonymusic.pad.SonyAlbumFragment;
import com.selnolia.sonymusic.view.SquareImageView;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

/**
 * 专辑适配器
 */
public class SonyAlbumAdapter extends SonyBaseRecyclerAdapter<SonyAlbumBean.Album, SonyAlbumAdapter.ViewHolder> {
    protected Context mContext;
    private int type;
    /**
     * Zero selects the built-in item_sony_album layout; any other value is inflated as the item
     * layout instead.
     */
    private int layoutId = 0;

    public void setType(int type) {
        this.type = type;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public SonyAlbumAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_album, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyAlbumBean.Album album = getItem(position);
        if (album == null) return;
        holder.name.setText(album.getName());
        holder.artist.setText(album.getArtist());
        // The cover loads from the album's normal icon with centerCrop, and the same placeholder
        // shows while loading and when the load fails. Loading into the holder's image on every
        // bind replaces any earlier request for a recycled holder.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(album.getIcons().getNormal())
                .placeholder(R.drawable.sony_placeholder2).error(R.drawable.sony_placeholder2).centerCrop();
        requestBuilder.into(holder.image);
        // 默认布局或类型 22 时显示标签图标
        if (layoutId == 0 || type == SonyContract.SONY_HOME_ALBUM) {
            // holder.recyclerView is read only in this branch, so a custom layout without a
            // recycler_view id is bound without touching it when type is not the home album type.
            // A recycled holder keeps its nested adapter, so the adapter and its horizontal layout
            // manager are created once per holder and later binds only replace the label list.
            SonyAlbumIconAdapter albumIconAdapter = (SonyAlbumIconAdapter) holder.recyclerView.getAdapter();
            if (albumIconAdapter == null) {
                albumIconAdapter = new SonyAlbumIconAdapter(mContext);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                holder.recyclerView.setLayoutManager(layoutManager);
                holder.recyclerView.setAdapter(albumIconAdapter);
            }
            albumIconAdapter.setList(album.getLabelList());
        }
    }

    @Override
    protected void onItemClick(View v, ViewHolder itemHolder, SonyAlbumBean.Album album, int position) {
        super.onItemClick(v, itemHolder, album, position);
        // An album that is null or has id 0 is treated as missing: a long toast is shown and
        // nothing opens.
        if (album == null || album.getId() == 0) {
            ToastUtils.toastLong(mContext, R.string.sony_resource_null);
            return;
        }
        if (OrientationUtil.getOrientation()) {
            mContext.startActivity(new Intent(mContext, SonyAlbumActivity.class).putExtra("album", album));
        } else {
            // Without a listener set, a click in this branch does nothing.
            if (SonyAlbumAdapter.this.clickListener != null) {
                SonyAlbumAdapter.this.clickListener.onClick(SonyAlbumFragment.Companion.newInstance(album, null, 0), position);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView image;
        private TextView name;
        private TextView artist;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            artist = itemView.findViewById(R.id.artist);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    private OnFragmentClickListener clickListener;

    public void setClickListener(OnFragmentClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
