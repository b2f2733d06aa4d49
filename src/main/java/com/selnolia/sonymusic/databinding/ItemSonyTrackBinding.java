/*
 * Binds the item_sony_track layout, a track row, to typed fields for its image, more and playing
 * icons, icon list, playing container and three text views. inflate builds the layout, attaches it
 * to a parent if asked, and hands the root to bind. bind looks up each child by ID in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that names it. The
 * root RelativeLayout is exposed both through getRoot and as rLayout.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class ItemSonyTrackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView playing;

    /**
     * Set in bind to the root view itself, so this is the same object getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final RelativeLayout rLayout;

    @NonNull
    public final RecyclerView recyclerIcon;

    @NonNull
    public final RelativeLayout rlPlaying;

    @NonNull
    public final TextView trackInfo;

    @NonNull
    public final TextView trackName;

    @NonNull
    public final TextView tvIndex;

    private ItemSonyTrackBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
            @NonNull ImageView ivMore, @NonNull ImageView playing,
            @NonNull RelativeLayout rLayout, @NonNull RecyclerView recyclerIcon,
            @NonNull RelativeLayout rlPlaying, @NonNull TextView trackInfo,
            @NonNull TextView trackName, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.image = image;
        this.ivMore = ivMore;
        this.playing = playing;
        this.rLayout = rLayout;
        this.recyclerIcon = recyclerIcon;
        this.rlPlaying = rlPlaying;
        this.trackInfo = trackInfo;
        this.trackName = trackName;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding to parent afterwards keeps root as the layout's
        // own root; with attach true the inflater would return parent instead. When attachToParent
        // is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_sony_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyTrackBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before calling findViewById, so breaking out of this block
        // leaves id set to the first missing view, and the code after the block reports that ID.
        missingId: {
            id = R.id.image;
            // The view with ID image must be a RoundedImageView in the layout, or this cast throws
            // ClassCastException.
            RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.playing;
            ImageView playing = (ImageView) rootView.findViewById(id);
            if (playing == null) {
                break missingId;
            }

            // rLayout is the root itself rather than a looked-up child, so it has no null check
            // and cannot be the reported missing ID; the cast fails if the layout root is not a
            // RelativeLayout.
            RelativeLayout rLayout = (RelativeLayout) rootView;

            id = R.id.recycler_icon;
            RecyclerView recyclerIcon = (RecyclerView) rootView.findViewById(id);
            if (recyclerIcon == null) {
                break missingId;
            }

            id = R.id.rl_playing;
            RelativeLayout rlPlaying = (RelativeLayout) rootView.findViewById(id);
            if (rlPlaying == null) {
                break missingId;
            }

            id = R.id.track_info;
            TextView trackInfo = (TextView) rootView.findViewById(id);
            if (trackInfo == null) {
                break missingId;
            }

            id = R.id.track_name;
            TextView trackName = (TextView) rootView.findViewById(id);
            if (trackName == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = (TextView) rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            // Only reached when all eight lookups found a view, so every field of the binding is
            // non-null.
            return new ItemSonyTrackBinding((RelativeLayout) rootView, image, ivMore, playing,
                    rLayout, recyclerIcon, rlPlaying, trackInfo, trackName, tvIndex);
        }
        // getResourceName turns the numeric ID into its resource name for the message, for example
        // a missing track_name view reports its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
