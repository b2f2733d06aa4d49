/*
 * Shows a podcast browser with two horizontal rows of category tags above a paged grid of
 * podcasts. Startup fetches the first-level tags, and when they arrive one is selected according
 * to the "type" argument. That tag's second-level tags and its recommended podcasts are then
 * requested. Picking a tag in either row, or in the tag dialog, reloads the grid. Refresh and
 * load-more replay whichever request last filled the grid, using the categoryType, categoryId,
 * limit, offset and isHot values stored by the response setters. Recommended loads collect the
 * returned ids into filterIds, which the next recommended request sends as JSON.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentAllPodcastBinding;
import com.zalnorel.neteasecloud.dialog.NeteasePodcastCategoryDialog;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.CenterLinearLayoutManager;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteasePodcastAllCategoryFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Podcast>, View.OnClickListener {

    private NeteaseFragmentAllPodcastBinding mBinding;
    private PodcastCategoryFirstListAdapter categoryFirstAdapter;
    private PodcastCategorySecondAdapter categorySecondAdapter;
    private PodcastGridAdapter podcastGridAdapter;
    /**
     * Scrolls the first-level tag row; indexPosition1 holds the position it last scrolled to,
     * which is the start point of the next smooth scroll.
     */
    private CenterLinearLayoutManager centerLayoutManager1;
    /**
     * Scrolls the second-level tag row; indexPosition2 plays the same role for it.
     */
    private CenterLinearLayoutManager centerLayoutManager2;
    private int indexPosition1, indexPosition2;
    private long categoryId;
    /**
     * offset, limit and categoryType are overwritten by each response setter with the values of
     * the request that produced it, so refresh and load-more can repeat that request.
     */
    private int mType, offset = 0, limit = 100, categoryType;
    private long parentCategoryId;
    /**
     * isHot records whether the grid was last filled by the recommended feed (true) or the plain
     * category feed (false); hasMore gates load-more.
     */
    private boolean hasMore = false, isHot = false;
    private List<Podcast> podcastList = new ArrayList<>();
    private List<PodcastCategoryTag> categoryTagList = new ArrayList<>();
    /**
     * Ids already shown from the recommended feed. They are cleared whenever a load starts again
     * from offset 0.
     */
    private List<Long> filterIds = new ArrayList<>();
    private NeteasePodcastCategoryDialog neteasePodcastCategoryDialog = null;

    /**
     * type 1 preselects the first-level tag named "广播剧" and type 2 the one named "有声书". Type 0 and
     * any other value fall back to index 0 for the data load.
     */
    public static NeteasePodcastAllCategoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        NeteasePodcastAllCategoryFragment fragment = new NeteasePodcastAllCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentAllPodcastBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Both subscribe and unsubscribe messages hand the event's podcast to the grid adapter. Other
     * messages are ignored.
     */
    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        if (message.equals("subscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (null != podcastGridAdapter) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        } else if (message.equals("unSubscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (null != podcastGridAdapter) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        }
    }

    /**
     * All setup, including the first network request, happens only when arguments exist. Without
     * them no adapters are created and nothing loads.
     */
    private void initView() {
        mBinding.back.setOnClickListener(this);
        mBinding.openTags.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type", 0);

            categoryFirstAdapter = new PodcastCategoryFirstListAdapter(requireContext());
            centerLayoutManager1 = new CenterLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            mBinding.catagoryList.setLayoutManager(centerLayoutManager1);
            mBinding.catagoryList.setAdapter(categoryFirstAdapter);
            // A tap on the tag that is already selected is ignored, so the same data is not
            // requested twice.
            categoryFirstAdapter.setOnItemClickListener((view, list, position) -> {
                PodcastCategoryTag categoryTag = list.get(position);
                if (position == categoryFirstAdapter.getSelectPosition()) {
                    return;
                }
                initSecondCategoryAndPodcastData(categoryTag, position);
            });

            categorySecondAdapter = new PodcastCategorySecondAdapter(requireContext());
            centerLayoutManager2 = new CenterLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            int spacePixel;
            // The spacing comes from the sw_10dp dimension resource when getOrientation() is true,
            // and otherwise from 10 dp converted to pixels. The same value spaces the second tag
            // row and the grid.
            if (OrientationUtil.getOrientation()) {
                spacePixel = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
            } else {
                spacePixel = Utils.getDpSize(getActivity(), 10);
            }

            mBinding.secondCatagoryList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, spacePixel));
            mBinding.secondCatagoryList.setLayoutManager(centerLayoutManager2);
            mBinding.secondCatagoryList.setAdapter(categorySecondAdapter);
            categorySecondAdapter.setOnItemClickListener((view, list, position) -> {
                PodcastCategoryTag categoryTag = list.get(position);
                if (position == categorySecondAdapter.getSelectPosition()) {
                    return;
                }
                // Smooth scrolls from the last remembered position to the tapped one, then
                // remembers the new position for the next scroll.
                if (position != indexPosition2) {
                    centerLayoutManager2.smoothScrollToPosition(mBinding.secondCatagoryList, new RecyclerView.State(), indexPosition2, position);
                    indexPosition2 = position;
                }
                // The selection change and the reload run 100 ms later on the main looper, after
                // the scroll has been started.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        categorySecondAdapter.setSelectPosition(position);
                        offset = 0;
                        filterIds.clear();
                        // Position 0 is the "推荐" entry that setPodCastSecondCategoryData inserts
                        // with the parent's id. It loads the recommended feed (type 1) for the
                        // parent category. Any other position loads the plain feed (type 2) for
                        // that tag's own id.
                        if (position == 0) {
                            getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
                        } else {
                            getPodCastByCategory(2, categoryTag.getId(), limit, 0);
                        }
                    }
                }, 100);
            });

            ClassicsHeader header = new ClassicsHeader(requireContext());
            header.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(header);
            mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
            // Refresh restarts from offset 0 with an empty filter and repeats the last request
            // kind. finishRefresh is called right away rather than when the response arrives; the
            // request callbacks show and hide the progress bar instead.
            mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                offset = 0;
                filterIds.clear();
                if (isHot) {
                    getRecommendPodcastByCategory(categoryType, categoryId, limit, offset, filterIds);
                } else {
                    getPodCastByCategory(categoryType, categoryId, limit, offset);
                }
                refreshLayout.finishRefresh();
            });
            // Offset advances by limit only while hasMore is true. With limit 100 the pages are
            // requested at 0, 100, 200 and so on. After a recommended load hasMore is false, so
            // load-more requests nothing there.
            mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if (hasMore) {
                    offset += limit;
                    if (isHot) {
                        getRecommendPodcastByCategory(categoryType, categoryId, limit, offset, filterIds);
                    } else {
                        getPodCastByCategory(categoryType, categoryId, limit, offset);
                    }
                }
                refreshLayout.finishLoadMore();
            });

            podcastGridAdapter = new PodcastGridAdapter(requireContext(), 1);
            // This is a column count despite the name. It is 3 when getOrientation() is true,
            // otherwise 6 if getPhoneSize() is above 9, else 5.
            int dp = OrientationUtil.getOrientation() ? 3 : OrientationUtil.getPhoneSize(requireActivity()) > 9 ? 6 : 5;
            mBinding.podcastList.setLayoutManager(new GridLayoutManager(requireContext(), dp, RecyclerView.VERTICAL, false));
            mBinding.podcastList.addItemDecoration(new SpaceItemDecoration(0, spacePixel, 0, spacePixel));
            mBinding.podcastList.setAdapter(podcastGridAdapter);
            podcastGridAdapter.setOnItemClickListener(this);
            getPodCastAllCategory();
        }
    }

    /**
     * Shared by taps on the first tag row and by the tag dialog. It scrolls to the tapped tag,
     * then after 100 ms marks it selected and stores its id as parentCategoryId. It then requests
     * that category's second-level tags and its recommended podcasts at offset 0 in parallel.
     */
    private void initSecondCategoryAndPodcastData(PodcastCategoryTag categoryTag, int position) {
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
                parentCategoryId = categoryTag.getId();
                getPodCastSecondCategory(parentCategoryId);
                getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            remove();
        } else if (id == R.id.openTags) {
            // The tag dialog opens only after the first-level tags have loaded, and it is not
            // stacked over a dialog that is already showing.
            if (categoryTagList.isEmpty()) {
                return;
            }
            if (neteasePodcastCategoryDialog != null && neteasePodcastCategoryDialog.isShowing()) {
                return;
            }
            // A new dialog is built on each open, from the current tag list. Its choice goes
            // through the same path as a tap on the first row, but without the already-selected
            // check.
            neteasePodcastCategoryDialog = new NeteasePodcastCategoryDialog(requireContext(), categoryTagList, (categoryTag, position) -> {
                initSecondCategoryAndPodcastData(categoryTag, position);
            });
            neteasePodcastCategoryDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, List<Podcast> list, int position) {
        switchFragment(NeteasePodcastDetailFragment.newInstance(list.get(position)));
    }

    /**
     * 设置所有分类下播客列表数据
     */
    private void setPodCastCategoryData(PodcastCategoryList response, int categoryType, long categoryId, int limit, int offset) {
        // Stores the parameters of the request this response answers, so that refresh and
        // load-more replay the plain category feed.
        isHot = false;
        this.categoryType = categoryType;
        this.categoryId = categoryId;
        this.limit = limit;
        this.offset = offset;
        if (null != response) {
            List<Podcast> list = response.getList();
            // Paging continues while the requested offset is below the server total. With total
            // 250, offset 200 gives true; the next page at 300 gives false.
            hasMore = offset < response.getTotal();
            if (null != list && !list.isEmpty()) {
                // A page at offset 0 replaces the grid contents. Later pages are appended.
                if (offset == 0 && !podcastList.isEmpty()) {
                    podcastList.clear();
                }
                podcastList.addAll(list);
                podcastGridAdapter.setList(podcastList);
                if (offset == 0) {
                    mBinding.podcastList.scrollToPosition(0);
                }
            } else {
                // An empty or missing page list ends paging even if the total says more exist.
                hasMore = false;
            }
        }
        // The footer's no-more-data state follows hasMore. When the response is null, hasMore
        // keeps its previous value.
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * 设置所有分类下热门播客列表数据
     */
    private void setRecommendCategoryPodcastData(PodcastCategoryList response, int categoryType, long categoryId, int limit, int offset) {
        // Marks the grid as filled by the recommended feed, so refresh and load-more call
        // getRecommendPodcastByCategory with these parameters.
        isHot = true;
        this.categoryType = categoryType;
        this.categoryId = categoryId;
        this.limit = limit;
        this.offset = offset;
        if (null != response) {
            List<Podcast> list = response.getList();
            if (null != list) {
                // Any non-null list, even an empty one, turns paging off, so the recommended feed
                // shows one batch per request.
                hasMore = false;
                mBinding.refreshLayout.setNoMoreData(true);
                if (!list.isEmpty()) {
                    // On a fresh load the old items and their ids are dropped before the new batch
                    // is recorded.
                    if (offset == 0 && !podcastList.isEmpty()) {
                        podcastList.clear();
                        filterIds.clear();
                    }
                    // Each returned id is added so that the next recommended request can send them
                    // as filterIds.
                    for (Podcast podcast : list) {
                        filterIds.add(podcast.getId());
                    }
                    podcastList.addAll(list);
                    podcastGridAdapter.setList(podcastList);
                    if (offset == 0) {
                        mBinding.podcastList.scrollToPosition(0);
                    }
                }
            }
        }
    }

    /**
     * 设置所有一级分类标签
     */
    private void setPodCastFirstCategoryData(List<PodcastCategoryTag> list) {
        // The list is kept by reference for the tag dialog. A null or empty response leaves the
        // screen unchanged.
        if (null != list && !list.isEmpty()) {
            categoryTagList = list;
            categoryFirstAdapter.setList(list);
            int index = 0;
            if (mType == 0) {
                categoryFirstAdapter.setSelectPosition(index);
            } else if (mType == 1) {
                // getCategoryIndex returns 0 when no tag has this name, so the first tag is used.
                index = getCategoryIndex(list, "广播剧");
                if (index != indexPosition1) {
                    centerLayoutManager1.smoothScrollToPosition(mBinding.catagoryList, new RecyclerView.State(), indexPosition1, index);
                    indexPosition1 = index;
                }
                categoryFirstAdapter.setSelectPosition(index);
            } else if (mType == 2) {
                index = getCategoryIndex(list, "有声书");
                if (indexPosition1 != index) {
                    centerLayoutManager1.smoothScrollToPosition(mBinding.podcastList, new RecyclerView.State(), indexPosition1, index);
                    indexPosition1 = index;
                }
                categoryFirstAdapter.setSelectPosition(index);
            }
            // This is the same reset and load sequence as initSecondCategoryAndPodcastData, but it
            // runs immediately instead of after a delay.
            offset = 0;
            filterIds.clear();
            parentCategoryId = list.get(index).getId();
            getPodCastSecondCategory(parentCategoryId);
            getRecommendPodcastByCategory(1, parentCategoryId, limit, 0, filterIds);
        }
    }

    /**
     * Returns the index of the first tag whose name equals the given name. It returns 0 when none
     * match, which cannot be told apart from a match at index 0.
     */
    private int getCategoryIndex(List<PodcastCategoryTag> list, String name) {
        int index = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getName().equals(name)) {
                index = j;
                break;
            }
        }
        return index;
    }

    /**
     * 设置所有二级分类标签
     */
    private void setPodCastSecondCategoryData(long id, List<PodcastCategoryTag> list) {
        // A null or empty result leaves the second row showing whatever it held before.
        if (null != list && !list.isEmpty()) {
            // Inserts a "推荐" entry carrying the parent category id at the head of the response
            // list. Position 0 of this row therefore always means the parent's recommended feed.
            list.add(0, new PodcastCategoryTag(id, "推荐"));

            categorySecondAdapter.setList(list);
            // Selection resets to 0 to match the recommended feed that the parent selection loads
            // at the same time.
            categorySecondAdapter.setSelectPosition(0);
            mBinding.secondCatagoryList.scrollToPosition(0);
        }
    }


    /**
     * 获取一级分类标签
     */
    private void getPodCastAllCategory() {
        // The response is passed on only when non-null. Errors go only to the base callback, so
        // the tag rows stay empty.
        NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>> callback = new NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>>() {
            @Override
            public void onNext(ApiResult<List<PodcastCategoryTag>> response) {
                if (response != null) {
                    List<PodcastCategoryTag> data = response.getData();
                    setPodCastFirstCategoryData(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().getCategoryPodcastTop(callback);
    }

    /**
     * 获取二级分类标签
     */
    private void getPodCastSecondCategory(long id) {
        // id is captured so that the inserted "推荐" tag carries the parent category id the request
        // was made for.
        NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>> callback = new NeteaseCloudApiCallback<ApiResult<List<PodcastCategoryTag>>>() {
            @Override
            public void onNext(ApiResult<List<PodcastCategoryTag>> response) {
                if (response != null) {
                    List<PodcastCategoryTag> data = response.getData();
                    setPodCastSecondCategoryData(id, data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().getCategoryPodcastSecond(callback, id);
    }

    /**
     * 获取所有分类下播客列表
     */
    private void getPodCastByCategory(int categoryType, long categoryId, int limit, int offset) {
        // The parameters are captured by the callback, so the setter stores the values of this
        // request rather than whatever the fields hold when the response arrives.
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> response) {
                if (response != null) {
                    PodcastCategoryList data = response.getData();
                    setPodCastCategoryData(data, categoryType, categoryId, limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The progress bar is shown from the start of the request until it completes.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().getCategoryPodcast(callback, limit, offset, categoryType, categoryId);
    }

    /**
     * 获取所有分类下热门播客列表
     */
    private void getRecommendPodcastByCategory(int categoryType, long categoryId, int limit, int offset, List<Long> filterIds) {
        // The recommended-feed counterpart of getPodCastByCategory. It differs in that it sends
        // the ids to exclude and stores its response through setRecommendCategoryPodcastData.
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> response) {
                if (response != null) {
                    PodcastCategoryList data = response.getData();
                    setRecommendCategoryPodcastData(data, categoryType, categoryId, limit, offset);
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
        // filterIds is serialized by Gson at call time into a JSON array of ids, such as [11,42],
        // and sent along with limit, offset, type and category id.
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().getCategoryRecommendPodcast(callback, limit, offset, categoryType, categoryId, new Gson().toJson(filterIds));
    }

}
