/*
 * Binds musicsearch_item_music_platform, whose LinearLayout root also serves as the bgLayout
 * field, together with an icon, an isCheck image and a title found by ID. inflate builds the tree,
 * and bind resolves the children, throwing for the first one missing.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class MusicsearchItemMusicPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView isCheck;

  @NonNull
  public final TextView title;

  private MusicsearchItemMusicPlatformBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull RoundedImageView icon, @NonNull ImageView isCheck,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.icon = icon;
    this.isCheck = isCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicsearchItemMusicPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicsearchItemMusicPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent's layout params but stays detached unless attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.musicsearch_item_music_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicsearchItemMusicPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bgLayout is the root itself, cast rather than searched for, so it and getRoot() return the
      // same object. A root that is not a LinearLayout throws ClassCastException before any lookup
      // runs.
      LinearLayout bgLayout = (LinearLayout) rootView;

      id = R.id.icon;
      // findViewById's generic result is assigned to RoundedImageView. A view with this ID of
      // another class therefore throws ClassCastException instead of taking the missing-ID path.
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The lookups after icon run isCheck, then title. A break leaves id on whichever of them
      // came back null.
      id = R.id.isCheck;
      ImageView isCheck = rootView.findViewById(id);
      if (isCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MusicsearchItemMusicPlatformBinding((LinearLayout) rootView, bgLayout, icon,
          isCheck, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
