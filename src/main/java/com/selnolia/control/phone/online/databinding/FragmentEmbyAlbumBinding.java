/*
 * Binds the fragment_emby_album layout, a RelativeLayout root with 27 child views ranging from
 * text labels and image buttons to a RecyclerView inside a NestedScrollView. Callers get a binding
 * from either inflate overload or by passing an already built tree to bind. bind resolves every
 * child by id in field order and stops at the first one missing, reporting it in a
 * NullPointerException. Only when all 27 are found does the private constructor store them, so
 * each field of a returned binding is non-null and belongs to one tree.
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

public final class FragmentEmbyAlbumBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are derived from ids by dropping underscores and capitalising the next letter,
   * e.g. R.id.background_img becomes backgroundImg; ids already in camel case such as coverLayout
   * keep their spelling.
   */
  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RelativeLayout coverLayout;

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

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final LinearLayout playAll;

  /**
   * Lives inside the layout's scroll area; bind only checks that both scrollView and recyclerMusic
   * exist, not how they are nested.
   */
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
   * Private, so bind is the only caller and has already ensured that all 28 arguments are
   * non-null.
   */
  private FragmentEmbyAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull ImageView back, @NonNull ImageView background, @NonNull ImageView backgroundImg,
      @NonNull RelativeLayout coverLayout, @NonNull TextView date,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyReminds, @NonNull ImageView favor,
      @NonNull ProgressBar footProgress, @NonNull TextView genreTitle,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull RoundedImageView icon,
      @NonNull ImageView ivSort, @NonNull LinearLayout llTitle, @NonNull TextView loadMore,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout playAddLayout,
      @NonNull LinearLayout playAll, @NonNull RecyclerView recyclerMusic,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout shufflePlayAll,
      @NonNull TextView subtitle, @NonNull TextView titleBarText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.artist = artist;
    this.back = back;
    this.background = background;
    this.backgroundImg = backgroundImg;
    this.coverLayout = coverLayout;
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
    this.llTitle = llTitle;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while leaving it detached;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_emby_album, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbyAlbumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each step sets id before its lookup, so when a lookup fails, id already names that view and
    // later lookups never run.
    missingId: {
      id = R.id.artist;
      // findViewById checks the root itself and then its descendants, so a matching view nested at
      // any depth under the root is accepted.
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

      // This id uses camel case in the layout, unlike most here; renaming it in the layout means
      // updating the R.id constant used at this step.
      id = R.id.coverLayout;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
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
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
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

      // Another camel-case id, as are shufflePlayAll below; these must match the layout exactly or
      // bind fails here.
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

      // If the layout wraps content in something other than a NestedScrollView under this id, the
      // assignment from findViewById fails with ClassCastException rather than the missing-view
      // error.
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

      // Reached only after all 27 lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentEmbyAlbumBinding((RelativeLayout) rootView, artist, back, background,
          backgroundImg, coverLayout, date, emptyLayout, emptyReminds, favor, footProgress,
          genreTitle, header, headerTitle, icon, ivSort, llTitle, loadMore, moreLayout,
          playAddLayout, playAll, recyclerMusic, scrollView, shufflePlayAll, subtitle, titleBarText,
          titleLayout, tvEmpty);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if artist
    // through favor are found but foot_progress is absent, id equals R.id.foot_progress and the
    // message ends in id/foot_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // A single exception carries only the first missing id, so fixing one absent view in the
    // layout can reveal the next one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
