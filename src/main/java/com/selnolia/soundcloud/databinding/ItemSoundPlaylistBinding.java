/*
 * Binds the item_sound_playlist layout to typed view references, so callers reach its children
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and creates the binding only when every one is found. It
 * can also wrap a tree that was inflated elsewhere. All fields are set once in the private
 * constructor, so a binding stays tied to one inflated tree.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class ItemSoundPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final RelativeLayout rLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView userName;

  private ItemSoundPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView ivLock, @NonNull RelativeLayout rLayout, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.image = image;
    this.ivLock = ivLock;
    this.rLayout = rLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by addView below; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sound_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundPlaylistBinding bind(@NonNull View rootView) {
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

      // rLayout is not looked up: it is the root itself, cast to RelativeLayout, so a root of any
      // other type throws ClassCastException here, after image and iv_lock were already found.
      RelativeLayout rLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSoundPlaylistBinding((RelativeLayout) rootView, image, ivLock, rLayout, title,
          titleLayout, userName);
    }
    // id still holds the value assigned just before the break; for example, with title missing,
    // the message names the title entry, ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
