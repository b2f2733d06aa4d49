/*
 * Binds the dialog menu layout: a LinearLayout root with a cancel ImageView, a RoundedImageView
 * icon, a menu RecyclerView and two TextViews (title and subInfo). The inflate methods create the
 * tree and hand its root to bind. bind checks the five children in order and either returns a
 * binding holding all of them or throws NullPointerException naming the first missing ID.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for {@code R.layout.netease_dialog_menu}, which provides an explicit
 * typed reference to the root view of the layout and a collection of view references.
 */
public final class NeteaseDialogMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    /**
     * Typed as RoundedImageView from the makeramen library, not a plain ImageView, so the layout
     * must use that class for R.id.icon.
     */
    @NonNull
    public final RoundedImageView icon;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final TextView subInfo;

    @NonNull
    public final TextView title;

    private NeteaseDialogMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
            @NonNull RoundedImageView icon, @NonNull RecyclerView menuList,
            @NonNull TextView subInfo, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.icon = icon;
        this.menuList = menuList;
        this.subInfo = subInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NeteaseDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached, with no layout params from its
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NeteaseDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than the inflater so that bind receives the layout
        // root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.netease_dialog_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NeteaseDialogMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every findViewById, so when a lookup returns null the break leaves
        // id naming that view. For example, with cancel and icon present but menu_list absent, the
        // message names R.id.menu_list.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = (ImageView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.icon;
            // If the view with this ID exists but is not a RoundedImageView, the cast throws
            // ClassCastException rather than the missing-view error.
            RoundedImageView icon = (RoundedImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.menu_list;
            RecyclerView menuList = (RecyclerView) rootView.findViewById(id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.sub_info;
            TextView subInfo = (TextView) rootView.findViewById(id);
            if (subInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast needs the bound view to be a LinearLayout.
            return new NeteaseDialogMenuBinding((LinearLayout) rootView, cancel, icon, menuList,
                    subInfo, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
