/*
 * Shows one playlist's detail screen: a header with cover, blurred background, counts and creator,
 * a paged track list, and buttons to play, shuffle, subscribe or open more options. onCreateView
 * attaches to MusicManager and calls initView, which reads the factory arguments, wires the views,
 * renders the header and requests the first track page at offset 0. Track pages come back through
 * getPlaylistTracks into setPlaylistTrackData, which keeps musicInfoList, the adapter and the
 * paging fields limit, offset and hasMore in step. Play commands go to the connected device over
 * HTTP, while subscription, detail and track calls go through the NeteaseApi singleton. Methods
 * marked MusicView react to playback and playlist events from attach in onCreateView until detach
 * in onDestroy.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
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
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentPlaylistDetailBinding;
import com.zalnorel.neteasecloud.dialog.NeteasePlaylistDialog;
import com.zalnorel.neteasecloud.util.ImageUtils;
import com.zalnorel.neteasecloud.util.NumberUtil;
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
 * The fragment is its own click, touch and row-click listener, so onClick, onTouch and onItemClick
 * each branch on the view id or the clicked row.
 */
public class NeteasePlaylistDetailFragment extends NeteaseBaseFragment implements View.OnClickListener, View.OnTouchListener, BaseRecyclerAdapter.OnItemClickListener<MusicInfo> {
    private NeteaseFragmentPlaylistDetailBinding mBinding;

    /**
     * Replaced by setPlaylistDetailData after a detail reload, and changed in place by
     * subscription changes and by initView writing the user nickname for the user list.
     */
    private Playlist mPlaylist;

    private MusicListAdapter musicListAdapter;

    /**
     * Page size and start index of the most recent track request; load-more advances offset by
     * limit, so with 100 the pages start at 0, 100, 200.
     */
    private int limit = 100;
    private int offset = 0;
    /**
     * Set from the last page received: true for any non-empty page, so paging stops only after an
     * empty page comes back.
     */
    private boolean hasMore = false;
    /**
     * Blocks a second load-more while one at a non-zero offset is pending; getPlaylistTracks
     * clears it on reply or error.
     */
    private boolean isLoadingMore = false;
    /**
     * Marks the user's favorite-tracks list: fixed title, userNickName as creator, no create time
     * or description, and shuffle shown instead of favor.
     */
    private boolean isUser = false;
    private boolean isTopList = false;
    /**
     * Mirrors mPlaylist.isSubed() and decides whether a favor click subscribes or unsubscribes.
     */
    private boolean isSubed = false;
    private String userNickName = "";
    /**
     * Holds every loaded page in order; this same list instance is handed to the adapter after
     * each change.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();

    /**
     * A value of 1 is handled like the user list for header alignment, shuffle visibility and
     * add/remove events, and reaches the adapter as the boolean type == 1.
     */
    private int type = 0;

    public NeteasePlaylistDetailFragment() {
    }

