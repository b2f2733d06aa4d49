/*
 * Gives typed, non-null access to the views of the tunein_activity_category_detail layout. Either
 * inflate overload turns the layout resource into a view tree and hands its root to bind. bind
 * looks up each required ID under that root in a fixed order and builds the binding only once
 * every lookup succeeds. The first absent ID ends the lookups and raises a NullPointerException
 * naming it. All fields are final and set once in the private constructor, and each points at a
 * view inside the tree that getRoot returns.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.view.TuneinDetailNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinActivityCategoryDetailBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot; its ConstraintLayout type fixes which
     * kind of layout root bind accepts.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout back;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final LinearLayout describeLayout;

    @NonNull
    public final ImageView detailBg;

    @NonNull
    public final LinearLayout favor;

    @NonNull
    public final TextView favorCount;

    @NonNull
    public final ImageView favorIcon;

    @NonNull
    public final TextView favorText;

    /**
     * Looked up like any other view, so bind requires it to exist; nothing in this class adds or
     * manages a fragment in that container.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView hasMore;

    @NonNull
    public final TextView info;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ConstraintLayout layoutSubTopBar;

    @NonNull
    public final FrameLayout layoutTopBar;

    @NonNull
    public final LinearLayout play;

    @NonNull
    public final LinearLayout playLayout;

    @NonNull
    public final TextView playText;

    @NonNull
    public final RelativeLayout playbackLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as the app's own scroll view class, so bind throws ClassCastException if the view
     * under R.id.scrollView is not a TuneinDetailNestedScrollView or a subclass of it.
     */
    @NonNull
    public final TuneinDetailNestedScrollView scrollView;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trackCount;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Declared as plain View, so whatever class the layout uses under R.id.view_loading passes
     * bind's lookup.
     */
    @NonNull
    public final View viewLoading;

    /**
     * Called only from bind, after every lookup returned non-null, which is what makes the NonNull
     * annotations on the public fields hold; it stores each argument unchanged and checks nothing
     * itself.
     */
    private TuneinActivityCategoryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout back, @NonNull RoundedImageView cover,
            @NonNull LinearLayout describeLayout, @NonNull ImageView detailBg,
            @NonNull LinearLayout favor, @NonNull TextView favorCount, @NonNull ImageView favorIcon,
            @NonNull TextView favorText, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ImageView hasMore, @NonNull TextView info,
            @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout layoutSubTopBar,
            @NonNull FrameLayout layoutTopBar, @NonNull LinearLayout play,
            @NonNull LinearLayout playLayout, @NonNull TextView playText,
            @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
            @NonNull TuneinDetailNestedScrollView scrollView, @NonNull TextView subTitle,
            @NonNull TextView title, @NonNull TextView trackCount, @NonNull TextView tvNoData,
            @NonNull TextView tvTopTitle, @NonNull View viewLoading) {
        this.rootView = rootView;
        this.back = back;
        this.cover = cover;
        this.describeLayout = describeLayout;
        this.detailBg = detailBg;
        this.favor = favor;
        this.favorCount = favorCount;
        this.favorIcon = favorIcon;
        this.favorText = favorText;
        this.fragmentContainer = fragmentContainer;
        this.hasMore = hasMore;
        this.info = info;
        this.infoLayout = infoLayout;
        this.layoutSubTopBar = layoutSubTopBar;
        this.layoutTopBar = layoutTopBar;
        this.play = play;
        this.playLayout = playLayout;
        this.playText = playText;
        this.playbackLayout = playbackLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.subTitle = subTitle;
        this.title = title;
        this.trackCount = trackCount;
        this.tvNoData = tvNoData;
        this.tvTopTitle = tvTopTitle;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, the top of the tree that holds every bound view.
        return rootView;
    }

    @NonNull
    public static TuneinActivityCategoryDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the inflater without a container to build layout
        // params for the root, so those come from whichever container the root is added to later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TuneinActivityCategoryDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching, because with true the inflater
        // returns the parent instead of the inflated root, and bind must receive the root. A
        // non-null parent still lets the inflater build the root's layout params.
        View root = inflater.inflate(R.layout.tunein_activity_category_detail, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView is called on null and
        // throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TuneinActivityCategoryDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its ID for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block straight to the throw below; the
        // block never finishes normally, since its last statement returns the binding.
        missingId: {
            // Order matters only for errors: when several IDs are absent, the message names the
            // first in this sequence, so back is reported before cover. findViewById checks
            // rootView itself and its descendants.
            id = R.id.back;
            // The found view is cast to the declared type on assignment, so a view of another
            // class under this ID throws ClassCastException here rather than the missing-view
            // error.
            FrameLayout back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cover;
            RoundedImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.describeLayout;
            LinearLayout describeLayout = rootView.findViewById(id);
            if (describeLayout == null) {
                break missingId;
            }

            id = R.id.detailBg;
            ImageView detailBg = rootView.findViewById(id);
            if (detailBg == null) {
                break missingId;
            }

            id = R.id.favor;
            LinearLayout favor = rootView.findViewById(id);
            if (favor == null) {
                break missingId;
            }

            id = R.id.favorCount;
            TextView favorCount = rootView.findViewById(id);
            if (favorCount == null) {
                break missingId;
            }

            id = R.id.favorIcon;
            ImageView favorIcon = rootView.findViewById(id);
            if (favorIcon == null) {
                break missingId;
            }

            id = R.id.favorText;
            TextView favorText = rootView.findViewById(id);
            if (favorText == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.hasMore;
            ImageView hasMore = rootView.findViewById(id);
            if (hasMore == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            // Layout IDs map to camel-case field names, e.g. layout_subTopBar becomes
            // layoutSubTopBar and tv_noData becomes tvNoData.
            id = R.id.layout_subTopBar;
            ConstraintLayout layoutSubTopBar = rootView.findViewById(id);
            if (layoutSubTopBar == null) {
                break missingId;
            }

            id = R.id.layout_topBar;
            FrameLayout layoutTopBar = rootView.findViewById(id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.play;
            LinearLayout play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.playLayout;
            LinearLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.playText;
            TextView playText = rootView.findViewById(id);
            if (playText == null) {
                break missingId;
            }

            id = R.id.playbackLayout;
            RelativeLayout playbackLayout = rootView.findViewById(id);
            if (playbackLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            TuneinDetailNestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trackCount;
            TextView trackCount = rootView.findViewById(id);
            if (trackCount == null) {
                break missingId;
            }

            id = R.id.tv_noData;
            TextView tvNoData = rootView.findViewById(id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_topTitle;
            TextView tvTopTitle = rootView.findViewById(id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.view_loading;
            View viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast of rootView throws
            // ClassCastException if the layout's top view is not a ConstraintLayout, even with
            // every child present.
            return new TuneinActivityCategoryDetailBinding((ConstraintLayout) rootView, back, cover,
                    describeLayout, detailBg, favor, favorCount, favorIcon, favorText,
                    fragmentContainer, hasMore, info, infoLayout, layoutSubTopBar, layoutTopBar,
                    play, playLayout, playText, playbackLayout, progressBar, scrollView, subTitle,
                    title, trackCount, tvNoData, tvTopTitle, viewLoading);
        }
        // Runs only after a break, with id still set to the lookup that failed; getResourceName
        // turns that number into its full package:id/entry name, so a missing tv_noData is
        // reported by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a binding with an absent
        // view; the message is the fixed prefix followed by the name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
