/*
 * Wraps the search_item layout, whose root must be a LinearLayout, and keeps direct references to
 * its two text views so callers avoid repeated lookups. Both inflate overloads end in bind, which
 * resolves each child, checks it and hands everything to the private constructor.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class SearchItemBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static SearchItemBinding bind(View rootView) {
        // Children are checked in order with the subtitle first, so when both are absent the
        // exception names search_subtitle; getResourceName turns the integer id into a readable
        // resource name for the message.
        TextView searchSubtitle = rootView.findViewById(R.id.search_subtitle);
        if (searchSubtitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.search_subtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView searchTitle = rootView.findViewById(R.id.search_title);
        if (searchTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.search_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs only after both children are found, and throws ClassCastException if the
        // root is another kind of view.
        LinearLayout rootView1 = (LinearLayout) rootView;
        return new SearchItemBinding(rootView1, searchSubtitle, searchTitle);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static SearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false and adding the view by hand still lets a non-null parent supply layout
        // params while attachment follows the flag; with attachToParent true, parent must be
        // non-null or addView throws.
        View view = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchSubtitle;

    @NonNull
    public final TextView searchTitle;

    private SearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView searchSubtitle,
                              @NonNull TextView searchTitle) {
        this.rootView = rootView;
        this.searchSubtitle = searchSubtitle;
        this.searchTitle = searchTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
