/*
 * Binds the old_app_activity_music layout, whose RelativeLayout root holds ten required views: a
 * ViewPager with an XTabLayout, two FrameLayout containers and a title bar row. Calls to either
 * inflate overload end in bind, which resolves each ID in turn. It stops at the first view not
 * found and reports that view by its resource name; otherwise it returns an instance whose public
 * fields are all set. No field is ever reassigned after construction.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppActivityMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout detailsLayout;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividing;

  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final XTabLayout musicTab;

  @NonNull
  public final FrameLayout sublistLayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleSearch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView viewMode;

  /**
   * Private, so the only way to obtain an instance is bind, which passes a value it has already
   * checked for every parameter.
   */
  private OldAppActivityMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout detailsLayout, @NonNull View dividing, @NonNull ViewPager musicPager,
      @NonNull XTabLayout musicTab, @NonNull FrameLayout sublistLayout,
      @NonNull ImageView titleBack, @NonNull RelativeLayout titleLayout,
      @NonNull ImageView titleSearch, @NonNull TextView titleText, @NonNull ImageView viewMode) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.dividing = dividing;
    this.musicPager = musicPager;
    this.musicTab = musicTab;
    this.sublistLayout = sublistLayout;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleSearch = titleSearch;
    this.titleText = titleText;
    this.viewMode = viewMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the result is the layout root that bind
    // needs, whatever the caller asked for.
    View root = inflater.inflate(R.layout.old_app_activity_music, parent, false);
    // The manual addView replaces the inflater's own attaching, and it needs a non-null parent
    // when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppActivityMusicBinding bind(@NonNull View rootView) {
    // Keeps its last value after leaving the block, which is how the missing view is known.
    int id;
    // A missing ID breaks out at once and skips the rest of the lookups. Example: if music_tab is
    // absent, details_layout, dividing and music_pager succeed, id stays R.id.music_tab, and
    // sublist_layout onward are never searched.
    missingId: {
      id = R.id.details_layout;
      FrameLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.dividing;
      View dividing = rootView.findViewById(id);
      if (dividing == null) {
        break missingId;
      }

      id = R.id.music_pager;
      // findViewById casts to the declared type; a view with this ID that is not a ViewPager
      // throws ClassCastException instead of yielding null.
      ViewPager musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_tab;
      XTabLayout musicTab = rootView.findViewById(id);
      if (musicTab == null) {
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
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_search;
      ImageView titleSearch = rootView.findViewById(id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_mode;
      ImageView viewMode = rootView.findViewById(id);
      if (viewMode == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException.
      return new OldAppActivityMusicBinding((RelativeLayout) rootView, detailsLayout, dividing,
          musicPager, musicTab, sublistLayout, titleBack, titleLayout, titleSearch, titleText,
          viewMode);
    }
    // Turns the int ID left in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
