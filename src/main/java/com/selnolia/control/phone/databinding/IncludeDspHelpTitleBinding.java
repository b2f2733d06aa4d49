/*
 * Binds the include_dsp_help_title layout, a RelativeLayout header with help, info, reset and back
 * images plus title and subtitle text. bind resolves the six children by id in a fixed order and
 * throws on the first one that is absent. The header layout field is not looked up but is the root
 * itself. Both inflate methods hand the inflated root to bind, so both entry points apply the same
 * checks.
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

public final class IncludeDspHelpTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private IncludeDspHelpTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView help,
      @NonNull ImageView info, @NonNull ImageView reset, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.help = help;
    this.info = info;
    this.reset = reset;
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
  public static IncludeDspHelpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDspHelpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, when given, only supplies layout parameters; a
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_dsp_help_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDspHelpTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    // Lookups run help, info, reset, subtitle, title, title_back; findViewById also matches the
    // root itself, and a missing view breaks out before the constructor runs.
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

      // Reuses the root instead of a lookup, so a root that is not a RelativeLayout fails here
      // with ClassCastException rather than the missing-view error.
      RelativeLayout titleLayout = (RelativeLayout) rootView;

      return new IncludeDspHelpTitleBinding((RelativeLayout) rootView, help, info, reset, subtitle,
          title, titleBack, titleLayout);
    }
    // Only reached after a break; if help and info were found but reset was not, id still holds
    // reset and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
