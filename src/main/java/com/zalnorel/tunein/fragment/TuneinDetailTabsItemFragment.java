/*
 * Shows one tab of a detail screen as a vertical list of TuneIn entries. The list comes either
 * from the children already inside the ItemDTO argument or, when that item has a pivots-more URL,
 * from paged network results. setList picks the source once the view exists. getTuneinMoreData
 * fetches a page, setTuneinMoreData replaces or extends mAllTuneinItemVoList, and refreshList
 * hands that list to the adapter. Between onResume and onPause the fragment is attached to
 * MusicManager, so onStateChanged can refresh the playing-animation flags of just the rows that
 * changed. Clicks pass the row's ChildrenDTO to TuneinHelper.
 */
package com.zalnorel.tunein.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseFragment;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.CommonItemVo;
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
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TuneinDetailTabsItemFragment extends TuneinBaseFragment {

    private static final String TAG = "TuneinDetailTabsItemFra";
    private TuneinFragmentDetailListBinding mBinding;
    private ItemDTO mItemDTO;
    /**
     * True only after a page response whose paging block had a non-empty next URL; a response
     * without paging leaves the previous value in place. onLoadMore reads it to decide whether to
     * fetch.
     */
    private boolean mHasMore;
    /**
     * Next-page URL from the latest paging block; used only by load-more.
     */
    private String mNextUrl = "";
    /**
     * URL of the first page; it stays empty when the tab shows embedded children, so
     * pull-to-refresh then just finishes.
     */
    private String mRefreshUrl = "";
    private SmartRefreshLayout mRefreshLayout;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * Backing list shared by setList, setTuneinMoreData, refreshList and onStateChanged;
     * onStateChanged uses its indices as adapter positions for notifyItemChanged.
     */
    private final List<TuneinItemVo> mAllTuneinItemVoList = new ArrayList<>();
    private final TuneinHelper mTuneinHelper = new TuneinHelper();

    /**
     * Puts the item under the "item" argument key, which onAttach reads back, so the fragment
     * should be created through this method.
     */
    public static TuneinDetailTabsItemFragment newInstance(ItemDTO itemDTO) {
        TuneinDetailTabsItemFragment fragment = new TuneinDetailTabsItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", itemDTO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Read from the arguments on every attach, so a recreated fragment gets its item back the
        // same way.
        mItemDTO = (ItemDTO) arguments.getSerializable("item");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = TuneinFragmentDetailListBinding.inflate(inflater, container, false);
        mRefreshLayout = mBinding.refreshLayout;
        // Header without the last-update time; footer with zero finish delay, so the load-more
        // footer closes at once when a page arrives.
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(requireContext());
        classicsFooter.setFinishDuration(0);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setFooterInsetStart(70F);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(true);
        // Content touches are blocked while a page loads, so rows cannot be clicked mid-update.
        mRefreshLayout.setDisableContentWhenLoading(true);
        mRefreshLayout.setOnMultiListener(new RefreshListener());
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, Object data) {
                onListItemClick(data);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mBinding.recyclerView.setAdapter(mTuneinItemAdapter);
        // A pre-play callback starts playback of the guide id with the application context; custom
        // streams are ignored here.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                mTuneinHelper.play(requireContext().getApplicationContext(), guideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream tuneinCustomStream) {
            }
        });
        // Once playback starts, the player screen opens; a failed play does nothing.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireContext());
            }

            @Override
            public void onPlayFail() {

            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onAttach because setList touches mBinding, which exists only
        // after onCreateView.
        setList(mItemDTO);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching before attaching keeps one registration per resume even if an earlier one was
        // left in place.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached again when the view goes, since onStateChanged reads adapter and binding state.
        MusicManager.getInstance().detach(this);
    }

    /**
     * Stores the new state in MusicManager and returns early if TuneinHelper reports no change.
     * Otherwise it recomputes both animation flags for every playable row and notifies only rows
     * whose flags changed, with an "updatePlayingState" payload. Example: pausing leaves showAnim
     * as it was but flips playingAnim on every playable row, so all of them get notified;
     * switching stations from row 3 to row 7 while playing notifies just 3 and 7.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (mTuneinHelper.isNotChange(musicState)) {
            return;
        }

        // Reads back the state just stored. With no state, 0 and an empty id are used, so no row's
        // play guide id matches unless that id is itself empty.
        MusicState playState = MusicManager.getInstance().getMusicState();
        int playingState = 0;
        String playingStateTuneIntGuideId = "";
        if (playState != null) {
            playingState = playState.getState();
            Music playingMusic = playState.getPlayingMusic();
            if (playingMusic != null) {
                playingStateTuneIntGuideId = playingMusic.getTuneinGuideId();
            }
        }

        Bundle bundle = new Bundle();
        final ArrayList<Integer> pos = new ArrayList<>();
        bundle.putBoolean("updatePlayingState", true);
        for (int i = 0; i < mAllTuneinItemVoList.size(); i++) {
            TuneinItemVo tuneinItemVo = mAllTuneinItemVoList.get(i);
            if (tuneinItemVo instanceof CommonItemVo) {
                CommonItemVo tag = tuneinItemVo.castCommonItemVo();
                if (tag.isPlayable()) {
                    ChildrenDTO childrenDTO = (ChildrenDTO) tag.getData();
                    final boolean isShowAnim = tag.isShowAnim();
                    final boolean isPlayingAnim = tag.isPlayingAnim();
                    // The animation is shown only on the row whose play guide id equals the
                    // playing music's TuneIn guide id; playingAnim is set on every playable row
                    // from the global state alone.
                    tag.setShowAnim(Objects.equals(playingStateTuneIntGuideId, childrenDTO.getPlayGuideId()));
                    tag.setPlayingAnim(playingState == MusicState.STATE_PLAYING);
                    if (isShowAnim != tag.isShowAnim() || isPlayingAnim != tag.isPlayingAnim()) {
                        pos.add(i);
                    }
                }
            }
        }

        // Notifications are sent after the loop so every flag is final before any row rebinds.
        for (Integer p : pos) {
            mTuneinItemAdapter.notifyItemChanged(p, bundle);
        }
    }

    /**
     * With a pivots-more URL, load-more is enabled, the URL is kept for pull-to-refresh and the
     * first page is fetched as a refresh. Otherwise the embedded children are shown and load-more
     * is turned off.
     */
    private void setList(ItemDTO itemDTO) {
        mAllTuneinItemVoList.clear();
        String pivotsMoreUrl = itemDTO.getPivotsMoreUrl();
        if (!TextUtils.isEmpty(pivotsMoreUrl)) {
            mBinding.refreshLayout.setEnableLoadMore(true);
            mRefreshUrl = pivotsMoreUrl;
            getTuneinMoreData(pivotsMoreUrl, true);
        } else {
            mBinding.refreshLayout.setEnableLoadMore(false);
            List<TuneinItemVo> tuneinItemVoList = convertVoList(itemDTO.getChildren());
            mAllTuneinItemVoList.addAll(tuneinItemVoList);
            refreshList();
        }
    }

    /**
     * One subscriber serves both refresh and load-more; isRefresh chooses between replacing and
     * appending the rows.
     */
    private void getTuneinMoreData(String uri, boolean isRefresh) {
        TuneinApi.getInstance(getActivity()).getTuneinCategoryMoreResult(new Subscriber<CategoryMoreVo>() {
            @Override
            public void onCompleted() {
                // Both states are checked because the same callback closes whichever animation
                // started this request.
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
                // On error the current list is rendered again, so the empty view shows if nothing
                // was loaded before.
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
        }, uri);
    }

    /**
     * Example: a first page of 20 items with a next URL leaves 20 rows and mHasMore true. A second
     * page of 15 items with no next URL gives 35 rows and mHasMore false, so later load-more
     * gestures just finish.
     */
    private void setTuneinMoreData(CategoryMoreVo categoryMoreVo, boolean isRefresh) {
        Log.d(TAG, "setTuneinMoreData: resetData=" + isRefresh);
        PagingDTO paging = categoryMoreVo.getPaging();
        if (paging != null) {
            Log.d(TAG, "setTuneinMoreData: paging != null");
            mNextUrl = paging.getNext();
            mHasMore = !TextUtils.isEmpty(mNextUrl);
        }

        List<ChildrenDTO> items = categoryMoreVo.getItems();
        // A response without items leaves the list unchanged and only re-renders it.
        if (items == null) {
            Log.w(TAG, "setTuneinMoreData: items == null");
            refreshList();
            return;
        }

        // A refresh replaces the rows, so pulling down restarts from the first page.
        if (isRefresh) {
            if (!mAllTuneinItemVoList.isEmpty()) {
                mAllTuneinItemVoList.clear();
            }
            mAllTuneinItemVoList.addAll(convertVoList(items));
        } else {
            mAllTuneinItemVoList.addAll(convertVoList(items));
        }

        refreshList();
    }

    /**
     * Captures the playing state once, then maps each child except "Prompt" entries to a
     * CommonItemVo. A child is playable when live, or when it has no profile URL but has a play
     * guide id. For example, a non-live child with an empty profile URL and play guide id "s1" is
     * playable, while one with a profile URL is not.
     */
    private List<TuneinItemVo> convertVoList(List<ChildrenDTO> dtoList) {
        int playingState = 0;
        String playingStateTuneIntGuideId = "";
        MusicState playState = MusicManager.getInstance().getMusicState();
        if (playState != null) {
            playingState = playState.getState();
            Music playingMusic = playState.getPlayingMusic();
            if (playingMusic != null) {
                playingStateTuneIntGuideId = playingMusic.getTuneinGuideId();
            }
        }

        List<TuneinItemVo> voList = new ArrayList<>();
        for (ChildrenDTO dto : dtoList) {
            if ("Prompt".equals(dto.getType())) {
                continue;
            }
            CommonItemVo vo = new CommonItemVo();
            vo.setId(dto.getGuideId());
            vo.setShowImage(true);
            boolean isLive = dto.isLive();
            boolean isPlayable =
                    isLive || (TextUtils.isEmpty(dto.getProfileUrl()) && !TextUtils.isEmpty(dto.getPlayGuideId()));
            vo.setPlayable(isPlayable);
            boolean hasPreGuideId = Objects.equals(playingStateTuneIntGuideId, dto.getPlayGuideId());
            // Rows that cannot play never show the animation, even if their guide id matches.
            if (isPlayable) {
                vo.setShowAnim(hasPreGuideId);
                vo.setPlayingAnim(playingState == MusicState.STATE_PLAYING);
            } else {
                vo.setShowAnim(false);
                vo.setPlayingAnim(false);
            }
            vo.setImageUrl(dto.getImage());
            vo.setShowLive(dto.isLive());
            // An empty title falls back to the accessibility title.
            if (TextUtils.isEmpty(dto.getTitle())) {
                vo.setTitle(dto.getAccessibilityTitle());
            } else {
                vo.setTitle(dto.getTitle());
            }
            vo.setShowSubTitle(true);
            vo.setSubTitle(dto.getSubtitle());
            // The next arrow appears only on non-live rows that have a profile URL, which are
            // exactly the non-live rows that are not playable.
            vo.setShowNextIcon(!(isLive || TextUtils.isEmpty(dto.getProfileUrl())));
            vo.setData(dto);
            voList.add(vo);
        }
        return voList;
    }

    /**
     * The empty view and the list are toggled inside the adapter's completion callback, so the
     * item count read there is the one just applied.
     */
    private void refreshList() {
        mTuneinItemAdapter.setList(mAllTuneinItemVoList, new Runnable() {
            @Override
            public void run() {
                boolean isEmpty = mTuneinItemAdapter.getItemCount() == 0;
                mBinding.layoutEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                mBinding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Data other than a ChildrenDTO is ignored. When OrientationUtil reports true, TuneinHelper
     * handles the child directly; otherwise it returns a fragment that is then switched in.
     */
    private void onListItemClick(Object data) {
        if (!(data instanceof ChildrenDTO)) {
            return;
        }
        ChildrenDTO dto = (ChildrenDTO) data;
        if (OrientationUtil.getOrientation()) {
            mTuneinHelper.handleDetailChildrenDTO(requireContext(), dto);
        } else {
            Fragment fragment = mTuneinHelper.handleDetailChildrenDTOPad(requireContext(), dto);
            switchFragment(fragment);
        }
    }

    /**
     * Only load-more, refresh and footer-finish do any work; the other callbacks are empty.
     */
    class RefreshListener implements OnMultiListener {

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {
            // Tells the parent FragmentManager to hide its loading indicator, matching the
            // "showLoading" result sent from onLoadMore.
            getParentFragmentManager().setFragmentResult("hideLoading", new Bundle());
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int offset, int extendHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The "showLoading" result is sent before checking mHasMore, so it is posted even when
            // there is no next page.
            getParentFragmentManager().setFragmentResult("showLoading", new Bundle());
            if (mHasMore) {
                getTuneinMoreData(mNextUrl, false);
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh fetches again only for tabs loaded from a URL; tabs with embedded children
            // just end the animation.
            if (!TextUtils.isEmpty(mRefreshUrl)) {
                getTuneinMoreData(mRefreshUrl, true);
            } else {
                refreshLayout.finishRefresh();
            }
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        }

    }
}
