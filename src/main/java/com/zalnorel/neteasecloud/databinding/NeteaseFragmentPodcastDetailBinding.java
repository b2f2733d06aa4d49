/*
 * Binds the netease_fragment_podcast_detail layout: inflate builds the view tree from the
 * resource, bind looks up twenty-three child views by id, and the private constructor stores them
 * with the RelativeLayout root. The lookups run in a fixed order inside a labeled block. The first
 * one that finds nothing ends the block, so the id of that view goes into a NullPointerException
 * instead of a partly filled binding. All view fields are final and public, so callers read them
 * straight off the instance once inflate or bind has returned.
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

public final class NeteaseFragmentPodcastDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A RelativeLayout like the root, but a separate child found under R.id.coverLayout; getRoot
   * never returns it.
   */
  @NonNull
  public final RelativeLayout coverLayout;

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

  /**
   * Looked up under R.id.info_layout, not infoLayout, so renaming that id in the layout means
   * changing the lookup in bind rather than this field.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * mask and podcastCover share the RoundedImageView type but come from different ids, R.id.mask
   * and R.id.podcastCover.
   */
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
  public final ImageView podcastBg;

  @NonNull
  public final RoundedImageView podcastCover;

  @NonNull
  public final TabLayout podcastMenuTabs;

  @NonNull
  public final TextView podcastName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under R.id.view_pager; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order must match the new call at the end of bind. Many parameters share a type,
   * such as the TextViews createTime and creator, so a swap would compile but store the wrong
   * view.
   */
  private NeteaseFragmentPodcastDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout coverLayout, @NonNull TextView createTime,
      @NonNull TextView creator, @NonNull LinearLayout creatorLayout,
      @NonNull LinearLayout describeLayout, @NonNull LinearLayout favor,
      @NonNull TextView favorCount, @NonNull ImageView favorIcon, @NonNull TextView favorText,
      @NonNull TextView info, @NonNull LinearLayout infoLayout, @NonNull RoundedImageView mask,
      @NonNull LinearLayout play, @NonNull TextView playCount, @NonNull LinearLayout playLayout,
      @NonNull TextView playText, @NonNull ImageView podcastBg,
      @NonNull RoundedImageView podcastCover, @NonNull TabLayout podcastMenuTabs,
      @NonNull TextView podcastName, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.coverLayout = coverLayout;
    this.createTime = createTime;
    this.creator = creator;
    this.creatorLayout = creatorLayout;
    this.describeLayout = describeLayout;
    this.favor = favor;
    this.favorCount = favorCount;
    this.favorIcon = favorIcon;
    this.favorText = favorText;
    this.info = info;
    this.infoLayout = infoLayout;
    this.mask = mask;
    this.play = play;
    this.playCount = playCount;
    this.playLayout = playLayout;
    this.playText = playText;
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
  public static NeteaseFragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseFragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // bind needs that, because it casts this root to RelativeLayout.
    View root = inflater.inflate(R.layout.netease_fragment_podcast_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentPodcastDetailBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception below.
    int id;
    // Twenty-three lookups run top to bottom, starting at back. When several views are absent,
    // only the earliest in this order is named.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      RelativeLayout coverLayout = (RelativeLayout) rootView.findViewById(id);
      if (coverLayout == null) {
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

      // This lookup uses the snake-case id info_layout, while most other lookups in this method
      // match their field names.
      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast happens last, so a root
      // that is not a RelativeLayout fails with ClassCastException only when every child exists.
      return new NeteaseFragmentPodcastDetailBinding((RelativeLayout) rootView, back, coverLayout,
          createTime, creator, creatorLayout, describeLayout, favor, favorCount, favorIcon,
          favorText, info, infoLayout, mask, play, playCount, playLayout, playText, podcastBg,
          podcastCover, podcastMenuTabs, podcastName, progressBar, viewPager);
    }
    // id still holds the failing lookup. For example, it is R.id.favorIcon if favor and favorCount
    // were found but favorIcon was not, and getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the crash names the layout entry that bind could
    // not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
