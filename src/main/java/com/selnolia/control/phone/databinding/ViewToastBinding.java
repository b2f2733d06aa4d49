package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

/**
 * Binds view_toast: a LinearLayout root holding one required title_tv TextView.
 */
public final class ViewToastBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static ViewToastBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, the case the documentation describes.
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        if (titleTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title_tv);
            // Fails at bind time, naming the missing id by its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Checked after the title lookup. Another root type throws ClassCastException.
        LinearLayout rootView1 = (LinearLayout) rootView;
        return new ViewToastBinding(rootView1, titleTv);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static ViewToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false, so view is the toast layout root and bind searches
        // under it.
        View view = inflater.inflate(R.layout.view_toast, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTv;

    private ViewToastBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
