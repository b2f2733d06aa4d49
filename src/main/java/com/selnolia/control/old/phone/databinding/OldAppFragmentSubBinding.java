/*
 * Wraps the layout R.layout.old_app_fragment_sub: inflate creates it and bind resolves fourteen
 * children (image views, relative layouts, text views, a RecyclerView and a LinearLayout) by id
 * under the root. They are looked up in a fixed order, and the first one not found stops binding
 * with a NullPointerException naming its resource. The resulting object holds the LinearLayout
 * root and every child in final public fields, so callers reach them directly after a single bind.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView favor;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout icons;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView pathList;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewport;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found; the values are stored without further checks.
   */
  private OldAppFragmentSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout background, @NonNull ImageView backgroundImg,
      @NonNull ImageView favor, @NonNull TextView hint, @NonNull ImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull RelativeLayout icons, @NonNull ImageView menu,
      @NonNull RecyclerView pathList, @NonNull LinearLayout playAll, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView viewport) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.backgroundImg = backgroundImg;
    this.favor = favor;
    this.hint = hint;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.icons = icons;
    this.menu = menu;
    this.pathList = pathList;
    this.playAll = playAll;
    this.subtitle = subtitle;
    this.title = title;
    this.viewport = viewport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is skipped here and done by
    // hand below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.old_app_fragment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentSubBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.favor;
      ImageView favor = rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icons;
      RelativeLayout icons = rootView.findViewById(id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.path_list;
      // findViewById's result is cast to the declared type on assignment, so a view under
      // path_list that is not a RecyclerView throws ClassCastException here instead of the
      // missing-view error.
      RecyclerView pathList = rootView.findViewById(id);
      if (pathList == null) {
        break missingId;
      }

      id = R.id.play_all;
      LinearLayout playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewport;
      ImageView viewport = rootView.findViewById(id);
      if (viewport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new OldAppFragmentSubBinding((LinearLayout) rootView, back, background, backgroundImg,
          favor, hint, icon, iconLayout, icons, menu, pathList, playAll, subtitle, title, viewport);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view. If both hint and menu are missing, only hint is reported, because hint is checked
    // first and the block is left at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
