/*
 * Binds the netease_activity_podcast_detail layout, a RelativeLayout root with twenty-two required
 * child views, into one object with a final field per view. inflate creates the layout and hands
 * its root to bind. bind resolves every child by id in a fixed order, then calls the private
 * constructor. A view that cannot be found stops the process with an exception naming its
 * resource, so a returned binding always has every field set.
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

public final class NeteaseActivityPodcastDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView creator;

  @NonNull
  public final LinearLayout creatorLayout;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final LinearLayout favor;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView favorIcon;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final TextView info;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final ImageView podcastBg;

  @NonNull
  public final RoundedImageView podcastCover;

  @NonNull
  public final TabLayout podcastMenuTabs;

  @NonNull
  public final TextView podcastName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the root plus all twenty-two views in the same order bind looks them up, and only
   * stores them. bind is the only caller, so a binding cannot be made with unchecked views.
   */
  private NeteaseActivityPodcastDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView createTime, @NonNull TextView creator,
      @NonNull LinearLayout creatorLayout, @NonNull LinearLayout describeLayout,
      @NonNull LinearLayout favor, @NonNull TextView favorCount, @NonNull ImageView favorIcon,
      @NonNull TextView favorText, @NonNull TextView info, @NonNull RoundedImageView mask,
      @NonNull LinearLayout play, @NonNull TextView playCount, @NonNull LinearLayout playLayout,
      @NonNull TextView playText, @NonNull RelativeLayout playbackLayout,
      @NonNull ImageView podcastBg, @NonNull RoundedImageView podcastCover,
      @NonNull TabLayout podcastMenuTabs, @NonNull TextView podcastName,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.createTime = createTime;
    this.creator = creator;
    this.creatorLayout = creatorLayout;
    this.describeLayout = describeLayout;
    this.favor = favor;
    this.favorCount = favorCount;
    this.favorIcon = favorIcon;
    this.favorText = favorText;
    this.info = info;
    this.mask = mask;
    this.play = play;
    this.playCount = playCount;
    this.playLayout = playLayout;
    this.playText = playText;
    this.playbackLayout = playbackLayout;
    this.podcastBg = podcastBg;
    this.podcastCover = podcastCover;
    this.podcastMenuTabs = podcastMenuTabs;
    this.podcastName = podcastName;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_activity_podcast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityPodcastDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = (TextView) rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = (TextView) rootView.findViewById(id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.creatorLayout;
      LinearLayout creatorLayout = (LinearLayout) rootView.findViewById(id);
      if (creatorLayout == null) {
        break missingId;
      }

      id = R.id.describeLayout;
      LinearLayout describeLayout = (LinearLayout) rootView.findViewById(id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.favor;
      LinearLayout favor = (LinearLayout) rootView.findViewById(id);
      if (favor == null) {
        break missingId;
      }

      id = R.id.favorCount;
      TextView favorCount = (TextView) rootView.findViewById(id);
      if (favorCount == null) {
        break missingId;
      }

      id = R.id.favorIcon;
      ImageView favorIcon = (ImageView) rootView.findViewById(id);
      if (favorIcon == null) {
        break missingId;
      }

      id = R.id.favorText;
      TextView favorText = (TextView) rootView.findViewById(id);
      if (favorText == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = (RoundedImageView) rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = (LinearLayout) rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playCount;
      TextView playCount = (TextView) rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.playLayout;
      LinearLayout playLayout = (LinearLayout) rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.playText;
      TextView playText = (TextView) rootView.findViewById(id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = (RelativeLayout) rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.podcastBg;
      ImageView podcastBg = (ImageView) rootView.findViewById(id);
      if (podcastBg == null) {
        break missingId;
      }

      id = R.id.podcastCover;
      RoundedImageView podcastCover = (RoundedImageView) rootView.findViewById(id);
      if (podcastCover == null) {
        break missingId;
      }

      id = R.id.podcastMenuTabs;
      TabLayout podcastMenuTabs = (TabLayout) rootView.findViewById(id);
      if (podcastMenuTabs == null) {
        break missingId;
      }

      id = R.id.podcastName;
      TextView podcastName = (TextView) rootView.findViewById(id);
      if (podcastName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource id is view_pager while the field is viewPager, so renaming one does not
      // rename the other.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbouring
      // parameters share a type, such as the many TextView and LinearLayout views, and swapping
      // two of them would still compile.
      return new NeteaseActivityPodcastDetailBinding((RelativeLayout) rootView, back, createTime,
          creator, creatorLayout, describeLayout, favor, favorCount, favorIcon, favorText, info,
          mask, play, playCount, playLayout, playText, playbackLayout, podcastBg, podcastCover,
          podcastMenuTabs, podcastName, progressBar, viewPager);
    }
    // Only reached after a break, so id holds the missing view's id, and the exception carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
