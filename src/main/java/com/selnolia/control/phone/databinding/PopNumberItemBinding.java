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
 * Binds the pop_number_item layout. Its root must be a LinearLayout holding a pop_number_hint
 * TextView.
 */
public final class PopNumberItemBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static PopNumberItemBinding bind(View rootView) {
        TextView popNumberHint = rootView.findViewById(R.id.pop_number_hint);
        if (popNumberHint == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pop_number_hint);
            // A layout without this child fails here rather than later, at the first use of
            // popNumberHint.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout rootView1 = (LinearLayout) rootView;
        return new PopNumberItemBinding(rootView1, popNumberHint);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static PopNumberItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static PopNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.pop_number_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popNumberHint;

    private PopNumberItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView popNumberHint) {
        this.rootView = rootView;
        this.popNumberHint = popNumberHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
