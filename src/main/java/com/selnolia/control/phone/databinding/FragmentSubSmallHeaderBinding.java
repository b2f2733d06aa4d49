/*
 * Holds typed references to the views of the fragment_sub_small_header layout. The inflate
 * overloads build that layout and pass its root to bind. bind looks up fourteen children by ID,
 * throws on the first one missing and otherwise hands them all to the private constructor. Unlike
 * the fuller sub-header binding, every lookup here is required, so no field of a returned instance
 * is null. The header view must also be a RelativeLayout.
 */
package com.selnolia.control.phone.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class FragmentSubSmallHeaderBinding implements ViewBinding {
    
    /**
     * Top-level view returned by getRoot. bind casts the passed root to RelativeLayout, so a root
     * of another class throws ClassCastException.
     */
    private final RelativeLayout rootView;
    
    public final TextView artist;
    public final ImageView background;
    public final ImageView backgroundImg;
    public final TextView date;
    public final TextView genreTitle;
    /**
     * Typed as RelativeLayout here, so a view of another class under the header ID fails in bind
     * with ClassCastException.
     */
    public final RelativeLayout header;
    public final ImageView headerMore;
    public final TextView headerTitle;
    public final RoundedImageView icon;
    public final LinearLayout playAddLayout;
    public final LinearLayout playAll;
    public final LinearLayout shufflePlayAll;
    public final ImageView sort;
    public final TextView subtitle;
    
    /**
     * Private; only bind calls it, after confirming that each of the fourteen child references is
     * non-null.
     */
    private FragmentSubSmallHeaderBinding(RelativeLayout rootView, TextView artist,
                                          ImageView background, ImageView backgroundImg,
                                          TextView date, TextView genreTitle,
                                          RelativeLayout header, ImageView headerMore,
                                          TextView headerTitle, RoundedImageView icon,
                                          LinearLayout playAddLayout, LinearLayout playAll,
                                          LinearLayout shufflePlayAll, ImageView sort,
                                          TextView subtitle) {
        this.rootView = rootView;
        this.artist = artist;
        this.background = background;
        this.backgroundImg = backgroundImg;
        this.date = date;
        this.genreTitle = genreTitle;
        this.header = header;
        this.headerMore = headerMore;
        this.headerTitle = headerTitle;
        this.icon = icon;
        this.playAddLayout = playAddLayout;
        this.playAll = playAll;
        this.shufflePlayAll = shufflePlayAll;
        this.sort = sort;
        this.subtitle = subtitle;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentSubSmallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentSubSmallHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so inflate returns the layout root itself; parent only supplies
        // layout parameters until it is added below.
        View root = inflater.inflate(R.layout.fragment_sub_small_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        // Both inflate overloads funnel through bind, so the same required-view checks apply
        // however the binding is created.
        return bind(root);
    }
    
    @NonNull
    public static FragmentSubSmallHeaderBinding bind(@NonNull View rootView) {
        // id holds the last required view looked up, reported if it is missing.
        int id;
        // Breaking out of this labeled block skips the return and reaches the throw, with id
        // holding the ID of the view that was not found.
        missingId:
        {
            id = R.id.artist;
            TextView artist = rootView.findViewById(id);
            if (artist == null) {
                break missingId;
            }
            
            id = R.id.background;
            ImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }
            
            id = R.id.background_img;
            ImageView backgroundImg = rootView.findViewById(id);
            if (backgroundImg == null) {
                break missingId;
            }
            
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }
            
            id = R.id.genre_title;
            TextView genreTitle = rootView.findViewById(id);
            if (genreTitle == null) {
                break missingId;
            }
            
            id = R.id.header;
            RelativeLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            
            id = R.id.header_more;
            ImageView headerMore = rootView.findViewById(id);
            // Checked here, unlike in the fuller sub-header binding, so a layout without
            // header_more cannot be bound.
            if (headerMore == null) {
                break missingId;
            }
            
            id = R.id.header_title;
            TextView headerTitle = rootView.findViewById(id);
            if (headerTitle == null) {
                break missingId;
            }
            
            id = R.id.icon;
            RoundedImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            
            id = R.id.playAddLayout;
            LinearLayout playAddLayout = rootView.findViewById(id);
            if (playAddLayout == null) {
                break missingId;
            }
            
            id = R.id.play_all;
            LinearLayout playAll = rootView.findViewById(id);
            if (playAll == null) {
                break missingId;
            }
            
            id = R.id.shufflePlayAll;
            LinearLayout shufflePlayAll = rootView.findViewById(id);
            if (shufflePlayAll == null) {
                break missingId;
            }
            
            id = R.id.sort;
            ImageView sort = rootView.findViewById(id);
            // sort is required in this layout, so its absence aborts binding.
            if (sort == null) {
                break missingId;
            }
            
            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            
            // Reached only when all fourteen lookups succeeded. The cast is last, so a wrong root
            // class is reported as ClassCastException.
            return new FragmentSubSmallHeaderBinding((RelativeLayout) rootView, artist, background,
                    backgroundImg, date, genreTitle, header, headerMore, headerTitle, icon,
                    playAddLayout, playAll, shufflePlayAll, sort, subtitle);
        }
        // Example: if no view has ID shufflePlayAll, id equals R.id.shufflePlayAll at the break.
        // The message then ends in its package:id/shufflePlayAll resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
