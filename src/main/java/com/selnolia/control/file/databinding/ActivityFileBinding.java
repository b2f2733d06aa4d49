/*
 * Holds typed references to the views of the file screen layout under a RelativeLayout root: an
 * edit text, image buttons and image views, text views, several layouts, two recycler views and a
 * progress bar. inflate creates the view tree and passes it to bind. bind resolves all thirteen
 * required children by ID in a fixed order and throws on the first one absent, naming its
 * resource. Only bind builds an instance, so every public field is non-null once an object exists.
 */
package com.selnolia.control.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.file.R;

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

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
  public final RelativeLayout musicControlTagLayout;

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
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull TextView cancel, @NonNull EditText etSearch, @NonNull RecyclerView fileList,
      @NonNull RelativeLayout fileSearch, @NonNull ImageView menu,
      @NonNull RelativeLayout musicControlTagLayout, @NonNull RecyclerView pathList,
      @NonNull ProgressBar scanProgress, @NonNull ImageView sear,
      @NonNull LinearLayout selectedTag, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.etSearch = etSearch;
    this.fileList = fileList;
    this.fileSearch = fileSearch;
    this.menu = menu;
    this.musicControlTagLayout = musicControlTagLayout;
    this.pathList = pathList;
    this.scanProgress = scanProgress;
    this.sear = sear;
    this.selectedTag = selectedTag;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate for a detached layout with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: attaching there would return the parent
    // instead of this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the ID that was not found.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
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

      id = R.id.music_control_tag_layout;
      RelativeLayout musicControlTagLayout = rootView.findViewById(id);
      if (musicControlTagLayout == null) {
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

      // The cast requires the file layout's root to be a RelativeLayout, or a ClassCastException
      // is thrown.
      return new ActivityFileBinding((RelativeLayout) rootView, back, cancel, etSearch, fileList,
          fileSearch, menu, musicControlTagLayout, pathList, scanProgress, sear, selectedTag, title,
          titleLayout);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable identifier
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
