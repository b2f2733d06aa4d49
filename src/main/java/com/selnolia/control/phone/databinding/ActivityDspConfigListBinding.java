/*
 * Gives typed access to the two required views of the activity_dsp_config_list layout: a
 * RecyclerView and a title include wrapped by IncludeDspTitleBinding. inflate builds the layout
 * and hands its root to bind. bind checks srl_dsp_config and then title_layout, and constructs the
 * binding only when both are present.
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

public final class ActivityDspConfigListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView srlDspConfig;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  private ActivityDspConfigListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDspConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects.
    // The root is added to parent afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dsp_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspConfigListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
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
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      // rootView must be a RelativeLayout. A root of another type fails this cast with
      // ClassCastException even though both lookups passed.
      return new ActivityDspConfigListBinding((RelativeLayout) rootView, srlDspConfig,
          binding_titleLayout);
    }
    // id holds the failed lookup, for example title_layout when only the RecyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
