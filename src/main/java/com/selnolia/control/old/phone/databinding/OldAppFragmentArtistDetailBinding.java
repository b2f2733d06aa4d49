/*
 * Binds the artist-detail layout, a RelativeLayout root holding a ViewPager and an XTabLayout, to
 * typed public fields. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and either returns a holder or throws an exception naming the first id
 * it could not find.
 */
package com.selnolia.control.old.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolia.control.old.phone.R;

public final class OldAppFragmentArtistDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager musicPager;

  @NonNull
  public final XTabLayout musicTab;

  private OldAppFragmentArtistDetailBinding(@NonNull RelativeLayout rootView,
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
  public static OldAppFragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppFragmentArtistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root takes the parent's layout params without
    // being added to it; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.old_app_fragment_artist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppFragmentArtistDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.music_pager;
      // findViewById searches rootView and all of its descendants, so the pager may sit at any
      // depth in the layout.
      ViewPager musicPager = rootView.findViewById(id);
      if (musicPager == null) {
        break missingId;
      }

      id = R.id.music_tab;
      XTabLayout musicTab = rootView.findViewById(id);
      if (musicTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new OldAppFragmentArtistDetailBinding((RelativeLayout) rootView, musicPager, musicTab);
    }
    // id still holds the last id tried, so getResourceName turns that id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
