/*
 * Binds the fragment_plex_artist_detail layout. bind resolves twelve child views under a
 * RelativeLayout root and keeps them in final fields for callers; among them are a
 * RoundedImageView, a TabLayout and a ViewPager2. The inflate overloads only create the view tree
 * and delegate to bind. All twelve lookups are mandatory, so a layout that drops or renames any of
 * these ids fails at bind time with a NullPointerException rather than later at first use.
 */
package com.zalnorel.plexmusic.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.plexmusic.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPlexArtistDetailBinding implements ViewBinding {
  /**
   * getRoot returns this same view, the one bind was given, typed as RelativeLayout because bind
   * casts it to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView artistBg;

  @NonNull
  public final RoundedImageView artistCover;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TabLayout artistTabs;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout playLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPlexArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView artistBg, @NonNull RoundedImageView artistCover,
      @NonNull TextView artistName, @NonNull TabLayout artistTabs, @NonNull LinearLayout back,
      @NonNull RelativeLayout cover, @NonNull TextView number, @NonNull LinearLayout play,
      @NonNull LinearLayout playLl, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shufflePlay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.artistBg = artistBg;
    this.artistCover = artistCover;
    this.artistName = artistName;
    this.artistTabs = artistTabs;
    this.back = back;
    this.cover = cover;
    this.number = number;
    this.play = play;
    this.playLl = playLl;
    this.progressBar = progressBar;
    this.shufflePlay = shufflePlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlexArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlexArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens on the next
    // lines so that the inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_plex_artist_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlexArtistDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if artistTabs is absent,
    // id is left at R.id.artistTabs, the later ids are never checked, and the exception names that
    // one.
    missingId: {
      id = R.id.artistBg;
      ImageView artistBg = rootView.findViewById(id);
      if (artistBg == null) {
        break missingId;
      }

      id = R.id.artistCover;
      RoundedImageView artistCover = rootView.findViewById(id);
      if (artistCover == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.artistTabs;
      TabLayout artistTabs = rootView.findViewById(id);
      if (artistTabs == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cover;
      RelativeLayout cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // Layout ids with underscores, like play_ll here and view_pager below, back the camel-case
      // fields playLl and viewPager.
      id = R.id.play_ll;
      LinearLayout playLl = rootView.findViewById(id);
      if (playLl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shufflePlay;
      LinearLayout shufflePlay = rootView.findViewById(id);
      if (shufflePlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      return new FragmentPlexArtistDetailBinding((RelativeLayout) rootView, artistBg, artistCover,
          artistName, artistTabs, back, cover, number, play, playLl, progressBar, shufflePlay,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/artistTabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
