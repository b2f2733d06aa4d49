/*
 * Collects the five views of the old_app_item_music layout, three TextViews and two ImageViews
 * under a RelativeLayout root, into final fields. bind performs one findViewById per field in
 * alphabetical id order and stops at the first miss. It turns that id into a resource name for a
 * NullPointerException. The inflate overloads create the tree and rely on bind for all checking.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppItemMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final TextView extension;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private OldAppItemMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView expandCollapse, @NonNull TextView extension, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.expandCollapse = expandCollapse;
    this.extension = extension;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_app_item_music, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppItemMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A single id variable is overwritten before each lookup, so the code after the block knows
      // which one failed.
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.extension;
      TextView extension = rootView.findViewById(id);
      if (extension == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OldAppItemMusicBinding((RelativeLayout) rootView, artist, expandCollapse,
          extension, icon, title);
    }
    // Example: if artist, expand_collapse and extension are found but icon is missing, id stays at
    // R.id.icon and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
