/*
 * Gives typed access to the old_app_activity_home layout, whose root is a RelativeLayout holding
 * ten required views. Either inflate overload creates the tree and passes it to bind. bind checks
 * each ID in the order the fields are listed and, on success, stores all references in one
 * immutable instance. If any view is absent, binding fails with an exception that names that
 * view's resource, rather than leaving a field null.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView boot;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout titleTextLayout;

  /**
   * Only bind calls this, and only after every argument has been found, so none of the fields is
   * ever null.
   */
  private OldAppActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView boot, @NonNull FrameLayout content, @NonNull ImageView dropdown,
      @NonNull ImageView menu, @NonNull ImageView settings, @NonNull ImageView source,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout titleTextLayout) {
    this.rootView = rootView;
    this.back = back;
    this.boot = boot;
    this.content = content;
    this.dropdown = dropdown;
    this.menu = menu;
    this.settings = settings;
    this.source = source;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleTextLayout = titleTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller decides later where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the returned view is this layout's root even when a parent is
    // given; attaching is done separately below.
    View root = inflater.inflate(R.layout.old_app_activity_home, parent, false);
    // addView runs only when asked, and it needs a non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so once the block is left early it identifies the missing view.
    int id;
    // Example: if boot is missing, back is found, id becomes R.id.boot, the null check breaks out,
    // and content through titleTextLayout are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.boot;
      ImageView boot = rootView.findViewById(id);
      if (boot == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = rootView.findViewById(id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.source;
      ImageView source = rootView.findViewById(id);
      if (source == null) {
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

      id = R.id.title_text_layout;
      RelativeLayout titleTextLayout = rootView.findViewById(id);
      if (titleTextLayout == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new OldAppActivityHomeBinding((RelativeLayout) rootView, back, boot, content, dropdown,
          menu, settings, source, title, titleLayout, titleTextLayout);
    }
    // Reached only by a break, and converts the failing int ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
