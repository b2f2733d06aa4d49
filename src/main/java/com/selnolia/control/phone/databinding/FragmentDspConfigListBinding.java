/*
 * Binds the fragment_dsp_config_list layout, exposing one RecyclerView and a nested title binding
 * over a RelativeLayout root. inflate builds the tree and hands its root to bind, which resolves
 * the two IDs in order. If either is missing, bind throws a NullPointerException naming the first
 * one it could not find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentDspConfigListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView srlDspConfig;

  /**
   * This uses the same IncludeDspTitleBinding class as the compress screen's title.
   */
  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  private FragmentDspConfigListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView srlDspConfig, @NonNull IncludeDspTitleBinding titleLayout) {
    this.rootView = rootView;
    this.srlDspConfig = srlDspConfig;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, as bind needs. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dsp_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspConfigListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.srl_dsp_config;
      RecyclerView srlDspConfig = rootView.findViewById(id);
      if (srlDspConfig == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built only after both IDs have been found; anything it throws
      // propagates unchanged.
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      return new FragmentDspConfigListBinding((RelativeLayout) rootView, srlDspConfig,
          binding_titleLayout);
    }
    // srl_dsp_config is checked first, so if both views are missing, the message names
    // srl_dsp_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
