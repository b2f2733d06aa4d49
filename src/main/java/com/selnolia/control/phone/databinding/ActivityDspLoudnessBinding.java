/*
 * Gives typed access to the activity_dsp_loudness layout: an image, a RecyclerView and the title
 * section. inflate builds the view tree and forwards it to bind, which checks each required id in
 * order, wraps the title view in its own binding and returns a new instance. A missing view ends
 * in a NullPointerException naming its id instead of a partly filled binding.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class ActivityDspLoudnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView srvLoudnessSelect;

  @NonNull
  public final IncludeDspTitleBinding titleLayout;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityDspLoudnessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull RecyclerView srvLoudnessSelect, @NonNull IncludeDspTitleBinding titleLayout) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.srvLoudnessSelect = srvLoudnessSelect;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDspLoudnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDspLoudnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that the inflated
    // layout, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_dsp_loudness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDspLoudnessBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path with id still set to the view that was not
    // found; for example, a missing srv_loudness_select yields a message naming that id.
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
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      IncludeDspTitleBinding binding_titleLayout = IncludeDspTitleBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDspLoudnessBinding((LinearLayout) rootView, ivImg, srvLoudnessSelect,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
