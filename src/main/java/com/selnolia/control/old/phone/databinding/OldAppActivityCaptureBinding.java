/*
 * Binds layout old_app_activity_capture, a LinearLayout root holding an ImageView, a SurfaceView
 * and a ViewfinderView, to one object with a final field for each. Either inflate overload creates
 * the tree and hands it to bind. bind checks all three ids before calling the private constructor
 * and otherwise throws, so callers never get a half-filled binding.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;

public final class OldAppActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final SurfaceView sfCapture;

  @NonNull
  public final ViewfinderView vfv;

  private OldAppActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull SurfaceView sfCapture, @NonNull ViewfinderView vfv) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.sfCapture = sfCapture;
    this.vfv = vfv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, and attaching is left to the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.sf_capture;
      SurfaceView sfCapture = rootView.findViewById(id);
      if (sfCapture == null) {
        break missingId;
      }

      id = R.id.vfv;
      // findViewById is generic, so a view with this id that is not a ViewfinderView fails here
      // with ClassCastException rather than through the missing-view path.
      ViewfinderView vfv = rootView.findViewById(id);
      if (vfv == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all lookups, so a different root class throws
      // ClassCastException only once the three children are found.
      return new OldAppActivityCaptureBinding((LinearLayout) rootView, btBack, sfCapture, vfv);
    }
    // For example, when vfv is absent, id still equals R.id.vfv and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
