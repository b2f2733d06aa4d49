/*
 * Binds artist search results from several music sources into a RecyclerView and opens the
 * matching artist page when a row is tapped. Each row is a SearchContentBean.DataBean whose source
 * flags decide how its result JSON is parsed with JsonUtils.covert, once when binding and again on
 * click. On click, OrientationUtil.getOrientation() decides between two routes: starting an
 * Activity with intent extras, or building a Fragment with a Bundle and handing it to the
 * OnFragmentListener. setFragmentListener must be called before rows are tapped, or the fragment
 * route shows nothing.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistDetailFragment;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.HandleClick;
import com.selnolia.control.phone.module.allsearch.OnFragmentListener;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.kkbox.activity.KKBoxArtistActivity;
import com.selnolia.kkbox.fragment.pad.KKBoxArtistFragment;
import com.selnolia.kkboxapi.bean.BoxArtist;
import com.selnolia.sonymusic.activity.SonyListActivity;
import com.selnolia.sonymusic.pad.SonyListAcFragment;
import com.selnolia.sonymusiclibrary.bean.SonyArtistBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.soundcloud.activity.SoundPeopleActivity;
import com.selnolia.soundcloudapi.bean.SoundFollowingInfo;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 艺人
 */
public class SearchArtistListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean,SearchArtistListAdapter.SearchArtistListViewHolder> {

