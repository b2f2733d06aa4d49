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
 * View binding for the simple_item layout.
 */
public final class SimpleItemBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private SimpleItemBinding(@NonNull final TextView rootView, @NonNull final TextView text) {
        this.rootView = rootView;
        this.text = text;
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
     * @return The bound {@link SimpleItemBinding}.
     */
    @NonNull
    public static SimpleItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link SimpleItemBinding}.
     */
    @NonNull
    public static SimpleItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, and only with a
        // non-null parent.
        final View root = inflater.inflate(R.layout.simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link SimpleItemBinding}.
     */
    @NonNull
    public static SimpleItemBinding bind(@NonNull final View rootView) {
        // A null root fails here with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // The whole layout is one TextView, so the root doubles as the text view. Any other root
        // type throws ClassCastException.
        final TextView text = (TextView) rootView;
        // rootView and text are the same object, so styling text also styles the root returned by
        // getRoot.
        return new SimpleItemBinding(text, text);
    }
}
