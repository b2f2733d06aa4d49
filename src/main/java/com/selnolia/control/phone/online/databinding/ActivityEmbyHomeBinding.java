/*
 * Binds the views of the activity_emby_home layout to sixteen typed final fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind finds each child by id in a fixed
 * order, stops at the first missing one, and throws a NullPointerException carrying that id's
 * resource name. Only when all sixteen are found does it call the private constructor, so no field
 * of a returned binding is ever null. The root is cast to RelativeLayout and returned unchanged by
 * getRoot.
 */
package com.selnolia.control.phone.online.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.online.R;

public final class ActivityEmbyHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout musicControlTagLayout;

  /**
   * Same id name, music_pager, and type as in the artist binding. Each binding only searches its
   * own root, though, so the two never refer to the same view.
   */
  @NonNull
  public final ViewPager musicPager;

  /**
   * Like the artist screen, this tab strip uses XTabLayout, not the Material TabLayout that the
   * search binding uses. Swapping the widget class in the layout requires changing this field type
   * too.
   */
  @NonNull
  public final XTabLayout musicTab;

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

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final ImageView titleBack;

  /**
   * A LinearLayout here, while the album and artist bindings declare a field of the same name as
   * RelativeLayout. Code shared between screens cannot assume one type for titleLayout.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLibrary;

  @NonNull
  public final TextView tvLibrary;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check. Each argument goes unchanged into its final field.
   */
  private ActivityEmbyHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filter,
      @NonNull ImageView ivTip, @NonNull ImageView logo,
      @NonNull RelativeLayout musicControlTagLayout, @NonNull ViewPager musicPager,
      @NonNull XTabLayout musicTab, @NonNull TextView noContentHint,
      @NonNull RelativeLayout noContentLayout, @NonNull ProgressBar pbLoad,
      @NonNull ImageView search, @NonNull ImageView sort, @NonNull RelativeLayout tabLayout,
      @NonNull ImageView titleBack, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleLibrary, @NonNull TextView tvLibrary) {
    this.rootView = rootView;
    this.filter = filter;
    this.ivTip = ivTip;
    this.logo = logo;
    this.musicControlTagLayout = musicControlTagLayout;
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
    return rootView;
  }

  @NonNull
  public static ActivityEmbyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is returned detached and
    // without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so LayoutInflater can build matching LayoutParams. Attaching is done
    // in the next step instead, so bind always gets the layout's own root. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_emby_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so nesting depth does not matter, only that each id
   * exists somewhere under rootView. When several are missing, the first in this order is
   * reported. For example, a layout lacking both pb_load and sort reports pb_load.
   */
  @NonNull
  public static ActivityEmbyHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block's only normal exit is the return at its end. Each break skips it and
    // carries the failing id in id to the exception code.
    missingId: {
      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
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

      id = R.id.music_control_tag_layout;
      RelativeLayout musicControlTagLayout = rootView.findViewById(id);
      if (musicControlTagLayout == null) {
        break missingId;
      }

      id = R.id.music_pager;
      ViewPager musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_tab;
      XTabLayout musicTab = rootView.findViewById(id);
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

      // Reached only when all sixteen lookups succeed. The cast to RelativeLayout fails if the
      // layout's top element is a different class.
      return new ActivityEmbyHomeBinding((RelativeLayout) rootView, filter, ivTip, logo,
          musicControlTagLayout, musicPager, musicTab, noContentHint, noContentLayout, pbLoad,
          search, sort, tabLayout, titleBack, titleLayout, titleLibrary, tvLibrary);
    }
    // Converts the numeric id into its package:id/entry name. A missing filter view, for instance,
    // yields a name ending in :id/filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
