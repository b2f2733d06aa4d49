/*
 * Shows albums in a RecyclerView, binding each Album's cover, name and release date, and in one
 * mode its artists. The int given to the constructor fixes both the item layout that
 * onCreateViewHolder inflates and whether onBindViewHolder shows artist names. The holder looks up
 * its four views once, so each bind only sets their contents.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 专辑网格适配器
 *
 */
public class AlbumGridAdapter extends BaseRecyclerAdapter<Album, AlbumGridAdapter.AlbumGridViewHolder> {
    private Context context;
    /**
     * Mode fixed at construction. 0 inflates the artist-album layout and hides artist names, and 1
     * inflates the grid layout and shows them. Only these two values select a layout resource, so
     * the type must be one of them for inflation to get a real layout.
     */
    private int type;

    public AlbumGridAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public AlbumGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId = -1;
        if (type == 0) {
            resId = R.layout.netease_item_album_artist;
        } else if (type == 1) {
            resId = R.layout.netease_item_album_grid;
        }
        return new AlbumGridViewHolder(LayoutInflater.from(context).inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumGridViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Album album = getItem(position);

        //专辑封面图
        GlideApp.with(context)
                .load(album.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .into(holder.coverImage);

        //专辑名称
        holder.title.setText(album.getName());

        //发布时间
        long publishTime = album.getPublishTime();
        // A time of 0 or less counts as unknown and clears the text, which also wipes a date left
        // behind by a recycled holder. A positive time is formatted as yyyy-MM-dd.
        if (publishTime > 0) {
            String time = DateUtils.timeStampToDate(publishTime, "yyyy-MM-dd");
            holder.publishTime.setText(time);
        } else {
            holder.publishTime.setText("");
        }

        // Visibility is set on every branch because holders are recycled. A type 1 row with no
        // artist names hides the view, and type 0 always hides it.
        if (type == 1) {
            holder.artist.setVisibility(View.VISIBLE);
            String artists = MusicUtil.getArtistName(album.getArtists());
            if (!TextUtils.isEmpty(artists)) {
                holder.artist.setText(artists);
            } else {
                holder.artist.setVisibility(View.GONE);
            }
        } else {
            holder.artist.setVisibility(View.GONE);
        }

    }

    /**
     * Finds the cover, title, date and artist views once per inflated row, so both layouts must
     * provide all four ids.
     */
    static class AlbumGridViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView title, publishTime, artist;

        public AlbumGridViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
            publishTime = itemView.findViewById(R.id.publishTime);
            artist = itemView.findViewById(R.id.artist);
        }
    }
}
