/*
 * Binds the old_app_item_source layout, a RelativeLayout root with nine children: the info_a,
 * info_b, name, status and video_number TextViews, the match_progress and scan_progress
 * ProgressBars, a right_icon ImageButton and a split View. inflate builds the tree and hands it to
 * bind. bind finds each child by id in a fixed order and passes them to the private constructor.
 * If any child is missing, bind throws a NullPointerException naming the first missing id, so a
 * returned binding holds a non-null reference in every field.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.selnolia.control.old.phone.R;

public final class OldAppItemSourceBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to RelativeLayout; a root of another type fails there
   * with ClassCastException.
   */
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
   * Typed as plain View, so its lookup accepts any view class carrying the split id.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView videoNumber;

  private OldAppItemSourceBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoA,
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
  public static OldAppItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.old_app_item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run info_a, info_b, match_progress, name, right_icon, scan_progress, split, status,
    // video_number, and the first null ends the block with its id kept. For example, a tree
    // lacking right_icon fails after four successful lookups, with id equal to R.id.right_icon,
    // and the last four are not searched.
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
      // Each lookup's declared type must match the view class in the layout, or the assignment
      // throws ClassCastException rather than breaking out.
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

      // Reached only when all nine lookups returned a view.
      return new OldAppItemSourceBinding((RelativeLayout) rootView, infoA, infoB, matchProgress,
          name, rightIcon, scanProgress, split, status, videoNumber);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
