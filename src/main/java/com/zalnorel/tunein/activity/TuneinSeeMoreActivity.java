/*
 * Shows a three-column grid of the children of an ItemDTO passed as the serializable extra "item".
 * When the item has a pivots-more URL, pages come from TuneinApi: pull-to-refresh reloads the
 * first page from refreshUrl and load-more appends from nextUrl. When it has none, the item's own
 * children are shown without paging. While alive the screen is attached to MusicManager, whose
 * state changes trigger payload updates of grid rows. Taps pass ChildrenDTO data to TuneinHelper,
 * whose listeners play a guide id or custom stream and then open the playing screen.
 */
package com.zalnorel.tunein.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.base.TuneinBaseAcitivity;
import com.zalnorel.tunein.base.TuneinHelper;
import com.zalnorel.tunein.bean.GridItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;
import com.zalnorel.tunein.databinding.TuneinActivitySeeMoreBinding;
import com.zalnorel.tunein.view.TuneinGridItemDecoration;
import com.zalnorel.tuneinapi.TuneinApi;
import com.zalnorel.tuneinapi.bean.ChildrenDTO;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.PagingDTO;
import com.zalnorel.tuneinapi.bean.TuneinCustomStream;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.zalnorel.tuneinapi.manager.TuneinActivityManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;

