/*
 * Binds the item_sound_track layout to typed references for the artwork, more icon, playing
 * indicator and its container, and the two track text views. The inflate overloads create the tree
 * and delegate to bind. bind resolves all six children by id and throws on the first one that is
 * missing. A binding can also be built with bind on a view inflated elsewhere, as long as its root
 * is a RelativeLayout.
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

public final class ItemSoundTrackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different view from rlPlaying, which bind finds as a child by its
   * own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final RelativeLayout rlPlaying;

  @NonNull
  public final TextView trackInfo;

  @NonNull
  public final TextView trackName;

  private ItemSoundTrackBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView ivMore, @NonNull ImageView playing, @NonNull RelativeLayout rlPlaying,
      @NonNull TextView trackInfo, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.image = image;
    this.ivMore = ivMore;
    this.playing = playing;
    this.rlPlaying = rlPlaying;
    this.trackInfo = trackInfo;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached; with
    // attachToParent true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.item_sound_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundTrackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = rootView.findViewById(id);
      if (playing == null) {
        break missingId;
      }

      // Unlike the root, rl_playing is found by id, so a layout that lacks it fails here even
      // though the root is also a RelativeLayout.
      id = R.id.rl_playing;
      RelativeLayout rlPlaying = rootView.findViewById(id);
      if (rlPlaying == null) {
        break missingId;
      }

      id = R.id.track_info;
      TextView trackInfo = rootView.findViewById(id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.track_name;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // The cast of rootView comes after all six lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child has been found.
      return new ItemSoundTrackBinding((RelativeLayout) rootView, image, ivMore, playing, rlPlaying,
          trackInfo, trackName);
    }
    // Lookup order is image, iv_more, playing, rl_playing, track_info, track_name; with playing
    // and track_name both missing, only playing is reported, since id was last set to
    // R.id.playing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
