package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

import java.util.Objects;

/**
 * Binds video_ball, a layout with no children bound by id. Only the LinearLayout root is kept.
 */
public final class VideoBallBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static VideoBallBinding bind(View rootView) {
        // With no child lookups to dereference rootView, the null check is explicit, so a null
        // still throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // A root of another type throws ClassCastException.
        LinearLayout rootView1 = (LinearLayout) rootView;
        return new VideoBallBinding(rootView1);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    @NonNull
    public static VideoBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View view = inflater.inflate(R.layout.video_ball, parent, false);
        if (attachToParent) {
            // parent is @Nullable, but attachToParent true requires it to be non-null.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final LinearLayout rootView;

    private VideoBallBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
