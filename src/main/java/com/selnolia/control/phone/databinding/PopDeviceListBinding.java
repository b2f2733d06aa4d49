package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

/**
 * Holds the two child views of the pop_device_list layout. The root must be a LinearLayout.
 */
public final class PopDeviceListBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static PopDeviceListBinding bind(View rootView) {
        // A null rootView throws NullPointerException here, on the first lookup.
        TextView clear = rootView.findViewById(R.id.clear);
        if (clear == null) {
            String missingId = rootView.getResources().getResourceName(R.id.clear);
            // Lookups run in field order, so only the first missing id is reported, by its
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RecyclerView list = rootView.findViewById(R.id.list);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(R.id.list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This runs after both lookups, so a root of another type throws ClassCastException only
        // once both children exist.
        LinearLayout rootView1 = (LinearLayout) rootView;
        return new PopDeviceListBinding(rootView1, clear, list);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static PopDeviceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PopDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, so bind always gets the
        // inflated root itself.
        View view = inflater.inflate(R.layout.pop_device_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clear;

    @NonNull
    public final RecyclerView list;

    private PopDeviceListBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
                                 @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.clear = clear;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
