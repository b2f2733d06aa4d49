/*
 * Shows the detail screen for one NetEase Cloud Music playlist: a header with cover, blurred
 * background, counts, creator and description, above a track list that is loaded in pages of 100
 * through NeteaseApi. Intent extras read in initView pick the mode (user favourites list, type 1,
 * top list), which decides which buttons show and which MusicView events reload data. Row clicks,
 * play and shuffle do not play inside this screen; they send an HTTP GET to the connected device's
 * music-control endpoint. Tracks gather in musicInfoList, which the play and shuffle buttons read.
 * Subscription state is kept in isSubed and mPlaylist and changes only after the API confirms it.
 * MusicManager attachment in onCreate and detachment in onDestroy bracket the MusicView callbacks.
 */
package com.zalnorel.neteasecloud.activity.playlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityPlaylistDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteasePlaylistDialog;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.NumberUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * The activity serves as its own click, touch and list-item listener; every one of these hookups
 * is made in initView.
 */
public class NeteasePlaylistDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener, View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {

    private NeteaseActivityPlaylistDetailBinding mBinding;
    private Playlist mPlaylist;
    private MusicListAdapter musicListAdapter;
    /**
     * Page size for track requests; setPlaylistTrackData overwrites it with the limit the finished
     * request used.
     */
    private int limit = 100;
    /**
     * Offset of the last requested page. Load-more moves it forward by limit before it asks, and a
     * failed load-more moves it back.
     */
    private int offset = 0;
    /**
     * Set to true whenever the last page came back non-empty, so the end of the list is found only
     * after one extra request that returns zero rows.
     */
    private boolean hasMore = false;
    /**
     * Blocks a second load-more while one is running; only callbacks for non-zero offsets clear
     * it.
     */
    private boolean isLoadingMore = false;
    private boolean isUser = false;
    private boolean isTopList = false;
    /**
     * Copy of mPlaylist.isSubed(); the favor button reads it to choose between subscribe and
     * unsubscribe.
     */
    private boolean isSubed = false;
    private String userNickName = "";//用户昵称
    /**
     * Every track loaded so far across all pages; the adapter is given this same list, and play
     * and shuffle choose from it.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();
    /**
     * Only the value 1 is ever tested; type 1 gets the same layout and add/remove handling as
     * isUser.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityPlaylistDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Attaching lets MusicManager deliver the @MusicView methods below; the detach in
        // onDestroy ends that delivery.
        MusicManager.getInstance().attach(this);
        initView();
    }

    @Override
    protected void initStatusBar() {
        // Transparent status bar with light icons, so the blurred header background shows under
        // it.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        ZcpDevice device = getDevice();
        // The more button appears only when a device is present and its app code is above 134;
        // with no device it stays hidden.
        if (device != null && device.getAppCode() > 134) {
            mBinding.more.setVisibility(View.VISIBLE);
        } else {
            mBinding.more.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // When the playlist extra is missing, no adapter, listeners or loading are set up, and
            // the screen stays empty.
            mPlaylist = (Playlist) intent.getSerializableExtra("playlist");
            isUser = intent.getBooleanExtra("isUser", false);
            type = intent.getIntExtra("type", 0);
            userNickName = intent.getStringExtra("userNickName");
            isTopList = intent.getBooleanExtra("isTopList", false);
            if (mPlaylist != null) {
                // The final argument tells the adapter whether this is a type 1 list.
                musicListAdapter = new MusicListAdapter(this, getDevice(), 1, mPlaylist, isUser, type == 1);
                musicListAdapter.setPlaylistTopTrack(isTopList);
                mBinding.musicList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                mBinding.musicList.setAdapter(musicListAdapter);
                musicListAdapter.setOnItemClickListener(this);
                ClassicsHeader header = new ClassicsHeader(this);
                header.setEnableLastTime(false);
                mBinding.refreshLayout.setRefreshHeader(header);
                // Pull-to-refresh is turned off; the refresh listener exists only to close the
                // header if it ever opens.
                mBinding.refreshLayout.setEnableRefresh(false);
                mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                        .setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
                mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        refreshlayout.finishRefresh();
                    }
                });

                mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        // Example: the first page is offset 0; the first load-more sets offset to
                        // 100 and asks for rows 100–199. The footer is closed at once whether or
                        // not a request was sent; it does not wait for the response.
                        if (hasMore && !isLoadingMore) {
                            isLoadingMore = true;
                            offset = offset + limit;
                            getPlaylistTracks(mPlaylist.getId(), limit, offset);
                        }
                        refreshlayout.finishLoadMore();
                    }
                });
                // User and type 1 lists center the title and creator; other lists keep them
                // left-aligned and vertically centered.
                if (type == 1 || isUser) {
                    mBinding.playlistName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    mBinding.creatorLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                } else {
                    mBinding.playlistName.setGravity(Gravity.CENTER_VERTICAL);
                    mBinding.creatorLayout.setGravity(Gravity.CENTER_VERTICAL);
                }
                if (isUser) {
                    mBinding.playlistName.setText(R.string.netease_my_favorite_tracks);
                } else {
                    mBinding.playlistName.setText(mPlaylist.getName());
                }
                // Shuffle and favor never show together: owned lists get shuffle, other lists get
                // the subscribe button.
                mBinding.shufflePlay.setVisibility(isUser || type == 1 ? View.VISIBLE : View.GONE);
                mBinding.favor.setVisibility(isUser || type == 1 ? View.GONE : View.VISIBLE);
                if (isUser) {
                    mBinding.creator.setText(userNickName);
                    // The nickname is written into mPlaylist as well, because that object is later
                    // handed to the description screen and the more dialog.
                    mPlaylist.setCreatorNickName(userNickName);
                } else {
                    mBinding.creator.setText(mPlaylist.getCreatorNickName());
                }
                if (isUser) {
                    mBinding.createTime.setVisibility(View.GONE);
                } else {
                    // A create time of zero or less means none is known, so the line is hidden
                    // instead of showing a formatted date.
                    if (mPlaylist.getCreateTime() > 0) {
                        mBinding.createTime.setVisibility(View.VISIBLE);
                        mBinding.createTime.setText(String.format(getString(R.string.netease_playlist_creator), DateUtils.timeStampToDate(mPlaylist.getCreateTime(), "yyyy-MM-dd")));
                    } else {
                        mBinding.createTime.setVisibility(View.GONE);
                    }
                }

                String describe = mPlaylist.getDescribe();
                // A non-empty description is shown and opens the description screen when tapped.
                // Other lists with no description show a fixed placeholder that is still tappable;
                // the user list shows nothing.
                if (!TextUtils.isEmpty(describe) && !isUser) {
                    mBinding.info.setVisibility(View.VISIBLE);
                    mBinding.info.setText(describe);
                    mBinding.describeLayout.setOnClickListener(this);
                } else {
                    if (isUser) {
                        mBinding.info.setVisibility(View.GONE);
                    } else {
                        mBinding.info.setVisibility(View.VISIBLE);
                        mBinding.info.setText("暂无简介");
                        mBinding.describeLayout.setOnClickListener(this);
                    }
                }
                // The header is drawn first, then the first page (offset 0) is requested.
                initPlaylistDetail();
                getPlaylistTracks(mPlaylist.getId(), limit, offset);
            }
        }
    }

    /**
     * Draws the header from mPlaylist. It runs again after every loadPlaylistDetail, so isSubed
     * and all counts are reset from the server copy each time.
     */
    private void initPlaylistDetail() {
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.playlistCover);
        // The same cover URL is loaded a second time, blurred, for the background, with a
        // cross-fade as it appears.
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).transform(new BlurTransformation(15, 50)).transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory())).into(mBinding.playlistBg);
        long playCount = mPlaylist.getPlayCount();
        if (playCount > 0) {
            mBinding.playCount.setVisibility(View.VISIBLE);
            mBinding.playCount.setText(NumberUtil.getAudioPlayCount(this, playCount));
        } else {
            mBinding.playCount.setVisibility(View.GONE);
        }
        isSubed = mPlaylist.isSubed();
        setIsSubscribeText(isSubed);
        // When the playlist reports tracks, the count is shown next to one play label; with zero
        // or an unknown count, the count is hidden and the "play all" label is used.
        if (mPlaylist.getTrackCount() > 0) {
            mBinding.playText.setText(R.string.netease_play);
            mBinding.trackCount.setVisibility(View.VISIBLE);
            mBinding.trackCount.setText(String.format(getString(R.string.netease_playlist_track_count), mPlaylist.getTrackCount()));
        } else {
            mBinding.trackCount.setVisibility(View.GONE);
            mBinding.playText.setText(R.string.netease_playall);
        }
        // The subscriber count uses the same number formatting as the play count.
        String playCountStr = NumberUtil.getAudioPlayCount(this, mPlaylist.getSubscribedCount());
        mBinding.favorCount.setText(String.format(getString(R.string.netease_playlist_favor_count), playCountStr));
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // The state is stored globally first and then passed to the adapter, which can mark the
        // playing row.
        MusicManager.getInstance().setMusicState(state);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(state);
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        MusicInfo musicInfo = list.get(position);
        // For unplayable rows the toast is chosen in order: a song fee of 4 gets the digital-album
        // message, then VIP-only songs get the VIP message, and everything else gets the generic
        // cannot-play message.
        if (!musicInfo.isCanPlay()) {
            if (musicInfo.getSongFee() == 4) {
                ToastUtil.showToast(this, getString(R.string.no_pay_digital_album));
            } else if (musicInfo.isCanVipPlay()) {
                ToastUtil.showToast(this, getString(R.string.netease_vip_canplay));
            } else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else {

            String selectId = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            // A row click starts the whole playlist at that song, not shuffled, with play mode -1.
            // The play button uses 3 and shuffle uses 2.
            playNeteasePlaylistTracks(mPlaylist.getId(), selectId, plLevel, false, -1);
        }

    }

    /**
     * 播放网易云音乐播放列表
     *
     * @param listId          播放列表id
     * @param songId          歌曲id
     * @param plLevel         音乐等级
     * @param isShufflePlay   是否随机播放
     * @param neteasePlayMode 网易云音乐播放模式
     */
    private void playNeteasePlaylistTracks(String listId, String songId, String plLevel, boolean isShufflePlay, int neteasePlayMode) {
        // Example: list 12, song 34, row click gives the path
        // ?playType=1&listId=12&songId=34&plLevel=<level>&isShufflePlay=false&isOpenDetail=true&playMode=-1,
        // with plLevel appended as the row supplied it.
        StringBuilder sb = new StringBuilder();
        sb.append("/ZidooMusicControl/v2/playNeteaseCloudMusicList");
        sb.append("?playType=1");
        sb.append("&listId=").append(listId);
        sb.append("&songId=").append(songId);
        sb.append("&plLevel=").append(plLevel);
        sb.append("&isShufflePlay=").append(isShufflePlay);
        sb.append("&isOpenDetail=true");
        sb.append("&playMode=").append(neteasePlayMode);
        String playUrl = sb.toString();
        // Utils.toUrl combines this path with the current device. Only the success callback is
        // overridden, so a failed request shows nothing here.
        OkGo.get(Utils.toUrl(getDevice(), playUrl)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(s);
                    int status = json.getInt("status");
                    // Only a status of -2 is reported, by toasting the server's message; other
                    // statuses and malformed JSON bring no visible reaction.
                    if (status == -2) {
                        String msg = json.getString("message");
                        NeteasePlaylistDetailActivity.this.toast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean isFavor) {
        // In the favourites list, a favor change adds or removes rows, so the header and the first
        // page are fetched again. In other lists only the matching row's flag is updated.
        if (isUser) {
            loadPlaylistDetail(mPlaylist.getId());
            // Resetting offset to 0 makes setPlaylistTrackData replace the list instead of
            // appending to it.
            offset = 0;
            getPlaylistTracks(mPlaylist.getId(), limit, offset);
        } else {
            if (musicListAdapter != null) {
                musicListAdapter.favorMusicInfo(songId, isFavor);
            }
        }
    }

    @MusicView
    public void onSongRemoveFromNeteasePlaylist(String listId, String songId) {
        // Removal is handled only for user and type 1 lists. The row is dropped locally at once,
        // the empty view follows the remaining count, and then the header is reloaded so its
        // counts refresh.
        if (isUser || type == 1) {
            if (musicListAdapter != null) {
                musicListAdapter.deleteMusicInfo(songId);
                if (musicListAdapter.getList().isEmpty()) {
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                } else {
                    mBinding.noResult.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
            loadPlaylistDetail(mPlaylist.getId());
        }
    }

    @MusicView
    public void onSongAddToNeteasePlaylist(String listId, String songId) {
        // After an addition, the header and the first page are fetched again for user and type 1
        // lists; other lists ignore the event.
        if (isUser || type == 1) {
            loadPlaylistDetail(mPlaylist.getId());
            offset = 0;
            getPlaylistTracks(mPlaylist.getId(), limit, offset);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.play) {
            // Play needs at least one loaded row; it starts from the first row in order with play
            // mode 3.
            if (!musicInfoList.isEmpty()) {
                String selectId = musicInfoList.get(0).getId();
                String plLevel = musicInfoList.get(0).getPlLevel();
                playNeteasePlaylistTracks(mPlaylist.getId(), selectId, plLevel, false, 3);
            } else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (id == R.id.favor) {
            if (isSubed) {
                unSubscribePlaylist(mPlaylist.getId());
            } else {
                subscribePlaylist(mPlaylist.getId());
            }
        } else if (id == R.id.shufflePlay) {
            if (!musicInfoList.isEmpty()) {
                Random random = new Random();
                // Only rows already loaded can be picked. With 150 rows loaded, nextInt(150) gives
                // an index from 0 to 149, so later pages that are not yet loaded are never chosen.
                int index = random.nextInt(musicInfoList.size());
                String selectId = musicInfoList.get(index).getId();
                String plLevel = musicInfoList.get(index).getPlLevel();
                playNeteasePlaylistTracks(mPlaylist.getId(), selectId, plLevel, true, 2);
            } else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (id == R.id.describeLayout) {
            Intent intent = new Intent(this, NeteasePlaylistDescribleActivity.class);
            // The description screen receives the current mPlaylist through the serializable
            // extra, including a nickname set for the user list.
            intent.putExtra("playlist", mPlaylist);
            startActivity(intent);
        } else if (id == R.id.more) {
            NeteasePlaylistDialog dialog = new NeteasePlaylistDialog(this, getDevice(), mPlaylist);
            dialog.show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing dims the play, favor or shuffle button to 0.6 alpha, and release or cancel
        // restores it to 1. Returning false lets the click listener still fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(0.6f);
            } else if (v.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1f);
            } else if (v.getId() == R.id.favor) {
                mBinding.favor.setAlpha(1f);
            } else if (v.getId() == R.id.shufflePlay) {
                mBinding.shufflePlay.setAlpha(1f);
            }
        }
        return false;
    }

    /**
     * Stores the limit and offset of the finished request as current. If data is null, nothing
     * changes at all, hasMore and the views included.
     */
    private void setPlaylistTrackData(List<MusicInfo> data, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        if (data != null) {
            hasMore = data.size() > 0;
            mBinding.refreshLayout.setNoMoreData(!hasMore);
            if (!data.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                // Offset 0 replaces the rows and any other offset appends to them. Example: a
                // second page of 100 after a first page of 100 leaves 200 rows.
                if (offset == 0) {
                    if (!musicInfoList.isEmpty()) {
                        musicInfoList.clear();
                    }
                    musicInfoList.addAll(data);
                } else {
                    musicInfoList.addAll(data);
                }
                // The adapter always gets the same musicInfoList instance, so it shows the
                // accumulated rows.
                musicListAdapter.setList(musicInfoList);
            } else {
                // An empty page at a non-zero offset keeps the rows already shown; only an empty
                // first page clears them and switches to the no-result view.
                if (offset == 0) {
                    musicInfoList.clear();
                    musicListAdapter.setList(musicInfoList);
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called only after the API confirms success. The subscriber count is changed by one locally
     * instead of being fetched again, and an EventBus event carrying the updated playlist is
     * posted.
     */
    private void setSubscribePlaylistState(Boolean data) {
        isSubed = data;
        mPlaylist.setSubed(isSubed);
        long subscribedCount = mPlaylist.getSubscribedCount();
        if (data) {
            mPlaylist.setSubscribedCount(subscribedCount + 1);
            EventBus.getDefault().post(new NeteaseEvent("subscribePlaylist", mPlaylist));
        } else {
            mPlaylist.setSubscribedCount(subscribedCount - 1);
            EventBus.getDefault().post(new NeteaseEvent("unSubscribePlaylist", mPlaylist));
        }
        String playCountStr = NumberUtil.getAudioPlayCount(this, mPlaylist.getSubscribedCount());
        mBinding.favorCount.setText(String.format(getString(R.string.netease_playlist_favor_count), playCountStr));
        if (data) {
            showToast(R.string.netease_favor_success);
        } else {
            showToast(R.string.netease_unfavor_success);
        }
        // The button appearance is switched last, after the count and the toast.
        setIsSubscribeText(data);
    }

    /**
     * Subscribed shows the collected icon, dimmed 60% white text and the favored border; not
     * subscribed shows the normal icon, text color and background.
     */
    private void setIsSubscribeText(boolean isSub) {
        if (isSub) {
            mBinding.favorText.setText(R.string.netease_has_favored);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_h);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favored_border);
        } else {
            mBinding.favorText.setText(R.string.netease_favor);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_v);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favor);
        }
    }

    /**
     * A null result keeps the current playlist. Otherwise the server copy replaces mPlaylist, and
     * the header is redrawn from it.
     */
    private void setPlaylistDetailData(Playlist data) {
        if (data != null) {
            mPlaylist = data;
            initPlaylistDetail();
        }
    }


    private void getPlaylistTracks(String playlistId, int limit, int offset) {
        // The callback captures this call's limit and offset, so each response is stored with the
        // values of its own request, even if other requests finished in between.
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> callback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(@NonNull ApiResult<List<MusicInfo>> listApiResult) {
                // Only load-more requests, those with a non-zero offset, clear the in-flight flag;
                // first-page reloads leave it unchanged.
                if (offset != 0) {
                    isLoadingMore = false;
                }
                if (listApiResult != null) {
                    setPlaylistTrackData(listApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Example: a load-more at offset 200 with limit 100 fails, and offset goes back to
                // 100; hasMore is not touched, so the next load-more asks for 200 again.
                if (offset != 0) {
                    isLoadingMore = false;
                    // The failed page is asked for again by the next load-more.
                    NeteasePlaylistDetailActivity.this.offset = offset - limit;
                }
                super.onError(e);
            }
        };
        // Tracks are fetched through the playlist API model with the playlist id, page size and
        // offset.
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().fetchMusicInfoDetail(callback, playlistId, limit, offset);
    }


    private void subscribePlaylist(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(@NonNull ApiResult<Boolean> apiResult) {
                // A subscribe counts as successful only when the returned data is true, as with
                // unsubscribing.
                if (apiResult != null && apiResult.getData()) {
                    setSubscribePlaylistState(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().subscribePlaylist(callback, playlistId);
    }


    private void unSubscribePlaylist(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(@NonNull ApiResult<Boolean> apiResult) {
                // Unsubscribing is applied only when the returned data is true; a false or absent
                // result leaves the button and count as they were.
                if (apiResult != null && apiResult.getData()) {
                    setSubscribePlaylistState(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().unsubscribePlaylist(callback, playlistId);
    }

    /**
     * Fetches the playlist header data again; it is used after tracks are added, removed or
     * favored.
     */
    private void loadPlaylistDetail(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Playlist>> callback = new NeteaseCloudApiCallback<ApiResult<Playlist>>() {
            @Override
            public void onNext(@NonNull ApiResult<Playlist> playlistApiResult) {
                // Unlike subscribing, which checks the returned data, this update requires
                // isSuccess() on the result.
                if (playlistApiResult != null && playlistApiResult.isSuccess()) {
                    setPlaylistDetailData(playlistApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().loadPlaylistDetail(callback, playlistId);
    }
}
