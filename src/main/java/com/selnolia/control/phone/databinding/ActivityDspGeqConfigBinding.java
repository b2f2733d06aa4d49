/*
 * Gives typed access to the views of the activity_dsp_geq_config layout, the largest binding here,
 * with twenty-five child references. Among them are two LineChart charts, two SeekBar sliders,
 * platform Switch toggles, a SwitchCompat and three included title sections. inflate creates the
 * tree and passes its root to bind. bind looks up each child in a fixed order, turns each include
 * into its nested binding as soon as it is found, and passes all references to the private
 * constructor. The first missing view stops the process with a NullPointerException naming its id.
 * The resulting object is immutable and holds no other state.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.selnolia.control.phone.R;

public final class ActivityDspGeqConfigBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final RelativeLayout configSetting;

  @NonNull
  public final TextView configSettingLine;

  /**
   * geqTitle and peqTitle use the same binding class, IncludeDspConfigTitleBinding, so the two
   * included sections are told apart only by their ids, geq_title and peq_title.
   */
  @NonNull
  public final IncludeDspConfigTitleBinding geqTitle;

  /**
   * This toggle is a SwitchCompat, while stConfigEnable and stEnable are platform Switch widgets.
   * Each field type must match the view class in the layout, or the assignment in bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final SwitchCompat isRight;

  @NonNull
  public final LineChart lcGeq;

  @NonNull
  public final LineChart lcPeq;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final IncludeDspConfigTitleBinding peqTitle;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final LinearLayout rlGeq;

  @NonNull
  public final LinearLayout rlPeq;

  @NonNull
  public final SeekBar sbBalance;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final Switch stConfigEnable;

  @NonNull
  public final Switch stEnable;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDsp;

  @NonNull
  public final TextView tvSourceIn;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView voiceLeft;

  @NonNull
  public final TextView voiceRight;

  @NonNull
  public final TextView volumeTitle;

  /**
   * Parameters are assigned one to one, so bind must pass arguments in exactly this order. Many
   * are TextView or LinearLayout, so a wrong order compiles and only shows up as views wired to
   * the wrong fields.
   */
  private ActivityDspGeqConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTitle, @NonNull RelativeLayout configSetting,
      @NonNull TextView configSettingLine, @NonNull IncludeDspConfigTitleBinding geqTitle,
      @NonNull SwitchCompat isRight, @NonNull LineChart lcGeq, @NonNull LineChart lcPeq,
      @NonNull LinearLayout llBalance, @NonNull IncludeDspConfigTitleBinding peqTitle,
      @NonNull RelativeLayout rightLayout, @NonNull LinearLayout rlGeq,
      @NonNull LinearLayout rlPeq, @NonNull SeekBar sbBalance, @NonNull SeekBar sbVolume,
      @NonNull Switch stConfigEnable, @NonNull Switch stEnable, @NonNull LinearLayout switchLayout,
      @NonNull IncludeDspTitleBinding titleLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvDsp, @NonNull TextView tvSourceIn, @NonNull TextView tvVolume,
      @NonNull TextView voiceLeft, @NonNull TextView voiceRight,
      @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.configSetting = configSetting;
    this.configSettingLine = configSettingLine;
    this.geqTitle = geqTitle;
    this.isRight = isRight;
    this.lcGeq = lcGeq;
    this.lcPeq = lcPeq;
    this.llBalance = llBalance;
    this.peqTitle = peqTitle;
    this.rightLayout = rightLayout;
    this.rlGeq = rlGeq;
    this.rlPeq = rlPeq;
    this.sbBalance = sbBalance;
    this.sbVolume = sbVolume;
    this.stConfigEnable = stConfigEnable;
    this.stEnable = stEnable;
    this.switchLayout = switchLayout;
    this.titleLayout = titleLayout;
    this.tvBalance = tvBalance;
    this.tvDsp = tvDsp;
    this.tvSourceIn = tvSourceIn;
    this.tvVolume = tvVolume;
    this.voiceLeft = voiceLeft;
    this.voiceRight = voiceRight;
    this.volumeTitle = volumeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspGeqConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a parentless, unattached tree; no container layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspGeqConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards only on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dsp_geq_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspGeqConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the ids' alphabetical order, and id is set before each one, so a break leaves
    // the first missing id in id. For example, if sb_volume is absent, the exception names
    // sb_volume, and the switches and text views after it are never searched.
    missingId: {
      id = R.id.balance_title;
      TextView balanceTitle = rootView.findViewById(id);
      if (balanceTitle == null) {
        break missingId;
      }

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

      id = R.id.geq_title;
      View geqTitle = rootView.findViewById(id);
      if (geqTitle == null) {
        break missingId;
      }
      // The GEQ title include is bound before the search continues with is_right.
      IncludeDspConfigTitleBinding binding_geqTitle = IncludeDspConfigTitleBinding.bind(geqTitle);

      id = R.id.is_right;
      // findViewById returns a generically typed view, so a different class at this id fails at
      // this assignment rather than later.
      SwitchCompat isRight = rootView.findViewById(id);
      if (isRight == null) {
        break missingId;
      }

      id = R.id.lc_geq;
      LineChart lcGeq = rootView.findViewById(id);
      if (lcGeq == null) {
        break missingId;
      }

      id = R.id.lc_peq;
      LineChart lcPeq = rootView.findViewById(id);
      if (lcPeq == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.peq_title;
      View peqTitle = rootView.findViewById(id);
      if (peqTitle == null) {
        break missingId;
      }
      // The PEQ title gets its own instance of the same binding class, so the two titles never
      // share child references.
      IncludeDspConfigTitleBinding binding_peqTitle = IncludeDspConfigTitleBinding.bind(peqTitle);

      id = R.id.right_layout;
      RelativeLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_geq;
      LinearLayout rlGeq = rootView.findViewById(id);
      if (rlGeq == null) {
        break missingId;
      }

      id = R.id.rl_peq;
      LinearLayout rlPeq = rootView.findViewById(id);
      if (rlPeq == null) {
        break missingId;
      }

      id = R.id.sb_balance;
      SeekBar sbBalance = rootView.findViewById(id);
      if (sbBalance == null) {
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

      id = R.id.switch_layout;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The top title uses IncludeDspTitleBinding, not the config-title binding used for the two
      // section titles above.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_dsp;
      TextView tvDsp = rootView.findViewById(id);
      if (tvDsp == null) {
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

      id = R.id.voice_left;
      TextView voiceLeft = rootView.findViewById(id);
      if (voiceLeft == null) {
        break missingId;
      }

      id = R.id.voice_right;
      TextView voiceRight = rootView.findViewById(id);
      if (voiceRight == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView volumeTitle = rootView.findViewById(id);
      if (volumeTitle == null) {
        break missingId;
      }

      // Three of these arguments are nested bindings rather than views. The root cast requires
      // activity_dsp_geq_config to have a LinearLayout at its top.
      return new ActivityDspGeqConfigBinding((LinearLayout) rootView, balanceTitle, configSetting,
          configSettingLine, binding_geqTitle, isRight, lcGeq, lcPeq, llBalance, binding_peqTitle,
          rightLayout, rlGeq, rlPeq, sbBalance, sbVolume, stConfigEnable, stEnable, switchLayout,
          binding_titleLayout, tvBalance, tvDsp, tvSourceIn, tvVolume, voiceLeft, voiceRight,
          volumeTitle);
    }
    // Reached only through a break. The stored id is resolved to its resource name so the message
    // identifies which of the twenty-five lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
