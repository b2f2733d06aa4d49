/*
 * Gives typed access to the ViewPager and XTabLayout of the fragment_artist_detail layout.
 * Instances come only from bind, which the inflate overloads call after building the tree; both
 * views are required, so a binding never holds a null field.
 */
package com.selnolia.control.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.phone.R;

public final class FragmentArtistDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final XTabLayout musicTab;

  private FragmentArtistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager musicPager, @NonNull XTabLayout musicTab) {
    this.rootView = rootView;
    this.musicPager = musicPager;
    this.musicTab = musicTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, music_pager then music_tab; if both are absent the exception
    // names music_pager, because the break happens before id is reassigned.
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

      // The root is cast to RelativeLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new FragmentArtistDetailBinding((RelativeLayout) rootView, musicPager, musicTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
