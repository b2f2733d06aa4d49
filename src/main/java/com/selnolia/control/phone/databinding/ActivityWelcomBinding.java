/*
 * Gives typed access to the five views of the activity_welcom layout, which sit under a
 * RelativeLayout root. inflate inflates the layout and passes its root to bind. bind looks up img,
 * img_logo, logo, skip and version in that order and builds the holder only when all five are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView version;

  private ActivityWelcomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgLogo, @NonNull LinearLayout logo, @NonNull TextView skip,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.img = img;
    this.imgLogo = imgLogo;
    this.logo = logo;
    this.skip = skip;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params, while attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id set to the id just tried; for example, if img is present
    // but img_logo is not, the message names img_logo.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityWelcomBinding((RelativeLayout) rootView, img, imgLogo, logo, skip,
          version);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
