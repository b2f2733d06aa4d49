/*
 * Holds typed references to the eleven views of the activity_plex_artist_detail layout, which has
 * a RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds every
 * required child by id, then either creates the binding or throws naming the first id it could not
 * find. The tabs and the ViewPager2 are exposed beside the header and playback views.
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

public final class ActivityPlexArtistDetailBinding implements ViewBinding {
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
  public final TextView number;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so an instance exists only after bind has found all eleven child views.
   */
  private ActivityPlexArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView artistBg, @NonNull RoundedImageView artistCover,
      @NonNull TextView artistName, @NonNull TabLayout artistTabs, @NonNull LinearLayout back,
      @NonNull TextView number, @NonNull LinearLayout play,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shufflePlay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.artistBg = artistBg;
    this.artistCover = artistCover;
    this.artistName = artistName;
    this.artistTabs = artistTabs;
    this.back = back;
    this.number = number;
    this.play = play;
    this.playbackLayout = playbackLayout;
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
  public static ActivityPlexArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlexArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through the addView
    // below, so bind gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_plex_artist_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlexArtistDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run top to bottom, so with artistBg and viewPager both absent, only artistBg is
      // reported.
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

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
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

      // The field is named viewPager, but the id looked up is view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPlexArtistDetailBinding((RelativeLayout) rootView, artistBg, artistCover,
          artistName, artistTabs, back, number, play, playbackLayout, progressBar, shufflePlay,
          viewPager);
    }
    // Converts the id that stopped the lookups into its resource name, so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
