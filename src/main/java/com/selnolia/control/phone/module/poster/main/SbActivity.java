/*
 * Shows a three-column grid of poster aggregations for the mode passed in the "sb" intent extra,
 * requested through the presenter in pages of 100. Results come back through the methods marked
 * IPosterView. Modes 0, 4 and 12 query with a FilterInfo edited from the category panel, and the
 * other modes query by mode number and hide the panel. Paging depends on mTotal and the adapter's
 * item count: a reply starting at 0 replaces the list, and later replies are appended during
 * load-more. Tapping a poster plays a video, opens an unlocked item, or asks for the children-lock
 * password, which is then remembered for five minutes.
 */
package com.selnolia.control.phone.module.poster.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.AppArea;
import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.poster.adapter.CategoryConfigAdapter;
import com.selnolia.control.phone.module.poster.adapter.PosterAdapter;
import com.selnolia.control.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.module.video.activity.Video2Activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SbActivity extends BaseActivity implements View.OnClickListener, CategoryConfigAdapter.OnCategoryConfigListener, BaseRecyclerAdapter.OnItemClickListener<Aggregation> {
    private PosterPresenter mPresenter;
    /**
     * Value of the "sb" extra. It selects the title and the filter type, and in non-filter modes
     * it is the value sent with each request.
     */
    private int mType;
    private PosterAdapter mAdapter;
    private CategoryConfigFragment mConfigFragment;
    private ImageView category;
    /**
     * True for modes 0, 4 and 12, which show the category panel and send mFilter with each
     * request.
     */
    private boolean mIsFilter;
    /**
     * Current filter criteria. A criterion is set to -1, or to an empty year, when the first entry
     * of its category is chosen in onCategory.
     */
    private FilterInfo mFilter = new FilterInfo();
    /**
     * Last tapped poster, kept so that onIdentify can open it after the password check.
     */
    private Aggregation aggregation;
    /**
     * Whether locked items need the password. It stays false until onPosterConfig arrives, so
     * before then locked items open directly.
     */
    private boolean protection;
    /**
     * Time of the previous title tap, used to detect a double tap.
     */
    private long mLastClickTitleTime = -1;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Total reported by the last reply, or -1 while the first page is pending. While it is -1,
     * hasMore reports true but loadMorePosters requests nothing.
     */
    private int mTotal = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combine);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        ImageView ivCategory = findViewById(R.id.category);
        RecyclerView rvPoster = findViewById(R.id.list);
        mRefreshLayout = refreshLayout;
        category = ivCategory;
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        int mode = getIntent().getIntExtra("sb", 0);
        mType = mode;
        mIsFilter = mType == 0 || mType == 12 || mType == 4;
        setFilter(mode);
        setUpTitle(mode);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // One cell's width is the screen width minus eight 4dp gaps, split over three columns. For
        // example, 1080px at density 3 gives spacing 12 and (1080 - 72 - 24) / 3 = 328px, and the
        // height is 328 * 1.56 = 511px.
        int spacing = (int)(4 * metrics.density);
        int width = (metrics.widthPixels - spacing * 6 - spacing * 2) / 3;
        mAdapter = new PosterAdapter(this, getDevice(), width, (int) (width * 1.56f));
        mAdapter.setOnItemClickListener(this);
        // Requested before the grid is attached; the reply fills the adapter whenever it arrives.
        loadPosters();
        rvPoster.setLayoutManager(new GridLayoutManager(this, 3));
        // Uses 4dp on each side of every cell, 3dp between rows, and 12dp above the first row and
        // below the last.
        rvPoster.addItemDecoration(new ListItemDecoration(spacing, (int) (3 * metrics.density), (int) (12 * metrics.density)));
        rvPoster.setAdapter(mAdapter);
        // Static fragment from the layout. It gets a config and a listener only when
        // loadCategoryConfig finds a config.
        mConfigFragment = (CategoryConfigFragment) getSupportFragmentManager().findFragmentById(R.id.config_fragment);
        if (mIsFilter) {
            loadCategoryConfig();
        } else {
            // Without the filter panel, the header gets no height and the toggle icon is hidden.
            refreshLayout.setHeaderHeight(0);
            ivCategory.setVisibility(View.GONE);
            mFilter.setType(0);
        }
        findViewById(R.id.title_back).setOnClickListener(this);
        ivCategory.setOnClickListener(this);
        // The icon starts at 90 degrees; onStateChanged and the category click turn it between 0
        // and 90.
        ivCategory.animate().rotation(90).setDuration(100).start();
        refreshLayout.setHeaderTriggerRate(0.1f);
        refreshLayout.setHeaderMaxDragRate(1.0f);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setOnTouchListener(onTouchListener);
        // Pull-to-refresh is switched off, so paging runs only through onLoadMore in
        // mRefreshLoadMoreListener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnMultiListener(onMultiPurposeListener);
        refreshLayout.setOnRefreshLoadMoreListener(mRefreshLoadMoreListener);
        // The reply sets protection, which gates the children lock in onItemClick.
        mPresenter.async().loadPosterConfig();
    }

    /**
     * Only modes 4 and 12 set a type, 2 and 1 respectively. Mode 0 keeps whatever type FilterInfo
     * starts with.
     */
    private void setFilter(int mode) {
        switch (mode) {
            case 4:
                mFilter.setType(2);
                break;
            case 12:
                mFilter.setType(1);
                break;
        }
    }

    /**
     * Closes an open header or footer on any touch once the list's top is at or above the refresh
     * layout's top edge. Returning false leaves the touch to normal handling.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.findViewById(R.id.list).getTop() <= 0) {
                mRefreshLayout.closeHeaderOrFooter();
            }
            return false;
        }
    };

    OnRefreshLoadMoreListener mRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The finish is delayed by Integer.MAX_VALUE milliseconds, so a refresh, if one
            // starts, keeps its header open.
            refreshLayout.finishRefresh(Integer.MAX_VALUE);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // loadMorePosters ends the footer itself when nothing is left to load.
            loadMorePosters();
        }
    };

    /**
     * Header callbacks only log. Footer callbacks hide the progress view and set the text from
     * hasMore, and state changes rotate the category icon.
     */
    OnMultiListener onMultiPurposeListener = new OnMultiListener() {

        @Override public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            Log.i("PosterLog", "onHeaderMoving: ");
        }
        @Override public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
            Log.i("PosterLog", "onHeaderReleased: ");
        }
        @Override public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
            Log.i("PosterLog", "onHeaderStartAnimator: ");
        }
        @Override public void onHeaderFinish(RefreshHeader header, boolean success) {
            Log.i("PosterLog", "onHeaderFinish: ");
        }

        @Override public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.load_more)).setText(hasMore() ? R.string.load_more : R.string.no_more);
        }
        @Override public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }
        @Override public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.load_more)).setText(hasMore() ? R.string.load_more : R.string.no_more);
        }
        @Override public void onFooterFinish(RefreshFooter footer, boolean success) {

        }

        // The icon turns to 0 degrees when a pull-down starts from rest. It turns back to 90 when
        // a pull is cancelled or when a finished refresh returns to None.
        @Override public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            if(oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
                category.animate().rotation(0).setDuration(100).start();
            } else if (oldState == RefreshState.PullDownCanceled){
                category.animate().rotation(90).setDuration(100).start();
            }else if(oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                category.animate().rotation(90).setDuration(100).start();
            }
        }

        // True while no total is known or while fewer items are shown than the total. For example,
        // 200 shown of 250 is true and 250 of 250 is false.
        private boolean hasMore() {
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };

    /**
     * Reads the category config on an io thread with PosterTool and hands it to the panel fragment
     * on the main thread. The Optional wrapper lets a null result pass through map, which RxJava 2
     * does not accept bare. An empty result leaves the panel without a config or listener.
     */
    private void loadCategoryConfig() {
        addDisposable(Observable.just(0)
                .map(new Function<Integer, Optional<CategoryConfig>>() {
                    @Override
                    public Optional<CategoryConfig> apply(Integer integer) throws Exception {
                        PosterTool posterTool = new PosterTool(getDevice());
                        return new Optional<>(posterTool.getCategoryConfig());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CategoryConfig>>() {
                    @Override
                    public void accept(Optional<CategoryConfig> categoryConfig) throws Exception {
                        if (!categoryConfig.isEmpty()) {
                            mConfigFragment.setConfig(categoryConfig.get());
                            mConfigFragment.setListener(SbActivity.this);
                        }
                    }
                }));
    }

    /**
     * Restarts at offset 0 with a page size of 100. mTotal goes back to -1 until the reply, whose
     * start of 0 makes onFilterAggregations replace the list.
     */
    private void loadPosters() {
        mTotal = -1;
        if (mIsFilter) {
            mPresenter.async().getFilterAggregations(mFilter, 0, 100);
        } else {
            mPresenter.async().getFilterAggregations(mType, 0, 100);
        }
    }

    /**
     * The next page starts at the current item count; for example, with 100 shown of 250 it asks
     * for 100 items from offset 100. When all items are shown, or mTotal is still -1, the footer
     * is closed after a 1000 ms delay.
     */
    private void loadMorePosters() {
        if (mAdapter.getItemCount() < mTotal) {
            if (mIsFilter) {
                mPresenter.async().getFilterAggregations(mFilter, mAdapter.getItemCount(), 100);
            } else {
                mPresenter.async().getFilterAggregations(mType, mAdapter.getItemCount(), 100);
            }
        } else {
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    /**
     * Applies one page of results. A start of 0 replaces the list; any other start appends to it
     * and ends the footer's load-more. Afterwards the empty view is shown only when the adapter
     * holds no items.
     */
    @IPosterView
    public void onFilterAggregations(ListResult<Aggregation> aggregations) {
        // Stored before the list changes, so hasMore and loadMorePosters use the new total.
        mTotal = aggregations.getTotal();
        if (aggregations.getStart() == 0) {
            mAdapter.setList(aggregations.getList());
        } else {
            mAdapter.addAll(aggregations.getList());
            mRefreshLayout.finishLoadMore();
        }
        if (mAdapter.getItemCount() == 0) {
            findViewById(R.id.no_video).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.no_video).setVisibility(View.GONE);
        }
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        protection = config.isProtection();
    }

    /**
     * Result of the password check started from the dialog in onItemClick. On success it records
     * the time, so onItemClick skips the dialog for the next five minutes, and then opens the
     * saved aggregation.
     */
    @IPosterView
    public void onIdentify(boolean success) {
        if (success) {
            SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
            preferences.edit().putLong("children_lock_time", System.currentTimeMillis()).apply();
            PosterTool.openAggregation(this, aggregation);
        } else {
            toast(R.string.password_not_correct);
        }
    }

    /**
     * Asks PosterTool on an io thread to play the item and shows a toast with the outcome on the
     * main thread. The bluRay flag passed in is always false, taken from Observable.just(false). A
     * null aggregation counts as failure.
     */
    private void playVideo(final Aggregation aggregation) {
        addDisposable(Observable.just(false)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean bluRay) throws Exception {
                        if (aggregation != null) {
                            PosterTool posterTool = new PosterTool(getDevice());
                            return posterTool.play(aggregation, bluRay);
                        }
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            toast(R.string.operate_success);
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Toggles the category panel. Opening it turns the icon to 90 degrees and scrolls the
            // grid to the top; closing it turns the icon to 0.
            case R.id.category:
                RecyclerView listView = findViewById(R.id.list);
                SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
                boolean show = findViewById(R.id.config_panel).getVisibility() == View.VISIBLE;
                if (show) {
                    findViewById(R.id.config_panel).setVisibility(View.GONE);
                    category.animate().rotation(0).setDuration(100).start();
                } else {
                    category.animate().rotation(90).setDuration(100).start();
                    listView.scrollToPosition(0);
                    findViewById(R.id.config_panel).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.title:
                // a double tap on the title scrolls back to the top
                long clickTime = System.currentTimeMillis();
                // Taps less than 500 ms apart count as a double tap. The time is updated on every
                // tap, so a third quick tap also scrolls.
                if (clickTime - mLastClickTitleTime < 500) {
                    RecyclerView list = findViewById(R.id.list);
                    list.scrollToPosition(0);
                }
                mLastClickTitleTime = clickTime;
                break;
        }
    }

    /**
     * Applies a panel choice to mFilter and then reloads from the first page. Categories are 0
     * source, 1 video type, 2 genre, 3 area, 4 year and 5 sort. For 0 to 4, entry 0 clears the
     * criterion and entry n takes list item n - 1; for example, which 3 picks list.get(2).
     */
    @Override
    public void onCategory(int category, List<?> list, int which) {
        mConfigFragment.setCategory(category, which);
        switch (category) {
            case 0:
                if (which == 0) {
                    mFilter.setSource(-1);
                } else {
                    SourceInfo source = (SourceInfo) list.get(which - 1);
                    mFilter.setSource(source.getId());
                }
                break;
            case 1:
                if (which == 0) {
                    mFilter.setVideoType(-1);
                } else {
                    // The video type is the entry's position minus one, not a value read from the
                    // list.
                    mFilter.setVideoType(which - 1);
                }
                break;
            case 2:
                if (which == 0) {
                    mFilter.setGenre(-1);
                } else {
                    GenreInfo genre = (GenreInfo) list.get(which - 1);
                    mFilter.setGenre(genre.getId());
                }
                break;
            case 3:
                if (which == 0) {
                    mFilter.setArea(-1);
                } else {
                    AppArea area = (AppArea) list.get(which - 1);
                    mFilter.setArea(area.getArea());
                }
                break;
            case 4:
                if (which == 0) {
                    mFilter.setYear("");
                } else {
                    String year = (String) list.get(which - 1);
                    mFilter.setYear(year);
                }
                break;
            case 5:
                // Sort has no clearing entry, so the position is stored as it is, including 0.
                mFilter.setSort(which);
                break;
        }
        ((RecyclerView)findViewById(R.id.list)).scrollToPosition(0);
        loadPosters();
    }

    /**
     * Sets the title text for modes 0 to 12 and leaves other modes unchanged. It also registers
     * the title for the double-tap scroll.
     */
    private void setUpTitle(int type) {
        TextView title = findViewById(R.id.title);
        switch (type) {
            case 0:
                title.setText(R.string.category_all);
                break;
            case 1:
                title.setText(R.string.favor);
                break;
            case 2:
                title.setText(R.string.recent_watch);
                break;
            case 3:
                title.setText(R.string.category_collection);
                break;
            case 4:
                title.setText(R.string.category_tv);
                break;
            case 5:
                title.setText(R.string.category_bd);
                break;
            case 6:
                title.setText(R.string.category_4k);
                break;
            case 7:
                title.setText(R.string.category_3d);
                break;
            case 8:
                title.setText(R.string.category_children);
                break;
            case 9:
                title.setText(R.string.category_recent_add);
                break;
            case 10:
                title.setText(R.string.category_not_watch);
                break;
            case 11:
                title.setText(R.string.category_not_match);
                break;
            case 12:
                title.setText(R.string.category_movie);
                break;
            default:
                break;
        }
        title.setOnClickListener(this);
    }

    /**
     * A video item is played and the video screen is opened at once, without waiting for the play
     * result. Any other item opens directly unless it is locked and protection is on. In that case
     * the password is asked only when the last successful check is more than 5 * 60 * 1000 =
     * 300000 ms old.
     */
    @Override
    public void onItemClick(View view, List<Aggregation> aggregations, int position) {
        // Kept in the field so that onIdentify can open it after the check.
        aggregation = aggregations.get(position);
        if (aggregation.getType() == Aggregation.TYPE_VIDEO) {
            playVideo(aggregation);
            startActivity(new Intent(this, Video2Activity.class));
        } else if (!aggregation.isLock() || !protection) {
            PosterTool.openAggregation(this, aggregation);
        } else {
            SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
            long lastTime = preferences.getLong("children_lock_time", 0);
            if (System.currentTimeMillis() - lastTime > 5 * 60 * 1000) {
                new EditDialog(this).setTitleRes(R.string.children_lock)
                        .setHint(R.string.hit_password)
                        .setPassword()
                        .setOnEditListener(new EditDialog.OnEditListener() {
                            @Override
                            public boolean onEdit(Object o, String s) {
                                // Returns false with a toast for empty input or input over 15
                                // characters. Otherwise it starts the check through the presenter
                                // and returns true.
                                if (s.isEmpty()) {
                                    toast(R.string.msg_children_lock_empty);
                                    return false;
                                } else if (s.length() > 15) {
                                    toast(R.string.hit_password);
                                    return false;
                                } else {
                                    mPresenter.async().identify(s);
                                }
                                return true;
                            }
                        }).show();
            } else {
                PosterTool.openAggregation(this, aggregation);
            }
        }
    }

    /**
     * Spaces the three-column grid. Each cell gets horizontalSpace on both sides, rows are
     * separated by verticalSpace, and the first and last rows get bord at their outer edge.
     */
    public static class ListItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizontalSpace;
        private final int verticalSpace;
        private final int bord;

        public ListItemDecoration(int horizontalSpace, int verticalSpace, int bord) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            // With 3 columns and 8 items, positions 0 to 2 are row 0, and (8 - 1) / 3 = 2 makes
            // positions 6 and 7 the last row. A single row takes the first branch, so it gets bord
            // above and verticalSpace below.
            int row = position / 3;
            int top;
            int bottom;
            if (row == 0) {
                top = bord;
                bottom = verticalSpace;
            } else if (row == (state.getItemCount() - 1) / 3) {
                top = verticalSpace;
                bottom = bord;
            } else {
                top = verticalSpace;
                bottom = verticalSpace;
            }

            outRect.set(horizontalSpace, top, horizontalSpace, bottom);
        }
    }
}
