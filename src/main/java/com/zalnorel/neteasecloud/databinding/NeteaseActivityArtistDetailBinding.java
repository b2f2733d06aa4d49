/*
 * Binds the artist detail screen. Either inflate overload builds the view tree, then bind resolves
 * thirteen required children by id in a fixed order and hands them to the private constructor,
 * which stores them in final fields. A missing id stops the lookups at once and throws with that
 * id's resource name, so callers get either a fully populated binding or an exception.
 */
package com.zalnorel.neteasecloud.databinding;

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

import com.zalnorel.neteasecloud.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NeteaseActivityArtistDetailBinding implements ViewBinding {
  /**
   * Root of the tree. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView artistBg;

  @NonNull
  public final RoundedImageView artistCover;

  @NonNull
  public final TabLayout artistMenuTabs;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shufflePlay;

  @NonNull
  public final TextView transName;

  /**
   * Bound from the id view_pager, so the field name and the layout id differ. Renaming either side
   * needs this mapping kept in step.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; the only caller is bind, once all thirteen lookups have returned non-null views.
   */
  private NeteaseActivityArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView artistBg, @NonNull RoundedImageView artistCover,
      @NonNull TabLayout artistMenuTabs, @NonNull TextView artistName, @NonNull ImageView back,
      @NonNull ImageView more, @NonNull LinearLayout play, @NonNull LinearLayout playLayout,
      @NonNull RelativeLayout playbackLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shufflePlay, @NonNull TextView transName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.artistBg = artistBg;
    this.artistCover = artistCover;
    this.artistMenuTabs = artistMenuTabs;
    this.artistName = artistName;
    this.back = back;
    this.more = more;
    this.play = play;
    this.playLayout = playLayout;
    this.playbackLayout = playbackLayout;
    this.progressBar = progressBar;
    this.shufflePlay = shufflePlay;
    this.transName = transName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only provides layout parameters.
    // When attachToParent is true the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.netease_activity_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityArtistDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the labeled block knows which
    // view was absent.
    int id;
    missingId: {
      id = R.id.artistBg;
      // The found view is cast on assignment. An id present with a different class throws a
      // ClassCastException instead of leaving the block.
      ImageView artistBg = rootView.findViewById(id);
      if (artistBg == null) {
        break missingId;
      }

      id = R.id.artistCover;
      RoundedImageView artistCover = rootView.findViewById(id);
      if (artistCover == null) {
        break missingId;
      }

      id = R.id.artistMenuTabs;
      TabLayout artistMenuTabs = rootView.findViewById(id);
      if (artistMenuTabs == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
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

      id = R.id.transName;
      TextView transName = rootView.findViewById(id);
      if (transName == null) {
        break missingId;
      }

      // This is the only lookup whose id does not match its field name. A failure here is reported
      // under the view_pager resource name.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast last, so a root of another type
      // fails after all the children were found.
      return new NeteaseActivityArtistDetailBinding((RelativeLayout) rootView, artistBg, artistCover,
          artistMenuTabs, artistName, back, more, play, playLayout, playbackLayout, progressBar,
          shufflePlay, transName, viewPager);
    }
    // Turns the id left in place by the break into its resource name, so the exception names the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
