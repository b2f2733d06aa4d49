/*
 * Binds the activity_jelly_style layout, a screen with a header, a nested scroll view, a music
 * RecyclerView and many controls, to one object with twenty-three typed child fields plus the
 * root. The inflate overloads build the tree and delegate to bind. bind runs a findViewById per
 * field in a fixed order and stops at the first id that is absent, turning it into an exception
 * that names the resource. The constructor copies every found view into a final field, so the
 * object is a fixed snapshot of one inflated tree and has no other state.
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

public final class ActivityJellyStyleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  /**
   * R.id.back is one id shared across the app's layouts; in this layout it must name an ImageView,
   * while other layouts may use the same id for another view type.
   */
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

  /**
   * Holds the list view itself; its adapter and layout manager are not set here and must be
   * supplied by the screen that uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerMusic;

  /**
   * The other child views may sit inside this scroll view or outside it; bind finds them either
   * way, because lookups search the root's whole subtree.
   */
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

  private ActivityJellyStyleBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJellyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no container layout params; the caller attaches it,
    // typically with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJellyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root even when a parent is given; with true
    // it would return the parent, and bind would then look up views from the wrong view.
    View root = inflater.inflate(R.layout.activity_jelly_style, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Doing twenty-three subtree searches on every call, so callers should bind once per tree and
   * keep the result rather than calling this repeatedly.
   */
  @NonNull
  public static ActivityJellyStyleBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The first null result breaks out of this labelled block; because the return is the block's
    // last statement, any break means at least one view is missing.
    missingId: {
      id = R.id.artist;
      // If a view with this id exists but is not a TextView, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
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

      // This id is spelled in mixed case, so the lookup matches only a layout id written exactly
      // as playAddLayout.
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

      // Like playAddLayout, this mixed-case id has to match the layout's id exactly.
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

      // Reached only when all twenty-three lookups succeed; the root must itself be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new ActivityJellyStyleBinding((RelativeLayout) rootView, artist, back, background,
          backgroundImg, date, emptyReminds, favor, footProgress, genreTitle, header, headerTitle,
          icon, ivSort, loadMore, moreLayout, playAddLayout, playAll, recyclerMusic, scrollView,
          shufflePlayAll, subtitle, titleBarText, titleLayout);
    }
    // id still holds the failed lookup; for example, a missing foot_progress yields a message
    // ending with a name of the form package:id/foot_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
