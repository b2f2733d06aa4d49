/*
 * Binds the item_sony_category_sub layout, whose root is itself a TextView with no children. bind
 * therefore does no ID lookup: rootView and title end up as the same object, and getRoot returns
 * that TextView.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyCategorySubBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemSonyCategorySubBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyCategorySubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyCategorySubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by addView rather than by the inflater, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sony_category_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyCategorySubBinding bind(@NonNull View rootView) {
        // With no child lookup that could report a missing ID, the only check is on rootView
        // itself, which throws a NullPointerException naming it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the view passed in is not a TextView.
        TextView title = (TextView) rootView;

        return new ItemSonyCategorySubBinding((TextView) rootView, title);
    }
}
