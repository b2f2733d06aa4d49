/*
 * Binds the fragment_dsp layout to typed, non-null view references so callers need no findViewById
 * calls of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves six views under that root, wraps the title include in its own nested binding, and
 * returns the holder. If a view is missing, bind throws a NullPointerException that names the
 * missing ID. The object holds no state beyond the final fields set once in the constructor.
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

public final class FragmentDspBinding implements ViewBinding {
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
   * Holds the view found under title_layout wrapped in its own binding object, not as a plain
   * View.
   */
  @NonNull
  public final IncludeDspHelpTitleBinding titleLayout;

  @NonNull
  public final TextView tvDspSource;

  private FragmentDspBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addConfig,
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
  public static FragmentDspBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent LayoutParams, and the returned
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent,
    // which is what bind needs. Attaching is done by hand below, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDspBinding((RelativeLayout) rootView, addConfig, dspConfig, srlDspConfig,
          srlDspSource, binding_titleLayout, tvDspSource);
    }
    // This is reached only by a break, with id still holding the lookup that failed, which is why
    // id is declared outside the labelled block. getResourceName gives the full package:type/entry
    // name, so a missing addConfig produces a message ending in id/addConfig.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
