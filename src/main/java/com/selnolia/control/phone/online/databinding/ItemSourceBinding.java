/*
 * Exposes nine child views of the item_source layout, plus its RelativeLayout root: five text
 * views, two progress bars, an image button and a plain View with id split. The wrapper is built
 * only by bind, which both inflate methods call after creating the views, so every field is
 * non-null once an instance exists. The fields are public and final, so callers update the views
 * directly but cannot replace them.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoA;

  @NonNull
  public final TextView infoB;

  @NonNull
  public final ProgressBar matchProgress;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final ProgressBar scanProgress;

  /**
   * Typed as plain View, so any widget class under the id split satisfies the lookup.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView videoNumber;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemSourceBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoA,
      @NonNull TextView infoB, @NonNull ProgressBar matchProgress, @NonNull TextView name,
      @NonNull ImageButton rightIcon, @NonNull ProgressBar scanProgress, @NonNull View split,
      @NonNull TextView status, @NonNull TextView videoNumber) {
    this.rootView = rootView;
    this.infoA = infoA;
    this.infoB = infoB;
    this.matchProgress = matchProgress;
    this.name = name;
    this.rightIcon = rightIcon;
    this.scanProgress = scanProgress;
    this.split = split;
    this.status = status;
    this.videoNumber = videoNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the item root itself, which is
    // the view bind expects. The addView below attaches it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order, and the block is left at the first null lookup; id
    // keeps that value so the message names it. For example, if match_progress and status are both
    // missing, the search stops at match_progress and status is never looked up.
    missingId: {
      id = R.id.info_a;
      TextView infoA = rootView.findViewById(id);
      if (infoA == null) {
        break missingId;
      }

      id = R.id.info_b;
      TextView infoB = rootView.findViewById(id);
      if (infoB == null) {
        break missingId;
      }

      id = R.id.match_progress;
      ProgressBar matchProgress = rootView.findViewById(id);
      if (matchProgress == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageButton rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar scanProgress = rootView.findViewById(id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.video_number;
      TextView videoNumber = rootView.findViewById(id);
      if (videoNumber == null) {
        break missingId;
      }

      return new ItemSourceBinding((RelativeLayout) rootView, infoA, infoB, matchProgress, name,
          rightIcon, scanProgress, split, status, videoNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
