/*
 * Binds item_sony_chart_track, a RelativeLayout row with a RoundedImageView, three ImageViews
 * (ivLike, ivMore, playing), a RelativeLayout rlPlaying, a RecyclerView of icons, and TextViews
 * for index, name and info. inflate creates the tree and hands it to bind, which resolves the
 * children one ID at a time and builds the binding through the private constructor. rLayout is not
 * a child lookup but the root view itself, so it and getRoot refer to one object.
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

public final class ItemSonyChartTrackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView playing;

    /**
     * Same instance as rootView, taken from the root in bind without an ID lookup.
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

    /**
     * Private; bind calls it only after every child lookup has returned a non-null view.
     */
    private ItemSonyChartTrackBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView image, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
            @NonNull ImageView playing, @NonNull RelativeLayout rLayout,
            @NonNull RecyclerView recyclerIcon, @NonNull RelativeLayout rlPlaying,
            @NonNull TextView trackInfo, @NonNull TextView trackName, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.image = image;
        this.ivLike = ivLike;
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
    public static ItemSonyChartTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyChartTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and a later addView does the attaching, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sony_chart_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyChartTrackBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order image, iv_like, iv_more, playing, recycler_icon, rl_playing,
        // track_info, track_name, tv_index, and the first absent view stops the search. For
        // example, with rl_playing and tv_index both missing, id is R.id.rl_playing at the break.
        missingId: {
            id = R.id.image;
            RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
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

            // The root is cast without a lookup, so id still holds R.id.playing. That lookup has
            // already succeeded, so it cannot be misreported. A root that is not a RelativeLayout
            // throws ClassCastException here, before recycler_icon is checked.
            RelativeLayout rLayout = (RelativeLayout) rootView;

            id = R.id.recycler_icon;
            // The result is cast straight to RecyclerView, so a recycler_icon view of another
            // class throws ClassCastException rather than counting as missing.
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

            return new ItemSonyChartTrackBinding((RelativeLayout) rootView, image, ivLike, ivMore,
                    playing, rLayout, recyclerIcon, rlPlaying, trackInfo, trackName, tvIndex);
        }
        // The message carries the resource name of the first ID in the lookup order that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
