/*
 * Binds the include_dsp_title layout, a RelativeLayout header with help, info, reset, reset_eq and
 * back images plus title and subtitle text. bind looks the seven children up by id in declaration
 * order and throws, naming the first missing one, so a successful binding holds every reference
 * non-null. The titleLayout field is the root itself, and both inflate methods funnel through
 * bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeDspTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final ImageView resetEq;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Points at the same RelativeLayout as rootView; no child lookup is made for it.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private IncludeDspTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView help,
      @NonNull ImageView info, @NonNull ImageView reset, @NonNull ImageView resetEq,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.help = help;
    this.info = info;
    this.reset = reset;
    this.resetEq = resetEq;
    this.subtitle = subtitle;
    this.title = title;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDspTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDspTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.include_dsp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDspTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // Order of checks is help, info, reset, reset_eq, subtitle, title, title_back; only the first
    // absent id is reported, even if later ones are missing too.
    missingId: {
      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.reset_eq;
      ImageView resetEq = rootView.findViewById(id);
      if (resetEq == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be missing; a root of another type throws
      // ClassCastException here.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new IncludeDspTitleBinding((RelativeLayout) rootView, help, info, reset, resetEq,
          subtitle, title, titleBack, titleLayout);
    }
    // For example, a layout lacking only reset_eq passes the first three checks and reports
    // reset_eq's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
