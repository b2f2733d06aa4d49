/*
 * Binds the podcast category dialog layout: a RelativeLayout root with a cancel ImageView and a
 * categoryList RecyclerView. Each inflate method builds the tree and delegates to bind, which
 * resolves the two children by ID. The root is stored twice, behind getRoot and in the public
 * rootView field, and both point to the same object.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_podcast_category}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogPodcastCategoryBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same view here and to rootView.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RelativeLayout rootView;

    private NeteaseDialogPodcastCategoryBinding(@NonNull RelativeLayout rootView_,
            @NonNull ImageView cancel, @NonNull RecyclerView categoryList,
            @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.cancel = cancel;
        this.categoryList = categoryList;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static NeteaseDialogPodcastCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent to turn its layout_ attributes into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogPodcastCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the RelativeLayout root. Attaching
        // is done by addView, which fails with NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.netease_dialog_podcast_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogPodcastCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so leaving the block on a null result keeps the ID of
        // the view that was not found.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.categoryList;
            RecyclerView categoryList = (RecyclerView) rootView.findViewById(id);
            if (categoryList == null) {
                break missingId;
            }

            // Taken from the argument rather than found by ID, so it can fail only with
            // ClassCastException, never with the missing-view error.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            // The same RelativeLayout fills both the first and the last parameter.
            return new NeteaseDialogPodcastCategoryBinding((RelativeLayout) rootView, cancel,
                    categoryList, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
