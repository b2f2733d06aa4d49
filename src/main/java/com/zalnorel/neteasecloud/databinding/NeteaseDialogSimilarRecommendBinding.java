/*
 * Binds the similar-recommendation dialog layout: a LinearLayout root with a cancel ImageView, a
 * musicList RecyclerView, a noResult TextView, a ProgressBar and a title TextView. The inflate
 * methods build the tree and hand its root to bind. bind finds each child by ID in order and
 * throws on the first one missing. The root is reachable through getRoot and through the public
 * rootView field, and both are the same LinearLayout.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_similar_recommend}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogSimilarRecommendBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView musicList;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private NeteaseDialogSimilarRecommendBinding(@NonNull LinearLayout rootView_,
            @NonNull ImageView cancel, @NonNull RecyclerView musicList, @NonNull TextView noResult,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView_ = rootView_;
        this.cancel = cancel;
        this.musicList = musicList;
        this.noResult = noResult;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static NeteaseDialogSimilarRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached, and its layout_ attributes yield
        // no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogSimilarRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the result is the layout root that bind needs.
        // A true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.netease_dialog_similar_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogSimilarRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel, musicList, noResult, progressBar, tv_title, with id set
        // before each one. If, say, progressBar is absent, the break leaves id as R.id.progressBar
        // and the message names it.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.musicList;
            RecyclerView musicList = (RecyclerView) rootView.findViewById(id);
            if (musicList == null) {
                break missingId;
            }

            id = R.id.noResult;
            TextView noResult = (TextView) rootView.findViewById(id);
            if (noResult == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast from the argument with no lookup, so it cannot take the
            // missing-view path. A non-LinearLayout root throws ClassCastException here, before
            // tv_title is checked.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The first and sixth arguments are the same view, so getRoot() and rootView return
            // one object.
            return new NeteaseDialogSimilarRecommendBinding((LinearLayout) rootView, cancel,
                    musicList, noResult, progressBar, rootView_, tvTitle);
        }
        // The ID is turned into its resource name so the exception names the missing view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
