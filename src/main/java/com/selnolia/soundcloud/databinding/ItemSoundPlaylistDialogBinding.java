/*
 * Binds the item_sound_playlist_dialog layout to typed references for its image, lock icon, title
 * and user name views. Each inflate overload builds the tree from that layout and hands it to
 * bind. bind looks up the four children in a fixed order and constructs the binding only after all
 * are present. The references are final, so each binding belongs to one inflated tree.
 */
package com.selnolia.soundcloud.databinding;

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
import com.selnolia.soundcloud.R;

public final class ItemSoundPlaylistDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ItemSoundPlaylistDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView image, @NonNull ImageView ivLock, @NonNull TextView title,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.image = image;
    this.ivLock = ivLock;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root without attaching it;
    // addView then attaches it only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_sound_playlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundPlaylistDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after all four lookups have already succeeded.
      return new ItemSoundPlaylistDialogBinding((RelativeLayout) rootView, image, ivLock, title,
          userName);
    }
    // Lookups stop at the first miss: if iv_lock and user_name were both absent, only the iv_lock
    // entry would be named, because id was last set to R.id.iv_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
