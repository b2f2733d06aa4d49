/*
 * Builds the item_source layout and binds ten required children under a RelativeLayout root. These
 * are text fields, two ProgressBars, an ImageButton, a RelativeLayout and a plain View. inflate
 * creates the tree and passes it to bind, which checks every id in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. An instance exists only
 * when all ten views were found, so callers can use each field without null checks.
 */
package com.selnolia.control.phone.databinding;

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

import com.selnolia.control.phone.R;

public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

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

  @NonNull
  public final View split;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView videoNumber;

  private ItemSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull TextView infoA, @NonNull TextView infoB,
      @NonNull ProgressBar matchProgress, @NonNull TextView name, @NonNull ImageButton rightIcon,
      @NonNull ProgressBar scanProgress, @NonNull View split, @NonNull TextView status,
      @NonNull TextView videoNumber) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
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
    // The parent is passed only for layout parameters, and the root is added to it solely when
    // attachToParent is true. A null parent in that case makes addView fail.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookup order is icon_layout, info_a, info_b, match_progress, name, right_icon,
    // scan_progress, split, status, video_number. If scan_progress and status are both missing,
    // scan_progress is the one named, because it comes first.
    missingId: {
      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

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
      // split is typed as View, so this check accepts any view type carrying the id.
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

      // The cast requires the given root to be a RelativeLayout, and it runs only after all ten
      // lookups have succeeded.
      return new ItemSourceBinding((RelativeLayout) rootView, iconLayout, infoA, infoB,
          matchProgress, name, rightIcon, scanProgress, split, status, videoNumber);
    }
    // The failing id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
