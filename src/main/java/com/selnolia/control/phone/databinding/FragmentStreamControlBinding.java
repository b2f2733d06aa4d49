/*
 * Binds the fragment_stream_control layout: a background image and a switch inside a
 * RelativeLayout root. inflate builds the tree and calls bind. bind finds both views by id and
 * throws, naming the missing id, if either is absent.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentStreamControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A platform android.widget.Switch; the view under R.id.st_switch must be of that type.
   */
  @NonNull
  public final Switch stSwitch;

  private FragmentStreamControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull Switch stSwitch) {
    this.rootView = rootView;
    this.background = background;
    this.stSwitch = stSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stream_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamControlBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      // Checked before st_switch, so a layout lacking both reports background.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.st_switch;
      Switch stSwitch = rootView.findViewById(id);
      if (stSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentStreamControlBinding((RelativeLayout) rootView, background, stSwitch);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
