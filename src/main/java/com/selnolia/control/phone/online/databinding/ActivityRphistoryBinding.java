/*
 * Binds the activity_rphistory layout, which holds a ViewPager and an XTabLayout under a
 * RelativeLayout root. Both inflate overloads delegate to bind, which finds the pager first and
 * then the tab layout, and fails with a NullPointerException naming whichever ID it could not find
 * first.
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

public final class ActivityRphistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  private ActivityRphistoryBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityRphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but attaching is left to addView below, so bind always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_rphistory, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRphistoryBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up before the tab. If both are absent, the message names
    // online_music_pager, because the break happens before id moves on.
    missingId: {
      id = R.id.online_music_pager;
      ViewPager onlineMusicPager = rootView.findViewById(id);
      if (onlineMusicPager == null) {
        break missingId;
      }

      id = R.id.online_music_tab;
      XTabLayout onlineMusicTab = rootView.findViewById(id);
      if (onlineMusicTab == null) {
        break missingId;
      }

      return new ActivityRphistoryBinding((RelativeLayout) rootView, onlineMusicPager,
          onlineMusicTab);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
