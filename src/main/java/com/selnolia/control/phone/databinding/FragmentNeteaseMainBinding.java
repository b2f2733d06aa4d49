/*
 * Gives typed access to the views of the fragment_netease_main layout, whose root must be a
 * RelativeLayout. Both inflate overloads create the tree and delegate to bind, which resolves the
 * five views by ID. bind throws with the name of the first ID it cannot find. A returned instance
 * therefore has every field set.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.R;

public final class FragmentNeteaseMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TabLayout topMenuTabs;

  /**
   * A ViewPager2, which is a different class from the ViewPager used in the search layout. Its
   * paging setup is separate from that one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so callers go through bind, which validates each reference first.
   */
  private FragmentNeteaseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull ImageView logoIcon,
      @NonNull LinearLayout searchLayout, @NonNull TabLayout topMenuTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.logoIcon = logoIcon;
    this.searchLayout = searchLayout;
    this.topMenuTabs = topMenuTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNeteaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNeteaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off. The parent only resolves layout parameters, and the returned
    // view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_netease_main, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNeteaseMainBinding bind(@NonNull View rootView) {
    int id;
    // IDs here mix camelCase names such as logoIcon with snake_case names such as view_pager. The
    // field names are in camelCase either way. id is set before each lookup so that a break leaves
    // it naming the missing view.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new FragmentNeteaseMainBinding((RelativeLayout) rootView, back, logoIcon, searchLayout,
          topMenuTabs, viewPager);
    }
    // Builds the message from the resource name of the ID still held in id when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
