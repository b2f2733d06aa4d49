/*
 * Holds typed references to the views of the old_app_activity_combine layout, so callers reach
 * them as fields instead of searching the tree. Both inflate methods build the tree from that
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order and
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find. Each reference is final and is set only in the private constructor.
 */
package com.selnolia.control.old.phone.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityCombineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is not looked up by id: bind casts the view it
   * receives to RelativeLayout, and any other root class throws ClassCastException there.
   */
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
   * Typed as the SmartRefreshLayout library class, so the refresh_layout id must belong to that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  private OldAppActivityCombineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView category,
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
  public static OldAppActivityCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than parent, which is the view bind needs. A non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.old_app_activity_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityCombineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if category is found but config_panel is not, the break skips every later lookup
    // and the return, and id is left as R.id.config_panel.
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

      return new OldAppActivityCombineBinding((RelativeLayout) rootView, category, configPanel,
          footProgress, list, loadMore, noVideo, refreshLayout, title, titleBack, titleLayout);
    }
    // getResourceName gives the name in package:type/entry form, so the message ends in
    // id/config_panel for the example above. The label and this local share the name missingId,
    // which Java allows because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
