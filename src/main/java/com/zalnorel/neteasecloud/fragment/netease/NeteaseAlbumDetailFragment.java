/*
 * Shows one album's header and track list, lets the user play the album or a single track, and
 * opens the album's description, its artist pages or an extra dialog. initView first draws the
 * album passed in the arguments, then starts two asynchronous requests by album id: one replaces
 * mAlbum with the server's copy and redraws the header, the other fills the track list. Playback
 * is not done locally: a GET request with the album id, start song and play mode goes to the
 * current device. The fragment registers with MusicManager in onCreateView and unregisters in
 * onDestroy, so the @MusicView methods keep the list's play and favourite marks current.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentAlbumDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseAlbumDialog;
import com.zalnorel.neteasecloud.dialog.NeteaseChooseArtistDialog;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.ThreadPoolFactory;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 专辑详情页面
 */
public class NeteaseAlbumDetailFragment extends NeteaseBaseFragment implements View.OnClickListener, View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {
    private NeteaseFragmentAlbumDetailBinding mBinding;
    private Album mAlbum;
    private MusicListAdapter musicListAdapter;
    private List<MusicInfo> musicInfoList = new ArrayList<>();
    private List<Artist> artistDetailList = new ArrayList<>();
    /**
     * Set on the click thread and cleared on a pool thread, so it is volatile; it keeps a second
     * artist tap from starting another load while one is running.
     */
    private volatile boolean isLoadArtist = false;
    private boolean isMinWindow = false;


