/*
 * Binds artist items to cards with a name and a Glide portrait, and on tap asks the server whether
 * the artist has albums. If albums come back, or the reply is unusable, it opens the artist view.
 * With an empty album list it opens an album view under type "ArtistMusic" instead. Each
 * destination opens as an activity, or, when getOrientation() returns false and a pad listener is
 * set, as a fragment passed to that listener. The fragment manager set through setFragmentManager
 * is forwarded to EmbyArtistFragment.
 */
package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.emby.activity.EmbyAlbumActivity;
import com.selnolia.control.phone.online.emby.activity.EmbyArtistActivity;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.fragment.EmbyAlbumFragment;
import com.selnolia.control.phone.online.fragment.EmbyArtistFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyArtistAdapter extends BaseOnlineMusicAdapter<EmbyMusicBean.Data.Item, EmbyArtistAdapter.ViewHolder> {

    private Context context;
    private EmbyMusicAdapter.OnPadClickListener padClickListener;
    /**
     * Sort field and order for the album check; the shown code never changes these defaults.
     */
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    /**
     * Handed to each EmbyArtistFragment; null if setFragmentManager was never called.
     */
    private FragmentManager fragmentManager;

    public EmbyArtistAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emby_artist,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        EmbyMusicBean.Data.Item item = getItem(position);
        viewHolder.artistName.setText(item.getName());
        // Portrait from the artist id; the placeholder and the error image are the same artist
        // background.
        final String songCoverUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getId());
        Glide.with(context).load(songCoverUrl)
                .placeholder(R.drawable.img_artist_bg)
                .error(R.drawable.img_artist_bg)
                .centerCrop()
                .into(viewHolder.artistPortrait);

        // Each tap sends a new request, and nothing opens until the reply arrives.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArtistInfo(item);

            }
        });

    }

    /**
     * Queries "MusicAlbum" items for the artist with the fixed sort settings and the numeric
     * arguments 0 and 1, then routes the tap by the reply.
     */
    public void getArtistInfo(EmbyMusicBean.Data.Item item) {
        EmbyApi.getInstance(context).getEmbyMusicByArtistId(
                        item.getId(), "MusicAlbum", sortBy, sortOrder, 0, 1)
                .enqueue(new Callback<EmbyMusicBean>() {
                    @Override
                    public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                        // A null body or null data also takes the first branch, so an unreadable
                        // reply still opens the artist view; only an empty item list leads to the
                        // album view.
                        EmbyMusicBean musicBean = response.body();
                        // Artists without albums open their tracks directly
                        if (musicBean == null || musicBean.getData() == null
                                || musicBean.getData().getItems().size() != 0) {
                            // The activity opens when getOrientation() is true or no pad listener
                            // is set; otherwise the fragment path runs.
                            if (OrientationUtil.getOrientation() || padClickListener == null) {
                                final Intent intent = new Intent(context, EmbyArtistActivity.class);
                                intent.putExtra("artistId", item.getId());
                                context.startActivity(intent);
                            } else {
                                EmbyArtistFragment fragment = new EmbyArtistFragment()
                                        .setFragmentManager(fragmentManager);
                                // The artist id travels in the arguments bundle under "artistId",
                                // the same key the activity extra uses.
                                final Bundle bundle = new Bundle();
                                bundle.putString("artistId", item.getId());
                                fragment.setArguments(bundle);
                                padClickListener.toFragment(fragment);
                            }
                        } else {
                            if (OrientationUtil.getOrientation() || padClickListener == null) {
                                // The artist id is passed as albumId together with type
                                // "ArtistMusic"; the fragment path passes the same pair.
                                final Intent intent = new Intent(context, EmbyAlbumActivity.class);
                                intent.putExtra("albumId", item.getId());
                                intent.putExtra("title", item.getName());
                                intent.putExtra("type", "ArtistMusic");
                                context.startActivity(intent);
                            } else {
                                EmbyAlbumFragment fragment = EmbyAlbumFragment.newInstance(item.getId(), "", "ArtistMusic", "", item.getName(), 0);
                                padClickListener.toFragment(fragment);
                            }
                        }
                    }

                    // Failures are dropped, so the tap has no visible effect.
                    @Override
                    public void onFailure(Call<EmbyMusicBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Without a listener, taps always open activities.
     */
    public void setPadClickListener(EmbyMusicAdapter.OnPadClickListener listener) {
        this.padClickListener = listener;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public EmbyArtistAdapter setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Always false, whatever the position and id.
     */
    @Override
    protected boolean getPlayPosition(int position, long id) {
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView artistPortrait;
        private TextView artistName;

        public ViewHolder(View itemView) {
            super(itemView);
            artistPortrait = itemView.findViewById(R.id.artist_portrait);
            artistName = itemView.findViewById(R.id.artist_name);
        }

    }

}
