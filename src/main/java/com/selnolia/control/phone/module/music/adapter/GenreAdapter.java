/*
 * Shows genre tiles, each with the genre name, a subtitle showing the real name or else the name,
 * and one of eight background drawables picked by position. When a genre has an image, it is
 * loaded blurred into the bg view with a crossfade, and the subtitle is cleared. Without an image,
 * any Glide load on bg is cleared. Relative image paths are resolved against the device through
 * Utils.toUrl, while paths starting with "http" are used as they are.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.plexmusic.utils.ImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GenreAdapter extends BaseRecyclerAdapter<FilterTypeInfo, GenreAdapter.GenreViewHolder> {


    class GenreViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private RoundedImageView bg;
        private TextView sub_title;

        private GenreViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bg = itemView.findViewById(R.id.bg);
            sub_title = itemView.findViewById(R.id.sub_title);
        }
    }


    /**
     * The array length, 8, is the divisor for the position-based background choice in
     * onBindViewHolder.
     */
    private int[] bgs = new int[]{
            R.drawable.genres_bg_1,
            R.drawable.genres_bg_2,
            R.drawable.genres_bg_3,
            R.drawable.genres_bg_4,
            R.drawable.genres_bg_5,
            R.drawable.genres_bg_6,
            R.drawable.genres_bg_7,
            R.drawable.genres_bg_8,
    };

    private MusicImageLoader imageLoader;
    private boolean isBig = false;
    private ZcpDevice mDevice;

    /**
     * The device is kept for resolving relative genre image paths into full URLs at bind time.
     */
    public GenreAdapter(ZcpDevice device, BaseFragment fragment, boolean isBig) {
        this.isBig = isBig;
        mDevice = device;
        imageLoader = MusicImageLoader.create(fragment);
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GenreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_genres, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FilterTypeInfo filterTypeInfo = getItem(position);
        holder.title.setText(filterTypeInfo.getName());
        String realName = filterTypeInfo.getRealName();
        // An empty or null real name falls back to the display name; this text is cleared again
        // below when the genre has an image.
        holder.sub_title.setText(TextUtils.isEmpty(realName) ? filterTypeInfo.getName() : realName);
        // Chosen by position, so a tile keeps the same background however often it is bound.
        // Positions 0–8 get indices 0–7 and then 0.
        int currentColor = position % bgs.length;
        // The tag holds the background index chosen for this tile.
        holder.itemView.setTag(currentColor);
        holder.itemView.setBackgroundResource(bgs[currentColor]);
        String genre_image = filterTypeInfo.getGenreImage();
        if (!TextUtils.isEmpty(genre_image)) {
            // The "http" prefix test also matches https. A value such as "genre/rock.jpg" is
            // joined under "/ZidooMusicControl/v2/" and passed to Utils.toUrl with the device.
            String url = !genre_image.startsWith("http") ? Utils.toUrl(mDevice, "/ZidooMusicControl/v2/" + genre_image) : genre_image;
            // BlurTransformation takes a blur radius of 10 and a sampling factor of 5, so the
            // image is shrunk fivefold before blurring.
            Glide.with(holder.bg).load(url)
                    .transform(new BlurTransformation(10, 5))
                    .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                    .into(holder.bg);
            // When an image is present, the subtitle is emptied and the blurred image is shown
            // without it.
            holder.sub_title.setText("");
        } else {
            // Clearing cancels any load started for this recycled view, so another genre's image
            // cannot remain or arrive on this tile.
            Glide.with(holder.bg).clear(holder.bg);
        }
    }
}
