/*
 * Gives typed access to the three required children of the fragment_rphistory layout: a ViewPager,
 * an XTabLayout and a RelativeLayout, all under a RelativeLayout root. The inflate overloads
 * funnel into bind, which checks the children in order and throws on the first one that is
 * missing.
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

public final class FragmentRphistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager onlineMusicPager;

  @NonNull
  public final XTabLayout onlineMusicTab;

  @NonNull
  public final RelativeLayout playback;

  private FragmentRphistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager onlineMusicPager, @NonNull XTabLayout onlineMusicTab,
      @NonNull RelativeLayout playback) {
    this.rootView = rootView;
    this.onlineMusicPager = onlineMusicPager;
    this.onlineMusicTab = onlineMusicTab;
    this.playback = playback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRphistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRphistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rphistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRphistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first absent view. The
    // pager is checked first, then the tab, then playback. A layout missing both the tab and
    // playback reports only the tab.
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

      id = R.id.playback;
      RelativeLayout playback = rootView.findViewById(id);
      if (playback == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new FragmentRphistoryBinding((RelativeLayout) rootView, onlineMusicPager,
          onlineMusicTab, playback);
    }
    // Builds the message from the full resource name of the failed id, resolved through the view's
    // own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
