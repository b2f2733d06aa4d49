/*
 * Holds typed references to the views of the activity_dsp_lhpf layout so callers can use them
 * without their own lookups. A caller gets an instance from inflate, which builds the view tree
 * and passes it to bind, or calls bind directly on a tree it already has. bind looks up each
 * required id in turn, wraps the title section in its own binding, and hands everything to the
 * private constructor. If any lookup fails, no instance is built and a NullPointerException names
 * the id that was not found.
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

public final class ActivityDspLhpfBinding implements ViewBinding {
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
   * A nested binding rather than a view: bind builds it with IncludeDspTitleBinding.bind from the
   * view whose id is title_layout.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvHpf;

  @NonNull
  public final TextView tvLpf;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private ActivityDspLhpfBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartLhpf,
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
  public static ActivityDspLhpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspLhpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent still supplies the root's layout
    // params, while attaching here would make the inflater return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_dsp_lhpf, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspLhpfBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a failed lookup leaves the block, the code below
    // can name exactly that id.
    int id;
    // Each break leaves this block at the first missing view and skips the constructor; lookups
    // run in the order written, so if several views are missing only the earliest is reported.
    missingId: {
      id = R.id.chart_lhpf;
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view was found above, and its own binding class is built from it here.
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

      // The cast requires the layout root to be a LinearLayout; a tree with a different root type
      // fails here with a ClassCastException.
      return new ActivityDspLhpfBinding((LinearLayout) rootView, chartLhpf, hpfDown, hpfSeekBar,
          hpfUp, lpfDown, lpfSeekBar, lpfUp, stHpf, stLpf, timeControlLayout, binding_titleLayout,
          tvHpf, tvLpf);
    }
    // Example: if hpf_SeekBar is absent, id still holds R.id.hpf_SeekBar, getResourceName returns
    // its full name in package:id/hpf_SeekBar form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
