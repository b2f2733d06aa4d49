/*
 * Binds the confirm dialog layout: a LinearLayout root with cancel and ok Buttons, a message
 * TextView and a title TextView. Either inflate method builds the view tree and passes its root to
 * bind. bind resolves the children by ID in a fixed order (cancel, message, ok, tv_title) and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;

/**
 * A view binding for {@code R.layout.netease_dialog_confirm}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogConfirmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView tvTitle;

    private NeteaseDialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull TextView message, @NonNull Button ok, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.message = message;
        this.ok = ok;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeteaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving the caller to add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater so bind gets the layout root, not the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.netease_dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared throw. id always
        // holds the ID just searched, e.g. R.id.message if cancel was found but message was not.
        missingId: {
            id = R.id.cancel;
            Button cancel = (Button) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = (Button) rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new NeteaseDialogConfirmBinding((LinearLayout) rootView, cancel, message, ok,
                    tvTitle);
        }
        // The numeric ID is resolved to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
