/*
 * Binds the include_eq_switch layout, a LinearLayout holding a left and a right voice TextView.
 * bind takes the switch layout from the root itself, then looks up the two text views and throws,
 * naming the first one absent. The inflate methods feed their freshly inflated root into bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeEqSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; getRoot and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView voiceLeft;

  @NonNull
  public final TextView voiceRight;

  private IncludeEqSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchLayout, @NonNull TextView voiceLeft,
      @NonNull TextView voiceRight) {
    this.rootView = rootView;
    this.switchLayout = switchLayout;
    this.voiceLeft = voiceLeft;
    this.voiceRight = voiceRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEqSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEqSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; addView below attaches the view, so
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_eq_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEqSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before the
      // missing-view checks run.
      LinearLayout switchLayout = (LinearLayout) rootView;

      id = R.id.voice_left;
      TextView voiceLeft = rootView.findViewById(id);
      if (voiceLeft == null) {
        break missingId;
      }

      id = R.id.voice_right;
      TextView voiceRight = rootView.findViewById(id);
      if (voiceRight == null) {
        break missingId;
      }

      return new IncludeEqSwitchBinding((LinearLayout) rootView, switchLayout, voiceLeft,
          voiceRight);
    }
    // id holds voice_left if that lookup failed, otherwise voice_right, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
