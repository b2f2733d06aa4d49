/*
 * Shows a paged list of music items from an Emby server for one source, chosen by intent extras:
 * an album, a genre, an artist's tracks, a playlist, a favorites list or play history. onCreate
 * reads the extras, and initView picks an adapter and the first request by `type`. Each request
 * method writes the shared pageCall and the paging fields (startIndex, limit, isAll, isRequest),
 * then hands the body to pullData, which appends to whichever adapter exists and updates the empty
 * and header views. Reaching the bottom of the scroll view advances startIndex by limit and calls
 * loadMoreData, which dispatches on the same type. Picking a sort, or a new track starting on a
 * History screen, cancels pageCall, clears the adapters and restarts at offset 0. Favorite
 * toggling and playlist create and delete use separate calls; a delete posts a sticky "playlist"
 * event, and onDataFresh handles that event.
 */
package com.selnolia.control.phone.online.emby.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ActivityEmbyAlbumBinding;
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

/**
 * Takes view clicks through onClick(View) and sort popup choices through onClick(String, int), the
 * two listener interfaces it implements.
 */
public class EmbyAlbumActivity extends BaseActivity implements View.OnClickListener, OnWindowClickListener<String> {

    /**
     * Created only by setMusicAdapter, so it is null on the favorite album, artist and playlist
     * grids; the play buttons and checkAdapter read it.
     */
    private EmbyMusicAdapter musicAdapter;

    private ActivityEmbyAlbumBinding albumBinding;

    /**
     * Built on the first sort click and reused after that, so its labels come from sortData as it
     * was at that moment.
     */
    private EmbyLibraryWindow sortWindow;

    /**
     * Each initView path calls at most one adapter setter, so at most one of these three adapters
     * exists on a screen; albumAdapter serves both favorite albums and favorite playlists.
     */
    private EmbyAlbumAdapter albumAdapter;
    private EmbyArtistAdapter artistAdapter;

    /**
     * Id sent with every request on this screen, whatever the type; a missing extra becomes "" in
     * onCreate.
     */
    private String albumId = "";
    /**
     * Selects the source in initView, loadMoreData and reFresh; contentType is read for
     * "IsFavorite" screens and in the favor click.
     */
    private String type = "";
    private String contentType = "";
    private String title = "";
    /**
     * Index into bgs for genre screens, read from the extras with a default of 0.
     */
    private int imagePosition = 0;

    /**
     * Scroll offset at which the title bar becomes fully opaque; it stays 0 until the first scroll
     * event on a track list computes it.
     */
    private float toolbarHeight;
    /**
     * Runs the delayed History reload; onDestroy clears it, so a pending reload never fires after
     * the activity is gone.
     */
    private Handler mHandler = new Handler();

    /**
     * Title of the last playing track seen, so History reloads only when the title changes and not
     * on every state event.
     */
    private String currentMusicTitle;

    /**
     * Eight genre backgrounds, picked by imagePosition.
     */
    private int[] bgs=new int[]{R.drawable.genres_bg_1,R.drawable.genres_bg_2,R.drawable.genres_bg_3,R.drawable.genres_bg_4,
            R.drawable.genres_bg_5,R.drawable.genres_bg_6,R.drawable.genres_bg_7,R.drawable.genres_bg_8};

    /**
     * Starts from the extras and is replaced with the first album artist by getDetailAlbum; the
     * artist link sends it to EmbyArtistActivity.
     */
    private String artistId = "";

    //请求数据
    private int startIndex = 0;
    /**
     * Page size: startIndex moves by this much per page, a page shorter than this ends paging, and
     * setMusicAdapter passes it to the adapter.
     */
    private int limit = 50;
    /**
     * True for every track list; the scroll listener fades the title bar only when it is set.
     */
    private boolean isMusic = false;

