/*
 * Binds the item_sound_user layout to typed references for the avatar image, follow icon and the
 * user info and name texts. The inflate overloads create the tree from that layout and hand it to
 * bind. bind verifies each child by id, in order, before constructing the binding. The fields are
 * final and set once, so every binding stays tied to the tree it was built from.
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

public final class ItemSoundUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userName;

  private ItemSoundUserBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView ivFollow, @NonNull TextView userInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.image = image;
    this.ivFollow = ivFollow;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached; addView attaches it
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This lookup is reached only after image was found; if iv_follow is absent, id stays
      // R.id.iv_follow and the exception names that entry.
      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found; a root of
      // another type throws ClassCastException at this point.
      return new ItemSoundUserBinding((RelativeLayout) rootView, image, ivFollow, userInfo,
          userName);
    }
    // Only the first missing child is reported: with user_info and user_name both absent, the
    // message names user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
