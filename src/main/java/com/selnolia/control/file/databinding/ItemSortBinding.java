package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

import java.util.Objects;

/**
 * View binding for the item_sort layout.
 */
public final class ItemSortBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView name;

    private ItemSortBinding(@NonNull final TextView rootView, @NonNull final TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @return The bound {@link ItemSortBinding}.
     */
    @NonNull
    public static ItemSortBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link ItemSortBinding}.
     */
    @NonNull
    public static ItemSortBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link ItemSortBinding}.
     */
    @NonNull
    public static ItemSortBinding bind(@NonNull final View rootView) {
        // A null root fails here with the message "rootView", before the cast.
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root is the name view itself, so no child lookup is needed. A root that is
        // not a TextView throws ClassCastException.
        final TextView name = (TextView) rootView;
        // Both fields refer to the same TextView, so changing name also changes what getRoot
        // returns.
        return new ItemSortBinding(name, name);
    }
}
