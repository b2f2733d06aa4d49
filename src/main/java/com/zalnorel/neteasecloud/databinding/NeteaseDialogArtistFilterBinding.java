/*
 * Holds typed references to the artist filter dialog layout: a LinearLayout root, two
 * RecyclerViews (areaList and genderList), a cancel ImageView and a title TextView. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each child once by ID and
 * stores it in a final field, so the references never change for the life of the binding.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_artist_filter}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogArtistFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView areaList;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView genderList;

    @NonNull
    public final TextView tvTitle;

    private NeteaseDialogArtistFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView areaList,
            @NonNull ImageView cancel, @NonNull RecyclerView genderList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.areaList = areaList;
        this.cancel = cancel;
        this.genderList = genderList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeteaseDialogArtistFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root stays detached and its layout_ attributes produce no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogArtistFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout root that bind expects
        // rather than the parent. Attaching is done by addView instead, which throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.netease_dialog_artist_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogArtistFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labelled block
        // at the first null leaves id naming that view. For example, if areaList is found but
        // cancel is not, the loop stops there and the message names R.id.cancel.
        missingId: {
            id = R.id.areaList;
            RecyclerView areaList = (RecyclerView) rootView.findViewById(id);
            if (areaList == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.genderList;
            RecyclerView genderList = (RecyclerView) rootView.findViewById(id);
            if (genderList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout, even
            // when all four children were found.
            return new NeteaseDialogArtistFilterBinding((LinearLayout) rootView, areaList, cancel,
                    genderList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
