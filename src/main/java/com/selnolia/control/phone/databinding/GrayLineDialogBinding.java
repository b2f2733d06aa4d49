/*
 * Wraps the gray_line_dialog layout, whose root is a RelativeLayout with no child views
 * referenced. The binding only checks and exposes that root through getRoot.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class GrayLineDialogBinding implements ViewBinding {
    
    private final RelativeLayout rootView;
    
    private GrayLineDialogBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GrayLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GrayLineDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root; parent, when given, only supplies
        // layout parameters until the addView below.
        View root = inflater.inflate(R.layout.gray_line_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GrayLineDialogBinding bind(@NonNull View rootView) {
        // Rejects null with a message naming rootView. The cast below then throws
        // ClassCastException if the root is not a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new GrayLineDialogBinding((RelativeLayout) rootView);
    }
}
