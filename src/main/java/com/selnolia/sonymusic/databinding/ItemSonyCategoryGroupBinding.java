/*
 * Binds the item_sony_category_group layout: a LinearLayout root holding a title TextView and a
 * nested RecyclerView in recyclerSub. inflate builds the view tree and passes the root to bind.
 * bind resolves recycler_sub and then tv_title before calling the private constructor. Nothing
 * here sets the RecyclerView's adapter or layout manager; the binding only exposes the view.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyCategoryGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerSub;

    @NonNull
    public final TextView tvTitle;

    private ItemSonyCategoryGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerSub, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerSub = recyclerSub;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but never attaches during inflation. A
        // true attachToParent adds the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sony_category_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyCategoryGroupBinding bind(@NonNull View rootView) {
        int id;
        // recycler_sub is checked before tv_title, so when both are missing the message names
        // recycler_sub. id is reassigned before each lookup so that the report stays accurate.
        missingId: {
            id = R.id.recycler_sub;
            RecyclerView recyclerSub = (RecyclerView) rootView.findViewById(id);
            if (recyclerSub == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new ItemSonyCategoryGroupBinding((LinearLayout) rootView, recyclerSub, tvTitle);
        }
        // Builds the failure message from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
