/*
 * Holds the views of the activity_emby_artist layout in seven non-null final fields. Those fields
 * are filled by bind, which both inflate overloads call after inflating the layout. bind looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first absent id,
 * so any binding it returns has every view. The root must be a RelativeLayout because bind casts
 * it.
 */
package com.selnolia.control.phone.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.online.R;

public final class ActivityEmbyArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager musicPager;

  /**
   * Typed as XTabLayout from the xtablayout library, not the Material TabLayout. The layout's
   * music_tab view must be that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final XTabLayout musicTab;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView titleMenu;

  @NonNull
  public final ImageView titleSort;

  @NonNull
  public final TextView titleText;

  private ActivityEmbyArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager musicPager, @NonNull XTabLayout musicTab, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView titleMenu,
      @NonNull ImageView titleSort, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.musicPager = musicPager;
    this.musicTab = musicTab;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleMenu = titleMenu;
    this.titleSort = titleSort;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmbyArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root then gets no
    // LayoutParams from its layout_ attributes until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmbyArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater: parent only shapes the root's LayoutParams, and
    // addView runs afterwards. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emby_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmbyArtistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Leaving the block early skips the return and reaches the exception code with id still
    // holding the failed lookup. For example, id stays R.id.music_pager if the pager is absent,
    // even when later views are also missing.
    missingId: {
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

      id = R.id.title_menu;
      ImageView titleMenu = rootView.findViewById(id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.title_sort;
      ImageView titleSort = rootView.findViewById(id);
      if (titleSort == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast fails if the layout's top element
      // is not a RelativeLayout.
      return new ActivityEmbyArtistBinding((RelativeLayout) rootView, musicPager, musicTab,
          titleBack, titleLayout, titleMenu, titleSort, titleText);
    }
    // The resource name has the form package:id/entry, for example one ending in :id/title_text,
    // so the message points to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
