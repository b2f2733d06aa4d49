/*
 * Shows one album or playlist as a scrolling list of entries under a header with cover art, title,
 * counts and play, shuffle, favourite, sort and menu buttons. initData reads the intent extras and
 * asks the presenter for the first page. onGetAlbum, onGetMoreAlbum and onButtonSuccess then fill
 * the adapter, header and buttons. Attaching the last loaded row calls loadMore, which follows the
 * pagination link of the newest page. Every request URL is recorded in mRequestKeyMap with the
 * name of the presenter call, so onForbidden can replay the same call. Playback goes to
 * AirAbleOnlinePlayTool in either mix or list mode.
 */
package com.selnolia.control.old.phone.module.Online.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.bean.AnyEventType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.old.phone.module.Online.dialog.BottomMusicSortDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAlbumActionsListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.old.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.old.phone.module.Online.utils.AirAbleOnlinePlayTool;
import com.selnolia.control.old.phone.module.Online.utils.MySurfaceView;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.TextureVideoViewOutlineProvider;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class OnlineAlbumActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {

    /**
     * Title from the intent; used as the toolbar text until a response supplies its own title.
     */
    private String title;
    /**
     * URL of the current listing request; a sort choice replaces it, so it can differ from
     * albumUrl.
     */
    private String url;
    /**
     * Image URL from the intent; when it is empty, onGetAlbum loads cover and backdrop from the
     * response images instead.
     */
    private String mImage;
    /**
     * Chooses between the album and playlist header layouts and default images; the intent default
     * is true.
     */
    private boolean isAlbum;

    /**
     * Shared-element name from the caller, put on the cover for albums and on the backdrop for
     * playlists.
     */
    private String transitionName;
    private int defImage;
    /**
     * Main-thread handler for the transition fallback, the Glide callbacks and the delayed video
     * start.
     */
    private Handler mHandler = new Handler();
    /**
     * Built again on every onGetAlbum; stays null until the first response, so the menu button
     * does nothing before then.
     */
    private OnlineAlbumActionsListDialog onlineAlbumActionsListDialog;
    /**
     * Newest response that had content, either the first page or the latest extra page;
     * pagination, mix mode and the collection size are read from it.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * URL of the listing that onGetAlbum last accepted; onButtonSuccess compares against it to
     * tell album buttons from track buttons.
     */
    private String mAlbumBeanUrl;
    private OnlineEntriesAdapter mEntriesAdapter;
    /**
     * Inflated once and added to the adapter as its first row, so adapter positions are shifted by
     * one while it is present.
     */
    private View header;
    RoundedImageView albumCover;
    TextView albumName;
    LinearLayout playAddLayout;
    TextView releaseYear;
    TextView count;
    LinearLayout playAll;
    ImageView favorite;
    ImageView menu;
    ImageView sort;
    View notData;
    /**
     * Sort options from the last response with content; a response without content keeps the
     * earlier value.
     */
    private OnlineRootBean.ContentBean.SortBean sortBean;
    private MySurfaceView albumCover_video;
    private MySurfaceView backdrop_video;
    LinearLayout shufflePlayAll;
    @BindView(R.id.trackList)
    RecyclerView trackList;
    private ActionsBean mActions;
    private ImageView backdrop;
    /**
     * Scroll distance at which the title bar becomes fully opaque; zero until the first scroll
     * event measures it.
     */
    private int toolbarHeight;
    /**
     * Running sum of every vertical scroll delta since the activity started.
     */
    private int mDistanceY;
    /**
     * Initial listing URL. It is never changed by sorting and is what list playback receives.
     */
    private String albumUrl;
    /**
     * Counts forbidden replies across all request kinds; reset only in onResume.
     */
    private int errorCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_album;
    }

    @Override
    protected void initData() {
        // Reads each extra separately; url may be missing, which is handled below.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mImage = getIntent().getStringExtra("image");
        isAlbum = getIntent().getBooleanExtra("isAlbum", true);
        transitionName = getIntent().getStringExtra("transitionName");
        albumUrl = url;
        Log.i("lgh", "专辑歌曲列表Url:" + albumUrl);
        if (isAlbum) {
            defImage = R.drawable.old_app_img_album_bg;
        } else {
            defImage = R.drawable.old_app_img_playlist_bg;
        }

        // With no URL nothing is requested and only the empty reminder is shown.
        if (null == url || url.isEmpty()) {
            findViewById(R.id.empty_reminds).setVisibility(View.VISIBLE);
        } else {
            mPresenter.getAlbum(url);
            // Recording the key after the request lets onForbidden replay it as getAlbum if the
            // server refuses it.
            mRequestKeyMap.put(url, "getAlbum");
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Resets MusicManager for the device returned by getDevice, right after wiring the
        // presenter to this view and model.
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        // Holds the enter transition until the cover image is ready; the Glide listener and the
        // 500 ms post below both release it.
        postponeEnterTransition();
        findViewById(R.id.title_text).setTransitionName(this.url + title);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(linearLayoutManager);
        // The album and playlist headers use different layouts but must share the view ids looked
        // up below.
        if (isAlbum) {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.old_app_activity_online_album_header, null, false);
            }
        } else {
            if (header == null) {
                header = LayoutInflater.from(this).inflate(R.layout.old_app_activity_online_playlist_header, null, false);
            }
        }

        // Kept hidden until onGetAlbum receives content.
        header.setVisibility(View.GONE);
        albumName = header.findViewById(R.id.albumName);
        albumCover = header.findViewById(R.id.albumCover);
        releaseYear = header.findViewById(R.id.releaseYear);
        count = header.findViewById(R.id.count);
        backdrop = header.findViewById(R.id.backdrop);
        playAll = header.findViewById(R.id.playAll);
        // favorite, menu, sort and no_data belong to the activity layout, not the header.
        favorite = findViewById(R.id.favorite);
        menu = findViewById(R.id.menu);
        sort = findViewById(R.id.sort);
        notData = findViewById(R.id.no_data);
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sortBean is set only by onGetAlbum, so taps before the first response with sort
                // data are ignored.
                if (sortBean != null) {
                    new BottomMusicSortDialog(getApplicationContext(), sortBean, new BottomMusicSortDialog.OnSortConfirmListener() {
                        @Override
                        public void onSortConfirm(String url) {

                            // Only the request URL changes; albumUrl keeps the original, and the
                            // reply goes through onGetAlbum, which replaces the list and resets
                            // focusPosition.
                            OnlineAlbumActivity.this.url = url;
                            mPresenter.getAlbum(url);
                            mRequestKeyMap.put(url, "getAlbum");
                        }
                    }).showAsDropDown(sort);
                }
            }
        });

        albumCover_video = header.findViewById(R.id.albumCover_video);
        backdrop_video = header.findViewById(R.id.backdrop_video);
        // Clips the cover video to a rounded outline built with 10, so it matches the rounded
        // cover image.
        albumCover_video.setOutlineProvider(new TextureVideoViewOutlineProvider(10));
        albumCover_video.setClipToOutline(true);

        albumCover_video.setOnPlayStartListener(new MySurfaceView.OnPlayStartListener() {
            @Override
            public void onPlay(boolean start) {
                // The video view is shown only while playback has started and hidden otherwise, so
                // the still cover stays visible beneath it.
                if (start) {
                    albumCover_video.setVisibility(View.VISIBLE);
                } else {
                    albumCover_video.setVisibility(View.GONE);
                }
            }
        });

        shufflePlayAll = header.findViewById(R.id.shufflePlayAll);
        playAddLayout = header.findViewById(R.id.playAddLayout);

        // Selecting the TextView lets marquee scrolling run for a long title, if the layout
        // enables it.
        albumName.setSelected(true);
        // The caller's shared element is the cover for albums and the backdrop for playlists.
        if (isAlbum) {
            albumCover.setTransitionName(transitionName);
        } else {
            backdrop.setTransitionName(transitionName);
        }

        mEntriesAdapter = new OnlineEntriesAdapter();
        mEntriesAdapter.addHeader(header);
        // Item and menu clicks go to the listeners defined as fields further down.
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        trackList.addItemDecoration(new ListItemDecoration(this, 1, 20, R.color.old_app_gray_indicator));
        trackList.setAdapter(mEntriesAdapter);
        // Attach events drive paging through onChildAttachStateChangeListener.
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);


        // Loads the cover with a 3 s timeout so that a slow image server cannot hold the postponed
        // transition for long.
        Glide.with(this).load(mImage)
                .timeout(3000)
                .placeholder(defImage)
                .error(defImage).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Posting to the handler starts the transition outside the Glide callback;
                // returning false lets Glide still show the error image.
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
                // Returning false lets Glide set the loaded drawable on albumCover itself.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPostponedEnterTransition();
                    }
                });
                return false;
            }
        }).into(albumCover);
        // Fallback that starts the transition after 500 ms even if Glide has not yet reported
        // success or failure.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPostponedEnterTransition();
            }
        },500);
        // The backdrop shows the same image, cropped to fill its view.
        Glide.with(this).load(mImage)
                .placeholder(defImage)
                .error(defImage)
                .centerCrop()
                .into(backdrop);

        playAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only the first loaded entry; the header is not part of getList.
                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                if (list.isEmpty()) return;
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(0);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Mix listings are handed over with the pagination, behaviour and message of
                    // the current root bean. Other listings are handed over with the original
                    // albumUrl, shuffle off.
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    }else {
                        AirAbleOnlinePlayTool.playAirAbleMusicList(albumUrl, entriesBean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                } else {
                    // An entry without streams cannot be played; its message is shown and a Deezer
                    // entry gets a different toast text.
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            }
        });
        shufflePlayAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<OnlineRootBean.ContentBean.EntriesBean> list = mEntriesAdapter.getList();
                Random random = new Random();
                // The random index covers only the entries loaded so far, not the whole
                // collection.
                if (list.isEmpty()) return;
                int nextInt = random.nextInt(list.size());
                OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(nextInt);
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    }else {
                        // The first argument comes from the index: for index 45 it is 45 / 20 + 1
                        // = 3. Shuffle is passed as true.
                        AirAbleOnlinePlayTool.playAirAbleMusicList(nextInt / 20 + 1, albumUrl, entriesBean, streams, true);
                    }
                    toast(R.string.old_app_operate_success);
                } else {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            }
        });
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the collection button URL that setButton stores; the call is
                // recorded for replay in onForbidden.
                String url = (String) v.getTag();
                mPresenter.clickButton(url);
                mRequestKeyMap.put(url, "clickButton");
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlineAlbumActionsListDialog != null) {
                    onlineAlbumActionsListDialog.show();
                }
            }
        });

        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Measured lazily on the first scroll event: if albumName sits at window y 600 and
                // is 50 px tall, the threshold becomes 600 - 100 = 500.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    albumName.getLocationInWindow(location);
                    toolbarHeight = location[1] - (albumName.getHeight() * 2);
                }
                mDistanceY += dy;
                // Below the threshold the title is hidden and the bar fades in: with threshold 400
                // and distance 100, alpha is 100 / 400 * 255 = 63.75, cast to 63.
                if (mDistanceY <= toolbarHeight) {
                    findViewById(R.id.title_text).setVisibility(View.GONE);
                    float v = ((float) mDistanceY / toolbarHeight) * 255;
                    findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) v, 33, 33, 37));
                } else {
                    // Past the threshold the bar is fully opaque in the same colour and the
                    // toolbar title is shown.
                    findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the page named by the newest root bean's pagination link; a response without
     * pagination stops paging.
     */
    private void loadMore() {
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();
            mPresenter.getMoreAlbum(next);

            // Recorded so a forbidden reply to this request is retried as getMoreAlbum.
            mRequestKeyMap.put(next, "getMoreAlbum");
        }
    }

    /**
     * The view tag is treated as a 0-based entry index. focusPosition only grows until onGetAlbum
     * resets it for a new list, so each position can trigger a load at most once per list.
     */
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Rows without a tag, such as the header, are ignored.
            if (view.getTag() != null) {
                int position = (int) view.getTag();
                if (focusPosition < position) {
                    focusPosition = position;
                    if (mOnlineRootBean.getContent() != null) {
                        if (mOnlineRootBean.getContent().getCollection() != null) {
                            // Adapter count minus the header gives the number of loaded entries.
                            int totalItemCount = mEntriesAdapter.getItemCount();
                            if (mEntriesAdapter.isHasHeader()) {
                                totalItemCount -= 1;
                            }
                            // everything already loaded
                            if (mOnlineRootBean.getContent().getCollection().getSize() == totalItemCount) {
                            } else {
                                if (view.getTag() != null) {
                                    // Loads more only when the attached row is the last loaded
                                    // entry: with 20 entries of a 50 item collection, row 19
                                    // triggers loadMore.
                                    if (--totalItemCount == position) {
                                        loadMore();
                                    }
                                }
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
     * Highest entry index seen attached since the last list reset; starting at 0 means the first
     * row never passes the check.
     */
    private double focusPosition = 0;



    BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View ui, List<OnlineRootBean.ContentBean.EntriesBean> list, int pos) {
            // Position 0 is the header row, so it is ignored and the other positions are shifted
            // down to entry indexes.
            if (mEntriesAdapter.isHasHeader()) {
                if (pos == 0) return;
                pos = pos - 1;
            }
            int itemPosition = pos;
            OnlineRootBean.ContentBean.EntriesBean bean = list.get(itemPosition);
            // Directories open OnlineDirectoryActivity with the label "into"; a directory without
            // a URL does nothing.
            if (bean.isDirectory()) {
                String url = bean.getUrl();
                if (TextUtils.isEmpty(url)) return;
                Intent intent = new Intent(mContext, OnlineDirectoryActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("label", "into");
                intent.putExtra("url", url);
                startActivity(intent);
            } else if (bean.isAlbum() || bean.isPlaylist()) {
                // Albums and playlists open a new instance of this screen with a 500 px directory
                // image.
                startOnlineAlbumActivity(bean.getUrl(), OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
            } else if (bean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("image", OnlineUtils.findDirectoryImage(bean.getImages(), 500, true));
                startActivity(intent);
            } else if (bean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = bean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    if (mOnlineRootBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(mOnlineRootBean.getContent().getPagination(), bean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    }else {
                        // Same arithmetic as shuffle: entry index 19 gives 1 and index 20 gives 2;
                        // playback is not shuffled.
                        AirAbleOnlinePlayTool.playAirAbleMusicList(itemPosition / 20 + 1, albumUrl, bean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                } else {
                    showMessage(bean.getMessage());
                    if (bean.isDeezer()) {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(OnlineAlbumActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            }
        }
    };

    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String mImage) {
            // One dialog is built per tap for the chosen entry, using the image the adapter
            // supplies.
            OnlineTrackActionsListDialog onlineTrackActionsListDialog = new OnlineTrackActionsListDialog(OnlineAlbumActivity.this, entriesBean.getTitle(), mImage, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int type) {
                    // Type 0 is a button URL sent to the presenter; every other type opens the
                    // artist screen for the URL.
                    if (type == 0) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    } else {
                        Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }

                @Override
                public void onEdit(String str) {

                }
            });
            onlineTrackActionsListDialog.show();
        }
    };

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean bean) {
        // A button reply of the playlist-selection kind opens a picker; any other reply updates
        // the state of a button.
        showMessage(bean);
        if (bean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            new OnlineAddToSongListDialog(this, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    // A new playlist title is URL-encoded before it is appended, so "My Mix"
                    // becomes "?title=My%20Mix".
                    String buttonUrl = bean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(buttonUrl);
                    mRequestKeyMap.put(buttonUrl, "clickButton");
                }

                @Override
                public void onSelected(String playlistId) {
                    // An existing playlist is chosen by its id, which is appended without
                    // encoding.
                    String buttonUrl = bean.getUrl() + "?playlist=" + playlistId;
                    mPresenter.clickButton(buttonUrl);
                    mRequestKeyMap.put(buttonUrl, "clickButton");
                }
            }).show();
        } else {
            // Other screens are told by the event "updateOnlineData" to refresh their online data.
            EventBus.getDefault().post(new AnyEventType("updateOnlineData"));
            ActionsBean actions = bean.getContext().getActions();
            // The reply's context URL picks the target: the listing itself updates the header
            // buttons, any other URL updates the matching track row.
            if (bean.getContext().getUrl().equals(mAlbumBeanUrl)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actions);
            }
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Runs on the UI thread so the view can be changed whatever thread calls showEmpty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.empty_reminds).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        try {
            showMessage(bean);
            // A redirect reply is handed to MusicManager as web music and leaves the screen
            // unchanged.
            if (bean.getId().contains("redirect")) {
                MusicManager.getAsync().playWebMusic(bean.getUrl());
            } else {
                // Keeps the previous sort options when the reply has no content; the sort button
                // is never hidden again once shown.
                sortBean = bean.getContent() != null ? bean.getContent().getSort() : sortBean;
                if (sortBean != null) {
                    sort.setVisibility(View.VISIBLE);
                }
                ActionsBean actionsBean = bean.getActions();
                setButton(actionsBean);
                TextView toolbarTitle = findViewById(R.id.title_text);
                // Built for every reply; with no content it falls back to the last root bean,
                // which can still be null.
                onlineAlbumActionsListDialog = new OnlineAlbumActionsListDialog(this, toolbarTitle.getText().toString(), bean.getContent() != null ? bean : mOnlineRootBean, mImage, actionsBean, new OnlineAlbumActionsListDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String url) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    }

                    @Override
                    public void onEdit(String str) {

                    }
                });
                int selectSize = onlineAlbumActionsListDialog.getSelectBeans().size();
                // This overrides the VISIBLE that setButton sets, so the menu appears only when
                // the dialog has options to select.
                menu.setVisibility(selectSize > 0 ? View.VISIBLE : View.GONE);
                // A reply without content hides the header only if no entries were loaded before,
                // and always shows the no-data view.
                if (bean.getContent() == null) {
                    if (header != null) {
                        if (mEntriesAdapter.getList().size() == 0) {
                            header.setVisibility(View.GONE);
                        }
                    }
                    if (notData != null) {
                        notData.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (header != null) {
                        header.setVisibility(View.VISIBLE);
                    }
                    // Resetting focusPosition lets the rows of the new list trigger paging again,
                    // for example after a sort.
                    mOnlineRootBean = bean;
                    mAlbumBeanUrl = bean.getUrl();
                    focusPosition = 0;
                    mEntriesAdapter.setList(bean.getContent().getEntries());
                    trackList.setVisibility(View.VISIBLE);

                    String title = bean.getTitle();
                    // These getter results are discarded; only title, released and images are used
                    // below.
                    bean.getArtist();
                    bean.getDescription();
                    String released = bean.getReleased();
                    bean.getDuration();

                    List images = bean.getImages();
                    // A video in the image list is started after 500 ms, and the cover video view
                    // shows itself once playback starts.
                    String media = OnlineUtils.findVideo(images);
                    //海报动图
                    if (media != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                albumCover_video.setDataPath(media);
                            }
                        }, 500);
                    } else {
                        albumCover_video.setVisibility(View.GONE);
                        // Response images replace the defaults only when the intent gave no image;
                        // otherwise the intent image loaded in initView stays.
                        if (TextUtils.isEmpty(mImage)) {
                            Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true))
                                    .placeholder(defImage)
                                    .error(defImage)
                                    .centerCrop()
                                    .into(backdrop);
                            Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true))
                                    .placeholder(defImage)
                                    .error(defImage)
                                    .centerCrop()
                                    .into(albumCover);
                        }
                    }
                    // Transition names are rebuilt from the current URL and the response title.
                    findViewById(R.id.title_text).setTransitionName(this.url + title);
                    albumName.setTransitionName(this.url + title);
                    ((TextView) findViewById(R.id.title_text)).setText(title);
                    albumName.setText(title);
                    // An empty released value leaves the year text as it was; a value X is shown
                    // as " • X".
                    if (!TextUtils.isEmpty(released)) {
                        releaseYear.setText(" • " + released);
                    }
                    if (bean.getContent().getCollection() != null) {
                        // The count shows the collection size, not the number of loaded entries.
                        count.setText(String.format(getString(R.string.old_app_music_count_size), bean.getContent().getCollection().getSize()));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the update where it happened and is only printed, so parts of the
            // header may already have changed.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
        // The newest page replaces the root bean, so the next loadMore follows this page's "next"
        // link. A page without content is ignored.
        if (bean.getContent() == null) {
            return;
        }
        mOnlineRootBean = bean;
        // Rows are appended; focusPosition is not reset, so only rows beyond the highest one seen
        // can trigger the next load.
        mEntriesAdapter.addAll(bean.getContent().getEntries());
    }

    private void setButton(ActionsBean mActions) {
        // Stores the actions and shows the favourite button only when a collection with a button
        // URL exists; its icon follows the collection status.
        this.mActions = mActions;
        if (mActions != null) {
            ActionsBean.CollectionBean collection = mActions.getCollection();
            // The playlist value is read but not used.
            mActions.getPlaylist();
            favorite.setVisibility(collection == null ? View.GONE : View.VISIBLE);
            menu.setVisibility(View.VISIBLE);
            if (collection != null && collection.getButtonUrl() != null) {
                favorite.setTag(collection.getButtonUrl());
            } else {
                favorite.setVisibility(View.GONE);
            }
            if (collection != null && collection.isStatus()) {
                favorite.setImageResource(R.drawable.old_app_tid_album_favourite_selected);
            } else {
                favorite.setImageResource(R.drawable.old_app_tid_album_favourite_default);
            }
        } else {
            // Without actions the adapter is asked to hide its header.
            mEntriesAdapter.hideHeader();
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int tag, OnlineRootBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen allows replays of forbidden requests again.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long refreshToken, String ip, String url) {
        super.onForbidden(refreshToken, ip, url);
        // Looks up which presenter call made this URL so the same call can be repeated; an unknown
        // URL is not retried.
        String key = mRequestKeyMap.get(url);
        // stop retrying after more than 10 failures
        if (++errorCount > 10) return;
        if (!TextUtils.isEmpty(key)) {
            // Each case repeats exactly one presenter call; the key stays in the map, so later
            // refusals can repeat it too.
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

    @MusicView
    public void onStateChanged(MusicState state) {
        // The header is counted in the item count, so the state reaches the adapter whenever the
        // header is attached, even with no tracks.
        if (mEntriesAdapter.getItemCount() > 0) {
            mEntriesAdapter.setMusicState(state);
        }
    }
}
