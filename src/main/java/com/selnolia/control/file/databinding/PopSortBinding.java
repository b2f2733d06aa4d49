package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

/**
 * View binding for the pop_sort layout.
 */
public final class PopSortBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RecyclerView list;

    private PopSortBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView arrow, @NonNull final RelativeLayout content, @NonNull final RecyclerView list) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.content = content;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @return The bound {@link PopSortBinding}.
     */
    @NonNull
    public static PopSortBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link PopSortBinding}.
     */
    @NonNull
    public static PopSortBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only shapes the root's layout params. Passing true with a null parent makes
        // addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.pop_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link PopSortBinding}.
     */
    @NonNull
    public static PopSortBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress, so after a break it identifies the absent view.
        int id;
        // Checked in the order arrow, content, list. The first missing view ends the block, and
        // later ones are not looked up.
        missingId: {
            id = R.id.arrow;
            final ImageView arrow = rootView.findViewById(id);
            if (arrow != null) {
                id = R.id.content;
                final RelativeLayout content = rootView.findViewById(id);
                if (content != null) {
                    id = R.id.list;
                    final RecyclerView list = rootView.findViewById(id);
                    if (list != null) {
                        // The root must be a LinearLayout; another type throws ClassCastException
                        // here despite all children being present.
                        return new PopSortBinding((LinearLayout) rootView, arrow, content, list);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The resource name, not the raw number, goes into the message, for example one ending in
        // id/list if only the list is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
