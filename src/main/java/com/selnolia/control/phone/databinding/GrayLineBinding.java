/*
 * Wraps the gray_line layout, whose root is a RelativeLayout. No child views are looked up, so the
 * binding exposes only that root through getRoot.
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

public final class GrayLineBinding implements ViewBinding {
    
    private final RelativeLayout rootView;
    
    private GrayLineBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GrayLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GrayLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root itself is returned; with attachToParent true a null
        // parent throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.gray_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GrayLineBinding bind(@NonNull View rootView) {
        // A null argument fails here with a message naming rootView. A non-RelativeLayout root
        // then fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new GrayLineBinding((RelativeLayout) rootView);
    }
}
