/*
 * Gives typed access to the views of the activity_box_main layout. The two inflate methods build
 * the view tree from that layout and pass it to bind; a caller holding an already inflated tree
 * can call bind directly. bind finds eleven child views by ID and stops with an exception at the
 * first one that is absent. Otherwise it builds an instance whose public final fields hold those
 * views, and getRoot returns the outer RelativeLayout.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.kkbox.R;

public final class ActivityBoxMainBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, as the ViewBinding interface expects; it is the
     * very view handed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout homeLayout;

    public final ImageView ivBack;

    public final ImageView ivLogo;

    public final ImageView ivRefresh;

    public final ProgressBar pbLoad;

    public final RelativeLayout playLayout;

    public final LinearLayout searchLayout;

    public final TabLayout tabLayout;

    public final LinearLayout tipLayout;

    public final RelativeLayout titleLayout;

    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityBoxMainBinding(RelativeLayout rootView, LinearLayout homeLayout,
            ImageView ivBack, ImageView ivLogo, ImageView ivRefresh, ProgressBar pbLoad,
            RelativeLayout playLayout, LinearLayout searchLayout, TabLayout tabLayout,
            LinearLayout tipLayout, RelativeLayout titleLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.homeLayout = homeLayout;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivRefresh = ivRefresh;
        this.pbLoad = pbLoad;
        this.playLayout = playLayout;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.tipLayout = tipLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build LayoutParams, so the
     * root's layout_ attributes are not turned into params.
     */
    public static ActivityBoxMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent but false builds LayoutParams from that parent and leaves attaching to
        // the step below; attachToParent true with a null parent ends in a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_box_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxMainBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // A null lookup breaks out of this labeled block and skips the return; lookups run in a
        // fixed order, so when several views are absent only the first is reported.
        missingId: {
            id = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) rootView.findViewById(id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = (ImageView) rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.pb_load;
            ProgressBar pbLoad = (ProgressBar) rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.play_layout;
            RelativeLayout playLayout = (RelativeLayout) rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, as each cast above
            // does when a view with that ID has another type.
            return new ActivityBoxMainBinding((RelativeLayout) rootView, homeLayout, ivBack,
                    ivLogo, ivRefresh, pbLoad, playLayout, searchLayout, tabLayout, tipLayout,
                    titleLayout, viewPager);
        }
        // Reached only through a break. If view_pager is absent and the other ten views exist, id
        // is R.id.view_pager here and the message ends with a name of the form
        // package:id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
