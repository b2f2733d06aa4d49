/*
 * Binds the views of the activity_emby_album layout to typed final fields, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up twenty-five required child views by id in a fixed order and passes
 * them, with the root, to the private constructor. If a view is missing, the lookup stops at the
 * first absent id and throws a NullPointerException naming it. Otherwise every field is non-null
 * and is never reassigned. getRoot returns the layout's top view, which has to be a RelativeLayout
 * because bind casts it to that class.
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

public final class ActivityEmbyAlbumBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and exposed only through getRoot, and it
   * is typed RelativeLayout because bind casts the root to that class.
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
  public final LinearLayout emptyLayout;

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

  /**
   * Declared as a RoundedImageView from the rounded-image library rather than a plain ImageView.
   * The view with id icon in the layout must be of that class, or the assignment in bind fails
   * with a ClassCastException.
   */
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

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null. Each argument is stored as it is in the final field of the same name.
   */
  private ActivityEmbyAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView back, @NonNull ImageView background, @NonNull ImageView backgroundImg,
      @NonNull TextView date, @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyReminds,
      @NonNull ImageView favor, @NonNull ProgressBar footProgress, @NonNull TextView genreTitle,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull RoundedImageView icon,
      @NonNull ImageView ivSort, @NonNull TextView loadMore, @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout playAddLayout, @NonNull LinearLayout playAll,
      @NonNull RecyclerView recyclerMusic, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout shufflePlayAll, @NonNull TextView subtitle,
      @NonNull TextView titleBarText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.artist = artist;
    this.back = back;
    this.background = background;
    this.backgroundImg = backgroundImg;
    this.date = date;
    this.emptyLayout = emptyLayout;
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
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the root instance given to the constructor, the same one on every call. The
   * RelativeLayout return type narrows the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. Without a parent,
   * the root's layout_ attributes are not turned into LayoutParams, so whoever adds the view later
   * must supply them.
   */
  @NonNull
  public static ActivityEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If a parent is given, it goes to LayoutInflater only so the root gets LayoutParams built for
   * that parent. Attaching is always left false there and done afterwards with addView, so bind
   * receives the layout's own root in both cases. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_emby_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view already inflated from this layout, such as one set as an activity's content
   * view. findViewById searches the whole subtree of rootView, so each id may sit at any depth.
   * The order of the lookups only decides which id gets reported: if both artist and back are
   * absent, the message names artist.
   */
  @NonNull
  public static ActivityEmbyAlbumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block has two exits. The return at its end is reached only on success. Any
    // failed check jumps past that return to the exception code, and id still holds the id that
    // failed.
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

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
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
      // Assigning to RoundedImageView casts whatever view was found. A plain ImageView with this
      // id throws a ClassCastException here instead of being reported as missing.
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

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded. The cast assumes the layout's
      // top element is a RelativeLayout; any other root type fails here even though every child
      // was found.
      return new ActivityEmbyAlbumBinding((RelativeLayout) rootView, artist, back, background,
          backgroundImg, date, emptyLayout, emptyReminds, favor, footProgress, genreTitle, header,
          headerTitle, icon, ivSort, loadMore, moreLayout, playAddLayout, playAll, recyclerMusic,
          scrollView, shufflePlayAll, subtitle, titleBarText, titleLayout, tvEmpty);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. For example, a
    // missing artist view gives a name ending in :id/artist, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it. A caller
    // that has to survive a mismatched layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
