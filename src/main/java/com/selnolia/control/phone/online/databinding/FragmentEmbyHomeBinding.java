/*
 * Binds the views of the fragment_emby_home layout, a RelativeLayout root with sixteen required
 * children, to typed final fields. The inflate overloads create the layout and hand its root to
 * bind. bind finds each child by id in the listed order and only then calls the private
 * constructor, so an instance exists only when every child was found. A missing child ends the
 * search and raises a NullPointerException naming its id; a child of the wrong type fails with a
 * ClassCastException at the lookup that assigns it.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selnolia.control.phone.online.R;

/**
 * Instances are immutable holders: all fields are final and set once by the constructor, which
 * only bind calls.
 */
public final class FragmentEmbyHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView logo;

  /**
   * A ViewPager2, unlike the ViewPager that other bindings use under the same music_pager id, so
   * the type depends on which layout is bound.
   */
  @NonNull
  public final ViewPager2 musicPager;

  @NonNull
  public final TabLayout musicTab;

  @NonNull
  public final TextView noContentHint;

  @NonNull
  public final RelativeLayout noContentLayout;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView sort;

  /**
   * This tabLayout is a RelativeLayout, a container; the tab widget is musicTab.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLibrary;

  @NonNull
  public final TextView tvLibrary;

  private FragmentEmbyHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filter,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ImageView ivTip,
      @NonNull ImageView logo, @NonNull ViewPager2 musicPager, @NonNull TabLayout musicTab,
      @NonNull TextView noContentHint, @NonNull RelativeLayout noContentLayout,
      @NonNull ProgressBar pbLoad, @NonNull ImageView search, @NonNull ImageView sort,
      @NonNull RelativeLayout tabLayout, @NonNull ImageView titleBack,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLibrary,
      @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.filter = filter;
    this.fragmentContainerInner = fragmentContainerInner;
    this.ivTip = ivTip;
    this.logo = logo;
    this.musicPager = musicPager;
    this.musicTab = musicTab;
    this.noContentHint = noContentHint;
    this.noContentLayout = noContentLayout;
    this.pbLoad = pbLoad;
    this.search = search;
    this.sort = sort;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleLibrary = titleLibrary;
    this.tvLibrary = tvLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override: callers get the RelativeLayout root without casting the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentEmbyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container; whoever adds
    // getRoot() to a view group supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's LayoutParams while
    // inflate still returns the layout root itself, which bind needs. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_emby_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbyHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup writes its id first, so a break leaves id on the first missing view. For
    // example, if iv_tip is absent, filter and fragment_container_inner are found, id becomes
    // R.id.iv_tip, the break skips the remaining thirteen lookups, and the exception below names
    // iv_tip.
    missingId: {
      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.music_pager;
      // findViewById's generic result is cast to ViewPager2 by this assignment, so a view of
      // another type under this id throws ClassCastException here rather than breaking out.
      ViewPager2 musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_tab;
      TabLayout musicTab = rootView.findViewById(id);
      if (musicTab == null) {
        break missingId;
      }

      id = R.id.no_content_hint;
      TextView noContentHint = rootView.findViewById(id);
      if (noContentHint == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      RelativeLayout noContentLayout = rootView.findViewById(id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_library;
      LinearLayout titleLibrary = rootView.findViewById(id);
      if (titleLibrary == null) {
        break missingId;
      }

      id = R.id.tv_library;
      TextView tvLibrary = rootView.findViewById(id);
      if (tvLibrary == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout root; by this point all sixteen children
      // were found.
      return new FragmentEmbyHomeBinding((RelativeLayout) rootView, filter, fragmentContainerInner,
          ivTip, logo, musicPager, musicTab, noContentHint, noContentLayout, pbLoad, search, sort,
          tabLayout, titleBack, titleLayout, titleLibrary, tvLibrary);
    }
    // getResourceName turns the int id back into its package:id/name text, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
