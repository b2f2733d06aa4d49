/*
 * Binds the views of the fragment_emby_artist layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the object through the
 * private constructor. Because bind is the only caller of that constructor, and only after every
 * lookup succeeded, every field of an existing instance is non-null. The first missing child stops
 * the lookups and raises a NullPointerException naming that id.
 */
package com.selnolia.control.phone.online.databinding;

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
import com.selnolia.control.phone.online.R;

public final class FragmentEmbyArtistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInner;

  @NonNull
  public final ViewPager musicPager;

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

  private FragmentEmbyArtistBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainerInner, @NonNull ViewPager musicPager,
      @NonNull XTabLayout musicTab, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView titleMenu,
      @NonNull ImageView titleSort, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fragmentContainerInner = fragmentContainerInner;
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
    // Returns the root typed as RelativeLayout, which narrows the View return type of
    // ViewBinding.getRoot so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentEmbyArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // XML layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbyArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so that inflate returns the layout
    // root rather than the parent and bind searches from the right view; a non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_emby_artist, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a parent, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbyArtistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the first view not found. Views after that one are not looked up, so only one missing id is
    // ever reported.
    missingId: {
      id = R.id.fragment_container_inner;
      FrameLayout fragmentContainerInner = rootView.findViewById(id);
      if (fragmentContainerInner == null) {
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

      // The cast requires the layout root itself to be a RelativeLayout; if it is another type, a
      // ClassCastException is thrown here after all children were found.
      return new FragmentEmbyArtistBinding((RelativeLayout) rootView, fragmentContainerInner,
          musicPager, musicTab, titleBack, titleLayout, titleMenu, titleSort, titleText);
    }
    // getResourceName returns the full package:type/entry form, so a missing music_pager gives a
    // message ending in ":id/music_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
