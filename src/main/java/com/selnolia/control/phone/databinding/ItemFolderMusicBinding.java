/*
 * Gives typed access to six child views of the item_folder_music layout, whose root is a
 * RelativeLayout: two TextViews, three ImageViews and a RoundedImageView. The inflate overloads
 * produce the root and hand it to bind, which searches the six ids in a fixed order and returns an
 * instance only when none is missing, so callers can use every field directly.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class ItemFolderMusicBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the type bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final ImageView favor;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView title;

  private ItemFolderMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView expandCollapse, @NonNull ImageView favor,
      @NonNull RoundedImageView image, @NonNull ImageView menu, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.expandCollapse = expandCollapse;
    this.favor = favor;
    this.image = image;
    this.menu = menu;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done by the addView that
    // follows, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_folder_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is artist, expand_collapse, favor, image, menu, title; if only menu is missing, four
    // lookups pass, id is left on R.id.menu and title is not searched.
    missingId: {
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

      id = R.id.favor;
      ImageView favor = rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemFolderMusicBinding((RelativeLayout) rootView, artist, expandCollapse, favor,
          image, menu, title);
    }
    // Reached only by a break, so id holds the first id in that order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
