/*
 * Gives typed access to the views of the activity_dsp_peq layout: a chart, several SeekBars with
 * RepeatButtons beside them, text labels, a SnapRecyclerView, an image and the title section.
 * inflate creates the view tree and forwards it to bind. bind runs 25 lookups in a fixed order,
 * builds the nested title binding when it reaches the title view, and passes all results to the
 * private constructor. The first lookup that returns null stops the process, and the id it was
 * looking for is reported in a NullPointerException.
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

public final class ActivityDspPeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomLineChart, so the view with id chart must be of that class or a subclass for
   * bind to succeed.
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

  /**
   * As with chart, the view with id srv_fr_list must be a SnapRecyclerView or a subclass, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final SnapRecyclerView srvFrList;

  @NonNull
  public final LinearLayout timeControlLayout;

  @NonNull
  public final ImageView tips;

  /**
   * A nested binding rather than a view, built by IncludeDspTitleBinding.bind from the view whose
   * id is title_layout.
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
   * Private so that instances come only from bind; many parameters share a type (SeekBar,
   * RepeatButton, TextView, LinearLayout), so arguments passed in the wrong position would still
   * compile.
   */
  private ActivityDspPeqBinding(@NonNull LinearLayout rootView, @NonNull CustomLineChart chart,
      @NonNull RepeatButton dspGDown, @NonNull SeekBar dspGSeekBar, @NonNull RepeatButton dspGUp,
      @NonNull RepeatButton fcDown, @NonNull LinearLayout fcLayout, @NonNull TextView fcLine,
      @NonNull RepeatButton fcUp, @NonNull SeekBar gSeekBar, @NonNull RepeatButton gainDown,
      @NonNull RepeatButton gainUp, @NonNull LinearLayout llFcType, @NonNull RepeatButton qDown,
      @NonNull SeekBar qSeekBar, @NonNull RepeatButton qUp, @NonNull SnapRecyclerView srvFrList,
      @NonNull LinearLayout timeControlLayout, @NonNull ImageView tips,
      @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvFc,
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
  public static ActivityDspPeqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspPeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the parent, if any, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_dsp_peq, parent, false);
    // Attachment is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspPeqBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path can name the view that was not found.
    int id;
    // Leaving this block by break is the only way to reach the error path; a complete tree returns
    // from inside it.
    missingId: {
      id = R.id.chart;
      // findViewById is generic, so the declared type drives a cast: a view of another class under
      // this id causes a ClassCastException here rather than a null result.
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view was found above, and its own binding class is built from it here.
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
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; arguments must stay in the
      // constructor's order, since a swap between same-typed views would bind the wrong widget
      // without any error.
      return new ActivityDspPeqBinding((LinearLayout) rootView, chart, dspGDown, dspGSeekBar,
          dspGUp, fcDown, fcLayout, fcLine, fcUp, gSeekBar, gainDown, gainUp, llFcType, qDown,
          qSeekBar, qUp, srvFrList, timeControlLayout, tips, binding_titleLayout, tvFc, tvFcType,
          tvG, tvGainEq, tvQ, tvVolume);
    }
    // Example: if only tv_volume is missing, the 24 earlier lookups succeed and the message names
    // tv_volume; if fc_line and tv_q are both missing, only fc_line is named, because the block
    // exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
