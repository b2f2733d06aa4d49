/*
 * Holds typed references into the subtitle_item layout: a RelativeLayout root, an ImageView and a
 * TextView. Each instance comes from bind, reached directly or through one of the two inflate
 * overloads; bind checks both children exist and that the root has the expected class before
 * building the binding, so every field is non-null afterwards.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class SubtitleItemBinding implements ViewBinding {

    /**
     * Creates a new view binding for the given view hierarchy.
     *
     * @param rootView
     *     The root view of the hierarchy to bind from.
     * @return A new view binding instance.
     * @throws NullPointerException
     *     if {@code rootView} is null.
     */
    public static SubtitleItemBinding bind(View rootView) {
        // Ids are resolved in a fixed order, hook then title; the first one missing stops bind
        // with a NullPointerException carrying its full resource name, and the second is then
        // never checked.
        ImageView subtitleHook = rootView.findViewById(R.id.subtitle_hook);
        if (subtitleHook == null) {
            String missingId = rootView.getResources().getResourceName(R.id.subtitle_hook);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView subtitleTitle = rootView.findViewById(R.id.subtitle_title);
        if (subtitleTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.subtitle_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting last means a wrong root type surfaces as ClassCastException only when both
        // children exist.
        RelativeLayout rootView1 = (RelativeLayout) rootView;
        return new SubtitleItemBinding(rootView1, subtitleHook, subtitleTitle);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource without a parent.
     */
    public static SubtitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SubtitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches by itself; addView does it afterwards when the flag is set, so
        // callers passing true must also pass a parent, otherwise the call throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.subtitle_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView subtitleHook;

    @NonNull
    public final TextView subtitleTitle;

    private SubtitleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView subtitleHook,
                                @NonNull TextView subtitleTitle) {
        this.rootView = rootView;
        this.subtitleHook = subtitleHook;
        this.subtitleTitle = subtitleTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
