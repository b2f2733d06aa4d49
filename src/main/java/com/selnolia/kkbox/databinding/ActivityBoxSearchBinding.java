/*
 * Provides typed fields for the twelve views of the activity_box_search layout and its
 * RelativeLayout root. Either inflate method creates the tree from the layout and passes it to
 * bind. bind checks the views by ID one after another and throws a NullPointerException with the
 * resource name of the first one it cannot find. When none is missing it returns a binding whose
 * final fields keep those views.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.kkbox.R;

public final class ActivityBoxSearchBinding implements ViewBinding {

    /**
     * The root passed to bind; it is exposed only through getRoot, as RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    /**
     * Typed as EditText; a lookup finding a plain TextView under et_search would fail its cast in
     * bind.
     */
    public final EditText etSearch;

    public final LinearLayout historyLayout;

    public final ImageView ivBack;

    public final ImageView ivClear;

    public final ImageView ivDelete;

    public final RelativeLayout playLayout;

    public final RecyclerView recyclerHistory;

    public final TabLayout tabLayout;

    public final RelativeLayout titleLayout;

    public final TextView tvSearch;

    public final ViewPager2 viewPager;

    /**
     * Private, so a binding exists only after bind has confirmed that all twelve views are
     * present.
     */
    private ActivityBoxSearchBinding(RelativeLayout rootView, LinearLayout contentLayout,
            EditText etSearch, LinearLayout historyLayout, ImageView ivBack, ImageView ivClear,
            ImageView ivDelete, RelativeLayout playLayout, RecyclerView recyclerHistory,
            TabLayout tabLayout, RelativeLayout titleLayout, TextView tvSearch,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.etSearch = etSearch;
        this.historyLayout = historyLayout;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.playLayout = playLayout;
        this.recyclerHistory = recyclerHistory;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no parent
     * LayoutParams.
     */
    public static ActivityBoxSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; this keeps the returned view as the layout
        // root, which bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.activity_box_search, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxSearchBinding bind(View rootView) {
        // Carries the ID under lookup out of the labeled block, so that the error message can name
        // it.
        int id;
        // Each null lookup breaks to the failure code after this block; because the lookups are
        // ordered, only the earliest missing ID is reported.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = (EditText) rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.history_layout;
            LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.play_layout;
            RelativeLayout playLayout = (RelativeLayout) rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.recycler_history;
            RecyclerView recyclerHistory = (RecyclerView) rootView.findViewById(id);
            if (recyclerHistory == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = (TextView) rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityBoxSearchBinding((RelativeLayout) rootView, contentLayout, etSearch,
                    historyLayout, ivBack, ivClear, ivDelete, playLayout, recyclerHistory,
                    tabLayout, titleLayout, tvSearch, viewPager);
        }
        // Example: a tree lacking both tab_layout and view_pager breaks at tab_layout, the ninth
        // lookup, so only that name appears, in the form package:id/tab_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
