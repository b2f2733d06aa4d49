/*
 * Shows playlist search results from several music services in one RecyclerView and opens a detail
 * screen when a row is clicked. Each DataBean carries service flags and a JSON payload. Binding
 * and click handling check the flags in the same order and parse the JSON with JsonUtils.covert
 * into that service's playlist type. On click, the adapter starts an Activity when
 * OrientationUtil.getOrientation() returns true. Otherwise it builds a Fragment with the same data
 * and passes it to the OnFragmentListener set through setFragmentListener. A small badge icon
 * shows whether the row came from internal search or from a platform.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.allsearch.HandleClick;
import com.selnolia.control.phone.module.allsearch.OnFragmentListener;
import com.selnolia.control.phone.module.allsearch.bean.SearchContentBean;
import com.selnolia.control.phone.tool.JsonUtils;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.fragment.pad.KKBoxPlayListFragment;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.config.KKBoxDataContract;
import com.selnolia.sonymusic.activity.SonyPlaylistActivity;
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;
import com.selnolia.soundcloud.activity.SoundPlaylistActivity;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchPlaylistListAdapter extends BaseRecyclerAdapter<SearchContentBean.DataBean, SearchPlaylistListAdapter.SearchPlaylistListViewHolder> {
    private Context context;


    /**
     * Receives the Fragment-based screens. While it is null, those click paths do nothing.
     */
    private OnFragmentListener fragmentListener;

    public SearchPlaylistListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Uses fromType as the view type, so RecyclerView recycles views only between rows with the
     * same fromType, even though every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFromType();
    }

    @NonNull
    @Override
    public SearchPlaylistListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_playlist_list, parent, false);
        return new SearchPlaylistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPlaylistListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchContentBean.DataBean item = getItem(position);
        // The isSonyMusic covers get square corners; the others get a 3dp radius converted to
        // pixels.
        holder.coverImage.setCornerRadius(item.isSonyMusic() ? 0 : DensityUtil.dp2px(context, 3));
        if (item.isNeteaseCloudMusic()) {
            Playlist playlist = JsonUtils.covert(item.getResultJson(), Playlist.class);

            holder.name.setText(playlist.getName());
            GlideApp.with(context)
                    .load(playlist.getCoverImgUrl())
                    .placeholder(R.drawable.wyy_img_placeholder)
                    .into(holder.coverImage);
            String nickName = playlist.getCreatorNickName();
            long playCount = playlist.getPlayCount();
            long trackCount = playlist.getTrackCount();
            StringBuilder builder = new StringBuilder();
            // The info line is assembled from optional parts. The track count, followed by three
            // spaces, appears only when it is above zero. Next comes "by" plus the creator name
            // and a full-width comma when the name is non-empty, then the formatted play count
            // when it is above zero. For example, trackCount 0, nickname "x" and playCount 0 give
            // "by x，".
            if (trackCount > 0) {
                builder.append(String.format(context.getString(R.string.netease_track_count_1), playlist.getTrackCount()));
                builder.append("   ");
            }

            if (!TextUtils.isEmpty(nickName)) {
                builder.append("by ");
                builder.append(nickName);
                builder.append("，");
            }
            if (playCount > 0) {
                builder.append("播放");
                builder.append(NumberUtil.getAudioPlayCount(context, playCount));
                builder.append("次");
            }
            holder.info.setText(builder.toString());
        }else if(item.isAirableMusic()){
            OnlineRootBean.ContentBean.EntriesBean playlist = JsonUtils.covert(item.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            holder.name.setText(playlist.getTitle());
            // The info line is cleared so a recycled row shows no stale text. The cover comes from
            // the DataBean's album URL rather than the parsed entry.
            holder.info.setText("");
            GlideApp.with(this.context)
                    .load(item.getAlbumUrl())
                    .placeholder(R.drawable.img_playlist_bg)
                    .into(holder.coverImage);
        }else if(item.isKkboxMusic()||item.isSonyMusic()||item.isSoundCloudMusic()){
            holder.name.setText(item.getTitle());
            // An empty subtitle hides the info view, and a non-empty one shows it again with the
            // text.
            if(TextUtils.isEmpty(item.getSubtitle())){
                holder.info.setVisibility(View.GONE);
            }else {
                holder.info.setText(item.getSubtitle());
                holder.info.setVisibility(View.VISIBLE);
            }
            GlideApp.with(this.context)
                    .load(item.getAlbumUrl())
                    .placeholder(R.drawable.img_playlist_bg)
                    .into(holder.coverImage);
        }
        //内部搜索
        if(item.getFromType() ==0){
            // Clearing the view in Glide first cancels any pending remote load on the recycled
            // view, so that load cannot overwrite the internal-search badge set next.
            GlideApp.with(context).clear(holder.fromIcon);
            holder.fromIcon.setImageResource(R.drawable.playqueue_coverlogo_internal);
        }else {
            // Platform badges skip both caches, so each bind reloads the icon from its URL.
            GlideApp.with(context).load(item.getIconUrl())
                    .placeholder(R.drawable.playqueue_coverlogo_d)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.fromIcon);
        }
        // The listener is set again on every bind so it captures this row's current item and
        // position.
        holder.itemView.setOnClickListener(v -> handleClick(holder, item, position));
    }

    private void handleClick(SearchPlaylistListViewHolder holder, SearchContentBean.DataBean dataBean, int position) {
        // Only the Fragment paths fill this Bundle; the Activity paths put the same keys on the
        // Intent instead.
        Bundle args = new Bundle();
        if (dataBean.isNeteaseCloudMusic()) {
            Playlist playlist = JsonUtils.covert(dataBean.getResultJson(), Playlist.class);
            // When this returns true, the detail screen opens as an Activity. When it returns
            // false, a Fragment is passed to fragmentListener, and nothing opens if the listener
            // is null.
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(this.context, NeteasePlaylistDetailActivity.class);
                intent.putExtra("playlist", playlist);
                this.context.startActivity(intent);
            } else {
                args.putSerializable("playlist", playlist);
                NeteasePlaylistDetailFragment fragment = new NeteasePlaylistDetailFragment();
                fragment.setArguments(args);
                if(this.fragmentListener!=null)this.fragmentListener.onClick(fragment);
            }
        } else if(dataBean.isAirableMusic()){
            OnlineRootBean.ContentBean.EntriesBean playlist = JsonUtils.covert(dataBean.getResultJson(), OnlineRootBean.ContentBean.EntriesBean.class);
            // HandleClick is initialised with this context and then picks the screen for the
            // entry, passing it the same listener.
            HandleClick.INSTANCE.init(this.context).onAirableItemClick(playlist, this.fragmentListener);
        }else if(dataBean.isKkboxMusic()){
            BoxPlaylist playlist = JsonUtils.covert(dataBean.getResultJson(), BoxPlaylist.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(this.context, KKBoxPlayListActivity.class);
                intent.putExtra("type", KKBoxDataContract.KKBOX_PLAYLIST_ID);
                intent.putExtra("id", playlist.getId());
                intent.putExtra("title", playlist.getTitle());
                intent.putExtra("parentType", KKBoxDataContract.KKBOX_SEARCH_PLAYLIST);
                // Requires the playlist to have at least two images, because the cover URL is
                // taken from index 1. The Fragment branch reads it the same way.
                intent.putExtra("imageUrl", playlist.getImages().get(1).getUrl());
                this.context.startActivity(intent);
            } else {
                args.putInt("type", KKBoxDataContract.KKBOX_PLAYLIST_ID);
                args.putString("id", playlist.getId());
                args.putString("title", playlist.getTitle());
                args.putInt("parentType", KKBoxDataContract.KKBOX_SEARCH_PLAYLIST);
                args.putString("imageUrl", playlist.getImages().get(1).getUrl());
                KKBoxPlayListFragment fragment = new KKBoxPlayListFragment();
                fragment.setArguments(args);
                if(this.fragmentListener!=null)this.fragmentListener.onClick(fragment);
            }
        }else if(dataBean.isSonyMusic()){
            SonyPlaylistBean playlist = JsonUtils.covert(dataBean.getResultJson(), SonyPlaylistBean.class);
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(this.context, SonyPlaylistActivity.class);
                // Passes the whole parsed bean together with its id and the playlist type
                // constant, both as Intent extras here and as Fragment arguments below.
                intent.putExtra("playlist",playlist);
                intent.putExtra("id",playlist.getId());
                intent.putExtra("type", SonyContract.SONY_PLAYLIST_ID);
                this.context.startActivity(intent);
            } else {
                args.putSerializable("playlist", playlist);
                args.putInt("id", playlist.getId());
                args.putInt("type", SonyContract.SONY_PLAYLIST_ID);
                SonyPlayListAcFragment fragment = new SonyPlayListAcFragment();
                fragment.setArguments(args);
                if(this.fragmentListener!=null)this.fragmentListener.onClick(fragment);
            }
        }else if(dataBean.isSoundCloudMusic()){
            SoundTrackInfo playlist = JsonUtils.covert(dataBean.getResultJson(), SoundTrackInfo.class);
            // This branch always opens an Activity, whatever getOrientation returns. The id is
            // converted to a String by string concatenation before it is put in the Intent.
            Intent intent = new Intent(this.context, SoundPlaylistActivity.class);
            intent.putExtra("playlistId",""+playlist.getId());
            intent.putExtra("title", playlist.getTitle());
            intent.putExtra("isLike", playlist.getUserFavorite());
            intent.putExtra("type", 9);
            this.context.startActivity(intent);
        }
    }

    public void updateNeteasePlaylist(Playlist playlist) {
    }

    /**
     * Must be set before clicks on the Fragment paths can open anything.
     */
    public void setFragmentListener(OnFragmentListener fragmentListener){
        this.fragmentListener = fragmentListener;
    }

    static class SearchPlaylistListViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView coverImage;
        private TextView name;
        private TextView info;
        private RoundedImageView fromIcon;

        public SearchPlaylistListViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
            info = itemView.findViewById(R.id.info);
            fromIcon = itemView.findViewById(R.id.fromIcon);
        }
    }
}
