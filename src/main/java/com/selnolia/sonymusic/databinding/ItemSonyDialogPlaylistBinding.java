/*
 * Binds item_sony_dialog_playlist, a RelativeLayout holding an ImageView and two TextViews,
 * tvCount and tvName. inflate builds the tree and passes its root to bind. bind finds iv_image,
 * tv_count and tv_name in that order and creates the binding only when all three exist; otherwise
 * it throws a NullPointerException naming the first ID not found.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyDialogPlaylistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * Private; reached only from bind once all three child views are known to be non-null.
     */
    private ItemSonyDialogPlaylistBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivImage, @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyDialogPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_sony_dialog_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyDialogPlaylistBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it on the missing view's ID. With
        // tv_count and tv_name both absent, tv_count is the one reported.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after every child lookup has passed, so a
            // wrongly typed root throws ClassCastException instead of the missing-view error.
            return new ItemSonyDialogPlaylistBinding((RelativeLayout) rootView, ivImage, tvCount,
                    tvName);
        }
        // getResourceName gives the ID's full package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
