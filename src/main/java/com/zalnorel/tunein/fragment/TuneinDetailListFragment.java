/*
 * Builds a TuneIn detail list from the ItemDTO sections passed in the arguments and keeps it in
 * sync with the music player. onAttach reads the sections and onViewCreated sets up the views and
 * calls setList. Sections that carry their own children become rows right away. Sections with a
 * pivots-more URL are fetched through TuneinApi instead, then paged by the SmartRefreshLayout
 * footer and reloaded by pull-to-refresh. MusicManager state changes reach onStateChanged, which
 * updates the play-animation flags only on playable rows and rebinds just the rows that changed.
 * Row clicks go to TuneinHelper, and onDestroyView detaches from MusicManager and cancels pending
 * requests.
 */
package com.zalnorel.tunein.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseFragment;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.CommonItemVo;
import com.zalnorel.tunein.bean.ItemDTOPack;
import com.zalnorel.tunein.bean.TitleItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinFragmentDetailListBinding;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PagingDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import rx.Subscriber;

/**
 * Tunein 详情列表 fragment
 */
public class TuneinDetailListFragment extends TuneinBaseFragment {

    private static final String TAG = "TuneinDetailListFragmen";
    private TuneinFragmentDetailListBinding mBinding;

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Sections read from the arguments in onAttach; refreshList also reads the first section to
     * find an empty-state tip.
     */
    private List<ItemDTO> mItemDTOList;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * Next-page URL from the latest paging response; mHasMore is true only when it is non-empty,
     * and onLoadMore checks mHasMore before fetching.
     */
    private String mNextUrl = "";
    private boolean mHasMore;
    /**
     * Title of a "Prompt" child found at the head of the first section, shown as the empty text;
     * once set it is reused on later renders.
     */
    private String mTips;
    /**
     * Pivots-more URL of the last such section seen by setList; pull-to-refresh fetches it again
     * in refresh mode.
     */
    private String mRefreshUrl = "";
    private String mUrl;
    /**
     * Rows handed to the adapter; indexes here are the adapter positions that onStateChanged
     * passes to notifyItemChanged.
     */
    private final List<TuneinItemVo> mAllTuneinItemVoList = new ArrayList<>();
    /**
     * Title rows plus rows from sections with inline children; a refresh response rebuilds the
     * shown list from this prefix before adding its page.
     */
    private final List<TuneinItemVo> mFixedTuneinItemVoList = new ArrayList<>();
    /**
     * Titles already inserted, so each distinct title gets one header row even when refresh or
     * paging returns the same header again.
     */
    private final Set<String> mTitleSet = new HashSet<>();
    /**
     * Subscribers of requests started from this view, cancelled in onDestroyView.
     */
    private final List<Subscriber<?>> mSubscribers = new ArrayList<>();

    private final TuneinHelper mTuneinHelper = new TuneinHelper();

