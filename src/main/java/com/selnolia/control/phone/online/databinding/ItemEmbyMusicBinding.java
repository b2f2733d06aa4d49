/*
 * Keeps typed references to the root RelativeLayout of the music list item and to each of its
 * named child views, text, icon and image alike, so a list adapter can fill a row without
 * searching the tree. inflate loads the layout and always finishes through bind. bind looks every
 * child up in a fixed order and either builds the holder or throws naming the first id it could
 * not find.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class ItemEmbyMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView favor;

  /**
   * Typed as RoundedImageView, so the view with this id in the layout must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView mqa;

  @NonNull
  public final TextView title;

  private ItemEmbyMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView favor, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull TextView info, @NonNull ImageView menu,
      @NonNull ImageView mqa, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.favor = favor;
    this.image = image;
    this.imageLayout = imageLayout;
    this.info = info;
    this.menu = menu;
    this.mqa = mqa;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emby_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbyMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // With artist and title both absent, only artist is reported because it is searched first.
    missingId: {
      id = R.id.artist;
      TextView artist = (TextView) rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.favor;
      ImageView favor = (ImageView) rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = (ImageView) rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mqa;
      ImageView mqa = (ImageView) rootView.findViewById(id);
      if (mqa == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new ItemEmbyMusicBinding((RelativeLayout) rootView, artist, favor, image, imageLayout,
          info, menu, mqa, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
