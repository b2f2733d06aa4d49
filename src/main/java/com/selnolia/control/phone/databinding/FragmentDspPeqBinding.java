/*
 * Gives typed access to the twenty-five child views of the fragment_dsp_peq layout: a
 * CustomLineChart, eight RepeatButtons, three SeekBars, seven TextViews, three LinearLayouts, an
 * ImageView, a SnapRecyclerView and a nested title binding. inflate delegates to bind, which
 * checks every child in a fixed order before the private constructor runs, so none of the found
 * views handed to it is null. Callers get one object per inflated tree and read the views through
 * its public final fields.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.dsp.view.CustomLineChart;
import com.selnolia.control.phone.module.dsp.view.RepeatButton;

import org.garrotec.widget.old.SnapRecyclerView;

public final class FragmentDspPeqBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomLineChart, so the chart element must be that class or a subclass, or the
   * generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLineChart chart;

  @NonNull
  public final RepeatButton dspGDown;

  @NonNull
  public final SeekBar dspGSeekBar;

  @NonNull
  public final RepeatButton dspGUp;

  @NonNull
  public final RepeatButton fcDown;

  @NonNull
  public final LinearLayout fcLayout;

  @NonNull
  public final TextView fcLine;

  @NonNull
  public final RepeatButton fcUp;

  @NonNull
  public final SeekBar gSeekBar;

  @NonNull
  public final RepeatButton gainDown;

  @NonNull
  public final RepeatButton gainUp;

  @NonNull
  public final LinearLayout llFcType;

  @NonNull
  public final RepeatButton qDown;

  @NonNull
  public final SeekBar qSeekBar;

  @NonNull
  public final RepeatButton qUp;

  @NonNull
  public final SnapRecyclerView srvFrList;

  @NonNull
  public final LinearLayout timeControlLayout;

  @NonNull
  public final ImageView tips;

  /**
   * A nested binding, not a view: bind wraps the include found under title_layout.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvFc;

  @NonNull
  public final TextView tvFcType;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvGainEq;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only bind calls this, passing arguments in field order; swapping two same-typed arguments,
   * such as two SeekBars, would still compile but wire the wrong views.
   */
  private FragmentDspPeqBinding(@NonNull LinearLayout rootView, @NonNull CustomLineChart chart,
      @NonNull RepeatButton dspGDown, @NonNull SeekBar dspGSeekBar, @NonNull RepeatButton dspGUp,
      @NonNull RepeatButton fcDown, @NonNull LinearLayout fcLayout, @NonNull TextView fcLine,
      @NonNull RepeatButton fcUp, @NonNull SeekBar gSeekBar, @NonNull RepeatButton gainDown,
      @NonNull RepeatButton gainUp, @NonNull LinearLayout llFcType, @NonNull RepeatButton qDown,
      @NonNull SeekBar qSeekBar, @NonNull RepeatButton qUp,
      @NonNull SnapRecyclerView srvFrList, @NonNull LinearLayout timeControlLayout,
      @NonNull ImageView tips, @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvFc,
      @NonNull TextView tvFcType, @NonNull TextView tvG, @NonNull TextView tvGainEq,
      @NonNull TextView tvQ, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.chart = chart;
    this.dspGDown = dspGDown;
    this.dspGSeekBar = dspGSeekBar;
    this.dspGUp = dspGUp;
    this.fcDown = fcDown;
    this.fcLayout = fcLayout;
    this.fcLine = fcLine;
    this.fcUp = fcUp;
    this.gSeekBar = gSeekBar;
    this.gainDown = gainDown;
    this.gainUp = gainUp;
    this.llFcType = llFcType;
    this.qDown = qDown;
    this.qSeekBar = qSeekBar;
    this.qUp = qUp;
    this.srvFrList = srvFrList;
    this.timeControlLayout = timeControlLayout;
    this.tips = tips;
    this.titleLayout = titleLayout;
    this.tvFc = tvFc;
    this.tvFcType = tvFcType;
    this.tvG = tvG;
    this.tvGainEq = tvGainEq;
    this.tvQ = tvQ;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspPeqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspPeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; a given parent still sets the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_dsp_peq, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspPeqBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name whichever id failed.
    int id;
    // Breaking out of this block is the only way to reach the throw; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.chart;
      // The twenty-five lookups run in field order and stop at the first one that returns null.
      CustomLineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.dsp_g_down;
      RepeatButton dspGDown = rootView.findViewById(id);
      if (dspGDown == null) {
        break missingId;
      }

      id = R.id.dsp_g_SeekBar;
      SeekBar dspGSeekBar = rootView.findViewById(id);
      if (dspGSeekBar == null) {
        break missingId;
      }

      id = R.id.dsp_g_up;
      RepeatButton dspGUp = rootView.findViewById(id);
      if (dspGUp == null) {
        break missingId;
      }

      id = R.id.fc_down;
      RepeatButton fcDown = rootView.findViewById(id);
      if (fcDown == null) {
        break missingId;
      }

      id = R.id.fc_layout;
      LinearLayout fcLayout = rootView.findViewById(id);
      if (fcLayout == null) {
        break missingId;
      }

      id = R.id.fc_line;
      TextView fcLine = rootView.findViewById(id);
      if (fcLine == null) {
        break missingId;
      }

      id = R.id.fc_up;
      RepeatButton fcUp = rootView.findViewById(id);
      if (fcUp == null) {
        break missingId;
      }

      id = R.id.g_SeekBar;
      SeekBar gSeekBar = rootView.findViewById(id);
      if (gSeekBar == null) {
        break missingId;
      }

      id = R.id.gain_down;
      RepeatButton gainDown = rootView.findViewById(id);
      if (gainDown == null) {
        break missingId;
      }

      id = R.id.gain_up;
      RepeatButton gainUp = rootView.findViewById(id);
      if (gainUp == null) {
        break missingId;
      }

      id = R.id.ll_fc_type;
      LinearLayout llFcType = rootView.findViewById(id);
      if (llFcType == null) {
        break missingId;
      }

      id = R.id.q_down;
      RepeatButton qDown = rootView.findViewById(id);
      if (qDown == null) {
        break missingId;
      }

      id = R.id.q_SeekBar;
      SeekBar qSeekBar = rootView.findViewById(id);
      if (qSeekBar == null) {
        break missingId;
      }

      id = R.id.q_up;
      RepeatButton qUp = rootView.findViewById(id);
      if (qUp == null) {
        break missingId;
      }

      id = R.id.srv_fr_list;
      // Typed as SnapRecyclerView; an element of another class under srv_fr_list fails with
      // ClassCastException here rather than with the missing-view error.
      SnapRecyclerView srvFrList = rootView.findViewById(id);
      if (srvFrList == null) {
        break missingId;
      }

      id = R.id.time_control_layout;
      LinearLayout timeControlLayout = rootView.findViewById(id);
      if (timeControlLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because only the wrapped binding is stored.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_fc;
      TextView tvFc = rootView.findViewById(id);
      if (tvFc == null) {
        break missingId;
      }

      id = R.id.tv_fc_type;
      TextView tvFcType = rootView.findViewById(id);
      if (tvFcType == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = rootView.findViewById(id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_gain_eq;
      TextView tvGainEq = rootView.findViewById(id);
      if (tvGainEq == null) {
        break missingId;
      }

      id = R.id.tv_q;
      TextView tvQ = rootView.findViewById(id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      // Last required lookup; reaching the return means all twenty-five views were found.
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element is of another
      // type.
      return new FragmentDspPeqBinding((LinearLayout) rootView, chart, dspGDown, dspGSeekBar,
          dspGUp, fcDown, fcLayout, fcLine, fcUp, gSeekBar, gainDown, gainUp, llFcType, qDown,
          qSeekBar, qUp, srvFrList, timeControlLayout, tips, binding_titleLayout, tvFc, tvFcType,
          tvG, tvGainEq, tvQ, tvVolume);
    }
    // Example: with chart and dsp_g_down present but dsp_g_SeekBar absent, the third lookup
    // breaks, and the message ends in a name of the form package:id/dsp_g_SeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that catches layout problems must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
