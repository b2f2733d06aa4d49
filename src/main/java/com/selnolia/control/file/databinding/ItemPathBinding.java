package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

/**
 * View binding for the item_path layout.
 */
public final class ItemPathBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView name;

    private ItemPathBinding(@NonNull final RelativeLayout rootView, @NonNull final TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @return The bound {@link ItemPathBinding}.
     */
    @NonNull
    public static ItemPathBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link ItemPathBinding}.
     */
    @NonNull
    public static ItemPathBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_path, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link ItemPathBinding}.
     */
    @NonNull
    public static ItemPathBinding bind(@NonNull final View rootView) {
        // With a single required child, one lookup replaces the labelled block used by the larger
        // bindings.
        final int id = R.id.name;
        final TextView name = rootView.findViewById(id);
        if (name != null) {
            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new ItemPathBinding((RelativeLayout) rootView, name);
        }
        // A missing name view surfaces as NullPointerException carrying the resource name, never
        // as a binding with a null field.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
