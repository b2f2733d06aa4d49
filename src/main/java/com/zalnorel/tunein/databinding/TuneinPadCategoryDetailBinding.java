/*
 * Binds the pad category detail layout: a header with cover art, title, info text, favorite and
 * play controls, a top bar, a scrolling area, a fragment container, and loading and empty-state
 * views. Both inflate overloads build the view tree and pass it to bind. The constructor is
 * private and only bind calls it, so an instance exists only when every required child has been
 * found. Callers reach the views through the public final fields and the root through getRoot();
 * these references are fixed once the object is built.
 */
package com.zalnorel.tunein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.view.TuneinDetailNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuneinPadCategoryDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot() and typed as ConstraintLayout through the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LinearLayout describeLayout;

  @NonNull
  public final ImageView detailBg;

  @NonNull
  public final LinearLayout favor;

  @NonNull
  public final TextView favorCount;

  @NonNull
  public final ImageView favorIcon;

  @NonNull
  public final TextView favorText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView hasMore;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout layoutSubTopBar;

  @NonNull
  public final FrameLayout layoutTopBar;

  @NonNull
  public final LinearLayout play;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as the app's own scroll view class, so the layout must use that class or a subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TuneinDetailNestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewLoading;

  /**
   * Stores references only and runs no checks; bind has already confirmed that each argument is
   * non-null.
   */
  private TuneinPadCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull RoundedImageView cover,
      @NonNull LinearLayout describeLayout, @NonNull ImageView detailBg,
      @NonNull LinearLayout favor, @NonNull TextView favorCount, @NonNull ImageView favorIcon,
      @NonNull TextView favorText, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView hasMore, @NonNull TextView info, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout layoutSubTopBar, @NonNull FrameLayout layoutTopBar,
      @NonNull LinearLayout play, @NonNull LinearLayout playLayout, @NonNull TextView playText,
      @NonNull ProgressBar progressBar, @NonNull TuneinDetailNestedScrollView scrollView,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView trackCount,
      @NonNull TextView tvNoData, @NonNull TextView tvTopTitle, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.back = back;
    this.cover = cover;
    this.describeLayout = describeLayout;
    this.detailBg = detailBg;
    this.favor = favor;
    this.favorCount = favorCount;
    this.favorIcon = favorIcon;
    this.favorText = favorText;
    this.fragmentContainer = fragmentContainer;
    this.hasMore = hasMore;
    this.info = info;
    this.infoLayout = infoLayout;
    this.layoutSubTopBar = layoutSubTopBar;
    this.layoutTopBar = layoutTopBar;
    this.play = play;
    this.playLayout = playLayout;
    this.playText = playText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.title = title;
    this.trackCount = trackCount;
    this.tvNoData = tvNoData;
    this.tvTopTitle = tvTopTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TuneinPadCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuneinPadCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root even when a parent is
    // given; the parent's layout params still apply.
    View root = inflater.inflate(R.layout.tunein_pad_category_detail, parent, false);
    // Attaching by hand needs a non-null parent; calling with attachToParent true and a null
    // parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuneinPadCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. Each assigns id first, so a null result breaks
    // out with id naming that view, and the first missing view in this order is the one reported.
    missingId: {
      id = R.id.back;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      FrameLayout back = (FrameLayout) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = (RoundedImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.describeLayout;
      LinearLayout describeLayout = (LinearLayout) rootView.findViewById(id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.detailBg;
      ImageView detailBg = (ImageView) rootView.findViewById(id);
      if (detailBg == null) {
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

      id = R.id.fragmentContainer;
      // The element must be a FragmentContainerView for this cast to succeed; the binding only
      // holds the container and adds no fragment to it.
      FragmentContainerView fragmentContainer = (FragmentContainerView) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hasMore;
      ImageView hasMore = (ImageView) rootView.findViewById(id);
      if (hasMore == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      // Underscored IDs such as layout_subTopBar become camel-case fields such as layoutSubTopBar,
      // while the lookup keeps the ID's own spelling.
      id = R.id.layout_subTopBar;
      ConstraintLayout layoutSubTopBar = (ConstraintLayout) rootView.findViewById(id);
      if (layoutSubTopBar == null) {
        break missingId;
      }

      id = R.id.layout_topBar;
      FrameLayout layoutTopBar = (FrameLayout) rootView.findViewById(id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.play;
      LinearLayout play = (LinearLayout) rootView.findViewById(id);
      if (play == null) {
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

      // R.id.progressBar is the same ID name that the category binding looks up, but this search
      // is scoped to this rootView, so only this layout's view matches.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TuneinDetailNestedScrollView scrollView = (TuneinDetailNestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackCount;
      TextView trackCount = (TextView) rootView.findViewById(id);
      if (trackCount == null) {
        break missingId;
      }

      id = R.id.tv_noData;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_topTitle;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // There is no cast here, so any view type with this ID passes; only its absence fails the
      // check.
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to ConstraintLayout
      // only here, so a root of another type fails with ClassCastException after all children were
      // found.
      return new TuneinPadCategoryDetailBinding((ConstraintLayout) rootView, back, cover,
          describeLayout, detailBg, favor, favorCount, favorIcon, favorText, fragmentContainer,
          hasMore, info, infoLayout, layoutSubTopBar, layoutTopBar, play, playLayout, playText,
          progressBar, scrollView, subTitle, title, trackCount, tvNoData, tvTopTitle, viewLoading);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The failure is
    // raised as NullPointerException, so callers that catch by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