    /**
     * Stores the pack under the "itemPack" key that onAttach reads back.
     */
    public static TuneinDetailListFragment newInstance(ItemDTOPack mItemDTOPack) {
        TuneinDetailListFragment fragment = new TuneinDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemPack", mItemDTOPack);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Depends on the arguments set by newInstance; the pack must be present before any view
        // setup runs.
        ItemDTOPack pack = (ItemDTOPack) getArguments().getSerializable("itemPack");
        mItemDTOList = pack.getItemDTOList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = TuneinFragmentDetailListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header hides its last-refresh time, and the footer finishes with zero duration.
        mRefreshLayout = mBinding.refreshLayout;
        ClassicsHeader header = new ClassicsHeader(requireContext());
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(requireContext());
        footer.setFinishDuration(0);
        mRefreshLayout.setRefreshFooter(footer);
        mRefreshLayout.setFooterInsetStart(70);
        // Auto load-more calls onLoadMore when the list nears its end; content is disabled while
        // loading, and overscroll drag and bounce are off.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        // Load-more starts enabled, but setList switches it per section, so the last section
        // processed decides.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnMultiListener(new RefreshListener());
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                TuneinDetailListFragment.this.onListItemClick(data);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mTuneinItemAdapter);
        // Zero animator durations let payload rebinds, such as play-animation toggles, apply at
        // once instead of crossfading.
        RecyclerView.ItemAnimator itemAnimator = mBinding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setAddDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        // When the helper asks to play a guide id, it plays it with the application context;
        // custom streams are ignored here.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                mTuneinHelper.play(requireContext().getApplicationContext(), guideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream stream) {

            }
        });
        // Once playback starts, this opens the playing screen; failures are ignored.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireContext());
            }

            @Override
            public void onPlayFail() {

            }
        });

        // Runs after mRefreshLayout is assigned, because setList toggles load-more and may start
        // requests that finish the refresh state.
        setList(mItemDTOList);

        // Registers this fragment for @MusicView callbacks; the matching detach is in
        // onDestroyView.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicManager.getInstance().detach(this);
        // Cancels outstanding requests so their callbacks do not reach the refresh layout or
        // binding of a destroyed view; clearing the list lets the next view start fresh.
        for (Subscriber<?> subscriber : mSubscribers) {
            subscriber.unsubscribe();
        }
        mSubscribers.clear();
    }

    /**
     * Only footer finish, load-more and refresh do work; the other callbacks are required by
     * OnMultiListener.
     */
    class RefreshListener implements OnMultiListener {

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {
        }

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {
            // Tells the parent fragment manager to hide the loading indicator; this pairs with the
            // "showLoading" sent from onLoadMore.
            getParentFragmentManager().setFragmentResult("hideLoading", new Bundle());
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Sent even when there is no next page; finishLoadMore then ends the footer, whose
            // finish callback sends "hideLoading".
            getParentFragmentManager().setFragmentResult("showLoading", new Bundle());
            if (mHasMore) {
                getTuneinMoreData(mNextUrl, false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh only refetches when setList recorded a pivots-more URL; otherwise the
            // spinner ends at once.
            if (!TextUtils.isEmpty(mRefreshUrl)) {
                getTuneinMoreData(mRefreshUrl, true);
            } else {
                refreshLayout.finishRefresh();
            }
        }

        @Override
        public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

        }
    }

    /**
     * Stores the new state, then skips work when the helper reports no change. A playable row
     * shows the animation when its play guide id equals the playing music's guide id, and its
     * playing flag follows STATE_PLAYING. Example: playback moves from guide "a" to "b"; the row
     * for "a" turns showAnim off and the row for "b" turns it on. Both positions are collected and
     * rebound with the "updatePlayingState" payload.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);

        if (mTuneinHelper.isNotChange(musicState)) {
            return;
        }

        MusicState currentMusicState = MusicManager.getInstance().getMusicState();
        // Defaults used when there is no state or no playing music.
        int playState = 0;
        String guideId = "";
        if (currentMusicState != null) {
            playState = currentMusicState.getState();
            Music playingMusic = currentMusicState.getPlayingMusic();
            if (playingMusic != null) {
                guideId = playingMusic.getTuneinGuideId();
            }
        }
        Bundle bundle = new Bundle();
        ArrayList<Integer> changedPositionList = new ArrayList<>();
        bundle.putBoolean("updatePlayingState", true);
        for (int i = 0; i < mAllTuneinItemVoList.size(); i++) {
            TuneinItemVo tuneinItemVo = mAllTuneinItemVoList.get(i);
            if (tuneinItemVo instanceof CommonItemVo) {
                CommonItemVo commonItemVo = tuneinItemVo.castCommonItemVo();
                if (commonItemVo.isPlayable()) {
                    // The data of a CommonItemVo row is the ChildrenDTO set in convertVoList.
                    ChildrenDTO childrenDTO = (ChildrenDTO) commonItemVo.getData();
                    boolean oldShowAnim = commonItemVo.isShowAnim();
                    boolean oldPlayingAnim = commonItemVo.isPlayingAnim();
                    commonItemVo.setShowAnim(Objects.equals(guideId, childrenDTO.getPlayGuideId()));
                    commonItemVo.setPlayingAnim(playState == MusicState.STATE_PLAYING);
                    // Only rows whose flags actually flipped are collected, which keeps the
                    // rebinds to a minimum.
                    if (oldShowAnim != commonItemVo.isShowAnim() || oldPlayingAnim != commonItemVo.isPlayingAnim()) {
                        changedPositionList.add(i);
                    }
                }
            }
        }
        for (int changedPosition : changedPositionList) {
            mTuneinItemAdapter.notifyItemChanged(changedPosition, bundle);
        }
    }

    /**
     * 设置列表
     * @param itemDTOList 列表
     */
    private void setList(List<ItemDTO> itemDTOList) {

        // Rebuilds both lists from scratch, inserting each section's title first. A section with a
        // pivots-more URL starts a refresh-mode fetch and skips its children, and isFirstPage
        // turns false so rendering waits for the response. Example: sections [inline, more-url]
        // end with load-more enabled and one fetch; sections [more-url, inline] end with it
        // disabled.
        mFixedTuneinItemVoList.clear();
        mAllTuneinItemVoList.clear();
        mTitleSet.clear();
        boolean isFirstPage = true;
        for (ItemDTO itemDTO : itemDTOList) {
            insertTitle(itemDTO.getTitle());
            String pivotsMoreUrl = itemDTO.getPivotsMoreUrl();
            if (!TextUtils.isEmpty(pivotsMoreUrl)) {
                isFirstPage = false;
                mRefreshLayout.setEnableLoadMore(true);
                mRefreshUrl = pivotsMoreUrl;

                // The response goes to setTuneinMoreData in refresh mode, which rebuilds the shown
                // list from the fixed prefix.
                getTuneinMoreData(pivotsMoreUrl, true);
                continue;
            }

            mRefreshLayout.setEnableLoadMore(false);
            List<TuneinItemVo> tuneinItemVoList = convertVoList(itemDTO.getChildren());
            mFixedTuneinItemVoList.addAll(tuneinItemVoList);
            mAllTuneinItemVoList.addAll(tuneinItemVoList);
        }
        if (isFirstPage) {
            refreshList();
        }
    }

    /**
     * Adds a header row with id "title:" plus the title to both lists, once per distinct title.
     */
    private void insertTitle(String outTitle) {
        if (mTitleSet.contains(outTitle)) {
            return;
        }
        mTitleSet.add(outTitle);

        TitleItemVo titleItemVo = new TitleItemVo();
        titleItemVo.setId("title:" + outTitle);
        titleItemVo.setTitle(outTitle);
        mFixedTuneinItemVoList.add(titleItemVo);
        mAllTuneinItemVoList.add(titleItemVo);
    }

    /**
     * 获取更多tunein的数据
     * @param url url
     * @param isRefresh 是否是刷新
     */
    private void getTuneinMoreData(String url, boolean isRefresh) {
        // Every outcome ends whichever refresh or load animation is running, since either mode can
        // be in flight. A null result and an error both render the current rows, so the empty view
        // updates too.
        Subscriber<CategoryMoreVo> subscriber = new Subscriber<CategoryMoreVo>() {
            @Override
            public void onCompleted() {
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (mRefreshLayout.getState() == RefreshState.Loading) {
                    mRefreshLayout.finishLoadMore();
                }
                refreshList();
            }

            @Override
            public void onNext(CategoryMoreVo categoryMoreVo) {
                if (categoryMoreVo == null) {
                    Log.w(TAG, "getTuneinMoreData: categoryMoreVo==null");
                    refreshList();
                    return;
                }
                setTuneinMoreData(categoryMoreVo, isRefresh);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        };
        // Recorded before the request starts, so onDestroyView can cancel it.
        mSubscribers.add(subscriber);
        TuneinApi.getInstance(getActivity()).getTuneinCategoryMoreResult(subscriber, url);
    }

    /**
     * 设置更多列表的数据
     * @param categoryMoreVo categoryMoreVo
     * @param isRefresh 是否刷新
     */
    private void setTuneinMoreData(CategoryMoreVo categoryMoreVo, boolean isRefresh) {
        // Without paging data, the previous next URL and mHasMore stay in place. Example:
        // paging.next empty sets mHasMore false, so the next load-more just finishes.
        Log.d(TAG, "setTuneinMoreData: resetData=" + isRefresh);

        PagingDTO paging = categoryMoreVo.getPaging();
        if (paging != null) {
            Log.d(TAG, "setTuneinMoreData: paging != null");
            mNextUrl = paging.getNext();
            mHasMore = !TextUtils.isEmpty(mNextUrl);
        }
        List<ChildrenDTO> items = categoryMoreVo.getItems();
        // Missing items leave the rows unchanged but still render, so the empty state is
        // re-evaluated.
        if (items == null) {
            Log.w(TAG, "setTuneinMoreData: items == null");
            refreshList();
            return;
        }
        // Refresh mode replaces any earlier fetched pages with the fixed prefix plus this page.
        // Load-more mode appends this page after the existing rows, adding a header only for an
        // unseen title.
        if (isRefresh) {
            insertTitle(categoryMoreVo.getHeader().getTitle());
            if (!mAllTuneinItemVoList.isEmpty()) {
                mAllTuneinItemVoList.clear();
            }
            mAllTuneinItemVoList.addAll(mFixedTuneinItemVoList);
            mAllTuneinItemVoList.addAll(convertVoList(items));
        } else {
            insertTitle(categoryMoreVo.getHeader().getTitle());
            mAllTuneinItemVoList.addAll(convertVoList(items));
        }

        refreshList();
    }

    /**
     * 转换 vo
     * @param itemList 列表
     * @return 转换后的列表
     */
    private List<TuneinItemVo> convertVoList(List<ChildrenDTO> itemList) {
        // Reads the music state once, so new rows start with the same animation flags
        // onStateChanged would give them.
        List<TuneinItemVo> tuneinItemVoList = new ArrayList<>();
        MusicState musicState = MusicManager.getInstance().getMusicState();
        int playState = 0;
        String guideId = "";
        if (musicState != null) {
            playState = musicState.getState();
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null) {
                guideId = playingMusic.getTuneinGuideId();
            }
        }
        for (ChildrenDTO childrenDTO : itemList) {
            // Prompt children become no row; refreshList may show their title as the empty tip
            // instead.
            if ("Prompt".equals(childrenDTO.getType())) {
                continue;
            }
            CommonItemVo tuneinItemVo = new CommonItemVo();
            tuneinItemVo.setId(childrenDTO.getGuideId());
            tuneinItemVo.setShowImage(true);
            boolean isLive = childrenDTO.isLive();
            // Playable means live, or no profile URL but a play guide id. Example: not live, empty
            // profileUrl, playGuideId "s1" gives a playable row; not live with a profileUrl gives
            // no play but a next icon.
            boolean isPlayable = isLive || (TextUtils.isEmpty(childrenDTO.getProfileUrl())
                    && !TextUtils.isEmpty(childrenDTO.getPlayGuideId()));
            tuneinItemVo.setPlayable(isPlayable);
            boolean isEqualPlayGuideId = Objects.equals(guideId, childrenDTO.getPlayGuideId());
            if (isPlayable) {
                tuneinItemVo.setShowAnim(isEqualPlayGuideId);
                tuneinItemVo.setPlayingAnim(playState == MusicState.STATE_PLAYING);
            } else {
                tuneinItemVo.setShowAnim(false);
                tuneinItemVo.setPlayingAnim(false);
            }
            tuneinItemVo.setImageUrl(childrenDTO.getImage());
            tuneinItemVo.setShowLive(childrenDTO.isLive());
            // An empty title falls back to the accessibility title.
            if (TextUtils.isEmpty(childrenDTO.getTitle())) {
                tuneinItemVo.setTitle(childrenDTO.getAccessibilityTitle());
            } else {
                tuneinItemVo.setTitle(childrenDTO.getTitle());
            }
            tuneinItemVo.setShowSubTitle(true);
            tuneinItemVo.setSubTitle(childrenDTO.getSubtitle());
            tuneinItemVo.setShowNextIcon(!isLive && !TextUtils.isEmpty(childrenDTO.getProfileUrl()));
            tuneinItemVo.setData(childrenDTO);
            tuneinItemVoList.add(tuneinItemVo);
        }
        return tuneinItemVoList;
    }

    /**
     * list item 的点击事件回调
     * @param data 数据
     */
    private void onListItemClick(Object data) {
        // Title rows carry no ChildrenDTO and are ignored.
        if (!(data instanceof ChildrenDTO)) {
            return;
        }

        ChildrenDTO childrenDTO = (ChildrenDTO) data;
        // When getOrientation is true the helper handles the item itself; otherwise it returns a
        // pad fragment to switch to, and null means nothing to open.
        if (OrientationUtil.getOrientation()) {       //判断是平板还是手机
            mTuneinHelper.handleDetailChildrenDTO(requireContext(), childrenDTO);
        } else {
            com.zalnorel.tunein.pad.base.TuneinBaseFragment fragment =
                    mTuneinHelper.handleDetailChildrenDTOPad(requireContext(), childrenDTO);
            if (fragment == null) {
                return;
            }
            switchFragment(fragment);
        }

    }

    private void refreshList() {
        // Runs the callback after the adapter takes the list. The list counts as empty unless it
        // has a CommonItemVo, so title rows alone still show the empty layout. The empty text is
        // mTips, taken from a leading Prompt child of the first section, or the default string.
        mTuneinItemAdapter.setList(mAllTuneinItemVoList, new Runnable() {
            @Override
            public void run() {
                boolean isEmptyList = true;
                for (TuneinItemVo tuneinItemVo : mAllTuneinItemVoList) {
                    if (tuneinItemVo instanceof CommonItemVo) {
                        isEmptyList = false;
                        break;
                    }
                }
                mBinding.layoutEmpty.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
                mBinding.recyclerView.setVisibility(!isEmptyList ? View.VISIBLE : View.GONE);
                if (!isEmptyList) {
                    return;
                }
                if (mItemDTOList == null || mItemDTOList.size() <= 0) {
                    return;
                }
                List<ChildrenDTO> childrenDTOList = mItemDTOList.get(0).getChildren();
                if (childrenDTOList != null && childrenDTOList.size() > 0) {
                    ChildrenDTO childrenDTO = childrenDTOList.get(0);
                    if ("Prompt".equals(childrenDTO.getType())) {
                        mTips = childrenDTO.getTitle();
                    }
                }
                mBinding.tvEmpty.setText(TextUtils.isEmpty(mTips) ? getString(R.string.tunein_playlist_empty) : mTips);
            }
        });
    }
}
