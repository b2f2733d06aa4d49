/*
 * Binds the old_app_fragment_poster_category layout into typed final fields: a RelativeLayout root
 * holding eleven RelativeLayout category entries, eleven ImageViews and two TextViews. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves all twenty-four
 * children in alphabetical id order and stops at the first one missing. In that case it throws
 * with the resource name of that id; otherwise it hands every view to the private constructor.
 * getRoot returns the stored root so a caller can install it.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

public final class OldAppFragmentPosterCategoryBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RelativeLayout fields from here through categoryTv hold the eleven category containers,
   * each of which bind treats as required.
   */
  @NonNull
  public final RelativeLayout category3d;

  @NonNull
  public final RelativeLayout category4k;

  @NonNull
  public final RelativeLayout categoryAll;

  @NonNull
  public final RelativeLayout categoryBd;

  @NonNull
  public final RelativeLayout categoryChildren;

  @NonNull
  public final RelativeLayout categoryCollection;

  @NonNull
  public final RelativeLayout categoryMovie;

  @NonNull
  public final RelativeLayout categoryNotMatch;

  @NonNull
  public final RelativeLayout categoryNotWatch;

  @NonNull
  public final RelativeLayout categoryRecentAdd;

  @NonNull
  public final RelativeLayout categoryTv;

  /**
   * The ImageView fields from here through tj are bound under ids of the same names and stored
   * exactly as found.
   */
  @NonNull
  public final ImageView dsj;

  @NonNull
  public final ImageView dy;

  @NonNull
  public final ImageView etzq;

  @NonNull
  public final ImageView fk;

  @NonNull
  public final ImageView hj;

  @NonNull
  public final ImageView lg;

  @NonNull
  public final ImageView qb;

  @NonNull
  public final ImageView td;

  @NonNull
  public final ImageView tj;

  /**
   * Only the not-match and recent-add categories have a separate TextView bound alongside their
   * container.
   */
  @NonNull
  public final TextView tvCategoryNotMatch;

  @NonNull
  public final TextView tvCategoryRecentAdd;

  /**
   * wgk and wpp are the last two lookups, so a missing one is reported only after every earlier id
   * has resolved.
   */
  @NonNull
  public final ImageView wgk;

  @NonNull
  public final ImageView wpp;

  /**
   * Private so that only bind, with all twenty-four views confirmed non-null, creates instances.
   */
  private OldAppFragmentPosterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout category3d, @NonNull RelativeLayout category4k,
      @NonNull RelativeLayout categoryAll, @NonNull RelativeLayout categoryBd,
      @NonNull RelativeLayout categoryChildren, @NonNull RelativeLayout categoryCollection,
      @NonNull RelativeLayout categoryMovie, @NonNull RelativeLayout categoryNotMatch,
      @NonNull RelativeLayout categoryNotWatch, @NonNull RelativeLayout categoryRecentAdd,
      @NonNull RelativeLayout categoryTv, @NonNull ImageView dsj, @NonNull ImageView dy,
      @NonNull ImageView etzq, @NonNull ImageView fk, @NonNull ImageView hj, @NonNull ImageView lg,
      @NonNull ImageView qb, @NonNull ImageView td, @NonNull ImageView tj,
      @NonNull TextView tvCategoryNotMatch, @NonNull TextView tvCategoryRecentAdd,
      @NonNull ImageView wgk, @NonNull ImageView wpp) {
    this.rootView = rootView;
    this.category3d = category3d;
    this.category4k = category4k;
    this.categoryAll = categoryAll;
    this.categoryBd = categoryBd;
    this.categoryChildren = categoryChildren;
    this.categoryCollection = categoryCollection;
    this.categoryMovie = categoryMovie;
    this.categoryNotMatch = categoryNotMatch;
    this.categoryNotWatch = categoryNotWatch;
    this.categoryRecentAdd = categoryRecentAdd;
    this.categoryTv = categoryTv;
    this.dsj = dsj;
    this.dy = dy;
    this.etzq = etzq;
    this.fk = fk;
    this.hj = hj;
    this.lg = lg;
    this.qb = qb;
    this.td = td;
    this.tj = tj;
    this.tvCategoryNotMatch = tvCategoryNotMatch;
    this.tvCategoryRecentAdd = tvCategoryRecentAdd;
    this.wgk = wgk;
    this.wpp = wpp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppFragmentPosterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentPosterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root even when a parent
    // is given; parent only supplies layout params.
    View root = inflater.inflate(R.layout.old_app_fragment_poster_category, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentPosterCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, starting with category_3d. If both
      // category_3d and category_tv are missing, only category_3d is named in the exception.
      id = R.id.category_3d;
      // A view with this id that is not a RelativeLayout throws ClassCastException here rather
      // than reaching the missing-view path.
      RelativeLayout category3d = (RelativeLayout) rootView.findViewById(id);
      if (category3d == null) {
        break missingId;
      }

      id = R.id.category_4k;
      RelativeLayout category4k = (RelativeLayout) rootView.findViewById(id);
      if (category4k == null) {
        break missingId;
      }

      id = R.id.category_all;
      RelativeLayout categoryAll = (RelativeLayout) rootView.findViewById(id);
      if (categoryAll == null) {
        break missingId;
      }

      id = R.id.category_bd;
      RelativeLayout categoryBd = (RelativeLayout) rootView.findViewById(id);
      if (categoryBd == null) {
        break missingId;
      }

      id = R.id.category_children;
      RelativeLayout categoryChildren = (RelativeLayout) rootView.findViewById(id);
      if (categoryChildren == null) {
        break missingId;
      }

      id = R.id.category_collection;
      RelativeLayout categoryCollection = (RelativeLayout) rootView.findViewById(id);
      if (categoryCollection == null) {
        break missingId;
      }

      id = R.id.category_movie;
      RelativeLayout categoryMovie = (RelativeLayout) rootView.findViewById(id);
      if (categoryMovie == null) {
        break missingId;
      }

      id = R.id.category_not_match;
      RelativeLayout categoryNotMatch = (RelativeLayout) rootView.findViewById(id);
      if (categoryNotMatch == null) {
        break missingId;
      }

      id = R.id.category_not_watch;
      RelativeLayout categoryNotWatch = (RelativeLayout) rootView.findViewById(id);
      if (categoryNotWatch == null) {
        break missingId;
      }

      id = R.id.category_recent_add;
      RelativeLayout categoryRecentAdd = (RelativeLayout) rootView.findViewById(id);
      if (categoryRecentAdd == null) {
        break missingId;
      }

      id = R.id.category_tv;
      RelativeLayout categoryTv = (RelativeLayout) rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      // The short ids sort after every category_ id, so these lookups run only once all eleven
      // containers have been found.
      id = R.id.dsj;
      ImageView dsj = (ImageView) rootView.findViewById(id);
      if (dsj == null) {
        break missingId;
      }

      id = R.id.dy;
      ImageView dy = (ImageView) rootView.findViewById(id);
      if (dy == null) {
        break missingId;
      }

      id = R.id.etzq;
      ImageView etzq = (ImageView) rootView.findViewById(id);
      if (etzq == null) {
        break missingId;
      }

      id = R.id.fk;
      ImageView fk = (ImageView) rootView.findViewById(id);
      if (fk == null) {
        break missingId;
      }

      id = R.id.hj;
      ImageView hj = (ImageView) rootView.findViewById(id);
      if (hj == null) {
        break missingId;
      }

      id = R.id.lg;
      ImageView lg = (ImageView) rootView.findViewById(id);
      if (lg == null) {
        break missingId;
      }

      id = R.id.qb;
      ImageView qb = (ImageView) rootView.findViewById(id);
      if (qb == null) {
        break missingId;
      }

      id = R.id.td;
      ImageView td = (ImageView) rootView.findViewById(id);
      if (td == null) {
        break missingId;
      }

      id = R.id.tj;
      ImageView tj = (ImageView) rootView.findViewById(id);
      if (tj == null) {
        break missingId;
      }

      // Alphabetical order places tv_category_not_match after tj and before wgk, so the two
      // TextViews are checked between the ImageView groups.
      id = R.id.tv_category_not_match;
      TextView tvCategoryNotMatch = (TextView) rootView.findViewById(id);
      if (tvCategoryNotMatch == null) {
        break missingId;
      }

      id = R.id.tv_category_recent_add;
      TextView tvCategoryRecentAdd = (TextView) rootView.findViewById(id);
      if (tvCategoryRecentAdd == null) {
        break missingId;
      }

      id = R.id.wgk;
      ImageView wgk = (ImageView) rootView.findViewById(id);
      if (wgk == null) {
        break missingId;
      }

      id = R.id.wpp;
      ImageView wpp = (ImageView) rootView.findViewById(id);
      if (wpp == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded. Casting rootView to RelativeLayout throws
      // ClassCastException if the inflated root is any other type.
      return new OldAppFragmentPosterCategoryBinding((RelativeLayout) rootView, category3d,
          category4k, categoryAll, categoryBd, categoryChildren, categoryCollection, categoryMovie,
          categoryNotMatch, categoryNotWatch, categoryRecentAdd, categoryTv, dsj, dy, etzq, fk, hj,
          lg, qb, td, tj, tvCategoryNotMatch, tvCategoryRecentAdd, wgk, wpp);
    }
    // id still holds the failed lookup; for a missing category_movie, the message ends in
    // id/category_movie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
