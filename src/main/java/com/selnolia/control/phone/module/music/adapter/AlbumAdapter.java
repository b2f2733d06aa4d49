/*
 * Binds a list of AlbumInfo items to RecyclerView rows that show the album name, the artist and a
 * cover loaded through MusicImageLoader. The bigSize flag is fixed at construction and picks the
 * big or the compact row layout for every row. The three constructors differ in how the image
 * loader is obtained. The first builds it with placeholder and error drawables. The second builds
 * it from an OnlineBaseFragment. The third stores a BaseFragment, and the loader is built from it
 * on the first bind.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumInfo, AlbumAdapter.AlbumViewHolder> {

    private MusicImageLoader imageLoader;
    private BaseFragment fragment;
    /**
     * Defaults to true, so the single-argument constructor always yields big rows.
     */
    private boolean bigSize = true;
    private RecyclerView mList;

    public AlbumAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment)
                .placeholder(R.drawable.albm_new)
                .error(R.drawable.albm_new);
    }

    public AlbumAdapter(OnlineBaseFragment fragment, boolean big, RecyclerView list) {
        this.bigSize = big;
        imageLoader = MusicImageLoader.create(fragment);
        mList = list;
    }

    /**
     * Leaves imageLoader null, so onBindViewHolder later creates it from the stored fragment; only
     * this constructor sets that fragment.
     */
    public AlbumAdapter(BaseFragment fragment, boolean big, RecyclerView list) {
        this.bigSize = big;
        this.fragment = fragment;
        mList = list;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type
        // argument is ignored, so every row uses the same layout.
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(bigSize ? R.layout.music_album_big_item : R.layout.music_album_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The loader is created lazily when the adapter was built without one
        if (imageLoader == null) {
            imageLoader = MusicImageLoader.create(fragment);
        }
        final AlbumInfo item = getItem(position);
        holder.title.setText(item.getName());
        holder.artist.setText(item.getArtist());
        // A new cover load is requested on every bind, and the placeholder fills the icon until it
        // completes.
        imageLoader.album(item)
                .loadAlbum()
                .placeholder(R.drawable.img_album_bg)
                .into(holder.icon);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;
        private TextView artist;

        private AlbumViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.album_portrait);
            title = itemView.findViewById(R.id.album_name);
            artist = itemView.findViewById(R.id.album_artist);
        }
    }

    int[] ic = {R.drawable.icon_album_1, R.drawable.icon_album_3, R.drawable.icon_album_2, R.drawable.icon_album_3, R.drawable.icon_album_2};
    private List<Integer> loadedPosition = new ArrayList<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());
}
