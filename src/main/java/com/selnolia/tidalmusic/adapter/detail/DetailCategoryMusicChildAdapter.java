/*
 * Renders one kind of music entry per adapter instance. The viewType given to the constructor is
 * returned for every position, so onCreateViewHolder builds one holder class for the whole list,
 * and onBindViewHolder fills it from the CategoryItem2 at that position. Type 1 draws album cells,
 * 2 playlist cells and 3 artist cells, while 0 and 4 draw track rows. On each bind, covers go
 * through ImageLoader or fall back to a default drawable, names are joined from lists, and badges
 * are shown or hidden. The track rows' more button posts a clickMore event on the default
 * EventBus.
 */
package com.selnolia.tidalmusic.adapter.detail;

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
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.util.DurationFormatter;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class DetailCategoryMusicChildAdapter extends BaseRecyclerAdapter<CategoryItem2, RecyclerView.ViewHolder> {
    /**
     * Used during binds for image loading, string resources and the current user id.
     */
    private Context context;
    /**
     * Holds the single row type; the constructor always replaces the -1 initial value.
     */
    private int viewType = -1;

    public DetailCategoryMusicChildAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so one list never mixes holder classes and the casts
        // in onBindViewHolder match what onCreateViewHolder built.
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CategoryItem2 categoryItem;
        // Type 4 items carry the actual track as a nested item
        if (viewType == 4) {
            categoryItem = getItem(position).getTrack();
        } else {
            categoryItem = getItem(position);
        }
        // There is no default branch, so a viewType outside 0 to 4 leaves the row as inflated,
        // with no data set.
        switch (viewType) {
            case 1:
                DetailCategoryAlbumViewHolder albumViewHolder = (DetailCategoryAlbumViewHolder) holder;
                // A null cover still triggers an explicit load of the default drawable, which
                // replaces the recycled cell's earlier request so it does not keep another album's
                // image.
                if (categoryItem.getCoverUrl() != null) {
                    ImageLoader.load(context, categoryItem.getCoverUrl(), 3, ((DetailCategoryAlbumViewHolder) holder).albumCover);
                } else {
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true).dontAnimate().centerCrop().into(((DetailCategoryAlbumViewHolder) holder).albumCover);
                }
                albumViewHolder.albumName.setText(categoryItem.getTitle());
                // Contributor names are joined with "/", so [A, B, C] gives "A/B/C" and a null or
                // empty list gives an empty string. The separator test looks at the text built so
                // far, so an empty first name makes the next name start without a separator.
                List<CategoryItem2.Contributor> list = categoryItem.getContributors();
                StringBuilder sb = new StringBuilder();
                if (list != null && !list.isEmpty()) {
                    for (CategoryItem2.Contributor contributor : list) {
                        if (sb.toString().equals("")) {
                            sb.append(contributor.getName());
                        } else {
                            sb.append("/").append(contributor.getName());
                        }
                    }
                }
                albumViewHolder.artistName.setText(sb.toString());
                String releaseDate = categoryItem.getReleaseDate();
                // Only the text before the first "-" is kept, so "2019-05-10" gives "2019"; a date
                // with no "-" is shown whole. A null date clears the field, so a recycled row does
                // not show another album's year.
                if (releaseDate != null) {
                    int dashIndex = releaseDate.indexOf("-");
                    if (dashIndex >= 0) {
                        releaseDate = releaseDate.substring(0, dashIndex);
                    }
                    albumViewHolder.releaseYear.setText(releaseDate);
                } else {
                    albumViewHolder.releaseYear.setText("");
                }
                // Both badges are set on every bind, shown or hidden, because a recycled cell may
                // still carry the visibility from a previous item.
                if (categoryItem.isExplicit()) {
                    albumViewHolder.explicit.setVisibility(View.VISIBLE);
                } else {
                    albumViewHolder.explicit.setVisibility(View.GONE);
                }
                // The master badge shows only for the exact string HI_RES; any other quality hides
                // it.
                if (categoryItem.getAudioQuality().equals("HI_RES")) {
                    albumViewHolder.master.setVisibility(View.VISIBLE);
                } else {
                    albumViewHolder.master.setVisibility(View.GONE);
                }
                break;
            case 2:
                DetailCategoryPlaylistViewHolder playlistViewHolder = (DetailCategoryPlaylistViewHolder) holder;
                if (categoryItem.getPlaylistCover() != null) {
                    ImageLoader.load(context, categoryItem.getPlaylistCover(), 6, ((DetailCategoryPlaylistViewHolder) holder).playlistCover);
                } else {
                    Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true).dontAnimate().centerCrop().into(((DetailCategoryPlaylistViewHolder) holder).playlistCover);
                }
                playlistViewHolder.playlistName.setText(categoryItem.getTitle());
                // Only the first creator counts. If its id equals the id from UserUtils.getUserId,
                // the creator_1 text is shown; otherwise its name follows the creator_3 prefix. A
                // blank name, or no creators at all, falls back to creator_2.
                List<CategoryItem2.Contributor> list1 = categoryItem.getCreators();
                if (list1 != null && !list1.isEmpty()) {
                    String contributorId = list1.get(0).getId();
                    String contributorName = list1.get(0).getName();
                    if (UserUtils.getUserId(context).equals(contributorId)) {
                        playlistViewHolder.creator.setText(R.string.tidal_playlist_creator_1);
                    } else {
                        if (StringUtils.isNotEmpty(contributorName)) {
                            playlistViewHolder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + contributorName);
                        } else {
                            playlistViewHolder.creator.setText(R.string.tidal_playlist_creator_2);
                        }
                    }
                } else {
                    playlistViewHolder.creator.setText(R.string.tidal_playlist_creator_2);
                }
                // The count and label are joined with a space, so a getNumberOfTracks() of 12
                // gives "12 " followed by the tidal_number_tracks string.
                playlistViewHolder.trackCount.setText(categoryItem.getNumberOfTracks() + " " + context.getString(R.string.tidal_number_tracks));
                break;
            case 3:
                DetailCategoryArtistViewHolder artistViewHolder = (DetailCategoryArtistViewHolder) holder;
                if (categoryItem.getArtistCover() != null) {
                    ImageLoader.load(context, categoryItem.getArtistCover(), 2, ((DetailCategoryArtistViewHolder) holder).artistCover);
                } else {
                    // Artists fall back to a different default drawable than albums and playlists
                    // use.
                    Glide.with(context).load(R.drawable.icon_tidal_default_head).skipMemoryCache(true).dontAnimate().centerCrop().into(((DetailCategoryArtistViewHolder) holder).artistCover);
                }
                artistViewHolder.artistName.setText(categoryItem.getArtistName());
                // Artist brief names are joined with commas and no space, so [X, Y] gives "X,Y";
                // the same empty-first-name rule as the contributor join applies.
                List<CategoryItem2.ArtistBrief> briefList = categoryItem.getArtistBriefs();
                StringBuilder builder = new StringBuilder();
                if (briefList != null && !briefList.isEmpty()) {
                    for (CategoryItem2.ArtistBrief artistBrief : briefList) {
                        if (builder.toString().equals("")) {
                            builder.append(artistBrief.getName());
                        } else {
                            builder.append(",").append(artistBrief.getName());
                        }
                    }
                }
                artistViewHolder.description.setText(builder.toString());
                break;
            case 0:
            case 4:
                DetailCategoryTrackViewHolder trackViewHolder = (DetailCategoryTrackViewHolder) holder;
                // The number is set visible on every bind rather than left to the layout default;
                // PlaylistTrackListAdapter hides this same view in the same layout.
                trackViewHolder.trackNumber.setVisibility(View.VISIBLE);
                // Type 0 numbers rows by list position, so position 0 shows "1"; type 4 shows the
                // track number stored on the nested item.
                if (viewType == 0) {
                    trackViewHolder.trackNumber.setText(String.format("%d", position + 1));
                } else {
                    trackViewHolder.trackNumber.setText(String.format("%d", categoryItem.getTrackNumber()));
                }
                trackViewHolder.trackName.setText(categoryItem.getTitle());
                List<CategoryItem2.Contributor> list2 = categoryItem.getContributors();
                StringBuilder sb2 = new StringBuilder();
                if (list2 != null && !list2.isEmpty()) {
                    for (CategoryItem2.Contributor contributor : list2) {
                        if (sb2.toString().equals("")) {
                            sb2.append(contributor.getName());
                        } else {
                            sb2.append("/").append(contributor.getName());
                        }
                    }
                }
                trackViewHolder.artistName.setText(sb2.toString());
                trackViewHolder.duration.setText(DurationFormatter.format(categoryItem.getDuration()));
                if (categoryItem.isExplicit()) {
                    trackViewHolder.explicit.setVisibility(View.VISIBLE);
                } else {
                    trackViewHolder.explicit.setVisibility(View.GONE);
                }
                if (categoryItem.getAudioQuality().equals("HI_RES")) {
                    trackViewHolder.master.setVisibility(View.VISIBLE);
                } else {
                    trackViewHolder.master.setVisibility(View.GONE);
                }
                // A new listener is set on each bind, so the click acts on the item bound now and
                // not on whatever the recycled row showed before.
                trackViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CategoryItem2 becomes a Track by serializing it to JSON and parsing that
                        // JSON as a Track, so only fields whose JSON names match in both classes
                        // carry over.
                        Track track = new Gson().fromJson(new Gson().toJson(categoryItem), Track.class);
                        // The event goes to the default bus, so it reaches whichever AnyEventType
                        // subscribers are registered; this adapter holds no callback of its own.
                        EventBus.getDefault().post(new AnyEventType("clickMore",
                                "TRACK_LIST", track));
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 4 share the track-row layout. Any other value drops through to the playlist
        // cell below, so a holder is always returned.
        switch (viewType) {
            case 1:
                return new DetailCategoryAlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_album_grid, parent, false));
            case 2:
                return new DetailCategoryPlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_playlist_grid, parent, false));
            case 3:
                return new DetailCategoryArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_artist_grid, parent, false));
            case 0:
            case 4:
                return new DetailCategoryTrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_detail_track_list, parent, false));
            default:
                break;
        }
        return new DetailCategoryPlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_playlist_grid, parent, false));
    }

    /**
     * Holder for track rows (types 0 and 4). ButterKnife.bind fills the annotated fields through
     * the matching _ViewBinding class, and the returned Unbinder is discarded, so the fields stay
     * bound for the holder's whole life.
     */
    static class DetailCategoryTrackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.trackCover)
        ImageView trackCover;
        @BindView(R2.id.trackNumber)
        TextView trackNumber;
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

        public DetailCategoryTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for album grid cells (type 1); its fields are filled in the constructor and read on
     * every bind.
     */
    static class DetailCategoryAlbumViewHolder extends RecyclerView.ViewHolder {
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

        public DetailCategoryAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for artist cells (type 3); the cover field is a RoundedImageView, matching the type
     * check in its binding class.
     */
    static class DetailCategoryArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.artistCover)
        RoundedImageView artistCover;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.description)
        TextView description;

        public DetailCategoryArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for playlist cells (type 2), also built for any unrecognized view type.
     */
    static class DetailCategoryPlaylistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.playlistCover)
        ImageView playlistCover;
        @BindView(R2.id.playlistName)
        TextView playlistName;
        @BindView(R2.id.creator)
        TextView creator;
        @BindView(R2.id.trackCount)
        TextView trackCount;

        public DetailCategoryPlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
