/*
 * Wraps the old_app_activity_file layout so callers get typed, non-null references to its twelve
 * identified views plus the LinearLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required ID in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. Callers use getRoot to show or attach the tree
 * and read the public fields directly; every reference is fixed once the binding is constructed.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityFileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its declared type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final RelativeLayout fileSearch;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView pathList;

  @NonNull
  public final ProgressBar scanProgress;

  @NonNull
  public final ImageView sear;

  @NonNull
  public final LinearLayout selectedTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * backs the NonNull promise on each field.
   */
  private OldAppActivityFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancel, @NonNull EditText etSearch, @NonNull RecyclerView fileList,
      @NonNull RelativeLayout fileSearch, @NonNull ImageView menu, @NonNull RecyclerView pathList,
      @NonNull ProgressBar scanProgress, @NonNull ImageView sear, @NonNull LinearLayout selectedTag,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.fileList = fileList;
    this.fileSearch = fileSearch;
    this.menu = menu;
    this.pathList = pathList;
    this.scanProgress = scanProgress;
    this.sear = sear;
    this.selectedTag = selectedTag;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.old_app_activity_file, parent, false);
    // The root is added by hand; passing true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityFileBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID that failed, which
    // the error message reports.
    int id;
    // Each step assigns id before searching and leaves the labeled block at the first null, so
    // later IDs are never looked up. Example: if the layout lacks R.id.menu, back through
    // fileSearch are found, id is still R.id.menu at the break, and the message ends in id/menu.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.file_list;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.file_search;
      RelativeLayout fileSearch = rootView.findViewById(id);
      if (fileSearch == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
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

      id = R.id.sear;
      ImageView sear = rootView.findViewById(id);
      if (sear == null) {
        break missingId;
      }

      id = R.id.selected_tag;
      LinearLayout selectedTag = rootView.findViewById(id);
      if (selectedTag == null) {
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

      // Throws ClassCastException if the view passed in is not a LinearLayout, such as the root of
      // a different layout.
      return new OldAppActivityFileBinding((LinearLayout) rootView, back, cancel, etSearch,
          fileList, fileSearch, menu, pathList, scanProgress, sear, selectedTag, title,
          titleLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
