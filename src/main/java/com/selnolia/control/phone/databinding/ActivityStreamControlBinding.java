/*
 * Gives typed access to the views of the activity_stream_control layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and delegate to bind. bind looks up the
 * background image, the scroll container and the switch in that order and throws on the first that
 * is missing. Only a complete set reaches the private constructor.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityStreamControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final NestedScrollView list;

  @NonNull
  public final SwitchCompat stSwitch;

  private ActivityStreamControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull NestedScrollView list,
      @NonNull SwitchCompat stSwitch) {
    this.rootView = rootView;
    this.background = background;
    this.list = list;
    this.stSwitch = stSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_stream_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.list;
      NestedScrollView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // If both list and st_switch are absent, the earlier list lookup breaks out first, so only
      // list is named in the error.
      id = R.id.st_switch;
      SwitchCompat stSwitch = rootView.findViewById(id);
      if (stSwitch == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout or a subclass; anything else
      // throws ClassCastException.
      return new ActivityStreamControlBinding((RelativeLayout) rootView, background, list,
          stSwitch);
    }
    // The message carries the resource name of whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
