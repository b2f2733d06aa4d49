/*
 * Shows mixed search results in one list, where each ArtistAlbums.SearchResult carries a type
 * string and a CategoryItem2 payload. getItemViewType turns the string into a number, and
 * onCreateViewHolder inflates the row layout and holder for that number. onBindViewHolder casts
 * the holder back by the same number and fills it from the payload. Covers are loaded through
 * ImageLoader, which takes an integer argument for each kind, or fall back to a bundled default
 * drawable through Glide. Each row's more button converts the payload with Gson into Album,
 * Playlist or Artist and posts it on the default EventBus, tagged with the list kind.
 */
package com.selnolia.tidalmusic.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.model.CategoryItem2.ArtistBrief;
import com.selnolia.tidalmusic.model.CategoryItem2.Contributor;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.response.ArtistAlbums;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TidalSearchAdapter extends BaseRecyclerAdapter<ArtistAlbums.SearchResult, RecyclerView.ViewHolder> {
    /**
     * Used for string resources, image loading and the UserUtils id lookup.
     */
    private Context context;

    public TidalSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps "TRACKS" to 0, "ALBUMS" to 1, "PLAYLISTS" to 2 and "ARTISTS" to 3. Any other string
     * gives -1. A null type throws NullPointerException from the string switch.
     */
    @Override
    public int getItemViewType(int position) {
        ArtistAlbums.SearchResult type = getItem(position);
        switch (type.getType()){
            case "TRACKS":
                return 0;
            case "ALBUMS":
                return 1;
            case "PLAYLISTS":
                return 2;
            case "ARTISTS":
                return 3;
        }
        return -1;
    }

    /**
     * Calls the base adapter's bind first, then fills the row. For the album, playlist and artist
     * kinds, every view of the row is set on each bind, so a recycled holder shows only the
     * current item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArtistAlbums.SearchResult type = getItem(position);
        // Each case below reads a different set of getters from this one payload object.
        CategoryItem2 category = type.getData();

        // The switch reads the holder's own view type. When it holds -1, no case
        // matches and the row stays as inflated.
        switch (holder.getItemViewType()){
            case 0:
                SearchTrackViewHolder trackViewHolder = (SearchTrackViewHolder) holder;
                category.getTrack().getAlbum();
                // track results are not filled in here; binding one ends in a NullPointerException
                throw null;
            case 1:

                // The cast holds because onCreateViewHolder built this holder for view type 1.
                SearchAlbumViewHolder albumViewHolder = (SearchAlbumViewHolder) holder;
                // Both branches target albumCover. A missing cover shows the default cover
                // drawable instead of whatever image the recycled row held.
                if(category.getCover() != null){
                    ImageLoader.loadImage(context,category.getCover(),3,albumViewHolder.albumCover);
                }else{
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .centerCrop()
                            .into(albumViewHolder.albumCover);
                }

                albumViewHolder.albumName.setText(category.getTitle());

                List<Contributor> contributors = category.getArtists();
                // Contributor names are joined with "/" in list order, so A, B and C give "A/B/C".
                // A null or empty list leaves the text empty.
                StringBuilder contributorName = new StringBuilder();

                if(contributors != null && !contributors.isEmpty()){
                    for (Contributor contributor : contributors){
                        if(contributorName.toString().equals("")){
                            contributorName.append(contributor.getName());
                        }else{
                            contributorName.append("/");
                            contributorName.append(contributor.getName());
                        }
                    }
                }
                albumViewHolder.artistName.setText(contributorName.toString());

                String releaseDate = category.getReleaseDate();
                if(releaseDate != null){
                    // The year is the text before the first "-", e.g. "2019-05-03" gives "2019". A
                    // date without "-" is shown whole.
                    int dateNum = releaseDate.indexOf("-");
                    String releaseYear = dateNum >= 0 ? releaseDate.substring(0,dateNum) : releaseDate;
                    albumViewHolder.releaseYear.setText(releaseYear);
                }else{
                    // Clearing the year keeps a recycled row from showing another album's year.
                    albumViewHolder.releaseYear.setText("");
                }

                // GONE rather than INVISIBLE lets the other views in the row close the gap.
                if(category.isExplicit()){
                    albumViewHolder.explicit.setVisibility(View.VISIBLE);
                }else{
                    albumViewHolder.explicit.setVisibility(View.GONE);
                }

                // equals is called on the returned value, so the audio quality must not be null
                // here. Only the exact value "HI_RES" shows the master label.
                if(category.getAudioQuality().equals("HI_RES")){
                    albumViewHolder.master.setVisibility(View.VISIBLE);
                }else{
                    albumViewHolder.master.setVisibility(View.GONE);
                }

                // A new listener is set on each bind and replaces the one from the row's previous
                // item. It captures this bind's category. The payload goes through a JSON round
                // trip into Album, so only fields whose JSON names match Album's carry over.
                albumViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Album album = new Gson().fromJson(new Gson().toJson(category),Album.class);
                        EventBus.getDefault().post(new AnyEventType("clickMore","ALBUM_LIST",album));
                    }
                });

                break;
            case 2:
                // The cast relies on onCreateViewHolder having built this holder for view type 2.
                SearchPlayListViewHolder playListViewHolder = (SearchPlayListViewHolder) holder;
                // A missing image falls back to the same default cover drawable that albums use.
                if(category.getImage() != null){
                    ImageLoader.loadImage(context,category.getImage(),6,playListViewHolder.playlistCover);
                }else{
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .centerCrop()
                            .into(playListViewHolder.playlistCover);
                }

                playListViewHolder.playlistName.setText(category.getTitle());

                // Only the first creator is read. If its id equals UserUtils.getUserId, the text
                // is tidal_playlist_creator_1. Otherwise a non-empty name gives
                // tidal_playlist_creator_3, a space and the name. An empty name, or no creators at
                // all, gives tidal_playlist_creator_2.
                List<Contributor> creators = category.getCreators();
                String creatorId ;
                String creatorName;
                if(creators != null && !creators.isEmpty()){
                    creatorId = category.getCreators().get(0).getId();
                    creatorName = category.getCreators().get(0).getName();

                    if(UserUtils.getUserId(context).equals(creatorId)){
                        playListViewHolder.creator.setText(R.string.tidal_playlist_creator_1);
                    }else if(StringUtils.isNotEmpty(creatorName)){
                        playListViewHolder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + creatorName);
                    }else{
                        playListViewHolder.creator.setText(R.string.tidal_playlist_creator_2);
                    }
                }else{
                    playListViewHolder.creator.setText(R.string.tidal_playlist_creator_2);
                }


                // The count is followed by a space and the tidal_number_tracks string, so 12
                // becomes "12 " plus that string.
                playListViewHolder.trackCount.setText(category.getNumberOfTracks() + " " + context.getString(R.string.tidal_number_tracks));

                // Posts the converted Playlist with the PLAYLIST_LIST tag, built from the category
                // this bind captured.
                playListViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Playlist playlist = new Gson().fromJson(new Gson().toJson(category),Playlist.class);
                        EventBus.getDefault().post(new AnyEventType("clickMore","PLAYLIST_LIST",playlist));
                    }
                });

                break;
            case 3:
                // The cast relies on onCreateViewHolder having built this holder for view type 3.
                SearchArtistViewHolder artistViewHolder = (SearchArtistViewHolder) holder;
                // Artists fall back to the default head drawable rather than the cover drawable.
                if(category.getPicture() != null){
                    ImageLoader.loadImage(context,category.getPicture(),2,artistViewHolder.artistCover);
                }else{
                    Glide.with(context).load(R.drawable.icon_tidal_default_head)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .centerCrop()
                            .into(artistViewHolder.artistCover);
                }

                artistViewHolder.artistName.setText(category.getName());

                List<ArtistBrief> artistBriefs = category.getArtistBriefs();
                // Brief names are joined with "," and no space, so X and Y give "X,Y". A null or
                // empty list leaves the description empty.
                StringBuilder genre = new StringBuilder();

                if(artistBriefs != null && !artistBriefs.isEmpty()){
                    for (ArtistBrief artistBrief : artistBriefs){
                        if(genre.toString().equals("")){
                            genre.append(artistBrief.getName());
                        }else{
                            genre.append(",");
                            genre.append(artistBrief.getName());
                        }
                    }
                }
                artistViewHolder.description.setText(genre.toString());

                // Posts the converted Artist with the ARTIST_LIST tag.
                artistViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Artist artist = new Gson().fromJson(new Gson().toJson(category),Artist.class);
                        EventBus.getDefault().post(new AnyEventType("clickMore","ARTIST_LIST",artist));
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The numbers here must match those returned by getItemViewType. Any other value, such as
        // -1, inflates the track layout.
        switch (viewType){
            case 0:
                return new SearchTrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_track_list, parent, false));
            case 1:
                return new SearchAlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_album_list, parent, false));
            case 2:
                return new SearchPlayListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_playlist_list, parent, false));
            case 3:
                return new SearchArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_artist_list, parent, false));
            default:
                return new SearchTrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_track_list, parent, false));
        }
    }

    /**
     * Holds the track row's views. ButterKnife fills the fields in the constructor, and they stay
     * package-visible so the binding class can assign them.
     */
    static
    class SearchTrackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.trackCover)
        ImageView trackCover;
        @BindView(R2.id.trackName)
        TextView trackName;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.duration)
        TextView duration;
        @BindView(R2.id.explicit)
        TextView explicit;
        @BindView(R2.id.master)
        TextView master;
        @BindView(R2.id.more)
        ImageView more;

        public SearchTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the playlist row's cover, title, creator line, track count and more button, all bound
     * from the item view when the holder is built.
     */
    class SearchPlayListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.playlistCover)
        ImageView playlistCover;
        @BindView(R2.id.playlistName)
        TextView playlistName;
        @BindView(R2.id.creator)
        TextView creator;
        @BindView(R2.id.trackCount)
        TextView trackCount;
        @BindView(R2.id.more)
        ImageView more;

        public SearchPlayListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the album row's views, filled by ButterKnife from the album list layout when the
     * holder is built.
     */
    static
    class SearchAlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.albumCover)
        ImageView albumCover;
        @BindView(R2.id.albumName)
        TextView albumName;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.releaseYear)
        TextView releaseYear;
        @BindView(R2.id.explicit)
        TextView explicit;
        @BindView(R2.id.master)
        TextView master;
        @BindView(R2.id.more)
        ImageView more;

        public SearchAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the artist row's views. artistCover is a RoundedImageView to match the artist layout.
     */
    static
    class SearchArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.artistCover)
        RoundedImageView artistCover;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.description)
        TextView description;
        @BindView(R2.id.more)
        ImageView more;

        public SearchArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
