/*
 * Lists podcasts in a three-column grid, browsed through two horizontal category strips: top-level
 * categories, and the sub-categories of the selected top one. initView wires the adapters and
 * fetches the top categories. The initial top category is then chosen from the intent's "type"
 * extra, and its sub-categories and recommended podcasts are requested. Each response handler
 * writes the query it answered (isHot, categoryType, categoryId, limit, offset) back into shared
 * fields, so pull-to-refresh and load-more repeat that last query. Recommended results collect
 * their ids in filterIds, which is sent as JSON with later recommended requests.
 */
package com.zalnorel.neteasecloud.activity.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.PodcastCategoryList;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastCategoryFirstListAdapter;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastCategorySecondAdapter;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityAllPodcastBinding;
import com.zalnorel.neteasecloud.dialog.NeteasePodcastCategoryDialog;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.CenterLinearLayoutManager;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteasePodcastAllCategoryActivity extends NeteaseBaseAcitivity implements BaseRecyclerAdapter.OnItemClickListener<Podcast>, View.OnClickListener {
    private NeteaseActivityAllPodcastBinding mBinding;
    /**
     * Read from the intent's "type" extra; 0, 1 and 2 choose which top category is selected first,
     * and any other value leaves position 0 unselected.
     */
    private int mType;
    /**
     * Start index of the last podcast query: reset to 0 on every new selection or refresh,
     * advanced by limit on load-more.
     */
    private int offset = 0;
    /**
     * Page size. The response handlers overwrite it with the value echoed from the request, which
     * is this same field.
     */
    private int limit = 100;

    /**
     * Set true only by setPodCastCategoryData; the recommended handler always sets it false, so
     * load-more only pages plain category listings.
     */
    private boolean hasMore = false;

    private PodcastCategoryFirstListAdapter categoryFirstAdapter;
    private PodcastCategorySecondAdapter categorySecondAdapter;
    private CenterLinearLayoutManager centerLayoutManager1, centerLayoutManager2;

    private PodcastGridAdapter podcastGridAdapter;
    /**
     * Accumulated grid contents, cleared only when a non-empty first page (offset 0) arrives.
     */
    private List<Podcast> podcastList = new ArrayList<>();
    /**
     * Top categories, also handed to the category dialog; it stays empty until the first fetch
     * succeeds, which keeps the dialog from opening.
     */
    private List<PodcastCategoryTag> categoryTagList = new ArrayList<>();
    /**
     * True when the last result came from the recommended endpoint; refresh and load-more use it
     * to pick which request to repeat.
     */
    private boolean isHot = false;
    /**
     * Ids of the recommended podcasts currently shown, serialized into each recommended request.
     */
    private List<Long> filterIds = new ArrayList<>();
    /**
     * categoryId belongs to the last answered query; parentCategoryId is the selected top
     * category, reused when sub-category position 0 is tapped.
     */
    private long categoryId, parentCategoryId;
    private int categoryType;
    /**
     * Last position each strip was scrolled to, used as the start position of the next smooth
     * scroll.
     */
    private int indexPosition1, indexPosition2;
    /**
     * Kept so a second dialog is not opened while one is showing.
     */
    private NeteasePodcastCategoryDialog neteasePodcastCategoryDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityAllPodcastBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        // Subscribe and unsubscribe events are handled the same way: the adapter refreshes its
        // copy of the matching podcast. The adapter is null when the activity started without an
        // intent, because initView then creates nothing.
        String msg = event.getMessage();
        if (msg.equals("subscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (podcastGridAdapter != null) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        } else if (msg.equals("unSubscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (podcastGridAdapter != null) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        }
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.openTags.setOnClickListener(this);

        Intent intent = getIntent();
        // All setup and the first fetch happen only with an intent; without one the screen stays
        // empty.
        if (intent != null) {
            mType = intent.getIntExtra("type", 0);

            categoryFirstAdapter = new PodcastCategoryFirstListAdapter(this);
            centerLayoutManager1 = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mBinding.catagoryList.setLayoutManager(centerLayoutManager1);
            mBinding.catagoryList.setAdapter(categoryFirstAdapter);
            categoryFirstAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PodcastCategoryTag>() {
                @Override
                public void onItemClick(View view, List<PodcastCategoryTag> data, int position) {
                    PodcastCategoryTag item = data.get(position);
                    // Tapping the already selected top category does nothing, so the list is not
                    // reloaded.
                    if (position == categoryFirstAdapter.getSelectPosition()) return;

                    initSecondCategoryAndPodcastData(item, position);

                }
            });

            categorySecondAdapter = new PodcastCategorySecondAdapter(this);
            centerLayoutManager2 = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            // Spacing comes from a dimension resource or from a 10dp conversion, depending on
            // OrientationUtil.getOrientation().
            int padding = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(this, R.dimen.sw_10dp) : Utils.getDpSize(this, 10);
            mBinding.secondCatagoryList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, padding));
            mBinding.secondCatagoryList.setLayoutManager(centerLayoutManager2);
            mBinding.secondCatagoryList.setAdapter(categorySecondAdapter);
            categorySecondAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<PodcastCategoryTag>() {
                @Override
                public void onItemClick(View view, List<PodcastCategoryTag> data, int position) {
                    PodcastCategoryTag item = data.get(position);

                    if (position == categorySecondAdapter.getSelectPosition()) return;

                    // Scrolls from the previously recorded index to the tapped one, then records
                    // it as the start of the next scroll.
                    if (position != indexPosition2) {
                        centerLayoutManager2.smoothScrollToPosition(mBinding.secondCatagoryList, new RecyclerView.State(), indexPosition2, position);
                        indexPosition2 = position;
                    }
                    // Selection and loading run 100 ms later on the main thread. Position 0 is the
                    // entry that setPodCastSecondCategoryData inserts, so it requests
                    // recommendations (type 1) for the whole parent; any other tab lists that
                    // sub-category (type 2) by its own id.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            categorySecondAdapter.setSelectPosition(position);
                            offset = 0;
                            filterIds.clear();
                            if (position == 0) {
                                getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
                            } else {
                                getPodCastByCategory(2, item.getId(), limit, 0);
                            }
                        }
                    }, 100);
                }
            });

            //刷新控件
            ClassicsHeader header = new ClassicsHeader(this);
            header.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(header);
            mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh restarts the last query from offset 0 with an empty filter list. The
                    // header is closed at once; the progress bar shows the loading state instead.
                    offset = 0;
                    filterIds.clear();
                    if (isHot) {
                        getRecommendPodcastByCategory(categoryType, categoryId, limit, offset, filterIds);
                    } else {
                        getPodCastByCategory(categoryType, categoryId, limit, offset);
                    }
                    refreshlayout.finishRefresh();
                }
            });

            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Only plain listings page. For example, with limit 100 the offset goes 0,
                    // 100, 200. When hasMore is false the footer is simply closed.
                    if (hasMore) {
                        offset = offset + limit;
                        if (isHot) {
                            getRecommendPodcastByCategory(categoryType, categoryId, limit, offset, filterIds);
                        } else {
                            getPodCastByCategory(categoryType, categoryId, limit, offset);
                        }
                    }
                    refreshlayout.finishLoadMore();
                }
            });

            podcastGridAdapter = new PodcastGridAdapter(this, 1);
            int padding1 = OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(this, R.dimen.sw_10dp) : Utils.getDpSize(this, 10);
            // Three columns per grid row.
            int spanCount = 3;
            GridLayoutManager mgr = new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false);
            mBinding.podcastList.setLayoutManager(mgr);
            mBinding.podcastList.addItemDecoration(new SpaceItemDecoration(0, padding1, 0, padding1));
            mBinding.podcastList.setAdapter(podcastGridAdapter);
            podcastGridAdapter.setOnItemClickListener(this);

            // Starts the chain: top categories, then the initial sub-categories and podcasts.
            getPodCastAllCategory();
        }
    }

    /**
     * Shared by the top strip and the category dialog. It scrolls the strip, then after 100 ms
     * resets paging, selects the tab and stores the parent id. It then requests the sub-category
     * list and the first recommended page in parallel, and each result is applied on its own when
     * it arrives.
     */
    private void initSecondCategoryAndPodcastData(PodcastCategoryTag item, int position) {
        if (position != indexPosition1) {
            centerLayoutManager1.smoothScrollToPosition(mBinding.catagoryList, new RecyclerView.State(), indexPosition1, position);
            indexPosition1 = position;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                offset = 0;
                filterIds.clear();
                categoryFirstAdapter.setSelectPosition(position);
                parentCategoryId = item.getId();
                getPodCastSecondCategory(parentCategoryId);
                getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.openTags) {
            // The dialog needs the loaded top categories, and is not stacked on one already
            // showing.
            if (categoryTagList.isEmpty()) return;
            if (neteasePodcastCategoryDialog != null && neteasePodcastCategoryDialog.isShowing()) {
                return;
            }
            NeteasePodcastCategoryDialog currentDialog = new NeteasePodcastCategoryDialog(this, categoryTagList, new NeteasePodcastCategoryDialog.OnPodcastCategoryClickListener() {
                @Override
                public void onCategoryClick(PodcastCategoryTag podcastCategoryTag, int position) {
                    initSecondCategoryAndPodcastData(podcastCategoryTag, position);
                }
            });
            neteasePodcastCategoryDialog = currentDialog;
            currentDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, List<Podcast> data, int position) {
        // Opens the detail screen with the tapped Podcast as the "podcast" extra.
        Podcast item = data.get(position);
        Intent intent = new Intent(this, NeteasePodcastDetailActivity.class);
        intent.putExtra("podcast", item);
        startActivity(intent);
    }

    /**
     * Records the query parameters before checking the result, so refresh and load-more repeat
     * this query even if the data is null.
     */
    private void setPodCastCategoryData(PodcastCategoryList listApiResult, int categoryType, long categoryId, int limit, int offset) {
        this.isHot = false;
        this.categoryType = categoryType;
        this.categoryId = categoryId;
        this.limit = limit;
        this.offset = offset;

        if (listApiResult != null) {
            List<Podcast> podcastArrayList = listApiResult.getList();
            // Worked case: total 250. The pages at offsets 0, 100 and 200 leave hasMore true, so a
            // request at 300 follows, and it sets hasMore false (300 < 250 fails).
            hasMore = offset < listApiResult.getTotal();
            // An empty page leaves podcastList and the grid as they were and stops paging.
            if (podcastArrayList != null && !podcastArrayList.isEmpty()) {
                // Only a first page replaces the list; later pages append.
                if (offset == 0 && !podcastList.isEmpty()) {
                    podcastList.clear();
                }
                podcastList.addAll(podcastArrayList);
                podcastGridAdapter.setList(podcastList);
                if (offset == 0) {
                    mBinding.podcastList.scrollToPosition(0);
                }
            } else {
                hasMore = false;
            }
        }
        // The footer's no-more-data flag mirrors hasMore; on a null result it keeps the previous
        // value.
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * Recommended results are never paged: hasMore is forced false and the footer is marked as
     * having no more data whenever a list arrives.
     */
    private void setRecommendCategoryPodcastData(PodcastCategoryList listApiResult, int categoryType, long categoryId, int limit, int offset) {
        this.isHot = true;
        this.categoryType = categoryType;
        this.categoryId = categoryId;
        this.limit = limit;
        this.offset = offset;

        if (listApiResult != null) {
            List<Podcast> podcastArrayList = listApiResult.getList();
            if (podcastArrayList != null) {
                this.hasMore = false;
                mBinding.refreshLayout.setNoMoreData(true);
                if (!podcastArrayList.isEmpty()) {
                    // A first page replaces the list and the filter ids together, so afterwards
                    // filterIds holds exactly the ids shown.
                    if (offset == 0 && !podcastList.isEmpty()) {
                        podcastList.clear();
                        filterIds.clear();
                    }

                    for (Podcast p : podcastArrayList) {
                        filterIds.add(Long.valueOf(p.getId()));
                    }

                    podcastList.addAll(podcastArrayList);
                    podcastGridAdapter.setList(podcastList);
                    if (offset == 0) {
                        mBinding.podcastList.scrollToPosition(0);
                    }
                }
            }
        }
    }

    /**
     * Ignores a null or empty list, so an empty response leaves the strip blank and loads nothing.
     */
    private void setPodCastFirstCategoryData(List<PodcastCategoryTag> data) {
        if (data == null || data.isEmpty()) return;
        this.categoryTagList = data;
        int position = 0;
        categoryFirstAdapter.setList(data);

        // Type 0 takes the first category. Types 1 and 2 look a category up by its literal name,
        // and getCategoryIndex falls back to 0 when the name is absent.
        if (mType == 0) {
            position = 0;
            categoryFirstAdapter.setSelectPosition(position);
        } else if (mType == 1) {
            position = getCategoryIndex(data, "广播剧");
            if (position != indexPosition1) {
                centerLayoutManager1.smoothScrollToPosition(mBinding.catagoryList, new RecyclerView.State(), indexPosition1, position);
                indexPosition1 = position;
            }
            categoryFirstAdapter.setSelectPosition(position);
        } else if (mType == 2) {
            position = getCategoryIndex(data, "有声书");
            if (indexPosition1 != position) {
                centerLayoutManager1.smoothScrollToPosition(mBinding.podcastList, new RecyclerView.State(), indexPosition1, position);
                indexPosition1 = position;
            }
            categoryFirstAdapter.setSelectPosition(position);
        }
        // Does the same loading as initSecondCategoryAndPodcastData, but without the 100 ms delay.
        offset = 0;
        filterIds.clear();
        // position is always a valid index here, because getCategoryIndex returns a found index or
        // 0 and data is non-empty.
        parentCategoryId = data.get(position).getId();
        getPodCastSecondCategory(parentCategoryId);
        getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
    }

    /**
     * Returns the index of the first tag whose name equals tagName exactly, or 0 if none does. For
     * names [A, B, C], "C" gives 2 and "D" gives 0.
     */
    private int getCategoryIndex(List<PodcastCategoryTag> data, String tagName) {
        int postion = 0;
        for (int i = 0; i < data.size(); i++) {
            PodcastCategoryTag tag = data.get(i);
            if (tag.getName().equals(tagName)) {
                postion = i;
                break;
            }
        }
        return postion;
    }

    /**
     * Inserts a tag with the parent's id at index 0 of the received list itself; that entry is
     * what the position-0 branch of the sub-category click handler relies on. A null or empty list
     * leaves the strip showing the previous parent's tags.
     */
    private void setPodCastSecondCategoryData(long parentId, List<PodcastCategoryTag> data) {
        if (data != null && !data.isEmpty()) {
            PodcastCategoryTag tag = new PodcastCategoryTag(parentId, "推荐");
            data.add(0, tag);
            categorySecondAdapter.setList(data);
            categorySecondAdapter.setSelectPosition(0);
            mBinding.secondCatagoryList.scrollToPosition(0);
        }
    }

    /**
     * Requests the top-level categories. Errors are only passed to the base callback, so a failure
     * leaves the screen empty.
     */
    private void getPodCastAllCategory() {
        NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>> callback = new NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>>() {
            @Override
            public void onNext(ApiResult<List<PodcastCategoryTag>> listApiResult) {
                if (listApiResult != null) {
                    setPodCastFirstCategoryData(listApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getPodCastApiModel().getCategoryPodcastTop(callback);
    }

    /**
     * parentId is captured by the callback, so the inserted tag gets the id this request was made
     * for, even if parentCategoryId has changed since.
     */
    private void getPodCastSecondCategory(long parentId) {
        NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>> callback = new NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>>() {
            @Override
            public void onNext(ApiResult<List<PodcastCategoryTag>> listApiResult) {
                if (listApiResult != null) {
                    setPodCastSecondCategoryData(parentId, listApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getPodCastApiModel().getCategoryPodcastSecond(callback, parentId);
    }

    /**
     * Requests one page of a plain category listing. The arguments are captured and echoed back
     * into setPodCastCategoryData, so the shared fields describe the query that actually answered.
     */
    private void getPodCastByCategory(int categoryType, long categoryId, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> listApiResult) {
                if (listApiResult != null) {
                    setPodCastCategoryData(listApiResult.getData(), categoryType, categoryId, limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };

        NeteaseApi.getInstance(this).getPodCastApiModel().getCategoryPodcast(callback, limit, offset, categoryType, categoryId);
    }

    /**
     * Requests recommended podcasts. filterIds is serialized with Gson when the request is made,
     * for example to [12,34], so later changes to the list do not affect this request.
     */
    private void getRecommendPodcastByCategory(int categoryType, long categoryId, int limit, int offset, List<Long> filterIds) {
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> listApiResult) {
                if (listApiResult != null) {
                    setRecommendCategoryPodcastData(listApiResult.getData(), categoryType, categoryId, limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        // The JSON array of ids already shown is sent with every recommended request, including
        // first pages that start from an emptied list.
        NeteaseApi.getInstance(this).getPodCastApiModel().getCategoryRecommendPodcast(callback, limit, offset, categoryType, categoryId, new Gson().toJson(filterIds));
    }
}
