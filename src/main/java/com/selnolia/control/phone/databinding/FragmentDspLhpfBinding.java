/*
 * Wraps the view tree inflated from fragment_dsp_lhpf and exposes its thirteen children as final
 * fields: a LineChart, four RepeatButtons, two SeekBars, two Switches, two TextViews, a
 * LinearLayout and a nested title binding. Both inflate methods end in bind, which looks up every
 * child by id in a fixed order and throws as soon as one is absent. Once built, the object holds
 * only these references, so one instance stays tied to one view tree.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

public final class FragmentDspLhpfBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartLhpf;

  @NonNull
  public final RepeatButton hpfDown;

  @NonNull
  public final SeekBar hpfSeekBar;

  @NonNull
  public final RepeatButton hpfUp;

  @NonNull
  public final RepeatButton lpfDown;

  @NonNull
  public final SeekBar lpfSeekBar;

  @NonNull
  public final RepeatButton lpfUp;

  @NonNull
  public final Switch stHpf;

  @NonNull
  public final Switch stLpf;

  @NonNull
  public final LinearLayout timeControlLayout;

  /**
   * Holds a nested binding built from the included title view rather than the view itself, so the
   * title's children are reached through that binding.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvHpf;

  @NonNull
  public final TextView tvLpf;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private FragmentDspLhpfBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartLhpf,
      @NonNull RepeatButton hpfDown, @NonNull SeekBar hpfSeekBar, @NonNull RepeatButton hpfUp,
      @NonNull RepeatButton lpfDown, @NonNull SeekBar lpfSeekBar, @NonNull RepeatButton lpfUp,
      @NonNull Switch stHpf, @NonNull Switch stLpf, @NonNull LinearLayout timeControlLayout,
      @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvHpf,
      @NonNull TextView tvLpf) {
    this.rootView = rootView;
    this.chartLhpf = chartLhpf;
    this.hpfDown = hpfDown;
    this.hpfSeekBar = hpfSeekBar;
    this.hpfUp = hpfUp;
    this.lpfDown = lpfDown;
    this.lpfSeekBar = lpfSeekBar;
    this.lpfUp = lpfUp;
    this.stHpf = stHpf;
    this.stLpf = stLpf;
    this.timeControlLayout = timeControlLayout;
    this.titleLayout = titleLayout;
    this.tvHpf = tvHpf;
    this.tvLpf = tvLpf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspLhpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspLhpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_dsp_lhpf, parent, false);
    // With attachToParent true the parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspLhpfBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup it still holds the missing view's id
    // for the error below.
    int id;
    // A break skips the return and falls through to the throw; the label can share its name with
    // the String below because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.chart_lhpf;
      // Lookups run in field order and stop at the first miss, so only one missing view is ever
      // reported.
      LineChart chartLhpf = rootView.findViewById(id);
      if (chartLhpf == null) {
        break missingId;
      }

      id = R.id.hpf_down;
      RepeatButton hpfDown = rootView.findViewById(id);
      if (hpfDown == null) {
        break missingId;
      }

      id = R.id.hpf_SeekBar;
      SeekBar hpfSeekBar = rootView.findViewById(id);
      if (hpfSeekBar == null) {
        break missingId;
      }

      id = R.id.hpf_up;
      RepeatButton hpfUp = rootView.findViewById(id);
      if (hpfUp == null) {
        break missingId;
      }

      id = R.id.lpf_down;
      RepeatButton lpfDown = rootView.findViewById(id);
      if (lpfDown == null) {
        break missingId;
      }

      id = R.id.lpf_SeekBar;
      SeekBar lpfSeekBar = rootView.findViewById(id);
      if (lpfSeekBar == null) {
        break missingId;
      }

      id = R.id.lpf_up;
      RepeatButton lpfUp = rootView.findViewById(id);
      if (lpfUp == null) {
        break missingId;
      }

      id = R.id.st_hpf;
      Switch stHpf = rootView.findViewById(id);
      if (stHpf == null) {
        break missingId;
      }

      id = R.id.st_lpf;
      Switch stLpf = rootView.findViewById(id);
      if (stLpf == null) {
        break missingId;
      }

      id = R.id.time_control_layout;
      LinearLayout timeControlLayout = rootView.findViewById(id);
      if (timeControlLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The include is fetched as a plain View and passed to IncludeDspTitleBinding.bind, which
      // builds the nested binding.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_hpf;
      TextView tvHpf = rootView.findViewById(id);
      if (tvHpf == null) {
        break missingId;
      }

      id = R.id.tv_lpf;
      TextView tvLpf = rootView.findViewById(id);
      if (tvLpf == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDspLhpfBinding((LinearLayout) rootView, chartLhpf, hpfDown, hpfSeekBar,
          hpfUp, lpfDown, lpfSeekBar, lpfUp, stHpf, stLpf, timeControlLayout, binding_titleLayout,
          tvHpf, tvLpf);
    }
    // Example: if chart_lhpf is found but hpf_down is not, id holds hpf_down's id and the message
    // ends in a name of the form package:id/hpf_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
