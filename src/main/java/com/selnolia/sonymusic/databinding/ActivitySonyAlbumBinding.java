/*
 * Inflates the activity_sony_album layout and gathers references to twenty-seven of its descendant
 * views, plus the root, into one immutable holder. Callers use either inflate overload, which ends
 * in bind, or call bind on a view they inflated themselves; the private constructor is reached
 * only from bind. bind looks up each id in a fixed order. It either builds the holder with every
 * view present or throws NullPointerException naming the first id it could not find, so a holder
 * never exists with a null field. After that, callers read the public final fields and getRoot.
 */
package com.selnolia.sonymusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;

public final class ActivitySonyAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Declared as RoundedImageView, so the view with id iv_cover must be that type or a subclass.
   * Otherwise the implicit cast of the findViewById result in bind throws ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private ActivitySonyAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailArtist,
      @NonNull ImageView detailBg, @NonNull ImageView detailClose, @NonNull ImageView detailCover,
      @NonNull TextView detailDescription, @NonNull TextView detailInfo,
      @NonNull RelativeLayout detailLayout, @NonNull TextView detailTitle,
      @NonNull LinearLayout iconLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivLike,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llPlay, @NonNull ProgressBar pbLoad,
      @NonNull RelativeLayout playLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvArtist, @NonNull TextView tvFormat,
      @NonNull TextView tvPlay, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.detailArtist = detailArtist;
    this.detailBg = detailBg;
    this.detailClose = detailClose;
    this.detailCover = detailCover;
    this.detailDescription = detailDescription;
    this.detailInfo = detailInfo;
    this.detailLayout = detailLayout;
    this.detailTitle = detailTitle;
    this.iconLayout = iconLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.llDetail = llDetail;
    this.llPlay = llPlay;
    this.pbLoad = pbLoad;
    this.playLayout = playLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvArtist = tvArtist;
    this.tvFormat = tvFormat;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the RelativeLayout that bind was given, typed narrowly so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams generated by a
   * container.
   */
  @NonNull
  public static ActivitySonyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySonyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent, if any, only supplies
    // LayoutParams during inflation, and attaching is done by hand below, so root stays the
    // layout's own top view; asking inflate to attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sony_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It must be a RelativeLayout whose subtree
   * holds all twenty-seven ids, or the method throws.
   */
  @NonNull
  public static ActivitySonyAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup writes id before searching, and a fully successful run returns from inside the
    // block, so the statements after the block run only after a break.
    missingId: {
      // The order of these checks decides the message: if detail_artist and tv_title2 are both
      // absent, only detail_artist is reported and the later lookups never run.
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

      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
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
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = rootView.findViewById(id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = rootView.findViewById(id);
      if (tvFormat == null) {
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

      // The cast of rootView to RelativeLayout happens only after all lookups succeed, so a root
      // of another type fails with ClassCastException only when every child id was found.
      return new ActivitySonyAlbumBinding((RelativeLayout) rootView, detailArtist, detailBg,
          detailClose, detailCover, detailDescription, detailInfo, detailLayout, detailTitle,
          iconLayout, ivBack, ivBg, ivCover, ivIcon, ivLike, llDetail, llPlay, pbLoad, playLayout,
          recyclerView, scrollView, titleLayout, topLayout, tvArtist, tvFormat, tvPlay, tvTitle,
          tvTitle2);
    }
    // Turns the numeric id back into a resource name of the form package:id/entry, for example
    // ending in id/detail_artist when that view was the first one absent, so the crash message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
