package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

/**
 * View binding for the item_browse layout.
 */
public final class ItemBrowseBinding implements ViewBinding {
    /**
     * The root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final TextView name;

    @NonNull
    public final CheckBox select;

    private ItemBrowseBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView icon, @NonNull final ImageView imgRight, @NonNull final TextView name, @NonNull final CheckBox select) {
        this.rootView = rootView;
        this.icon = icon;
        this.imgRight = imgRight;
        this.name = name;
        this.select = select;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @return The bound {@link ItemBrowseBinding}.
     */
    @NonNull
    public static ItemBrowseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@link View}.
     *
     * @param inflater The {@link LayoutInflater} to use.
     * @param parent The parent {@link ViewGroup}.
     * @param attachToParent Whether to attach.
     * @return The bound {@link ItemBrowseBinding}.
     */
    @NonNull
    public static ItemBrowseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below when asked for, and
        // needs a non-null parent then.
        final View root = inflater.inflate(R.layout.item_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@link View}.
     *
     * @param rootView The root {@link View}.
     * @return The bound {@link ItemBrowseBinding}.
     */
    @NonNull
    public static ItemBrowseBinding bind(@NonNull final View rootView) {
        // id always holds the ID of the current lookup, so a break leaves it naming the missing
        // view.
        int id;
        // The order is icon, img_right, name, select. The first one missing stops the checks, and
        // only that one is reported.
        missingId: {
            id = R.id.icon;
            final ImageView icon = rootView.findViewById(id);
            if (icon != null) {
                id = R.id.img_right;
                final ImageView imgRight = rootView.findViewById(id);
                if (imgRight != null) {
                    id = R.id.name;
                    final TextView name = rootView.findViewById(id);
                    if (name != null) {
                        id = R.id.select;
                        final CheckBox select = rootView.findViewById(id);
                        if (select != null) {
                            // The root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException even though all four children exist.
                            return new ItemBrowseBinding((LinearLayout) rootView, icon, imgRight, name, select);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The message uses the resource name rather than the raw number, for example one ending in
        // id/select when only the checkbox is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
