/*
 * Gives typed, non-null access to the views of the activity_combine layout, whose root is a
 * RelativeLayout. Both inflate overloads create the root and pass it to bind, and bind can also
 * take a root the caller has already inflated. bind looks up ten child views by id and only then
 * builds an instance through the private constructor. A finished instance therefore holds every
 * view, and a layout lacking any of them makes bind throw a NullPointerException instead.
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

public final class ActivityCombineBinding implements ViewBinding {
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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so bind is the only way to get an instance, which keeps every public field non-null.
   */
  private ActivityCombineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView category,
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
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand afterwards. The
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombineBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when one fails and control breaks out of the
    // block, it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. Each assignment also casts, so a
      // view with the right id but another class throws ClassCastException rather than the
      // missing-id error.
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

      // The root is cast to RelativeLayout, so binding a root of another class throws
      // ClassCastException here.
      return new ActivityCombineBinding((RelativeLayout) rootView, category, configPanel,
          footProgress, list, loadMore, noVideo, refreshLayout, title, titleBack, titleLayout);
    }
    // Reached only through a break. Example: if category is found but config_panel is not, id is
    // R.id.config_panel and the message ends with its full resource name, of the form
    // package:id/config_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
