/*
 * Binds the fragment_setting_progress layout to typed fields. inflate creates the views and hands
 * the root to bind, which looks up seven ids in a fixed order and builds one immutable binding.
 * The included title layout is wrapped in its own IncludeTitleBinding, so callers reach its views
 * through inTitleLayout, not through this class. All fields are non-null once construction
 * succeeds.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSettingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the included view, not the view itself; its root is the view found
   * under R.id.in_title_layout.
   */
  @NonNull
  public final IncludeTitleBinding inTitleLayout;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final ImageView xuanniu;

  @NonNull
  public final RelativeLayout xuanniuLayout;

  private FragmentSettingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding inTitleLayout, @NonNull TextView percent,
      @NonNull ImageView screen, @NonNull RelativeLayout screenLayout, @NonNull SeekBar seek,
      @NonNull ImageView xuanniu, @NonNull RelativeLayout xuanniuLayout) {
    this.rootView = rootView;
    this.inTitleLayout = inTitleLayout;
    this.percent = percent;
    this.screen = screen;
    this.screenLayout = screenLayout;
    this.seek = seek;
    this.xuanniu = xuanniu;
    this.xuanniuLayout = xuanniuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached to it afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingProgressBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    missingId: {
      // Runs first, so a missing include is reported before any of the plain views are checked.
      id = R.id.in_title_layout;
      View inTitleLayout = rootView.findViewById(id);
      if (inTitleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeTitleBinding.bind never receives a null view
      // from this method.
      IncludeTitleBinding binding_inTitleLayout = IncludeTitleBinding.bind(inTitleLayout);

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.screenLayout;
      RelativeLayout screenLayout = rootView.findViewById(id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.xuanniu;
      ImageView xuanniu = rootView.findViewById(id);
      if (xuanniu == null) {
        break missingId;
      }

      id = R.id.xuanniuLayout;
      RelativeLayout xuanniuLayout = rootView.findViewById(id);
      if (xuanniuLayout == null) {
        break missingId;
      }

      // All lookups are done against rootView, so every view is a descendant of it, or rootView
      // itself; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentSettingProgressBinding((ConstraintLayout) rootView,
          binding_inTitleLayout, percent, screen, screenLayout, seek, xuanniu, xuanniuLayout);
    }
    // getResourceName gives the full name of the id that was not found, such as one ending in
    // id/seek when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