    //排序参数
    private int sortPosition = 0;
    /**
     * Sent with album, genre, artist and favorite queries; the playlist and history requests take
     * no sort arguments.
     */
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    /**
     * Built once from a string array; its indexes match the popup rows, so onClick(String, int)
     * can look up the chosen entry by index.
     */
    private List<EmbySortBean> sortData;
    /**
     * Set once the last page has arrived, which stops scroll loading until reFresh,
     * playlistReFresh or the History reload clears it.
     */
    private boolean isAll = false;
    /**
     * True while a page request is in flight, so repeated bottom-of-scroll events cannot start
     * overlapping requests or skip offsets.
     */
    private boolean isRequest = false;
    /**
     * Latest page request; reFresh and the History reload cancel it before clearing, so a late
     * page cannot land in the emptied list.
     */
    private Call<EmbyMusicBean> pageCall;

    /**
     * Receives String events from EventBus on the main thread; only "playlist" reloads, and
     * playlistReFresh acts only on Playlist screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFresh(String type) {
        if (TextUtils.equals(type, "playlist")) {
            playlistReFresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with MusicManager so onStateChanged gets play-state updates; onDestroy
        // detaches again.
        MusicManager.getInstance().attach(this);
        albumBinding = ActivityEmbyAlbumBinding.inflate(getLayoutInflater());
        setContentView(albumBinding.getRoot());
        albumId = getIntent().getStringExtra("albumId");
        // Only albumId is normalised here; type has to be supplied, because initView switches on
        // it.
        if (TextUtils.isEmpty(albumId)) {
            albumId = "";
        }
        artistId = getIntent().getStringExtra("artistId");
        type = getIntent().getStringExtra("type");
        contentType = getIntent().getStringExtra("contentType");
        title = getIntent().getStringExtra("title");
        imagePosition = getIntent().getIntExtra("imagePosition", 0);
        // initView starts the first request before sortData exists, which works because sortData
        // is first read when the sort popup opens.
        initView();
        getSortData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        MusicManager.getInstance().detach(this);
    }

    /**
     * 排序参数
     */
    private void getSortData() {
        // Each array entry is split on a literal '|' (the backslashes are needed because split
        // takes a regex) into label, sortBy and order; for example "A|SortName|Ascending" yields
        // those three fields. An entry with fewer than three parts throws, the catch stops the
        // loop, and the entries parsed so far remain.
        sortData = new ArrayList<>();
        try {
            for (String s : Arrays.asList(getResources().getStringArray(R.array.emby_music_sort_key))) {
                String[] ss = s.split("\\|");
                EmbySortBean bean = new EmbySortBean();
                bean.setName(ss[0]);
                bean.setSortName(ss[1]);
                bean.setSortOrder(ss[2]);
                sortData.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // All six controls share onClick(View), which tells them apart by view id.
        albumBinding.back.setOnClickListener(this);
        albumBinding.favor.setOnClickListener(this);
        albumBinding.artist.setOnClickListener(this);
        albumBinding.playAll.setOnClickListener(this);
        albumBinding.shufflePlayAll.setOnClickListener(this);
        albumBinding.ivSort.setOnClickListener(this);
        albumBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滚动到底部加载更多数据
                if ((albumBinding.scrollView.getHeight() + scrollY) >= (albumBinding.scrollView.getChildAt(0).getHeight()) && !isAll && !isRequest) {
                    // The bottom is reached when viewport height plus scrollY meets the content
                    // height; with a viewport of 1800 and content of 5000 this happens at scrollY
                    // 3200. startIndex moves forward before loadMoreData, so that request asks for
                    // the next page.
                    startIndex += limit;
                    loadMoreData();
                }
                // Grid lists skip the fade, because setIsFavoriteItem already gave them a fixed
                // title bar.
                if (!isMusic) {
                    return;
                }
                // Computed once, from headerTitle's window y minus twice its height; a title at y
                // 600 that is 60 high gives 480.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    albumBinding.headerTitle.getLocationInWindow(location);
                    toolbarHeight = location[1] - albumBinding.headerTitle.getHeight() * 2;
                }
                //获取当前滑动距离，判断toolbar的透明和显示的标题内容
                if (scrollY < toolbarHeight) {
                    // The fraction of toolbarHeight scrolled scales alpha linearly: scrollY 240
                    // with toolbarHeight 480 gives 127.5, which the cast truncates to 127. The
                    // multiply runs in float because toolbarHeight is a float.
                    float alpha = scrollY * 255 / toolbarHeight;
                    albumBinding.titleBarText.setVisibility(View.INVISIBLE);
                    albumBinding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    // Past the threshold the bar gets its solid color and shows the title text.
                    albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.emby_title_bg_color));
                    albumBinding.titleBarText.setVisibility(View.VISIBLE);
                }
            }
        });
        // The title from the extras is shown at first; getDetailAlbum later replaces it with the
        // album name.
        albumBinding.headerTitle.setText(title);
        albumBinding.titleBarText.setText(title);
        switch (type) {
            case "MusicAlbum":
                //音乐专辑
                isMusic = true;
                albumBinding.artist.setVisibility(View.VISIBLE);
                albumBinding.favor.setVisibility(View.VISIBLE);
                //设置列表改变
                setMusicAdapter();
                getDetailAlbum();
                //获取音乐
                getAlbumMusic();
                break;
            case "MusicGenre":
                //音乐分类
                isMusic = true;
                // Genres have no server image, so one of bgs stands in and the first letter of the
                // title is drawn over it; the isEmpty check keeps substring from failing on an
                // empty title.
                albumBinding.icon.setImageResource(bgs[imagePosition]);
                if (!TextUtils.isEmpty(title)) {
                    albumBinding.genreTitle.setText(title.substring(0, 1));
                }
                setMusicAdapter();
                getGenreMusic();
                break;
            case "ArtistMusic":
                isMusic = true;
                albumBinding.favor.setVisibility(View.VISIBLE);
                // Artist and playlist screens load their cover from albumId, falling back to the
                // default album image while loading or on error.
                String url = EmbyApi.getInstance(this)
                        .createMediaImageUrl(albumId);
                Glide.with(this)
                        .load(url)
                        .placeholder(R.drawable.img_album_bg)
                        .error(R.drawable.img_album_bg)
                        .centerCrop()
                        .into(albumBinding.icon);
                setMusicAdapter();
                getDetailArtist();
                getMusicDataForArtistId();
                break;
            case "Playlist":
                isMusic = true;
                albumBinding.favor.setVisibility(View.VISIBLE);
                // The sort button is hidden because playlist requests send no sort arguments.
                albumBinding.ivSort.setVisibility(View.GONE);
                String urlImg = EmbyApi.getInstance(this)
                        .createMediaImageUrl(albumId);
                Glide.with(this)
                        .load(urlImg)
                        .placeholder(R.drawable.img_album_bg)
                        .error(R.drawable.img_album_bg)
                        .centerCrop()
                        .into(albumBinding.icon);
                setMusicAdapter();
                // musicAdapter was just created, and it receives the playlist id.
                if (musicAdapter != null) {
                    musicAdapter.setPlaylistId(albumId);
                }
                // getDetailArtist only sets the favor button from the item's favorite flag, which
                // serves the playlist here as well.
                getDetailArtist();
                getPlaylistMusic();//获取Playlist下的Music
                break;
            case "IsFavorite":
                setIsFavoriteItem();
                break;
            case "History":
                //最近播放的音乐
                Music playingMusic = MusicManager.getInstance().getMusicState().getPlayingMusic();
                if (playingMusic != null) {
                    currentMusicTitle = playingMusic.getTitle();
                }
                isMusic = true;
                albumBinding.icon.setImageResource(R.drawable.emby_icon_like_history);
                // History requests send no sort arguments, so sorting is hidden here too.
                albumBinding.ivSort.setVisibility(View.GONE);
                setMusicAdapter();
                getHistory();
                break;
        }
    }

    /**
     * 设置我喜欢的列表
     */
    private void setIsFavoriteItem() {
        // Favorite tracks keep the header and the track list. Albums, artists and playlists hide
        // the header, show a fixed title bar and pad the grid 50dp so its first row clears that
        // bar. An unmatched contentType sets up no adapter and sends no request.
        switch (contentType) {
            //我喜欢的歌曲
            case "Audio":
                isMusic = true;
                albumBinding.icon.setImageResource(R.drawable.img_sc_single);
                setMusicAdapter();
                getMusicData("Audio");
                break;
            //我喜欢的专辑
            case "MusicAlbum":
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(this, 50), 0, 0);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setAlbumAdapter();
                getMusicData("MusicAlbum");
                break;
            //我喜欢的艺人
            case "MusicArtist":
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(this, 50), 0, 0);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setArtistAdapter();
                getMusicData("MusicArtist");
                break;
            //我喜欢的播放列表
            case "Playlist":
                albumBinding.favor.setImageResource(R.drawable.st_emby_add_paly_list);
                albumBinding.header.setVisibility(View.GONE);
                albumBinding.titleBarText.setVisibility(View.VISIBLE);
                albumBinding.recyclerMusic.setPadding(0, Utils.dip2px(this, 50), 0, 0);
                albumBinding.favor.setVisibility(View.GONE);
                albumBinding.titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent10));
                setAlbumAdapter();
                getMusicData("Playlist");
                break;
        }
    }

    //加载下一页数据
    public void loadMoreData() {
        // Shows the loading row; pullData or onPageFailure hides it again. The dispatch mirrors
        // initView, with favorites going through getMoreFavoriteItem.
        albumBinding.moreLayout.setVisibility(View.VISIBLE);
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
            case "Playlist":
                getPlaylistMusic();
                break;
            case "IsFavorite":
                getMoreFavoriteItem();
                break;
            case "History":
                getHistory();
                break;
        }
    }

    /**
     * 分页加载我喜欢的列表
     */
    private void getMoreFavoriteItem() {
        // Passes contentType on as the item type of getMusicData, so paging requests the same
        // favorite kind as the first page.
        switch (contentType) {
            //我喜欢的专辑
            case "MusicAlbum":
                getMusicData("MusicAlbum");
                break;
            case "MusicArtist":
                getMusicData("MusicArtist");
                break;
            case "Audio":
                getMusicData("Audio");
                break;
            case "Playlist":
                getMusicData("Playlist");
                break;
        }
    }

    /**
     * A page that failed is asked for again by the next scroll: the offset steps back, paging is
     * unblocked and the loading row hides.
     */
    private void onPageFailure() {
        // A failed page at startIndex 100 steps back to 50, and a failed first page stays at 0.
        startIndex = Math.max(0, startIndex - limit);
        isRequest = false;
        albumBinding.moreLayout.setVisibility(View.GONE);
    }

    /**
     * 获取播放列表下的歌曲
     */
    private void getPlaylistMusic() {
        // isRequest is set before enqueue; Retrofit on Android runs these callbacks on the main
        // thread, so the fields and views are touched from one thread.
        isRequest = true;
        pageCall = EmbyApi.getInstance(this).getEmbyMusicByPlaylistId(albumId, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                // body() is null for a non-2xx response; pullData accepts null, still hides the
                // loading row and leaves the list unchanged.
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
                isRequest = false;
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                // Cancelled calls come from reFresh or the History reload, which have already
                // reset startIndex to 0, so stepping back here would push the offset out of step.
                if (call.isCanceled()) return;
                onPageFailure();
            }
        });
    }

    /**
     * 获取喜欢列表里的数据
     *
     * @param type MusicArtist，MusicAlbum，Audio，Playlist
     */
    private void getMusicData(String type) {
        isRequest = true;
        // Favorite query with the item type, the current sort and the "IsFavorite" filter, with
        // albumId as its first argument.
        pageCall = EmbyApi.getInstance(this).getEmbyQueryMusic(albumId, type, true, startIndex, limit, sortBy, sortOrder, "IsFavorite", "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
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
     * 设置MusicAdapter
     */
    public void setMusicAdapter() {
        // Called once per screen; every call would add another item decoration to the same
        // RecyclerView.
        musicAdapter = new EmbyMusicAdapter(this);
        musicAdapter.setLimit(limit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(this, 1, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(musicAdapter);
    }

    /**
     * 设置AlbumAdapter
     */
    public void setAlbumAdapter() {
        albumAdapter = new EmbyAlbumAdapter(this);
        // Album and playlist favorites use a three-column grid with the same divider decoration as
        // the track list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(this, 1, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(albumAdapter);
    }

    /**
     * 设置设置ArtistAdapter
     */
    public void setArtistAdapter() {
        artistAdapter = new EmbyArtistAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        albumBinding.recyclerMusic.setLayoutManager(layoutManager);
        albumBinding.recyclerMusic.addItemDecoration(new ListItemDecoration(this, 1, R.color.gray_line));
        albumBinding.recyclerMusic.setAdapter(artistAdapter);
    }

    /**
     * 获取播放记录
     */
    private void getHistory() {
        isRequest = true;
        // Recently played items, paged by startIndex and limit and sent without sort arguments.
        pageCall = EmbyApi.getInstance(this).getEmbyLibraryRecentlyPlayed(albumId, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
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
     * 根据分类ID获取音乐
     */
    private void getGenreMusic() {
        isRequest = true;
        // Reads the library id from the "config" preferences, defaulting to "", and sends it as
        // the last argument of the genre query.
        String id = SPUtil.getString(this, "config", "emby_current_library_id", "");
        pageCall = EmbyApi.getInstance(this).getEmbyQueryMusic(albumId, "GenreAudio", true, startIndex, limit, sortBy, sortOrder, "", "", "", id);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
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
     * 获取专辑下的音乐
     */
    private void getAlbumMusic() {
        isRequest = true;
        pageCall = EmbyApi.getInstance(this).getEmbyQueryMusic(albumId, "Audio", true, startIndex, limit, sortBy, sortOrder, "", "", "", "");
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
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
     * 根据艺人Id获取音乐列表
     */
    private void getMusicDataForArtistId() {
        isRequest = true;
        // The artist query takes its sort arguments before the paging ones, unlike
        // getEmbyQueryMusic.
        pageCall = EmbyApi.getInstance(this).getEmbyMusicByArtistId(albumId, "Audio", sortBy, sortOrder, startIndex, limit);
        pageCall.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                //分页加载数据
                pullData(bean);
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
     * 获取详情，更新收藏状态
     */
    private void getDetailArtist() {
        // Status 200 is a field of the body, separate from the HTTP code. The catch absorbs
        // missing data or userData, and on failure the button keeps its unselected default.
        EmbyApi.getInstance(this).getEmbyItemInfo(albumId).enqueue(new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        albumBinding.favor.setSelected(bean.getData().getUserData().isIsFavorite());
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
     * 分页加载数据
     */
    private void pullData(EmbyMusicBean musicBean) {
        // The loading row is hidden first, so it clears even when the body is null. An empty page
        // skips the adapter and subtitle, and checkAdapter runs either way.
        albumBinding.moreLayout.setVisibility(View.GONE);
        if (musicBean != null && musicBean.getData() != null) {
            if(musicBean.getData().getItems().size()!=0) {
                adapterAddList(musicBean.getData());
                // The subtitle shows the server's total record count, not the number loaded so
                // far.
                albumBinding.subtitle.setText(getString(R.string.music_count_size,musicBean.getData().getTotalRecordCount()));
            }
        }
        checkAdapter();
    }

    /**
     * 判断适配器内的数据量
     */
    private void checkAdapter() {
        // Only one adapter exists per screen, so only one branch sets the empty view; the header
        // is tied to the track list alone.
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
     * 往适配器添加数据
     */
    private void adapterAddList(EmbyMusicBean.Data data) {
        // Paging ends when the loaded count reaches the total or a page is shorter than limit.
        // With a total of 120 and a limit of 50, pages of 50, 50 and 20 arrive and the third sets
        // isAll. With a total of 100, the second page reaches the total, so no third request is
        // made.
        if (musicAdapter != null) {
            musicAdapter.addAll(data.getItems());
            if(musicAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size()<limit) {
                isAll = true;
            }
            // If the adapter is still empty after adding, the scroll view is hidden; reFresh makes
            // it visible again.
            if (musicAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
            musicAdapter.setLastSongId("");
        }
        if (albumAdapter != null) {
            albumAdapter.addAll(data.getItems());
            if (albumAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size()<limit) {
                isAll = true;
            }
            if (albumAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
        }
        if (artistAdapter != null) {
            artistAdapter.addAll(data.getItems());
            if (artistAdapter.getItemCount() == data.getTotalRecordCount() || data.getItems().size()<limit) {
                isAll = true;
            }
            if (artistAdapter.getItemCount() == 0) {
                isAll = true;
                albumBinding.scrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 清空适配器数据
     */
    private void adapterClear() {
        // Fresh empty lists replace the old ones, so items from an earlier page or sort order do
        // not carry over.
        if (musicAdapter != null) {
            musicAdapter.setList(new ArrayList<>());
        }
        if (albumAdapter != null) {
            albumAdapter.setList(new ArrayList<>());
        }
        if (artistAdapter != null) {
            artistAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * 根据音乐专辑ID获取专辑详情
     */
    private void getDetailAlbum() {
        // Album details replace the title from the extras with the server's album name, show the
        // artist link only when an album artist exists, and set the favor state.
        EmbyApi.getInstance(this).getEmbyItemInfo(albumId).enqueue(new Callback<EmbyMusicDetailBean>() {
            @Override
            public void onResponse(Call<EmbyMusicDetailBean> call, Response<EmbyMusicDetailBean> response) {
                try {
                    EmbyMusicDetailBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        albumBinding.titleBarText.setText(bean.getData().getName());
                        albumBinding.headerTitle.setText(bean.getData().getName());
                        String artistStr = bean.getData().getAlbumArtist();
                        if (TextUtils.isEmpty(artistStr)) {
                            albumBinding.artist.setVisibility(View.GONE);
                        } else {
                            albumBinding.artist.setVisibility(View.VISIBLE);
                            albumBinding.artist.setText(artistStr);
                            // setCompoundDrawables draws with the drawable's own bounds, so
                            // without setBounds the arrow would have zero size.
                            Drawable drawable = ContextCompat.getDrawable(EmbyAlbumActivity.this, R.drawable.img_right);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            albumBinding.artist.setCompoundDrawables(null, null, drawable, null);
                        }
                        albumBinding.favor.setSelected(bean.getData().getUserData().isIsFavorite());
                        String url = EmbyApi.getInstance(EmbyAlbumActivity.this).createMediaImageUrl(bean.getData().getId());
                        String bgUrl = EmbyApi.getInstance(EmbyAlbumActivity.this).createMediaImageUrl(bean.getData().getParentBackdropItemId(), "Backdrop");
                        // Glide tries the album cover first, then the parent item's Backdrop
                        // image, and finally the default album image.
                        Glide.with(EmbyAlbumActivity.this)
                                .load(url)
                                .placeholder(R.drawable.img_album_bg)
                                .error(Glide.with(EmbyAlbumActivity.this)
                                        .load(bgUrl)
                                        .centerCrop()
                                        .error(R.drawable.img_album_bg))
                                .centerCrop()
                                .into(albumBinding.icon);
                        // All view updates are done before this point, so this return only skips
                        // taking the first album artist's id for the artist link.
                        List<EmbyMusicDetailBean.DataDTO.AlbumArtistsDTO> artistIds = bean.getData().getAlbumArtists();
                        if (artistIds == null || artistIds.size() == 0) {
                            return;
                        }
                        artistId = artistIds.get(0).getId();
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
            finish();
        } else if (v.getId() == R.id.favor) {
            // On a Playlist screen the favor button toggles the playlist's own favorite. On the
            // favorite playlists list it opens the create dialog instead. Everywhere else it
            // toggles the favorite for albumId.
            if (TextUtils.equals(type, "Playlist")) {//操作本播放列表
                setLikeItem();
            } else if (TextUtils.equals(contentType, "Playlist")) {//操作“我的播放列表”
                createPlaylistDialog();
            } else {//正常添加我喜欢操作
                setLikeItem();
            }
        } else if (v.getId() == R.id.artist) {
            Intent intent = new Intent(this, EmbyArtistActivity.class);
            intent.putExtra("artistId", artistId);
            startActivity(intent);
        } else if (v.getId() == R.id.play_all) {
            if (musicAdapter.getItemCount() == 0) {
                ToastUtil.showToast(this, R.string.tidal_no_tracks_to_play);
                return;
            }
            // Starts unshuffled from the first item; its last argument differs from the one the
            // shuffle branch passes.
            musicAdapter.playMusic(musicAdapter.getItem(0), false, 0, 3);
        } else if (v.getId() == R.id.shufflePlayAll) {
            if (musicAdapter.getItemCount() == 0) {
                ToastUtil.showToast(this, R.string.tidal_no_tracks_to_play);
                return;
            }
            // Picks a random start in [0, count); with 50 loaded items it is 0 to 49, and only
            // loaded items can be picked.
            int position = new Random().nextInt(musicAdapter.getItemCount());
            musicAdapter.playMusic(musicAdapter.getItem(position), true, position, 2);
        } else if (v.getId() == R.id.iv_sort) {
            // The popup is built once, with its arrow placed under the button, and gets the
            // current sort position each time before it opens.
            if (sortWindow == null) {
                sortWindow = new EmbyLibraryWindow(this, getSortString(), sortPosition);
                sortWindow.setArrowMarginEnd(getXOffset(v));
                sortWindow.setOnWindowClickListener(this);
            }
            sortWindow.setSelectPosition(sortPosition);
            sortWindow.showAsDropDown(v);
        }
    }

    /**
     * 排序参数
     */
    public List<String> getSortString() {
        // Labels are returned in sortData order, so a popup index maps straight back to a sortData
        // entry.
        List<String> list = new ArrayList<>();
        for (EmbySortBean sortBean : sortData) {
            list.add(sortBean.getName());
        }
        return list;
    }

    /**
     * 获取弹窗位置参数
     */
    public int getXOffset(View v) {
        // Returns the distance from the button's center to the screen's right edge: a 1080-wide
        // screen with a 96-wide button at x 960 gives 1080 - 960 - 48 = 72.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int viewWidth = v.getWidth();
        return (screenWidth - location[0] - viewWidth / 2);
    }

    /**
     * 创建播放列表
     */
    private void createPlaylistDialog() {
        new EditDialog<String>(this, "")
                .setTitleRes(R.string.song_list_name)
                .setOnEditListener(new EditDialog.OnEditListener<String>() {
                    @Override
                    public boolean onEdit(String item, String text) {
                        // An empty name shows a toast and returns false without creating anything;
                        // otherwise the playlist is created and true is returned.
                        if (TextUtils.isEmpty(text)) {
                            ToastUtil.showToast(EmbyAlbumActivity.this, R.string.msg_song_list_name_empty);
                            return false;
                        }
                        createPlaylist(text);
                        return true;
                    }
                })
                .show();
    }

    /**
     * 创建播放列表
     */
    private void createPlaylist(String text) {
        // On status 200 the list reloads through playlistReFresh, which acts only when this screen
        // is a Playlist.
        EmbyApi.getInstance(this).createEmbyPlaylist(text, "").enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200) {
                    //创建成功
                    playlistReFresh();
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * 删除歌曲列表
     */
    private void deletePlaylist() {
        // On status 200 the screen closes, and a sticky "playlist" event is posted, which EventBus
        // keeps for subscribers that register later with sticky delivery.
        EmbyApi.getInstance(this).deleteEmbyItem(albumId).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200) {
                    //删除成功
                    finish();
                    EventBus.getDefault().postSticky("playlist");
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * 刷新“我的播放列表”
     */
    private void playlistReFresh() {
        // Only Playlist screens reload: the list is emptied and paging restarts at offset 0 with
        // isAll cleared.
        if (musicAdapter != null && TextUtils.equals(type, "Playlist")) {
            musicAdapter.setList(new ArrayList<>());
            startIndex = 0;
            isAll = false;
            getPlaylistMusic();
        }
    }

    /**
     * 删除歌曲列表弹框
     */
    private void deletePlaylistDialog() {
        // Asks for confirmation, showing the title from the extras, before deletePlaylist runs.
        new ConfirmDialog<>(this)
                .setTip(title)
                .setMessage(R.string.msg_delete_song_list)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                    @Override
                    public void onConform(View view, Object item) {
                        deletePlaylist();
                    }
                })
                .show();
    }

    /**
     * 切换收藏状态
     */
    private void setLikeItem() {
        // The opposite of the current state is sent. The button takes that state only after a 200
        // status, so on failure it keeps the previous state.
        final boolean favorite = !albumBinding.favor.isSelected();
        EmbyApi.getInstance(this).likeEmbyItem(albumId, favorite).enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200) {
                    albumBinding.favor.setSelected(favorite);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * 排序回调条件
     */
    @Override
    public void onClick(String data, int index) {
        // Choices that arrive while the popup is not showing are ignored; otherwise the index
        // selects the sortData entry and becomes the popup's next selected position.
        if (sortWindow != null && sortWindow.isShowing()) {
            sortPosition = index;
            EmbySortBean bean = sortData.get(index);
            setSort(bean.getSortName(), bean.getSortOrder());
            sortWindow.dismiss();
        }
    }

    /**
     * 设置排序
     */
    private void setSort(String sortBy, String sortOrder) {
        // Both fields are stored before reFresh, because every sorted request reads them when it
        // is built.
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        //刷新列表
        reFresh();
    }

    /**
     * 刷新列表
     */
    private void reFresh() {
        // Cancelling first makes the pending callback return early in onFailure, so no stale page
        // lands in the cleared list. The scroll view is shown again because adapterAddList may
        // have hidden it. History is not listed because its sort button is hidden.
        if (pageCall != null) pageCall.cancel();
        adapterClear();
        startIndex = 0;
        isAll = false;
        albumBinding.scrollView.setVisibility(View.VISIBLE);
        albumBinding.emptyReminds.setVisibility(View.GONE);
        if (TextUtils.equals(type, "IsFavorite")) {
            switch (contentType) {
                //我喜欢的专辑
                case "MusicAlbum":
                    getMusicData("MusicAlbum");
                    break;
                case "MusicArtist":
                    getMusicData("MusicArtist");
                    break;
                case "Audio":
                    getMusicData("Audio");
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
                case "Playlist":
                    getPlaylistMusic();
                    break;
            }
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Stores the state and updates the track list's play markers. On History, a newly playing
        // title schedules one reload after 3000 ms; repeat events for the same title schedule
        // nothing. Exceptions from the state are caught and printed.
        try {
            MusicManager.getInstance().setMusicState(musicState);
            if (musicAdapter != null) {
                musicAdapter.setPlayState(musicState);
            }
            Music music = musicState.getPlayingMusic();
            if (music != null && !TextUtils.equals(music.getTitle(), currentMusicTitle) && TextUtils.equals(type, "History")) {
                currentMusicTitle = music.getTitle();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same reset as reFresh: cancel the pending page, clear the list,
                        // restart at offset 0 and clear isAll before requesting history again.
                        if (pageCall != null) pageCall.cancel();
                        adapterClear();
                        startIndex = 0;
                        isAll = false;
                        getHistory();
                    }
                }, 3000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
