/*
 * Binds the fragment_dsp_config layout, the largest of these screens, to 32 typed, non-null
 * references under a ConstraintLayout root. Seven of them are nested bindings over included views:
 * six share the IncludeDspConfigTitleBinding class and one uses IncludeDspTitleBinding. The other
 * 25 are plain widgets, including five LineChart views, six LinearLayout containers, nine
 * TextViews, two Switches and a SeekBar. Either inflate overload passes the layout root to bind,
 * which checks every ID in order of ID name and either builds the holder or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

public final class FragmentDspConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chartLeft and chartRight are separate LineChart instances found under chart_left and
   * chart_right; nothing in this class links or configures them.
   */
  @NonNull
  public final LineChart chartLeft;

  @NonNull
  public final LineChart chartRight;

  @NonNull
  public final LineChart compressChart;

  /**
   * This is one of six IncludeDspConfigTitleBinding fields. Each wraps the view under its own ID,
   * so the six title includes remain separate objects even though they share one binding class.
   */
  @NonNull
  public final IncludeDspConfigTitleBinding compressTitle;

  /**
   * configSetting is the only RelativeLayout among the bound views; its declared type must match
   * the view class the layout puts under config_setting.
   */
  @NonNull
  public final RelativeLayout configSetting;

  @NonNull
  public final TextView configSettingLine;

  @NonNull
  public final IncludeDspConfigTitleBinding delayTitle;

  @NonNull
  public final IncludeDspConfigTitleBinding firTitle;

  @NonNull
  public final LineChart lcPeq;

  @NonNull
  public final LineChart lhpfChart;

  @NonNull
  public final IncludeDspConfigTitleBinding lhpfTitle;

  @NonNull
  public final ImageView loudnessStyle;

  @NonNull
  public final IncludeDspConfigTitleBinding loudnessTitle;

  @NonNull
  public final IncludeDspConfigTitleBinding peqTitle;

  /**
   * rlCompress through rlLoudness are six LinearLayout containers, each found under its own rl_
   * ID.
   */
  @NonNull
  public final LinearLayout rlCompress;

  @NonNull
  public final LinearLayout rlDelay;

  @NonNull
  public final LinearLayout rlFir;

  @NonNull
  public final LinearLayout rlGeq;

  @NonNull
  public final LinearLayout rlLhpf;

  @NonNull
  public final LinearLayout rlLoudness;

  /**
   * Only the SeekBar reference is exposed here; no range, progress or listener is set in this
   * class.
   */
  @NonNull
  public final SeekBar sbVolume;

  /**
   * stConfigEnable and stEnable are two independent Switch widgets under st_config_enable and
   * st_enable; bind never relates one to the other.
   */
  @NonNull
  public final Switch stConfigEnable;

  @NonNull
  public final Switch stEnable;

  /**
   * Unlike the six section titles, this field uses IncludeDspTitleBinding, the same class as the
   * title of the compress and config-list screens.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvDsp;

  /**
   * Each side shows its delay in two TextViews, one for the value and one for the unit, so four
   * delay views are bound in all.
   */
  @NonNull
  public final TextView tvLeftDelay;

  @NonNull
  public final TextView tvLeftDelayUnit;

  @NonNull
  public final TextView tvRightDelay;

  @NonNull
  public final TextView tvRightDelayUnit;

  @NonNull
  public final TextView tvSourceIn;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView volumeTitle;

  /**
   * Takes the root plus 32 references in ID-name order. The five LineChart, six LinearLayout, six
   * IncludeDspConfigTitleBinding and nine TextView parameters share types, so transposed arguments
   * compile and quietly put a view on the wrong field.
   */
  private FragmentDspConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chartLeft, @NonNull LineChart chartRight, @NonNull LineChart compressChart,
      @NonNull IncludeDspConfigTitleBinding compressTitle, @NonNull RelativeLayout configSetting,
      @NonNull TextView configSettingLine, @NonNull IncludeDspConfigTitleBinding delayTitle,
      @NonNull IncludeDspConfigTitleBinding firTitle, @NonNull LineChart lcPeq,
      @NonNull LineChart lhpfChart, @NonNull IncludeDspConfigTitleBinding lhpfTitle,
      @NonNull ImageView loudnessStyle, @NonNull IncludeDspConfigTitleBinding loudnessTitle,
      @NonNull IncludeDspConfigTitleBinding peqTitle, @NonNull LinearLayout rlCompress,
      @NonNull LinearLayout rlDelay, @NonNull LinearLayout rlFir, @NonNull LinearLayout rlGeq,
      @NonNull LinearLayout rlLhpf, @NonNull LinearLayout rlLoudness, @NonNull SeekBar sbVolume,
      @NonNull Switch stConfigEnable, @NonNull Switch stEnable,
      @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvDsp,
      @NonNull TextView tvLeftDelay, @NonNull TextView tvLeftDelayUnit,
      @NonNull TextView tvRightDelay, @NonNull TextView tvRightDelayUnit,
      @NonNull TextView tvSourceIn, @NonNull TextView tvVolume, @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.chartLeft = chartLeft;
    this.chartRight = chartRight;
    this.compressChart = compressChart;
    this.compressTitle = compressTitle;
    this.configSetting = configSetting;
    this.configSettingLine = configSettingLine;
    this.delayTitle = delayTitle;
    this.firTitle = firTitle;
    this.lcPeq = lcPeq;
    this.lhpfChart = lhpfChart;
    this.lhpfTitle = lhpfTitle;
    this.loudnessStyle = loudnessStyle;
    this.loudnessTitle = loudnessTitle;
    this.peqTitle = peqTitle;
    this.rlCompress = rlCompress;
    this.rlDelay = rlDelay;
    this.rlFir = rlFir;
    this.rlGeq = rlGeq;
    this.rlLhpf = rlLhpf;
    this.rlLoudness = rlLoudness;
    this.sbVolume = sbVolume;
    this.stConfigEnable = stConfigEnable;
    this.stEnable = stEnable;
    this.titleLayout = titleLayout;
    this.tvDsp = tvDsp;
    this.tvLeftDelay = tvLeftDelay;
    this.tvLeftDelayUnit = tvLeftDelayUnit;
    this.tvRightDelay = tvRightDelay;
    this.tvRightDelayUnit = tvRightDelayUnit;
    this.tvSourceIn = tvSourceIn;
    this.tvVolume = tvVolume;
    this.volumeTitle = volumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached tree without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ConstraintLayout root rather than parent, which bind
    // requires. A true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dsp_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspConfigBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // All 32 IDs are checked in order of ID name, and at most one missing ID is reported. For
    // example, if chart_left and volume_title are both absent, the message names chart_left.
    missingId: {
      id = R.id.chart_left;
      LineChart chartLeft = rootView.findViewById(id);
      if (chartLeft == null) {
        break missingId;
      }

      id = R.id.chart_right;
      LineChart chartRight = rootView.findViewById(id);
      if (chartRight == null) {
        break missingId;
      }

      id = R.id.compress_chart;
      LineChart compressChart = rootView.findViewById(id);
      if (compressChart == null) {
        break missingId;
      }

      id = R.id.compress_title;
      View compressTitle = rootView.findViewById(id);
      if (compressTitle == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, so any exception from a nested
      // bind propagates before the remaining IDs are checked.
      IncludeDspConfigTitleBinding binding_compressTitle = IncludeDspConfigTitleBinding.bind(compressTitle);

      id = R.id.config_setting;
      // findViewById casts to the declared type at this assignment. If config_setting is some
      // other view class, a ClassCastException is thrown here, not the NullPointerException below.
      RelativeLayout configSetting = rootView.findViewById(id);
      if (configSetting == null) {
        break missingId;
      }

      id = R.id.config_setting_line;
      TextView configSettingLine = rootView.findViewById(id);
      if (configSettingLine == null) {
        break missingId;
      }

      id = R.id.delay_title;
      View delayTitle = rootView.findViewById(id);
      if (delayTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_delayTitle = IncludeDspConfigTitleBinding.bind(delayTitle);

      id = R.id.fir_title;
      View firTitle = rootView.findViewById(id);
      if (firTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_firTitle = IncludeDspConfigTitleBinding.bind(firTitle);

      id = R.id.lc_peq;
      LineChart lcPeq = rootView.findViewById(id);
      if (lcPeq == null) {
        break missingId;
      }

      id = R.id.lhpf_chart;
      LineChart lhpfChart = rootView.findViewById(id);
      if (lhpfChart == null) {
        break missingId;
      }

      id = R.id.lhpf_title;
      View lhpfTitle = rootView.findViewById(id);
      if (lhpfTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_lhpfTitle = IncludeDspConfigTitleBinding.bind(lhpfTitle);

      // loudnessStyle comes before loudness_title because an uppercase S precedes an underscore in
      // character order.
      id = R.id.loudnessStyle;
      ImageView loudnessStyle = rootView.findViewById(id);
      if (loudnessStyle == null) {
        break missingId;
      }

      id = R.id.loudness_title;
      View loudnessTitle = rootView.findViewById(id);
      if (loudnessTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_loudnessTitle = IncludeDspConfigTitleBinding.bind(loudnessTitle);

      id = R.id.peq_title;
      View peqTitle = rootView.findViewById(id);
      if (peqTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_peqTitle = IncludeDspConfigTitleBinding.bind(peqTitle);

      id = R.id.rl_compress;
      LinearLayout rlCompress = rootView.findViewById(id);
      if (rlCompress == null) {
        break missingId;
      }

      id = R.id.rl_delay;
      LinearLayout rlDelay = rootView.findViewById(id);
      if (rlDelay == null) {
        break missingId;
      }

      id = R.id.rl_fir;
      LinearLayout rlFir = rootView.findViewById(id);
      if (rlFir == null) {
        break missingId;
      }

      id = R.id.rl_geq;
      LinearLayout rlGeq = rootView.findViewById(id);
      if (rlGeq == null) {
        break missingId;
      }

      id = R.id.rl_lhpf;
      LinearLayout rlLhpf = rootView.findViewById(id);
      if (rlLhpf == null) {
        break missingId;
      }

      id = R.id.rl_loudness;
      LinearLayout rlLoudness = rootView.findViewById(id);
      if (rlLoudness == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.st_config_enable;
      Switch stConfigEnable = rootView.findViewById(id);
      if (stConfigEnable == null) {
        break missingId;
      }

      id = R.id.st_enable;
      Switch stEnable = rootView.findViewById(id);
      if (stEnable == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // This is the only nested binding of type IncludeDspTitleBinding in this layout.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_dsp;
      TextView tvDsp = rootView.findViewById(id);
      if (tvDsp == null) {
        break missingId;
      }

      id = R.id.tv_left_delay;
      TextView tvLeftDelay = rootView.findViewById(id);
      if (tvLeftDelay == null) {
        break missingId;
      }

      id = R.id.tv_left_delay_unit;
      TextView tvLeftDelayUnit = rootView.findViewById(id);
      if (tvLeftDelayUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_delay;
      TextView tvRightDelay = rootView.findViewById(id);
      if (tvRightDelay == null) {
        break missingId;
      }

      id = R.id.tv_right_delay_unit;
      TextView tvRightDelayUnit = rootView.findViewById(id);
      if (tvRightDelayUnit == null) {
        break missingId;
      }

      id = R.id.tv_source_in;
      TextView tvSourceIn = rootView.findViewById(id);
      if (tvSourceIn == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = rootView.findViewById(id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = rootView.findViewById(id);
      if (volumeTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments must keep the constructor's
      // order exactly.
      return new FragmentDspConfigBinding((ConstraintLayout) rootView, chartLeft, chartRight,
          compressChart, binding_compressTitle, configSetting, configSettingLine, binding_delayTitle,
          binding_firTitle, lcPeq, lhpfChart, binding_lhpfTitle, loudnessStyle,
          binding_loudnessTitle, binding_peqTitle, rlCompress, rlDelay, rlFir, rlGeq, rlLhpf,
          rlLoudness, sbVolume, stConfigEnable, stEnable, binding_titleLayout, tvDsp, tvLeftDelay,
          tvLeftDelayUnit, tvRightDelay, tvRightDelayUnit, tvSourceIn, tvVolume, volumeTitle);
    }
    // id holds the failed lookup; for example, a missing tv_volume yields a message ending in
    // id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
