/*
 * Holds typed references to the views of the fragment_surface layout. These include a decoder
 * SurfaceView, a close button, a volume panel with a VerticalSeekBar, and back and navigation
 * buttons that may be absent. Inflate builds the layout and hands its root to bind. bind resolves
 * children by ID in order, throws naming the first required one that is absent, and otherwise
 * constructs the binding. The root view is kept twice: as root for getRoot and as the public
 * rootView field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.remotescreen.view.VerticalSeekBar;

public final class FragmentSurfaceBinding implements ViewBinding {
    
    /**
     * Returned by getRoot; bind sets it to the same object as the public rootView field.
     */
    private final RelativeLayout root;
    
    public final ImageButton close;
    public final SurfaceView decoderSurface;
    public final ImageButton ibBack;
    public final ImageView ivBack;
    public final LinearLayout llVolume;
    public final ImageButton navHome;
    public final LinearLayout navLayout;
    public final ImageButton navNext;
    public final ImageButton navPlay;
    public final ImageButton navPrevious;
    public final RelativeLayout rlSurfaceContent;
    /**
     * Not a child lookup but the layout root itself, cast in bind, so it is never null in a built
     * instance.
     */
    public final RelativeLayout rootView;
    public final TextView tvVolum;
    public final ImageView volumeDown;
    public final ImageView volumeIcon;
    /**
     * bind assigns the volume_seek view to this type, so the layout must declare a VerticalSeekBar
     * or a subclass there, or ClassCastException follows.
     */
    public final VerticalSeekBar volumeSeek;
    public final ImageView volumeUp;
    
    /**
     * root and rootView arrive as separate parameters, but bind passes the same root view for
     * both.
     */
    private FragmentSurfaceBinding(RelativeLayout root, ImageButton close,
                                   SurfaceView decoderSurface, ImageButton ibBack, ImageView ivBack,
                                   LinearLayout llVolume, ImageButton navHome, LinearLayout navLayout,
                                   ImageButton navNext, ImageButton navPlay, ImageButton navPrevious,
                                   RelativeLayout rlSurfaceContent, RelativeLayout rootView,
                                   TextView tvVolum, ImageView volumeDown, ImageView volumeIcon,
                                   VerticalSeekBar volumeSeek, ImageView volumeUp) {
        this.root = root;
        this.close = close;
        this.decoderSurface = decoderSurface;
        this.ibBack = ibBack;
        this.ivBack = ivBack;
        this.llVolume = llVolume;
        this.navHome = navHome;
        this.navLayout = navLayout;
        this.navNext = navNext;
        this.navPlay = navPlay;
        this.navPrevious = navPrevious;
        this.rlSurfaceContent = rlSurfaceContent;
        this.rootView = rootView;
        this.tvVolum = tvVolum;
        this.volumeDown = volumeDown;
        this.volumeIcon = volumeIcon;
        this.volumeSeek = volumeSeek;
        this.volumeUp = volumeUp;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentSurfaceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the returned view is the layout root; parent only supplies
        // layout parameters for it.
        View root = inflater.inflate(R.layout.fragment_surface, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentSurfaceBinding bind(@NonNull View rootView) {
        // id holds the last required view looked up, reported if it is missing.
        // The back and navigation views are optional and may be null.
        int id;
        // A failed required lookup breaks out to the throw with id naming that view; a full pass
        // returns from inside the block.
        missingId:
        {
            id = R.id.close;
            ImageButton close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            
            id = R.id.decoder_surface;
            SurfaceView decoderSurface = rootView.findViewById(id);
            if (decoderSurface == null) {
                break missingId;
            }
            
            // Neither back view is checked, so a layout lacking both still binds; callers must
            // test each for null.
            id = R.id.ib_back;
            ImageButton ibBack = rootView.findViewById(id);
            
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            
            id = R.id.ll_volume;
            LinearLayout llVolume = rootView.findViewById(id);
            if (llVolume == null) {
                break missingId;
            }
            
            // The five navigation lookups follow the same rule and may each be null.
            id = R.id.nav_home;
            ImageButton navHome = rootView.findViewById(id);
            
            id = R.id.nav_layout;
            LinearLayout navLayout = rootView.findViewById(id);
            
            id = R.id.nav_next;
            ImageButton navNext = rootView.findViewById(id);
            
            id = R.id.nav_play;
            ImageButton navPlay = rootView.findViewById(id);
            
            id = R.id.nav_previous;
            ImageButton navPrevious = rootView.findViewById(id);
            
            id = R.id.rl_surface_content;
            RelativeLayout rlSurfaceContent = rootView.findViewById(id);
            if (rlSurfaceContent == null) {
                break missingId;
            }
            
            // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
            // ClassCastException here even if a later required view is also missing.
            RelativeLayout rootView_ = (RelativeLayout) rootView;
            
            id = R.id.tv_volum;
            TextView tvVolum = rootView.findViewById(id);
            if (tvVolum == null) {
                break missingId;
            }
            
            id = R.id.volume_down;
            ImageView volumeDown = rootView.findViewById(id);
            if (volumeDown == null) {
                break missingId;
            }
            
            id = R.id.volume_icon;
            ImageView volumeIcon = rootView.findViewById(id);
            if (volumeIcon == null) {
                break missingId;
            }
            
            id = R.id.volume_seek;
            VerticalSeekBar volumeSeek = rootView.findViewById(id);
            if (volumeSeek == null) {
                break missingId;
            }
            
            id = R.id.volume_up;
            ImageView volumeUp = rootView.findViewById(id);
            if (volumeUp == null) {
                break missingId;
            }
            
            // Casts the same root again; by this point it has already succeeded once.
            return new FragmentSurfaceBinding((RelativeLayout) rootView, close, decoderSurface,
                    ibBack, ivBack, llVolume, navHome, navLayout, navNext, navPlay, navPrevious,
                    rlSurfaceContent, rootView_, tvVolum, volumeDown, volumeIcon, volumeSeek, volumeUp);
        }
        // Example: if volume_up is absent, id is still R.id.volume_up after the break, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
