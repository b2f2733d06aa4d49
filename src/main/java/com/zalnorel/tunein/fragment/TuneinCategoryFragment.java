/*
 * Shows one browse category as a pull-to-refresh list. The ChildrenDTO from the arguments supplies
 * a browse URL, and TuneinApi fetches a CategoryRootVo for it. TuneinHelper converts the response
 * items into TuneinItemVo rows for TuneinItemAdapter. Taps open a see-more screen or a child
 * entry: as an activity or phone path when OrientationUtil.getOrientation() is true, and as a
 * fragment switch otherwise. While resumed, the fragment is attached to MusicManager, and
 * onStateChanged asks the helper which rows to redraw with a payload.
 */
package com.zalnorel.tunein.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.activity.TuneinSeeMoreActivity;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseFragment;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinFragmentCategoryBinding;
import com.zalnorel.tunein.pad.fragment.TuneinSeeMoreFragment;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.FollowsDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PivotsDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TuneinCategoryFragment extends TuneinBaseFragment {

    private static final String TAG = "TuneinCategoryFragment";
    private TuneinFragmentCategoryBinding mBinding;
    /**
     * Category read from the "children" argument; when it is null, initData logs a warning and
     * loads nothing.
     */
    private ChildrenDTO childrenDTO;
    private final TuneinHelper mTuneinHelper = new TuneinHelper();
    /**
     * Raw items of the last response, checked for emptiness before any rows are built.
     */
    private List<ItemDTO> mItemDTOList;

    /**
     * Backing list shared with the adapter and read by onStateChanged and onError; it is cleared
     * and refilled in place, never reassigned.
     */
    private final List<TuneinItemVo> mTuneinItemVoList = new ArrayList<>();
    /**
     * Null until the first response with items, because it is only created in setTuneinBrowseData.
     */
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;

    public TuneinCategoryFragment() {
    }

    /**
     * Stores the category under "children", the key onCreate reads back.
     */
    public static TuneinCategoryFragment newInstance(ChildrenDTO childrenDTO) {
        Bundle args = new Bundle();
        args.putSerializable("children", childrenDTO);
        TuneinCategoryFragment fragment = new TuneinCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            childrenDTO = (ChildrenDTO) getArguments().getSerializable("children");
        }

        // A pre-play request plays the guide id with the application context. Once playback
        // starts, the helper opens the music playing screen. Custom streams and play failures get
        // no handling here.
        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String guideId) {
                mTuneinHelper.play(requireContext().getApplicationContext(), guideId);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so the divider, animator settings and initView
        // (which includes the first load) run only for the first view; later calls return the same
        // root.
        if (mBinding == null) {
            mBinding = TuneinFragmentCategoryBinding.inflate(inflater, container, false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tunein_divider_vertical, null));
            mBinding.list.addItemDecoration(dividerItemDecoration);
            RecyclerView.ItemAnimator animator = mBinding.list.getItemAnimator();
            if (animator != null) {
                // Zero durations make the payload updates from onStateChanged redraw rows in place
                // without change animations.
                animator.setChangeDuration(0);
                animator.setMoveDuration(0);
                animator.setAddDuration(0);
                animator.setRemoveDuration(0);
            }
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching first means attach starts from no registration, even if onResume runs again
        // without onPause.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment is detached on pause and again when its view is destroyed, so music state
        // callbacks arrive only while it is resumed.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The state is stored in MusicManager before the change check, so it is recorded even when
        // no rows need redrawing.
        MusicManager.getInstance().setMusicState(musicState);
        if (mTuneinHelper.isNotChange(musicState)) {
            return;
        }

        // The helper reads the backing list and returns the positions to redraw plus one payload
        // bundle, which every notifyItemChanged call shares for a partial rebind.
        TuneinHelper.ListUpdatePosition listUpdatePosition = mTuneinHelper.getListUpdatePosition(mTuneinItemVoList);
        List<Integer> list = listUpdatePosition.getList();
        Bundle payload = listUpdatePosition.getPayload();
        for (int position : list) {
            mTuneinItemAdapter.notifyItemChanged(position, payload);
        }
    }

    private void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Load-more is switched off, and its listener body is empty.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh follows right after the request is issued, not after the response;
                // the progress bar handled in getTuneinBrowseData tracks the request itself.
                initData();
                refreshLayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // First load, run once per binding from onCreateView.
        initData();
    }

    private void initData() {
        if (childrenDTO == null) {
            Log.w(TAG, "initData: childrenDTO == null");
            return;
        }
        String browseUrl = childrenDTO.getBrowseUrl();
        // An empty or null URL starts no request, so the progress bar and no-data text stay as
        // they were.
        if (!TextUtils.isEmpty(browseUrl)) {
            // index 2 browses the follows feed instead of the contents
            if (childrenDTO.getIndex() == 2) {
                // replaceAll changes every "/contents" in the URL, so a URL ending in /contents
                // ends in /follows instead.
                browseUrl = browseUrl.replaceAll("/contents", "/follows");
            }
            getTuneinBrowseData(browseUrl);
        }
    }

    private void setTuneinBrowseData(String url, CategoryRootVo categoryRootVo) {
        mItemDTOList = categoryRootVo.getItems();
        // No items: for a URL containing /profiles/me, the profile's follows URL from item.pivots
        // is requested instead. Any other empty result returns without touching the list or the
        // no-data text.
        if (mItemDTOList == null || mItemDTOList.isEmpty()) {
            if (url.contains("/profiles/me")) {
                PivotsDTO pivots = categoryRootVo.getItem().getPivots();
                if (pivots != null) {
                    FollowsDTO follows = pivots.getFollows();
                    if (follows != null) {
                        getTuneinBrowseData(follows.getUrl());
                    }
                }
            }
            return;
        }

        // Each load with items builds a new adapter and new listeners around the same backing
        // list.
        mTuneinItemAdapter = new TuneinItemAdapter<>(mTuneinItemVoList);
        mTuneinItemAdapter.setOnMoreClickListener(new TuneinItemAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(View v, Object itemDTO) {
                if (itemDTO instanceof ItemDTO) {
                    boolean orientation = OrientationUtil.getOrientation();
                    // True opens TuneinSeeMoreActivity; false switches to a TuneinSeeMoreFragment.
                    // Both carry the ItemDTO under the key "item".
                    if (orientation) {
                        Intent intent = new Intent(getActivity(), TuneinSeeMoreActivity.class);
                        intent.putExtra("item", (ItemDTO) itemDTO);
                        startActivity(intent);
                    } else {
                        TuneinSeeMoreFragment seeMoreFragment = new TuneinSeeMoreFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", (ItemDTO) itemDTO);
                        seeMoreFragment.setArguments(bundle);
                        switchFragment(seeMoreFragment);
                    }
                }
            }
        });
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // Only ChildrenDTO rows react to taps; in the false branch, the fragment is
                // switched only when the helper returns one.
                if (data instanceof ChildrenDTO) {
                    boolean orientation = OrientationUtil.getOrientation();
                    if (orientation) {
                        mTuneinHelper.handleChildrenDTO(requireContext(), (ChildrenDTO) data);
                    } else {
                        com.zalnorel.tunein.pad.base.TuneinBaseFragment fragment = mTuneinHelper.handleChildrenDTOPad(requireContext(), (ChildrenDTO) data);
                        if (fragment != null) {
                            switchFragment(fragment);
                        }
                    }
                }
            }
        });

        // The converted rows replace the backing list's contents in place before it is handed to
        // setList.
        List<TuneinItemVo> list = mTuneinHelper.convert(mItemDTOList);
        mTuneinItemVoList.clear();
        mTuneinItemVoList.addAll(list);

        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.list.setAdapter(mTuneinItemAdapter);

        // The Runnable passed with the list shows the no-data text when the adapter reports zero
        // items and hides it otherwise.
        mTuneinItemAdapter.setList(mTuneinItemVoList, new Runnable() {
            @Override
            public void run() {
                boolean isEmpty = mTuneinItemAdapter.getItemCount() == 0;
                mBinding.tvNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void getTuneinBrowseData(String url) {
        // The progress bar shows in onStart and hides on completion or error. onNext skips null
        // results and passes the request URL along, so setTuneinBrowseData can tell profile
        // requests apart.
        TuneinApi.getInstance(getActivity()).getTuneinCategoryBrowseResult(new Subscriber<CategoryRootVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressBar.setVisibility(View.GONE);
                Log.e(TAG, "getTuneinBrowseData: onError", e);
                // The no-data text appears on error only if nothing was loaded before, so a failed
                // refresh keeps the existing rows.
                if (mTuneinItemVoList.isEmpty()) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(CategoryRootVo categoryRootVo) {
                if (categoryRootVo != null) {
                    setTuneinBrowseData(url, categoryRootVo);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        }, url);
    }
}
