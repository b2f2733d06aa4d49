/*
 * Holds typed references to the views of the fragment_sub_header layout, so callers can reach them
 * without their own ID lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up each child by ID in a fixed order, stops at the first required child that is
 * absent and reports it by resource name. Otherwise it passes every reference to the private
 * constructor. The fields are set once there and never reassigned, and the class keeps no other
 * state.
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

public final class FragmentSubHeaderBinding implements ViewBinding {
    
    /**
     * Top-level RelativeLayout of the layout, returned by getRoot. bind casts the passed view to
     * this type, so a root of any other class ends in ClassCastException.
     */
    private final RelativeLayout rootView;
    
    public final TextView artist;
    /**
     * Can be null, as can coverLayout, headerMore and sort, because bind stores these lookups
     * unchecked; test before calling methods on them.
     */
    public final LinearLayout artistLayout;
    public final ImageView background;
    public final ImageView backgroundImg;
    public final RelativeLayout coverLayout;
    public final TextView date;
    public final TextView genreTitle;
    /**
     * Typed as a plain View, so any view class placed under the header ID satisfies bind.
     */
    public final View header;
    public final ImageView headerMore;
    public final TextView headerTitle;
    /**
     * bind assigns the icon lookup to this type, so a plain ImageView under that ID fails with
     * ClassCastException rather than the missing-view error.
     */
    public final RoundedImageView icon;
    public final LinearLayout playAddLayout;
    public final LinearLayout playAll;
    public final LinearLayout shufflePlayAll;
    public final ImageView sort;
    public final TextView subtitle;
    
    /**
     * Private, so instances come only from bind, which has already null-checked every required
     * reference.
     */
    private FragmentSubHeaderBinding(RelativeLayout rootView, TextView artist,
                                     LinearLayout artistLayout, ImageView background,
                                     ImageView backgroundImg, RelativeLayout coverLayout,
                                     TextView date, TextView genreTitle, View header,
                                     ImageView headerMore, TextView headerTitle, RoundedImageView icon,
                                     LinearLayout playAddLayout, LinearLayout playAll,
                                     LinearLayout shufflePlayAll, ImageView sort, TextView subtitle) {
        this.rootView = rootView;
        this.artist = artist;
        this.artistLayout = artistLayout;
        this.background = background;
        this.backgroundImg = backgroundImg;
        this.coverLayout = coverLayout;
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
    public static FragmentSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // rather than the parent. Passing parent still lets the root's layout attributes be
        // resolved against it; the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_sub_header, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException after
            // the layout has been inflated.
            parent.addView(root);
        }
        // bind is the one place that resolves child views, so both inflate paths and callers
        // holding an already inflated view get identical checks.
        return bind(root);
    }
    
    @NonNull
    public static FragmentSubHeaderBinding bind(@NonNull View rootView) {
        // id holds the last required view looked up, reported if it is missing.
        // artistLayout, coverLayout, headerMore and sort are optional and may be null.
        int id;
        // Labeled block. Each failed required lookup breaks out to the throw below with id still
        // naming the missing view. Finishing all lookups returns from inside the block, so the
        // throw is reached only on failure.
        missingId:
        {
            id = R.id.artist;
            TextView artist = rootView.findViewById(id);
            if (artist == null) {
                break missingId;
            }
            
            id = R.id.artist_layout;
            LinearLayout artistLayout = rootView.findViewById(id);
            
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
            
            id = R.id.coverLayout;
            RelativeLayout coverLayout = rootView.findViewById(id);
            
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
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            
            id = R.id.header_more;
            ImageView headerMore = rootView.findViewById(id);
            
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
            
            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            
            // The root cast happens only after every lookup, so a root of the wrong class surfaces
            // as ClassCastException, not as a missing-view error.
            return new FragmentSubHeaderBinding((RelativeLayout) rootView, artist, artistLayout,
                    background, backgroundImg, coverLayout, date, genreTitle, header, headerMore,
                    headerTitle, icon, playAddLayout, playAll, shufflePlayAll, sort, subtitle);
        }
        // Example: if the date child is absent, id is R.id.date when the block breaks.
        // getResourceName turns it into the package:id/date form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
