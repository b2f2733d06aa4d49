/*
 * View binding for the fragment_netease_cloud layout. inflate builds the layout and hands its root
 * to bind, which looks up the logo icon, search layout, tab strip and ViewPager2 by id and keeps
 * them in final fields. bind returns only when all four views exist; otherwise it throws, naming
 * the first one it could not find.
 */
package com.zalnorel.neteasecloud.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnorel.neteasecloud.R;
import com.google.android.material.tabs.TabLayout;

@SuppressLint("NonConstantResourceId")
public final class FragmentNeteaseCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout topMenuTabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private FragmentNeteaseCloudBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoIcon,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout topMenuTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.searchLayout = searchLayout;
    this.topMenuTabs = topMenuTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeteaseCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeteaseCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation instead of through the inflater, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_netease_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeteaseCloudBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the missing view. For
    // example, if searchLayout is absent, logoIcon is found, the break leaves id at
    // R.id.searchLayout, and the message carries that id's resource name.
    missingId: {
      id = R.id.logoIcon;
      ImageView logoIcon = rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topMenuTabs;
      TabLayout topMenuTabs = rootView.findViewById(id);
      if (topMenuTabs == null) {
        break missingId;
      }

      // The layout id view_pager is exposed under the field name viewPager.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentNeteaseCloudBinding((FrameLayout) rootView, logoIcon, searchLayout,
          topMenuTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
