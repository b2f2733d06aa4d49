/*
 * Shows album results from the unified search and opens the matching album screen when a row is
 * tapped. Each DataBean carries its raw result as JSON. Binding and clicking both check the bean's
 * source flags and convert that JSON into the source's own album type through JsonUtils. On a tap,
 * OrientationUtil.getOrientation() picks the screen: true starts an activity, and false builds a
 * fragment and passes it to the OnFragmentListener. The listener has to be set through setListener
 * for the fragment path to open anything.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.activity.album.NeteaseAlbumDetailActivity;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseAlbumDetailFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.HandleClick;
import com.selnolia.control.phone.module.allsearch.OnFragmentListener;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxImage;
import com.selnolia.kkboxapi.config.KKBoxDataContract;
import com.selnolia.sonymusic.activity.SonyAlbumActivity;
import com.selnolia.sonymusic.pad.SonyAlbumFragment;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchAlbumListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchAlbumListAdapter.SearchALbumListViewHolder> {
    private OnFragmentListener listener;
    private Context context;

    public SearchAlbumListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses the bean's fromType as the view type. onCreateViewHolder ignores it, so every type gets
     * the same layout, but RecyclerView keeps a separate recycled pool for each distinct value.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFromType();
    }

    @Override
    public SearchALbumListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchALbumListViewHolder(LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_album_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchALbumListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean bean = getItem(position);
        // Sony covers get square corners, and all other covers get a 3dp radius converted to
        // pixels for the device density.
        holder.coverImage.setCornerRadius(bean.isSonyMusic() ? 0 : DensityUtil.dp2px(context, 3));
        if (bean.isNeteaseCloudMusic()) {
            Album album = JsonUtils.covert(bean.getResultJson(), Album.class);
            // NetEase rows load the album's own cover URL with a NetEase placeholder, while the
            // other branches load bean.getAlbumUrl().
            GlideApp.with(context).load(album.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
            holder.title.setText(album.getName());
            String artistName = MusicUtil.getArtistName(album.getArtists());
            // Visibility is set in both branches because rows are recycled, so a row hidden for
            // one album must be shown again for the next.
            if (!TextUtils.isEmpty(artistName)) {
                holder.artist.setText(artistName);
                holder.artist.setVisibility(View.VISIBLE);
            } else
                holder.artist.setVisibility(View.GONE);
        } else if (bean.isAirableMusic()) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = JsonUtils.covert(bean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            holder.title.setText(entriesBean.getTitle());
            // An Airable entry may have no artist object; null becomes "" and so falls into the
            // hidden case below.
            String artist = entriesBean.getArtist() != null ? entriesBean.getArtist().getTitle() : "";
            if (!TextUtils.isEmpty(artist)) {
                holder.artist.setText(artist);
                holder.artist.setVisibility(View.VISIBLE);
            } else
                holder.artist.setVisibility(View.GONE);


            GlideApp.with(context).load(bean.getAlbumUrl()).placeholder(R.drawable.img_album_bg).into(holder.coverImage);
        } else if (bean.isKkboxMusic() || bean.isSonyMusic()) {
            // KKBOX and Sony rows take title and subtitle straight from the bean instead of
            // parsing the result JSON.
            holder.title.setText(bean.getTitle());
            holder.artist.setText(bean.getSubtitle());
            GlideApp.with(context).load(bean.getAlbumUrl()).placeholder(R.drawable.img_album_bg).into(holder.coverImage);
        } else {
            // Every source not matched above, including local music, is parsed as AlbumInfo.
            AlbumInfo album = JsonUtils.covert(bean.getResultJson(), AlbumInfo.class);
            holder.title.setText(album.getName());
            holder.artist.setText(album.getArtist());
            GlideApp.with(context).load(bean.getAlbumUrl()).placeholder(R.drawable.img_album_bg).into(holder.coverImage);
        }

        // fromType 0 shows the bundled internal logo. Clearing first cancels any Glide load still
        // pending for this recycled view, which would otherwise replace the resource image when it
        // finished.
        if (bean.getFromType() == 0) {
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        } else {
            // The source icon skips both the disk and memory caches, so every bind fetches it
            // again.
            GlideApp.with(context).load(bean.getIconUrl()).placeholder(R.drawable.playqueue_coverlogo_d).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.fromIcon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click captures the bean from this bind; handleClick ignores holder and
                // position and works only from the bean.
                handleClick(holder, bean, position);
            }
        });
    }

    private void handleClick(SearchALbumListViewHolder holder, SearchContentBean.DataBean item, int position) {
        // The Bundle is filled only by the fragment paths that need it; the local fragment path
        // builds its arguments through AlbumMusicFragment.newInstance instead.
        Bundle bundle = new Bundle();
        if (item.isNeteaseCloudMusic()) {
            Album album = JsonUtils.covert(item.getResultJson(), Album.class);
            // True starts the detail activity with the album as an extra. False builds a fragment
            // and passes it to the listener, and with no listener nothing opens.
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, NeteaseAlbumDetailActivity.class);
                intent.putExtra("album", album);
                context.startActivity(intent);
            } else {
                bundle.putSerializable("album", album);
                NeteaseAlbumDetailFragment playListDetailFragment = new NeteaseAlbumDetailFragment();
                playListDetailFragment.setArguments(bundle);
                if (listener != null) {
                    listener.onClick(playListDetailFragment);
                }
            }
        } else if (item.isAirableMusic()) {
            OnlineRootBean.ContentBean.EntriesBean bean = JsonUtils.covert(item.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            // Airable items leave routing to HandleClick and pass along the listener, so that it
            // can take the fragment path as well.
            HandleClick.INSTANCE.init(context).onAirableItemClick(bean,listener);
        } else if (item.isKkboxMusic()) {
            BoxAlbum album = JsonUtils.covert(item.getResultJson(), BoxAlbum.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, KKBoxPlayListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_ALBUM_ID);
                intent.putExtra("id", album.getId());
                intent.putExtra("title", album.getName());
                intent.putExtra("artistId", album.getArtist().getId());
                // Needs a non-null artist and at least one image; the URL of the first image
                // becomes the cover.
                BoxImage image = album.getImages().get(0);
                intent.putExtra("imageUrl", image.getUrl());
                intent.putExtra("parentType", KKBoxDataContract.KKBOX_SEARCH_ALBUM);
                intent.putExtra("boxAlbum", album);
                context.startActivity(intent);
            } else {
                bundle.putInt("type", KKBoxDataContract.KKBOX_ALBUM_ID);
                bundle.putString("id", album.getId());
                bundle.putString("title", album.getName());
                bundle.putString("artistId", album.getArtist().getId());
                BoxImage image = album.getImages().get(0);
                bundle.putString("imageUrl", image.getUrl());
                bundle.putInt("parentType", KKBoxDataContract.KKBOX_SEARCH_ALBUM);
                bundle.putSerializable("boxAlbum", album);
                // Unlike the NetEase and Sony branches, this branch creates the fragment only when
                // a listener is present.
                if (listener != null) {
                    KKBoxPlayListFragment fragment = new KKBoxPlayListFragment();
                    fragment.setArguments(bundle);
                    listener.onClick(fragment);
                }
            }
        } else if (item.isSonyMusic()) {
            SonyAlbumBean.Album album = JsonUtils.covert(item.getResultJson(), SonyAlbumBean.Album.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, SonyAlbumActivity.class);
                intent.putExtra("album", album);
                context.startActivity(intent);
            } else {
                bundle.putSerializable("album", album);
                SonyAlbumFragment fragment = new SonyAlbumFragment();
                fragment.setArguments(bundle);
                if (listener != null) {
                    listener.onClick(fragment);
                }
            }
        } else if (item.isLocalMusic()) {
            AlbumInfo albumInfo = JsonUtils.covert(item.getResultJson(), AlbumInfo.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, AlbumActivity.class);
                intent.putExtra("album", albumInfo);
                intent.putExtra("fromTag", "seeAlbum");
                context.startActivity(intent);
            } else {
                // Local albums get their fragment from the AlbumMusicFragment factory rather than
                // from the shared Bundle.
                AlbumMusicFragment frg = AlbumMusicFragment.newInstance(albumInfo, -1, -1, -1, -1, false);
                if (listener != null) {
                    listener.onClick(frg);
                }
            }
        }
    }

    /**
     * Returns the adapter so the call can be chained after the constructor. Passing null turns
     * every fragment path into a no-op.
     */
    public SearchAlbumListAdapter setListener(OnFragmentListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Finds the cover, title, artist and source icon views once per inflated row; onBindViewHolder
     * then only fills them.
     */
    static class SearchALbumListViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView coverImage;
        private TextView title;
        private TextView artist;
        private RoundedImageView fromIcon;

        public SearchALbumListViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
            fromIcon = itemView.findViewById(R.id.fromIcon);
        }
    }

    private String getMusicSourceFromIcon(int airableFromType) {
        return "";
    }


}
