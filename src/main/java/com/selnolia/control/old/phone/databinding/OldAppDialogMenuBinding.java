/*
 * Binds the menu dialog layout to typed fields for its divider, title and RecyclerView under a
 * LinearLayout root. The inflate methods inflate the layout and pass its root to bind. bind looks
 * up line, menu_list and title in that order. If any of them is missing, it throws an exception
 * that names that view's id.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppDialogMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View with no cast, so this field accepts whatever view holds the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  private OldAppDialogMenuBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView menuList, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.menuList = menuList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root instead of the parent, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.old_app_dialog_menu, parent, false);
    // Requires a non-null parent when attaching; null throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppDialogMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before running, so the break leaves id at the first failed lookup.
    // A missing menu_list is reported even if title is missing too.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = (RecyclerView) rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new OldAppDialogMenuBinding((LinearLayout) rootView, line, menuList, title);
    }
    // Translates the stored id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
