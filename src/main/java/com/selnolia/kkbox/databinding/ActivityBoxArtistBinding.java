/*
 * Typed access to the views of layout activity_box_artist. inflate builds the view tree, then bind
 * looks up each required child by ID and throws NullPointerException naming the first ID it cannot
 * find. The private constructor sets every field once and is reached only from bind after all
 * lookups succeed, so an instance always holds all 19 child views.
 */
package com.selnolia.kkbox.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.kkbox.R;

public final class ActivityBoxArtistBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, which bind casts to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivBg;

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
  public final RelativeLayout playLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityBoxArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull ImageView ivAlpha, @NonNull ImageView ivBg,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivDelete, @NonNull ImageView ivLike,
      @NonNull LinearLayout llPlay, @NonNull LinearLayout llShufflePlay,
      @NonNull LinearLayout playAddLayout, @NonNull RelativeLayout playLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView titleBarText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAlbumName, @NonNull TextView tvNumber,
      @NonNull TextView tvPlay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.header = header;
    this.ivAlpha = ivAlpha;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llPlay = llPlay;
    this.llShufflePlay = llShufflePlay;
    this.playAddLayout = playAddLayout;
    this.playLayout = playLayout;
    this.tabLayout = tabLayout;
    this.titleBarText = titleBarText;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvNumber = tvNumber;
    this.tvPlay = tvPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into layout
   * params.
   */
  @NonNull
  public static ActivityBoxArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly. This way the returned view is always the
    // layout's own root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_box_artist, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoxArtistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in field order, and the first null breaks out of this block to the error below.
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the whole subtree under rootView, including rootView itself.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_alpha;
      ImageView ivAlpha = rootView.findViewById(id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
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

      // This ID is camel case unlike the others, so it is looked up as R.id.playAddLayout.
      id = R.id.playAddLayout;
      LinearLayout playAddLayout = rootView.findViewById(id);
      if (playAddLayout == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 19 views were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails here with ClassCastException, even when all
      // children exist.
      return new ActivityBoxArtistBinding((RelativeLayout) rootView, appBarLayout, back, header,
          ivAlpha, ivBg, ivCover, ivDelete, ivLike, llPlay, llShufflePlay, playAddLayout,
          playLayout, tabLayout, titleBarText, titleLayout, tvAlbumName, tvNumber, tvPlay,
          viewPager);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, or throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name, for example a name ending in :id/view_pager if only
    // the pager is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
