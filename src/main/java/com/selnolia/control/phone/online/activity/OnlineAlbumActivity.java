/*
 * Shows an online album or playlist: the title, URL and image come from the launching intent, the
 * presenter fetches the album, and the result is drawn as a header row above a track list in a
 * RecyclerView. Responses arrive through onGetAlbum, onGetMoreAlbum and onButtonSuccess. Each
 * outgoing request URL is recorded in mRequestKeyMap with the name of the presenter method that
 * sent it, so onForbidden can send it again. mOnlineRootBean holds the latest response and is
 * shared by the play buttons, the row click handler and the paging listener, which asks for the
 * next page when the last loaded row attaches. Clicks start playback through the play tool, open
 * other online screens, or send button requests whose answers refresh the favorite icon or a
 * single track row.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MySurfaceView;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.TextureVideoViewOutlineProvider;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.online.dialog.BottomMusicSortDialog;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineAlbumActionsListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.phone.online.model.OnlineAlbumModel;
import com.selnolia.control.phone.online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.online.utils.ListItemDecoration;

import java.util.List;
import java.util.Random;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Activity bound to OnlineAlbumPresenter and OnlineAlbumModel through the base class, and receives
 * the album contract's view callbacks.
 */
public class OnlineAlbumActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {
    /**
     * These views are looked up inside the inflated header in initView, not in the activity
     * layout, so they exist only once the header is inflated.
     */
    TextView albumName;
    RoundedImageView albumCover;
    TextView releaseYear;
    TextView count;
    private ImageView backdrop;
    LinearLayout playAll;
    LinearLayout shufflePlayAll;
    RecyclerView trackList;
    /**
     * Holds the entries with the header added as an extra row at adapter position 0, which shifts
     * click positions by one.
     */
    private OnlineEntriesAdapter mEntriesAdapter;
    private View header;
    /**
     * All three start as intent extras; url is replaced by the chosen sort URL, while image stays
     * as passed and decides whether response images are loaded later.
     */
    private String title, image, url;
    /**
     * Defaults to true when the extra is absent; it picks the header layout, the placeholder
     * drawable and which view carries the shared transition name.
     */
    private boolean isAlbum;
    private int defImage;
    private String transitionName;
    private MySurfaceView albumCover_video, backdrop_video;

    /**
     * Keeps the URL the screen was opened with; unlike url it does not change when a sort is
     * chosen, and it is the list URL handed to playback.
     */
    private String albumUrl;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; the transition starts and the delayed video setup run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Latest album or page response; onGetMoreAlbum replaces it, so pagination always points past
     * the most recently loaded page.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * URL of the album response, compared in onButtonSuccess to tell whether a button result
     * belongs to the album or to one of its tracks.
     */
    private String mAlbumBeanUrl;

    @Override
    protected void initData() {
        // Reads the extras; a request is sent only when url is non-empty, otherwise initView shows
        // the empty view and nothing is fetched.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        image = getIntent().getStringExtra("image");
        isAlbum = getIntent().getBooleanExtra("isAlbum", true);
        transitionName = getIntent().getStringExtra("transitionName");
        albumUrl = url;
        Log.i("lgh", "专辑歌曲列表Url:" + albumUrl);

        if (!TextUtils.isEmpty(url)) {
            mPresenter.getAlbum(url);
            // Recording the URL with the method name lets onForbidden repeat exactly this request
            // if the server refuses it.
            mRequestKeyMap.put(url, "getAlbum");
        }
        // Album screens use the album background as placeholder and error image; playlists use the
        // playlist background.
        if (isAlbum) {
            defImage = R.drawable.img_album_bg;
        } else {
            defImage = R.drawable.img_playlist_bg;
        }
    }

