/*
 * Binds item_sony_chart, a LinearLayout root containing two ImageViews, ivRight and ivTitle, and a
 * RecyclerView. The inflate overloads build the tree and delegate to bind. bind looks up iv_right,
 * iv_title and recycler_view in that order and constructs the binding only once all three are
 * found. The references are fixed at construction, and getRoot returns the LinearLayout.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind supplies views it has already checked against null.
     */
    private ItemSonyChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
            @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.ivTitle = ivTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attachToParent is honoured by a later
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sony_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyChartBinding bind(@NonNull View rootView) {
        int id;
        // Example: if recycler_view is the only absent child, the first two lookups pass, id is
        // R.id.recycler_view at the break, and the message names it. If several are absent, the
        // earliest in this order wins.
        missingId: {
            id = R.id.iv_right;
            ImageView ivRight = (ImageView) rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only here, after the lookups, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view message.
            return new ItemSonyChartBinding((LinearLayout) rootView, ivRight, ivTitle, recyclerView);
        }
        // Converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
