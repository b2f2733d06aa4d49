/*
 * Gives typed access to the views of the activity_dsp layout. The inflate overloads build the
 * layout and pass its root to bind. bind looks up each required view by ID and wraps the included
 * title in its own binding. Only then does it call the private constructor, so every field of a
 * returned object is non-null. bind can also be called on a view that was inflated elsewhere.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityDspBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addConfig;

  @NonNull
  public final TextView dspConfig;

  @NonNull
  public final RecyclerView srlDspConfig;

  @NonNull
  public final RecyclerView srlDspSource;

  /**
   * Built in bind by passing the view found under title_layout to IncludeDspHelpTitleBinding.bind,
   * so only the wrapped object is kept, not the raw view.
   */
  @NonNull
  public final IncludeDspHelpTitleBinding titleLayout;

  @NonNull
  public final TextView tvDspSource;

  /**
   * Private, so instances only come from bind after all six lookups have returned non-null views.
   */
  private ActivityDspBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addConfig,
      @NonNull TextView dspConfig, @NonNull RecyclerView srlDspConfig,
      @NonNull RecyclerView srlDspSource, @NonNull IncludeDspHelpTitleBinding titleLayout,
      @NonNull TextView tvDspSource) {
    this.rootView = rootView;
    this.addConfig = addConfig;
    this.dspConfig = dspConfig;
    this.srlDspConfig = srlDspConfig;
    this.srlDspSource = srlDspSource;
    this.titleLayout = titleLayout;
    this.tvDspSource = tvDspSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, and bind needs that root; parent only lends its layout params. The root is added by
    // hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.addConfig;
      ImageView addConfig = rootView.findViewById(id);
      if (addConfig == null) {
        break missingId;
      }

      id = R.id.dspConfig;
      TextView dspConfig = rootView.findViewById(id);
      if (dspConfig == null) {
        break missingId;
      }

      id = R.id.srl_dsp_config;
      RecyclerView srlDspConfig = rootView.findViewById(id);
      if (srlDspConfig == null) {
        break missingId;
      }

      id = R.id.srl_dsp_source;
      RecyclerView srlDspSource = rootView.findViewById(id);
      if (srlDspSource == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspHelpTitleBinding binding_titleLayout = IncludeDspHelpTitleBinding.bind(titleLayout);

      id = R.id.tv_dsp_source;
      TextView tvDspSource = rootView.findViewById(id);
      if (tvDspSource == null) {
        break missingId;
      }

      return new ActivityDspBinding((RelativeLayout) rootView, addConfig, dspConfig, srlDspConfig,
          srlDspSource, binding_titleLayout, tvDspSource);
    }
    // Reached only through a break, with id still holding the lookup that failed. If
    // srl_dsp_config is absent, the message ends with a name of the form
    // package:id/srl_dsp_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
