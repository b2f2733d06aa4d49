/*
 * Binds the fragment_box_playlist layout to typed references for its sixteen id-bearing child
 * views, so callers skip repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up every child by id and only then calls the private constructor, so an
 * instance exists only when all sixteen were found. If any view is absent, bind throws
 * NullPointerException naming that id instead of returning a partly filled binding. getRoot hands
 * back the RelativeLayout that bind received.
 */
package com.selnolia.kkbox.databinding;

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
import com.selnolia.kkbox.R;

/**
 * Every field is final and set once by the private constructor, so the view references never
 * change for the life of a binding.
 */
public final class FragmentBoxPlaylistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the root passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llShufflePlay;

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

  @NonNull
  public final TextView tvPlay;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentBoxPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout fLayout, @NonNull RelativeLayout header, @NonNull ImageView ivBg,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull LinearLayout playAddLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleBarText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAlbumName, @NonNull TextView tvArtistName, @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.back = back;
    this.fLayout = fLayout;
    this.header = header;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llPlay = llPlay;
    this.llShufflePlay = llShufflePlay;
    this.playAddLayout = playAddLayout;
    this.scrollView = scrollView;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvArtistName = tvArtistName;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes from
   * the XML into LayoutParams.
   */
  @NonNull
  public static FragmentBoxPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // create LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_box_playlist, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves its id in "id".
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it, so reaching
    // the return at its end proves all sixteen views were found.
    missingId: {
      // The ids are checked in this fixed order, so if both back and tv_play were absent, the
      // error would name back because its check comes first.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.f_layout;
      FrameLayout fLayout = rootView.findViewById(id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // iv_cover fails here with ClassCastException rather than returning null.
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_shuffle_play;
      LinearLayout llShufflePlay = rootView.findViewById(id);
      if (llShufflePlay == null) {
        break missingId;
      }

      id = R.id.play_add_layout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleBarText = rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = rootView.findViewById(id);
      if (tvArtistName == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // RelativeLayout or this line throws ClassCastException.
      return new FragmentBoxPlaylistBinding((RelativeLayout) rootView, back, fLayout, header, ivBg,
          ivCover, ivDelete, ivLike, llPlay, llShufflePlay, playAddLayout, scrollView, titleBarText,
          titleLayout, tvAlbumName, tvArtistName, tvPlay);
    }
    // getResourceName turns the saved int into the full resource name, so a missing header view
    // yields a message ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
