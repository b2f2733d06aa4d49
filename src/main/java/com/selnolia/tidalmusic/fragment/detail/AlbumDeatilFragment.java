/*
 * Shows an album page: a header with cover, title, artists, year and badges, a favorite toggle,
 * and a list of related sections. initViews passes the album's id to loadPlaylistInfo.
 * onPlaylistInfoLoaded rebinds the header from the ALBUM_HEADER section and fills detailSections
 * for the adapter. Favorite state travels through EventBus: onFavoritesLoaded and
 * onAlbumLibraryChanged post albumFavored, and onEvent turns that into the icon, the text color
 * and the isFavorite field that onClick reads to choose between adding and removing. The album
 * comes from newInstance and is restored from the arguments in onCreate.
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
import com.selnolia.tidalmusic.adapter.detail.DetailCategoryMusicAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.FavoriteResult;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlbumDeatilFragment extends BaseFragment {

    @BindView(R2.id.albumCover)
    RoundedImageView albumCover;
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
    @BindView(R2.id.playAll)
    LinearLayout playAll;
    @BindView(R2.id.favoritePic)
    ImageView favoritePic;
    @BindView(R2.id.favoriteTxt)
    TextView favoriteTxt;
    @BindView(R2.id.favorite)
    LinearLayout favorite;
    @BindView(R2.id.playAddLayout)
    LinearLayout playAddLayout;
    @BindView(R2.id.trackList)
    RecyclerView trackList;

    private View rootView = null;

    // 下栏的推荐RecyclerView
    private DetailCategoryMusicAdapter detailAdapter;
    /**
     * Sections shown in the lower list, filled by onPlaylistInfoLoaded and handed to
     * detailAdapter.
     */
    private List<CategoryListResponse.CategorySection> detailSections = new ArrayList<>();

    /**
     * Set by newInstance or onCreate, then replaced by the album from the ALBUM_HEADER section
     * once that arrives.
     */
    private Album album;

    // 收藏的状态，true=已收藏，false=未收藏
    private boolean isFavorite = false;

    /**
     * 通过专辑信息创建实例
     *
     * @param album 专辑信息
     * @return AlbumDeatilFragment实例
     */
    public static AlbumDeatilFragment newInstance(Album album) {
        // The album goes into the arguments as a Serializable, and onCreate reads it back under
        // the same key.
        Bundle args = new Bundle();
        args.putSerializable("album", album);
        AlbumDeatilFragment fragment = new AlbumDeatilFragment();
        fragment.setArguments(args);
        fragment.setAlbum(album);
        return fragment;
    }

    /**
     * 绑定专辑顶部信息
     */
    private void bindAlbumHeader() {
        String imageUrl = album.getCover();
        // When StringUtils.isNotEmpty rejects the URL, the bundled default cover is drawn with
        // Glide instead, bypassing its memory cache.
        if (StringUtils.isNotEmpty(imageUrl)) {
            ImageLoader.load(activity, imageUrl, 3, albumCover);
        } else {
            Glide.with(activity)
                    .load(R.drawable.icon_tidal_default_cover)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .centerCrop()
                    .into(albumCover);
        }
        // 设置专辑名
        albumName.setText(album.getTitle());

        List<Album.AlbumArtist> artistNameList = album.getArtists();
        // Artist names are joined with "/", so artists A and B give "A/B"; a null or empty list
        // leaves the text empty.
        StringBuilder artistString = new StringBuilder();
        if (artistNameList != null && !artistNameList.isEmpty()) {
            for (Album.AlbumArtist artist : artistNameList) {
                String t = artistString.toString();
                if (t.equals("")) {
                    artistString.append(artist.getName());
                } else {
                    artistString.append("/").append(artist.getName());
                }
            }
        }
        // 设置歌手名
        artistName.setText(artistString.toString());

        // 设置年份
        String year = album.getReleaseDate();
        // Only the text before the first "-" is shown, so "2019-05-03" shows "2019"; a date with
        // no "-" is shown whole.
        releaseYear.setText(year.indexOf("-") >= 0 ? year.substring(0, year.indexOf("-")) : year);

        // 设置是否有E
        if (album.isExplicit()) {
            explicit.setVisibility(View.VISIBLE);
        } else {
            explicit.setVisibility(View.GONE);
        }

        // 设置是否为母带
        if (album.getMediaTag().equals("HI_RES")) {
            // The master badge shows only when the media tag equals "HI_RES" exactly; any other
            // tag hides it.
            master.setVisibility(View.VISIBLE);
        } else {
            master.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化
     *
     * @param root 布局View
     */
    public void initViews(View root) {
        ButterKnife.bind(this, root);

        loadFavorites(false);

        // Without an album, nothing is requested and detailAdapter is never created.
        if (album != null) {
            // 从专辑加载专辑信息和曲目列表
            String json = album.getId();
            // Only the album's id is passed; onPlaylistInfoLoaded rebuilds the header and the
            // section list from the response it receives.
            loadPlaylistInfo(json);
            detailAdapter = new DetailCategoryMusicAdapter(activity);
            LinearLayoutManager trackLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);
            trackList.setLayoutManager(trackLayoutManager);
            SpaceItemDecoration spaceItemDecoration =
                    new SpaceItemDecoration(activity, 15,
                            15, 15, 0, 0);
            trackList.addItemDecoration(spaceItemDecoration);
            trackList.setAdapter(detailAdapter);
        }
    }

    /**
     * 设置专辑实体类
     *
     * @param album 专辑实体类
     */
    public void setAlbum(Album album) {
        this.album = album;
    }

    @Override
    protected void onPlaylistInfoLoaded(CategoryListResponse categoryListResponse) {
        super.onPlaylistInfoLoaded(categoryListResponse);
        // Each section is classified by the type and title of its first item. A title containing
        // "Video" (case-sensitive) keeps the section out of the list, so an ALBUM_LIST section
        // titled "Videos" is skipped.
        for (CategoryListResponse.CategorySection section : categoryListResponse.getSections()) {
            String key = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            // 顶部区
            if (key.equals("ALBUM_HEADER")) {
                // The loaded album replaces the one passed in, so later getId calls and the
                // favorite handlers use it.
                album = section.getItems().get(0).getAlbum();
                bindAlbumHeader();
            }
            // 曲目列表
            if ((key.equals("ALBUM_ITEMS") || key.equals("TRACK_LIST")) && !title.contains("Video")) {
                section.getItems().get(0).getPagedList().getItems();
            }
            // 专辑、单曲、演出表、推荐列表
            if ((key.equals("ALBUM_LIST") || key.equals("ALBUM_ITEMS") || key.equals("PLAYLIST_LIST")
                    || key.equals("TRACK_LIST") || key.equals("ARTIST_LIST"))
                    && !title.contains("Video")) {
                // Sections of any other type, ALBUM_HEADER included, are not added to the list.
                detailSections.add(section);
            }
        }
        detailAdapter.setList(detailSections);
    }

    @Override
    protected void onFavoritesLoaded(FavoriteResult favoriteResult) {
        super.onFavoritesLoaded(favoriteResult);
        // albums holds the inherited favorite album ids. The views are not changed here; onEvent
        // applies the result when it receives the posted albumFavored event.
        if (albums.contains(album.getId())) {
            album.setFavorite(true);
            EventBus.getDefault().post(new AnyEventType("albumFavored", true));
        } else {
            album.setFavorite(false);
            EventBus.getDefault().post(new AnyEventType("albumFavored", false));
        }
        // The play and favorite row is made visible only once favorites have loaded.
        playAddLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAlbumLibraryChanged(String albumId, boolean include) {
        super.onAlbumLibraryChanged(albumId, include);
        // Keeps the albums set in step with the change before the posted event updates the toggle.
        if (include) {
            albums.add(albumId);
        } else {
            albums.remove(albumId);
        }
        album.setFavorite(include);
        if (include) {
            EventBus.getDefault().post(new AnyEventType("albumFavored", true));
        } else {
            EventBus.getDefault().post(new AnyEventType("albumFavored", false));
        }
    }

    @OnClick({R2.id.playAll, R2.id.favorite})
    public void onClick(View view) {
        int id = view.getId();
        // isFavorite follows the last albumFavored event, so a favored album is removed and any
        // other album is added.
        if (id == R.id.favorite) {
            //添加或删除专辑收藏
            if (isFavorite) {
                removeAlbumFromLibrary(album.getId());
            } else {
                addAlbumToLibrary(album.getId());
            }
        } else if (id == R.id.playAll) {
            // 播放全部按钮
            for (CategoryListResponse.CategorySection section : detailSections) {
                String key = section.getItems().get(0).getType();
                String title = section.getItems().get(0).getTitle();
                // 曲目播放
                if (key.equals("ALBUM_ITEMS") && !title.contains("Video")) {
                    section.getItems().get(0).getPagedList().getItems();
                    // 总会抛出空指针异常
                    throw null;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Restores the album stored by newInstance; without arguments, the field keeps
            // whatever setAlbum set.
            album = (Album) getArguments().getSerializable("album");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only once per instance, and later calls return the
        // cached view with its loaded sections.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_detail_album, container,
                    false);
            initViews(rootView);
        }
        // Posts an empty title, with isChild and isDetail both set to true.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", ""));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", true));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType anyEventType) {
        // 播放专辑曲目
        if (anyEventType.getMessage().equals("playAlbumTrack")) {
            String singePlayId = anyEventType.getTrackId();
            // Plays the music JSON carried by the event, starting from the track id it names.
            playTrack(anyEventType.getMusicJson(), singePlayId);
        }
        // 专辑收藏状态改变的反馈
        if (anyEventType.getMessage().equals("albumFavored")) {
            // A filled icon with cyan text marks a favored album, and the outline icon with white
            // text an unfavored one. isFavorite changes with them, so the next click picks the
            // opposite action.
            if (anyEventType.getFlag()) {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite_filled);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_cyan));
                isFavorite = true;
            } else {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_white));
                isFavorite = false;
            }
        }
        // 详情页的more，转为带专辑的clickMore事件
        if (anyEventType.getMessage().equals("clickDetailMore")) {
            // The reposted clickMore event carries "ALBUM_LIST" and the album. While this fragment
            // is registered, it receives that event too, and the clickMore branch below opens the
            // menu.
            EventBus.getDefault().post(new AnyEventType("clickMore", "ALBUM_LIST", album));
        }
        if (anyEventType.getMessage().equals("clickMore")) {
            showMenuDialog(anyEventType);
        }
        if (anyEventType.getMessage().equals("addCollection")) {
            onAddListEvent(anyEventType);
        }
        if (anyEventType.getMessage().equals("removeCollection")) {
            onRemoveListEvent(anyEventType);
        }
    }

    @Override
    protected void onTrackLibraryChanged(String trackId, boolean include) {
        super.onTrackLibraryChanged(trackId, include);
        // Keeps the inherited playlists set in step with the track library change.
        if (include) {
            playlists.add(trackId);
        } else {
            playlists.remove(trackId);
        }
        for (CategoryListResponse.CategorySection section : detailSections) {
            String key = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            if ((key.equals("ALBUM_ITEMS") || key.equals("TRACK_LIST")) && !title.contains("Video")) {
                section.getItems().get(0).getPagedList().getItems();
            }
        }
    }
}
