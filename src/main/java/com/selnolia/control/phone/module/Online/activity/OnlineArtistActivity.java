/*
 * Shows an artist page: it reads a URL and an image URL from the launching intent, asks the
 * presenter for the page, then fills a header view and the entry list from the contract callbacks
 * that come back. Each row requests its own directory content when its view attaches, and when the
 * last loaded row attaches the next page is fetched. Buttons such as favorite, the menu and
 * per-entry actions all go through the presenter's clickButton. Every request URL is recorded in
 * mRequestKeyMap with the call that made it, so onForbidden can reissue it. The adapter is
 * attached to the list only in onGetAlbum, after mOnlineRootBean is set, which is what the
 * scroll-end and attach callbacks rely on.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.R;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.view.online.dialog.ActionsDialog;
import com.selnolia.control.phone.view.online.dialog.EntryActionDialog;
import com.selnolia.control.phone.view.online.dialog.PlaylistSelectDialog;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.phone.module.Online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.phone.module.Online.utils.MyListItemDecoration;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.Online.utils.OnlinePlayUtils;
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.config.AnyEventType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术家
 */
public class OnlineArtistActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract {

    /**
     * Image URL passed in the intent; it shows in the header until the page response brings its
     * own images, and it is handed to the actions dialog.
     */
    private String mImage;
    private ImageView backdrop;
    ImageView favorite;
    ImageView info;
    /**
     * Actions last applied by setButton, given to the menu dialog.
     */
    private ActionsBean mActions;
    ImageView menu;
    TextView albumName;
    RoundedImageView albumCover;
    @BindView(R.id.track_list)
    RecyclerView trackList;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    /**
     * Running sum of vertical scroll deltas; it is never reset, so it tracks the offset from the
     * top of the list.
     */
    private int mDistanceY;
    private int toolbarHeight;
    private String url;
    /**
     * Row URLs whose content was already requested, so a row that attaches again is not fetched
     * twice; the list is never cleared.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Most recent page received; onGetMoreAlbum replaces it, so pagination always reads the newest
     * page's next link.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * URL of the artist page itself, compared against a button's context URL to decide between
     * updating the header buttons or a single row.
     */
    private String mRootUrl;
    private String artistUrl = "";
    /**
     * Number of forbidden responses handled since the last onResume; retries stop once it passes
     * 10.
     */
    private int errorCount = 0;

