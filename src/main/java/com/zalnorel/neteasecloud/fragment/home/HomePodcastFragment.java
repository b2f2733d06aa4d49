/*
 * Shows the home podcast tab: a paged grid of recommended podcasts, a horizontal carousel of FM
 * scenes, and a horizontal list of voices for the selected scene. initView wires the three lists
 * and starts two requests. When the scenes arrive, one is preselected after a delay, and the
 * carousel's idle scroll then fetches that scene's voices. A voice tap or a settled swipe sends a
 * play command to the device over HTTP, but only while the isNeedPlay flag is set; touches and
 * taps set it, and the programmatic scroll after a state change clears it. Music state callbacks
 * from MusicManager scroll the voice list to the voice now playing, and podcast subscription
 * events refresh the grid items.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.SceneVO;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastAllCategoryActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastDetailActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteaseUserPodcastAcitivity;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastGridAdapter;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastScenceFmAdapter;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastScenceFmVoiceAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomePodcastBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastAllCategoryFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseUserPodcastFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.CenterLinearLayoutManager;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 首页播客Fragment
 */
public class HomePodcastFragment extends NeteaseBaseFragment implements View.OnClickListener {

    private NeteaseFragmentHomePodcastBinding mBinding;
    private PodcastGridAdapter recommendLikeAdapter;
    private PodcastScenceFmAdapter scenceFmAdapter;
    private PodcastScenceFmVoiceAdapter voiceAdapter;
    private CenterLinearLayoutManager centerLayoutManager;
    /**
     * Last target position handed to the carousel's smooth scroll; each new smooth scroll passes
     * it as the starting index and then replaces it with the new target.
     */
    private int indexPosition;
    /**
     * Offset for the next recommended-podcast page; starts at 0 and, after each non-null response,
     * becomes the requested offset plus 10, so refresh pages forward through 0, 10, 20.
     */
    private int offset = 0;


    public static HomePodcastFragment newInstance() {
        return new HomePodcastFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so initView and its two initial requests
        // run only on the first onCreateView; later calls return the same root view.
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomePodcastBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching before attaching keeps a single registration if the fragment was still
        // attached.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration lasts only from onResume to onPause; onDetach detaches again in case the
        // fragment leaves without pausing.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        // Both subscription messages are handled the same way, by letting the grid adapter update
        // the matching podcast; the message must be non-null because equals is called on it.
        String message = event.getMessage();
        if (message.equals("subscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (recommendLikeAdapter != null) {
                recommendLikeAdapter.updatePodcast(podcast);
            }
        } else if (message.equals("unSubscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (recommendLikeAdapter != null) {
                recommendLikeAdapter.updatePodcast(podcast);
            }
        }
    }

    /**
     * Counts voice-list loads; the first load, which follows the automatic scene selection, does
     * not autoplay, and every later load does.
     */
    private int times = 0;
    /**
     * Position of the voice last played or scrolled to; compared with the settled first visible
     * voice so that settling on the same voice does not replay it.
     */
    private int lastIndex = 0;

    private void initView() {
        mBinding.refresh.setOnClickListener(this);
        mBinding.myPodcast.setOnClickListener(this);
        mBinding.allCategory.setOnClickListener(this);
        mBinding.radioDrama.setOnClickListener(this);
        mBinding.audioBook.setOnClickListener(this);

        mMusicState = MusicManager.getInstance().getMusicState();

        recommendLikeAdapter = new PodcastGridAdapter(getContext());
        int space = 0;
        // Item spacing comes from a dimension resource when OrientationUtil.getOrientation() is
        // true, otherwise from a fixed 10 dp.
        if (OrientationUtil.getOrientation()) {
            space = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            space = Utils.getDpSize(getActivity(), 10);
        }
        int spanCount = 0;
        // Grid columns: 3 when getOrientation() is true; otherwise 6 if getPhoneSize exceeds 9,
        // and 5 if it does not.
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        mBinding.recommendList.setLayoutManager(new GridLayoutManager(getContext(), spanCount, LinearLayoutManager.VERTICAL, false));
        mBinding.recommendList.addItemDecoration(new SpaceItemDecoration(0, space, 0, space));
        mBinding.recommendList.setAdapter(recommendLikeAdapter);
        recommendLikeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Podcast>() {
            @Override
            public void onItemClick(View view, List<Podcast> itemList, int position) {
                Podcast podcast = itemList.get(position);
                // Inside NeteaseCloudActivity the detail opens as a new activity with the podcast
                // in the "podcast" extra; in any other host it is pushed as a fragment through
                // switchFragment.
                if (requireActivity() instanceof NeteaseCloudActivity) {
                    Intent intent = new Intent(getActivity(), NeteasePodcastDetailActivity.class);
                    intent.putExtra("podcast", podcast);
                    startActivity(intent);
                } else {
                    switchFragment(NeteasePodcastDetailFragment.newInstance(podcast).setFragmentManager(getMFragmentManager()));
                }
            }
        });

