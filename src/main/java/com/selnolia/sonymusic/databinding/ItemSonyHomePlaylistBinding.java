/*
 * Binds the item_sony_home_playlist layout: inflate creates the view tree from that resource, and
 * bind pulls out an album ImageView and a name TextView beneath a ConstraintLayout root. Its shape
 * matches ItemSonyHomePlaylist2Binding field for field; only the layout resource inflated differs.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnolia.sonymusic.R;

public final class ItemSonyHomePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView tvName;

  private ItemSonyHomePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyHomePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyHomePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below rather than the inflater, and that call throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_sony_home_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyHomePlaylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both required views were found; the cast fails with ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemSonyHomePlaylistBinding((ConstraintLayout) rootView, ivAlbum, tvName);
    }
    // Converts the failed ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
