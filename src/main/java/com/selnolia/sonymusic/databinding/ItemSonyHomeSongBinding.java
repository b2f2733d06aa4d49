/*
 * Binds the item_sony_home_song layout, whose ShapeConstraintLayout root holds nine required
 * views: a RecyclerView, three ImageViews, a LinearLayout, a RelativeLayout, two TextViews and a
 * ShapeTextView. inflate creates the tree from the resource and delegates to bind, which looks up
 * each view by ID in a fixed order inside a labeled block. The first null lookup breaks out to an
 * exception naming that ID. A holder with final fields is returned only when all nine are found,
 * so every public field is non-null.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.selnolia.sonymusic.R;

public final class ItemSonyHomeSongBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A nested list inside this item; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llArtist;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout rlPlaying;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final ShapeTextView tvHz;

  @NonNull
  public final TextView tvName;

  private ItemSonyHomeSongBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView iconList, @NonNull ImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull LinearLayout llArtist, @NonNull ImageView playing, @NonNull RelativeLayout rlPlaying,
      @NonNull TextView tvArtist, @NonNull ShapeTextView tvHz, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconList = iconList;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.llArtist = llArtist;
    this.playing = playing;
    this.rlPlaying = rlPlaying;
    this.tvArtist = tvArtist;
    this.tvHz = tvHz;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSonyHomeSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSonyHomeSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches instead and
    // throws when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_sony_home_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSonyHomeSongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so order decides the message. If both iv_more and tv_name
    // were missing, id would be iv_more when the break happens.
    missingId: {
      id = R.id.icon_list;
      RecyclerView iconList = rootView.findViewById(id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_artist;
      LinearLayout llArtist = rootView.findViewById(id);
      if (llArtist == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.rl_playing;
      RelativeLayout rlPlaying = rootView.findViewById(id);
      if (rlPlaying == null) {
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

      // Casts the root to ShapeConstraintLayout; a different root type throws ClassCastException
      // after all nine lookups have passed.
      return new ItemSonyHomeSongBinding((ShapeConstraintLayout) rootView, iconList, ivIcon, ivMore,
          llArtist, playing, rlPlaying, tvArtist, tvHz, tvName);
    }
    // getResourceName renders the int ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
