/*
 * Gives typed access to the 32 required views of the activity_dsp_config layout. These include
 * five LineChart views, a SeekBar, two Switch controls, six headers bound through
 * IncludeDspConfigTitleBinding and one bound through IncludeDspTitleBinding. The inflate overloads
 * build the layout and pass its root to bind. bind looks each view up by ID in ascending order of
 * ID name and wraps every include in its own binding as it goes. The private constructor runs only
 * after all lookups succeed, so a returned object never holds a null field, and getRoot returns
 * the very view that was bound.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

public final class ActivityDspConfigBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A root that is not a LinearLayout causes
   * ClassCastException, and only after all 32 lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartLeft;

  @NonNull
  public final LineChart chartRight;

  @NonNull
  public final LineChart compressChart;

  /**
   * One of six headers that share the IncludeDspConfigTitleBinding type: compress_title,
   * delay_title, fir_title, lhpf_title, loudness_title and peq_title. Each comes from its own ID,
   * so they wrap different views even though the type is the same.
   */
  @NonNull
  public final IncludeDspConfigTitleBinding compressTitle;

  /**
   * configSetting is a RelativeLayout while the six rl_ fields below are LinearLayout. Changing a
   * view's class in the layout means changing the type here too, or the assignment in bind throws
   * ClassCastException.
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

  /**
   * Found under loudnessStyle, the only camel-case ID in this layout. It is checked before
   * loudness_title because an uppercase S sorts before the underscore.
   */
  @NonNull
  public final ImageView loudnessStyle;

  @NonNull
  public final IncludeDspConfigTitleBinding loudnessTitle;

  @NonNull
  public final IncludeDspConfigTitleBinding peqTitle;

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
   * Found under sb_volume. bind only looks it up and sets no range, progress or listener on it.
   */
  @NonNull
  public final SeekBar sbVolume;

  /**
   * Both switch fields, st_config_enable and st_enable, are the framework android.widget.Switch
   * class. A different switch widget under these IDs would fail the assignment in bind.
   */
  @NonNull
  public final Switch stConfigEnable;

  @NonNull
  public final Switch stEnable;

  /**
   * The only header here typed IncludeDspTitleBinding. It comes from title_layout, the same ID the
   * other binding classes in this package use for their titles.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvDsp;

  /**
   * The four tv_left_ and tv_right_ TextViews each come from a separate ID, and bind sets no text
   * on any of them.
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
   * Private, so instances only come from bind. The argument order must match the call at the end
   * of bind, because neighbours such as chartLeft and chartRight share a type and a swap would
   * still compile.
   */
  private ActivityDspConfigBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartLeft,
      @NonNull LineChart chartRight, @NonNull LineChart compressChart,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent only
    // lends its layout params. The root is added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dsp_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The checks follow ascending ID name order, so with several absent views the message names
    // the first in that order. For example, if both rl_geq and volume_title are missing, rl_geq is
    // reported and volume_title is never looked up.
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

      // Each include here is looked up as a plain View and passed to its binding class's bind, and
      // only the wrapped object is kept.
      id = R.id.compress_title;
      View compressTitle = rootView.findViewById(id);
      if (compressTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_compressTitle = IncludeDspConfigTitleBinding.bind(compressTitle);

      id = R.id.config_setting;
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

      // Same ID and same IncludeDspTitleBinding class as the headers in ActivityDspCompressBinding
      // and ActivityDspConfigListBinding.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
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

      // All 32 lookups have succeeded here. The arguments follow the constructor's order, and the
      // cast of rootView is the last step that can still fail.
      return new ActivityDspConfigBinding((LinearLayout) rootView, chartLeft, chartRight,
          compressChart, binding_compressTitle, configSetting, configSettingLine, binding_delayTitle,
          binding_firTitle, lcPeq, lhpfChart, binding_lhpfTitle, loudnessStyle, binding_loudnessTitle,
          binding_peqTitle, rlCompress, rlDelay, rlFir, rlGeq, rlLhpf, rlLoudness, sbVolume,
          stConfigEnable, stEnable, binding_titleLayout, tvDsp, tvLeftDelay, tvLeftDelayUnit,
          tvRightDelay, tvRightDelayUnit, tvSourceIn, tvVolume, volumeTitle);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a name of
    // the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
