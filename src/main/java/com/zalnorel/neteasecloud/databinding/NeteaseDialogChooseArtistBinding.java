/*
 * Binds the choose-artist dialog layout: a LinearLayout root with an artistList RecyclerView, a
 * cancel ImageView and a title TextView. The inflate methods create the layout and hand its root
 * to bind. bind finds each child by ID and throws on the first one missing. The root is exposed
 * twice, through getRoot and through the public rootView field, and both hold the same
 * LinearLayout object.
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
 * A view binding for {@code R.layout.netease_dialog_choose_artist}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogChooseArtistBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final RecyclerView artistList;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private NeteaseDialogChooseArtistBinding(@NonNull LinearLayout rootView_,
            @NonNull RecyclerView artistList, @NonNull ImageView cancel,
            @NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
        this.rootView_ = rootView_;
        this.artistList = artistList;
        this.cancel = cancel;
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static NeteaseDialogChooseArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogChooseArtistBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so root is the layout's own LinearLayout; a true
        // attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.netease_dialog_choose_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogChooseArtistBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break here leaves it holding the ID of the first view
        // not found, and the message below names that view.
        missingId: {
            id = R.id.artistList;
            RecyclerView artistList = (RecyclerView) rootView.findViewById(id);
            if (artistList == null) {
                break missingId;
            }

            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            // The root is taken straight from the argument with no lookup, so it cannot reach the
            // missing-ID path. A view that is not a LinearLayout throws ClassCastException here,
            // before tv_title is checked.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The first and fourth arguments are the same view, which is why getRoot() and
            // rootView return one object.
            return new NeteaseDialogChooseArtistBinding((LinearLayout) rootView, artistList, cancel,
                    rootView_, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
