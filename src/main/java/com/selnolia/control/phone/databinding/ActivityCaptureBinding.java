/*
 * Binds the capture screen layout: a back ImageView, a SurfaceView and a ViewfinderView, each
 * found by id under the root. inflate builds the tree and delegates to bind. bind either returns a
 * binding with all three views set or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.qr.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * A SurfaceView's drawing surface is created and destroyed apart from the view itself, so
   * holding this reference does not mean a surface exists yet.
   */
  @NonNull
  public final SurfaceView sfCapture;

  @NonNull
  public final ViewfinderView vfv;

  private ActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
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
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // bt_back is checked first and vfv last; when several views are missing, the earliest in that
    // order is named.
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
      ViewfinderView vfv = rootView.findViewById(id);
      if (vfv == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((LinearLayout) rootView, btBack, sfCapture, vfv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
