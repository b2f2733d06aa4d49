/*
 * Binds the include_dsp_config_title layout, a RelativeLayout root holding a Switch and a title
 * TextView. The inflate methods inflate the layout and pass the root to bind. bind looks both
 * children up by id and throws if either is absent, so every instance holds non-null references.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeDspConfigTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch stEnable;

  @NonNull
  public final TextView title;

  private IncludeDspConfigTitleBinding(@NonNull RelativeLayout rootView, @NonNull Switch stEnable,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.stEnable = stEnable;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDspConfigTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDspConfigTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; addView below attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_dsp_config_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDspConfigTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // The lookups run in order, st_enable then title; the first null lookup leaves the block early
    // and skips the constructor.
    missingId: {
      id = R.id.st_enable;
      Switch stEnable = rootView.findViewById(id);
      if (stEnable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new IncludeDspConfigTitleBinding((RelativeLayout) rootView, stEnable, title);
    }
    // Turns the id of the first missing view into its resource name for the message; if the switch
    // was found but not the title, the title's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
