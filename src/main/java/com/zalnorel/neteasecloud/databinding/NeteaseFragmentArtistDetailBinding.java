/*
 * Holds typed references to the views of the artist detail screen so callers need no repeated
 * lookups. Callers start at one of the two inflate methods, which inflate the layout and pass its
 * root to bind, or they call bind directly on a root they already have. bind looks up all fourteen
 * child views by id in a fixed order and builds the instance only when every one exists. Otherwise
 * it throws, naming the first missing id. Once built, every public field is non-null and final,
 * and getRoot returns the RelativeLayout the lookups started from.
 */
package com.zalnorel.neteasecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.neteasecloud.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseFragmentArtistDetailBinding implements ViewBinding {

    /**
     * Root of the inflated layout, exposed only through getRoot. The cast in bind requires it to
     * be a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final ImageView artistBg;

    public final RoundedImageView artistCover;

    public final TabLayout artistMenuTabs;

    public final TextView artistName;

    public final ImageView back;

    public final RelativeLayout coverLayout;

    public final FrameLayout fragmentContainerInside;

    public final ImageView more;

    public final LinearLayout play;

    public final LinearLayout playLayout;

    public final ProgressBar progressBar;

    public final LinearLayout shufflePlay;

    public final TextView transName;

    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private NeteaseFragmentArtistDetailBinding(RelativeLayout rootView, ImageView artistBg,
            RoundedImageView artistCover, TabLayout artistMenuTabs, TextView artistName, ImageView back,
            RelativeLayout coverLayout, FrameLayout fragmentContainerInside, ImageView more, LinearLayout play,
            LinearLayout playLayout, ProgressBar progressBar, LinearLayout shufflePlay, TextView transName,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.artistBg = artistBg;
        this.artistCover = artistCover;
        this.artistMenuTabs = artistMenuTabs;
        this.artistName = artistName;
        this.back = back;
        this.coverLayout = coverLayout;
        this.fragmentContainerInside = fragmentContainerInside;
        this.more = more;
        this.play = play;
        this.playLayout = playLayout;
        this.progressBar = progressBar;
        this.shufflePlay = shufflePlay;
        this.transName = transName;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NeteaseFragmentArtistDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML have no parent to be
        // resolved against, and the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static NeteaseFragmentArtistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. parent only supplies layout params for
        // the root, and attachment happens through addView below, so the returned view is always
        // the layout's own root. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.netease_fragment_artist_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs in both branches, so a root already added to parent is still checked for every
        // required view.
        return bind(root);
    }

    public static NeteaseFragmentArtistDetailBinding bind(View rootView) {
        // Each step assigns id before its lookup, so after a failed check id holds exactly the
        // view that was missing.
        int id;
        // Nothing breaks out of this labeled block. A failed null check skips the nested return,
        // and control falls through to the throw after the block.
        missingId: {
            id = R.id.artistBg;
            ImageView artistBg = rootView.findViewById(id);
            if (artistBg != null) {
                id = R.id.artistCover;
                RoundedImageView artistCover = rootView.findViewById(id);
                if (artistCover != null) {
                    id = R.id.artistMenuTabs;
                    TabLayout artistMenuTabs = rootView.findViewById(id);
                    if (artistMenuTabs != null) {
                        id = R.id.artistName;
                        TextView artistName = rootView.findViewById(id);
                        if (artistName != null) {
                            id = R.id.back;
                            ImageView back = rootView.findViewById(id);
                            if (back != null) {
                                id = R.id.coverLayout;
                                RelativeLayout coverLayout = rootView.findViewById(id);
                                if (coverLayout != null) {
                                    // Unlike the field name, this id is snake_case, as is
                                    // R.id.view_pager further down. Renaming either id in the
                                    // layout means changing its lookup here too.
                                    id = R.id.fragment_container_inside;
                                    FrameLayout fragmentContainerInside = rootView.findViewById(id);
                                    if (fragmentContainerInside != null) {
                                        id = R.id.more;
                                        ImageView more = rootView.findViewById(id);
                                        if (more != null) {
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
                                                            id = R.id.transName;
                                                            TextView transName = rootView.findViewById(id);
                                                            if (transName != null) {
                                                                id = R.id.view_pager;
                                                                ViewPager2 viewPager = rootView.findViewById(id);
                                                                if (viewPager != null) {
                                                                    // Reached only when all fourteen lookups succeeded.
                                                                    // The cast throws ClassCastException if the view
                                                                    // given to bind is not a RelativeLayout.
                                                                    return new NeteaseFragmentArtistDetailBinding((RelativeLayout) rootView, artistBg,
                                                                            artistCover, artistMenuTabs, artistName, back, coverLayout, fragmentContainerInside,
                                                                            more, play, playLayout, progressBar, shufflePlay, transName, viewPager);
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
                    }
                }
            }
        }
        // Example: if artistBg and artistCover are found but artistMenuTabs is not, id still
        // equals R.id.artistMenuTabs. getResourceName then gives its full
        // package:id/artistMenuTabs name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
