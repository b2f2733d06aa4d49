/*
 * Shows the items of one category in a six-column grid with pull-to-refresh and load-more. Items
 * come from the argument's paged URL, fetched through TuneinApi, with refreshUrl used for refresh
 * and the server's next link for load-more. When that URL is empty, the argument's children are
 * shown with load-more turned off. Each child becomes a grid item whose play and animation flags
 * come from the MusicManager state. The fragment attaches to MusicManager in initView and detaches
 * in onDestroy, and onStateChanged repaints only the rows TuneinHelper reports.
 */
package com.zalnorel.tunein.pad.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.GridItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinFragmentSeeMoreBinding;
import com.zalnorel.tunein.pad.base.TuneinBaseFragment;
import com.zalnorel.tunein.view.TuneinGridItemDecoration;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PagingDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TuneinSeeMoreFragment extends TuneinBaseFragment<TuneinFragmentSeeMoreBinding> {

    private static final String TAG = "TuneinSeeMoreFragment";

    private ItemDTO itemDTO;
    private String title;
    private TuneinFragmentSeeMoreBinding mBinding;
    /**
     * Next-page link from the last response's paging; while empty, load-more fetches nothing.
     */
    private String nextUrl = "";
    /**
     * Set once to the argument's paged URL; a refresh refetches the first page from it.
     */
    private String refreshUrl = "";
    /**
     * Becomes false once a response carries paging with an empty next link, which puts the footer
     * in its no-more-data state; a response without paging leaves it unchanged.
     */
    private boolean hasMore = true;
    private final TuneinHelper mTuneinHelper = new TuneinHelper();
    /**
     * Backing list shared with the adapter and with onStateChanged; refresh replaces its contents
     * and load-more appends to them.
     */
    private final List<TuneinItemVo> mTuneinItemVoList = new ArrayList<>();
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;

    /**
     * Pairs with the attach at the start of initView, so state callbacks stop once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void initView() {
        MusicManager.getInstance().attach(this);
        mBinding = getBinding();

        mBinding.titleLayout.back.setOnClickListener(v -> {
            remove();
        });

        ClassicsHeader header = new ClassicsHeader(requireContext());
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);

        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        // Refresh reloads the first page, replacing the list, only when a paged URL exists. The
        // spinner closes at once, and the progress bar covers the request.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(refreshUrl)) {
                getTuneinMoreData(refreshUrl, true);
            }
            refreshLayout.finishRefresh();
        });
        // Load-more appends the next page, when there is one.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!TextUtils.isEmpty(nextUrl)) {
                getTuneinMoreData(nextUrl, false);
            }
            refreshLayout.finishLoadMore();
        });
        // A pre-play request plays the guide id with the application context; custom streams are
        // ignored here.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String playGuideId) {
                mTuneinHelper.play(requireActivity().getApplicationContext(), playGuideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream customStream) {

            }
        });
        // Once playback starts the player screen opens; failures are ignored.
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireContext());
            }

            @Override
            public void onPlayFail() {
            }
        });
        mTuneinItemAdapter = new TuneinItemAdapter<>();
        // Only ChildrenDTO data is handled. The helper returns a fragment to switch to, and a null
        // return means no navigation.
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                if (!(data instanceof ChildrenDTO)) {
                    return;
                }
                ChildrenDTO childrenDTO = (ChildrenDTO) data;
                TuneinBaseFragment<?> tuneinBaseFragment = mTuneinHelper.handleChildrenDTOPad(requireContext(), childrenDTO);
                if (tuneinBaseFragment != null) {
                    switchFragment(tuneinBaseFragment);
                }
            }
        });
        mBinding.list.setAdapter(mTuneinItemAdapter);
        //网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false);
        mBinding.list.setLayoutManager(gridLayoutManager);

         TuneinGridItemDecoration itemDecoration = new TuneinGridItemDecoration(15,15,9,15);
        mBinding.list.addItemDecoration(itemDecoration);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Missing arguments or a missing "item" leave the grid empty and the title unset.
        itemDTO = (ItemDTO) arguments.getSerializable("item");
        if (itemDTO == null) {
            return;
        }
        title = itemDTO.getTitle();
        mBinding.titleLayout.title.setText(title);
        String pivotsMoreUrl = itemDTO.getPivotsMoreUrl();

        // A paged source enables load-more and requests the first page with reset.
        if (!TextUtils.isEmpty(pivotsMoreUrl)) {
            refreshUrl = pivotsMoreUrl;
            mBinding.refreshLayout.setEnableLoadMore(true);
            getTuneinMoreData(pivotsMoreUrl, true);
        } else {
            // Static children can't page. A null or empty list shows the no-result view; otherwise
            // the list is filled once from them.
            mBinding.refreshLayout.setEnableLoadMore(false);
            List<ChildrenDTO> children = itemDTO.getChildren();
            if (children == null || children.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            } else {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                mTuneinItemVoList.clear();
                mTuneinItemVoList.addAll(convertVoList(children));
                mTuneinItemAdapter.setList(mTuneinItemVoList);
            }
        }
    }

    /**
     * Receives state changes from MusicManager. The state is stored before the unchanged check so
     * later convertVoList calls see it even when nothing is redrawn. Only the positions the helper
     * reports are notified, with its payload, so affected rows can rebind partially.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        // 避免当前状态和界面显示状态一致的无效更新
        if (mTuneinHelper.isNotChange(state)) {
            return;
        }
        TuneinHelper.ListUpdatePosition listUpdatePosition = mTuneinHelper.getListUpdatePosition(mTuneinItemVoList);
        List<Integer> needNotifyList = listUpdatePosition.getList();
        Bundle payload = listUpdatePosition.getPayload();
        for (Integer position : needNotifyList) {
            mTuneinItemAdapter.notifyItemChanged(position, payload);
        }
    }

    /**
     * Updates paging state, then fills the grid. Null items show the no-result view, while an
     * empty list still shows the grid. Example: a first page of 10 items followed by a load-more
     * of 10 holds 20 entries, and a refresh then leaves only the first page's items.
     */
    private void setTuneinMoreData(CategoryMoreVo categoryMoreVo, boolean isRefresh) {
        Log.d(TAG, "setTuneinMoreData: resetData=" + isRefresh);
        PagingDTO paging = categoryMoreVo.getPaging();
        if (paging != null) {
            Log.d(TAG, "setTuneinMoreData: paging != null");
            nextUrl = paging.getNext();
            hasMore = !TextUtils.isEmpty(nextUrl);
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        List<ChildrenDTO> items = categoryMoreVo.getItems();
        if (items == null) {
            Log.w(TAG, "setTuneinMoreData: items == null");
            mBinding.refreshLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        if(isRefresh){
            if (!mTuneinItemVoList.isEmpty()) {
                mTuneinItemVoList.clear();
            }
            mTuneinItemVoList.addAll(convertVoList(items));
        }else{
            mTuneinItemVoList.addAll(convertVoList(items));
        }
        mTuneinItemAdapter.setList(mTuneinItemVoList);
    }

    /**
     * Takes one snapshot of the current play state, then converts each child except "Prompt"
     * entries. An item is playable when it has no profile URL and a non-empty play guide id. Only
     * a playable item whose play guide id equals the playing music's guide id shows the animation,
     * and it animates as playing only in STATE_PLAYING. A playable id is never empty, so the ""
     * default never matches one. The accessibility title stands in when the title is empty.
     */
    private List<TuneinItemVo> convertVoList(List<ChildrenDTO> childrenDTOList) {
        List<TuneinItemVo> voList = new ArrayList<>();
        String currentPlayGuideId = "";
        int currentPlayState = 0;
        MusicState musicState = MusicManager.getInstance().getMusicState();
        if (musicState != null) {
            currentPlayState = musicState.getState();
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null) {
                currentPlayGuideId = playingMusic.getTuneinGuideId();
            }
        }
        for (ChildrenDTO childrenDTO : childrenDTOList) {
            if ("Prompt".equals(childrenDTO.getType())) {
                continue;
            }
            GridItemVo grid = new GridItemVo();
            grid.setId(childrenDTO.getGuideId());
            boolean isPlayable = TextUtils.isEmpty(childrenDTO.getProfileUrl())
                    && !TextUtils.isEmpty(childrenDTO.getPlayGuideId());
            grid.setPlayable(isPlayable);
            boolean isPlaying = Objects.equals(currentPlayGuideId, childrenDTO.getPlayGuideId());
            if (isPlayable) {
                grid.setShowAnim(isPlaying);
                grid.setPlayingAnim(currentPlayState == MusicState.STATE_PLAYING);
            } else {
                grid.setShowAnim(false);
                grid.setPlayingAnim(false);
            }
            grid.setImageUrl(childrenDTO.getImage());
            if (TextUtils.isEmpty(childrenDTO.getTitle())) {
                grid.setTitle(childrenDTO.getAccessibilityTitle());
            } else {
                grid.setTitle(childrenDTO.getTitle());
            }
            grid.setData(childrenDTO);
            voList.add(grid);
        }
        return voList;
    }


    /**
     * Each call uses a fresh subscriber. resetData chooses between replacing and appending, errors
     * only hide the progress bar and leave the list as it was, and a null response is ignored.
     */
    private void getTuneinMoreData(String moreUrl, boolean resetData) {
        TuneinApi.getInstance(requireContext()).getTuneinCategoryMoreResult(new Subscriber<CategoryMoreVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryMoreVo categoryMoreVo) {
                if (categoryMoreVo != null) {
                    setTuneinMoreData(categoryMoreVo, resetData);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, moreUrl);
    }


    /**
     * Inflates without attaching to the container, leaving that to the fragment framework.
     */
    @Override
    public TuneinFragmentSeeMoreBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TuneinFragmentSeeMoreBinding.inflate(inflater, container, false);
    }
}
