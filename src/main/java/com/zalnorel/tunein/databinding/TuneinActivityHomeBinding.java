/*
 * Binds the views of the tunein_activity_home layout, a ConstraintLayout holding, among others, a
 * ViewPager2 and the app's own tab layout class. inflate builds the tree and calls bind, which
 * fetches ten views by ID. bind stops at the first absent one with a NullPointerException naming
 * it, and otherwise stores all ten with the root in final fields.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.view.TuneinHomeTabLayout;

public final class TuneinActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An ImageFilterView from ConstraintLayout's utils package rather than a plain ImageView; bind
     * needs the view to be that class or a subclass.
     */
    @NonNull
    public final ImageFilterView account;

    @NonNull
    public final FrameLayout accountLayout;

    /**
     * A Guideline is a View that draws nothing and only positions siblings in the
     * ConstraintLayout; it is still a required lookup, so removing it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline glTopBar;

    @NonNull
    public final ImageView homeLogo;

    @NonNull
    public final ImageButton ibBack;

    /**
     * FrameLayout here, though the category detail layout puts a RelativeLayout under the same ID;
     * each binding follows its own layout.
     */
    @NonNull
    public final FrameLayout playbackLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout searchLayout;

    /**
     * Typed as the app's own tab layout class, so bind needs that class or a subclass under
     * R.id.topMenuTabs.
     */
    @NonNull
    public final TuneinHomeTabLayout topMenuTabs;

    @NonNull
    public final ViewPager2 viewPager;

    private TuneinActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView account, @NonNull FrameLayout accountLayout,
            @NonNull Guideline glTopBar, @NonNull ImageView homeLogo, @NonNull ImageButton ibBack,
            @NonNull FrameLayout playbackLayout, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout searchLayout, @NonNull TuneinHomeTabLayout topMenuTabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.account = account;
        this.accountLayout = accountLayout;
        this.glTopBar = glTopBar;
        this.homeLogo = homeLogo;
        this.ibBack = ibBack;
        this.playbackLayout = playbackLayout;
        this.progressBar = progressBar;
        this.searchLayout = searchLayout;
        this.topMenuTabs = topMenuTabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TuneinActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; layout params for the root come
        // from whatever container it is added to later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TuneinActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root, not the parent, which
        // keeps bind's argument the layout root in both branches.
        View root = inflater.inflate(R.layout.tunein_activity_home, parent, false);
        // Needs a non-null parent when attachToParent is true; addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TuneinActivityHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its ID for the error message.
        int id;
        // Any failed lookup breaks here to reach the throw; the only normal exit from the block is
        // the return.
        missingId: {
            id = R.id.account;
            ImageFilterView account = rootView.findViewById(id);
            if (account == null) {
                break missingId;
            }

            id = R.id.accountLayout;
            FrameLayout accountLayout = rootView.findViewById(id);
            if (accountLayout == null) {
                break missingId;
            }

            // The XML ID gl_topBar is read back into the field glTopBar; lookups use the R.id
            // constant, so the field name has no effect on binding.
            id = R.id.gl_topBar;
            Guideline glTopBar = rootView.findViewById(id);
            if (glTopBar == null) {
                break missingId;
            }

            id = R.id.home_logo;
            ImageView homeLogo = rootView.findViewById(id);
            if (homeLogo == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.playbackLayout;
            FrameLayout playbackLayout = rootView.findViewById(id);
            if (playbackLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            LinearLayout searchLayout = rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.topMenuTabs;
            TuneinHomeTabLayout topMenuTabs = rootView.findViewById(id);
            if (topMenuTabs == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only with all ten views found; rootView is cast to ConstraintLayout, which
            // throws ClassCastException if the layout root is another class.
            return new TuneinActivityHomeBinding((ConstraintLayout) rootView, account, accountLayout,
                    glTopBar, homeLogo, ibBack, playbackLayout, progressBar, searchLayout,
                    topMenuTabs, viewPager);
        }
        // id holds whichever lookup broke out, for example R.id.view_pager, and getResourceName
        // gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
