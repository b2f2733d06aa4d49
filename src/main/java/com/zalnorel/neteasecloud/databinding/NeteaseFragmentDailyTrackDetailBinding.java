/*
 * Gives typed access to the daily track detail layout: back button, cover image and its container,
 * background image, track list, play controls, progress bar and track count. inflate creates the
 * layout, optionally adds it to a parent, then calls bind. bind looks up the ten views in
 * declaration order and returns an instance only if every one is present. The first missing view
 * ends the chain and is reported by name in a NullPointerException, so no instance has a null
 * field.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseFragmentDailyTrackDetailBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView back;

    public final RoundedImageView coverImage;

    /**
     * Looked up as R.id.coverImage_layout, whose spelling differs from the field name. A renamed
     * layout id must be changed in bind as well.
     */
    public final RelativeLayout coverImageLayout;

    public final ImageView fmBg;

    public final RecyclerView musicList;

    public final LinearLayout play;

    public final LinearLayout playLayout;

    public final ProgressBar progressBar;

    public final LinearLayout shufflePlay;

    public final TextView trackCount;

    /**
     * Private. bind is its only caller and passes only views it has null-checked.
     */
    private NeteaseFragmentDailyTrackDetailBinding(RelativeLayout rootView, ImageView back,
            RoundedImageView coverImage, RelativeLayout coverImageLayout, ImageView fmBg,
            RecyclerView musicList, LinearLayout play, LinearLayout playLayout, ProgressBar progressBar,
            LinearLayout shufflePlay, TextView trackCount) {
        this.rootView = rootView;
        this.back = back;
        this.coverImage = coverImage;
        this.coverImageLayout = coverImageLayout;
        this.fmBg = fmBg;
        this.musicList = musicList;
        this.play = play;
        this.playLayout = playLayout;
        this.progressBar = progressBar;
        this.shufflePlay = shufflePlay;
        this.trackCount = trackCount;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentDailyTrackDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes in the XML have nothing to resolve
        // against, and the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentDailyTrackDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. A true attachToParent is handled
        // by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.netease_fragment_daily_track_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NeteaseFragmentDailyTrackDetailBinding bind(View rootView) {
        // id is reassigned before every lookup, so after a failed check it identifies the missing
        // view.
        int id;
        // The label is never broken out of. A null result skips the nested return and falls
        // through to the throw.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back != null) {
                id = R.id.coverImage;
                RoundedImageView coverImage = rootView.findViewById(id);
                if (coverImage != null) {
                    id = R.id.coverImage_layout;
                    RelativeLayout coverImageLayout = rootView.findViewById(id);
                    if (coverImageLayout != null) {
                        id = R.id.fmBg;
                        ImageView fmBg = rootView.findViewById(id);
                        if (fmBg != null) {
                            id = R.id.musicList;
                            RecyclerView musicList = rootView.findViewById(id);
                            if (musicList != null) {
                                id = R.id.play;
                                LinearLayout play = rootView.findViewById(id);
                                if (play != null) {
                                    id = R.id.playLayout;
                                    LinearLayout playLayout = rootView.findViewById(id);
                                    if (playLayout != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = rootView.findViewById(id);
                                        if (progressBar != null) {
                                            id = R.id.shufflePlay;
                                            LinearLayout shufflePlay = rootView.findViewById(id);
                                            if (shufflePlay != null) {
                                                id = R.id.trackCount;
                                                TextView trackCount = rootView.findViewById(id);
                                                if (trackCount != null) {
                                                    // All ten lookups succeeded. The cast requires the
                                                    // bound root to be a RelativeLayout and throws
                                                    // ClassCastException otherwise.
                                                    return new NeteaseFragmentDailyTrackDetailBinding(
                                                            (RelativeLayout) rootView, back, coverImage,
                                                            coverImageLayout, fmBg, musicList, play, playLayout,
                                                            progressBar, shufflePlay, trackCount);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every view present except progressBar, id equals R.id.progressBar, and
        // getResourceName yields its full package:id/progressBar name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
