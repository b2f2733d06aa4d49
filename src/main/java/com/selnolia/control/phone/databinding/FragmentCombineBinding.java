/*
 * Gives typed access to ten views of the fragment_combine layout, including a SmartRefreshLayout
 * and a RecyclerView, under a RelativeLayout root. The inflate overloads build the view tree and
 * pass its root to bind. bind searches the ten ids in alphabetical order and builds the binding
 * only if all are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnolia.control.phone.R;

public final class FragmentCombineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView category;

  @NonNull
  public final FrameLayout configPanel;

  @NonNull
  public final ProgressBar footProgress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView noVideo;

  /**
   * bind assigns whatever view carries refresh_layout to this type, so the layout must declare a
   * SmartRefreshLayout there or the assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentCombineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView category,
      @NonNull FrameLayout configPanel, @NonNull ProgressBar footProgress,
      @NonNull RecyclerView list, @NonNull TextView loadMore, @NonNull TextView noVideo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.category = category;
    this.configPanel = configPanel;
    this.footProgress = footProgress;
    this.list = list;
    this.loadMore = loadMore;
    this.noVideo = noVideo;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated detached and, if
    // requested, added afterwards, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The typed locals rely on findViewById's generic return: a view with the right id but a
    // different class throws ClassCastException at the assignment instead of breaking out of the
    // block.
    missingId: {
      id = R.id.category;
      ImageView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.config_panel;
      FrameLayout configPanel = rootView.findViewById(id);
      if (configPanel == null) {
        break missingId;
      }

      id = R.id.foot_progress;
      ProgressBar footProgress = rootView.findViewById(id);
      if (footProgress == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = rootView.findViewById(id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.no_video;
      TextView noVideo = rootView.findViewById(id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // title, title_back and title_layout are distinct ids; with only title_layout absent, the
      // first nine lookups pass and the break reports title_layout.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new FragmentCombineBinding((RelativeLayout) rootView, category, configPanel,
          footProgress, list, loadMore, noVideo, refreshLayout, title, titleBack, titleLayout);
    }
    // id is always assigned here, because the first statement in the block sets it before any
    // break can occur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
