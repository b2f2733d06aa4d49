/*
 * Binds the include_online_title layout, a RelativeLayout title bar with back and menu images and
 * a title text. bind resolves title_back, then takes titleLayout from the root itself, then
 * resolves title_menu and title_text, throwing on the first missing view. The inflate methods
 * route their root through bind.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.R;

public final class IncludeOnlineTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleBack;

  /**
   * Refers to the root RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleMenu;

  @NonNull
  public final TextView titleText;

  private IncludeOnlineTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView titleBack,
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
  public static IncludeOnlineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView attaches the view, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.include_online_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOnlineTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // Cast after the first lookup, so a non-RelativeLayout root that lacks title_back still
      // reports the missing view rather than failing the cast.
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

      return new IncludeOnlineTitleBinding((RelativeLayout) rootView, titleBack, titleLayout,
          titleMenu, titleText);
    }
    // Reached only through a break; id then names title_back, title_menu or title_text, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
