/*
 * Binds layout old_app_activity_browse, whose root is a RelativeLayout, to typed final fields: an
 * ImageButton, a Button, two RecyclerViews, a ProgressBar, a TextView and a title RelativeLayout.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and calls
 * the private constructor only when every lookup succeeds, so a returned binding never holds a
 * null view. Each field is set once and never reassigned.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityBrowseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root to that class. getRoot returns it
   * with the same narrowed type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btSelect;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RecyclerView pathList;

  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityBrowseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull Button btSelect, @NonNull RecyclerView fileList,
      @NonNull RecyclerView pathList, @NonNull ProgressBar scanProgress, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btSelect = btSelect;
    this.fileList = fileList;
    this.pathList = pathList;
    this.scanProgress = scanProgress;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so a non-null parent only lends
    // LayoutParams and the explicit addView does the attach. With a null parent and attachToParent
    // true, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.old_app_activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityBrowseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run from top to bottom and leave the block at the first null, with id set to that
      // view's resource id for the error path.
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_select;
      Button btSelect = rootView.findViewById(id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.path_list;
      RecyclerView pathList = rootView.findViewById(id);
      if (pathList == null) {
        break missingId;
      }

      id = R.id.scan_progress;
      ProgressBar scanProgress = rootView.findViewById(id);
      if (scanProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new OldAppActivityBrowseBinding((RelativeLayout) rootView, back, btSelect, fileList,
          pathList, scanProgress, title, titleLayout);
    }
    // getResourceName maps the saved id back to its name. For example, a tree without
    // scan_progress fails after back, bt_select, file_list and path_list are found, and the
    // exception names scan_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
