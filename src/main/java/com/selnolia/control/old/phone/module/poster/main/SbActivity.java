/*
 * Shows a three-column grid of poster aggregations for the type passed in the "sb" intent extra.
 * It loads them through the presenter 100 at a time and appends further pages when the user pulls
 * up. For types 0, 4 and 12, a category panel loaded off the main thread sits in the pull-down
 * header; picking an entry edits the filter and reloads from the start, while other types query by
 * type with the header collapsed. Paging depends on mTotal, which is reset to -1 before each
 * first-page request and set from each result. Tapping an item either plays it and opens the video
 * screen, or opens it, asking for a password first when it is locked and protection is on.
 */
package com.selnolia.control.old.phone.module.poster.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.old.phone.module.poster.adapter.PosterAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.selnolia.control.old.phone.module.poster.bean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.module.video.activity.VideoActivity;
import com.zalnorel.mylibrary.utils.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SbActivity extends BaseActivity implements View.OnClickListener ,
        CategoryConfigAdapter.OnCategoryConfigListener, BaseRecyclerAdapter.OnItemClickListener<Aggregation> {
    /**
     * Category code read from the "sb" extra; it picks the title, decides whether filtering is
     * used, and is the query when it is not.
     */
    private int mType;
    private PosterAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Sent with every request while mIsFilter is set; onCategory edits it in place, so earlier
     * choices in other categories persist across reloads.
     */
    private FilterInfo mFilter = new FilterInfo();
    private ImageView category;
    private boolean mIsFilter;
    /**
     * Time of the last title tap, used to detect a second tap within 500 ms.
     */
    private long mLastClickTitleTime = -1;
    private CategoryConfigFragment mConfigFragment;
    /**
     * Total reported by the latest result; -1 means no result has arrived since the last
     * first-page request, which loadMorePosters treats as nothing to load and hasMore treats as
     * more to come.
     */
    private int mTotal = -1;
    private PosterPresenter mPresenter;
    /**
     * Stays false until onPosterConfig runs, and onItemClick only asks for a password while it is
     * true.
     */
    private boolean protection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_combine);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        category = findViewById(R.id.category);
        RecyclerView mList = findViewById(R.id.list);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mType = getIntent().getIntExtra("sb", 0);
        // Only these three types show the category panel and query with mFilter; all others query
        // by mType alone.
        mIsFilter = mType == 0 || mType == 12 || mType == 4;
        // 设置默认的过滤条件
        setFilter(mType);
        setUpTitle(mType);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int space = (int) (4 * dm.density);
        // Each cell's width is the screen width minus eight gaps, split over three columns; for
        // example, density 2 and width 1080 give space 8, width (1080 - 64) / 3 = 338 and height
        // (int) (338 * 1.56) = 527.
        int imageWidth = (dm.widthPixels - 3 * space * 2 - 2 * space) / 3;
        mAdapter = new PosterAdapter(this, getDevice(), imageWidth, (int) (imageWidth * 1.56f));
        mAdapter.setOnItemClickListener(this);
        loadPosters();
        mList.setLayoutManager(new GridLayoutManager(this, 3));
        // 边框
        mList.addItemDecoration(new ListItemDecoration(space,(int)(3*dm.density), (int) (12*dm.density)));
        mList.setAdapter(mAdapter);
        // The config fragment is declared in the layout, so it exists once setContentView has run;
        // loadCategoryConfig fills it when its result arrives.
        mConfigFragment = (CategoryConfigFragment) getSupportFragmentManager()
                .findFragmentById(R.id.config_fragment);
        if (mIsFilter) {
            loadCategoryConfig();
        }else{
            // A zero-height header means the category panel cannot be pulled into view for
            // unfiltered types.
            mRefreshLayout.setHeaderHeight(0);
            category.setVisibility(View.GONE);
            mFilter.setType(0);
        }
        findViewById(R.id.title_back).setOnClickListener(this);
        category.setOnClickListener(this);
        // The arrow starts at 90 degrees, the collapsed state; onStateChanged and onClick turn it
        // between 0 and 90.
        category.animate().rotation(90).setDuration(100).start();
        // A trigger rate of 0.1 lets a short pull open the header that holds the category panel.
        mRefreshLayout.setHeaderTriggerRate(0.1f);
        mRefreshLayout.setHeaderMaxDragRate(0);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setOnTouchListener(onTouchListener);
        mRefreshLayout.setOnMultiPurposeListener(onMultiPurposeListener);
        mRefreshLayout.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener);
        // The result arrives in onPosterConfig and sets protection.
        mPresenter.async().loadPosterConfig();
    }

    /**
     * Maps the intent type to the filter's own type: 4 becomes 2 and 12 becomes 1, and any other
     * type leaves the filter's default.
     */
    private void setFilter(int type) {
        switch (type) {
            case 4:
                mFilter.setType(2);
                break;
            case 12:
                mFilter.setType(1);
                break;
        }
    }

    /**
     * Closes the header once the list's top reaches the top of the refresh layout, and returns
     * false so the layout still handles the touch.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(v.findViewById(R.id.list).getTop() <= 0){
                mRefreshLayout.finishRefresh();
            }
            return false;
        }
    };

    /**
     * 加载列表过滤条件
     */
    private void loadCategoryConfig() {
        // Reads the config on an io thread. It is wrapped in Optional because RxJava 2 rejects
        // null from map, and the panel and its listener are set on the main thread only when a
        // config was found.
        addDisposable(Observable.just(0)
                .map(new Function<Integer, Optional<CategoryConfig>>() {
                    @Override
                    public Optional<CategoryConfig> apply(Integer integer) throws Exception {
                        PosterTool tool = new PosterTool(getDevice());
                        return new Optional<>(tool.getCategoryConfig());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CategoryConfig>>() {
                    @Override
                    public void accept(Optional<CategoryConfig> categoryConfig) throws Exception {
                        if(!categoryConfig.isEmpty()){
                            mConfigFragment.setConfig(categoryConfig.get());
                            mConfigFragment.setListener(SbActivity.this);
                        }
                    }
                }));
    }

    /**
     * 加载海报
     */
    private void loadPosters() {
        // Resetting to -1 blocks load-more until the first page reports its total.
        mTotal = -1;
        if(mIsFilter) {
            // First page: start 0, up to 100 items; the filtered and unfiltered requests differ
            // only in their first argument.
            mPresenter.async().getFilterAggregations(mFilter, 0, 100);
        }else{
            mPresenter.async().getFilterAggregations(mType, 0, 100);
        }
    }

    /**
     * 加载更多
     */
    private void loadMorePosters(){
        // The next page starts at the current item count; for example, with 100 loaded and a total
        // of 230, it asks from item 100. Once the count reaches the total, the footer is closed
        // after a 2000 ms delay instead.
        if(mAdapter.getItemCount() < mTotal) {
            if(mIsFilter) {
                mPresenter.async().getFilterAggregations(mFilter, mAdapter.getItemCount(), 100);
            }else{
                mPresenter.async().getFilterAggregations(mType, mAdapter.getItemCount(), 100);
            }
        }else{
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    /**
     * 根据属性获取海报合集
     * @param result 海报合集列表
     */
    @IPosterView
    public void onFilterAggregations(ListResult<Aggregation> result) {
        // A result starting at 0 replaces the list, as after a filter change; later pages are
        // appended and end the footer's load-more state.
        mTotal = result.getTotal();
        if(result.getStart() == 0){
            mAdapter.setList(result.getList());
        }else{
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
        // The empty view follows the adapter's count after the merge, not this page's size.
        if(mAdapter.getItemCount() == 0){
            findViewById(R.id.no_video).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.no_video).setVisibility(View.GONE);
        }
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        protection = config.isProtection();
    }

    OnRefreshLoadMoreListener mRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            loadMorePosters();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Finishing with an Integer.MAX_VALUE delay keeps the header, and the category panel
            // in it, open until finishRefresh is called from the touch listener or the category
            // button.
            refreshlayout.finishRefresh(Integer.MAX_VALUE);
        }
    };

    /**
     * Only the footer and state callbacks act: the footer text follows hasMore, and the category
     * arrow follows the header.
     */
    OnMultiPurposeListener onMultiPurposeListener = new OnMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onHeaderFinish(RefreshHeader header, boolean success) {

        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            // Hides the progress view and shows either the load-more or the no-more text while the
            // footer is dragged.
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            TextView vproot = view.findViewById(R.id.load_more);
            vproot.setText(hasMore() ? R.string.old_app_load_more : R.string.old_app_no_more);
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            // Repeats the footer update from onFooterMoving for the footer's animation phase.
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            TextView vproot = view.findViewById(R.id.load_more);
            vproot.setText(hasMore() ? R.string.old_app_load_more : R.string.old_app_no_more);
        }

        @Override
        public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            // The arrow turns to 0 when a pull starts from rest, and back to 90 when the pull is
            // cancelled or a refresh ends.
            if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh){
                category.animate().rotation(0).setDuration(100).start();
            }else if(oldState == RefreshState.PullDownCanceled){
                category.animate().rotation(90).setDuration(100).start();
            }else if(oldState == RefreshState.RefreshFinish && newState == RefreshState.None){
                category.animate().rotation(90).setDuration(100).start();
            }
        }

        private boolean hasMore(){
            // More is assumed before any result (mTotal -1); otherwise, for example, 100 of 230
            // gives true and 230 of 230 gives false.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }
    };

    /**
     * Gives every cell the same horizontal gap and sets vertical gaps per row of three, with the
     * larger border above the first row and below the last.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpace;
        private final int verticalSpace;
        private final int bord;

        private ListItemDecoration(int horizontalSpace,int verticalSpace, int bord) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,@NonNull View view, @NonNull RecyclerView parent,@NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Row from the adapter position: position 7 is row 2, and with 8 items the last row is
            // (8 - 1) / 3 = 2, so positions 6 and 7 get the bottom border.
            int row = position/3;
            int top = verticalSpace;
            int bottom = verticalSpace;
            // When all items fit in one row, the first branch wins, so that row keeps the normal
            // bottom gap.
            if(row == 0){
                top = bord;
            } else if(row == (state.getItemCount() - 1)/3){
                bottom = bord;
            }
            outRect.set(horizontalSpace, top,horizontalSpace,bottom);
        }
    }

    /**
     * Last tapped item, kept so that onIdentify can open it after the password check.
     */
    private Aggregation aggregation;
    /**
     * 播放电影
     * @param aggregation 海报合集
     */
    private void playVideo(final Aggregation aggregation){
        // tool.play runs on an io thread with false as its second argument, and a toast on the
        // main thread reports the result; a null aggregation counts as failure.
        addDisposable(Observable.just(false)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean movie) throws Exception {
                        boolean success = false;
                        if(aggregation != null) {
                            PosterTool tool = new PosterTool(getDevice());
                            success = tool.play(aggregation, movie);
                        }
                        return success;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if(success){
                            toast(R.string.old_app_operate_success);
                        }else{
                            toast(R.string.old_app_operate_fail);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.title_back){
            finish();
        }else if(id == R.id.category){
            RecyclerView list = findViewById(R.id.list);
            SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
            View categoryConfig = findViewById(R.id.config_panel);
            Rect rect = new Rect();
            // True when part of the panel is on screen, in which case the header is closed;
            // otherwise the list jumps to the top and autoRefresh opens the header to show the
            // panel.
            if(categoryConfig.getLocalVisibleRect(rect)){
                refreshLayout.finishRefresh();
                category.animate().rotation(0).setDuration(100).start();
            }else {
                category.animate().rotation(90).setDuration(100).start();
                list.scrollToPosition(0);
                refreshLayout.autoRefresh();
            }
        }else if(id == R.id.title){
            // Two title taps less than 500 ms apart scroll the grid to the top; every tap updates
            // the stored time.
            long current = System.currentTimeMillis();
            if(current - mLastClickTitleTime < 500){
                RecyclerView list = findViewById(R.id.list);
                list.scrollToPosition(0);
            }
            mLastClickTitleTime = current;
        }
    }

    @Override
    public void onCategory(int type, List<?> categories, int position) {
        // Marks the choice in the panel first, then updates the filter field for that category.
        mConfigFragment.setCategory(type, position);
        switch (type){
            case 0:
                // Position 0 in each category is the "all" entry and maps to -1, or an empty year;
                // other positions read categories at position - 1, so position 3 reads item 2.
                if(position == 0){
                    mFilter.setSource(-1);
                }else{
                    SourceInfo info = (SourceInfo) categories.get(position - 1);
                    mFilter.setSource(info.getId());
                }
                break;
            case 1:
                if(position == 0){
                    mFilter.setVideoType(-1);
                }else{
                    // Video type uses the shifted index itself instead of an item from categories,
                    // so position 2 gives type 1.
                    mFilter.setVideoType(position - 1);
                }
                break;
            case 2:
                if(position == 0){
                    mFilter.setGenre(-1);
                }else {
                    GenreInfo info = (GenreInfo) categories.get(position - 1);
                    mFilter.setGenre(info.getId());
                }
                break;
            case 3:
                if(position == 0){
                    mFilter.setArea(-1);
                }else {
                    AppArea area = (AppArea) categories.get(position - 1);
                    mFilter.setArea(area.getArea());
                }
                break;
            case 4:
                if(position == 0){
                    mFilter.setYear("");
                }else {
                    String year = (String) categories.get(position - 1);
                    mFilter.setYear(year);
                }
                break;
            case 5:
                // Sort uses the position as is, with no "all" entry to skip.
                mFilter.setSort(position);
                break;
        }
        // Every change scrolls to the top and reloads from the first page with the updated filter.
        RecyclerView list = findViewById(R.id.list);
        list.scrollToPosition(0);
        loadPosters();
    }

    private void setUpTitle(int type){
        TextView title = findViewById(R.id.title);
        // Types 0 to 12 each set a title, and any other type keeps the layout's text; the title is
        // made clickable in all cases for the double-tap scroll.
        switch (type){
            case 0:
                title.setText(R.string.old_app_category_all);
                break;
            case 1:
                title.setText(R.string.old_app_favor);
                break;
            case 2:
                title.setText(R.string.old_app_recent_watch);
                break;
            case 3:
                title.setText(R.string.old_app_category_collection);
                break;
            case 4:
                title.setText(R.string.old_app_category_tv);
                break;
            case 5:
                title.setText(R.string.old_app_category_bd);
                break;
            case 6:
                title.setText(R.string.old_app_category_4k);
                break;
            case 7:
                title.setText(R.string.old_app_category_3d);
                break;
            case 8:
                title.setText(R.string.old_app_category_children);
                break;
            case 9:
                title.setText(R.string.old_app_category_recent_add);
                break;
            case 10:
                title.setText(R.string.old_app_category_not_watch);
                break;
            case 11:
                title.setText(R.string.old_app_category_not_match);
                break;
            case 12:
                title.setText(R.string.old_app_category_movie);
                break;
        }
        title.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<Aggregation> data, int position) {
        aggregation = data.get(position);
        // Video items start playback and open the video screen at once, without waiting for the
        // result of play.
        if(aggregation.getType() == Aggregation.TYPE_VIDEO){
            playVideo(aggregation);
            startActivity(new Intent(this, VideoActivity.class));
            return;
        }
        // Locked items ask for a password only while protection is on and the last successful
        // check is more than 300000 ms (5 minutes) old; otherwise they open directly.
        if(aggregation.isLock() && protection) {
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            long time = sp.getLong("children_lock_time", 0);
            if(System.currentTimeMillis() - time > 300000) {
                new EditDialog<>(this)
                        .setTitleRes(R.string.old_app_children_lock)
                        .setHint(R.string.old_app_hit_password)
                        .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                            @Override
                            public boolean onEdit(Object object, String result) {
                                // Empty input, or input longer than 15 characters, shows a message
                                // and returns false; valid input is sent for checking, and the
                                // answer arrives in onIdentify.
                                if (result.isEmpty()) {
                                    toast(R.string.old_app_msg_children_lock_empty);
                                    return false;
                                }
                                if (result.length() > 15) {
                                    toast(R.string.old_app_hit_password);
                                    return false;
                                }
                                mPresenter.async().identify(result);
                                return true;
                            }
                        })
                        .show();
            }else{
                PosterTool.openAggregation(this, aggregation);
            }
        }else {
            PosterTool.openAggregation(this, aggregation);
        }
    }

    @IPosterView
    public void onIdentify(boolean success) {
        // Success stores the current time, which lets locked items open without a prompt for the
        // next 5 minutes, and opens the item saved by onItemClick.
        if(success){
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            sp.edit().putLong("children_lock_time", System.currentTimeMillis()).apply();
            PosterTool.openAggregation(this, aggregation);
        }else {
            toast(R.string.old_app_password_not_correct);
        }
    }
}
