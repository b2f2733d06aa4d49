/*
 * Binds the views of the activity_music layout, a RelativeLayout root holding a ViewPager, an
 * XTabLayout, image views and several containers, to typed final fields. Callers get an instance
 * from one of the inflate overloads, which inflate activity_music and then call bind, or from bind
 * directly on a root inflated elsewhere. bind requires all eleven child views and the private
 * constructor is reached only from there, so each field of an instance is non-null. There is no
 * shared state; each call builds a fresh instance over the given root.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.R;

public final class ActivityMusicBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the incoming root to RelativeLayout before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout detailsLayout;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RelativeLayout musicControlTagLayout;

  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final XTabLayout musicTab;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final FrameLayout sublistLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleSearch;

  @NonNull
  public final ImageView viewMode;

  /**
   * Stores its arguments without checks, since bind validates each one first.
   */
  private ActivityMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout detailsLayout, @NonNull ImageView filter,
      @NonNull RelativeLayout musicControlTagLayout, @NonNull ViewPager musicPager,
      @NonNull XTabLayout musicTab, @NonNull ImageView sort, @NonNull FrameLayout sublistLayout,
      @NonNull ImageView titleBack, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleSearch, @NonNull ImageView viewMode) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.filter = filter;
    this.musicControlTagLayout = musicControlTagLayout;
    this.musicPager = musicPager;
    this.musicTab = musicTab;
    this.sort = sort;
    this.sublistLayout = sublistLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleSearch = titleSearch;
    this.viewMode = viewMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller then adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which uses parent only for layout
    // parameters; the addView below does any attaching, so the view is added once at most.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported when several are absent: if filter and
    // sort are both gone, the block breaks at the second lookup and the message names filter.
    missingId: {
      id = R.id.details_layout;
      FrameLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.music_control_tag_layout;
      RelativeLayout musicControlTagLayout = rootView.findViewById(id);
      if (musicControlTagLayout == null) {
        break missingId;
      }

      id = R.id.music_pager;
      // The assignment casts the found view to ViewPager, so a view of another class under
      // music_pager throws ClassCastException rather than being treated as absent.
      ViewPager musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_tab;
      XTabLayout musicTab = rootView.findViewById(id);
      if (musicTab == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sublist_layout;
      FrameLayout sublistLayout = rootView.findViewById(id);
      if (sublistLayout == null) {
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

      id = R.id.title_search;
      LinearLayout titleSearch = rootView.findViewById(id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.view_mode;
      ImageView viewMode = rootView.findViewById(id);
      if (viewMode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all lookups have already
      // succeeded.
      return new ActivityMusicBinding((RelativeLayout) rootView, detailsLayout, filter,
          musicControlTagLayout, musicPager, musicTab, sort, sublistLayout, titleBack, titleLayout,
          titleSearch, viewMode);
    }
    // The message uses the resource name of the last assigned id, which is the first one whose
    // lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
