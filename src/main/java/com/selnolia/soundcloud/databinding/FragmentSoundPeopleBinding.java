/*
 * Holds typed references to the views of the fragment_sound_people layout, so callers can use them
 * without looking each one up. Either inflate overload builds the layout and passes its root to
 * bind, or a caller that already has the root calls bind directly. bind finds nineteen views by id
 * under that root and throws at the first one that is absent. Otherwise it hands all of them, with
 * the root cast to RelativeLayout, to the private constructor. Every field is final and set once,
 * so an instance holds no other state.
 */
package com.selnolia.soundcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class FragmentSoundPeopleBinding implements ViewBinding {
  /**
   * The root of the inflated layout is private, so the only way to reach it is through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching id. None can be null
   * in a built instance, because bind throws rather than build one with a gap.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout followerLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llShufflePlay;

  @NonNull
  public final LinearLayout playAddLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvFollowerCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The references are stored with no further checks.
   */
  private FragmentSoundPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout followerLayout,
      @NonNull LinearLayout followingLayout, @NonNull RelativeLayout header,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull LinearLayout playAddLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleBarText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAlbumName, @NonNull TextView tvFollowerCount,
      @NonNull TextView tvFollowingCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.coordinatorLayout = coordinatorLayout;
    this.followerLayout = followerLayout;
    this.followingLayout = followingLayout;
    this.header = header;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llPlay = llPlay;
    this.llShufflePlay = llShufflePlay;
    this.playAddLayout = playAddLayout;
    this.tabLayout = tabLayout;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same RelativeLayout object that bind received. When the caller inflated without
   * attaching, this is the view it must place into a hierarchy itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSoundPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params for
   * the root. Attaching is left to the addView call below. If attachToParent is true, parent must
   * be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSoundPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the result refers to the same view objects whether or not
    // they were added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. Any other type gets through every lookup and then fails the
   * cast in the final return with ClassCastException.
   */
  @NonNull
  public static FragmentSoundPeopleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the id that failed. For example, if iv_cover is absent, the first six lookups succeed, id
    // equals R.id.iv_cover, and control jumps to the throw after the block.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and all of its descendants. The order of these checks
      // therefore decides only which id is reported when several are missing.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.follower_layout;
      LinearLayout followerLayout = (LinearLayout) rootView.findViewById(id);
      if (followerLayout == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = (LinearLayout) rootView.findViewById(id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = (RoundedImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = (LinearLayout) rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_shuffle_play;
      LinearLayout llShufflePlay = (LinearLayout) rootView.findViewById(id);
      if (llShufflePlay == null) {
        break missingId;
      }

      id = R.id.playAddLayout;
      LinearLayout playAddLayout = (LinearLayout) rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_text;
      TextView titleBarText = (TextView) rootView.findViewById(id);
      if (titleBarText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = (TextView) rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_follower_count;
      TextView tvFollowerCount = (TextView) rootView.findViewById(id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = (TextView) rootView.findViewById(id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This return is reached only when all nineteen lookups returned a view.
      return new FragmentSoundPeopleBinding((RelativeLayout) rootView, appBarLayout, back,
          coordinatorLayout, followerLayout, followingLayout, header, ivCover, ivDelete, ivLike,
          llPlay, llShufflePlay, playAddLayout, tabLayout, titleBarText, titleLayout, tvAlbumName,
          tvFollowerCount, tvFollowingCount, viewPager);
    }
    // getResourceName turns the integer id into its full resource name, ending in id/ followed by
    // the entry, so the message names the id as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout that lacks any required view always ends here
    // with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
