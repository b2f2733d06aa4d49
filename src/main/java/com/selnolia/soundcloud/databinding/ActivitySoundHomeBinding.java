/*
 * Turns the activity_sound_home layout into an object holding a typed, non-null reference to its
 * root RelativeLayout and to eighteen child views found by id. Both inflate overloads end in the
 * three-argument form, which builds the view tree and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up each id in a fixed order, then either passes
 * every result to the private constructor or throws a NullPointerException naming the first id it
 * could not find. After that the instance only stores references and does no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

/**
 * The constructor is private, so instances can only come from bind, and any instance a caller
 * holds had every listed view present in its tree.
 */
public final class ActivitySoundHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundedImageView ivMyLikePlaylistBg;

  @NonNull
  public final RoundedImageView ivMyLikeTrackBg;

  /**
   * ivPlaylist1 to ivPlaylist3 and ivTrack1 to ivTrack3 each use a separate id. Changing how many
   * such images the layout has means changing a field, a constructor parameter and a lookup in
   * bind together.
   */
  @NonNull
  public final RoundedImageView ivPlaylist1;

  @NonNull
  public final RoundedImageView ivPlaylist2;

  @NonNull
  public final RoundedImageView ivPlaylist3;

  @NonNull
  public final RoundedImageView ivTrack1;

  @NonNull
  public final RoundedImageView ivTrack2;

  @NonNull
  public final RoundedImageView ivTrack3;

  @NonNull
  public final RelativeLayout myLikePlaylistLayout;

  @NonNull
  public final RelativeLayout myLikeTrackLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLikePlaylist;

  @NonNull
  public final TextView tvLikeTrack;

  /**
   * Only stores its arguments. The null checks happen in bind before this is called, so the
   * NonNull annotations hold for every instance.
   */
  private ActivitySoundHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivLogo,
      @NonNull RoundedImageView ivMyLikePlaylistBg, @NonNull RoundedImageView ivMyLikeTrackBg,
      @NonNull RoundedImageView ivPlaylist1, @NonNull RoundedImageView ivPlaylist2,
      @NonNull RoundedImageView ivPlaylist3, @NonNull RoundedImageView ivTrack1,
      @NonNull RoundedImageView ivTrack2, @NonNull RoundedImageView ivTrack3,
      @NonNull RelativeLayout myLikePlaylistLayout, @NonNull RelativeLayout myLikeTrackLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvLikePlaylist,
      @NonNull TextView tvLikeTrack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.ivMyLikePlaylistBg = ivMyLikePlaylistBg;
    this.ivMyLikeTrackBg = ivMyLikeTrackBg;
    this.ivPlaylist1 = ivPlaylist1;
    this.ivPlaylist2 = ivPlaylist2;
    this.ivPlaylist3 = ivPlaylist3;
    this.ivTrack1 = ivTrack1;
    this.ivTrack2 = ivTrack2;
    this.ivTrack3 = ivTrack3;
    this.myLikePlaylistLayout = myLikePlaylistLayout;
    this.myLikeTrackLayout = myLikeTrackLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.tvLikePlaylist = tvLikePlaylist;
    this.tvLikeTrack = tvLikeTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater can use parent to build layout params for the
    // root without adding it. The call then returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sound_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id is reported only once the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. The tree's root must be a RelativeLayout
   * because of the cast at the end, and every id below must be found under it; findViewById also
   * checks the root itself.
   */
  @NonNull
  public static ActivitySoundHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so leaving the block keeps the id that failed. For example,
    // if iv_back and iv_head are found but iv_logo is not, id ends as R.id.iv_logo and no later
    // lookup runs.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_my_like_playlist_bg;
      RoundedImageView ivMyLikePlaylistBg = rootView.findViewById(id);
      if (ivMyLikePlaylistBg == null) {
        break missingId;
      }

      id = R.id.iv_my_like_track_bg;
      RoundedImageView ivMyLikeTrackBg = rootView.findViewById(id);
      if (ivMyLikeTrackBg == null) {
        break missingId;
      }

      id = R.id.iv_playlist_1;
      RoundedImageView ivPlaylist1 = rootView.findViewById(id);
      if (ivPlaylist1 == null) {
        break missingId;
      }

      id = R.id.iv_playlist_2;
      RoundedImageView ivPlaylist2 = rootView.findViewById(id);
      if (ivPlaylist2 == null) {
        break missingId;
      }

      id = R.id.iv_playlist_3;
      RoundedImageView ivPlaylist3 = rootView.findViewById(id);
      if (ivPlaylist3 == null) {
        break missingId;
      }

      id = R.id.iv_track_1;
      RoundedImageView ivTrack1 = rootView.findViewById(id);
      if (ivTrack1 == null) {
        break missingId;
      }

      id = R.id.iv_track_2;
      RoundedImageView ivTrack2 = rootView.findViewById(id);
      if (ivTrack2 == null) {
        break missingId;
      }

      id = R.id.iv_track_3;
      RoundedImageView ivTrack3 = rootView.findViewById(id);
      if (ivTrack3 == null) {
        break missingId;
      }

      id = R.id.my_like_playlist_layout;
      RelativeLayout myLikePlaylistLayout = rootView.findViewById(id);
      if (myLikePlaylistLayout == null) {
        break missingId;
      }

      id = R.id.my_like_track_layout;
      RelativeLayout myLikeTrackLayout = rootView.findViewById(id);
      if (myLikeTrackLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_like_playlist;
      TextView tvLikePlaylist = rootView.findViewById(id);
      if (tvLikePlaylist == null) {
        break missingId;
      }

      id = R.id.tv_like_track;
      TextView tvLikeTrack = rootView.findViewById(id);
      if (tvLikeTrack == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the root is some other view type.
      return new ActivitySoundHomeBinding((RelativeLayout) rootView, ivBack, ivHead, ivLogo,
          ivMyLikePlaylistBg, ivMyLikeTrackBg, ivPlaylist1, ivPlaylist2, ivPlaylist3, ivTrack1,
          ivTrack2, ivTrack3, myLikePlaylistLayout, myLikeTrackLayout, recyclerView, searchLayout,
          titleLayout, tvLikePlaylist, tvLikeTrack);
    }
    // id still holds the lookup that returned null, so the message names that view, for example
    // "com.selnolia.soundcloud:id/iv_head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
