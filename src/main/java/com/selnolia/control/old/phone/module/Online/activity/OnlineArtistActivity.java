/*
 * Shows an online artist page: the launching intent supplies a url and an image, the presenter
 * loads the artist content for that url, and a RecyclerView shows it below an inflated header with
 * cover, backdrop and name. As each row attaches, the detail for the next row's own url is
 * requested once and posted back into that row; attaching the last loaded row requests the next
 * page. Each presenter request is saved in mRequestKeyMap as url to request name, so onForbidden
 * can repeat it until a counter, cleared in onResume, passes ten. Row taps route to directory,
 * album, artist or playback handling, and action buttons go through clickButton, whose result
 * either opens a playlist dialog or refreshes favourite state.
 */
package com.selnolia.control.old.phone.module.Online.activity;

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

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.AnyEventType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineHomeEntriesAdapter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineAlbumContract;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineAlbumActionsListDialog;
import com.selnolia.control.old.phone.module.Online.dialog.OnlineTrackActionsListDialog;
import com.selnolia.control.old.phone.module.Online.model.OnlineAlbumModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlineAlbumPresenter;
import com.selnolia.control.old.phone.module.Online.utils.AirAbleOnlinePlayTool;
import com.zalnorel.mylibrary.utils.MyListItemDecoration;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @module: 艺术家
 */
public class OnlineArtistActivity extends OnlineBaseActivity<OnlineAlbumPresenter, OnlineAlbumModel> implements OnlineAlbumContract.OnlineAlbumIView {

    /**
     * Page url from the intent. Later compared with an action result's context url to tell
     * page-level results from track-level ones, and reused to reload the page.
     */
    private String url;
    @BindView(R2.id.trackList)
    RecyclerView trackList;

    /**
     * Cover, name and backdrop are looked up in the inflated header in initView; favorite, info
     * and menu come from the activity layout.
     */
    RoundedImageView albumCover;
    TextView albumName;
    private ImageView backdrop;
    ImageView favorite;
    ImageView info;
    ImageView menu;
    /**
     * Last actions passed to setButton, handed to the album actions dialog from the menu button.
     */
    private ActionsBean mActions;
    private OnlineHomeEntriesAdapter mEntriesAdapter;
    /**
     * Set by onGetAlbum and replaced by each onGetMoreAlbum page; loadMore, the attach listener,
     * the track playback path and the info button read it.
     */
    private OnlineRootBean mOnlineRootBean;
    /**
     * Running sum of vertical scroll deltas, compared against toolbarHeight, which is re-read from
     * albumName's bottom on every scroll.
     */
    private int mDistanceY;
    private int toolbarHeight;
    /**
     * Urls already sent to getHomeDirectoryContent, so a row that re-attaches while scrolling is
     * not requested again; entries are kept for the life of the activity.
     */
    private List<String> mLoadDetailUrls = new ArrayList<>();
    /**
     * Copy of the page url, passed as the list url when a track is played from onMore.
     */
    private String artistUrl = "";
    /**
     * Counts onForbidden callbacks; once it exceeds 10, no more requests are repeated until
     * onResume resets it.
     */
    private int errorCount = 0;
    /**
     * Image url from the intent, shown until the album response supplies its own images.
     */
    private String mImage;

    /**
     * With a non-empty url, requests the artist content and records the request for retry; with a
     * null or empty url, the empty reminder is shown and nothing is requested.
     */
    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        url = intent.getStringExtra("url");
        mImage = intent.getStringExtra("image");
        artistUrl = url;
        if (null != url && !url.isEmpty()) {
            mPresenter.getAlbum(url);
            mRequestKeyMap.put(url, "getAlbum");
        } else {
            findViewById(R.id.empty_reminds).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_album;
    }

