/*
 * Wraps the fragment_sound_playlist layout in an object whose public fields point at sixteen of
 * its views. The inflate overloads inflate R.layout.fragment_sound_playlist and pass the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks the views up in a
 * fixed order, throws when one is absent, and otherwise builds the instance through the private
 * constructor. The fields are final, so a binding always refers to the views of a single root.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class FragmentSoundPlaylistBinding implements ViewBinding {
  /**
   * This is the layout root. It is kept private and exposed only as the RelativeLayout returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are all non-null, because bind refuses to construct an instance when
   * any lookup fails.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llShufflePlay;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvArtistName;

  /**
   * The constructor only stores references. The null checks all happen in bind before it is
   * called.
   */
  private FragmentSoundPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout coverLayout, @NonNull FrameLayout fLayout,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull ImageView ivLock, @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull LinearLayout nameLl, @NonNull LinearLayout playAddLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleBarText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAlbumName,
      @NonNull TextView tvArtistName) {
    this.rootView = rootView;
    this.back = back;
    this.coverLayout = coverLayout;
    this.fLayout = fLayout;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.ivLock = ivLock;
    this.llPlay = llPlay;
    this.llShufflePlay = llShufflePlay;
    this.nameLl = nameLl;
    this.playAddLayout = playAddLayout;
    this.scrollView = scrollView;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
  }

  /**
   * Returns the same object that bind cast to RelativeLayout, never a copy or a child view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentSoundPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent reaches the inflater only to size the root's layout params, since attachToRoot is
   * always passed as false. The separate addView call does the attaching, and it throws
   * NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static FragmentSoundPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the root view itself, so they work the same whether or not it was just
    // attached.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final return throws ClassCastException
   * once every view has been found.
   */
  @NonNull
  public static FragmentSoundPlaylistBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Because id is assigned before each findViewById, a break carries the failing id to the code
    // after the block. If scroll_view is absent, for example, eleven lookups succeed, id holds
    // R.id.scroll_view, and no instance is created.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.f_layout;
      FrameLayout fLayout = (FrameLayout) rootView.findViewById(id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = (LinearLayout) rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_shuffle_play;
      LinearLayout llShufflePlay = (LinearLayout) rootView.findViewById(id);
      if (llShufflePlay == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = (LinearLayout) rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.playAddLayout;
      LinearLayout playAddLayout = (LinearLayout) rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleBarText = (TextView) rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = (TextView) rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = (TextView) rootView.findViewById(id);
      if (tvArtistName == null) {
        break missingId;
      }

      // This point is reached only after all sixteen views were found.
      return new FragmentSoundPlaylistBinding((RelativeLayout) rootView, back, coverLayout, fLayout,
          ivCover, ivDelete, ivLike, ivLock, llPlay, llShufflePlay, nameLl, playAddLayout,
          scrollView, titleBarText, titleLayout, tvAlbumName, tvArtistName);
    }
    // The full resource name is looked up so the message shows the missing id's name instead of
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
