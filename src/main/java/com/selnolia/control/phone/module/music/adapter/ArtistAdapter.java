/*
 * Binds ArtistInfo items to rows that show a name and a portrait, in the big or compact layout
 * chosen by the constructor flag. At bind time, artistType decides whether the portrait comes from
 * the loader's artist path or its composer path. LoadImgRunnable holds a deferred portrait load
 * for one position. When it runs, it reads the visible range from the list's LinearLayoutManager
 * and loads only if the position is still inside that range. Once Glide reports the image ready,
 * it records the position in loadedPosition.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArtistAdapter extends BaseRecyclerAdapter<ArtistInfo, ArtistAdapter.ArtistViewHolder> {

    /**
     * Defaults to false, but both constructors overwrite it.
     */
    private boolean isBig = false;
    private RecyclerView mList;
    private MusicImageLoader imageLoader;

    public ArtistAdapter(OnlineBaseFragment fragment, boolean big, RecyclerView list) {
        this.isBig = big;
        mList = list;
        imageLoader = MusicImageLoader.create(fragment);
    }

    public ArtistAdapter(BaseFragment fragment, boolean big, RecyclerView rv) {
        this.isBig = big;
        mList = rv;
        imageLoader = MusicImageLoader.create(fragment);
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ArtistViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(isBig ? R.layout.music_artist_big_item : R.layout.music_artist_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Context context = holder.itemView.getContext();
        final ArtistInfo item = getItem(position);

        holder.name.setText(item.getName());
        // Any value other than 0 takes the composer branch, so only 0 selects artist portraits.
        if (artistType==0){
            imageLoader.artist(item)
                    .loadArtist()
                    .placeholder(R.drawable.img_artist_bg)
                    .into(holder.icon);
        } else{
            imageLoader.composer(item)
                    .loadComposer()
                    .placeholder(R.drawable.img_artist_bg)
                    .into(holder.icon);

        }

    }

    private int artistType = 0; // 0 艺术家   1 作曲家

    /**
     * Only stores the value. Rows already bound keep their portraits until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setArtistType(int type) {
        artistType = type;
    }


    class ArtistViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView icon;

        private ArtistViewHolder(View itemView) {
            super(itemView);
            name =  itemView.findViewById(R.id.artist_name);
            icon =  itemView.findViewById(R.id.artist_portrait);
        }
    }

    int[] ic = {R.drawable.icon_album_1, R.drawable.icon_album_3, R.drawable.icon_album_2, R.drawable.icon_album_3, R.drawable.icon_album_2};
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Integer> loadedPosition = new ArrayList<>();

    /**
     * Captures the item, the target view and the adapter position, so the load is checked against
     * the list's scroll state when it runs rather than when it is created.
     */
    class LoadImgRunnable implements Runnable {
        ImageView img;
        ArtistInfo artist;
        int position;

        public LoadImgRunnable(ArtistInfo artist, ImageView i, int position) {
            img = i;
            this.artist = artist;
            this.position = position;
        }


        @Override
        public void run() {
            // Assumes mList is non-null and uses a LinearLayoutManager; any other layout manager
            // type makes this cast throw ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Only load images for rows that are still visible
            if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
                return;
            }
            // This load always uses the artist path, whatever artistType is set to.
            imageLoader.artist(artist)
                    .loadArtist()
                    .placeholder(R.drawable.img_artist_bg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable, if one
                            // is set, in the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The position is recorded before Glide sets the drawable; returning
                            // false lets Glide still deliver the image to img.
                            loadedPosition.add(position);
                            return false;
                        }
                    }).into(img);
        }
    }
}
