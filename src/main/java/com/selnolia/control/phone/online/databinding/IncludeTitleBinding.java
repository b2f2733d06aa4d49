/*
 * Exposes the include_title layout's back icon, menu icon, title text and root as final fields.
 * Callers get an instance from inflate, which inflates the layout and then calls bind, or by
 * calling bind on a view they already have. bind fails with a NullPointerException naming the
 * first of title_back, title_menu and title_text that is absent.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class IncludeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleBack;

  /**
   * Alias of rootView, taken from the root by a cast rather than by findViewById.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleMenu;

  @NonNull
  public final TextView titleText;

  private IncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView titleMenu,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleMenu = titleMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root. With
    // true, the inflater would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.title_back;
      // findViewById also checks the root itself. A view of the wrong type under this ID throws
      // ClassCastException on assignment rather than giving null.
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      RelativeLayout titleLayout = (RelativeLayout) rootView;

      id = R.id.title_menu;
      ImageView titleMenu = rootView.findViewById(id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludeTitleBinding((RelativeLayout) rootView, titleBack, titleLayout, titleMenu,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
