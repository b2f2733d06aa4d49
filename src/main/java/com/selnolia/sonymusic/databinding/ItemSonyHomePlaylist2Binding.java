/*
 * Gives typed access to the item_sony_home_playlist2 layout, pairing its ConstraintLayout root
 * with a required album ImageView and name TextView. The inflate overloads build the tree from
 * that resource and pass it to bind. bind fails fast with an exception naming the first absent ID,
 * so both views are non-null in any holder it returns.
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

public final class ItemSonyHomePlaylist2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView tvName;

  private ItemSonyHomePlaylist2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemSonyHomePlaylist2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyHomePlaylist2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root's layout_ attributes produce no
    // layout params here; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_sony_home_playlist2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyHomePlaylist2Binding bind(@NonNull View rootView) {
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

      return new ItemSonyHomePlaylist2Binding((ConstraintLayout) rootView, ivAlbum, tvName);
    }
    // Only reached after a break; id is iv_album or tv_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
