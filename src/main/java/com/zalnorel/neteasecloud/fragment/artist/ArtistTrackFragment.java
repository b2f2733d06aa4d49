/*
 * Lists an artist's top tracks page by page and sends play requests for them to a device. initView
 * wires up the adapter and the load-more footer, and it registers this fragment as the listener of
 * a detail fragment when one was supplied. getArtistTopTracks fetches pages, and
 * setArtistTopTracksData merges them into musicInfoList. Play, shuffle, sort-type change and the
 * more dialog are reachable both from EventBus messages in onEvent and from the listener methods.
 * All of these share hotType, which goes with every fetch and play request. From onResume until
 * onDetach the fragment is attached to MusicManager, whose @MusicView callbacks push playback
 * state and favourite changes into the adapter.
 */
package com.zalnorel.neteasecloud.fragment.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.MusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentArtistTracksBinding;
import com.zalnorel.neteasecloud.dialog.NeteaseArtistDialog;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistDetailFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ArtistTrackFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<MusicInfo>, NeteaseArtistDetailFragment.OnArtistDetailListener {
    private NeteaseFragmentArtistTracksBinding mBinding;
    private MusicListAdapter musicListAdapter;
    private Artist mArtist;
    /**
     * Tracks of all pages loaded for the current hotType; a non-empty page at offset 0 replaces
     * them.
     */
    private List<MusicInfo> musicInfoList;
    private int limit = 100;
    /**
     * The load-more listener advances this before its request, and onError moves it back if that
     * request fails.
     */
    private int offset = 0;
    private boolean hasMore = false; // 是否要加载更多的数据
    /**
     * Sent with every page fetch, play request and dialog. Both updateArtistHotType paths replace
     * it and restart paging at offset 0.
     */
    private int hotType = 1;

    /**
     * Set only through the two-argument newInstance or setDetailFragment and not stored in the
     * bundle. A fragment the framework recreates from its arguments therefore has it null, and
     * initView registers no listener.
     */
    private NeteaseArtistDetailFragment detailFragment;

    public static ArtistTrackFragment newInstance(Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        ArtistTrackFragment fragment = new ArtistTrackFragment();
        fragment.setArtist(artist);
        fragment.setArguments(args);
        return fragment;
    }

    public static ArtistTrackFragment newInstance(NeteaseArtistDetailFragment fragment, Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        ArtistTrackFragment trackFragment = new ArtistTrackFragment();
        trackFragment.setArtist(artist);
        trackFragment.setDetailFragment(fragment);
        trackFragment.setArguments(args);
        return trackFragment;
    }

    public void setDetailFragment(NeteaseArtistDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    private void setArtist(Artist artist) {
        this.mArtist = artist;
    }

    public ArtistTrackFragment() {
        this.musicInfoList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArtist = (Artist) getArguments().getSerializable("artist");
        }
    }

    /**
     * The fragment is detached before each attach. Detaching happens again only in onDetach, so it
     * stays attached while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = NeteaseFragmentArtistTracksBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        if (detailFragment != null) {
            detailFragment.setOnArtistDetailListener(this);
        }
        musicListAdapter = new MusicListAdapter(requireActivity(), getDevice(), 1);
        // Fragments the adapter wants to open are pushed through this fragment's switchFragment.
        musicListAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        musicListAdapter.setArtistTopTrack(true);
        musicListAdapter.setArtistDetail(true);
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.musicList.setAdapter(musicListAdapter);

        musicListAdapter.setOnItemClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The offset grows before the request, from 0 to 100 and then 200 with limit 100.
                // The footer is closed at once, without waiting for the response. When hasMore is
                // false nothing is fetched.
                if (hasMore) {
                    offset = limit + offset;
                    getArtistTopTracks(mArtist.getId(), hotType, limit, offset);
                }
                refreshlayout.finishLoadMore();
            }
        });
        // 页面初始化加载数据
        getArtistTopTracks(mArtist.getId(), hotType, limit, offset);
    }

    /**
     * Dispatches on the message string. Play starts from the first track with shuffle off and mode
     * 3. Shuffle picks a random index and sends shuffle on with mode 2. An empty list only shows a
     * toast. A sort change takes the event's index as the new hotType and refetches from offset 0.
     */
    @Subscribe
    @Override
    public void onEvent(NeteaseEvent neteaseEvent) {
        String event = neteaseEvent.getMessage();
        if (event.equals("playArtistTracks")) {
            if (!musicInfoList.isEmpty()) {
                String id = musicInfoList.get(0).getId();
                String plLevel = musicInfoList.get(0).getPlLevel();
                playNeteaseArtistTracks(mArtist.getId(), hotType, id, plLevel, false, 3);
            } else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (event.equals("shufflePlayArtistTracks")) {
            if (!musicInfoList.isEmpty()) {
                int index = new Random().nextInt(musicInfoList.size());
                String id = musicInfoList.get(index).getId();
                String plLevel = musicInfoList.get(index).getPlLevel();
                playNeteaseArtistTracks(mArtist.getId(), hotType, id, plLevel, true, 2);
            } else {
                showToast(getString(R.string.netease_msg_not_play));
            }
        } else if (event.equals("updateArtistHotType")) {
            hotType = neteaseEvent.getIndex();
            offset = 0;
            getArtistTopTracks(mArtist.getId(), hotType, limit, offset);
        } else if (event.equals("showArtistMoreDialog")) {
            NeteaseArtistDialog dialog = new NeteaseArtistDialog(getActivity(), getDevice(), mArtist, hotType);
            dialog.show();
        }
    }

    /**
     * Same request as the "playArtistTracks" event, called directly by the detail fragment.
     */
    @Override
    public void play() {
        if (!musicInfoList.isEmpty()) {
            String id = musicInfoList.get(0).getId();
            String plLevel = musicInfoList.get(0).getPlLevel();
            playNeteaseArtistTracks(mArtist.getId(), hotType, id, plLevel, false, 3);
        } else {
            showToast(getString(R.string.netease_msg_not_play));
        }
    }

    /**
     * Same random pick as the "shufflePlayArtistTracks" event; nextInt needs a non-empty list,
     * which the check guarantees.
     */
    @Override
    public void shufflePlay() {
        if (!musicInfoList.isEmpty()) {
            int index = new Random().nextInt(musicInfoList.size());
            String id = musicInfoList.get(index).getId();
            String plLevel = musicInfoList.get(index).getPlLevel();
            playNeteaseArtistTracks(mArtist.getId(), hotType, id, plLevel, true, 2);
        } else {
            showToast(getString(R.string.netease_msg_not_play));
        }
    }

    @Override
    public void more() {
        NeteaseArtistDialog dialog = new NeteaseArtistDialog(getActivity(), getDevice(), mArtist, hotType);
        dialog.show();
    }

    /**
     * The parameter shadows the field. The field is assigned first, then paging restarts at 0, so
     * the response replaces the list and scrolls it to the top.
     */
    @Override
    public void updateArtistHotType(int hotType) {
        this.hotType = hotType;
        offset = 0;
        getArtistTopTracks(mArtist.getId(), hotType, limit, offset);
    }

    /**
     * A track that cannot be played only produces a toast. Fee code 4 gets the
     * no_pay_digital_album text, otherwise isCanVipPlay chooses between the VIP text and the
     * generic one. A playable track is sent with shuffle off and mode -1.
     */
    @Override
    public void onItemClick(View view, List<MusicInfo> data, int position) {
        MusicInfo musicInfo = data.get(position);
        if (!musicInfo.isCanPlay()) {
            if (musicInfo.getSongFee() == 4) {
                ToastUtil.showToast(getActivity(), getString(R.string.no_pay_digital_album));
            } else {
                if (musicInfo.isCanVipPlay()) {
                    ToastUtil.showToast(getActivity(), getString(R.string.netease_vip_canplay));
                } else {
                    showToast(getString(R.string.netease_msg_not_play));
                }
            }
        } else {
            String id = musicInfo.getId();
            String plLevel = musicInfo.getPlLevel();
            playNeteaseArtistTracks(mArtist.getId(), hotType, id, plLevel, false, -1);
        }
    }

    /**
     * Builds a relative path whose query carries the artist, hotType, song, plLevel, shuffle flag
     * and mode, then resolves it against the current device with Utils.toUrl. Only a reply whose
     * JSON status is -2 is shown, as its message. Other statuses are ignored, and unparsable
     * replies are only printed.
     */
    private void playNeteaseArtistTracks(String artistId, int hotType, String id, String plLevel, boolean isShufflePlay, int playModel) {
        String baseUrl = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=3&listId=" + artistId + "&artistHotType=" + hotType + "&songId=" + id + "&plLevel=" + plLevel + "&isShufflePlay=" + isShufflePlay + "&isOpenDetail=true&playMode=" + playModel;
        OkGo.get(Utils.toUrl(getDevice(), baseUrl)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int i = jsonObject.getInt("status");
                    if (i == -2) {
                        String string = jsonObject.getString("message");
                        ToastUtil.showToast(getActivity(), string);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Any non-empty page sets hasMore, so the end is found only when an empty page returns. With
     * 230 tracks and limit 100, the pages at 0, 100 and 200 each add tracks; the load at 300 comes
     * back empty and marks the footer as having no more data. An empty first page clears both the
     * list and the adapter and shows noResult, while an empty later page keeps what is shown.
     */
    private void setArtistTopTracksData(List<MusicInfo> data, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        hasMore = data.size() > 0;
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        if (!data.isEmpty()) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            if (offset == 0) {
                if (!musicInfoList.isEmpty()) {
                    musicInfoList.clear();
                }
                musicInfoList.addAll(data);
            } else {
                musicInfoList.addAll(data);
            }
            musicListAdapter.setList(musicInfoList);
            // Scrolling only on the first page brings a new sort order into view from its start.
            if (offset == 0) {
                mBinding.musicList.scrollToPosition(0);
            }
        } else {
            if (offset == 0) {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
                if (!musicInfoList.isEmpty()) {
                    musicInfoList.clear();
                }
                musicListAdapter.setList(Collections.emptyList());
            }
        }
    }

    /**
     * Records the new state in MusicManager and forwards it to the adapter once the adapter
     * exists.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String id, boolean isLike) {
        if (musicListAdapter != null) {
            musicListAdapter.favorMusicInfo(id, isLike);
        }
    }

    /**
     * The callback captures this call's paging values and stores them on success. On error the
     * offset is moved back only if the field still holds this request's offset. For example, a
     * failed page at 200 with the field at 200 returns it to 100, so the next load-more asks for
     * 200 again; a failure arriving after a sort change has reset the field to 0 leaves it alone.
     */
    private void getArtistTopTracks(String artistId, int hotType, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>> apiCallback = new NeteaseCloudApiCallback<ApiResult<List<MusicInfo>>>() {
            @Override
            public void onNext(ApiResult<List<MusicInfo>> listApiResult) {
                if (listApiResult != null) {
                    setArtistTopTracksData(listApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed later page moves the offset back so the next load asks for it again.
                if (offset > 0 && ArtistTrackFragment.this.offset == offset) {
                    ArtistTrackFragment.this.offset = offset - limit;
                }
            }
        };
        NeteaseApi.getInstance(requireActivity()).getArtistApiModel().queryArtistTopSongListByPage(apiCallback, artistId, hotType, limit, offset);
    }
}
