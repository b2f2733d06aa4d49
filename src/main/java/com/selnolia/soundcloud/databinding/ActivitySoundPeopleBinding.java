/*
 * Binds the activity_sound_people layout to a RelativeLayout root plus seventeen typed child
 * views, among them a Material TabLayout and an androidx ViewPager. Control runs from either
 * inflate overload through the three-argument one into bind. bind checks each id in the same order
 * as the fields, then either builds the instance or throws a NullPointerException naming the first
 * absent id. The class calls nothing on tabLayout or viewPager and does not link them; it only
 * hands out references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

public final class ActivitySoundPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name matches the id R.id.back used in bind, unlike ivBack in the other bindings, so
   * renaming one means renaming the other.
   */
  @NonNull
  public final ImageView back;

  /**
   * followerLayout and followingLayout are LinearLayouts here but RelativeLayouts in the my-screen
   * binding, though both use the same R.id constants. Each bind assigns findViewById's result to
   * its own declared type, which throws ClassCastException if the layout uses a different view
   * class.
   */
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

  /**
   * Nothing here connects tabLayout to viewPager or gives the pager an adapter, so that wiring is
   * left to whoever uses the binding.
   */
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
   * Assigns the seventeen views unchanged. Argument order must match the call at the end of bind,
   * and the compiler checks it only by type, so two swapped LinearLayouts or TextViews there would
   * still compile.
   */
  private ActivitySoundPeopleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout followerLayout, @NonNull LinearLayout followingLayout,
      @NonNull RelativeLayout header, @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLike, @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull LinearLayout playAddLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleBarText, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvAlbumName, @NonNull TextView tvFollowerCount,
      @NonNull TextView tvFollowingCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is this layout's own RelativeLayout and not parent, which is
    // why bind receives it directly.
    View root = inflater.inflate(R.layout.activity_sound_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If several views are missing, only the first in this order is reported. A tree lacking both
    // tab_layout and view_pager fails at tab_layout, the eleventh lookup.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.follower_layout;
      LinearLayout followerLayout = rootView.findViewById(id);
      if (followerLayout == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = rootView.findViewById(id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_play;
      LinearLayout llPlay = rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.ll_shuffle_play;
      LinearLayout llShufflePlay = rootView.findViewById(id);
      if (llShufflePlay == null) {
        break missingId;
      }

      // This id is written in camelCase, R.id.playAddLayout, unlike the snake_case ids around it,
      // so the layout must declare it with exactly that spelling.
      id = R.id.playAddLayout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_follower_count;
      TextView tvFollowerCount = rootView.findViewById(id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = rootView.findViewById(id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found; the root cast throws ClassCastException
      // for any root that is not a RelativeLayout.
      return new ActivitySoundPeopleBinding((RelativeLayout) rootView, back, followerLayout,
          followingLayout, header, ivCover, ivDelete, ivLike, llPlay, llShufflePlay, playAddLayout,
          tabLayout, titleBarText, titleLayout, tvAlbumName, tvFollowerCount, tvFollowingCount,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, neither inflate nor bind ever returns a partly filled binding: the
    // caller gets every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
