/*
 * Inflates the old_app_activity_poster_detail layout, whose top view is a ScrollView, and resolves
 * twenty-five child views by id into public final fields. These are three RecyclerViews, a
 * RatingBar, and the image, text and layout views around them. The inflate overloads create the
 * view tree and pass it to bind. bind performs every lookup in a fixed order and calls the private
 * constructor only when none of them is null. An absent id aborts with an exception that names it,
 * so holders of a binding may use every field without null checks.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnolia.control.old.phone.R;

/**
 * Each field refers to a view inside the ScrollView root. This class sets no adapters, listeners
 * or content; that is left to whoever holds the binding.
 */
public final class OldAppActivityPosterDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, the concrete type that the cast in bind enforces.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView actorList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final ImageView expandCollapse;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final TextView overview;

  @NonNull
  public final LinearLayout overviewLayout;

  @NonNull
  public final TextView path;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView playNavigation;

  @NonNull
  public final TextView playPosition;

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

  /**
   * Takes the root and the twenty-five views in the same order bind looks them up; being private,
   * it is reached only after those lookups have passed.
   */
  private OldAppActivityPosterDetailBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView actorList, @NonNull ImageView back, @NonNull ImageView backdrop,
      @NonNull LinearLayout buttonLayout, @NonNull RecyclerView episodeList,
      @NonNull ImageView expandCollapse, @NonNull ImageView favorite, @NonNull ImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull TextView info, @NonNull TextView info2,
      @NonNull TextView info3, @NonNull RecyclerView mediaList, @NonNull TextView overview,
      @NonNull LinearLayout overviewLayout, @NonNull TextView path, @NonNull LinearLayout play,
      @NonNull ImageView playImg, @NonNull ImageView playNavigation,
      @NonNull TextView playPosition, @NonNull LinearLayout ratingLayout,
      @NonNull TextView title, @NonNull TextView voteAverage, @NonNull TextView voteCount,
      @NonNull RatingBar voteRating) {
    this.rootView = rootView;
    this.actorList = actorList;
    this.back = back;
    this.backdrop = backdrop;
    this.buttonLayout = buttonLayout;
    this.episodeList = episodeList;
    this.expandCollapse = expandCollapse;
    this.favorite = favorite;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.info = info;
    this.info2 = info2;
    this.info3 = info3;
    this.mediaList = mediaList;
    this.overview = overview;
    this.overviewLayout = overviewLayout;
    this.path = path;
    this.play = play;
    this.playImg = playImg;
    this.playNavigation = playNavigation;
    this.playPosition = playPosition;
    this.ratingLayout = ratingLayout;
    this.title = title;
    this.voteAverage = voteAverage;
    this.voteCount = voteCount;
    this.voteRating = voteRating;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left detached; callers attach getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the ScrollView itself; passing true would
    // return the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.old_app_activity_poster_detail, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation and requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityPosterDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // With twenty-five sequential lookups, the reported id is the earliest absent one in this
    // order: if episode_list and vote_rating are both absent, the message names only episode_list.
    missingId: {
      id = R.id.actor_list;
      // The generic findViewById casts on assignment, so an actor_list view of another class
      // throws ClassCastException instead of reaching the break.
      RecyclerView actorList = rootView.findViewById(id);
      if (actorList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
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
      ImageView icon = rootView.findViewById(id);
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

      // The resource is named info_2 while the field is info2, so renaming either side must keep
      // this lookup in step.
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

      id = R.id.path;
      TextView path = rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.play;
      // play is bound as a LinearLayout, not as an image or button, so the layout must declare
      // that id on a LinearLayout.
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
      // This is the last lookup; once it passes, every argument for the constructor is non-null.
      RatingBar voteRating = rootView.findViewById(id);
      if (voteRating == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ScrollView; any other root type
      // throws ClassCastException here.
      return new OldAppActivityPosterDetailBinding((ScrollView) rootView, actorList, back, backdrop,
          buttonLayout, episodeList, expandCollapse, favorite, icon, iconLayout, info, info2, info3,
          mediaList, overview, overviewLayout, path, play, playImg, playNavigation, playPosition,
          ratingLayout, title, voteAverage, voteCount, voteRating);
    }
    // id names the lookup that failed. With back absent, actor_list was found first, id equals
    // R.id.back, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding at the first gap, so no instance with unset fields escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
