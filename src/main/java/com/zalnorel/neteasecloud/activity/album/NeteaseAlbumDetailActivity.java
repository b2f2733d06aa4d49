/*
 * Shows one music album's cover, blurred backdrop, name, artists, publish date and track list, and
 * sends play requests for it to the current device over HTTP. The album passed as the intent extra
 * "album" is drawn at once. Two asynchronous requests then fetch fresh album details and the track
 * list: details replace mAlbum and redraw the header, and tracks fill musicInfoList and the
 * adapter. Play, item and artist taps use that shared state. MusicManager pushes playback and
 * favourite changes through the @MusicView methods between attach in onCreate and detach in
 * onDestroy.
 */
package com.zalnorel.neteasecloud.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityAlbumDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseAlbumDialog;
import com.zalnorel.neteasecloud.dialog.NeteaseChooseArtistDialog;
import com.zalnorel.neteasecloud.util.ImageUtils;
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * @Desc: 网易云专辑详情
 */
public class NeteaseAlbumDetailActivity extends NeteaseBaseAcitivity implements View.OnClickListener,
        View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {

    /**
     * Inflated in onCreate, and every view access goes through it, so it must be set before
     * initView runs.
     */
    private NeteaseActivityAlbumDetailBinding mBinding;

    /**
     * Starts as the intent extra and is replaced when the detail request returns data; its id keys
     * both requests and every play URL.
     */
    private Album mAlbum;
    /**
     * Replaced as a whole by setAlbumTracksData; the play button reads its first entry.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();
    private MusicListAdapter musicListAdapter;

    /**
     * Filled on the first artist tap and reused on later taps, so artist details are fetched at
     * most once while the list stays complete.
     */
    private List<Artist> artistDetailList = new ArrayList<>();

    /**
     * Blocks a second artist load while one runs; volatile because the worker thread writes it and
     * the UI thread reads it.
     */
    private volatile boolean isLoadArtist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Lets MusicManager call the @MusicView methods below until the matching detach in
        // onDestroy.
        MusicManager.getInstance().attach(this);

        // Must follow setContentView, since initView reads views through mBinding.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MusicManager from delivering state to a destroyed screen.
        MusicManager.getInstance().detach(this);
    }

    @Override
    protected void initStatusBar() {
        // Transparent status bar with light text, drawn over content because fitsSystemWindows is
        // false, so the header sits behind it.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.artist.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.description.setOnClickListener(this);

        // These listeners only dim the buttons; onTouch returns false, so onClick still fires.
        mBinding.play.setOnTouchListener(this);
        mBinding.description.setOnTouchListener(this);

        ZcpDevice zcpDevice = getDevice();
        if (zcpDevice != null) {
            // The more button shows only when a device is known and its app code is above 134; a
            // null device hides it too.
            if (zcpDevice.getAppCode() > 134) {
                mBinding.more.setVisibility(View.VISIBLE);
            } else {
                mBinding.more.setVisibility(View.GONE);
            }
        } else {
            mBinding.more.setVisibility(View.GONE);
        }

        //从intent获取数据
        Intent intent = getIntent();
        if (intent != null) {
            //获取专辑对象
            mAlbum = (Album) intent.getSerializableExtra("album");
            musicListAdapter = new MusicListAdapter(this, getDevice(), 1);
            musicListAdapter.setAlbumTrack(true);
            musicListAdapter.setAlbumDetail(true);
            mBinding.musicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mBinding.musicList.setAdapter(musicListAdapter);
            musicListAdapter.setOnItemClickListener(this);
            ClassicsHeader classicsHeader = new ClassicsHeader(this);
            classicsHeader.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(classicsHeader);
            // Pull-to-refresh is off, and the refresh listener only closes the header if it ever
            // fires.
            mBinding.refreshLayout.setEnableRefresh(false);

            ClassicsFooter classicsFooter = new ClassicsFooter(this)
                    .setSpinnerStyle(SpinnerStyle.Scale)
                    .setTextSizeTitle(14);
            mBinding.refreshLayout.setRefreshFooter(classicsFooter);
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    refreshlayout.finishRefresh();
                }
            });
            // All tracks arrive in one request, so load-more is marked as having no more data and
            // its listener just closes the footer.
            mBinding.refreshLayout.setNoMoreData(true);
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    refreshlayout.finishLoadMore();
                }
            });

            // Fills the header from the intent album before the network replies; the two requests
            // below finish independently and in either order.
            setAlbumDetailData(mAlbum);

            getAlbumDetail(mAlbum.getId());
            getAlbumTracks(mAlbum.getId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.play) {
            //专辑播放
            if (!musicInfoList.isEmpty()) {
                // Play starts the album at its first listed track with playMode 3, passed
                // unchanged into the control URL.
                String songId = musicInfoList.get(0).getId();
                String plLevel = musicInfoList.get(0).getPlLevel();
                playNeteaseAlbumTracks(mAlbum.getId(), songId, plLevel, false, 3);
            } else {
                showToast(getString(R.string.msg_album_songs_not_play));
            }
        } else if (v.getId() == R.id.description) {
            //显示专辑简介页面
            Intent intent = new Intent(this, NeteaseAlbumDescribleActivity.class);
            intent.putExtra("album", mAlbum);
            startActivity(intent);
        } else if (v.getId() == R.id.artist) {
            // A tap during a running load only shows a wait message; otherwise the flag is raised
            // before the thread starts, so taps arriving meanwhile are caught.
            if (isLoadArtist) {
                showToast("正在加载中，请稍后");
                return;
            }
            isLoadArtist = true;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread because queryArtistDetailSync blocks, issuing one
                    // request per album artist in list order.
                    List<Artist> artists = mAlbum.getArtists();
                    if (artistDetailList.isEmpty()) {
                        for (Artist artist : artists) {
                            ApiResult<Artist> apiResult = NeteaseApi.getInstance(NeteaseAlbumDetailActivity.this)
                                    .getArtistApiModel().queryArtistDetailSync(artist.getId());
                            // A null result adds nothing, so the size check below fails and
                            // neither the dialog nor the artist screen opens; the partial list is
                            // cleared so the next tap loads again.
                            if (apiResult != null) {
                                artistDetailList.add(apiResult.getData());
                            }
                        }
                        // Only a complete set is kept; for example three artists with one failed
                        // lookup leave two entries, which are cleared.
                        if (artistDetailList.size() != artists.size()) {
                            artistDetailList.clear();
                        }
                    }
                    // Cleared before the UI post, so a new tap can start another thread, which
                    // skips fetching when the list is already complete.
                    isLoadArtist = false;


                    // Acts only when every artist resolved, and posts to the main looper because
                    // dialogs and activities must start on the UI thread.
                    if (artistDetailList.size() == mAlbum.getArtists().size()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Several artists open a chooser dialog; otherwise the first
                                // entry's detail screen opens directly.
                                if (artistDetailList.size() > 1) {
                                    NeteaseChooseArtistDialog dialog = new NeteaseChooseArtistDialog(NeteaseAlbumDetailActivity.this, artistDetailList);
                                    dialog.show();
                                } else {
                                    Intent intent = new Intent(NeteaseAlbumDetailActivity.this, NeteaseArtistDetailActivity.class);
                                    intent.putExtra("artist", artistDetailList.get(0));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }).start();

        } else if (v.getId() == R.id.more) {
            //专辑更多操作菜单
            NeteaseAlbumDialog albumDialog = new NeteaseAlbumDialog(this, getDevice(), mAlbum);
            // The dialog gets the current mAlbum, so it reflects the detail response once that has
            // arrived.
            albumDialog.show();
        }
    }

    private void setAlbumDetailData(Album album) {
        // The same cover URL loads twice: sharp into the cover view, and blurred with a cross-fade
        // into the background.
        GlideApp.with(this).load(album.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .into(mBinding.albumCover);
        GlideApp.with(this).load(album.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.albumBg);
        mBinding.albumName.setText(album.getName());
        String artistName = MusicUtil.getArtistName(album.getArtists());
        // Empty joined artist names hide the label, which also removes that click target.
        if (TextUtils.isEmpty(artistName)) {
            mBinding.artist.setVisibility(View.GONE);
        } else {
            mBinding.artist.setVisibility(View.VISIBLE);
            mBinding.artist.setText(artistName);
        }
        // The publish timestamp is shown as year-month-day.
        mBinding.publishTime.setText(DateUtils.timeStampToDate(album.getPublishTime(), "yyyy-MM-dd"));
    }

    private void setAlbumTracksData(List<MusicInfo> recordsBeans) {
        // Null data becomes an empty list, so musicInfoList is never null afterwards and an empty
        // album takes the no-result branch.
        musicInfoList = recordsBeans != null ? recordsBeans : new ArrayList<MusicInfo>();
        if (musicInfoList != null && !musicInfoList.isEmpty()) {
            //刷新适配器集合数据
            mBinding.noResult.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            // The count string is formatted with the list size, so 12 tracks fill its placeholder
            // with 12.
            mBinding.trackCount.setText(String.format(getString(R.string.netease_playlist_track_count), musicInfoList.size()));
            musicListAdapter.setList(musicInfoList);
        } else {
            // An empty album hides the list and shows the no-result view instead.
            mBinding.noResult.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> data, int position) {
        MusicInfo musicInfo = data.get(position);
        // An unplayable track shows one message for songFee 4, another when VIP can play it, and a
        // generic one otherwise; nothing is sent to the device.
        if (!musicInfo.isCanPlay()) {
            if (musicInfo.getSongFee() == 4) {
                ToastUtil.showToast(this, getString(R.string.no_pay_digital_album));
            } else if (musicInfo.isCanVipPlay()) {
                ToastUtil.showToast(this, getString(R.string.netease_vip_canplay));
            } else {
                ToastUtil.showToast(this, getString(R.string.netease_msg_not_play));
            }
        } else {
            String songId = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            // An item tap plays the album from the tapped song with playMode -1, unlike the play
            // button's 3.
            playNeteaseAlbumTracks(mAlbum.getId(), songId, plLevel, false, -1);
        }
    }

    //=============接口请求===============

    /**
     * 专辑播放
     */
    private void playNeteaseAlbumTracks(String albumId, String songId, String plLevel, boolean isShufflePlay, int playMode) {
        // The query carries the album id as listId, the starting song, its plLevel, the shuffle
        // flag and playMode; Utils.toUrl turns this path into a full URL for the current device.
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=2&listId=" + albumId + "&songId=" + songId + "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true&playMode=" + playMode;
        OkGo.get(Utils.toUrl(this.getDevice(), url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only status -2 is handled, by showing the server's message; other statuses
                    // do nothing here and JSON parse errors are only logged.
                    int status = jsonObject.getInt("status");
                    if (status == -2) {
                        String serverMessage = jsonObject.getString("message");
                        toast(serverMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press feedback: alpha 0.6 on down, back to 1.0 on up or cancel, so a cancelled gesture
        // does not leave the button dimmed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.description) {
                mBinding.description.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1.0f);
            } else if (v.getId() == R.id.description) {
                mBinding.description.setAlpha(1.0f);
            }
        }
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The shared state is stored in the manager first, then pushed to the adapter, which
        // exists only if initView got an intent.
        MusicManager.getInstance().setMusicState(musicState);
        //通知适配器更新播放状态
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    /**
     * @param songId 歌曲id
     * @param like   喜欢
     */
    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean like) {
        if (musicListAdapter != null) {
            // Forwards the favourite change by song id so the matching row can update its mark.
            musicListAdapter.favorMusicInfo(songId, like);
        }
    }

    /**
     * 获取专辑详情
     */
    private void getAlbumDetail(String albumId) {
        NeteaseCloudApiCallback<ApiResult<Album>> apiCallback = new NeteaseCloudApiCallback<ApiResult<Album>>() {
            @Override
            public void onNext(ApiResult<Album> apiResult) {
                // A null result or null data keeps the album from the intent on screen.
                if (apiResult != null && apiResult.getData() != null) {
                    mAlbum = apiResult.getData();
                    // Redraws the header from the server's album; later taps and the more menu use
                    // this object too.
                    setAlbumDetailData(mAlbum);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base callback only; the intent album stays shown.
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getAlbumApiModel().queryAlbumDetail(apiCallback, albumId);
    }


    /**
     * 获取专辑歌曲详情
     */
    private void getAlbumTracks(String albumId) {
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> apiCallback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress bar is shown from request start until onCompleted hides it.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(ApiResult<List<MusicInfo>> apiResult) {
                // A null result leaves the list and empty view as they were, while a result with
                // null data shows the empty state.
                if (apiResult != null) {
                    setAlbumTracksData(apiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Starts the track request; results arrive through the callback above, which updates the
        // views.
        NeteaseApi.getInstance(this).getAlbumApiModel().queryAlbumSongList(apiCallback, albumId);
    }
}
