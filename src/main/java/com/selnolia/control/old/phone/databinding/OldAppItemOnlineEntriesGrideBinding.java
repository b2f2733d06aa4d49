/*
 * Binds the eight views of the old_app_item_online_entries_gride layout (five TextViews, an
 * ImageView, a RoundedImageView and an ImageButton) under a RelativeLayout root. Instances come
 * only from bind, reached directly or through the inflate overloads. bind builds one only after
 * every lookup returns a view. Lookups run in a fixed order, explicit through url, and the first
 * null stops the sequence so its id can be reported by resource name.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.old.phone.R;

public final class OldAppItemOnlineEntriesGrideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView explicit;

  @NonNull
  public final ImageView highresIcon;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView master;

  @NonNull
  public final TextView releaseYear;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton trackMenu;

  @NonNull
  public final TextView url;

  private OldAppItemOnlineEntriesGrideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView explicit, @NonNull ImageView highresIcon, @NonNull RoundedImageView image,
      @NonNull TextView master, @NonNull TextView releaseYear, @NonNull TextView title,
      @NonNull ImageButton trackMenu, @NonNull TextView url) {
    this.rootView = rootView;
    this.explicit = explicit;
    this.highresIcon = highresIcon;
    this.image = image;
    this.master = master;
    this.releaseYear = releaseYear;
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
  public static OldAppItemOnlineEntriesGrideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemOnlineEntriesGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the new root instead of the parent.
    View root = inflater.inflate(R.layout.old_app_item_online_entries_gride, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemOnlineEntriesGrideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.explicit;
      TextView explicit = rootView.findViewById(id);
      if (explicit == null) {
        break missingId;
      }

      id = R.id.highres_icon;
      ImageView highresIcon = rootView.findViewById(id);
      if (highresIcon == null) {
        break missingId;
      }

      id = R.id.image;
      // Throws ClassCastException if the view under R.id.image is not a RoundedImageView.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.releaseYear;
      TextView releaseYear = rootView.findViewById(id);
      if (releaseYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_menu;
      // The view under R.id.track_menu must be an ImageButton for this assignment to succeed.
      ImageButton trackMenu = rootView.findViewById(id);
      if (trackMenu == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast still requires a RelativeLayout
      // root.
      return new OldAppItemOnlineEntriesGrideBinding((RelativeLayout) rootView, explicit,
          highresIcon, image, master, releaseYear, title, trackMenu, url);
    }
    // Example: if explicit through releaseYear are found but title is not, id holds R.id.title and
    // the message names that entry; track_menu and url are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
