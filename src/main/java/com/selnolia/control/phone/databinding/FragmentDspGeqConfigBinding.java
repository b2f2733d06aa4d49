/*
 * Holds typed references to the views of the fragment_dsp_geq_config layout: GEQ and PEQ charts
 * with their own section titles, balance and volume SeekBars with their labels, enable switches, a
 * channel SwitchCompat, a FrameLayout container and a top title area. inflate creates the tree and
 * passes its root to bind. bind looks up all 26 required views in a fixed order and builds the
 * binding only when every one is found. If any lookup comes back null, bind throws with that
 * view's resource name, so a caller never holds a partly filled binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentDspGeqConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final RelativeLayout configSetting;

  @NonNull
  public final TextView configSettingLine;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * geqTitle and peqTitle share the IncludeDspConfigTitleBinding type but wrap two separate
   * included views found under different IDs, so each section's title controls are reached
   * independently.
   */
  @NonNull
  public final IncludeDspConfigTitleBinding geqTitle;

  /**
   * This is a SwitchCompat, while stConfigEnable and stEnable are platform Switch views; the
   * layout must keep these widget classes for the typed lookups in bind to succeed.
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

  /**
   * The top title uses IncludeDspTitleBinding, a different type from the two section titles above.
   */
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
   * Arguments are positional and many share a type, such as the eleven TextViews, so swapping two
   * of them still compiles but binds a field to the wrong view; keep this order aligned with the
   * call in bind.
   */
  private FragmentDspGeqConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceTitle, @NonNull RelativeLayout configSetting,
      @NonNull TextView configSettingLine, @NonNull FrameLayout fragmentContainer,
      @NonNull IncludeDspConfigTitleBinding geqTitle, @NonNull SwitchCompat isRight,
      @NonNull LineChart lcGeq, @NonNull LineChart lcPeq, @NonNull LinearLayout llBalance,
      @NonNull IncludeDspConfigTitleBinding peqTitle, @NonNull RelativeLayout rightLayout,
      @NonNull LinearLayout rlGeq, @NonNull LinearLayout rlPeq, @NonNull SeekBar sbBalance,
      @NonNull SeekBar sbVolume, @NonNull Switch stConfigEnable, @NonNull Switch stEnable,
      @NonNull LinearLayout switchLayout, @NonNull IncludeDspTitleBinding titleLayout,
      @NonNull TextView tvBalance, @NonNull TextView tvDsp, @NonNull TextView tvSourceIn,
      @NonNull TextView tvVolume, @NonNull TextView voiceLeft, @NonNull TextView voiceRight,
      @NonNull TextView volumeTitle) {
    this.rootView = rootView;
    this.balanceTitle = balanceTitle;
    this.configSetting = configSetting;
    this.configSettingLine = configSettingLine;
    this.fragmentContainer = fragmentContainer;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspGeqConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspGeqConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself, and the parent only
    // contributes layout parameters; attachment happens below when requested.
    View root = inflater.inflate(R.layout.fragment_dsp_geq_config, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspGeqConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw while id still holds the failed ID; for
    // example, if config_setting_line were absent, the first two lookups succeed, id becomes
    // R.id.config_setting_line, and the exception names that resource.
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.geq_title;
      // The included GEQ title is looked up as a plain View and wrapped only after it is found, so
      // the nested bind is never passed null.
      View geqTitle = rootView.findViewById(id);
      if (geqTitle == null) {
        break missingId;
      }
      IncludeDspConfigTitleBinding binding_geqTitle = IncludeDspConfigTitleBinding.bind(geqTitle);

      id = R.id.is_right;
      // The target type comes from the assignment, so a plain Switch under this ID would throw
      // ClassCastException here rather than take the missing-view path.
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
      // The PEQ title gets its own nested binding from its own root, so it is separate from the
      // GEQ title's binding.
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
      // The same null-then-wrap step applies to the top title, which uses its own binding type.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDspGeqConfigBinding((RelativeLayout) rootView, balanceTitle,
          configSetting, configSettingLine, fragmentContainer, binding_geqTitle, isRight,
          lcGeq, lcPeq, llBalance, binding_peqTitle, rightLayout, rlGeq, rlPeq,
          sbBalance, sbVolume, stConfigEnable, stEnable, switchLayout, binding_titleLayout,
          tvBalance, tvDsp, tvSourceIn, tvVolume, voiceLeft, voiceRight, volumeTitle);
    }
    // This is reached only through a break, so id is always a real resource ID that was just
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