    public static NeteaseAlbumDetailFragment newInstance(Album album) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("album", album);
        NeteaseAlbumDetailFragment detailFragment = new NeteaseAlbumDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NeteaseFragmentAlbumDetailBinding.inflate(inflater, container, false);
        MusicManager.getInstance().attach(this);
        // True only when the host activity's class name equals this fixed name; it changes nothing
        // but the root background.
        isMinWindow = requireActivity().getClass().getName().equals("com.selnolia.control.phone.module.music.activity.MusicPlayingActivity");
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        if (isMinWindow) {
            //小窗模式使用专用背景
            mBinding.getRoot().setBackgroundResource(R.drawable.bg_min_window);
        }
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.artist.setOnClickListener(this);
        mBinding.description.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.description.setOnTouchListener(this);
        ZcpDevice device = getDevice();
        // The more button is shown only when a device is known and its app code is above 134;
        // otherwise it is removed from layout.
        if (device != null && device.getAppCode() > 134) {
            mBinding.more.setVisibility(View.VISIBLE);
        } else {
            mBinding.more.setVisibility(View.GONE);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAlbum = (Album) bundle.getSerializable("album");
            // The adapter is created only when arguments exist, which is why onStateChanged and
            // onNeteaseCloudMusicFavorChange check it for null.
            musicListAdapter = new MusicListAdapter(requireContext(), getDevice(), 1);
            musicListAdapter.setFragmentListener(fragment -> {
                switchFragment(fragment);
            });
            musicListAdapter.setAlbumTrack(true);
            musicListAdapter.setAlbumDetail(true);
            mBinding.musicList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            mBinding.musicList.setAdapter(musicListAdapter);
            musicListAdapter.setOnItemClickListener(this);

            ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
            classicsHeader.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(classicsHeader);
            // Pull-to-refresh is off, no more data is flagged, and both listeners finish at once,
            // so no paging ever happens and the full track list comes from the single request
            // below.
            mBinding.refreshLayout.setEnableRefresh(false);
            mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
            mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh());
            mBinding.refreshLayout.setNoMoreData(true);
            mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore());


            // Draws the passed album at once for a quick first screen, then starts the detail and
            // track requests, which may finish in either order.
            setAlbumDetailData(mAlbum);
            getAlbumDetail(mAlbum.getId());
            getAlbumTracks(mAlbum.getId());
        }
    }

    /**
     * 设置专辑详情数据
     */
    private void setAlbumDetailData(Album album) {
        GlideApp.with(this)
                .load(album.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .into(mBinding.albumCover);

        GlideApp.with(this)
                .load(album.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.albumBg);

        mBinding.albumName.setText(album.getName());
        String artistName = MusicUtil.getArtistName(album.getArtists());
        if (TextUtils.isEmpty(artistName)) {
            mBinding.artist.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE again matters because this method runs a second time with the
            // server's album, which may have artists the first copy lacked.
            mBinding.artist.setVisibility(View.VISIBLE);
            mBinding.artist.setText(artistName);
        }
        mBinding.publishTime.setText(DateUtils.timeStampToDate(album.getPublishTime(), "yyyy-MM-dd"));
    }

    /**
     * 设置专辑曲目数据
     */
    private void setAlbumTracksData(List<MusicInfo> data) {
        // A null list is replaced with an empty one so the play button's isEmpty check never meets
        // null; an empty or null list shows the no-result view instead of the list.
        musicInfoList = data != null ? data : new ArrayList<MusicInfo>();
        if (data == null || data.isEmpty()) {
            mBinding.noResult.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.GONE);
        } else {
            mBinding.noResult.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            // The count string is filled with the list size, for example 12 for a 12-track album.
            mBinding.trackCount.setText(String.format(getString(R.string.netease_playlist_track_count), data.size()));
            musicListAdapter.setList(data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.play) {
            // The list is empty until the track request succeeds, so an early tap only shows a
            // toast. Otherwise playback starts at the first track with play mode 3, while a row
            // tap uses -1.
            if (!musicInfoList.isEmpty()) {
                String firstSongId = musicInfoList.get(0).getId();
                String plLevel = musicInfoList.get(0).getPlLevel();
                playNeteaseAlbumTracks(mAlbum.getId(), firstSongId, plLevel, false, 3);
            } else {
                showToast(getString(R.string.msg_album_songs_not_play));
            }

        } else if (id == R.id.description) {
            // Opens the description with the current mAlbum, which is the server's copy once the
            // detail request has returned.
            switchFragment(NeteaseAlbumDescribleFragment.newInstance(mAlbum).setFragmentManager(getMFragmentManager()));

        } else if (id == R.id.artist) {


            if (isLoadArtist) {
                showToast("正在加载中，请稍后");
            } else {
                //获取歌手详情
                isLoadArtist = true;
                // The artist lookups are synchronous network calls, so they run on a pool thread;
                // results are cached in artistDetailList and reused on later taps once a full set
                // has loaded.
                ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
                    List<Artist> artists = mAlbum.getArtists();
                    if (artistDetailList.isEmpty()) {
                        for (Artist artist : artists) {
                            String artistId = artist.getId();
                            ApiResult<Artist> queryArtistDetailResult = NeteaseApi.getInstance(requireContext()).getArtistApiModel().queryArtistDetailSync(artistId);
                            if (queryArtistDetailResult != null) {
                                artistDetailList.add(queryArtistDetailResult.getData());
                            }
                        }
                        // A partial list is dropped so the next tap loads again.
                        if (artistDetailList.size() != artists.size()) {
                            artistDetailList.clear();
                        }
                    }
                    isLoadArtist = false;

                    // Navigates only when every artist was loaded; for example, if 2 of 3 lookups
                    // succeed, the list is cleared above, 0 is not 3, and nothing opens.
                    if (artistDetailList.size() == mAlbum.getArtists().size()) {
                        //切回主线程进行数据和UI操作
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Several artists open a chooser dialog; a single artist goes straight
                            // to its detail page.
                            if (artistDetailList.size() > 1) {
                                NeteaseChooseArtistDialog chooseArtistDialog = new NeteaseChooseArtistDialog(requireContext(), artistDetailList);
                                chooseArtistDialog.setFragmentListener(fragment -> {
                                    if (fragment instanceof NeteaseBaseFragment) {
                                        // Fragments from the chooser that extend
                                        // NeteaseBaseFragment get this fragment's manager so they
                                        // open in the same container.
                                        switchFragment(((NeteaseBaseFragment) fragment).setFragmentManager(getMFragmentManager()));
                                    } else {
                                        switchFragment(fragment);
                                    }
                                });
                                chooseArtistDialog.show();
                            } else {
                                Artist artist = artistDetailList.get(0);
                                switchFragment(NeteaseArtistDetailFragment.newInstance(artist).setFragmentManager(getMFragmentManager()));
                            }
                        });
                    }


                });


            }

        } else if (id == R.id.more) {
            NeteaseAlbumDialog dialog = new NeteaseAlbumDialog(getActivity(), getDevice(), mAlbum);
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreateView so MusicManager stops calling the @MusicView
        // methods on this fragment.
        MusicManager.getInstance().detach(this);

    }


    /**
     * 播放专辑所有歌曲
     */
    private void playNeteaseAlbumTracks(String listId, String songId, String plLevel, boolean isShufflePlay, int playMode) {

        // Values are joined into the query unencoded; playType is fixed at 2, shuffle is always
        // false from both callers, and isOpenDetail is always true.
        String requestUri = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=2&listId=" + listId + "&songId=" + songId + "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true&playMode=" + playMode;

        OkGo.get(Utils.toUrl(getDevice(), requestUri)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");

                    // A status of -2 shows the server's message as a toast; any other status is
                    // ignored, and unparsable JSON is only logged.
                    if (status == -2) {
                        String message = jsonObject.getString("message");
                        showToast(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press feedback only: the play and description views dim to 60% opacity on press and
        // return to full on release or cancel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(0.6f);
            } else if (v.getId() == R.id.description) {
                mBinding.description.setAlpha(0.6f);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (v.getId() == R.id.play) {
                mBinding.play.setAlpha(1f);
            } else if (v.getId() == R.id.description) {
                mBinding.description.setAlpha(1f);
            }
        }

        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires.
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // Stores the new state in MusicManager and passes it to the adapter so rows can mark the
        // track that is playing.
        MusicManager.getInstance().setMusicState(state);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(state);
        }
    }


    @MusicView
    public void onNeteaseCloudMusicFavorChange(String id, boolean action) {
        if (musicListAdapter != null) {
            // Passes the song id and the favourite flag to the adapter so the matching row can
            // update its favourite mark.
            musicListAdapter.favorMusicInfo(id, action);
        }
    }

    /**
     * 获取专辑详情
     */
    private void getAlbumDetail(String id) {
        NeteaseCloudApiCallback<ApiResult<Album>> neteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<Album>>() {
            @Override
            public void onNext(ApiResult<Album> albumApiResult) {
                if (albumApiResult != null && albumApiResult.getData() != null) {
                    // Replaces the album passed in with the server's version, which later clicks
                    // use; null data keeps the album passed in.
                    mAlbum = albumApiResult.getData();
                    setAlbumDetailData(mAlbum);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base callback; the album passed in stays on screen.
                super.onError(e);
            }

        };
        NeteaseApi.getInstance(requireContext()).getAlbumApiModel().queryAlbumDetail(neteaseCloudApiCallback, id);
    }

    /**
     * 获取专辑曲目列表
     */
    private void getAlbumTracks(String id) {
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> neteaseCloudApiCallback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> listApiResult) {
                if (listApiResult != null) {
                    setAlbumTracksData(listApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the progress bar that onStart showed.
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        };
        NeteaseApi.getInstance(requireContext()).getAlbumApiModel().queryAlbumSongList(neteaseCloudApiCallback, id);

    }

    @Override
    public void onItemClick(View view, List<MusicInfo> musicInfoList, int position) {
        // Reads from the list the adapter hands in, not the field of the same name; the position
        // indexes that list.
        MusicInfo musicInfo = musicInfoList.get(position);
        if (!musicInfo.isCanPlay()) {
            // For an unplayable track, a song fee of 4 is checked first, then VIP playability,
            // then a generic message; no request is sent in any of these cases.
            if (musicInfo.getSongFee() == 4) {
                //数字专辑未购买
                ToastUtil.showToast(requireContext(), getString(R.string.no_pay_digital_album));
            } else if (musicInfo.isCanVipPlay()) {
                //VIP可播放
                ToastUtil.showToast(requireContext(), getString(R.string.netease_vip_canplay));
            } else {
                ToastUtil.showToast(requireContext(), getString(R.string.netease_msg_not_play));
            }
        } else {
            String id = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            // A playable track starts album playback at that song with play mode -1 instead of the
            // play button's 3.
            playNeteaseAlbumTracks(mAlbum.getId(), id, plLevel, false, -1);
        }


    }


}
