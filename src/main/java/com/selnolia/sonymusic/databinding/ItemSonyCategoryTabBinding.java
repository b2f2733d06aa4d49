/*
 * Binds item_sony_category_tab, a layout made of a single TextView as its root. Because there are
 * no children, title is just the root cast to TextView, so changes made through title and through
 * getRoot affect the same view.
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

public final class ItemSonyCategoryTabBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemSonyCategoryTabBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so passing attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.item_sony_category_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyCategoryTabBinding bind(@NonNull View rootView) {
        // This explicit null guard stands where bindings with children use a labeled block that
        // reports a missing ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView title = (TextView) rootView;

        return new ItemSonyCategoryTabBinding((TextView) rootView, title);
    }
}
