/*
 * Binds the activity_upnp_search layout, whose root is a ConstraintLayout. It holds a FrameLayout
 * named fragmentContainerInner and a RelativeLayout named playback. inflate creates the tree and
 * passes it to bind, which checks for both children in that order before constructing the binding,
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ActivityUpnpSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final RelativeLayout playback;

  private ActivityUpnpSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull RelativeLayout playback) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
    this.playback = playback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpnpSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpnpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built for parent, but the inflater does not attach, so root remains the
    // inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_upnp_search, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking to attach, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpnpSearchBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed. If fragment_container_inner is found but playback is not, id
    // equals R.id.playback at the break.
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.playback;
      RelativeLayout playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityUpnpSearchBinding((ConstraintLayout) rootView, fragmentContainerInner,
          playback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
