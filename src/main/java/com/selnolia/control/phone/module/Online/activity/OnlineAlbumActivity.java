/*
 * Shows one album or playlist fetched by URL: a header with cover, backdrop or cover video, title,
 * year, track count and action buttons, above a paged track list. initData sends the first request
 * through the presenter, and the contract callbacks onGetAlbum, onGetMoreAlbum and onButtonSuccess
 * fill the adapter and the header. Each request URL is stored in mRequestKeyMap with its kind, so
 * onForbidden can send it again. Further pages load when the last loaded row is attached, using
 * the pagination of the newest response kept in mOnlineRootBean. Rows and the play-all and shuffle
 * buttons start playback through OnlinePlayUtils, while the favourite, menu and row dialogs send
 * button URLs back through the presenter.
 */
package com.selnolia.control.phone.module.Online.activity;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.widget.dialog.online.PlaylistSelectDialog;
import com.selnolia.control.phone.widget.dialog.online.ActionsDialog;
import com.selnolia.control.phone.widget.dialog.online.EntryActionDialog;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.module.Online.utils.MySurfaceView;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.Online.utils.OnlinePlayUtils;
import com.selnolia.control.phone.module.Online.utils.RoundedOutlineProvider;
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

public class OnlineAlbumActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel>
        implements OnlineAlbumContract {
    /**
     * Placeholder and error drawable for every Glide load on this screen, chosen in initData from
     * isAlbum.
     */
    private int defImage;
    /**
     * Taken from the isAlbum extra and true when it is absent; it selects the header layout, the
     * default cover and which view carries the shared transition name.
     */
    private boolean isAlbum;
    private String title;
    private String url;
    private String mImage;
    private String transitionName;
    /**
     * Holds the same value as url; passed to OnlinePlayUtils as the source URL when playing from
     * this list.
     */
    private String albumUrl;
    /**
     * Newest response; onGetMoreAlbum replaces it, so its pagination points past the last loaded
     * page and its isMix flag picks the play path.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * URL of the album response itself; onButtonSuccess compares a button's context URL with it to
     * choose between updating the header buttons and updating one track row.
     */
    private String mAlbumBeanUrl;

    private OnlineEntriesAdapter mEntriesAdapter;

    @BindView(R.id.track_list)
    RecyclerView trackList;
    /**
     * Unlike trackList these are not bound by annotation; initView looks them up, most from the
     * inflated header and favorite, menu and notData from the activity layout.
     */
    LinearLayout playAll;
    LinearLayout shufflePlayAll;
    LinearLayout playAddLayout;
    TextView albumName;
    RoundedImageView albumCover;
    View notData;
    TextView releaseYear;
    TextView count;
    private ImageView backdrop;
    ImageView favorite;
    ImageView menu;
    /**
     * Inflated once and added to the adapter as its first row, so adapter positions are one higher
     * than entry indexes while it is present.
     */
    private View header;
    /**
     * Scroll distance over which the toolbar fades in; stays 0 until the first scroll event
     * measures it.
     */
    private int toolbarHeight;
    /**
     * Running sum of the vertical scroll deltas the list has reported.
     */
    private int mDistanceY;
    /**
     * Created with the activity on the main thread, so the runnables posted to it change views on
     * that thread.
     */
    private Handler mHandler = new Handler();
    private MySurfaceView backdrop_video;
    private MySurfaceView albumCover_video;
    /**
     * Actions of the album response, handed to the ActionsDialog opened from the menu; null until
     * setButton runs.
     */
    private ActionsBean mActions;

    @Override
    protected void initData() {
        // Reads the launch extras; title, url, image and transitionName are null when the caller
        // did not set them.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mImage = getIntent().getStringExtra("image");
        isAlbum = getIntent().getBooleanExtra("isAlbum", true);
        transitionName = getIntent().getStringExtra("transitionName");
        albumUrl = url;
        Log.i("lgh","专辑歌曲列表Url:"+albumUrl);
        // First page request; the URL is also stored with the kind "getAlbum" so a forbidden reply
        // can repeat it.
        mPresenter.getAlbum(url);
        mRequestKeyMap.put(url, "getAlbum");
        if (isAlbum) {
            defImage = R.drawable.default_album_cover;
        } else {
            defImage = R.drawable.default_playlist_cover;
        }
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model so its callbacks reach the contract methods
        // here, and resets MusicManager for the device from getDevice().
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_album;
    }

    @Override
    public void initView() {
        // Holds the shared-element transition until the cover has an image; the Glide listener and
        // the delayed runnable below both call startPostponedEnterTransition.
        postponeEnterTransition();
        // The url plus title name is given again to albumName in onGetAlbum, so toolbar title and
        // header name share one transition name.
        findViewById(R.id.title).setTransitionName(url + title);
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        trackList.setLayoutManager(layout);
        // Album and playlist use different header layouts; the null checks keep a single header if
        // this runs again.
        if (isAlbum) {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.header_album, null, false);
            }
        } else {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.header_playlist, null, false);
            }
        }
        // Stays hidden until onGetAlbum receives content.
        header.setVisibility(View.GONE);
        albumName = header.findViewById(R.id.album_name);
        albumCover = header.findViewById(R.id.album_cover);
        releaseYear = header.findViewById(R.id.release_year);
        count = header.findViewById(R.id.count);
        backdrop = header.findViewById(R.id.backdrop);
        playAll = header.findViewById(R.id.play_all);
        favorite = findViewById(R.id.favorite);
        menu = findViewById(R.id.menu);
        notData = findViewById(R.id.not_data);
        albumCover_video = header.findViewById(R.id.albumCover_video);
        backdrop_video = header.findViewById(R.id.backdrop_video);
        // Clips the cover video with a rounded outline of radius 10; the listener shows it only
        // while it is playing.
        albumCover_video.setOutlineProvider(new RoundedOutlineProvider(10));
        albumCover_video.setClipToOutline(true);
        albumCover_video.setOnPlayStartListener(new MySurfaceView.OnPlayStartListener() {
            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                albumCover_video.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }
        });
        shufflePlayAll = header.findViewById(R.id.shuffle_play_all);
        playAddLayout = header.findViewById(R.id.ll_album_play_add);
        albumName.setSelected(true);
        // The shared element is the cover for albums and the backdrop for playlists.
        if (isAlbum) {
            albumCover.setTransitionName(transitionName);
        } else {
            backdrop.setTransitionName(transitionName);
        }
        mEntriesAdapter = new OnlineEntriesAdapter();
        // Added before the adapter is attached, so position 0 of the list is the header.
        mEntriesAdapter.addHeader(header);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        trackList.setAdapter(mEntriesAdapter);
        // This listener drives paging; see onChildAttachStateChangeListener.
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);

        // The 3 second timeout keeps a slow cover from holding the postponed transition for long.
        Glide.with(this).load(mImage).timeout(3000).placeholder(defImage).error(defImage).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Posted so the transition starts after Glide has put the drawable into the view;
                // returning false lets Glide set the resource itself.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPostponedEnterTransition();
                    }
                });
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the error drawable is shown and the transition is still started.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPostponedEnterTransition();
                    }
                });
                return false;
            }
        }).into(albumCover);
        // Fallback that starts the transition after 500 ms even when Glide has not answered by
        // then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
            }
        }, 500);
        // The backdrop shows the intent image, center-cropped, until onGetAlbum loads the response
        // image.
        Glide.with(this).load(mImage).placeholder(defImage).error(defImage).centerCrop().into(backdrop);
        playAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play all starts from the first entry: a mix hands over the whole pagination, any
                // other list plays from the album URL with shuffle off.
                if (mEntriesAdapter.getList().isEmpty()) {
                    return;
                }
                OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(0);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (mOnlineRootBean.isMix()) {
                        OnlinePlayUtils.playMix(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour());
                    } else {
                        OnlinePlayUtils.playFromUrl(albumUrl, entriesBean, streams, false);
                    }
                    toast(R.string.start_play);
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.no_stream));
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
                // Picks a random start index in 0 to size minus 1; a non-mix list then plays from
                // that index's page with shuffle on.
                int i = new Random().nextInt(list.size());
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(i);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (mOnlineRootBean.isMix()) {
                        OnlinePlayUtils.playMix(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour());
                    } else {
                        // Turns the index into a 1-based page of 20 entries: index 45 gives 45 /
                        // 20 + 1 = 3.
                        int page = i / 20 + 1;
                        OnlinePlayUtils.playFromPage(page, albumUrl, entriesBean, streams, true);
                    }
                    toast(R.string.start_play);
                } else {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.no_stream));
                }
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the collection button URL set in setButton; the kind is recorded
                // so a forbidden reply resends it.
                String url = (String) v.getTag();
                mPresenter.clickButton(url);
                mRequestKeyMap.put(url, "clickButton");
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current toolbar title, the response, the cover URL and the
                // stored actions; a chosen action URL is sent just like the favourite button.
                ActionsDialog actionsDialog = new ActionsDialog(OnlineAlbumActivity.this, ((TextView) findViewById(R.id.title)).getText().toString(), mOnlineRootBean, mImage, mActions, new ActionsDialog.OnActionSelectListener() {
                    @Override
                    public void onSelected(String url) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    }
                });
                actionsDialog.show();
            }
        });
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Measured on the first scroll, after layout: albumName's window y minus twice its
                // height, so y 400 and height 50 give 300.
                if (toolbarHeight <= 0) {
                    int[] position = new int[2];
                    albumName.getLocationInWindow(position);
                    toolbarHeight = position[1] - albumName.getHeight() * 2;
                }
                mDistanceY += dy;
                // Below the threshold the title is hidden and toolbar alpha follows the scroll:
                // toolbarHeight 300 and mDistanceY 150 give scale 0.5 and alpha 127.5, cast to
                // 127. RGB 33, 33, 37 equals #212125, so the colour does not jump at the
                // threshold.
                if (mDistanceY <= toolbarHeight) {
                    findViewById(R.id.title).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = (255 * scale);
                    findViewById(R.id.toolbar).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    // Past the threshold the toolbar is opaque and the title is shown.
                    findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title).setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void loadMore() {
        // Requests the next URL of the current pagination and records it; nothing is sent when the
        // response had no pagination.
        OnlineRootBean.ContentBean.PaginationBean paginationBean = mOnlineRootBean.getContent().getPagination();
        if (paginationBean != null) {
            String next = paginationBean.getNext();
            mPresenter.getMoreAlbum(next);
            mRequestKeyMap.put(next, "getMoreAlbum");
        }
    }

    /**
     * Shows the favourite and menu buttons from the response actions and keeps them for the menu
     * dialog; null actions hide the header row instead.
     */
    private void setButton(ActionsBean actions) {
        mActions = actions;
        if (actions != null) {
            ActionsBean.CollectionBean collection = actions.getCollection();
            ActionsBean.CollectionBean.OnlinePlaylistBean playlist = actions.getPlaylist();
            // Collection controls the favourite and playlist controls the menu; the favourite is
            // also hidden when the collection has no button URL, since its click sends that tag.
            favorite.setVisibility(collection == null ? View.GONE : View.VISIBLE);
            menu.setVisibility(playlist == null ? View.GONE : View.VISIBLE);
            if (collection != null && collection.getButtonUrl() != null) {
                favorite.setTag(collection.getButtonUrl());
            } else {
                favorite.setVisibility(View.GONE);
            }
            // Filled icon when the collection status is true, outline icon otherwise or with no
            // collection.
            if (collection != null && collection.isStatus()) {
                favorite.setImageResource(R.drawable.ic_favorite);
            } else {
                favorite.setImageResource(R.drawable.ic_favorite_border);
            }
        } else {
            mEntriesAdapter.hideHeader();
        }
    }

    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        showMessage(bean);
        // An id containing "redirect" is handed to MusicManager as a web URL to play, and nothing
        // on screen changes.
        if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else {
            // Without content the header is hidden only while no entries are shown, and the empty
            // view appears.
            if (bean.getContent() == null) {
                if (header != null && mEntriesAdapter.getList().size() == 0) {
                    header.setVisibility(View.GONE);
                }
                if (notData != null) {
                    notData.setVisibility(View.VISIBLE);
                }
            } else {
                if (header != null) {
                    header.setVisibility(View.VISIBLE);
                }
                // Stored before the entries are set, since the load-more, play and button handlers
                // read pagination, isMix and this URL.
                mOnlineRootBean = bean;
                mAlbumBeanUrl = bean.getUrl();
                mEntriesAdapter.setList(bean.getContent().getEntries());
                String title = bean.getTitle();
                String artist = bean.getArtist();
                String description = bean.getDescription();
                String year = bean.getReleased();
                String duration = bean.getDuration();
                List images = bean.getImages();

                // With a video the cover video gets its path after 500 ms and appears through the
                // play listener; otherwise it is hidden and the response image at size 500
                // replaces the intent image in backdrop and cover.
                String videoPath = OnlineImageUtils.getVideoPath(images);
                if (videoPath != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            albumCover_video.setDataPath(videoPath);
                        }
                    }, 500);

                } else {
                    albumCover_video.setVisibility(View.GONE);
                    Glide.with(this).load(OnlineImageUtils.getImageUrl(images, 500, true)).placeholder(defImage).error(defImage).centerCrop().into(backdrop);
                    Glide.with(this).load(OnlineImageUtils.getImageUrl(images, 500, true)).placeholder(defImage).error(defImage).centerCrop().into(albumCover);
                }

                // Transition names and texts switch to the response title.
                findViewById(R.id.title).setTransitionName(url + title);
                albumName.setTransitionName(url + title);
                ((TextView) findViewById(R.id.title)).setText(title);
                albumName.setText(title);
                // An empty year leaves the release text as it was; otherwise it is shown after a
                // bullet.
                if (!TextUtils.isEmpty(year)) {
                    releaseYear.setText(" • " + year);
                }
                // The collection size shown here is also the total that paging compares the loaded
                // count against.
                if (bean.getContent().getCollection() != null) {
                    count.setText(String.format(getString(R.string.online_song_count), bean.getContent().getCollection().getSize()));
                }
                // Runs last so the header buttons match this response.
                setButton(bean.getActions());
            }
        }
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
        // Replaced so the next loadMore follows this page's pagination; new entries are appended
        // after the loaded ones.
        mOnlineRootBean = bean;
        mEntriesAdapter.addAll(bean.getContent().getEntries());
    }

    @Override
    public void onButtonSuccess(final OnlineAlbumButtonBean bean) {
        showMessage(bean);
        // An id containing "playlist-selection" opens a chooser built from its fields, and the
        // choice is sent back as a new button request.
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            PlaylistSelectDialog playlistSelectDialog = new PlaylistSelectDialog(this, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onEdit(String name) {
                    // A new playlist name is URI-encoded into a title query, so "My Mix" becomes
                    // "?title=My%20Mix"; an existing playlist id is appended as it is.
                    String url = bean.getUrl() + "?title=" + Uri.encode(name);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String id) {
                    String url = bean.getUrl() + "?playlist=" + id;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            });
            playlistSelectDialog.show();
        } else {
            // Other replies are completed actions: subscribers get an "updateOnlineData" event,
            // then the header or the track row matching the context URL is refreshed.
            EventBus.getDefault().post(new AnyEventType("updateOnlineData"));
            ActionsBean actions = bean.getContext().getActions();
            if (bean.getContext().getUrl().equals(mAlbumBeanUrl)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actions);
            }
        }
    }

    private int errorCount = 0;

    // Retries the forbidden request by its kind, at most 10 times until the next resume
    @Override
    public void onForbidden(long code, String body, String requestKey) {
        // The base class handles the reply first.
        super.onForbidden(code, body, requestKey);
        String type = mRequestKeyMap.get(requestKey);
        // One counter covers every request kind; requestKey is the URL stored when the request was
        // sent, and a key with no recorded kind uses up a retry without being resent.
        errorCount++;
        if (errorCount > 10) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "clickButton":
                    mPresenter.clickButton(requestKey);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(requestKey);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(requestKey);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restores the full retry budget.
        errorCount = 0;
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // State changes reach the adapter only once it has rows.
        if (mEntriesAdapter.getItemCount() > 0) {
            mEntriesAdapter.setMusicState(state);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onGetHomeDirectoryContent(int index, OnlineRootBean bean) {}

    /**
     * Highest row position seen attaching; only a higher one runs the paging check, so scrolling
     * back up does not request again.
     */
    private double focusPosition = 0.0;
    // Loads the next page once the last loaded entry is attached
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The row's tag is read as an int position. Paging runs when the collection size
            // differs from the loaded count and the attached row is the last entry: size 57 with
            // 41 items including the header gives 40, so row 39 calls loadMore.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                if (focusPosition < position) {
                    focusPosition = (double) position;
                    // Without content or collection there is no total, so nothing more is loaded.
                    if (mOnlineRootBean.getContent() == null || mOnlineRootBean.getContent().getCollection() == null) {

                    } else {
                        int itemCount = mEntriesAdapter.getItemCount();
                        if (mEntriesAdapter.isHasHeader()) {
                            itemCount--;
                        }
                        if (mOnlineRootBean.getContent().getCollection().getSize() != itemCount) {
                            if (view.getTag() != null && (int) view.getTag() == itemCount - 1) {
                                loadMore();

                            }
                        }
                    }
                }
            }

        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    /**
     * A row menu opens EntryActionDialog: type 0 sends the button URL, any other type opens the
     * artist page for that URL.
     */
    OnlineEntriesAdapter.MenuClickListener onMenuClickListener = new OnlineEntriesAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean bean, String imageUrl) {
            EntryActionDialog dialog = new EntryActionDialog(OnlineAlbumActivity.this, bean.getTitle(), imageUrl, bean, new EntryActionDialog.EntryActionListener() {
                @Override
                public void onSelected(String url, int type) {
                    if (type == 0) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            });
            dialog.show();
        }
    };
    /**
     * Row 0 is the header and is ignored; with a header the position is lowered by one to index
     * the data list.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> data, int position) {
            int offset = 0;
            if (mEntriesAdapter.isHasHeader()) {
                if (position == 0) {
                    return;
                }
                offset = 1;
            }
            position = position - offset;
            OnlineRootBean.ContentBean.EntriesBean bean = data.get(position);
            // Checks run in order directory, album or playlist, artist, track, and the first match
            // decides.
            if (bean.isDirectory()) {
                String url = bean.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("label", "into");
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (bean.isAlbum() || bean.isPlaylist()) {
                startOnlineAlbumActivity(bean.getUrl(), OnlineImageUtils.getImageUrl(bean.getImages(), 500, true));
            } else if (bean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("image", OnlineImageUtils.getImageUrl(bean.getImages(), 500, true));
                startActivity(intent);
            } else if (bean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = bean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (mOnlineRootBean.isMix()) {
                        OnlinePlayUtils.playMix(mOnlineRootBean.getContent().getPagination(), bean, mOnlineRootBean.getBehaviour());
                    } else {
                        // Page comes from the 0-based entry index, as in shuffle, but with shuffle
                        // off.
                        OnlinePlayUtils.playFromPage(position / 20 + 1, albumUrl, bean, streams, false);
                    }
                    toast(R.string.start_play);
                } else {
                    showMessage(bean.getMessage());
                    ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.no_stream));
                }
            }
        }
    };


}
