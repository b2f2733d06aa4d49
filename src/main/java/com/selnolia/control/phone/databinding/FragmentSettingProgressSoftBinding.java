/*
 * Binds the fragment_setting_progress_soft layout to nine typed views, from the min, max and
 * number text views and the seek bar to the title row's back image, switch and text. inflate
 * inflates the layout and delegates to bind. bind checks the ids one at a time and stops at the
 * first that is absent. A successful call returns a binding whose fields all refer to views inside
 * the returned root.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentSettingProgressSoftBinding implements ViewBinding {
  /**
   * The same view object bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Typed as the platform android.widget.Switch, so the view under R.id.title_switch must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch titleSwitch;

  @NonNull
  public final TextView titleText;

  private FragmentSettingProgressSoftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxTv, @NonNull TextView minTv, @NonNull TextView numberTv,
      @NonNull SeekBar seek, @NonNull RelativeLayout seekLayout, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull Switch titleSwitch,
      @NonNull TextView titleText) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingProgressSoftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingProgressSoftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; with false,
    // the root is returned detached.
    View root = inflater.inflate(R.layout.fragment_setting_progress_soft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingProgressSoftBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its id.
    int id;
    // Ids are checked in the order written, so only the first absent one is reported. For example,
    // if both min_tv and title_text are missing, the message names min_tv.
    missingId: {
      id = R.id.max_tv;
      TextView maxTv = rootView.findViewById(id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = rootView.findViewById(id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      RelativeLayout seekLayout = rootView.findViewById(id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_switch;
      Switch titleSwitch = rootView.findViewById(id);
      if (titleSwitch == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the cast needs the layout root
      // to be a ConstraintLayout.
      return new FragmentSettingProgressSoftBinding((ConstraintLayout) rootView, maxTv, minTv,
          numberTv, seek, seekLayout, titleBack, titleLayout, titleSwitch, titleText);
    }
    // id is overwritten before each lookup and never after a failed one, so it names exactly the
    // view whose check broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
