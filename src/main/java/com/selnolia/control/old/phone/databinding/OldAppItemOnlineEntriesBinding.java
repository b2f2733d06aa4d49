/*
 * Wraps the old_app_item_online_entries layout: under a RelativeLayout root, it binds a
 * LinearLayout, a RoundedImageView, an ImageButton and two TextViews. bind looks them up in the
 * order content, image, title, track_menu, url, and constructs the binding only after all five are
 * non-null. The first null ends the search and becomes the reported id. Both inflate overloads
 * delegate to bind after creating the tree.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppItemOnlineEntriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton trackMenu;

  @NonNull
  public final TextView url;

  private OldAppItemOnlineEntriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RoundedImageView image, @NonNull TextView title,
      @NonNull ImageButton trackMenu, @NonNull TextView url) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.title = title;
    this.trackMenu = trackMenu;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemOnlineEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without resolved layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemOnlineEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_item_online_entries, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Attaching after inflation keeps root as the item view passed
      // to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemOnlineEntriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under R.id.image must be a RoundedImageView or this assignment throws
      // ClassCastException.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_menu;
      ImageButton trackMenu = rootView.findViewById(id);
      if (trackMenu == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new OldAppItemOnlineEntriesBinding((RelativeLayout) rootView, content, image, title,
          trackMenu, url);
    }
    // Example: if content and image are found but title is missing, id equals R.id.title, and
    // track_menu and url are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
