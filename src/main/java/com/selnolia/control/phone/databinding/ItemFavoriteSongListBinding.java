/*
 * Gives typed access to a RoundedImageView and two TextViews in the item_favorite_song_list
 * layout, whose root is a LinearLayout. Both inflate overloads finish in bind, which resolves the
 * three ids in order and either returns a full instance or throws.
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

public final class ItemFavoriteSongListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iconLayout;

  @NonNull
  public final TextView sheetName;

  @NonNull
  public final TextView sheetSize;

  private ItemFavoriteSongListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iconLayout, @NonNull TextView sheetName,
      @NonNull TextView sheetSize) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.sheetName = sheetName;
    this.sheetSize = sheetSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is the job of the addView that follows, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_favorite_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing icon_layout ends the search at the first step, so the message names icon_layout
    // even if sheet_name and sheet_size are also missing.
    missingId: {
      id = R.id.icon_layout;
      RoundedImageView iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ItemFavoriteSongListBinding((LinearLayout) rootView, iconLayout, sheetName,
          sheetSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
