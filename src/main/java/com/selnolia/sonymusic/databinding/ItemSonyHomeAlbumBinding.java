/*
 * Wraps the views of the item_sony_home_album layout so callers get typed references without
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind fetches
 * seven required children by ID and stores them, with the ConstraintLayout root, in a holder whose
 * fields are final. A missing child stops binding with an exception naming that ID, so a layout
 * edit that drops or renames one of these views fails at bind time rather than later.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.selnolia.sonymusic.R;

public final class ItemSonyHomeAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconHires;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final ShapeTextView tvHz;

  @NonNull
  public final TextView tvName;

  private ItemSonyHomeAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconHires, @NonNull ImageView iconVip, @NonNull ImageView ivAlbum,
      @NonNull LinearLayout llTip, @NonNull TextView tvArtist, @NonNull ShapeTextView tvHz,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconHires = iconHires;
    this.iconVip = iconVip;
    this.ivAlbum = ivAlbum;
    this.llTip = llTip;
    this.tvArtist = tvArtist;
    this.tvHz = tvHz;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyHomeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root. Attaching is done by the addView below, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.item_sony_home_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyHomeAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When a lookup returns null, the break
    // leaves id naming exactly that view for the message below, so the first missing view in this
    // order is the one reported.
    missingId: {
      id = R.id.icon_hires;
      ImageView iconHires = rootView.findViewById(id);
      if (iconHires == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = rootView.findViewById(id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_hz;
      ShapeTextView tvHz = rootView.findViewById(id);
      if (tvHz == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException even though every lookup passed.
      return new ItemSonyHomeAlbumBinding((ConstraintLayout) rootView, iconHires, iconVip, ivAlbum,
          llTip, tvArtist, tvHz, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
