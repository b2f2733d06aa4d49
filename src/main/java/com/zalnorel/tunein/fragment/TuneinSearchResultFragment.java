/*
 * Shows the children of one search-result item as a list and pages in further entries from that
 * item's more-URL through pull-to-refresh and tap-to-load-more. The ItemDTO arrives through the
 * "item" argument from newInstance and is read in onCreate. onCreateView builds the view once
 * through initView, which ends in setList. setList fills the fixed rows and may start
 * getTuneinMoreData, whose result setTuneinMoreData merges into mAllTuneinItemVoList. The paging
 * fields mNextUrl, mHasMore and mRefreshUrl are shared between the network callbacks and the
 * refresh/load-more listeners.
 */
package com.zalnorel.tunein.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseFragment;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.CommonItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinFragmentSearchResultBinding;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PagingDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TuneinSearchResultFragment extends TuneinBaseFragment {
    private static final String TAG = "TuneinSearchResultFragm";
    private TuneinFragmentSearchResultBinding mBinding;

    /**
     * The item passed in under the "item" key; its children seed the list and its pivotsMoreUrl,
     * if any, supplies the extra pages.
     */
    private ItemDTO mItemDTO;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the paging "next" URL from the latest response; mHasMore is true only when it is
     * non-empty, and load-more reads both.
     */
    private String mNextUrl = "";
    /**
     * Set to the item's pivotsMoreUrl; refresh re-fetches it with resetData true, and while it is
     * empty a refresh just finishes at once.
     */
    private String mRefreshUrl = "";
    private boolean mHasMore = false;
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    /**
     * The item's own children after conversion, kept apart so a refresh can rebuild the list as
     * these rows followed by the freshly fetched page.
     */
    private final List<TuneinItemVo> mFiexdTuneinItemVoList = new ArrayList<>();
    /**
     * The list the adapter shows: the fixed rows, then every page loaded since the last reset.
     */
    private final List<TuneinItemVo> mAllTuneinItemVoList = new ArrayList<>();

    private final TuneinHelper mTuneinHelper = new TuneinHelper();

    /**
     * Stores the item under "item", the key onCreate reads back, so this is the way the fragment
     * is meant to be created.
     */
    public static TuneinSearchResultFragment newInstance(ItemDTO itemDTO) {
        Bundle args = new Bundle();
        args.putSerializable("item", itemDTO);
        TuneinSearchResultFragment fragment = new TuneinSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment not built through newInstance, so this line would
        // then throw.
        mItemDTO = (ItemDTO) getArguments().getSerializable("item");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives view recreation, so initView, and with it the listeners and the
        // first fetch, runs once per fragment instance while later calls return the same root.
        if (mBinding == null) {
            mBinding = TuneinFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        final ClassicsHeader header = new ClassicsHeader(requireContext());
        header.setEnableLastTime(false);

        mRefreshLayout = mBinding.refreshLayout;
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        // Load-more happens only on an explicit pull-up, never automatically at the end of the
        // list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        mRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a refresh URL the spinner is closed right away; otherwise
                // getTuneinMoreData closes it in its callbacks.
                if (!TextUtils.isEmpty(mRefreshUrl)) {
                    getTuneinMoreData(mRefreshUrl, true);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page reported no next URL, the footer is closed with nothing
                // fetched.
                if (mHasMore) {
                    getTuneinMoreData(mNextUrl, false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                onListItemClick(data);
            }
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.list.setAdapter(mTuneinItemAdapter);
        // Must follow the assignments of mRefreshLayout and mTuneinItemAdapter, because setList
        // uses both.
        setList(mItemDTO);

        // A URL reported before playback is handed to play with the application context, and once
        // playback is reported jumpMusicPlayingActivity is called.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String url) {
                mTuneinHelper.play(requireContext().getApplicationContext(), url);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream tuneinCustomStream) {

            }
        });
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(requireContext());
            }

            @Override
            public void onPlayFail() {

            }
        });
    }

    /**
     * Only ChildrenDTO data is handled. When getOrientation() is true the helper handles the child
     * itself; otherwise the helper may return a pad fragment, which is switched to, and null means
     * there is nothing to show.
     */
    private void onListItemClick(Object data) {
        if (!(data instanceof ChildrenDTO)) {
            return;
        }
        ChildrenDTO childrenDTO = (ChildrenDTO) data;
        if (OrientationUtil.getOrientation()) {
            mTuneinHelper.handleChildrenDTO(requireContext(), childrenDTO);
        } else {
            com.zalnorel.tunein.pad.base.TuneinBaseFragment tuneinBaseFragment = mTuneinHelper.handleChildrenDTOPad(requireContext(), childrenDTO);
            if (tuneinBaseFragment != null) {
                switchFragment(tuneinBaseFragment);
            }
        }
    }

    /**
     * Rebuilds both lists from the item's children. For example, 5 children of which 1 has type
     * "Prompt" give 4 fixed rows. A non-empty pivotsMoreUrl is then saved as the refresh URL and
     * its first page is appended after those rows; with none, load-more is turned off.
     */
    private void setList(ItemDTO itemDTO) {
        mFiexdTuneinItemVoList.clear();
        mAllTuneinItemVoList.clear();
        final List<ChildrenDTO> items = itemDTO.getChildren();
        if (items != null && !items.isEmpty()) {
            List<TuneinItemVo> itemVoList = convertVoList(items);
            mFiexdTuneinItemVoList.addAll(itemVoList);
            mAllTuneinItemVoList.addAll(mFiexdTuneinItemVoList);
        }
        mTuneinItemAdapter.setList(mAllTuneinItemVoList);

        final String pivotsMoreUrl = itemDTO.getPivotsMoreUrl();
        if (!TextUtils.isEmpty(pivotsMoreUrl)) {
            mRefreshUrl = pivotsMoreUrl;
            getTuneinMoreData(pivotsMoreUrl, false);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Drops children of type "Prompt" and maps each other child to a CommonItemVo with image,
     * title and subtitle and no live badge. The next icon is shown only when profileUrl is
     * non-empty, and the ChildrenDTO itself is attached as data so onListItemClick receives it
     * back.
     */
    private List<TuneinItemVo> convertVoList(List<ChildrenDTO> items) {
        List<TuneinItemVo> dataList = new ArrayList<>();
        for (ChildrenDTO childrenDTO : items) {
            if ("Prompt".equals(childrenDTO.getType())) {
                continue;
            }

            CommonItemVo vo = new CommonItemVo();
            vo.setId(childrenDTO.getGuideId());
            vo.setShowImage(true);
            vo.setImageUrl(childrenDTO.getImage());
            vo.setShowLive(false);
            vo.setTitle(childrenDTO.getTitle());
            vo.setShowSubTitle(true);
            vo.setSubTitle(childrenDTO.getSubtitle());
            vo.setShowNextIcon(!TextUtils.isEmpty(childrenDTO.getProfileUrl()));
            vo.setData(childrenDTO);
            dataList.add(vo);
        }
        return dataList;
    }

    /**
     * Fetches a page asynchronously and passes resetData through to setTuneinMoreData. Both
     * completion and error close whichever of refresh or load-more is active, so the spinner stops
     * even on failure. The first call from setList starts in neither state, so nothing is closed
     * then.
     */
    private void getTuneinMoreData(String url, boolean resetData) {
        TuneinApi.getInstance(getActivity()).getTuneinCategoryMoreResult(new Subscriber<CategoryMoreVo>() {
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
            }

            @Override
            public void onNext(CategoryMoreVo categoryMoreVo) {
                // A null result is skipped, and onCompleted still closes the spinner.
                if (categoryMoreVo != null) {
                    setTuneinMoreData(categoryMoreVo, resetData);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }, url);
    }

    /**
     * Paging is read before the items are checked, so even an empty page updates mNextUrl and
     * mHasMore. If paging is null, the previous values stay. Example: next = "" makes mHasMore
     * false, so the next pull-up finishes at once.
     */
    private void setTuneinMoreData(CategoryMoreVo categoryMoreVo, boolean resetData) {
        Log.d(TAG, "setTuneinMoreData: resetData=" + resetData);
        PagingDTO paging = categoryMoreVo.getPaging();
        if (paging != null) {
            Log.d(TAG, "setTuneinMoreData: paging != null");
            mNextUrl = paging.getNext();
            mHasMore = !TextUtils.isEmpty(mNextUrl);
        }

        final List<ChildrenDTO> items = categoryMoreVo.getItems();
        // An empty page leaves the shown list untouched, even on a refresh.
        if (items == null || items.isEmpty()) {
            Log.w(TAG, "setTuneinMoreData: items == null || items.isEmpty()");
            return;
        }

        // A reset keeps only the fixed rows plus this page. For example, 4 fixed rows and 2 pages
        // of 10 make 24 rows, and a refresh returning 10 makes 14. Without a reset the same page
        // would append, giving 34.
        if (resetData) {
            if (!mAllTuneinItemVoList.isEmpty()) {
                mAllTuneinItemVoList.clear();
            }
            mAllTuneinItemVoList.addAll(mFiexdTuneinItemVoList);
            List<TuneinItemVo> tuneinItemVoList = convertVoList(items);
            mAllTuneinItemVoList.addAll(tuneinItemVoList);
        } else {
            List<TuneinItemVo> tuneinItemVoList = convertVoList(items);
            mAllTuneinItemVoList.addAll(tuneinItemVoList);
        }
        mTuneinItemAdapter.setList(mAllTuneinItemVoList);
    }
}
