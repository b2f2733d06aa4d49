/*
 * Binds the activity_rpmusic_detail_dialog layout. The IDs it looks up, online_music_pager and
 * online_music_tab, are the same ones ActivityRphistoryBinding uses, but it inflates a different
 * layout resource. inflate leads to bind, which requires both views and a RelativeLayout root
 * before it constructs the binding.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.online.R;

public final class ActivityRpmusicDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  private ActivityRpmusicDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager onlineMusicPager, @NonNull XTabLayout onlineMusicTab) {
    this.rootView = rootView;
    this.onlineMusicPager = onlineMusicPager;
    this.onlineMusicTab = onlineMusicTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRpmusicDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the view gets default layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRpmusicDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view, so root is the layout's own top view and not
    // parent.
    View root = inflater.inflate(R.layout.activity_rpmusic_detail_dialog, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRpmusicDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call. The last ID assigned
    // then names the culprit in the exception below.
    missingId: {
      id = R.id.online_music_pager;
      ViewPager onlineMusicPager = rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      // If the view with this ID is not an XTabLayout, the assignment throws ClassCastException
      // instead of taking the break.
      XTabLayout onlineMusicTab = rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      return new ActivityRpmusicDetailDialogBinding((RelativeLayout) rootView, onlineMusicPager,
          onlineMusicTab);
    }
    // This runs only after a break, with id holding the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
