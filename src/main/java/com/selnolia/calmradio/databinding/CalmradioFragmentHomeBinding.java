/*
 * Exposes the eleven required child views of the calmradio_fragment_home layout, whose root is a
 * RelativeLayout, as final public fields. Creation always goes through bind: both inflate
 * overloads inflate the layout and call it. bind checks the ids in a fixed order, and the first
 * one missing ends construction with a NullPointerException naming that id. The binding holds
 * plain references and keeps no other state. Its fields stay valid for as long as the inflated
 * view tree they were taken from.
 */
package com.selnolia.calmradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.calmradio.R;

public final class CalmradioFragmentHomeBinding implements ViewBinding {
    /**
     * Kept private, with the RelativeLayout type matching the layout's root element; getRoot
     * exposes it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound as a FrameLayout. bind only requires that a view with this id exists and has this
     * class; it does not look at the view's contents.
     */
    @NonNull
    public final FrameLayout fragmentContainerInner;

    @NonNull
    public final LinearLayout homeLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TabLayout topMenuTabs;

    /**
     * Refers to the support androidx ViewPager class, so the layout element must be that class or
     * a subclass.
     */
    @NonNull
    public final ViewPager viewPager;

    private CalmradioFragmentHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainerInner, @NonNull LinearLayout homeLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh,
            @NonNull ProgressBar pbLoad, @NonNull LinearLayout searchLayout,
            @NonNull LinearLayout tipLayout, @NonNull RelativeLayout titleLayout,
            @NonNull TabLayout topMenuTabs, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.fragmentContainerInner = fragmentContainerInner;
        this.homeLayout = homeLayout;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivRefresh = ivRefresh;
        this.pbLoad = pbLoad;
        this.searchLayout = searchLayout;
        this.tipLayout = tipLayout;
        this.titleLayout = titleLayout;
        this.topMenuTabs = topMenuTabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalmradioFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives a root with no layout params resolved from a container.
        // Use the three-argument form when the eventual parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalmradioFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater's return value as the layout root, which bind
        // needs. When attachToParent is true, the root is added afterwards, and parent must not be
        // null.
        View root = inflater.inflate(R.layout.calmradio_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalmradioFragmentHomeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Each lookup overwrites id before calling findViewById. Whichever id fails first is
        // therefore the one still in id after the break. With eleven checks, a layout missing both
        // pb_load and view_pager reports only pb_load.
        missingId: {
            id = R.id.fragment_container_inner;
            FrameLayout fragmentContainerInner = rootView.findViewById(id);
            if (fragmentContainerInner == null) {
                break missingId;
            }

            id = R.id.home_layout;
            LinearLayout homeLayout = rootView.findViewById(id);
            if (homeLayout == null) {
                break missingId;
            }

            // findViewById searches rootView and all its descendants and returns the first match.
            // If this layout held two views with id iv_back, the first one found during the search
            // would be bound.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = rootView.findViewById(id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.pb_load;
            ProgressBar pbLoad = rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            LinearLayout tipLayout = rootView.findViewById(id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // This id is spelled in camelCase, unlike the snake_case ids around it. Renaming it in
            // the layout requires the same change to R.id.topMenuTabs here.
            id = R.id.topMenuTabs;
            TabLayout topMenuTabs = rootView.findViewById(id);
            if (topMenuTabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The RelativeLayout cast is deferred until every lookup has passed. A root of the
            // wrong type is therefore detected only after all eleven ids are found.
            return new CalmradioFragmentHomeBinding((RelativeLayout) rootView,
                    fragmentContainerInner, homeLayout, ivBack, ivLogo, ivRefresh, pbLoad,
                    searchLayout, tipLayout, titleLayout, topMenuTabs, viewPager);
        }
        // Converts the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
