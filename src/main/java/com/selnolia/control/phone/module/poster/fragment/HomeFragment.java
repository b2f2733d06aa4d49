/*
 * Builds the poster home screen: a recommendation banner, four horizontal poster rows (recently
 * watched, favorites, all, and recently added), pull-to-refresh, and a children's lock in front of
 * locked items. onCreateView creates a PosterPresenter, attaches this fragment, sizes the banner
 * and calls initData, which sends six async requests. The results are handled by the methods
 * marked @IPosterView. The aggregation field carries the tapped item from a click to onIdentify,
 * and protection, set by onPosterConfig, decides whether the lock dialog appears. Navigation opens
 * activities when OrientationUtil.getOrientation() is true and switches fragments otherwise.
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.dialog.EditDialog;
import com.selnolia.control.phone.module.poster.adapter.QuickPosterAdapter;
import com.selnolia.control.phone.module.poster.main.SbActivity;
import com.selnolia.control.phone.module.poster.main.SearchActivity;
import com.selnolia.control.phone.module.poster.mvp.IPosterPresenter;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.phone.module.poster.pad.SbFragment;
import com.selnolia.control.phone.module.poster.pad.SearchFragment;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.module.poster.widget.BannerOnClickListener;
import com.selnolia.control.phone.module.poster.widget.LocalImageHolderView;
import com.selnolia.control.phone.tool.OrientationUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class HomeFragment extends BaseFragment implements View.OnClickListener,
        OnMultiListener, BaseRecyclerAdapter.OnItemClickListener<Aggregation> {
    private ConvenientBanner headerBanner;
    private SmartRefreshLayout mRefreshLayout;
    private PosterPresenter mPresenter;
    private Aggregation aggregation;
    /**
     * Banner size in pixels, computed once in onCreateView and passed to every banner page holder.
     */
    private int bannerWidth, bannerHeight;
    private ListItemDecoration listItemDecoration;
    /**
     * Shared empty-state view, hidden as soon as any row or the banner receives data.
     */
    private View no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is created with each view and attached before initData sends its first
        // request.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        View root = inflater.inflate(R.layout.fragment_poster_home, container, false);
        headerBanner = root.findViewById(R.id.header_banner);
        no_data = root.findViewById(R.id.no_data);
        root.findViewById(R.id.recent_title).setOnClickListener(this);
        root.findViewById(R.id.favorite_poster).setOnClickListener(this);
        root.findViewById(R.id.unwatched_poster).setOnClickListener(this);
        root.findViewById(R.id.recent_add_poster).setOnClickListener(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = headerBanner.getLayoutParams();
        bannerWidth = dm.widthPixels;
        // The height is 16:9 of the screen width when getOrientation() is true, otherwise a
        // quarter of the width. For a width of 1080 this gives 1080*9/16 = 607 (truncated), or
        // 270.
        bannerHeight = OrientationUtil.getOrientation() ? bannerWidth * 9 / 16 : bannerWidth / 4;
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerHeight;
        headerBanner.setLayoutParams(layoutParams);
        headerBanner.setCanLoop(true);
        headerBanner.setPageIndicator(new int[]{R.drawable.shape_point_gray, R.drawable.shape_point_white});
        headerBanner.setPointViewVisible(false);
        // The later call wins, so the banner does not loop.
        headerBanner.setCanLoop(false);
        // One decoration instance is shared by all four rows; setupList removes it before adding
        // it again.
        listItemDecoration = new ListItemDecoration();
        mRefreshLayout = root.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnMultiListener(this);
        initData();
        return root;
    }

    /**
     * Runs on creation and on every pull-to-refresh. Each getAggregations type code (2, 1, 10, 9)
     * is one that setupList maps to a row.
     */
    private void initData() {
        IPosterPresenter presenter = mPresenter.async();
        presenter.getAggregations(2, 0, 20);
        presenter.getAggregations(1, 0, 20);
        presenter.getAggregations(10, 0, 20);
        presenter.getAggregations(9, 0, 20);
        presenter.getRecommends();
        presenter.loadPosterConfig();
    }

    /**
     * Maps a type code to its row and count label. For example, type 9 fills recent_added_poster
     * and writes "(n)" with the list size. A result that arrives after the view is gone is
     * dropped.
     */
    private void setupList(int type, @NonNull List<Aggregation> aggregations) {
        View root = getView();
        if (root == null) {
            return;
        }
        switch (type) {
            case 1:
                setupList(root, R.id.favored_poster, R.id.no_favored, aggregations);
                TextView favor_count = root.findViewById(R.id.favored_poster_count);
                favor_count.setText(String.format("(%s)", aggregations.size()));
                break;
            case 2:
                setupList(root, R.id.recent_watched_poster, R.id.no_recent_watched, aggregations);
                TextView recent_count = root.findViewById(R.id.history_count);
                recent_count.setText(String.format("(%s)", aggregations.size()));
                break;
            case 10:
                setupList(root, R.id.total_poster, R.id.no_total, aggregations);
                TextView total_count = root.findViewById(R.id.total_count);
                total_count.setText(String.format("(%s)", aggregations.size()));
                break;
            case 9:
                setupList(root, R.id.recent_added_poster, R.id.no_recent_added, aggregations);
                TextView recent_add_count = root.findViewById(R.id.recent_added_poster_count);
                recent_add_count.setText(String.format("(%s)", aggregations.size()));
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty list shows the row and its header and gives the row a fresh adapter; an empty
     * list hides both. Any exception, such as a missing view id, is only logged.
     */
    private void setupList(View root, @IdRes int listId, @IdRes int noTipId, @NonNull List<Aggregation> aggregations) {
        try {
            RecyclerView listView = root.findViewById(listId);
            LinearLayout tipView = root.findViewById(noTipId);
            if (!aggregations.isEmpty()) {
                listView.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
                QuickPosterAdapter adapter = new QuickPosterAdapter(getActivity(), getDevice(), aggregations);
                adapter.setOnItemClickListener(this);
                listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                // Removing before adding keeps exactly one copy on the row across refreshes. A
                // second copy would double the offsets.
                listView.removeItemDecoration(listItemDecoration);
                listView.invalidateItemDecorations();
                listView.addItemDecoration(listItemDecoration);
                listView.setAdapter(adapter);
            } else {
                listView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //儿童锁
    private boolean protection;

    /**
     * Until this result arrives, protection is false and locked items open without a password.
     */
    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        protection = config.isProtection();
    }

    @Override
    public void onItemClick(View view, List<Aggregation> items, int position) {
        // Kept in a field because onIdentify, which runs later, opens this same item.
        aggregation = items.get(position);
        boolean isChildrenLoc = aggregation.isLock();
        // Asks for the password only when protection is on, the item is locked, and more than
        // 300000 ms (5 minutes) have passed since the last correct password. An unlock 4 minutes
        // ago lets the item open directly, while one 6 minutes ago asks again. A missing timestamp
        // reads as 0, so the first locked tap always asks.
        boolean isShow = protection && isChildrenLoc && System.currentTimeMillis() - requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).getLong("children_lock_time", 0) > 300000L;
        if (isShow) {
            showChildrenLockDialog();
        } else {
            if (OrientationUtil.getOrientation()) {
                PosterTool.openAggregation(getActivity(), aggregation);
            } else {
                PosterTool.openAggregation(get_fragmentManager(), aggregation);
            }
        }
    }

    /**
     * An empty password is refused with a toast before any request is made. Otherwise the
     * presenter checks it, and onIdentify handles the answer.
     */
    private void showChildrenLockDialog() {
        new EditDialog<>(requireActivity())
                .setTitleRes(R.string.children_lock)
                .setHint(R.string.hit_password)
                .setPassword()
                .setOnEditListener((dialog, mPassword) -> {
                    if (mPassword.isEmpty()) {
                        toast(R.string.msg_children_lock_empty);
                        return false;
                    }
                    IPosterPresenter presenter = mPresenter.async();
                    presenter.identify(mPassword);
                    return true;
                })
                .show();
    }

    @IPosterView
    public void onIdentify(boolean pass) {
        // On success the time is stored, so locked items open without the dialog for the next 5
        // minutes. If storing fails, the error is logged and the item still opens.
        if (pass) {
            try {
                requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("children_lock_time", System.currentTimeMillis()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (OrientationUtil.getOrientation()) {
                PosterTool.openAggregation(getActivity(), aggregation);
            } else {
                PosterTool.openAggregation(get_fragmentManager(), aggregation);
            }
        } else {
            toast(R.string.password_not_correct);
        }
    }

    @Override
    public void onClick(View v) {
        // Favorites (1) and recently watched (2) use the same codes that initData requests for
        // those rows.
        switch (v.getId()) {
            case R.id.recent_add_poster:
                openSb(9);
                break;
            case R.id.unwatched_poster:
                openSb(10);
                break;
            case R.id.favorite_poster:
                openSb(1);
                break;
            case R.id.recent_title:
                openSb(2);
                break;
            default:
                break;
        }
    }

    /***
     * 打开搜索
     */
    public void startSearch() {
        // Makes the same activity-or-fragment choice as openSb and the item clicks.
        if (OrientationUtil.getOrientation()) {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            startActivity(intent);
        } else {
            switchFragment(new SearchFragment());
        }
    }

    @IPosterView
    public void onRecommends(@NonNull ListResult<Aggregation> aggregations) {
        // finishRefresh is called only here, so the refresh indicator stops when the
        // recommendations arrive, whatever the state of the four row requests.
        initBanner(aggregations.getList());
        mRefreshLayout.finishRefresh();
    }

    /**
     * An empty list hides the banner. Each page holder gets a click handler that captures this
     * list, so position indexes the same list passed to setPages.
     */
    private void initBanner(final List<Aggregation> aggregations) {
        if (aggregations.size() > 0) {
            no_data.setVisibility(View.GONE);
            headerBanner.setVisibility(View.VISIBLE);
            headerBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView(new BannerOnClickListener() {
                        @Override
                        public void onBannerClick(View view, int position) {
                            aggregation = aggregations.get(position);
                            boolean isChildrenLoc = aggregation.isLock();
                            // The same lock rule as in onItemClick.
                            boolean isShow = protection && isChildrenLoc && System.currentTimeMillis() - requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).getLong("children_lock_time", 0) > 300000L;
                            if (isShow) {
                                showChildrenLockDialog();
                            } else {
                                if (OrientationUtil.getOrientation()) {
                                    PosterTool.openAggregation(getActivity(), aggregation);
                                } else {
                                    PosterTool.openAggregation(get_fragmentManager(), aggregation);
                                }
                            }
                        }
                    }, headerBanner, getDevice(), bannerWidth, bannerHeight, aggregations.size());
                }
            }, aggregations).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT);
        } else {
            headerBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Repeats all six requests, and each non-empty row gets a new adapter.
        initData();
    }

    /**
     * This and the remaining OnMultiListener callbacks exist only to satisfy the interface; the
     * screen has no load-more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @IPosterView
    public void onAggregations(int type, @NonNull ListResult<Aggregation> aggregations) {
        setupList(type, aggregations.getList());
    }

    private void openSb(int sb) {
        // For code 9 this starts SbActivity with extra "sb"=9, or shows an SbFragment whose
        // arguments hold int "sb"=9.
        if (OrientationUtil.getOrientation()) {
            Intent intent = new Intent(getContext(), SbActivity.class);
            intent.putExtra("sb", sb);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("sb", sb);
            SbFragment sbFragment = new SbFragment();
            sbFragment.setArguments(bundle);
            switchFragment(sbFragment);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach that happens without onCreateView having created the
        // presenter.
        if (mPresenter != null) {
            mPresenter.detach(this);
        }
    }

    /**
     * Gives the outer ends of a row 20dp and each side of an item 4dp, so neighbours sit 4+4 = 8dp
     * apart. At density 3 this is 60 px at the ends and 12 px per side. It reads getResources(),
     * so it must be built while the fragment is attached, as it is in onCreateView.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int bord;
        private final int space;

        ListItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            this.bord = (int) (20 * density);
            this.space = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int count = parent.getChildAdapterPosition(view);
            if (count == 0) {
                outRect.set(bord, 0, space, 0);
            } else if (count == state.getItemCount() - 1) {
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }
}
