/*
 * Gives typed access to the ten required views of the activity_dsp_compress layout: four
 * RepeatButton controls, a LineChart, a RecyclerView, a LinearLayout, two TextViews and a title
 * include. inflate creates the layout and hands its root to bind. bind resolves the views in turn
 * and stops at the first absent one. The private constructor is reached only when all were found,
 * so each public field of a built binding is non-null.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

public final class ActivityDspCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project type from the dsp view package. bind assigns the findViewById result to it, so a
   * view of another class under attack_time_down fails with ClassCastException rather than being
   * skipped.
   */
  @NonNull
  public final RepeatButton attackTimeDown;

  @NonNull
  public final RepeatButton attackTimeUp;

  /**
   * Chart from the MPAndroidChart library, found under the ID chart.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final RepeatButton releaseTimeDown;

  @NonNull
  public final RepeatButton releaseTimeUp;

  @NonNull
  public final RecyclerView srlCompress;

  @NonNull
  public final LinearLayout timeControlLayout;

  /**
   * Bound from the view under title_layout. activity_dsp uses the same ID with
   * IncludeDspHelpTitleBinding instead.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvAttackTime;

  @NonNull
  public final TextView tvReleaseTime;

  private ActivityDspCompressBinding(@NonNull LinearLayout rootView,
      @NonNull RepeatButton attackTimeDown, @NonNull RepeatButton attackTimeUp,
      @NonNull LineChart chart, @NonNull RepeatButton releaseTimeDown,
      @NonNull RepeatButton releaseTimeUp, @NonNull RecyclerView srlCompress,
      @NonNull LinearLayout timeControlLayout, @NonNull IncludeDspTitleBinding titleLayout,
      @NonNull TextView tvAttackTime, @NonNull TextView tvReleaseTime) {
    this.rootView = rootView;
    this.attackTimeDown = attackTimeDown;
    this.attackTimeUp = attackTimeUp;
    this.chart = chart;
    this.releaseTimeDown = releaseTimeDown;
    this.releaseTimeUp = releaseTimeUp;
    this.srlCompress = srlCompress;
    this.timeControlLayout = timeControlLayout;
    this.titleLayout = titleLayout;
    this.tvAttackTime = tvAttackTime;
    this.tvReleaseTime = tvReleaseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get its layout params and returns the layout root itself.
    // The root is then added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dsp_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspCompressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Checks run in ascending order of ID name, so when several views are absent, the one that
    // sorts first is reported. For example, if attack_time_up and tv_release_time are both
    // missing, only attack_time_up appears in the message and tv_release_time is never looked up.
    missingId: {
      id = R.id.attack_time_down;
      RepeatButton attackTimeDown = rootView.findViewById(id);
      if (attackTimeDown == null) {
        break missingId;
      }

      id = R.id.attack_time_up;
      RepeatButton attackTimeUp = rootView.findViewById(id);
      if (attackTimeUp == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.release_time_down;
      RepeatButton releaseTimeDown = rootView.findViewById(id);
      if (releaseTimeDown == null) {
        break missingId;
      }

      id = R.id.release_time_up;
      RepeatButton releaseTimeUp = rootView.findViewById(id);
      if (releaseTimeUp == null) {
        break missingId;
      }

      id = R.id.srl_compress;
      RecyclerView srlCompress = rootView.findViewById(id);
      if (srlCompress == null) {
        break missingId;
      }

      id = R.id.time_control_layout;
      LinearLayout timeControlLayout = rootView.findViewById(id);
      if (timeControlLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include is looked up as a plain View and wrapped by IncludeDspTitleBinding.bind before
      // the later lookups run.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_attack_time;
      TextView tvAttackTime = rootView.findViewById(id);
      if (tvAttackTime == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      return new ActivityDspCompressBinding((LinearLayout) rootView, attackTimeDown, attackTimeUp,
          chart, releaseTimeDown, releaseTimeUp, srlCompress, timeControlLayout,
          binding_titleLayout, tvAttackTime, tvReleaseTime);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