    @Override
    protected void initData() {
        url  = getIntent().getStringExtra("url");
        mImage  = getIntent().getStringExtra("image");
        // Same URL as url; kept separately as the source URL when a track is queued from a row.
        artistUrl = url;
        mPresenter.getAlbum(url);
        // Recording the key lets onForbidden replay getAlbum with this exact URL.
        mRequestKeyMap.put(url, "getAlbum");
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; its results come back through the
        // contract callbacks below.
        mPresenter.setVM(this, mModel);
        // 重置 api
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The header is added to the adapter, which shifts every adapter position by one; the
        // listeners below subtract it again before indexing the entry list.
        View albumInfo = LayoutInflater.from(this).inflate(R.layout.layout_online_artist_head, null, false);
        albumName = albumInfo.findViewById(R.id.album_name);
        albumCover = albumInfo.findViewById(R.id.album_cover);
        albumCover.setTransitionName(url);
        favorite = findViewById(R.id.favorite);
        info = findViewById(R.id.info);
        menu = findViewById(R.id.menu);
        backdrop = albumInfo.findViewById(R.id.backdrop);
        // Selecting the view is what lets a marquee ellipsize run, if the layout sets one.
        albumName.setSelected(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        trackList.setLayoutManager(linearLayoutManager);
        trackList.addItemDecoration(new MyListItemDecoration(this));
        mEntriesAdapter = new OnlineHomeEntriesAdapter(this);
        mEntriesAdapter.addHeader(albumInfo);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);
        // The intent image fills the header at once; onGetAlbum loads both views again from the
        // server's images.
        Glide.with(this).load(mImage).placeholder(R.drawable.ic_noartwork_big).into(albumCover);//设置专辑封面
        Glide.with(this).load(mImage).transform(new AlbumBgdTransformation(this)).into(backdrop);//设置背景图片

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the collection button URL that setButton stores.
                String buttonUrl = (String) v.getTag();
                mPresenter.clickButton(buttonUrl);
                mRequestKeyMap.put(buttonUrl, "clickButton");
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current title, page, image and actions; whatever URL it
                // returns goes through clickButton, the same path as the favorite button.
                new ActionsDialog(OnlineArtistActivity.this, albumName.getText().toString(), mOnlineRootBean, mImage, mActions, new ActionsDialog.OnActionSelectListener() {
                    @Override
                    public void onSelected(String url) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    }
                }).show();
            }
        });

        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The fade runs over the height down to the bottom of the artist name. Example:
                // bottom 300 and scrolled 150 give scale 0.5, alpha 127, so the toolbar is
                // half-opaque (33,33,37); past 300 it is fully opaque in the same colour and the
                // title appears.
                toolbarHeight = albumName.getBottom();
                mDistanceY += dy;
                if (mDistanceY <= toolbarHeight) {
                    findViewById(R.id.title).setVisibility(View.GONE);
                    float scale = (float) mDistanceY / toolbarHeight;
                    int alpha = (int) (scale * 255);

                    findViewById(R.id.toolbar).setBackgroundColor(Color.argb(alpha, 33, 33, 37));
                } else {
                    findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadMore() {
        // Without pagination nothing is requested; otherwise the next page URL is fetched and
        // onGetMoreAlbum appends its entries.
        OnlineRootBean.ContentBean.PaginationBean pagination = mOnlineRootBean.getContent().getPagination();
        if (pagination != null) {
            String next = pagination.getNext();

            mPresenter.getMoreAlbum(next);
            mRequestKeyMap.put(next, "getMoreAlbum");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMoreClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // Adapter position 0 is the header and is ignored; the others drop by one to index the
            // list, so position 3 reads entry 2.
            if (mEntriesAdapter.isHasHeader()) {
                if (position == 0) {
                    return;
                }
                position--;
            }
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            // Dispatches on entry type: directories open the directory screen (only if a URL
            // exists), albums and playlists open the album screen, artists open another instance
            // of this screen, and tracks are queued.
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
                startOnlineAlbumActivity(entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                startActivity(intent);
            } else if (entriesBean.isTrack()) {
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                // Without streams the track cannot be queued; the server message and a toast are
                // shown instead.
                if (streams == null || streams.isEmpty()) {
                    showMessage(entriesBean.getMessage());
                    ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.can_not_play));
                    return;
                }
                if (entriesBean.isMix()) {//mix时根据服务器提供的列表播放
                    OnlinePlayUtils.playMix(entriesBean.getPagination(), entriesBean, entriesBean.getBehaviour());
                } else {
                    // Treats 20 entries as a page, so index 45 is sent as page 3, with the artist
                    // URL as the source.
                    OnlinePlayUtils.playTrack(position / 20 + 1, artistUrl, entriesBean, streams, false);
                }
                toast(R.string.added_to_the_playlist);
            }
        }
    };

    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onPlayMusic(OnlineRootBean.ContentBean.EntriesBean mTitle, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            // mTitle is the row entry holding the nested list; its URL becomes the source and its
            // mix flag picks playMix. position indexes that nested list, so no header correction
            // applies.
            String onlineUrl = mTitle.getUrl();
            Log.i("lgh","艺术家歌曲列表url："+onlineUrl);
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                showMessage(entriesBean.getMessage());
                ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.can_not_play));
                return;
            }
            if (mTitle.isMix()) {//mix时根据服务器提供的列表播放
                OnlinePlayUtils.playMix(mTitle.getPagination(), entriesBean, mTitle.getBehaviour());
            } else {
                OnlinePlayUtils.playTrack(position / 20 + 1, onlineUrl, entriesBean, streams, false);
            }
            toast(R.string.added_to_the_playlist);
        }
    };

    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> mTitle, int position) {
            // Same dispatch as onMoreClick but with no header correction, and tracks are not
            // queued here; any other type only shows its id.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = mTitle.get(position);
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
                startOnlineAlbumActivity(entriesBean.getUrl(), OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
            } else if (entriesBean.isArtist()) {
                Intent intent = new Intent(mContext, OnlineArtistActivity.class);
                intent.putExtra("url", entriesBean.getUrl());
                intent.putExtra("image", OnlineImageUtils.getImageUrl(entriesBean.getImages(), 500, true));
                startActivity(intent);
            } else if (!entriesBean.isTrack()) {
                ToastUtil.showToast(OnlineArtistActivity.this, entriesBean.getId().toString());
            }
        }
    };

    /**
     * 加载项目的详细信息
     *
     * @param position
     */
    private void loadItemDetail(int position) {
        // Converts an adapter position to a list index by removing the header.
        if (mEntriesAdapter.isHasHeader()) {
            position--;
        }
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
            if (TextUtils.isEmpty(entriesBean.getUrl())) {
                // A copy is needed because position was reassigned, so the inner class cannot
                // capture it.
                int c = position;
                // This runs inside a child-attach callback during layout; posting moves the
                // adapter change until after that pass.
                trackList.post(new Runnable() {
                    @Override
                    public void run() {
                        mEntriesAdapter.setHomeAdapterNullData(c);
                    }
                });
            } else {
                // Each URL is requested once; the result returns to onGetHomeDirectoryContent with
                // the same list index.
                if (!mLoadDetailUrls.contains(entriesBean.getUrl())) {
                    mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                    mLoadDetailUrls.add(entriesBean.getUrl());
                    mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                }
            }
        } else {
            int c = position;
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(c);
                }
            });
        }
    }

    /**
     * Deepest position seen so far; it only grows, so the end-of-list check runs once per new
     * deepest row.
     */
    private double focusPosition = 0;
    private RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getTag() != null) {
                // The tag is read as an int list index; adding one gives the adapter position with
                // a header, e.g. tag 5 becomes 6, which loadItemDetail maps back to entry 5. The
                // first row also prefetches the second.
                int position = ((int) view.getTag()) + 1;
                if (position == 1) {
                    if (mEntriesAdapter.isHasHeader()) {
                        position++;
                        loadItemDetail(1);
                        loadItemDetail(2);
                    } else {
                        loadItemDetail(0);
                        loadItemDetail(1);
                    }
                } else {
                    loadItemDetail(position);
                }
                if (focusPosition < position) {
                    focusPosition = position;
                    // Compares the loaded count without the header against the collection size;
                    // equal means everything is loaded. Example: 20 entries plus header give
                    // itemCount 20, so loadMore fires when position reaches 19.
                    if (mOnlineRootBean.getContent() != null && mOnlineRootBean.getContent().getCollection() != null) {
                        int itemCount = mEntriesAdapter.getItemCount();
                        if (mEntriesAdapter.isHasHeader()) {
                            itemCount = itemCount - 1;
                        }
                        if (mOnlineRootBean.getContent().getCollection().getSize() == itemCount) {
                            return;
                        }
                        if (view.getTag() != null) {
                            if (itemCount - 1 == position) {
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

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean rootBean) {
        // Results without a URL are dropped; the update is posted for the same layout reason as in
        // loadItemDetail, and null content marks the row empty.
        if (rootBean.getUrl() != null) {
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    if (rootBean.getContent() != null) {
                        mEntriesAdapter.setHomeAdapterData(position, rootBean);
                    } else {
                        mEntriesAdapter.setHomeAdapterNullData(position);
                    }
                }
            });
        }
    }


    @Override
    public void onGetMoreAlbum(OnlineRootBean mRootBean) {
        // mRootUrl is not changed, so buttons keep matching the artist page.
        mOnlineRootBean = mRootBean;
        mEntriesAdapter.addAll(mRootBean.getContent().getEntries());
    }

    OnlineEntriesAdapter.MenuClickListener onMenuClickListener = new OnlineEntriesAdapter.MenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String mButtonUrl) {
            // Type 0 sends the button URL; any other type opens an artist page with the URL and no
            // image, so the header starts on the placeholder.
            new EntryActionDialog(OnlineArtistActivity.this, entriesBean.getTitle(), mButtonUrl, entriesBean, new EntryActionDialog.EntryActionListener() {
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
            }).show();
        }
    };

    /**
     * Plain row clicks do nothing; navigation goes through the more and grid listeners.
     */
    BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean> onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View view, List<OnlineRootBean.ContentBean.EntriesBean> mEntries, int position) {

        }
    };

    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean mButton) {
        showMessage(mButton);
        // A playlist-selection reply opens a picker: a new name is URL-encoded into a title
        // parameter, an existing choice is appended as the playlist parameter, and either is sent
        // back through clickButton.
        if (mButton.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = mButton.getFields();
            new PlaylistSelectDialog(this, fields, new PlaylistSelectDialog.PlaylistSelectListener() {
                @Override
                public void onEdit(String name) {
                    String url = mButton.getUrl() + "?title=" + Uri.encode(name);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String url) {
                    String uri = mButton.getUrl() + "?playlist=" + url;
                    mPresenter.clickButton(uri);
                    mRequestKeyMap.put(uri, "clickButton");
                }
            }).show();
        } else {
            // Other buttons notify EventBus subscribers, then refresh the header buttons when the
            // context is this page, or the matching row otherwise.
            EventBus.getDefault().post(new AnyEventType("updateOnlineData"));
            //更新页面状态
            ActionsBean actions = mButton.getContext().getActions();
            if (mButton.getContext().getUrl().equals(mRootUrl)) {
                setButton(actions);
            }else{//更新单项数据
                mEntriesAdapter.updateTrack(mButton.getContext().getUrl(), actions);
            }
        }
    }

    @Override
    public void onGetAlbum(OnlineRootBean mRootBean) {
        showMessage(mRootBean);
        // A redirect reply is played as web music and the page is not filled.
        if (mRootBean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(mRootBean.getUrl());
        } else {
            // With no content the adapter is never attached, so the list stays empty.
            if (mRootBean.getContent() == null) return;
            mOnlineRootBean = mRootBean;
            mRootUrl = mRootBean.getUrl();
            // Entries are set before the adapter is attached at the end, so attach callbacks only
            // start once the page state is in place.
            mEntriesAdapter.setList(mRootBean.getContent().getEntries());
            final String title = mRootBean.getTitle();
            mRootBean.getCaption();
            final String description = mRootBean.getDescription();
            mRootBean.getReleased();
            mRootBean.getDuration();
            // The info button appears only when there is a description; it opens the description
            // screen with the title, description and first id.
            if (!TextUtils.isEmpty(description)) {
                info.setVisibility(View.VISIBLE);
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnlineArtistActivity.this, OnlineDescriptionActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("description", description);
                        intent.putExtra("id", mOnlineRootBean.getId().get(0));
                        startActivity(intent);
                    }
                });
            }
            List images = mRootBean.getImages();
            Glide.with(this).load(OnlineImageUtils.getImageUrl(images, 500, true)).placeholder(R.drawable.ic_noartwork_big).into(albumCover);
            Glide.with(this).load(OnlineImageUtils.getImageUrl(images, 500, true)).transform(new AlbumBgdTransformation(this)).into(backdrop);
            List<OnlineAlbumBean.GenresBean> genres = mRootBean.getGenres();
            // Joins non-empty genre titles with "/", e.g. Rock, empty, Pop gives "Rock/Pop".
            String genresName = "";
            if (genres != null) {
                for (OnlineAlbumBean.GenresBean genre : genres) {
                    if (!TextUtils.isEmpty(genre.getTitle())) {
                        if (TextUtils.isEmpty(genresName)) {
                            genresName = genre.getTitle();
                        } else {
                            genresName += "/" + genre.getTitle();
                        }
                    }
                }
            }

            ((TextView)findViewById(R.id.title)).setText(title);
            albumName.setText(title);
            setButton(mRootBean.getActions());
            trackList.setAdapter(mEntriesAdapter);
        }
    }

    /**
     * Stores the actions for the menu dialog; null actions leave the favorite button as it was.
     */
    private void setButton(ActionsBean actions) {
        mActions = actions;
        if (actions != null) {
            ActionsBean.CollectionBean collection = actions.getCollection();
            actions.getPlaylist();
            // The favorite button shows only when a collection action exists, carries its URL as
            // tag, and shows the "on" icon when its status is true.
            favorite.setVisibility(collection != null ? View.VISIBLE : View.GONE);
            if (collection != null) {
                favorite.setTag(collection.getButtonUrl());
            }
            if (collection != null && collection.isStatus()) {
                favorite.setImageResource(R.drawable.ic_favorite_on);
            } else {
                favorite.setImageResource(R.drawable.ic_no_favorite);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives each visit to the screen a fresh retry budget.
        errorCount = 0;
    }

    @Override
    public void onForbidden(long code, String error, String requestKey) {
        super.onForbidden(code, error, requestKey);
        // Looks up which call made the failed request and reissues it with the same URL. The 11th
        // failure since resume pushes the count to 11 and stops retrying. Keys recorded as
        // getHomeDirectoryContent fall to default and are not retried.
        String type = mRequestKeyMap.get(requestKey);
        if (++errorCount > 10) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "clickButton":
                    mPresenter.clickButton(requestKey);
                    break;
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(requestKey);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(requestKey);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showErrorTip(String error) {
        ToastUtil.showToast(this, error);
    }


    /**
     * 播放的状态变化
     *
     * @param state 播放的类
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        // Hands each playback state change to the adapter.
        mEntriesAdapter.setMusicState(state);
    }

}