    /**
     * Used to inflate rows, run Glide loads and start activities; the adapter holds it strongly
     * for its whole life.
     */
    private Context context;
    /**
     * Receives the fragments built in handleClick. It stays null until setFragmentListener is
     * called, and while it is null the fragment branches build a fragment and then drop it.
     */
    private OnFragmentListener fragmentListener;
    public SearchArtistListAdapter(Context mContext) {
        super();
        this.context=mContext;

    }
    /**
     * Uses the item's source type as the view type. onCreateViewHolder ignores it and inflates the
     * same layout, but RecyclerView pools holders per view type, so a holder is only reused for
     * rows from the same source.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFromType();
    }
    @Override
    public SearchArtistListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchArtistListViewHolder(LayoutInflater.from(context).inflate(
                R.layout.musicsearch_item_search_artist_list, parent, false));
    }
    @Override
    public void onBindViewHolder(SearchArtistListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean artistsX = getItem(position);
       // Netease rows take the name and cover from the parsed Artist and use their own
       // placeholder; every other source takes the cover from getAlbumUrl().
       if (artistsX.isNeteaseCloudMusic()){
           Artist artist = JsonUtils.covert(artistsX.getResultJson(), Artist.class);
           GlideApp.with(context).load(artist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
           holder.title.setText(artist.getName());
       }else if (artistsX.isAirableMusic()){
           // The Airable entry is parsed only for its title.
           OnlineRootBean.ContentBean.EntriesBean entriesBean= JsonUtils.covert(artistsX.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
           holder.title.setText(entriesBean.getTitle());
           GlideApp.with(context).load(artistsX.getAlbumUrl()).placeholder(R.drawable.img_artist_bg).into(holder.coverImage);
       }else if (artistsX.isKkboxMusic()||artistsX.isSonyMusic()||artistsX.isSoundCloudMusic()){
           // KKBox, Sony and SoundCloud rows need no JSON parsing here: the title and image come
           // straight from the bean.
           holder.title.setText(artistsX.getTitle());
           GlideApp.with(context).load(artistsX.getAlbumUrl()).placeholder(R.drawable.img_artist_bg).into(holder.coverImage);
       }else {
           // Every other source, local music included, is parsed as ArtistInfo. This branch is
           // wider than the isLocalMusic check in handleClick, so a row that matches no source
           // flag still binds but does nothing on click.
           ArtistInfo artist = JsonUtils.covert(artistsX.getResultJson(), ArtistInfo.class);
           holder.title.setText(artist.getName());
           GlideApp.with(context).load(artistsX.getAlbumUrl()).placeholder(R.drawable.img_artist_bg).into(holder.coverImage);
       }
        // fromType 0 shows a built-in logo. Clearing first cancels any Glide load still attached
        // to this recycled ImageView, so that load cannot later replace the resource.
        if (artistsX.getFromType()==0){
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        }else {
            // Every other source loads its icon from getIconUrl() with both the disk and memory
            // caches skipped, so the icon is fetched again on every bind.
            GlideApp.with(context)
                    .load(artistsX.getIconUrl())
                    .placeholder(R.drawable.playqueue_coverlogo_d)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.fromIcon);
        }

        // The lambda captures the item bound here, so a click always acts on this holder's latest
        // bind.
        holder.itemView.setOnClickListener(v->handleClick(holder,artistsX,position));
    }
    /**
     * Parses the result JSON again for the clicked item's source. The holder and position
     * parameters are not read.
     */
    private void handleClick(SearchArtistListViewHolder holder, SearchContentBean.DataBean artistsX, int position) {
        // Filled only on the fragment routes, and each branch uses it at most once.
        Bundle bundle=new Bundle();
        if (artistsX.isNeteaseCloudMusic()){
            Artist artist = JsonUtils.covert(artistsX.getResultJson(), Artist.class);
            // When this returns true the Activity is started with extras; when false the same data
            // goes into the Bundle for a Fragment.
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, NeteaseArtistDetailActivity.class);
                intent.putExtra("artist", artist);
                context.startActivity(intent);
            } else {
                bundle.putSerializable("artist", artist);
                NeteaseArtistDetailFragment fragment = new NeteaseArtistDetailFragment();
                fragment.setArguments(bundle);
                if (fragmentListener!=null){
                    fragmentListener.onClick(fragment);
                }
            }
        }else if (artistsX.isAirableMusic()){
            OnlineRootBean.ContentBean.EntriesBean entriesBean= JsonUtils.covert(artistsX.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            // Airable navigation is left to HandleClick, which receives the fragment listener so
            // it can pick its own route.
            HandleClick.INSTANCE.init(context).onAirableItemClick(entriesBean,fragmentListener);
        }else if (artistsX.isKkboxMusic()){
            BoxArtist artist = JsonUtils.covert(artistsX.getResultJson(), BoxArtist.class);
            // Takes the first image's URL, or null when the list is empty; for example, images [a,
            // b] give a's URL.
            String artistImageUrl = artist.getImages().isEmpty() ? null : artist.getImages().get(0).getUrl();
            if (OrientationUtil.getOrientation()){
                context.startActivity(new Intent(context, KKBoxArtistActivity.class)
                        .putExtra("title",artist.getName())
                        .putExtra("artistId",artist.getId())
                        .putExtra("artistImageUrl", artistImageUrl));
            }else {
                bundle.putString("title",artist.getName());
                bundle.putString("artistId",artist.getId());
                bundle.putString("artistImageUrl", artistImageUrl);
                KKBoxArtistFragment fragment = new KKBoxArtistFragment();
                fragment.setArguments(bundle);
                if (fragmentListener!=null){
                    fragmentListener.onClick(fragment);
                }
            }
        }else if (artistsX.isSonyMusic()){
            SonyArtistBean artistBean = JsonUtils.covert(artistsX.getResultJson(), SonyArtistBean.class);
            // The same type, SONY_ARTIST_ALBUM_LIST, goes into both the intent and the fragment arguments under
            // the key "type". Only the name is passed, with no artist id.
            if (OrientationUtil.getOrientation()){
                context.startActivity(new Intent(context, SonyListActivity.class)
                        .putExtra("type", SonyContract.SONY_ARTIST_ALBUM_LIST)
                        .putExtra("title",artistBean.getName()));
            }else {
                bundle.putInt("type", SonyContract.SONY_ARTIST_ALBUM_LIST);
                bundle.putString("title",artistBean.getName());
                SonyListAcFragment fragment = new SonyListAcFragment();
                fragment.setArguments(bundle);
                if (fragmentListener!=null){
                    fragmentListener.onClick(fragment);
                }
            }
        }else if (artistsX.isSoundCloudMusic()){
            // SoundCloud has no fragment route and always starts SoundPeopleActivity, passing the
            // id as a string; for example, 123 becomes "123".
            SoundFollowingInfo.Collection artistBean = JsonUtils.covert(artistsX.getResultJson(), SoundFollowingInfo.Collection.class);
            context.startActivity(new Intent(context, SoundPeopleActivity.class)
                    .putExtra("userId", artistBean.getId()+""));
        }else if (artistsX.isLocalMusic()){
            // The Activity gets the ArtistInfo under "artist" but the Fragment gets it under
            // "artistInfo"; both routes also pass fromTag "seeAlbum".
            ArtistInfo artist = JsonUtils.covert(artistsX.getResultJson(), ArtistInfo.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(context, ArtistActivity.class);
                intent.putExtra("artist", artist);
                intent.putExtra("fromTag", "seeAlbum");
                context.startActivity(intent);
            }else {
                bundle.putSerializable("artistInfo", artist);
                bundle.putString("fromTag", "seeAlbum");
                ArtistDetailFragment artistFragment = new ArtistDetailFragment();
                artistFragment.setArguments(bundle);
                if (fragmentListener != null) {
                    fragmentListener.onClick(artistFragment);
                }
            }
        }
    }

    public void setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Holds the three views that each row binds. It is static, so it keeps no reference to the
     * adapter.
     */
    static class SearchArtistListViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView title;
        private ImageView fromIcon;

        public SearchArtistListViewHolder(View itemView) {
            super(itemView);
            coverImage=itemView.findViewById(R.id.coverImage);
            title=itemView.findViewById(R.id.title);
            fromIcon=itemView.findViewById(R.id.fromIcon);
        }
    }


}
