/*
 * Binds the content info dialog layout: a RelativeLayout root holding a cancel ImageView, a
 * content TextView and a title TextView. Both inflate methods produce the view tree and delegate
 * to bind. bind finds the three children by ID and stores them in final fields, or throws naming
 * the first one it could not find.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_content_info}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogContentInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private NeteaseDialogContentInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView cancel, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeteaseDialogContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it is detached and carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogContentInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so root is always the RelativeLayout
        // itself. If attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.netease_dialog_content_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogContentInfoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel, tv_content, tv_title, and id is updated before each
        // one. A break therefore leaves id set to the first missing view, which the message after
        // the block reports.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This root is a RelativeLayout, so binding a view of another type throws
            // ClassCastException here.
            return new NeteaseDialogContentInfoBinding((RelativeLayout) rootView, cancel, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
