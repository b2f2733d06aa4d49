/*
 * Shows a grid of posters for one category, chosen by the "sb" int argument. Types 0, 4 and 12
 * query with a FilterInfo and load a category config panel, while every other type queries by the
 * type number alone. Requests go through PosterPresenter in pages of 100, and the presenter calls
 * back onFilterAggregations, onPosterConfig and onIdentify, which update mTotal, the adapter and
 * the protection flag. A clicked video is played straight away, and any other item is opened. A
 * locked item, when protection is on, first needs the password, unless the last unlock is under
 * five minutes old.
 */
package com.selnolia.control.phone.module.poster.pad;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.CategoryConfig;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.utils.Optional;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.databinding.FragmentCombineBinding;
import com.selnolia.control.phone.module.poster.adapter.PosterAdapter;
import com.selnolia.control.phone.module.poster.fragment.CategoryConfigFragment;
import com.selnolia.control.phone.module.poster.main.SbActivity;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.tool.OrientationUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SbFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Aggregation>, View.OnClickListener {
    private PosterAdapter mAdapter;
    private CategoryConfigFragment mConfigFragment;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView category;
    private PosterPresenter mPresenter;

    /**
     * The raw "sb" argument, used for title and for non-filter queries.
     */
    private int mType;
    /**
     * True for types 0, 4 and 12, which query through mFilter and show the category button.
     */
    private boolean mIsFilter;
    private FilterInfo mFilter = new FilterInfo();
    /**
     * Time of the previous title click in milliseconds; -1 means none yet.
     */
    private long mLastClickTitleTime = -1;

    /**
     * Total reported by the last result; -1 means no result has arrived since loadPosters was
     * called.
     */
    private int mTotal = -1;
    private FragmentCombineBinding binding;
    /**
     * The last clicked item, kept so onIdentify can open it once the password is accepted.
     */
    private Aggregation aggregation;
    /**
     * Set from the poster config; false until onPosterConfig runs, so until then locked items open
     * without a password.
     */
    private boolean protection;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentCombineBinding.inflate(inflater, container, false);
        iniView();
        return binding.getRoot();
    }

    /**
     * Attached to the refresh layout, so v is that layout and R.id.list is looked up inside it.
     * Returning false lets the touch go on to normal handling.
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

    private void iniView() {
        mRefreshLayout = binding.refreshLayout;
        category = binding.category;
        RecyclerView list = binding.list;

        // The presenter must be attached before any async call below, since its results are
        // delivered back to this fragment.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);

        int type = getArguments().getInt("sb", 0);
        mType = type;
        // Types 0, 4 and 12 use the filter; setFilter sets the filter type only for 4 and 12, so
        // type 0 keeps the FilterInfo default.
        mIsFilter = type == 0 || type == 12 || type == 4;
        setFilter(type);
        setUpTitle(type);

        //Adapter
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixel sizes from dp, e.g. at density 3 this gives space 12, itemSpace 9 and edge 36.
        int space = (int) (4 * metrics.density);
        int itemSpace = (int) (3 * metrics.density);
        int edge = (int) (12 * metrics.density);
        // Three columns after removing eight spaces, e.g. a 1080 px wide screen at density 3 gives
        // (1080 - 72 - 24) / 3 = 328 px, and poster height 328 × 1.56 truncated to 511 px.
        int columnWidth = (metrics.widthPixels - space * 6 - space * 2) / 3;
        mAdapter = new PosterAdapter(requireContext(), getDevice(), columnWidth, (int) (columnWidth * 1.56f));
        mAdapter.setOnItemClickListener(this);
        // The first page is requested before the adapter is attached to the list, and loadPosters
        // resets mTotal to -1.
        loadPosters();

        //List
        int spanCount = OrientationUtil.getOrientation() ? 3 : 7;
        list.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        list.addItemDecoration(new SbActivity.ListItemDecoration(space, itemSpace, edge));
        list.setAdapter(mAdapter);

        //Config
        mConfigFragment = (CategoryConfigFragment) getChildFragmentManager().findFragmentById(R.id.config_fragment);
        if (mIsFilter) {
            loadCategoryConfig();
        } else {
            // Non-filter types get no pull-down header and no category button, and the filter type
            // is set to 0.
            mRefreshLayout.setHeaderHeight(0);
            category.setVisibility(View.GONE);
            mFilter.setType(0);
        }


        //Click
        binding.titleBack.setOnClickListener(this);
        category.setOnClickListener(this);
        // Rotation 90 is the angle onClick uses while the config panel is shown, and 0 the angle
        // used when it is hidden.
        category.animate().rotation(90).setDuration(100).start();

        //Refresh
        mRefreshLayout.setHeaderTriggerRate(0.1f);
        mRefreshLayout.setHeaderMaxDragRate(1f);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setOnTouchListener(onTouchListener);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMultiListener(onMultiPurposeListener);

        // This asks for more only while fewer items are held than mTotal; otherwise, including
        // while mTotal is still -1, it ends the footer's loading state.
        loadMorePosters();
        mPresenter.async().loadPosterConfig();
    }


    @IPosterView
    public void onFilterAggregations(ListResult<Aggregation> result) {
        // A start of 0 marks a first page and replaces the list, while later pages are appended
        // and close the footer's loading state.
        mTotal = result.getTotal();
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();

        }
        // The empty-state view follows the adapter's count after each page, so an empty first page
        // shows it.
        if (mAdapter.getItemCount() == 0) {
            binding.noVideo.setVisibility(View.VISIBLE);
        } else {
            binding.noVideo.setVisibility(View.GONE);
        }
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        protection = config.isProtection();
    }

    @IPosterView
    public void onIdentify(boolean pass) {
        if (pass) {
            // Records the unlock time, so onItemClick opens locked items without asking for the
            // next five minutes.
            requireContext().getSharedPreferences("config", 0).edit().putLong("children_lock_time", System.currentTimeMillis()).apply();
            // Opens the item kept by the last onItemClick.
            if (OrientationUtil.getOrientation()) {
                PosterTool.openAggregation(requireActivity(), aggregation);
            } else {
                PosterTool.openAggregation(get_fragmentManager(), aggregation);
            }
        } else {
            // A wrong password leaves the stored unlock time unchanged, so the next locked click
            // asks again.
            toast(R.string.password_not_correct);
        }
    }

    /**
     * Types 0 to 12 each have a title, and any other type leaves the layout's title text. The
     * title gets the click listener in every case for the double-click scroll.
     */
    private void setUpTitle(int type) {
        TextView title = binding.title;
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
        }
        title.setOnClickListener(this);
    }

    /**
     * Maps the category type to the filter's type: 4 gives 2, 12 gives 1, and other types leave
     * mFilter unchanged.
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

    private void loadCategoryConfig() {
        // The config is read on an io thread and handed to the main thread. It is wrapped in
        // Optional because RxJava 2 does not allow map to emit null, and an empty result leaves
        // the config fragment untouched.
        addDisposable(Observable.just(0).map(new Function<Integer, Optional<CategoryConfig>>() {
            @Override
            public Optional<CategoryConfig> apply(final Integer integer) throws Exception {
                return new Optional<>(new PosterTool(getDevice()).getCategoryConfig());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<CategoryConfig>>() {
                    @Override
                    public void accept(final Optional<CategoryConfig> categoryConfig) throws Exception {
                        if (!categoryConfig.isEmpty()) {
                            mConfigFragment.setConfig(categoryConfig.get());
                        }
                    }
                }));
    }

    private void loadPosters() {
        // Resetting to -1 marks the total as unknown, which makes the footer's hasMore true until
        // the first page reports a total.
        mTotal = -1;
        if (mIsFilter) {
            mPresenter.async().getFilterAggregations(mFilter, 0, 100);
        } else {
            mPresenter.async().getFilterAggregations(mType, 0, 100);
        }
    }

    private void loadMorePosters() {
        // The current item count is the start offset of the next page, e.g. 100 items held of 250
        // asks for items 100 to 199.
        if (mAdapter.getItemCount() < mTotal) {
            if (mIsFilter) {
                mPresenter.async().getFilterAggregations(mFilter, mAdapter.getItemCount(), 100);
            } else {
                mPresenter.async().getFilterAggregations(mType, mAdapter.getItemCount(), 100);
            }
        } else {
            // Nothing more to fetch, so only the footer's loading state is ended, with a 2000 ms
            // delay.
            mRefreshLayout.finishLoadMore(2000);
        }
    }


    @Override
    public void onItemClick(final View view, final List<Aggregation> list, final int position) {
        // Stored in the field before any branch, because the password path returns early and
        // onIdentify later opens this stored item.
        aggregation = list.get(position);
        if (aggregation.getType() == Aggregation.TYPE_VIDEO) {
            playVideo(aggregation);
        } else {
            // Only non-video items are checked for the lock, and only while the poster config has
            // turned protection on.
            if (aggregation.isLock()  && protection) {
                // Ask for the password again once the last unlock is older than five minutes
                long childrenLockTime = requireContext().getSharedPreferences("config", 0).getLong("children_lock_time", 0L);
                // 300 × 1000 ms is five minutes, e.g. an unlock 200 seconds ago skips the dialog
                // and opens the item directly.
                if (System.currentTimeMillis() - childrenLockTime > 300 * 1000) {
                    new EditDialog<>(requireContext())
                            .setTitleRes(R.string.children_lock)
                            .setHint(R.string.hit_password)
                            .setPassword()
                            .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                                @Override
                                public boolean onEdit(final Object object, final String input) {
                                    // An empty input and an input over 15 characters are both
                                    // refused with a toast before anything is sent. A valid input
                                    // goes to identify, whose answer arrives in onIdentify.
                                    if (input.isEmpty()) {
                                        toast(R.string.msg_children_lock_empty);
                                        return false;
                                    }
                                    if (input.length() > 15) {
                                        toast(R.string.hit_password);
                                        return false;
                                    }
                                    mPresenter.async().identify(input);
                                    return true;
                                }
                            })
                            .show();
                    // The item is not opened while the dialog is shown; onIdentify opens it after a
                    // correct password.
                    return;
                }
            }
            if (OrientationUtil.getOrientation()) {
                PosterTool.openAggregation(requireActivity(), aggregation);
            } else {
                PosterTool.openAggregation(get_fragmentManager(), aggregation);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            remove();
        } else if (id == R.id.category) {
            RecyclerView list = binding.list;
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            // The config panel's current visibility decides the toggle, and the button's rotation
            // follows it: 0 when the panel is hidden, 90 when it is shown.
            boolean visibility = binding.configPanel.getVisibility() == View.VISIBLE;
            if (visibility) {
                binding.configPanel.setVisibility(View.GONE);
                category.animate().rotation(0).setDuration(100).start();
            } else {
                category.animate().rotation(90).setDuration(100).start();
                // The list is scrolled to the top before the panel is shown.
                list.scrollToPosition(0);
                binding.configPanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.title) {
            // A double click on the title scrolls back to the top
            long time = System.currentTimeMillis();
            // Two clicks less than 500 ms apart count as a double click. The time is stored on
            // every click, so a third quick click scrolls again.
            if (time - mLastClickTitleTime < 500) {
                binding.list.scrollToPosition(0);
            }
            mLastClickTitleTime = time;
        }
    }

    OnMultiListener onMultiPurposeListener = new OnMultiListener() {

        @Override
        public void onHeaderMoving(final RefreshHeader header, final boolean isDragging, final float percent, final int offset, final int headerHeight, final int maxDragHeight) {
            Log.i("zxs", "onHeaderMoving: ");
        }

        @Override
        public void onHeaderReleased(final RefreshHeader header, final int headerHeight, final int maxDragHeight) {
            Log.i("zxs", "onHeaderReleased: ");
        }

        @Override
        public void onHeaderStartAnimator(final RefreshHeader header, final int headerHeight, final int extendHeight) {
            Log.i("zxs", "onHeaderStartAnimator: ");

        }

        @Override
        public void onHeaderFinish(final RefreshHeader header, final boolean success) {
            Log.i("zxs", "onHeaderFinish: ");
        }

        // While the footer is dragged its progress view is hidden and its label says whether
        // another page exists.
        @Override
        public void onFooterMoving(final RefreshFooter footer, final boolean isDragging, final float percent, final int offset, final int footerHeight, final int maxDragHeight) {
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.load_more)).setText(hasMore() ? R.string.load_more : R.string.no_more);
        }

        @Override
        public void onFooterReleased(final RefreshFooter footer, final int footerHeight, final int maxDragHeight) {

        }

        @Override
        public void onFooterStartAnimator(final RefreshFooter footer, final int footerHeight, final int extendHeight) {
            View view = footer.getView();
            view.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.load_more)).setText(hasMore() ? R.string.load_more : R.string.no_more);
        }

        @Override
        public void onFooterFinish(final RefreshFooter footer, final boolean success) {

        }

        // True while the total is still unknown (-1) or while the adapter holds fewer items than
        // the total.
        private boolean hasMore() {
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        public void onRefresh(final RefreshLayout refreshlayout) {

        }

        @Override
        public void onLoadMore(final RefreshLayout refreshlayout) {

        }

        // The category button turns to 0 when a pull-down starts from rest, and back to 90 when
        // the pull is cancelled or a refresh finishes.
        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, final RefreshState newState) {
            if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
                category.animate().rotation(0).setDuration(100).start();
            } else if (oldState == RefreshState.PullDownCanceled) {
                category.animate().rotation(90).setDuration(100).start();
            } else if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                category.animate().rotation(90).setDuration(100).start();
            }
        }

    };

    /**
     * Observable.just(false) feeds false as the isBluRay flag. Playback runs on an io thread, a
     * null aggregation counts as failure, and the result toast is shown on the main thread.
     */
    private void playVideo(final Aggregation aggregation) {
        addDisposable(Observable.just(false).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(final Boolean isBluRay) throws Exception {
                return aggregation != null && new PosterTool(getDevice()).play(aggregation, isBluRay);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean success) throws Exception {
                        if (success) {
                            toast(R.string.operate_success);
                        } else {
                            toast(R.string.operate_fail);
                        }
                    }
                }));
    }
}