    /**
     * For an ordinary playlist; initView then falls back to type 0, isUser false and a null
     * userNickName.
     */
    public static NeteasePlaylistDetailFragment newInstance(Playlist playlist) {
        Bundle args = new Bundle();
        args.putSerializable("playlist", playlist);
        NeteasePlaylistDetailFragment fragment = new NeteasePlaylistDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the list type, the user-list flag and the nickname shown as creator when isUser is
     * true.
     */
    public static NeteasePlaylistDetailFragment newInstance(Playlist playlist, int type, String userNickName, boolean isUser) {
        Bundle args = new Bundle();
        args.putSerializable("playlist", playlist);
        args.putInt("type", type);
        args.putBoolean("isUser", isUser);
        args.putString("userNickName", userNickName);
        NeteasePlaylistDetailFragment fragment = new NeteasePlaylistDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which reads and writes its views throughout.
        mBinding = NeteaseFragmentPlaylistDetailBinding.inflate(inflater, container, false);
        // Attaching here registers the MusicView methods below; onDestroy detaches.
        MusicManager.getInstance().attach(this);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Without arguments or a playlist only the button listeners and the more button are set up: no
     * adapter is created and no request is sent.
     */
    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.play.setOnClickListener(this);
        mBinding.favor.setOnClickListener(this);
        mBinding.shufflePlay.setOnClickListener(this);
        mBinding.more.setOnClickListener(this);
        mBinding.play.setOnTouchListener(this);
        mBinding.favor.setOnTouchListener(this);
        mBinding.shufflePlay.setOnTouchListener(this);
        // The more button shows only when a device exists and reports an app code above 134; a
        // missing device hides it.
        ZcpDevice zcpDevice = getDevice();
        if(zcpDevice != null && zcpDevice.getAppCode() > 134){
            mBinding.more.setVisibility(View.VISIBLE);
        }else{
            mBinding.more.setVisibility(View.GONE);
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            mPlaylist = (Playlist)bundle.getSerializable("playlist");
            isUser = bundle.getBoolean("isUser", false);
            type = bundle.getInt("type", 0);
            userNickName = bundle.getString("userNickName");
            // Neither factory writes this key, so fragments built by them read false.
            isTopList = bundle.getBoolean("isTopList", false);
            if(null != mPlaylist){
                // The adapter is created only here, which is why the event handlers check it for
                // null.
                musicListAdapter = new MusicListAdapter(requireContext(), getDevice(), 1, mPlaylist, isUser, type == 1);
                musicListAdapter.setPlaylistTopTrack(isTopList);
                musicListAdapter.setFragmentListener(this::switchFragment);
                mBinding.musicList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                mBinding.musicList.setAdapter(musicListAdapter);
                musicListAdapter.setOnItemClickListener(this);
                ClassicsHeader mClassicsHeader = new ClassicsHeader(requireContext());
                mClassicsHeader.setEnableLastTime(false);
                mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
                // Pull-to-refresh is off; the refresh listener only closes the header if a refresh
                // starts anyway.
                mBinding.refreshLayout.setEnableRefresh(false);
                mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
                mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        refreshlayout.finishRefresh();
                    }
                });
                mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        // Offset moves forward before the request, and the error path in
                        // getPlaylistTracks moves it back; for example offset 100 with limit 100
                        // asks for tracks from 200. With no more data or a pending request nothing
                        // is sent.
                        if (hasMore && !isLoadingMore) {
                            isLoadingMore = true;
                            offset += limit;
                            getPlaylistTracks(mPlaylist.getId(), limit, offset);
                        }
                        // The footer closes right away instead of waiting for the page to arrive.
                        refreshlayout.finishLoadMore();
                    }
                });

                // Centered alignment applies only to the user list or type 1 and only when
                // OrientationUtil.getOrientation() returns true; all other cases use vertical
                // centering.
                if(type == 1 || isUser){
                    if(OrientationUtil.getOrientation()){
                        mBinding.playlistName.setGravity(Gravity.CENTER);
                        mBinding.creatorLayout.setGravity(Gravity.CENTER);
                    }else{
                        mBinding.playlistName.setGravity(Gravity.CENTER_VERTICAL);
                        mBinding.creatorLayout.setGravity(Gravity.CENTER_VERTICAL);
                    }
                }else{
                    mBinding.playlistName.setGravity(Gravity.CENTER_VERTICAL);
                    mBinding.creatorLayout.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (isUser){
                    mBinding.playlistName.setText(R.string.netease_my_favorite_tracks);
                }else{
                    mBinding.playlistName.setText(mPlaylist.getName());
                }

                mBinding.shufflePlay.setVisibility(isUser || type == 1 ?View.VISIBLE:View.GONE);
                mBinding.favor.setVisibility(!isUser && type != 1 ?View.VISIBLE:View.GONE);

                if(isUser){
                    mBinding.creator.setText(userNickName);
                    // Written into mPlaylist so the same object, later passed to the describe
                    // fragment and the more dialog, carries the nickname.
                    mPlaylist.setCreatorNickName(userNickName);
                }else{
                    mBinding.creator.setText(mPlaylist.getCreatorNickName());
                }

                if(isUser){
                    mBinding.createTime.setVisibility(View.GONE);
                }else{
                    // A create time of zero or less hides the row; otherwise it is formatted as
                    // year-month-day into the creator string.
                    if(mPlaylist.getCreateTime() > 0){
                        mBinding.createTime.setVisibility(View.VISIBLE);
                        mBinding.createTime.setText(String.format(getString(R.string.netease_playlist_creator), DateUtils.timeStampToDate(mPlaylist.getCreateTime(), "yyyy-MM-dd")));
                    }else{
                        mBinding.createTime.setVisibility(View.GONE);
                    }
                }

                // Non-empty descriptions are shown, the user list hides the row, and other
                // playlists without one show fixed placeholder text; in both non-user cases
                // tapping the area opens the describe fragment.
                String describe = mPlaylist.getDescribe();
                if (!TextUtils.isEmpty(describe) && !isUser) {
                    mBinding.info.setVisibility(View.VISIBLE);
                    mBinding.info.setText(describe);
                    mBinding.describeLayout.setOnClickListener(this);
                } else if (isUser) {
                    mBinding.info.setVisibility(View.GONE);
                } else {
                    mBinding.info.setVisibility(View.VISIBLE);
                    mBinding.info.setText("暂无简介");
                    mBinding.describeLayout.setOnClickListener(this);
                }

                // The header renders from the passed playlist at once; the track request uses
                // offset 0, so its reply replaces the list.
                initPlaylistDetail();
                getPlaylistTracks(mPlaylist.getId(), limit, offset);
            }
        }
    }

    /**
     * Also rerun by setPlaylistDetailData after a reload, so each field it touches is set in both
     * branches rather than left from the previous render.
     */
    private void initPlaylistDetail() {
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.playlistCover);
        // The same cover loads twice: sharp into the cover view and, blurred by
        // BlurTransformation(15, 50) with a cross-fade, into the background.
        GlideApp.with(this).load(mPlaylist.getCoverImgUrl())
                .placeholder(R.drawable.wyy_img_placeholder)
                .transform(new BlurTransformation(15, 50))
                .transition(DrawableTransitionOptions.with(ImageUtils.getDrawableCrossFadeFactory()))
                .into(mBinding.playlistBg);
        long playCount = mPlaylist.getPlayCount();
        if(playCount > 0){
            mBinding.playCount.setVisibility(View.VISIBLE);
            mBinding.playCount.setText(NumberUtil.getAudioPlayCount(requireContext(), playCount));
        }else{
            mBinding.playCount.setVisibility(View.GONE);
        }
        // Read again on each render, so a reload replaces the local flag with the playlist's
        // value.
        isSubed = mPlaylist.isSubed();
        setIsSubscribeText(isSubed);
        // A positive track count shows the count with the play label; zero or less hides the count
        // and uses the play-all label.
        if(mPlaylist.getTrackCount() > 0){
            mBinding.playText.setText(R.string.netease_play);
            mBinding.trackCount.setVisibility(View.VISIBLE);
            mBinding.trackCount.setText(String.format(getString(R.string.netease_playlist_track_count), mPlaylist.getTrackCount()));
        }else{
            mBinding.trackCount.setVisibility(View.GONE);
            mBinding.playText.setText(R.string.netease_playall);
        }
        String count = NumberUtil.getAudioPlayCount(requireContext(), mPlaylist.getSubscribedCount());
        mBinding.favorCount.setText(String.format(getString(R.string.netease_playlist_favor_count), count));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {
            remove();
        } else if (viewId == R.id.play) {
            // Play starts from the first loaded track with mode 3; an empty list only shows a
            // toast.
            if(!musicInfoList.isEmpty()){
                String songId = musicInfoList.get(0).getId();
                String plLevel = musicInfoList.get(0).getPlLevel();
                playNeteasePlaylistTracks(mPlaylist.getId(), songId, plLevel, false, 3);
            }else{
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (viewId == R.id.favor) {
            // The flag flips only after the server confirms, in the subscribe and unsubscribe
            // callbacks.
            if (isSubed) {
                unSubscribePlaylist(mPlaylist.getId());
            } else {
                subscribePlaylist(mPlaylist.getId());
            }
        } else if (viewId == R.id.shufflePlay) {
            if(!musicInfoList.isEmpty()){
                // Picks among loaded tracks only: with 5 loaded, nextInt gives an index from 0 to
                // 4, played with shuffle on and mode 2.
                int index = new Random().nextInt(musicInfoList.size());
                String songId = musicInfoList.get(index).getId();
                String plLevel = musicInfoList.get(index).getPlLevel();
                playNeteasePlaylistTracks(mPlaylist.getId(), songId, plLevel, true, 2);
            }else{
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (viewId == R.id.describeLayout) {
            switchFragment(NeteasePodcastDescribleFragment.newInstance(mPlaylist));
        } else if (viewId == R.id.more) {
            NeteasePlaylistDialog dialog = new NeteasePlaylistDialog(getActivity(), getDevice(), mPlaylist);
            dialog.show();
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState){
        // The state is stored in MusicManager first and then passed to the adapter, which is null
        // when no playlist argument was given.
        MusicManager.getInstance().setMusicState(musicState);
        if(musicListAdapter != null){
            musicListAdapter.setMusicState(musicState);
        }
    }

    private void playNeteasePlaylistTracks(String playlistId, String songId, String plLevel, boolean isShufflePlay, int playMode) {
        // Ids and plLevel are appended to the query as plain strings; the list is opened with
        // playType 1 and the detail flag set.
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=1&listId=" + playlistId + "&songId=" + songId + "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true&playMode=" + playMode;
        OkGo.get(Utils.toUrl(getDevice(), url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only status -2 is acted on, by toasting its message; other statuses are
                    // ignored and unparseable replies only print a stack trace.
                    if(jsonObject.getInt("status") == -2){
                        String message = jsonObject.getString("message");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean favor) {
        // For the user list a favor change alters its contents, so the detail and the first page
        // are fetched again; elsewhere the adapter just updates that row's flag.
        if(isUser){
            loadPlaylistDetail(mPlaylist.getId());
            // The reset keeps the field consistent until the reply, which stores the requested
            // offset anyway.
            offset = 0;
            getPlaylistTracks(mPlaylist.getId(), limit, offset);
        }else{
            if(musicListAdapter != null){
                musicListAdapter.favorMusicInfo(songId, favor);
            }
        }
    }

    @MusicView
    public void onSongRemoveFromNeteasePlaylist(String playlistId, String songId) {
        // Only the user list and type 1 react: the row is removed locally, the empty view follows
        // the remaining count, and the detail reload refreshes the counts.
        if (isUser || type == 1) {
            if(musicListAdapter != null){
                musicListAdapter.deleteMusicInfo(songId);
                if(musicListAdapter.getList().isEmpty()){
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                }else{
                    mBinding.noResult.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                }
            }
            loadPlaylistDetail(mPlaylist.getId());
        }
    }

    @MusicView
    public void onSongAddToNeteasePlaylist(String playlistId, String songId) {
        // Added songs are not inserted locally; the detail and the page at offset 0 are fetched
        // again so the reply replaces the whole list.
        if (isUser || type == 1) {
            loadPlaylistDetail(mPlaylist.getId());
            offset = 0;
            getPlaylistTracks(mPlaylist.getId(), limit, offset);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attach in onCreateView so no MusicView events reach a destroyed fragment.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressed buttons dim to 0.6 alpha on down and return to 1.0 on up or cancel.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(v.getId() == R.id.play){
                mBinding.play.setAlpha(0.6f);
            }else if(v.getId() == R.id.favor){
                mBinding.favor.setAlpha(0.6f);
            }else if(v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(0.6f);
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            if(v.getId() == R.id.play){
                mBinding.play.setAlpha(1.0f);
            }else if(v.getId() == R.id.favor){
                mBinding.favor.setAlpha(1.0f);
            }else if(v.getId() == R.id.shufflePlay){
                mBinding.shufflePlay.setAlpha(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        MusicInfo musicInfo = list.get(position);
        // Unplayable rows explain why: songFee 4 gets the digital-album message, VIP-playable
        // songs the VIP message, and the rest the generic one.
        if(!musicInfo.isCanPlay()){
            if(musicInfo.getSongFee() == 4){
                ToastUtil.showToast(requireContext(), getString(R.string.no_pay_digital_album));
            }else{
                if(musicInfo.isCanVipPlay()){
                    ToastUtil.showToast(requireContext(), getString(R.string.netease_vip_canplay));
                }else{
                    showToast(getString(R.string.netease_msg_not_play));
                }
            }
        }else{
            String songId = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            // A playable row starts the playlist from that song with mode -1 and shuffle off.
            playNeteasePlaylistTracks(mPlaylist.getId(), songId, plLevel, false, -1);
        }
    }

    /**
     * Stores the paging values the request used. Offset 0 replaces the list; any other offset
     * appends. Null data changes nothing. An empty first page clears the rows and shows the
     * no-result view; an empty later page only ends load-more. Example: pages of 100, 100 and 0 leave 200 tracks and
     * hasMore false.
     */
    private void setPlaylistTrackData(List<MusicInfo> data, int limit, int offset) {
        // The values come from the request that produced this data, so they replace any offset
        // changed while it was pending.
        this.limit = limit;
        this.offset = offset;
        if (null != data) {
            // Any non-empty page allows another request, even a short one: a page of 30 with limit
            // 100 keeps hasMore true.
            hasMore = data.size() > 0;
            mBinding.refreshLayout.setNoMoreData(!hasMore);
            if (!data.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                if(offset == 0){
                    if(!musicInfoList.isEmpty()){
                        musicInfoList.clear();
                    }
                    musicInfoList.addAll(data);
                }else{
                    musicInfoList.addAll(data);
                }
                musicListAdapter.setList(musicInfoList);
            } else {
                // An empty page at a non-zero offset leaves the list and views as they were.
                if(offset == 0){
                    musicInfoList.clear();
                    musicListAdapter.setList(musicInfoList);
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Updates the flag, the playlist and its count by one locally (10 becomes 11 on subscribe),
     * posts a named EventBus event carrying mPlaylist, shows a toast and restyles the button.
     */
    private void setSubscribePlaylistState(Boolean isSubscribe){
        isSubed = isSubscribe;
        mPlaylist.setSubed(isSubed);
        long subscribedCount = mPlaylist.getSubscribedCount();
        if(isSubscribe){
            mPlaylist.setSubscribedCount(subscribedCount + 1);
            EventBus.getDefault().post(new NeteaseEvent("subscribePlaylist", mPlaylist));
        }else{
            mPlaylist.setSubscribedCount(subscribedCount - 1);
            EventBus.getDefault().post(new NeteaseEvent("unSubscribePlaylist", mPlaylist));
        }
        String count = NumberUtil.getAudioPlayCount(requireContext(), mPlaylist.getSubscribedCount());
        mBinding.favorCount.setText(String.format(getString(R.string.netease_playlist_favor_count), count));
        if(isSubscribe){
            showToast(R.string.netease_favor_success);
        }else{
            showToast(R.string.netease_unfavor_success);
        }
        setIsSubscribeText(isSubscribe);
    }

    /**
     * Picks text, icon, text colors and button background together from the subscription state.
     */
    private void setIsSubscribeText(boolean isSubed){
        if(isSubed){
            mBinding.favorText.setText(R.string.netease_has_favored);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_h);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_white60));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favored_border);
        }else{
            mBinding.favorText.setText(R.string.netease_favor);
            mBinding.favorIcon.setImageResource(R.drawable.wyy_playlist_button_collect_v);
            mBinding.favorText.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favorCount.setTextColor(getResources().getColor(R.color.netease_text_color_1));
            mBinding.favor.setBackgroundResource(R.drawable.netease_shape_btn_favor);
        }
    }

    /**
     * Null data keeps the current playlist and header.
     */
    private void setPlaylistDetailData(Playlist data) {
        if(null != data){
            mPlaylist = data;
            initPlaylistDetail();
        }
    }

    /**
     * The callback keeps the limit and offset it was sent with; only non-zero offsets touch
     * isLoadingMore, so first-page replies and errors leave load-more state alone.
     */
    private void getPlaylistTracks(String playlistId, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> callback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> listApiResult) {
                if (offset != 0) {
                    isLoadingMore = false;
                }
                if (listApiResult != null) {
                    setPlaylistTrackData(listApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (offset != 0) {
                    isLoadingMore = false;
                    // The failed page is asked for again by the next load-more.
                    NeteasePlaylistDetailFragment.this.offset = offset - limit;
                }
                super.onError(e);
            }
        };

        // requireContext is used, so this must run while the fragment is attached.
        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().fetchMusicInfoDetail(callback, playlistId, limit, offset);
    }

    private void subscribePlaylist(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> apiResult) {
                // Only data equal to true counts as success; anything else leaves the state
                // unchanged.
                if (apiResult != null && Boolean.TRUE.equals(apiResult.getData())) {
                    // Only a result whose data is true counts as subscribed, as with unsubscribing
                    // below.
                    setSubscribePlaylistState(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().subscribePlaylist(callback, playlistId);
    }

    private void unSubscribePlaylist(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Boolean>> callback = new NeteaseCloudApiCallback<ApiResult<Boolean>>() {
            @Override
            public void onNext(ApiResult<Boolean> apiResult) {
                if (apiResult != null) {
                    // Data true switches the state to unsubscribed; false leaves it.
                    if(apiResult.getData()){
                        setSubscribePlaylistState(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().unsubscribePlaylist(callback, playlistId);
    }

    private void loadPlaylistDetail(String playlistId) {
        NeteaseCloudApiCallback<ApiResult<Playlist>> callback = new NeteaseCloudApiCallback<ApiResult<Playlist>>() {
            @Override
            public void onNext(ApiResult<Playlist> playlistApiResult) {
                if (playlistApiResult != null) {
                    // Only a result flagged successful is applied, through setPlaylistDetailData,
                    // which rerenders the header.
                    if (playlistApiResult.isSuccess()) {
                        setPlaylistDetailData(playlistApiResult.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().loadPlaylistDetail(callback, playlistId);
    }
}
