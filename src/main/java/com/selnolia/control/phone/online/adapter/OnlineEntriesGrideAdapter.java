/*
 * Binds entry items into grid cells. Each cell shows the title, an artist line that is hidden when
 * empty, a menu button only for tracks, a cover image loaded with Glide and a highres badge. The
 * menu button forwards the entry and the image url chosen during that bind to a listener of the
 * OnMenuClickListener type declared in OnlineEntriesAdapter. That listener comes from
 * setOnMenuClickListener.
 */
package com.selnolia.control.phone.online.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 列表适配器
 */

public class OnlineEntriesGrideAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean, OnlineEntriesGrideAdapter.OnlineEntriesGrideViewHolder> {

    /**
     * Receives menu clicks for track cells; set through setOnMenuClickListener.
     */
    private OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener;

    @Override
    public OnlineEntriesGrideViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OnlineEntriesGrideViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_entries_gride, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineEntriesGrideViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        OnlineRootBean.ContentBean.EntriesBean entriesBean = getItem(position);
        viewHolder.itemView.setTag(position);

        viewHolder.title.setText(entriesBean.getTitle());
        // Any exception while reading the artist is only printed, and the artist line then keeps
        // the text and visibility left by this holder's previous bind.
        try {
            String artistTitle = "";
            if (entriesBean.getArtist() != null) {
                artistTitle = entriesBean.getArtist().getTitle();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing artist or an artist without
            // a title removes the line from the layout.
            viewHolder.url.setVisibility(TextUtils.isEmpty(artistTitle) ? View.GONE : View.VISIBLE);
            viewHolder.url.setText(artistTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.track_menu.setVisibility(entriesBean.isTrack() ? View.VISIBLE : View.GONE);

        List<OnlineRootBean.ImagesBean> imagesBeans = entriesBean.getImages();
        String url = null;
        int type = R.drawable.img_album_bg;
        viewHolder.image.setOval(false);
        // The current time makes the image's transition name differ on every bind, while the
        // title's name from url plus title stays the same across binds.
        viewHolder.image.setTransitionName(entriesBean.getUrl() + System.currentTimeMillis());
        viewHolder.title.setTransitionName(entriesBean.getUrl() + entriesBean.getTitle());

        // Picks the fallback drawable by kind: track, then artist, otherwise the album drawable
        // set above.
        if (entriesBean.isTrack()) {
            type = R.drawable.img_track_bg;
        } else if (entriesBean.isArtist()) {
            type = R.drawable.img_artist_bg;
        }
        // Clears any earlier request on the recycled view so an old image cannot land in the new
        // cell.
        Glide.with(viewHolder.image.getContext()).clear(viewHolder.image);
        if (imagesBeans != null) {
            // The url stays null when the entry has no image list; Glide then shows the kind
            // drawable, which is used both as placeholder and as error image.
            url = OnlineUtils.findDirectoryImage(imagesBeans, 500, false);
        }
        Glide.with(viewHolder.itemView.getContext())
                .load(url)
                .placeholder(type).error(type)
                .into(viewHolder.image);
        // The badge shows only when a qualities object exists and reports highres; a null
        // qualities object counts as not highres.
        boolean isHighres = entriesBean.getQualities() != null && entriesBean.getQualities().isHighres();
        viewHolder.highres_icon.setVisibility(isHighres ? View.VISIBLE : View.GONE);

        // Effectively final copy, so the click handler below can capture the url picked in this
        // bind.
        String finalUrl = url;
        viewHolder.track_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the listener the bound entry and the image url, which is null when the
                // entry had no images.
                onMenuClickListener.onMenuClick(entriesBean, finalUrl);
            }
        });

    }

    public void setOnMenuClickListener(OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * 列表ViewHolder
     */
    class OnlineEntriesGrideViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView url;
        private RoundedImageView image;
        private ImageButton track_menu;
        private ImageView highres_icon;

        private OnlineEntriesGrideViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            url = (TextView) itemView.findViewById(R.id.url);
            image = (RoundedImageView) itemView.findViewById(R.id.image);
            track_menu = (ImageButton) itemView.findViewById(R.id.track_menu);
            highres_icon = (ImageView) itemView.findViewById(R.id.highres_icon);
        }
    }
}
