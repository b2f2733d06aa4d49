/*
 * Wraps the gray_line_nomargin layout, exposing its root through getRoot with no child lookups.
 * The root is kept as a plain View, so a root of any view class is accepted.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class GrayLineNomarginBinding implements ViewBinding {
    
    private final View rootView;
    
    private GrayLineNomarginBinding(View rootView) {
        this.rootView = rootView;
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GrayLineNomarginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GrayLineNomarginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root; a null parent with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.gray_line_nomargin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GrayLineNomarginBinding bind(@NonNull View rootView) {
        // The only check bind makes, since no cast follows: any non-null view is wrapped as it is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new GrayLineNomarginBinding(rootView);
    }
}