        scenceFmAdapter = new PodcastScenceFmAdapter(getContext());
        centerLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.scenceFmList.setLayoutManager(centerLayoutManager);
        mBinding.scenceFmList.setAdapter(scenceFmAdapter);
        new LinearSnapHelper().attachToRecyclerView(mBinding.scenceFmList);
        scenceFmAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SceneVO>() {

            @Override
            public void onItemClick(View view, List<SceneVO> itemList, int position) {
                // Smooth-scrolls from the previous target to the tapped scene, which then becomes
                // the new target.
                centerLayoutManager.smoothScrollToPosition(mBinding.scenceFmList, new RecyclerView.State(), indexPosition, position);
                if (indexPosition != position) {
                    indexPosition = position;
                }
                scenceFmAdapter.setSelectPosition(position);
                // Because lastCenterIndex is set to the tapped position, the idle event after this
                // scroll finds the same center and does not fetch the voices a second time, unless
                // that position is 0.
                lastCenterIndex = position;
                // Carousel positions can exceed the list size (see setPodcastScenceFmData), so the
                // scene is picked modulo the list size.
                getPodcastScenceFmVoice(itemList.get(position % itemList.size()).getSceneId());
            }
        });
        mBinding.scenceFmList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The center item is the middle of the completely visible range, rounded up:
                    // first 5 and last 9 give 5 + 2 = 7, and first 5 and last 8 give 5 + 2 = 7.
                    int first = centerLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int last = centerLayoutManager.findLastCompletelyVisibleItemPosition();
                    int span = last - first;
                    int centerPos = first + (span % 2 == 0 ? span / 2 : span / 2 + 1);
                    scenceFmAdapter.setSelectPosition(centerPos);

                    List<SceneVO> itemList = scenceFmAdapter.getList();
                    if (!itemList.isEmpty()) {
                        // Voices are fetched only when the center moved since the last fetch, or
                        // while lastCenterIndex still holds its start value 0; this is the path
                        // that loads voices after the delayed initial selection in
                        // setPodcastScenceFmData.
                        if (lastCenterIndex != centerPos || lastCenterIndex == 0) {
                            centerLayoutManager.smoothScrollToPosition(mBinding.scenceFmList, new RecyclerView.State(), indexPosition, centerPos);

                            if (indexPosition != centerPos) {
                                indexPosition = centerPos;
                            }
                            getPodcastScenceFmVoice(itemList.get(centerPos % itemList.size()).getSceneId());
                            lastCenterIndex = centerPos;
                        }
                    }

                }
            }
        });

        int space2 = 0;
        if (OrientationUtil.getOrientation()) {
            space2 = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            space2 = Utils.getDpSize(getActivity(), 10);
        }
        voiceAdapter = new PodcastScenceFmVoiceAdapter(getContext());
        mBinding.scenceFmVoiceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.scenceFmVoiceList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, space2));
        mBinding.scenceFmVoiceList.setAdapter(voiceAdapter);
        new LinearSnapHelper().attachToRecyclerView(mBinding.scenceFmVoiceList);
        voiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VoiceVO>() {
            @Override
            public void onItemClick(View view, List<VoiceVO> itemList, int position) {
                // A tap always counts as a user choice, so it plays even if a programmatic scroll
                // cleared the flag.
                isNeedPlay = true;
                playSceneFmVoice(itemList.get(position));
            }
        });
        mBinding.scenceFmVoiceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    // After a swipe settles, the first completely visible voice is taken as the
                    // chosen one; -1 means no voice is fully visible, and that case is skipped.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    List<VoiceVO> itemList = voiceAdapter.getList();
                    //第一个完整可见的item与上次不同时，播放该item的声音
                    if (!itemList.isEmpty() && position != -1 && lastIndex != position) {
                        lastIndex = position;
                        // playSceneFmVoice still does nothing unless isNeedPlay is set, so settles
                        // caused by programmatic scrolls do not start playback.
                        playSceneFmVoice(itemList.get(position));
                    }
                }
            }
        });
        mBinding.scenceFmVoiceList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any finger down or drag marks the next settle as user-driven; returning false
                // leaves the event to the RecyclerView, so scrolling still works.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isNeedPlay = true;
                        break;
                }
                return false;
            }
        });

        // Both requests start here without waiting for each other; voices are not requested here
        // but only once a scene is centered.
        getRecommendPodcast(offset);
        getPodcastScenceFm();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Refresh requests the page at the current offset, which the previous response moved
        // forward by 10.
        if (viewId == R.id.refresh) {
            getRecommendPodcast(offset);
        } else if (viewId == R.id.myPodcast) {
            if (requireActivity() instanceof NeteaseCloudActivity) {
                startActivity(new Intent(getActivity(), NeteaseUserPodcastAcitivity.class));
            } else {
                switchFragment(new NeteaseUserPodcastFragment().setFragmentManager(getMFragmentManager()));
            }
        } else if (viewId == R.id.allCategory) {
            if (requireActivity() instanceof NeteaseCloudActivity) {
                Intent intent = new Intent(getActivity(), NeteasePodcastAllCategoryActivity.class);
                // The extra, like the newInstance argument, selects the listing by button: 0 for
                // all categories, 1 for radio drama, 2 for audio book.
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                switchFragment(NeteasePodcastAllCategoryFragment.newInstance(0).setFragmentManager(getMFragmentManager()));
            }
        } else if (viewId == R.id.radioDrama) {
            if (requireActivity() instanceof NeteaseCloudActivity) {
                Intent intent = new Intent(getActivity(), NeteasePodcastAllCategoryActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                switchFragment(NeteasePodcastAllCategoryFragment.newInstance(1).setFragmentManager(getMFragmentManager()));
            }
        } else if (viewId == R.id.audioBook) {
            if (requireActivity() instanceof NeteaseCloudActivity) {
                Intent intent = new Intent(getActivity(), NeteasePodcastAllCategoryActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            } else {
                switchFragment(NeteasePodcastAllCategoryFragment.newInstance(2).setFragmentManager(getMFragmentManager()));
            }
        }
    }


    private float oldY;
    /**
     * Gate for playSceneFmVoice: set by taps, touches and later voice-list loads, cleared before
     * the scroll that follows a state change, and not reset after playing.
     */
    private boolean isNeedPlay = false;

    /**
     * Asks the device to play a scene FM list through an HTTP GET whose URL Utils.toUrl builds
     * from getDevice(); listId is the scene id and voiceJson the Gson form of the chosen VoiceVO,
     * URL-encoded so its quotes and braces survive the query string, and index goes out as
     * playMode (callers pass -1).
     */
    private void playNeteasePodcastFm(String listId, String voiceJson, int index) {
        try {
            String command = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=8&listId=" + listId + "&voiceJson=" + URLEncoder.encode(voiceJson, "UTF-8") + "&isOpenDetail=true&playMode=" + index;
            OkGo.get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), command)).execute(new StringCallback() {
                @Override
                public void onSuccess(String result, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only status -2 is acted on, by showing the returned message as a toast;
                        // other statuses give no feedback here.
                        int status = jsonObject.getInt("status");
                        if (status == -2) {
                            String message = jsonObject.getString("message");
                            ToastUtil.showToast(getActivity(), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            e.printStackTrace();
        }
    }

    /**
     * Carousel position whose voices were last requested; 0 is both its start value and a value
     * the idle listener always refetches for.
     */
    private int lastCenterIndex = 0;
    /**
     * Read in initView and replaced on each onStateChanged; setPodcastScenceFmData uses it to
     * preselect the scene of a playing scene FM and skips preselection entirely while it is null.
     */
    private MusicState mMusicState;

    /**
     * Last state that passed the isNotChanged filter.
     */
    private MusicState lastState = null;
    private int lastPlayState = 0;
    /**
     * Returns true only when a previous state exists and both states have the same track index and
     * a playing music with equal, non-null voice ids and equal type; any null makes it false, so
     * the first state and states without a voice id are always processed.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }
        Music music = lastState.getPlayingMusic();
        Music currentMusic = musicState.getPlayingMusic();
        return (currentMusic != null && music != null && music.getNeteaseVoiceId() != null && currentMusic.getNeteaseVoiceId() != null
                && music.getNeteaseVoiceId().equals(currentMusic.getNeteaseVoiceId()) && currentMusic.getType() == music.getType());
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The state is stored and the voice adapter gets every update before the duplicate filter,
        // so the adapter stays current even when the scroll below is skipped.
        MusicManager.getInstance().setMusicState(musicState);
        mMusicState = musicState;
        if (voiceAdapter != null) {
            voiceAdapter.setMusicState(musicState);
            if (isNotChanged(musicState)) {
                return;
            }
            lastState = musicState;
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null && playingMusic.isNeteasePodcastSceneFM()) {
                String neteaseVoiceId = playingMusic.getNeteaseVoiceId();
                List<VoiceVO> itemList = voiceAdapter.getList();
                if (!itemList.isEmpty()) {
                    int index = -1;
                    for (int i = 0; i < itemList.size(); i++) {
                        // Matches the playing voice id against each item's programId; the voice id
                        // must be non-null, since equals is called on it.
                        if (neteaseVoiceId.equals(itemList.get(i).getProgramId())) {
                            index = i;
                            break;
                        }
                    }
                    // lastIndex is updated at once, so when the delayed scroll settles the scroll
                    // listener sees no change and does not replay the voice.
                    if (index != -1 && lastIndex != index) {
                        lastIndex = index;
                        int finalPlayIndex = index;
                        // After 500 ms the voice list scrolls to the playing voice; isNeedPlay is
                        // cleared first so the settle cannot send a new play command.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isNeedPlay = false;
                                mBinding.scenceFmVoiceList.smoothScrollToPosition(finalPlayIndex);
                            }
                        }, 500);
                    }
                } else {
                    return;
                }
            }
        }
    }

    private void setRecommendPodcastData(List<Podcast> podcastList, int offset) {
        // The offset advances from the requested value even when the page is null or empty, and an
        // empty page keeps the grid's current items.
        this.offset = offset + 10;
        if (recommendLikeAdapter == null) {
            return;
        }
        if (podcastList != null && !podcastList.isEmpty()) {
            recommendLikeAdapter.setList(podcastList);
        }
    }

    /**
     * Does nothing until isNeedPlay is set. Tapping the voice that is already playing as a cloud
     * podcast toggles play and pause through MusicManager; any other voice is sent to the device
     * together with the selected scene id.
     */
    private void playSceneFmVoice(VoiceVO voiceVO) {
        if (scenceFmAdapter != null && isNeedPlay) {
            // The scene id comes from the carousel selection, not from the voice.
            String sceneId = scenceFmAdapter.getSelectSceneVO().getSceneId();

            //如果当前正在播放同一个播客声音，则切换播放/暂停
            Music playingMusic = MusicManager.getInstance().getMusicState().getPlayingMusic();
            if (playingMusic != null && playingMusic.isNeteaseCloudPodcast()) {
                if (playingMusic.getNeteaseVoiceId().equals(voiceVO.getProgramId())) {
                    MusicManager.getAsync().playOrPause();
                } else {
                    playNeteasePodcastFm(sceneId, new Gson().toJson(voiceVO), -1);
                }
            } else {
                playNeteasePodcastFm(sceneId, new Gson().toJson(voiceVO), -1);
            }
        }
    }

    private void setPodcastScenceFmData(List<SceneVO> podcastList) {
        if (podcastList != null && !podcastList.isEmpty()) {
            scenceFmAdapter.setList(podcastList);

            if (mMusicState != null) {
                Music playingMusic = mMusicState.getPlayingMusic();
                // Runs after 200 ms on the main thread; playingMusic is read before the delay, so
                // a track change during the wait is not seen.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rounds a large start position down to a multiple of the list size, so
                        // that position % size equals selectIndex: with 4 scenes, 1073741823 % 4
                        // is 3, defaultIndex is 1073741820, and selectIndex 2 gives position
                        // 1073741822, whose remainder is 2.
                        int defaultIndex = 1073741823 - 1073741823 % podcastList.size();
                        int selectIndex = 0;
                        // Preselects the scene whose id equals the list id of the playing scene
                        // FM; otherwise the first scene is used.
                        if (playingMusic != null && playingMusic.isNeteasePodcastSceneFM()) {
                            String neteaseListId = playingMusic.getNeteaseListId();
                            for (int i = 0; i < podcastList.size(); i++) {
                                if (podcastList.get(i).getSceneId().equals(neteaseListId)) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                        }
                        int position = defaultIndex + selectIndex;

                        scenceFmAdapter.setSelectPosition(position);
                        // Jumps near the target first, then smooth-scrolls to center it; on the
                        // first load lastCenterIndex is still 0, so the resulting idle event loads
                        // this scene's voices.
                        mBinding.scenceFmList.scrollToPosition(position);
                        centerLayoutManager.smoothScrollToPosition(mBinding.scenceFmList, new RecyclerView.State(), indexPosition, position);
                        if (indexPosition != position) {
                            indexPosition = position;
                        }
                    }
                }, 200);
            }
        }
    }

    private void setPodcastScenceFmVoiceData(List<VoiceVO> voiceList) {
        if (voiceList != null && !voiceList.isEmpty()) {
            voiceAdapter.setList(voiceList);
            // Each new list starts at its first voice.
            mBinding.scenceFmVoiceList.scrollToPosition(0);
            // The first load follows the automatic initial scene selection and does not play; each
            // later load plays the first voice at once.
            times += 1;
            if (times > 1) {
                isNeedPlay = true;
                playSceneFmVoice(voiceList.get(0));
            }
            // Reset after playing so that the settle at position 0 counts as already handled and
            // does not play the voice again.
            lastIndex = 0;
        }
    }

    private void getRecommendPodcast(int offset) {
        NeteaseCloudApiCallback<ApiResult<List<Podcast>>> callback = new NeteaseCloudApiCallback<ApiResult<List<Podcast>>>() {
            @Override
            public void onNext(ApiResult<List<Podcast>> apiResult) {
                // offset here is this request's parameter, not the field, so the next offset is
                // always this page's offset plus 10.
                if (apiResult != null) {
                    setRecommendPodcastData(apiResult.getData(), offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress bar covers only recommended-podcast requests. It is hidden in
                // onCompleted and in onError.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // Requests 12 podcasts starting at offset.
        NeteaseApi.getInstance(getContext()).getPodCastApiModel().getRecommendPodcast(callback, 12, offset);
    }

    private void getPodcastScenceFm() {
        NeteaseCloudApiCallback<ApiResult<List<SceneVO>>> callback = new NeteaseCloudApiCallback<ApiResult<List<SceneVO>>>() {
            @Override
            public void onNext(ApiResult<List<SceneVO>> apiResult) {
                if (apiResult != null) {
                    setPodcastScenceFmData(apiResult.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        };
        // No loading indicator is shown for scenes; on success the carousel is filled and a scene
        // is preselected.
        NeteaseApi.getInstance(getContext()).getPodCastApiModel().getRecommendFmScenes(callback);
    }

    private void getPodcastScenceFmVoice(String sceneid) {
        NeteaseCloudApiCallback<ApiResult<List<VoiceVO>>> callback = new NeteaseCloudApiCallback<ApiResult<List<VoiceVO>>>() {
            @Override
            public void onNext(ApiResult<List<VoiceVO>> apiResult) {
                if (apiResult != null) {
                    setPodcastScenceFmVoiceData(apiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Fetches the voices of one scene; the response replaces the voice list and may start
        // playback through setPodcastScenceFmVoiceData.
        NeteaseApi.getInstance(getContext()).getPodCastApiModel().getRecommendVoiceFromScene(callback, sceneid);
    }
}
