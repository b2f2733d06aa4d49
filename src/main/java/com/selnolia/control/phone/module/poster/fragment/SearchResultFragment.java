/*
 * Shows search-result posters in a grid and shows a text notice when the result list is empty.
 * setResult can be called before or after the view exists: it always stores the list, and it
 * passes the list on only once onCreateView has built the adapter, which takes whatever list was
 * stored. The column count is chosen in onCreateView and shared with the inner item decoration,
 * which uses it to find the first and last rows. Tapping a poster opens its aggregation through
 * the activity or the fragment manager, depending on OrientationUtil.getOrientation().
 */
package com.selnolia.control.phone.module.poster.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.poster.adapter.SearchedPosterAdapter;
import com.selnolia.control.phone.module.poster.tool.PosterTool;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.garrotec.tool.match.MatchOptional;

public class SearchResultFragment extends BaseFragment implements SearchedPosterAdapter.OnSearchedPosterListener {

    private TextView mReminds;

    private SearchedPosterAdapter mAdapter = null;

    /**
     * Starts empty so that onCreateView and checkResult always have a list, even if setResult was
     * never called.
     */
    private List<MatchOptional<Aggregation>> aggregations = Collections.emptyList();

    /**
     * Set in onCreateView before the decoration is attached; ListItemDecoration divides positions
     * by it to find rows.
     */
    private int span;

    public void setResult(List<MatchOptional<Aggregation>> aggregations) {
        this.aggregations = aggregations;
        // Before onCreateView the adapter is null, so only the field is kept and onCreateView
        // hands it to the new adapter.
        if (mAdapter != null) {
            mAdapter.setAggregations(aggregations);
            checkResult();
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poster_result, container, false);
        mReminds = view.findViewById(R.id.text);
        BaseActivity activity = (BaseActivity) requireActivity();

        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        // Converted to pixels: a 2dp gap on each side of a cell, a 3dp gap above and below it, and
        // a 12dp border above the first row and below the last.
        int space = (int) (display.density * 2f);
        int vspace = (int) (display.density * 3f);
        int bord = (int) (display.density * 12f);
        // Six columns when getOrientation() is false, three otherwise.
        span = !OrientationUtil.getOrientation() ? 6 : 3;
        // Each poster is one column of the screen width, less two 2dp gaps per column and two 4dp
        // margins. Example: three columns at density 3 and 1080px, (1080 - 36 - 24) / 3 = 340px
        // wide and 530px tall.
        int width = (display.widthPixels - space * 2 * span - (int) (display.density * 4f) * 2) / span;

        // The int cast truncates the height, so 340 * 1.56 = 530.4 becomes 530.
        mAdapter = new SearchedPosterAdapter(activity, activity.getDevice(), width, (int) (width * 1.56f));
        mAdapter.setAggregations(aggregations);
        mAdapter.setOnPosterListener(this);

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, span));
        list.addItemDecoration(new ListItemDecoration(space, vspace, bord));
        list.setAdapter(mAdapter);

        checkResult();

        return view;
    }

    /**
     * Gives every cell horizontalSpace on both sides and picks its top and bottom by row. For
     * example, with span 3 and 7 items, positions 0 to 2 are row 0, and the last row is (7 - 1) /
     * 3 = 2, so position 6 gets the bottom border.
     */
    private class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontalSpace;
        private final int verticalSpace;
        private final int bord;

        private ListItemDecoration(int horizontalSpace, int verticalSpace, int bord) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
            this.bord = bord;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int row = position / span;

            int top;
            int bottom;
            // When all items fit in one row, this branch wins, so that row gets verticalSpace at
            // the bottom instead of bord.
            if (row == 0) {
                top = bord;
                bottom = verticalSpace;
            } else if (row == (state.getItemCount() - 1) / span) {
                top = verticalSpace;
                bottom = bord;
            } else {
                top = verticalSpace;
                bottom = verticalSpace;
            }

            outRect.set(horizontalSpace, top, horizontalSpace, bottom);
        }

    }

    /**
     * Uses mReminds, which exists only after onCreateView; setResult reaches this only once
     * mAdapter is set, which happens after mReminds is assigned.
     */
    private void checkResult() {
        if (aggregations.isEmpty()) {
            mReminds.setVisibility(View.VISIBLE);
        } else {
            mReminds.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchedPoster(Aggregation aggregation) {
        if (OrientationUtil.getOrientation()) {
            PosterTool.openAggregation(getActivity(), aggregation);
        } else {
            PosterTool.openAggregation(get_fragmentManager(), aggregation);
        }
    }
}
