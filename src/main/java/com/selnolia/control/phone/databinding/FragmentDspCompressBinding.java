/*
 * Binds the fragment_dsp_compress layout to typed, non-null references: four RepeatButton widgets,
 * a LineChart, a RecyclerView, two TextViews, an inner LinearLayout and a nested title binding.
 * The inflate overloads build the tree and hand its root to bind. bind checks each view in order
 * of ID name and returns the holder, or throws a NullPointerException naming the first ID it could
 * not find. Once constructed, the object does nothing beyond exposing these references.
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

public final class FragmentDspCompressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RepeatButton attackTimeDown;

  @NonNull
  public final RepeatButton attackTimeUp;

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
   * This is an IncludeDspTitleBinding, a different nested binding class from the help-title
   * include used by the main DSP screen.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvAttackTime;

  @NonNull
  public final TextView tvReleaseTime;

  /**
   * Four parameters share the RepeatButton type and two share TextView, so only the argument order
   * in bind keeps each reference on its right field. Swapping two of them still compiles.
   */
  private FragmentDspCompressBinding(@NonNull LinearLayout rootView,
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
  public static FragmentDspCompressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated tree detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind expects. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dsp_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspCompressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // Lookups run in order of ID name, and only one missing ID is ever reported. For example, if
    // both chart and tv_release_time are absent, the exception names chart.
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
      // The nested binding is built as soon as its view is found, before tv_attack_time and
      // tv_release_time are checked. Anything thrown by the nested bind therefore propagates ahead
      // of those two checks.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentDspCompressBinding((LinearLayout) rootView, attackTimeDown, attackTimeUp,
          chart, releaseTimeDown, releaseTimeUp, srlCompress, timeControlLayout,
          binding_titleLayout, tvAttackTime, tvReleaseTime);
    }
    // id still holds the failed lookup, so a missing release_time_up gives a message ending in
    // id/release_time_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
