/*
 * Binds the old_app_item_song_list layout, a LinearLayout root with an icon_layout RelativeLayout
 * and sheet_name and sheet_size TextViews. inflate creates the tree and passes it to bind. bind
 * looks up the three children in order and constructs the binding only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemSongListBinding implements ViewBinding {
  /**
   * Assigned from the view given to bind after a cast to LinearLayout; another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView sheetName;

  @NonNull
  public final TextView sheetSize;

  private OldAppItemSongListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout iconLayout, @NonNull TextView sheetName,
      @NonNull TextView sheetSize) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.sheetName = sheetName;
    this.sheetSize = sheetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the root, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.old_app_item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemSongListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookup order is icon_layout, sheet_name, sheet_size. For example, with sheet_name
    // absent, the block breaks with id equal to R.id.sheet_name and sheet_size is skipped.
    missingId: {
      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      TextView sheetName = rootView.findViewById(id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheet_size;
      TextView sheetSize = rootView.findViewById(id);
      if (sheetSize == null) {
        break missingId;
      }

      return new OldAppItemSongListBinding((LinearLayout) rootView, iconLayout, sheetName,
          sheetSize);
    }
    // Maps the recorded id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
