/*
 * Binds a small layout made of a RelativeLayout root holding a mqaIcon container and a mqaMode
 * image. inflate creates the tree, and bind resolves both views by id, throwing a
 * NullPointerException with the resource name of the first one that is missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class LayoutMqaIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mqaIcon;

  @NonNull
  public final ImageView mqaMode;

  /**
   * Private so that only bind, after its null checks, can create an instance; the fields therefore
   * never hold null.
   */
  private LayoutMqaIconBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout mqaIcon,
      @NonNull ImageView mqaMode) {
    this.rootView = rootView;
    this.mqaIcon = mqaIcon;
    this.mqaMode = mqaMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMqaIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMqaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mqa_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMqaIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // mqa_icon is checked before mqa_mode, so a layout missing both reports mqa_icon.
    missingId: {
      id = R.id.mqa_icon;
      LinearLayout mqaIcon = (LinearLayout) rootView.findViewById(id);
      if (mqaIcon == null) {
        break missingId;
      }

      id = R.id.mqa_mode;
      ImageView mqaMode = (ImageView) rootView.findViewById(id);
      if (mqaMode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; getRoot returns it under that type.
      return new LayoutMqaIconBinding((RelativeLayout) rootView, mqaIcon, mqaMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
