/*
 * Shows one paged Emby list in a single scrolling screen: songs for a playlist, album, genre,
 * artist or play history, or a grid of favourite songs, albums, artists or playlists. The "type"
 * argument picks the mode, and for favourites "contentType" also counts. onCreateView reads the
 * arguments, and initView builds the header, creates one adapter and issues the first page
 * request. When the NestedScrollView reaches its bottom, startIndex moves forward by limit and
 * loadMoreData repeats that mode's request. Each page request stores its Call in pageCall and
 * guards with isRequest; pullData appends the result and sets isAll on the last page. Sorting and
 * history playback changes cancel pageCall, clear the adapters and reload from index zero.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.Utils;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbyAlbumBinding;
import com.selnolia.control.phone.online.dialog.ConfirmDialog;
import com.selnolia.control.phone.online.dialog.EditDialog;
import com.selnolia.control.phone.online.emby.adapter.EmbyAlbumAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyArtistAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyMusicAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicDetailBean;
import com.selnolia.control.phone.online.emby.bean.EmbySortBean;
import com.selnolia.control.phone.online.emby.popup.EmbyLibraryWindow;
import com.selnolia.control.phone.online.emby.popup.OnWindowClickListener;
import com.selnolia.control.phone.online.fragment.EmbyArtistFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyAlbumFragment extends BaseFragment implements View.OnClickListener, OnWindowClickListener<String> {

    /**
     * Inflated in onCreateView; every view access goes through this binding.
     */
    private FragmentEmbyAlbumBinding albumBinding;
    /**
     * Item id passed to every list, detail, favourite and delete request. Depending on the mode it
     * is a playlist, album, genre or artist id, or the history library id. onCreateView replaces a
     * missing or empty argument with "", so it is never null after that.
     */
    private String albumId = "";
    /**
     * Opened by the artist button. getDetailAlbum replaces it with the id of the album's first
     * album artist.
     */
    private String artistId = "";
    /**
     * Selects the mode in initView, loadMoreData, reFresh, onClick and onStateChanged:
     * "IsFavorite", "Playlist", "MusicAlbum", "MusicGenre", "History" or "ArtistMusic".
     */
    private String type = "";
    /**
     * Consulted only in IsFavorite mode and by the favourite button, where it chooses which kind
     * of favourite item is listed.
     */
    private String contentType = "";
    /**
     * Title of the song playing when History mode opened, or when it was last updated.
     * onStateChanged compares against it to detect a track change.
     */
    private String currentMusicTitle;
    private String title = "";
    /**
     * Index into bgs for the genre cover, so it must lie within 0..7.
     */
    private int imagePosition = 0;
    private EmbyMusicAdapter musicAdapter;
    private EmbyArtistAdapter artistAdapter;
    private EmbyAlbumAdapter albumAdapter;
    /**
     * Created lazily on the first sort click and reused afterwards.
     */
    private EmbyLibraryWindow sortWindow;
    /**
     * One entry per line of the emby_music_sort_key string array, in the same order as the names
     * shown in sortWindow.
     */
    private List<EmbySortBean> sortData;
    /**
     * Scroll distance over which the title bar fades in. It stays 0 until the first scroll event
     * measures it.
     */
    private float toolbarHeight;
    /**
     * Runs the delayed history reload. onDestroyView clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Eight genre backgrounds, chosen by imagePosition.
     */
    private int[] bgs = {R.drawable.genres_bg_1, R.drawable.genres_bg_2, R.drawable.genres_bg_3, R.drawable.genres_bg_4, R.drawable.genres_bg_5, R.drawable.genres_bg_6, R.drawable.genres_bg_7, R.drawable.genres_bg_8};

    /**
     * Offset of the next page to request. It moves forward by limit at the scroll bottom, moves
     * back in onPageFailure and is reset to 0 on every reload.
     */
    private int startIndex = 0;
    /**
     * Page size for every list request; it is also handed to the song adapter.
     */
    private int limit = 50;
    /**
     * True in song-list modes. Only then does scrolling fade the title bar.
     */
    private boolean isMusic = false;
    /**
     * Index into sortData of the active sort. The sort window shows it as selected.
     */
    private int sortPosition = 0;
    /**
     * Default sort, sent with the album, genre, artist and favourite queries until a sort is
     * picked.
     */
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    /**
     * Set once the last page has arrived, so the scroll listener stops asking for more pages.
     */
    private boolean isAll = false;
    /**
     * True while a page request is in flight. Repeated scroll-bottom events therefore cannot start
     * a second overlapping page.
     */
    private boolean isRequest = false;
    /**
     * Latest page request; reFresh and the history reload cancel it before starting over.
     */
    private Call<EmbyMusicBean> pageCall;


    /**
     * Uses the given bundle directly as arguments; it needs the same keys that the six-argument
     * factory writes.
     */
    public static EmbyAlbumFragment newInstance(Bundle bundle) {

        Bundle args = bundle;
        EmbyAlbumFragment fragment = new EmbyAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Packs the keys that onCreateView reads back.
     */
    public static EmbyAlbumFragment newInstance(String albumId, String artistId, String type, String contentType, String title, int imagePosition) {
        Bundle args = new Bundle();
        args.putString("albumId", albumId);
        args.putString("artistId", artistId);
        args.putString("type", type);
        args.putString("contentType", contentType);
        args.putString("title", title);
        args.putInt("imagePosition", imagePosition);
        EmbyAlbumFragment fragment = new EmbyAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        albumBinding = FragmentEmbyAlbumBinding.inflate(inflater, container, false);
        // Registers the fragment with the MusicManager singleton, the same instance that
        // onStateChanged writes playback state to.
        MusicManager.getInstance().attach(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            albumId = arguments.getString("albumId");
            artistId = arguments.getString("artistId");
            type = arguments.getString("type");
            contentType = arguments.getString("contentType");
            title = arguments.getString("title");
            imagePosition = arguments.getInt("imagePosition", 0);
        }
        // getString returns null for a missing key, so albumId is normalised to "" before any
        // request uses it.
        if (TextUtils.isEmpty(albumId)) {
            albumId = "";
        }
        // initView may already start requests. These use sortBy and sortOrder, not sortData, so
        // parsing the sort list afterwards is enough.
        initView();
        getSortData();
        return albumBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops any pending delayed history reload, so it cannot touch views after they are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * EventBus subscriber on the main thread. A "playlist" message, which deletePlaylist posts,
     * reloads the songs, but only when this fragment is in Playlist mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFresh(String message) {
        if (TextUtils.equals(message, "playlist")) {
            playlistReFresh();
        }
    }

    /**
     * Splits each resource entry on "|" into display name, sort field and sort order; for example
     * "A|B|C" gives name A, sortName B and sortOrder C. An entry with fewer than three parts
     * throws, and the catch keeps the entries parsed before it.
     */
    private void getSortData() {
        sortData = new ArrayList<>();
        try {
            String[] sorts = getResources().getStringArray(R.array.emby_music_sort_key);
            for (String sort : Arrays.asList(sorts)) {
                String[] split = sort.split("\\|");
                EmbySortBean sortBean = new EmbySortBean();
                sortBean.setName(split[0]);
                sortBean.setSortName(split[1]);
                sortBean.setSortOrder(split[2]);
                sortData.add(sortBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            albumBinding.back.setOnClickListener(this);
            albumBinding.favor.setOnClickListener(this);
            albumBinding.artist.setOnClickListener(this);
            albumBinding.playAll.setOnClickListener(this);
            albumBinding.shufflePlayAll.setOnClickListener(this);
            albumBinding.ivSort.setOnClickListener(this);
            // The one scroll listener does two jobs: it triggers paging at the bottom and fades in
            // the title bar in song modes.
            albumBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when viewport height plus scrollY covers the content
                    // height. For a 1000px viewport over 3000px of content, that happens at
                    // scrollY 2000.
                    if (albumBinding.scrollView.getHeight() + scrollY >= albumBinding.scrollView.getChildAt(0).getHeight()) {
                        if (!isAll) {
                            if (!isRequest) {
                                // The offset moves forward before the request so the request reads
                                // the new page. onPageFailure moves it back if the request fails.
                                startIndex = startIndex + limit;
                                loadMoreData();
                            }
                        }
                    }
                    if (!isMusic) return;
                    float alpha = 255;
                    // Measured on the first scroll event, once layout is done: the header title's
                    // y in the window minus twice its height. If the result is not positive, it is
                    // measured again on the next event.
                    if (toolbarHeight <= 0) {
                        int[] locations = new int[2];
                        albumBinding.headerTitle.getLocationInWindow(locations);
                        toolbarHeight = locations[1] - albumBinding.headerTitle.getHeight() * 2;
                    }
                    // Alpha grows with scroll. With toolbarHeight 400 and scrollY 100, alpha is
                    // (int)(255*100/400) = 63. Past toolbarHeight the solid title colour and the
                    // title text take over.
                    if (scrollY < toolbarHeight) {
                        albumBinding.titleBarText.setVisibility(View.INVISIBLE);
                        albumBinding.titleLayout.setBackgroundColor(Color.argb((int) (alpha * scrollY / toolbarHeight), 33, 33, 37));
                    } else {
                        albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.emby_title_bg_color));
                        albumBinding.titleBarText.setVisibility(View.VISIBLE);
                    }
                }
            });
            albumBinding.headerTitle.setText(title);
            albumBinding.titleBarText.setText(title);
            // Each mode creates exactly one adapter and issues its first requests. A type outside
            // these cases leaves every adapter null.
            switch (type) {
                case "IsFavorite":
                    setIsFavoriteItem();
                    break;
                // The playlist cover comes from the item image URL. getDetailArtist only loads the
                // favourite state, and the sort button is hidden because this request takes no
                // sort.
                case "Playlist":
                    isMusic = true;
                    albumBinding.favor.setVisibility(View.VISIBLE);
                    albumBinding.ivSort.setVisibility(View.GONE);
                    String imageUrlPhoto = EmbyApi.getInstance(requireActivity()).createMediaImageUrl(albumId);
                    Glide.with(requireActivity()).load(imageUrlPhoto).placeholder(R.drawable.img_album_bg).error(R.drawable.img_album_bg).centerCrop().into(albumBinding.icon);
                    setMusicAdapter();
                    if (musicAdapter != null) {
                        musicAdapter.setPlaylistId(albumId);
                    }
                    getDetailArtist();
                    getPlaylistMusic();
                    break;
                case "MusicAlbum":
                    isMusic = true;
                    albumBinding.artist.setVisibility(View.VISIBLE);
                    albumBinding.favor.setVisibility(View.VISIBLE);
                    setMusicAdapter();
                    getDetailAlbum();
                    getAlbumMusic();
                    break;
                case "MusicGenre":
                    isMusic = true;
                    // Genre mode draws a stock background and overlays the first letter of the
                    // title; an empty title leaves the letter unset.
                    albumBinding.icon.setImageResource(bgs[imagePosition]);
                    if (!TextUtils.isEmpty(title)) {
                        albumBinding.genreTitle.setText(title.substring(0, 1));
                    }
                    setMusicAdapter();
                    getGenreMusic();
                    break;
                case "History":
                    // Records the song playing now before the history loads, so onStateChanged
                    // reloads only when a different title starts.
                    Music music = MusicManager.getInstance().getMusicState().getPlayingMusic();
                    if (music != null) {
                        currentMusicTitle = music.getTitle();
                    }
                    isMusic = true;
                    albumBinding.icon.setImageResource(R.drawable.emby_icon_like_history);
                    albumBinding.ivSort.setVisibility(View.GONE);
                    setMusicAdapter();
                    getHistory();
                    break;
                // Artist mode uses albumId as the artist id both for the cover image and for the
                // song query.
                case "ArtistMusic":
                    isMusic = true;
                    albumBinding.favor.setVisibility(View.VISIBLE);
                    String imageUrl = EmbyApi.getInstance(requireActivity()).createMediaImageUrl(albumId);
                    Glide.with(requireActivity()).load(imageUrl).placeholder(R.drawable.img_album_bg).error(R.drawable.img_album_bg).centerCrop().into(albumBinding.icon);
                    setMusicAdapter();
                    getDetailArtist();
                    getMusicDataForArtistId();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each favourite kind hides the header, shows the title bar text and adds 50dp of top padding
     * so the list starts below the bar. Songs use the list adapter; albums and playlists share the
     * album grid; artists use the artist grid.
     */
    private void setIsFavoriteItem() {
        switch (contentType) {
            case "Audio":
                // The header is shown again by getMusicData or checkAdapter once songs arrive.
                isMusic = true;
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(getContext(), 50), 0, 0);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                albumBinding.icon.setImageResource(R.drawable.img_sc_single);
                setMusicAdapter();
                getMusicData("Audio");
                break;
            case "MusicAlbum":
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(getContext(), 50), 0, 0);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setAlbumAdapter();
                getMusicData("MusicAlbum");
                break;
            case "MusicArtist":
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(getContext(), 50), 0, 0);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setArtistAdapter();
                getMusicData("MusicArtist");
                break;
            case "Playlist":
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(getContext(), 50), 0, 0);
                // The favourite button gets the add-playlist image but stays hidden in this mode.
                albumBinding.favor.setImageResource(R.drawable.st_emby_add_paly_list);
                albumBinding.favor.setVisibility(View.GONE);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setAlbumAdapter();
                getMusicData("Playlist");
                break;
        }
    }

    /**
     * Repeats the current mode's request with the startIndex that the scroll listener already
     * moved forward. The moreLayout indicator stays visible until pullData or onPageFailure hides
     * it.
     */
    public void loadMoreData() {
        try {
            albumBinding.moreLayout.setVisibility(View.VISIBLE);
            switch (type) {
                case "IsFavorite":
                    getMoreFavoriteItem();
                    break;
                case "Playlist":
                    getPlaylistMusic();
                    break;
                case "MusicAlbum":
                    getAlbumMusic();
                    break;
                case "MusicGenre":
                    getGenreMusic();
                    break;
                case "History":
                    getHistory();
                    break;
                case "ArtistMusic":
                    getMusicDataForArtistId();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same content-type mapping as setIsFavoriteItem, so later pages query the same kind of item
     * as the first.
     */
    private void getMoreFavoriteItem() {
        switch (contentType) {
            case "Audio":
                getMusicData("Audio");
                break;
            case "MusicAlbum":
                getMusicData("MusicAlbum");
                break;
            case "MusicArtist":
                getMusicData("MusicArtist");
                break;
            case "Playlist":
                getMusicData("Playlist");
                break;
        }
    }

    /**
     * Playlist pages are requested without sort parameters, which matches the sort button being
     * hidden in this mode.
     */
    private void getPlaylistMusic() {
        isRequest = true;
        pageCall = EmbyApi.getInstance(getContext()).getEmbyMusicByPlaylistId(albumId, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                // body() is null for an unsuccessful HTTP response; pullData then adds nothing but
                // still updates the empty views.
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                // Cleared only after the page is appended, so the next scroll event sees the
                // updated item count.
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                // A cancelled call comes from reFresh or the history reload. Both have already
                // reset startIndex and started a replacement, so rolling back here would corrupt
                // the offset.
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * Undoes the advance so the next scroll retries the same page. For example, startIndex 100
     * with limit 50 goes back to 50. A failed first page stays at 0 because of the guard.
     */
    private void onPageFailure() {
        isRequest = false;
        if (startIndex >= limit) startIndex -= limit;
        albumBinding.moreLayout.setVisibility(View.GONE);
    }

    /**
     * Favourites query. The parameter shadows the field and sets the item type, and "IsFavorite"
     * is sent as the filter, with albumId and the current sort.
     */
    private void getMusicData(String contentType) {
        isRequest = true;
        pageCall = EmbyApi.getInstance(getContext()).getEmbyQueryMusic(albumId, contentType, true, startIndex, limit, sortBy, sortOrder, "IsFavorite", "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                    // Favourite songs start with the header hidden. Once at least one song is
                    // loaded, the header replaces the title bar text.
                    if (TextUtils.equals(contentType, "Audio") && musicAdapter.getItemCount() != 0) {
                        albumBinding.header.setVisibility(View.VISIBLE);
                        albumBinding.titleBarText.setVisibility(View.GONE);
                    }
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }


    /**
     * Vertical song list. Its item clicks hand over a fragment, which receives this fragment's
     * manager so it opens on the same stack.
     */
    public void setMusicAdapter() {
        musicAdapter = new EmbyMusicAdapter(getContext());
        musicAdapter.setLimit(limit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        musicAdapter.setPadClickListener(fragment -> {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setFragmentManager(getMFragmentManager());
            }
            switchFragment(fragment);
        });
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(musicAdapter);
    }

    /**
     * The column count is 3 when OrientationUtil.getOrientation() is true. Otherwise it is 6 when
     * getPhoneSize exceeds 9 and 5 when it does not; for example, getPhoneSize 10 gives 6 columns.
     */
    public void setAlbumAdapter() {
        albumAdapter = new EmbyAlbumAdapter(getContext());
        int spanCount = 3;
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        albumAdapter.setPadClickListener(fragment -> {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setFragmentManager(getMFragmentManager());
            }
            switchFragment(fragment);
        });
        albumBinding.recyclerMusic.setLayoutManager(gridLayoutManager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(albumAdapter);
    }

    /**
     * Same column rule as setAlbumAdapter, applied to the artist grid.
     */
    public void setArtistAdapter() {
        artistAdapter = new EmbyArtistAdapter(getContext());
        int spanCount = 3;
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        artistAdapter.setPadClickListener(fragment -> {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setFragmentManager(getMFragmentManager());
            }
            switchFragment(fragment);
        });
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(artistAdapter);
    }


    /**
     * Recently played songs for albumId, paged without sort parameters; the sort button is hidden
     * in History mode.
     */
    private void getHistory() {
        isRequest = true;
        pageCall = EmbyApi.getInstance(getContext()).getEmbyLibraryRecentlyPlayed(albumId, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * Genre songs are limited to the library id saved under "emby_current_library_id" in the
     * "config" preferences. An unsaved id is sent as "".
     */
    private void getGenreMusic() {
        isRequest = true;
        String libraryId = SPUtil.getString(requireActivity(), "config", "emby_current_library_id", "");
        pageCall = EmbyApi.getInstance(getContext()).getEmbyQueryMusic(albumId, "GenreAudio", true, startIndex, limit, sortBy, sortOrder, "", "", "", libraryId);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * Songs of the album albumId, sorted by the current sortBy and sortOrder.
     */
    private void getAlbumMusic() {
        isRequest = true;
        pageCall = EmbyApi.getInstance(getContext()).getEmbyQueryMusic(albumId, "Audio", true, startIndex, limit, sortBy, sortOrder, "", "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * Songs of the artist albumId, with the current sort.
     */
    private void getMusicDataForArtistId() {
        isRequest = true;
        pageCall = EmbyApi.getInstance(getContext()).getEmbyMusicByArtistId(albumId, "Audio", sortBy, sortOrder, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * Reads only the favourite flag into the favourite button, and only for status 200. A failure
     * leaves the button as it was, and the catch covers any missing nested field.
     */
    private void getDetailArtist() {
        EmbyApi.getInstance(getContext()).getEmbyItemInfo(albumId).enqueue(new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean body = response.body();
                    if (body != null && body.getStatus() == 200) {
                        albumBinding.favor.setSelected(body.getData().getUserData().isIsFavorite());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<EmbyMusicDetailBean> call, Throwable t) {

            }
        });
    }

    /**
     * Runs after every page response. It stops if the fragment is detached, hides the loading row,
     * appends only non-empty pages and then refreshes the empty views.
     */
    private void pullData(EmbyMusicBean musicBean) {
        try {
            if (isDetached()) return;
            albumBinding.moreLayout.setVisibility(View.GONE);
            if (musicBean != null && musicBean.getData() != null && musicBean.getData().getItems().size() != 0) {
                adapterAddList(musicBean.getData());
                // The subtitle shows the server's total count, not the number loaded so far.
                albumBinding.subtitle.setText(getString(R.string.music_count_size, musicBean.getData().getTotalRecordCount()));
            }
            checkAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * At most one adapter exists per mode, so only one of these branches applies. In song mode the
     * header is hidden while the list is empty.
     */
    private void checkAdapter() {
        if (musicAdapter != null) {
            albumBinding.emptyLayout.setVisibility(musicAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            albumBinding.header.setVisibility(musicAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
        if (albumAdapter != null) {
            albumBinding.emptyLayout.setVisibility(albumAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (artistAdapter != null) {
            albumBinding.emptyLayout.setVisibility(artistAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Paging ends when the loaded count equals the server total or a page is shorter than limit.
     * With total 120, the pages are 50, 50 and 20, and 20 < 50 stops it. With total 100, the count
     * reaches 100 after the second page, so no empty third request is made.
     */
    private void adapterAddList(EmbyMusicBean.Data data) {
        if (musicAdapter != null) {
            musicAdapter.addAll(data.getItems());
            if (musicAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size() < limit) {
                isAll = true;
            }
            // An adapter still empty after adding stops paging and hides the scroll view; reFresh
            // makes it visible again.
            if (musicAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
            musicAdapter.setLastSongId("");
        }

        if (albumAdapter != null) {
            albumAdapter.addAll(data.getItems());
            if (albumAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size() < limit) {
                isAll = true;
            }
            if (albumAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
        }

        if (artistAdapter != null) {
            artistAdapter.addAll(data.getItems());
            if (artistAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size() < limit) {
                isAll = true;
            }
            if (artistAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Empties whichever adapter exists before a reload from offset 0.
     */
    private void adapterClear() {
        if (musicAdapter != null) musicAdapter.setList(new ArrayList<>());
        if (albumAdapter != null) albumAdapter.setList(new ArrayList<>());
        if (artistAdapter != null) artistAdapter.setList(new ArrayList<>());
    }

    /**
     * Fills the album name, artist link, favourite state, cover and artistId from the item
     * details. Everything is skipped unless the status is 200.
     */
    private void getDetailAlbum() {
        EmbyApi.getInstance(getContext()).getEmbyItemInfo(albumId).enqueue(new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean body = response.body();
                    if (body != null && body.getStatus() == 200) {
                        albumBinding.titleBarText.setText(body.getData().getName());
                        albumBinding.headerTitle.setText(body.getData().getName());
                        String albumArtist = body.getData().getAlbumArtist();
                        if (TextUtils.isEmpty(albumArtist)) {
                            albumBinding.artist.setVisibility(View.GONE);
                        } else {
                            albumBinding.artist.setVisibility(View.VISIBLE);
                            albumBinding.artist.setText(albumArtist);
                            // setCompoundDrawables draws with the drawable's own bounds, so the
                            // bounds must be set or the arrow would have no size.
                            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.img_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            albumBinding.artist.setCompoundDrawables(null, null, drawable, null);
                        }
                        albumBinding.favor.setSelected(body.getData().getUserData().isIsFavorite());
                        String imageUrl = EmbyApi.getInstance(requireActivity()).createMediaImageUrl(body.getData().getId());
                        String backdropImageUrl = EmbyApi.getInstance(requireActivity()).createMediaImageUrl(body.getData().getParentBackdropItemId(), "Backdrop");
                        // If the album image fails, Glide tries the parent backdrop image, and if
                        // that also fails it shows the placeholder.
                        Glide.with(requireActivity()).load(imageUrl).placeholder(R.drawable.img_album_bg)
                                .error(Glide.with(requireActivity()).load(backdropImageUrl)
                                        .centerCrop().error(R.drawable.img_album_bg))
                                .centerCrop().into(albumBinding.icon);
                        List<EmbyMusicDetailBean.DataDTO.AlbumArtistsDTO> albumArtists = body.getData().getAlbumArtists();
                        if (albumArtists != null && albumArtists.size() != 0) {
                            artistId = albumArtists.get(0).getId();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicDetailBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            remove();
        } else if (v.getId() == R.id.favor) {
            // Playlist mode and every favourites kind except playlists toggle the favourite. For
            // the favourite playlists list the button opens the create-playlist dialog, although
            // setIsFavoriteItem hides it there.
            if (TextUtils.equals(type, "Playlist")) {
                setLikeItem();
            } else {
                if (TextUtils.equals(contentType, "Playlist")) {
                    createPlaylistDialog();
                } else {
                    setLikeItem();
                }
            }
        } else if (v.getId() == R.id.artist) {
            // artistId comes from the arguments, or from getDetailAlbum once it has answered.
            EmbyArtistFragment artistFragment = new EmbyArtistFragment().setFragmentManager(getMFragmentManager());
            Bundle arguments = new Bundle();
            arguments.putString("artistId", artistId);
            artistFragment.setArguments(arguments);
            artistFragment.setFragmentManager(getMFragmentManager());
            switchFragment(artistFragment);
        } else if (v.getId() == R.id.play_all) {
            // Plays from the first loaded song. An empty list only shows a toast.
            if (musicAdapter.getItemCount() == 0) {
                ToastUtil.showToast(requireActivity(), R.string.tidal_no_tracks_to_play);
            } else {
                musicAdapter.playMusic(musicAdapter.getItem(0), false, 0, 3);
            }

        } else if (v.getId() == R.id.shufflePlayAll) {
            if (musicAdapter.getItemCount() == 0) {
                ToastUtil.showToast(requireActivity(), R.string.tidal_no_tracks_to_play);
            } else {
                // Picks a random index among the loaded songs, for example 0..49 when 50 are
                // loaded, and starts playback there in shuffle mode.
                Random random = new Random();
                int i = random.nextInt(musicAdapter.getItemCount());
                musicAdapter.playMusic(musicAdapter.getItem(i), true, i, 2);
            }

        } else if (v.getId() == R.id.iv_sort) {
            // The arrow offset is computed once, from the button's position when the window is
            // first created.
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(getContext(), getSortString(), sortPosition);
                int xOff = getXOffset(v);
                sortWindow.setArrowMarginEnd(xOff);
                sortWindow.setOnWindowClickListener(this);
            }
            // Marks the active sort each time the window opens.
            sortWindow.setSelectPosition(sortPosition);
            sortWindow.showAsDropDown(v);
        }
    }

    /**
     * Keeps sortData's order, so a position chosen in the window indexes sortData directly.
     */
    public List<String> getSortString() {
        List<String> data = new ArrayList<>();
        for (EmbySortBean sortBean : sortData) {
            data.add(sortBean.getName());
        }
        return data;
    }

    /**
     * location[0] is the anchor's left edge in the window, so the result is the distance from the
     * anchor's centre to the right screen edge. For a 1080px screen and a 60px anchor at x 980, it
     * is 1080 - 980 - 30 = 70.
     */
    public int getXOffset(View anchor) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager) (requireActivity().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int centerX = location[0];
        int viewWidth = anchor.getWidth();
        int halfWidth = viewWidth / 2;
        return screenWidth - centerX - halfWidth;
    }

    /**
     * An empty name shows a toast and returns false; any other text creates the playlist and
     * returns true.
     */
    private void createPlaylistDialog() {
        new EditDialog<String>(requireActivity(), "")
                .setTitleRes(R.string.song_list_name)
                .setOnEditListener(new EditDialog.OnEditListener<String>() {
                    @Override
                    public boolean onEdit(String data, String text) {
                        if (TextUtils.isEmpty(text)) {
                            ToastUtil.showToast(requireActivity(), R.string.msg_song_list_name_empty);
                            return false;
                        }
                        createPlaylist(text);
                        return true;
                    }
                }).show();
    }

    /**
     * On status 200 it calls playlistReFresh, which reloads only when this fragment is in Playlist
     * mode with a song adapter.
     */
    private void createPlaylist(String item) {
        EmbyApi.getInstance(getContext()).createEmbyPlaylist(item, "").enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean baseBean = response.body();
                if (baseBean != null) {
                    if (baseBean.getStatus() == 200) {
                        playlistReFresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * On status 200 it finishes the hosting activity and posts a sticky "playlist" event, so any
     * subscriber such as onDataFresh can reload.
     */
    private void deletePlaylist() {
        EmbyApi.getInstance(getContext()).deleteEmbyItem(albumId).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean baseBean = response.body();
                if (baseBean != null) {
                    if (baseBean.getStatus() == 200) {
                        requireActivity().finish();
                        EventBus.getDefault().postSticky("playlist");
                    }
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Starts the playlist songs over from offset 0, without cancelling pageCall.
     */
    private void playlistReFresh() {
        if (musicAdapter != null && TextUtils.equals(type, "Playlist")) {
            musicAdapter.setList(new ArrayList<>());
            startIndex = 0;
            isAll = false;
            getPlaylistMusic();
        }
    }

    /**
     * Shows the playlist title with a delete prompt; confirming deletes albumId.
     */
    private void deletePlaylistDialog() {
        new ConfirmDialog<Object>(requireActivity())
                .setTip(title)
                .setMessage(R.string.msg_delete_song_list)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View convert, Object item) {
                        deletePlaylist();
                    }
                }).show();
    }

    private void setLikeItem() {
        // The request asks for the opposite of the current state. The button takes that state only
        // after the server answers with status 200, so a failed call leaves it unchanged.
        final boolean favorite = !albumBinding.favor.isSelected();
        EmbyApi.getInstance(getContext()).likeEmbyItem(albumId, favorite).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean body = response.body();
                if (body != null && body.getStatus() == 200) {
                    albumBinding.favor.setSelected(favorite);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });

    }

    /**
     * Handles a choice in the sort window only while it is showing. The position indexes sortData,
     * and the chosen sort reloads the list.
     */
    @Override
    public void onClick(String data, int position) {
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = position;
            EmbySortBean sortBean = sortData.get(position);
            setSort(sortBean.getSortName(), sortBean.getSortOrder());
            sortWindow.dismiss();
        }
    }

    private void setSort(String sortName, String sortOrder) {
        this.sortBy = sortName;
        this.sortOrder = sortOrder;
        reFresh();
    }

    /**
     * Resets the paging state and re-issues the first page for the current mode. Playlist and
     * History are absent because their sort button is hidden.
     */
    private void reFresh() {
        if (pageCall != null) pageCall.cancel();
        adapterClear();
        startIndex = 0;
        isAll = false;
        // adapterAddList may have hidden the scroll view for an empty result.
        albumBinding.scrollView.setVisibility(View.VISIBLE);
        albumBinding.emptyReminds.setVisibility(View.GONE);
        if (TextUtils.equals(type, "IsFavorite")) {
            switch (contentType) {
                case "Audio":
                    getMusicData("Audio");
                    break;
                case "MusicAlbum":
                    getMusicData("MusicAlbum");
                    break;
                case "MusicArtist":
                    getMusicData("MusicArtist");
                    break;
                case "Playlist":
                    getMusicData("Playlist");
                    break;
            }
        } else {
            switch (type) {
                case "MusicAlbum":
                    getAlbumMusic();
                    break;
                case "MusicGenre":
                    getGenreMusic();
                    break;
                case "ArtistMusic":
                    getMusicDataForArtistId();
                    break;
            }
        }
    }

    /**
     * Stores the new playback state and updates the song adapter's play indicator. In History
     * mode, when the playing title differs from currentMusicTitle, it schedules a reload from
     * offset 0 after 3000 ms. The title is updated at once, so repeated callbacks for the same
     * song do not schedule more reloads.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        try {
            MusicManager.getInstance().setMusicState(musicState);
            if (musicAdapter != null) musicAdapter.setPlayState(musicState);
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null) {
                if (!TextUtils.equals(playingMusic.getTitle(), currentMusicTitle)) {
                    if (TextUtils.equals(type, "History")) {
                        currentMusicTitle = playingMusic.getTitle();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Same reset as reFresh, limited to the history request.
                                if (pageCall != null) pageCall.cancel();
                                adapterClear();
                                startIndex = 0;
                                isAll = false;
                                getHistory();
                            }
                        }, 3000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
