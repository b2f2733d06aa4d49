/*
 * Binds item_sony_chart_tab: a RelativeLayout root with a RoundedImageView and a TextView. bind
 * looks up image and text by ID. rLayout is not looked up; it is the root itself, so rLayout and
 * getRoot return the same RelativeLayout.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class ItemSonyChartTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView image;

    /**
     * Same object as rootView; bind assigns it from the root rather than by ID.
     */
    @NonNull
    public final RelativeLayout rLayout;

    @NonNull
    public final TextView text;

    private ItemSonyChartTabBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView image, @NonNull RelativeLayout rLayout,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.rLayout = rLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyChartTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyChartTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added by addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sony_chart_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyChartTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // No lookup happens here and id is left unchanged, so this step can never be the one
            // reported as missing. A root that is not a RelativeLayout throws ClassCastException
            // at this cast, after image has been found but before text is checked.
            RelativeLayout rLayout = (RelativeLayout) rootView;

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new ItemSonyChartTabBinding((RelativeLayout) rootView, image, rLayout, text);
        }
        // Reports the ID of whichever of image or text was absent, with image reported first if
        // both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
