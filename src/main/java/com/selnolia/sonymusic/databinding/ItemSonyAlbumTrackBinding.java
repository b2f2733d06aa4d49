/*
 * Holds typed references to the twelve views of the item_sony_album_track layout, so callers read
 * fields instead of searching the view tree. Either inflate overload creates the layout and passes
 * the new root to bind. bind looks up each child by ID in a fixed order and builds the instance
 * through the private constructor. bind can also be called directly on a root that is already
 * inflated. Every field is final and set once, so a binding keeps pointing at the views it was
 * built from even if the tree is later changed.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyAlbumTrackBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to RelativeLayout only when it
     * constructs the binding, after all child lookups, so a root of another type throws
     * ClassCastException rather than a missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout indexLayout;

    @NonNull
    public final ImageView ivIndexBottom;

    @NonNull
    public final ImageView ivIndexTop;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView trackInfo;

    @NonNull
    public final TextView trackName;

    @NonNull
    public final TextView tvCd;

    @NonNull
    public final TextView tvComposer;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvWorkName;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ItemSonyAlbumTrackBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout indexLayout, @NonNull ImageView ivIndexBottom,
            @NonNull ImageView ivIndexTop, @NonNull ImageView ivMore, @NonNull ImageView ivPlaying,
            @NonNull LinearLayout titleLayout, @NonNull TextView trackInfo,
            @NonNull TextView trackName, @NonNull TextView tvCd, @NonNull TextView tvComposer,
            @NonNull TextView tvIndex, @NonNull TextView tvWorkName) {
        this.rootView = rootView;
        this.indexLayout = indexLayout;
        this.ivIndexBottom = ivIndexBottom;
        this.ivIndexTop = ivIndexTop;
        this.ivMore = ivMore;
        this.ivPlaying = ivPlaying;
        this.titleLayout = titleLayout;
        this.trackInfo = trackInfo;
        this.trackName = trackName;
        this.tvCd = tvCd;
        this.tvComposer = tvComposer;
        this.tvIndex = tvIndex;
        this.tvWorkName = tvWorkName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonyAlbumTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonyAlbumTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params are created for it;
        // attaching is always false here and is done separately below.
        View root = inflater.inflate(R.layout.item_sony_album_track, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this addView call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonyAlbumTrackBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was absent.
        int id;
        // Any missing view leaves this labeled block early, and only when all twelve views are
        // found does the return inside it run. Because the lookups go in this order, the first
        // absent view is the one reported: with both iv_more and tv_cd missing, id is R.id.iv_more
        // at the break.
        missingId: {
            id = R.id.index_layout;
            // findViewById searches rootView and its descendants, and each result is cast to the
            // expected widget type. A view with a matching ID but another class therefore throws
            // ClassCastException instead of being reported as missing.
            RelativeLayout indexLayout = (RelativeLayout) rootView.findViewById(id);
            if (indexLayout == null) {
                break missingId;
            }

            id = R.id.iv_index_bottom;
            ImageView ivIndexBottom = (ImageView) rootView.findViewById(id);
            if (ivIndexBottom == null) {
                break missingId;
            }

            id = R.id.iv_index_top;
            ImageView ivIndexTop = (ImageView) rootView.findViewById(id);
            if (ivIndexTop == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_playing;
            ImageView ivPlaying = (ImageView) rootView.findViewById(id);
            if (ivPlaying == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
            if (titleLayout == null) {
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

            id = R.id.tv_cd;
            TextView tvCd = (TextView) rootView.findViewById(id);
            if (tvCd == null) {
                break missingId;
            }

            id = R.id.tv_composer;
            TextView tvComposer = (TextView) rootView.findViewById(id);
            if (tvComposer == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = (TextView) rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_work_name;
            TextView tvWorkName = (TextView) rootView.findViewById(id);
            if (tvWorkName == null) {
                break missingId;
            }

            return new ItemSonyAlbumTrackBinding((RelativeLayout) rootView, indexLayout,
                    ivIndexBottom, ivIndexTop, ivMore, ivPlaying, titleLayout, trackInfo, trackName,
                    tvCd, tvComposer, tvIndex, tvWorkName);
        }
        // Turns the numeric ID into its resource name for the message, so the NullPointerException
        // names the layout child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
