/*
 * Holds typed references to the fragment_system_setting layout. Its root is a FrameLayout holding
 * a title bar, a RecyclerView and an inner FrameLayout container. Inflate passes the new root to
 * bind. bind requires all six children, throws naming the first absent one, and otherwise builds
 * the binding, so no field of a returned instance is null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSystemSettingBinding implements ViewBinding {
    
    /**
     * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of another class
     * throws ClassCastException.
     */
    private final FrameLayout rootView;
    
    /**
     * Typed as a plain View, so any view class under the background ID passes bind.
     */
    public final View background;
    /**
     * Any view found under fragment_container_inner must be a FrameLayout, or the assignment in
     * bind throws ClassCastException.
     */
    public final FrameLayout fragmentContainerInner;
    public final RecyclerView systemSettingRl;
    public final ImageView titleBack;
    public final RelativeLayout titleLayout;
    public final TextView titleText;
    
    private FragmentSystemSettingBinding(FrameLayout rootView, View background,
                                         FrameLayout fragmentContainerInner, RecyclerView systemSettingRl,
                                         ImageView titleBack, RelativeLayout titleLayout, TextView titleText) {
        this.rootView = rootView;
        this.background = background;
        this.fragmentContainerInner = fragmentContainerInner;
        this.systemSettingRl = systemSettingRl;
        this.titleBack = titleBack;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the call returns the layout root; parent only provides layout
        // parameters until it is added below.
        View root = inflater.inflate(R.layout.fragment_system_setting, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentSystemSettingBinding bind(@NonNull View rootView) {
        // id holds the last required view looked up, reported if it is missing.
        int id;
        // Each missing required child breaks out of this block with id naming it. All six found
        // means the return inside the block runs and the throw is skipped.
        missingId:
        {
            id = R.id.background;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }
            
            id = R.id.fragment_container_inner;
            FrameLayout fragmentContainerInner = rootView.findViewById(id);
            if (fragmentContainerInner == null) {
                break missingId;
            }
            
            id = R.id.system_setting_rl;
            RecyclerView systemSettingRl = rootView.findViewById(id);
            if (systemSettingRl == null) {
                break missingId;
            }
            
            id = R.id.title_back;
            ImageView titleBack = rootView.findViewById(id);
            if (titleBack == null) {
                break missingId;
            }
            
            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            
            // Reached only after all six lookups succeed; the root cast comes last.
            return new FragmentSystemSettingBinding((FrameLayout) rootView, background,
                    fragmentContainerInner, systemSettingRl, titleBack, titleLayout, titleText);
        }
        // Example: with no title_text view, id equals R.id.title_text and the message ends with
        // its package:id/title_text name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
