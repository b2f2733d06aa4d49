/*
 * Binds the user list item: a RelativeLayout root, a rounded icon and a title, with the root
 * exposed a second time as rLayout. inflate loads the layout and delegates to bind, which looks up
 * the icon and title by id and throws naming the first one it cannot find.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;

public final class ItemEmbyUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView title;

  private ItemEmbyUserBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView icon,
      @NonNull RelativeLayout rLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.rLayout = rLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_emby_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is cast to RoundedImageView, so the view under this id must be that class or the
      // cast throws ClassCastException.
      id = R.id.icon;
      RoundedImageView icon = (RoundedImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // rLayout is the root itself rather than a looked-up child, so it cannot be missing, and
      // rLayout and getRoot return the same view.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemEmbyUserBinding((RelativeLayout) rootView, icon, rLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
