/*
 * Shows an artist page: a header with name, cover and transformed backdrop above a list of entries
 * loaded through OnlineAlbumPresenter. initData reads the "url" and "image" extras and requests
 * the page. onGetAlbum fills the adapter, titles, info and favorite buttons, and onGetMoreAlbum
 * appends later pages. Every presenter request is stored in mRequestKeyMap under its url with a
 * key naming the call, so onForbidden can reissue it. Row-attach callbacks drive lazy detail
 * loading per row and pagination, while click, menu and grid callbacks open other pages, press
 * service buttons or hand streams to AirAbleOnlinePlayTool.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.online.utils.AlbumBgdTransformation;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class OnlineArtistActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {

    RecyclerView                  trackList;
    TextView                      albumName;
    RoundedImageView              albumCover;
    /**
     * Favorite toggle; setButton stores the collection button url in its tag, and the click
     * handler sends that tag to clickButton.
     */
    ImageView favorite;
    ImageView                     info;
    /**
     * Holds the header at adapter position 0, so adapter positions run one above list indices and
     * several callbacks subtract one before indexing the list.
     */
    private   OnlineHomeEntriesAdapter mEntriesAdapter;
    private          ImageView backdrop;
    /**
     * Cover url from the launching intent, shown until onGetAlbum loads the page's own image.
     */
    private          String    mImage;
    private          ActionsBean mActions;
    /**
     * Latest page received: the first album page, then each more-page. loadMore reads its
     * pagination and the attach listener reads its collection size, so both follow the newest
     * page.
     */
    private          OnlineRootBean mOnlineRootBean;
    /**
     * Page url from the intent; onButtonSuccess compares a response's context url with it to tell
     * a page-level button from a track button.
     */
    private          String       url;
    /**
     * Recomputed on every scroll as the bottom edge of albumName inside the header.
     */
    private          int          toolbarHeight;
    /**
     * Running sum of every dy reported by the scroll listener, used as the list's scroll offset.
     */
    private          int          mDistanceY;
    /**
     * Urls already sent to getHomeDirectoryContent, so a row that attaches again does not fetch
     * again; the list is never cleared.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();

    /**
     * Source url passed to playAirAbleMusicList when a track is played from onMore.
     */
    private String artistUrl = "";

    /**
     * Count of forbidden responses since the last onResume; onForbidden stops retrying once it
     * passes 10.
     */
    private int errorCount = 0;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mImage = intent.getStringExtra("image");
        artistUrl = url;
        // The key is stored against the same url so onForbidden can repeat getAlbum if this
        // request is refused.
        mPresenter.getAlbum(url);
        mRequestKeyMap.put(url, "getAlbum");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_album;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        trackList = findViewById(R.id.trackList);
        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());
        // Inflated without a parent and added as the adapter header below, so it scrolls with the
        // rows rather than staying fixed.
        View header = LayoutInflater.from(this).inflate(R.layout.activity_online_artist_header, null, false);
        albumName = header.findViewById(R.id.albumName);
        albumCover = header.findViewById(R.id.albumCover);

        // The cover's shared-element transition name is the page url.
        albumCover.setTransitionName(url);

        favorite = findViewById(R.id.favorite);
        info = findViewById(R.id.info);
        backdrop = header.findViewById(R.id.backdrop);

        albumName.setSelected(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        trackList.setLayoutManager(mLayoutManager);
        MyListItemDecoration myListItemDecoration = new MyListItemDecoration(this);
        trackList.addItemDecoration(myListItemDecoration);
        mEntriesAdapter = new OnlineHomeEntriesAdapter(this);
        mEntriesAdapter.addHeader(header);

        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);

        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        // These two loads use the intent image; onGetAlbum replaces both with the page image at
        // size 500.
        Glide.with(this).load(mImage).placeholder(R.drawable.img_artist_bg).into(albumCover);
        Glide.with(this).load(mImage).transform(new AlbumBgdTransformation(this)).into(backdrop);

        // The tag is set only in setButton when actions carry a collection; without one the button
        // is hidden.
        favorite.setOnClickListener(v -> {
            String buttonUrl = (String) v.getTag();
            mPresenter.clickButton(buttonUrl);
            mRequestKeyMap.put(buttonUrl, "clickButton");
        });

        // Fades the title bar in with scrolling. If albumName's bottom is 300 and mDistanceY is
        // 150, scale is 0.5 and alpha 127, giving argb(127, 33, 33, 37); past 300 the bar turns
        // solid #212125 (the same colour) and the title text appears.
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                toolbarHeight = albumName.getBottom();
                mDistanceY += dy;
                if (mDistanceY <= toolbarHeight) {
                    findViewById(R.id.title_text).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the page named by the latest pagination's next link; with no pagination nothing is
     * sent. The caller has already checked that mOnlineRootBean and its content are non-null.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            mPresenter.getMoreAlbum(next);
            mRequestKeyMap.put(next, "getMoreAlbum");
        }
    }
    
    /**
     * Takes an adapter position and turns it into a list index. An entry with a url not yet
     * requested is fetched, and the result returns to onGetHomeDirectoryContent with that index.
     * An entry without a url, or an index past the end, is marked empty instead.
     */
    private void loadItemDetail(int position){
        if (mEntriesAdapter.isHasHeader()) {
            position--;
        }
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
            if (!TextUtils.isEmpty(entriesBean.getUrl())){
                if (!mLoadDetailUrls.contains(entriesBean.getUrl())){
                    mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                    mLoadDetailUrls.add(entriesBean.getUrl());
                    mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                }
            }else{
                final int finalPosition = position;
                // Posted to trackList so the adapter change runs after the current attach pass
                // instead of inside it.
                trackList.post(new Runnable() {
                    @Override
                    public void run() {
                        mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                    }
                });
            }
        }else{
            final int finalPosition = position;
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                }
            });
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {
        // getId is a list here, so contains tests for an element exactly equal to "redirect"; such
        // a response is played straight from its url.
        if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else {
            // Responses that are neither redirects nor mixes are ignored.
            if (bean.isMix()){
                // The entries list is read at index 0. An empty list throws; the exception is
                // printed and a cannot-be-played toast is shown.
                try {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(), bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());
                    if (bean.getMessage() != null) {
                        showMessage(bean.getMessage());
                    }else{
                        toast(R.string.operate_success);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast(this, getString(R.string.msg_current_music_cannot_be_played));
                }

            }
        }
    }

    @Override
    public void onGetHomeDirectoryContent(final int position, OnlineRootBean bean) {
        // A response with a null url changes nothing, leaving the row as it was; otherwise the row
        // at the index from loadItemDetail gets the content or is marked empty.
        if (bean.getUrl() != null){
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    if (bean.getContent() != null){
                        mEntriesAdapter.setHomeAdapterData(position, bean);
                    }else{
                        mEntriesAdapter.setHomeAdapterNullData(position);
                    }
                }
            });
        }
    }

    @Override
    public void onButtonSuccess(final OnlineAlbumButtonBean bean) {
        showMessage(bean);
        // A playlist-selection response opens a dialog; choosing a playlist or entering a new
        // title each sends a new button request built on the response url.
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(this, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onSelected(String id) {
                    String url = bean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onEdit(String title) {
                    // The title is percent-encoded; "My Mix" becomes "?title=My%20Mix".
                    String url = bean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            });
            dialog.show();
        } else {
            // A context url equal to the page url updates the page favorite button; any other url
            // updates the matching track row in the adapter.
            ActionsBean actions = bean.getContext().getActions();
            if (bean.getContext().getUrl().equals(url)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actions);
            }
            if (bean.isIdagio()){
                // For this service the whole page is requested again after a button press.
                mPresenter.getAlbum(url);
                mRequestKeyMap.put(url, "getAlbum");
            }
        }
    }

    @Override
    public void onGetAlbum(OnlineRootBean albumBean) {
        // The message is shown before the checks, so it also appears for redirects and empty
        // content.
        showMessage(albumBean);
        if (albumBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(albumBean.getUrl());
            return;
        }

        // With no content the list stays empty and the adapter is never attached.
        if (albumBean.getContent() == null)
            return;

        // Stored before setAdapter at the end of this method, so the attach listener that reads it
        // only runs once it is set.
        mOnlineRootBean = albumBean;
        mEntriesAdapter.setList(albumBean.getContent().getEntries());
        final String title = albumBean.getTitle();
        albumBean.getCaption();
        final String description = albumBean.getDescription();
        albumBean.getReleased();
        albumBean.getDuration();
        // The info button is shown only when a description exists; the click reads mOnlineRootBean
        // at that moment and sends the first element of its id list.
        if (!TextUtils.isEmpty(description)) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(v -> {
                Intent intent = new Intent(this, OnlineDescriptionActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                intent.putExtra("id", mOnlineRootBean.getId().get(0));
                startActivity(intent);
            });

        }
        List<OnlineRootBean.ImagesBean> images = albumBean.getImages();
        // The page image at size 500 replaces the intent image on both the cover and the backdrop.
        Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true)).placeholder(R.drawable.img_artist_bg).into(albumCover);
        Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true)).transform(new AlbumBgdTransformation(this)).into(backdrop);

        List<OnlineAlbumBean.GenresBean> genresBeans = albumBean.getGenres();
        if (genresBeans != null) {
            String s = "";
            for (OnlineAlbumBean.GenresBean genresBean : genresBeans) {
                if (!TextUtils.isEmpty(genresBean.getTitle())) {
                    if (TextUtils.isEmpty(s)) {
                        s = genresBean.getTitle();
                    } else {
                        s += "/" + genresBean.getTitle();
                    }
                }
            }
        }
        ((TextView) this.findViewById(R.id.title_text)).setText(title);
        // The title is written both to the toolbar text revealed by scrolling and to the header.
        albumName.setText(title);
        setButton(albumBean.getActions());

        // The adapter is attached only after the first page arrives; row attach events, and with
        // them detail loading and pagination, start from here.
        trackList.setAdapter(mEntriesAdapter);
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
        // A page with no content is dropped, and mOnlineRootBean keeps the previous page.
        if (bean.getContent() == null)
            return;
        // Replacing the root bean moves the next loadMore on to this page's pagination.
        this.mOnlineRootBean = bean;
        mEntriesAdapter.addAll(bean.getContent().getEntries());
    }

    /**
     * Null actions leave the favorite button as it was. A collection makes it visible, stores its
     * button url in the tag and shows the selected icon when its status is true.
     */
    private void setButton(ActionsBean actions) {
        this.mActions = actions;
        if (actions != null) {
            ActionsBean.CollectionBean collection = actions.getCollection();
            actions.getPlaylist();
            favorite.setVisibility(collection == null ? View.GONE : View.VISIBLE);
            if (collection != null) {
                favorite.setTag(collection.getButtonUrl());
            }
            if (collection != null && collection.isStatus()) {
                favorite.setImageResource(R.drawable.tid_album_favourite_selected);
            } else {
                favorite.setImageResource(R.drawable.tid_album_favourite_default);
            }

        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen allows another round of retries in onForbidden.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long offset, final String publicIp, String url) {
        super.onForbidden(offset, publicIp, url);
        String functionKey = mRequestKeyMap.get(url);
        errorCount++;
        if (errorCount > 10){
            return;
        }
        if (!TextUtils.isEmpty(functionKey)){
            switch (functionKey){
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(url);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(url);
                    break;
                default:break;
            }
        }
    }

    /**
     * Receives an adapter position: position 0 with a header is ignored, and other positions are
     * reduced by one before the list lookup. It then dispatches on the entry type.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMore(View v, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            if (mEntriesAdapter.isHasHeader()) {
                if (position == 0) {
                    return;
                }
                position--;
            }
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                startActivity(intent);
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (null != streams && !streams.isEmpty()) {
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour(), entriesBean.getMessage());
                    } else {
                        // The page number comes from the list index: index 45 gives 45 / 20 + 1 =
                        // 3.
                        AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineArtistActivity.this, (position / 20) + 1, artistUrl, entriesBean, streams, -1, false);
                    }
                } else {
                    // A track without streams shows its message and a cannot-be-played toast.
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                }
            }
        }
    };

    /**
     * Here position indexes the given list directly with no header adjustment, and the containing
     * entry decides between mix playback and list playback from its own url.
     */
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean rootBean, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            String url = rootBean.getUrl();
            Log.i("lgh", "艺术家歌曲列表url：" + url);
            OnlineRootBean.ContentBean.EntriesBean contentBean = list.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = contentBean.getStreams();
            if (null != streams && !streams.isEmpty()) {
                if (rootBean.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(rootBean.getPagination(), contentBean, rootBean.getBehaviour(), rootBean.getMessage());
                } else {
                    // Same page arithmetic as in onMore: index 5 gives page 1.
                    AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineArtistActivity.this,  (position / 20) + 1, url, contentBean, streams, -1, false);
                }
            } else {
                showMessage(contentBean.getMessage());
                ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.msg_current_music_cannot_be_played));
            }
        }
    };

    /**
     * Dispatches a grid cell by entry type, indexing the list directly. Track cells do nothing,
     * and unknown types toast the entry's id list.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            if (entriesBean.isDirectory()) {
                String url = entriesBean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", entriesBean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                startActivity(intent);
            }else if (entriesBean.isTrack()){

            }else {
                ToastUtil.showToast(OnlineArtistActivity.this,entriesBean.getId().toString());
            }
        }
    };

    /**
     * Largest lastPosition seen so far, so pagination is checked only when a row further down
     * attaches.
     */
    private double focusPosition = 0;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Only rows tagged with an int position are handled. Entries of this service are
            // marked empty and get no detail request.
            if (view.getTag() != null) {
                final int tagPosition = (int) view.getTag();
                OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getItem(tagPosition);
                if (entriesBean.isIdagio()){
                    trackList.post(new Runnable() {
                        @Override
                        public void run() {
                            mEntriesAdapter.setHomeAdapterNullData(tagPosition);
                        }
                    });
                    return;
                }
                int lastPosition = tagPosition + 1;
                // The first row also loads its neighbour: with a header, adapter positions 1 and
                // 2, which are list indices 0 and 1; without one, 0 and 1.
                if (lastPosition == 1) {
                    if (mEntriesAdapter.isHasHeader()) {
                        lastPosition = lastPosition + 1;
                        loadItemDetail(1);
                        loadItemDetail(2);
                    }else{
                        loadItemDetail(0);
                        loadItemDetail(1);
                    }
                }else{
                    loadItemDetail(lastPosition);
                }
                if (focusPosition < lastPosition) {
                    focusPosition = lastPosition;
                    if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null){
                        int itemCount = mEntriesAdapter.getItemCount();
                        if (mEntriesAdapter.isHasHeader()) {
                            itemCount--;
                        }
                        // Adapter count minus the header is the number loaded; when it equals the
                        // collection size nothing more is fetched.
                        int size = mOnlineRootBean.getContent().getCollection().getSize();
                        if (size == itemCount){
                            return;
                        }
                        // More is loaded when lastPosition reaches the last loaded row; with 20
                        // loaded rows that is lastPosition 19, from tag 18.
                        if (view.getTag() != null && itemCount-1 == lastPosition) {
                            loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(final OnlineRootBean.ContentBean.EntriesBean entriesBean, String dialogImage) {
            // Builds a track action dialog and routes the chosen id. Ids 100, 101 and 102 share
            // the play path and pass the id on, 0 presses the button url, 2 opens an album page,
            // and any other id opens an artist page for the url.
            OnlineTrackActionsListDialog dialog = new OnlineTrackActionsListDialog(OnlineArtistActivity.this, getDevice(), entriesBean.getTitle(), dialogImage, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int id) {
                    switch (id) {
                        case 100:
                        case 101:
                        case 102:
                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                            if (null != streams && !streams.isEmpty()) {
                                AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineArtistActivity.this, 0, "", entriesBean, streams, false, id);
                            } else {
                                showMessage(entriesBean.getMessage());
                                ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                            }
                            break;
                        case 0:
                            mPresenter.clickButton(url);
                            mRequestKeyMap.put(url, "clickButton");
                            break;
                        case 2:
                            Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            break;
                        default:
                            Intent artistIntent = new Intent(mContext, OnlineArtistActivity.class);
                            artistIntent.putExtra("url", url);
                            startActivity(artistIntent);
                            break;
                    }
                }

                @Override
                public void onEdit(String title) {

                }
            });
            dialog.show();
        }
    };

    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int item) {
            // Receives an adapter position and reduces it by one for the header. A tap on the
            // header gives index -1, and the exception that follows is caught and printed.
            try {
                int index = item;
                if (mEntriesAdapter.isHasHeader()) {
                    index--;
                }
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(index);
                // For these two services a mix fetches its directory content, answered in
                // onGetDirectoryContent, and anything else goes to onMore with the unadjusted
                // position.
                if ((list.get(index).isIdagio() || list.get(index).isDeezer())){
                    if (entriesBean.isMix()){
                        mPresenter.getDirectoryContent(list.get(index).getUrl());
                        mRequestKeyMap.put(list.get(index).getUrl(), "getDirectoryContent");
                    }else{
                        // onMore removes the header offset itself
                        onMoreClickListener.onMore(view, list, item);
                    }
                    return;
                }
                // For other services, only mix entries are acted on.
                if (index >= 0 && list.size() > index && entriesBean.isMix()) {
                    mPresenter.getDirectoryContent(list.get(index).getUrl());
                    mRequestKeyMap.put(list.get(index).getUrl(), "getDirectoryContent");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new state globally and hands it to the adapter so the rows receive it too.
        MusicManager.getInstance().setMusicState(state);
        mEntriesAdapter.setMusicState(state);
    }
}
