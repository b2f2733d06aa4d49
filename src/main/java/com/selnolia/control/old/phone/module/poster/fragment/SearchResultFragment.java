/*
 * Shows search results as a grid of posters and opens a poster when it is tapped. setResult can
 * run before or after the view exists: it always stores the list, but passes it to the adapter
 * only once onCreateView has built one, and onCreateView hands over whatever was stored. Item size
 * is computed from the screen width and the span count. The inner decoration spaces the grid and
 * adds a wider border above the first row and below the last. An empty list shows the reminder
 * text instead.
 */
package com.selnolia.control.old.phone.module.poster.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.adapter.SearchedPosterAdapter;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.main.SearchActivity;
import com.selnolia.control.old.phone.module.poster.tool.PosterTool;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.match.MatchOptional;

public class SearchResultFragment extends Fragment implements SearchedPosterAdapter.OnSearchedPosterListener {
    private SearchedPosterAdapter mAdapter = null;

    /**
     * Starts empty, so that before setResult runs the adapter gets an empty list and the reminder
     * shows.
     */
    private List<MatchOptional<Aggregation>> aggregations = Collections.emptyList();

    private TextView mReminds;

    /**
     * Before the view exists, this only stores the list, and onCreateView picks it up later.
     */
    public void setResult(List<MatchOptional<Aggregation>> aggregations) {
        this.aggregations = aggregations;
        if (mAdapter != null) {
            mAdapter.setAggregations(aggregations);
            checkResult();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_fragment_poster_result, container, false);
        mReminds = view.findViewById(R.id.text);
        SearchActivity activity = (SearchActivity) requireActivity();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Dp values are converted to pixels and truncated: 2dp for item sides, 3dp between rows,
        // 12dp for the outer top and bottom. At density 2.625, 2dp gives 5px.
        int p1 = (int) (2 * dm.density);
        int p2 = (int) (3 * dm.density);
        int p3 = (int) (12 * dm.density);
        // One poster per span, with 2dp on each side of every item and 4dp twice more. For
        // example, three spans, density 2 and 1080px width give (1080 - 24 - 16) / 3 = 346px wide
        // and 539px high.
        int spanCount = OrientationUtil.getOrientation() ? 3 : 6;
        int itemWidth = (dm.widthPixels - p1 * 2 * spanCount - ((int) (4 * dm.density)) * 2) / spanCount;
        // Poster height is fixed at 1.56 times the width, and the adapter is given both sizes.
        int itemHeight = (int) (itemWidth * 1.56f);
        mAdapter = new SearchedPosterAdapter(activity, activity.getDevice(), itemWidth, itemHeight);
        mAdapter.setAggregations(aggregations);
        mAdapter.setOnPosterListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        recyclerView.addItemDecoration(new ListItemDecoration(p1, p2, p3));
        recyclerView.setAdapter(mAdapter);

        // Runs after the adapter is set, so the reminder matches whatever list setResult stored
        // earlier.
        checkResult();
        return view;
    }

    private void checkResult() {
        // Needs mReminds, so it is only called once the view has been inflated.
        if (aggregations.isEmpty()) {
            mReminds.setVisibility(View.VISIBLE);
        } else {
            mReminds.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter callback for a tapped poster; hands the host activity and the aggregation to
     * PosterTool.openAggregation.
     */
    @Override
    public void onSearchedPoster(@NonNull Aggregation aggregation) {
        FragmentActivity activity = getActivity();
        PosterTool.openAggregation(activity, aggregation);
    }

    /**
     * Gives every item horizontalSpace on both sides, and vertical space that depends on the
     * item's row.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpace;
        private final int verticalSpace;
        private final int bord;

        private ListItemDecoration(int horizontalSpace, int verticalSpace, int bord) {
            super();
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Rows are counted in groups of spanCount items. A position of -1 (view not bound)
            // divides to row 0.
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int row = parent.getChildAdapterPosition(view) / spanCount;
            int top;
            int bottom;
            // With seven items and three spans the rows are 0, 1 and 2: row 0 gets bord on top,
            // and row 2 ((7 - 1) / 3) gets bord below. If all items fit in one row, the row 0
            // branch wins and the bottom gets only verticalSpace.
            if (row == 0) {
                top = bord;
                bottom = verticalSpace;
            } else if (row == (state.getItemCount() - 1) / spanCount) {
                top = verticalSpace;
                bottom = bord;
            } else {
                top = bottom = verticalSpace;
            }
            outRect.set(horizontalSpace, top, horizontalSpace, bottom);
        }
    }
}
