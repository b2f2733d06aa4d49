/*
 * Binds the activity_sound_my layout, whose root is a LinearLayout rather than the RelativeLayout
 * used by the other bindings here. Either inflate overload ends in the three-argument form, which
 * builds the tree and passes it to bind. bind finds thirteen child views by id in a fixed order
 * and hands them, with the root, to the private constructor. Otherwise it stops at the first
 * missing id and throws a NullPointerException naming it. The result holds only these references
 * and no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;

/**
 * getRoot returns LinearLayout to match this field. Switching the layout's root to another type
 * means changing this field, the constructor, getRoot and the cast in bind together.
 */
public final class ActivitySoundMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * followerCount and followingCount are TextViews paired with followerLayout and followingLayout.
   * The ids follower_layout and following_layout also appear in the people binding, where they are
   * held as LinearLayout instead of RelativeLayout.
   */
  @NonNull
  public final TextView followerCount;

  @NonNull
  public final RelativeLayout followerLayout;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final RelativeLayout followingLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivIdent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActivitySoundMyBinding(@NonNull LinearLayout rootView, @NonNull TextView followerCount,
      @NonNull RelativeLayout followerLayout, @NonNull TextView followingCount,
      @NonNull RelativeLayout followingLayout, @NonNull LinearLayout infoLayout,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivHead, @NonNull ImageView ivIdent,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvLogout, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.followerCount = followerCount;
    this.followerLayout = followerLayout;
    this.followingCount = followingCount;
    this.followingLayout = followingLayout;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivIdent = ivIdent;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root and not parent;
    // attaching happens just after, through addView.
    View root = inflater.inflate(R.layout.activity_sound_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. With info_layout and tv_name both absent, the block stops
    // at info_layout, the fifth lookup, and never reaches tv_name.
    missingId: {
      id = R.id.follower_count;
      TextView followerCount = rootView.findViewById(id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.follower_layout;
      RelativeLayout followerLayout = rootView.findViewById(id);
      if (followerLayout == null) {
        break missingId;
      }

      id = R.id.following_count;
      TextView followingCount = rootView.findViewById(id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.following_layout;
      RelativeLayout followingLayout = rootView.findViewById(id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // R.id.iv_back is one constant shared across layouts, but findViewById searches only under
      // rootView, so a same-named view in another screen cannot be picked up here.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_ident;
      ImageView ivIdent = rootView.findViewById(id);
      if (ivIdent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all thirteen lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivitySoundMyBinding((LinearLayout) rootView, followerCount, followerLayout,
          followingCount, followingLayout, infoLayout, ivBack, ivHead, ivIdent, recyclerView,
          titleLayout, tvLogout, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
