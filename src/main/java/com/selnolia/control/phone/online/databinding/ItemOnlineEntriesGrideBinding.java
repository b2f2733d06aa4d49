/*
 * Gives typed access to one grid cell of online entries, a RelativeLayout root with a rounded
 * image, an icon, a menu button and five text views. inflate loads the cell and passes it to bind.
 * bind resolves all eight children by id in a fixed order and builds the holder only when none is
 * missing; otherwise it throws naming the first missing id.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class ItemOnlineEntriesGrideBinding implements ViewBinding {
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

  private ItemOnlineEntriesGrideBinding(@NonNull RelativeLayout rootView,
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
  public static ItemOnlineEntriesGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineEntriesGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_online_entries_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineEntriesGrideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is explicit, highres_icon, image, master, releaseYear, title, track_menu, url,
      // and id is updated before each lookup. With master and url both absent the error names
      // master, since the block exits at the first break.
      id = R.id.explicit;
      TextView explicit = (TextView) rootView.findViewById(id);
      if (explicit == null) {
        break missingId;
      }

      id = R.id.highres_icon;
      ImageView highresIcon = (ImageView) rootView.findViewById(id);
      if (highresIcon == null) {
        break missingId;
      }

      id = R.id.image;
      // The image must be a RoundedImageView in the layout; a plain ImageView under this id would
      // fail this cast with ClassCastException.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.master;
      TextView master = (TextView) rootView.findViewById(id);
      if (master == null) {
        break missingId;
      }

      id = R.id.releaseYear;
      TextView releaseYear = (TextView) rootView.findViewById(id);
      if (releaseYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_menu;
      ImageButton trackMenu = (ImageButton) rootView.findViewById(id);
      if (trackMenu == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = (TextView) rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      return new ItemOnlineEntriesGrideBinding((RelativeLayout) rootView, explicit, highresIcon,
          image, master, releaseYear, title, trackMenu, url);
    }
    // Only reachable by a break, so id is the first missing view's id. getResourceName gives its
    // name for the message instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
