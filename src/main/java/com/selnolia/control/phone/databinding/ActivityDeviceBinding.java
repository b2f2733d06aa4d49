/*
 * Binds the activity_device layout, a RelativeLayout root with six required children, to typed
 * fields. Both inflate overloads create the root unattached, optionally add it to a parent and
 * hand it to bind. bind finds each child by id and builds the instance only once all six are
 * present; otherwise it throws.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView reScan;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView scan;

  private ActivityDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull FrameLayout content, @NonNull ImageView menu, @NonNull ImageView reScan,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView scan) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.content = content;
    this.menu = menu;
    this.reScan = reScan;
    this.rlTitle = rlTitle;
    this.scan = scan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so the inflated root and not the
    // parent becomes the binding's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, and id records the current one so the error below names
      // the first absent child. For example, it names re_scan when bt_back, content and menu exist
      // but re_scan does not.
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.re_scan;
      ImageView reScan = rootView.findViewById(id);
      if (reScan == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after all
      // lookups succeeded.
      return new ActivityDeviceBinding((RelativeLayout) rootView, btBack, content, menu, reScan,
          rlTitle, scan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
