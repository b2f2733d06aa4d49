/*
 * Gives typed access to the views of the activity_dsp_delay layout so callers never look them up
 * by id themselves. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child and wraps the included title view in its own binding. It then returns
 * a filled instance, or throws a NullPointerException naming the first id it could not find. The
 * constructor is private and every field is final, so bind is the only way to get an instance and
 * its references never change afterwards.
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
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

public final class ActivityDspDelayBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the inflated root to that class. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Holds the binding of the included title rather than the raw included view, so the title's own
   * children are reached through this object.
   */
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

  private ActivityDspDelayBinding(@NonNull LinearLayout rootView, @NonNull RepeatButton leftDown,
      @NonNull RepeatButton leftUp, @NonNull RepeatButton rightDown, @NonNull RepeatButton rightUp,
      @NonNull LinearLayout timeControlLayout, @NonNull TextView tip,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the root can get layout
    // parameters suited to that parent while attaching stays under this method's control. A caller
    // passing true must also pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dsp_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspDelayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // the first missing id behind. For example, if right_down is absent, id still holds
    // R.id.right_down and the lookups after it never run.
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title is bound as soon as its view is found, before the remaining lookups.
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

      // The cast requires the layout's top-level view to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new ActivityDspDelayBinding((LinearLayout) rootView, leftDown, leftUp, rightDown,
          rightUp, timeControlLayout, tip, binding_titleLayout, tvLeft, tvRight, tvUnit, unit);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
