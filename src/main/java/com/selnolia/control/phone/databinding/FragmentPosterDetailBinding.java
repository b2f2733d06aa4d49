/*
 * Gives typed, final references to the 29 views of the fragment_poster_detail layout under a
 * FrameLayout root: seven ImageViews, three RecyclerViews, linear and relative layouts, text
 * views, a RoundedImageView and a RatingBar. Each inflate overload builds the layout and hands the
 * root to bind, and bind may also be called on a view inflated elsewhere. bind finds each id in a
 * fixed order and then either passes all of them to the private constructor or throws on the first
 * one that is absent. As a result, no instance holds a null field, and nothing changes after
 * construction.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;

public final class FragmentPosterDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView actorList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backColor;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView overview;

  @NonNull
  public final LinearLayout overviewLayout;

  @NonNull
  public final TextView overviewTitle;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView playNavigation;

  @NonNull
  public final TextView playPosition;

  @NonNull
  public final TextView playTxt;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voteAverage;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final RatingBar voteRating;

  private FragmentPosterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView actorList, @NonNull ImageView back, @NonNull ImageView backColor,
      @NonNull ImageView backdrop, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout descriptionLayout, @NonNull RecyclerView episodeList,
      @NonNull ImageView expandCollapse, @NonNull ImageView favorite,
      @NonNull RoundedImageView icon, @NonNull RelativeLayout iconLayout, @NonNull TextView info,
      @NonNull TextView info2, @NonNull TextView info3, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView mediaList, @NonNull TextView overview,
      @NonNull LinearLayout overviewLayout, @NonNull TextView overviewTitle,
      @NonNull LinearLayout play, @NonNull ImageView playImg, @NonNull ImageView playNavigation,
      @NonNull TextView playPosition, @NonNull TextView playTxt, @NonNull LinearLayout ratingLayout,
      @NonNull TextView title, @NonNull TextView voteAverage, @NonNull TextView voteCount,
      @NonNull RatingBar voteRating) {
    this.rootView = rootView;
    this.actorList = actorList;
    this.back = back;
    this.backColor = backColor;
    this.backdrop = backdrop;
    this.buttonLayout = buttonLayout;
    this.descriptionLayout = descriptionLayout;
    this.episodeList = episodeList;
    this.expandCollapse = expandCollapse;
    this.favorite = favorite;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.info = info;
    this.info2 = info2;
    this.info3 = info3;
    this.listLayout = listLayout;
    this.mediaList = mediaList;
    this.overview = overview;
    this.overviewLayout = overviewLayout;
    this.overviewTitle = overviewTitle;
    this.play = play;
    this.playImg = playImg;
    this.playNavigation = playNavigation;
    this.playPosition = playPosition;
    this.playTxt = playTxt;
    this.ratingLayout = ratingLayout;
    this.title = title;
    this.voteAverage = voteAverage;
    this.voteCount = voteCount;
    this.voteRating = voteRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout, matching the cast that bind applies to the root.
    return rootView;
  }

  @NonNull
  public static FragmentPosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. With no container, the layout attributes on the XML
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, which is what bind
    // needs to search. Adding the view afterwards still attaches it when asked, but a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_poster_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.actor_list;
      // findViewById searches rootView and all its descendants, rootView included, and returns the
      // first match. Its generic result is cast to the declared local type on assignment.
      RecyclerView actorList = rootView.findViewById(id);
      if (actorList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_color;
      ImageView backColor = rootView.findViewById(id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = rootView.findViewById(id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.episode_list;
      RecyclerView episodeList = rootView.findViewById(id);
      if (episodeList == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.icon;
      // The view with this id must be a RoundedImageView or a subclass of it. Any other class
      // makes this assignment throw ClassCastException rather than the missing-view exception
      // below.
      RoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id, and that order decides which id a failure names.
      // For example, if both info_2 and title are absent, the message names info_2, because it is
      // checked first and the break leaves the block at once.
      id = R.id.info_2;
      TextView info2 = rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = rootView.findViewById(id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = rootView.findViewById(id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.overview;
      TextView overview = rootView.findViewById(id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.overview_layout;
      LinearLayout overviewLayout = rootView.findViewById(id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.overview_title;
      TextView overviewTitle = rootView.findViewById(id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.play_navigation;
      ImageView playNavigation = rootView.findViewById(id);
      if (playNavigation == null) {
        break missingId;
      }

      id = R.id.play_position;
      TextView playPosition = rootView.findViewById(id);
      if (playPosition == null) {
        break missingId;
      }

      id = R.id.play_txt;
      TextView playTxt = rootView.findViewById(id);
      if (playTxt == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vote_average;
      TextView voteAverage = rootView.findViewById(id);
      if (voteAverage == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_rating;
      // A RatingBar under this id is required. A view of another class under vote_rating fails
      // with ClassCastException at this assignment.
      RatingBar voteRating = rootView.findViewById(id);
      if (voteRating == null) {
        break missingId;
      }

      // The root itself is cast here. A root that is not a FrameLayout throws ClassCastException
      // even though every child was found.
      return new FragmentPosterDetailBinding((FrameLayout) rootView, actorList, back, backColor,
          backdrop, buttonLayout, descriptionLayout, episodeList, expandCollapse, favorite, icon,
          iconLayout, info, info2, info3, listLayout, mediaList, overview, overviewLayout,
          overviewTitle, play, playImg, playNavigation, playPosition, playTxt, ratingLayout, title,
          voteAverage, voteCount, voteRating);
    }
    // getResourceName turns the int id into its package:type/entry form. The message therefore
    // reads like "Missing required view with ID: <package>:id/vote_rating" rather than showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is built and thrown explicitly, so its message carries the missing
    // id instead of coming from a dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