    /**
     * Connects the presenter to this view and model, then resets MusicManager for the current
     * device.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        MusicManager.reset(getDevice());
    }

    @Override
    public void initView() {
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Inflated with a null root and added as the adapter header, so adapter positions count it
        // and the listeners below shift positions by one when isHasHeader is true.
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.old_app_activity_online_artist_header, null, false);
        albumName = mHeadView.findViewById(R.id.albumName);
        albumCover = mHeadView.findViewById(R.id.albumCover);
        // The page url doubles as the cover's shared-element transition name.
        albumCover.setTransitionName(url);
        favorite = findViewById(R.id.favorite);
        info = findViewById(R.id.info);
        menu = findViewById(R.id.menu);
        backdrop = mHeadView.findViewById(R.id.backdrop);
        albumName.setSelected(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(layoutManager);
        MyListItemDecoration decoration = new MyListItemDecoration(this);
        trackList.addItemDecoration(decoration);

        mEntriesAdapter = new OnlineHomeEntriesAdapter(this);


        mEntriesAdapter.addHeader(mHeadView);
        mEntriesAdapter.setOnItemClickListener(onItemClickListener);
        mEntriesAdapter.setOnMoreClickListener(onMoreClickListener);
        mEntriesAdapter.setOnMenuClickListener(onMenuClickListener);
        mEntriesAdapter.setOnItemEntriesGrideClickListener(onItemEntriesGrideClickListener);
        // The attach listener drives lazy per-row detail loading and paging; see
        // onChildAttachStateChangeListener.
        trackList.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener);
        mEntriesAdapter.setOnItemPlayMusicListener(onPlayMusicListener);

        // The intent image fills the cover with a placeholder and the backdrop through
        // AlbumBgdTransformation; both are loaded again from the response images in onGetAlbum.
        Glide.with(this)
                .load(mImage)
                .placeholder(R.drawable.old_app_img_artist_bg)
                .into(albumCover);
        Glide.with(this).load(mImage).transform(new AlbumBgdTransformation(this)).into(backdrop);

        // 喜欢
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the collection button url stored by setButton; the button is hidden
                // when the actions carry no collection.
                String url = (String) v.getTag();
                mPresenter.clickButton(url);
                mRequestKeyMap.put(url, "clickButton");
            }
        });

        // 文件操作按钮
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current title, root bean, image and last actions; a selected
                // url goes through clickButton and is recorded for retry, and onEdit does nothing
                // here.
                OnlineAlbumActionsListDialog dialog = new OnlineAlbumActionsListDialog(OnlineArtistActivity.this, albumName.getText().toString(), mOnlineRootBean, mImage, mActions, new OnlineAlbumActionsListDialog.OnSelectListener() {
                    @Override
                    public void onSelected(String url) {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    }

                    @Override
                    public void onEdit(String name) {

                    }
                });
                dialog.show();
            }

        });

        // 滑动监听
        trackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 获取toolbar的高度
                toolbarHeight = albumName.getBottom();

                // Title bar opacity follows the scroll fraction: toolbarHeight 200 and mDistanceY
                // 100 give scale 0.5 and alpha 127, with the title hidden; past 200 the bar is
                // opaque in the same 33,33,37 colour and the title shows. With both values 0, 0f/0
                // is NaN and casts to alpha 0.
                mDistanceY += dy;
                if (mDistanceY <= toolbarHeight) {
                    float scale = (float) mDistanceY / toolbarHeight;
                    float alpha = scale * 255;

                    findViewById(R.id.title_text).setVisibility(View.GONE);
                    findViewById(R.id.title_layout).setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    findViewById(R.id.title_layout).setBackgroundColor(Color.parseColor("#212125"));
                    findViewById(R.id.title_text).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Requests the page at pagination.next and records it as getMoreAlbum so a forbidden response
     * repeats it; nothing happens when the bean has no pagination.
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
     * Adapter positions count the header, so a header tap is ignored and other positions are
     * shifted to a list index. Directories open OnlineDirectoryActivity only when their url is
     * non-empty; albums and playlists open the album page; artists open a new instance of this
     * page; tracks are played.
     */
    OnlineHomeEntriesAdapter.OnMoreClickListener onMoreClickListener = new OnlineHomeEntriesAdapter.OnMoreClickListener() {
        @Override
        public void onMore(View v, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            if (mEntriesAdapter.isHasHeader()) {
                if (position == 0) return;
                position -= 1;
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
                // A track plays only when it has at least one stream; otherwise its message is
                // shown along with a cannot-be-played toast, worded differently for Deezer
                // entries.
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (null != streams && !streams.isEmpty()) {
                    // Mix tracks play from the entry's own pagination with the root bean's
                    // behaviour and message. For other tracks the page number uses integer
                    // division: index 45 gives 45/20+1 = 3, and indexes 0 to 19 give page 1.
                    if (entriesBean.isMix()) {
                        AirAbleOnlinePlayTool.playAirAbleMixMusic(entriesBean.getPagination(), entriesBean, mOnlineRootBean.getBehaviour(), mOnlineRootBean.getMessage());
                    } else {
                        // 每页20首，按位置计算页码
                        AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, artistUrl, entriesBean, streams, false);
                    }
                    toast(R.string.old_app_operate_success);
                } else {
                    showMessage(entriesBean.getMessage());
                    if (entriesBean.isDeezer()) {
                        ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                    } else {
                        ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                    }
                }
            }
        }
    };

    /**
     * Here position indexes the parent entry's child list directly, with no header shift. Mix
     * parents play with the parent's pagination, behaviour and message; other parents play the
     * list at the parent's url, with the page computed from position as in onMore.
     */
    OnlineHomeEntriesAdapter.OnItemPlayMusicListener onPlayMusicListener = new OnlineHomeEntriesAdapter.OnItemPlayMusicListener() {
        @Override
        public void onItemPlayMusic(OnlineRootBean.ContentBean.EntriesBean parent, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
            String url = parent.getUrl();
            Log.i("OnlineArtist", "\u827a\u672f\u5bb6\u6b4c\u66f2\u5217\u8868url\uff1a" + url);
            OnlineRootBean.ContentBean.EntriesBean entriesBean = list.get(position);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (null != streams && !streams.isEmpty()) {
                if (parent.isMix()) {
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(parent.getPagination(), entriesBean, parent.getBehaviour(), parent.getMessage());
                } else {
                    AirAbleOnlinePlayTool.playAirAbleMusicList(position / 20 + 1, url, entriesBean, streams, false);
                }
                toast(R.string.old_app_operate_success);
            } else {
                showMessage(entriesBean.getMessage());
                if (entriesBean.isDeezer()) {
                    ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played_new));
                } else {
                    ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                }
            }
        }
    };

    /**
     * Routes the same way as onMore for directories, albums, playlists and artists, but with no
     * header shift. Tracks are ignored here; any other kind of entry shows its id as a toast.
     */
    OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener onItemEntriesGrideClickListener = new OnlineHomeEntriesAdapter.OnItemEntriesGrideClickListener() {
        @Override
        public void onItemEntriesGrideClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> list, int position) {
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
            } else if (!entriesBean.isTrack()) {
                ToastUtil.showToast(OnlineArtistActivity.this, entriesBean.getId().toString());
            }
        }
    };

    /**
     * Selection 0 sends the url through clickButton and records it for retry; any other selection
     * opens a new artist page for that url without an image extra, so its cover waits for the
     * album response.
     */
    OnlineEntriesAdapter.OnMenuClickListener onMenuClickListener = new OnlineEntriesAdapter.OnMenuClickListener() {
        @Override
        public void onMenuClick(OnlineRootBean.ContentBean.EntriesBean entriesBean, String image) {
            new OnlineTrackActionsListDialog(OnlineArtistActivity.this, entriesBean.getTitle(), image, entriesBean, new OnlineTrackActionsListDialog.OnSelectListener() {
                @Override
                public void onSelected(String url, int selection) {
                    if (selection == 0)
                    {
                        mPresenter.clickButton(url);
                        mRequestKeyMap.put(url, "clickButton");
                    }else
                    {
                        Intent item = new Intent(mContext, OnlineArtistActivity.class);
                        item.putExtra("url", url);
                        startActivity(item);
                    }
                }

                @Override
                public void onEdit(String name) {

                }
            }).show();
        }
    };
    /**
     * Highest adjusted position seen so far; the paging check runs only when a row further down
     * attaches, so scrolling back up never calls loadMore.
     */
    private double focusPosition = 0;// 拖动滚动条高位判断
    /**
     * The view tag is read as the row's int position. Idagio rows are marked empty and skip detail
     * loading. Otherwise the row after the attached one is prefetched: with a header, tag 5 gives
     * position 6, which loadItemDetail turns into list index 5. The first row preloads two rows,
     * and with a header position becomes 2.
     */
    RecyclerView.OnChildAttachStateChangeListener onChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (view.getTag() != null) {
                final int finalPosition = (int) view.getTag();
                if (mEntriesAdapter.getItem(finalPosition).isIdagio()) {
                    trackList.post(new Runnable() {
                        @Override
                        public void run() {
                            mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                        }
                    });
                    return;
                }
                int position = finalPosition + 1;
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
                    // focusPosition is already raised before this check, so a bean without content
                    // or collection only skips paging for this attach.
                    if (mOnlineRootBean.getContent() == null
                            || mOnlineRootBean.getContent().getCollection() == null)
                        return;
                    // Header excluded from itemCount. With 20 loaded entries of a collection of
                    // 50, loadMore runs when position is 19; when the count reaches the collection
                    // size, paging stops.
                    int total = mOnlineRootBean.getContent().getCollection().getSize();
                    int itemCount = mEntriesAdapter.getItemCount();
                    if (mEntriesAdapter.isHasHeader()) itemCount -= 1;
                    if (total == itemCount) return;

                    if (view.getTag() == null) return;
                    if (itemCount - 1 == position) loadMore();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

        }
    };

    /**
     * Takes a position that counts the header and converts it to a list index. An in-range entry
     * with a url not yet requested is fetched with that index; an entry without a url, or an index
     * past the list end, is marked empty.
     */
    private void loadItemDetail(int position) {
        if (mEntriesAdapter.isHasHeader()) position -= 1;
        if (mEntriesAdapter.getList().size() > position) {
            OnlineRootBean.ContentBean.EntriesBean entriesBean = mEntriesAdapter.getList().get(position);
            if (!TextUtils.isEmpty(entriesBean.getUrl())) {
                if (!mLoadDetailUrls.contains(entriesBean.getUrl())) {
                    mPresenter.getHomeDirectoryContent(position, entriesBean.getUrl());
                    mLoadDetailUrls.add(entriesBean.getUrl());
                    // onForbidden has no case for this key, so a forbidden detail request is not
                    // repeated there.
                    mRequestKeyMap.put(entriesBean.getUrl(), "getHomeDirectoryContent");
                }
            } else {
                final int finalPosition = position;
                // Adapter changes are posted to the list's queue rather than made inside the
                // attach callback, which runs while RecyclerView is laying out children.
                trackList.post(new Runnable() {
                    @Override
                    public void run() {
                        mEntriesAdapter.setHomeAdapterNullData(finalPosition);
                    }
                });
            }
        } else {
            final int finalPosition1 = position;
            trackList.post(new Runnable() {
                @Override
                public void run() {
                    mEntriesAdapter.setHomeAdapterNullData(finalPosition1);
                }
            });
        }

    }

    /**
     * 详情成功
     *
     * @param position
     * @param bean
     */
    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean bean) {
        // Responses without a url are dropped. Otherwise the row at the list index passed from
        // loadItemDetail is filled, or is marked empty when the response has no content, on the
        // list's queue.
        if (bean.getUrl() == null) return;
        trackList.post(new Runnable() {
            @Override
            public void run() {
                if (bean.getContent() != null) {
                    mEntriesAdapter.setHomeAdapterData(position, bean);
                } else {
                    mEntriesAdapter.setHomeAdapterNullData(position);
                }
            }
        });
    }

    /**
     * 清单成功
     *
     * @param bean
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {
        // An id containing "redirect" plays the bean url as web music; a mix plays from its first
        // entry; any other bean is ignored.
        if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else {
            if (bean.isMix()) {
                // 播放音乐
                try {
                    // Plays from the first entry. A missing content or an empty entry list throws;
                    // the exception is printed and a cannot-be-played toast is shown.
                    AirAbleOnlinePlayTool.playAirAbleMixMusic(bean.getContent().getPagination(), bean.getContent().getEntries().get(0), bean.getBehaviour(), bean.getMessage());

                    // A server message takes the place of the generic success toast.
                    if (bean.getMessage() != null) {
                        showMessage(bean.getMessage());
                    } else {
                        toast(R.string.old_app_operate_success);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(OnlineArtistActivity.this, getString(R.string.old_app_msg_current_music_cannot_be_played));
                }
            }
        }
    }

    /**
     * 操作成功
     *
     * @param bean
     */
    @Override
    public void onButtonSuccess(OnlineAlbumButtonBean bean) {
        // Results with a playlist-selection id open the add-to-playlist dialog. A new title is
        // URI-encoded into the query, so "My List" is sent as title=My%20List; a chosen playlist
        // id is appended as given. Both go back through clickButton.
        showMessage(bean);
        if (bean.getId().contains("playlist-selection")) {
            // 添加到播放列表【新建播放列表】
            List<OnlineAlbumButtonBean.FieldsBean> fields = bean.getFields();
            OnlineAddToSongListDialog dialog = new OnlineAddToSongListDialog(this, fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    String url = bean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String playlistId) {
                    String url = bean.getUrl() + "?playlist=" + playlistId;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            });
            dialog.show();
        } else {
            // 更新收藏列表
            EventBus.getDefault().post(new AnyEventType("updateOnlineData"));

            ActionsBean actions = bean.getContext().getActions();
            if (bean.getContext().getUrl().equals(url)) {
                setButton(actions);
            } else {
                mEntriesAdapter.updateTrack(bean.getContext().getUrl(), actions);
            }
            if (bean.isIdagio()) {
                mPresenter.getAlbum(url);
                mRequestKeyMap.put(url, "getAlbum");
            }
        }
    }

    /**
     * The index is shifted for the header, but onMore receives the raw position because it shifts
     * it again itself. Outside Idagio, only mix entries at a valid index react. The try block
     * absorbs a header tap with a header present, where index -1 makes data.get throw.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<OnlineRootBean.ContentBean.EntriesBean>() {
        @Override
        public void onItemClick(View v, List<OnlineRootBean.ContentBean.EntriesBean> data, int position) {
            try {
                int index = position;
                if (mEntriesAdapter.isHasHeader()) index -= 1;
                if (data.get(index).isIdagio()) {
                    if (data.get(index).isMix()) {
                        mPresenter.getDirectoryContent(data.get(index).getUrl());
                        mRequestKeyMap.put(data.get(index).getUrl(), "getDirectoryContent");
                    } else {
                        onMoreClickListener.onMore(v, data, position);
                    }
                } else if (index >= 0 && data.size() > index && data.get(index).isMix()) {
                    mPresenter.getDirectoryContent(data.get(index).getUrl());
                    mRequestKeyMap.put(data.get(index).getUrl(), "getDirectoryContent");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 专辑详情
     *
     * @param bean
     */
    @Override
    public void onGetAlbum(OnlineRootBean bean) {
        // Redirects play the bean url as web music. A page without content returns before the root
        // bean, list or header change. The adapter is attached last, so attach callbacks that read
        // mOnlineRootBean start only after it is set.
        showMessage(bean);
        if (bean.getId().contains("redirect")) {
            MusicManager.getAsync().playWebMusic(bean.getUrl());
        } else {
            if (bean.getContent() == null) return;
            mOnlineRootBean = bean;
            mEntriesAdapter.setList(bean.getContent().getEntries());
            trackList.setVisibility(View.VISIBLE);

            List images = bean.getImages();
            // 图片
            Glide.with(this)
                    .load(OnlineUtils.findDirectoryImage(images, 500, true))
                    .placeholder(R.drawable.old_app_img_artist_bg)
                    .into(albumCover);
            Glide.with(this).load(OnlineUtils.findDirectoryImage(images, 500, true)).transform(new AlbumBgdTransformation(this)).into(backdrop);

            // 歌名
            String name = bean.getTitle();
            bean.getCaption();
            albumName.setText(name);
            String description = bean.getDescription();
            bean.getReleased();
            bean.getDuration();

            // The info button appears only when the description is non-empty. The id it passes is
            // read from mOnlineRootBean when clicked, so after paging it comes from the latest
            // page bean.
            if (!TextUtils.isEmpty(description)) {
                info.setVisibility(View.VISIBLE);

                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnlineArtistActivity.this, OnlineDescriptionActivity.class);
                        intent.putExtra("title", name);
                        intent.putExtra("description", description);
                        intent.putExtra("id", mOnlineRootBean.getId().get(0));
                        startActivity(intent);
                    }
                });
            }
            // 流派
            if (bean.getGenres() != null) {
                String genresName = "";
                for (OnlineAlbumBean.GenresBean bean1 : bean.getGenres()) {
                    if (!TextUtils.isEmpty(bean1.getTitle())) {
                        if (TextUtils.isEmpty(genresName)) {
                            genresName = bean1.getTitle();
                        } else {
                            genresName += "/" + bean1.getTitle();
                        }
                    }
                }
            }
            ((TextView) findViewById(R.id.title_text)).setText(name);
            setButton(bean.getActions());
            trackList.setAdapter(mEntriesAdapter);

        }
    }

    @Override
    public void onGetMoreAlbum(OnlineRootBean bean) {
        // The latest page replaces the root bean, so the next loadMore follows that page's
        // pagination.next. Entries are appended, not replaced. A page without content is ignored.
        if (bean.getContent() == null)
            return;
        mOnlineRootBean = bean;

        mEntriesAdapter.addAll(bean.getContent().getEntries());
    }

    /**
     * Stores the actions for the menu dialog even when null; null actions leave the favourite
     * button as it was. Without a collection the button is hidden; with one, its tag takes the
     * button url and the icon shows the collection status.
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
                favorite.setImageResource(R.drawable.old_app_tid_album_favourite_selected);
            } else {
                favorite.setImageResource(R.drawable.old_app_tid_album_favourite_default);
            }
        }
    }

    @Override
    public void showErrorTip(String error) {
        ToastUtil.showToast(this, error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground gives forbidden requests a fresh retry budget.
        errorCount = 0;
    }

    /**
     * After the base handling, finds which request used this url and repeats getMoreAlbum,
     * getAlbum or clickButton with the same url. The counter rises even for urls without a key,
     * and from the 11th callback on nothing is repeated. Other recorded keys fall through without
     * a retry.
     */
    @Override
    public void onForbidden(long code, String message, String url) {
        super.onForbidden(code, message, url);
        String string = mRequestKeyMap.get(url);
        errorCount++;
        if (errorCount > 10) return;
        if (!TextUtils.isEmpty(string)) {
            switch (string) {
                case "getMoreAlbum":
                    mPresenter.getMoreAlbum(url);
                    break;
                case "getAlbum":
                    mPresenter.getAlbum(url);
                    break;
                case "clickButton":
                    mPresenter.clickButton(url);
                    break;
            }
        }
    }

    /**
     * Each playback state delivered through MusicView is forwarded to the adapter.
     */
    @MusicView
    public void onStateChanged(MusicState pollingState) {
        mEntriesAdapter.setMusicState(pollingState);
    }
}
