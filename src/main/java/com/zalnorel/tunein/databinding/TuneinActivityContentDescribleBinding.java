/*
 * Binds the views of the tunein_activity_content_describle layout, whose root is a RelativeLayout.
 * The inflate overloads produce the tree and delegate to bind. bind finds nine required views by
 * ID in a fixed order and passes them, with the root, to the private constructor. The first
 * missing ID aborts with a NullPointerException that names it.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinActivityContentDescribleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout cancel;

    @NonNull
    public final ImageView contentBg;

    @NonNull
    public final RoundedImageView coverImage;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView genresName;

    /**
     * FrameLayout here, while the category detail layout uses a ConstraintLayout under the same ID
     * name; each binding casts to the type its own layout declares.
     */
    @NonNull
    public final FrameLayout layoutSubTopBar;

    @NonNull
    public final FrameLayout layoutTopBar;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView name;

    /**
     * Private and reached only from bind, which supplies a view for every parameter only after
     * none of the lookups returned null.
     */
    private TuneinActivityContentDescribleBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout cancel, @NonNull ImageView contentBg,
            @NonNull RoundedImageView coverImage, @NonNull TextView description,
            @NonNull TextView genresName, @NonNull FrameLayout layoutSubTopBar,
            @NonNull FrameLayout layoutTopBar, @NonNull TextView location, @NonNull TextView name) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contentBg = contentBg;
        this.coverImage = coverImage;
        this.description = description;
        this.genresName = genresName;
        this.layoutSubTopBar = layoutSubTopBar;
        this.layoutTopBar = layoutTopBar;
        this.location = location;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TuneinActivityContentDescribleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attach; the root gets layout params only when a caller later adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TuneinActivityContentDescribleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // bind needs; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.tunein_activity_content_describle, parent, false);
        // With attachToParent true, parent must not be null, or this addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TuneinActivityContentDescribleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its ID for the error message.
        int id;
        // A break from any lookup skips the return and lands on the throw after the block; success
        // returns from inside it.
        missingId: {
            id = R.id.cancel;
            FrameLayout cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.contentBg;
            ImageView contentBg = rootView.findViewById(id);
            if (contentBg == null) {
                break missingId;
            }

            // The view under coverImage must be a RoundedImageView or a subclass, or the
            // assignment throws ClassCastException.
            id = R.id.coverImage;
            RoundedImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.genresName;
            TextView genresName = rootView.findViewById(id);
            if (genresName == null) {
                break missingId;
            }

            id = R.id.layout_subTopBar;
            FrameLayout layoutSubTopBar = rootView.findViewById(id);
            if (layoutSubTopBar == null) {
                break missingId;
            }

            id = R.id.layout_topBar;
            FrameLayout layoutTopBar = rootView.findViewById(id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout requires the layout's top view to be one;
            // otherwise this throws ClassCastException even though every child was found.
            return new TuneinActivityContentDescribleBinding((RelativeLayout) rootView, cancel,
                    contentBg, coverImage, description, genresName, layoutSubTopBar, layoutTopBar,
                    location, name);
        }
        // id still holds the failed lookup, e.g. R.id.location if that view is absent, and
        // getResourceName turns it into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
