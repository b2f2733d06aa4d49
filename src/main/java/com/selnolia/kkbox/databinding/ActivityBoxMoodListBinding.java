/*
 * Binds the activity_box_mood_list layout to ten typed fields and its RelativeLayout root. inflate
 * builds the tree and calls bind. bind looks each view up by ID in a fixed order and either
 * returns a binding with every field filled or throws a NullPointerException naming the first ID
 * it could not find. The fields are final, so a binding always points at the tree it was built
 * from.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.kkbox.R;

public final class ActivityBoxMoodListBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the object passed to bind, narrowed to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final FrameLayout fLayout;

    public final ImageView ivBack;

    public final ImageView ivTrackMore;

    public final RelativeLayout playLayout;

    public final RecyclerView recyclerTrack;

    public final RelativeLayout trackLayout;

    public final TextView tvAlbum;

    public final TextView tvTitle;

    public final TextView tvTrack;

    public final TextView tvTrackMore;

    /**
     * Only bind calls this, and it does so only after each view has been found, so no field is
     * null.
     */
    private ActivityBoxMoodListBinding(RelativeLayout rootView, FrameLayout fLayout,
            ImageView ivBack, ImageView ivTrackMore, RelativeLayout playLayout,
            RecyclerView recyclerTrack, RelativeLayout trackLayout, TextView tvAlbum,
            TextView tvTitle, TextView tvTrack, TextView tvTrackMore) {
        this.rootView = rootView;
        this.fLayout = fLayout;
        this.ivBack = ivBack;
        this.ivTrackMore = ivTrackMore;
        this.playLayout = playLayout;
        this.recyclerTrack = recyclerTrack;
        this.trackLayout = trackLayout;
        this.tvAlbum = tvAlbum;
        this.tvTitle = tvTitle;
        this.tvTrack = tvTrack;
        this.tvTrackMore = tvTrackMore;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is null and attachToParent is false, so the root is neither attached nor given
     * LayoutParams from a container.
     */
    public static ActivityBoxMoodListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxMoodListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by hand below so that the
        // root view, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.activity_box_mood_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxMoodListBinding bind(View rootView) {
        // Records which ID is being resolved, so that the failure path after the block can name
        // it.
        int id;
        // Every failed lookup jumps past the return to the code after this block; the first
        // success-free step decides which ID is reported.
        missingId: {
            id = R.id.f_layout;
            FrameLayout fLayout = (FrameLayout) rootView.findViewById(id);
            if (fLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_track_more;
            ImageView ivTrackMore = (ImageView) rootView.findViewById(id);
            if (ivTrackMore == null) {
                break missingId;
            }

            id = R.id.play_layout;
            RelativeLayout playLayout = (RelativeLayout) rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.recycler_track;
            RecyclerView recyclerTrack = (RecyclerView) rootView.findViewById(id);
            if (recyclerTrack == null) {
                break missingId;
            }

            id = R.id.track_layout;
            RelativeLayout trackLayout = (RelativeLayout) rootView.findViewById(id);
            if (trackLayout == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = (TextView) rootView.findViewById(id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_track;
            TextView tvTrack = (TextView) rootView.findViewById(id);
            if (tvTrack == null) {
                break missingId;
            }

            id = R.id.tv_track_more;
            TextView tvTrackMore = (TextView) rootView.findViewById(id);
            if (tvTrackMore == null) {
                break missingId;
            }

            // Casting the root fails with ClassCastException when bind is given a view that is not
            // a RelativeLayout.
            return new ActivityBoxMoodListBinding((RelativeLayout) rootView, fLayout, ivBack,
                    ivTrackMore, playLayout, recyclerTrack, trackLayout, tvAlbum, tvTitle, tvTrack,
                    tvTrackMore);
        }
        // For example, a tree with f_layout and iv_back but no iv_track_more breaks on the third
        // lookup, so id here is R.id.iv_track_more.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException rather than a resources
        // exception, so a caller that catches failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
