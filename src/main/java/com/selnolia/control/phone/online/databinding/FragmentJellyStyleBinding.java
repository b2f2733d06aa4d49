/*
 * Inflates or wraps the fragment_jelly_style layout and holds its root RelativeLayout plus 23
 * child views in final fields, so callers reach them without repeated lookups. The one-argument
 * inflate delegates to the three-argument inflate, which inflates the layout and hands the new
 * root to bind. bind can also be called directly on a view that already exists. It looks up each
 * required ID in a fixed order and either builds the instance from the found views or throws, so a
 * constructed binding never holds a null field.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class FragmentJellyStyleBinding implements ViewBinding {
  /**
   * Is the exact view passed to bind, returned unchanged by getRoot; the cast in bind is what
   * guarantees its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView emptyReminds;

  @NonNull
  public final ImageView favor;

  @NonNull
  public final ProgressBar footProgress;

  @NonNull
  public final TextView genreTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  @NonNull
  public final RecyclerView recyclerMusic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shufflePlayAll;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass views already
   * checked for null. Parameter order must match the argument list in bind; adding a view means
   * changing the field, this signature and that call together.
   */
  private FragmentJellyStyleBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView back, @NonNull ImageView background, @NonNull ImageView backgroundImg,
      @NonNull TextView date, @NonNull ImageView emptyReminds, @NonNull ImageView favor,
      @NonNull ProgressBar footProgress, @NonNull TextView genreTitle,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull RoundedImageView icon,
      @NonNull ImageView ivSort, @NonNull TextView loadMore, @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout playAddLayout, @NonNull LinearLayout playAll,
      @NonNull RecyclerView recyclerMusic, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shufflePlayAll, @NonNull TextView subtitle,
      @NonNull TextView titleBarText, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.artist = artist;
    this.back = back;
    this.background = background;
    this.backgroundImg = backgroundImg;
    this.date = date;
    this.emptyReminds = emptyReminds;
    this.favor = favor;
    this.footProgress = footProgress;
    this.genreTitle = genreTitle;
    this.header = header;
    this.headerTitle = headerTitle;
    this.icon = icon;
    this.ivSort = ivSort;
    this.loadMore = loadMore;
    this.moreLayout = moreLayout;
    this.playAddLayout = playAddLayout;
    this.playAll = playAll;
    this.recyclerMusic = recyclerMusic;
    this.scrollView = scrollView;
    this.shufflePlayAll = shufflePlayAll;
    this.subtitle = subtitle;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same root on every call, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not derived from any container; the
   * caller adds the returned root wherever it goes.
   */
  @NonNull
  public static FragmentJellyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJellyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type without adding the view yet. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_jelly_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentJellyStyleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break skips the constructor call and lands on the throw below, with id still holding
    // the ID just tried. findViewById searches rootView and all its descendants, so these views
    // may sit at any depth. Example: if artist is found but back is not, id equals R.id.back at
    // the break and the message names back's resource.
    missingId: {
      id = R.id.artist;
      TextView artist = rootView.findViewById(id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.empty_reminds;
      ImageView emptyReminds = rootView.findViewById(id);
      if (emptyReminds == null) {
        break missingId;
      }

      id = R.id.favor;
      ImageView favor = rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.foot_progress;
      ProgressBar footProgress = rootView.findViewById(id);
      if (footProgress == null) {
        break missingId;
      }

      id = R.id.genre_title;
      TextView genreTitle = rootView.findViewById(id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      // findViewById casts to the declared type, so the element with this ID must be a
      // RoundedImageView or a subclass; any other view type throws ClassCastException on this
      // line, not a missing-view error.
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.playAddLayout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.play_all;
      LinearLayout playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.recycler_music;
      RecyclerView recyclerMusic = rootView.findViewById(id);
      if (recyclerMusic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shufflePlayAll;
      LinearLayout shufflePlayAll = rootView.findViewById(id);
      if (shufflePlayAll == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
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

      // Requires the view given to bind to be a RelativeLayout itself, not merely to contain these
      // IDs; any other root type throws ClassCastException here, after every lookup has succeeded.
      return new FragmentJellyStyleBinding((RelativeLayout) rootView, artist, back, background,
          backgroundImg, date, emptyReminds, favor, footProgress, genreTitle, header, headerTitle,
          icon, ivSort, loadMore, moreLayout, playAddLayout, playAll, recyclerMusic, scrollView,
          shufflePlayAll, subtitle, titleBarText, titleLayout);
    }
    // Turns the numeric ID into its package:type/entry name so the exception says which view is
    // absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
