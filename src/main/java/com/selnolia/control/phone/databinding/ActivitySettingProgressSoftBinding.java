/*
 * Binds the nine required children of the activity_setting_progress_soft layout under a
 * LinearLayout root: four TextViews, a SeekBar, two RelativeLayouts, an ImageView and a Switch.
 * The inflate overloads build the view tree and pass its root to bind, the only path to the
 * private constructor. bind checks the ids from max_tv to title_text in field order and throws a
 * NullPointerException naming the first one not found, so a returned binding never holds a null
 * view.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivitySettingProgressSoftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Switch titleSwitch;

  @NonNull
  public final TextView titleText;

  private ActivitySettingProgressSoftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull TextView numberTv,
      @NonNull SeekBar seek, @NonNull RelativeLayout seekLayout, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull Switch titleSwitch, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.numberTv = numberTv;
    this.seek = seek;
    this.seekLayout = seekLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleSwitch = titleSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingProgressSoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false stops inflate from attaching, so it returns the layout root instead of the
   * parent; the parent, if given, still provides LayoutParams for that root. addView then attaches
   * it when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySettingProgressSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_progress_soft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingProgressSoftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports its id below.
    int id;
    // Example: with max_tv and min_tv present but no view with id number_tv, the third lookup
    // returns null, the break skips the constructor call with id still equal to R.id.number_tv,
    // and the exception message names that id.
    missingId: {
      id = R.id.max_tv;
      TextView maxTv = (TextView) rootView.findViewById(id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = (TextView) rootView.findViewById(id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = (SeekBar) rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = (RelativeLayout) rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = (ImageView) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the framework android.widget.Switch or a subclass; any other class with
      // this id throws ClassCastException rather than the missing-view exception.
      id = R.id.title_switch;
      Switch titleSwitch = (Switch) rootView.findViewById(id);
      if (titleSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivitySettingProgressSoftBinding((LinearLayout) rootView, maxTv, minTv,
          numberTv, seek, seekLayout, titleBack, titleLayout, titleSwitch, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
