/*
 * Holds typed references to the seventeen views of the activity_box_playlist layout and its
 * RelativeLayout root. inflate turns the layout into a view tree and hands it to bind, which can
 * also be called directly on a tree that has already been inflated. bind resolves each view by ID
 * in turn, stops at the first that is absent, and reports that ID by its resource name in a
 * NullPointerException. Otherwise it passes all seventeen views to the private constructor, and
 * from then on the fields stay fixed.
 */
package com.selnolia.kkbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ActivityBoxPlaylistBinding implements ViewBinding {

    /**
     * Not public; callers reach the root through getRoot, which returns it with the narrower
     * RelativeLayout type.
     */
    private final RelativeLayout rootView;

    public final ImageView back;

    public final FrameLayout fLayout;

    public final RelativeLayout header;

    public final ImageView ivBg;

    /**
     * Typed as RoundedImageView from the roundedimageview library, so the layout must use that
     * class for iv_cover or bind fails on the cast.
     */
    public final RoundedImageView ivCover;

    public final ImageView ivDelete;

    public final ImageView ivLike;

    public final LinearLayout llPlay;

    public final LinearLayout llShufflePlay;

    public final LinearLayout playAddLayout;

    public final RelativeLayout playLayout;

    public final NestedScrollView scrollView;

    public final TextView titleBarText;

    public final RelativeLayout titleLayout;

    public final TextView tvAlbumName;

    public final TextView tvArtistName;

    public final TextView tvPlay;

    /**
     * Argument order matches field order and the lookup order in bind; a reorder here must be
     * mirrored in the call at the end of bind.
     */
    private ActivityBoxPlaylistBinding(RelativeLayout rootView, ImageView back,
            FrameLayout fLayout, RelativeLayout header, ImageView ivBg, RoundedImageView ivCover,
            ImageView ivDelete, ImageView ivLike, LinearLayout llPlay, LinearLayout llShufflePlay,
            LinearLayout playAddLayout, RelativeLayout playLayout, NestedScrollView scrollView,
            TextView titleBarText, RelativeLayout titleLayout, TextView tvAlbumName,
            TextView tvArtistName, TextView tvPlay) {
        this.rootView = rootView;
        this.back = back;
        this.fLayout = fLayout;
        this.header = header;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.ivLike = ivLike;
        this.llPlay = llPlay;
        this.llShufflePlay = llShufflePlay;
        this.playAddLayout = playAddLayout;
        this.playLayout = playLayout;
        this.scrollView = scrollView;
        this.titleBarText = titleBarText;
        this.titleLayout = titleLayout;
        this.tvAlbumName = tvAlbumName;
        this.tvArtistName = tvArtistName;
        this.tvPlay = tvPlay;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root has no LayoutParams from a container and is
     * not attached to anything.
     */
    public static ActivityBoxPlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBoxPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but false gives the root LayoutParams suited to that parent
        // without adding it, and the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.activity_box_playlist, parent, false);
        // When this is true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBoxPlaylistBinding bind(View rootView) {
        // Updated before each lookup, so that when a lookup breaks out it still identifies the
        // view that was not found.
        int id;
        // The labeled block lets each null check exit with one break, and the code after it runs
        // only on failure, since success returns inside the block.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.f_layout;
            FrameLayout fLayout = (FrameLayout) rootView.findViewById(id);
            if (fLayout == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            // A view with this ID that is a plain ImageView, and not a RoundedImageView, makes
            // this cast throw ClassCastException.
            RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = (LinearLayout) rootView.findViewById(id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.ll_shuffle_play;
            LinearLayout llShufflePlay = (LinearLayout) rootView.findViewById(id);
            if (llShufflePlay == null) {
                break missingId;
            }

            id = R.id.play_add_layout;
            LinearLayout playAddLayout = (LinearLayout) rootView.findViewById(id);
            if (playAddLayout == null) {
                break missingId;
            }

            id = R.id.play_layout;
            RelativeLayout playLayout = (RelativeLayout) rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // Requires an androidx NestedScrollView; a framework ScrollView with this ID would
            // fail the cast.
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar_text;
            TextView titleBarText = (TextView) rootView.findViewById(id);
            if (titleBarText == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            TextView tvAlbumName = (TextView) rootView.findViewById(id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_artist_name;
            TextView tvArtistName = (TextView) rootView.findViewById(id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = (TextView) rootView.findViewById(id);
            if (tvPlay == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null views; the root cast
            // throws ClassCastException if bind was given something other than a RelativeLayout.
            return new ActivityBoxPlaylistBinding((RelativeLayout) rootView, back, fLayout, header,
                    ivBg, ivCover, ivDelete, ivLike, llPlay, llShufflePlay, playAddLayout,
                    playLayout, scrollView, titleBarText, titleLayout, tvAlbumName, tvArtistName,
                    tvPlay);
        }
        // If back and f_layout are found but header is not, the third break leaves id as
        // R.id.header, and getResourceName turns it into a name of the form package:id/header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
