/*
 * Binds the views of R.layout.netease_fragment_all_podcast to typed final fields, among them three
 * RecyclerViews, a refresh container and a progress bar. inflate builds the tree and hands the
 * root to bind. bind finds nine children by id, in a set order, and passes them with the root to
 * the private constructor. A missing child ends the search with an exception naming its id, so a
 * returned instance always has every field set.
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

public final class NeteaseFragmentAllPodcastBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, which throws ClassCastException
   * for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView catagoryList;

  @NonNull
  public final ImageView openTags;

  @NonNull
  public final TextView parentTitle;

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
   * Called only by bind after all nine lookups return non-null views.
   */
  private NeteaseFragmentAllPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull RecyclerView catagoryList,
      @NonNull ImageView openTags, @NonNull TextView parentTitle,
      @NonNull RecyclerView podcastList, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView secondCatagoryList,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.catagoryList = catagoryList;
    this.openTags = openTags;
    this.parentTitle = parentTitle;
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

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until it is added to
   * a container.
   */
  @NonNull
  public static NeteaseFragmentAllPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params, since inflate gets attachToRoot false. Attaching
   * is done by addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NeteaseFragmentAllPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netease_fragment_all_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeteaseFragmentAllPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it on the failing view. For example, if
    // back and catagoryList are found but openTags is not, id ends as R.id.openTags and the six
    // later lookups do not run.
    missingId: {
      id = R.id.back;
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
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new NeteaseFragmentAllPodcastBinding((RelativeLayout) rootView, back, catagoryList,
          openTags, parentTitle, podcastList, progressBar, refreshLayout, secondCatagoryList,
          titleLayout);
    }
    // getResourceName gives the package:type/entry name of the first missing id for the message.
    // Later missing views are not reported in the same call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
