/*
 * Binds a large screen layout of 24 required views. These include a scroll view, top and title
 * areas, back, like and delete images, a rounded cover image, play and shuffle-play rows, and a
 * separate group of views whose IDs begin with detail. The inflate overloads build the layout and
 * delegate to bind. bind checks each view in a fixed order and throws naming the first one it
 * cannot find. On success, one private constructor call stores every view in a final field, so
 * later code can read and update any part of the screen through this object instead of searching
 * the tree again.
 */
package com.selnolia.sonymusic.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

/** View binding for fragment_sony_ac_playlist.xml.  */
public final class FragmentSonyAcPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView detailArtist;

  @NonNull
  public final ImageView detailBg;

  @NonNull
  public final ImageView detailClose;

  @NonNull
  public final ImageView detailCover;

  @NonNull
  public final TextView detailDescription;

  @NonNull
  public final TextView detailInfo;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as RoundedImageView, so the view with ID iv_cover must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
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
  public final FrameLayout rightLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The constructor is private and called only at the end of bind, so no instance exists with any
   * of its 24 fields null.
   */
  private FragmentSonyAcPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView detailArtist,
      @NonNull ImageView detailBg, @NonNull ImageView detailClose, @NonNull ImageView detailCover,
      @NonNull TextView detailDescription, @NonNull TextView detailInfo,
      @NonNull RelativeLayout detailLayout, @NonNull TextView detailTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLike, @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull FrameLayout rightLayout, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout titleLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvPlay, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.detailArtist = detailArtist;
    this.detailBg = detailBg;
    this.detailClose = detailClose;
    this.detailCover = detailCover;
    this.detailDescription = detailDescription;
    this.detailInfo = detailInfo;
    this.detailLayout = detailLayout;
    this.detailTitle = detailTitle;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llPlay = llPlay;
    this.llShufflePlay = llShufflePlay;
    this.rightLayout = rightLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvDescription = tvDescription;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the root that bind received, which is the inflated layout root and never the parent
   * passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML are not turned into layout
   * parameters. Use the three-argument overload when they matter.
   */
  @NonNull
  public static FragmentSonyAcPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonyAcPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. Attaching to the
    // parent, if requested, is done separately, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sony_ac_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonyAcPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are ordered by ID name, from description_layout through tv_title2. Each one sets
    // id before searching, so a break leaves id on the first missing view. For example, if both
    // iv_like and tv_play are absent, only iv_like is reported, and fixing it would then expose
    // tv_play on the next run.
    missingId: {
      id = R.id.description_layout;
      // findViewById searches the root and its descendants, so every ID checked here must be
      // unique within the layout, or whichever match the search reaches first is bound.
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.detail_artist;
      TextView detailArtist = rootView.findViewById(id);
      if (detailArtist == null) {
        break missingId;
      }

      id = R.id.detail_bg;
      ImageView detailBg = rootView.findViewById(id);
      if (detailBg == null) {
        break missingId;
      }

      id = R.id.detail_close;
      ImageView detailClose = rootView.findViewById(id);
      if (detailClose == null) {
        break missingId;
      }

      id = R.id.detail_cover;
      ImageView detailCover = rootView.findViewById(id);
      if (detailCover == null) {
        break missingId;
      }

      id = R.id.detail_description;
      TextView detailDescription = rootView.findViewById(id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detail_info;
      TextView detailInfo = rootView.findViewById(id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // The generic findViewById result is cast to the declared type at this assignment. A view
      // with this ID of another class throws ClassCastException here instead of reaching the null
      // check.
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

      id = R.id.right_layout;
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The same type rule applies here: the scroll_view ID must belong to a NestedScrollView for
      // this assignment to succeed.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // This return runs only after all 24 checks pass. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentSonyAcPlaylistBinding((ConstraintLayout) rootView, descriptionLayout,
          detailArtist, detailBg, detailClose, detailCover, detailDescription, detailInfo,
          detailLayout, detailTitle, ivBack, ivBg, ivCover, ivDelete, ivLike, llPlay, llShufflePlay,
          rightLayout, scrollView, titleLayout, topLayout, tvDescription, tvPlay, tvTitle,
          tvTitle2);
    }
    // For example, a layout without tv_title2 produces "Missing required view with ID:
    // com.selnolia.sonymusic:id/tv_title2". The exception type is NullPointerException even though
    // nothing has been dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