    @Override
    protected void initStatusBar() {
        // Content is drawn under a transparent status bar with light icons, so the header image
        // reaches the top edge.
        ImmersionBar.with(this).
                fitsSystemWindows(false).
                statusBarColor(R.color.transparent).
                statusBarDarkFont(false).
                        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_album;
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and model, then resets the music manager for the
        // current device before any playback starts.
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        // The shared element transition waits until the cover image loads, fails, or 500 ms pass,
        // whichever comes first.
        postponeEnterTransition();
        trackList = findViewById(R.id.trackList);
        // Uses the same url plus title pattern that onGetAlbum applies to the title and albumName
        // after the response arrives.
        findViewById(R.id.title_text).setTransitionName(url + title);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        trackList.setLayoutManager(layoutManager);

        // The header is inflated only once; an album uses the album header layout, anything else
        // the playlist header.
        if (isAlbum) {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.activity_online_album_header, null, false);
            }
        } else {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.activity_online_playlist_header, null, false);
            }
        }
        // Kept hidden until onGetAlbum receives content, so an empty or failed response shows no
        // header controls.
        header.setVisibility(View.GONE);
        albumName = header.findViewById(R.id.albumName);
        albumCover = header.findViewById(R.id.albumCover);
        releaseYear = header.findViewById(R.id.releaseYear);
        count = header.findViewById(R.id.count);
        backdrop = header.findViewById(R.id.backdrop);
        playAll = header.findViewById(R.id.playAll);
        favorite = findViewById(R.id.favorite);
        menu = findViewById(R.id.menu);
        sort = findViewById(R.id.sort);
        noData = findViewById(R.id.no_data);
        // The sort dialog opens only after a response supplied sortBean; a confirmed sort replaces
        // url and refetches the first page, and onGetAlbum then replaces the list.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortBean != null) {
                    new BottomMusicSortDialog(getApplicationContext(), sortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String currentSortUrl) {
                            url = currentSortUrl;
                            mPresenter.getAlbum(url);
                            mRequestKeyMap.put(url, "getAlbum");
                        }
                    }).showAsDropDown(sort);
                }
            }
        });
        albumCover_video = header.findViewById(R.id.albumCover_video);
        backdrop_video = header.findViewById(R.id.backdrop_video);
        // Rounds the video view with radius 10 and clips it, so the video corners match the
        // rounded cover image.
        albumCover_video.setOutlineProvider(new TextureVideoViewOutlineProvider(10));
        albumCover_video.setClipToOutline(true);
        // The cover video becomes visible only once playback reports it started, and is hidden
        // again when the flag is false.
        albumCover_video.setOnPlayStartListener(new MySurfaceView.OnPlayStartListener() {
            @Override
            public void onPlay(boolean b) {
                albumCover_video.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // Without a URL no request was sent, so the empty view is shown straight away.
        if (TextUtils.isEmpty(url)) {
            noData.setVisibility(View.VISIBLE);
        }
        shufflePlayAll = header.findViewById(R.id.shufflePlayAll);
        playAddLayout = header.findViewById(R.id.playAddLayout);
        albumName.setSelected(true);
        // An album animates its cover and a playlist animates its backdrop as the shared element.
        if (isAlbum) {
            albumCover.setTransitionName(transitionName);
        } else {
            backdrop.setTransitionName(transitionName);
        }
        mEntriesAdapter = new OnlineEntriesAdapter();
        // From here on adapter position 0 is the header, which onItemClickListener and the paging
        // listener both account for.
        mEntriesAdapter.addHeader(header);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        trackList.addItemDecoration(new ListItemDecoration(this, LinearLayoutManager.VERTICAL, 20, R.color.gray_indicator));
        trackList.setAdapter(mEntriesAdapter);
        // Attach events of rows drive paging: see onChildAttachStateChangeListener.
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        // Loads the cover with a 3 second timeout; both listener callbacks post the transition
        // start to the handler and return false, so Glide still applies the resource or the error
        // drawable itself.
        Glide
                .with(this)
                .load(image)
                .timeout(3000)
                .placeholder(defImage)
                .error(defImage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPostponedEnterTransition();
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPostponedEnterTransition();
                            }
                        });
                        return false;
                    }
                })
                .into(albumCover);
        // Fallback so the postponed transition still starts if the image has neither loaded nor
        // failed within 500 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
            }
        }, 500);
        // The backdrop reuses the intent image, center-cropped, without a timeout or a listener.
        Glide
                .with(this)
                .load(image)
                .placeholder(defImage)
                .error(defImage)
                .centerCrop()
                .into(backdrop);
        playAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays from the first loaded entry; an empty list does nothing.
                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                if (list.isEmpty()) {
                    return;
                }
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(0);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                // An entry with no streams cannot be played, so its server message is shown along
                // with a toast.
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                } else {
                    // Mix responses go to the mix player with the current pagination; other lists
                    // play from albumUrl, starting at page 1 with mode value 3.
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineAlbumActivity.this, 1, albumUrl, entriesBean, streams, 3, false);
                    }
                }
            }
        });
        shufflePlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                if (list.isEmpty()) {
                    return;
                }
                // Picks any loaded entry; the page number passed is position / 20 + 1, so index 45
                // gives 45 / 20 + 1 = 3, sent with shuffle set to true.
                int position = new Random().nextInt(list.size());
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                } else {
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineAlbumActivity.this, position / 20 + 1,
                                albumUrl, entriesBean, streams, 2, true);
                    }
                }
            }
        });

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the button URL stored by setButton, so the favorite only works after
                // a response set it.
                String btnUrl = (String) view.getTag();
                mPresenter.clickButton(btnUrl);
                mRequestKeyMap.put(btnUrl, "clickButton");
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built in onGetAlbum, so the menu does nothing before the first
                // album response.
                if (onlineAlbumActionsListDialog != null) {
                    onlineAlbumActionsListDialog.show();
                }
            }
        });
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The fade distance is computed lazily on the first scroll as albumName's window y
                // position minus twice its height, and kept once it is positive.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    albumName.getLocationInWindow(location);
                    toolbarHeight = location[1] - albumName.getHeight() * 2;
                }
                // Scroll offsets are summed over time; with toolbarHeight 400 and mDistanceY 100,
                // scale is 0.25 and alpha is (int) 63.75 = 63.
                mDistanceY += dy;
                if (mDistanceY <= toolbarHeight) {
                    findViewById(R.id.title_text).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    // The channels 33, 33, 37 equal the solid color #212125 used below, so the bar
                    // fades into the same color.
                    findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    // Past the threshold the bar is fully opaque and the toolbar title appears.
                    findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadMore() {
        // Requests the next URL from the latest response's pagination; with no pagination nothing
        // is requested and paging stops.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String nextUrl = pagination.getNext();
            mPresenter.getMoreAlbum(nextUrl);
            mRequestKeyMap.put(nextUrl, "getMoreAlbum");
        }
    }

    /**
     * Empty: this screen does not use directory content callbacks from the contract.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean bean) {

    }

    /**
     * Handles the reply to a button request: a playlist selection reply opens a chooser, any other
     * reply updates button state.
     */
    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean bean) {
        showMessage(bean);
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            // A new list name is appended URL-encoded as the title parameter; choosing an existing
            // list appends its id as the playlist parameter. Both go back through clickButton.
            OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(this, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String text) {
                    String btnUrl = bean.getUrl() + "?title=" + Uri.encode(text);
                    mPresenter.clickButton(btnUrl);
                    mRequestKeyMap.put(btnUrl, "clickButton");
                }

                @Override
                public void onSelected(String id) {
                    String btnUrl = bean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(btnUrl);
                    mRequestKeyMap.put(btnUrl, "clickButton");
                }
            });
            dialog.show();
        } else {
            ActionsBean actionsBean = bean.getContext().getActions();
            // When the reply's context URL matches the album URL the header buttons are refreshed;
            // otherwise the adapter updates the track row with that URL.
            if (bean.getContext().getUrl().equals(mAlbumBeanUrl)) {
                setButton(actionsBean);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actionsBean);
            }
        }
    }

    /**
     * Any exception thrown while applying the response is caught and only its stack trace printed,
     * leaving the screen as it was.
     */
    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        try {
            showMessage(bean);
            // A redirect response is played as web music from its URL instead of being shown as a
            // list.
            if (bean.getId().contains("redirect")) {
                MusicManager.getAsync().playWebMusic(bean.getUrl());
            } else {
                OnlineRootBean.ContentBean content = bean.getContent();
                // The assignment inside the condition stores sortBean, and the sort button appears
                // only when a sort is present.
                if (content != null && (sortBean = bean.getContent().getSort()) != null) {
                    sort.setVisibility(View.VISIBLE);
                }
                // With no content the header is hidden only if nothing was loaded before, the
                // empty view is shown, and mOnlineRootBean keeps its old value.
                if (bean.getContent() == null) {
                    if (header != null && mEntriesAdapter.getList().size() == 0) {
                        header.setVisibility(View.GONE);
                    }
                    if (noData != null) {
                        noData.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                if (header != null) {
                    header.setVisibility(View.VISIBLE);
                }
                mOnlineRootBean = bean;
                mAlbumBeanUrl = bean.getUrl();
                // Resets the highest attached row index so paging starts over for the new list, as
                // after choosing a sort.
                focusPosition = 0;
                mEntriesAdapter.setList(bean.getContent().getEntries());

                String title = bean.getTitle();
                bean.getArtist();
                bean.getDescription();
                String released = bean.getReleased();
                bean.getDuration();
                List<OnlineRootBean.ImagesBean> images = bean.getImages();
                // A video image plays in the cover after 500 ms; otherwise the video view is
                // hidden, and the response's images at size 500 fill cover and backdrop only if no
                // image came with the intent.
                String path = OnlineUtils.findVideo(images);
                if (path != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            albumCover_video.setDataPath(path);
                        }
                    }, 500);
                } else {
                    albumCover_video.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(image)) {
                        Glide
                                .with(this)
                                .load(OnlineUtils.findDirectoryImage(images, 500, true))
                                .placeholder(defImage)
                                .error(defImage)
                                .centerCrop()
                                .into(backdrop);
                        Glide
                                .with(this)
                                .load(OnlineUtils.findDirectoryImage(images, 500, true))
                                .placeholder(defImage)
                                .error(defImage)
                                .centerCrop()
                                .into(albumCover);
                    }
                }
                findViewById(R.id.title_text).setTransitionName(url + title);
                albumName.setTransitionName(url + title);
                ((TextView) findViewById(R.id.title_text)).setText(title);
                albumName.setText(title);
                // The release date is appended after a bullet separator only when it is non-empty.
                if (!TextUtils.isEmpty(released)) {
                    releaseYear.setText(" • " + released);
                }
                if (bean.getContent().getCollection() != null) {
                    // The count shows the collection's total size, not the number of entries
                    // loaded so far.
                    count.setText(String.format(getString(R.string.music_count_size), bean.getContent().getCollection().getSize()));
                }
                ActionsBean actionsBean = bean.getActions();
                setButton(actionsBean);
                // The album actions dialog is rebuilt for every first-page response, using the
                // current title, response, intent image and actions.
                onlineAlbumActionsListDialog = new OnlineAlbumActionsListDialog(this, getDevice(), albumName.getText().toString(),
                        mOnlineRootBean, image, actionsBean, new OnlineAlbumActionsListDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String url, int type) {
                        // The url parameter shadows the field here, so the artist screen opens the
                        // URL given by the dialog; values 100 to 102 play from the first entry
                        // with that value passed as the play type, and any other value is sent as
                        // a button request.
                        switch (type) {
                            default:
                                mPresenter.clickButton(url);
                                mRequestKeyMap.put(url, "clickButton");
                                break;
                            case 100:
                            case 101:
                            case 102:
                                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                                if (list.isEmpty()) {
                                    return;
                                }
                                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(0);
                                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                                if (streams == null || streams.isEmpty()) {
                                    showMessage(entriesBean.getMessage());
                                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                                } else {
                                    AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineAlbumActivity.this, 0, albumUrl, entriesBean, streams, false, type);
                                }
                                break;
                            case 1:
                                Intent artistIntent = new Intent(mContext, OnlineArtistActivity.class);
                                artistIntent.putExtra("url", url);
                                startActivity(artistIntent);
                                break;
                        }
                    }

                    @Override
                    public void onEdit(String text) {

                    }
                });
                List<SelectBean> selectBeans = onlineAlbumActionsListDialog.getSelectBeans();
                // Overrides the visibility setButton gave the menu: it shows only when the dialog
                // has entries and the response flag checked here is false.
                menu.setVisibility(selectBeans.size() > 0 && !mOnlineRootBean.isAmazon() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
        // Entries are appended. The bean is replaced so that the pagination for the next page is
        // used. A page without content is ignored.
        if (bean.getContent() == null) {
            return;
        }
        mOnlineRootBean = bean;
        mEntriesAdapter.addAll(bean.getContent().getEntries());
    }

    /**
     * Stores the actions; with none the adapter hides its header, otherwise the favorite shows
     * only when a collection with a button URL exists and its icon reflects the collection status.
     */
    private void setButton(ActionsBean bean) {
        this.mActions = bean;
        if (bean == null) {
            mEntriesAdapter.hideHeader();
        } else {
            ActionsBean.CollectionBean collection = bean.getCollection();
            bean.getPlaylist();
            favorite.setVisibility(collection == null ? View.GONE : View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
            if (collection != null && collection.getButtonUrl() != null) {
                favorite.setTag(collection.getButtonUrl());
            } else {
                favorite.setVisibility(View.GONE);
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

    /**
     * Counts refused requests since the last resume; the count is shared by all request kinds.
     */
    private int errorCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here allows up to ten more retries each time the screen returns to the
        // foreground.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long followTime, String publicIp, String url) {
        super.onForbidden(followTime, publicIp, url);
        // The refused URL is looked up to find which presenter method sent it; an unknown URL is
        // not retried.
        String key = mRequestKeyMap.get(url);
        errorCount++;
        // The eleventh refusal since resume makes errorCount 11, so no further retries are sent.
        if (errorCount > 10) return;
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(url);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(url);
                    break;
            }
        }
    }

    /**
     * Stores the new state globally, then passes it to the adapter when it holds any item, the
     * header row included.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (mEntriesAdapter.getItemCount() > 0) {
            mEntriesAdapter.setMusicState(musicState);
        }
    }

    /**
     * Opens the actions dialog for one track: type 0 sends a button request, 1 opens the artist, 2
     * opens another album screen given only a URL, so it uses the album defaults, and 100 to 102
     * play this track alone with an empty list URL.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = (entries, img) -> {
        new OnlineTrackActionsListDialog(this, getDevice(), entries.getTitle(),
                img, entries, new OnlineTrackActionsListDialog.OnSelectListener() {
            @Override
            public void onSelected(String u, int type) {
                switch (type) {
                    case 0:
                        mPresenter.clickButton(u);
                        mRequestKeyMap.put(u, "clickButton");
                        break;
                    case 1:
                        Intent artistIntent = new Intent(mContext, OnlineArtistActivity.class);
                        artistIntent.putExtra("url", u);
                        startActivity(artistIntent);
                        break;
                    case 2:
                        Intent albumIntent = new Intent(mContext, OnlineAlbumActivity.class);
                        albumIntent.putExtra("url", u);
                        startActivity(albumIntent);
                        break;
                    case 100:
                    case 101:
                    case 102:
                        List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entries.getStreams();
                        if (streams == null || streams.isEmpty()) {
                            showMessage(entries.getMessage());
                            ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                        } else {
                            AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineAlbumActivity.this, 0, "", entries, streams,
                                    false, type);
                        }
                        break;
                }
            }

            @Override
            public void onEdit(String text) {

            }
        }).show();
    };

    /**
     * The header takes adapter position 0, so a click there is ignored and other positions move
     * down by one, for example adapter position 5 reads list index 4.
     */
    BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean> onItemClickListener = (view, list, position) -> {
        if (mEntriesAdapter.isHasHeader()) {
            if (position == 0) {
                return;
            } else {
                position = position - 1;
            }
        }
        OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
        // Directories open the directory screen only when they have a URL; albums and playlists
        // open through the base class helper with an image from the entry's images at size 500.
        if (entriesBean.isDirectory()) {
            String u = entriesBean.getUrl();
            if (!TextUtils.isEmpty(u)) {
                Intent directoryIntent = new Intent(mContext, OnlineDirectoryActivity.class);
                directoryIntent.putExtra("title", entriesBean.getTitle());
                directoryIntent.putExtra("label", "into");
                directoryIntent.putExtra("url", u);
                startActivity(directoryIntent);
            }
        } else {
            if (entriesBean.isAlbum() || entriesBean.isPlaylist()) {
                startOnlineAlbumActivity(entriesBean.getUrl(), OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent artistIntent = new Intent(mContext, OnlineArtistActivity.class);
                artistIntent.putExtra("url", entriesBean.getUrl());
                artistIntent.putExtra("image", OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true));
                startActivity(artistIntent);
            } else if (entriesBean.isTrack()) {
                // Tracks play through the mix player or as a list starting at page position / 20 +
                // 1 with mode value -1, as the play buttons do.
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.msg_current_music_cannot_be_played));
                } else {
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(OnlineAlbumActivity.this, position / 20 + 1,
                                albumUrl, entriesBean, streams, -1, false);
                    }
                }
            }
        }
    };

    /**
     * Actions from the last setButton call, null when the response had none.
     */
    private ActionsBean mActions;

    /**
     * Built by onGetAlbum and null until the first response with content arrives.
     */
    private OnlineAlbumActionsListDialog onlineAlbumActionsListDialog;
    private OnlineRootBean.ContentBean.SortBean sortBean;

    /**
     * Summed vertical scroll in pixels and the lazily measured fade distance used by the scroll
     * listener.
     */
    private int mDistanceY;
    private int toolbarHeight;//监听滚动专用

    /**
     * Loads the next page when the last loaded row first attaches: with collection size 50 and 20
     * entries loaded, total is 20, and a row tagged 19 matches 20 - 1 and calls loadMore.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                // Only a row with a higher tag than any seen so far can trigger paging, so
                // scrolling back and forth does not repeat a request.
                if (focusPosition < position) {
                    focusPosition = position;
                    if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                        int total = mEntriesAdapter.getItemCount();
                        if (mEntriesAdapter.isHasHeader()) {
                            total -= 1;
                        }
                        // Once every entry of the collection is loaded, the count equals the size
                        // and no more pages are requested.
                        if (mOnlineRootBean.getContent().getCollection().getSize() == total) {
                            return;
                        }
                        if (view.getTag() != null) {
                            if (--total == position) {
                                loadMore();
                            }
                        }

                    }
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };
    /**
     * Highest row tag seen since the last first-page response; onGetAlbum resets it to 0.
     */
    private double focusPosition = 0;

    /**
     * These three live in the activity's toolbar, not in the header.
     */
    ImageView favorite, menu, sort;

    /**
     * Empty view shown when there is no URL or the response has no content.
     */
    View noData;
    LinearLayout playAddLayout;
}
