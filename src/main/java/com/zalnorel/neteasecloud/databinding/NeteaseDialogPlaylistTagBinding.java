/*
 * Binds the playlist tag dialog layout: a RelativeLayout root with a cancel ImageView and a
 * playlistTagList RecyclerView. Both inflate methods end in bind, which looks up the two children
 * by ID. The root appears twice, as getRoot and as the public rootView field, and both refer to
 * the same RelativeLayout.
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
 * A view binding for {@code R.layout.netease_dialog_playlist_tag}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogPlaylistTagBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final RecyclerView playlistTagList;

    @NonNull
    public final RelativeLayout rootView;

    private NeteaseDialogPlaylistTagBinding(@NonNull RelativeLayout rootView_,
            @NonNull ImageView cancel, @NonNull RecyclerView playlistTagList,
            @NonNull RelativeLayout rootView) {
        this.rootView_ = rootView_;
        this.cancel = cancel;
        this.playlistTagList = playlistTagList;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static NeteaseDialogPlaylistTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogPlaylistTagBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own RelativeLayout; attaching is then done
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.netease_dialog_playlist_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogPlaylistTagBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id holding the ID of the view just found missing, and the
        // code after the block reports it.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.playlistTagList;
            RecyclerView playlistTagList = (RecyclerView) rootView.findViewById(id);
            if (playlistTagList == null) {
                break missingId;
            }

            // The root needs no lookup and so cannot trigger the missing-ID path, only a
            // ClassCastException if the view is not a RelativeLayout.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            // The first and last arguments are the same view, so getRoot() and rootView match.
            return new NeteaseDialogPlaylistTagBinding((RelativeLayout) rootView, cancel,
                    playlistTagList, rootView_);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
