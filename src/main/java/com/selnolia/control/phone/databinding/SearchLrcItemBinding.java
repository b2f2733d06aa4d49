/*
 * Binds the search_lrc_item layout, a RelativeLayout root holding an ImageView and a TextView, so
 * a caller reaches both as final fields. Creating a binding goes through inflate or bind alone,
 * because the constructor is private; bind refuses the view tree when either child id is absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class SearchLrcItemBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static SearchLrcItemBinding bind(View rootView) {
        // The image is looked up before the title, so a layout lacking both reports effect_hook; a
        // view of the wrong class under either id fails with ClassCastException at the assignment
        // rather than at the null check.
        ImageView effectHook = rootView.findViewById(R.id.effect_hook);
        if (effectHook == null) {
            String missingId = rootView.getResources().getResourceName(R.id.effect_hook);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView effectTitle = rootView.findViewById(R.id.effect_title);
        if (effectTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.effect_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a RelativeLayout throws ClassCastException here, after both children
        // were already found.
        RelativeLayout rootView1 = (RelativeLayout) rootView;
        return new SearchLrcItemBinding(rootView1, effectHook, effectTitle);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static SearchLrcItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchLrcItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only shapes the layout params during inflation; it gains the view solely
        // through addView when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.search_lrc_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView effectHook;

    @NonNull
    public final TextView effectTitle;

    private SearchLrcItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView effectHook,
                                 @NonNull TextView effectTitle) {
        this.rootView = rootView;
        this.effectHook = effectHook;
        this.effectTitle = effectTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
