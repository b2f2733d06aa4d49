/*
 * Binds the all-podcast screen's layout. inflate produces the view tree, then bind finds its ten
 * required children by id and stores them, with the root, in final fields that callers use
 * directly. Three separate RecyclerView fields come from three distinct ids, so each list keeps
 * its own view. A missing id throws before any binding object is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnorel.neteasecloud.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NeteaseActivityAllPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here back is a LinearLayout, not an ImageView as in the album detail binding, so code handling
   * it must use this screen's type.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView catagoryList;

  @NonNull
  public final ImageView openTags;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final RelativeLayout playbackLayout;

  @NonNull
  public final RecyclerView podcastList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView secondCatagoryList;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private and reached only from bind, after every argument has passed its null check.
   */
  private NeteaseActivityAllPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull RecyclerView catagoryList, @NonNull ImageView openTags,
      @NonNull TextView parentTitle, @NonNull RelativeLayout playbackLayout,
      @NonNull RecyclerView podcastList, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView secondCatagoryList,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.catagoryList = catagoryList;
    this.openTags = openTags;
    this.parentTitle = parentTitle;
    this.playbackLayout = playbackLayout;
    this.podcastList = podcastList;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.secondCatagoryList = secondCatagoryList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeteaseActivityAllPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeteaseActivityAllPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added by hand only when asked. A
    // null parent with attachToParent set to true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.netease_activity_all_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseActivityAllPodcastBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.back;
      // The assignment casts the found view to LinearLayout. A view with this id but another class
      // throws a ClassCastException instead of breaking out.
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.catagoryList;
      RecyclerView catagoryList = rootView.findViewById(id);
      if (catagoryList == null) {
        break missingId;
      }

      id = R.id.openTags;
      ImageView openTags = rootView.findViewById(id);
      if (openTags == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = rootView.findViewById(id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.playbackLayout;
      RelativeLayout playbackLayout = rootView.findViewById(id);
      if (playbackLayout == null) {
        break missingId;
      }

      id = R.id.podcastList;
      RecyclerView podcastList = rootView.findViewById(id);
      if (podcastList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.secondCatagoryList;
      RecyclerView secondCatagoryList = rootView.findViewById(id);
      if (secondCatagoryList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // titleLayout in this screen is a plain RelativeLayout found directly, not a nested binding
      // of an included layout.
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after all ten children were found. The root must itself be a RelativeLayout or
      // this cast throws.
      return new NeteaseActivityAllPodcastBinding((RelativeLayout) rootView, back, catagoryList,
          openTags, parentTitle, playbackLayout, podcastList, progressBar, refreshLayout,
          secondCatagoryList, titleLayout);
    }
    // Builds the message from the resource name of the first id that returned null, in the order
    // the checks run above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
