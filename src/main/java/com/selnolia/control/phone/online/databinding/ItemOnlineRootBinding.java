/*
 * Binds the item_online_root layout to an icon image, a LinearLayout with id tidal and a title
 * text view, keeping the root as a plain View. Both inflate overloads end in bind. bind resolves
 * the three ids in order and builds the binding only when all are present, otherwise throwing with
 * the first missing id's name.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.phone.online.R;

public final class ItemOnlineRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout tidal;

  @NonNull
  public final TextView title;

  private ItemOnlineRootBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull LinearLayout tidal, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.tidal = tidal;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineRootBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with a null parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView when
    // attachToParent is true, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_online_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tidal;
      // The tidal view must be a LinearLayout in this layout. A view of another type under that id
      // fails the assignment with ClassCastException.
      LinearLayout tidal = rootView.findViewById(id);
      if (tidal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is stored uncast, so this binding accepts any root view type.
      return new ItemOnlineRootBinding(rootView, icon, tidal, title);
    }
    // Example: with icon found and tidal missing, id holds R.id.tidal and title is never looked
    // up, so the message names tidal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
