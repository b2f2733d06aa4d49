/*
 * Holds typed references to the views of the fragment_dsp_delay layout, so callers can reach each
 * control without doing their own lookups. The layout has up and down RepeatButtons for each side,
 * the left, right and unit labels, and the container layouts. inflate builds the view tree and
 * hands its root to bind, and callers can also call bind directly on a tree they already inflated.
 * bind looks up every required child in a fixed order, then either builds the binding from all of
 * them or throws an exception naming the first ID it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

public final class FragmentDspDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RepeatButton leftDown;

  @NonNull
  public final RepeatButton leftUp;

  @NonNull
  public final RepeatButton rightDown;

  @NonNull
  public final RepeatButton rightUp;

  @NonNull
  public final LinearLayout timeControlLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LinearLayout unit;

  private FragmentDspDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepeatButton leftDown, @NonNull RepeatButton leftUp, @NonNull RepeatButton rightDown,
      @NonNull RepeatButton rightUp, @NonNull LinearLayout timeControlLayout, @NonNull TextView tip,
      @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvUnit, @NonNull LinearLayout unit) {
    this.rootView = rootView;
    this.leftDown = leftDown;
    this.leftUp = leftUp;
    this.rightDown = rightDown;
    this.rightUp = rightUp;
    this.timeControlLayout = timeControlLayout;
    this.tip = tip;
    this.titleLayout = titleLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvUnit = tvUnit;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent, while a non-null parent still supplies layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_dsp_delay, parent, false);
    // A true attachToParent with a null parent fails on the next line, because addView is called
    // on that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup; for example, if left_up is absent, leftDown is found, id
    // becomes R.id.left_up, and the message names that resource.
    missingId: {
      id = R.id.left_down;
      RepeatButton leftDown = rootView.findViewById(id);
      if (leftDown == null) {
        break missingId;
      }

      id = R.id.left_up;
      RepeatButton leftUp = rootView.findViewById(id);
      if (leftUp == null) {
        break missingId;
      }

      id = R.id.right_down;
      RepeatButton rightDown = rootView.findViewById(id);
      if (rightDown == null) {
        break missingId;
      }

      id = R.id.right_up;
      RepeatButton rightUp = rootView.findViewById(id);
      if (rightUp == null) {
        break missingId;
      }

      id = R.id.time_control_layout;
      LinearLayout timeControlLayout = rootView.findViewById(id);
      if (timeControlLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The title is looked up as a plain View because it is the root of an included layout, and
      // only a found view is passed on to IncludeDspTitleBinding.bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unit;
      LinearLayout unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentDspDelayBinding((ConstraintLayout) rootView, leftDown, leftUp, rightDown,
          rightUp, timeControlLayout, tip, binding_titleLayout, tvLeft, tvRight, tvUnit, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
