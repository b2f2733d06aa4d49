/*
 * Builds the poster home screen: a 16:9 banner of recommendations on top and four horizontal
 * poster rows below. The rows are filled from a PosterPresenter that is attached in onCreateView
 * and detached in onDetach. initData sends all requests through the presenter's async interface,
 * both on creation and on pull-to-refresh. The results arrive in onAggregations, onRecommends and
 * onPosterConfig, which fill the rows, fill the banner and end the refresh, and record whether
 * children protection is on. Tapping a poster or banner page opens it through PosterTool. If
 * protection is on, the item is locked and the last unlock is older than five minutes, a password
 * dialog appears instead, and onIdentify completes the open.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.poster.adapter.QuickPosterAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.main.SbActivity;
import com.selnolia.control.old.phone.module.poster.main.SearchActivity;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterPresenter;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;
import com.selnolia.control.old.phone.module.poster.widget.BannerOnClickListener;
import com.selnolia.control.old.phone.module.poster.widget.LocalImageHolderView;

import java.util.List;
import java.util.Objects;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnMultiPurposeListener, BaseRecyclerAdapter.OnItemClickListener<Aggregation> {
    private ConvenientBanner headerBanner;
    private View no_data;
    private SmartRefreshLayout mRefreshLayout;
    private PosterPresenter mPresenter;
    private int bannerWidth;
    private int bannerHeight;
    /**
     * Set from the poster config, and false until onPosterConfig has run.
     */
    private boolean protection;
    /**
     * The item tapped last. onIdentify opens this one once the password is accepted, so it must
     * stay set while the dialog is open.
     */
    private Aggregation aggregation;
    /**
     * One shared instance serves all four rows, which is why setupList removes it before adding
     * it.
     */
    private ListItemDecoration listItemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        View view = inflater.inflate(R.layout.old_app_fragment_poster_home, container, false);
        view.findViewById(R.id.search_view).setOnClickListener(this);
        headerBanner = view.findViewById(R.id.header_banner);
        no_data = view.findViewById(R.id.no_data);
        view.findViewById(R.id.recent_title).setOnClickListener(this);
        view.findViewById(R.id.favorite_poster).setOnClickListener(this);
        view.findViewById(R.id.unwatched_poster).setOnClickListener(this);
        view.findViewById(R.id.recent_add_poster).setOnClickListener(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = headerBanner.getLayoutParams();
        bannerWidth = displayMetrics.widthPixels;
        // The banner takes the full screen width at a 16:9 ratio using integer division: 1080px
        // wide gives 9*1080/16 = 607px high.
        bannerHeight = 9 * bannerWidth / 16;
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerHeight;
        headerBanner.setLayoutParams(layoutParams);
        int[] ids = new int[]{R.drawable.old_app_shape_point_gray, R.drawable.old_app_shape_point_white};
        headerBanner.setCanLoop(true);
        headerBanner.setPageIndicator(ids);
        headerBanner.setPointViewVisible(false);
        headerBanner.setCanLoop(false);
        listItemDecoration = new ListItemDecoration();
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        // Refresh events arrive in onRefresh, which reloads everything, and onRecommends closes
        // the refresh.
        mRefreshLayout.setOnMultiPurposeListener(this);
        initData();
        return view;
    }

    /**
     * The four type values requested here, 2, 1, 10 and 9, are exactly the ones setupList places
     * in a row, and setupList reads the type delivered to onAggregations. No request waits for
     * another, so the rows may fill in any order.
     */
    private void initData() {
        IPosterPresenter service = mPresenter.async();
        service.getAggregations(2, 0, -1);
        service.getAggregations(1, 0, -1);
        service.getAggregations(10, 0, -1);
        service.getAggregations(9, 0, -1);
        service.getRecommends();
        service.loadPosterConfig();
    }

    /**
     * Picks the row and the counter for a type and writes the list size as, for example, "(7)".
     * Other types are ignored, as are results that arrive after the view is gone.
     */
    private void setupList(int sb, List<Aggregation> list) {
        final View view = getView();
        if (view == null) {
            return;
        }
        switch (sb) {
            case 2:
                setupList(view, R.id.recent_watched_poster, R.id.no_recent_watched, list);
                ((TextView) view.findViewById(R.id.history_count)).setText(String.format("(%s)", list.size()));
                break;
            case 9:
                setupList(view, R.id.recent_added_poster, R.id.no_recent_added, list);
                ((TextView) view.findViewById(R.id.recent_added_poster_count)).setText(String.format("(%s)", list.size()));
                break;
            case 10:
                setupList(view, R.id.total_poster, R.id.no_total, list);
                ((TextView) view.findViewById(R.id.total_count)).setText(String.format("(%s)", list.size()));
                break;
            case 1:
                setupList(view, R.id.favored_poster, R.id.no_favored, list);
                ((TextView) view.findViewById(R.id.favored_poster_count)).setText(String.format("(%s)", list.size()));
                break;
        }
    }

    /**
     * A non-empty list hides the no_data view, shows the row and binds a new adapter with a
     * horizontal layout. An empty list hides the row and the view named by no_posters_id. Any
     * exception while binding is printed, and the row is left as it was.
     */
    private void setupList(View view, int posters_id, int no_posters_id, List<Aggregation> list) {
        try {
            RecyclerView posters = view.findViewById(posters_id);
            LinearLayout no_posters = view.findViewById(no_posters_id);
            if (list.size() > 0) {
                posters.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                no_posters.setVisibility(View.VISIBLE);
                QuickPosterAdapter adapter = new QuickPosterAdapter(getActivity(), getDevice(), list);
                adapter.setOnItemClickListener(this);
                posters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                // Removing the decoration first keeps repeated loads, such as refreshes, from
                // stacking the same spacing again.
                posters.removeItemDecoration(listItemDecoration);
                posters.invalidateItemDecorations();
                posters.addItemDecoration(listItemDecoration);
                posters.setAdapter(adapter);
            } else {
                posters.setVisibility(View.GONE);
                no_posters.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        this.protection = config.isProtection();
    }

    @Override
    public void onItemClick(View v, List<Aggregation> list, int position) {
        // Kept in the field so onIdentify can open it after the dialog.
        this.aggregation = list.get(position);
        boolean lock = aggregation.isLock();
        if (protection && lock) {
            long current = System.currentTimeMillis();
            Context context = getContext();
            Objects.requireNonNull(context);
            // The last accepted password time is shared with the banner click and written by
            // onIdentify. When no unlock has happened the stored value is 0, which makes the gap
            // huge, so the dialog appears.
            long lastUnlockTime = context.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("children_lock_time", 0);
            // 5*60*1000 = 300000 ms, so a tap 200 s after unlocking opens at once and a tap 400 s
            // after asks again.
            if (current - lastUnlockTime > 5 * 60 * 1000) {
                showChildrenLockDialog();
                return;
            }
        }

        PosterTool.openAggregation(getActivity(), aggregation);
    }

    /**
     * Empty input shows a message and returns false. Anything else is sent to the presenter's
     * identify, whose answer comes back in onIdentify.
     */
    private void showChildrenLockDialog() {
        new EditDialog<>(requireActivity()).setTitleRes(R.string.old_app_children_lock)
                .setHint(R.string.old_app_hit_password)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object o, String edit) {
                        if (edit.isEmpty()) {
                            toast(R.string.old_app_msg_children_lock_empty);
                            return false;
                        } else {
                            mPresenter.async().identify(edit);
                            return true;
                        }
                    }
                }).show();
    }

    @IPosterView
    public void onIdentify(boolean success) {
        if (success) {
            Context context = getContext();
            Objects.requireNonNull(context);
            // Storing the time starts the five-minute window that onItemClick and the banner click
            // check.
            context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong("children_lock_time", System.currentTimeMillis()).apply();
            PosterTool.openAggregation(getActivity(), aggregation);
        } else {
            toast(R.string.old_app_password_not_correct);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.recent_title) {
            openSbActivity(2);
        } else if (id == R.id.favorite_poster) {
            openSbActivity(1);
        } else if (id == R.id.unwatched_poster) {
            openSbActivity(10);
        } else if (id == R.id.recent_add_poster) {
            openSbActivity(9);
        } else {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }
    }

    /**
     * Opens the same screen as a click on the search view, for callers outside this fragment.
     */
    public void startSearch() {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @IPosterView
    public void onRecommends(ListResult<Aggregation> result) {
        List<Aggregation> list = result.getList();
        initBanner(list);
        // Ends the pull-to-refresh started by onRefresh; the aggregation rows do not affect it.
        mRefreshLayout.finishRefresh();
    }

    /**
     * An empty list hides the banner. Otherwise each page holder receives the banner size, the
     * page count and a click handler that repeats the lock check of onItemClick on that page's
     * item.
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
                        public void onBannerClick(View v, int position) {
                            aggregation = aggregations.get(position);
                            if (protection && aggregation.isLock() && System.currentTimeMillis() - requireContext().getSharedPreferences("config", Context.MODE_PRIVATE).getLong("children_lock_time", 0) > 5 * 60 * 1000) {
                                showChildrenLockDialog();
                            } else {
                                PosterTool.openAggregation(getActivity(), aggregation);
                            }
                        }
                    }, getDevice(), bannerWidth, bannerHeight, aggregations.size());
                }
            }, aggregations).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            headerBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @IPosterView
    public void onAggregations(int type, ListResult<Aggregation> list) {
        setupList(type, list.getList());
    }

    private void openSbActivity(int sb) {
        Intent intent = new Intent(getContext(), SbActivity.class);
        intent.putExtra("sb", sb);
        startActivity(intent);
    }

    /**
     * These refresh callbacks, and the ones below, are required by OnMultiPurposeListener and do
     * nothing here.
     */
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
    public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the attach done in onCreateView.
        mPresenter.detach(this);
    }

    /**
     * Gives each poster 4dp on both sides and 20dp of outer padding at the two ends of the row, so
     * neighbouring posters sit 8dp apart. At density 3 that is 60px at the edges and 12px on each
     * side. A single-item row takes the first-item branch, with 20dp on the left and 4dp on the
     * right.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int bord;
        private final int space;

        ListItemDecoration() {
            float density = getResources().getDisplayMetrics().density;
            bord = (int) (20 * density);
            space = (int) (4 * density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(bord, 0, space, 0);
            } else if (position == state.getItemCount() - 1) { // 最后一项
                outRect.set(space, 0, bord, 0);
            } else {
                outRect.set(space, 0, space, 0);
            }
        }
    }
}