public class TuneinSeeMoreActivity extends TuneinBaseAcitivity {
    private static final String TAG = "TuneinSeeMoreActivity";
    private String title;
    private TuneinActivitySeeMoreBinding mBinding;
    private ItemDTO itemDTO;
    /**
     * Next-page URL from the last paging response; empty means load-more does nothing.
     */
    private String nextUrl = "";
    /**
     * First-page URL, set only in paging mode; it stays empty in children mode, so refresh does
     * nothing there.
     */
    private String refreshUrl = "";
    /**
     * Becomes false once a page has an empty next URL; drives the footer's no-more-data state.
     */
    private boolean hasMore = true;
    private final TuneinHelper mTuneinHelper = new TuneinHelper();
    private TuneinItemAdapter<TuneinItemVo> mTuneinItemAdapter;
    private final List<TuneinItemVo> mTuneinItemVoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TuneinActivityManager.getInstance().addActivity(this);
        initView();
        // Attached after initView so onStateChanged never runs before the adapter and item list
        // exist; detached again in onDestroy.
        MusicManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void initView() {
        mBinding = TuneinActivitySeeMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the first page with isFirstLoad true, which replaces the list.
                // finishRefresh runs at once, not after the response, so the progress bar is what
                // shows the pending request.
                if (!TextUtils.isEmpty(refreshUrl)) {
                    getTuneinMoreData(refreshUrl, true);
                }
                refreshLayout.finishRefresh();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(nextUrl)) {
                    // Passes false so setTuneinMoreData appends the next page instead of replacing
                    // the list.
                    getTuneinMoreData(nextUrl, false);
                }
                refreshLayout.finishLoadMore();
            }
        });

        mTuneinHelper.setOnPrePlayingListener(new TuneinHelper.OnPrePlayingListener() {
            @Override
            public void onPrePlay(String playGuideId) {
                mTuneinHelper.play(getApplicationContext(), playGuideId);
            }

            @Override
            public void onCustomSteamPlay(TuneinCustomStream tuneinCustomStream) {
                mTuneinHelper.playCustomUrl(getApplicationContext(), tuneinCustomStream);
            }
        });
        mTuneinHelper.setOnPlayingListener(new TuneinHelper.OnPlayingListener() {
            @Override
            public void onPlaying() {
                mTuneinHelper.jumpMusicPlayingActivity(TuneinSeeMoreActivity.this);
            }

            @Override
            public void onPlayFail() {

            }
        });

        mTuneinItemAdapter = new TuneinItemAdapter<>();
        mTuneinItemAdapter.setOnItemClickListener(new TuneinItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object data) {
                // convertVoList stores each ChildrenDTO as item data, so other data types are
                // ignored.
                if (!(data instanceof ChildrenDTO)) {
                    return;
                }
                ChildrenDTO childrenDTO = (ChildrenDTO) data;
                mTuneinHelper.handleChildrenDTO(TuneinSeeMoreActivity.this, childrenDTO);
            }
        });
        mBinding.list.setAdapter(mTuneinItemAdapter);
        mBinding.list.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        TuneinGridItemDecoration decoration = new TuneinGridItemDecoration(15, 15, 9, 15);
        mBinding.list.addItemDecoration(decoration);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Without the extra the screen stays empty and keeps its default title.
        itemDTO = (ItemDTO) intent.getSerializableExtra("item");
        if (itemDTO == null) {
            return;
        }
        title = itemDTO.getTitle();
        mBinding.titleLayout.title.setText(title);

        // Paging mode: load-more is enabled and the first page is fetched as a first load.
        String moreUrl = itemDTO.getPivotsMoreUrl();
        if (!TextUtils.isEmpty(moreUrl)) {
            refreshUrl = moreUrl;
            mBinding.refreshLayout.setEnableLoadMore(true);
            getTuneinMoreData(moreUrl, true);
            return;
        }
        // Children mode: there is nothing to page, so load-more is off, and an empty or missing
        // child list shows the no-result view.
        mBinding.refreshLayout.setEnableLoadMore(false);
        List<ChildrenDTO> childrenDTOList = itemDTO.getChildren();
        if (childrenDTOList == null || childrenDTOList.isEmpty()) {
            mBinding.refreshLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        mTuneinItemVoList.clear();
        mTuneinItemVoList.addAll(convertVoList(childrenDTOList));
        mTuneinItemAdapter.setList(mTuneinItemVoList);
    }

    /**
     * Stores the new state in MusicManager first, then asks the helper whether it changed.
     * Otherwise it notifies only the positions the helper returns, with its payload, so only those
     * rows are partly rebound.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (mTuneinHelper.isNotChange(state)) {
            return;
        }
        TuneinHelper.ListUpdatePosition listUpdatePosition = mTuneinHelper.getListUpdatePosition(mTuneinItemVoList);
        List<Integer> list = listUpdatePosition.getList();
        Bundle payload = listUpdatePosition.getPayload();
        for (int position : list) {
            mTuneinItemAdapter.notifyItemChanged(position, payload);
        }
    }

    private void setTuneinMoreData(CategoryMoreVo categoryMoreVo, boolean isFirstLoad) {
        Log.d(TAG, "setTuneinMoreData: resetData=" + isFirstLoad);
        // A missing paging block keeps the previous nextUrl and hasMore. For example, next "u2"
        // sets hasMore true, and an empty next sets hasMore false and marks the footer with no
        // more data.
        PagingDTO pagingDTO = categoryMoreVo.getPaging();
        if (pagingDTO != null) {
            Log.d(TAG, "setTuneinMoreData: paging != null");
            nextUrl = pagingDTO.getNext();
            hasMore = !TextUtils.isEmpty(nextUrl);
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        List<ChildrenDTO> items = categoryMoreVo.getItems();
        // A null item list hides the whole grid and shows no-result, even during a load-more.
        if (items == null) {
            Log.w(TAG, "setTuneinMoreData: items == null");
            mBinding.refreshLayout.setVisibility(View.GONE);
            mBinding.noResult.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        // A first load clears the list before adding, and a later page appends; the same list
        // instance is handed to the adapter each time.
        if (!isFirstLoad) {
            mTuneinItemVoList.addAll(convertVoList(items));
        } else {
            if (!mTuneinItemVoList.isEmpty()) {
                mTuneinItemVoList.clear();
            }
            mTuneinItemVoList.addAll(convertVoList(items));
        }
        mTuneinItemAdapter.setList(mTuneinItemVoList);
    }

    /**
     * Reads the music state once for the whole batch. Rows of type "Prompt" are skipped. A row is
     * playable only with no profile URL and a non-empty play guide id. Example: profile URL empty,
     * play guide id "s1", playing music "s1", state STATE_PLAYING gives showAnim true and
     * playingAnim true. A playable row with another id gets showAnim false. With no music state
     * the defaults are state 0 and an empty playing id.
     */
    private List<TuneinItemVo> convertVoList(List<ChildrenDTO> childrens) {
        List<TuneinItemVo> itemVoList = new ArrayList<>();
        MusicState musicState = MusicManager.getInstance().getMusicState();
        int state = 0;
        String playingGuideId = "";
        if (musicState != null) {
            state = musicState.getState();
            Music music = musicState.getPlayingMusic();
            if (music != null) {
                playingGuideId = music.getTuneinGuideId();
            }
        }
        for (ChildrenDTO childrenDTO : childrens) {
            if ("Prompt".equals(childrenDTO.getType())) {
                continue;
            }
            GridItemVo itemVo = new GridItemVo();
            itemVo.setId(childrenDTO.getGuideId());
            boolean playable = TextUtils.isEmpty(childrenDTO.getProfileUrl()) && !TextUtils.isEmpty(childrenDTO.getPlayGuideId());
            itemVo.setPlayable(playable);
            boolean show = Objects.equals(playingGuideId, childrenDTO.getPlayGuideId());
            if (playable) {
                itemVo.setShowAnim(show);
                itemVo.setPlayingAnim(state == MusicState.STATE_PLAYING);
            } else {
                itemVo.setShowAnim(false);
                itemVo.setPlayingAnim(false);
            }
            itemVo.setImageUrl(childrenDTO.getImage());
            // Falls back to the accessibility title when the title is empty.
            if (TextUtils.isEmpty(childrenDTO.getTitle())) {
                itemVo.setTitle(childrenDTO.getAccessibilityTitle());
            } else {
                itemVo.setTitle(childrenDTO.getTitle());
            }
            itemVo.setData(childrenDTO);
            itemVoList.add(itemVo);
        }
        return itemVoList;
    }

    /**
     * 获取更多数据
     */
    private void getTuneinMoreData(String url, boolean isFirstLoad) {
        // isFirstLoad is captured by the subscriber and passed to setTuneinMoreData. An error only
        // hides the progress bar, so the list shown before stays unchanged.
        TuneinApi.getInstance(this).getTuneinCategoryMoreResult(new Subscriber<CategoryMoreVo>() {
            @Override
            public void onCompleted() {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable throwable) {
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onNext(CategoryMoreVo categoryMoreVo) {
                if (categoryMoreVo != null) {
                    setTuneinMoreData(categoryMoreVo, isFirstLoad);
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
