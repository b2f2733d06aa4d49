/*
 * Holds typed references to the hot-type dialog layout's LinearLayout root and its single menuList
 * RecyclerView. Both inflate methods end in bind, which resolves the list once by ID and fails at
 * once if it is absent.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_artist_hot_type}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogArtistHotTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView menuList;

    private NeteaseDialogArtistHotTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeteaseDialogArtistHotTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogArtistHotTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the returned view is the layout root rather
        // than the parent. addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.netease_dialog_artist_hot_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogArtistHotTypeBinding bind(@NonNull View rootView) {
        int id = R.id.menuList;
        RecyclerView menuList = (RecyclerView) rootView.findViewById(id);
        // With only one required view, no labelled block is needed. The ID is turned into its
        // resource name so the exception names the view rather than an integer.
        if (menuList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new NeteaseDialogArtistHotTypeBinding((LinearLayout) rootView, menuList);
    }
}
