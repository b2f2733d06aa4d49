/*
 * Builds the item_song_list layout and binds three required children, the icon plus the sheetName
 * and sheetSize text views, under a LinearLayout root. inflate creates the tree and hands it to
 * bind. bind looks up each id in turn and throws a NullPointerException with the resource name of
 * the first one not found.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class ItemSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView sheetName;

  @NonNull
  public final TextView sheetSize;

  private ItemSongListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView icon,
      @NonNull TextView sheetName, @NonNull TextView sheetSize) {
    this.rootView = rootView;
    this.icon = icon;
    this.sheetName = sheetName;
    this.sheetSize = sheetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it; the attach step
    // follows separately. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order is icon, sheet_name, sheet_size, so with sheet_name and sheet_size both missing,
    // sheet_name is reported.
    missingId: {
      id = R.id.icon;
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sheet_name;
      TextView sheetName = rootView.findViewById(id);
      if (sheetName == null) {
        break missingId;
      }

      id = R.id.sheet_size;
      TextView sheetSize = rootView.findViewById(id);
      if (sheetSize == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ItemSongListBinding((LinearLayout) rootView, icon, sheetName, sheetSize);
    }
    // The id left in id by the break is converted to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
