/*
 * Shows one artist's detail screen: a header with cover, name and a comma-joined list of related
 * artist names, a list of sections, and a favorite toggle; it can also collect an artist's tracks
 * page by page for playback. onCreateView inflates and binds the layout once, then asks for
 * favorites and section data, whose results come back through onFavoritesLoaded and
 * onAlbumInfoLoaded. Favorite state travels as "artistFavored" EventBus events, which onEvent
 * turns into the icon, the text color and the isFavored flag that onClick reads. A
 * "playArtistTrack" event starts paged track loading with pages of 50, and onItemsLoaded gathers
 * the pages into tracks3 until the last one arrives.
 */
package com.selnolia.tidalmusic.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.FavoriteResult;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtistDeatilFragment extends BaseFragment {

    @BindView(R2.id.artistCover)
    RoundedImageView artistCover;

    @BindView(R2.id.artistName)
    TextView artistName;

    @BindView(R2.id.description)
    TextView description;

    @BindView(R2.id.favorite)
    LinearLayout favorite;

    @BindView(R2.id.favoritePic)
    ImageView favoritePic;

    @BindView(R2.id.favoriteTxt)
    TextView favoriteTxt;

    @BindView(R2.id.trackList)
    RecyclerView trackList;

    @BindView(R2.id.playAddLayout)
    LinearLayout playAddLayout;

    @BindView(R2.id.playAll)
    LinearLayout playAll;

    /**
     * Created in initViews only when artist is set; onAlbumInfoLoaded hands it the filtered
     * sections.
     */
    private DetailCategoryMusicAdapter trackAdapter;
    /**
     * Cached inflated view, so later onCreateView calls reuse the same layout and bindings instead
     * of inflating and binding again.
     */
    private View rootView = null;
    private Artist artist;

    /**
     * Sections kept for display: album, playlist, track and artist lists whose first item's title
     * has no "Video"; this class only appends to it.
     */
    private List<CategoryListResponse.CategorySection> sections = new ArrayList<>();
    /**
     * Tracks gathered across pages in onItemsLoaded; a page with offset 0 clears it, so each new
     * request starts fresh.
     */
    private List<Track> tracks3 = new ArrayList<>();
    /**
     * Mirrors the flag of the latest "artistFavored" event and decides whether a favorite click
     * adds or removes.
     */
    private boolean isFavored = false;

    /**
     * Stores the artist both in the arguments and in the field; the argument copy is what onCreate
     * reads back when the system recreates the fragment, because a value set through the setter
     * does not survive recreation.
     */
    public static ArtistDeatilFragment newInstance(Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        ArtistDeatilFragment fragment = new ArtistDeatilFragment();
        fragment.setArguments(args);
        fragment.setArtist(artist);
        return fragment;
    }

    /**
     * Needs artist and the bound views to be set. An empty cover URL falls back to the bundled
     * default head image, loaded without Glide's memory cache.
     */
    private void bindHeader() {
        String coverUrl = artist.getPicture();

        if (StringUtils.isNotEmpty(coverUrl)) {
            ImageLoader.loadImage(activity, coverUrl,
                    2, artistCover);
        } else {
            Glide.with(activity).load(R.drawable.icon_tidal_default_head)
                    .skipMemoryCache(true).dontAnimate().centerCrop()
                    .into(artistCover);
        }
        artistName.setText(artist.getName());
        List<Artist.ArtistRef> artistRefs = artist.getArtistRefs();
        StringBuilder artistInfo = new StringBuilder();

        // Joins names with a bare comma: refs named A and B give "A,B". A null or empty ref list
        // leaves the description empty.
        if (artistRefs != null && !artistRefs.isEmpty()) {
            for (Artist.ArtistRef ref : artistRefs) {
                if (artistInfo.toString().equals("")) {
                    artistInfo.append(ref.getName());
                } else {
                    artistInfo.append(",");
                    artistInfo.append(ref.getName());
                }
            }
        }
        description.setText(artistInfo.toString());
    }

    /**
     * Requests continue while both offset and limit are below total. With limit 50 and total 120,
     * offsets 0, 50 and 100 each request the next page; at offset 150 the test fails, and tracks3
     * is converted and played. With total 30, the first page plays straight away.
     */
    @Override
    protected void onItemsLoaded(TrackPage cp, String api, String id) {
        super.onItemsLoaded(cp, api, id);
        List<Track> categoryItems = cp.getItems();
        // An empty id skips everything, so the page is neither stored nor followed up.
        if (!"".equals(id)) {
            int limit = cp.getLimit();
            int offset = cp.getOffset();
            int total = cp.getTotal();
            if (offset == 0) {
                tracks3.clear();
            }
            if (categoryItems != null && !categoryItems.isEmpty()) {
                tracks3.addAll(categoryItems);
            }
            if ((offset < total) && (limit < total)) {
                loadTrackInfo(api, limit, offset + limit, id);

            } else {
                playTrack(TrackUtils.convertTracks(tracks3, false), id);
            }
        }
    }

    /**
     * Must run on the inflated view. Favorites are requested even without an artist, but section
     * data and the list adapter only when artist is set.
     */
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        loadFavorites(false);
        if (artist != null) {
            loadAlbumInfo(artist.getId());
            trackAdapter = new DetailCategoryMusicAdapter(activity);
            trackList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            trackList.addItemDecoration(new SpaceItemDecoration(activity, 15, 15, 15, 0, 0));
            trackList.setAdapter(trackAdapter);
        }
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    /**
     * Uses the inherited artists collection to decide. The result is posted rather than applied to
     * views here, so onEvent alone updates the icon and isFavored; the play/add controls appear
     * only once this answer arrives.
     */
    @Override
    protected void onFavoritesLoaded(FavoriteResult fr) {
        super.onFavoritesLoaded(fr);
        if (artists.contains(artist.getId())) {
            artist.setFavorite(true);
            EventBus.getDefault().post(new AnyEventType("artistFavored", true));
        } else {
            artist.setFavorite(false);
            EventBus.getDefault().post(new AnyEventType("artistFavored", false));
        }
        playAddLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each section's kind and title come from its first item. An ARTIST_HEADER section replaces
     * the artist with the header's artist and redraws the header; qualifying list sections are
     * appended, then the whole list goes to the adapter.
     */
    @Override
    protected void onAlbumInfoLoaded(CategoryListResponse clr) {
        super.onAlbumInfoLoaded(clr);
        for (CategoryListResponse.CategorySection section : clr.getSections()) {
            String type = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            if (type.equals("ARTIST_HEADER")) {
                artist = section.getItems().get(0).getArtist();
                bindHeader();
            }
            if (type.equals("TRACK_LIST") && !title.contains("Video")) {
                section.getItems().get(0).getPagedList().getItems();
            }
            if ((type.equals("ALBUM_LIST") || type.equals("PLAYLIST_LIST") ||
                    type.equals("TRACK_LIST") || type.equals("ARTIST_LIST")
            ) && !title.contains("Video")) {
                sections.add(section);
            }
        }
        trackAdapter.setList(sections);
    }

    /**
     * Keeps the inherited artists collection and the model in step with the change, then posts
     * "artistFavored" so onEvent refreshes the button.
     */
    @Override
    protected void onArtistLibraryChanged(String id, boolean add) {
        super.onArtistLibraryChanged(id, add);
        if (add) {
            artists.add(id);
        } else {
            artists.remove(id);
        }
        artist.setFavorite(add);
        if (add) {
            EventBus.getDefault().post(new AnyEventType("artistFavored", true));
        } else {
            EventBus.getDefault().post(new AnyEventType("artistFavored", false));
        }
    }

    /**
     * The binding class routes clicks on both views here.
     */
    @OnClick({
            R2.id.favorite,
            R2.id.playAll,
    })
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.favorite) {
            // isFavored reflects the last "artistFavored" event, so the click toggles from the
            // state the button shows.
            if (isFavored) {
                removeArtistFromLibrary(artist.getId());
            } else {
                addArtistToLibrary(artist.getId());
            }
        } else if (id == R.id.playAll) {
            for (CategoryListResponse.CategorySection section : sections) {
                String type = section.getItems().get(0).getType();
                String title = section.getItems().get(0).getTitle();
                if (type.equals("TRACK_LIST") && !title.contains("Video")) {
                    section.getItems().get(0).getPagedList().getDataApiPath();
                    // Always ends with a NullPointerException.
                    throw null;
                }
            }
        }
    }

    /**
     * Reads the artist back from the arguments, replacing any value set through setArtist.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            artist = (Artist) getArguments().getSerializable("artist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only once per fragment instance; later calls return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_detail_artist, container, false);
            initViews(rootView);
        }
        // Registration and the three posts run on every call, including when the cached view is
        // reused.
        EventBus.getDefault().register(this);
        // Posts an empty title and the child and detail flags to other subscribers.
        EventBus.getDefault().post(new AnyEventType("updateTitle", ""));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", true));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        if (event.getMessage().equals("playArtistTrack")) {
            String id = event.getTrackId();
            // Asks for the first page of 50 from offset 0; onItemsLoaded requests the rest.
            loadTrackInfo(event.getDataApiPath(), 50, 0, id);
        }

        if (event.getMessage().equals("artistFavored")) {
            if (event.getFlag()) {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite_filled);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_cyan));

                isFavored = true;
            } else {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_white));

                isFavored = false;
            }
        }

        // Re-posts as "clickMore" with "ARTIST_LIST" and the artist; since this fragment is
        // registered, it receives that event as well and opens the menu dialog below.
        if (event.getMessage().equals("clickDetailMore")) {
            EventBus.getDefault().post(new AnyEventType("clickMore", "ARTIST_LIST", artist));
        }
        if (event.getMessage().equals("clickMore")) {
            showMenuDialog(event);
        }
        if (event.getMessage().equals("addCollection")) {
            onAddListEvent(event);
        }
        if (event.getMessage().equals("removeCollection")) {
            onRemoveListEvent(event);
        }

    }

    /**
     * Mirrors the track change into the inherited playlists collection.
     */
    @Override
    protected void onTrackLibraryChanged(String id, boolean add) {
        super.onTrackLibraryChanged(id, add);
        if (add) {
            playlists.add(id);
        } else {
            playlists.remove(id);
        }
        for (CategoryListResponse.CategorySection section : sections) {
            String type = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            if (type.equals("TRACK_LIST") && !title.contains("Video")) {
                section.getItems().get(0).getPagedList().getItems();
            }
        }
    }

}
