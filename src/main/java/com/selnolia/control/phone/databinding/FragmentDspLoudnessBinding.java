/*
 * Binds the fragment_dsp_loudness view tree, whose root is a RelativeLayout, to an ImageView, a
 * RecyclerView and a nested title binding. Both inflate methods end in bind, which resolves the
 * three children in order and throws with the first id it cannot find.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class FragmentDspLoudnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView srvLoudnessSelect;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  private FragmentDspLoudnessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView srvLoudnessSelect, @NonNull IncludeDspTitleBinding titleLayout) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.srvLoudnessSelect = srvLoudnessSelect;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDspLoudnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDspLoudnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes the layout params; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dsp_loudness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDspLoudnessBinding bind(@NonNull View rootView) {
    int id;
    // On any miss the break jumps past the return, leaving id at the missing view's id.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.srv_loudness_select;
      RecyclerView srvLoudnessSelect = rootView.findViewById(id);
      if (srvLoudnessSelect == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because the field holds the include's own binding, built from
      // this view next.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      // Throws ClassCastException if the root of fragment_dsp_loudness is not a RelativeLayout.
      return new FragmentDspLoudnessBinding((RelativeLayout) rootView, ivImg, srvLoudnessSelect,
          binding_titleLayout);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/srv_loudness_select for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
