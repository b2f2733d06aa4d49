/*
 * Fills RecyclerView rows from CategoryItem2 entries for one kind of entry, with the kind fixed
 * when the adapter is built. Because getItemViewType returns the same number for every position,
 * onCreateViewHolder inflates one layout and wraps it in the matching holder. onBindViewHolder
 * then casts the holder back by that same number before copying item fields into its widgets. The
 * numbers pair up as 0 track, 1 album, 2 playlist, 3 artist and 4 genres, and each holder gets its
 * widgets through ButterKnife when constructed. Items come by position from getItem of the base
 * adapter.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TidalCategoryMusicChildAdapter extends BaseRecyclerAdapter<CategoryItem2,RecyclerView.ViewHolder> {

    /**
     * Used during binding for Glide, ImageLoader, string resources and the user id lookup.
     */
    private Context context;
    /**
     * Set once in the constructor and never changed, so all rows share one layout. The -1 initial
     * value is always replaced by the constructor argument.
     */
    private int viewType = -1;

    public TidalCategoryMusicChildAdapter(Context context,int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so RecyclerView pools only one kind of holder. The
        // casts in onBindViewHolder therefore match what onCreateViewHolder built.
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CategoryItem2 item = getItem(position);

        // Switches on the field rather than holder.getItemViewType(). Both carry the same value
        // because getItemViewType returns the field.
        switch (this.viewType){
            case 0:
                TidalCategoryMusicTrackViewHolder holder1 = (TidalCategoryMusicTrackViewHolder) holder;
                item.getAlbum().getCover();
                throw null;
            case 1:
                TidalCategoryMusicAlbumViewHolder holder2 = (TidalCategoryMusicAlbumViewHolder) holder;
                // A null cover falls back to the bundled default cover through Glide, with the
                // memory cache skipped, no fade animation and a center crop.
                if (item.getCover() != null) {
                    ImageLoader.loadImage(context, item.getCover(), 3, holder2.albumCover);
                } else {
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true).dontAnimate().centerCrop().into(holder2.albumCover);
                }

                holder2.albumName.setText(item.getTitle());
                List<CategoryItem2.Contributor> artist = item.getArtists();
                // Names are joined with "/": artists A and B give "A/B", and a null or empty list
                // leaves the text empty. The separator is added only once the builder already
                // holds text.
                StringBuilder artistNam = new StringBuilder();
                if (artist != null && !artist.isEmpty()) {
                    for (CategoryItem2.Contributor artist1 : artist) {
                        if (artistNam.toString().equals("")) {
                            artistNam.append(artist1.getName());
                        } else {
                            artistNam.append("/").append(artist1.getName());
                        }
                    }
                }
                holder2.artistName.setText(artistNam.toString());


                String releaseDate = item.getReleaseDate();
                if (releaseDate != null) {
                    // The year is the text before the first "-": "2019-05-03" gives "2019"; a date
                    // with no "-" is shown whole.
                    int dashIndex = releaseDate.indexOf("-");
                    String year = dashIndex >= 0 ? releaseDate.substring(0, dashIndex) : releaseDate;
                    holder2.releaseYear.setText(year);
                } else {
                    holder2.releaseYear.setText("");
                }
                // GONE rather than INVISIBLE, so a hidden badge takes no room in the row.
                holder2.explicit.setVisibility(item.isExplicit() ? View.VISIBLE : View.GONE);
                // The master badge shows only when the audio quality equals "HI_RES" exactly. Any
                // other value, including a different letter case, hides it.
                if (item.getAudioQuality().equals("HI_RES")) {
                    holder2.master.setVisibility(View.VISIBLE);
                } else {
                    holder2.master.setVisibility(View.GONE);
                }

                break;
            case 3:
                TidalCategoryMusicArtistViewHolder holder3 = (TidalCategoryMusicArtistViewHolder) holder;
                // Artists use the picture field, with the default head image as fallback, unlike
                // albums and playlists.
                if (item.getPicture() != null) {
                    ImageLoader.loadImage(context, item.getPicture(), 2, holder3.artistCover);
                } else {
                    Glide.with(context).load(R.drawable.icon_tidal_default_head).skipMemoryCache(true).dontAnimate().centerCrop().into(holder3.artistCover);
                }
                holder3.artistName.setText(item.getName());
                List<CategoryItem2.ArtistBrief> artists = item.getRoles();

                // Role names are joined with "," and no space: roles X and Y give "X,Y", and no
                // roles gives an empty description.
                StringBuilder builder = new StringBuilder();

                if (artists != null && !artists.isEmpty()) {
                    for (CategoryItem2.ArtistBrief artist2 : artists) {
                        if (builder.toString().equals("")) {
                            builder.append(artist2.getName());
                        } else {
                            builder.append(",").append(artist2.getName());
                        }
                    }
                }

                holder3.description.setText(builder.toString());

                break;
            case 2:
                TidalCategoryMusicPlaylistViewHolder holder4 = (TidalCategoryMusicPlaylistViewHolder) holder;
                if (item.getImage() != null) {
                    ImageLoader.loadImage(context, item.getImage(), 6, holder4.playlistCover);
                } else {
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true).dontAnimate().centerCrop().into(holder4.playlistCover);
                }
                holder4.playlistName.setText(item.getTitle());

                List<CategoryItem2.Contributor> contributor = item.getCreators();
                // Only the first creator is read. If its id equals what UserUtils.getUserId
                // returns, creator_1 is shown. Otherwise a name that StringUtils.isNotEmpty
                // accepts is shown after creator_3 and a space. Failing both, or with no creators
                // at all, creator_2 is shown.
                if (contributor != null && !contributor.isEmpty()) {
                    String userId = contributor.get(0).getId();
                    String name = contributor.get(0).getName();
                    if (UserUtils.getUserId(context).equals(userId)) {
                        holder4.creator.setText(R.string.tidal_playlist_creator_1);
                    } else if (StringUtils.isNotEmpty(name)) {
                        holder4.creator.setText(context.getString(R.string.tidal_playlist_creator_3)+" "+name);
                    } else {
                        holder4.creator.setText(R.string.tidal_playlist_creator_2);
                    }
                } else {
                    holder4.creator.setText(R.string.tidal_playlist_creator_2);
                }

                // The count is put before the label with one space: 12 tracks give "12 " followed
                // by the tidal_number_tracks string.
                holder4.trackCount.setText(item.getNumberOfTracks() + " " + context.getString(R.string.tidal_number_tracks));
                break;
            case 4:
                TidalGenresListViewHolder holder5 = (TidalGenresListViewHolder) holder;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder5.genresName.getLayoutParams();
                holder5.genresName.setLayoutParams(layoutParams);
                holder5.genresName.setText(item.getTitle());
                break;
            // Unknown types bind nothing, though onCreateViewHolder still gives them a playlist
            // holder.
            default:
                break;

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, and attachToRoot false leaves adding the row to the
        // parent to RecyclerView.
        switch (viewType){
            case 0:
                return new TidalCategoryMusicTrackViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tidal_track_list, parent, false));
            case 1:
                return new TidalCategoryMusicAlbumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tidal_album_grid, parent, false));
            case 3:
                return new TidalCategoryMusicArtistViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tidal_artist_grid, parent, false));
            case 4:
                return new TidalGenresListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tidal_genres_grid, parent, false));
            default:
                // playlist grid (type 2) and any other type
                return new TidalCategoryMusicPlaylistViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_tidal_playlist_grid, parent, false));
        }
    }

    /**
     * Fields are package-private so that the binding class in the same package can assign them.
     * ButterKnife.bind finds that class by this holder's binary name plus _ViewBinding.
     */
    static class TidalCategoryMusicTrackViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.trackCover)
       ImageView trackCover;
       @BindView(R.id.trackName)
       TextView trackName;
       @BindView(R.id.artistName)
       TextView artistName;
       @BindView(R.id.duration)
       TextView duration;
       @BindView(R.id.explicit)
       TextView explicit;
       @BindView(R.id.master)
       TextView master;
       @BindView(R.id.more)
       ImageView more;

        public TidalCategoryMusicTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every widget is set before any onBindViewHolder
            // call, or construction throws.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Album row widgets. The field order differs from the binding class's lookup order, which does
     * not matter since each field is set by id.
     */
    static class TidalCategoryMusicAlbumViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.albumCover)
       ImageView albumCover;
       @BindView(R.id.explicit)
       TextView explicit;
       @BindView(R.id.albumName)
       TextView albumName;
       @BindView(R.id.releaseYear)
       TextView releaseYear;
       @BindView(R.id.artistName)
       TextView artistName;
       @BindView(R.id.master)
       TextView master;

        public TidalCategoryMusicAlbumViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * artistCover is a RoundedImageView, so the artist layout must use that class for the id.
     */
    static class TidalCategoryMusicArtistViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.artistCover)
       RoundedImageView artistCover;
       @BindView(R.id.artistName)
       TextView artistName;
       @BindView(R.id.description)
       TextView description;

        public TidalCategoryMusicArtistViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also used for any view type that onCreateViewHolder does not name.
     */
    static class TidalCategoryMusicPlaylistViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.playlistCover)
       ImageView playlistCover;
       @BindView(R.id.playlistName)
       TextView playlistName;
       @BindView(R.id.creator)
       TextView creator;
       @BindView(R.id.trackCount)
       TextView trackCount;

        public TidalCategoryMusicPlaylistViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the genre name text, which case 4 fills with the item's title.
     */
    static class TidalGenresListViewHolder extends RecyclerView.ViewHolder{
       @BindView(R.id.genresName)
       TextView genresName;

        public TidalGenresListViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
    

}
