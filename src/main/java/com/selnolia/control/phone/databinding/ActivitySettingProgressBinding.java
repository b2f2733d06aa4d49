/*
 * Gives typed access to the six required views of the activity_setting_progress layout under its
 * LinearLayout root: a TextView percent, a SeekBar seek, ImageViews screen and xuanniu, and
 * RelativeLayouts screenLayout and xuanniuLayout. Creation always runs through bind, either
 * directly on an existing tree or after an inflate overload builds the layout. bind resolves the
 * ids in field order and throws a NullPointerException naming the first id absent from the tree,
 * so every field of a returned binding refers to a view found under getRoot().
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivitySettingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private and called only from bind once each lookup has succeeded, so no field of this class is
   * ever null.
   */
  private ActivitySettingProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView percent,
      @NonNull ImageView screen, @NonNull RelativeLayout screenLayout, @NonNull SeekBar seek,
      @NonNull ImageView xuanniu, @NonNull RelativeLayout xuanniuLayout) {
    this.rootView = rootView;
    this.percent = percent;
    this.screen = screen;
    this.screenLayout = screenLayout;
    this.seek = seek;
    this.xuanniu = xuanniu;
    this.xuanniuLayout = xuanniuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    missingId: {
      id = R.id.percent;
      TextView percent = (TextView) rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screen = (ImageView) rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      // Each lookup's cast fixes the view class the layout must use; a view with this id that is
      // not a RelativeLayout makes bind throw ClassCastException rather than the missing-view
      // error.
      id = R.id.screenLayout;
      RelativeLayout screenLayout = (RelativeLayout) rootView.findViewById(id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = (SeekBar) rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.xuanniu;
      ImageView xuanniu = (ImageView) rootView.findViewById(id);
      if (xuanniu == null) {
        break missingId;
      }

      id = R.id.xuanniuLayout;
      RelativeLayout xuanniuLayout = (RelativeLayout) rootView.findViewById(id);
      if (xuanniuLayout == null) {
        break missingId;
      }

      return new ActivitySettingProgressBinding((LinearLayout) rootView, percent, screen,
          screenLayout, seek, xuanniu, xuanniuLayout);
    }
    // The message carries the resource name, for example one ending in id/seek if the SeekBar were
    // missing, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
